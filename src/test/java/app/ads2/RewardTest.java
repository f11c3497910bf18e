/*
 * Checks that ad rewards pay into shop row 0 through the game's own callbacks. Each test plays
 * past the intro and runs a grant through paid, which measures the change in row 0's price.
 * assertPays then checks the amount against the grant's base. The same tests check the adOpen flag
 * and the thanks toast.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import brabelio.mazealley.Games;
import brabelio.mazealley.GameState;
import brabelio.mazealley.MyApp;

public class RewardTest extends Games {
    /** Grants through the game's listeners and returns the dollars paid into the first row. */
    private long paid(Runnable grant) {
        long before = GameState.shopItems[0].price;
        grant.run();
        return GameState.shopItems[0].price - before;
    }

    private static void assertPays(long base, long paid) {
        // Payment must be 100 times a multiple of base, from 2 to 10 times base: base 500 accepts
        // 100000 (1000 units) but not 50000 (500 units).
        long units = paid / 100;
        assertTrue(paid + " for " + base, units % base == 0 && units >= 2 * base && units <= 10 * base);
    }

    @Test
    public void rewardsMultiplyTheirBaseAndPayHundredfoldIntoTheFirstRowWithAToast() {
        MyApp app = play();
        assertPays(500, paid(new RewardGrantTask(500, app)));
        assertEquals(app.getString(brabelio.mazealley.R.string.thanks_for) + "\n"
                + app.getString(brabelio.mazealley.R.string.please_accept) + " "
                + AppUtils.formatNumber(AdManager.rewardAmount) + " " + AdManager.currencySymbol,
                ShadowToast.getTextOfLatestToast());
        assertPays(300, paid(() -> new UpdateCheckListener(app).onUserEarnedReward(null)));
        // With an ad marked open, a zero base pays nothing and the grant still clears the flag.
        AdManager.adOpen = true;
        assertEquals(0, paid(new RewardGrantTask(0, app)));
        assertEquals(false, AdManager.adOpen);
    }

    @Test
    public void interstitialsPayForTheirFirstFourShowsThenOnlyWithManyDismissals() {
        MyApp app = play();
        AdManager manager = app.adHelper;
        InterstitialContentCallback callback = new InterstitialContentCallback(
                new AdManager.InterstitialLoadCallback(manager, 0, app));
        for (int show = 1; show <= 4; show++) {
            assertPays(500, paid(callback::onAdShowedFullScreenContent));
            // Without a dismissal the next show is still flagged as showing and pays nothing.
            assertEquals(0, paid(callback::onAdShowedFullScreenContent));
            manager.showCount--;
            callback.onAdDismissedFullScreenContent();
        }
        // After four paid shows, 124 dismissals do not earn a payment, while a showCount of 5 with
        // 150 dismissals pays again.
        manager.dismissCount = 124;
        assertEquals(0, paid(callback::onAdShowedFullScreenContent));
        callback.onAdDismissedFullScreenContent();
        manager.showCount = 5;
        manager.dismissCount = 150;
        assertPays(500, paid(callback::onAdShowedFullScreenContent));
    }

    @Test
    public void aBannerAdViewInTheLayoutIsLoadedAndItsClosingIsHeard() {
        MyApp app = play();
        AdView banner = new AdView(app);
        banner.setId(View.generateViewId());
        app.addContentView(banner, new ViewGroup.LayoutParams(-1, 100));
        // Only the first entry of the id array is a real view. The frame lets the load run before
        // the click, which must clear adOpen.
        new AdManager(app, app.getResources(), 0, new int[]{banner.getId(), 0, 0, 0}, null);
        frames(1);
        AdManager.adOpen = true;
        banner.performClick();
        assertEquals(false, AdManager.adOpen);
    }
}
