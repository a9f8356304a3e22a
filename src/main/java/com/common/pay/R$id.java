package com.common.pay;

/**
 * Holds view IDs, with type byte 0x09. These are the values passed to findViewById and layout
 * rules.
 */
public final class R$id {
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
    private R$id() {
    }
}
