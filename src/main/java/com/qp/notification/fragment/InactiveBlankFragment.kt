/*
 * Shows a blank screen for inactive notifications, with toolbar back controls and a home button.
 * The binding is inflated in onCreateView, wired in onViewCreated and released in onDestroy. The
 * home button reads the launch type from the injected ConfigManager to choose between just
 * finishing the activity and also opening the home deep link.
 */
package com.qp.notification.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.usecase.config.ConfigManager
import com.app.usecase.constants.QPConstants
import com.qp.base.presentation.utils.getRedirectionUri
import com.qp.notification.R
import com.qp.notification.databinding.NotificationLayoutInactiveBlankBinding
import com.qp.presentation.fragment.ToolbarFragment
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class InactiveBlankFragment : ToolbarFragment() {
    var binding: NotificationLayoutInactiveBlankBinding? = null
    /**
     * Resolved lazily from Koin under the "config_module" qualifier, so it is first looked up when
     * the home button is tapped.
     */
    private val configManager: Lazy<ConfigManager> =
        KoinJavaComponent.inject(ConfigManager::class.java, named("config_module"))

    /**
     * Both back controls hand off to the activity's back handling, and each is wired only if it is
     * present.
     */
    fun setClickListeners() {
        imgBack?.setOnClickListener {
            activity?.onBackPressed()
        }
        signupToolbarBackImage?.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    companion object {
        fun newInstance(): InactiveBlankFragment = InactiveBlankFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NotificationLayoutInactiveBlankBinding.inflate(inflater, container, false)
        binding?.let { setToolbar(it.toolbarContainer) }
        // The binding was assigned just above, so this assertion holds at this point.
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The data binding is unbound before the reference is dropped, so it does not outlive the
        // fragment.
        binding?.unbind()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setClickListeners()
        binding?.buttonHome?.setOnClickListener {
            // An SDK launch only closes the activity. Any other launch type closes it and then
            // opens the home scheme as an ACTION_VIEW intent limited to this app's package.
            if (configManager.value.configModel.launchType == QPConstants.LaunchType.SDK) {
                activity?.finish()
            } else {
                activity?.finish()
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setPackage(context?.packageName)
                // The new-task flag lets the home screen start from this context even though the
                // activity has already been asked to finish.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The home scheme string becomes a full URI through getRedirectionUri, using the
                // app context from the config model.
                intent.data = Uri.parse(context?.getString(R.string.qp_presentation_scheme_home)?.getRedirectionUri(configManager.value.configModel.appContext))
                context?.startActivity(intent)
            }
        }
    }
}
