package com.common.pay;

public final class R {

    private R() {
    }

    /**
     * Holds animation resource IDs. Each ID packs three parts as 0xPPTTEEEE: package, type and entry.
     */
    public static final class anim {
        /**
         * For 0x7f01000c the package byte is 0x7f, the type byte is 0x01 and the entry index is
         * 0x000c.
         */
        public static int ai_dialog_slide_down = 0x7f01000c;
        public static int ai_dialog_slide_up = 0x7f01000d;
        public static int ai_dialog_zoom_in = 0x7f01000e;
        public static int ai_dialog_zoom_out = 0x7f01000f;

        /**
         * The private constructor keeps this holder from being instantiated; only its static fields
         * are used.
         */
        private anim() {
        }
    }

    /**
     * Holds color resource IDs. Every ID here shares the type byte 0x05.
     */
    public static final class color {
        /**
         * These fields are static but not final, so the compiler does not inline them as constants.
         * Code that uses them reads the value at run time.
         */
        public static int black = 0x7f050022;
        public static int colorTranslate = 0x7f05003d;
        /**
         * A name that ends in a hex string is only a label. The colour itself lives in the resource,
         * so changing the resource does not rename the field.
         */
        public static int color_1678FF = 0x7f050046;
        public static int color_2767FF = 0x7f050049;
        public static int color_2E76FD = 0x7f05004e;
        public static int color_3B6CFD = 0x7f050052;
        public static int color_3F3F3F = 0x7f050054;
        public static int color_4D000000 = 0x7f050056;
        public static int color_4E4E47 = 0x7f050058;
        public static int color_585858 = 0x7f05005a;
        public static int color_60_333333 = 0x7f05005c;
        public static int color_979797 = 0x7f05006b;
        public static int color_CB8908 = 0x7f050070;
        public static int color_E40A0F = 0x7f050078;
        public static int color_E4E7EB = 0x7f05007a;
        public static int color_EAA168 = 0x7f05007d;
        public static int color_F4F6FA = 0x7f050085;
        public static int color_FC4322 = 0x7f05008b;
        public static int color_FF4C49 = 0x7f05009f;
        public static int color_FF5A00 = 0x7f0500a2;
        public static int color_FF7A00 = 0x7f0500a7;
        public static int color_FFD04B = 0x7f0500b1;
        public static int color_aca9a4 = 0x7f0500ca;
        public static int color_desc_text = 0x7f0500d1;
        public static int color_ffd04b = 0x7f0500d6;
        public static int color_price = 0x7f0500e2;
        public static int color_ua = 0x7f0500e3;
        /**
         * This ID is 0x7f0503c5. Its entry index 0x03c5 is 965, and that index is all the ID encodes;
         * it says nothing about the colour.
         */
        public static int pay_auto_renewal_bg_gradient = 0x7f0503c5;
        public static int pay_color_33FFFFFF = 0x7f0503c6;
        public static int pay_color_464749 = 0x7f0503c7;
        public static int pay_color_60_black = 0x7f0503c8;
        public static int pay_color_777777 = 0x7f0503c9;
        public static int pay_color_8A8A8A = 0x7f0503ca;
        public static int pay_color_E4EEFF = 0x7f0503cb;
        public static int pay_color_FE621D = 0x7f0503cc;
        public static int pay_color_FFEEE7 = 0x7f0503cd;
        public static int pay_color_black = 0x7f0503ce;
        public static int pay_color_btn = 0x7f0503cf;
        public static int pay_color_desc_text = 0x7f0503d0;
        public static int pay_color_manage_btn_text = 0x7f0503d1;
        public static int pay_color_manage_text = 0x7f0503d2;
        public static int pay_color_price = 0x7f0503d3;
        public static int pay_color_status_bar = 0x7f0503d6;
        public static int pay_color_tool_bar = 0x7f0503d7;
        public static int pay_color_translate = 0x7f0503d8;
        public static int pay_color_vip_manager_text = 0x7f0503d9;
        public static int pay_color_white = 0x7f0503da;
        /**
         * Selector IDs take the same type byte as plain colors, so a caller cannot tell from the ID
         * alone whether it points at a state list.
         */
        public static int product_bottom_text_color_selector = 0x7f0503e7;
        public static int product_cycle_color_selector = 0x7f0503e8;
        public static int product_price_color_selector = 0x7f0503e9;
        public static int white = 0x7f05040e;

        /**
         * The private constructor blocks instances of this holder.
         */
        private color() {
        }
    }

    /**
     * Holds dimension resource IDs, all with type byte 0x06.
     */
    public static final class dimen {
        /**
         * Digits in a name such as app_dimen_10 do not fix the size. The real size comes from the
         * resource and may differ per configuration.
         */
        public static int app_dimen_10 = 0x7f060051;
        public static int app_dimen_11 = 0x7f060052;
        public static int app_dimen_7 = 0x7f060060;
        public static int dimen_12 = 0x7f06009f;
        public static int dimen_8 = 0x7f0600a0;
        public static int dp_44 = 0x7f0600ed;
        public static int dp_48 = 0x7f0600f1;
        public static int pay_dimen_14 = 0x7f0603e5;
        public static int pay_dimen_16 = 0x7f0603e6;
        public static int pay_dimen_18 = 0x7f0603e7;
        public static int pay_dimen_19 = 0x7f0603e8;
        public static int pay_dimen_23 = 0x7f0603e9;
        public static int pay_dimen_39 = 0x7f0603ea;
        public static int pay_dimen_4 = 0x7f0603eb;
        public static int pay_dp_1 = 0x7f0603ec;
        /**
         * The IDs are sorted by name, not by size. pay_dp_10 (0x7f0603ed) sits before pay_dp_100
         * (0x7f0603ee) because '1','0' sorts before '1','0','0' as text.
         */
        public static int pay_dp_10 = 0x7f0603ed;
        public static int pay_dp_100 = 0x7f0603ee;
        public static int pay_dp_104 = 0x7f0603ef;
        public static int pay_dp_108 = 0x7f0603f0;
        public static int pay_dp_118 = 0x7f0603f1;
        public static int pay_dp_12 = 0x7f0603f2;
        public static int pay_dp_13 = 0x7f0603f3;
        public static int pay_dp_130 = 0x7f0603f4;
        public static int pay_dp_14 = 0x7f0603f5;
        public static int pay_dp_150 = 0x7f0603f6;
        public static int pay_dp_16 = 0x7f0603f7;
        public static int pay_dp_18 = 0x7f0603f8;
        public static int pay_dp_2 = 0x7f0603f9;
        public static int pay_dp_20 = 0x7f0603fa;
        public static int pay_dp_22 = 0x7f0603fb;
        public static int pay_dp_24 = 0x7f0603fc;
        public static int pay_dp_26 = 0x7f0603fd;
        public static int pay_dp_264 = 0x7f0603fe;
        public static int pay_dp_27 = 0x7f0603ff;
        public static int pay_dp_270 = 0x7f060400;
        public static int pay_dp_28 = 0x7f060401;
        public static int pay_dp_3 = 0x7f060402;
        public static int pay_dp_30 = 0x7f060403;
        public static int pay_dp_32 = 0x7f060404;
        public static int pay_dp_34 = 0x7f060405;
        public static int pay_dp_36 = 0x7f060406;
        public static int pay_dp_4 = 0x7f060407;
        public static int pay_dp_40 = 0x7f060408;
        public static int pay_dp_46 = 0x7f060409;
        public static int pay_dp_48 = 0x7f06040a;
        public static int pay_dp_5 = 0x7f06040b;
        public static int pay_dp_51 = 0x7f06040c;
        public static int pay_dp_56 = 0x7f06040d;
        public static int pay_dp_6 = 0x7f06040e;
        public static int pay_dp_70 = 0x7f06040f;
        public static int pay_dp_73 = 0x7f060410;
        public static int pay_dp_8 = 0x7f060411;
        /**
         * The margin IDs come last because their names sort after every pay_ name.
         */
        public static int product_item_price_margin_bottom = 0x7f060484;
        public static int product_item_price_margin_top = 0x7f060485;

