package com.solrodor.kmzs;

/**
 * View and tag IDs, all with type byte 0x09. Layouts and code look views up by these numbers. Two
 * IDs must never be equal, or a lookup can return the wrong view.
 */
public final class R$id {
    public static int agree = 0x7f09005b;
    public static int anchor_view = 0x7f09006e;
    public static int bottom_operation = 0x7f0900b4;
    public static int channel_area = 0x7f090103;
    /**
     * Both camelCase names (chatBox) and snake_case names (chat_content) appear. Each field name
     * must match the name declared for the resource exactly.
     */
    public static int chatBox = 0x7f090104;
    public static int chat_content = 0x7f090105;
    public static int chat_list = 0x7f090106;
    public static int clContact = 0x7f09010d;
    public static int clPolicy = 0x7f090110;
    public static int content = 0x7f090126;
    public static int create_chat = 0x7f090136;
    public static int drawer_box = 0x7f090173;
    public static int drawer_layout = 0x7f090174;
    public static int ed_input = 0x7f09017b;
    public static int editQueryWord = 0x7f090185;
    public static int flContainer = 0x7f0901b7;
    public static int flow = 0x7f0901bb;
    public static int fragment_container = 0x7f0901c1;
    public static int imageView = 0x7f0901fa;
    public static int input_area = 0x7f090201;
    public static int ivAboutUs = 0x7f090214;
    public static int ivAboutUsArrow = 0x7f090215;
    public static int ivArrow = 0x7f090217;
    public static int ivBack = 0x7f090219;
    public static int ivGridModel = 0x7f090224;
    public static int ivLinearModel = 0x7f090227;
    public static int ivLogo = 0x7f090229;
    public static int ivPrivacy = 0x7f09022f;
    public static int ivPrivacyArrow = 0x7f090230;
    public static int ivProtocol = 0x7f090231;
    public static int ivSelChoice = 0x7f090235;
    public static int iv_arrow = 0x7f09023c;
    public static int iv_channel = 0x7f090240;
    public static int iv_copy = 0x7f090242;
    public static int iv_input_operate = 0x7f09024b;
    public static int iv_module_icon = 0x7f09024d;
    public static int iv_reload = 0x7f090253;
    public static int iv_share = 0x7f090255;
    public static int iv_think_show_state = 0x7f090259;
    public static int llDrawer = 0x7f090289;
    public static int llGridModel = 0x7f09028e;
    public static int llHistory = 0x7f09028f;
    public static int llLinearModel = 0x7f090293;
    public static int llRoot = 0x7f0902a2;
    public static int llSingleModel = 0x7f0902a4;
    public static int llTitle = 0x7f0902a7;
    public static int loading = 0x7f0902b0;
    public static int lpContainer = 0x7f0902b4;
    public static int main = 0x7f0902b7;
    public static int menu = 0x7f0902d4;
    public static int navigation_bar = 0x7f090303;
    public static int progress = 0x7f090378;
    public static int reject = 0x7f090395;
    public static int rvHistory = 0x7f0903b8;
    public static int rvModel = 0x7f0903ba;
    public static int status_bar = 0x7f090406;
    public static int think_area = 0x7f090461;
    public static int think_content_area = 0x7f090462;
    /**
     * think_line is also a name in R$dimen, but the two are separate entries: 0x7f090463 here and
     * 0x7f060501 there. The type byte keeps them apart.
     */
    public static int think_line = 0x7f090463;
    public static int toolbar = 0x7f09047a;
    /**
     * These ts_ entries are IDs like the others in this class. Code can use them as keys for View
     * tags, which take a resource ID as the key.
     */
    public static int ts_click_debounce_action = 0x7f090494;
    public static int ts_click_timestamp = 0x7f090495;
    public static int ts_window_inset_keyboard_area_consumer = 0x7f090496;
    public static int tvAboutUs = 0x7f090497;
    public static int tvAiModelName = 0x7f090498;
    public static int tvAppName = 0x7f090499;
    public static int tvAppVersion = 0x7f09049a;
    public static int tvCancel = 0x7f09049d;
    public static int tvCopy = 0x7f09049f;
    public static int tvDebug = 0x7f0904a1;
    public static int tvDel = 0x7f0904a2;
    public static int tvGoSet = 0x7f0904ad;
    public static int tvHeaderText = 0x7f0904af;
    public static int tvHeaderTimeText = 0x7f0904b0;
    public static int tvHistoryText = 0x7f0904b1;
    public static int tvHistoryTitleText = 0x7f0904b2;
    public static int tvIcp = 0x7f0904b4;
    public static int tvPrivacy = 0x7f0904c5;
    public static int tvProtocol = 0x7f0904c6;
    public static int tvShared = 0x7f0904c9;
    public static int tv_channel = 0x7f0904e1;
    public static int tv_content = 0x7f0904e8;
    public static int tv_module_name = 0x7f09050a;
    public static int tv_think_content = 0x7f090532;
    public static int tv_think_loading_area = 0x7f090533;
    public static int tv_think_state = 0x7f090534;
    public static int tv_welcome = 0x7f09054c;
    public static int viewLine = 0x7f09057a;
    public static int viewPager2 = 0x7f09057c;
    public static int viewStroke = 0x7f09057d;
    public static int web_content = 0x7f0905ad;
    public static int welcome_layout = 0x7f0905af;

    /**
     * The private constructor keeps this holder class from being instantiated.
     */
    private R$id() {
    }
}
