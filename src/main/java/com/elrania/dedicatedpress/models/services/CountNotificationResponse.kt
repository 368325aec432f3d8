package com.elrania.dedicatedpress.models.services

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

// The guest's count of notifications, a decimal string.
class CountNotificationResponse(@Expose @SerializedName("respuesta") val count: String)
