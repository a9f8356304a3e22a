package com.solrodor.kmzs;

/**
 * String resource IDs, all with type byte 0x12. The text for each ID is chosen at run time from
 * the resources, so the same ID can give different text for different configurations.
 */
public final class R$string {
    public static int exit_should_click_again = 0x7f120177;
    /**
     * Entries whose names end in _url are plain strings in this table. Their values are read
     * through the same lookup as any other text.
     */
    public static int internet_content_url = 0x7f1201c8;
    public static int language = 0x7f1201d5;
    public static int language_cloud = 0x7f1201d6;
    public static int privacy_url = 0x7f120356;
    public static int protocol_url = 0x7f120359;
    public static int str_choice_model_over = 0x7f120395;
    public static int str_grid_model_text = 0x7f1203a3;
    public static int str_internet_content_provider_title = 0x7f1203a4;
    public static int str_linear_model_layout = 0x7f1203a5;
    public static int string_about_us = 0x7f120406;
    public static int string_agree = 0x7f120409;
    public static int string_ai_generate_hint = 0x7f12040b;
    public static int string_album_check_info = 0x7f12040c;
    public static int string_allow_visit_microphone = 0x7f12040d;
    public static int string_allow_visit_tts = 0x7f12040e;
    public static int string_ask_me_questions = 0x7f12040f;
    public static int string_before_day = 0x7f120412;
    public static int string_cancel = 0x7f120413;
    public static int string_choice_model = 0x7f120414;
    public static int string_choice_text = 0x7f120415;
    public static int string_collect_data_info = 0x7f120416;
    public static int string_confirm = 0x7f120417;
    public static int string_contact_us = 0x7f120418;
    public static int string_copy = 0x7f12041a;
    public static int string_copy_suc = 0x7f12041b;
    public static int string_delete = 0x7f12041c;
    public static int string_disagree = 0x7f12041d;
    public static int string_dont_answer_text = 0x7f12041f;
    public static int string_dont_recognition_text = 0x7f120420;
    public static int string_dont_unfinger_send = 0x7f120421;
    public static int string_exhaustive_clause = 0x7f120422;
    public static int string_go_set = 0x7f120429;
    public static int string_icp_info = 0x7f12042b;
    public static int string_input_content_lot = 0x7f12042c;
    public static int string_microphone_check_info = 0x7f12042f;
    public static int string_microphone_for_ai = 0x7f120430;
    public static int string_newest_chat = 0x7f120439;
    public static int string_please_check_net = 0x7f120441;
    public static int string_press_speak = 0x7f120442;
    public static int string_privacy = 0x7f120443;
    public static int string_privacy_content = 0x7f120444;
    public static int string_privacy_policy = 0x7f120445;
    public static int string_privacy_user_policy = 0x7f120446;
    public static int string_protocol_and_privacy = 0x7f120449;
    public static int string_protocol_main = 0x7f12044a;
    public static int string_rechristen_text = 0x7f12044d;
    public static int string_related_agreement = 0x7f12044e;
    public static int string_request_fail = 0x7f120451;
    public static int string_request_limit = 0x7f120452;
    public static int string_request_lot = 0x7f120453;
    public static int string_request_stop = 0x7f120454;
    public static int string_retry_info = 0x7f120455;
    public static int string_search = 0x7f120457;
    public static int string_setting = 0x7f120459;
    public static int string_shared = 0x7f12045a;
    public static int string_thinking = 0x7f12045c;
    /**
     * Names that end in _time or _info are still plain string IDs here. Any format arguments come
     * from the stored text, not from this class.
     */
    public static int string_thinking_time = 0x7f12045d;
    public static int string_to_do_info = 0x7f12045e;
    public static int string_today = 0x7f12045f;
    public static int string_tts_gor_ai = 0x7f120461;
    public static int string_tts_microphone_info = 0x7f120462;
    public static int string_up_cancel = 0x7f120463;
    public static int string_versions_info = 0x7f120464;
    public static int string_welcome_to_app = 0x7f12046d;
    public static int string_yesterday = 0x7f12046e;

    /**
     * The private constructor keeps this holder class from being instantiated.
     */
    private R$string() {
    }
}
