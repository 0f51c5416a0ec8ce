package com.wx.partner;

/**
 * Color resource IDs, not color values; resolve them through Resources.
 */
public final class R$color {
    public static final int color_blue=0x7f060000;
    public static final int color_red=0x7f060001;
}
