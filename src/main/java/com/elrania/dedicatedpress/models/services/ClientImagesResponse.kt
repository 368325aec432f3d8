/*
 * Wraps ClientImages under key respuesta; ClientImagesTask passes on only the inner value.
 */
package com.elrania.dedicatedpress.models.services

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.elrania.dedicatedpress.models.ClientImages

class ClientImagesResponse(@Expose @SerializedName("respuesta") val answer: ClientImages)
