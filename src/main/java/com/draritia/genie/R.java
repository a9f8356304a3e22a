package com.draritia.genie;

public final class R {

    private R() {
    }

    /**
     * Holds the animation resource IDs. The values must match the packaged resource table, so changing
     * a number here does not change which animation loads.
     */
    public static final class anim {
        /**
         * Private so this holder of static IDs is never instantiated.
         */
        private anim() {
        }

        /**
         * The field is not final, so it is not a compile-time constant and cannot be used as a switch
         * case label.
         */
        public static int breathing_animation = 2130771989;
        public static int into_alpha = 2130772013;
        public static int out_alpha = 2130772033;
    }

    public static final class color {
        private color() {
        }

        /**
         * Color resource IDs. Each field name must stay identical to its resource name, or lookups by
         * name and by field stop agreeing.
         */
        public static int black = 2131034146;
        public static int black_30 = 2131034149;
        /**
         * This ID and the next two refer to selector resources rather than a single color, so a caller
         * may resolve a state-dependent color list from them.
         */
        public static int btn_extractor_color_selector = 2131034161;
        public static int btn_result_copy_color_selector = 2131034162;
        public static int btn_result_save_color_selector = 2131034163;
        /**
         * A name that spells a hex value only labels the resource. The color actually drawn comes from
         * the resource definition, not from this field name.
         */
        public static int color_000000 = 2131034175;
        public static int color_041127 = 2131034177;
        public static int color_23C68D = 2131034184;
        public static int color_2B0800 = 2131034189;
        public static int color_31A1F2 = 2131034192;
        public static int color_333333 = 2131034193;
        public static int color_3F3F3F = 2131034196;
        public static int color_4465F0 = 2131034197;
        public static int color_4D333333 = 2131034199;
        public static int color_636667 = 2131034205;
        public static int color_666666 = 2131034207;
        public static int color_804465F0 = 2131034213;
        public static int color_80FFFFFF = 2131034215;
        public static int color_939495 = 2131034216;
        public static int color_969799 = 2131034218;
        public static int color_CD8C77 = 2131034225;
        public static int color_D3D3D3 = 2131034226;
        public static int color_D4F6E5 = 2131034227;
        public static int color_DBE1FC = 2131034229;
        public static int color_DCE7FF = 2131034230;
        public static int color_E4C9B7 = 2131034233;
        public static int color_E9EAEC = 2131034236;
        public static int color_ECEDF2 = 2131034238;
        public static int color_EFE4FF = 2131034240;
        public static int color_F2D5C6 = 2131034242;
        public static int color_F2F2F2 = 2131034243;
        public static int color_F2F3F5 = 2131034244;
        public static int color_F7F7F7 = 2131034247;
        public static int color_F8F8F8 = 2131034250;
        public static int color_FF0000 = 2131034255;
        public static int color_FF2D4D = 2131034266;
        public static int color_FF999999 = 2131034284;
        public static int color_FFEDBE = 2131034298;
        public static int purple_200 = 2131035114;
        public static int purple_500 = 2131035115;
        public static int purple_700 = 2131035116;
        public static int red = 2131035117;
        public static int teal_200 = 2131035137;
        public static int teal_700 = 2131035138;
        public static int transparent = 2131035144;
        public static int white = 2131035150;
    }

