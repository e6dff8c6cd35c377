/*
 * Shows a screen asking the user to allow camera access, titled with localized text around the
 * app's name. Continue opens a deep link built from the creator scheme and the configured app
 * context. The link is restricted to this app's package, carries over this activity's extras, and
 * the activity then finishes. If creatorPermissionsGranted reports the permissions as already
 * granted, the screen presses Continue itself. The UI language is taken from ConfigManager when
 * the base context is attached.
 */
package com.qp.presentation.activities

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.app.usecase.config.ConfigManager
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.qp.base.presentation.utils.LocaleUtil
import com.qp.base.presentation.utils.creatorPermissionsGranted
import com.qp.base.presentation.utils.getRedirectionUri
import com.qp.base.presentation.utils.registerPermissionResultLauncher
import com.qp.presentation.R
import com.qp.presentation.databinding.PresentationActivityPermissionBinding
import com.qp.presentation.utils.extensions.createButtonGradientDrawable
import com.qp.presentation.utils.extensions.getAppName
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class PermissionActivity : FragmentActivity() {

    private val configManager: Lazy<ConfigManager> =
        KoinJavaComponent.inject(ConfigManager::class.java, named("config_module"))
    private var binding: PresentationActivityPermissionBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PresentationActivityPermissionBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // The click listener is set before initUI because initUI may call performClick on the
        // Continue button right away.
        setListener()
        initUI()
    }

    private fun initUI() {
        registerPermissionResultLauncher()
        binding?.let {
            it.qpPresentationBtnContinue.background = createButtonGradientDrawable( resources.getDimension(R.dimen.qp_presentation_dp25)
            )
            val permissionTitle =
                "${this@PermissionActivity.getString(R.string.qp_common_unblock_allow)} " + "${this@PermissionActivity.getAppName()} " + "${this@PermissionActivity.getString(R.string.qp_common_access_camera)}"
            it.qpPresentationTvTitle.text = permissionTitle
            // Continue straight away when the permissions are already granted
            creatorPermissionsGranted({ granted ->
                if (granted) {
                    it.qpPresentationBtnContinue.performClick()
                }
            }, false)
        }
    }

    private fun setListener() {
        binding?.qpPresentationBtnContinue?.setOnClickListener {
            ViewInstrumentation.onClick(it)
            // This local val holds the incoming extras Bundle.
            // When there are no extras it is null and nothing is copied.
            val incomingExtras= intent.extras
            startActivity(
                Intent(
                    Intent.ACTION_VIEW
                ).setPackage(this@PermissionActivity.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .setData(
                        Uri.parse(
                            (this@PermissionActivity.getString(
                                    R.string.qp_presentation_scheme_creator
                                )).getRedirectionUri(
                                configManager.value.configModel.appContext,
                            )
                        )
                    ).apply {
                        incomingExtras?.let {
                            putExtras(it)
                        }
                    })
            // Finishing removes the permission screen, so it is not left behind the opened screen.
            this.finish()
        }
    }

    override fun attachBaseContext(newBase: Context) {
        val config: Configuration =
            LocaleUtil.setLocalizedConfiguration(configManager.value.configModel.language)
        // Applied before super.attachBaseContext so every resource lookup uses the configured
        // language.
        applyOverrideConfiguration(config)
        super.attachBaseContext(newBase)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
        // Drops the binding reference so the view hierarchy can be released after destruction.
        binding = null
    }
}
