/*
 * Keeps pay SDK flags and tokens in the private "pay_sdk" SharedPreferences. Each var is backed by
 * a PrefProperty: its decoder reads the value with a default, and its encoder writes with apply().
 * So every get reads the preferences, and writes are asynchronous. The preferences open lazily
 * from PaySdk.context, which must be set before any property is first used.
 */
package com.tools.pay

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object PayPrefs {
    val prefs: SharedPreferences by lazy { PaySdk.context.getSharedPreferences("pay_sdk", Context.MODE_PRIVATE) }

    // Preference delegate; the property name is used when no key is given.
    class PrefProperty<V>(val key: String?, val decoder: (key: String) -> V, val encoder: (key: String, value: V) -> Unit) : ReadWriteProperty<Any, V> {
        override fun getValue(thisRef: Any, property: KProperty<*>): V {
            return decoder(key ?: property.name)
        }
        override fun setValue(thisRef: Any, property: KProperty<*>, value: V) {
            encoder(key ?: property.name, value)
        }
    }

    /**
     * A null default becomes false for booleans and the empty string for strings, so hasRegister
     * reads false until written while isFirstOpen reads true.
     */
    fun PayPrefs.booleanPref(key: String?, value: Boolean?) = PrefProperty(key, { prefs.getBoolean(it, value ?: false) }, { k, v -> prefs.edit().putBoolean(k, v).apply() })
    fun PayPrefs.stringPref(key: String?, value: String?) = PrefProperty(key, { prefs.getString(it, value ?: "") }, { k, v -> prefs.edit().putString(k, v).apply() })

    fun saveCustomMap(key: String?, map: Map<String, Any?>?) {
        // A null map removes the entry; otherwise the map is stored as JSON under k_custom_ plus
        // the key, e.g. key "a" goes to "k_custom_a".
        if (map != null) prefs.edit().putString("k_custom_$key", GsonHolder.gson.toJson(map)).apply() else prefs.edit().remove("k_custom_$key").apply()
    }

    var hasRegister: Boolean by booleanPref("k_hasregis", null)

    var isFirstOpen: Boolean by booleanPref("k_isfstop", true)

    var isVip: Boolean by booleanPref("k_isvpi", null)

    var isLogin: Boolean by booleanPref("k_islgin", null)

    var pushDeviceToken: String? by stringPref("k_pualdtk", null)

    var notificationSwitch: Boolean by booleanPref("k_notienble", true)

    var deviceToken: String? by stringPref("k_pdtk", null)

    var userId: String? by stringPref("k_uid", null)
}
