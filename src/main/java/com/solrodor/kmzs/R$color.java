package com.solrodor.kmzs;

/**
 * Resource IDs for colors. Each value packs the app package byte 0x7f, the type byte 0x05 and an
 * entry index, so 0x7f050022 is entry 0x0022 of this type.
 */
public final class R$color {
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
    private R$color() {
    }
}
