package com.common.pay;

/**
 * Holds style and theme IDs, with type byte 0x13. These are used when creating dialogs or applying
 * themes.
 */
public final class R$style {
    public static int BottomSheetDialog = 0x7f13012d;
    public static int CommonDialogAnim = 0x7f130134;
    public static int CustomLoginWarnDialogStyle = 0x7f130136;
    public static int CustomSubStyle = 0x7f130137;
    public static int DialogAnim = 0x7f130139;
    public static int DialogTheme = 0x7f13013b;
    public static int FullScreenDialog = 0x7f13013c;
    public static int HWLoginPageStyle = 0x7f13013d;
    public static int HonorLoginPageStyle = 0x7f13013e;
    public static int LoginParentStyle = 0x7f130148;
    public static int PayCustomDialog = 0x7f13015f;
    public static int Theme_CustomDialog = 0x7f130260;
    public static int Theme_VideoRing = 0x7f1302ba;
    public static int TranslateTheme = 0x7f13032d;
    public static int bottomSheetStyleWrapper = 0x7f1304b6;
    /**
     * Lowercase names such as circle are real resource names, kept exactly as declared.
     */
    public static int circle = 0x7f1304b7;
    public static int dialogStyle = 0x7f1304b9;
    public static int roundedCornerStyle = 0x7f1304bf;
    public static int show_bottom_in_out = 0x7f1304c0;

    /**
     * The private constructor blocks instances of this holder.
     */
    private R$style() {
    }
}