    /**
     * Drawable resource IDs. Renaming a drawable file changes the field name, and every reference to
     * the old name must move with it.
     */
    public static final class drawable {
        private drawable() {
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

    /**
     * Font resource IDs. The only entry is one bold typeface.
     */
    public static final class font {
        private font() {
        }

        public static int alimama_shuheiti_bold = 2131230721;
    }

    /**
     * View, destination and action IDs share this one class, so each name must be unique across all
     * layouts and navigation graphs that use it.
     */
    public static final class id {
        private id() {
        }

        /**
         * Action IDs name navigation transitions. Navigating with one is only valid from the source
         * destination the name states.
         */
        public static int action_aiArticleFragment_to_historyFragment = 2131296314;
        public static int action_aiArticleFragment_to_resultFragment = 2131296315;
        public static int action_aiOptimizeFragment_to_historyFragment = 2131296316;
        public static int action_aiOptimizeFragment_to_resultFragment = 2131296317;
        public static int action_aiTextProcessFragment_to_historyFragment = 2131296318;
        public static int action_aiTextProcessFragment_to_resultFragment = 2131296319;
        public static int action_aiWriteFragment_to_historyFragment = 2131296320;
        public static int action_aiWriteFragment_to_resultFragment = 2131296321;
        public static int action_copyWritingExtractorFragment_to_historyFragment = 2131296331;
        public static int action_copyWritingExtractorFragment_to_resultFragment = 2131296332;
        /**
         * This action name spells "Frament", and callers must use it exactly as written.
         */
        public static int action_historyFragment_to_resultFrament = 2131296334;
        /**
         * Destination IDs below are the targets that the action IDs above point to.
         */
        public static int aiArticleFragment = 2131296349;
        public static int aiOptimizeFragment = 2131296350;
        public static int aiTextProcessFragment = 2131296351;
        public static int aiWriteFragment = 2131296352;
        public static int app_copyright = 2131296374;
        public static int app_filing = 2131296375;
        public static int app_link = 2131296377;
        public static int app_logo = 2131296378;
        public static int app_name = 2131296379;
        public static int app_version = 2131296380;
        public static int articleTvTabText = 2131296384;
        public static int authorize = 2131296387;
        public static int bingronFragmentSettingRv = 2131296426;
        public static int btAdvanced = 2131296442;
        public static int btAsrMode = 2131296443;
        public static int btChat = 2131296444;
        public static int btContentType = 2131296445;
        public static int btCopyWritingExtractor = 2131296446;
        public static int btDesiredContent = 2131296447;
        public static int btEssay = 2131296448;
        public static int btIntensity = 2131296449;
        public static int btLanguage = 2131296450;
        public static int btModelSelect = 2131296451;
        public static int btNovelStyle = 2131296452;
        public static int btNovelType = 2131296453;
        public static int btReportType = 2131296454;
        public static int btStudent = 2131296455;
        public static int btTextSpanTest = 2131296456;
        public static int btTone = 2131296457;
        public static int btnClear = 2131296460;
        public static int btnExtract = 2131296461;
        public static int btnPaste = 2131296464;
        public static int btn_cancel = 2131296465;
        public static int btn_clear = 2131296466;
        public static int btn_confirm = 2131296467;
        public static int btn_copy = 2131296468;
        public static int btn_custom_confirm = 2131296469;
        public static int btn_example = 2131296470;
        public static int btn_generate = 2131296471;
        public static int btn_paste = 2131296473;
        public static int btn_restart = 2131296475;
        public static int btn_save = 2131296476;
        public static int btn_start_detection = 2131296477;
        public static int cac_privacy_cancel = 2131296481;
        public static int cac_privacy_confirm = 2131296482;
        public static int cac_privacy_message = 2131296483;
        public static int cac_privacy_title = 2131296484;
        public static int cac_read_btn = 2131296485;
        public static int cardExample = 2131296494;
        public static int cardLocalFile = 2131296495;
        public static int cardVideoLink = 2131296496;
        public static int card_example_first = 2131296499;
        public static int card_example_second = 2131296500;
        public static int card_example_third = 2131296501;
        public static int card_input = 2131296502;
        public static int card_result = 2131296503;
        public static int cl_person_info = 2131296531;
        public static int cl_vip_range = 2131296532;
        public static int confirmBtn = 2131296542;
        public static int content = 2131296550;
        public static int copyWritingExtractorFragment = 2131296559;
        public static int countLimitSpace = 2131296562;
        public static int counterView = 2131296563;
        public static int dirNameTv = 2131296598;
        public static int display_copy = 2131296612;
        public static int display_save = 2131296613;
        public static int dividerLine = 2131296615;
        public static int dropDownIcon = 2131296629;
        public static int editArea = 2131296637;
        public static int editAreaBottomLine = 2131296638;
        public static int editAreaBottomList = 2131296639;
        public static int editAreaBottomListSpace = 2131296640;
        public static int editCleanBtn = 2131296641;
        public static int editContextFlag = 2131296642;
        public static int editModRecyclerView = 2131296643;
        public static int editPasteBtn = 2131296644;
        public static int editText = 2131296646;
        public static int editTitle = 2131296647;
        public static int editWordCount = 2131296648;
        public static int etEdit = 2131296662;
        public static int etResult = 2131296665;
        public static int etVideoLink = 2131296666;
        public static int et_custom_input = 2131296667;
        public static int et_details = 2131296668;
        public static int et_identity = 2131296669;
        public static int et_input = 2131296670;
        public static int et_need = 2131296671;
        public static int et_requirement = 2131296672;
        public static int failView = 2131296679;
        public static int flow = 2131296699;
        public static int folderNameView = 2131296700;
        public static int folderNameViewCard = 2131296701;
        public static int folderPopLocation = 2131296702;
        public static int groupEmpty = 2131296716;
        public static int historyFragment = 2131296735;
        public static int homeFragment = 2131296741;
        public static int homeTopIvBg = 2131296742;
        public static int info = 2131296768;
        public static int item_arrow = 2131296782;
        public static int item_divide = 2131296783;
        public static int item_switch = 2131296784;
        public static int item_title = 2131296785;
        public static int ivAI = 2131296787;
        public static int ivArrow = 2131296791;
        public static int ivAudio = 2131296792;
        public static int ivCheck = 2131296795;
        public static int ivFail = 2131296798;
        public static int ivFileIcon = 2131296799;
        public static int ivIcon = 2131296806;
        public static int ivModel = 2131296810;
        public static int ivSensitive = 2131296822;
        public static int ivSummary = 2131296824;
        public static int ivVip = 2131296825;
        public static int iv_arrow = 2131296828;
        public static int iv_back = 2131296829;
        public static int iv_close = 2131296833;
        public static int iv_empty = 2131296837;
        public static int iv_info_icon = 2131296842;
        public static int iv_model_icon = 2131296844;
        public static int iv_person_img = 2131296850;
        public static int iv_right_allow = 2131296852;
        public static int iv_vip = 2131296860;
        public static int layoutSelectedFile = 2131296873;
        public static int layoutTypeSelector = 2131296874;
        public static int layoutUploadArea = 2131296875;
        public static int layout_advanced = 2131296876;
        public static int layout_bottom_buttons = 2131296877;
        public static int layout_bottom_controls = 2131296878;
        public static int layout_controls = 2131296879;
        public static int layout_custom_input = 2131296880;
        public static int layout_footer_info = 2131296881;
        public static int layout_header = 2131296882;
        public static int layout_option_one = 2131296883;
        public static int layout_option_three = 2131296884;
        public static int layout_option_two = 2131296885;
        public static int layout_result_footer = 2131296887;
        public static int layout_result_header = 2131296888;
        public static int layout_style = 2131296889;
        public static int layout_word_count = 2131296890;
        public static int line = 2131296894;
        public static int llAiRewrite = 2131296902;
        public static int llAiWrite = 2131296903;
        public static int llAudio = 2131296904;
        public static int llRemoveAi = 2131296928;
        public static int llSensitive = 2131296931;
        public static int llSummary = 2131296933;
        public static int llTextCheck = 2131296934;
        public static int llTopTools = 2131296936;
        public static int ll_header = 2131296943;
        public static int media_duration = 2131296978;
        public static int media_thumb = 2131296979;
        public static int mineInformationBtn = 2131296983;
        /**
         * The navigation graph's own ID, distinct from the navigation resource in the navigation
         * class.
         */
        public static int nav_graph = 2131297024;
        public static int no_data_bg = 2131297051;
        public static int no_data_group = 2131297052;
        public static int no_data_img = 2131297053;
        public static int no_data_tips = 2131297054;
        public static int no_permission_bg = 2131297055;
        public static int no_permission_group = 2131297056;
        public static int no_permission_img = 2131297057;
        public static int no_permission_tips = 2131297058;
        public static int optionLayout = 2131297085;
        public static int page_container = 2131297094;
        public static int recView = 2131297158;
        public static int recyclerView = 2131297167;
        public static int reportBtn = 2131297184;
        public static int resultFragment = 2131297187;
        public static int result_buttons = 2131297188;
        public static int retryBtn = 2131297189;
        public static int routerActivity = 2131297203;
        public static int rvHotTools = 2131297209;
        public static int rv_audience = 2131297211;
        public static int rv_genre = 2131297212;
        public static int rv_person = 2131297213;
        public static int scroll_view = 2131297226;
        public static int selectedIvFlag = 2131297240;
        public static int sensitiveWordDetectionFragment = 2131297242;
        public static int space = 2131297262;
        /**
         * The ID statusBar and the ID status_bar are different resources. Two views using the two
         * spellings do not match each other in lookups.
         */
        public static int statusBar = 2131297285;
        public static int status_bar = 2131297286;
        public static int sv_content = 2131297343;
        public static int tabLayout = 2131297345;
        public static int title = 2131297392;
        public static int toolbar = 2131297402;
        public static int topBar = 2131297404;
        public static int topFunctionTab = 2131297407;
        /**
         * The ID top_bar and the ID topBar are likewise distinct IDs.
         */
        public static int top_bar = 2131297414;
        public static int tvContent = 2131297438;
        public static int tvCount = 2131297440;
        public static int tvExampleFirst = 2131297444;
        public static int tvExampleSecond = 2131297445;
        public static int tvExampleThird = 2131297446;
        public static int tvFail = 2131297447;
        public static int tvFileName = 2131297448;
        public static int tvHotTools = 2131297459;
        public static int tvLocalFile = 2131297462;
        public static int tvModelValue = 2131297466;
        public static int tvName = 2131297467;
        public static int tvPersonInfo = 2131297472;
        public static int tvThirdParty = 2131297482;
        public static int tvTime = 2131297483;
        public static int tvTitle = 2131297484;
        public static int tvValue = 2131297485;
        public static int tvVideoLink = 2131297486;
        public static int tv_ai_prompt_hint = 2131297496;
        public static int tv_ai_watermark = 2131297497;
        public static int tv_char_count = 2131297506;
        public static int tv_clear = 2131297507;
        public static int tv_custom_input_count = 2131297522;
        public static int tv_details_counter = 2131297524;
        public static int tv_disclaimer = 2131297528;
        public static int tv_empty = 2131297531;
        public static int tv_example_tip = 2131297533;
        public static int tv_identity_counter = 2131297535;
        public static int tv_left = 2131297537;
        public static int tv_lock_vip = 2131297539;
        public static int tv_message = 2131297543;
        public static int tv_model_description = 2131297544;
        public static int tv_model_name = 2131297545;
        public static int tv_need_counter = 2131297555;
        public static int tv_option = 2131297558;
        public static int tv_option_text = 2131297559;
        public static int tv_paste = 2131297561;
        public static int tv_person_info = 2131297563;
        public static int tv_person_name = 2131297564;
        public static int tv_phone_num = 2131297565;
        public static int tv_remark_info = 2131297570;
        public static int tv_requirement_counter = 2131297577;
        public static int tv_result = 2131297578;
        public static int tv_result_title = 2131297579;
        public static int tv_right = 2131297581;
        public static int tv_send_email = 2131297582;
        public static int tv_tips = 2131297592;
        public static int tv_title = 2131297593;
        public static int tv_vip_body = 2131297596;
        public static int tv_vip_title = 2131297610;
        public static int tv_word_count = 2131297613;
        public static int typeName = 2131297614;
        public static int typeOption = 2131297615;
        public static int unread_flag = 2131297631;
        public static int viewPager = 2131297659;
        public static int viewVipRangeWraper = 2131297662;
        public static int view_blue_line = 2131297664;
    }

    /**
     * Layout resource IDs. Each one is used when inflating the matching layout file.
     */
    public static final class layout {
        private layout() {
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

    /**
     * Mipmap resource IDs. Launcher icons are kept here rather than with the drawables.
     */
    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 2131623936;
    }

    /**
     * Navigation graph resource IDs.
     */
    public static final class navigation {
        private navigation() {
        }

        public static int nav = 2131689472;
    }

    /**
     * String resource IDs. Text is resolved at runtime for the current locale, so these fields never
     * hold the text itself.
     */
    public static final class string {
        private string() {
        }

        public static int about_us = 2131886108;
        public static int abstract_summary_hint = 2131886109;
        public static int abstract_summary_title = 2131886110;
        public static int advanced_audience = 2131886111;
        public static int advanced_genre = 2131886112;
        public static int advanced_guidance_template = 2131886113;
        public static int advanced_person = 2131886114;
        public static int advanced_setting_description = 2131886115;
        /**
         * Each entry in this run has a long hex-suffixed name. The name must be kept exactly, since
         * anything that reads these strings by name depends on it.
         */
        public static int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 2131886117;
        public static int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131886118;
        public static int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 2131886119;
        public static int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 2131886120;
        public static int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131886121;
        public static int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131886122;
        public static int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131886123;
        public static int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 2131886124;
        public static int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 2131886125;
        public static int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131886126;
        public static int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 2131886127;
        public static int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 2131886128;
        public static int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131886129;
        public static int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 2131886130;
        public static int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 2131886131;
        public static int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131886132;
        public static int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 2131886133;
        public static int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 2131886134;
        public static int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 2131886135;
        public static int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 2131886136;
        public static int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 2131886137;
        public static int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 2131886138;
        public static int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 2131886139;
        public static int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 2131886140;
        public static int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 2131886141;
        public static int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 2131886142;
        public static int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131886143;
        public static int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 2131886144;
        public static int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 2131886145;
        public static int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 2131886146;
        public static int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 2131886147;
        public static int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 2131886148;
        public static int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 2131886149;
        public static int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 2131886150;
        /**
         * This prefixed run mostly mirrors the suffixes of the run above, but not entirely. Each list
         * has suffixes the other lacks, so the two cannot be assumed to match one for one.
         */
        public static int agc_plugin_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 2131886151;
        public static int agc_plugin_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131886152;
        public static int agc_plugin_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 2131886153;
        public static int agc_plugin_20C39C427C0DC45EDDE623F1961B39EF8692D82E13D5C53E83B87FE9C2545BE3 = 2131886154;
        public static int agc_plugin_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131886155;
        public static int agc_plugin_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131886156;
        public static int agc_plugin_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131886157;
        public static int agc_plugin_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 2131886158;
        public static int agc_plugin_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 2131886159;
        public static int agc_plugin_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131886160;
        public static int agc_plugin_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 2131886161;
        public static int agc_plugin_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 2131886162;
        public static int agc_plugin_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131886163;
        public static int agc_plugin_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 2131886164;
        public static int agc_plugin_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 2131886165;
        public static int agc_plugin_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131886166;
        public static int agc_plugin_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 2131886167;
        public static int agc_plugin_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 2131886168;
        public static int agc_plugin_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 2131886169;
        public static int agc_plugin_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 2131886170;
        public static int agc_plugin_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 2131886171;
        public static int agc_plugin_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 2131886172;
        public static int agc_plugin_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 2131886173;
        public static int agc_plugin_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 2131886174;
        public static int agc_plugin_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 2131886175;
        public static int agc_plugin_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 2131886176;
        public static int agc_plugin_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131886177;
        public static int agc_plugin_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 2131886178;
        public static int agc_plugin_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 2131886179;
        public static int agc_plugin_DA2F073E06F78938166F247273729DFE465BF7E46105C13CE7CC651047BF0CA4 = 2131886180;
        public static int agc_plugin_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 2131886181;
        public static int agc_plugin_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 2131886182;
        public static int ai_chat = 2131886183;
        public static int ai_generated_text = 2131886184;
        public static int ai_prompt_details_hint = 2131886185;
        public static int ai_prompt_details_label = 2131886186;
        public static int ai_prompt_example = 2131886187;
        public static int ai_prompt_example_details = 2131886188;
        public static int ai_prompt_example_identity = 2131886189;
        public static int ai_prompt_example_need = 2131886190;
        public static int ai_prompt_example_requirement = 2131886191;
        public static int ai_prompt_hint = 2131886192;
        public static int ai_prompt_identity_hint = 2131886193;
        public static int ai_prompt_identity_label = 2131886194;
        public static int ai_prompt_need_hint = 2131886195;
        public static int ai_prompt_need_label = 2131886196;
        public static int ai_prompt_requirement_hint = 2131886197;
        public static int ai_prompt_requirement_label = 2131886198;
        public static int ai_pseudo_original = 2131886199;
        public static int ai_setting_advanced = 2131886200;
        public static int ai_setting_count = 2131886201;
        public static int ai_setting_default = 2131886202;
        public static int ai_setting_intensity = 2131886203;
        public static int ai_setting_style = 2131886204;
        public static int ai_write_generation = 2131886205;
        public static int album = 2131886206;
        public static int all_files = 2131886207;
        public static int app_agree = 2131886209;
        public static int app_auto_renewal_protocol_text = 2131886210;
        public static int app_disagree = 2131886211;
        public static int app_name = 2131886212;
        public static int app_policy_dialog_read_btn = 2131886213;
        public static int app_policy_dialog_title = 2131886214;
        public static int app_policy_massage = 2131886215;
        public static int app_privacy_policy_text = 2131886216;
        public static int app_privacy_policy_text_no_book = 2131886217;
        public static int app_user_agreement_text = 2131886227;
        public static int app_user_agreement_text_no_book = 2131886228;
        public static int app_user_and_privacy_text = 2131886229;
        public static int app_vip_service_protocol_text = 2131886230;
        public static int article_ai_module = 2131886232;
        public static int article_company_product_name = 2131886233;
        public static int article_company_product_name_hint = 2131886234;
        public static int article_continuation = 2131886235;
        public static int article_empty_item = 2131886236;
        public static int article_essay_key = 2131886237;
        public static int article_essay_key_hint = 2131886238;
        public static int article_essay_medium = 2131886239;
        public static int article_expansion = 2131886240;
        public static int article_major_type = 2131886241;
        public static int article_major_type_hint = 2131886242;
        public static int article_media_key = 2131886243;
        public static int article_media_key_hint = 2131886244;
        public static int article_novel_genre = 2131886245;
        public static int article_novel_key = 2131886246;
        public static int article_novel_key_hint = 2131886247;
        public static int article_novel_style = 2131886248;
        public static int article_page_title = 2131886249;
        public static int article_polishing = 2131886250;
        public static int article_product_desc = 2131886251;
        public static int article_product_desc_hint = 2131886252;
        public static int article_result_count = 2131886253;
        public static int article_result_count_hint = 2131886254;
        public static int article_select_content = 2131886255;
        public static int article_select_language = 2131886256;
        public static int article_select_tone = 2131886257;
        public static int article_setting_style = 2131886258;
        public static int article_short_video_content = 2131886259;
        public static int article_short_video_content_hint = 2131886260;
        public static int article_short_video_text_style = 2131886261;
        public static int article_short_video_theme = 2131886262;
        public static int article_short_video_theme_hint = 2131886263;
        public static int article_speech_script_content_key = 2131886264;
        public static int article_speech_script_content_key_hint = 2131886265;
        public static int article_speech_script_place = 2131886266;
        public static int article_speech_script_place_hint = 2131886267;
        public static int article_student_category = 2131886268;
        public static int article_summary = 2131886269;
        public static int article_thesis_extra = 2131886270;
        public static int article_thesis_extra_hint = 2131886271;
        public static int article_thesis_keywords = 2131886272;
        public static int article_thesis_keywords_hint = 2131886273;
        public static int article_thesis_research_direction = 2131886274;
        public static int article_thesis_research_direction_hint = 2131886275;
        public static int article_thesis_theme_direction = 2131886276;
        public static int article_thesis_theme_direction_hint = 2131886277;
        public static int article_thesis_topic = 2131886278;
        public static int article_thesis_topic_hint = 2131886279;
        public static int article_title_douyin_goods_topic = 2131886280;
        public static int article_title_essay = 2131886281;
        public static int article_title_media = 2131886282;
        public static int article_title_novel = 2131886283;
        public static int article_title_short_video = 2131886284;
        public static int article_title_short_video_copywriting = 2131886285;
        public static int article_title_short_video_topic = 2131886286;
        public static int article_title_speech_script = 2131886287;
        public static int article_title_thesis_choose_topic = 2131886288;
        public static int article_title_thesis_outline = 2131886289;
        public static int article_title_thesis_start_topic = 2131886290;
        public static int article_title_work_report = 2131886291;
        public static int article_wanted_content = 2131886292;
        public static int article_work_report_content = 2131886293;
        public static int article_work_report_content_hint = 2131886294;
        public static int article_work_report_select_type = 2131886295;
        public static int audience_colleague = 2131886296;
        public static int audience_colleague_desc = 2131886297;
        public static int audience_default = 2131886298;
        public static int audience_default_desc = 2131886299;
        public static int audience_female = 2131886300;
        public static int audience_female_desc = 2131886301;
        public static int audience_guidance_template = 2131886302;
        public static int audience_image_text_user = 2131886303;
        public static int audience_image_text_user_desc = 2131886304;
        public static int audience_leader = 2131886305;
        public static int audience_leader_desc = 2131886306;
        public static int audience_male = 2131886307;
        public static int audience_male_desc = 2131886308;
        public static int audience_student = 2131886309;
        public static int audience_student_desc = 2131886310;
        public static int audience_subordinate = 2131886311;
        public static int audience_subordinate_desc = 2131886312;
        public static int audience_teacher = 2131886313;
        public static int audience_teacher_desc = 2131886314;
        public static int audience_video_user = 2131886315;
        public static int audience_video_user_desc = 2131886316;
        /**
         * Several strings ending in "_url" hold link text. They are read like any other string, so a
         * localized copy can replace the link.
         */
        public static int auto_renewal_protocol_url = 2131886318;
        /**
         * Short names such as this one are kept exactly as they stand. Code refers to them only by
         * these names.
         */
        public static int b_f = 2131886319;
        public static int btn_clear_text = 2131886328;
        public static int btn_copy_text = 2131886329;
        public static int btn_example_usage = 2131886330;
        public static int btn_one_click_paste = 2131886331;
        public static int btn_paste = 2131886332;
        public static int btn_restart_detection = 2131886333;
        public static int btn_start_detection = 2131886334;
        public static int c_s_a_i = 2131886336;
        public static int clear_vip = 2131886349;
        public static int clear_vip_success = 2131886350;
        public static int clip_data_label_ai_result = 2131886351;
        public static int common_permission_colon = 2131886352;
        public static int common_permission_comma = 2131886353;
        public static int common_permission_unknown = 2131886354;
        public static int company_address = 2131886355;
        public static int company_phone = 2131886356;
        public static int config_content_body = 2131886357;
        public static int config_content_inspiration = 2131886358;
        public static int config_content_opening = 2131886359;
        public static int config_content_outline = 2131886360;
        public static int config_content_title = 2131886361;
        public static int config_custom = 2131886362;
        public static int config_intensity_medium = 2131886363;
        public static int config_intensity_strong = 2131886364;
        public static int config_intensity_weak = 2131886365;
        public static int config_language_chinese = 2131886366;
        public static int config_language_english = 2131886367;
        public static int config_report_daily = 2131886368;
        public static int config_report_half_year = 2131886369;
        public static int config_report_monthly = 2131886370;
        public static int config_report_quarterly = 2131886371;
        public static int config_report_weekly = 2131886372;
        public static int config_report_yearly = 2131886373;
        public static int config_student_high = 2131886374;
        public static int config_student_middle = 2131886375;
        public static int config_student_primary = 2131886376;
        public static int config_student_university = 2131886377;
        public static int config_valid_word_count = 2131886378;
        public static int config_word_count_limit = 2131886379;
        public static int copy_empty = 2131886380;
        public static int copy_success = 2131886381;
        public static int copy_writing_extractor_clear = 2131886382;
        public static int copy_writing_extractor_downloading_progress = 2131886383;
        public static int copy_writing_extractor_example_content = 2131886384;
        public static int copy_writing_extractor_example_filename = 2131886385;
        public static int copy_writing_extractor_extract_button = 2131886386;
        public static int copy_writing_extractor_extracting = 2131886387;
        public static int copy_writing_extractor_file_picker_title = 2131886388;
        public static int copy_writing_extractor_file_support = 2131886389;
        public static int copy_writing_extractor_info_text = 2131886390;
        public static int copy_writing_extractor_local_file = 2131886391;
        public static int copy_writing_extractor_paste = 2131886392;
        public static int copy_writing_extractor_result_title = 2131886393;
        public static int copy_writing_extractor_title = 2131886394;
        public static int copy_writing_extractor_type_label = 2131886395;
        public static int copy_writing_extractor_video_link = 2131886396;
        public static int copy_writing_extractor_video_link_hint = 2131886397;
        public static int copy_writing_extractor_video_link_label = 2131886398;
        public static int custom_content_empty_toast = 2131886399;
        public static int custom_content_text_length_limit = 2131886400;
        public static int debug_advanced_dialog = 2131886402;
        public static int debug_click_normal = 2131886403;
        public static int debug_content_type_dialog = 2131886404;
        public static int debug_desired_content_dialog = 2131886405;
        public static int debug_essay_dialog = 2131886406;
        public static int debug_intensity_dialog = 2131886407;
        public static int debug_language_dialog = 2131886408;
        public static int debug_model_select_dialog = 2131886409;
        public static int debug_novel_style_dialog = 2131886410;
        public static int debug_novel_type_dialog = 2131886411;
        public static int debug_report_type_dialog = 2131886412;
        public static int debug_session_page = 2131886413;
        public static int debug_student_dialog = 2131886414;
        public static int debug_textspan_test = 2131886415;
        public static int debug_tone_dialog = 2131886416;
        public static int desc_permission_album = 2131886417;
        public static int desc_permission_read = 2131886418;
        public static int desc_permission_write = 2131886419;
        public static int desired_content_title = 2131886420;
        public static int desired_content_wechat_full_article = 2131886421;
        public static int desired_content_wechat_inspiration = 2131886422;
        public static int desired_content_wechat_opening = 2131886423;
        public static int desired_content_wechat_outline = 2131886424;
        public static int desired_content_wechat_title = 2131886425;
        public static int desired_content_xiaohongshu_content = 2131886426;
        public static int desired_content_xiaohongshu_marketing = 2131886427;
        public static int desired_content_xiaohongshu_title = 2131886428;
        public static int dial_phone = 2131886430;
        public static int dialog_advanced_setting = 2131886431;
        public static int dialog_ai_creation = 2131886432;
        public static int dialog_clear_content_message = 2131886433;
        public static int dialog_clear_generating_text = 2131886434;
        public static int dialog_intercept_extractor_job = 2131886435;
        public static int dialog_select_model = 2131886436;
        public static int dialog_style_setting = 2131886437;
        public static int dialog_title_hint = 2131886438;
        public static int dialog_word_count_setting = 2131886439;
        public static int essay_type_argumentative = 2131886442;
        public static int essay_type_expository = 2131886443;
        public static int essay_type_lyrical = 2131886444;
        public static int essay_type_narrative = 2131886445;
        public static int essay_type_practical = 2131886446;
        public static int essay_type_title = 2131886447;
        public static int essay_writing = 2131886448;
        public static int example_final_comment = 2131886449;
        public static int example_final_content = 2131886450;
        public static int example_martial_arts_content = 2131886451;
        public static int example_martial_arts_novelist = 2131886452;
        public static int example_skincare_content = 2131886453;
        public static int example_skincare_notes = 2131886454;
        public static int fail_generation_retry = 2131886464;
        public static int fail_network_retry = 2131886465;
        public static int fail_sensitive_retry = 2131886466;
        public static int generate_proofread = 2131886467;
        public static int genre_argumentative = 2131886468;
        public static int genre_argumentative_desc = 2131886469;
        public static int genre_default = 2131886470;
        public static int genre_default_desc = 2131886471;
        public static int genre_expository = 2131886472;
        public static int genre_expository_desc = 2131886473;
        public static int genre_guidance_template = 2131886474;
        public static int genre_literature_review = 2131886475;
        public static int genre_literature_review_desc = 2131886476;
        public static int genre_narrative = 2131886477;
        public static int genre_narrative_desc = 2131886478;
        public static int genre_novel = 2131886479;
        public static int genre_novel_desc = 2131886480;
        public static int genre_poetry = 2131886481;
        public static int genre_poetry_desc = 2131886482;
        public static int genre_prose = 2131886483;
        public static int genre_prose_desc = 2131886484;
        public static int genre_story = 2131886485;
        public static int genre_story_desc = 2131886486;
        public static int genre_thesis = 2131886487;
        public static int genre_thesis_desc = 2131886488;
        public static int go_auth = 2131886489;
        public static int history_empty = 2131886492;
        public static int history_result = 2131886493;
        public static int home = 2131886523;
        public static int hot_tools = 2131886524;
        public static int input_custom_content_hint = 2131886527;
        public static int input_hint_article_requirement = 2131886528;
        public static int input_hint_content = 2131886529;
        public static int intelligent_rewriting_of_optimized_copy = 2131886530;
        public static int intelligent_writing = 2131886531;
        public static int intensity_medium = 2131886532;
        public static int intensity_strong = 2131886533;
        public static int intensity_title = 2131886534;
        public static int intensity_weak = 2131886535;
        public static int internet_content_url = 2131886536;
        public static int l_f = 2131886539;
        public static int l_f_k = 2131886540;
        public static int l_o = 2131886542;
        public static int l_o_c = 2131886543;
        public static int l_o_f = 2131886544;
        public static int l_o_s = 2131886545;
        public static int l_p_f = 2131886546;
        public static int l_s = 2131886547;
        public static int l_s_o = 2131886548;
        public static int model_deepseek_desc = 2131886594;
        public static int model_deepseek_name = 2131886595;
        public static int model_doubao_desc = 2131886596;
        public static int model_doubao_name = 2131886597;
        public static int model_tongyi_desc = 2131886598;
        public static int model_tongyi_name = 2131886599;
        public static int model_wenxin_desc = 2131886600;
        public static int model_wenxin_name = 2131886601;
        public static int n_l_a = 2131886675;
        public static int name_permission_image_and_video = 2131886678;
        public static int name_permission_music_and_audio = 2131886679;
        public static int name_permission_storage = 2131886680;
        public static int new_media_writing = 2131886684;
        public static int no_data = 2131886686;
        public static int notification_switch = 2131886687;
        public static int novel_style_classical = 2131886688;
        public static int novel_style_complex = 2131886689;
        public static int novel_style_concise = 2131886690;
        public static int novel_style_imaginative = 2131886691;
        public static int novel_style_lively = 2131886692;
        public static int novel_style_realistic = 2131886693;
        public static int novel_style_romantic = 2131886694;
        public static int novel_style_title = 2131886695;
        public static int novel_type_action_war = 2131886696;
        public static int novel_type_comedy = 2131886697;
        public static int novel_type_history = 2131886698;
        public static int novel_type_horror = 2131886699;
        public static int novel_type_humor = 2131886700;
        public static int novel_type_martial = 2131886701;
        public static int novel_type_military = 2131886702;
        public static int novel_type_mystery = 2131886703;
        public static int novel_type_romance = 2131886704;
        public static int novel_type_scifi_fantasy = 2131886705;
        public static int novel_type_title = 2131886706;
        public static int novel_type_youth = 2131886707;
        public static int novel_writing = 2131886708;
        public static int o_k_l_f_s_t_s_l = 2131886711;
        public static int online_custom = 2131886713;
        public static int online_custom_info = 2131886714;
        public static int online_custom_time = 2131886715;
        public static int optimize_empty_text = 2131886716;
        public static int optimize_empty_word_count = 2131886717;
        public static int optimize_page_confirm = 2131886718;
        public static int permission_denied = 2131886912;
        public static int person_default = 2131886913;
        public static int person_default_desc = 2131886914;
        public static int person_first = 2131886915;
        public static int person_first_desc = 2131886916;
        public static int person_guidance_template = 2131886917;
        public static int person_info_checklist = 2131886918;
        public static int person_info_checklist_url = 2131886919;
        public static int person_second = 2131886920;
        public static int person_second_desc = 2131886921;
        public static int person_third = 2131886922;
        public static int person_third_desc = 2131886923;
        public static int privacy_policy_url = 2131886933;
        public static int proofread_hint = 2131886935;
        public static int proofread_title = 2131886936;
        public static int remove_ai_flavor_hint = 2131886941;
        public static int remove_ai_flavor_title = 2131886942;
        public static int result_copy = 2131886943;
        public static int result_disclaimer = 2131886944;
        public static int result_error = 2131886945;
        public static int result_generating = 2131886946;
        public static int result_generation_failed = 2131886947;
        public static int result_is_generating = 2131886948;
        public static int result_label = 2131886949;
        public static int result_no_request = 2131886950;
        public static int result_report = 2131886951;
        public static int result_save = 2131886952;
        public static int result_title = 2131886953;
        public static int result_try_request = 2131886954;
        public static int result_word_count = 2131886955;
        public static int revise_article = 2131886960;
        public static int save_empty = 2131886967;
        public static int save_success = 2131886968;
        public static int sensitive_hint = 2131886973;
        public static int sensitive_tips = 2131886974;
        public static int setting = 2131886975;
        public static int str_cancel = 2131886994;
        public static int str_click_login = 2131886998;
        public static int str_creating = 2131887002;
        public static int str_done = 2131887004;
        public static int str_exit_login = 2131887006;
        public static int str_exit_login_info = 2131887007;
        public static int str_more_benefit = 2131887024;
        public static int str_pay_already_vip = 2131887033;
        public static int str_pay_lock_vip_info_str = 2131887036;
        public static int str_pay_lock_vip_title_str = 2131887037;
        public static int str_pay_no_nickname_str = 2131887038;
        public static int str_pay_no_sub_manager = 2131887039;
        public static int str_pay_open_vip_now = 2131887040;
        public static int str_pay_renewal_manager = 2131887041;
        public static int str_pay_setting_vip_forever = 2131887042;
        public static int str_pay_setting_vip_look_now = 2131887043;
        public static int str_pay_setting_vip_senior = 2131887044;
        public static int str_pay_vip_finish_time_info = 2131887045;
        public static int str_pay_vip_vip = 2131887046;
        public static int str_pay_visitor = 2131887047;
        public static int style_concise = 2131887216;
        public static int style_concise_desc = 2131887217;
        public static int style_default = 2131887218;
        public static int style_default_desc = 2131887219;
        public static int style_descriptive = 2131887220;
        public static int style_descriptive_desc = 2131887221;
        public static int style_educational = 2131887222;
        public static int style_educational_desc = 2131887223;
        public static int style_elegant = 2131887224;
        public static int style_elegant_desc = 2131887225;
        public static int style_emotional = 2131887226;
        public static int style_emotional_desc = 2131887227;
        public static int style_exaggerated = 2131887228;
        public static int style_exaggerated_desc = 2131887229;
        public static int style_formal = 2131887230;
        public static int style_formal_desc = 2131887231;
        public static int style_guiding = 2131887232;
        public static int style_guiding_desc = 2131887233;
        public static int style_humorous = 2131887234;
        public static int style_humorous_desc = 2131887235;
        public static int style_informal = 2131887236;
        public static int style_informal_desc = 2131887237;
        public static int style_logical = 2131887238;
        public static int style_logical_desc = 2131887239;
        public static int style_lyrical = 2131887240;
        public static int style_lyrical_desc = 2131887241;
        public static int style_narrative = 2131887242;
        public static int style_narrative_desc = 2131887243;
        public static int style_serious = 2131887244;
        public static int style_serious_desc = 2131887245;
        public static int system_prompt_template = 2131887267;
        public static int tab_abbreviation = 2131887268;
        public static int tab_continuation = 2131887269;
        public static int tab_expansion = 2131887270;
        public static int tab_polishing = 2131887271;
        public static int tab_pseudo = 2131887272;
        public static int third_party_checklist = 2131887274;
        public static int third_party_checklist_url = 2131887275;
        public static int title_abstract_summary = 2131887276;
        public static int title_text_proofread = 2131887277;
        public static int toast_cancel_ai_creation = 2131887278;
        public static int toast_cannot_open_file_picker = 2131887279;
        public static int toast_check_network = 2131887280;
        public static int toast_clipboard_empty = 2131887281;
        public static int toast_clipboard_empty_extractor = 2131887282;
        public static int toast_config_invalid = 2131887283;
        public static int toast_extractor_failed = 2131887284;
        public static int toast_input_article_requirement = 2131887285;
        public static int toast_input_video_link = 2131887286;
        public static int toast_invalid_video_link = 2131887287;
        public static int toast_no_content_to_clear = 2131887288;
        public static int toast_no_content_to_copy = 2131887289;
        public static int toast_no_paste_content = 2131887290;
        public static int toast_no_sensitive_words = 2131887291;
        public static int toast_paste_content_success = 2131887292;
        public static int toast_paste_success = 2131887293;
        public static int toast_report = 2131887294;
        public static int toast_select_audio_video_file = 2131887295;
        public static int toast_sensitive_words_detected = 2131887296;
        public static int toast_test_user_mode = 2131887297;
        public static int tone_enthusiastic = 2131887298;
        public static int tone_formal = 2131887299;
        public static int tone_humorous = 2131887300;
        public static int tone_persuasive = 2131887301;
        public static int tone_professional = 2131887302;
        public static int tone_title = 2131887303;
        public static int top_audio = 2131887304;
        public static int top_remove_ai = 2131887305;
        public static int top_sensitive = 2131887306;
        public static int top_summary = 2131887307;
        public static int top_text_check = 2131887308;
        public static int user_agreement_url = 2131887332;
        public static int v_c_e = 2131887337;
        public static int v_n_p_d = 2131887352;
        public static int vip_service_protocol_url = 2131887404;
        /**
         * Word-count options each pair a label with a separate guidance string, and the two must be
         * kept in step.
         */
        public static int word_count_100 = 2131887408;
        public static int word_count_1000 = 2131887409;
        public static int word_count_1000_guidance = 2131887410;
        public static int word_count_100_guidance = 2131887411;
        public static int word_count_2000 = 2131887412;
        public static int word_count_2000_guidance = 2131887413;
        public static int word_count_500 = 2131887414;
        public static int word_count_500_guidance = 2131887415;
        public static int word_count_default = 2131887416;
        public static int word_count_default_guidance = 2131887417;
        public static int word_count_display = 2131887418;
        public static int word_count_tip = 2131887419;
        public static int write_articles = 2131887420;
        public static int write_page_title = 2131887421;
    }

    /**
     * Style and theme resource IDs for activities, dialogs and tabs.
     */
    public static final class style {
        private style() {
        }

        public static int BottomSheetDialog = 2131951917;
        public static int CircleImageStyle = 2131951922;
        public static int DefaultTabStyle = 2131951928;
        public static int PayCustomDialog = 2131951967;
        /**
         * Used for the theme that applies after the splash theme.
         */
        public static int PostSplashScreenTheme = 2131951985;
        public static int SelectedTabStyle = 2131952009;
        public static int Theme_DrariTia = 2131952200;
        public static int Theme_Splash = 2131952309;
        public static int bottomSheetStyleWrapper = 2131952822;
    }

    /**
     * XML resource IDs. These two are the rule files for backup and data extraction.
     */
    public static final class xml {
        private xml() {
        }

        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082689;
        public static int nav = 2132082690;
    }
}
