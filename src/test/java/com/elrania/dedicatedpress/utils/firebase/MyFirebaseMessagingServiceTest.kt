/*
 * Feeds RemoteMessages built from key-value pairs into MyFirebaseMessagingService. It checks the
 * posted notification, the intent behind a tap, the broadcast, the NotificationPush posted on the
 * default EventBus, and the logging of a new token.
 */
package com.elrania.dedicatedpress.utils.firebase

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import com.elrania.dedicatedpress.activities.HomeActivity
import com.elrania.dedicatedpress.models.NotificationPush
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {
    private val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
    private var push: NotificationPush? = null

    /**
     * Registered only while receive() runs, so it catches just the pushes posted during
     * onMessageReceived.
     */
    @Subscribe
    fun onPush(push: NotificationPush) {
        this.push = push
    }

    private fun receive(vararg data: String): Notification {
        val bundle = Bundle()
        // Arguments alternate key and value: "notif_title", "Spa", "notif_desc", "Hoy 2x1" gives
        // two entries. An odd count leaves a one-item chunk, and it[1] throws.
        data.toList().chunked(2).forEach { bundle.putString(it[0], it[1]) }
        EventBus.getDefault().register(this)
        service.onMessageReceived(RemoteMessage(bundle))
        EventBus.getDefault().unregister(this)
        // Reads the notification posted with id 0 and no tag.
        return shadowOf(service.getSystemService(NotificationManager::class.java)).getNotification(0)
    }

    private fun Notification.texts() = listOf(extras.getString(Notification.EXTRA_TITLE), extras.getString(Notification.EXTRA_TEXT))

    @Test
    fun dataPushIsNotifiedBroadcastAndPosted() {
        val notification = receive("notif_title", "Spa", "notif_desc", "Hoy 2x1")
        assertEquals(listOf("Spa", "Hoy 2x1"), notification.texts())
        assertEquals("general", notification.channelId)
        // The content PendingIntent's saved intent is what a tap would start.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(HomeActivity::class.java.name, tap.component!!.className)
        assertEquals(listOf(true, "Spa", "Hoy 2x1", "Spa"), listOf(tap.getBooleanExtra("notification", false),
            tap.getStringExtra("messageTitle"), tap.getStringExtra("messageBody"), Gson().fromJson(tap.getStringExtra("data"), Map::class.java)["notif_title"]))
        assertTrue(shadowOf(service.application).broadcastIntents.any { it.action == "home_activity_receiver_notitfy_status" })
        assertEquals(listOf("Spa", "Hoy 2x1"), listOf(push!!.title, push!!.description))

        // The service must log a new token as its whole message.
        service.onNewToken("token-9")
        assertTrue(ShadowLog.getLogs().any { it.msg == "token-9" })
    }

    @Test
    fun notificationPayloadTakesThePlaceOfTheData() {
        // With gcm.n.e set to "1", RemoteMessage carries a notification payload built from the
        // gcm.n. keys. Its title and body must win over notif_title and notif_desc.
        val notification = receive("notif_title", "Spa", "notif_desc", "Hoy 2x1", "gcm.n.e", "1", "gcm.n.title", "Cena", "gcm.n.body", "A las 8")
        assertEquals(listOf("Cena", "A las 8"), notification.texts())
    }
}
