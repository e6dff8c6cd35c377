/*
 * Hosts the sound screen: it loads the sound Koin module at construction, localises the context
 * from the injected config, then inflates the view binding full-screen and releases it on destroy.
 */
package com.qp.sound.ui

import android.content.Context
import android.os.Bundle
import com.app.usecase.config.ConfigManager
import com.qp.base.presentation.utils.LocaleUtil
import com.qp.base.presentation.utils.enableFullScreen
import com.qp.presentation.utils.BaseActivity
import com.qp.sound.databinding.QpActivitySoundBinding
import com.qp.sound.di.soundModule
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class SoundActivity : BaseActivity() {

    init {
        // This runs during construction, before attachBaseContext, so the module is loaded before
        // this activity resolves anything from Koin.
        loadKoinModules(soundModule)
    }

    private val configManager: ConfigManager by KoinJavaComponent.inject(ConfigManager::class.java, named(
        "config_module"))

    var binding: QpActivitySoundBinding? = null

    override fun attachBaseContext(newBase: Context) {
        // The override is applied before the super call so that resources for this activity use
        // the configured language; configManager is resolved lazily here on first access.
        applyOverrideConfiguration(LocaleUtil.setLocalizedConfiguration(configManager.configModel.language))
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = QpActivitySoundBinding.inflate(layoutInflater)
        // The non-null assertion holds because the binding was assigned just above.
        this.enableFullScreen(binding!!.root, null)
        setContentView(binding?.root)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so the destroyed activity no longer holds the inflated view hierarchy.
        binding = null
    }
}
