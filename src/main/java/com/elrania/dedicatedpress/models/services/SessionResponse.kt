/*
 * Gson wrapper whose session payload arrives under the JSON key respuesta.
 */
package com.elrania.dedicatedpress.models.services

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elrania.dedicatedpress.models.Session

class SessionResponse(@Expose @SerializedName("respuesta") val answer: Session)
