/*
 * Reads each setting from Preference on every access, never caching it.
 */
package com.elrania.dedicatedpress.utils

import android.content.Context

// Spanish, "1", is the language unless the guest chose another.
class Utils(context: Context) {
    private val preference = Preference(context)

    val languageId: String
        get() = preference.getValueString("languageId") ?: "1"

    val typeGuest: String?
        get() = preference.getValueString("typeGuest")

    /**
     * A missing or non-numeric value, such as abc, reads as 0.
     */
    val newspaperCount: Int
        get() = preference.getValueString("newspaperCount")?.toIntOrNull() ?: 0
}
