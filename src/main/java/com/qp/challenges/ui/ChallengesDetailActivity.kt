/*
 * Hosts the challenge detail screen. It applies the configured language before the base context is
 * attached and finishes itself when the shared closeQPSDK flag turns true. Koin's challenges
 * module is loaded during construction, before attachBaseContext or onCreate run.
 */
package com.qp.challenges.ui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import com.app.usecase.config.ConfigManager
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.utils.LocaleUtil
import com.qp.challenges.R
import com.qp.challenges.di.challengesModule
import com.qp.presentation.utils.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class ChallengesDetailActivity : BaseActivity() {

    /**
     * Lazy injection: ConfigManager is resolved on first access, which happens in
     * attachBaseContext.
     */
    private val configManager = KoinJavaComponent.inject<ConfigManager>(
        ConfigManager::class.java, named("config_module")
    )

    init {
        loadKoinModules(challengesModule)
    }

    private fun observeCloseSignal() {
        DataHolder.closeQPSDK.observe(this) { handleCloseSignal(it) }
    }

    private fun handleCloseSignal(isClose: Boolean) {
        // False values and signals that arrive after destruction are ignored.
        if (!isDestroyed && isClose) {
            // Reset the close flag shortly after this screen finishes
            Handler(Looper.getMainLooper()).postDelayed({
                // The flag goes back to false 200 ms after finish is requested, so a later true
                // can trigger a close again.
                DataHolder.closeQPSDK.value = false
            }, 200)
            finish()
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // The override has to be applied before super.attachBaseContext, so the configured
        // language is in place before the activity's resources exist.
        applyOverrideConfiguration(
            LocaleUtil.setLocalizedConfiguration(configManager.value.configModel.language)
        )
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.challenges_detail_activity)
        observeCloseSignal()
    }
}
