/*
 * Base for fragments. After the view is created it runs a background-colour hook. Every subclass
 * must supply the view it uses as its background container.
 */
package com.qp.presentation.utils

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.app.usecase.config.ConfigManager
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

abstract class BaseFragment : Fragment() {
    private val configManager: Lazy<ConfigManager> =
        KoinJavaComponent.inject(ConfigManager::class.java, named("config_module"))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBackgroundColor()
    }

    private fun setBackgroundColor() {
    }

    abstract val backgroundContainer: View
}
