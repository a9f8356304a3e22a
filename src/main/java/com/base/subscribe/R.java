package com.base.subscribe;

/**
 * 订阅库的资源id
 */
public final class R {
    /**
     * The class holds only static tables. The private constructor keeps it from being
     * instantiated.
     */
    private R() {
    }

    /**
     * Animation resource ids. Each id packs the package in the top byte, the type in the next byte
     * and the entry in the low 16 bits. For example, 2130772006 is 0x7F010026: package 0x7F, type
     * 0x01, entry 0x26 (38).
     */
    public static final class anim {
        /**
         * Ids within a type block are consecutive, so dialog_bottom_slide_out, dialog_zoom_in and
         * dialog_zoom_out follow as 2130772007 to 2130772009. Changing one value without the
         * resource table behind it makes lookups resolve to another entry or fail.
         */
        public static int dialog_bottom_slide_in = 2130772006;
        public static int dialog_bottom_slide_out = 2130772007;
        public static int dialog_zoom_in = 2130772008;
        public static int dialog_zoom_out = 2130772009;

        private anim() {
        }
    }

    /**
     * Attribute ids. The styleable arrays below repeat these same numbers literally, so a value
     * changed here must also be changed in every array that lists it, or the index constants there
     * will read a different attribute.
     */
    public static final class attr {
        /**
         * The ad* attributes (2130903084 to 2130903090) appear in that order at the start of both
         * SubExitDialogTheme and SubExpireDialog.
         */
        public static int adButtonBackground = 2130903084;
        public static int adButtonText = 2130903085;
        public static int adButtonTextColor = 2130903086;
        public static int adLimitText = 2130903087;
        public static int adLimitTextColor = 2130903088;
        public static int adSubButtonBackground = 2130903089;
        public static int adSubButtonTextColor = 2130903090;
        public static int agreeButton = 2130903092;
        public static int appName = 2130903108;
        public static int autoRenewalHelpIcon = 2130903118;
        /**
         * The background attribute is shared by AutoRenewalNoticeDialog and ProtocolDialogTheme,
         * at index 0 in both.
         */
        public static int background = 2130903127;
        public static int bannerBadge = 2130903155;
        public static int bannerIndicatorColor = 2130903156;
        public static int bannerIndicatorSelectColor = 2130903157;
        public static int bannerTextColor = 2130903158;
        public static int bottomTextColor = 2130903188;
        public static int buttonBackground = 2130903201;
        public static int buttonTextColor = 2130903216;
        public static int closeIcon = 2130903289;
        public static int contentBackground = 2130903379;
        public static int contentColor = 2130903380;
        public static int countdownBackground = 2130903411;
        public static int countdownTextColor = 2130903412;
        public static int dampingRatio = 2130903434;
        public static int dotsClickable = 2130903463;
        public static int dotsColor = 2130903464;
        public static int dotsCornerRadius = 2130903465;
        public static int dotsElevation = 2130903466;
        public static int dotsSize = 2130903468;
        public static int dotsSpacing = 2130903469;
        public static int dotsStrokeColor = 2130903470;
        public static int dotsStrokeWidth = 2130903471;
        public static int dotsWidthFactor = 2130903472;
        public static int featureFooterLineBackground = 2130903559;
        public static int featureFooterTextColor = 2130903560;
        public static int featureItemTextColor = 2130903561;
        public static int featureItemTextSize = 2130903562;
        public static int featureLeftIcon = 2130903563;
        public static int featureRightIcon = 2130903564;
        public static int featureTitleTextColor = 2130903565;
        public static int fontRes = 2130903612;
        public static int fontType = 2130903614;
        public static int isShowCloseIcon = 2130903692;
        public static int isShowFeature = 2130903693;
        public static int isShowSubNotice = 2130903694;
        public static int isUseDefaultLayout = 2130903695;
        public static int loginAgreeButton = 2130903834;
        public static int loginLinkSpanColor = 2130903835;
        public static int loginLogo = 2130903836;
        public static int loginProtocolTextColor = 2130903837;
        public static int lottieRes = 2130903843;
        public static int maskBackground = 2130903869;
        public static int networkButton = 2130904001;
        public static int networkButtonText = 2130904002;
        public static int networkIcon = 2130904003;
        public static int openDrawable = 2130904015;
        public static int openTextColor = 2130904016;
        public static int originalPriceTextColor = 2130904017;
        public static int pageBackground = 2130904029;
        public static int payChannelAliIcon = 2130904040;
        public static int payChannelBackground = 2130904041;
        public static int payChannelButton = 2130904042;
        public static int payChannelHonorIcon = 2130904043;
        public static int payChannelHuaWeiIcon = 2130904044;
        public static int payChannelTextColor = 2130904045;
        public static int payChannelWeChatIcon = 2130904046;
        public static int priceBackground = 2130904141;
        public static int priceTagTextColor = 2130904142;
        public static int priceTextColor = 2130904143;
        public static int productDescribeTextColor = 2130904145;
        public static int productItemBackground = 2130904146;
        public static int productItemBadge = 2130904147;
        public static int productItemBadgeGravity = 2130904148;
        public static int productItemBadgeRightLottie = 2130904149;
        public static int productItemBadgeRightShow = 2130904150;
        public static int productItemBadgeTextColor = 2130904151;
        public static int productOriginalPriceTextColor = 2130904152;
        public static int productPriceTextColor = 2130904153;
        public static int productTitleTextColor = 2130904154;
        public static int progressMode = 2130904157;
        public static int protocolBackground = 2130904158;
        public static int renewalTextColor = 2130904186;
        public static int selectedDotColor = 2130904211;
        public static int stiffness = 2130904357;
        public static int subButtonBadge = 2130904360;
        public static int subButtonBadgeTextColor = 2130904361;
        public static int subButtonLottie = 2130904362;
        public static int subLinkSpanColor = 2130904363;
        public static int subNoticeTextColor = 2130904365;
        public static int subProtocolTextColor = 2130904366;
        public static int subTitleColor = 2130904367;
        public static int subTitleTextSize = 2130904368;
        /**
         * titleColor (2130904518) is listed in AutoRenewalNoticeDialog, ProtocolDialogTheme,
         * SubExitDialogTheme, SubExpireDialog and SubSuccessDialog. Each array places it at a
         * different index.
         */
        public static int titleColor = 2130904518;
        public static int titleTextSize = 2130904530;
        public static int topBackground = 2130904542;
        public static int userPrivacyUrl = 2130904578;
        public static int userProtocolUrl = 2130904579;
        public static int vipRenewalProtocol = 2130904588;
        public static int vipServiceProtocol = 2130904589;

        private attr() {
        }
    }

