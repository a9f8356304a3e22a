package com.solrodor.kmzs;

/**
 * XML resource IDs, type byte 0x16, numbered 0 to 3.
 */
public final class R$xml {
    public static int backup_rules = 0x7f160000;
    public static int data_extraction_rules = 0x7f160001;
    public static int file_paths = 0x7f160002;
    public static int network_security_config = 0x7f160003;

    /**
     * The private constructor keeps this holder class from being instantiated.
     */
    private R$xml() {
    }
}
