package com.common.pay;

/**
 * Holds string resource IDs, with type byte 0x12. Text is read through Context.getString with
 * these values.
 */
public final class R$string {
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
    private R$string() {
    }
}
