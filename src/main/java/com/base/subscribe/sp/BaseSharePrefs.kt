/*
 * Wraps one SharedPreferences file whose name each subclass supplies through getSPName(), exposing
 * typed getters and setters over it. The store is opened from the app context that SubInitManager
 * returns while the base object is being constructed, so that context has to exist before any
 * subclass instance is created. Every write opens its own editor and commits it with apply(),
 * which updates memory at once and writes to disk in the background.
 */
package com.base.subscribe.sp

import android.content.Context
import android.content.SharedPreferences

import com.base.subscribe.SubInitManager

import java.util.HashSet

abstract class BaseSharePrefs {

    abstract fun getSPName(): String

    /**
     * Set by a property initializer, so getSPName() runs during base-class construction, before
     * any subclass fields are set. An override must return its name without reading subclass
     * state.
     */
    @JvmField
    var sharedPrefs: SharedPreferences = createSharedPrefs()

    fun createSharedPrefs(): SharedPreferences {
        return SubInitManager.getAppContext()
            .getSharedPreferences(getSPName(), Context.MODE_PRIVATE)
    }

    fun getMSharedPrefs(): SharedPreferences {
        return sharedPrefs
    }

    /**
     * Swaps the backing store. Every getter and setter afterwards reads and writes the new
     * instance.
     */
    fun setMSharedPrefs(sp: SharedPreferences) {
        sharedPrefs = sp
    }

    fun getInt(key: String?, defValue: Int): Int {
        return sharedPrefs.getInt(key, defValue)
    }

    /**
     * Returns "" in place of null, both when the stored value is null and when the key is missing
     * and defValue is null.
     */
    fun getString(key: String?, defValue: String?): String {
        return sharedPrefs.getString(key, defValue) ?: ""
    }

    fun getBoolean(key: String?, defValue: Boolean): Boolean {
        return sharedPrefs.getBoolean(key, defValue)
    }

    fun getStringSet(key: String?, defValue: Set<String>?): Set<String>? {
        return sharedPrefs.getStringSet(key, defValue)
    }

    fun getFloat(key: String?, defValue: Float): Float {
        return sharedPrefs.getFloat(key, defValue)
    }

    fun getLong(key: String?, defValue: Long): Long {
        return sharedPrefs.getLong(key, defValue)
    }

    fun putInt(key: String?, value: Int) {
        sharedPrefs.edit().putInt(key, value).apply()
    }

    fun putString(key: String?, value: String?) {
        sharedPrefs.edit().putString(key, value).apply()
    }

    fun putBoolean(key: String?, value: Boolean) {
        sharedPrefs.edit().putBoolean(key, value).apply()
    }

    /**
     * A null value becomes an empty set, so the key stays present afterwards instead of being
     * removed.
     */
    fun putStringSet(key: String?, value: Set<String>?) {
        sharedPrefs.edit().putStringSet(key, value ?: HashSet<String>()).apply()
    }

    fun putFloat(key: String?, value: Float) {
        sharedPrefs.edit().putFloat(key, value).apply()
    }

    fun putLong(key: String?, value: Long) {
        sharedPrefs.edit().putLong(key, value).apply()
    }

    fun remove(key: String?) {
        sharedPrefs.edit().remove(key).apply()
    }
    /**
     * Puts every key into one editor and calls apply() once, so the removals land together. An
     * empty keys array applies an empty edit.
     */
    fun remove(vararg keys: String) {
        sharedPrefs.edit().let { sp ->
            keys.forEach {
                sp.remove(it)
            }
            sp
        }.apply()
    }

    fun contains(key: String?): Boolean {
        return sharedPrefs.contains(key)
    }

    fun clear() {
        sharedPrefs.edit().clear().apply()
    }

    fun getAll(): Map<String, *> {
        return sharedPrefs.all
    }

}
