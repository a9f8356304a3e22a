package com.solrodor.kmzs;

public final class R {

    private R() {
    }

    /**
     * Resource IDs for colors. Each value packs the app package byte 0x7f, the type byte 0x05 and an
     * entry index, so 0x7f050022 is entry 0x0022 of this type.
     */
    public static final class color {
        /**
         * The fields are static but not final, so a compiler cannot inline them into other classes.
         * Code always reads the current value at run time.
         */
        public static int black = 0x7f050022;
        public static int color_0d000000 = 0x7f050042;
        public static int color_0d0a2b = 0x7f050043;
        public static int color_0d0b1a = 0x7f050044;
        public static int color_14000000 = 0x7f050045;
        public static int color_1f000000 = 0x7f050047;
        public static int color_2874ff = 0x7f05004b;
        public static int color_666 = 0x7f05005e;
        public static int color_737373 = 0x7f050061;
        public static int color_959499 = 0x7f050069;
        public static int color_FF007AFF = 0x7f050090;
        public static int color_FF0D0B1A = 0x7f050094;
        public static int color_FF0D0B2C = 0x7f050095;
        public static int color_FF12122F = 0x7f050096;
        public static int color_FF737373 = 0x7f0500a4;
        public static int color_FF999999 = 0x7f0500ac;
        public static int color_FFA1A1A1 = 0x7f0500ad;
        public static int color_FFDBEAFF = 0x7f0500b2;
        public static int color_FFE5E5E5 = 0x7f0500b4;
        public static int color_acacac = 0x7f0500cb;
        public static int color_f2f2f2 = 0x7f0500d3;
        public static int color_f4f4f4 = 0x7f0500d4;
        public static int color_ff007aff = 0x7f0500d5;
        public static int page_background = 0x7f0503c3;
        public static int sel_history_color_state = 0x7f0503f4;
        public static int transparent = 0x7f050408;
        public static int white = 0x7f05040e;

        /**
         * The private constructor keeps this holder class from being instantiated.
         */
        private color() {
        }
    }

