package com.draritia.genie;

/**
 * Font resource IDs. The only entry is one bold typeface.
 */
public final class R$font {
    private R$font() {
    }

    public static int alimama_shuheiti_bold = 2131230721;
}