    /**
     * Color resource ids. A name with a hex suffix is only a label, and the code here does not
     * check it against the color value stored in the resources.
     */
    public static final class color {
        public static int black = 2131034146;
        public static int color_2782FF = 2131034186;
        public static int color_2A5EFF = 2131034188;
        public static int color_3C3C4C = 2131034195;
        public static int color_545465 = 2131034201;
        public static int color_589EFF = 2131034203;
        public static int color_6E8FFF = 2131034208;
        public static int color_7B36FC = 2131034210;
        public static int color_99000000 = 2131034220;
        public static int color_A28AFF = 2131034222;
        public static int color_BED9FF = 2131034223;
        public static int color_D8628B = 2131034228;
        public static int color_E02020 = 2131034231;
        public static int color_E5E5E5 = 2131034235;
        public static int color_EDEDED = 2131034239;
        public static int color_F82581 = 2131034248;
        public static int color_F8974A = 2131034249;
        public static int color_F8F8F8 = 2131034250;
        public static int color_FCF9F4 = 2131034252;
        public static int color_FCFCFC = 2131034253;
        public static int color_FDFDFD = 2131034254;
        public static int color_FF041127 = 2131034257;
        public static int color_FF0660FC = 2131034258;
        public static int color_FF0B092A = 2131034259;
        public static int color_FF1776FF = 2131034263;
        public static int color_FF1A1A1A = 2131034264;
        public static int color_FF2782FF = 2131034265;
        public static int color_FF2E2E3E = 2131034267;
        public static int color_FF303231 = 2131034268;
        public static int color_FF333333 = 2131034269;
        public static int color_FF4A2F09 = 2131034270;
        public static int color_FF4D4D4D = 2131034272;
        public static int color_FF52504E = 2131034273;
        public static int color_FF63647B = 2131034275;
        public static int color_FF764C36 = 2131034277;
        public static int color_FF777777 = 2131034278;
        public static int color_FF7B88F4 = 2131034280;
        public static int color_FF7E7975 = 2131034281;
        public static int color_FF808080 = 2131034282;
        public static int color_FF855936 = 2131034283;
        public static int color_FFAFAFAF = 2131034286;
        public static int color_FFB3B3B3 = 2131034287;
        public static int color_FFC2C2C2 = 2131034288;
        public static int color_FFE5605B = 2131034291;
        public static int color_FFE9EAEC = 2131034293;
        public static int color_FFEAEAEA = 2131034294;
        public static int color_FFEB8451 = 2131034295;
        public static int color_FFECEEFD = 2131034296;
        public static int color_FFED722C = 2131034297;
        public static int color_FFEDEDED = 2131034299;
        public static int color_FFEF4544 = 2131034300;
        public static int color_FFF0F0F0 = 2131034301;
        public static int color_FFF3DCBD = 2131034302;
        public static int color_FFF44C4D = 2131034303;
        public static int color_FFF4F5F7 = 2131034304;
        public static int color_FFF5F5F5 = 2131034305;
        public static int color_FFF8F8F8 = 2131034306;
        public static int color_FFFAEDDB = 2131034307;
        public static int color_FFFBF3EA = 2131034308;
        public static int color_FFFE9448 = 2131034309;
        public static int color_FFFF343D = 2131034310;
        public static int color_FFFF6E6F = 2131034311;
        public static int color_FFFF8262 = 2131034312;
        public static int color_FFFFA36D = 2131034313;
        public static int color_black = 2131034318;
        public static int color_white = 2131034340;
        public static int dot_color = 2131034384;
        public static int dot_select_color = 2131034385;
        public static int line_grey_CE = 2131034416;
        public static int line_grey_E6 = 2131034417;
        public static int line_grey_EC = 2131034418;
        public static int page_background = 2131035075;
        public static int pager_background = 2131035076;
        public static int sub_color_30_000000 = 2131035125;
        public static int sub_color_E6EDFF = 2131035126;
        public static int sub_color_FAFCFF = 2131035127;
        public static int sub_color_FF343D = 2131035128;
        public static int sub_item_multiple_price_selector = 2131035129;
        public static int sub_web_progress_color = 2131035130;
        public static int text_grey_66 = 2131035139;
        public static int text_grey_99 = 2131035140;
        public static int text_grey_B3 = 2131035141;
        public static int transparent = 2131035144;
        public static int white = 2131035150;

        private color() {
        }
    }

    /**
     * Dimension resource ids. The number in a sub_dp_* name is part of the name only; the size
     * itself lives in the resource table.
     */
    public static final class dimen {
        public static int dot_height = 2131099811;
        public static int dot_width = 2131099813;
        public static int line = 2131100004;
        public static int product_item_width = 2131100806;
        public static int status_bar_default_height = 2131100816;
        public static int sub_dp_0_5 = 2131100818;
        public static int sub_dp_1 = 2131100819;
        public static int sub_dp_10 = 2131100820;
        public static int sub_dp_100 = 2131100821;
        public static int sub_dp_102 = 2131100822;
        public static int sub_dp_104 = 2131100823;
        public static int sub_dp_105 = 2131100824;
        public static int sub_dp_108 = 2131100825;
        public static int sub_dp_11 = 2131100826;
        public static int sub_dp_113 = 2131100827;
        public static int sub_dp_118 = 2131100828;
        public static int sub_dp_12 = 2131100829;
        public static int sub_dp_120 = 2131100830;
        public static int sub_dp_122 = 2131100831;
        public static int sub_dp_13 = 2131100832;
        public static int sub_dp_130 = 2131100833;
        public static int sub_dp_14 = 2131100834;
        public static int sub_dp_140 = 2131100835;
        public static int sub_dp_142 = 2131100836;
        public static int sub_dp_15 = 2131100837;
        public static int sub_dp_152 = 2131100838;
        public static int sub_dp_155 = 2131100839;
        public static int sub_dp_16 = 2131100840;
        public static int sub_dp_160 = 2131100841;
        public static int sub_dp_162 = 2131100842;
        public static int sub_dp_17 = 2131100843;
        public static int sub_dp_170 = 2131100844;
        public static int sub_dp_18 = 2131100845;
        public static int sub_dp_188 = 2131100846;
        public static int sub_dp_19 = 2131100847;
        public static int sub_dp_194 = 2131100848;
        public static int sub_dp_2 = 2131100849;
        public static int sub_dp_20 = 2131100850;
        public static int sub_dp_200 = 2131100851;
        public static int sub_dp_204 = 2131100852;
        public static int sub_dp_21 = 2131100853;
        public static int sub_dp_22 = 2131100854;
        public static int sub_dp_23 = 2131100855;
        public static int sub_dp_230 = 2131100856;
        public static int sub_dp_24 = 2131100857;
        public static int sub_dp_25 = 2131100858;
        public static int sub_dp_26 = 2131100859;
        public static int sub_dp_27 = 2131100860;
        public static int sub_dp_28 = 2131100861;
        public static int sub_dp_280 = 2131100862;
        public static int sub_dp_29 = 2131100863;
        public static int sub_dp_295 = 2131100864;
        public static int sub_dp_3 = 2131100865;
        public static int sub_dp_30 = 2131100866;
        public static int sub_dp_31 = 2131100867;
        public static int sub_dp_32 = 2131100868;
        public static int sub_dp_33 = 2131100869;
        public static int sub_dp_34 = 2131100870;
        public static int sub_dp_35 = 2131100871;
        public static int sub_dp_36 = 2131100872;
        public static int sub_dp_37 = 2131100873;
        public static int sub_dp_370 = 2131100874;
        public static int sub_dp_38 = 2131100875;
        public static int sub_dp_39 = 2131100876;
        public static int sub_dp_4 = 2131100877;
        public static int sub_dp_40 = 2131100878;
        public static int sub_dp_41 = 2131100879;
        public static int sub_dp_42 = 2131100880;
        public static int sub_dp_420 = 2131100881;
        public static int sub_dp_43 = 2131100882;
        public static int sub_dp_44 = 2131100883;
        public static int sub_dp_45 = 2131100884;
        public static int sub_dp_46 = 2131100885;
        public static int sub_dp_47 = 2131100886;
        public static int sub_dp_48 = 2131100887;
        public static int sub_dp_49 = 2131100888;
        public static int sub_dp_5 = 2131100889;
        public static int sub_dp_50 = 2131100890;
        public static int sub_dp_51 = 2131100891;
        public static int sub_dp_52 = 2131100892;
        public static int sub_dp_53 = 2131100893;
        public static int sub_dp_54 = 2131100894;
        public static int sub_dp_55 = 2131100895;
        public static int sub_dp_56 = 2131100896;
        public static int sub_dp_57 = 2131100897;
        public static int sub_dp_58 = 2131100898;
        public static int sub_dp_59 = 2131100899;
        public static int sub_dp_6 = 2131100900;
        public static int sub_dp_60 = 2131100901;
        public static int sub_dp_61 = 2131100902;
        public static int sub_dp_62 = 2131100903;
        public static int sub_dp_63 = 2131100904;
        public static int sub_dp_64 = 2131100905;
        public static int sub_dp_65 = 2131100906;
        public static int sub_dp_66 = 2131100907;
        public static int sub_dp_67 = 2131100908;
        public static int sub_dp_68 = 2131100909;
        public static int sub_dp_69 = 2131100910;
        public static int sub_dp_7 = 2131100911;
        public static int sub_dp_70 = 2131100912;
        public static int sub_dp_75 = 2131100913;
        public static int sub_dp_76 = 2131100914;
        public static int sub_dp_78 = 2131100915;
        public static int sub_dp_79 = 2131100916;
        public static int sub_dp_8 = 2131100917;
        public static int sub_dp_80 = 2131100918;
        public static int sub_dp_82 = 2131100919;
        public static int sub_dp_83 = 2131100920;
        public static int sub_dp_85 = 2131100921;
        public static int sub_dp_88 = 2131100922;
        public static int sub_dp_9 = 2131100923;
        public static int sub_dp_90 = 2131100924;
        public static int sub_dp_95 = 2131100925;
        public static int sub_dp_98 = 2131100926;
        public static int sub_dp_fu_10 = 2131100927;
        public static int sub_dp_fu_3 = 2131100928;

