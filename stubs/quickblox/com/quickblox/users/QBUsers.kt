// Stand-in for the QuickBlox SDK, not rebuilt here: the members that the app calls.
package com.quickblox.users

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.quickblox.core.QBEntityCallback
import com.quickblox.users.model.QBUser

object QBUsers {
    @JvmStatic
    fun signIn(user: QBUser) = SignIn(user)

    /** Logs the login and answers on the main thread. */
    class SignIn(private val user: QBUser) {
        fun performAsync(callback: QBEntityCallback<QBUser>) {
            Log.i("QBUsers", "signIn login=${user.login}")
            Handler(Looper.getMainLooper()).post { callback.onSuccess(user, Bundle()) }
        }
    }
}
