package app.layout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talmevan.kitcommon.manager.KitCommManager;

import java.io.InputStreamReader;
import java.io.Reader;

/**
 * A single shared instance with no state.
 */
public final class InstanceHolder {
    public static final InstanceHolder INSTANCE = new InstanceHolder();

    /**
     * Reads a JSON file shipped in the assets; null when it is missing or unreadable.
     */
    public static <T> T getLocalJson(String fileName, TypeToken<T> type) {
        try (Reader reader = new InputStreamReader(KitCommManager.INSTANCE.getAppContext().getAssets().open(fileName), "UTF-8")) {
            return new Gson().fromJson(reader, type.getType());
        } catch (Exception e) {
            return null;
        }
    }
}
