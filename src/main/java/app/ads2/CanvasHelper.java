/*
 * Static drawing state shared across the app, chiefly one Canvas, one Paint and size and color
 * settings, plus helpers that draw onto that canvas. canvas must be assigned before any draw
 * helper is called. Each helper overwrites the shared paint's style and stroke width, so callers
 * cannot rely on earlier paint settings surviving.
 */
package app.ads2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

public class CanvasHelper {
    public static Typeface typeface;
    public static Canvas canvas;
    public static Bitmap bitmap;
    public static Point displaySize = new Point(), viewSize = new Point(), viewCenter = new Point();
    public static Paint paint = new Paint();
    public static Rect clipRect = new Rect();
    public static int halfCell, bevelWidth;
    public static float scaleX = 1, scaleY = 1, strokeWidth = 1;
    public static int activeColor = -1;
    public static float alphaScale = 1.0F;
    public static int[] palette = new int[]{255, 105, 239, 139, 189};
    public static boolean drawn = false;
    public static long nextSeedTime = 0, levelStartTime = 0;
    public static int waitFrames = 0, mazeMaximum = 5, cellPixels = 220, halfColumns = 218, halfRows = 306;
    public static DashPathEffect dashEffect;
    private static final RectF rect = new RectF();


    public static void drawSquare(final int left, final int top, final int size, final int color)
    {
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL);
        // left and top are the centre and size is half the side; e.g. (100, 50, 10) fills 90,40 to
        // 110,60.
        canvas.drawRect(left - size, top - size, left + size, top + size, paint);
    }


    public static void drawGradientTriangle(final int x1, final int y1, final int x2, final int y2, final int x3, final int y3, final int color)
    {
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL);

        // Three x,y pairs are packed into one flat array, the layout drawVertices expects.
        final float[] vertices = { (float)x1, (float)y1, (float)x2, (float)y2, (float)x3, (float)y3 };
        final int[] colors = { color, color, color, Color.BLACK, Color.BLACK, Color.BLACK };

        canvas.drawVertices(Canvas.VertexMode.TRIANGLES, 6, vertices, 0, null, 0, colors, 0, null, 0, 0, paint);
    }



    // scale intensity by alphaScale and return the opaque color as ARGB 32-bit integer.
    public static int applyAlpha(final int intensity, final boolean isBright)
    {
        // Red and green always get the scaled value, capped at 255, and blue gets it only when
        // isBright; e.g. intensity 200 at alphaScale 0.5 gives 100, so 0xFF646400, or 0xFF646464
        // when bright.
        int c = Math.min(Math.round(intensity * alphaScale), 255);
        int argb = 0xff000000 | (c << 16) | (c << 8);

        if(isBright) argb |= c;

        return argb;
    }


}
