package com.solrodor.kmzs;

/**
 * Style and theme IDs, all with type byte 0x13. A theme can be applied to an activity or dialog by
 * its ID.
 */
public final class R$style {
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
    private R$style() {
    }
}
