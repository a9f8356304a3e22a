package com.common.pay;

/**
 * Holds layout resource IDs, with type byte 0x0c. These are the values passed to setContentView or
 * an inflater.
 */
public final class R$layout {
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
    private R$layout() {
    }
}