    /**
     * Resource IDs for dimensions, all with type byte 0x06. Entries are listed by name, not by size,
     * so dp_10 comes right after dp_1 and before dp_100.
     */
    public static final class dimen {
        /**
         * The IDs rise with the name order here, but a build can give the entries different numbers.
         * Look a dimension up through its field, never through a copied literal.
         */
        public static int dot_size = 0x7f0600a4;
        /**
         * The underscore in a name such as dp_0_5 stands in for a decimal point, because Java
         * identifiers cannot contain '.'. Only the field name carries that value; the ID 0x7f0600a6
         * holds just an index.
         */
        public static int dp_0_5 = 0x7f0600a6;
        public static int dp_1 = 0x7f0600a7;
        public static int dp_10 = 0x7f0600a8;
        public static int dp_100 = 0x7f0600a9;
        public static int dp_101 = 0x7f0600aa;
        public static int dp_105 = 0x7f0600ab;
        public static int dp_106 = 0x7f0600ac;
        public static int dp_108 = 0x7f0600ad;
        public static int dp_11 = 0x7f0600ae;
        public static int dp_12 = 0x7f0600af;
        public static int dp_120 = 0x7f0600b0;
        public static int dp_12_5 = 0x7f0600b1;
        public static int dp_13 = 0x7f0600b2;
        public static int dp_135 = 0x7f0600b3;
        public static int dp_14 = 0x7f0600b4;
        public static int dp_149 = 0x7f0600b5;
        public static int dp_15 = 0x7f0600b6;
        public static int dp_150 = 0x7f0600b7;
        public static int dp_16 = 0x7f0600b8;
        public static int dp_160 = 0x7f0600b9;
        public static int dp_164 = 0x7f0600ba;
        public static int dp_17 = 0x7f0600bb;
        public static int dp_18 = 0x7f0600bc;
        public static int dp_180 = 0x7f0600bd;
        public static int dp_186 = 0x7f0600be;
        public static int dp_187 = 0x7f0600bf;
        public static int dp_19 = 0x7f0600c0;
        public static int dp_190 = 0x7f0600c1;
        public static int dp_1_5 = 0x7f0600c2;
        public static int dp_2 = 0x7f0600c3;
        public static int dp_20 = 0x7f0600c4;
        public static int dp_204 = 0x7f0600c5;
        public static int dp_21 = 0x7f0600c6;
        public static int dp_210 = 0x7f0600c7;
        public static int dp_216 = 0x7f0600c8;
        public static int dp_22 = 0x7f0600c9;
        public static int dp_23 = 0x7f0600ca;
        public static int dp_235 = 0x7f0600cb;
        public static int dp_24 = 0x7f0600cc;
        public static int dp_240 = 0x7f0600cd;
        public static int dp_25 = 0x7f0600ce;
        public static int dp_250 = 0x7f0600cf;
        public static int dp_256 = 0x7f0600d0;
        public static int dp_26 = 0x7f0600d1;
        public static int dp_260 = 0x7f0600d2;
        public static int dp_264 = 0x7f0600d3;
        public static int dp_27 = 0x7f0600d4;
        public static int dp_28 = 0x7f0600d5;
        public static int dp_280 = 0x7f0600d6;
        public static int dp_29 = 0x7f0600d7;
        public static int dp_3 = 0x7f0600d8;
        public static int dp_30 = 0x7f0600d9;
        public static int dp_308 = 0x7f0600da;
        public static int dp_31 = 0x7f0600db;
        public static int dp_32 = 0x7f0600dc;
        public static int dp_33 = 0x7f0600dd;
        public static int dp_34 = 0x7f0600de;
        public static int dp_35 = 0x7f0600df;
        public static int dp_36 = 0x7f0600e0;
        public static int dp_360 = 0x7f0600e1;
        public static int dp_37 = 0x7f0600e2;
        public static int dp_38 = 0x7f0600e3;
        public static int dp_39 = 0x7f0600e4;
        public static int dp_3_5 = 0x7f0600e5;
        public static int dp_4 = 0x7f0600e6;
        public static int dp_40 = 0x7f0600e7;
        public static int dp_400 = 0x7f0600e8;
        public static int dp_41 = 0x7f0600e9;
        public static int dp_412 = 0x7f0600ea;
        public static int dp_42 = 0x7f0600eb;
        public static int dp_43 = 0x7f0600ec;
        public static int dp_44 = 0x7f0600ed;
        public static int dp_45 = 0x7f0600ee;
        public static int dp_46 = 0x7f0600ef;
        public static int dp_47 = 0x7f0600f0;
        public static int dp_48 = 0x7f0600f1;
        public static int dp_49 = 0x7f0600f2;
        public static int dp_5 = 0x7f0600f3;
        public static int dp_50 = 0x7f0600f4;
        public static int dp_51 = 0x7f0600f5;
        public static int dp_52 = 0x7f0600f6;
        public static int dp_53 = 0x7f0600f7;
        public static int dp_54 = 0x7f0600f8;
        public static int dp_55 = 0x7f0600f9;
        public static int dp_56 = 0x7f0600fa;
        public static int dp_57 = 0x7f0600fb;
        public static int dp_58 = 0x7f0600fc;
        public static int dp_59 = 0x7f0600fd;
        public static int dp_6 = 0x7f0600fe;
        public static int dp_60 = 0x7f0600ff;
        public static int dp_61 = 0x7f060100;
        public static int dp_62 = 0x7f060101;
        public static int dp_63 = 0x7f060102;
        public static int dp_64 = 0x7f060103;
        public static int dp_65 = 0x7f060104;
        public static int dp_66 = 0x7f060105;
        public static int dp_67 = 0x7f060106;
        public static int dp_68 = 0x7f060107;
        public static int dp_69 = 0x7f060108;
        public static int dp_7 = 0x7f060109;
        public static int dp_70 = 0x7f06010a;
        public static int dp_71 = 0x7f06010b;
        public static int dp_72 = 0x7f06010c;
        public static int dp_720 = 0x7f06010d;
        public static int dp_73 = 0x7f06010e;
        public static int dp_74 = 0x7f06010f;
        public static int dp_75 = 0x7f060110;
        public static int dp_76 = 0x7f060111;
        public static int dp_77 = 0x7f060112;
        public static int dp_78 = 0x7f060113;
        public static int dp_79 = 0x7f060114;
        public static int dp_8 = 0x7f060115;
        public static int dp_80 = 0x7f060116;
        public static int dp_81 = 0x7f060117;
        public static int dp_82 = 0x7f060118;
        public static int dp_83 = 0x7f060119;
        public static int dp_84 = 0x7f06011a;
        public static int dp_85 = 0x7f06011b;
        public static int dp_86 = 0x7f06011c;
        public static int dp_87 = 0x7f06011d;
        public static int dp_88 = 0x7f06011e;
        public static int dp_89 = 0x7f06011f;
        public static int dp_9 = 0x7f060120;
        public static int dp_90 = 0x7f060121;
        public static int dp_91 = 0x7f060122;
        public static int dp_92 = 0x7f060123;
        public static int dp_93 = 0x7f060124;
        public static int dp_94 = 0x7f060125;
        public static int dp_95 = 0x7f060126;
        public static int dp_96 = 0x7f060127;
        public static int dp_97 = 0x7f060128;
        public static int dp_98 = 0x7f060129;
        /**
         * Some indices in this type are skipped, such as 0x012b to 0x0164 and 0x0164 to 0x03d5. Other
         * entries of the same type fill those slots.
         */
        public static int dp_99 = 0x7f06012a;
        public static int dp_line = 0x7f06012b;
        public static int drawer_width = 0x7f06012c;
        public static int line = 0x7f060164;
        public static int navigation_height = 0x7f0603d5;
        public static int splash_screen_icon_size = 0x7f060488;
        public static int storage_info_progress_height = 0x7f060491;
        public static int think_line = 0x7f060501;
        public static int toolbar_height = 0x7f060502;