        private dimen() {
        }
    }

    /**
     * Drawable resource ids, referenced by layouts and code of the subscription screens and
     * dialogs.
     */
    public static final class drawable {
        public static int bg_bt_bind_login = 2131165350;
        public static int bg_bt_vip_script = 2131165351;
        public static int bg_exit_dialog_protocol_area = 2131165373;
        public static int bg_exit_dialog_time_tv = 2131165374;
        public static int bg_forever_vip_dialog_button = 2131165381;
        public static int bg_fragment_dialog_window = 2131165382;
        public static int bg_icon_renewal_left = 2131165386;
        public static int bg_icon_renewal_right = 2131165387;
        public static int bg_login_btn = 2131165389;
        public static int bg_member_notice_gradient = 2131165390;
        public static int bg_product_item = 2131165411;
        public static int bg_product_item_count_down_time = 2131165412;
        public static int bg_product_item_hint = 2131165413;
        public static int bg_product_item_normal = 2131165414;
        public static int bg_product_item_selected = 2131165415;
        public static int bg_shape_setting_unread_bg = 2131165436;
        public static int bg_sub_mask = 2131165440;
        public static int bg_top_white_radius_8 = 2131165452;
        public static int bg_vip_privilege_radius_10 = 2131165460;
        public static int bg_vip_single_timer_close = 2131165461;
        public static int bg_vip_timer_close = 2131165462;
        public static int bg_white_radius_10 = 2131165463;
        public static int bg_white_radius_16 = 2131165465;
        public static int bg_white_radius_6 = 2131165468;
        public static int bg_white_top_radius_20 = 2131165471;
        public static int color_renewal_text_state = 2131165482;
        public static int dot_background = 2131165492;
        public static int exit_dialog_bt_subscript = 2131165495;
        public static int exit_dialog_l_line = 2131165496;
        public static int exit_dialog_pay_ways_selector = 2131165497;
        public static int exit_dialog_r_line = 2131165498;
        public static int exit_dialog_text_tiltle = 2131165499;
        public static int ic_ali = 2131165550;
        public static int ic_arrow_right = 2131165554;
        public static int ic_back_black = 2131165561;
        public static int ic_close = 2131165575;
        public static int ic_default_avatar = 2131165578;
        public static int ic_dialog_close = 2131165580;
        public static int ic_discount_bg = 2131165581;
        public static int ic_discounts_excle = 2131165582;
        public static int ic_down_arrow = 2131165584;
        public static int ic_exit_dialog_ali = 2131165587;
        public static int ic_exit_dialog_bottom_bg = 2131165588;
        public static int ic_exit_dialog_center_bg = 2131165589;
        public static int ic_exit_dialog_pay_selected = 2131165590;
        public static int ic_exit_dialog_pay_un_selected = 2131165591;
        public static int ic_expire_left = 2131165592;
        public static int ic_expire_right = 2131165593;
        public static int ic_fearure_text_unlock = 2131165594;
        public static int ic_feature_document_trans = 2131165595;
        public static int ic_feature_photo_trans = 2131165596;
        public static int ic_feature_syncvoice_trans = 2131165597;
        public static int ic_feature_voice_trans = 2131165598;
        public static int ic_launcher = 2131165609;
        public static int ic_pay_alipay = 2131165633;
        public static int ic_pay_way_normal = 2131165652;
        public static int ic_pay_way_selected = 2131165653;
        public static int ic_pay_wx = 2131165654;
        public static int ic_point_big = 2131165661;
        public static int ic_pro_badge = 2131165662;
        public static int ic_protocol_normal = 2131165663;
        public static int ic_protocol_selected = 2131165664;
        public static int ic_protocol_selector = 2131165665;
        public static int ic_renewal_help = 2131165668;
        public static int ic_renewal_manager_arrow = 2131165669;
        public static int ic_time_split_tag = 2131165715;
        public static int ic_vip_badge = 2131165723;
        public static int ic_vip_img = 2131165724;
        public static int ic_vip_record = 2131165726;
        public static int icon_back_white = 2131165734;
        public static int icon_default_user = 2131165742;
        public static int icon_hua_wei_pay = 2131165750;
        public static int icon_net_err = 2131165755;
        public static int icon_vip_single = 2131165776;
        public static int icon_vip_single_close = 2131165777;
        public static int icon_vip_single_comment_star = 2131165778;
        public static int icon_vip_tick = 2131165779;
        public static int im_trans_all = 2131165783;
        public static int im_trans_dec = 2131165784;
        public static int im_trans_no_ad = 2131165785;
        public static int im_trans_speaking = 2131165786;
        public static int im_trans_take_photo = 2131165787;
        public static int im_trans_text = 2131165788;
        public static int im_trans_voice = 2131165789;
        public static int im_trans_web = 2131165790;
        public static int pay_chanenl_radius_10 = 2131165872;
        public static int pay_way_state = 2131165885;
        public static int produc_item_bottom_bg = 2131165893;
        public static int retain_dialog_close = 2131165894;
        public static int shape_r10_solid_white = 2131165904;
        public static int shape_r14_solid_blue = 2131165905;
        public static int shape_r155_solid_blue = 2131165906;
        public static int shape_r155_solid_grey = 2131165907;
        public static int shape_r6_solid_white = 2131165908;
        public static int shape_r8_solid_white = 2131165909;
        public static int sub_btn_bg = 2131165918;
        public static int sub_vip_mult_close = 2131165919;
        public static int sub_vip_script = 2131165920;
        public static int web_loading_progress = 2131165940;

        private drawable() {
        }
    }

