package com.draritia.genie;

/**
 * Layout resource IDs. Each one is used when inflating the matching layout file.
 */
public final class R$layout {
    private R$layout() {
    }

    public static int activity_about = 2131492892;
    /**
     * A debug-screen layout is part of the same resource set as release screens.
     */
    public static int activity_debug = 2131492895;
    public static int activity_home = 2131492897;
    public static int activity_media_picker = 2131492899;
    public static int activity_router = 2131492907;
    public static int activity_splash = 2131492910;
    public static int dialog_advanced_config = 2131492939;
    public static int dialog_ai_prompt = 2131492940;
    public static int dialog_ai_write_config = 2131492941;
    public static int dialog_clear_content = 2131492945;
    public static int dialog_feedback = 2131492946;
    public static int dialog_model_select = 2131492953;
    public static int dialog_splash_privacy_layout = 2131492961;
    public static int fragment_ai_article = 2131492965;
    public static int fragment_ai_optimize = 2131492966;
    public static int fragment_ai_text_process = 2131492967;
    public static int fragment_ai_write = 2131492968;
    public static int fragment_copy_writing_extractor = 2131492970;
    public static int fragment_history = 2131492971;
    public static int fragment_home = 2131492972;
    public static int fragment_result = 2131492978;
    public static int fragment_sensitive_word_detection = 2131492979;
    public static int fragment_setting = 2131492981;
    public static int item_ai_tools = 2131493002;
    public static int item_article_optimize_tab = 2131493003;
    public static int item_config_option = 2131493004;
    public static int item_history = 2131493005;
    public static int item_media_picker = 2131493010;
    public static int item_media_picker_directory = 2131493011;
    public static int item_model_option = 2131493014;
    public static int item_preset_option = 2131493017;
    public static int item_rec_custom = 2131493018;
    public static int item_rec_module = 2131493019;
    public static int item_rec_select = 2131493020;
    public static int item_settings_radio = 2131493026;
    public static int item_settings_txt = 2131493027;
    public static int item_type_selector_layout = 2131493031;
    public static int layout_function_top_bar = 2131493042;
    public static int layout_home_tab = 2131493043;
    /**
     * A popup layout shares this class with the activity, dialog and item layouts.
     */
    public static int permission_description_popup = 2131493126;
}
