package com.wx.partner;

/**
 * View IDs for findViewById. Constants are listed by name, not by value, so their numbers are out
 * of order; code must depend only on the values, never on position.
 */
public final class R$id {
    /**
     * arrow and arrow_img are distinct IDs; looking up the wrong one returns a different view or
     * null.
     */
    public static final int arrow=0x7f0a0029;
    public static final int arrow_img=0x7f0a0028;
    /**
     * block is also a drawable name; the two constants differ and are not interchangeable.
     */
    public static final int block=0x7f0a0019;
    public static final int bottom_block=0x7f0a0017;
    public static final int bottom_root=0x7f0a0014;
    public static final int btn_left=0x7f0a0002;
    public static final int btn_right=0x7f0a0003;
    public static final int cache_dir=0x7f0a0012;
    public static final int cache_info=0x7f0a0010;
    public static final int clear=0x7f0a0011;
    public static final int clear_btn=0x7f0a001b;
    public static final int clear_header=0x7f0a0013;
    public static final int clear_tv=0x7f0a001e;
    public static final int content_gd=0x7f0a000e;
    public static final int content_root=0x7f0a0018;
    public static final int desc=0x7f0a0025;
    public static final int dialog_content=0x7f0a0001;
    /**
     * This dialog_title is a view ID; R$string.dialog_title is an unrelated string ID with the
     * same name.
     */
    public static final int dialog_title=0x7f0a0000;
    public static final int gift_control_bg=0x7f0a0034;
    public static final int gift_control_btn=0x7f0a0038;
    public static final int gift_enter=0x7f0a0004;
    public static final int gift_header=0x7f0a0035;
    public static final int gift_header_desc=0x7f0a0036;
    /**
     * gift_img also exists in R$drawable with another value; the class prefix decides which one is
     * meant.
     */
    public static final int gift_img=0x7f0a0030;
    public static final int gift_status=0x7f0a002c;
    public static final int gift_status_desc=0x7f0a002d;
    public static final int gift_status_desc_1=0x7f0a002e;
    public static final int gift_status_desc_2=0x7f0a002f;
    public static final int gift_version_status=0x7f0a003b;
    public static final int gift_version_status_desc=0x7f0a003c;
    public static final int icon_circle_img=0x7f0a0037;
    public static final int img=0x7f0a000d;
    public static final int img_gallery_txt=0x7f0a000c;
    public static final int immerse_block=0x7f0a0007;
    public static final int intro_root=0x7f0a002b;
    public static final int intro_status_control=0x7f0a0032;
    public static final int intro_status_root=0x7f0a003a;
    public static final int intro_status_tv=0x7f0a0033;
    public static final int left_tv=0x7f0a0027;
    public static final int loading=0x7f0a000f;
    public static final int pager=0x7f0a0008;
    public static final int pic_detail=0x7f0a0016;
    public static final int red_envelope_title=0x7f0a002a;
    public static final int resume_pause=0x7f0a0026;
    public static final int right_content_root=0x7f0a0022;
    public static final int right_root=0x7f0a0021;
    public static final int scan_color_bg=0x7f0a0015;
    public static final int scan_cycle=0x7f0a001d;
    public static final int scan_layout=0x7f0a0005;
    public static final int scan_msg_tv=0x7f0a001c;
    public static final int scan_retry_btn=0x7f0a0020;
    public static final int scan_retry_root=0x7f0a001f;
    public static final int scan_size=0x7f0a001a;
    public static final int switcher=0x7f0a0039;
    public static final int title=0x7f0a0024;
    public static final int title_icon=0x7f0a0006;
    public static final int title_left_root=0x7f0a000b;
    public static final int title_right=0x7f0a000a;
    public static final int title_root=0x7f0a0009;
    public static final int txt_root=0x7f0a0023;
    public static final int wx_service=0x7f0a0031;
}
