package com.draritia.genie;

/**
 * Style and theme resource IDs for activities, dialogs and tabs.
 */
public final class R$style {
    private R$style() {
    }

    public static int BottomSheetDialog = 2131951917;
    public static int CircleImageStyle = 2131951922;
    public static int DefaultTabStyle = 2131951928;
    public static int PayCustomDialog = 2131951967;
    /**
     * Used for the theme that applies after the splash theme.
     */
    public static int PostSplashScreenTheme = 2131951985;
    public static int SelectedTabStyle = 2131952009;
    public static int Theme_DrariTia = 2131952200;
    public static int Theme_Splash = 2131952309;
    public static int bottomSheetStyleWrapper = 2131952822;
}
