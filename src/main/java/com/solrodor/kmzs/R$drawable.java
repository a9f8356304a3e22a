package com.solrodor.kmzs;

/**
 * Resource IDs for drawables, all with type byte 0x07. The gaps between values, such as 0x00b2 to
 * 0x00fb, are taken by entries of the same type that are not listed here.
 */
public final class R$drawable {
    /**
     * As with the other resource holders, these ints are non-final. A reference therefore resolves
     * against this class when it runs and is not copied into callers.
     */
    public static int bg_chat_radius_10 = 0x7f0700b0;
    public static int bg_chat_radius_20 = 0x7f0700b1;
    public static int bg_chat_radius_8 = 0x7f0700b2;
    public static int bg_session_left_item = 0x7f0700fb;
    public static int bg_text_cursor = 0x7f070108;
    public static int bg_transparent = 0x7f07010d;
    public static int ic_arrow_down = 0x7f070171;
    public static int ic_arrow_up = 0x7f070173;
    public static int ic_channel_deepseek = 0x7f070183;
    public static int ic_chat_share = 0x7f070184;
    public static int ic_copy = 0x7f070188;
    public static int ic_default_channel = 0x7f07018b;
    public static int ic_gride_mode = 0x7f0701a0;
    public static int ic_home_input_bg = 0x7f0701a2;
    public static int ic_keyboard = 0x7f0701a7;
    public static int ic_launcher_background = 0x7f0701aa;
    public static int ic_launcher_foreground = 0x7f0701ab;
    public static int ic_list_mode = 0x7f0701ac;
    public static int ic_menu = 0x7f0701b2;
    public static int ic_new_chat = 0x7f0701ba;
    public static int ic_pull_down = 0x7f0701e2;
    public static int ic_reload = 0x7f0701e3;
    public static int ic_send = 0x7f0701fa;
    public static int ic_shadow_radius_10 = 0x7f0701fc;
    public static int ic_shadow_radius_12 = 0x7f0701fd;
    public static int ic_shadow_radius_16 = 0x7f0701fe;
    public static int ic_stop = 0x7f070204;
    public static int ic_tongyiqianwen = 0x7f070214;
    public static int ic_welcome_logo = 0x7f07021f;
    public static int ic_xufeixinghuo = 0x7f070222;
    public static int icon_about_us_logo = 0x7f070223;
    public static int icon_anthropic_img = 0x7f070224;
    public static int icon_back_img = 0x7f070225;
    public static int icon_bai_chuan_img = 0x7f070228;
    public static int icon_baidu_img = 0x7f070229;
    public static int icon_chat_detail_bg = 0x7f07022a;
    public static int icon_copy_popup_img = 0x7f07022c;
    public static int icon_deep_seek_img = 0x7f07022d;
    public static int icon_dou_bao_img = 0x7f07022f;
    public static int icon_gemini_img = 0x7f070232;
    public static int icon_gpt_img = 0x7f070233;
    public static int icon_history_arrow_black = 0x7f070234;
    public static int icon_meta_img = 0x7f070238;
    public static int icon_model_logo_default = 0x7f070239;
    public static int icon_moonshot_img = 0x7f07023a;
    public static int icon_qianwen_img = 0x7f070243;
    public static int icon_right_arrow_img = 0x7f070245;
    public static int icon_search_img = 0x7f070246;
    public static int icon_sel_state_img = 0x7f070247;
    public static int icon_set_about_us_img = 0x7f070248;
    public static int icon_set_privacy_img = 0x7f070249;
    public static int icon_set_protocol_img = 0x7f07024a;
    public static int icon_setting_img = 0x7f07024b;
    public static int icon_share_popup_img = 0x7f07024c;
    public static int icon_x_ai_img = 0x7f070254;
    public static int icon_xun_xing_img = 0x7f070255;
    public static int icon_zhi_nao_img = 0x7f070256;
    public static int mp_ic_delete = 0x7f070279;
    public static int sel_select_state = 0x7f0702c8;
    public static int shape_dbeaff_radius6 = 0x7f0702cd;
    public static int shape_f2f2f2_radius8 = 0x7f0702ce;
    public static int web_loading_progress = 0x7f0702f4;

    /**
     * The private constructor keeps this holder class from being instantiated.
     */
    private R$drawable() {
    }
}
