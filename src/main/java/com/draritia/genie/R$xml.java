package com.draritia.genie;

/**
 * XML resource IDs. These two are the rule files for backup and data extraction.
 */
public final class R$xml {
    private R$xml() {
    }

    public static int backup_rules = 2132082688;
    public static int data_extraction_rules = 2132082689;
}
