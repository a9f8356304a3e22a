package com.common.pay;

/**
 * Holds XML resource IDs, with type byte 0x15.
 */
public final class R$xml {
    /**
     * A network security config is normally named from the manifest rather than read through this
     * field.
     */
    public static int network_security_config = 0x7f150003;

    /**
     * The private constructor blocks instances of this holder.
     */
    private R$xml() {
    }
}
