/*
 * Runs the game one frame at a time: each run reposts itself on AppUtils.mainHandler 40 ms later
 * until AppUtils.appLabel becomes null. The first run, recognised by GameState.gotchaLines still
 * being null, loads the dialogue string arrays, sizes the board from CanvasHelper.viewSize, sets
 * up the maze through MyApp, registers pickable emoji and starts level GameState.playerLevel.
 * Later runs either draw an intro grid (level 1, first 2.5 s) or step each mover from firstIndex
 * to lastIndex, handle meetings, pickups, catches and scripted dialogue, draw the board and decide
 * when to start the next or the same level. State is shared through static fields of GameState,
 * CanvasHelper, AppUtils and MyApp, and every later frame ends by pushing CanvasHelper.bitmap into
 * imageView.
 */
package maze.ui.events;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.widget.ImageView;

import brabelio.mazealley.GameState;
import brabelio.mazealley.MazeRenderer;
import brabelio.mazealley.MyApp;
import brabelio.mazealley.R;

import emoji.EmojiData;
import text.HtmlBuilder;
import app.ads2.AdManager;
import app.ads2.AppUtils;
import app.ads2.CanvasHelper;

public class GameLoop implements Runnable {
    /**
     * Used for strings, speech bubbles, music and system services on every frame.
     */
    public final MyApp app;
    /**
     * Receives CanvasHelper.bitmap at the end of each frame after the first.
     */
    public final ImageView imageView;

