package com.common.pay;

/**
 * Holds animation resource IDs. Each ID packs three parts as 0xPPTTEEEE: package, type and entry.
 */
public final class R$anim {
    /**
     * For 0x7f01000c the package byte is 0x7f, the type byte is 0x01 and the entry index is
     * 0x000c.
     */
    public static int ai_dialog_slide_down = 0x7f01000c;
    public static int ai_dialog_slide_up = 0x7f01000d;
    public static int ai_dialog_zoom_in = 0x7f01000e;
    public static int ai_dialog_zoom_out = 0x7f01000f;

    /**
     * The private constructor keeps this holder from being instantiated; only its static fields
     * are used.
     */
    private R$anim() {
    }
}
