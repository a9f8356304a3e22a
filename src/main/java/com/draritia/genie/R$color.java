package com.draritia.genie;

public final class R$color {
    private R$color() {
    }

    /**
     * Color resource IDs. Each field name must stay identical to its resource name, or lookups by
     * name and by field stop agreeing.
     */
    public static int black = 2131034146;
    public static int black_30 = 2131034149;
    /**
     * This ID and the next two refer to selector resources rather than a single color, so a caller
     * may resolve a state-dependent color list from them.
     */
    public static int btn_extractor_color_selector = 2131034161;
    public static int btn_result_copy_color_selector = 2131034162;
    public static int btn_result_save_color_selector = 2131034163;
    /**
     * A name that spells a hex value only labels the resource. The color actually drawn comes from
     * the resource definition, not from this field name.
     */
    public static int color_000000 = 2131034175;
    public static int color_041127 = 2131034177;
    public static int color_23C68D = 2131034184;
    public static int color_2B0800 = 2131034189;
    public static int color_31A1F2 = 2131034192;
    public static int color_333333 = 2131034193;
    public static int color_3F3F3F = 2131034196;
    public static int color_4465F0 = 2131034197;
    public static int color_4D333333 = 2131034199;
    public static int color_636667 = 2131034205;
    public static int color_666666 = 2131034207;
    public static int color_804465F0 = 2131034213;
    public static int color_80FFFFFF = 2131034215;
    public static int color_939495 = 2131034216;
    public static int color_969799 = 2131034218;
    public static int color_CD8C77 = 2131034225;
    public static int color_D3D3D3 = 2131034226;
    public static int color_D4F6E5 = 2131034227;
    public static int color_DBE1FC = 2131034229;
    public static int color_DCE7FF = 2131034230;
    public static int color_E4C9B7 = 2131034233;
    public static int color_E9EAEC = 2131034236;
    public static int color_ECEDF2 = 2131034238;
    public static int color_EFE4FF = 2131034240;
    public static int color_F2D5C6 = 2131034242;
    public static int color_F2F2F2 = 2131034243;
    public static int color_F2F3F5 = 2131034244;
    public static int color_F7F7F7 = 2131034247;
    public static int color_F8F8F8 = 2131034250;
    public static int color_FF0000 = 2131034255;
    public static int color_FF2D4D = 2131034266;
    public static int color_FF999999 = 2131034284;
    public static int color_FFEDBE = 2131034298;
    public static int purple_200 = 2131035114;
    public static int purple_500 = 2131035115;
    public static int purple_700 = 2131035116;
    public static int red = 2131035117;
    public static int teal_200 = 2131035137;
    public static int teal_700 = 2131035138;
    public static int transparent = 2131035144;
    public static int white = 2131035150;
}
