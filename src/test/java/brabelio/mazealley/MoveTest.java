/*
 * Drives the game through the shared Games helpers to check how the player moves through the maze.
 * It covers arrow presses that only enter open cells and leave a trail, tapped targets that become
 * paths walked frame by frame, the price table that opens when the player taps their own cell,
 * item pick-ups that credit a shop row, and path finding for mover 0. Tests set GameState statics
 * before acting so that talks and effects do not hold up the walk. Positions are compared relative
 * to the maze centre, so scrolling during a walk does not break the checks.
 */
package brabelio.mazealley;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import emoji.EmojiData;

public class MoveTest extends Games {
    /** The player's cell relative to the maze centre, which scrolling does not change. */
    private static int[] player() {
        return new int[]{MyApp.GetMazeX(1) - MyApp.GetCenterX(), MyApp.GetMazeY(1) - MyApp.GetCenterY()};
    }

    /**
     * Puts a cell chosen before a walk into the same centre-relative form that player() gives, so
     * it can be compared after the walk.
     */
    private static int[] fromCentre(int[] cell) {
        return new int[]{cell[0] - MyApp.GetCenterX(), cell[1] - MyApp.GetCenterY()};
    }

    private void walk() {
        // Runs frames one at a time while mover 1 still has auto steps, at most 100 frames, then
        // two more frames. If a path never ends, the assertions fail instead of the test hanging.
        for (int i = 0; i < 100 && MyApp.GetAutoSteps(1) > 0; i++) frames(1);
        frames(2);
    }

    @Test
    public void arrowsMoveThroughOpenCellsOnlyAndMarksTrail() {
        play();
        String[] words = {"Left", "Up", "Right", "Down"};
        // Each step is paired by index with the word in the array above; Up is (0,-1), so y grows
        // downward.
        int[][] steps = {{-1, 0}, {0, -1}, {1, 0}, {0, 1}};
        int moved = 0;
        for (int k = 0; k < 4; k++) {
            int x = MyApp.GetMazeX(1), y = MyApp.GetMazeY(1);
            // Whether the cell is open is read before the press. For example, from (5,5) with
            // (4,5) a wall, Left must leave x at 5.
            boolean open = MyApp.IsMazePath(x + steps[k][0], y + steps[k][1]);
            press(words[k]);
            assertEquals(open ? x + steps[k][0] : x, MyApp.GetMazeX(1));
            assertEquals(open ? y + steps[k][1] : y, MyApp.GetMazeY(1));
            if (open) {
                moved++;
                // A real step marks the cell that was just left as trail.
                assertTrue(MyApp.IsMarkPath(x, y));
            }
        }
        // Guards against passing without testing anything when all four neighbours are walls.
        assertTrue(moved > 0);
    }

    @Test
    public void aTappedOpenCellGetsAPathThePlayerWalksAndAWallIsRefused() {
        play();
        // Talk 0 counts as started, so meeting the princess on the way does not pause the walk.
        GameState.talkPending = true;
        GameState.stopsEffect = false;
        // Tapping a wall plays effect 9 and gives mover 1 no path.
        int[] wall = cell((x, y) -> !MyApp.IsMazePath(x, y));
        tap(wall[0], wall[1]);
        assertFalse(MyApp.IsNotPlaying(9));
        assertFalse(MyApp.HasPathNext(1));
        int px = MyApp.GetMazeX(1), py = MyApp.GetMazeY(1);
        // The target is open, is not the exit, and is at least 4 steps away by Manhattan distance;
        // from (2,3), the cell (5,4) qualifies because 3+1=4.
        int[] target = cell((x, y) -> MyApp.IsMazePath(x, y) && !MyApp.IsMazeExit(x, y)
                && Math.abs(x - px) + Math.abs(y - py) >= 4);
        tap(target[0], target[1]);
        // An accepted tap plays effect 8.
        assertFalse(MyApp.IsNotPlaying(8));
        int[] goal = fromCentre(target);
        walk();
        assertEquals(goal[0], player()[0]);
        assertEquals(goal[1], player()[1]);
    }

