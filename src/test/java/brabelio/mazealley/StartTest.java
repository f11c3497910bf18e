/*
 * Checks what happens on launch. This covers the launch count and version info, the timing of the
 * sign talk and the intro track, per-frame drawing, the info line that alternates between level
 * and version, the update toast, text-to-speech, and the offline warning.
 */
package brabelio.mazealley;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import app.ads2.AppUtils;
import app.ads2.CanvasHelper;
import emoji.EmojiData;

public class StartTest extends Games {
    @Test
    public void firstStartShowsTheSignBoardThenTheSignTalkAndPlaysTheIntroTrack() {
        start();
        // The first start records a launch count of 1.
        assertEquals(1L, AppUtils.prefs.getLong("LAUNCH_COUNT", 0));
        assertEquals(app.getString(R.string.app_name), AppUtils.appLabel);
        assertEquals("1.0", AppUtils.versionName);
        frames(25);
        // At 25 frames bubble 3 is still empty; the sign talk only shows after a further 30
        // frames.
        assertEquals("", talk(3));
        assertEquals(R.raw.liang_zhi_lao_hu, AppUtils.currentMusicId);
        assertTrue(AppUtils.music.isPlaying());
        frames(30);
        assertTrue(talk(3).contains(app.getString(R.string.game_sign0)));
        assertTrue(talk(3).contains(app.getString(R.string.game_sign2)));
    }

    @Test
    public void aLevelIsDrawnEachFrameAndTheInfoAlternatesLevelAndVersion() {
        play();
        assertTrue(MyApp.IsMazePath(MyApp.GetCenterX(), MyApp.GetCenterY()));
        ImageView board = app.findViewById(R.id.image_view);
        // The board view shows CanvasHelper's bitmap.
        assertEquals(CanvasHelper.bitmap, ((BitmapDrawable) board.getDrawable()).getBitmap());
        Set<String> infos = new HashSet<>();
        // Gathers every info text shown over 60 frames; both the level form and the version form
        // must appear in that window.
        for (int i = 0; i < 60; i++) {
            frames(1);
            infos.add(app.infoText.getText().toString());
        }
        assertTrue(infos.contains(app.getString(R.string.game_level) + "\n1"));
        assertTrue(infos.contains("1.0"));
    }

    @Test
    public void theStoreReportingANewerVersionShowsTheUpdateToast() {
        // Version code 99 is set as a system property for the store check; the finally block
        // clears it so later tests do not see it.
        System.setProperty("store.versionCode", "99");
        try {
            start();
            frames(1);
            assertTrue(ShadowToast.showedToast(app.getString(R.string.new_version)));
        } finally {
            System.clearProperty("store.versionCode");
        }
    }

    @Test
    public void speechChoosesALanguageAndSpeaksVoicedTalksOnlyWithVoiceOn() {
        play();
        assertNotNull(shadowOf(AppUtils.tts).getCurrentLanguage());
        // The last argument marks the talk as voiced, so it is spoken while speech is enabled.
        app.showTalk(2, 5, null, "Hello there", true);
        assertEquals("Hello there", shadowOf(AppUtils.tts).getLastSpokenText());
        frames(10);
        AppUtils.speechEnabled = false;
        app.showTalk(2, 5, null, "Not spoken", true);
        // With speech off the text still goes to bubble 2, but the last spoken text is unchanged.
        assertEquals("Hello there", shadowOf(AppUtils.tts).getLastSpokenText());
        assertEquals("Not spoken", talk(2));
    }

    @Test
    public void withoutANetworkTheOfflineTalkShows() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the game start offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        play();
        frames(60);
        assertTrue(talk(3).contains(app.getString(R.string.no_internet)));
        assertTrue(talk(3).contains(EmojiData.warnings[0]));
    }
}
