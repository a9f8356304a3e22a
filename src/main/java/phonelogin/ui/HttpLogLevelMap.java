/*
 * Maps each HttpLoggingInterceptor level's ordinal to a switch case number. BODY gets 1 and every
 * other level stays 0. If the BODY constant is missing, the catch leaves the array all zeros.
 */
package phonelogin.ui;

import okhttp3.logging.HttpLoggingInterceptor;

public abstract class HttpLogLevelMap {
    public static final int[] $SwitchMap$okhttp3$logging$HttpLoggingInterceptor$Level;

    static {
        int[] levels = new int[HttpLoggingInterceptor.Level.values().length];
        try {
            levels[HttpLoggingInterceptor.Level.BODY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$okhttp3$logging$HttpLoggingInterceptor$Level = levels;
    }
}
