// Stand-in for the QuickBlox SDK, not rebuilt here: the members that the app calls.
package com.quickblox.messages.services

class QBPushManager private constructor() {
    fun addListener(listener: QBSubscribeListener) {}

    interface QBSubscribeListener {
        fun onSubscriptionCreated()

        fun onSubscriptionError(e: Exception?, resultCode: Int)

        fun onSubscriptionDeleted(success: Boolean)
    }

    companion object {
        private val instance = QBPushManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
