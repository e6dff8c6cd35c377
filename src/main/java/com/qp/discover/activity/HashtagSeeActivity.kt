/*
 * Shows a full-screen hashtag screen built from the intent's "id" and "category_name" extras,
 * localized from the injected config. After the fragment transaction is committed, the activity
 * observes the shared DataHolder.closeQPSDK flag. Whenever that flag is set to true, this activity
 * closes. The flag is then reset to false after a short delay. Back always finishes the activity.
 */
package com.qp.discover.activity

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.app.usecase.config.ConfigManager
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.utils.LocaleUtil
import com.qp.base.presentation.utils.enableFullScreen
import com.qp.discover.fragment.HashtagSeeFragment
import com.qp.presentation.discover.databinding.DiscoverHashtagActivityBinding
import com.qp.presentation.utils.BaseActivity
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class HashtagSeeActivity : BaseActivity() {
    private var binding: DiscoverHashtagActivityBinding? = null

    private val configManager: Lazy<ConfigManager> =
        KoinJavaComponent.inject(ConfigManager::class.java, named("config_module"))

    override fun attachBaseContext(newBase: Context) {
        applyOverrideConfiguration(LocaleUtil.setLocalizedConfiguration(configManager.value.configModel.language))
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DiscoverHashtagActivityBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // Runs after setContentView, so binding!!.root is already the activity's content view.
        this.enableFullScreen(binding!!.root, null)
        val id = intent.extras?.getString("id") ?: ""

        val fragmentTransition = supportFragmentManager.beginTransaction()
        binding?.container?.let { container ->
            fragmentTransition.replace(
                container.id,
                HashtagSeeFragment.newInstance(
                    id,
                    intent.extras?.getString("category_name") ?: ""
                ),
                HashtagSeeFragment::class.java.canonicalName
            )
        }
        fragmentTransition.addToBackStack(HashtagSeeFragment::class.java.canonicalName)
        fragmentTransition.commit()

        observeCloseSdk()
    }

    private fun observeCloseSdk() {
        // The observer is bound to this activity as its lifecycle owner.
        DataHolder.closeQPSDK.observe(this) {
            onCloseSdkRequested(it)
        }
    }

    private fun onCloseSdkRequested(isClose: Boolean) {
        // Only a true value acts, and only while the activity is not destroyed; false, including
        // the reset below, is ignored.
        if (!isDestroyed && isClose) {
            // The reset to false waits 200 ms on the main looper, while finish() below is
            // called without waiting for it.
            Handler(Looper.getMainLooper()).postDelayed({
                DataHolder.closeQPSDK.value = false
            }, 200)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
