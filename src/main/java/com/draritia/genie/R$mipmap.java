package com.draritia.genie;

/**
 * Mipmap resource IDs. Launcher icons are kept here rather than with the drawables.
 */
public final class R$mipmap {
    private R$mipmap() {
    }

    public static int ic_launcher = 2131623936;
}
