/*
 * Binds the string under JSON key respuesta; UpdateTokenTask hands it on.
 */
package com.elrania.dedicatedpress.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SimpleAnswer(@Expose @SerializedName("respuesta") val answer: String)