    @Override
    public void run() {
        // A null appLabel stops the loop, because returning here skips the repost.
        if (AppUtils.appLabel == null) {
            return;
        }

        // The next frame is queued before this frame's work starts, so the 40 ms delay is counted
        // from the start of this run.
        AppUtils.mainHandler.postDelayed(this, 40L);

        // The check works as a first-frame test because gotchaLines is assigned inside this
        // branch, so every later frame takes the else branch.
        if (GameState.gotchaLines == null) {
            // first frame: load texts, size the board and set up the maze
            AppUtils.lastPlayTime = SystemClock.elapsedRealtime();
            app.hideTalk(2);

            GameState.centerMarks = AppUtils.resources.getStringArray(R.array.array_flags);
            GameState.messages = AppUtils.resources.getStringArray(R.array.array_murmur);
            GameState.gotchaLines = AppUtils.resources.getStringArray(R.array.array_gotcha);
            // Both arrays are indexed by talk phase 0 to 5; phase 4 pairs the monster lines in
            // princessLines with the princess lines in myselfLines.
            GameState.princessLines[0] = AppUtils.resources.getStringArray(R.array.dialog0_princess);
            GameState.myselfLines[0] = AppUtils.resources.getStringArray(R.array.dialog0_myself);
            GameState.princessLines[1] = AppUtils.resources.getStringArray(R.array.dialog1_princess);
            GameState.myselfLines[1] = AppUtils.resources.getStringArray(R.array.dialog1_myself);
            GameState.princessLines[2] = AppUtils.resources.getStringArray(R.array.dialog2_princess);
            GameState.myselfLines[2] = AppUtils.resources.getStringArray(R.array.dialog2_myself);
            GameState.princessLines[3] = AppUtils.resources.getStringArray(R.array.dialog3_princess);
            GameState.myselfLines[3] = AppUtils.resources.getStringArray(R.array.dialog3_myself);
            GameState.princessLines[4] = AppUtils.resources.getStringArray(R.array.dialog4_monster);
            GameState.myselfLines[4] = AppUtils.resources.getStringArray(R.array.dialog4_princess);
            GameState.princessLines[5] = AppUtils.resources.getStringArray(R.array.dialog5_princess);
            GameState.myselfLines[5] = AppUtils.resources.getStringArray(R.array.dialog5_myself);
            // mazeMaximum caps both halfColumns and halfRows below.
            CanvasHelper.mazeMaximum = MyApp.GetMazeMaximum();
            // The board spans halfColumns*2+1 cells. With viewSize.x 1080 and halfColumns 6,
            // 1080/13 gives a cellPixels of 83.
            CanvasHelper.halfColumns = Math.min(6, CanvasHelper.mazeMaximum);
            CanvasHelper.cellPixels = CanvasHelper.viewSize.x / (CanvasHelper.halfColumns * 2 + 1);
            // Keeps cellPixels at least 1 when the view is narrower than the cell count, e.g.
            // width 10 over 13 cells gives 0, raised to 1.
            CanvasHelper.cellPixels = Math.max(1, CanvasHelper.cellPixels);
            // Multiplying before dividing keeps integer precision. With viewSize 1080x1920 and 13
            // cells, 1920*13/1080 = 23 and (23-1)/2 = 11, then capped by mazeMaximum.
            CanvasHelper.halfRows = (CanvasHelper.viewSize.y * (CanvasHelper.halfColumns * 2 + 1) / CanvasHelper.viewSize.x - 1) / 2;
            CanvasHelper.halfRows = Math.min(CanvasHelper.halfRows, CanvasHelper.mazeMaximum);

            // For cellPixels 83 this is round(41.5+0.5) = 42; for cellPixels 1 it is 1.
            CanvasHelper.halfCell = Math.round(CanvasHelper.cellPixels / 2.0f + 0.5f);
            CanvasHelper.halfCell = Math.max(CanvasHelper.halfCell, 1);
            // Emoji size comes from a fixed width of 640 rather than the view, so 13 cells give
            // 640/13 = 49.
            EmojiData.size = 640 / (CanvasHelper.halfColumns * 2 + 1);
            EmojiData.size = Math.max(EmojiData.size, 1);
            // Must come after the sizing above, because it takes halfColumns and halfRows.
            MyApp.InitializeGame(GameState.itemTypes.length, EmojiData.listCount,
                    CanvasHelper.halfColumns, CanvasHelper.halfRows);

            // register every emoji that is also a collectable item as pickable
            for (int i = 0; i < EmojiData.listCount; i++) {
                int count = EmojiData.lists[i].length;
                // Tells MyApp how many variants list i has before its pickable entries are added.
                MyApp.SetRandMaximum(i, count);
                for (int j = 0; j < count; j++) {
                    boolean pickable = false;
                    // Emoji strings are compared with equals against every shop item; the first
                    // match is enough to make the entry pickable.
                    for (GameState.ItemType item : GameState.shopItems) {
                        if (item.emoji.equals(EmojiData.lists[i][j])) {
                            pickable = true;
                            break;
                        }
                    }
                    if (pickable) {
                        MyApp.AddPickItem(i, j);
                    }
                }
            }

            // Without flag 2 the game restarts at stage 1 with playerState 1 and loops the intro
            // music.
            if (!GameState.hasFlag(2)) {
                GameState.playerLevel = 1;
                GameState.playerState = 1;
                AppUtils.playMusic(app, R.raw.liang_zhi_lao_hu, true);
            }

            // liveFlags is copied after the possible reset above, so a restart to stage 1 also
            // starts with playerState 1.
            GameState.liveFlags = GameState.playerState;
            GameState.startLevel(app, GameState.playerLevel, GameState.hasFlag(1));

            CanvasHelper.palette[4] = 223;
        } else {
            // Milliseconds since the first frame; later timers, the intro window and the title
            // blink all read this value.
            AppUtils.totalPlayTime = SystemClock.elapsedRealtime() - AppUtils.lastPlayTime;
            AdManager ads = app.adHelper;
            // Level 1 shows the intro grid for its first 2500 ms; every other level goes straight
            // to the board.
            if (GameState.playerLevel != 1 || AppUtils.totalPlayTime >= 2500) {
                // The whole canvas is filled with one fixed colour so nothing from the previous
                // frame remains.
                CanvasHelper.canvas.drawColor(-16777184);
                // The hero is the mover at firstIndex; a mover counts as arrived when its next
                // step is the hero's cell.
                int heroMazeX = MyApp.GetMazeX(GameState.firstIndex);
                int heroMazeY = MyApp.GetMazeY(GameState.firstIndex);
                // Positions and next steps are copied from MyApp into GameState arrays, so pickups
                // and collisions below read this frame's values.
                for (int mover = GameState.firstIndex; mover <= GameState.lastIndex; mover++) {
                    GameState.itemX[mover] = MyApp.GetMazeX(mover);
                    GameState.itemY[mover] = MyApp.GetMazeY(mover);
                    GameState.nextX[mover] = MyApp.GetNextX(mover);
                    GameState.nextY[mover] = MyApp.GetNextY(mover);
                    GameState.arrived[mover] = GameState.nextX[mover] == heroMazeX && GameState.nextY[mover] == heroMazeY;
                    // Reload values are 2 for index 0, 0 for index 1, and min(mover+3, 7)
                    // otherwise, so index 2 gets 5 and index 4 or higher gets 7. Because non-1
                    // movers walk only when the timer is not above zero, index 0 walks on one
                    // frame in three: 2, 1, 0 (walk), then -1 reloads 2.
                    GameState.stepTimers[mover] = GameState.stepTimers[mover] - 1;
                    if (GameState.stepTimers[mover] < 0) {
                        if (mover == 0) {
                            GameState.stepTimers[mover] = 2;
                        } else if (mover == 1) {
                            GameState.stepTimers[mover] = 0;
                        } else {
                            GameState.stepTimers[mover] = Math.min(mover + 3, 7);
                        }
                    }
                    // The test depends on the clock value, not a frame count, so variants are
                    // re-rolled on frames whose elapsed ms happen to be a multiple of 8.
                    if ((AppUtils.totalPlayTime & 7) == 0) {
                        GameState.itemVariants[mover] = AppUtils.random.nextInt(
                                EmojiData.lists[GameState.itemTypes[mover]].length);
                    }
                }

                // Refreshes the dialog frames at most every 200 ms; adding the type staggers which
                // slots change.
                if (AppUtils.totalPlayTime > CanvasHelper.nextSeedTime) {
                    for (int type = 0; type < GameState.seeds.length; type++) {
                        // Addition binds tighter than &, so this tests (type + time) & 7; with
                        // time 203, types 5, 13, 21 and so on are re-rolled.
                        if ((type + AppUtils.totalPlayTime & 7) == 0) {
                            GameState.seeds[type] = AppUtils.random.nextInt(EmojiData.lists[type].length);
                        }
                    }
                    CanvasHelper.nextSeedTime = AppUtils.totalPlayTime + 200;
                }

                // The player is always index 1; its cell is used for marks, meetings and the talk
                // trigger below.
                int playerX = MyApp.GetMazeX(1);
                int playerY = MyApp.GetMazeY(1);
                // With marksEffect on, the player's current cell is marked each frame.
                if (GameState.marksEffect) {
                    MyApp.SetMazeMark(playerX, playerY);
                }

                // Movers are stepped only while no scripted talk is running and no ad is open, so
                // the maze freezes during dialogue.
                if (GameState.talkPhase < 0 && !AdManager.adOpen) {
                    // column is 1 once flag 2 is set; it picks the second emoji column for speakers
                    // and the later talk phases.
                    int column = GameState.hasFlag(2) ? 1 : 0;
                    for (int mover = GameState.firstIndex; mover <= GameState.lastIndex; mover++) {
                        if (mover == 0) {
                            // For index 0, arrival is recomputed against the player at index 1
                            // instead of the hero at firstIndex.
                            GameState.arrived[mover] = GameState.nextX[mover] == playerX && GameState.nextY[mover] == playerY;
                            // talkPending stays set after the first meeting, so this block does
                            // not re-trigger on later frames.
                            if (GameState.arrived[mover] && !GameState.talkPending) {
                                // With column set, the phase climbs from 1 toward dialogLimit,
                                // never past 3; e.g. dialogLimit 2 gives phase 2.
                                GameState.talkPhase = column;
                                while (column != 0 && GameState.talkPhase < 3) {
                                    if (GameState.talkPhase >= GameState.dialogLimit) {
                                        break;
                                    }
                                    GameState.talkPhase++;
                                }
                                GameState.talkPending = true;
                                // A phase already marked done is cancelled to -1, and no music
                                // starts for it.
                                if (GameState.talkDone[GameState.talkPhase]) {
                                    GameState.talkPhase = -1;
                                } else if (column != 0) {
                                    AppUtils.playMusic(app, R.raw.a6_chong_xiang_feng, true);
                                }
                                // Set on every first meeting, whatever phase was chosen; it
                                // enables the waiting line below and the flag 2 grant at level
                                // change.
                                GameState.talkDone[0] = true;
                            }
                            // After the first meeting, index 0 calls out when the player's cell
                            // holds no item and MyApp reports more than 5 auto steps for index 0.
                            if (!MyApp.HasItem(GameState.itemX[1], GameState.itemY[1])
                                    && MyApp.GetAutoSteps(0) > 5 && GameState.talkDone[0]) {
                                app.showTalk(4, 10,
                                        EmojiData.lists[GameState.itemTypes[0]][column],
                                        app.getString(R.string.wait_me), false);
                            }
                        }

                        // Index 1 never requests a trip. Others request one when not arrived or
                        // when out of path steps, but index 2 does the latter only once column is
                        // set.
                        if (mover != 1 && (!GameState.arrived[mover]
                                || !MyApp.HasPathNext(mover) && (mover != 2 || column != 0))) {
                            boolean travel;
                            if (mover == 0) {
                                // Index 0 waits 10 s after the level starts before travelling.
                                travel = AppUtils.totalPlayTime - CanvasHelper.levelStartTime >= 10000;
                            } else {
                                travel = true;
                            }
                            if (travel) {
                                // Index 0 travels toward the player (index 1); other movers pass
                                // -1 unless the rule below replaces it.
                                int travelIndex = mover == 0 ? 1 : -1;
                                // Index 2 targets the hero when firstIndex is 0 or chaseEffect is
                                // on.
                                if (mover == 2 && (GameState.firstIndex == 0 || GameState.chaseEffect)) {
                                    travelIndex = GameState.firstIndex;
                                }
                                // A new GameState instance handles each travel request.
                                new GameState().execute(mover, travelIndex);
                            }
                        }

                        boolean pickedUp;
                        // Only indexes 0 and 1 can pick up items; pickedUp also controls speaking
                        // in the collision loop below.
                        if (mover == 0 || mover == 1)
                            pickedUp = MyApp.HasItem(GameState.itemX[mover], GameState.itemY[mover]);
                        else
                            pickedUp = false;
                        if (pickedUp) {
                            int itemX = GameState.itemX[mover];
                            int itemY = GameState.itemY[mover];
                            int emojiType = MyApp.GetEmojiType(itemX, itemY);
                            int emojiIndex = MyApp.GetEmojiIndex(itemX, itemY);
                            String emoji = EmojiData.lists[emojiType][emojiIndex];

                            // Emoji type 35 adds one of these six amounts at random, e.g. nextInt
                            // 3 gives 1000; every other matching type adds 1.
                            long[] rewards = new long[]{100, 200, 500, 1000, 2000, 5000};
                            for (GameState.ItemType item : GameState.shopItems) {
                                if (item.emoji.equals(emoji)) {
                                    long reward = 1;
                                    if (emojiType == 35) {
                                        reward = rewards[AppUtils.random.nextInt(rewards.length)];
                                    }
                                    // Only the first shop item with the same emoji is credited; an
                                    // emoji with no shop match adds nothing but is still announced
                                    // and removed.
                                    item.price += reward;
                                    break;
                                }
                            }
                            String line = app.getString(
                                    mover == 0 ? R.string.look_here : R.string.good_stuff) +
                                    " " + emoji;

                            app.showTalk(mover == 0 ? 4 : 3, 20,
                                    EmojiData.lists[GameState.itemTypes[mover]][column],
                                    line,
                                    false);

                            // Removing the item after crediting it keeps the same cell from paying
                            // again on the next frame.
                            MyApp.RemovePickItem(GameState.itemX[mover], GameState.itemY[mover]);
                        }

                        // When two movers other than index 2 share a cell and mover has arrived, the
                        // other loses its arrived state. It only speaks if nothing was picked up
                        // and it still has a path step.
                        for (int other = GameState.firstIndex; other <= GameState.lastIndex; other++) {
                            if (other != mover && GameState.itemX[other] == GameState.itemX[mover] &&
                                    GameState.itemY[other] == GameState.itemY[mover] &&
                                    GameState.arrived[mover] && other != 2 && mover != 2) {
                                GameState.arrived[other] = false;
                                if (!pickedUp && MyApp.HasPathNext(other)) {
                                    String line = app.getString(
                                            other == 1 && mover == 0 ? R.string.catch_me : R.string.excuse_me);

                                    app.showTalk(3, 10,
                                            EmojiData.lists[GameState.itemTypes[other]][column],
                                            line, false);
                                }
                            }
                        }

                        // Catch and meeting rules run only for index 2, once it has arrived, and
                        // not while a level reset is already pending.
                        if (mover == 2 && GameState.arrived[mover] && !GameState.levelReset) {
                            boolean notFirst = GameState.firstIndex != 0;
                            // Manhattan distance between index 0 and the player; cells (3,4) and
                            // (4,4) give 1, which counts as adjacent.
                            boolean adjacent = Math.abs(GameState.itemX[0] - GameState.itemX[1]) +
                                    Math.abs(GameState.itemY[0] - GameState.itemY[1]) <= 1;
                            if (notFirst || adjacent) {
                                boolean caught = false;
                                if (notFirst) {
                                    // The catch applies only when the player is more than 5 steps
                                    // from the maze centre reported by MyApp.
                                    int distance = Math.abs(MyApp.GetCenterX() -
                                                    GameState.itemX[1]);
                                    distance += Math.abs(MyApp.GetCenterY()
                                                    - GameState.itemY[1]);
                                    if (distance > 5) {
                                        int variant = AppUtils.random.nextInt(
                                                EmojiData.lists[GameState.itemTypes[mover]].length);
                                        String emoji = EmojiData.lists[GameState.itemTypes[mover]][variant];

                                        app.showTalk(3, 40, emoji,
                                                GameState.gotchaLines[AppUtils.random.nextInt(
                                                        GameState.gotchaLines.length)],
                                                true);

                                        MyApp.playEffect(2);
                                        GameState.updateFlags(4, true, false);
                                        // levelReset blocks this block on later frames and makes
                                        // the level restart once waitFrames reaches 50.
                                        GameState.levelReset = true;
                                        // Clearing drawn keeps the intro sign text from showing
                                        // again.
                                        CanvasHelper.drawn = false;
                                        caught = true;
                                    }
                                }
                                // Without a catch, index 0 next to the player ends the level once
                                // talk phase 5 is done; before that it queues phase 4, then 5.
                                if (!caught && adjacent && GameState.firstIndex == 0) {
                                    if (GameState.talkDone[5] && GameState.talkPhase < 0) {
                                        GameState.updateFlags(1, false, true);
                                        GameState.levelReset = true;
                                        // Setting drawn lets the intro sign text show on the next
                                        // intro screen.
                                        CanvasHelper.drawn = true;
                                    } else if (!GameState.talkDone[5]) {
                                        if (GameState.talkDone[4] && GameState.talkPhase < 0) {
                                            GameState.talkPhase = 5;
                                        } else {
                                            GameState.talkPhase = 4;
                                        }
                                    }
                                }
                            }
                        }

                        boolean walk;
                        // Index 1 always walks; the others walk only when their step timer is not
                        // above zero and they have not arrived.
                        if (mover != 1 && GameState.stepTimers[mover] > 0) {
                            walk = false;
                        } else if (mover != 1) {
                            walk = !GameState.arrived[mover];
                        } else {
                            walk = true;
                        }
                        if (walk) {
                            MyApp.AutoWalk(mover);
                        }
                    }
                }
                int endX = MyApp.GetMazeX(1);
                int endY = MyApp.GetMazeY(1);
                // Once index 0 has reached the player while it is the hero, its walking is
                // stopped.
                if (GameState.firstIndex == 0 && GameState.arrived[0]) {
                    MyApp.StopWalk(0);
                }

                // With stopsEffect, index 1 halts on a cell that holds both an emoji and an item.
                if (GameState.stopsEffect && MyApp.HasEmoji(endX, endY) && MyApp.HasItem(endX, endY)) {
                    MyApp.StopWalk(1);
                }

                // The maze level drives the title text, the music choice and the level-advance
                // check below.
                int maze = MyApp.GetMazeLevel();

                MazeRenderer.drawMazeBoard(app, ads, maze, endX, endY, true);
                MazeRenderer.drawMazeBoard(app, ads, maze, endX, endY, false);

                // The script advances only when both talk timers have run out, so each line stays
                // up until its timer ends.
                if (GameState.talkPhase >= 0 &&
                        MyApp.talkTimers[0] <= 0 && MyApp.talkTimers[1] <= 0) {
                    String princessRole = EmojiData.lists[GameState.itemTypes[0]][0];
                    String myselfRole = EmojiData.lists[GameState.itemTypes[1]][0];

                    // Keeps talkPhase inside talkDone and the line arrays, which hold six phases.
                    if (GameState.talkPhase < GameState.talkDone.length) {

                        // Phases 0 and any not listed keep column 0 of the two speakers' emoji
                        // lists.
                        if (GameState.talkPhase == 1 ||
                                GameState.talkPhase == 2 ||
                                GameState.talkPhase == 3) {
                            princessRole = EmojiData.lists[GameState.itemTypes[0]][1];
                            myselfRole = EmojiData.lists[GameState.itemTypes[1]][1];
                        } else if (GameState.talkPhase == 4) {
                            princessRole = EmojiData.lists[GameState.itemTypes[2]][2] +
                                    EmojiData.lists[GameState.itemTypes[2]][3] +
                                    EmojiData.lists[GameState.itemTypes[2]][4];
                            // In phase 4 the second speaker's emoji switches from column 1 to 3
                            // once two of its lines have been shown.
                            myselfRole = EmojiData.lists[GameState.itemTypes[0]][GameState.myselfIdx <
                                    2 ? 1 : 3];
                        } else if (GameState.talkPhase == 5) {
                            princessRole = EmojiData.lists[GameState.itemTypes[0]][3];
                            myselfRole = EmojiData.lists[GameState.itemTypes[1]][1];
                        }

                        // With 2 princess lines and 1 myself line: princess shows (0 <= 0), then
                        // myself (1 > 0), then princess (1 <= 1), then both are used up and the
                        // phase ends.
                        boolean pOk = GameState.princessIdx <
                                GameState.princessLines[GameState.talkPhase].length;
                        boolean mOk = GameState.myselfIdx <
                                GameState.myselfLines[GameState.talkPhase].length;
                        // the two speakers take turns until both line lists are used up
                        if (pOk && (GameState.princessIdx <= GameState.myselfIdx || !mOk)) {
                            app.showTalk(0, 40, princessRole, GameState.princessLines[
                                    GameState.talkPhase][GameState.princessIdx++], false);

                        } else {
                            int phase = GameState.talkPhase;
                            // Both lists are used up: the phase is marked done, dialogLimit is
                            // raised to allow the next phase, and both indices reset.
                            if (!mOk) {
                                GameState.talkDone[phase] = true;
                                GameState.dialogLimit = phase + 1;
                                GameState.talkPhase = -1;
                                GameState.myselfIdx = 0;
                                GameState.princessIdx = 0;
                            } else {
                                app.showTalk(1, 40, myselfRole,
                                        GameState.myselfLines[phase][GameState.myselfIdx++], false);
                            }
                        }
                    }
                }

                // formatNumber is applied to the maze level on the second line of the title.
                String title = app.getString(R.string.game_level) + "\n" + AppUtils.formatNumber(maze);
                // Bit 1024 of elapsed ms swaps the level number for the version name about every
                // 1.024 s.
                if ((AppUtils.totalPlayTime & 1024) > 0) {
                    title = AppUtils.versionName;
                }

                app.infoText.setText(title);

                boolean loop;
                int mid;
                // Levels up to 3, once flags 1 and 2 are both set, loop one fixed track; otherwise
                // a random sound id is picked without looping.
                if (maze <= 3 && GameState.hasFlag(1) && GameState.hasFlag(2)) {
                    loop = true;
                    mid = R.raw.a6_chong_xiang_feng;
                } else {
                    mid = EmojiData.soundIds[AppUtils.random.nextInt(EmojiData.soundIds.length)];
                    loop = false;
                }
                // playMusic is called on every frame with the chosen track.
                AppUtils.playMusic(app, mid, loop);

                // Checked every frame; a missing ConnectivityManager or active network counts as
                // offline and shows the warning bubble.
                ConnectivityManager cm = (ConnectivityManager) app.getSystemService(
                        Context.CONNECTIVITY_SERVICE);
                NetworkInfo net = cm != null ? cm.getActiveNetworkInfo() : null;
                boolean online = net != null && net.isConnectedOrConnecting();
                if (!online) {
                    app.showTalk(3, 50,
                            EmojiData.warnings[0], app.getString(R.string.no_internet), false);
                }

                app.hideTalk(-1);
                // waitFrames counts frames up to 50, about 2 s at 40 ms per frame, before a level
                // change; the change also waits until no talk is showing.
                if (CanvasHelper.waitFrames >= 50 && !MyApp.isTalking()) {
                    // The level changes only when talkOver is set and no ad is open, or when a
                    // reset is pending.
                    if (GameState.talkOver && !AdManager.adOpen) {
                        // playerLevel goes up only when the finished maze is the player's current
                        // level, e.g. playerLevel 4 on maze 4 becomes 5.
                        if (GameState.playerLevel == maze) {
                            GameState.playerLevel++;
                            if (GameState.talkDone[0]) {
                                // Flag 2 is granted only after index 0 has met the player at least
                                // once.
                                GameState.updateFlags(2, true, true);
                            }
                            GameState.liveFlags = GameState.playerState;
                            GameState.talkBlocked = true;
                        }
                        GameState.saveState();
                        GameState.startLevel(app, GameState.playerLevel, GameState.hasFlag(1));
                    } else if (GameState.levelReset) {
                        GameState.saveState();
                        GameState.startLevel(app, GameState.playerLevel, GameState.hasFlag(1));
                    }
                } else {
                    CanvasHelper.waitFrames++;
                }

            } else {
                // intro screen shown on the first stage
                CanvasHelper.canvas.drawColor(-16751616);
                float scale = CanvasHelper.scaleY;
                // With scaleY 1.0 the grid pitch is 180 * 11/18 + 0.5 = 110 px.
                int spacing = (int) (180.0f * scale * 11.0f / 18.0f + 0.5f);
                // The grid is indexed [row][column]; the empty entries draw no text.
                String[][] signs = {
                        {"\ud83d\udc78", "", "\ud83c\udf3f", "", "\ud83c\udfec"},
                        {"", "", "", "", ""},
                        {"\ud83d\udde1", "", "\ud83d\udc66", "", "\ud83d\udca3"},
                        {"", "", "", "", ""},
                        {"\ud83e\udd8a", "", "\ud83d\udc0d", "", "\u274c"}};
                int off = spacing / 2;
                // The white square is drawn inside the first one, leaving a border about 2 *
                // scaleY px wide; with scale 1.0 off is 55 and off2 53.
                int off2 = off - (int) (scale * 2.0f + 0.5f);
                for (int x = -2; x <= 2; x++) {
                    int sx = spacing * x + CanvasHelper.viewCenter.x;
                    for (int y = -2; y <= 2; y++) {
                        int sy = spacing * y + CanvasHelper.viewCenter.y;
                        // the diagonal neighbours of the centre get no square
                        if (x != y && x != -y || Math.abs(x) != 1 && Math.abs(y) != 1) {
                            CanvasHelper.drawSquare(sx, sy, off, -4276546);
                            CanvasHelper.drawSquare(sx, sy, off2, Color.WHITE);
                        }
                        // The row index comes from y and the column from x.
                        MazeRenderer.drawText(sx, sy, 72, signs[y + 2][x + 2]);
                    }
                }

                // drawn works as a one-shot switch: the sign text shows once, 2 s into the intro,
                // and is cleared here.
                if (CanvasHelper.drawn && AppUtils.totalPlayTime > 2000) {
                    CanvasHelper.drawn = false;
                    String text = app.getString(R.string.game_sign0) + "<br>" +
                            app.getString(R.string.game_sign1) + "<br>";

                    app.showTalk(3, 50, EmojiData.lists[GameState.itemTypes[2]][6],
                            HtmlBuilder.begin(text).append(app.getString(R.string.game_sign2)).toString(), false);
                }
            }

            // Runs for both the intro and the board, but not on the first frame, which only sets
            // up.
            imageView.setImageBitmap(CanvasHelper.bitmap);

        }
    }

    public GameLoop(MyApp myApp, ImageView imageView) {
        app = myApp;
        this.imageView = imageView;
    }
}
