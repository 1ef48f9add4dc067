/*
 * Checks that the manifest registers MyFirebaseMessagingService for the MESSAGING_EVENT action. It
 * also checks that onMessageReceived turns a message's title and body data into a notification on
 * the service's channel. Messages are built straight from a Bundle, and Robolectric's shadow
 * NotificationManager records what was posted.
 */
package app.vpn.services

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {

    @Test
    fun receivedMessageIsShownAsNotification() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // queryIntentServices reads the merged manifest, so this fails if the service's intent
        // filter is removed.
        val declared = service.packageManager.queryIntentServices(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(service.packageName), 0)
        assertEquals(MyFirebaseMessagingService::class.java.name, declared.single().serviceInfo.name)
        val notifications = shadowOf(service.getSystemService(NotificationManager::class.java))

        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("title", "Hi") }))
        assertEquals(0, notifications.allNotifications.size) // no body, nothing shown

        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("title", "New servers")
            putString("body", "Two more countries")
        }))
        // single proves exactly one notification exists after both messages.
        val shown = notifications.allNotifications.single()
        assertEquals("New servers", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Two more countries", shown.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(MyFirebaseMessagingService.CHANNEL_ID, shown.channelId)
    }
}
