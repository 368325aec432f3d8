/*
 * Receives Firebase Cloud Messaging pushes and fans each one out to the system tray, a broadcast
 * and EventBus. onMessageReceived serializes the data map to JSON, parses it into Notification and
 * always posts a tray notification from it. If the message also carries a notification payload
 * with both title and body, it posts a second one. It then broadcasts a status intent and posts a
 * NotificationPush event. Every tray notification uses id 0 and one PendingIntent slot, so only
 * the latest is visible and its extras win. New tokens are only logged.
 */
package com.elrania.dedicatedpress.utils.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.elrania.dedicatedpress.R
import com.elrania.dedicatedpress.activities.HomeActivity
import com.elrania.dedicatedpress.models.Notification
import com.elrania.dedicatedpress.models.NotificationPush
import org.greenrobot.eventbus.EventBus

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: ${remoteMessage.from}")

        Log.d(TAG, "Push data: ${remoteMessage.data}")

        Log.d(TAG, "Message data payload: ${remoteMessage.data}")

        // The JSON string is parsed below and also travels unchanged as the data extra to
        // HomeActivity.
        val data = Gson().toJson(remoteMessage.data)

        val notification = Gson().fromJson(data,Notification::class.java)

        // Runs for every message. When the notification payload below is also present, the second
        // post replaces this one because both use id 0.
        sendNotification(notification.titleN,notification.textN, data)


        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            Log.d(TAG, "Message Notification Body: ${it.title}")
            Log.d(TAG, "Message Notification Body: ${it.body}")


            val body = it.body
            val title = it.title

            // Posts only when both title and body are present; otherwise only the data-driven
            // notification above remains.
            if(body != null && title != null){

                sendNotification(title,body,data)
            }

        }

        // Any receiver registered for this action string gets the notificacion flag set to true.
        val intent = Intent("home_activity_receiver_notitfy_status")
        intent.putExtra("notificacion", true)
        sendBroadcast(intent)

        // notif_title and notif_desc are read straight from the data map, so either is null when
        // the key is missing.
        var configNoti = NotificationPush(remoteMessage.data["notif_title"],remoteMessage.data["notif_desc"],remoteMessage.data)

        EventBus.getDefault().post(configNoti)



    }

    /**
     * The token is only logged; sendRegistrationToServer sends nothing over the network.
     */
    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: $token")

        sendRegistrationToServer(token)
    }

    private fun scheduleJob() {
    }

    private fun handleNow() {
        Log.d(TAG, "Short lived task is done.")
    }

    private fun sendRegistrationToServer(token: String?) {
        Log.d("TOKEN FCM=====>",token!!)
    }

    private fun sendNotification(messageTitle: String,messageBody: String, data: String) {
        Log.d("PUISH=====>", "msg-->$messageTitle")
        // With CLEAR_TOP, an existing HomeActivity in the task is reused and activities above it
        // are closed.
        val intent = Intent(this, HomeActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            putExtra("data",data)
            putExtra("notification",true)
            putExtra("messageTitle",messageTitle)
            putExtra("messageBody",messageBody)
        }
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one PendingIntent
        // whose extras are overwritten by the newest push. FLAG_IMMUTABLE is added only on API 23
        // and later, where the flag exists.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(this, 0, intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            })

        val channelId = getString(R.string.default_notification_channel_id)
        val notificationBuilder =
            NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_start_on)
                .setContentTitle(messageTitle)
                .setContentInfo(getString(R.string.fcm_message))
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(null)
                .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not reset the importance the user
            // chose for it.
            val channel = NotificationChannel(channelId,
                "General",
                NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }

        // The fixed id 0 means each new push replaces the previous notification instead of
        // stacking.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
    }

    companion object {

        private const val TAG = "MyFirebaseMsgService"
    }
}
