/*
 * A single test that checks music follows the level and that the Info dialog toggles turn both
 * music and effects off.
 */
package brabelio.mazealley;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.ads2.AppUtils;
import emoji.EmojiData;

public class SoundTest extends Games {
    @Test
    public void effectsPlayWhileOnTracksFollowTheLevelAndTogglesStopThem() {
        // Stored before start() so the game opens on level 5; the track must then be one of the
        // first two soundIds.
        saved().putLong("PLAYER_STATE", 3).putInt("PLAYER_LEVEL", 5).commit();
        start();
        frames(2);
        assertTrue(AppUtils.music.isPlaying());
        int track = AppUtils.currentMusicId;
        assertTrue(track == EmojiData.soundIds[0] || track == EmojiData.soundIds[1]);
        MyApp.playEffect(4);
        assertFalse(MyApp.IsNotPlaying(4));
        press("Info");
        // Pressing each check once switches music and sound off; after Close the player stops and
        // currentMusicId is 0.
        press(app.getString(R.string.check_music));
        press(app.getString(R.string.check_sound));
        press(app.getString(R.string.button_close));
        assertFalse(AppUtils.music.isPlaying());
        assertEquals(0, AppUtils.currentMusicId);
        frames(10);
        MyApp.playEffect(6);
        // With sound off, effect 6 does not start.
        assertTrue(MyApp.IsNotPlaying(6));
    }
}
