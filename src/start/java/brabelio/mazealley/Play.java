/*
 * Drives one scripted session. playTheMoves seeds the preferences from the saved.* properties,
 * starts the activity through the shared Games helpers and plays one second. It then hands each
 * move to play, which dispatches it and usually advances three frames, and then to show, which
 * prints the state. The fields lastToast, spoken and track carry what show printed last, so
 * toasts, speech and music appear only when they change. rows and map are print helpers, and
 * writePng paints the last screen.
 */
package brabelio.mazealley;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.security.Permission;
import java.util.List;

import app.ads2.AppUtils;
import app.ads2.CanvasHelper;

/**
 * The start command. Robolectric is the device: this runs the real MyApp through its lifecycle,
 * plays the main looper in 40 ms frames, delivers the moves given in the system property "moves"
 * (comma separated) and prints what the screen shows after each. At the end the screen is painted
 * into target/screen.png. Moves: up, down, left, right, info (the layout's buttons), tap X Y (a
 * board cell, relative to the centre), tap exit, me (the player's own cell), click TEXT (a
 * button, box or link with that text, in the open dialog or else on the screen), back, wait
 * SECONDS, offline, online, rotate, restart (closes the game and starts it again as a new process
 * would), map (prints the visible board). The optional system properties saved.level, saved.state
 * and saved.talks are an earlier game that the device holds in the game's preferences.
 */
