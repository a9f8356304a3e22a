package com.common.pay;

/**
 * Holds dimension resource IDs, all with type byte 0x06.
 */
public final class R$dimen {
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
    private R$dimen() {
    }
}
