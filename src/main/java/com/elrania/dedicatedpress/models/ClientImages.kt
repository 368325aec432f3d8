/*
 * Holds string values that Gson binds from the JSON keys named in @SerializedName;
 * ClientImagesResponse wraps it under respuesta.
 */
package com.elrania.dedicatedpress.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ClientImages(
    @Expose @SerializedName("clientLogo") val clientLogo: String,
    @Expose @SerializedName("positionLogo") val positionLogo: String,
    @Expose @SerializedName("clientImageMain") val clientImageMain: String,
    @Expose @SerializedName("clientImageMain2") val clientImageMain2: String,
    @Expose @SerializedName("clientImageMain3") val clientImageMain3: String
)