    /**
     * View ids used with findViewById and in layouts. Several names look alike (recyclerView and
     * recycler_view, title and tv_title), but each is a distinct id, so the two cannot be swapped.
     */
    public static final class id {
        public static int ad_area_obtain = 2131296344;
        public static int ad_exit_dialog_bt_sub = 2131296345;
        public static int anim_area = 2131296368;
        public static int app_name = 2131296379;
        public static int appbar_layout = 2131296381;
        public static int autoVipBuySuccessLottie = 2131296410;
        public static int auto_vip_buy_success_tv_go_opened = 2131296411;
        public static int back = 2131296415;
        public static int badge_area = 2131296416;
        public static int bottom_bg = 2131296434;
        public static int bottom_notice = 2131296435;
        public static int bottom_placeholder = 2131296437;
        public static int bt_sub = 2131296458;
        public static int bt_top_script = 2131296459;
        public static int button_area = 2131296479;
        public static int cancel = 2131296488;
        public static int cb_protocol = 2131296506;
        public static int center = 2131296507;
        public static int clBottom = 2131296524;
        public static int confirm = 2131296541;
        public static int container = 2131296549;
        public static int content = 2131296550;
        public static int content_box = 2131296553;
        public static int content_layout = 2131296554;
        public static int countDownTime = 2131296561;
        public static int dialog_msg = 2131296595;
        public static int dialog_open_notification = 2131296596;
        public static int discount_bg = 2131296605;
        public static int dot = 2131296616;
        public static int dots_indicator = 2131296617;
        public static int exit_dialog_advanced_account = 2131296674;
        public static int exit_dialog_bt_sub = 2131296675;
        public static int feature_left = 2131296680;
        public static int feature_list = 2131296681;
        public static int feature_right = 2131296682;
        public static int feature_title = 2131296683;
        public static int fl_ali_login = 2131296696;
        public static int foreverVipSuccessLottie = 2131296704;
        public static int fragment_container = 2131296705;
        public static int guideline = 2131296722;
        public static int hello_auto_vip_buy_success_bt = 2131296728;
        public static int hello_auto_vip_buy_success_tv_info = 2131296729;
        public static int hello_auto_vip_buy_success_tv_title = 2131296730;
        public static int hello_forever_vip_buy_success_bt = 2131296731;
        public static int image = 2131296761;
        public static int include_net_err = 2131296764;
        public static int itemProductRoot = 2131296775;
        public static int ivNetErr = 2131296811;
        public static int ivPlaceHolder = 2131296814;
        public static int ivRenewalTopLeft = 2131296818;
        public static int ivRenewalTopRight = 2131296819;
        public static int ivSubVipTag = 2131296823;
        public static int iv_agree = 2131296826;
        public static int iv_app_launch = 2131296827;
        public static int iv_bind_top = 2131296830;
        public static int iv_close = 2131296833;
        public static int iv_feature_left = 2131296839;
        public static int iv_feature_right = 2131296840;
        public static int iv_network_error = 2131296847;
        public static int iv_network_msg = 2131296848;
        public static int iv_network_title = 2131296849;
        public static int iv_person_img = 2131296850;
        public static int iv_sub_vip_bg = 2131296855;
        public static int iv_vip_badge = 2131296861;
        public static int iv_vip_single_bg = 2131296862;
        public static int iv_vip_single_comment_avatar = 2131296863;
        public static int iv_vip_single_comment_star_1 = 2131296864;
        public static int iv_vip_single_comment_star_2 = 2131296865;
        public static int iv_vip_single_comment_star_3 = 2131296866;
        public static int iv_vip_single_comment_star_4 = 2131296867;
        public static int iv_vip_single_comment_star_5 = 2131296868;
        public static int left = 2131296891;
        public static int line_left = 2131296897;
        public static int line_right = 2131296898;
        public static int llRecordFive = 2131296922;
        public static int llRecordFour = 2131296923;
        public static int llRecordOne = 2131296924;
        public static int llRecordSix = 2131296925;
        public static int llRecordThree = 2131296926;
        public static int llRecordTwo = 2131296927;
        public static int llRenewalRoot = 2131296929;
        public static int lottie_animate = 2131296946;
        public static int mask = 2131296953;
        public static int money_symbol = 2131296985;
        public static int msg = 2131296993;
        public static int multipleTvSuffix = 2131297018;
        public static int netErrContainer = 2131297036;
        public static int net_error_h_line = 2131297037;
        public static int net_error_tv_cancel = 2131297038;
        public static int net_error_tv_retry = 2131297039;
        public static int net_error_v_line = 2131297040;
        public static int network_error_box = 2131297041;
        public static int original_price = 2131297087;
        public static int page_background = 2131297093;
        public static int price = 2131297131;
        public static int price_tag = 2131297132;
        public static int productTvNoSuffix = 2131297134;
        public static int product_area = 2131297135;
        public static int product_content_area = 2131297136;
        public static int product_describe = 2131297137;
        public static int product_hint = 2131297138;
        public static int product_original_price = 2131297140;
        public static int product_price = 2131297141;
        public static int product_price_unit = 2131297142;
        public static int product_title = 2131297143;
        public static int progress = 2131297144;
        public static int protocol_area = 2131297147;
        public static int rbAliPay = 2131297151;
        public static int rbAutoRenewal = 2131297152;
        public static int rbGap = 2131297153;
        public static int rbHonorPay = 2131297154;
        public static int rbHuaWeiPay = 2131297155;
        public static int rbOpenRecord = 2131297156;
        public static int rbWxPay = 2131297157;
        public static int record_effective_date = 2131297159;
        public static int record_expire_date = 2131297160;
        public static int record_order_number = 2131297161;
        public static int record_pay_channel = 2131297162;
        public static int record_pay_date = 2131297163;
        public static int record_vip_name = 2131297164;
        public static int recyclerView = 2131297167;
        public static int recycler_view = 2131297168;
        public static int refer_content_box = 2131297169;
        public static int refer_height_view = 2131297170;
        public static int renewal_avatar = 2131297174;
        public static int renewal_cancel = 2131297175;
        public static int renewal_date = 2131297176;
        public static int renewal_expire_date = 2131297177;
        public static int renewal_nick_name = 2131297178;
        public static int renewal_notice = 2131297179;
        public static int renewal_pay_channel = 2131297180;
        public static int renewal_price = 2131297181;
        public static int renewal_view_pager = 2131297182;
        public static int renewal_vip_badge = 2131297183;
        public static int rgPayWay = 2131297192;
        public static int rgRenewalPage = 2131297193;
        public static int right = 2131297194;
        public static int rootView = 2131297200;
        public static int status_view = 2131297288;
        public static int statusbar = 2131297289;
        public static int sub_back = 2131297307;
        public static int sub_back_countDown = 2131297308;
        public static int sub_bt_pay = 2131297309;
        public static int sub_bt_pay_script = 2131297310;
        public static int sub_cancel = 2131297311;
        /**
         * sub_click_debounce_action and sub_click_timestamp sit in the id table alongside the view
         * ids.
         */
        public static int sub_click_debounce_action = 2131297312;
        public static int sub_click_timestamp = 2131297313;
        public static int sub_confirm = 2131297314;
        public static int sub_countDown = 2131297315;
        public static int sub_describe = 2131297316;
        public static int sub_describe_period_price = 2131297317;
        public static int sub_discount_percent = 2131297318;
        public static int sub_discount_price = 2131297319;
        public static int sub_feature = 2131297320;
        public static int sub_item_box = 2131297321;
        public static int sub_name = 2131297324;
        public static int sub_origin_price = 2131297325;
        public static int sub_payment_recycler_view = 2131297326;
        public static int sub_price = 2131297327;
        public static int sub_recyclerView = 2131297333;
        public static int sub_renewal_check_box = 2131297334;
        public static int sub_renewal_notice = 2131297335;
        public static int sub_renewal_price = 2131297336;
        public static int sub_script = 2131297337;
        public static int sub_title = 2131297338;
        public static int sub_window_inset_keyboard_area_consumer = 2131297339;
        public static int text = 2131297360;
        public static int title = 2131297392;
        public static int toolbar = 2131297402;
        public static int top_background = 2131297413;
        public static int top_placeholder = 2131297415;
        public static int tvBottomBtn = 2131297435;
        public static int tvGoPay = 2131297452;
        public static int tvMemberNoticeInfo = 2131297465;
        public static int tvNetErrInfo = 2131297468;
        public static int tvNetErrRetry = 2131297469;
        public static int tvNetErrTitle = 2131297470;
        public static int tvTitle = 2131297484;
        public static int tvVipRecordExpireTime = 2131297487;
        public static int tvVipRecordMemName = 2131297488;
        public static int tvVipRecordOrderNum = 2131297489;
        public static int tvVipRecordPayTime = 2131297490;
        public static int tvVipRecordPayWay = 2131297491;
        public static int tvVipRecordTakeEffectTime = 2131297492;
        public static int tv_ad_button = 2131297493;
        public static int tv_ad_limit = 2131297494;
        public static int tv_agree_login = 2131297495;
        public static int tv_bind_body = 2131297500;
        public static int tv_bind_cancel = 2131297501;
        public static int tv_bind_title = 2131297502;
        public static int tv_cancel = 2131297504;
        public static int tv_content = 2131297512;
        public static int tv_feature_title = 2131297534;
        public static int tv_load_end = 2131297538;
        public static int tv_login_bottom_info = 2131297540;
        public static int tv_login_dialog_info = 2131297541;
        public static int tv_multiple_dec = 2131297547;
        public static int tv_multiple_five = 2131297548;
        public static int tv_multiple_four = 2131297549;
        public static int tv_multiple_one = 2131297550;
        public static int tv_multiple_six = 2131297551;
        public static int tv_multiple_three = 2131297552;
        public static int tv_multiple_two = 2131297553;
        public static int tv_multiple_web = 2131297554;
        public static int tv_network_try = 2131297557;
        public static int tv_person_name = 2131297564;
        public static int tv_pro_badge = 2131297567;
        public static int tv_protocol = 2131297569;
        public static int tv_renewal_hint = 2131297571;
        public static int tv_renewal_manager = 2131297572;
        public static int tv_renewal_manager_title = 2131297573;
        public static int tv_renewal_pay_way = 2131297574;
        public static int tv_renewal_price = 2131297575;
        public static int tv_renewal_time = 2131297576;
        public static int tv_reward_vip = 2131297580;
        public static int tv_sub_feature_describe = 2131297583;
        public static int tv_sub_feature_title = 2131297584;
        public static int tv_title = 2131297593;
        public static int tv_to_bind = 2131297594;
        public static int tv_vip_des_1 = 2131297597;
        public static int tv_vip_des_2 = 2131297598;
        public static int tv_vip_des_3 = 2131297599;
        public static int tv_vip_des_4 = 2131297600;
        public static int tv_vip_des_5 = 2131297601;
        public static int tv_vip_expired = 2131297602;
        public static int tv_vip_instructions = 2131297603;
        public static int tv_vip_introduce_title = 2131297604;
        public static int tv_vip_manager = 2131297605;
        public static int tv_vip_single_comment_content = 2131297606;
        public static int tv_vip_single_comment_nickname = 2131297607;
        public static int tv_vip_single_content = 2131297608;
        public static int tv_vip_state = 2131297609;
        public static int upload_loading_root = 2131297635;
        public static int upload_lottie_animate = 2131297636;
        public static int user_avatar = 2131297649;
        public static int user_info_area = 2131297650;
        public static int user_name = 2131297651;
        public static int viewPager = 2131297659;
        public static int view_anchor_top = 2131297663;
        public static int view_pager2 = 2131297670;
        public static int view_status = 2131297671;
        public static int view_vip_single_comment_bg = 2131297678;
        public static int vipBtSubscribe = 2131297679;
        public static int vipBtSubscribeRightHint = 2131297680;
        public static int vipBtSubscribeRightHintArea = 2131297681;
        public static int vipExitIvClose = 2131297682;
        public static int vipMultipleTvCloseTimer = 2131297695;
        public static int vipSingleBottomTvArticle = 2131297696;
        public static int vipSingleIvClose = 2131297697;
        public static int vipSingleRoot = 2131297698;
        public static int vipSingleTvCloseTimer = 2131297699;
        public static int vip_feature_title = 2131297702;
        public static int voice_badge = 2131297706;
        public static int voice_placeholder = 2131297707;
        public static int web_content = 2131297709;

