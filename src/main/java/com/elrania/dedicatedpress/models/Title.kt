/*
 * ActivityHomeBindingImpl picks titles by list position, not by idScreenTitle.
 */
package com.elrania.dedicatedpress.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Title(
    @Expose @SerializedName("idScreenTitle") val idScreenTitle: String,
    @Expose @SerializedName("title") val title: String
)