        /**
         * The private constructor blocks instances of this holder.
         */
        private dimen() {
        }
    }

    /**
     * Holds drawable resource IDs, all with type byte 0x07. Layouts and code look images up through
     * these values.
     */
    public static final class drawable {
        /**
         * Short names such as a_i_l are the real resource names. Renaming a field breaks every
         * reference to it, so the resource file and its callers must change together.
         */
        public static int a_i_l = 0x7f070029;
        public static int b_c_c = 0x7f07008f;
        public static int b_c_o = 0x7f070090;
        public static int b_c_s = 0x7f070091;
        public static int b_h = 0x7f070092;
        public static int b_l_b = 0x7f070093;
        public static int b_o_b_h = 0x7f070094;
        public static int b_p_b = 0x7f070095;
        public static int b_p_b_b = 0x7f070096;
        /**
         * b_p_p_c and b_p_p_c_1 are separate entries, 0x7f070097 and 0x7f070098. Each needs its own
         * resource, and neither falls back to the other.
         */
        public static int b_p_p_c = 0x7f070097;
        public static int b_p_p_c_1 = 0x7f070098;
        public static int b_p_p_n = 0x7f070099;
        public static int b_p_p_n_1 = 0x7f07009a;
        public static int b_p_p_s = 0x7f07009b;
        public static int b_p_p_s_1 = 0x7f07009c;
        public static int b_t_f = 0x7f07009d;
        public static int banner_indicator = 0x7f07009e;
        public static int bg_limited_time_tag = 0x7f0700cc;
        public static int bg_pay_bottom = 0x7f0700d1;
        public static int bg_pay_dialog_renewal = 0x7f0700d2;
        public static int bg_pay_discount = 0x7f0700d3;
        public static int bg_pay_product_item = 0x7f0700d4;
        public static int bg_pay_product_item_bottom_area_normal = 0x7f0700d5;
        public static int bg_pay_product_item_bottom_area_selected = 0x7f0700d6;
        /**
         * Selector drawables share this ID space with plain images. The state switching lives in the
         * resource, not in this class.
         */
        public static int bg_pay_product_item_bottom_area_selector = 0x7f0700d7;
        public static int bg_pay_product_item_normal = 0x7f0700d8;
        public static int bg_pay_product_item_selected = 0x7f0700d9;
        public static int bg_pay_theme_10 = 0x7f0700da;
        public static int bg_pay_white_10 = 0x7f0700db;
        public static int bg_product_des = 0x7f0700e0;
        public static int bg_product_des_selected = 0x7f0700e1;
        public static int bg_product_des_unselect = 0x7f0700e2;
        public static int bg_regular_desc_dark = 0x7f0700e8;
        public static int bg_regular_desc_header = 0x7f0700e9;
        public static int bg_regular_desc_last_dark = 0x7f0700ea;
        public static int bg_regular_desc_last_light = 0x7f0700eb;
        public static int bg_regular_desc_light = 0x7f0700ec;
        public static int bg_retain_plan1 = 0x7f0700f0;
        public static int bg_retain_plan1_pay = 0x7f0700f1;
        public static int bg_retain_plan2_background = 0x7f0700f2;
        public static int bg_retain_plan2_bottom = 0x7f0700f3;
        public static int bg_retain_plan2_button = 0x7f0700f4;
        public static int bg_retain_plan2_foreground = 0x7f0700f5;
        public static int bg_retain_plan2_line_left = 0x7f0700f6;
        public static int bg_retain_plan3_buy_btn = 0x7f0700f7;
        public static int bg_retain_plan3_center = 0x7f0700f8;
        public static int bg_retain_plan3_counter_down = 0x7f0700f9;
        public static int bg_retain_plan3_sub = 0x7f0700fa;
        public static int bg_sub_bt_script = 0x7f0700fe;
        public static int bg_sub_count_down = 0x7f0700ff;
        public static int bg_sub_page_content = 0x7f070101;
        public static int bg_sub_prodcut_top_script = 0x7f070102;
        public static int bg_tag_left_blue = 0x7f070106;
        public static int bg_tag_left_orange = 0x7f070107;
        public static int bg_top_radius_white_20 = 0x7f07010b;
        public static int bg_vip_desc_dark = 0x7f07010e;
        public static int bg_vip_desc_header = 0x7f07010f;
        public static int bg_vip_desc_last_dark = 0x7f070110;
        public static int bg_vip_desc_last_light = 0x7f070111;
        public static int bg_vip_desc_light = 0x7f070112;
        public static int bg_vip_info_content = 0x7f070113;
        public static int bg_white_radius_4 = 0x7f07011b;
        /**
         * A one-letter field name is valid, and 'c' is an entry just like the rest: 0x7f070129 gives
         * entry index 0x0129, which is 297.
         */
        public static int c = 0x7f070129;
        public static int drawble_pay_discount_left = 0x7f070135;
        public static int drawble_pay_discount_right = 0x7f070136;
        public static int g_c_b_b = 0x7f07013c;
        /**
         * The i_ entries run in unbroken order from 0x7f070150 to 0x7f070166. Adding a resource in the
         * middle can shift later IDs, so never store these values across builds.
         */
        public static int i_a = 0x7f070150;
        public static int i_a_r_c = 0x7f070151;
        public static int i_b_1 = 0x7f070152;
        public static int i_b_2 = 0x7f070153;
        public static int i_b_3 = 0x7f070154;
        public static int i_b_b = 0x7f070155;
        public static int i_c = 0x7f070156;
        public static int i_c_c = 0x7f070157;
        public static int i_c_d = 0x7f070158;
        public static int i_c_h = 0x7f070159;
        public static int i_c_i = 0x7f07015a;
        public static int i_c_u = 0x7f07015b;
        public static int i_c_y = 0x7f07015c;
        public static int i_d_c = 0x7f07015d;
        public static int i_h = 0x7f07015e;
        public static int i_l_b = 0x7f07015f;
        public static int i_n = 0x7f070160;
        public static int i_p = 0x7f070161;
        public static int i_p_l = 0x7f070162;
        public static int i_p_m = 0x7f070163;
        public static int i_p_s_c = 0x7f070164;
        public static int i_s = 0x7f070165;
        public static int i_u_h_i = 0x7f070166;
        public static int ic_bottom_protocol_normal = 0x7f07017b;
        public static int ic_bottom_protocol_selected = 0x7f07017c;
        public static int ic_pay_arrow_right = 0x7f0701c2;
        public static int ic_pay_back_black = 0x7f0701c3;
        public static int ic_pay_circle_selected = 0x7f0701c4;
        public static int ic_pay_circle_unselect = 0x7f0701c5;
        public static int ic_pay_close = 0x7f0701c6;
        public static int ic_pay_discount_check = 0x7f0701c7;
        public static int ic_pay_help = 0x7f0701c8;
        public static int ic_pay_img_top_bg = 0x7f0701c9;
        public static int ic_pay_msg_empty = 0x7f0701ca;
        public static int ic_pay_msg_next_grey = 0x7f0701cb;
        public static int ic_pay_msg_ring = 0x7f0701cc;
        public static int ic_pay_no_network = 0x7f0701cd;
        public static int ic_pay_user_head_img = 0x7f0701ce;
        public static int ic_pay_vip_feature_1 = 0x7f0701cf;
        public static int ic_pay_vip_feature_2 = 0x7f0701d0;
        public static int ic_pay_vip_feature_3 = 0x7f0701d1;
        public static int ic_pay_vip_feature_4 = 0x7f0701d2;
        public static int ic_pay_vip_feature_5 = 0x7f0701d3;
        /**
         * The ic_retain_plan1 to plan3 groups sort next to each other by name. The numbers in the
         * names carry no link to the ID values.
         */
        public static int ic_retain_plan1_benefit = 0x7f0701e6;
        public static int ic_retain_plan1_check_box = 0x7f0701e7;
        public static int ic_retain_plan1_check_box_selected = 0x7f0701e8;
        public static int ic_retain_plan1_check_box_unselected = 0x7f0701e9;
        public static int ic_retain_plan1_header = 0x7f0701ea;
        public static int ic_retain_plan1_vip = 0x7f0701eb;
        public static int ic_retain_plan2_close = 0x7f0701ec;
        public static int ic_retain_plan2_coupon_bg = 0x7f0701ed;
        public static int ic_retain_plan2_diamond = 0x7f0701ee;
        public static int ic_retain_plan2_essay_writing = 0x7f0701ef;
        public static int ic_retain_plan2_novel_writing = 0x7f0701f0;
        public static int ic_retain_plan2_proofread = 0x7f0701f1;
        public static int ic_retain_plan2_pseudo_originality = 0x7f0701f2;
        public static int ic_retain_plan3_close_dialog = 0x7f0701f3;
        public static int ic_retain_plan3_discount = 0x7f0701f4;
        public static int ic_retain_plan3_gift_dialog = 0x7f0701f5;
        public static int ic_retain_plan3_ticket_left = 0x7f0701f6;
        public static int ic_retain_plan3_ticket_right = 0x7f0701f7;
        public static int ic_sub_page_close = 0x7f070205;
        public static int ic_sub_page_star = 0x7f070206;
        public static int ic_sub_user_good_1 = 0x7f070207;
        public static int ic_sub_user_good_2 = 0x7f070208;
        public static int ic_sub_user_good_3 = 0x7f070209;
        public static int ic_sub_user_good_4 = 0x7f07020a;
        public static int ic_vip_info_right_arrow = 0x7f07021d;
        public static int icon_pay_dialog_bg_10 = 0x7f07023e;
        public static int icon_pay_vip_flag = 0x7f07023f;
        public static int icon_vip = 0x7f07024e;
        public static int img_pay_success = 0x7f07025f;
        public static int img_sub_page_top_bg = 0x7f070260;
        public static int img_sub_vip_compare = 0x7f070261;
        public static int p_c_b_b = 0x7f0702ad;
        public static int p_d_a_r_b = 0x7f0702ae;
        public static int p_i_n_e = 0x7f0702af;
        public static int selector_pay_circle = 0x7f0702c9;
        public static int shape_bg_msg_item = 0x7f0702ca;
        public static int sub_bottom_protocol_selector = 0x7f0702dd;
        /**
         * The last drawable ID is 0x7f0702f3.
         */
        public static int v_u_d = 0x7f0702f3;

