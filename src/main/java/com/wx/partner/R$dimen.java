package com.wx.partner;

/**
 * Dimension resource IDs; resolve them through Resources to get sizes, not these ints.
 */
public final class R$dimen {
    public R$dimen() {}

    public static final int install_float_window_x = 0x7f070000;
    public static final int install_float_window_y = 0x7f070001;
    public static final int scan_cycle_h_w = 0x7f070002;
    public static final int scan_layout_margin = 0x7f070003;
    public static final int scan_scroll_distance = 0x7f070004;
    public static final int title_padding = 0x7f070005;
}
