package com.draritia.genie;

/**
 * Navigation graph resource IDs.
 */
public final class R$navigation {
    private R$navigation() {
    }

    public static int nav = 2131689472;
}
