/*
 * Binds one notification to its row. It sets the thumbnail, a time stamp, the message, a colour
 * for the read state, a tap handler and a content-type badge. bind takes the item, its adapter
 * position and an optional listener, and the click lambdas keep the position passed at bind time.
 * The background colour follows isRead, and a tap switches it to the default colour before the
 * listener is told, so the row looks read at once.
 */
package com.qp.notification.viewHolder

import android.content.Context
import android.graphics.Color
import android.text.format.DateFormat
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.qp.domain.entities.notification.NotificationRailIItem
import com.qp.notification.R
import com.qp.notification.databinding.NotificationBinding
import com.qp.notification.listener.NotificationListener
import com.qp.presentation.utils.TimeUtility
import com.qp.presentation.utils.extensions.getDefaultColor
import com.qp.presentation.utils.extensions.getDisableColor
import java.util.Calendar
import java.util.Locale

class NotificationRailViewHolder(
    val context: Context,
    val binding: NotificationBinding
) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(
        railItem: NotificationRailIItem,
        position: Int,
        notificationListener: NotificationListener?
    ) {
        binding.run {

            // User notifications show the acting user's profile image and clear the type badge.
            // Other types show the video thumbnail. A blank URL or a blank type clears the image
            // view, and a blank type also clears the badge.
            if (railItem.assetType.isNotBlank()) {
                if (railItem.assetType == "user") {
                    imgContentType.setImageDrawable(null)
                    if (railItem.actingUserProfileImage.isNotBlank()) {
                        qpNotificationImage.setImageURI(railItem.actingUserProfileImage)
                    } else qpNotificationImage.setImageDrawable(null)
                } else {
                    if (railItem.videoThumbnail.isNotBlank())
                        qpNotificationImage.setImageURI(railItem.videoThumbnail)
                    else qpNotificationImage.setImageDrawable(null)
                }
            } else {
                qpNotificationImage.setImageDrawable(null)
                imgContentType.setImageDrawable(null)
            }
            val createTime = railItem.createdAt
            // createdAt is read as epoch milliseconds. For example, a time on 5 March formats as
            // "05 Mar" in an English locale, which gives "<relative time> | 05 Mar".
            val cal = Calendar.getInstance(Locale.getDefault())
            cal.timeInMillis = createTime
            val date = DateFormat.format("dd MMM", cal).toString()
            val time = TimeUtility.getTimeAgo(railItem.createdAt, root.context)
            binding.qpNotificationTime.text = "$time | $date"

            binding.qpNotificationMsg.text = railItem.description
            // isRead is a string flag, and only "1" counts as read. Any other value, blank
            // included, gets the disabled colour.
            if (railItem.isRead == "1") {
                qpNotificationCardNotifiactionBg.setBackgroundColor(Color.parseColor(context.getDefaultColor()))
            } else {
                qpNotificationCardNotifiactionBg.setBackgroundColor(Color.parseColor(context.getDisableColor()))
            }

            // A tap gives the row the default colour at once and then reports the item and its
            // bound position to the listener.
            qpNotificationCardNotifiaction.setOnClickListener {
                qpNotificationCardNotifiactionBg.setBackgroundColor(Color.parseColor(context.getDefaultColor()))
                notificationListener?.onRead(railItem, position)
            }
            // Inactive notifications replace the read handler with the inactive one
            if (railItem.event == "inactive") {
                qpNotificationCardNotifiaction.setOnClickListener {
                    qpNotificationCardNotifiactionBg.setBackgroundColor(Color.parseColor(context.getDefaultColor()))
                    notificationListener?.onInactiveClick(position)
                }
            }


            // Types are compared ignoring case. For a non-empty type that matches no branch, the
            // badge and the visibility of both views stay as they were.
            if ((railItem.assetType.length > 0)) {
                when {
                    // User items show the profile image and hide the text container.
                    railItem.assetType == "user" -> {
                        binding.qpNotificationImage.visibility = View.VISIBLE
                        binding.qpNotificationClTextContainer.visibility = View.GONE
                    }
                    // Multi, video, image and gif items all show the thumbnail with a matching
                    // badge and hide the text container.
                    railItem.assetType.equals("multi", true) -> {
                        binding.imgContentType.setImageDrawable(
                            ContextCompat.getDrawable(
                                binding.root.context, R.drawable.presentation_multi_layer
                            )
                        )
                        binding.qpNotificationImage.visibility = View.VISIBLE
                        binding.qpNotificationClTextContainer.visibility = View.GONE
                    }
                    railItem.assetType.equals("video", true) -> {
                        binding.imgContentType.setImageDrawable(
                            ContextCompat.getDrawable(
                                binding.root.context, R.drawable.presentation_video_play
                            )
                        )
                        binding.qpNotificationImage.visibility = View.VISIBLE
                        binding.qpNotificationClTextContainer.visibility = View.GONE
                    }
                    railItem.assetType.equals("image", true) || railItem.assetType.equals(
                        "gif",
                        true
                    ) -> {
                        binding.imgContentType.setImageDrawable(
                            ContextCompat.getDrawable(
                                binding.root.context, R.drawable.presentation_image
                            )
                        )
                        binding.qpNotificationImage.visibility = View.VISIBLE
                        binding.qpNotificationClTextContainer.visibility = View.GONE
                    }
                    // Text items clear the badge and show the text container in place of the image
                    // view.
                    railItem.assetType.equals("text", true) -> {
                        binding.imgContentType.setImageDrawable(null)
                        binding.qpNotificationImage.background =
                            ContextCompat.getDrawable(
                                binding.root.context,
                                R.drawable.presentation_bg_text_card
                            )
                        binding.qpNotificationImage.visibility = View.GONE
                        binding.qpNotificationClTextContainer.visibility = View.VISIBLE
                    }

                }
            }
        }
    }
}
