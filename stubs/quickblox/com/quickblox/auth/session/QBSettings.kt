// Stand-in for the QuickBlox SDK, not rebuilt here: the members that the app calls.
package com.quickblox.auth.session

import android.content.Context

class QBSettings private constructor() {
    var applicationId: String? = null
        private set
    var accountKey: String? = null

    val isEnablePushNotification = false

    fun init(context: Context, applicationId: String, authKey: String, authSecret: String): QBSettings {
        this.applicationId = applicationId
        return this
    }

    companion object {
        private val instance = QBSettings()

        @JvmStatic
        fun getInstance() = instance
    }
}