        /**
         * The private constructor keeps this holder class from being instantiated.
         */
        private dimen() {
        }
    }

    /**
     * Resource IDs for drawables, all with type byte 0x07. The gaps between values, such as 0x00b2 to
     * 0x00fb, are taken by entries of the same type that are not listed here.
     */
    public static final class drawable {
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
        private drawable() {
        }
    }

    /**
     * View and tag IDs, all with type byte 0x09. Layouts and code look views up by these numbers. Two
     * IDs must never be equal, or a lookup can return the wrong view.
     */
    public static final class id {
        public static int agree = 0x7f09005b;
        public static int anchor_view = 0x7f09006e;
        public static int bottom_operation = 0x7f0900b4;
        public static int channel_area = 0x7f090103;
        /**
         * Both camelCase names (chatBox) and snake_case names (chat_content) appear. Each field name
         * must match the name declared for the resource exactly.
         */
        public static int chatBox = 0x7f090104;
        public static int chat_content = 0x7f090105;
        public static int chat_list = 0x7f090106;
        public static int clContact = 0x7f09010d;
        public static int clPolicy = 0x7f090110;
        public static int content = 0x7f090126;
        public static int create_chat = 0x7f090136;
        public static int drawer_box = 0x7f090173;
        public static int drawer_layout = 0x7f090174;
        public static int ed_input = 0x7f09017b;
        public static int editQueryWord = 0x7f090185;
        public static int flContainer = 0x7f0901b7;
        public static int flow = 0x7f0901bb;
        public static int fragment_container = 0x7f0901c1;
        public static int imageView = 0x7f0901fa;
        public static int input_area = 0x7f090201;
        public static int ivAboutUs = 0x7f090214;
        public static int ivAboutUsArrow = 0x7f090215;
        public static int ivArrow = 0x7f090217;
        public static int ivBack = 0x7f090219;
        public static int ivGridModel = 0x7f090224;
        public static int ivLinearModel = 0x7f090227;
        public static int ivLogo = 0x7f090229;
        public static int ivPrivacy = 0x7f09022f;
        public static int ivPrivacyArrow = 0x7f090230;
        public static int ivProtocol = 0x7f090231;
        public static int ivSelChoice = 0x7f090235;
        public static int iv_arrow = 0x7f09023c;
        public static int iv_channel = 0x7f090240;
        public static int iv_copy = 0x7f090242;
        public static int iv_input_operate = 0x7f09024b;
        public static int iv_module_icon = 0x7f09024d;
        public static int iv_reload = 0x7f090253;
        public static int iv_share = 0x7f090255;
        public static int iv_think_show_state = 0x7f090259;
        public static int llDrawer = 0x7f090289;
        public static int llGridModel = 0x7f09028e;
        public static int llHistory = 0x7f09028f;
        public static int llLinearModel = 0x7f090293;
        public static int llRoot = 0x7f0902a2;
        public static int llSingleModel = 0x7f0902a4;
        public static int llTitle = 0x7f0902a7;
        public static int loading = 0x7f0902b0;
        public static int lpContainer = 0x7f0902b4;
        public static int main = 0x7f0902b7;
        public static int menu = 0x7f0902d4;
        public static int navigation_bar = 0x7f090303;
        public static int progress = 0x7f090378;
        public static int reject = 0x7f090395;
        public static int rvHistory = 0x7f0903b8;
        public static int rvModel = 0x7f0903ba;
        public static int status_bar = 0x7f090406;
        public static int think_area = 0x7f090461;
        public static int think_content_area = 0x7f090462;
        /**
         * think_line is also a name in R$dimen, but the two are separate entries: 0x7f090463 here and
         * 0x7f060501 there. The type byte keeps them apart.
         */
        public static int think_line = 0x7f090463;
        public static int toolbar = 0x7f09047a;
        /**
         * These ts_ entries are IDs like the others in this class. Code can use them as keys for View
         * tags, which take a resource ID as the key.
         */
        public static int ts_click_debounce_action = 0x7f090494;
        public static int ts_click_timestamp = 0x7f090495;
        public static int ts_window_inset_keyboard_area_consumer = 0x7f090496;
        public static int tvAboutUs = 0x7f090497;
        public static int tvAiModelName = 0x7f090498;
        public static int tvAppName = 0x7f090499;
        public static int tvAppVersion = 0x7f09049a;
        public static int tvCancel = 0x7f09049d;
        public static int tvCopy = 0x7f09049f;
        public static int tvDebug = 0x7f0904a1;
        public static int tvDel = 0x7f0904a2;
        public static int tvGoSet = 0x7f0904ad;
        public static int tvHeaderText = 0x7f0904af;
        public static int tvHeaderTimeText = 0x7f0904b0;
        public static int tvHistoryText = 0x7f0904b1;
        public static int tvHistoryTitleText = 0x7f0904b2;
        public static int tvIcp = 0x7f0904b4;
        public static int tvPrivacy = 0x7f0904c5;
        public static int tvProtocol = 0x7f0904c6;
        public static int tvShared = 0x7f0904c9;
        public static int tv_channel = 0x7f0904e1;
        public static int tv_content = 0x7f0904e8;
        public static int tv_module_name = 0x7f09050a;
        public static int tv_think_content = 0x7f090532;
        public static int tv_think_loading_area = 0x7f090533;
        public static int tv_think_state = 0x7f090534;
        public static int tv_welcome = 0x7f09054c;
        public static int viewLine = 0x7f09057a;
        public static int viewPager2 = 0x7f09057c;
        public static int viewStroke = 0x7f09057d;
        public static int web_content = 0x7f0905ad;
        public static int welcome_layout = 0x7f0905af;

