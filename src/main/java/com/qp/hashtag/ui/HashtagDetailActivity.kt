/*
 * Hashtag detail screen: it applies the configured language before the base context attaches,
 * inflates its layout in onCreate, then watches the shared close-SDK flag. When the flag turns
 * true, the activity finishes and clears the flag after a delay.
 */
package com.qp.hashtag.ui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import com.app.usecase.config.ConfigManager
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.utils.LocaleUtil
import com.qp.hashtag.di.hashtagModule
import com.qp.presentation.hashtag.databinding.HashtagActivityDetailBinding
import com.qp.presentation.utils.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class HashtagDetailActivity : BaseActivity() {

    private val configManager: Lazy<ConfigManager> = KoinJavaComponent.inject(
        ConfigManager::class.java,
        named("config_module")
    )

    private fun observeCloseSdk() {
        // LiveData hands over its current value once started, so a flag that is already true
        // closes the screen right away.
        DataHolder.closeQPSDK.observe(this) { isClose ->
            finishIfActive(isClose)
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // Reading value triggers the lazy Koin lookup, so ConfigManager must be registered before
        // the activity attaches.
        applyOverrideConfiguration(LocaleUtil.setLocalizedConfiguration(configManager.value.configModel.language))
        super.attachBaseContext(newBase)
    }

    init {
        loadKoinModules(hashtagModule)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = HashtagActivityDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        observeCloseSdk()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun finishIfActive(isClose: Boolean) {
        if (!this@HashtagDetailActivity.isDestroyed && isClose) {

            // Reset the close flag after a short delay.
            Handler(Looper.getMainLooper()).postDelayed({
                // Clearing re-arms the flag; the false value reaches this observer too but does
                // nothing.
                DataHolder.closeQPSDK.value = false
            }, 200)

            this@HashtagDetailActivity.finish()
        }
    }
}
