package com.draritia.genie;

/**
 * Drawable resource IDs. Renaming a drawable file changes the field name, and every reference to
 * the old name must move with it.
 */
public final class R$drawable {
    private R$drawable() {
    }

    /**
     * These fields are mutable statics rather than constants, so code holding a copied value keeps
     * that value even if the field is later reassigned.
     */
    public static int app_unread_dot = 2131165307;
    public static int bg_23c68d_radius_25 = 2131165343;
    public static int bg_ai_rewrite = 2131165344;
    public static int bg_ai_write = 2131165345;
    public static int bg_ai_write_example = 2131165346;
    public static int bg_ai_write_page = 2131165347;
    public static int bg_blue_radius_19 = 2131165348;
    public static int bg_bottom_sheet = 2131165349;
    public static int bg_btn_custom_confirm = 2131165352;
    public static int bg_btn_text = 2131165353;
    public static int bg_button_cancel = 2131165354;
    public static int bg_button_confirm = 2131165355;
    /**
     * Enabled and disabled button backgrounds are separate IDs, so the code that switches between
     * them must choose one explicitly.
     */
    public static int bg_button_confirm_disenable = 2131165356;
    public static int bg_button_confirm_enable = 2131165357;
    public static int bg_control_button = 2131165363;
    public static int bg_custom_edittext = 2131165364;
    public static int bg_d4f6e5_radius_10 = 2131165365;
    public static int bg_dashed_border = 2131165366;
    public static int bg_dce7ff_radius_10 = 2131165367;
    public static int bg_dialog_ai_prompt = 2131165368;
    public static int bg_drag_indicator = 2131165369;
    public static int bg_edittext = 2131165370;
    public static int bg_efe4ff_radius_10 = 2131165371;
    public static int bg_example = 2131165372;
    public static int bg_extractor_selector = 2131165375;
    public static int bg_f1f5ff_radius_6_67 = 2131165376;
    public static int bg_f2f3f5_radius_100 = 2131165377;
    public static int bg_feedback_btn = 2131165378;
    public static int bg_ffe3ec_radius_10 = 2131165379;
    public static int bg_ffedbe_radius_10 = 2131165380;
    public static int bg_generate_button = 2131165383;
    public static int bg_gray_radius_1367 = 2131165384;
    public static int bg_home_top = 2131165385;
    public static int bg_model_normal = 2131165391;
    public static int bg_model_selected = 2131165392;
    public static int bg_preset_option = 2131165404;
    public static int bg_privacy_dialog_cancel = 2131165406;
    public static int bg_privacy_dialog_confirm = 2131165407;
    public static int bg_result_save_disabled = 2131165421;
    public static int bg_result_save_enabled = 2131165422;
    /**
     * This selector is a separate ID from the plain enabled and disabled save backgrounds just
     * above it.
     */
    public static int bg_result_save_selector = 2131165423;
    public static int bg_splash = 2131165437;
    public static int bg_tab_container = 2131165443;
    public static int bg_tab_selected = 2131165444;
    public static int bg_tab_unselected = 2131165445;
    public static int bg_text_radius_24 = 2131165449;
    public static int bg_white_radius_10 = 2131165463;
    public static int bg_white_radius_12 = 2131165464;
    public static int bg_white_radius_19 = 2131165466;
    public static int bg_white_radius_8 = 2131165469;
    public static int bg_white_stroke = 2131165470;
    public static int bg_write_articles = 2131165472;
    public static int ic_ai_chat = 2131165543;
    public static int ic_ai_chat_selected = 2131165544;
    public static int ic_ai_chat_unselected = 2131165545;
    public static int ic_ai_hint_star = 2131165546;
    public static int ic_ai_watermark = 2131165547;
    public static int ic_album_audio = 2131165548;
    public static int ic_album_permission = 2131165549;
    public static int ic_arrow = 2131165551;
    public static int ic_arrow_right = 2131165554;
    public static int ic_article_continuation = 2131165556;
    public static int ic_article_expansion = 2131165557;
    public static int ic_article_polishing = 2131165558;
    public static int ic_article_summary = 2131165559;
    public static int ic_audio_to_article = 2131165560;
    public static int ic_bg_go_to_vip_center = 2131165562;
    public static int ic_close = 2131165575;
    public static int ic_db = 2131165577;
    public static int ic_douyin_goods_topic = 2131165583;
    public static int ic_down_arrow = 2131165584;
    public static int ic_dp = 2131165585;
    public static int ic_essay_writing = 2131165586;
    public static int ic_folder_selected = 2131165599;
    public static int ic_home = 2131165601;
    public static int ic_home_selected = 2131165603;
    public static int ic_home_unselected = 2131165604;
    public static int ic_info = 2131165605;
    public static int ic_jumping_dialog = 2131165606;
    public static int ic_local_audio = 2131165613;
    public static int ic_local_video = 2131165614;
    public static int ic_mine = 2131165619;
    public static int ic_mine_selected = 2131165620;
    public static int ic_mine_unselected = 2131165621;
    public static int ic_new_media_writing = 2131165627;
    public static int ic_no_data = 2131165628;
    public static int ic_notifications_flag = 2131165629;
    public static int ic_novel_writing = 2131165630;
    public static int ic_pull_down = 2131165666;
    public static int ic_rm_ai = 2131165688;
    public static int ic_sensitive_word_check = 2131165691;
    public static int ic_short_video_copywriting = 2131165695;
    public static int ic_short_video_script = 2131165696;
    public static int ic_short_video_topic = 2131165697;
    public static int ic_speech_script = 2131165698;
    public static int ic_splash_logo = 2131165699;
    public static int ic_summary = 2131165707;
    public static int ic_switch = 2131165708;
    public static int ic_switch_off = 2131165709;
    public static int ic_switch_on = 2131165710;
    public static int ic_text_check = 2131165711;
    public static int ic_thesis_outline = 2131165712;
    public static int ic_thesis_start_topic = 2131165713;
    public static int ic_thsis_choose_topic = 2131165714;
    public static int ic_top_black_back = 2131165717;
    public static int ic_ty = 2131165718;
    public static int ic_upload_cloud = 2131165719;
    public static int ic_user_head_img = 2131165720;
    public static int ic_user_next = 2131165721;
    public static int ic_vip = 2131165722;
    public static int ic_work_report = 2131165728;
    public static int ic_wx = 2131165729;
    public static int icon_history_empty = 2131165749;
    public static int icon_online_custom_close = 2131165756;
    public static int icon_open_vip_next = 2131165757;
    public static int icon_request_result_fail = 2131165764;
    public static int icon_vip_flag = 2131165775;
    public static int img_top_bg = 2131165794;
    public static int shape_set_vip_bg = 2131165912;
    public static int splash_logo = 2131165916;
    public static int tab_article_optimize_indicator = 2131165921;
}
