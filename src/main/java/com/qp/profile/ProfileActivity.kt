/*
 * Hosts the profile screens in one navigation graph and picks the first screen from the
 * "my_profile_to" intent extra. The Koin profile module is loaded at construction, and the
 * configured language is applied in attachBaseContext. onCreate copies the extras into fields,
 * inflates the graph, sets its start destination and hands matching extras to that screen;
 * onDestroy drops every reference.
 */
package com.qp.profile

import android.content.Context
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.app.usecase.config.ConfigManager
import com.qp.base.presentation.utils.LocaleUtil
import com.qp.presentation.utils.BaseActivity
import com.qp.profile.databinding.ProfileActivityProfileBinding
import com.qp.profile.di.profileModule
import com.qp.profile.viewstate.FollowersFollowingDetail
import com.qp.profile.viewstate.UserDetailParcelable
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class ProfileActivity : BaseActivity() {
    private var binding: ProfileActivityProfileBinding? = null
    private var userId: String? = null
    private var myProfileTo: String? = null
    private var userInfo: UserDetailParcelable? = null
    private var followersFollowingInfo: FollowersFollowingDetail? = null
    private val configManager by KoinJavaComponent.inject<ConfigManager>(
        ConfigManager::class.java,
        named("config_module")
    )

    init {
        loadKoinModules(profileModule)
    }

    override fun attachBaseContext(newBase: Context) {
        // Applied before super.attachBaseContext, since the platform rejects an override once the
        // activity's resources exist. Reading configModel here is also the first use of the lazily
        // injected configManager.
        applyOverrideConfiguration(LocaleUtil.setLocalizedConfiguration(configManager.configModel.language))
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileActivityProfileBinding.inflate(layoutInflater)
        val view = binding?.root
        setContentView(view)
        val intent = intent
        // getStringExtra gives null for a missing extra, and Kotlin's toString turns that into the
        // text "null", so these fields are never null here. A missing "my_profile_to" therefore
        // falls through to the else branch.
        userId = intent.getStringExtra("USER_ID").toString()
        myProfileTo = intent.getStringExtra("my_profile_to").toString()
        userInfo = intent.getParcelableExtra("user_info")
        followersFollowingInfo = intent.getParcelableExtra("followers_following_info")
        val navFragment =
            supportFragmentManager.findFragmentById(R.id.fragments) as NavHostFragment
        val inflater = navFragment.navController.navInflater
        val graph = inflater.inflate(R.navigation.profile_navigation)
        // Each branch picks the start screen and passes a subset of the extras. edit_profile gets
        // the user id and info, more gets the id, and followers_following gets the followers info;
        // anything else opens the profile view with the id.
        when (myProfileTo) {
            "edit_profile" -> {
                graph.setStartDestination(R.id.profileEditFragment)
                val args = Bundle().apply {
                    putString("USER_ID", userId)
                    putParcelable("user_info", userInfo)
                }
                // setGraph with args makes the bundle the start destination's arguments, so the
                // start destination must be set before this call.
                navFragment.navController.setGraph(graph, args)
            }
            "more" -> {
                graph.setStartDestination(R.id.settingsFragment)
                val args = Bundle().apply {
                    putString("userId", userId)
                }
                navFragment.navController.setGraph(graph, args)
            }
            "followers_following" -> {
                graph.setStartDestination(R.id.followerFollowingFragment)
                val args = Bundle().apply {
                    putParcelable("followers_following_info", followersFollowingInfo)
                }
                navFragment.navController.setGraph(graph, args)
            }
            else -> {
                graph.setStartDestination(R.id.viewProfileFragment)
                val args = Bundle().apply {
                    putString("USER_ID", userId)
                }
                navFragment.navController.setGraph(graph, args)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
        binding = null
        userId = null
        myProfileTo = null
        userInfo = null
        followersFollowingInfo = null
    }
}
