/*
 * Turns incoming push messages into system notifications and logs refreshed tokens.
 * onMessageReceived looks for the title in the notification payload, then the data map, then the
 * app name. It looks for the body the same way but with no fallback. It then makes sure the
 * channel exists on Android O and later, wraps the package's launch intent for taps, and posts the
 * notification under an id taken from the clock.
 */
package app.vpn.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import io.deveem.vpn.R
import timber.log.Timber

/**
 * Shows each push message as a notification: the message's notification title and body, or its
 * data "title" and "body"; a tap opens the app.
 */
@AndroidEntryPoint
class MyFirebaseMessagingService : Hilt_MyFirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        // A data-only message with data {"title": "Hi", "body": "Sale"} and no notification part
        // gives title "Hi" and body "Sale".
        val title = message.notification?.title ?: message.data["title"] ?: getString(R.string.app_name)
        val body = message.notification?.body ?: message.data["body"]
        // A message with no body anywhere, for example a silent data message, is only logged and
        // shows nothing.
        if (body == null) {
            Timber.tag("MyFirebaseMessaging").d("onMessageReceived: no text in ${message.messageId}")
            return
        }

        val manager = getSystemService(NotificationManager::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a second channel, so it is
            // fine to call this on every message.
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // getLaunchIntentForPackage can return null; openApp is then null and the notification has
        // no tap action.
        val openApp = packageManager.getLaunchIntentForPackage(packageName)?.let {
            // Request code 0 with FLAG_UPDATE_CURRENT means all these notifications share one
            // PendingIntent, refreshed on each call; FLAG_IMMUTABLE is required when targeting
            // Android 12 and later.
            PendingIntent.getActivity(this, 0, it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        }
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setContentIntent(openApp)
            .setAutoCancel(true)
            .build()
        // Each message gets its own notification.
        manager.notify(System.currentTimeMillis().toInt(), notification)
    }

    override fun onNewToken(token: String) {
        Timber.tag("MyFirebaseMessaging").d("onNewToken: $token")
    }

    companion object {
        /**
         * Changing this id creates a new channel, and any settings the user made on the old
         * channel do not carry over.
         */
        const val CHANNEL_ID = "push_messages"
    }
}
