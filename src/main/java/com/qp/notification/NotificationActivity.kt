/*
 * Screen that inflates the notification layout through view binding and shows it. All other
 * behaviour comes from the base activity.
 */
package com.qp.notification

import android.os.Bundle
import com.qp.notification.databinding.ActivityNotificationBinding
import com.qp.presentation.utils.BaseActivity

class NotificationActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