        /**
         * The private constructor blocks instances of this holder.
         */
        private drawable() {
        }
    }

    /**
     * Holds font resource IDs, with type byte 0x08. Entry indexes start at 0x0000.
     */
    public static final class font {
        public static int alibaba_puhuiti_extrabold = 0x7f080000;
        public static int alimama_shuheiti_bold = 0x7f080001;

        /**
         * The private constructor blocks instances of this holder.
         */
        private font() {
        }
    }

    /**
     * Holds view IDs, with type byte 0x09. These are the values passed to findViewById and layout
     * rules.
     */
    public static final class id {
        /**
         * Several layouts can declare the same ID name, and all of them share this one value. A lookup
         * finds whichever matching view it hits first in the tree it searches.
         */
        public static int ai_container = 0x7f090061;
        public static int ai_empty_img = 0x7f090062;
        public static int ai_empty_txt = 0x7f090063;
        public static int ai_msg_content = 0x7f090064;
        public static int ai_msg_time = 0x7f090065;
        public static int ai_msg_title = 0x7f090066;
        public static int ai_rv = 0x7f090067;
        /**
         * The same ID value can exist in more than one inflated layout at once. Look views up from the
         * right root, or a view in another layout may come back.
         */
        public static int back = 0x7f09009f;
        public static int bannerConstraint = 0x7f0900a1;
        public static int bannerView = 0x7f0900a2;
        public static int baseView = 0x7f0900a4;
        public static int btn_go_on = 0x7f0900d8;
        public static int btn_pay = 0x7f0900da;
        public static int card_bottom_container = 0x7f0900f1;
        public static int card_container = 0x7f0900f2;
        public static int card_top_container = 0x7f0900f8;
        /**
         * clEmpty and clNetError use camel case, while others use underscores. Both forms are kept
         * exactly as the layouts declare them, and changing either case breaks the link.
         */
        public static int clEmpty = 0x7f09010e;
        public static int clNetError = 0x7f09010f;
        public static int cl_bottom = 0x7f090112;
        public static int confirm = 0x7f09011d;
        public static int confirm_cancel_btn = 0x7f090120;
        public static int confirm_message = 0x7f090121;
        public static int confirm_ok_btn = 0x7f090122;
        public static int constraint_discount = 0x7f090124;
        public static int container = 0x7f090125;
        public static int content = 0x7f090126;
        public static int content_bg = 0x7f090128;
        public static int crown_center = 0x7f090137;
        public static int cvContainer = 0x7f09013d;
        public static int cv_regular_desc = 0x7f09013e;
        public static int cv_vip_desc = 0x7f09013f;
        public static int cycle_desc = 0x7f090140;
        public static int dialog_msg = 0x7f090153;
        public static int dialog_open_notification = 0x7f090154;
        public static int discount_bg = 0x7f09015d;
        public static int discount_check = 0x7f09015e;
        public static int discount_counter = 0x7f09015f;
        public static int discount_price = 0x7f090160;
        public static int discount_title_left = 0x7f090161;
        public static int discount_title_right = 0x7f090162;
        public static int divider = 0x7f090166;
        public static int gl_coupon_right = 0x7f0901c7;
        public static int group_countdown = 0x7f0901cd;
        public static int group_user = 0x7f0901cf;
        public static int guideline_discount = 0x7f0901d3;
        public static int guideline_gift = 0x7f0901d4;
        public static int head_img = 0x7f0901d6;
        public static int hint_text = 0x7f0901de;
        public static int indicator_group = 0x7f0901ff;
        /**
         * The itemSubPage IDs belong to list item layouts. Each item holds its own copy of the view,
         * so look them up inside the item, not from the whole screen.
         */
        public static int itemSubPageGoodIvHeader = 0x7f090208;
        public static int itemSubPageGoodIvStar = 0x7f090209;
        public static int itemSubPageGoodTvMsg = 0x7f09020a;
        public static int itemSubPageGoodTvName = 0x7f09020b;
        public static int itemSubVipFeatureIv = 0x7f09020c;
        public static int itemSubVipFeatureTv = 0x7f09020d;
        public static int ivBenefit = 0x7f09021a;
        public static int ivHeader = 0x7f090225;
        public static int ivNext = 0x7f09022c;
        public static int ivRenewalTopLeft = 0x7f090232;
        public static int ivRenewalTopRight = 0x7f090233;
        public static int ivRing = 0x7f090234;
        public static int iv_center_bg = 0x7f09023f;
        public static int iv_close = 0x7f090241;
        public static int iv_crown = 0x7f090243;
        public static int iv_diamond = 0x7f090244;
        public static int iv_empty_view = 0x7f090246;
        public static int iv_gift = 0x7f090249;
        public static int iv_net_error_view = 0x7f09024e;
        public static int iv_sub_success = 0x7f090256;
        /**
         * The field name is kept exactly as the layout declares it.
         */
        public static int iv_tehui_flag = 0x7f090258;
        public static int iv_ticket_left = 0x7f09025a;
        public static int iv_ticket_right = 0x7f09025b;
        public static int layout_price = 0x7f090276;
        public static int ll_benefit_collage = 0x7f0902aa;
        public static int ll_benefit_custom_style = 0x7f0902ab;
        public static int ll_benefit_photo_watermark = 0x7f0902ac;
        public static int ll_benefit_video_watermark = 0x7f0902ad;
        public static int ll_counterDown = 0x7f0902ae;
        public static int message = 0x7f0902d5;
        public static int msg = 0x7f0902e1;
        public static int nestedScrollView = 0x7f09030b;
        public static int paySuccessContent = 0x7f090350;
        public static int paySuccessLine = 0x7f090351;
        public static int pay_channel_area = 0x7f090353;
        public static int pay_channel_desc = 0x7f090354;
        public static int pay_channel_icon = 0x7f090355;
        public static int pay_success_close = 0x7f090358;
        public static int pay_success_status = 0x7f090359;
        public static int pay_success_text = 0x7f09035a;
        public static int product_item = 0x7f090373;
        public static int protocol_area = 0x7f09037b;
        public static int rbAutoRenewal = 0x7f090380;
        public static int rbOpenRecord = 0x7f090384;
        public static int renewal_avatar = 0x7f090396;
        public static int renewal_expire_date = 0x7f090399;
        public static int renewal_nick_name = 0x7f09039a;
        public static int renewal_view_pager = 0x7f09039e;
        public static int renewal_vip_badge = 0x7f09039f;
        public static int rgRenewalPage = 0x7f0903a9;
        public static int rootView = 0x7f0903b0;
        public static int rv_regular_desc = 0x7f0903be;
        public static int rv_vip_desc = 0x7f0903bf;
        /**
         * Like every field here, the value is rebuilt on each resource compile. Persist the name, not
         * the number.
         */
        public static int space_counter = 0x7f0903ef;
        public static int status_bar_space = 0x7f090407;
        public static int status_view = 0x7f090408;
        public static int subBannerIv = 0x7f09040c;
        public static int subMultiProductsContainer = 0x7f09040d;
        public static int subPageBannerView = 0x7f09040e;
        public static int subPageDotsIndicator = 0x7f09040f;
        public static int subPageGoodIndicator = 0x7f090410;
        public static int subPageIvTopBg = 0x7f090411;
        public static int subPageIvVipCompare = 0x7f090412;
        public static int subPageRenewalContent = 0x7f090413;
        public static int subPageRenewalInfoArea = 0x7f090414;
        public static int subPageRenewalTitle = 0x7f090415;
        public static int subPageRvVipFeature = 0x7f090416;
        public static int subPageTopPlaceholder = 0x7f090417;
        public static int subPageVp2Good = 0x7f090418;
        public static int subStatusView = 0x7f090419;
        public static int sub_back = 0x7f09041b;
        public static int sub_back_countDown = 0x7f09041c;
        public static int sub_bt_pay = 0x7f09041d;
        public static int sub_bt_pay_script = 0x7f09041e;
        public static int sub_cancel = 0x7f09041f;
        public static int sub_confirm = 0x7f090422;
        public static int sub_item_box = 0x7f090429;
        public static int sub_manager_empty = 0x7f09042b;
        public static int sub_price = 0x7f09042f;
        public static int sub_price_new = 0x7f090430;
        public static int sub_price_new_container = 0x7f090431;
        public static int sub_price_new_label = 0x7f090432;
        public static int sub_price_new_pre = 0x7f090433;
        public static int sub_price_new_unit = 0x7f090434;
        public static int sub_recyclerView = 0x7f090435;
        public static int sub_renewal_check_box = 0x7f090436;
        /**
         * Generic names such as time, tips and title can match in several layouts. Which view a lookup
         * returns depends on the root it searches.
         */
        public static int time = 0x7f090467;
        public static int tips = 0x7f09046f;
        public static int title = 0x7f090470;
        public static int toolbar = 0x7f09047a;
        public static int topBgView = 0x7f09047d;
        public static int tvDetail = 0x7f0904a3;
        public static int tvPrice = 0x7f0904c4;
        public static int tvRemaining = 0x7f0904c7;
        public static int tvTitle = 0x7f0904cc;
        public static int tv_benefit_collage = 0x7f0904da;
        public static int tv_benefits_diff = 0x7f0904db;
        public static int tv_buy = 0x7f0904df;
        public static int tv_cancel = 0x7f0904e0;
        public static int tv_colon1 = 0x7f0904e4;
        public static int tv_colon2 = 0x7f0904e5;
        public static int tv_confirm = 0x7f0904e6;
        public static int tv_congrats = 0x7f0904e7;
        public static int tv_countdown_label = 0x7f0904ea;
        public static int tv_counter_colon1 = 0x7f0904eb;
        public static int tv_counter_colon2 = 0x7f0904ec;
        public static int tv_counter_desc = 0x7f0904ed;
        /**
         * tv_counter_hh, _mm and _ss are three separate views. Code that shows a countdown must update
         * each one.
         */
        public static int tv_counter_hh = 0x7f0904ee;
        public static int tv_counter_mm = 0x7f0904ef;
        public static int tv_counter_ss = 0x7f0904f0;
        public static int tv_counter_title = 0x7f0904f1;
        public static int tv_custom_style = 0x7f0904f3;
        public static int tv_discount_name = 0x7f0904f9;
        public static int tv_discount_price = 0x7f0904fa;
        public static int tv_empty_view = 0x7f0904fc;
        public static int tv_info = 0x7f090500;
        public static int tv_logout_info = 0x7f090506;
        public static int tv_net_error_view = 0x7f090514;
        public static int tv_original_price_new = 0x7f090518;
        public static int tv_perm_title = 0x7f09051a;
        public static int tv_photo_watermark = 0x7f09051e;
        public static int tv_product_des = 0x7f090520;
        public static int tv_protocol = 0x7f090521;
        public static int tv_sub_title = 0x7f090531;
        /**
         * The tv_timer_ fields are a different set of IDs from tv_counter_. They hold different
         * values, so the two sets are not interchangeable.
         */
        public static int tv_timer_hour = 0x7f090535;
        public static int tv_timer_min = 0x7f090536;
        public static int tv_timer_sec = 0x7f090537;
        public static int tv_title = 0x7f090539;
        public static int tv_video_watermark = 0x7f09053b;
        public static int username = 0x7f090574;
        public static int view_dotted_line = 0x7f090581;
        public static int view_line_left = 0x7f090582;
        public static int view_line_right = 0x7f090583;
        public static int view_pager = 0x7f090585;
        public static int vipInfoExpireDate = 0x7f090593;
        public static int vipInfoGoodIndicator = 0x7f090594;
        public static int vipInfoIvBack = 0x7f090595;
        public static int vipInfoIvHeader = 0x7f090596;
        public static int vipInfoIvLogo = 0x7f090597;
        public static int vipInfoIvTopBg = 0x7f090598;
        public static int vipInfoName = 0x7f090599;
        public static int vipInfoRvVipFeature = 0x7f09059a;
        public static int vipInfoStatusBar = 0x7f09059b;
        public static int vipInfoToolbar = 0x7f09059c;
        public static int vipInfoTvRenewalManager = 0x7f09059d;
        public static int vipInfoVp2Good = 0x7f09059e;
        public static int vip_desc = 0x7f0905a5;
        /**
         * The last view ID is 0x7f0905a7, with entry index 0x05a7, which is 1447.
         */
        public static int vip_manager_btn = 0x7f0905a7;

