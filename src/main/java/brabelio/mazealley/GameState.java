package brabelio.mazealley;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import app.ads2.AppUtils;
import app.ads2.CanvasHelper;
import emoji.EmojiData;

/**
 * State lives in statics. The task itself only runs SetRandomPath on the background thread.
 */
public class GameState extends AsyncTask<Integer,Integer,MyApp> {
    public static String[] messages;       // Talk texts picked at random when a level starts
    public static String[] gotchaLines;
    public static String[] centerMarks;    // Markers shown at maze center
    
    // Item management arrays
    public static final int itemTypes[] = {25, 26, 27, 28, 29, 30, 31, 32, 33}; // Emoji types of the items
    /**
     * These arrays are parallel to itemTypes and indexed by item number 0 to 8.
     */
    public static boolean arrived[] = new boolean[itemTypes.length];
    public static int itemX[] = new int[itemTypes.length];
    public static int itemVariants[] = new int[itemTypes.length]; // Emoji variant of each item type
    public static int itemY[] = new int[itemTypes.length];
    public static int nextX[] = new int[itemTypes.length];
    public static int nextY[] = new int[itemTypes.length];
    public static int stepTimers[] = new int[itemTypes.length];
    public static int firstIndex = 0; // Index of first item to show
    public static int lastIndex = itemTypes.length-1; // Index of last item to show
    public static int talkPhase = -1;
    
    // Dialog/Talk system
    public static String princessLines[][] = new String[6][];
    public static String myselfLines[][] = new String[6][];
    /**
     * Parallel to princessLines and myselfLines, with one slot for each of six talks.
     */
    public static boolean talkDone[] = new boolean[6];
    public static int myselfIdx = 0;
    public static int princessIdx = 0;
    
    /**
     * Its length decides which emoji types animate (0 to 6) and the variant range the renderer
     * picks from.
     */
    public static int[] seeds = new int[7]; // Offsets for animated emoji variants
    public static boolean talkBlocked = false;
    public static boolean talkPending = false;

    public static boolean talkOver = false;
    public static boolean levelReset = false;

    
    /**
     * ItemType - Represents items with emoji, label and price
     */
    public static class ItemType {
        public final String emoji;
        public final String label;
        /**
         * Mutable, and saved under the item's emoji.
         */
        public long price;
        
        public ItemType(String e, String l, long p) {
            emoji = e;
            label = l;
            price = p;
        }
    }
    
    // Items with prices (Dollar, Euro, Pound, Yen, Herb, Sunflower, Key, Hammer, Knife, Pistol, Bomb)
    public static ItemType[] shopItems = {
        new ItemType("\uD83D\uDCB5", "Dollar", 500L),   // 0
        new ItemType("\uD83D\uDCB6", "Euro", 400L),  // 1
        new ItemType("\uD83D\uDCB7", "Pound", 300L),   // 2
        new ItemType("\uD83D\uDCB4", "Yen", 200L), // 3
        new ItemType("\uD83C\uDF3F", "Herb", 0L),// 4
        new ItemType("\uD83C\uDF3B", "Sunflower", 0L),   // 5
        new ItemType("\uD83D\uDD11", "Key", 0L),     // 6
        new ItemType("\uD83D\uDD28", "Hammer", 0L),        // 7
        new ItemType("\uD83D\uDD2A", "Knife", 0L),       // 8
        new ItemType("\uD83D\uDD2B", "Pistol", 0L),     // 9
        new ItemType("\uD83D\uDCA3", "Bomb", 0L),       // 10
    };

    public static int playerLevel = 1;
    public static int dialogLimit = 0;


    // Game configuration flags
    public static long liveFlags = 1L; // Current active flags
    public static long playerState = 1L; // Player state flags
    public static long savedState = 1L; // Player state flags as loaded from the saved game
    // Configuration values for each key:
    public static boolean marksEffect = true;   // Path markers display
    public static boolean stopsEffect = true;
    public static boolean animeEffect = true;   // Animated emoji variants
    public static boolean flagsEffect = true;   // Center markers display
    public static boolean chaseEffect = false;
    
