/*
 * A view that fetches one curated rail by id and shows it as a horizontally scrolling list. load
 * stores the hosting activity, checks SDK validation, starts Fresco if needed and collects the
 * view model's state flow on an IO coroutine. Success states hop to the UI thread through that
 * activity and rebuild the layout manager and adapter. The adapter reports clicks back here
 * through DiscoverClickListener, and onItemClick forwards them to the optional
 * QPWidgetClickListener before launching an in-app deep link for the item's content type. Load
 * outcomes reach the optional QPWidgetLoadListener.
 */
package com.qp.discover.ui

import com.qp.base.presentation.utils.getRedirectionUri
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.usecase.config.ConfigManager
import com.facebook.drawee.backends.pipeline.Fresco
import com.qp.base.presentation.constants.DataHolder
import com.qp.config.login.QPErrorCodes
import com.qp.data.persistence.user.ConfigStorage
import com.qp.data.persistence.user.UserStorage
import com.qp.discover.adapter.RailAdapter
import com.qp.discover.di.discoverModules
import com.qp.discover.interfaces.DiscoverClickListener
import com.qp.discover.interfaces.QPWidgetClickListener
import com.qp.discover.interfaces.QPWidgetLoadListener
import com.qp.discover.viewModel.WidgetRailViewModel
import com.qp.discover.viewState.CurationDetailViewState
import com.qp.domain.entities.curation.RailItem
import com.qp.domain.entities.curation.WidgetData
import com.qp.domain.entities.discover.AllCategoriesRailItem
import com.qp.domain.entities.discover.AllCategoriesWidget
import com.qp.domain.entities.feed.VideoInfo
import com.qp.domain.entities.feed.timeLine.CategoryParams
import com.qp.presentation.discover.R
import com.qp.presentation.emum.ContentType
import com.qp.presentation.emum.WidgetType
import com.qp.presentation.networkImage.FrescoInitializer
import com.qp.presentation.utils.ViewUtils


import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent.inject

/**
 * The widget is itself the adapter's DiscoverClickListener, so rail clicks land in its own
 * overrides below.
 */
class QPWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : ConstraintLayout(context, attrs), DiscoverClickListener {
    private val recyclerView: RecyclerView
    private val title: TextView
    private val seeMore: TextView
    /**
     * Recreated on every successful load, and null until the first one.
     */
    private var adapter: RailAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Set by load; setData needs it to reach the UI thread, so data arriving before load has set
     * it is dropped.
     */
    private var activity: Activity? = null
    /**
     * Both listeners are optional; every call through them uses ?., so an unset listener just
     * skips the notification.
     */
    private var loadListener: QPWidgetLoadListener? = null
    private var clickListener: QPWidgetClickListener? = null

   private val widgetViewModel: WidgetRailViewModel by inject(clazz = WidgetRailViewModel::class.java, qualifier = named("widget_viewModel"))
    /**
     * The SupervisorJob keeps one failed child coroutine from cancelling the scope for later
     * loads.
     */
    private val job = SupervisorJob()
    /**
     * Built on first use in load, so the flow is collected on the IO dispatcher.
     */
    private val ioScope by lazy { createIoScope() }
    private fun createIoScope() = CoroutineScope(job + Dispatchers.IO)
    // The id of a load whose result has not arrived yet
    private var lastWidgetId: String? = null
    private val configManager: ConfigManager by inject( clazz = ConfigManager::class.java, qualifier = named("config_module"))
    private val configStorage: ConfigStorage by inject(ConfigStorage::class.java)
    private val userStorage: UserStorage by inject(UserStorage::class.java)
    init {
        // Inflates with attachToRoot true, so the three lookups below find children of this view.
        LayoutInflater.from(context).inflate(R.layout.discover_profile_view, this, true)
        recyclerView = findViewById<RecyclerView>(R.id.qp_discover_custom_recyclerView)!!
        title = findViewById<TextView>(R.id.title)!!
        seeMore = findViewById<TextView>(R.id.see_more)!!
        // This must run during construction, because the lazy inject delegates above are first
        // read in load and need these definitions registered by then.
        loadKoinModules(discoverModules)
    }


    /**
     * Set the listeners before calling this, since an SDK validation failure is reported
     * synchronously, before load returns.
     */
    fun load(widgetId:String, activity: Activity ){

        this.activity=activity

        // Without a validated SDK nothing is fetched, although the activity has already been
        // stored.
        if (configManager.configModel.isSDKValidated) {
            activity.application?.let { application ->
                if (!Fresco.hasBeenInitialized()) {
                    FrescoInitializer.initialize(WeakReference(application), false)
                }
            }
            // Each call launches a new collection in the shared scope, and every emitted state
            // goes to onWidgetApiViewState on an IO thread.
            lastWidgetId = widgetId
            ioScope.launch {
                executeWidgetApi(widgetId).collect { onWidgetApiViewState(it) }
            }
        }else{
            loadListener?.onWidgetLoadFailure(QPErrorCodes.QP_ERR_SDK_NOT_INITIALIZE.message)

        }
    }

