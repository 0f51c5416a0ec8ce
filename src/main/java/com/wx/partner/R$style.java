package com.wx.partner;

/**
 * Theme and style resource IDs; values must match the packaged resources.
 */
public final class R$style {
    public static final int AppTheme=0x7f090000;
    public static final int activity_animation=0x7f090001;
    public static final int dialog_theme=0x7f090002;
}
