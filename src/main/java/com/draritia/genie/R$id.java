package com.draritia.genie;

/**
 * View, destination and action IDs share this one class, so each name must be unique across all
 * layouts and navigation graphs that use it.
 */
public final class R$id {
    private R$id() {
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
