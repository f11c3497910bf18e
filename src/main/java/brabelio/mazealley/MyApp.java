/*
 * Main game activity: it loads the native library, records launch statistics and app details at
 * creation, and picks a two-letter country code. It reads the audio output properties and starts
 * text-to-speech. After the first pre-draw of the maze image view, it builds the ad helper, loads
 * the emoji lists, sizes the shared drawing bitmap, restores saved settings, binds the talk
 * bubbles, starts native sound and posts the game loop. Arrow buttons forward moves to the native
 * maze unless GameState.talkOver is set. The talk bubbles run on per-slot timers that showTalk
 * starts and hideTalk counts down. State is shared through static fields of AppUtils, GameState,
 * CanvasHelper and EmojiData, so most of it is valid only after onCreate and the first pre-draw.
 */
package brabelio.mazealley;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import android.app.AlertDialog;

import emoji.EmojiData;
import maze.ui.events.ClickActionListener;
import maze.ui.events.CoinBonusTask;
import maze.ui.events.GameLoop;
import maze.ui.events.MazeTouchListener;
import maze.ui.events.OtherSettingToggleListener;
import maze.ui.events.QuitClickListener;
import maze.ui.events.SettingToggleListener;
import maze.ui.events.SizeChangeListener;
import maze.ui.events.StopsToggleListener;
import maze.ui.events.ViewHider;
import maze.ui.events.VoiceToggleListener;
import app.ads2.AdManager;
import app.ads2.AppUtils;
import app.ads2.CanvasHelper;
import app.ads2.DialogButtonListener;
import app.ads2.ExitClickListener;
import app.ads2.TtsInitListener;
import app.ads2.UpdateCheckListener;
import text.TextJoiner;

import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * The static initializer loads the native library when the class is first initialized, so the
 * native methods declared at the bottom are bound before any of them can be called.
 */
public class MyApp extends Activity {
    static { System.loadLibrary("brabelio"); }

    /**
     * One timer per talk bubble. A value above 0 means the bubble is still
     * showing.
     */
    public static int[] talkTimers = new int[5];
    /**
     * Indexed in parallel with talkTimers. The entries stay null until the first pre-draw fills
     * them, so showTalk and hideTalk must not run before that.
     */
    public final TextView[] talkRoles = new TextView[5];

    /**
     * Assigned only inside the first pre-draw callback, so it is null until the maze view has been
     * laid out.
     */
    public AdManager adHelper;
    /**
     * Also set in the pre-draw callback; onClickInfo declares a local of the same name, which
     * hides this field there.
     */
    public TextView infoText;

    /**
     * Plays with loop 0 only when sound is enabled and the native side reports that this effect is
     * not already playing, so repeated triggers do not stack copies of the same effect.
     */
    public static void playEffect(int effect) {
        if (AppUtils.soundEnabled && IsNotPlaying(effect)) PlaySound(effect, 0);
    }
    /**
     * Looks only at timers, not visibility: a bubble hidden early by hideTalk with an index still
     * counts as talking until its timer reaches 0.
     */
    public static boolean isTalking() {
        for (int talkTimer : talkTimers) if (talkTimer > 0) return true;
        return false;
    }