        private id() {
        }
    }

    /**
     * Layout resource ids for the activities, dialogs, fragments and list items of the
     * subscription flow.
     */
    public static final class layout {
        public static int activity_ali_login = 2131492894;
        public static int activity_member_notice = 2131492900;
        public static int activity_mult_product = 2131492901;
        public static int activity_renewal_manager = 2131492906;
        public static int activity_single_product = 2131492909;
        public static int activity_web_client = 2131492914;
        public static int dialog_acc_bind = 2131492938;
        public static int dialog_auto_renewal_notice = 2131492942;
        public static int dialog_auto_vip_buy_sunccess_layout = 2131492943;
        public static int dialog_cancel_auto_renewal_layout = 2131492944;
        public static int dialog_forever_vip_buy_sunccess_layout = 2131492947;
        public static int dialog_login_alter = 2131492949;
        public static int dialog_member_notice = 2131492952;
        public static int dialog_vip_expire = 2131492962;
        public static int fragment_auto_renewal_layout = 2131492969;
        public static int fragment_mult_product = 2131492975;
        public static int fragment_open_record_layout = 2131492976;
        public static int fragment_single_product = 2131492983;
        public static int fragment_sub_feature = 2131492984;
        public static int fragment_vip_exit_detainment_dialog = 2131492986;
        public static int item_open_record_layout = 2131493015;
        public static int layout_dot_item = 2131493039;
        public static int layout_feature_item = 2131493041;
        public static int layout_mirror_net_err = 2131493045;
        public static int layout_product_item = 2131493047;
        public static int layout_product_two_item = 2131493048;
        public static int layout_smart_footer = 2131493052;
        public static int layout_sub_banner_item = 2131493053;
        public static int layout_vip_expire_feature_item = 2131493056;
        public static int loading_dialog_layout = 2131493057;
        public static int net_error_dialog_layout = 2131493109;
        public static int template_activity_sub_renewal_manager = 2131493143;
        public static int template_fragment_sub_payment = 2131493144;
        public static int template_fragment_sub_renewal = 2131493145;
        public static int template_layout_payment_record_item = 2131493146;

        private layout() {
        }
    }

