/*
 * Wraps one private SharedPreferences file for string values; writes use apply, so they are saved
 * asynchronously.
 */
package com.elrania.dedicatedpress.utils

import android.content.Context

class Preference(context: Context) {
    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getValueString(key: String): String? = prefs.getString(key, null)

    fun save(key: String, value: String?) {
        // Saving null removes the key, so a later read gives null.
        prefs.edit().putString(key, value).apply()
    }

    fun clearSharedPreference() {
        prefs.edit().clear().apply()
    }

    companion object {
        private const val PREFS_NAME = "dedicated_press"
    }
}