    @Override
    public void onBackPressed() {
        // Progress is saved before the dialog appears, so it is already stored whichever button is
        // pressed.
        playEffect(11);
        GameState.saveState();
        // Two string resources joined by a blank line form the dialog body.
        String message = AppUtils.resources.getString(R.string.like_this) + "\n\n"
                + AppUtils.resources.getString(R.string.want_exit);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        TypedValue value = new TypedValue();
        // Resolves the theme's alert icon attribute to a resource id, so the icon follows the
        // dialog's theme.
        builder.getContext().getTheme().resolveAttribute(android.R.attr.alertDialogIcon, value, true);
        builder.setIcon(value.resourceId);
        builder.setTitle(builder.getContext().getText(R.string.alert_dialog));
        builder.setMessage(message);
        // The neutral button dismisses through a shared cancel listener; the positive button
        // leaves through the shared exit listener.
        builder.setNeutralButton(R.string.button_nope, DialogButtonListener.CANCEL);
        builder.setPositiveButton(R.string.button_yes, ExitClickListener.instance);
        AlertDialog dialog = builder.create();
        dialog.show();

        // The buttons are styled after show(), once the dialog has built them.
        Button button = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);
        button.setBackgroundColor(Color.CYAN);
        button.setTextColor(Color.BLUE);
        button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        button.setBackgroundColor(Color.YELLOW);
        button.setTextColor(Color.BLUE);
    }
    /**
     * Moves the player one cell down (Y plus 1). Ignored while a talk is over-blocking input; the
     * boolean from the native move is not used.
     */
    public void onClickDown(View view) {
        if (!GameState.talkOver) AddMainY(1);
    }
    public void onClickInfo(View view) {
        // prefs is first set in onCreate, so no dialog is built before that.
        if (AppUtils.prefs == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.mySettingsDialog);
        // Inflated with no parent; the dialog becomes its container through setView.
        View content = this.getLayoutInflater().inflate(R.layout.page_star, null);
        builder.setView(content);
        builder.setNeutralButton(R.string.rate_this, new QuitClickListener(this));
        builder.setPositiveButton(R.string.button_close, DialogButtonListener.DISMISS);
        AlertDialog dialog = builder.create();
        dialog.show();

        // Each lookup throws NullPointerException if the layout lacks the view. Each box starts
        // from the current flag, and the integer passed to a shared listener class chooses which
        // setting that instance toggles.
        CheckBox box = Objects.requireNonNull(
                dialog.findViewById(R.id.check_sound));
        box.setChecked(AppUtils.soundEnabled);
        box.setOnClickListener(new SettingToggleListener(box, 0));

        box = Objects.requireNonNull(
                dialog.findViewById(R.id.check_music));
        box.setChecked(AppUtils.musicEnabled);
        box.setOnClickListener(new OtherSettingToggleListener(box, 0));

        box = Objects.requireNonNull(
                dialog.findViewById(R.id.check_voice));
        box.setChecked(AppUtils.speechEnabled);
        box.setOnClickListener(new VoiceToggleListener(box));

        box = Objects.requireNonNull(
                dialog.findViewById(R.id.check_marks));
        box.setChecked(GameState.marksEffect);
        box.setOnClickListener(new ClickActionListener(box, 1));

        box = Objects.requireNonNull(
                dialog.findViewById(R.id.check_stops));
        box.setChecked(GameState.stopsEffect);
        box.setOnClickListener(new StopsToggleListener(box));

        box = Objects.requireNonNull(
                dialog.findViewById(R.id.check_anime));
        box.setChecked(GameState.animeEffect);
        box.setOnClickListener(new SettingToggleListener(box, 1));

        box = Objects.requireNonNull(
                dialog.findViewById(R.id.check_flags));
        box.setChecked(GameState.flagsEffect);
        box.setOnClickListener(new OtherSettingToggleListener(box, 1));

        // The hard radio is checked when chaseEffect is true, otherwise easy; changes go to one
        // shared listener.
        RadioGroup group = Objects.requireNonNull(
                dialog.findViewById(R.id.group_size));
        group.check(GameState.chaseEffect ? R.id.radio_hard : R.id.radio_easy);
        group.setOnCheckedChangeListener(SizeChangeListener.instance);

        TextView textView = Objects.requireNonNull(
                dialog.findViewById(R.id.privacy_policy));
        // The same listener class as the marks box, but built with the activity and mode 0 instead
        // of a checkbox and mode 1.
        textView.setOnClickListener(new ClickActionListener(this, 0));

        // The text reads label, a space, the version, a line break, then the first-run label, ": "
        // and the formatted first launch time.
        String infoText = AppUtils.appLabel + " " + AppUtils.versionName;
        StringBuilder builder1 = TextJoiner.join(infoText, "\n");
        builder1.append(getString(R.string.first_run)).append(": ");
        builder1.append(AppUtils.dateTimeFormat.format(new Date(AppUtils.firstLaunch)));
        textView = Objects.requireNonNull(dialog.findViewById(R.id.date_info));
        textView.setText(builder1.toString());

        // The effect sounds after the dialog and all its controls are set up.
        playEffect(4);
    }
    public void onClickLeft(View view) {
        if (!GameState.talkOver) AddMainX(-1);
    }
    public void onClickRight(View view) {
        if (!GameState.talkOver) AddMainX(1);
    }
    public void onClickUp(View view) {
        if (!GameState.talkOver) AddMainY(-1);
    }
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // True when the activity is re-created with saved state; a launch is then not counted
        // again and the play times are read back from the bundle.
        boolean restored = savedInstanceState != null;

        // A private file named after the package plus "_preferences"; every setting below is read
        // from and written to it.
        AppUtils.prefs = getSharedPreferences(
                getPackageName() + "_preferences", Context.MODE_PRIVATE);
        AppUtils.resources = getResources();
        AppUtils.assets = getAssets();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // A stored first launch of 0 means none was ever saved, so the current time becomes the
        // first launch and is written at once.
        AppUtils.firstLaunch = AppUtils.prefs.getLong("FIRST_LAUNCH", 0L);
        AppUtils.launchCount = AppUtils.prefs.getLong("LAUNCH_COUNT", 0L);
        if (AppUtils.firstLaunch == 0) {
            AppUtils.firstLaunch = System.currentTimeMillis();
            AppUtils.saveLaunchStats();
        }
        // The count grows only on a fresh start, not when the activity is re-created from saved
        // state, such as after a rotation.
        if (!restored) {
            AppUtils.launchCount++;
            AppUtils.saveLaunchStats();
        }
        AppUtils.packageName = getPackageName();

        // A labelRes of 0 means the label is a literal string, so nonLocalizedLabel is used
        // instead of a resource lookup.
        int resId = getApplicationInfo().labelRes;
        AppUtils.appLabel = resId == 0 ? getApplicationInfo().nonLocalizedLabel.toString() :
                AppUtils.resources.getString(resId);

        // If the package cannot be found, the version name becomes empty, so the info dialog shows
        // only the label and a space.
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(
                    AppUtils.packageName, 0);
            AppUtils.versionName = packageInfo.versionName;
        }
        catch (PackageManager.NameNotFoundException exception) {
            exception.printStackTrace();
            AppUtils.versionName = "";
        }

        // The country code is taken from the SIM, then the network, then the first configured
        // locale, falling back to "US". Only a code of exactly two characters is accepted at each
        // step.
        TelephonyManager manager = (TelephonyManager)getSystemService(
                Context.TELEPHONY_SERVICE);

        String countryCode;
        if (manager != null) {
            String code = manager.getSimCountryIso();
            // A two-letter code such as "fr" is uppercased to "FR".
            if (code != null && code.length() == 2) {
                countryCode = code.toUpperCase();
            }
            else {
                code = manager.getNetworkCountryIso();
                if (code != null && code.length() == 2) {
                    countryCode = code.toUpperCase();
                }
                else {
                    Locale locale;
                    // From API 24 the first entry of the locale list is used; older releases use
                    // the single deprecated locale field.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        locale = AppUtils.resources.getConfiguration().getLocales().get(0);
                    }
                    else {
                        //noinspection deprecation
                        locale = AppUtils.resources.getConfiguration().locale;
                    }
                    countryCode = locale.getCountry();
                    // A locale without a two-letter country, such as one with an empty country,
                    // falls back to "US".
                    if (countryCode.length() != 2) {
                        countryCode = "US";
                    }
                    else countryCode = countryCode.toUpperCase();
                }
            }
        }
        else {
            // With no telephony service, the same locale chain and "US" fallback are used
            // directly.
            Locale locale;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locale = AppUtils.resources.getConfiguration().getLocales().get(0);
            }
            else {
                //noinspection deprecation
                locale = AppUtils.resources.getConfiguration().locale;
            }
            countryCode = locale.getCountry();
            if (countryCode.length() != 2) {
                countryCode = "US";
            }
            else countryCode = countryCode.toUpperCase();
        }
        // Regional indicator symbols that form the country flag emoji
        int firstIndex = 0x1F1E6 + Character.codePointAt(countryCode, 0) - 'A';
        int secondIndex = 0x1F1E6 + Character.codePointAt(countryCode, 1) - 'A';

        new String(Character.toChars(firstIndex));
        new String(Character.toChars(secondIndex));
        AppUtils.languageStringId = R.string.app_settings;

        AudioManager audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            String inProperty = AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE;
            AppUtils.sampleRate = Integer.parseInt(audioManager.getProperty(inProperty));
            inProperty = AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER;
            AppUtils.bufferSize = Integer.parseInt(audioManager.getProperty(inProperty));
            AudioRecord.getMinBufferSize(
                    AppUtils.sampleRate,
                    AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);
            // A buffer size of 0 or less is replaced by 512 frames before it is passed to
            // InitSound.
            if (AppUtils.bufferSize <= 0) AppUtils.bufferSize = 512;
        }
        // Text-to-speech starts asynchronously and reports to its listener. The play clock starts
        // at elapsedRealtime, which counts from boot and is not moved by wall-clock changes.
        AppUtils.tts = new TextToSpeech(this, new TtsInitListener(this));
        AppUtils.lastPlayTime = SystemClock.elapsedRealtime();

        // Any exception from this check is printed and swallowed, so the rest of setup continues.
        try {
            o4.i_2 information = g4.q0_2.d(this).a();
            UpdateCheckListener listener = new UpdateCheckListener(this);
            information.a(o4.a_2.a, listener);
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }

        setContentView(R.layout.activity_main);
        ImageView imageView = findViewById(R.id.image_view);
        // Touches on the maze image go to one shared listener instance.
        imageView.setOnTouchListener(MazeTouchListener.instance);
        // The rest of the setup needs the laid-out size of the maze view
        imageView.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // If the observer is no longer alive, the listener cannot be removed from it;
                // returning true lets the frame draw without running setup.
                if (!imageView.getViewTreeObserver().isAlive()) return true;
                // Removing the listener first means the setup below runs once, on the first
                // pre-draw after layout.
                imageView.getViewTreeObserver().removeOnPreDrawListener(this);
                adHelper = new AdManager(MyApp.this, AppUtils.resources, 0,
                        new int[]{R.id.ad_layout, 1, 0, 1},
                        CoinBonusTask.instance);

                int[] rolesList = new int[]{
                        R.array.array_princess,
                        R.array.array_myself,
                        R.array.array_costume,
                        R.array.array_monkey,
                        R.array.array_faces0,
                        R.array.array_faces1,
                        R.array.array_faces2,
                        R.array.array_faces3,
                        R.array.array_faces4,
                };

                // Set up the bundled emoji font once
                t0.a_2.c_2 config = new s0.a_2(MyApp.this);
                config.b = true;
                // The field is tested again under the lock, so two threads racing here cannot both
                // store a new instance.
                if (t0.a_2.j == null) {
                    synchronized (t0.a_2.i) {
                        if (t0.a_2.j == null) {
                            t0.a_2.j = new t0.a_2(config);
                        }
                    }
                }

                // showTalk checks this typeface for null before it adds the enlarged role line.
                EmojiData.typeface = Typeface.createFromAsset(MyApp.this.getAssets(),
                        "NotoColorEmojiCompat.ttf");
                // Indexes 0 to 24 are filled with fixed lists below, and the loop then appends the
                // 9 role arrays at 25 to 33. That gives 25 + 9 = 34, which is exactly the array
                // size.
                EmojiData.listCount = 25;
                EmojiData.lists = new String[34][];
                Resources resources = MyApp.this.getResources();
                EmojiData.people = resources.getStringArray(R.array.array_people);
                EmojiData.lists[0] = resources.getStringArray(R.array.array_animal0);
                EmojiData.lists[1] = resources.getStringArray(R.array.array_animal1);
                EmojiData.lists[2] = resources.getStringArray(R.array.array_animal2);
                EmojiData.lists[3] = resources.getStringArray(R.array.array_animal3);
                EmojiData.lists[4] = resources.getStringArray(R.array.array_animal4);
                EmojiData.lists[5] = resources.getStringArray(R.array.array_animal5);
                EmojiData.lists[6] = resources.getStringArray(R.array.array_plant0);
                EmojiData.lists[7] = resources.getStringArray(R.array.array_plant1);
                EmojiData.lists[8] = resources.getStringArray(R.array.array_fruit);
                EmojiData.lists[9] = resources.getStringArray(R.array.array_food0);
                EmojiData.lists[10] = resources.getStringArray(R.array.array_food1);
                EmojiData.lists[11] = resources.getStringArray(R.array.array_drink);
                EmojiData.lists[12] = resources.getStringArray(R.array.array_place0);
                EmojiData.lists[13] = resources.getStringArray(R.array.array_place1);
                EmojiData.lists[14] = resources.getStringArray(R.array.array_place2);
                EmojiData.lists[15] = resources.getStringArray(R.array.array_transport0);
                EmojiData.lists[16] = resources.getStringArray(R.array.array_transport1);
                EmojiData.lists[17] = resources.getStringArray(R.array.array_transport2);
                EmojiData.lists[18] = resources.getStringArray(R.array.array_transport3);
                EmojiData.lists[19] = resources.getStringArray(R.array.array_event);
                EmojiData.lists[20] = resources.getStringArray(R.array.array_clothing0);
                EmojiData.lists[21] = resources.getStringArray(R.array.array_clothing1);
                EmojiData.lists[22] = resources.getStringArray(R.array.array_music);
                EmojiData.lists[23] = resources.getStringArray(R.array.array_money);
                EmojiData.lists[24] = resources.getStringArray(R.array.array_zodiac);
                // Each pass stores at the current count and then increments it, so the roles keep
                // the order of rolesList.
                for (int role = 0; role < rolesList.length; role++) {
                    EmojiData.lists[EmojiData.listCount++] =
                            resources.getStringArray(rolesList[role]);
                }

                // On re-creation, the times saved by onSaveInstanceState replace the fresh
                // elapsedRealtime set in onCreate.
                if (restored) {
                    AppUtils.lastPlayTime = savedInstanceState.getLong("START_TIME");
                    AppUtils.totalPlayTime = savedInstanceState.getLong("TOTAL_TIME");
                }
                WindowManager manager = (WindowManager)MyApp.this.
                        getSystemService(WINDOW_SERVICE);
                // Throws NullPointerException if the window service is missing; otherwise the
                // display size is written into the shared point.
                Objects.requireNonNull(manager).getDefaultDisplay().
                        getSize(CanvasHelper.displaySize);
                int spec = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                imageView.measure(spec, spec);
                CanvasHelper.viewSize.x = imageView.getWidth();
                CanvasHelper.viewSize.y = imageView.getHeight();
                if (CanvasHelper.viewSize.x <= 0 || CanvasHelper.viewSize.y <= 0) {
                    // Falls back to the full display size when the view has no size yet. After
                    // this, viewSize and displaySize are the same Point object, so writing to one
                    // changes the other.
                    CanvasHelper.viewSize = CanvasHelper.displaySize;
                }
                // Integer halves; for example, a 1080 by 1920 view gives a center of 540, 960.
                CanvasHelper.viewCenter.x = CanvasHelper.viewSize.x / 2;
                CanvasHelper.viewCenter.y = CanvasHelper.viewSize.y / 2;
                // One ARGB_8888 bitmap uses 4 bytes per pixel; at 1080 by 1920 that is 8,294,400
                // bytes, shared through CanvasHelper for all drawing.
                CanvasHelper.bitmap = Bitmap.createBitmap(CanvasHelper.viewSize.x,
                        CanvasHelper.viewSize.y, Bitmap.Config.ARGB_8888);
                CanvasHelper.canvas = new Canvas(CanvasHelper.bitmap);
                CanvasHelper.paint.setColor(CanvasHelper.activeColor);
                CanvasHelper.paint.setFilterBitmap(true);
                CanvasHelper.paint.setAntiAlias(true);
                CanvasHelper.paint.setDither(true);
                CanvasHelper.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
                Typeface.create("sans-serif-condensed", Typeface.BOLD);
                // Density divided by 1.5, so a density of 1.5 gives 1.0 and a density of 3.0 gives
                // 2.0.
                CanvasHelper.scaleX = AppUtils.resources.getDisplayMetrics().density / 1.5F;
                // The scale is relative to an 800x480 layout, taking the smaller ratio so the
                // drawing fits both ways. A 1080x1920 view gives min(1.35, 4.0) = 1.35, and
                // bevelWidth = round(1.6875) = 2, never below 1.
                CanvasHelper.scaleY = Math.min(CanvasHelper.viewSize.x / 800f,
                        CanvasHelper.viewSize.y / 480f);
                CanvasHelper.bevelWidth = Math.max(1,
                        Math.round(1.25F * CanvasHelper.scaleY));
                // Dashes are 2 units on and 4 off, scaled by scaleX; a scaleX of 2 gives 4 on and
                // 8 off. The effect is stored here while the paint itself starts with no path
                // effect.
                CanvasHelper.dashEffect = new DashPathEffect(new float[]{
                        CanvasHelper.scaleX * 2F, CanvasHelper.scaleX * 4F}, 0.0F);
                CanvasHelper.paint.setStrokeCap(Paint.Cap.ROUND);
                CanvasHelper.paint.setStrokeJoin(Paint.Join.ROUND);
                CanvasHelper.paint.setPathEffect(null);
                // The bitmap starts as solid black before the first frame is drawn onto it.
                CanvasHelper.bitmap.eraseColor(Color.BLACK);

                // Each read uses the current value as its default, so a missing key keeps the
                // built-in value.
                SharedPreferences prefs = AppUtils.prefs;
                if (prefs != null) {
                    GameState.playerState = prefs.getLong("PLAYER_STATE", GameState.playerState);
                    GameState.playerLevel = prefs.getInt("PLAYER_LEVEL", GameState.playerLevel);
                    GameState.dialogLimit = prefs.getInt("DIALOG_LIMIT", GameState.dialogLimit);
                    AppUtils.soundEnabled = prefs.getBoolean("SOUND_EFFECT", AppUtils.soundEnabled);
                    AppUtils.musicEnabled = prefs.getBoolean("MUSIC_EFFECT", AppUtils.musicEnabled);
                    AppUtils.speechEnabled = prefs.getBoolean("VOICE_EFFECT", AppUtils.speechEnabled);
                    GameState.marksEffect = prefs.getBoolean("MARKS_EFFECT", GameState.marksEffect);
                    GameState.stopsEffect = prefs.getBoolean("STOPS_EFFECT", GameState.stopsEffect);
                    GameState.animeEffect = prefs.getBoolean("ANIME_EFFECT", GameState.animeEffect);
                    GameState.flagsEffect = prefs.getBoolean("FLAGS_EFFECT", GameState.flagsEffect);
                    GameState.chaseEffect = prefs.getBoolean("CHASE_EFFECT", GameState.chaseEffect);
                    // Each shop item's price is stored under its emoji string as the key.
                    for (GameState.ItemType record : GameState.shopItems) {
                        record.price = prefs.getLong(record.emoji, record.price);
                    }
                    // Records the loaded player state as the saved baseline.
                    GameState.savedState = GameState.playerState;
                }

                infoText = findViewById(R.id.text_info);
                talkRoles[0] = findViewById(R.id.talk_role0);
                talkRoles[1] = findViewById(R.id.talk_role1);
                talkRoles[2] = findViewById(R.id.talk_role2);
                talkRoles[3] = findViewById(R.id.talk_role3);
                talkRoles[4] = findViewById(R.id.talk_role4);
                // Only bubbles 3 and 4 are capped at 90 percent of the view width; a 1080-pixel
                // view gives 972.
                int maxWidth = CanvasHelper.viewSize.x * 9 / 10;
                talkRoles[3].setMaxWidth(maxWidth);
                talkRoles[4].setMaxWidth(maxWidth);
                // Native sound starts with the sample rate and buffer size read in onCreate, and
                // then the effects are loaded from the assets.
                InitSound(AppUtils.sampleRate, AppUtils.bufferSize);
                LoadSounds(AppUtils.assets);
                // Posted last with no delay, so the game loop starts only after the canvas, emoji
                // lists, settings and bubbles are all in place.
                AppUtils.mainHandler.postDelayed(new GameLoop(MyApp.this, imageView), 0L);
                // Returning true lets this first frame draw.
                return true;
            }
        });
    }
    @Override
    public void onDestroy() {
        // Audio is shut down before the activity is torn down.
        AppUtils.shutdownAudio();
        super.onDestroy();
    }
    @Override
    public void onPause() {
        // Every pause saves game state, which covers leaving the app without going through the
        // exit dialog.
        GameState.saveState();
        super.onPause();
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The keys match those read back in the pre-draw callback when the activity is re-created.
        outState.putLong("START_TIME", AppUtils.lastPlayTime);
        outState.putLong("TOTAL_TIME", AppUtils.totalPlayTime);
        super.onSaveInstanceState(outState);
    }

    /**
     * A slot whose timer is still running ignores the new message; it is not queued. The bubble
     * must be 0 to 4. The duration is counted in calls to hideTalk with a negative bubble. The role
     * is shown enlarged above the text only when the emoji typeface is loaded. Only the text is
     * spoken.
     */
    public void showTalk(int bubble, int duration, String role, String
            text, boolean voice) {
        if (talkTimers[bubble] > 0) return;
        talkTimers[bubble] = duration;
        // The role is wrapped in four nested big tags and a line break; for example, role "R" and
        // text "Hi" become four bigs around "R", then "<br>Hi".
        if (EmojiData.typeface != null && role != null) {
            String template = "<big><big><big><big>" + role +
                    "</big></big></big></big><br>" + text;
            talkRoles[bubble].setText(t0.a_2.a().f(Html.fromHtml(template)));
        }
        else talkRoles[bubble].setText(text);
        talkRoles[bubble].setVisibility(View.VISIBLE);
        if (voice) AppUtils.speak(text, 0);
    }
    /**
     * A bubble of 0 or more only hides that bubble and leaves its timer running. showTalk keeps
     * refusing that slot until later ticks bring the timer back to 0. A negative bubble is one
     * tick: every running timer drops by 1, and each slot at 0 is hidden.
     */
    public void hideTalk(int bubble) {
        if (bubble >= 0) {
            hideTextView(talkRoles[bubble]);
            return;
        }
        // Example tick: timers {2,0,1,0,0} become {1,0,0,0,0}, so slot 0 stays shown and slots 1
        // to 4 are hidden.
        for (int slot = 0; slot < talkTimers.length; slot++) {
            if (talkTimers[slot] > 0) talkTimers[slot]--;
            if (talkTimers[slot] < 1) hideTextView(talkRoles[slot]);
        }
    }
    public void hideTextView(View view) {
        // runOnUiThread runs the hider at once when already on the UI thread, and otherwise queues
        // it there.
        runOnUiThread(new ViewHider(view));
    }

    /**
     * Implemented in the loaded native library. The maze, path, item and sound state behind these
     * calls lives on the native side; only their arguments and results pass through Java.
     */
    public static native void AutoWalk(int arrayPos);
    public static native void InitializeGame(int random, int itemCount, int previous,
            int current);
    public static native void PlaySound(int type, int loop);
    public static native void SetMazeMark(int character, int stopSize);
    public static native void StopWalk(int stopSize);
    public static native boolean AddMainX(int direction);
    public static native boolean AddMainY(int direction);
    public static native boolean HasEmoji(int faceX, int faceY);
    public static native boolean HasItem(int entryX, int entryY);
    public static native boolean HasPathNext(int size);
    public static native boolean IsAutoPath(int faceX, int faceY);
    public static native boolean IsMarkPath(int faceX, int faceY);
    public static native boolean IsMazeExit(int entryX, int entryY);
    public static native boolean IsMazePath(int faceX, int faceY);
    public static native boolean IsNotPlaying(int type);
    public static native boolean IsQuadSize(int entryX, int entryY);
    public static native boolean SetAutoPath(int faceX, int faceY, int stopSize, boolean steps);
    public static native int GetAutoSteps(int entryX);
    public static native int GetCenterX();
    public static native int GetCenterY();
    public static native int GetEmojiIndex(int faceX, int faceY);
    public static native int GetEmojiType(int faceX, int faceY);
    public static native int GetMazeLevel();
    public static native int GetMazeMaximum();
    public static native int GetMazeX(int size);
    public static native int GetMazeY(int size);
    public static native int GetNextX(int size);
    public static native int GetNextY(int size);
    public static native int GetRandomSize(int minSize, int maxSize);
    public static native void AddPickItem(int faceX, int faceY);
    public static native void CleanMazePath();
    public static native void InitializeMaze(int random, int itemCount, int emojiCount);
    public static native void InitSound(int rate, int length);
    public static native void LoadSounds(AssetManager assets);
    public static native void RemovePickItem(int faceX, int faceY);
    public static native void SetRandMaximum(int lower, int upper);
    public static native void SetRandomPath(int faceX, int faceY);
}