    /**
     * String resource ids. The *_format entries are presumably passed to a formatter, so argument
     * order and count must match the string resource.
     */
    public static final class string {
        public static int app_name = 2131886212;
        public static int data_empty_error = 2131886401;
        public static int multiple_bottom_info = 2131886664;
        public static int multiple_vip_one_info_1 = 2131886665;
        public static int multiple_vip_one_info_2 = 2131886666;
        public static int multiple_vip_one_info_3 = 2131886667;
        public static int multiple_vip_one_info_4 = 2131886668;
        public static int multiple_vip_one_info_5 = 2131886669;
        public static int multiple_vip_one_info_6 = 2131886670;
        public static int multiple_vip_one_info_dec = 2131886671;
        public static int multiple_vip_one_info_web = 2131886672;
        public static int multiple_vip_one_title = 2131886673;
        public static int network_error = 2131886683;
        public static int privacy_url = 2131886934;
        public static int protocol_url = 2131886937;
        public static int str_account_bind_info_title = 2131886980;
        public static int str_account_bind_title = 2131886981;
        public static int str_agree_and_go = 2131886982;
        public static int str_ali_pay = 2131886983;
        public static int str_auto_renewal = 2131886984;
        public static int str_auto_vip_buy_success_go_opened = 2131886985;
        public static int str_auto_vip_buy_success_info = 2131886986;
        public static int str_auto_vip_buy_success_title = 2131886987;
        public static int str_bind_fail = 2131886989;
        public static int str_buy_need_know = 2131886990;
        public static int str_buy_need_know_one = 2131886991;
        public static int str_buy_need_know_three = 2131886992;
        public static int str_buy_need_know_two = 2131886993;
        public static int str_cancel = 2131886994;
        public static int str_cancel_auto_renewal = 2131886995;
        public static int str_cancel_auto_renewal_title = 2131886996;
        public static int str_close = 2131886999;
        public static int str_close_renewal = 2131887000;
        public static int str_continue_bug = 2131887001;
        public static int str_dialog_vip_to_bind = 2131887003;
        public static int str_exit_dialog_renewal = 2131887005;
        public static int str_expire_date = 2131887008;
        public static int str_expire_date_format = 2131887009;
        public static int str_forever_vip_buy_success_title = 2131887010;
        public static int str_login_ali = 2131887014;
        public static int str_login_dialog_info = 2131887015;
        public static int str_login_fail = 2131887016;
        public static int str_login_protocol = 2131887017;
        public static int str_login_suc = 2131887018;
        public static int str_manager_renewal = 2131887020;
        public static int str_member_notice = 2131887021;
        public static int str_member_notice_bottom = 2131887022;
        public static int str_member_notice_bottom_forever = 2131887023;
        public static int str_net_err_info = 2131887025;
        public static int str_net_err_title = 2131887026;
        public static int str_next_renewal_price = 2131887027;
        public static int str_next_renewal_time = 2131887028;
        public static int str_no_auto_renewal = 2131887029;
        public static int str_no_vip = 2131887030;
        public static int str_not_login = 2131887031;
        public static int str_open_record = 2131887032;
        public static int str_pay_way = 2131887048;
        public static int str_privacy_policy = 2131887082;
        public static int str_retry = 2131887083;
        public static int str_string_number = 2131887084;
        public static int str_sub_discount = 2131887085;
        public static int str_sub_money_symbol = 2131887086;
        public static int str_sub_new_user_discount = 2131887087;
        public static int str_sub_price_format = 2131887088;
        public static int str_sub_price_string_format = 2131887089;
        public static int str_sub_price_with_period_format = 2131887090;
        public static int str_sub_title = 2131887091;
        public static int str_time_sale = 2131887092;
        public static int str_user_protocol = 2131887093;
        public static int str_vip_exit_price_unit_day = 2131887094;
        public static int str_vip_exit_price_unit_forever = 2131887095;
        public static int str_vip_exit_price_unit_month = 2131887096;
        public static int str_vip_exit_price_unit_week = 2131887097;
        public static int str_vip_exit_price_unit_year = 2131887098;
        public static int str_vip_expire_time = 2131887099;
        public static int str_vip_finish_time_info = 2131887100;
        public static int str_vip_forever = 2131887101;
        public static int str_vip_pay_error = 2131887102;
        public static int str_vip_pay_suc = 2131887103;
        public static int str_vip_record_member_name = 2131887104;
        public static int str_vip_record_order_num = 2131887105;
        public static int str_vip_record_pay_time = 2131887106;
        public static int str_vip_record_pay_way = 2131887107;
        public static int str_vip_tak_effect_time = 2131887108;
        public static int string_RMB_symbol = 2131887109;
        public static int string_about_us = 2131887110;
        public static int string_ad_obtain = 2131887111;
        public static int string_ad_obtain_limit = 2131887112;
        public static int string_agree_protrocol = 2131887114;
        public static int string_auto_renewal_notice_msg = 2131887120;
        public static int string_auto_renewal_notice_title = 2131887121;
        public static int string_confirm = 2131887127;
        public static int string_continue_subscribe = 2131887129;
        public static int string_discount_price_after = 2131887134;
        public static int string_exit_dialog_protocol = 2131887139;
        public static int string_feature_camera = 2131887140;
        public static int string_feature_doc = 2131887141;
        public static int string_feature_simultaneous = 2131887142;
        public static int string_feature_text = 2131887143;
        public static int string_feature_voice = 2131887144;
        public static int string_http_error = 2131887146;
        public static int string_json_parse_error = 2131887149;
        public static int string_known = 2131887150;
        public static int string_msg_centre = 2131887153;
        public static int string_msg_centre_auto_reminder = 2131887154;
        public static int string_msg_centre_see_details = 2131887155;
        public static int string_msg_customer = 2131887156;
        public static int string_msg_detail = 2131887157;
        public static int string_net_quest_error = 2131887158;
        public static int string_net_time_out_error = 2131887159;
        public static int string_network_error = 2131887160;
        public static int string_no_more_data = 2131887162;
        public static int string_no_msg = 2131887163;
        public static int string_no_nickname_str = 2131887164;
        public static int string_not_yet_vip = 2131887165;
        public static int string_notification_switch = 2131887166;
        public static int string_original_price = 2131887167;
        public static int string_pay_qurey_user_info_error = 2131887168;
        public static int string_product_original_price = 2131887175;
        public static int string_protocol = 2131887176;
        public static int string_protocol_renewal = 2131887179;
        public static int string_protocol_vip_service = 2131887180;
        public static int string_renewal_hint = 2131887183;
        public static int string_renewal_manager = 2131887184;
        public static int string_sale_price = 2131887190;
        public static int string_service_connect_error = 2131887192;
        public static int string_setting = 2131887193;
        public static int string_sub_at_once = 2131887195;
        public static int string_try_use_price = 2131887200;
        public static int string_vip_center = 2131887205;
        public static int string_vip_expire = 2131887206;
        public static int string_vip_expired = 2131887207;
        public static int string_vip_feature = 2131887208;
        public static int string_vip_forever = 2131887209;
        public static int string_vip_instruction = 2131887210;
        public static int string_visitor = 2131887211;
        public static int string_watch_video_reward_vip = 2131887212;
        public static int string_yuan = 2131887215;
        public static int sub_auto_renew_protocol = 2131887246;
        public static int sub_discount_describe_pirce = 2131887247;
        public static int sub_member_service_protocol = 2131887248;
        public static int sub_once_time_info = 2131887249;
        public static int sub_pay_honor = 2131887250;
        public static int sub_pay_hua_wei = 2131887251;
        public static int sub_renewal_manager_title = 2131887252;
        public static int sub_single_vip_bottom_info = 2131887253;
        public static int sub_str_vip_pay_cancel = 2131887254;
        public static int sub_vip_item_no_ad = 2131887255;
        public static int sub_vip_item_simultaneous = 2131887256;
        public static int sub_vip_item_unlock = 2131887257;
        public static int sub_vip_item_video = 2131887258;
        public static int sub_vip_item_voice = 2131887259;
        public static int sub_vip_single_article_str = 2131887260;
        public static int sub_vip_single_comment_content = 2131887261;
        public static int sub_vip_single_comment_nickname = 2131887262;
        public static int sub_vip_single_content_str = 2131887263;
        public static int sub_visitor = 2131887264;
        public static int sub_we_chat_pay = 2131887265;
        public static int sub_zhi_fu_bao_pay = 2131887266;
        public static int text_user = 2131887273;
        public static int vip_renew_url = 2131887403;
        public static int vip_service_url = 2131887405;
        public static int we_chat_pay = 2131887407;
        public static int zhi_fu_bao_pay = 2131887423;

        private string() {
        }
    }

    /**
     * Style and theme resource ids.
     */
    public static final class style {
        public static int AppDialog = 2131951627;
        public static int AutoRenewalNoticeDialog = 2131951629;
        public static int CancelRenewalDialog = 2131951918;
        public static int CircleStyle = 2131951923;
        public static int CustomDialog = 2131951925;
        public static int DialogFragment = 2131951930;
        public static int MemberNoticeDialog = 2131951966;
        public static int RadiusStyle8 = 2131951990;
        public static int SubDialogStyle = 2131952074;
        public static int SubExitDialog = 2131952075;
        public static int SubExpireDialog = 2131952076;
        public static int SubSuccessDialog = 2131952077;
        public static int SubTheme = 2131952078;
        public static int Subscribe = 2131952079;
        public static int common_dialog_anim = 2131952824;
        public static int show_bottom_in_out = 2131952832;
        public static int text_style_multi_vip_rights = 2131952833;

        private style() {
        }
    }

