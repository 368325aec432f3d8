/*
 * Plain data read through ProfileUtil.dataUser; Chronometer expects admissionDate as yyyy-MM-dd.
 */
package com.elrania.dedicatedpress.models

data class DataUser(
    val appKey: String,
    val authKey: String,
    val authsec: String,
    val accKey: String,
    val guestId: String,
    val guestPass: String,
    val guestName: String,
    val guestRoom: String,
    val admissionDate: String
)
