/*
 * Derives one color from a bitmap with the AndroidX Palette library and keeps it in a single
 * static field that getAccentColor returns. Each setter generates a palette synchronously, takes a
 * first swatch color with defaultColor as its fallback, and tries a second swatch only when that
 * result equals defaultColor. All setters overwrite the same field, so the value read is the one
 * from whichever setter ran last.
 */
package com.zenvirio.tv.custom;

import android.graphics.Bitmap;

import androidx.palette.graphics.Palette;

/**
 * Utility methods for Palette/Color manipulation.
 */
public final class VibrantUtils {

    private VibrantUtils() {
    }

    /**
     * Shared by all four setters; it is 0 until one of them has run.
     */
    private static int accentColor;

    public static int getAccentColor() {
        return accentColor;
    }

    public static void setAccentColorMovie(Bitmap bitmap, final int defaultColor) {
        Palette p = Palette.from(bitmap).generate();
        accentColor = p.getLightMutedColor(defaultColor);
        if (accentColor == defaultColor) {
            accentColor = p.getDominantColor(defaultColor);
        }

    }

    public static void setAccentColorLive(Bitmap bitmap, final int defaultColor) {
        Palette p = Palette.from(bitmap).generate();
        accentColor = p.getDominantColor(defaultColor);
        if (accentColor == defaultColor) {
            accentColor = p.getDarkVibrantColor(defaultColor);
        }



    }
    public static void setDarkerColorLive(Bitmap bitmap, final int defaultColor) {
        Palette p = Palette.from(bitmap).generate();
        accentColor = p.getDarkMutedColor(defaultColor);
        if (accentColor == defaultColor) {
            accentColor = p.getDarkVibrantColor(defaultColor);
        }



    }

    public static void setDetailsTextMovie(Bitmap bitmap, final int defaultColor) {
        Palette p = Palette.from(bitmap).generate();


        accentColor = p.getLightVibrantColor(defaultColor);
        if (accentColor == defaultColor) {
            accentColor = p.getLightMutedColor(defaultColor);
        }
    }


}
