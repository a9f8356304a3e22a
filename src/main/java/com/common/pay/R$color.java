package com.common.pay;

/**
 * Holds color resource IDs. Every ID here shares the type byte 0x05.
 */
public final class R$color {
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
    private R$color() {
    }
}
