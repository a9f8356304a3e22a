package com.common.pay;

/**
 * Holds drawable resource IDs, all with type byte 0x07. Layouts and code look images up through
 * these values.
 */
public final class R$drawable {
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
    private R$drawable() {
    }
}
