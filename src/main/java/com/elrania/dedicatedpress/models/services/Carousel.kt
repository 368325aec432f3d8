/*
 * One carousel entry: a caption and an image URL that AdapterCarousel loads.
 */
package com.elrania.dedicatedpress.models.services

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Carousel(
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("image") val image: String
)
