/*
 * Checks how talks run and how levels start. Talk 0 alternates between the princess and the player
 * and then ends, the princess asks the player to wait when left behind, the monster's catch resets
 * the level, and startLevel picks its talk and the first and last item indices from the flags.
 * Each wait uses waitFor with a frame budget, so a talk that never appears fails rather than
 * hangs.
 */
package brabelio.mazealley;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

import app.ads2.CanvasHelper;

public class TalkTest extends Games {
    /**
     * Steps one frame at a time until the condition holds or the budget runs out, then returns the
     * condition's final value.
     */
    private boolean waitFor(java.util.function.BooleanSupplier done, int frames) {
        for (int i = 0; i < frames && !done.getAsBoolean(); i++) frames(1);
        return done.getAsBoolean();
    }

    @Test
    public void thePrincessFollowsThenTalkZeroAlternatesSpeakersAndWaitsForThePlayer() {
        play();
        assertTrue(waitFor(() -> !talk(0).isEmpty(), 400));
        assertEquals(0, GameState.talkPhase);
        assertTrue(talk(0).contains(GameState.princessLines[0][0]));
        assertTrue(waitFor(() -> !talk(1).isEmpty(), 100));
        assertTrue(talk(1).contains(GameState.myselfLines[0][0]));
        // A negative talkPhase means talk 0 is over, after which dialogLimit is 1.
        assertTrue(waitFor(() -> GameState.talkPhase < 0, 400));
        assertEquals(1, GameState.dialogLimit);
        // The player runs off; the princess more than five steps behind asks to wait.
        // The open cell the longest walk away.
        int[] far = null;
        // Scans every cell in the visible rows and columns. SetAutoPath reports whether a path
        // exists, and the cell with the most steps is kept.
        for (int steps = 0, y = -CanvasHelper.halfRows; y <= CanvasHelper.halfRows; y++) {
            for (int x = -CanvasHelper.halfColumns; x <= CanvasHelper.halfColumns; x++) {
                if (!MyApp.IsMazeExit(x, y) && MyApp.SetAutoPath(1, x, y, false)
                        && MyApp.GetAutoSteps(1) > steps) {
                    steps = MyApp.GetAutoSteps(1);
                    far = new int[]{x, y};
                }
            }
        }
        // Drops the last trial path so that only the tapped path is walked.
        MyApp.StopWalk(1);
        GameState.stopsEffect = false;
        tap(far[0], far[1]);
        assertTrue(waitFor(() -> talk(4).contains(app.getString(R.string.wait_me)), 200));
    }

    @Test
    public void theMonsterCatchesAPlayerFarFromTheCentreAndTheLevelRestarts() {
        // Saved preferences set the game to start on level 4 with the chase effect on.
        saved().putLong("PLAYER_STATE", 2).putInt("PLAYER_LEVEL", 4).putInt("DIALOG_LIMIT", 3)
                .putBoolean("CHASE_EFFECT", true).putBoolean("STOPS_EFFECT", false).commit();
        start();
        frames(2);
        // With these flags the level starts with first index 1 and last index 2.
        assertEquals(1, GameState.firstIndex);
        assertEquals(2, GameState.lastIndex);
        int cx = MyApp.GetCenterX(), cy = MyApp.GetCenterY();
        // The target is open, is not the exit, and is at least 9 steps from the centre by
        // Manhattan distance.
        int[] far = cell((x, y) -> MyApp.IsMazePath(x, y) && !MyApp.IsMazeExit(x, y)
                && Math.abs(x - cx) + Math.abs(y - cy) >= 9);
        clearItems();
        // The level's own talk holds bubble 3 until its time is up; the catch talk needs it.
        assertTrue(waitFor(() -> talk(3).isEmpty(), 200));
        tap(far[0], far[1]);
        // Allows up to 1500 frames for the catch to set levelReset.
        assertTrue(waitFor(() -> GameState.levelReset, 1500));
        // Drops the first non-space token and the spaces after it, so "X Gotcha" becomes "Gotcha"
        // before it is compared with gotchaLines.
        assertTrue(Arrays.asList(GameState.gotchaLines).contains(talk(3).replaceAll("^\\S+\\s*", "")));
        assertTrue(waitFor(() -> talk(3).contains(app.getString(R.string.level_reset)), 400));
        assertTrue(GameState.hasFlag(4));
        assertFalse(GameState.levelReset);
        // After the reset, flag 4 is set, levelReset is cleared, and the level stays at 4.
        assertEquals(4, MyApp.GetMazeLevel());
    }

    @Test
    public void startLevelPicksTheTalkAndTheMoversFromTheFlags() {
        play();
        GameState.levelReset = true;
        CanvasHelper.drawn = false;
        // Talk timers are zeroed before each startLevel so that an earlier talk does not hold the
        // bubble.
        Arrays.fill(MyApp.talkTimers, 0);
        // With levelReset set and the board not yet drawn, the reset talk shows and both indices
        // become 1.
        GameState.startLevel(app, 4, false);
        assertTrue(talk(3).contains(app.getString(R.string.level_reset)));
        assertEquals(1, GameState.firstIndex);
        assertEquals(1, GameState.lastIndex);
        assertFalse(GameState.levelReset);

        // The quest's end: the player wakes up.
        GameState.levelReset = true;
        CanvasHelper.drawn = true;
        Arrays.fill(MyApp.talkTimers, 0);
        GameState.startLevel(app, 4, true);
        assertTrue(talk(2).contains(app.getString(R.string.wake_up)));
        assertEquals(0, GameState.firstIndex);

        // With flag 2 set and a dialog limit of 3, level 5 shows a random message on the line
        // after the first newline of bubble 3, and the last index is 2.
        GameState.updateFlags(2, true, true);
        GameState.dialogLimit = 3;
        Arrays.fill(MyApp.talkTimers, 0);
        GameState.startLevel(app, 5, false);
        assertTrue(Arrays.asList(GameState.messages).contains(
                talk(3).substring(talk(3).indexOf('\n') + 1)));
        assertEquals(2, GameState.lastIndex);
        GameState.updateFlags(4, true, true);
        GameState.startLevel(app, 5, true);
        // Flag 4 widens the range to every item type.
        assertEquals(GameState.itemTypes.length - 1, GameState.lastIndex);

        Arrays.fill(MyApp.talkTimers, 0);
        GameState.startLevel(app, 3, true);
        // Level 3 shows time_passed, and only that, in bubble 2.
        assertEquals(app.getString(R.string.time_passed), talk(2));
        assertEquals(1, GameState.lastIndex);
    }
}