    @Test
    public void theOwnCellOpensThePriceTableWhoseButtonsClearThePathAndClose() {
        play();
        GameState.talkPending = true;
        // A negative price and a large one check the table's formatting: -1234 shows as (€12.34)
        // and 123456 as £1,234.56, so prices are in hundredths.
        GameState.shopItems[1].price = -1234;
        GameState.shopItems[2].price = 123456;
        int x = MyApp.GetMazeX(1), y = MyApp.GetMazeY(1);
        // Steps to the first open neighbour, checked in the order Left, Right, Up, Down, so that a
        // trail mark exists for the clear button to remove.
        press(MyApp.IsMazePath(x - 1, y) ? "Left" : MyApp.IsMazePath(x + 1, y) ? "Right"
                : MyApp.IsMazePath(x, y - 1) ? "Up" : "Down");
        assertTrue(MyApp.IsMarkPath(x, y));
        tap(MyApp.GetMazeX(1), MyApp.GetMazeY(1));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TableLayout table = dialog.findViewById(R.id.table_types);
        // There is one table row per shop item.
        assertEquals(GameState.shopItems.length, table.getChildCount());
        assertEquals("$5.00", price(table, 0));
        assertEquals("(€12.34)", price(table, 1));
        assertEquals("£1,234.56", price(table, 2));
        assertEquals("0", price(table, 4));
        // The clear_path button both closes the dialog and removes the trail.
        press(app.getString(R.string.clear_path));
        assertFalse(dialog.isShowing());
        assertFalse(MyApp.IsMarkPath(x, y));
        tap(MyApp.GetMazeX(1), MyApp.GetMazeY(1));
        frames(10);
        press(app.getString(R.string.button_close));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Effect 7 is left playing after the dialog is closed.
        assertFalse(MyApp.IsNotPlaying(7));
    }

    private static String price(TableLayout table, int row) {
        // Column 2 of each TableRow holds the formatted price.
        return ((TextView) ((TableRow) table.getChildAt(row)).getChildAt(2)).getText().toString();
    }

    @Test
    public void stepsOntoAnItemCreditItsRowTalkAndRemoveIt() {
        play();
        GameState.talkPending = true;
        GameState.stopsEffect = false;
        // The sign talk leaves the bubble that the pick-up talk takes.
        frames(60);
        int[] item = cell(MyApp::HasItem);
        // The only item left, so that no other pick-up on the way takes the bubble.
        cell((x, y) -> {
            // The predicate always returns false and is run for its side effect, removing every
            // other pick-up item.
            if (x != item[0] || y != item[1]) MyApp.RemovePickItem(x, y);
            return false;
        });
        // The item's emoji is looked up by the item's type and index in EmojiData.lists.
        String emoji = EmojiData.lists[MyApp.GetEmojiType(item[0], item[1])]
                [MyApp.GetEmojiIndex(item[0], item[1])];
        GameState.ItemType row = null;
        // If several shop rows share the emoji, the last one wins.
        for (GameState.ItemType type : GameState.shopItems) if (type.emoji.equals(emoji)) row = type;
        long before = row.price;
        int[] goal = fromCentre(item);
        tap(item[0], item[1]);
        for (int i = 0; i < 100 && MyApp.GetAutoSteps(1) > 0; i++) frames(1);
        // A talk on the way, such as the princess's when passed, is over by now.
        java.util.Arrays.fill(MyApp.talkTimers, 0);
        frames(2);
        assertEquals(goal[0], player()[0]);
        assertEquals(goal[1], player()[1]);
        // Each pick-up raises the row's price by exactly one.
        assertEquals(before + 1, row.price);
        assertTrue(talk(3).contains(app.getString(R.string.good_stuff) + " " + emoji));
        assertFalse(MyApp.HasItem(MyApp.GetMazeX(1), MyApp.GetMazeY(1)));
    }

    @Test
    public void pathsTowardAMoverAndTowardARandomCellAreWalkedToTheirEnd() {
        play();
        MyApp.StopWalk(0);
        // Builds mover 0's path toward mover 1.
        new GameState().execute(0, 1);
        for (int i = 0; i < 200 && MyApp.HasPathNext(0); i++) {
            // Stops once the next cell is the player's, so the check sees the path end on the
            // player.
            if (MyApp.GetNextX(0) == MyApp.GetMazeX(1) && MyApp.GetNextY(0) == MyApp.GetMazeY(1)) break;
            MyApp.AutoWalk(0);
        }
        assertEquals(MyApp.GetMazeX(1), MyApp.GetNextX(0));
        assertEquals(MyApp.GetMazeY(1), MyApp.GetNextY(0));
        MyApp.StopWalk(0);
        // An argument of -1 makes a path toward a random cell.
        new GameState().execute(0, -1);
        // The step count is read once, before walking, and bounds the loop.
        int steps = MyApp.GetAutoSteps(0);
        for (int i = 0; i < steps; i++) MyApp.AutoWalk(0);
        assertFalse(MyApp.HasPathNext(0));
        assertTrue(MyApp.IsMazePath(MyApp.GetMazeX(0), MyApp.GetMazeY(0)));
    }
}
