package com.wx.partner;

/**
 * String resource IDs, not text; getString, or setText with an int, resolves them for the current
 * locale. Names such as dialog_title and red_envelope_title also exist in R$id with different
 * values, so the class prefix decides which is meant.
 */
public final class R$string {
    public static final int accessibility_description=0x7f080000;
    public static final int app_name=0x7f080001;
    public static final int cancel=0x7f080002;
    public static final int dialog_title=0x7f080003;
    public static final int gift_item_desc=0x7f080004;
    /**
     * gift_item_name and gift_item_name_2 are separate strings; neither stands in for the other.
     */
    public static final int gift_item_name=0x7f080005;
    public static final int gift_item_name_2=0x7f080006;
    public static final int image_detail_dialog_title=0x7f080007;
    public static final int ok=0x7f080008;
    public static final int pic_detail_right=0x7f080009;
    public static final int pic_detail_title=0x7f08000a;
    public static final int pic_item_desc=0x7f08000b;
    public static final int pic_item_name=0x7f08000c;
    public static final int red_envelope_assistant_name=0x7f08000d;
    public static final int red_envelope_title=0x7f08000e;
    public static final int scan_clear_btn=0x7f08000f;
    public static final int scan_clear_tv=0x7f080010;
    public static final int scan_recycle_status_text=0x7f080011;
    public static final int scan_retry_btn_txt=0x7f080012;
    public static final int scan_retry_txt=0x7f080013;
    public static final int scan_zero_text=0x7f080014;
    public static final int setting_error=0x7f080015;
    public static final int wx_accessibility_service_close=0x7f080016;
    public static final int wx_accessibility_service_open=0x7f080017;
    public static final int wx_float_desc_start=0x7f080018;
    public static final int wx_float_desc_stop=0x7f080019;
    public static final int wx_float_start=0x7f08001a;
    public static final int wx_float_stop=0x7f08001b;
    public static final int wx_float_title_start=0x7f08001c;
    public static final int wx_float_title_stop=0x7f08001d;
    public static final int wx_gift_intro_desc_1=0x7f08001e;
    public static final int wx_gift_intro_desc_2=0x7f08001f;
    public static final int wx_gift_intro_state_control_1=0x7f080020;
    public static final int wx_gift_intro_state_control_2=0x7f080021;
    public static final int wx_gift_intro_state_control_red_close=0x7f080022;
    public static final int wx_gift_intro_state_control_red_open=0x7f080023;
    public static final int wx_gift_intro_state_control_start=0x7f080024;
    public static final int wx_gift_intro_state_control_stop=0x7f080025;
    public static final int wx_gift_intro_state_control_switch_txt=0x7f080026;
    public static final int wx_gift_intro_status_close=0x7f080027;
    public static final int wx_gift_intro_status_desc_close=0x7f080028;
    public static final int wx_gift_intro_version_status_desc_txt=0x7f080029;
    public static final int wx_gift_intro_version_status_txt=0x7f08002a;
}
