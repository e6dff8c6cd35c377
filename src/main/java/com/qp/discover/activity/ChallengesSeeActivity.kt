/*
 * Shows a single challenges screen for the id passed in the intent, localized from the injected
 * config. onCreate replaces the container's content with that screen and records it on the back
 * stack. Back always closes the activity.
 */
package com.qp.discover.activity

import android.content.Context
import android.os.Bundle
import com.app.usecase.config.ConfigManager
import com.qp.base.presentation.utils.LocaleUtil
import com.qp.discover.fragment.ChallengesSeeFragment
import com.qp.presentation.discover.databinding.DiscoverChallengesActivityBinding
import com.qp.presentation.utils.BaseActivity
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class ChallengesSeeActivity : BaseActivity() {
    private var binding: DiscoverChallengesActivityBinding? = null

    private val configManager: Lazy<ConfigManager> =
        KoinJavaComponent.inject(ConfigManager::class.java, named("config_module"))

    override fun attachBaseContext(newBase: Context) {
        applyOverrideConfiguration(LocaleUtil.setLocalizedConfiguration(configManager.value.configModel.language))
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DiscoverChallengesActivityBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // An absent "id" extra is passed on as an empty string.
        val id = intent.extras?.getString("id") ?: ""

        val fragmentTransition = supportFragmentManager.beginTransaction()
        // Uses replace, so whatever the container held is swapped out and nothing stays beneath
        // this screen.
        binding?.container?.let { container ->
            fragmentTransition.replace(
                container.id,
                ChallengesSeeFragment.newInstance(id),
                ChallengesSeeFragment.javaClass.canonicalName
            )
        }
        fragmentTransition.addToBackStack(ChallengesSeeFragment.javaClass.canonicalName)
        fragmentTransition.commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back always ends with finish(), whatever the back-stack entry added in onCreate holds.
        super.onBackPressed()
        finish()
    }
}
