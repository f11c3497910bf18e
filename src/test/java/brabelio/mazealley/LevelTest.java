/*
 * Plays levels to their end. A test gives the player an auto path to the exit, plays frames until
 * the steps run out, then plays until the level number changes. It checks the saved level and
 * state, and on an even level also the talk, the frozen moves during an ad, the ad payment and the
 * toasts.
 */
package brabelio.mazealley;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.ads2.AdManager;
import app.ads2.AppUtils;

public class LevelTest extends Games {
    /** Gives the player a path to the exit, as a tap on it does. */
    private static void pathToTheExit() {
        int[] exit = null;
        // Searches the square from -30 to 30 and stops at the first row that holds the exit; if
        // none is found, exit[0] throws a NullPointerException.
        for (int y = -30; y <= 30 && exit == null; y++) {
            for (int x = -30; x <= 30; x++) if (MyApp.IsMazeExit(x, y)) exit = new int[]{x, y};
        }
        assertTrue(MyApp.SetAutoPath(1, exit[0], exit[1], false));
    }

    private void walkToTheExit() {
        pathToTheExit();
        // The frame caps of 300 here and 400 in playUntilLevel end a wait that would otherwise
        // never finish.
        for (int i = 0; i < 300 && MyApp.GetAutoSteps(1) > 0; i++) frames(1);
        frames(20);
    }

    private void playUntilLevel(int level) {
        for (int i = 0; i < 400 && GameState.playerLevel != level; i++) frames(1);
    }

    @Test
    public void theExitOpensOnceTalkZeroIsDoneAndLeadsToTheNextLevelSaved() {
        play();
        GameState.talkPending = true;
        GameState.stopsEffect = false;
        frames(50);
        walkToTheExit();
        // With talk 0 not done, reaching the exit must leave the level at 1.
        assertEquals(1, GameState.playerLevel);
        assertFalse(GameState.talkOver);
        GameState.talkDone[0] = true;
        playUntilLevel(2);
        assertEquals(2, GameState.playerLevel);
        assertEquals(2, MyApp.GetMazeLevel());
        assertTrue(GameState.hasFlag(2));
        assertEquals(2, AppUtils.prefs.getInt("PLAYER_LEVEL", 0));
        // The stored state goes from the first-run value 1 to 3 once the level is won.
        assertEquals(3L, AppUtils.prefs.getLong("PLAYER_STATE", 0));
    }

    @Test
    public void anEvenLevelsExitTalksThenAnAdPaysDollarsAndTheLevelDoneToastShows() {
        // The saved game opens on level 2, an even level, with STOPS_EFFECT off.
        saved().putLong("PLAYER_STATE", 3).putInt("PLAYER_LEVEL", 2)
                .putBoolean("STOPS_EFFECT", false).commit();
        start();
        GameState.talkPending = true;
        frames(30);
        assertTrue(app.adHelper.interstitials[0] != null);
        assertEquals(app.adHelper.bannerView,
                ((ViewGroup) app.findViewById(R.id.ad_layout)).getChildAt(0));
        // With no items left, the change in row 0's price is the ad payment alone.
        clearItems();
        // While an ad is open nobody moves.
        AdManager.setAdOpen(true);
        pathToTheExit();
        int steps = MyApp.GetAutoSteps(1);
        frames(5);
        assertEquals(steps, MyApp.GetAutoSteps(1));
        AdManager.setAdOpen(false);
        walkToTheExit();
        assertTrue(talk(3).contains(app.getString(R.string.level_up)));
        playUntilLevel(3);
        assertTrue(shadowOf(AppUtils.tts).getSpokenTextList().contains(app.getString(R.string.level_up)));
        long paid = GameState.shopItems[0].price - 500;
        // Base 500 times 100 allows 100000 to 500000 in steps of 50000.
        assertTrue(paid >= 500 * 2 * 100 && paid <= 500 * 10 * 100 && paid % 50000 == 0);
        String thanks = app.getString(R.string.thanks_for) + "\n" + app.getString(R.string.please_accept)
                + " " + AppUtils.formatNumber(paid / 100) + " " + AdManager.currencySymbol;
        assertTrue(ShadowToast.showedToast(thanks));
        assertTrue(ShadowToast.showedToast(app.getString(R.string.level_done) + "\n"
                + app.getString(R.string.right_back)));
        assertFalse(AdManager.adOpen);
        assertEquals(3, GameState.playerLevel);
    }
}