        /**
         * The private constructor blocks instances of this holder.
         */
        private id() {
        }
    }

    /**
     * Holds layout resource IDs, with type byte 0x0c. These are the values passed to setContentView or
     * an inflater.
     */
    public static final class layout {
        public static int activity_noti_permission = 0x7f0c0026;
        public static int activity_pay_vip_user_info = 0x7f0c0027;
        /**
         * The field name keeps the spelling of the layout file. Correcting the spelling in one place
         * only breaks the link between them.
         */
        public static int activity_sub_multi_productes_layout = 0x7f0c002f;
        public static int activity_sub_renewal_manager = 0x7f0c0030;
        /**
         * This ID names a layout, while the ai_ fields in R$id name views. They sit in different type
         * spaces, so equal names do not clash.
         */
        public static int ai_dialog = 0x7f0c0034;
        public static int dialog_feedback = 0x7f0c0052;
        public static int dialog_loading_progress = 0x7f0c0054;
        public static int dialog_logout_layout = 0x7f0c0057;
        public static int dialog_pay_auto_renewal_notice = 0x7f0c005a;
        public static int dialog_pay_success = 0x7f0c005b;
        public static int dialog_renewal_protocol = 0x7f0c005d;
        public static int dialog_retain_plan_1 = 0x7f0c005e;
        public static int dialog_retain_plan_2 = 0x7f0c005f;
        public static int dialog_retain_plan_3 = 0x7f0c0060;
        public static int fragment_msg_detail = 0x7f0c006d;
        public static int fragment_msg_list = 0x7f0c006e;
        public static int fragment_pay = 0x7f0c0071;
        public static int fragment_sub_multi_products_layout = 0x7f0c0079;
        public static int item_message_top = 0x7f0c0094;
        public static int item_message_tx = 0x7f0c0095;
        /**
         * The dark, light, last and header variants are separate layouts. An adapter that picks one
         * per row must keep every variant it chooses from.
         */
        public static int item_regular_desc_dark = 0x7f0c009d;
        public static int item_regular_desc_header = 0x7f0c009e;
        public static int item_regular_desc_last_dark = 0x7f0c009f;
        public static int item_regular_desc_last_light = 0x7f0c00a0;
        public static int item_regular_desc_light = 0x7f0c00a1;
        public static int item_sub_page_good_layout = 0x7f0c00a5;
        public static int item_sub_page_vip_feature_layout = 0x7f0c00a6;
        public static int item_vip_desc_dark = 0x7f0c00a8;
        public static int item_vip_desc_header = 0x7f0c00a9;
        public static int item_vip_desc_last_dark = 0x7f0c00aa;
        public static int item_vip_desc_last_light = 0x7f0c00ab;
        public static int item_vip_desc_light = 0x7f0c00ac;
        public static int layout_banner_view = 0x7f0c00ad;
        public static int layout_pay_success = 0x7f0c00b6;
        public static int layout_sub_banner_item = 0x7f0c00bd;
        public static int layout_sub_product_item = 0x7f0c00be;
        public static int pay_dialog_sub_renewal = 0x7f0c00fc;
        public static int pay_layout_confirm_dialog = 0x7f0c00fd;
        public static int pay_layout_empty = 0x7f0c00fe;
        public static int pay_layout_no_sub = 0x7f0c00ff;

