package com.wx.partner;

public final class R {
    /**
     * Animation resource IDs; values must match the packaged resources.
     */
    public static final class anim {
        public static final int left_out=0x7f040000;
        public static final int right_in=0x7f040001;
        public static final int right_out=0x7f040002;
        public static final int rotate=0x7f040003;
    }

    /**
     * Declares no attribute IDs, only a public no-argument constructor.
     */
    public static final class attr {
        public attr() {}
    }

    /**
     * Color resource IDs, not color values; resolve them through Resources.
     */
    public static final class color {
        public static final int color_blue=0x7f060000;
        public static final int color_red=0x7f060001;
    }

    /**
     * Dimension resource IDs; resolve them through Resources to get sizes, not these ints.
     */
    public static final class dimen {
        public dimen() {}

        public static final int install_float_window_x = 0x7f070000;
        public static final int install_float_window_y = 0x7f070001;
        public static final int scan_cycle_h_w = 0x7f070002;
        public static final int scan_layout_margin = 0x7f070003;
        public static final int scan_scroll_distance = 0x7f070004;
        public static final int title_padding = 0x7f070005;
    }

    /**
     * Drawable resource IDs. Each constant is an int handle, not an image; load it through Resources
     * or a view setter. Values must stay in step with the packaged resources, so add or rename
     * drawables in the resources rather than editing numbers here.
     */
    public static final class drawable {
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
        public static final int ic_default_image=0x7f020026;
    }

    /**
     * View IDs for findViewById. Constants are listed by name, not by value, so their numbers are out
     * of order; code must depend only on the values, never on position.
     */
    public static final class id {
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
        public static final int imageview=0x7f0a003d;
        public static final int txt=0x7f0a003e;
        public static final int btnPositive=0x7f0a003f;
        public static final int btnNegative=0x7f0a0040;
    }

    /**
     * Layout resource IDs for inflation or setContentView; each value must match a layout in the
     * packaged resources.
     */
    public static final class layout {
        public static final int dialog_layout=0x7f030000;
        public static final int home=0x7f030001;
        public static final int image_detail_root=0x7f030002;
        public static final int image_gallery_item=0x7f030003;
        public static final int image_gallery_root=0x7f030004;
        public static final int main=0x7f030005;
        public static final int scan_content=0x7f030006;
        public static final int wx_float_window=0x7f030007;
        public static final int wx_gift_item_layout=0x7f030008;
        public static final int wx_helper_layout=0x7f030009;
        public static final int wx_pic_item_layout=0x7f03000a;
        public static final int view_image=0x7f03000b;
        public static final int view_confirm_dialog=0x7f03000c;
    }

    /**
     * String resource IDs, not text; getString, or setText with an int, resolves them for the current
     * locale. Names such as dialog_title and red_envelope_title also exist in R$id with different
     * values, so the class prefix decides which is meant.
     */
    public static final class string {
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

    /**
     * Theme and style resource IDs; values must match the packaged resources.
     */
    public static final class style {
        public static final int AppTheme=0x7f090000;
        public static final int activity_animation=0x7f090001;
        public static final int dialog_theme=0x7f090002;
        public static final int dialog=0x7f090003;
    }

    /**
     * XML resource IDs; accessibility refers to one packaged xml file.
     */
    public static final class xml {
        public static final int accessibility=0x7f050000;
    }
}