    public static void saveState() {
        if (AppUtils.prefs == null) return;
        SharedPreferences.Editor edit = AppUtils.prefs.edit();
        edit.putLong("PLAYER_STATE", playerState);
        edit.putInt("PLAYER_LEVEL", playerLevel);
        // A talk still pending at save time counts as used. The stored limit is then one less,
        // unless the talk is blocked or the limit is already 0.
        int limit = dialogLimit; if((talkPending&&(limit>0)&&!talkBlocked)) limit--;
        edit.putInt("DIALOG_LIMIT", limit);
        edit.putBoolean("SOUND_EFFECT", AppUtils.soundEnabled);
        edit.putBoolean("MUSIC_EFFECT", AppUtils.musicEnabled);
        edit.putBoolean("VOICE_EFFECT", AppUtils.speechEnabled);
        
        edit.putBoolean("MARKS_EFFECT", marksEffect);
        edit.putBoolean("STOPS_EFFECT", stopsEffect);
        edit.putBoolean("ANIME_EFFECT", animeEffect);
        edit.putBoolean("FLAGS_EFFECT", flagsEffect);
        edit.putBoolean("CHASE_EFFECT", chaseEffect);
        for(ItemType itm : shopItems) {
            // Prices are keyed by the emoji string, so changing an emoji loses its saved price.
            edit.putLong(itm.emoji, itm.price);
        }
        // apply() writes in the background and returns at once.
        edit.apply();
    }

    @Override
    public MyApp doInBackground(final Integer... params) {
        // Expects at least two parameters and always returns null.
        MyApp.SetRandomPath(params[0], params[1]);
        return null;
    }


    public static boolean hasFlag(final long flag) {
        return ((playerState & flag)!=0);
    }


    /**
     * Starts a new level or continues current level
     * 
     * This method initializes the maze for a new level, resets game state,
     * handles special game states (level reset, continuing), and manages
     * level transitions and talk system initialization.
     * 
     * @param app The app that shows the talk
     * @param level The level, passed on to the maze initialization
     * @param isContinued Sets or clears the first flag
     */
    public static void startLevel(MyApp app, int level, boolean isContinued) {
        // This copies liveFlags into playerState, so playerState loses any bit not in liveFlags.
        // It must come before the hasFlag checks below.
        updateFlags(1L,isContinued,true);
        firstIndex = isContinued ? 0 : 1;
        
        // A new level with lastIndex 1 also has firstIndex 1, and the renderer skips index 1, so
        // no items appear.
        lastIndex = (level<=3||!GameState.hasFlag(2L)||dialogLimit<3) ? 1
                     : !GameState.hasFlag(4L) ? 2 : itemTypes.length-1;

        MyApp.InitializeMaze(level, 1, GameState.playerLevel);
        
        talkDone[0] = false;
        if(levelReset) {
            int talkPosition;
            String talkSubject;
            String talkText;
            boolean full;
            // Reads drawn before it is reset at the end of this method.
            if(CanvasHelper.drawn) {
                MyApp.playEffect(2);
                talkPosition = 2;
                talkSubject = EmojiData.lists[itemTypes[1]][1];
                talkText = app.getString(R.string.wake_up);
                full = false;
            } else {
                MyApp.playEffect(5);
                talkPosition = 3;
                talkSubject = EmojiData.lists[itemTypes[2]][6];
                talkText = app.getString(R.string.level_reset);
                full = true;
            }
            app.showTalk(talkPosition, 50, talkSubject,talkText, full);
            
        } else if(!isContinued && GameState.hasFlag(2L)) {
            MyApp.playEffect(4);
            String talkSubject = EmojiData.lists[itemTypes[1]][1];
            // messages must not be empty here, or nextInt throws.
            String talkText = messages[AppUtils.random.nextInt(messages.length)];
            app.showTalk(3, 50, talkSubject, talkText, false);
        } else if((level<=3) && isContinued && GameState.hasFlag(2L)) {
            MyApp.playEffect(0);
            String talkText = app.getString(R.string.time_passed);
            app.showTalk(2, 50, null, talkText, false);
        }

        // Clearing talkOver re-enables the end-of-level step in the renderer.
        talkBlocked = false; talkPending = false; talkOver = false; levelReset = false;
        CanvasHelper.levelStartTime = AppUtils.totalPlayTime;
        CanvasHelper.drawn = (GameState.playerLevel==1);
    }
    
    /**
     * Updates game flags by setting or clearing specific flag bits
     * 
     * This method modifies the liveFlags bit field by either setting or clearing
     * the specified flag. It can optionally update the PlayerState flags simultaneously.
     * 
     * @param flag The flag constant to set or clear
     * @param set false to clear the flag, true to set it
     * @param updatePlayerFlags If true, also update PlayerState flags
     * 
     * @see #hasFlag(long) To check if a flag is set
     */
    public static void updateFlags(final long flag, final boolean set, final boolean updatePlayerFlags) {
        // flag may hold several bits; all of them are set or cleared together.
        liveFlags = ((set) ? liveFlags| flag : liveFlags& ~flag);
        if(updatePlayerFlags) playerState = liveFlags;
    }
}
