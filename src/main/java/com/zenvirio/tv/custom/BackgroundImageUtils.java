package com.zenvirio.tv.custom;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;

/**
 * Builds the mask the detail and preview screens lay over a backdrop image.
 */
public class BackgroundImageUtils {

    /**
     * Returns a width x height bitmap filled with color, with a transparent window of
     * previewWidth x previewHeight in its top-right corner. The window's left and bottom borders
     * fade from color to transparent over gradientSize pixels, so the picture behind blends into
     * the solid part instead of ending in a hard line. When the window is as large as the bitmap,
     * only the two fades remain: the left side and the bottom darken towards color.
     * The window is clipped to the bitmap, and the fade to half the window's shorter side.
     */
    public static Bitmap createBackgroundWithPreviewWindow(int width, int height, int previewWidth,
                                                           int previewHeight, int gradientSize,
                                                           int color) {
        int w = Math.max(1, width);
        int h = Math.max(1, height);
        int pw = Math.max(0, Math.min(previewWidth, w));
        int ph = Math.max(0, Math.min(previewHeight, h));

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(color);

        if (pw == 0 || ph == 0) {
            return bitmap;
        }

        Rect window = new Rect(w - pw, 0, w, ph);
        Paint clear = new Paint();
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(window, clear);

        int edge = Math.max(0, Math.min(gradientSize, Math.min(pw, ph) / 2));
        if (edge == 0) {
            return bitmap;
        }
        int transparent = color & 0x00FFFFFF;

        // Left border of the window: solid at the window edge, clear edge pixels further in.
        Paint left = new Paint();
        left.setShader(new LinearGradient(window.left, 0, window.left + edge, 0,
                color, transparent, Shader.TileMode.CLAMP));
        canvas.drawRect(window.left, window.top, window.left + edge, window.bottom, left);

        // Bottom border of the window: clear edge pixels above it, solid at the window edge.
        Paint bottom = new Paint();
        bottom.setShader(new LinearGradient(0, window.bottom - edge, 0, window.bottom,
                transparent, color, Shader.TileMode.CLAMP));
        canvas.drawRect(window.left, window.bottom - edge, window.right, window.bottom, bottom);

        return bitmap;
    }
}
