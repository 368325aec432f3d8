package com.elrania.dedicatedpress.prefs

import com.elrania.dedicatedpress.models.DataUser

object ProfileUtil {
    var dataUser: DataUser? = null

    // A guest session: the signed-in guest has a guest id.
    fun sessionStarted(): Boolean = dataUser?.guestId.isNullOrEmpty().not()

    fun closeSession() {
        dataUser = null
    }
}
