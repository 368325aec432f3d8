/*
 * Tears down the QuickBlox chat service singleton through its destroy call.
 */
package com.elrania.dedicatedpress.quickblox.utils.chat

import com.quickblox.chat.QBChatService

object ChatHelper {
    fun destroy() {
        QBChatService.getInstance().destroy()
    }
}
