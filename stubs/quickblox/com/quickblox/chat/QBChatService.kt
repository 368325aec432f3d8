// Stand-in for the QuickBlox SDK, not rebuilt here: the members that the app calls.
package com.quickblox.chat

import android.util.Log

// destroy() ends the chat service; the next getInstance() starts another.
class QBChatService private constructor() {
    fun destroy() {
        Log.i("QBChatService", "Chat service destroyed")
        instance = null
    }

    companion object {
        private var instance: QBChatService? = null

        @JvmStatic
        @Synchronized
        fun getInstance() = instance ?: QBChatService().also { instance = it }
    }
}
