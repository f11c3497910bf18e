/*
 * Static application state and helpers shared across the app, covering speech, toasts, background
 * music, launch statistics and opening the store page. prefs, resources and packageName must be
 * assigned before the methods that read them are called. Music uses one MediaPlayer at a time,
 * tracked by currentMusicId. shutdownAudio releases the speech engine and the player and clears
 * pending main-thread posts.
 */
package app.ads2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.widget.Toast;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

public class AppUtils {
    public static TextToSpeech tts;
    public static SharedPreferences prefs;
    public static Resources resources;
    public static AssetManager assets;
    public static int touchX;
    public static int touchY;
    public static String packageName;
    public static int languageStringId;
    public static final Locale defaultLocale = Locale.US;
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", defaultLocale);
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", defaultLocale);
    public static Handler mainHandler = new Handler();
    public static final Random random = new Random();
    public static String appLabel;
    public static String versionName;
    public static MediaPlayer music;
    public static int sampleRate = 44100, bufferSize = 1024;
    public static long lastPlayTime = -1, totalPlayTime = 0;
    public static boolean touchPending = false;
    public static long firstLaunch = 0, launchCount = 0;
    public static boolean soundEnabled = true, musicEnabled = true, speechEnabled = true, toastEnabled = true;
    public static int currentMusicId = 0;


    public static void showToast(final Activity activity, final CharSequence msg, final int duration)
    {
        if(toastEnabled) {
            // The message is also queued for speech, which speak still gates on speechEnabled.
            speak(msg, TextToSpeech.QUEUE_ADD);

            final SpannableStringBuilder text = new SpannableStringBuilder(msg);
            final Toast toast;

            // Enlarges the whole message by 15 percent; an empty message gives an empty span.
            text.setSpan(new RelativeSizeSpan(1.15F), 0, msg.length(), 0);

            toast = Toast.makeText(activity, text, duration);
            toast.getView();
            toast.show();
        }
    }


    public static void playMusic(final Activity activity, final int id, boolean resetFlag) {
        if(musicEnabled) {
            // With resetFlag, asking for a different track stops the current one so the check
            // below replaces it; without it, a playing track keeps playing whatever id is passed.
            if(resetFlag && id != currentMusicId) stopMusic();

            if(!(music != null && music.isPlaying())) {
                // A stopped MediaPlayer cannot start again without being prepared, so the old
                // player is released and a new one is created.
                if(music != null) {
                    stopMusic();
                    music.release();
                    music = null;
                }

                // create returns null on failure, in which case nothing plays and music stays
                // null.
                if((music = MediaPlayer.create(activity, id)) != null) {
                    currentMusicId = id;
                    music.start();
                }
            }
        }
        else stopMusic();
    }


    public static void shutdownAudio()
    {
        if(tts != null) {
            if(tts.isSpeaking()) tts.stop();
            tts.shutdown();
        }

        if(music != null) {
            stopMusic();
            music.release();
            music = null;
        }

        // Passing null removes every pending callback and message on the main handler.
        if(mainHandler != null) mainHandler.removeCallbacksAndMessages(null);

        appLabel = null;
    }


    public static void stopMusic()
    {
        if(music != null && music.isPlaying()) {
            music.stop();
        }

        currentMusicId = 0;
    }


    public static String formatNumber(long number)
    {
        // Groups digits by the default locale; e.g. 12345 becomes "12,345" under a US locale.
        return NumberFormat.getNumberInstance().format(number);
    }


    public static void saveLaunchStats()
    {
        final SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("FIRST_LAUNCH", firstLaunch);
        editor.putLong("LAUNCH_COUNT", launchCount);
        editor.apply();
    }



    public static void openStorePage(final Activity activity)
    {
        try {
            stopMusic();
            Uri uri = Uri.parse("market://details?id=" + packageName);
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
        catch(ActivityNotFoundException anfe) {
            Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + packageName);
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }


    public static void speak(final CharSequence message, final int queueMode)
    {
        if(speechEnabled) {
            // Both the flag and an initialized engine are required; the null utterance id means no
            // progress tracking for this utterance.
            if(tts != null) tts.speak(message, queueMode, null, null);
        }
    }
}
