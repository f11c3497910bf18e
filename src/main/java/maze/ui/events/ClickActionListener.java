/*
 * Routes a click by the kind fixed at construction, to start a view intent or to copy a box's
 * state into GameState.
 */
package maze.ui.events;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;

import brabelio.mazealley.GameState;
import brabelio.mazealley.R;

/**
 * Kind 0 opens the privacy policy page from an activity; kind 1 copies a box into the marks
 * setting.
 */
public final class ClickActionListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickActionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        // Any kind other than 0 takes this branch, not only 1, so the target must then be a
        // CheckBox or the cast throws ClassCastException.
        if (kind == 0) {
            // With kind 0 the target must be an Activity; the URL comes from the privacy_url
            // string resource.
            Activity activity = (Activity) target;
            Uri uri = Uri.parse(activity.getString(R.string.privacy_url));
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } else {
            GameState.marksEffect = ((CheckBox) target).isChecked();
        }
    }
}
