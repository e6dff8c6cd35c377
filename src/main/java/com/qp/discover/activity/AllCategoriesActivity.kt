/*
 * Hosts a stack of category screens in one container. onCreate adds the all-categories screen
 * using the "id" extra, and loadSelectedCategory pushes a selected-category screen on top of it
 * for a given widget. Each screen is added rather than replaced, and each is recorded on the back
 * stack. Back navigation therefore pops one screen at a time and closes the activity once only the
 * first screen remains. The locale comes from the injected config and is applied before the base
 * context attaches.
 */
package com.qp.discover.activity

import android.content.Context
import android.os.Bundle
import com.app.usecase.config.ConfigManager
import com.qp.base.presentation.utils.LocaleUtil
import com.qp.discover.fragment.AllCategoriesFragment
import com.qp.discover.fragment.SelectedCategoryFragment
import com.qp.domain.entities.discover.AllCategoriesWidget
import com.qp.presentation.discover.databinding.DiscoverAllCategoriesActivityBinding
import com.qp.presentation.utils.BaseActivity
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class AllCategoriesActivity : BaseActivity() {

    private var binding: DiscoverAllCategoriesActivityBinding? = null
    private val configManager: Lazy<ConfigManager> =
        KoinJavaComponent.inject(ConfigManager::class.java, named("config_module"))

    override fun attachBaseContext(newBase: Context) {
        // The localized configuration is applied before super is called, so it is already in place
        // when the base context is attached.
        applyOverrideConfiguration(LocaleUtil.setLocalizedConfiguration(configManager.value.configModel.language))
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DiscoverAllCategoriesActivityBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // A missing "id" extra becomes an empty string rather than null.
        val id = intent.extras?.getString("id") ?: ""
        if (savedInstanceState != null) return

        val fragmentTransition = supportFragmentManager.beginTransaction()
        binding?.container?.let { container ->
            fragmentTransition.add(
                container.id,
                AllCategoriesFragment.newInstance(id),
                AllCategoriesFragment.javaClass.canonicalName
            )
        }
        fragmentTransition.addToBackStack(AllCategoriesFragment.javaClass.canonicalName)
        fragmentTransition.commit()
    }

    /**
     * Adds the selected category on top of the current screen, so the list stays beneath it and
     * shows again when this entry is popped.
     */
    fun loadSelectedCategory(data: AllCategoriesWidget) {
        val fragmentTransition = supportFragmentManager.beginTransaction()

        binding?.container?.let { container ->
            fragmentTransition.add(
                container.id,
                SelectedCategoryFragment.newInstance(data.categoryId,data.categoryName),
                SelectedCategoryFragment.javaClass.canonicalName
            )
        }

        fragmentTransition.addToBackStack(SelectedCategoryFragment.javaClass.canonicalName)
        fragmentTransition.commit()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so the activity no longer holds the view hierarchy after it is destroyed.
        binding = null
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // When one entry is left (the initial list), back leaves the activity; otherwise only the
        // top screen is popped. Example: the list plus one selected category gives a count of 2,
        // so back pops to the list.
        if (supportFragmentManager.backStackEntryCount == 1) {
            super.onBackPressed()
            finish()
        } else {
            supportFragmentManager.popBackStack();
        }
    }


}
