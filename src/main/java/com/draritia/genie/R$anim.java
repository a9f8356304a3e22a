package com.draritia.genie;

/**
 * Holds the animation resource IDs. The values must match the packaged resource table, so changing
 * a number here does not change which animation loads.
 */
public final class R$anim {
    /**
     * Private so this holder of static IDs is never instantiated.
     */
    private R$anim() {
    }

    /**
     * The field is not final, so it is not a compile-time constant and cannot be used as a switch
     * case label.
     */
    public static int breathing_animation = 2130771989;
    public static int into_alpha = 2130772013;
    public static int out_alpha = 2130772033;
}
