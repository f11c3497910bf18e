/*
 * Draws the visible part of the maze onto the shared CanvasHelper canvas and handles at most one
 * pending touch. drawMazeBoard walks every cell within halfColumns by halfRows of viewCenter. A
 * call with isBoundary draws only the bevelled path tiles; a call without it layers emojis, exits,
 * the centre marker, path marks, items and the glyph at endX,endY, then reacts to the touch.
 * Blinking comes from single bits of AppUtils.totalPlayTime, and the state it reads and sets
 * (talkOver, CanvasHelper.drawn, touchPending) lives in static fields of GameState, CanvasHelper
 * and AppUtils. drawText centres each glyph on a point through the shared paint.
 */
package brabelio.mazealley;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import android.app.AlertDialog;

import com.google.android.gms.ads.rewarded.RewardedAd;

import app.ads2.AdManager;
import app.ads2.AppUtils;
import app.ads2.CanvasHelper;
import app.ads2.DialogButtonListener;
import app.ads2.RewardGrantListener;
import app.ads2.RewardedLoadCallback;
import app.ads2.UpdateCheckListener;
import maze.ui.events.CleanPathClickListener;
import emoji.EmojiData;
import text.HtmlBuilder;

public class MazeRenderer {

    /*
     *  Draw the maze board: with isBoundary only the path tiles,
     *  otherwise the emojis, items, player and touch handling
     */
    public static void drawMazeBoard(final MyApp app, final AdManager ads, final int level, 
                     final int endX, final int endY, final boolean isBoundary){
        // Item glyphs scale with halfColumns. With halfColumns 3, tipSize is half of
        // EmojiData.size.
        final int tipSize = EmojiData.size * CanvasHelper.halfColumns / 6;
        // x spans halfColumns cells and y spans halfRows cells on each side of viewCenter, with
        // cells cellPixels pixels apart. Cell (2,-1) is drawn at viewCenter plus (2*cellPixels,
        // -cellPixels).
        for(int x = -CanvasHelper.halfColumns; x <= CanvasHelper.halfColumns; x++) {
            final int px = CanvasHelper.viewCenter.x + x * CanvasHelper.cellPixels;
            for(int y = -CanvasHelper.halfRows; y <= CanvasHelper.halfRows; y++){
                final int py = CanvasHelper.viewCenter.y + y * CanvasHelper.cellPixels;
                final boolean isMaze = MyApp.IsMazePath(x,y);

                if(isBoundary) {
                    if(isMaze) {
                        int w = CanvasHelper.halfCell;
                        int h = CanvasHelper.bevelWidth;
                        int i;
                        int ph = w;
                        // i takes the values 0 and 2, so the two passes read palette entries 0,1
                        // and then 2,3.
                        for(i=0; i<4; i+=2,w-=h,ph-=h){
                            // Each pass splits a square into two triangles in two palette colours,
                            // then shrinks the half-size by bevelWidth. ph starts equal to w, so
                            // the layers are square: with halfCell 30 and bevelWidth 5 the
                            // passes use half-sizes 30 and 25.
                            CanvasHelper.drawGradientTriangle(px-w, py-ph, px-w, py+ph, px+w, py-ph,
                                                 CanvasHelper.applyAlpha(CanvasHelper.palette[0+i], true));
                            CanvasHelper.drawGradientTriangle(px-w, py+ph, px+w, py+ph, px+w, py-ph,
                                                 CanvasHelper.applyAlpha(CanvasHelper.palette[1+i], true));
                        }
                        // After the two passes w and ph are each halfCell minus two bevelWidths,
                        // 20 in the example above, so this palette[4] fill covers the square left
                        // inside the bevel layers.
                        CanvasHelper.paint.setColor(CanvasHelper.applyAlpha(CanvasHelper.palette[4], true));
                        CanvasHelper.paint.setStrokeWidth(CanvasHelper.strokeWidth);
                        CanvasHelper.paint.setStyle(Paint.Style.FILL);
                        CanvasHelper.canvas.drawRect(px-w, py-ph, px+w, py+ph, CanvasHelper.paint);
                    }
                    // The boundary call draws nothing else for any cell, path or not, and never
                    // reaches the touch handling.
                    continue;
                }

                if (MyApp.HasEmoji(x,y)) {
                    final int it = MyApp.GetEmojiType(x,y);
                    int  itm = MyApp.GetEmojiIndex(x,y);
                    // i is always 15 to 29, so the copies are 30% to 58% of EmojiData.size and sit
                    // 15% to 29% of cellPixels from the cell centre. For example, GetRandomSize 36
                    // gives 36%15 = 6, i = 21, binary 10101: bits 1 and 4 are set, so copies
                    // appear top-left and bottom-left. With i = 16 no corner bit is set and
                    // nothing is drawn.
                    if (MyApp.IsQuadSize(x,y)) { 
                        // Small copies in the corners selected by the low bits of the size
                        final int i = 15 + MyApp.GetRandomSize(x,y)%15;
                        final int sz = EmojiData.size * i / 50;
                        final int w = CanvasHelper.cellPixels * i / 100;

                        if((i&1) > 0) 
                            drawText(px-w, py-w, sz, EmojiData.lists[it][itm]);
                        if((i&2) > 0) 
                            drawText(px+w, py-w, sz, EmojiData.lists[it][itm]);
                        if((i&4) > 0) 
                            drawText(px-w, py+w, sz, EmojiData.lists[it][itm]);
                        if((i&8) > 0) 
                            drawText(px+w, py+w, sz, EmojiData.lists[it][itm]);
                    } else {
                        // Only types below seeds.length, which is 7, are animated. h packs |x|
                        // into the high half and |y| into the low half, so each cell shifts the
                        // variant differently for the same seed. For example, x = -2, y = 3, itm 1
                        // and seed 4 give h = 131075 and (1+131075+4) % 7 = 5.
                        if(GameState.animeEffect && it<GameState.seeds.length) {
                            int h = x,k = y;
                            h = h<0 ? -h : h; 
                            k = k<0 ? -k : k;
                            h = h<<16 | k;
                            itm = (itm + h + GameState.seeds[it]) % GameState.seeds.length;
                        }

                        // A cell without an item shows its emoji every frame, with types 7 to 9 at
                        // three quarters of full size. A cell with an item shows a two-thirds
                        // glyph only while bit 0x200 of totalPlayTime is set, so it blinks.
                        if (!MyApp.HasItem(x,y)) {
                            int sz = (it>=7 && it<=9) 
                                                     ? EmojiData.size*3/4 : EmojiData.size;
                            drawText(px, py, sz, EmojiData.lists[it][itm]);
                        } else if((AppUtils.totalPlayTime&0x200L) > 0L) {
                            int sz = EmojiData.size*2/3;
                            String s;
                            // Type 35 is replaced by a fixed glyph instead of its list entry.
                            if(it == 35) 
                                s = "\ud83d\udcb0";
                            else s = EmojiData.lists[it][itm];
                            drawText(px, py, sz, s);
                        }
                    }
                }
                // The exit counts as open once flag 2 is set or the first talk is done, and only
                // while talkPhase is negative.
                boolean isNextExit = ((GameState.hasFlag(2L) || GameState.talkDone[0]) && GameState.talkPhase<0);
                boolean isExit = MyApp.IsMazeExit(x,y);
                if (isExit) {
                    String s;
                    // While bit 0x200 is set, the exit shows one glyph when open and another when
                    // closed; otherwise it shows a third glyph, so the exit alternates each time
                    // the bit flips.
                    if((AppUtils.totalPlayTime&0x200L) > 0L) {
                        s = "\u274c";
                        if(!isNextExit) {
                            s = "\ud83d\udeab";
                        }
                    } else s = "\u2716";
                    drawText(px, py, EmojiData.size, s);
                }

                // Blinks on bit 0x800. The marker cycles through centerMarks as level changes.
                if((GameState.flagsEffect) && (AppUtils.totalPlayTime&0x800L) > 0L) {
                    int centerX = MyApp.GetCenterX(), centerY = MyApp.GetCenterY();
                    if(x == centerX && y == centerY) {
                        final int sz = EmojiData.size/2;
                        // level 1 uses centerMarks[0], and the marker wraps after
                        // centerMarks.length levels; level must be at least 1 to keep the index
                        // non-negative.
                        String flg = GameState.centerMarks[(level-1)%GameState.centerMarks.length];
                        drawText(px, py, sz, flg);
                    }
                }

                // An auto-path cell always gets the small square, and a mark-path cell gets its
                // marker only when the cell is not on the auto path and marksEffect is on.
                if(MyApp.IsAutoPath(x,y)) {
                    int sz = EmojiData.size*2/3;
                    drawText(px, py, sz, "\u25aa");
                } else if(GameState.marksEffect) {
                    if(MyApp.IsMarkPath(x,y)){
                        int sz = EmojiData.size*2/3;
                        drawText(px, py, sz, "\ud83d\udd38");
                    }
                }

                // firstIndex is 0 or 1 and lastIndex is 1, 2 or itemTypes.length-1, as set by
                // GameState.startLevel. Index 1 is skipped because that item is drawn at endX,endY
                // below, so with firstIndex 1 and lastIndex 1 this loop draws nothing.
                for(int i=GameState.firstIndex; i<=GameState.lastIndex; i++) {
                    if(i == 1) continue;

                    int itemX = MyApp.GetMazeX(i);
                    int itemY = MyApp.GetMazeY(i);

                    if(x == itemX && y == itemY){
                        // Items 0 to 3 use tipSize; later ones are drawn one eighth smaller.
                        int hint = i<=3?tipSize : tipSize*7/8;
                        drawText(px, py, hint, EmojiData.lists[GameState.itemTypes[i]][GameState.itemVariants[i]]);
                    }
                }

                if(x == endX && y == endY) { 
                    drawText(px, py, tipSize, EmojiData.lists[GameState.itemTypes[1]][GameState.itemVariants[1]]);

                    // Standing on an open exit with no talk showing first plays the level-up talk
                    // once and sets CanvasHelper.drawn. On a later frame the block below runs
                    // once, because talkOver stays true until startLevel clears it.
                    if(isNextExit && isExit && !MyApp.isTalking()) {
                        if(!CanvasHelper.drawn) {
                            MyApp.playEffect(5);
                            app.showTalk(3,120,EmojiData.people[1], app.getString(R.string.level_up), true);
                            CanvasHelper.drawn = true;
                        } else if(!GameState.talkOver) {
                            // Ads are tried only on even levels; odd levels just set talkOver.
                            if(level%2 != 1) {
                                if(!MyApp.isTalking()) {
                                    boolean ok = false;
                                    boolean showToast = true;

                                    AppUtils.stopMusic();
                                    String text = app.getString(R.string.level_done) + "\n";
                                    // Each empty rewarded-interstitial slot before the first
                                    // loaded one is asked to load, and the first loaded one is
                                    // shown, so a later slot can be shown while earlier ones
                                    // reload.
                                    if(ads.rewardedInterstitials != null) {
                                        for(int j=0; j< ads.rewardedInterstitials.length; j++) {
                                            if(ads.rewardedInterstitials[j] != null) {
                                                ok = true;
                                                AdManager.setAdOpen(true);
                                                ads.rewardedInterstitials[j].show(app, 
                                                         new RewardGrantListener(app));
                                                break;
                                            } else {
                                                ads.loadRewardedInterstitial(app,j);
                                            }
                                        }
                                    }

                                    if(!ok) {
                                        if(ads.interstitials != null) {
                                            for(int j=0; j< ads.interstitials.length; j++){
                                                if(ads.interstitials[j] != null) {
                                                    ok = true;
                                                    AdManager.setAdOpen(true);
                                                    ads.interstitials[j].show(app);
                                                    break;
                                                } else {
                                                    ads.loadInterstitial(app,j);
                                                }
                                            }
                                        }
                                        // When a plain interstitial is shown, the toast gets the
                                        // right_back text, and ok is reset so the please_wait text
                                        // below is not added too.
                                        if(ok) {
                                            text = HtmlBuilder.begin(text)
                                                     .append(app.getString(R.string.right_back)).toString();
                                            ok = false;
                                        } else {
                                            // With no interstitial at all, a loaded rewarded ad is
                                            // shown; otherwise a load is requested and the show
                                            // waits for a later frame.
                                            if(ads.rewarded != null) {
                                                ok = true;
                                                AdManager.setAdOpen(true);
                                                ads.rewarded.show(app, new UpdateCheckListener(app));
                                            } else {
                                                try {
                                                    RewardedAd.load(
                                                        app,
                                                        ads.rewardedId,
                                                        ads.adRequest,
                                                        new RewardedLoadCallback(ads));
                                                } catch(Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            // When nothing could be shown, rewardAmount is zeroed
                                            // and no toast appears.
                                            if(!ok) {
                                                AdManager.rewardAmount = 0L;
                                                showToast = false;
                                            }
                                        }
                                    }
                                    // please_wait is added only when a rewarded interstitial or a
                                    // rewarded ad was shown.
                                    if(ok)
                                       text = HtmlBuilder.begin(text)
                                                 .append(app.getString(R.string.please_wait)).toString();
                                    if(showToast)
                                       AppUtils.showToast(app, text, 1);
                                }
                            }
                            // Setting talkOver also stops touch input for the rest of the level.
                            GameState.talkOver = true;
                        }
                    }
                }
                    
                // Input is handled only while touchPending is set and no item, ad or end talk is
                // active.
                if(GameState.talkPhase>=0 || AdManager.adOpen || GameState.talkOver || !AppUtils.touchPending)  continue;

                // This is the distance of the cell centre from the touch point, touchX and
                // touchY. A cell reacts only when both distances are below halfCell.
                int difX = px>AppUtils.touchX ? px-AppUtils.touchX : AppUtils.touchX-px;
                int difY = py>AppUtils.touchY ? py-AppUtils.touchY : AppUtils.touchY-py;
                // Because the test uses >=, a touch exactly halfCell from a centre on either axis
                // matches no cell on that axis.
                if(difX >= CanvasHelper.halfCell || difY >= CanvasHelper.halfCell) continue;

                // A tap on the end cell opens a table with a row for each shopItems entry instead
                // of moving.
                if(x == endX && y == endY) {
                    AlertDialog.Builder alt 
                            = new AlertDialog.Builder(app, R.style.mySettingsDialog);
                    View vw = app.getLayoutInflater().inflate(R.layout.page_info, null);
                    alt.setView(vw);

                    alt.setNegativeButton(R.string.clear_path, CleanPathClickListener.instance);

                    alt.setPositiveButton(R.string.button_close, DialogButtonListener.EXIT);

                    // The dialog is shown before findViewById below, because its views from the
                    // page_info layout are only reachable once the dialog is created.
                    AlertDialog dialog = alt.create();
                    dialog.show();

                    TableLayout v = dialog.findViewById(R.id.table_types);
                    // The column weights .15, .35 and .5 add up to the row weight sum of 1.
                    ViewGroup.LayoutParams lpRow = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,0);
                    TableRow.LayoutParams lp1 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,.15f);
                    TableRow.LayoutParams lp2 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,.35f);
                    TableRow.LayoutParams lp3 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,.5f);
                    int infoPadding = (int)(AppUtils.resources.getDimension(R.dimen.large_padding)+.5f);
                    int infoBgd = app.getColor(R.color.colorMoccasin);

                    for(int i=0; i<GameState.shopItems.length; i++)
                    {
                        GameState.ItemType t = GameState.shopItems[i];
                        TableRow w = new TableRow(app);

                        w.setLayoutParams(lpRow);
                        w.setPadding( infoPadding, infoPadding, infoPadding, infoPadding );
                        // Even rows use the moccasin colour and odd rows white, so rows alternate.
                        int bgd = (i&1)==0 ? infoBgd : Color.WHITE;
                        w.setBackgroundColor( bgd );
                        w.setVerticalGravity(Gravity.CENTER_VERTICAL);
                        w.setWeightSum(1f);

                        TextView tv = (TextView)View.inflate(app, R.layout.history_one, null);
                        tv.setTextColor(Color.BLACK);
                        tv.setText(t0.a_2.a().f(Html.fromHtml(t.emoji) ));
                        w.addView(tv, lp1);

                        tv = (TextView)View.inflate(app, R.layout.history_two, null);
                        tv.setText(t.label);
                        w.addView(tv, lp2);

                        tv = (TextView)View.inflate(app, R.layout.history_two, null);
                        String s;
                        // The first four shop items are the currencies in shopItems order, and
                        // their prices are stored in hundredths. For example, 500 shows as $ plus
                        // formatNumber(5) plus .00, and -1234 would show as (€ plus
                        // formatNumber(12) plus .34).
                        if(i < 4) {
                            long v1 = t.price;
                            boolean neg = (v1 < 0);
                            String cur;
                            if(i < 1) cur = "$";
                            else if(i < 2) cur = "€";
                            else if(i < 3) cur = "£";
                            else cur = "¥";
                            s = String.format(AppUtils.defaultLocale,(neg?"(":"")+cur+"%s.%02d"+(neg?")":""),
                                       AppUtils.formatNumber(Math.abs(v1)/100) , Math.abs(v1)%100 );
                        }
                        else
                            s = String.valueOf(t.price);
                        tv.setText(s);
                        w.addView(tv, lp3);

                        v.addView(w);
                    }

                    MyApp.playEffect(5);
                } else {
                    // A tap on any other cell sets an auto path to it only when player 1 has no
                    // auto steps left and the end position is not on the exit; the result of
                    // SetAutoPath picks effect 8 or 9.
                    if(MyApp.GetAutoSteps(1) < 1 && !MyApp.IsMazeExit(endX, endY)) {
                        if(MyApp.SetAutoPath(1, x, y, false))
                            MyApp.playEffect(8);
                        else
                            MyApp.playEffect(9);
                    }
                }
                // The touch is cleared only when a cell within range handled it, so a touch that
                // matches no cell stays pending for the next frame.
                AppUtils.touchPending = false;
            }
        }
    }

    /*
     * drawText - Draws an emoji character on the board at the specified location.
     *
     * This method renders text on a canvas using the emoji typeface, the given font
     * size and the active color, then restores the default typeface. It centers the
     * text horizontally and vertically on the given coordinates.
     *
     * @param , int x: The x-coordinate where the center of the text will be drawn.
     * @param , int y: The y-coordinate where the center of the text will be drawn.
     * @param , int textSize: The desired font size for the text.
     * @param , String emo: The emoji string to draw.
     * */
    public static void drawText(int x, int y, int textSize, String emo) {
        // Nothing is drawn until the emoji typeface has been loaded.
        if(EmojiData.typeface == null) return;
        CanvasHelper.paint.setTypeface(EmojiData.typeface);
        // The size is scaled by scaleY and rounded to the nearest whole pixel.
        CanvasHelper.paint.setTextSize((int)(textSize*CanvasHelper.scaleY + 0.5f));
        CanvasHelper.paint.setTextAlign(Paint.Align.CENTER);
        // getTextBounds measures from the baseline, so subtracting the bounds' centerY places the
        // glyph's visual centre on y rather than its baseline.
        CanvasHelper.paint.getTextBounds(emo, 0, emo.length(), CanvasHelper.clipRect);
        float ey = (float)y - CanvasHelper.clipRect.centerY();
        CanvasHelper.paint.setColor(CanvasHelper.activeColor);
        CanvasHelper.paint.setStyle(Paint.Style.FILL);
        CanvasHelper.canvas.drawText(emo, x, ey, CanvasHelper.paint);
        // Only the typeface is restored; the size, alignment, colour and style set here stay on
        // the shared paint for the next caller.
        CanvasHelper.paint.setTypeface(CanvasHelper.typeface);
    }
}
