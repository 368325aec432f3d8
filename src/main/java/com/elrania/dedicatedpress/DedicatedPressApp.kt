package com.elrania.dedicatedpress

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import com.elrania.dedicatedpress.quickblox.managers.BackgroundListener

class DedicatedPressApp : Application() {
    override fun onCreate() {
        super.onCreate()
        // The chat service ends whenever the app goes to the background.
        ProcessLifecycleOwner.get().lifecycle.addObserver(BackgroundListener())
    }
}