    /**
     * Attribute sets for obtainStyledAttributes. Each int[] lists attribute ids in ascending
     * order. Each Name_attr constant is the index of that attribute within its array, and is
     * therefore the index to pass to the getters of the returned TypedArray. Reordering an array
     * without renumbering its indexes makes every getter read the wrong attribute.
     */
    public static final class styleable {
        /**
         * Order: background(0), buttonBackground(1), buttonTextColor(2), contentColor(3),
         * titleColor(4). The ids 2130903127 < 2130903201 < 2130903216 < 2130903380 < 2130904518
         * keep the list ascending.
         */
        public static int[] AutoRenewalNoticeDialog = {2130903127, 2130903201, 2130903216, 2130903380, 2130904518};
        /**
         * Indexes count from 0 and must stay below the array length, here 5.
         */
        public static int AutoRenewalNoticeDialog_background = 0;
        public static int AutoRenewalNoticeDialog_buttonBackground = 1;
        public static int AutoRenewalNoticeDialog_buttonTextColor = 2;
        public static int AutoRenewalNoticeDialog_contentColor = 3;
        public static int AutoRenewalNoticeDialog_titleColor = 4;
        /**
         * The list is ascending: bottomTextColor 2130903188, then buttonBackground,
         * buttonTextColor, contentColor and topBackground 2130904542 at index 4.
         */
        public static int[] CancelRenewalDialog = {2130903188, 2130903201, 2130903216, 2130903380, 2130904542};
        public static int CancelRenewalDialog_bottomTextColor = 0;
        public static int CancelRenewalDialog_buttonBackground = 1;
        public static int CancelRenewalDialog_buttonTextColor = 2;
        public static int CancelRenewalDialog_contentColor = 3;
        public static int CancelRenewalDialog_topBackground = 4;
        /**
         * The array has 10 entries, so the valid indexes run from 0 to 9.
         */
        public static int[] DotsIndicator = {2130903463, 2130903464, 2130903465, 2130903466, 2130903467, 2130903468, 2130903469, 2130903472, 2130904157, 2130904211};
        public static int DotsIndicator_dotsClickable = 0;
        public static int DotsIndicator_dotsColor = 1;
        public static int DotsIndicator_dotsCornerRadius = 2;
        public static int DotsIndicator_dotsElevation = 3;
        /**
         * dotsHeight sits at index 4 (2130903467), between dotsElevation 2130903466 and dotsSize
         * 2130903468. Its id appears only in the arrays, not among the attr fields.
         */
        public static int DotsIndicator_dotsHeight = 4;
        public static int DotsIndicator_dotsSize = 5;
        public static int DotsIndicator_dotsSpacing = 6;
        public static int DotsIndicator_dotsWidthFactor = 7;
        /**
         * progressMode (2130904157) and selectedDotColor (2130904211) come after all the dots* ids
         * because their ids are larger.
         */
        public static int DotsIndicator_progressMode = 8;
        public static int DotsIndicator_selectedDotColor = 9;
        /**
         * The array has two entries: fontRes 2130903612 at index 0 and fontType 2130903614 at
         * index 1.
         */
        public static int[] FontTextview = {2130903612, 2130903614};
        public static int FontTextview_fontRes = 0;
        public static int FontTextview_fontType = 1;
        /**
         * closeIcon (2130903289) sorts between buttonTextColor and subLinkSpanColor, so it takes
         * index 3 here. In SubExitDialogTheme it takes index 8 and in SubscribeTheme index 7.
         */
        public static int[] ProtocolDialogTheme = {2130903127, 2130903201, 2130903216, 2130903289, 2130904363, 2130904366, 2130904518, 2130904588, 2130904589};
        public static int ProtocolDialogTheme_background = 0;
        public static int ProtocolDialogTheme_buttonBackground = 1;
        public static int ProtocolDialogTheme_buttonTextColor = 2;
        public static int ProtocolDialogTheme_closeIcon = 3;
        public static int ProtocolDialogTheme_subLinkSpanColor = 4;
        public static int ProtocolDialogTheme_subProtocolTextColor = 5;
        public static int ProtocolDialogTheme_titleColor = 6;
        public static int ProtocolDialogTheme_vipRenewalProtocol = 7;
        public static int ProtocolDialogTheme_vipServiceProtocol = 8;
        /**
         * dampingRatio 2130903434 is the smallest id in the array, so it comes first, and
         * stiffness 2130904357 comes last at index 9. The dots* entries in between are shifted by
         * one compared with WormDotsIndicator.
         */
        public static int[] SpringDotsIndicator = {2130903434, 2130903463, 2130903464, 2130903465, 2130903467, 2130903468, 2130903469, 2130903470, 2130903471, 2130904357};
        public static int SpringDotsIndicator_dampingRatio = 0;
        public static int SpringDotsIndicator_dotsClickable = 1;
        public static int SpringDotsIndicator_dotsColor = 2;
        public static int SpringDotsIndicator_dotsCornerRadius = 3;
        public static int SpringDotsIndicator_dotsHeight = 4;
        public static int SpringDotsIndicator_dotsSize = 5;
        public static int SpringDotsIndicator_dotsSpacing = 6;
        public static int SpringDotsIndicator_dotsStrokeColor = 7;
        public static int SpringDotsIndicator_dotsStrokeWidth = 8;
        public static int SpringDotsIndicator_stiffness = 9;
        /**
         * With 32 entries, this is the longest array after SubscribeTheme. For example,
         * SubExitDialogTheme[27] is 2130904518, which is attr.titleColor and matches
         * SubExitDialogTheme_titleColor = 27.
         */
        public static int[] SubExitDialogTheme = {2130903084, 2130903085, 2130903086, 2130903087, 2130903088, 2130903089, 2130903090, 2130903092, 2130903289, 2130903379, 2130903561, 2130903562, 2130903563, 2130903564, 2130903565, 2130903693, 2130904017, 2130904141, 2130904142, 2130904143, 2130904158, 2130904186, 2130904362, 2130904363, 2130904366, 2130904367, 2130904368, 2130904518, 2130904530, 2130904542, 2130904588, 2130904589};
        public static int SubExitDialogTheme_adButtonBackground = 0;
        public static int SubExitDialogTheme_adButtonText = 1;
        public static int SubExitDialogTheme_adButtonTextColor = 2;
        public static int SubExitDialogTheme_adLimitText = 3;
        public static int SubExitDialogTheme_adLimitTextColor = 4;
        public static int SubExitDialogTheme_adSubButtonBackground = 5;
        public static int SubExitDialogTheme_adSubButtonTextColor = 6;
        /**
         * agreeButton (2130903092) follows adSubButtonTextColor (2130903090). The id 2130903091 is
         * not in the list, so the index still increases by only one, to 7.
         */
        public static int SubExitDialogTheme_agreeButton = 7;
        public static int SubExitDialogTheme_closeIcon = 8;
        public static int SubExitDialogTheme_contentBackground = 9;
        public static int SubExitDialogTheme_featureItemTextColor = 10;
        public static int SubExitDialogTheme_featureItemTextSize = 11;
        public static int SubExitDialogTheme_featureLeftIcon = 12;
        public static int SubExitDialogTheme_featureRightIcon = 13;
        public static int SubExitDialogTheme_featureTitleTextColor = 14;
        public static int SubExitDialogTheme_isShowFeature = 15;
        public static int SubExitDialogTheme_originalPriceTextColor = 16;
        public static int SubExitDialogTheme_priceBackground = 17;
        public static int SubExitDialogTheme_priceTagTextColor = 18;
        public static int SubExitDialogTheme_priceTextColor = 19;
        public static int SubExitDialogTheme_protocolBackground = 20;
        public static int SubExitDialogTheme_renewalTextColor = 21;
        public static int SubExitDialogTheme_subButtonLottie = 22;
        public static int SubExitDialogTheme_subLinkSpanColor = 23;
        public static int SubExitDialogTheme_subProtocolTextColor = 24;
        public static int SubExitDialogTheme_subTitleColor = 25;
        public static int SubExitDialogTheme_subTitleTextSize = 26;
        public static int SubExitDialogTheme_titleColor = 27;
        public static int SubExitDialogTheme_titleTextSize = 28;
        /**
         * topBackground is at index 29, after titleTextSize 2130904530, since 2130904542 is
         * larger.
         */
        public static int SubExitDialogTheme_topBackground = 29;
        public static int SubExitDialogTheme_vipRenewalProtocol = 30;
        public static int SubExitDialogTheme_vipServiceProtocol = 31;
        /**
         * There are 16 entries. The ad* ids keep indexes 0 to 6 as in SubExitDialogTheme, but
         * later positions differ. For example, closeIcon is 7 here and 8 there, because
         * agreeButton is absent.
         */
        public static int[] SubExpireDialog = {2130903084, 2130903085, 2130903086, 2130903087, 2130903088, 2130903089, 2130903090, 2130903289, 2130903379, 2130903559, 2130903560, 2130903561, 2130903563, 2130903564, 2130903565, 2130904518};
        public static int SubExpireDialog_adButtonBackground = 0;
        public static int SubExpireDialog_adButtonText = 1;
        public static int SubExpireDialog_adButtonTextColor = 2;
        public static int SubExpireDialog_adLimitText = 3;
        public static int SubExpireDialog_adLimitTextColor = 4;
        public static int SubExpireDialog_adSubButtonBackground = 5;
        public static int SubExpireDialog_adSubButtonTextColor = 6;
        public static int SubExpireDialog_closeIcon = 7;
        public static int SubExpireDialog_contentBackground = 8;
        public static int SubExpireDialog_featureFooterLineBackground = 9;
        public static int SubExpireDialog_featureFooterTextColor = 10;
        public static int SubExpireDialog_featureItemTextColor = 11;
        public static int SubExpireDialog_featureLeftIcon = 12;
        public static int SubExpireDialog_featureRightIcon = 13;
        public static int SubExpireDialog_featureTitleTextColor = 14;
        /**
         * titleColor is the largest id in this set, so it is the last index, 15.
         */
        public static int SubExpireDialog_titleColor = 15;
        /**
         * The array has 7 entries, ascending from buttonBackground 2130903201 to titleColor
         * 2130904518.
         */
        public static int[] SubSuccessDialog = {2130903201, 2130903216, 2130903380, 2130903843, 2130904015, 2130904016, 2130904518};
        public static int SubSuccessDialog_buttonBackground = 0;
        public static int SubSuccessDialog_buttonTextColor = 1;
        public static int SubSuccessDialog_contentColor = 2;
        public static int SubSuccessDialog_lottieRes = 3;
        public static int SubSuccessDialog_openDrawable = 4;
        public static int SubSuccessDialog_openTextColor = 5;
        public static int SubSuccessDialog_titleColor = 6;
        /**
         * This array has 50 entries, indexes 0 to 49. Inserting an attribute anywhere in it shifts
         * every later SubscribeTheme_* index by one.
         */
        public static int[] SubscribeTheme = {2130903092, 2130903108, 2130903118, 2130903155, 2130903156, 2130903157, 2130903158, 2130903289, 2130903411, 2130903412, 2130903692, 2130903694, 2130903695, 2130903834, 2130903835, 2130903836, 2130903837, 2130903869, 2130904001, 2130904002, 2130904003, 2130904029, 2130904040, 2130904041, 2130904042, 2130904043, 2130904044, 2130904045, 2130904046, 2130904145, 2130904146, 2130904147, 2130904148, 2130904149, 2130904150, 2130904151, 2130904152, 2130904153, 2130904154, 2130904186, 2130904360, 2130904361, 2130904362, 2130904363, 2130904365, 2130904366, 2130904578, 2130904579, 2130904588, 2130904589};
        /**
         * agreeButton is at index 0 here but at index 7 in SubExitDialogTheme. The index always
         * depends on the array, never on the attribute alone.
         */
        public static int SubscribeTheme_agreeButton = 0;
        public static int SubscribeTheme_appName = 1;
        public static int SubscribeTheme_autoRenewalHelpIcon = 2;
        public static int SubscribeTheme_bannerBadge = 3;
        public static int SubscribeTheme_bannerIndicatorColor = 4;
        public static int SubscribeTheme_bannerIndicatorSelectColor = 5;
        public static int SubscribeTheme_bannerTextColor = 6;
        public static int SubscribeTheme_closeIcon = 7;
        public static int SubscribeTheme_countdownBackground = 8;
        public static int SubscribeTheme_countdownTextColor = 9;
        public static int SubscribeTheme_isShowCloseIcon = 10;
        public static int SubscribeTheme_isShowSubNotice = 11;
        public static int SubscribeTheme_isUseDefaultLayout = 12;
        public static int SubscribeTheme_loginAgreeButton = 13;
        public static int SubscribeTheme_loginLinkSpanColor = 14;
        public static int SubscribeTheme_loginLogo = 15;
        public static int SubscribeTheme_loginProtocolTextColor = 16;
        public static int SubscribeTheme_maskBackground = 17;
        public static int SubscribeTheme_networkButton = 18;
        public static int SubscribeTheme_networkButtonText = 19;
        public static int SubscribeTheme_networkIcon = 20;
        public static int SubscribeTheme_pageBackground = 21;
        public static int SubscribeTheme_payChannelAliIcon = 22;
        public static int SubscribeTheme_payChannelBackground = 23;
        public static int SubscribeTheme_payChannelButton = 24;
        public static int SubscribeTheme_payChannelHonorIcon = 25;
        public static int SubscribeTheme_payChannelHuaWeiIcon = 26;
        public static int SubscribeTheme_payChannelTextColor = 27;
        public static int SubscribeTheme_payChannelWeChatIcon = 28;
        public static int SubscribeTheme_productDescribeTextColor = 29;
        public static int SubscribeTheme_productItemBackground = 30;
        public static int SubscribeTheme_productItemBadge = 31;
        public static int SubscribeTheme_productItemBadgeGravity = 32;
        public static int SubscribeTheme_productItemBadgeRightLottie = 33;
        public static int SubscribeTheme_productItemBadgeRightShow = 34;
        public static int SubscribeTheme_productItemBadgeTextColor = 35;
        public static int SubscribeTheme_productOriginalPriceTextColor = 36;
        public static int SubscribeTheme_productPriceTextColor = 37;
        public static int SubscribeTheme_productTitleTextColor = 38;
        public static int SubscribeTheme_renewalTextColor = 39;
        public static int SubscribeTheme_subButtonBadge = 40;
        public static int SubscribeTheme_subButtonBadgeTextColor = 41;
        public static int SubscribeTheme_subButtonLottie = 42;
        public static int SubscribeTheme_subLinkSpanColor = 43;
        public static int SubscribeTheme_subNoticeTextColor = 44;
        public static int SubscribeTheme_subProtocolTextColor = 45;
        public static int SubscribeTheme_userPrivacyUrl = 46;
        public static int SubscribeTheme_userProtocolUrl = 47;
        public static int SubscribeTheme_vipRenewalProtocol = 48;
        /**
         * vipServiceProtocol 2130904589 is the largest id, so it is the last index, 49.
         */
        public static int SubscribeTheme_vipServiceProtocol = 49;
        /**
         * The array has 8 entries: the dots* ids without dotsElevation, ending with
         * dotsStrokeWidth at index 7.
         */
        public static int[] WormDotsIndicator = {2130903463, 2130903464, 2130903465, 2130903467, 2130903468, 2130903469, 2130903470, 2130903471};
        public static int WormDotsIndicator_dotsClickable = 0;
        public static int WormDotsIndicator_dotsColor = 1;
        public static int WormDotsIndicator_dotsCornerRadius = 2;
        public static int WormDotsIndicator_dotsHeight = 3;
        public static int WormDotsIndicator_dotsSize = 4;
        public static int WormDotsIndicator_dotsSpacing = 5;
        public static int WormDotsIndicator_dotsStrokeColor = 6;
        public static int WormDotsIndicator_dotsStrokeWidth = 7;

        private styleable() {
        }
    }

    /**
     * XML resource ids. network_security_config is presumably referenced from the manifest rather
     * than from code.
     */
    public static final class xml {
        public static int network_security_config = 2132082691;

        private xml() {
        }
    }
}
