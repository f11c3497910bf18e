/*
 * Dialog button handler whose action is fixed at construction; the three shared instances cover
 * cancelling, dismissing with a game state save, and dismissing with app effect 7.
 */
package app.ads2;

import android.content.DialogInterface;

import brabelio.mazealley.GameState;
import brabelio.mazealley.MyApp;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
	public final int action;
	public static final DialogButtonListener CANCEL = new DialogButtonListener(0), DISMISS = new DialogButtonListener(1), EXIT = new DialogButtonListener(2);


	// 0 = cancel, 1 = dismiss and save, otherwise dismiss and perform app action 7
	public DialogButtonListener(final int n)
	{
		action = n;
	}


	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch(action) {
			case 0:
				// cancel() also notifies any cancel listener before dismissing, unlike dismiss().
				dialog.cancel();
				break;
			case 1:
				dialog.dismiss();
				GameState.saveState();
				break;
			default:
				dialog.dismiss();
				MyApp.playEffect(7);
		}
	}
}
