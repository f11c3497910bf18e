/*
 * Tests the settings dialog, the exit question and saving through the real dialogs. Each test
 * checks the static flags in GameState and AppUtils and the values stored in AppUtils.prefs. Every
 * test starts from the Games first-run values, where all boxes are on and chase is off, so one
 * press turns each box off. restart and rotate check which values come back from the preferences
 * and which survive recreation.
 */
package brabelio.mazealley;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.security.Permission;

import app.ads2.AppUtils;

public class DialogTest extends Games {
    @Test
    public void settingsBoxesAndSizeChangeTheirFlagsAndSurviveSaving() {
        play();
        press("Info");
        int[] boxes = {R.string.check_sound, R.string.check_music, R.string.check_voice,
                R.string.check_marks, R.string.check_stops, R.string.check_anime, R.string.check_flags};
        // Each press toggles one box from true to false and advances one frame.
        for (int box : boxes) press(app.getString(box));
        press(app.getString(R.string.radio_hard));
        assertFalse(AppUtils.soundEnabled || AppUtils.musicEnabled || AppUtils.speechEnabled);
        assertFalse(GameState.marksEffect || GameState.stopsEffect || GameState.animeEffect
                || GameState.flagsEffect);
        assertTrue(GameState.chaseEffect);
        // Closing saves the settings, so every box key reads false even with a default of true,
        // and the hard size is stored as CHASE_EFFECT.
        press(app.getString(R.string.button_close));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        String[] keys = {"SOUND_EFFECT", "MUSIC_EFFECT", "VOICE_EFFECT", "MARKS_EFFECT",
                "STOPS_EFFECT", "ANIME_EFFECT", "FLAGS_EFFECT"};
        for (String key : keys) assertFalse(key, AppUtils.prefs.getBoolean(key, true));
        assertTrue(AppUtils.prefs.getBoolean("CHASE_EFFECT", false));
        press("Info");
        press(app.getString(R.string.radio_easy));
        assertFalse(GameState.chaseEffect);
    }

    @Test
    public void settingsShowTheFirstRunAndOpenThePrivacyAndStorePages() {
        play();
        press("Info");
        TextView date = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.date_info);
        // The info text must begin with the app name and 1.0, then a line with the first-launch
        // time formatted by AppUtils.dateTimeFormat.
        assertTrue(date.getText().toString().startsWith(app.getString(R.string.app_name) + " 1.0\n"
                + app.getString(R.string.first_run) + ": " + AppUtils.dateTimeFormat.format(AppUtils.firstLaunch)));
        press(app.getString(R.string.privacy_policy));
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(app.getString(R.string.privacy_url), page.getDataString());
        // The rate button saves before opening the store page, so the level set here must be in
        // the preferences.
        GameState.playerLevel = 5;
        press(app.getString(R.string.rate_this));
        assertEquals(5, AppUtils.prefs.getInt("PLAYER_LEVEL", 0));
        assertEquals("market://details?id=brabelio.mazealley",
                shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void backSavesThenAsksNopeCancelsAndYesReleasesAudioAndExits() {
        play();
        GameState.playerLevel = 4;
        // Back saves the level first, then asks whether to exit.
        app.onBackPressed();
        assertEquals(4, AppUtils.prefs.getInt("PLAYER_LEVEL", 0));
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .endsWith(app.getString(R.string.want_exit)));
        press(app.getString(R.string.button_nope));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        app.onBackPressed();
        // The security manager turns System.exit into a SecurityException that carries the status,
        // which must be 0; the finally block removes it so it does not outlive the test.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            press(app.getString(R.string.button_yes));
            throw new AssertionError("the game did not exit");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        // Yes must also clear the app label and the music player.
        assertNull(AppUtils.appLabel);
        assertNull(AppUtils.music);
    }

    @Test
    public void progressFlagsSettingsAndPricesSurviveARestart() {
        play();
        GameState.playerLevel = 3;
        // Flag 2 is set here so that hasFlag(2) can be checked after the restart.
        GameState.updateFlags(2, true, true);
        GameState.dialogLimit = 2;
        AppUtils.musicEnabled = false;
        GameState.flagsEffect = false;
        GameState.shopItems[5].price = 7;
        // restart resets every static to first-run values, so each value read back must have come
        // from the preferences.
        restart();
        frames(2);
        assertEquals(3, GameState.playerLevel);
        assertEquals(3, MyApp.GetMazeLevel());
        assertTrue(GameState.hasFlag(2));
        assertEquals(2, GameState.dialogLimit);
        assertFalse(AppUtils.musicEnabled || GameState.flagsEffect);
        assertEquals(7, GameState.shopItems[5].price);
    }

    @Test
    public void savingCountsAPendingTalkAsUsedUnlessBlockedOrAtZero() {
        start();
        // A pending talk is saved one lower, so a limit of 2 is stored as 1. A blocked talk, a
        // limit of 0 or no pending talk stores the limit unchanged. The later saves of 2 show that
        // the static limit itself is not lowered.
        GameState.dialogLimit = 2;
        GameState.talkPending = true;
        GameState.saveState();
        assertEquals(1, AppUtils.prefs.getInt("DIALOG_LIMIT", -1));
        GameState.talkBlocked = true;
        GameState.saveState();
        assertEquals(2, AppUtils.prefs.getInt("DIALOG_LIMIT", -1));
        GameState.talkBlocked = false;
        GameState.dialogLimit = 0;
        GameState.saveState();
        assertEquals(0, AppUtils.prefs.getInt("DIALOG_LIMIT", -1));
        GameState.talkPending = false;
        GameState.dialogLimit = 2;
        GameState.saveState();
        assertEquals(2, AppUtils.prefs.getInt("DIALOG_LIMIT", -1));
    }

    @Test
    public void playTimesSurviveARotation() {
        play();
        // The start time must stay the same across recreation; the 70 intro frames plus two give
        // 72 × 40 = 2880 ms, at least 2800.
        long started = AppUtils.lastPlayTime;
        rotate();
        frames(2);
        assertEquals(started, AppUtils.lastPlayTime);
        assertTrue(AppUtils.totalPlayTime >= 2800);
    }
}
