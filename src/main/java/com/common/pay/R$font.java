package com.common.pay;

/**
 * Holds font resource IDs, with type byte 0x08. Entry indexes start at 0x0000.
 */
public final class R$font {
    public static int alibaba_puhuiti_extrabold = 0x7f080000;
    public static int alimama_shuheiti_bold = 0x7f080001;

    /**
     * The private constructor blocks instances of this holder.
     */
    private R$font() {
    }
}
