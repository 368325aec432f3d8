package com.elrania.dedicatedpress.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

// A push message's data, as Gson binds it.
class Notification(
    @Expose @SerializedName("notif_title") val titleN: String,
    @Expose @SerializedName("notif_desc") val textN: String
)
