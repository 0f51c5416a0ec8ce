package com.wx.partner;

/**
 * Drawable resource IDs. Each constant is an int handle, not an image; load it through Resources
 * or a view setter. Values must stay in step with the packaged resources, so add or rename
 * drawables in the resources rather than editing numbers here.
 */
public final class R$drawable {
    public static final int arrow_black=0x7f020000;
    public static final int arrow_white=0x7f020001;
    public static final int arrow_white_back=0x7f020002;
    public static final int block=0x7f020003;
    public static final int clear_btn_bg=0x7f020004;
    public static final int common_black_round_bg=0x7f020005;
    public static final int common_blue_round_bg=0x7f020006;
    public static final int common_blue_round_rectangle_bg=0x7f020007;
    public static final int common_dialog_gray_round_bg=0x7f020008;
    public static final int common_red_round_bg=0x7f020009;
    public static final int common_red_round_rectangle_bg=0x7f02000a;
    public static final int common_white_round_rectangle_bg=0x7f02000b;
    public static final int common_white_round_transparent_bg=0x7f02000c;
    public static final int cycle=0x7f02000d;
    public static final int float_setting_switcher=0x7f02000e;
    /**
     * The switcher and its off and on states are three separate IDs.
     */
    public static final int float_setting_switcher_off=0x7f02000f;
    public static final int float_setting_switcher_on=0x7f020010;
    public static final int float_window_circle=0x7f020011;
    public static final int gift_img=0x7f020012;
    public static final int image_mask=0x7f020013;
    public static final int img_default=0x7f020014;
    public static final int img_default_gray=0x7f020015;
    public static final int img_error=0x7f020016;
    public static final int img_error_gray=0x7f020017;
    public static final int logo=0x7f020018;
    public static final int main_icon=0x7f020019;
    public static final int red_envelope_bg=0x7f02001a;
    public static final int red_envelope_header=0x7f02001b;
    public static final int red_envelope_icon=0x7f02001c;
    public static final int red_envelope_icon_circle=0x7f02001d;
    public static final int red_numb_1=0x7f02001e;
    public static final int red_numb_2=0x7f02001f;
    public static final int wx_gift=0x7f020020;
    public static final int wx_partner_float=0x7f020021;
    public static final int wx_partner_float_circle=0x7f020022;
    public static final int wx_partner_float_close=0x7f020023;
    public static final int wx_pic=0x7f020024;
    public static final int wx_title_delete=0x7f020025;
}
