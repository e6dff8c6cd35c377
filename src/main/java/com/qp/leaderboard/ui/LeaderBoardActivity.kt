/*
 * Hosts the leaderboard screen. It loads the leaderboard Koin module when constructed, applies the
 * configured language before the base context attaches, and then inflates the layout.
 */
package com.qp.leaderboard.ui

import android.content.Context
import android.os.Bundle
import com.app.usecase.config.ConfigManager
import com.qp.base.presentation.utils.LocaleUtil
import com.qp.leaderboard.R
import com.qp.leaderboard.di.leaderboardModule
import com.qp.presentation.utils.BaseActivity
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class LeaderBoardActivity : BaseActivity() {

    init {
        // Runs in init, so the module's definitions are registered before any lifecycle callback
        // resolves the view model.
        loadKoinModules(leaderboardModule)
    }

    val configManager by KoinJavaComponent.inject<ConfigManager>(ConfigManager::class.java,
        qualifier = named("config_module")
    )

    override fun attachBaseContext(newBase: Context) {
        // configManager is injected lazily and first resolved here, so the config_module
        // definition must already be registered; the locale override is applied before
        // super.attachBaseContext.
        applyOverrideConfiguration(LocaleUtil.setLocalizedConfiguration(configManager.configModel.language))
        super.attachBaseContext(newBase)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.leaderboard_activity)

    }
}
