package com.wx.partner;

/**
 * Layout resource IDs for inflation or setContentView; each value must match a layout in the
 * packaged resources.
 */
public final class R$layout {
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
}
