package com.solrodor.kmzs;

/**
 * Layout resource IDs, all with type byte 0x0c. Each one names a layout that can be inflated.
 * Unlisted entries of this type fill the gaps between indices.
 */
public final class R$layout {
    public static int activity_about_us_layout = 0x7f0c001d;
    public static int activity_debug = 0x7f0c001f;
    public static int activity_main = 0x7f0c0022;
    public static int activity_setting_layout = 0x7f0c002c;
    public static int activity_splash = 0x7f0c002e;
    public static int activity_web_full_client = 0x7f0c0033;
    public static int dialog_privacy = 0x7f0c005c;
    public static int frag_chat_detail_layout = 0x7f0c0063;
    public static int fragment_home = 0x7f0c006c;
    public static int fragment_session = 0x7f0c0074;
    public static int fragment_single_home = 0x7f0c0076;
    public static int item_history_first_level_header_layout = 0x7f0c008e;
    public static int item_history_header_layout = 0x7f0c008f;
    public static int item_history_layout = 0x7f0c0090;
    public static int item_history_second_layout = 0x7f0c0091;
    public static int item_popup_model_layout = 0x7f0c0098;
    public static int item_show_model_layout = 0x7f0c00a4;
    public static int layout_chat_box = 0x7f0c00ae;
    public static int layout_drawer = 0x7f0c00b0;
    public static int layout_home_view_pager = 0x7f0c00b4;
    public static int layout_session_left_item = 0x7f0c00b9;
    public static int layout_session_right_item = 0x7f0c00ba;
    public static int layout_single_chat_box = 0x7f0c00bb;
    public static int popup_choice_model_layout = 0x7f0c010e;
    public static int popup_del_layout = 0x7f0c010f;
    public static int popup_share_layout = 0x7f0c0110;
    public static int popup_show_model_layout = 0x7f0c0111;

    /**
     * The private constructor keeps this holder class from being instantiated.
     */
    private R$layout() {
    }
}