    /**
     * Returns the view model's state flow for this widget id; no work starts until load collects
     * it.
     */
    private fun executeWidgetApi(widgetId: String) =
        widgetViewModel.getCurationById(CategoryParams(widgetId, 50, 1))

    /**
     * Loading and any other state are ignored. Success passes the widget data and its status
     * message on, and Failure sends the throwable's message, which becomes the text "null" when
     * absent.
     */
    private fun onWidgetApiViewState(state: CurationDetailViewState) {
        if (state is CurationDetailViewState.Success || state is CurationDetailViewState.Failure) lastWidgetId = null
        when (state) {
            is CurationDetailViewState.Loading -> {}
            is CurationDetailViewState.Success -> setData(state.widgetData.data, state.widgetData.statusMessage)
            is CurationDetailViewState.Failure -> loadListener?.onWidgetLoadFailure(state.throwable.message.toString())
            else -> {}
        }
    }

    /**
     * Each setter replaces any earlier listener, so only one listener of each kind is kept.
     */
    fun setOnLoadListener(QPWidgetLoadListener: QPWidgetLoadListener) {
        this.loadListener=QPWidgetLoadListener

    }

     fun setWidgetClickListener(QPWidgetClickListener: QPWidgetClickListener) {
        this.clickListener=QPWidgetClickListener
    }

    /**
     * May be called from any thread, because the update is posted to the activity's UI thread; it
     * is skipped while no activity has been set.
     */
    fun setData( data:WidgetData,message: String) {
        this.activity?.runOnUiThread {
            updateWidgetViews(data,message)
        }
    }

    /**
     * Runs on the UI thread and rebuilds the list from scratch: title, layout manager, a fresh
     * adapter, then the items, and finally the success callback, always with status true.
     */
    private fun updateWidgetViews(data:WidgetData,message: String){
            this.title.text = data.railName
            // This widget always hides the see-more control.
            this.seeMore.visibility = View.GONE

        // TOW_LINE_CIRCULAR and HASHTAG rails use a horizontal grid with span count 2, which gives
        // two rows scrolling sideways; every other type is a single horizontal row.
        val lm = if (
            data.type == WidgetType.TOW_LINE_CIRCULAR.value ||
            data.type == WidgetType.HASHTAG.value) {
                GridLayoutManager(context, 2, LinearLayoutManager.HORIZONTAL, false)


            } else {
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            }
        this.layoutManager=lm

        // For example, with a 1080px-wide screen where 16dp converts to 48px, each item is (1080 -
        // 48) / 3.5 = 294.86, which is truncated to 294px.
        val displayMetrics = DisplayMetrics()
     activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        // Item width: screen width minus 16dp, split so that three and a half items are visible.
        adapter = RailAdapter(
            data.type,
            data.contentType,
            context,
            this,
            (((displayMetrics.widthPixels -ViewUtils.dpToPx(context,16))/ 3.5).toInt())

        )

        // User and config details reach the adapter before any items are added.
        adapter?.setUserDetails(userStorage, configStorage.configResponse, configManager.configModel)
        recyclerView.layoutManager=layoutManager
        recyclerView.adapter =adapter
        // Items are added only after the adapter and layout manager are attached to the
        // RecyclerView.
        adapter?.add(data.data)
        loadListener?.onWidgetLoadSuccess(true,message)

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A load cut off by a detach before its result arrived starts again
        if (job.children.none { it.isActive }) lastWidgetId?.let { id ->
            ioScope.launch {
                executeWidgetApi(id).collect { onWidgetApiViewState(it) }
            }
        }
    }

    override fun onDetachedFromWindow() {
        job.cancelChildren()
        super.onDetachedFromWindow()
    }

    override fun onVideoItemClick(position: Int, data: VideoInfo, size: Int) {
    }


