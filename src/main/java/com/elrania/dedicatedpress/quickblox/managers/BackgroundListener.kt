/*
 * Lifecycle observer that calls ChatHelper.destroy and logs a message on every ON_PAUSE of
 * whatever lifecycle it is registered with; it does nothing until added as an observer.
 */
package com.elrania.dedicatedpress.quickblox.managers

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.elrania.dedicatedpress.quickblox.utils.chat.ChatHelper

class BackgroundListener : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    internal fun onBackground() {
        ChatHelper.destroy()
        Log.d("BackgroundListener", "Background Successful")
    }
}
