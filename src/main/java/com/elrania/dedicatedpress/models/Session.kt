/*
 * Gson model holding the guest identifier field of a session reply.
 */
package com.elrania.dedicatedpress.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Session(@Expose @SerializedName("id_huesped") val id_huesped: String)
