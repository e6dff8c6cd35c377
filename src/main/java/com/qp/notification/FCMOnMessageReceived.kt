/*
 * Turns a push message's data map into a system notification whose tap opens an in-app deep link.
 * The event value picks the target: a video screen for video-related events, a profile for
 * follows, and home for anything else. A user-inactive event instead opens the sign-up screen at
 * once with a logout flag. The chosen intent is kept in the shared launchIntent field, then
 * wrapped in a one-shot, immutable PendingIntent and posted on a channel that is created on
 * Android O and later. Messages without an event key are ignored.
 */
package com.qp.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.utils.getRedirectionUri

object FCMOnMessageReceived {

    /**
     * Does nothing unless the map has an event key. Event values are matched against the event
     * string of each EventType entry.
     */
    fun onMessageReceived(data: Map<String, String>, context: Context) {
        if (data[AppConstant.KEY_EVENT] != null) {
            when (data[AppConstant.KEY_EVENT]) {
                    EventType.LIKE.event, EventType.COMMENT.event, EventType.ACTIVE.event,
                EventType.INACTIVE.event, EventType.REJECT.event, EventType.REPORT.event -> {
                    launchIntent = Intent(Intent.ACTION_VIEW)
                        .setPackage(context.packageName)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)


                    // DataHolder.isVerticalPlayer chooses between the vertical timeline link,
                    // tagged with from=DEEPLINK_VIDEO, and the video detail link.
                    if (DataHolder.isVerticalPlayer) {
                        launchIntent?.setData(
                            Uri.parse(
                                context.getString(R.string.qp_presentation_scheme_timeline_vertical)
                                    .getRedirectionUri(context)
                            )
                        )
                        launchIntent?.putExtra("from", "DEEPLINK_VIDEO")
                    } else {
                        launchIntent?.setData(
                            Uri.parse(
                                context.getString(R.string.qp_presentation_scheme_video_detail)
                                    .getRedirectionUri(context)
                            )
                        )
                    }

                    // The target screen reads the asset from the VIDEO_ID extra. A missing assetId
                    // puts a null extra.
                    launchIntent?.putExtra("VIDEO_ID", data["assetId"])

                }

                EventType.FOLLOW.event -> {
                    launchIntent = Intent(Intent.ACTION_VIEW)
                        .setPackage(context.packageName)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setData(
                            Uri.parse(
                                context.getString(R.string.qp_presentation_scheme_profile)
                                    .getRedirectionUri(context)
                            )
                        )
                    // The profile opened is that of the user who acted, taken from actingUserId.
                    launchIntent?.putExtra("USER_ID", data["actingUserId"])
                }

                EventType.USER_INACTIVE.event -> {
                    val logoutIntent = Intent(Intent.ACTION_VIEW)
                        .setPackage(context.packageName)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setData(
                            Uri.parse(
                                context.getString(R.string.qp_presentation_scheme_sign_up)
                                    .getRedirectionUri(context)
                            )
                        ).putExtra("is_logout", true)
                    // Sign-up opens right away with is_logout set and does not wait for a tap; the
                    // notification's tap opens it again.
                    context.startActivity(logoutIntent)
                    launchIntent = logoutIntent
                }

                else -> {
                    // Any unknown event falls back to the home deep link.
                    launchIntent = Intent(Intent.ACTION_VIEW)
                        .setPackage(context.packageName)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .setData(
                            Uri.parse(
                                context.getString(R.string.qp_presentation_scheme_home)
                                    .getRedirectionUri(context)
                            )
                        )
                }
            }
            // This runs after the when block, so every intent it set is marked as launched from a
            // push.
            launchIntent?.putExtra("FIREBASE_NOTIFICATION", "notification")
            // FLAG_ONE_SHOT lets the tap fire only once, and FLAG_IMMUTABLE stops other apps from
            // changing the intent's extras. The request code comes from the message, so a push for
            // another item gets its own PendingIntent rather than an earlier one with its extras.
            val pendingIntent =
                PendingIntent.getActivity(
                    context, data.hashCode(),
                    launchIntent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                )
            val channelId = context.getString(R.string.qp_notification_channel_dd)
            val channelName = context.getString(R.string.qp_notification_channel_name)
            val defaultSoundUri: Uri =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // The body text comes from the payload's discription key. No title is set.
            val notificationBuilder = NotificationCompat.Builder(
                context,
                channelId
            )
                .setSmallIcon(R.drawable.notification_status_bar_icon)
                .setContentText(data["discription"])
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setColor(
                    ContextCompat.getColor(
                        context,
                        R.color.qp_presentation_colorAccent
                    )
                )
                .setContentIntent(pendingIntent)
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager


            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose id already exists adds no duplicate, so it is fine to
                // call this for every message.
                val channel = NotificationChannel(
                    channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationManager.createNotificationChannel(channel)
            }
            // The current time in milliseconds, cut to Int, serves as the id, so a new
            // notification does not replace earlier ones. Two messages in the same millisecond
            // would share an id.
            notificationManager.notify(
                System.currentTimeMillis().toInt(),
                notificationBuilder.build()
            )
        }
    }

    /**
     * This field is shared across calls. Each branch that assigns it overwrites the intent used by
     * the next notification.
     */
    var launchIntent: Intent? = null
}