    /**
     * Each branch first notifies the host's click listener, then opens the matching screen through
     * an in-app deep link, and an unmatched content type does nothing. setPackage keeps the intent
     * inside this app, and FLAG_ACTIVITY_NEW_TASK lets it start from the view's context, which
     * need not be an Activity.
     */
    override fun onItemClick(position: Int,data: RailItem,contentType:String,listOfRail:List<RailItem>) {
        when (contentType) {
            ContentType.CATEGORY.value -> {
                clickListener?.onCategoryItemClick(data, position)

                // DataHolder.isVerticalPlayer chooses between the vertical and the standard
                // timeline scheme, and getRedirectionUri turns the chosen scheme into the link
                // string.
                val intent = Intent(Intent.ACTION_VIEW)
                    .setPackage(context?.packageName)
                    .setData(
                        Uri.parse(
                            if(DataHolder.isVerticalPlayer)
                                context?.getString(R.string.qp_presentation_scheme_timeline_vertical)?.let { it.getRedirectionUri(configManager.configModel.appContext) }
                            else context?.getString(R.string.qp_presentation_scheme_timeline)?.let { it.getRedirectionUri(configManager.configModel.appContext) }
                        )
                    )
                    .putExtra("category_id",data.category.categoryId)
                    .putExtra("from","category")
                    .putExtra("VIDEO_POSITION",position)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context?.startActivity(intent)
            }
            // User and profile items share one handler, which passes the profile's user id.
            ContentType.USER.value,ContentType.PROFILE.value -> {
                clickListener?.onProfileItemClick(data, position)

                val intent = Intent(Intent.ACTION_VIEW)
                    .setPackage(context?.packageName)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .setData(
                        Uri.parse(
                            context?.getString(R.string.qp_presentation_scheme_profile)?.let { it.getRedirectionUri(configManager.configModel.appContext) }
                        )
                    )
                    .putExtra("USER_ID",data.profile.userId)
                context?.startActivity(intent)
            }
            ContentType.VIDEO.value -> {
                clickListener?.onVideoItemClick(data, position)

                // The whole rail is converted to videos, so the player receives every item along
                // with the clicked position; a five-item rail, for example, sends all five videos.
                val listOfVideos=ArrayList<VideoInfo>()
                listOfVideos.addAll(listOfRail.map { it.video })

                val intent = Intent(Intent.ACTION_VIEW)
                    .setPackage(context?.packageName)
                    .setData(
                        Uri.parse(
                            if(DataHolder.isVerticalPlayer)
                                context?.getString(R.string.qp_presentation_scheme_timeline_vertical)?.let { it.getRedirectionUri(configManager.configModel.appContext) }
                            else context?.getString(R.string.qp_presentation_scheme_timeline)?.let { it.getRedirectionUri(configManager.configModel.appContext) }
                        )
                    )
                    .putExtra("video_item",listOfVideos)
                    .putExtra("VIDEO_POSITION",position)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context?.startActivity(intent)
            }
            ContentType.CHALLENGE.value -> {
                clickListener?.onChallengeItemClick(data, position)

                // Challenge items pass the rail item's own id as hashtag_id, while the hashtag
                // branch below passes the hashtag title instead.
                val intent = Intent(Intent.ACTION_VIEW)
                    .setPackage(context?.packageName)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .setData(
                        Uri.parse(
                            context?.getString(R.string.qp_presentation_scheme_hashtag_challenge)?.let { it.getRedirectionUri(configManager.configModel.appContext) }
                        )
                    )
                    .putExtra("hashtag_id",data.id)
                context?.startActivity(intent)
            }
            ContentType.HASHTAG.value -> {
                clickListener?.onHashtagItemClick(data, position)

                val intent = Intent(Intent.ACTION_VIEW)
                    .setPackage(context?.packageName)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .setData(
                        Uri.parse(
                            context?.getString(R.string.qp_presentation_scheme_hashtag)?.let { it.getRedirectionUri(configManager.configModel.appContext) }
                        )
                    )
                    .putExtra("hashtag_title",data.hashtag.title)
                context?.startActivity(intent)
            }
        }
    }

    /**
     * Opens the timeline for a challenge's videos. Unlike the video branch of onItemClick, the
     * list is copied into the shared DataHolder.detailData rather than the intent, replacing
     * whatever was stored there, and only the id and position travel as extras.
     */
    override fun onChallengesVideo(position: Int, data: List<VideoInfo>, id: String) {
                        val intent = Intent(Intent.ACTION_VIEW)
                            .setPackage(context?.packageName)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .setData(
                                Uri.parse(
                                    if(DataHolder.isVerticalPlayer)
                                        context?.getString(R.string.qp_presentation_scheme_timeline_vertical)?.let { it.getRedirectionUri(configManager.configModel.appContext) }
                                    else context?.getString(R.string.qp_presentation_scheme_timeline)?.let { it.getRedirectionUri(configManager.configModel.appContext) }
                                )
                            )
                .also {
                    // The list is stored before startActivity, so it is already in place when the
                    // intent is sent.
                    DataHolder.detailData=(data as MutableList<VideoInfo>).toCollection(ArrayList())

                    it.putExtra("hashtag_id",id).putExtra("VIDEO_POSITION",position)
                    context?.startActivity(it)
                }




    }

    /**
     * The callbacks from here on have empty bodies, so those adapter events have no effect in this
     * widget.
     */
    override fun onJoin(position: Int, title: String) {
    }

    override fun onChallenges(position: Int, hashtag: String) {
    }

    override fun onHashtag(position: Int, hashtag: String) {
    }

    override fun onProfileClick(position: Int, userId: String) {
    }

    override fun onFreshArrival(position: Int, data: RailItem) {
    }

    override fun onVideoItemClick(position: Int, data: RailItem) {
    }

    override fun onSeeMoreClick(position: Int, data: WidgetData) {
    }

    override fun onSeeALlCategoryClick(position: Int, data: AllCategoriesWidget) {
    }

    override fun onVideoItemClick(position: Int, data: AllCategoriesRailItem) {
    }

    override fun onVideoItemClick(position: Int, data: String) {

    }
}
