/*
 * Checks the chat screen. Every View field of ActivityChatBinding must get a view when
 * activity_chat is set on DialogsActivity, and the chat service instance must be ended once
 * DialogsActivity is paused and stopped.
 */
package com.elrania.dedicatedpress.quickblox

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.startup.InitializationProvider
import com.elrania.dedicatedpress.R
import com.elrania.dedicatedpress.databinding.ActivityChatBinding
import com.elrania.dedicatedpress.quickblox.ui.activity.DialogsActivity
import com.quickblox.chat.QBChatService
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ChatTest {
    @Test
    fun chatLayoutBindsEveryView() {
        val activity = Robolectric.buildActivity(DialogsActivity::class.java).setup().get()
        val binding = DataBindingUtil.setContentView<ActivityChatBinding>(activity, R.layout.activity_chat)
        // Uses reflection over public fields whose type is a View. Adding or removing an id in
        // activity_chat changes the count of 13.
        val views = ActivityChatBinding::class.java.fields.filter { View::class.java.isAssignableFrom(it.type) }
        assertEquals(13, views.size)
        // The field name is the assertion message, so a failure names the unbound view.
        views.forEach { assertTrue(it.name, it.get(binding) is View) }
    }

    @Test
    fun goingToTheBackgroundEndsTheChatService() {
        // Runs the androidx startup initializers registered under this authority before the
        // activity is built.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.corazonloscabos.androidx-startup")
        val chat = QBChatService.getInstance()
        val controller = Robolectric.buildActivity(DialogsActivity::class.java).setup()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertSame(chat, QBChatService.getInstance())
        controller.pause().stop()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The QBChatService stub forgets its instance only in destroy(), so a different instance
        // after stop proves destroy() was called.
        assertNotSame(chat, QBChatService.getInstance())
    }
}
