/*
 * Wraps one private SharedPreferences file opened by name. Reads go straight to the current
 * preferences object. Removals queue on one lazily created editor and take effect only when
 * commitAndReload commits them and fetches the preferences again.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.text.StringUtils;

public final class PrefsStore {
    public final String name;
    public final Context context;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;

    public PrefsStore(Context context, String name) {
        this.preferences = null;
        this.editor = null;
        this.name = name;
        this.context = context;
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Returns "" both when the key is missing and when StringUtils.isEmpty reports the stored
     * value as empty.
     */
    public final String getString(String key) {
        SharedPreferences sp = this.preferences;
        if (sp != null) {
            String value = sp.getString(key, "");
            if (!StringUtils.isEmpty(value)) {
                return value;
            }

        }
        return "";
    }

    public final void remove(String key) {
        // Empty keys and the key "t" are never removed.
        if (!StringUtils.isEmpty(key) && !key.equals("t")) {
            if (this.editor == null) {
                SharedPreferences pref = this.preferences;
                if (pref != null) {
                    this.editor = pref.edit();
                }
            }

            SharedPreferences.Editor ed = this.editor;
            if (ed != null) {
                ed.remove(key);
            }
        }
    }

    public final void commitAndReload() {
        long currentTime = System.currentTimeMillis();
        SharedPreferences.Editor ed = this.editor;
        if (ed != null) {
            // commit writes synchronously; the editor is not cleared afterward, so later remove
            // calls keep using it.
            ed.commit();
        }

        if (this.preferences != null && this.context != null) {
            SharedPreferences pref = this.context.getSharedPreferences(this.name, Context.MODE_PRIVATE);
            this.preferences = pref;
        }
    }
}