@Config(qualifiers = "w360dp-h640dp-hdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play extends Games {
    /**
     * Compared by identity, so a toast that is still the latest after later moves is not printed
     * again.
     */
    private Object lastToast;
    /**
     * Number of spoken lines already printed; reset after rotate and restart, when AppUtils.tts is
     * read again for the new activity.
     */
    private int spoken;
    /**
     * The network active at start, kept so that "online" can restore it after "offline" set none.
     */
    private NetworkInfo network;
    /**
     * Last printed music id; both it and AppUtils.currentMusicId start at 0, so nothing prints
     * until a track plays.
     */
    private int track;

    @Test
    public void playTheMoves() throws Exception {
        // Allows every permission but turns System.exit into a SecurityException, so an exiting
        // game ends the run with a message instead of ending the JVM; the finally block removes
        // the manager.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit"); }
        });
        try {
            // Each saved.* property is optional and only those set are written, so without them
            // the game starts from first-run values.
            Integer level = Integer.getInteger("saved.level"), talks = Integer.getInteger("saved.talks");
            Long state = Long.getLong("saved.state");
            SharedPreferences.Editor device = saved();
            if (level != null) device.putInt("PLAYER_LEVEL", level);
            if (state != null) device.putLong("PLAYER_STATE", state);
            if (talks != null) device.putInt("DIALOG_LIMIT", talks);
            // commit writes synchronously, before start reads the preferences.
            device.commit();
            start();
            network = app.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
            // 25 frames of 40 ms make one second of game time before the first print.
            frames(25);
            show("start");
            // Without a moves property the split yields one empty string, which the isEmpty check
            // skips.
            for (String move : System.getProperty("moves", "").split(",")) {
                move = move.trim();
                if (move.isEmpty()) continue;
                try {
                    play(move.split("\\s+", 2));
                } catch (SecurityException exit) {
                    System.out.println("== " + move + "\nthe game exited");
                    return;
                } catch (AssertionError | IllegalArgumentException refused) {
                    System.out.println("== " + move + "\n(not done: " + refused.getMessage() + ")");
                    continue;
                }
                show(move);
            }
            writePng();
        } finally {
            System.setSecurityManager(null);
        }
    }

    /**
     * Gets the move word and the rest of the line; wait and map return early, so they skip the
     * three closing frames.
     */
    private void play(String[] move) {
        switch (move[0]) {
            case "up": case "down": case "left": case "right": case "info":
                press(move[0]);
                break;
            case "tap":
                String[] at = move[1].trim().split("\\s+");
                // "tap exit" searches the visible board; otherwise two integers relative to the
                // centre are parsed, e.g. "tap -2 3".
                int[] cell = at[0].equals("exit") ? cell(MyApp::IsMazeExit)
                        : new int[]{Integer.parseInt(at[0]), Integer.parseInt(at[1])};
                if (cell == null) throw new IllegalArgumentException("the exit is not on the board");
                tap(cell[0], cell[1]);
                break;
            case "me":
                // Index 1 of the maze position calls is the player, as the map legend printed
                // below says.
                tap(MyApp.GetMazeX(1), MyApp.GetMazeY(1));
                break;
            case "click":
                // The shared press helper matches the text ignoring case, in the open dialog
                // first.
                press(move[1].trim());
                break;
            case "back":
                // A showing dialog is cancelled instead, so back reaches the activity only when no
                // dialog is open.
                if (openDialog() != null) openDialog().cancel();
                else app.onBackPressed();
                break;
            case "wait":
                // Seconds become 40 ms frames: "wait 2.5" gives Math.round(62.5) = 63 frames.
                frames(Math.round(Float.parseFloat(move[1]) * 25));
                return;
            case "offline": case "online":
                ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
                // Setting null leaves the device with no active network.
                shadowOf(manager).setActiveNetworkInfo(move[0].equals("online") ? network : null);
                break;
            case "rotate":
                rotate();
                spoken = 0;
                break;
            case "restart":
                restart();
                spoken = 0;
                break;
            case "map":
                map();
                return;
            default:
                throw new IllegalArgumentException("unknown move: " + move[0]);
        }
        frames(3);
    }

    /**
     * The info text and the talk slots are printed every time; toasts, speech, music and opened
     * pages only when they are new since the last call.
     */
    private void show(String move) {
        System.out.println("== " + move);
        if (app.infoText != null) System.out.println("info: " + oneLine(app.infoText.getText()));
        System.out.println("level " + MyApp.GetMazeLevel() + ", player at " + MyApp.GetMazeX(1)
                + "," + MyApp.GetMazeY(1));
        // Only slots that exist and are visible are printed, each with its index.
        for (int i = 0; i < app.talkRoles.length; i++) {
            TextView talk = app.talkRoles[i];
            if (talk != null && talk.getVisibility() == View.VISIBLE) {
                System.out.println("talk " + i + ": " + oneLine(talk.getText()));
            }
        }
        if (ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast() != lastToast) {
            lastToast = ShadowToast.getLatestToast();
            System.out.println("toast: " + oneLine(ShadowToast.getTextOfLatestToast()));
        }
        if (AppUtils.tts != null) {
            List<String> said = shadowOf(AppUtils.tts).getSpokenTextList();
            // Continues from the previous stop, so each spoken line prints once.
            for (; spoken < said.size(); spoken++) {
                System.out.println("spoken: " + oneLine(said.get(spoken)));
            }
        }
        if (AppUtils.currentMusicId != track) {
            track = AppUtils.currentMusicId;
            // A music id prints as its resource entry name, and 0 prints as off.
            System.out.println("music: " + (track == 0 ? "off" : app.getResources().getResourceEntryName(track)));
        }
        // Draining the started-activity queue reports each opened page once.
        for (Intent page; (page = shadowOf(app).getNextStartedActivity()) != null; ) {
            System.out.println("opened: " + page.getAction() + " " + page.getDataString());
        }
        AlertDialog alert = openDialog();
        if (alert != null) {
            CharSequence title = shadowOf(alert).getTitle(), message = shadowOf(alert).getMessage();
            System.out.println("dialog:" + (title != null ? " " + oneLine(title) : "")
                    + (message != null && message.length() > 0 ? " / " + oneLine(message) : ""));
            if (shadowOf(alert).getView() != null) rows(shadowOf(alert).getView());
            StringBuilder buttons = new StringBuilder("buttons:");
            // Ids -1, -2 and -3 are AlertDialog's positive, negative and neutral buttons; only the
            // shown ones are listed.
            for (int which = -1; which >= -3; which--) {
                if (alert.getButton(which) != null && alert.getButton(which).isShown()) {
                    buttons.append(" [").append(alert.getButton(which).getText()).append("]");
                }
            }
            System.out.println(buttons);
        }
    }

    /**
     * Walks a dialog's view depth first. A TableRow prints as one bordered line; any other
     * TextView prints as one line, with [x] or [ ] for a CompoundButton; any other group recurses
     * into its children.
     */
    private static void rows(View view) {
        if (view instanceof TableRow) {
            StringBuilder row = new StringBuilder("  |");
            TableRow cells = (TableRow) view;
            for (int i = 0; i < cells.getChildCount(); i++) {
                // Every child of a row must be a TextView, or the cast fails.
                row.append(' ').append(((TextView) cells.getChildAt(i)).getText()).append(" |");
            }
            System.out.println(row);
        } else if (view instanceof TextView) {
            TextView text = (TextView) view;
            String box = view instanceof CompoundButton
                    ? (((CompoundButton) view).isChecked() ? "[x] " : "[ ] ") : "";
            // An empty text prints nothing.
            if (text.length() > 0) System.out.println("  " + box + oneLine(text.getText()));
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) rows(group.getChildAt(i));
        }
    }

    /**
     * Prints one character per visible cell, from -halfRows to halfRows top to bottom. Later
     * checks overwrite earlier ones, so the exit hides an item and a figure's digit hides both.
     */
    private static void map() {
        for (int y = -CanvasHelper.halfRows; y <= CanvasHelper.halfRows; y++) {
            StringBuilder line = new StringBuilder();
            for (int x = -CanvasHelper.halfColumns; x <= CanvasHelper.halfColumns; x++) {
                char c = MyApp.IsMazePath(x, y) ? '.' : '#';
                if (MyApp.HasItem(x, y)) c = '$';
                if (MyApp.IsMazeExit(x, y)) c = 'X';
                // Counting down lets the lowest index on a cell win. Index 1 is always checked;
                // the others only within firstIndex..lastIndex.
                for (int i = 8; i >= 0; i--) {
                    if (i != 1 && (i < GameState.firstIndex || i > GameState.lastIndex)) continue;
                    if (MyApp.GetMazeX(i) == x && MyApp.GetMazeY(i) == y) c = (char) ('0' + i);
                }
                line.append(c);
            }
            System.out.println(line);
        }
        System.out.println("(x from " + -CanvasHelper.halfColumns + " at the left, y from "
                + -CanvasHelper.halfRows + " at the top; 1 is the player, 0 the companion, 2 the"
                + " monster, $ an item, X the exit)");
    }

    /**
     * The dialog's decor view is drawn on top of the screen's, so an open dialog appears in the
     * image.
     */
    private void writePng() throws Exception {
        View root = app.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (openDialog() != null) {
            View top = openDialog().getWindow().getDecorView();
            // Centres the dialog: a 480-pixel-wide screen and a 400-pixel-wide dialog give a shift
            // of 40 pixels.
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        // The target directory must already exist or FileOutputStream throws; try-with-resources
        // closes the stream.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to target/screen.png");
    }

    /**
     * Null becomes an empty string, and newlines become spaces, so each printed item stays on one
     * line.
     */
    private static String oneLine(CharSequence text) {
        return text == null ? "" : text.toString().replace('\n', ' ');
    }
}