        /**
         * The private constructor blocks instances of this holder.
         */
        private layout() {
        }
    }

    /**
     * Holds string resource IDs, with type byte 0x12. Text is read through Context.getString with
     * these values.
     */
    public static final class string {
        /**
         * Short names such as a_n are the real resource names. Every translation shares this one ID,
         * and the language is chosen at run time.
         */
        public static int a_n = 0x7f120000;
        /**
         * b_f and pay_b_f are two distinct entries, 0x7f1200ef and 0x7f120285. Editing one string
         * leaves the other as it was.
         */
        public static int b_f = 0x7f1200ef;
        public static int b_v_f = 0x7f1200f0;
        public static int b_v_s = 0x7f1200f1;
        public static int c_c_s = 0x7f1200ff;
        public static int experience_now = 0x7f120178;
        public static int f_d = 0x7f12017a;
        public static int f_m = 0x7f12017b;
        public static int f_t = 0x7f12017c;
        public static int f_t_d = 0x7f12017d;
        public static int h_l_b_t = 0x7f12019a;
        public static int l_c = 0x7f1201ca;
        public static int l_f = 0x7f1201cb;
        public static int l_f_k = 0x7f1201cc;
        public static int l_i = 0x7f1201cd;
        public static int l_p_f = 0x7f1201d2;
        public static int l_s = 0x7f1201d3;
        public static int l_s_o = 0x7f1201d4;
        public static int m_v = 0x7f1201e7;
        public static int main_pay_honor = 0x7f1201e8;
        public static int main_pay_honor_ali = 0x7f1201e9;
        public static int main_pay_honor_protocol = 0x7f1201ea;
        public static int main_pay_sub_special_discount = 0x7f1201eb;
        public static int n_f_p = 0x7f120252;
        public static int n_p = 0x7f120254;
        public static int n_s_m = 0x7f120255;
        public static int new_user_exclusive_offer = 0x7f12025d;
        /**
         * A single-letter name is as valid as any other. 'o' is entry 0x0275, which is 629.
         */
        public static int o = 0x7f120275;
        public static int o_a_e = 0x7f120276;
        public static int o_k_l_f_s_t_s_l = 0x7f120277;
        public static int pay_a_n = 0x7f120284;
        public static int pay_b_f = 0x7f120285;
        public static int pay_b_v_f = 0x7f120286;
        public static int pay_b_v_s = 0x7f120287;
        public static int pay_c_c_s = 0x7f120288;
        public static int pay_f_m = 0x7f120289;
        public static int pay_f_t = 0x7f12028a;
        public static int pay_forever_des = 0x7f12028b;
        public static int pay_l_c = 0x7f12028c;
        public static int pay_l_f = 0x7f12028d;
        public static int pay_l_f_h = 0x7f12028e;
        public static int pay_l_i = 0x7f12028f;
        public static int pay_l_p_f = 0x7f120290;
        public static int pay_l_s = 0x7f120291;
        public static int pay_l_s_r = 0x7f120292;
        public static int pay_n_f_p = 0x7f120293;
        public static int pay_n_s_m = 0x7f120294;
        public static int pay_o_a_e = 0x7f120295;
        public static int pay_o_k_l_f_s_t_s_l = 0x7f120296;
        /**
         * A string used as a format takes arguments from the caller. The number and type of arguments
         * must match the placeholders in every translation.
         */
        public static int pay_onekey_login_fail_to_hw_login = 0x7f120297;
        public static int pay_reduce_price = 0x7f120298;
        public static int pay_s_a_r_d_t = 0x7f120299;
        public static int pay_srt_bottom_protocol_price_renewal = 0x7f1202d8;
        public static int pay_srt_bottom_protocol_renewal = 0x7f1202d9;
        public static int pay_str_auto_renewal_hua_wei_info = 0x7f1202da;
        public static int pay_str_auto_renewal_tag = 0x7f1202db;
        public static int pay_str_bottom_protocol_once = 0x7f1202dc;
        public static int pay_str_buy_now = 0x7f1202dd;
        public static int pay_str_continue_buy = 0x7f1202de;
        public static int pay_str_free_count_finish = 0x7f1202df;
        /**
         * A count string may be meant for formatting or plurals. That depends on the resource text,
         * not on this ID.
         */
        public static int pay_str_free_remainder_count = 0x7f1202e0;
        public static int pay_str_member_notice_bottom_forever = 0x7f1202e1;
        public static int pay_str_member_notice_dialog_renewal = 0x7f1202e2;
        public static int pay_str_msg_empty = 0x7f1202e3;
        public static int pay_str_not_vip = 0x7f1202e4;
        public static int pay_str_notice_net_error = 0x7f1202e5;
        public static int pay_str_sub_money_symbol = 0x7f1202e6;
        public static int pay_str_user_good_msg_1 = 0x7f1202e7;
        public static int pay_str_user_good_msg_2 = 0x7f1202e8;
        public static int pay_str_user_good_msg_3 = 0x7f1202e9;
        public static int pay_str_user_good_msg_4 = 0x7f1202ea;
        public static int pay_str_user_good_name_1 = 0x7f1202eb;
        public static int pay_str_user_good_name_2 = 0x7f1202ec;
        public static int pay_str_user_good_name_3 = 0x7f1202ed;
        public static int pay_str_user_good_name_4 = 0x7f1202ee;
        public static int pay_str_vip_compare = 0x7f1202ef;
        public static int pay_str_vip_feature_1 = 0x7f1202f0;
        public static int pay_str_vip_feature_2 = 0x7f1202f1;
        public static int pay_str_vip_feature_3 = 0x7f1202f2;
        public static int pay_str_vip_feature_4 = 0x7f1202f3;
        public static int pay_str_vip_info_renewal_manager_tag = 0x7f1202f4;
        public static int pay_str_vip_interests = 0x7f1202f5;
        public static int pay_str_vip_user_good_reviews = 0x7f1202f6;
        public static int pay_str_vip_user_info = 0x7f1202f7;
        public static int pay_str_zfb_auto_sub_dialog_info = 0x7f1202f8;
        public static int pay_strike_origin_price_info = 0x7f1202f9;
        public static int pay_string_app_protocol_renewal = 0x7f1202fa;
        public static int pay_string_app_protocol_vip_service = 0x7f1202fb;
        public static int pay_string_renewal_hint = 0x7f1202fc;
        public static int pay_t_v_n_p = 0x7f1202fd;
        public static int pay_v_a_r_c = 0x7f1202fe;
        public static int pay_v_a_r_d = 0x7f1202ff;
        public static int pay_v_a_r_h = 0x7f120300;
        public static int pay_v_a_r_p = 0x7f120301;
        public static int pay_v_c = 0x7f120302;
        public static int pay_v_c_c = 0x7f120303;
        public static int pay_v_c_e = 0x7f120304;
        public static int pay_v_c_i = 0x7f120305;
        public static int pay_v_c_s = 0x7f120306;
        public static int pay_v_c_t = 0x7f120307;
        /**
         * pay_v_d_0 to pay_v_d_3 start at 0, while v_d_1 to v_d_4 start at 1. Code that builds a name
         * from an index must use the right base.
         */
        public static int pay_v_d_0 = 0x7f120308;
        public static int pay_v_d_1 = 0x7f120309;
        public static int pay_v_d_2 = 0x7f12030a;
        public static int pay_v_d_3 = 0x7f12030b;
        public static int pay_v_d_t = 0x7f12030c;
        public static int pay_v_f_t = 0x7f12030d;
        public static int pay_v_f_v = 0x7f12030e;
        public static int pay_v_g_o = 0x7f12030f;
        public static int pay_v_l_m_t_a = 0x7f120310;
        public static int pay_v_l_p = 0x7f120311;
        public static int pay_v_m_c = 0x7f120312;
        public static int pay_v_m_s = 0x7f120313;
        public static int pay_v_m_t = 0x7f120314;
        public static int pay_v_n_p = 0x7f120315;
        public static int pay_v_n_p_d = 0x7f120316;
        public static int pay_v_n_v = 0x7f120317;
        public static int pay_v_o = 0x7f120318;
        public static int pay_v_o_b_h = 0x7f120319;
        public static int pay_v_o_p = 0x7f12031a;
        public static int pay_v_p_d_t = 0x7f12031b;
        public static int pay_v_p_p = 0x7f12031c;
        public static int pay_v_p_t_a = 0x7f12031d;
        public static int pay_v_p_t_l = 0x7f12031e;
        public static int pay_v_p_t_w = 0x7f12031f;
        public static int pay_v_p_u = 0x7f120320;
        public static int pay_v_p_v_d = 0x7f120321;
        public static int pay_v_s_b = 0x7f120322;
        public static int pay_v_s_c_f = 0x7f120323;
        public static int pay_v_s_c_m = 0x7f120324;
        public static int pay_v_s_d = 0x7f120325;
        public static int pay_v_s_f_d = 0x7f120326;
        public static int pay_v_s_m = 0x7f120327;
        public static int pay_v_s_m_z = 0x7f120328;
        public static int pay_v_s_n_m_l = 0x7f120329;
        public static int pay_v_s_n_p_l = 0x7f12032a;
        public static int pay_v_s_n_t = 0x7f12032b;
        public static int pay_v_s_n_t_l = 0x7f12032c;
        public static int pay_v_s_p = 0x7f12032d;
        public static int pay_v_s_r_p = 0x7f12032e;
        public static int pay_v_s_u_d = 0x7f12032f;
        public static int pay_v_s_u_d_o = 0x7f120330;
        public static int pay_v_s_u_f = 0x7f120331;
        public static int pay_v_s_u_f_s = 0x7f120332;
        public static int pay_v_s_u_m = 0x7f120333;
        public static int pay_v_s_u_m_h = 0x7f120334;
        public static int pay_v_s_u_m_o = 0x7f120335;
        public static int pay_v_s_u_w = 0x7f120336;
        public static int pay_v_s_u_w_o = 0x7f120337;
        public static int pay_v_s_u_y = 0x7f120338;
        public static int pay_v_s_u_y_o = 0x7f120339;
        public static int pay_v_s_w = 0x7f12033a;
        public static int pay_v_s_y = 0x7f12033b;
        public static int pay_v_t_f = 0x7f12033c;
        public static int pay_v_u_a = 0x7f12033d;
        public static int pay_week_month_des = 0x7f12033e;
        public static int pay_year_des = 0x7f12033f;
        public static int regular_desc_info = 0x7f12035a;
        public static int regular_user = 0x7f12035b;
        public static int remaining_quota = 0x7f12035c;
        public static int retain_plan2_info_1 = 0x7f12036c;
        public static int retain_plan2_info_2 = 0x7f12036d;
        public static int retain_plan2_info_3 = 0x7f12036e;
        public static int retain_plan2_info_4 = 0x7f12036f;
        public static int s_a_r_d = 0x7f120371;
        public static int s_a_r_d_t = 0x7f120372;
        public static int s_a_r_h = 0x7f120373;
        public static int s_a_r_p = 0x7f120374;
        public static int s_g_o = 0x7f120375;
        public static int s_p_v_d = 0x7f120376;
        public static int str_benefits_diff = 0x7f12038c;
        public static int str_login_to_view_status = 0x7f1203ab;
        public static int str_more_benefit = 0x7f1203b0;
        public static int str_pay_already_vip = 0x7f1203b9;
        public static int str_pay_exit_login = 0x7f1203ba;
        public static int str_pay_exit_login_info = 0x7f1203bb;
        public static int str_pay_lock_vip_info_str = 0x7f1203bc;
        public static int str_pay_lock_vip_title_str = 0x7f1203bd;
        public static int str_pay_no_nickname_str = 0x7f1203be;
        public static int str_pay_no_sub_manager = 0x7f1203bf;
        public static int str_pay_open_vip_now = 0x7f1203c0;
        public static int str_pay_renewal_manager = 0x7f1203c1;
        public static int str_pay_setting_vip_forever = 0x7f1203c2;
        public static int str_pay_setting_vip_look_now = 0x7f1203c3;
        public static int str_pay_setting_vip_senior = 0x7f1203c4;
        public static int str_pay_vip_finish_time_info = 0x7f1203c5;
        public static int str_pay_vip_vip = 0x7f1203c6;
        public static int str_pay_visitor = 0x7f1203c7;
        /**
         * The v_ entries repeat many pay_v_ names, but each has its own ID. Both sets must stay in
         * step if the text is meant to match.
         */
        public static int v_a_r_c = 0x7f1204e5;
        public static int v_c = 0x7f1204e6;
        public static int v_c_c = 0x7f1204e7;
        public static int v_c_d = 0x7f1204e8;
        public static int v_c_e = 0x7f1204e9;
        public static int v_c_s = 0x7f1204ea;
        public static int v_c_u = 0x7f1204eb;
        public static int v_d_1 = 0x7f1204ec;
        public static int v_d_2 = 0x7f1204ed;
        public static int v_d_3 = 0x7f1204ee;
        public static int v_d_4 = 0x7f1204ef;
        public static int v_d_t = 0x7f1204f0;
        public static int v_f_t = 0x7f1204f1;
        public static int v_f_v = 0x7f1204f2;
        public static int v_l_m_t_a = 0x7f1204f3;
        public static int v_m_c = 0x7f1204f4;
        public static int v_m_s = 0x7f1204f5;
        public static int v_m_t = 0x7f1204f6;
        public static int v_n_p = 0x7f1204f7;
        public static int v_n_p_d = 0x7f1204f8;
        public static int v_n_v = 0x7f1204f9;
        public static int v_o = 0x7f1204fa;
        public static int v_p_d_t = 0x7f1204fb;
        public static int v_p_p = 0x7f1204fc;
        public static int v_p_t_a = 0x7f1204fd;
        public static int v_p_t_h = 0x7f1204fe;
        public static int v_p_t_h_p = 0x7f1204ff;
        public static int v_p_t_l = 0x7f120500;
        public static int v_s_b = 0x7f120501;
        public static int v_s_c_f = 0x7f120502;
        public static int v_s_c_m = 0x7f120503;
        public static int v_s_d = 0x7f120504;
        public static int v_s_f_d = 0x7f120505;
        public static int v_s_f_t_d = 0x7f120506;
        public static int v_s_m = 0x7f120507;
        public static int v_s_m_w = 0x7f120508;
        public static int v_s_n_m_l = 0x7f120509;
        public static int v_s_n_p_l = 0x7f12050a;
        public static int v_s_n_t = 0x7f12050b;
        public static int v_s_n_t_l = 0x7f12050c;
        public static int v_s_n_t_s = 0x7f12050d;
        public static int v_s_p = 0x7f12050e;
        public static int v_s_u_d = 0x7f12050f;
        public static int v_s_u_d_o = 0x7f120510;
        public static int v_s_u_f = 0x7f120511;
        public static int v_s_u_h = 0x7f120512;
        public static int v_s_u_m = 0x7f120513;
        public static int v_s_u_m_j = 0x7f120514;
        public static int v_s_u_m_o = 0x7f120515;
        public static int v_s_u_m_y = 0x7f120516;
        public static int v_s_u_w = 0x7f120517;
        public static int v_s_u_w_o = 0x7f120518;
        public static int v_s_u_y = 0x7f120519;
        public static int v_s_u_y_o = 0x7f12051a;
        public static int v_s_w = 0x7f12051b;
        public static int v_s_y = 0x7f12051c;
        public static int v_t_f = 0x7f12051d;
        public static int v_u_a = 0x7f12051e;
        public static int v_u_w = 0x7f12051f;
        public static int v_u_y = 0x7f120520;
        /**
         * vip_desc_info_0 to _9 have IDs that rise in steps of one, from 0x7f120521 to 0x7f12052a. Do
         * not compute one ID from another, because a new string can break the run.
         */
        public static int vip_desc_info_0 = 0x7f120521;
        public static int vip_desc_info_1 = 0x7f120522;
        public static int vip_desc_info_2 = 0x7f120523;
        public static int vip_desc_info_3 = 0x7f120524;
        public static int vip_desc_info_4 = 0x7f120525;
        public static int vip_desc_info_5 = 0x7f120526;
        public static int vip_desc_info_6 = 0x7f120527;
        public static int vip_desc_info_7 = 0x7f120528;
        public static int vip_desc_info_8 = 0x7f120529;
        public static int vip_desc_info_9 = 0x7f12052a;
        public static int w_v = 0x7f12052e;
        public static int y_v = 0x7f12053e;

