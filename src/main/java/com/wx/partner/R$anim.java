package com.wx.partner;

/**
 * Animation resource IDs; values must match the packaged resources.
 */
public final class R$anim {
    public static final int left_out=0x7f040000;
    public static final int right_in=0x7f040001;
    public static final int right_out=0x7f040002;
    public static final int rotate=0x7f040003;
}