        /**
         * The private constructor keeps this holder class from being instantiated.
         */
        private id() {
        }
    }

    /**
     * Layout resource IDs, all with type byte 0x0c. Each one names a layout that can be inflated.
     * Unlisted entries of this type fill the gaps between indices.
     */
    public static final class layout {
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
        private layout() {
        }
    }

    /**
     * String resource IDs, all with type byte 0x12. The text for each ID is chosen at run time from
     * the resources, so the same ID can give different text for different configurations.
     */
    public static final class string {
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
        private string() {
        }
    }

    /**
     * Style and theme IDs, all with type byte 0x13. A theme can be applied to an activity or dialog by
     * its ID.
     */
    public static final class style {
        public static int AppDialog = 0x7f13000b;
        public static int Base_Theme_Coryun = 0x7f13005c;
        public static int DialogFragment = 0x7f13013a;
        public static int RadiusStyle10 = 0x7f130172;
        public static int RadiusStyle12 = 0x7f130173;
        public static int RadiusStyle14 = 0x7f130174;
        public static int RadiusStyle16 = 0x7f130175;
        public static int RadiusStyle8 = 0x7f130176;
        public static int RadiusStyleCircle = 0x7f130177;
        public static int Theme_Coryun = 0x7f13025f;
        public static int Theme_SplashActivity = 0x7f1302b6;

        /**
         * The private constructor keeps this holder class from being instantiated.
         */
        private style() {
        }
    }

    /**
     * XML resource IDs, type byte 0x16, numbered 0 to 3.
     */
    public static final class xml {
        public static int backup_rules = 0x7f150000;
        public static int data_extraction_rules = 0x7f150001;
        public static int file_paths = 0x7f150002;
        public static int network_security_config = 0x7f150003;

        /**
         * The private constructor keeps this holder class from being instantiated.
         */
        private xml() {
        }
    }
}