        /**
         * The private constructor blocks instances of this holder.
         */
        private string() {
        }
    }

    /**
     * Holds style and theme IDs, with type byte 0x13. These are used when creating dialogs or applying
     * themes.
     */
    public static final class style {
        public static int BottomSheetDialog = 0x7f13012d;
        public static int CommonDialogAnim = 0x7f130134;
        public static int CustomLoginWarnDialogStyle = 0x7f130136;
        public static int CustomSubStyle = 0x7f130137;
        public static int DialogAnim = 0x7f130139;
        public static int DialogTheme = 0x7f13013b;
        public static int FullScreenDialog = 0x7f13013c;
        public static int HWLoginPageStyle = 0x7f13013d;
        public static int HonorLoginPageStyle = 0x7f13013e;
        public static int LoginParentStyle = 0x7f130148;
        public static int PayCustomDialog = 0x7f13015f;
        public static int Theme_CustomDialog = 0x7f130260;
        public static int Theme_VideoRing = 0x7f1302ba;
        public static int TranslateTheme = 0x7f13032d;
        public static int bottomSheetStyleWrapper = 0x7f1304b6;
        /**
         * Lowercase names such as circle are real resource names, kept exactly as declared.
         */
        public static int circle = 0x7f1304b7;
        public static int dialogStyle = 0x7f1304b9;
        public static int roundedCornerStyle = 0x7f1304bf;
        public static int show_bottom_in_out = 0x7f1304c0;

        /**
         * The private constructor blocks instances of this holder.
         */
        private style() {
        }
    }

    /**
     * Holds XML resource IDs, with type byte 0x15.
     */
    public static final class xml {
        /**
         * A network security config is normally named from the manifest rather than read through this
         * field.
         */
        public static int network_security_config = 0x7f150003;

        /**
         * The private constructor blocks instances of this holder.
         */
        private xml() {
        }
    }
}
