// Stand-in for the QuickBlox SDK, not rebuilt here: the members that the app calls.
package com.quickblox.core

import android.os.Bundle
import com.quickblox.core.exception.QBResponseException

interface QBEntityCallback<T> {
    fun onSuccess(result: T?, bundle: Bundle?)

    fun onError(e: QBResponseException?)
}
