package brabelio.mazealley;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.Arrays;

import app.ads2.AdManager;
import app.ads2.AppUtils;
import app.ads2.CanvasHelper;

/**
 * Runs the real MyApp in Robolectric, as the start command does. The game keeps its state in
 * statics, which live as long as the test JVM, so each test starts from the first-run values.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceAudio.class)
public abstract class Games {
    protected ActivityController<MyApp> controller;
    protected MyApp app;

    @Before
    public void firstRun() {
        GameState.gotchaLines = null;
        GameState.playerLevel = 1;
        GameState.dialogLimit = 0;
        GameState.playerState = GameState.liveFlags = GameState.savedState = 1L;
        GameState.talkPhase = -1;
        GameState.myselfIdx = GameState.princessIdx = 0;
        Arrays.fill(GameState.talkDone, false);
        GameState.talkBlocked = GameState.talkPending = GameState.talkOver = GameState.levelReset = false;
        GameState.marksEffect = GameState.stopsEffect = GameState.animeEffect = GameState.flagsEffect = true;
        GameState.chaseEffect = false;
        for (int i = 0; i < GameState.shopItems.length; i++) {
            GameState.shopItems[i].price = i < 4 ? 500 - 100 * i : 0;
        }
        AppUtils.soundEnabled = AppUtils.musicEnabled = AppUtils.speechEnabled = AppUtils.toastEnabled = true;
        AppUtils.touchPending = false;
        AppUtils.totalPlayTime = 0;
        AppUtils.music = null;
        AppUtils.currentMusicId = 0;
        CanvasHelper.drawn = false;
        CanvasHelper.waitFrames = 0;
        CanvasHelper.nextSeedTime = CanvasHelper.levelStartTime = 0;
        CanvasHelper.viewSize = new Point();
        Arrays.fill(MyApp.talkTimers, 0);
        AdManager.adOpen = false;
        AdManager.rewardAmount = 0;
        // The device's part: background paths run at once, and the music tracks have a length.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    protected MyApp start() {
        controller = Robolectric.buildActivity(MyApp.class).setup();
        return started();
    }

    /** Turns the device: the activity is recreated from its saved state. */
    protected MyApp rotate() {
        controller.recreate();
        return started();
    }

    /** Closes the game as the system does and starts it as a new process: only the preferences stay. */
    protected MyApp restart() {
        controller.pause().stop().destroy();
        ShadowAlertDialog.reset(); // the old activity's dialog goes with it
        firstRun();
        return start();
    }

    private MyApp started() {
        app = controller.get();
        // The speech engine's part: it reports a successful init.
        shadowOf(AppUtils.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return app;
    }

    /** Starts and plays past the 2.5 s intro of the first stage. */
    protected MyApp play() {
        start();
        frames(70);
        return app;
    }

    protected void frames(int count) {
        for (int i = 0; i < count; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
    }

    /** The dialog on the screen, or null. */
    protected static AlertDialog openDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Presses the view that shows this text, in the open dialog or else on the screen. */
    protected void press(String text) {
        View root = openDialog() != null ? openDialog().getWindow().getDecorView()
                : app.getWindow().getDecorView();
        View view = find(root, text);
        if (view == null) throw new AssertionError("nothing shows " + text);
        view.performClick();
        frames(1);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && view.isShown()
                && ((TextView) view).getText().toString().equalsIgnoreCase(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A finger down and up on a board cell, relative to the board's centre. */
    protected void tap(int x, int y) {
        View board = app.findViewById(R.id.image_view);
        float px = CanvasHelper.viewCenter.x + x * CanvasHelper.cellPixels;
        float py = CanvasHelper.viewCenter.y + y * CanvasHelper.cellPixels;
        long now = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, py, 0));
        frames(1);
        board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, px, py, 0));
    }

    /** The first cell on the board, row by row, that passes the test, or null. */
    protected static int[] cell(java.util.function.BiPredicate<Integer, Integer> test) {
        for (int y = -CanvasHelper.halfRows; y <= CanvasHelper.halfRows; y++) {
            for (int x = -CanvasHelper.halfColumns; x <= CanvasHelper.halfColumns; x++) {
                if (test.test(x, y)) return new int[]{x, y};
            }
        }
        return null;
    }

    /** Takes every item out of the maze, so that no pick-up changes a price or takes a bubble. */
    protected static void clearItems() {
        for (int y = -40; y <= 40; y++) for (int x = -40; x <= 40; x++) MyApp.RemovePickItem(x, y);
    }

    /** The saved game that the next start reads. */
    protected static SharedPreferences.Editor saved() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(
                "brabelio.mazealley_preferences", Context.MODE_PRIVATE).edit();
    }

    protected String talk(int slot) {
        TextView view = app.talkRoles[slot];
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }
}
