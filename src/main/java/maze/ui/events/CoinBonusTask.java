/*
 * When AdManager.rewardAmount is positive, adds one hundred times that amount to the price field
 * of the first shop item, saves the game state and plays effect 3.
 */
package maze.ui.events;

import brabelio.mazealley.GameState;
import brabelio.mazealley.MyApp;

import app.ads2.AdManager;

public final class CoinBonusTask implements Runnable {
    public static final CoinBonusTask instance = new CoinBonusTask();

    @Override
    public final void run() {
        if (AdManager.rewardAmount > 0L) {
            GameState.ItemType item = GameState.shopItems[0];
            // A reward amount of 3 adds 300; a zero or negative amount changes nothing and plays
            // no sound.
            long bonus = AdManager.rewardAmount * 100L;
            item.price += bonus;
            GameState.saveState();
            MyApp.playEffect(3);
        }
    }
}
