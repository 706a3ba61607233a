package com.zenvirio.tv.custom.cards;

import androidx.leanback.widget.HeaderItem;

/**
 * Leanback row header that also carries a drawable resource id, or ICON_NONE when the row has no
 * icon.
 */
public class IconHeaderItem extends HeaderItem {
    private static final String TAG = IconHeaderItem.class.getSimpleName();

    /**
     * Sentinel meaning no icon; both constructors without an icon argument leave this value.
     */
    public static final int ICON_NONE = -1;

    private int mIconResId = ICON_NONE;

    public IconHeaderItem(long id, String name, int iconResId) {
        super(id, name);
        mIconResId = iconResId;
    }

    /**
     * Keeps ICON_NONE; the id is whatever HeaderItem's name-only constructor assigns.
     */
    public IconHeaderItem(String name) {
        super(name);
    }

    /**
     * @param id The adapter id of the row this header will represent.
     * @param name The name of the row this header will represent.
     */
    public IconHeaderItem(long id, String name) {
        this(id, name, ICON_NONE);
    }

    /**
     * Get headers icon resource id.
     *
     * @return Header icon resource id.
     */
    public int getIconResId() {
        return mIconResId;
    }

    /**
     * Set headers Icon resource id.
     *
     * @param iconResId
     *            Header icon resource id.
     */
    public void setIconResId(int iconResId) {
        mIconResId = iconResId;
    }
}
