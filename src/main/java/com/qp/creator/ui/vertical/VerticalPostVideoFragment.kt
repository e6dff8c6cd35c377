/*
 * Builds a post from picked media, or a repost of an existing video. The screen previews the first
 * content item and collects a title, caption, hashtags, tagged friends and a category. It then
 * either saves the form as a local draft or uploads it. Form and media state live in
 * PostContentDataHolder, which is reached without an instance, so values typed here survive a trip
 * to the media picker and are read back in onViewCreated. Uploading is a loop: startUpload finds
 * the first item not yet uploaded, asks for a signed URL, sends the file bytes there, marks the
 * item and calls startUpload again; once none remain it posts the whole request. Friend paging,
 * hashtag suggestions and categories each collect a view-model flow into a matching onXViewState
 * handler.
 *
 * Hosts the screen logic for posting a vertical video: a delayed thumbnail decode, a hashtag text
 * watcher that drives auto-suggestion, a rounded bitmap drawable, friend-list pagination, and
 * callback objects for the cancel, delete, post, draft and save dialogs. Each nested class holds a
 * reference to the fragment and reads or writes its shared fields directly, such as the paging
 * counters, the suggestion list and the content list in PostContentDataHolder. Dialog callbacks
 * dismiss their dialog and then either end there or hand off to fragment methods such as
 * saveDraft, getS3Url or updateContentList.
 */
package com.qp.creator.ui.vertical

import android.app.Activity
import android.app.Dialog
import android.content.ComponentCallbacks
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.ImageDecoder
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.usecase.config.ConfigManager
import com.app.usecase.constants.QPConstants
import com.google.android.material.chip.Chip
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.dialog.CommonProgressDialog
import com.qp.base.presentation.utils.getTabBarColor
import com.qp.config.analytics.CreatorAnalyticsCallback
import com.qp.creator.CreatorsCallback
import com.qp.creator.EditCoverDialog
import com.qp.creator.adapter.AutoSuggestionAdapter
import com.qp.creator.adapter.DialogAdapter
import com.qp.creator.adapter.PostContentVerticalAdapter
import com.qp.creator.adapter.TagFriendAdapter
import com.qp.creator.analytics.CreatorAnalyticsInteractor
import com.qp.creator.listeners.PostContentItemClickListener
import com.qp.creator.ui.CreatorActivity
import com.qp.creator.ui.DialogItemClickListener
import com.qp.creator.ui.EditCoverActivity
import com.qp.creator.ui.OnItemClickListener
import com.qp.creator.ui.square.CreatorFragment
import com.qp.creator.viewModel.PostVideoViewModel
import com.qp.creator.viewState.AutoSuggestionViewState
import com.qp.creator.viewState.CategoryListViewState
import com.qp.creator.viewState.S3UrlViewState
import com.qp.creator.viewState.TagFriendViewState
import com.qp.creator.viewState.UploadVideoOnSignedUrlViewState
import com.qp.creator.viewState.UploadVideoViewState
import com.qp.data.network.response.HttpException
import com.qp.data.network.status.HttpStatus
import com.qp.data.persistence.analytics.AnalyticsEvents
import com.qp.data.persistence.blocked_user.BlockedUserStorage
import com.qp.data.persistence.user.ConfigStorage
import com.qp.data.persistence.user.UserStorage
import com.qp.domain.entities.APIError
import com.qp.domain.entities.commonResponse.AnalyticsEventsRequest
import com.qp.domain.entities.creator.CreatorParams
import com.qp.domain.entities.creator.autoSuggestion.AutoSuggestionHashtagItem
import com.qp.domain.entities.creator.category.CategoryInfo
import com.qp.domain.entities.creator.category.CategoryParams
import com.qp.domain.entities.creator.tagUser.TagFriendInfo
import com.qp.domain.entities.creator.tagUser.TaggedUser
import com.qp.domain.entities.creator.upload.S3UrlInfo
import com.qp.domain.entities.creator.upload.SignedUrlParams
import com.qp.domain.entities.creator.upload.UploadVideoOnSignedUrlParams
import com.qp.domain.entities.creator.upload.UploadVideoParams
import com.qp.domain.entities.database.DraftVideo
import com.qp.domain.entities.feed.ContentUrl
import com.qp.domain.entities.feed.ContentUrlPram
import com.qp.domain.entities.feed.VideoInfo
import com.qp.presentation.creator.R
import com.qp.presentation.creator.databinding.CreatorFragmentPostVideoVerticalBinding
import com.qp.presentation.creator.databinding.CreatorTagFriendDialogVerticalBinding
import com.qp.presentation.dialog.CommonDialogButton
import com.qp.presentation.dialog.CommonDialogButton.NegativeCallback
import com.qp.presentation.dialog.CommonDialogButton.PositiveCallback
import com.qp.presentation.listeners.PageScrollListener
import com.qp.presentation.utils.DialogUtil
import com.qp.presentation.utils.FragmentUtils
import com.qp.presentation.utils.PostContentDataHolder
import com.qp.presentation.utils.enums.ContentType
import com.qp.presentation.utils.extensions.convertPXtoDP
import com.qp.presentation.utils.extensions.getFileExtension
import com.qp.presentation.utils.extensions.getFileSize
import com.qp.presentation.utils.extensions.getScreenWidth
import com.qp.presentation.utils.extensions.getTotalPages
import com.qp.presentation.utils.extensions.isNetworkAvailable
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.URL
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import timber.log.Timber

/**
 * Adapters call straight back into this fragment. The friend dialog calls onAddClick, and the
 * content strip calls deleteContent, updateCover, addNewContent and addVideoThumbnailImage, so
 * those overrides run on adapter clicks rather than from code here.
 */
@Suppress("SameParameterValue")
class VerticalPostVideoFragment : Fragment(), DialogItemClickListener, PostContentItemClickListener {
    private val viewModelLazy: Lazy<PostVideoViewModel> = viewModel()
    /**
     * Page size for both the friend list and the category request, and the divisor used to turn
     * the server's friend total into totalPages.
     */
    private val pageSize = 25
    /**
     * Suggestion requests ask for five hashtags, which matches the cap of five applied in
     * onAutoSuggestionViewState.
     */
    private val pageLimit = 5
    /**
     * First page number. Friend requests pass a page number as the offset, so currentPage starts
     * at this value and grows by one per page.
     */
    private val pageOffset = 1
    /**
     * Every non-blocked friend from all pages loaded so far. The search box filters this list.
     * While it is empty, tapping Tag Friends fetches page one instead of reopening the dialog.
     */
    private val allFriends = ArrayList<TagFriendInfo>()
    private var currentPage = 1
    private var totalPages = 0
    /**
     * True while a friend page request is in flight, so scrolling cannot fire a second request;
     * cleared when a page arrives.
     */
    private var loadingFriends = false
    /**
     * Set only when scrolling asks for a further page, so that page's result feeds the open
     * dialog's adapter instead of opening a new dialog.
     */
    private var isDialogVisible = false
    private var isLastPage = false
    private var isUploaded = false
    private var lastSpaceIndex: Int? = 0
    /**
     * Newest first, because onAddClick inserts at index 0. buildDescription walks it in reverse,
     * so the caption lists names in the order they were added.
     */
    private var taggedUsers = arrayListOf<TaggedUser>()
    /**
     * Registered in onCreate; goToEditCoverScreen does nothing while this is null.
     */
    private var editCoverLauncher: ActivityResultLauncher<Intent>? = null
    private val analyticsInteractorLazy: Lazy<CreatorAnalyticsInteractor> = inject()
    private val configStorageLazy: Lazy<ConfigStorage> = inject()
    /**
     * Backing list handed to AutoSuggestionAdapter; it is cleared and refilled on each consumed
     * suggestion result.
     */
    private val autoSuggestionItems = arrayListOf<Any>()
    /**
     * Kept so addHashtagToCaption can detach it while it rewrites the field. Otherwise the
     * inserted hashtag would itself trigger another suggestion lookup.
     */
    private var hashtagTextWatcher: TextWatcher? = null
    private val userStorageLazy: Lazy<UserStorage> = inject()
    /**
     * Filled from the draft's stored hashtag array when a draft is restored.
     */
    private val hashtagList = arrayListOf<String>()
    private var analyticsCallback: CreatorAnalyticsCallback? = null
    /**
     * Resolved through the Java Koin entry point with the "config_module" qualifier. It supplies
     * the launch type, the analytics switch and an optional analytics callback.
     */
    private val configManagerLazy: Lazy<ConfigManager> =
        KoinJavaComponent.inject(ConfigManager::class.java, named("config_module"))
    private val blockedUserStorageLazy: Lazy<BlockedUserStorage> =
        KoinJavaComponent.inject(BlockedUserStorage::class.java)

    private var binding: CreatorFragmentPostVideoVerticalBinding? = null
    private var dialogBinding: CreatorTagFriendDialogVerticalBinding? = null
    private var filePath: String? = null
    private var videoData: VideoInfo? = null
    private var isRepost: Boolean = false
    private var fileType: String? = null
    private var lastActionTime = 0L
    private var hashtagTitle: String? = null
    private var categoryList: List<CategoryInfo>? = null
    private var categoryId: String? = null
    private var categoryName: String? = null
    internal var thumbnailUri: String? = null
    private var dialogLayoutManager: LinearLayoutManager? = null
    /**
     * Holds the draft's content list as JSON when a draft is restored.
     */
    private var contentUrlJson: String? = null
    /**
     * The sound fields are copied from CreatorActivity in onCreate and sent with every post or
     * repost request, as empty strings when null.
     */
    private var soundId: String? = null
    private var soundTitle: String? = null
    private var soundThumbnail: String? = null
    private var hashtagQuery: String? = null
    private var hashtagText: String? = null

    private var dialogAdapter: DialogAdapter? = null
    private var tagFriendAdapter: TagFriendAdapter? = null
    private var autoSuggestionAdapter: AutoSuggestionAdapter? = null
    private var tagFriendDialog: Dialog? = null
    /**
     * Set when a lookup starts and cleared by the first Success handled after it. Each lookup
     * replaces the collector on the same StateFlow, and a new collector first receives the value
     * the flow already holds, so without this flag a stale result would refill the list and
     * resend the search event.
     */
    private var isAutoSuggestionPending = false
    private var autoSuggestionJob: Job? = null

    companion object {
        /**
         * Entry for a new post from a picked file. The values are set on the instance rather than
         * put in arguments. isRepost stays false, so setupContentList appends this file as a new
         * content item.
         */
        fun getInstance(
            filepath: String, fileType: String,
            hashtagTitle: String,
        ): VerticalPostVideoFragment {
            val instance = VerticalPostVideoFragment()
            instance.filePath = filepath
            instance.fileType = fileType
            instance.hashtagTitle = hashtagTitle
            return instance
        }
        /**
         * Entry for reposting. isRepost hides the draft, cover-edit and settings controls, takes
         * the category from videoData and makes startUpload skip file uploads.
         */
        fun getInstance(
            videoData: VideoInfo?,
        ): VerticalPostVideoFragment {
            val instance = VerticalPostVideoFragment()
            instance.videoData = videoData
            instance.isRepost = true
            return instance
        }
    }

    /**
     * Makes the status bar visible again while the form is shown. API 30 and above use the insets
     * controller; older versions clear the deprecated fullscreen window flag.
     */
    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CreatorFragmentPostVideoVerticalBinding.inflate(inflater, parent, false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.insetsController?.show(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        return binding?.root
    }

    /**
     * Drops the bindings, adapters and cached strings when the fragment is destroyed. Coroutines
     * started in lifecycleScope are cancelled by the lifecycle at the same point.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
        binding = null
        dialogBinding?.unbind()
        dialogBinding = null
        dialogAdapter = null
        categoryList = null
        autoSuggestionAdapter = null
        categoryName = null
        thumbnailUri = null
        dialogLayoutManager = null
        hashtagTitle = null
        hashtagQuery = null
        hashtagText = null
        fileType = null
        analyticsCallback = null
        hashtagTextWatcher = null
        editCoverLauncher = null
    }

    /**
     * Paints the bitmap through a shader clipped to a rounded rectangle the size of the drawable's
     * bounds. The shader has no matrix, so the bitmap is drawn at its own pixel size from the
     * top-left and is not scaled to the bounds. CLAMP repeats the edge pixels beyond it. Opacity
     * is reported as translucent because the cut corners are transparent.
     */
    fun createRoundedCornersDrawable(
        bitmap: Bitmap,
        cornerRadius: Float,
    ): Drawable {
        return object : Drawable() {
            private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            }

            override fun draw(canvas: Canvas) {
                canvas.drawRoundRect(RectF(bounds), cornerRadius, cornerRadius, paint)
            }

            override fun setAlpha(alpha: Int) {
                paint.alpha = alpha
            }

            override fun setColorFilter(colorFilter: ColorFilter?) {
                paint.colorFilter = colorFilter
            }

            @Deprecated("Deprecated in Java")
            override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
        }
    }

    /**
     * Reads the duration metadata in milliseconds and truncates it to whole seconds; for example
     * "61999" gives 61. A missing key, an unparsable value or any exception gives 0. The retriever
     * is always released in finally.
     */
    fun getVideoDurationInSeconds(uriOrPath: String): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(context, Uri.parse(uriOrPath))
            val durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            durationStr?.toLongOrNull()?.div(1000) ?: 0L // ms to seconds
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        } finally {
            retriever.release()
        }
    }

    /**
     * Field values are restored in priority order. A hashtag passed to getInstance wins. Otherwise
     * a draft is restored, but only when arguments carry draft_data and coming_source is
     * "post_video". Holder values written before a media change are applied after that, further
     * down.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (hashtagTitle?.isNotEmpty() == true) {
            binding?.qpCreatorHashtag?.setText(hashtagTitle)
        } else {
            val draftDataKey = "draft_data"
            if (arguments?.get(draftDataKey) != null && "post_video" == arguments?.get("coming_source")) {
                val storedDraft = arguments?.get(draftDataKey) as DraftVideo
                // The stored description is the caption with buildDescription's tags and hashtags
                // after it; only the caption goes back into the caption field.
                val storedUsers = GsonBuilder().create().fromJson<ArrayList<TaggedUser>>(
                    storedDraft.taggedUser,
                    TypeToken.getParameterized(ArrayList::class.java, TaggedUser::class.java).type
                ).orEmpty()
                val existingDraft = storedDraft.copy(description = storedDraft.description.removeSuffix(
                    " " + storedUsers.reversed().joinToString("") { "@${it.userName} " } + storedDraft.hashTag))
                binding?.qpCreatorPostVideoTitle?.setText(existingDraft.title)
                binding?.qpCreatorPostVideoCaption?.apply {
                    // Plain captions are set as they are. Captions holding '@' or '#' are set and
                    // then re-set as a SpannableString with mentions and hashtags coloured in the
                    // tab bar colour.
                    if (!existingDraft.description.contains("@") && !existingDraft.description.contains("#")) {
                        setText(existingDraft.description?.trim())
                    } else {
                        setText(existingDraft.description.trim())
                        var builder = SpannableString(existingDraft.description.trim())
                        if (existingDraft.description.contains("@")) {
                            // Rebuilds the builder from the field's current text, which is the
                            // trimmed description just set, so span offsets match the displayed
                            // text.
                            builder = SpannableString(text.toString().trim())
                            val tagUser = GsonBuilder().create().fromJson<ArrayList<TaggedUser>>(
                                existingDraft.taggedUser,
                                TypeToken.getParameterized(ArrayList::class.java, TaggedUser::class.java).type
                            )
                            if (tagUser.isNotEmpty()) {
                                for (i in tagUser.indices) {
                                    val word = "@" + tagUser[i].userName.trim()
                                    // Finds the first occurrence of "@name". The end adds one for
                                    // the '@'. For example, in "hi @ann" the word "@ann" starts at
                                    // 3 and ends at 3 + 3 + 1 = 7. Names not found in the text get
                                    // no span.
                                    val index: Int = text.toString().trim().indexOf(word)
                                    if (index >= 0) {
                                        val end = tagUser[i].userName.trim().length + index + 1
                                        // Copying into a new SpannableString keeps the spans
                                        // already set, so each tagged user adds one more coloured
                                        // range.
                                        builder = SpannableString(builder)
                                        builder.setSpan(
                                            ForegroundColorSpan(Color.parseColor(requireContext().getTabBarColor())),
                                            index,
                                            end,
                                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                    }
                                    linksClickable = true
                                    movementMethod = LinkMovementMethod.getInstance()
                                    // The text is set again after every user; the last pass leaves
                                    // all mention spans in place.
                                    setText(builder)
                                }
                            }
                        }
                        if (existingDraft.description.contains("#")) {
                            // Stored hashtags come from saveDraft and already include '#', so the
                            // span end is index plus length with no extra one; for example, "#fun"
                            // at index 10 ends at 14. Hashtag spans go onto the same builder, so
                            // the mention spans are kept.
                            val hashTag = GsonBuilder().create().fromJson<ArrayList<String>>(
                                existingDraft.hashtagArray,
                                TypeToken.getParameterized(ArrayList::class.java, String::class.java).type
                            )
                            if (hashTag.isNotEmpty()) {
                                for (i in hashTag.indices) {
                                    hashtagList.add(hashTag[i])
                                    val index: Int = text.toString().trim().indexOf(hashTag[i].trim())
                                    if (index >= 0) {
                                        val end = hashTag[i].trim().length + index
                                        builder.setSpan(
                                            ForegroundColorSpan(Color.parseColor(requireContext().getTabBarColor())),
                                            index,
                                            end,
                                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                    }
                                    linksClickable = true
                                    movementMethod = LinkMovementMethod.getInstance()
                                    setText(builder)
                                }
                            }
                        }
                    }
                }
                // Copies the rest of the draft into the fields and into PostContentDataHolder. The
                // holder copy is what survives if the user leaves for the media picker and comes
                // back.
                binding?.qpCreatorHashtag?.setText(existingDraft.hashTag)
                contentUrlJson = existingDraft.contentUrl
                PostContentDataHolder.title = existingDraft.title
                PostContentDataHolder.description = existingDraft.description
                PostContentDataHolder.categoryName = existingDraft.categoryName
                categoryName = existingDraft.categoryName
                categoryId = existingDraft.categoryId
                binding?.qpCreatorPostSettingShareSwitch?.isChecked =
                    existingDraft.allowShares
                binding?.qpCreatorPostSettingCommentsSwitch?.isChecked =
                    existingDraft.allowComments

                // Replaces the tagged list with the draft's list, so the adapter created below
                // shows the restored friends.
                taggedUsers = GsonBuilder().create().fromJson(
                    existingDraft.taggedUser,
                    TypeToken.getParameterized(ArrayList::class.java, TaggedUser::class.java).type
                )
                binding?.qpCreatorRecyclerFriends?.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                tagFriendAdapter = TagFriendAdapter(taggedUsers)
                binding?.qpCreatorRecyclerFriends?.adapter = tagFriendAdapter

                // The draft's content items replace whatever list the holder held.
                // setupContentList later reads this list for the preview and the content strip.
                val storedModel = GsonBuilder().create().fromJson<ArrayList<ContentUrl>>(
                    existingDraft.contentUrl,
                    TypeToken.getParameterized(ArrayList::class.java, ContentUrl::class.java).type
                )
                PostContentDataHolder.contentList = storedModel
            }
        }

        // A repost keeps the original video's category; onCategoryListViewState also moves that
        // category to the first chip.
        if (isRepost) {
            categoryId = videoData?.categoryId
            categoryName = videoData?.categoryName
        }

        if (contentUrlJson?.isEmpty() == true) {
            if (arguments?.get("draft_data") == null)
                contentUrlJson = filePath
        }

        // Categories are requested only when the holder has none cached. The result fills the chip
        // group and categoryList.
        if (PostContentDataHolder.categories.isEmpty()) {
            lifecycleScope.launch {
                executeCategoryList("", pageSize, pageOffset).collect { state ->
                    onCategoryListViewState(state)
                }
            }
        }

        // Rebuilt after any draft restore because that path replaces the taggedUsers list object,
        // and the adapter must wrap the current list.
        binding?.qpCreatorRecyclerFriends?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        tagFriendAdapter = TagFriendAdapter(taggedUsers)
        binding?.qpCreatorRecyclerFriends?.adapter = tagFriendAdapter

        initListeners()

        // Picking a suggestion calls addHashtagToCaption, which swaps the partly typed word in the
        // hashtag field for the chosen hashtag.
        autoSuggestionAdapter = AutoSuggestionAdapter(
            requireContext(),
            R.layout.creator_auto_suggestion_adapter_item,
            R.id.qp_creator_name, autoSuggestionItems, AutoSuggestionItemClickListener(this))

        binding?.qpCreatorHashtag?.setAdapter(autoSuggestionAdapter)

        // Clears the from-post flag, then restores the title, caption, hashtags and tagged users
        // that addNewContent stored before the user left to change media. The title is always
        // overwritten; caption and hashtags are only overwritten when the stored value is
        // non-empty.
        PostContentDataHolder.isFromPost = false
        binding?.qpCreatorPostVideoTitle?.setText(PostContentDataHolder.title)
        if (PostContentDataHolder.description.isNotEmpty())
            binding?.qpCreatorPostVideoCaption?.setText(PostContentDataHolder.description)

        if (PostContentDataHolder.hashTag.isNotBlank())
            binding?.qpCreatorHashtag?.setText(PostContentDataHolder.hashTag)
        // Holder users are appended to any restored from a draft, and the adapter is told to
        // redraw.
        taggedUsers.addAll(PostContentDataHolder.taggedUserArrayList)
        tagFriendAdapter?.notifyDataSetChanged()

        setupContentList()

        // A repost shows the original thumbnail and cannot edit the cover, save a draft or change
        // the share, comment and download switches.
        if (isRepost) {
            binding?.qpCreatorVideoSaveDraft?.visibility = View.GONE
            binding?.qpCreatorPostVideoUploadButton?.text = getString(R.string.qp_feed_repost)
            binding?.qpCreatorTextview?.text = getString(R.string.qp_feed_repost)
            binding?.qpCreatorPostVideoThumbnailEdit?.visibility = View.GONE
            binding?.qpCreatorConstClose?.visibility = View.INVISIBLE
            val url = videoData?.thumbnailUrl
            val imageView = binding?.qpCreatorPostVideoThumbnail as ShapeableImageView
            // The image is fetched on IO and then set on the main thread; an address that cannot
            // be fetched is handed to setImageURI.
            lifecycleScope.launch(Dispatchers.IO) {
                val bitmap = try {
                    url?.let { URL(it).openStream().use { stream -> BitmapFactory.decodeStream(stream) } }
                } catch (e: IOException) {
                    null
                }
                withContext(Dispatchers.Main) {
                    if (bitmap != null) imageView.setImageBitmap(bitmap) else imageView.setImageURI(Uri.parse(url ?: ""))
                }
            }
            binding?.qpCreatorPostSetting?.alpha = 0.5f
            binding?.qpCreatorPostSettingShareSwitch?.isEnabled = false
            binding?.qpCreatorPostSettingCommentsSwitch?.isEnabled = false
            binding?.qpCreatorPostSettingDownloadSwitch?.isEnabled = false
            binding?.qpCreatorPostSetting?.visibility = View.GONE
        }

        // Sends the post-screen event through the interactor, using the analytics callback chosen
        // in onCreate.
        lifecycleScope.launch {
            analyticsInteractorLazy.value.sendPostScreenEvent(analyticsCallback)
        }
        val filters = arrayOf<InputFilter>(MultiHashtagInputFilter())
        binding?.qpCreatorHashtag?.filters = filters
    }

    private val viewModel get() = viewModelLazy.value

    private fun initListeners() {
        binding?.qpCreatorPostVideoBack?.setOnClickListener {
            postCancelDialog()
        }
        binding?.qpCreatorPostVideoThumbnailEdit?.setOnClickListener {
            EditCoverDialog({ updateMedia() }, { goToEditCoverScreen() })
                .show(childFragmentManager, "EditCoverDialog")
        }

        // Sets the caption counter once before the caption watcher is attached; from then on the
        // watcher keeps it current.
        binding?.qpCreatorPostVideoDescriptionCount?.text =
            "${binding?.qpCreatorPostVideoCaption?.text?.length}/${resources.getString(R.string.qp_creator_post_description_text_count)}"

        // The first tap fetches page one, and the dialog opens when the result arrives in
        // onTagFriendViewState. Later taps reopen it with every friend loaded so far.
        binding?.qpCreatorTagFriends?.setOnClickListener {
            if (allFriends.size <= 0) {
                getAllUsers(pageSize, pageOffset)
            } else {
                showTagFriendDialog(allFriends)
            }
        }

        // Suggestions may appear after a single character; the watcher below decides when a lookup
        // is made.
        binding?.qpCreatorHashtag?.threshold = 1
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only the word being typed is looked up, and only once it starts with '#'
                val lastWord = s?.toString()?.substringAfterLast(' ') ?: ""
                // For example, "#a #tra" gives the last word "#tra" and a lookup for "tra". A lone
                // "#", or a last word without '#', makes no request.
                if (lastWord.startsWith("#") && lastWord.length > 1) {
                    isAutoSuggestionPending = true
                    getAutoSuggestionHashtagChallenge(lastWord.removePrefix("#"))
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        }
        hashtagTextWatcher = watcher
        binding?.qpCreatorHashtag?.addTextChangedListener(watcher)

        // A repost checks the network, then validates and uploads directly. A new post goes
        // through the confirmation dialog, which validates when Post is pressed.
        binding?.qpCreatorPostVideoUploadButton?.setOnClickListener {
            if (isRepost) {
                val currentActivity = activity
                if (currentActivity != null && !currentActivity.isNetworkAvailable()) {
                    DialogUtil.showToast(activity, activity?.resources?.getString(R.string.qp_common_network_error))
                } else if (isValidPost()) {
                    startUpload()
                }
            } else {
                showPostConfirmDialog()
            }
        }
        binding?.qpCreatorVideoSaveDraft?.setOnClickListener {
            showSaveToDraftDialog()
        }

        binding?.qpCreatorPostVideoCancel?.setOnClickListener {
            postCancelDialog()
        }

        // The button's tag records the panel state. "more" switches the tag to "less", shows the
        // less arrow and hides the settings; any other tag restores "more" and shows them.
        binding?.qpCreatorPostSettingsMore?.setOnClickListener {
            if (binding?.qpCreatorPostSettingsMore?.tag == "more") {
                binding?.qpCreatorPostSettingsMore?.tag = "less"
                binding?.qpCreatorPostSettingsMore?.setImageResource(R.drawable.creator_less_arrow)
                binding?.qpCreatorPostSetting?.visibility = View.GONE
            } else {
                binding?.qpCreatorPostSettingsMore?.tag = "more"
                binding?.qpCreatorPostSettingsMore?.setImageResource(R.drawable.creator_more_arrow)
                binding?.qpCreatorPostSetting?.visibility = View.VISIBLE
            }
        }

        binding?.qpCreatorPostVideoTitle?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // The clear icon and counter use the trimmed text, so "  hi " counts as 2 and a
            // whitespace-only title hides the clear icon.
            override fun afterTextChanged(s: Editable?) {
                binding?.qpCreatorTitleClear?.visibility =
                    if (s.toString().trim().isNotBlank()) View.VISIBLE else View.GONE
                binding?.qpCreatorTitleCount?.text =
                    "${s?.trim()?.length}/${resources.getString(R.string.qp_creator_post_title_count)}"
            }
        })

        binding?.qpCreatorPostVideoCaption?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // The caption counter also counts trimmed length, unlike the initial value set in
            // initListeners.
            override fun afterTextChanged(s: Editable?) {
                binding?.qpCreatorDescriptionClear?.visibility =
                    if (s.toString().trim().isNotBlank()) View.VISIBLE else View.GONE
                binding?.qpCreatorPostVideoDescriptionCount?.text =
                    "${s?.trim()?.length?.toString()}/${resources.getString(R.string.qp_creator_post_description_text_count)}"
            }
        })

        binding?.qpCreatorTitleClear?.setOnClickListener { binding?.qpCreatorPostVideoTitle?.setText("") }
        binding?.qpCreatorDescriptionClear?.setOnClickListener { binding?.qpCreatorPostVideoCaption?.setText("") }

        // Each label takes the selected colour while its field has focus and the dimmed colour
        // otherwise.
        binding?.qpCreatorPostVideoTitle?.setOnFocusChangeListener { _, hasFocus ->
            binding?.qpCreatorTitleLabel?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (hasFocus) R.color.qp_base_presentation_bottomBarSelectedColor else R.color.qp_base_presentation_white_50
                )
            )
        }
        binding?.qpCreatorPostVideoCaption?.setOnFocusChangeListener { _, hasFocus ->
            binding?.qpCreatorDescriptionLabel?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (hasFocus) R.color.qp_base_presentation_bottomBarSelectedColor else R.color.qp_base_presentation_white_50
                )
            )
        }
        binding?.qpCreatorHashtag?.setOnFocusChangeListener { _, hasFocus ->
            binding?.qpCreatorHashtagLabel?.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    if (hasFocus) R.color.qp_base_presentation_bottomBarSelectedColor else R.color.qp_base_presentation_white_50
                )
            )
        }
    }

    /**
     * Asks before posting. In SDK launch mode the negative button is hidden, so the only choice is
     * to post. Otherwise the negative choice saves a draft. Posting validates first; a failed
     * check shows a toast and uploads nothing.
     */
    private fun showPostConfirmDialog() {
        val commonDialogButton =
            CommonDialogButton(resources.getString(R.string.qp_creator_confirm_post_msg), false, "PostScreen", "NA", "confirmation popup")
        commonDialogButton.setPositiveButtonText(resources.getString(R.string.qp_creator_post_now))
        if (configManagerLazy.value.configModel.launchType == QPConstants.LaunchType.SDK) {
            commonDialogButton.hideNegativeButton()
        }
        commonDialogButton.setPositiveCallback(object : CommonDialogButton.PositiveCallback {
            override fun onclickPositive() {
                commonDialogButton.dismiss()
                if (isValidPost()) startUpload()
            }
        })
        commonDialogButton.setNegativeCallback(object : CommonDialogButton.NegativeCallback {
            override fun onclickNegative() {
                commonDialogButton.dismiss()
                saveDraft()
            }
        })
        activity?.supportFragmentManager?.let { commonDialogButton.show(it, "TAG") }
    }

    /**
     * Before asking, resolves the category from the checked chip's text. categoryId is looked up
     * by name in the loaded list and, if still null, falls back to the first category. With no
     * categories loaded both values stay as they were.
     */
    private fun showSaveToDraftDialog() {
        categoryName = binding?.qpCreatorCategoryChipGroup?.checkedChipId?.let { checkedId ->
            binding?.qpCreatorCategoryChipGroup?.findViewById<Chip>(checkedId)?.text?.toString()
        } ?: categoryName
        categoryList?.let { list ->
            for (info in list) {
                if (info.categoryName == categoryName) {
                    categoryId = info.categoryId
                    break
                }
            }
            if (categoryId == null) {
                categoryName = list[0].categoryName
                categoryId = list[0].categoryId
            }
        }
        val commonDialogButton =
            CommonDialogButton(resources.getString(R.string.qp_creator_save_draft_pre_message), true, "PostScreen", "NA", "confirmation popup")
        commonDialogButton.setNegativeButtonText(resources.getString(R.string.qp_common_cancel))
        commonDialogButton.setPositiveButtonText(resources.getString(R.string.qp_common_yes))
        // Not cancelable, so the user must pick Yes, which saves, or Cancel.
        commonDialogButton.isCancelable = false
        commonDialogButton.setPositiveCallback(object : CommonDialogButton.PositiveCallback {
            override fun onclickPositive() {
                commonDialogButton.dismiss()
                (arguments?.get("draft_data") as? DraftVideo)?.let { removeVideo(it, true) }
                saveDraft()
            }
        })
        commonDialogButton.setNegativeCallback(object : CommonDialogButton.NegativeCallback {
            override fun onclickNegative() {
                commonDialogButton.dismiss()
            }
        })
        activity?.supportFragmentManager?.let { commonDialogButton.show(it, "TAG") }
    }

    /**
     * Rebuilds the content strip from the holder. When returning from a media change with a new
     * file, the last item, the one being replaced, is removed before the new file is appended. The
     * flag is reset so later calls do not remove again.
     */
    private fun setupContentList() {
        val contentUrl = arrayListOf<ContentUrl>()
        if (PostContentDataHolder.isUpdatedMedia && !fileType.isNullOrEmpty()) {
            PostContentDataHolder.removeLastIndex()
        }
        PostContentDataHolder.isUpdatedMedia = false

        fileType?.takeIf { it.isNotEmpty() }?.let {
            PostContentDataHolder.contentList.add(
                ContentUrl(it, listOf(filePath ?: ""), orderId = PostContentDataHolder.contentList.size + 1)
            )
        }

        contentUrl.addAll(PostContentDataHolder.contentList)
        // The strip receives the holder's items plus one trailing entry with no type and no URLs;
        // that entry is not added to the holder.
        contentUrl.add(ContentUrl("", emptyList()))

        showContentPreview(0)
        binding?.qpCreatorPostContentRecycler?.adapter = PostContentVerticalAdapter(contentUrl, this)

        // Sizes the preview from the first item's video dimensions. Any failure, including missing
        // width or height metadata, leaves dim null, and the 1×1 fallback makes
        // updateThumbnailLayout use the drawable's own size.
        if (PostContentDataHolder.contentList.isNotEmpty()) {
            val postContent = PostContentDataHolder.contentList[0].urls[0]
            val retriever = MediaMetadataRetriever()
            val dim: IntArray? = try {
                retriever.setDataSource(postContent)
                val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                intArrayOf(width!!.toInt(), height!!.toInt())
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } finally {
                retriever.release()
            }
            updateThumbnailLayout(
                binding?.qpCreatorPostVideoThumbnail,
                dim?.get(0) ?: 1,
                dim?.get(1) ?: 1
            )
        }
    }

    /**
     * Checks run in order and the first failure shows its toast and returns false: empty trimmed
     * title, trimmed title over 80 characters, then an empty caption.
     */
    private fun isValidPost(): Boolean {
        if (binding?.qpCreatorPostVideoTitle?.text.toString().trim().isEmpty()) {
            Toast.makeText(requireContext(), resources.getString(R.string.qp_creator_post_blank_title), Toast.LENGTH_LONG).show()
            return false
        }
        if (binding?.qpCreatorPostVideoTitle?.text.toString().trim().length > 80) {
            Toast.makeText(requireContext(), resources.getString(R.string.qp_creator_video_title_maxlength), Toast.LENGTH_LONG).show()
            return false
        }
        if (binding?.qpCreatorPostVideoCaption?.text.toString().isEmpty()) {
            Toast.makeText(requireContext(), resources.getString(R.string.qp_creator_please_enter_description), Toast.LENGTH_LONG).show()
            return false
        }
        return true
    }

    private fun buildDescription(): String {
        val taggedNames = StringBuilder()
        for (user in taggedUsers.reversed()) {
            taggedNames.append("@")
            taggedNames.append(user.userName)
            taggedNames.append(" ")
        }
        return StringBuilder()
            .append(binding?.qpCreatorPostVideoCaption?.text)
            .append(' ')
            .append(taggedNames)
            .append(binding?.qpCreatorHashtag?.text)
            .toString()
    }

    /**
     * Both need the server config to allow the feature and the switch to be on. A null config
     * response counts as off, and share is compared against the string "true".
     */
    fun isCommentEnabled(): Boolean =
        ((configStorageLazy.value.configResponse?.comment ?: false) && binding?.qpCreatorPostSettingCommentsSwitch?.isChecked == true)

    fun isShareEnabled(): Boolean =
        ((configStorageLazy.value.configResponse?.share == "true") && binding?.qpCreatorPostSettingShareSwitch?.isChecked == true)

    /**
     * After confirmation, removes the item whose 1-based orderId matches the strip position, then renumbers the rest
     * from 1, so orderIds stay 1-based and contiguous before the strip is rebuilt.
     */
    override fun deleteContent(position: Int) {
        val commonDialogButton =
            CommonDialogButton(resources.getString(R.string.qp_creator_post_delete_message), true, "PostScreen", "NA", "confirmation popup")
        commonDialogButton.setNegativeButtonText(resources.getString(R.string.qp_common_cancel))
        commonDialogButton.setPositiveButtonText(resources.getString(R.string.qp_common_delete))
        commonDialogButton.isCancelable = true
        commonDialogButton.setPositiveCallback(object : CommonDialogButton.PositiveCallback {
            override fun onclickPositive() {
                commonDialogButton.dismiss()
                PostContentDataHolder.contentList.removeIf { it.orderId == position + 1 }
                PostContentDataHolder.contentList.forEachIndexed { index, contentUrl ->
                    contentUrl.orderId = index + 1
                }
                setupContentList()
            }
        })
        commonDialogButton.setNegativeCallback(object : CommonDialogButton.NegativeCallback {
            override fun onclickNegative() {
                commonDialogButton.dismiss()
            }
        })
        activity?.supportFragmentManager?.let { commonDialogButton.show(it, "TAG") }
    }

    /**
     * Content orderIds are 1-based, so strip position 2 looks for orderId 3. The matching item is
     * removed and reinserted at index 0, orderIds are renumbered from 1, and setupContentList
     * rebuilds the strip and preview. If no item matches, nothing changes.
     */
    override fun updateCover(position: Int) {
        val commonDialogButton =
            CommonDialogButton(resources.getString(R.string.qp_creator_update_cover_message), true, "PostScreen", "NA", "confirmation popup")
        commonDialogButton.setNegativeButtonText(resources.getString(R.string.qp_common_cancel))
        commonDialogButton.setPositiveButtonText(resources.getString(R.string.qp_creator_make_cover))
        commonDialogButton.isCancelable = true
        val orderId = position + 1
        commonDialogButton.setPositiveCallback(object : CommonDialogButton.PositiveCallback {
            override fun onclickPositive() {
                commonDialogButton.dismiss()
                val contentList = PostContentDataHolder.contentList
                val selectedContent = contentList.find { it.orderId == orderId }

                if (selectedContent != null) {
                    // Remove the selected item
                    contentList.remove(selectedContent)
                    // Add the selected item back to the list to update its position
                    contentList.add(0, selectedContent)
                    contentList.forEachIndexed { index, contentUrl ->
                        contentUrl.orderId = index + 1
                    }
                    setupContentList()
                }
            }
        })
        commonDialogButton.setNegativeCallback(object : CommonDialogButton.NegativeCallback {
            override fun onclickNegative() {
                commonDialogButton.dismiss()
            }
        })
        activity?.supportFragmentManager?.let { commonDialogButton.show(it, "TAG") }
    }

    /**
     * A repost just closes the activity. An opened draft clears the shared holder so its content
     * does not leak into the next session, then closes. A new post goes back to the media picker
     * with the form saved.
     */
    private fun backPressed() {
        if (isRepost) {
            activity?.finish()
        } else if (arguments?.containsKey("draft_data") == true) {
            PostContentDataHolder.clearData()
            activity?.finish()
        } else {
            updateMedia()
            PostContentDataHolder.isFromPost = false
        }
    }

    /**
     * Clears the custom cover and flags the media as updated, so the next setupContentList
     * replaces the last item. It then saves the form and navigates via addNewContent and tells the
     * host activity that a content update started.
     */
    private fun updateMedia() {
        PostContentDataHolder.thumbnailUri = ""
        thumbnailUri = ""
        PostContentDataHolder.isUpdatedMedia = true
        addNewContent()
        (activity as? CreatorsCallback)?.onStartContentUpdate()
    }

    /**
     * Not cancelable; confirming runs the same path as the system back button.
     */
    fun postCancelDialog() {
        val commonDialogButton =
            CommonDialogButton(resources.getString(R.string.qp_creator_post_discard_video_message), true, "PostScreen", "NA", "confirmation popup")
        commonDialogButton.setNegativeButtonText(resources.getString(R.string.qp_common_cancel))
        commonDialogButton.setPositiveButtonText(resources.getString(R.string.qp_creator_discard_video))
        commonDialogButton.isCancelable = false
        commonDialogButton.setPositiveCallback(object :
            CommonDialogButton.PositiveCallback {
            override fun onclickPositive() {
                commonDialogButton.dismiss()
                backPressed()
            }
        })
        commonDialogButton.setNegativeCallback(object :
            CommonDialogButton.NegativeCallback {
            override fun onclickNegative() {
                commonDialogButton.dismiss()
            }
        })
        activity?.supportFragmentManager?.let { commonDialogButton.show(it, "TAG") }
    }

    /**
     * The duplicate check relies on TaggedUser equality, which is built from the picked friend's
     * fields. The dialog closes after every pick, so users are tagged one at a time.
     */
    override fun onAddClick(profileInfo: TagFriendInfo) {
        val taggedUser = TaggedUser(profileInfo.email, profileInfo.fullName, profileInfo.profileImageUrl, profileInfo.userId, profileInfo.userName)
        if (!taggedUsers.contains(taggedUser))
            taggedUsers.add(0, taggedUser)
        tagFriendAdapter?.notifyDataSetChanged()
        tagFriendDialog?.dismiss()
    }

    /**
     * Position past the end of the list shows nothing. A video shows the custom cover when one is
     * set, otherwise its first frame with the edit button visible. An image is shown from its
     * first URL with the edit button hidden.
     */
    internal fun showContentPreview(position: Int) {
        val contentList = PostContentDataHolder.contentList

        if (contentList.size > position) {
            val videoPreview = contentList[position]

            if (videoPreview.type == ContentType.VIDEO.value) {
                if (PostContentDataHolder.thumbnailUri.isNotEmpty()) {
                    val uri = Uri.parse(PostContentDataHolder.thumbnailUri)
                    updateThumbnailFromUri(uri)
                } else {
                    binding?.qpCreatorPostVideoThumbnail?.let { imageView ->
                        if (videoPreview.urls.isNotEmpty()) {
                            val url = videoPreview.urls[0]
                            Timber.d(url)
                            loadVideoThumbnail(url, 0, imageView)
                        }
                    }

                    binding?.qpCreatorPostVideoThumbnailEdit?.visibility = View.VISIBLE// Show edit button for video
                }
            } else if (videoPreview.urls.isNotEmpty()) {
                binding?.qpCreatorPostVideoThumbnail?.setImageURI(Uri.parse(videoPreview.urls[0]))
                binding?.qpCreatorPostVideoThumbnailEdit?.visibility = View.GONE // Hide edit button for images
            }
        }
    }

    /**
     * Frame extraction runs on IO and the bitmap is set on the main thread. A negative position,
     * used by the content strip, skips resizing, so small strip thumbnails never reshape the main
     * preview.
     */
    private fun loadVideoThumbnail(path: String, position: Int, imageView: ShapeableImageView) {
        lifecycleScope.launch {
            val frame = withContext(Dispatchers.IO) {
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(path)
                    retriever.frameAtTime
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                } finally {
                    retriever.release()
                }
            }
            if (frame != null) {
                imageView.setImageBitmap(frame)
                if (position >= 0) updateThumbnailLayout(imageView, frame.width, frame.height)
            }
        }
    }

    /**
     * Accepts only png, jpg or jpeg extensions up to 5000 KB. For example, 4,800,000 bytes is
     * 4687.5 KB and is accepted. A null size does nothing. An accepted cover is shown, stored in
     * the holder as a URI and converted to a base64 string for the post request.
     */
    private fun updateThumbnailFromUri(uri: Uri) {
        val fileExtension = uri.getFileExtension(requireActivity())
        val fileSize = uri.getFileSize(requireActivity())
        if (!fileExtension.endsWith("png") &&
            !fileExtension.endsWith("jpg") &&
            !fileExtension.endsWith("jpeg")
        ) {
            Toast.makeText(requireContext(), resources.getString(R.string.qp_creator_post_image_format), Toast.LENGTH_LONG).show()
        } else if (fileSize != null) {
            val fileSizeKB = fileSize / 1024f
            if (fileSizeKB <= 5000f) {
                binding?.qpCreatorPostVideoThumbnail?.setImageURI(uri)
                PostContentDataHolder.thumbnailUri = uri.toString()
                // thumbnailUri is filled only when decoding finishes, so a post started before
                // then sends the earlier value.
                lifecycleScope.launch {
                    val bitmap = withContext(Dispatchers.IO) {
                        BitmapFactory.decodeFile(uri.path)
                    }
                    thumbnailUri = bitmapToString(bitmap)
                }
                // Zero sizes make updateThumbnailLayout take the proportions from the image just
                // set.
                updateThumbnailLayout(binding?.qpCreatorPostVideoThumbnail, 0, 0)
            } else
                Toast.makeText(requireContext(), resources.getString(R.string.qp_creator_post_max_file_size_upload), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The preview is as wide as the screen minus a 40px margin converted by convertPXtoDP. Its
     * height is width times the height/width ratio, rounded up to one decimal and capped at 1.8. A
     * 1080×1920 video gives 1.777… which rounds to 1.8. A 1920×1080 video gives 0.5625, which
     * becomes 0.6. Values of 1 or less fall back to the drawable's intrinsic size, or to 1 while
     * no drawable is set.
     */
    private fun updateThumbnailLayout(imageView: ShapeableImageView?, width: Int, height: Int) {
        var viewWidth = 1
        val widthValue: Int? = if (width <= 1) imageView?.drawable?.intrinsicWidth ?: 1 else width
        val heightValue: Int? = if (height <= 1) imageView?.drawable?.intrinsicHeight ?: 1 else height
        var ratio = BigDecimal(heightValue.toString())
            .divide(BigDecimal(widthValue.toString()), 10, RoundingMode.CEILING)
            .setScale(1, RoundingMode.CEILING)
        if (ratio >= BigDecimal(1.8.toString())) {
            ratio = BigDecimal(1.8.toString())
        }
        activity?.let {
            val screenWidth = it.getScreenWidth()
            viewWidth = screenWidth - (activity?.convertPXtoDP(40) ?: 0)
        }
        imageView?.layoutParams?.width = viewWidth
        // For example, with a view width of 1000 and ratio 1.8, the height is 1800, the shadow 900
        // and the video block's top margin 1080.
        val viewHeight = ratio.multiply(BigDecimal.valueOf(viewWidth.toLong())).toInt()
        imageView?.layoutParams?.height = viewHeight
        (binding?.thumbnailShadow?.layoutParams as? ViewGroup.MarginLayoutParams)?.height = viewHeight / 2
        (binding?.qpCreatorPostVideo?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = (viewHeight * 0.6).toInt()
    }

    /**
     * An HTTP error shows the statusMessage parsed from the raw body as APIError; a missing or
     * blank message shows nothing. Any other error shows the generic message. The progress dialog
     * is dismissed in every case.
     */
    private fun handleError(e: Throwable) {
        if (e is HttpException) {
            val rawBody = e.rawBody
            val error: APIError? = try {
                rawBody?.charStream()?.let { Gson().fromJson(it, APIError::class.java) }
            } catch (e: JsonParseException) {
                null
            }
            if (error != null) {
                if (!error.statusMessage.isNullOrBlank()) {
                    Toast.makeText(activity, error.statusMessage, Toast.LENGTH_LONG).show()
                }
            }
        } else {
            Toast.makeText(
                activity,
                activity?.getString(R.string.qp_common_generic_error_message),
                Toast.LENGTH_LONG
            ).show()
        }
        CommonProgressDialog.dismissProgressDialog()
    }

    /**
     * Saves the form into the holder before leaving, so onViewCreated can restore it. An activity
     * opened with a draft reloads the creator screen that matches the player orientation. A media
     * update pops one entry, and anything else pops back to the fragment tagged "CreatorFragment".
     */
    override fun addNewContent() {
        binding?.qpCreatorPostVideoTitle?.text.toString().also { PostContentDataHolder.title = it }
        binding?.qpCreatorPostVideoCaption?.text.toString().also { PostContentDataHolder.description = it }
        PostContentDataHolder.taggedUserArrayList = taggedUsers
        binding?.qpCreatorHashtag?.text.toString().also { PostContentDataHolder.hashTag = it }
        PostContentDataHolder.isFromPost = true
        if (activity?.intent?.hasExtra("draft_data") == true) {
            if (DataHolder.isVerticalPlayer)
                (context as CreatorActivity).loadFragment(VerticalCreatorFragment.getInstance())
            else
                (context as CreatorActivity).loadFragment(CreatorFragment.getInstance())
        } else {
            if (PostContentDataHolder.isUpdatedMedia) {
                activity?.supportFragmentManager?.popBackStack()
            } else {
                FragmentUtils.popTillFragment("CreatorFragment", requireActivity())
            }
        }
    }

    /**
     * The host must be a CreatorActivity; the casts throw otherwise. The back callback is bound to
     * this fragment's lifecycle, so it stops intercepting once the fragment is gone.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        soundId = (activity as CreatorActivity).selectedSoundId
        soundTitle = (activity as CreatorActivity).selectedSoundTitle
        soundThumbnail = (activity as CreatorActivity).selectedSoundThumbnail
        activity?.onBackPressedDispatcher?.addCallback(this@VerticalPostVideoFragment, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPressed()
            }
        })
        /*check for editcover activity result*/
        editCoverLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // EditCoverActivity returns the chosen cover's file path under "bitmapCover",
                // and it goes through the same format and size checks as any cover.
                val uri = Uri.parse(result.data?.getStringExtra("bitmapCover") ?: "")
                updateThumbnailFromUri(uri)
            }
        }
        (requireActivity() as? CreatorActivity)?.creatorAnalyticsCallBack?.let { analyticsCallback = it }
        // When both are present, the config's analytics callback replaces the activity's because
        // it is assigned last.
        configManagerLazy.value.configModel.qpAnalyticsCallback?.let { analyticsCallback = it }
    }

    /**
     * Content strip thumbnails pass -1 so loadVideoThumbnail fills the given view without resizing
     * the main preview.
     */
    override fun addVideoThumbnailImage(
        view: ShapeableImageView,
        uri: String,
        type: String,
    ) {
        Timber.d(uri)
        loadVideoThumbnail(uri, -1, view)
    }

    /*invoked to show and deals with tag friends dialog*/
    private fun showTagFriendDialog(friendList: List<TagFriendInfo>) {
        // A second tap while the dialog is open is ignored. Otherwise a fresh dialog and binding
        // are created each time, full screen, bottom-aligned and dimmed to half.
        if (tagFriendDialog?.isShowing == true) return
        tagFriendDialog = context?.let { Dialog(it) }
        tagFriendDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialogBinding = CreatorTagFriendDialogVerticalBinding.inflate(LayoutInflater.from(context))
        dialogBinding?.root?.let { tagFriendDialog?.setContentView(it) }
        tagFriendDialog?.setCanceledOnTouchOutside(false)
        val window: Window? = tagFriendDialog?.window
        val wlp: WindowManager.LayoutParams? = window?.attributes
        wlp?.width = WindowManager.LayoutParams.MATCH_PARENT
        wlp?.height = WindowManager.LayoutParams.MATCH_PARENT
        wlp?.flags = (wlp?.flags ?: 0) or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        window?.setGravity(Gravity.BOTTOM)
        wlp?.dimAmount = 0.5f
        window?.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.color.qp_creator_transparent))
        dialogBinding?.qpCreatorDialogTop?.text = getText(R.string.qp_creator_add_friend)
        val layManager =
            LinearLayoutManager(context)
        layManager.orientation = RecyclerView.VERTICAL
        dialogLayoutManager = layManager
        dialogBinding?.qpCreatorDialogRecyclerView?.layoutManager = dialogLayoutManager
        val layoutManager = dialogLayoutManager
        dialogBinding?.qpCreatorDialogRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // For example, 10 visible children from position 15 out of 25 items gives 25 ≥ 25,
                // so the next page loads if one remains. The firstVisible check skips the -1
                // returned by an empty list.
                val manager = layoutManager ?: return
                val visibleItemCount = manager.childCount
                val totalItemCount = manager.itemCount
                val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()
                // Loads the next page once the end of the list becomes visible
                if (!loadingFriends && !isLastPage && currentPage < totalPages &&
                    visibleItemCount + firstVisibleItemPosition >= totalItemCount && firstVisibleItemPosition >= 0
                ) {
                    loadingFriends = true
                    isDialogVisible = true
                    // The page counter moves before the request, and the page number itself is
                    // sent as the offset.
                    currentPage++
                    dialogBinding?.qpCreatorProgressBar?.visibility = View.VISIBLE
                    getAllUsers(pageSize, currentPage)
                }
            }
        })

        dialogBinding?.qpCreatorDialogEdittextSearch?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Filters on every keystroke against all friends loaded so far, not only the
                // visible page.
                filter(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        // Tapping the dialog's outer container closes it, since touches outside the window are not
        // set to cancel.
        dialogBinding?.qpCreatorClMainContainer?.setOnClickListener { tagFriendDialog?.dismiss() }

        dialogAdapter = DialogAdapter(requireContext())
        dialogAdapter?.setOnClickListener(this)
        dialogAdapter?.setDataList(friendList)
        dialogBinding?.qpCreatorDialogRecyclerView?.adapter = dialogAdapter
        tagFriendDialog?.setOnDismissListener { }
        tagFriendDialog?.show()
    }

    /**
     * Case-insensitive substring match on full name. An empty query matches every friend with a
     * non-empty name, and friends with an empty name never show. The no-data label appears when
     * nothing matches.
     */
    private fun filter(nextText: String) {
        val filteredList: ArrayList<TagFriendInfo> = ArrayList()
        for (item: TagFriendInfo in allFriends) {
            if (item.fullName.isNotEmpty()) {
                val fullName = item.fullName.lowercase(Locale.ROOT)
                val query = nextText.lowercase(Locale.ROOT)
                if (fullName.contains(query)) filteredList.add(item)
            }
        }
        dialogBinding?.qpTvNoData?.visibility = if (filteredList.isNotEmpty()) View.GONE else View.VISIBLE
        dialogAdapter?.updateList(filteredList)
    }

    /**
     * Replaces the last word of the hashtag field, from just after the last space to the end, with
     * the chosen hashtag. For example, "#a #tr" has start 3 and end 6, so "#tr" is replaced. The
     * watcher is detached during the edit so the change does not start another lookup.
     */
    private fun addHashtagToCaption(hashtag: String) {
        val hashtagSpan = SpannableString(hashtag)
        hashtagSpan.setSpan(
            ForegroundColorSpan(requireContext().getColor(R.color.qp_base_presentation_textDefaultColor)),
            0,
            hashtagSpan.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val text: CharSequence? = binding?.qpCreatorHashtag?.text
        val start = text?.lastIndexOf(' ')?.plus(1)
        val end = text?.length
        binding?.qpCreatorHashtag?.removeTextChangedListener(hashtagTextWatcher)
        if (binding?.qpCreatorHashtag != null && start != null && end != null) {
            binding?.qpCreatorHashtag?.text?.replace(start, end, hashtagSpan)
        }
        binding?.qpCreatorHashtag?.addTextChangedListener(hashtagTextWatcher)
    }

    /**
     * Compresses to JPEG at quality 25 and returns a data URI. A null bitmap gives an empty
     * string, which the post request sends as an empty thumbnail.
     */
    private fun bitmapToString(bitmap: Bitmap?): String {
        return if (bitmap != null) {
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 25, stream)
            "data:image/jpeg;base64," + Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
        } else {
            ""
        }
    }

    /**
     * The offset here is the 1-based page number kept in currentPage.
     */
    private fun executeAllUsersList(limit: Int, offset: Int): MutableStateFlow<TagFriendViewState> {
        return viewModel.getTaggedFriend(CreatorParams("", limit, offset))
    }

    /**
     * Starts the request and returns the shared result StateFlow. A new collector first receives
     * whatever value the flow already holds, which is why isAutoSuggestionPending gates the
     * handler.
     */
    private fun executeAutoSuggestion(params: CreatorParams): StateFlow<AutoSuggestionViewState> {
        viewModel.getAutoSuggestionHashtagChallenge(params)
        return viewModel.autoSuggestionResult
    }

    private fun executeCategoryList(search: String, limit: Int, offset: Int): StateFlow<CategoryListViewState> {
        val params = CategoryParams(search, limit, offset)
        params.limit = limit
        params.offset = offset
        viewModel.getCategoryList(params)
        return viewModel.categoryListResult
    }

    /**
     * The content index travels with the request so the response can be matched back to its item
     * in onS3UrlViewState.
     */
    private fun executeS3Url(type: String, position: Int): StateFlow<S3UrlViewState> {
        return viewModel.getS3Url(SignedUrlParams(type, position))
    }

    private fun executeUploadVideoOnSignedUrl(info: S3UrlInfo): MutableStateFlow<UploadVideoOnSignedUrlViewState>? {
        var requestBody: RequestBody? = null
        try {
            val path = PostContentDataHolder.contentList[info.position].urls[0]
            if (path.isNotEmpty()) {
                FileInputStream(File(path)).use { stream ->
                    val bytes = ByteArray(stream.available())
                    requestBody = null
                    while (stream.read(bytes) != -1) {
                        if (info.type == ContentType.VIDEO.value) {
                            RequestBody.create("video/mp4".toMediaTypeOrNull(), bytes)
                            requestBody = bytes.toRequestBody("video/mp4".toMediaTypeOrNull())
                            continue
                        }
                        RequestBody.create("image/*".toMediaTypeOrNull(), bytes)
                        requestBody = bytes.toRequestBody("image/*".toMediaTypeOrNull())
                    }
                }
            } else {
                requestBody = null
            }
        } catch (e: IOException) {
            e.printStackTrace()
            lifecycleScope.launch { handleError(e) }
        }
        val params = requestBody?.let { UploadVideoOnSignedUrlParams(info.uploadUrl, it, info.position) }
        return params?.let { viewModel.uploadVideoOnSignedUrl(it) }
    }

    /**
     * Each call launches its own collector, and every result it receives goes to
     * onTagFriendViewState.
     */
    private fun getAllUsers(limit: Int, offset: Int) {
        lifecycleScope.launch {
            executeAllUsersList(limit, offset).collect { state ->
                onTagFriendViewState(state)
            }
        }
    }

    private fun getAutoSuggestionHashtagChallenge(query: String) {
        val params = CreatorParams(query, pageLimit, pageOffset)
        autoSuggestionJob?.cancel()
        autoSuggestionJob = lifecycleScope.launch {
            executeAutoSuggestion(params).collect { state ->
                onAutoSuggestionViewState(state, query)
            }
        }
    }

    private fun getS3Url(type: String, position: Int) {
        lifecycleScope.launch {
            executeS3Url(type, position).collect { state ->
                onS3UrlViewState(state)
            }
        }
    }

    /**
     * Passes the current cover, if any, plus the path and type of the item at the holder's cover
     * position. The result comes back through editCoverLauncher.
     */
    private fun goToEditCoverScreen() {
        editCoverLauncher?.let { launcher ->
            val intent = Intent(context, EditCoverActivity::class.java)
            if (PostContentDataHolder.thumbnailUri.isNotEmpty()) {
                intent.putExtra("bitmapCover", PostContentDataHolder.thumbnailUri)
            }
            intent.putExtra(
                "filePath",
                PostContentDataHolder.contentList[PostContentDataHolder.coverPosition].urls[0]
            )
            intent.putExtra(
                "fileType",
                PostContentDataHolder.contentList[PostContentDataHolder.coverPosition].type
            )
            launcher.launch(intent)
        }
    }

    /**
     * Replaces this screen with the after-post screen; used after posting, after a signed-URL
     * failure and from the draft-saved dialog.
     */
    private fun navigateToHome() {
        (requireActivity() as CreatorActivity).loadFragment(AfterPostContentFragment.newInstance(), true)
    }

    /**
     * Keeps at most five hashtags: a list of 7 yields the first 5, and a list of 3 yields all 3.
     * The search event is sent once per consumed result, with the query that started its
     * collector.
     */
    private fun onAutoSuggestionViewState(state: AutoSuggestionViewState, query: String) {
        if (state is AutoSuggestionViewState.Success && isAutoSuggestionPending) {
            val data = state.autoSuggestionInfo.data
            if (isAutoSuggestionPending) {
                autoSuggestionItems.clear()
                autoSuggestionAdapter?.clearData()
                val hashtags = data.hashtags
                if (hashtags.size > 4) {
                    autoSuggestionItems.addAll(hashtags.subList(0, 5))
                } else {
                    autoSuggestionItems.addAll(hashtags)
                }
                autoSuggestionAdapter?.addItem(autoSuggestionItems)
            }
            isAutoSuggestionPending = false
            sendCreatorHashtagSearchEvent(query)
        }
    }

    /**
     * Loading is ignored. For a repost, the chip whose id matches the original video's category
     * trades places with the first one. For example, [A, B, C] with C matching becomes [C, B, A],
     * and C's name becomes the selection. categoryList keeps the server order.
     */
    private fun onCategoryListViewState(state: CategoryListViewState) {
        if (state is CategoryListViewState.Loading) return
        if (state is CategoryListViewState.Success) {
            val listCategory = state.categoryList.listCategory
            val categories = listCategory.toMutableList()
            if (isRepost) {
                val first = listCategory[0]
                listCategory.mapIndexed { index, info ->
                    if (info.categoryId == videoData?.categoryId) {
                        categories[0] = info
                        categories[index] = first
                        categoryName = info.categoryName
                    }
                }
            }
            val selectedName = categoryName ?: ""
            binding?.qpCreatorCategoryChipGroup?.setMaxRow(2)
            binding?.qpCreatorCategoryChipGroup?.setShowText("More")
            binding?.qpCreatorCategoryChipGroup?.setHideText("Hide")
            val names = ArrayList<String>()
            for (info in categories) {
                names.add(info.categoryName)
            }
            binding?.qpCreatorCategoryChipGroup?.setChips(names, selectedName)
            // When opened from a draft, checks the chip whose index matches the draft's category
            // in the list just shown.
            if (arguments?.containsKey("draft_data") == true) {
                val video = arguments?.get("draft_data") as DraftVideo
                for (index in 0 until categories.size) {
                    if (categories[index].categoryId == video.categoryId) {
                        binding?.qpCreatorCategoryChipGroup?.check(index)
                        val chip = binding?.qpCreatorCategoryChipGroup?.checkedChipId?.let { checkedId ->
                            binding?.qpCreatorCategoryChipGroup?.getChildAt(checkedId)
                        } as Chip?
                        chip?.isChecked = true
                        break
                    }
                }
            }
            categoryList = listCategory
        } else if (state is CategoryListViewState.Failure) {
            handleError(state.throwable)
        }
    }

    /**
     * On DATA_FOUND, the signed URL's final address is stored on the content item before the
     * upload starts. uploadRequest reads it later. A failure leaves for the home screen first and
     * then reports the error.
     */
    private fun onS3UrlViewState(state: S3UrlViewState) {
        if (state is S3UrlViewState.Success) {
            val s3Url = state.s3Url
            if (HttpStatus.DATA_FOUND.value == s3Url.statusCode) {
                PostContentDataHolder.contentList[s3Url.s3UrlInfo.position].uploadedUrl = s3Url.s3UrlInfo.url
                val s3UrlInfo = s3Url.s3UrlInfo
                lifecycleScope.launch {
                    withContext(Dispatchers.IO) { executeUploadVideoOnSignedUrl(s3UrlInfo) }?.collect { uploadState ->
                        onUploadVideoOnSignedUrlViewState(uploadState)
                    }
                }
            } else if (s3Url.statusMessage.isNotEmpty()) {
                DialogUtil.showToast(activity, s3Url.statusMessage)
            }
        } else if (state is S3UrlViewState.Failure) {
            navigateToHome()
            handleError(state.throwable)
        }
    }

    /**
     * totalPages is taken from the first page's total only; for example, a total of 60 with page
     * size 25 goes through getTotalPages. Friends who blocked the user, or whom the user blocked,
     * are removed in place. The index only advances past kept entries, so consecutive blocked
     * entries are all removed.
     */
    private fun onTagFriendViewState(state: TagFriendViewState) {
        if (state is TagFriendViewState.Loading) return
        if (state is TagFriendViewState.Success) {
            val tagFriendList = state.tagFriendList
            if (currentPage == 1) {
                totalPages = tagFriendList.total.getTotalPages(pageSize)
            }
            val blockedByUserIds = blockedUserStorageLazy.value.blockedByUserIds
            val blockedUserIds = blockedUserStorageLazy.value.blockedUserIds
            val friends = tagFriendList.listFriend.toMutableList()
            var index = 0
            while (index < friends.size) {
                if (!blockedByUserIds.contains(friends[index].userId) && !blockedUserIds.contains(friends[index].userId)) {
                    index++
                    continue
                }
                friends.removeAt(index)
            }
            // The first page opens the dialog. Later pages, requested while scrolling, hand only
            // the new page to the open dialog's adapter. Every page is added to allFriends for
            // searching.
            if (isDialogVisible) {
                dialogAdapter?.setDataList(friends)
            } else {
                showTagFriendDialog(friends)
            }
            allFriends.addAll(friends)
            loadingFriends = false
            dialogBinding?.qpCreatorProgressBar?.visibility = View.GONE
        } else if (state is TagFriendViewState.Failure) {
            handleError(state.throwable)
        }
    }

    /**
     * The progress dialog appears when a file upload starts and stays up across the whole chain.
     * It is dismissed by the final post result or by any error. A success marks the item uploaded
     * and calls startUpload for the next one.
     */
    private fun onUploadVideoOnSignedUrlViewState(state: UploadVideoOnSignedUrlViewState) {
        if (state is UploadVideoOnSignedUrlViewState.Loading) {
            CommonProgressDialog.showProgressDialog(context)
        } else if (state is UploadVideoOnSignedUrlViewState.Success) {
            if (PostContentDataHolder.contentList.size > state.response.position) {
                PostContentDataHolder.contentList[state.response.position].isSuccessFullyUploaded = true
                startUpload()
            }
        } else if (state is UploadVideoOnSignedUrlViewState.Failure) {
            CommonProgressDialog.dismissProgressDialog()
            handleError(state.throwable)
        }
    }

    /**
     * A repost success sets the refresh flag and goes home. A new post notifies the host, sends
     * the post analytics event with the new video id, clears the shared holder and deletes the
     * draft it came from, if any, before going home.
     */
    private fun onUploadVideoViewState(state: UploadVideoViewState) {
        if (state is UploadVideoViewState.Success) {
            CommonProgressDialog.dismissProgressDialog()
            DialogUtil.showToast(
                requireContext(),
                resources.getString(
                    if (isRepost) R.string.qp_repost_video_message
                    else R.string.qp_creator_content_upload_message
                )
            )
            if (isRepost) {
                DataHolder.isRefresh = true
                navigateToHome()
            } else {
                (activity as? CreatorsCallback)?.postContent()
                val videoId = state.uploadVideo.result.videoId
                lifecycleScope.launch {
                    sendAnalyticsEvent(
                        analyticsInteractorLazy.value.getPostContentEvent(videoId, userStorageLazy.value, analyticsCallback)
                    )
                }
                PostContentDataHolder.clearData()
                if (arguments?.containsKey("draft_data") == true) {
                    val video = arguments?.get("draft_data") as DraftVideo
                    removeVideo(video, true)
                }
                navigateToHome()
            }
        } else if (state is UploadVideoViewState.Failure) {
            CommonProgressDialog.dismissProgressDialog()
            handleError(state.throwable)
        }
    }

    private fun removeVideo(video: DraftVideo, isPosted: Boolean) {
        // Deletes the stored draft through the view model once the post has succeeded.
        lifecycleScope.launch {
            viewModel.removeDraftVideo(video.id)
        }
    }

    // Uploads the pending files one at a time, then posts the content
    private fun startUpload() {
        lifecycleScope.launch {
            val contentList = PostContentDataHolder.contentList
            if (!isRepost && contentList.isEmpty()) {
                handleError(IllegalStateException())
                return@launch
            }
            val pendingIndex = if (isRepost) -1 else contentList.indexOfFirst { !it.isSuccessFullyUploaded }
            if (pendingIndex >= 0) {
                getS3Url(contentList[pendingIndex].type, pendingIndex)
            } else {
                isUploaded = true
                val params = if (isRepost) repostRequest() else uploadRequest()
                viewModel.uploadVideo(params).collect { state ->
                    onUploadVideoViewState(state)
                }
            }
        }
    }

    /**
     * Reuses the original video's content URLs and thumbnail, sends the first URL of its first
     * content item as s3Url and links the original video id. Only the title, description, category
     * and tags come from this form.
     */
    private fun repostRequest(): UploadVideoParams {
        val params = UploadVideoParams()
        val contentUrls = videoData?.contentUrl
            ?.map { ContentUrlPram(it.type, it.urls) }
            ?.toMutableList()
            ?: ArrayList()
        val s3Url = videoData?.contentUrl?.getOrNull(0)?.urls?.getOrNull(0)
        params.userId = videoData?.userId ?: ""
        params.s3Url = s3Url ?: ""
        params.title = binding?.qpCreatorPostVideoTitle?.text.toString()
        params.description = buildDescription()
        params.follow = true
        params.visibility = "PUBLIC"
        params.categoryId = categoryId.toString()
        params.categoryName = categoryName.toString()
        params.contentType = videoData?.contentType ?: ""
        params.taggedUsers = taggedUsers
        params.contentUrl = contentUrls
        params.thumbnailUrl = videoData?.thumbnailUrl ?: ""
        params.metaKeys = ""
        params.repost = true
        params.originalVideoId = videoData?.videoId ?: ""
        params.shareEnabled = isShareEnabled()
        params.commentEnabled = isCommentEnabled()
        params.likeEnabled = true
        params.soundId = soundId ?: ""
        params.soundName = soundTitle ?: ""
        params.soundThumbnail = soundThumbnail ?: ""
        return params
    }

    /**
     * Each item is sent with its uploaded URL. If the first item is an image, its uploaded URL
     * becomes the thumbnail and replaces any custom cover string. The content list must not be
     * empty, since s3Url reads item 0. Category fields come from the checked chip, then the stored
     * category, and otherwise the fixed value "mobile".
     */
    private fun uploadRequest(): UploadVideoParams {
        val contentUrls = ArrayList<ContentUrlPram>()
        PostContentDataHolder.contentList.forEachIndexed { index, contentUrl ->
            val pram = ContentUrlPram(contentUrl.type, listOf(contentUrl.uploadedUrl))
            if (index == 0 && pram.type == ContentType.IMAGE.value) {
                thumbnailUri = contentUrl.uploadedUrl
            }
            contentUrls.add(pram)
        }
        val params = UploadVideoParams()
        params.userId = ""
        params.s3Url = PostContentDataHolder.contentList[0].uploadedUrl
        params.title = binding?.qpCreatorPostVideoTitle?.text.toString()
        params.description = buildDescription()
        params.follow = true
        params.visibility = "PUBLIC"
        val checkedName = binding?.qpCreatorCategoryChipGroup?.checkedChipId?.let { checkedId ->
            binding?.qpCreatorCategoryChipGroup?.findViewById<Chip>(checkedId)?.text?.toString()
        }
        val selectedCategory = categoryList?.find { it.categoryName == checkedName }
        params.categoryId = selectedCategory?.categoryId ?: categoryId ?: "mobile"
        params.categoryName = selectedCategory?.categoryName ?: categoryName ?: "mobile"
        params.taggedUsers = taggedUsers
        params.contentUrl = contentUrls
        params.thumbnailUrl = thumbnailUri ?: ""
        params.metaKeys = ""
        params.shareEnabled = isShareEnabled()
        params.commentEnabled = isCommentEnabled()
        params.likeEnabled = true
        params.soundId = soundId ?: ""
        params.soundName = soundTitle ?: ""
        params.soundThumbnail = soundThumbnail ?: ""
        return params
    }

    /**
     * Extracts hashtags with "#(\\S+)", so "#fun #dog cat" gives ["#fun", "#dog"]. The content
     * list, tagged users and hashtags are stored as JSON, which onViewCreated parses back when the
     * draft is opened. The saved-draft dialog appears after the insert call returns.
     */
    private fun saveDraft() {
        val gson = Gson()
        val taggedUserJson = gson.toJson(taggedUsers)
        val hashtags = ArrayList<String>()
        val matcher = Pattern.compile("#(\\S+)").matcher(binding?.qpCreatorHashtag?.text.toString())
        while (matcher.find()) {
            hashtags.add("#" + matcher.group(1))
        }
        val hashtagJson = gson.toJson(hashtags)
        val contentJson = gson.toJson(PostContentDataHolder.contentList)
        categoryName = binding?.qpCreatorCategoryChipGroup?.checkedChipId?.let { checkedId ->
            binding?.qpCreatorCategoryChipGroup?.findViewById<Chip>(checkedId)?.text?.toString()
        } ?: categoryName
        lifecycleScope.launch {
            val draft = DraftVideo(
                title = binding?.qpCreatorPostVideoTitle?.text.toString(),
                description = buildDescription(),
                contentUrl = contentJson,
                categoryId = categoryId ?: "",
                categoryName = categoryName ?: "",
                hashTag = binding?.qpCreatorHashtag?.text.toString(),
                hashtagArray = hashtagJson,
                taggedUser = taggedUserJson,
                allowShares = isShareEnabled(),
                allowComments = isCommentEnabled(),
                videoSource = null,
                updatedAt = System.currentTimeMillis(),
            )
            viewModel.insertDraftVideo(draft)
            showSaveTODraftDialog()
        }
    }

    /**
     * Events reach the view model only when the config enables analytics events.
     */
    private fun sendAnalyticsEvent(events: AnalyticsEvents) {
        if (configManagerLazy.value.configModel.isAnalyticsEvents) {
            viewModel.analyticEvent(AnalyticsEventsRequest(events.eventName, events.params))
        }
    }

    private fun sendCreatorHashtagSearchEvent(query: String) {
        lifecycleScope.launch {
            analyticsInteractorLazy.value.sendHashtagSearchEvent(query, analyticsCallback)
        }
    }

    /**
     * Not cancelable: the positive choice goes to the after-post screen, and the negative choice
     * closes the whole activity.
     */
    private fun showSaveTODraftDialog() {
        val commonDialogButton =
            CommonDialogButton(resources.getString(R.string.qp_creator_save_as_draft_message), false, "PostScreen", "NA", "confirmation popup")
        commonDialogButton.setPositiveButtonText(resources.getString(R.string.qp_creator_go_to_home))
        commonDialogButton.isCancelable = false
        commonDialogButton.setPositiveCallback(object : CommonDialogButton.PositiveCallback {
            override fun onclickPositive() {
                commonDialogButton.dismiss()
                navigateToHome()
            }
        })
        commonDialogButton.setNegativeCallback(object : CommonDialogButton.NegativeCallback {
            override fun onclickNegative() {
                commonDialogButton.dismiss()
                activity?.finish()
            }
        })
        activity?.supportFragmentManager?.let { commonDialogButton.show(it, "TAG") }
    }


    // Decodes the picked file into a bitmap after a short delay and keeps it as a string
    private suspend fun loadThumbnail(videoUri: Uri) {
        // Every call waits one second before reading the path, so the stored thumbnail is set at
        // least that long after the call.
        delay(1000)
        val path = videoUri.path
        val videoFile = if (path != null) File(path) else null
        val thumbnail: Bitmap? = when {
            // On API 28 and above any decode failure, including a null context or path hitting the
            // !! operators, is caught and yields a null bitmap; the older branch has no such
            // catch.
            Build.VERSION.SDK_INT >= 28 -> {
                try {
                    val source = ImageDecoder
                        .createSource(context?.contentResolver!!, Uri.fromFile(videoFile!!))
                    ImageDecoder.decodeBitmap(source)
                } catch (e: Exception) {
                    null
                }
            }
            else -> {
                MediaStore.Images.Media
                    .getBitmap(context?.contentResolver, videoFile?.let { Uri.fromFile(it) })

            }
        }
        // A null bitmap is passed on as well, so thumbnailUri always gets whatever bitmapToString
        // returns for the decode result.
        thumbnailUri = bitmapToString(thumbnail)
    }

    /**
     * Watches the hashtag field, asking for suggestions on the word being typed and rewriting the
     * text so every word carries a leading '#'.
     */
    class AutoSuggestionHashtagChallengeWatcher(private val fragment: VerticalPostVideoFragment) :
        TextWatcher {

        var previous: CharSequence? = null
        var isStartWith: Boolean? = false
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            previous = s
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val enteredText = s.toString()
            // The last word is everything after the final space, or the whole text when there is
            // no space.
            val lastWord = s.toString().substring(enteredText.lastIndexOf(' ') + 1, enteredText.length)

            if (lastWord.startsWith("#")) {
                isStartWith = true
                // Every '#' in the whole text is stripped, not just the one on the last word;
                // "hello #fun" becomes "hello fun".
                fragment.hashtagText = enteredText.replace("#", "")

                fragment.lastSpaceIndex = fragment.hashtagText?.lastIndexOf(' ')

                // Continuing that example, lastSpaceIndex is 5 and hashtagQuery is substring(6,
                // 9), "fun"; with no space the index is -1, so the substring starts at 0 and takes
                // the whole text.
                fragment.hashtagQuery = fragment.lastSpaceIndex?.plus(1)?.let {
                    fragment.hashtagText?.length?.let { end ->
                        fragment.hashtagText?.substring(
                            it, end
                        )
                    }
                }
                if (fragment.hashtagQuery != null) {
                    fragment.isAutoSuggestionPending = true
                    fragment.getAutoSuggestionHashtagChallenge(fragment.hashtagQuery!!)
                }

            } else {
                // Any last word without '#' drops pending suggestions and empties both the list
                // and the adapter.
                isStartWith = false
                fragment.isAutoSuggestionPending = false
                fragment.autoSuggestionItems.clear()
                fragment.autoSuggestionAdapter?.clearData()
            }
        }

        // Prefixes every word that does not start with '#' with one
        override fun afterTextChanged(s: Editable) {
            val textbox = s.toString()
            val str = StringBuilder()
            var capNext = true
            for (ch in textbox.toCharArray()) {
                if (ch == ' ') {
                    capNext = true
                    str.append(ch)
                } else {
                    // capNext is true at the start and after each space, so a word gets one '#'
                    // only when its first character isn't already '#'; "a b" becomes "#a #b" and
                    // each run of spaces is kept as typed.
                    if (capNext && ch != '#')
                        str.append('#')
                    capNext = false
                    str.append(ch)
                }
            }
            // setText fires this watcher again, but the second pass yields an unchanged string, so
            // this check ends the loop; the cursor is then moved to the end of the rewritten text.
            if (textbox != str.toString()) {
                fragment.binding?.qpCreatorHashtag?.setText(str.toString())
                fragment.binding?.qpCreatorHashtag?.setSelection(str.length)
            }
        }
    }

    /**
     * Draws the bitmap through a shader clipped to a rounded rectangle with the given corner
     * radius.
     */
    class RoundedCornersDrawable(bitmap: Bitmap, private val radius: Float) :
        Drawable() {
        private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val bounds = RectF()

        init {
            // The bitmap is not scaled: it is drawn from the origin at its own size, and CLAMP
            // repeats its edge pixels over any area beyond it.
            paint.shader = BitmapShader(
                bitmap,
                Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP
            )
        }

        override fun draw(canvas: Canvas) {
            // The rectangle always starts at 0,0 and uses only the width and height of the
            // drawable bounds, ignoring their left and top offsets.
            bounds.set(0f, 0f, getBounds().width().toFloat(), getBounds().height().toFloat())
            canvas.drawRoundRect(
                bounds,
                radius,
                radius,
                paint
            )
        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        override fun getOpacity(): Int {
            // Reported as translucent because the pixels outside the rounded corners are left
            // transparent.
            return PixelFormat.TRANSLUCENT
        }
    }

    class PaginationScrollListener(
        private val fragment: VerticalPostVideoFragment,
        layoutManager: LinearLayoutManager
    ) : PageScrollListener(layoutManager) {

        /**
         * The page number is raised before the request, and loadingFriends makes isLoading return
         * true so further scrolls don't fire another load; nothing happens once currentPage
         * reaches totalPages.
         */
        override fun loadMoreItems() {
            if (fragment.currentPage < fragment.totalPages) {
                fragment.loadingFriends = true
                fragment.currentPage += 1
                fragment.dialogBinding?.qpCreatorProgressBar?.visibility = View.VISIBLE
                fragment.isDialogVisible = true
                fragment.getAllUsers(
                    fragment.pageSize,
                    fragment.currentPage
                )
            }
        }

        override fun isLastPage(): Boolean {
            return fragment.isLastPage
        }

        override fun isLoading(): Boolean {
            return fragment.loadingFriends
        }

        override fun onItemIsFirstVisibleItem(index: Int) {
        }
    }

    class AutoSuggestionItemClickListener(
        private val fragment: VerticalPostVideoFragment
    ) : OnItemClickListener {
        override fun clickItemPosition(position: Int) {
            // The position indexes the fragment's suggestion list, and items that are not hashtag
            // suggestions are ignored.
            val autoSuggestionData = fragment.autoSuggestionItems[position]
            if (autoSuggestionData is AutoSuggestionHashtagItem) {
                // The same " #title" string, with its leading space, goes into the caption and
                // into hashtagList.
                fragment.addHashtagToCaption(" #${autoSuggestionData.title}")
                fragment.hashtagList.add(" #${autoSuggestionData.title}")
            }
        }
    }

    class PostCancelNegativeCallback(
        val qpDialog: CommonDialogButton
    ) : NegativeCallback {
        override fun onclickNegative() {
            qpDialog.dismiss()
        }
    }

    class DeletePositiveCallback(
        private val qpDialog: CommonDialogButton,
        private val position: Int,
        private val fragment: VerticalPostVideoFragment
    ) : PositiveCallback {
        override fun onclickPositive() {
            qpDialog.dismiss()
            // The size check skips the removal when the position is past the end of the list;
            // after a removal fileType is cleared and the content list is refreshed.
            if (PostContentDataHolder.contentList.isNotEmpty()
                && PostContentDataHolder.contentList.size > position
            ) {
                PostContentDataHolder.contentList.removeAt(position)
                fragment.fileType = ""
                fragment.setupContentList()
            }
        }
    }

    class DeleteNegativeCallback(
        private val qpDialog: CommonDialogButton
    ) : NegativeCallback {
        override fun onclickNegative() {
            qpDialog.dismiss()
        }
    }

    class MaxContentPositiveCallback() : PositiveCallback {

        override fun onclickPositive() {
            throw (NullPointerException())
        }
    }

    class PostConfirmPositiveCallback(
        private val fragment: VerticalPostVideoFragment,
        private val qpDialog: CommonDialogButton
    ) : PositiveCallback {

        override fun onclickPositive() {
            qpDialog.dismiss()
            // The dialog is closed first; without a network only a toast is shown and nothing is
            // uploaded.
            if (fragment.activity != null && fragment.activity?.isNetworkAvailable() == true) {
                if (fragment.isValidPost()) {
                    // Every item is assumed to be a ContentUrl; getS3Url is called once per item
                    // with its index, while lastActionTime is overwritten each time, so it ends
                    // with the duration of the last item that has a URL.
                    for (i in 0 until PostContentDataHolder.contentList.size) {
                        if ((PostContentDataHolder.contentList[i] as ContentUrl).urls.isNotEmpty()) {
                            fragment.lastActionTime =
                                fragment.getVideoDurationInSeconds((PostContentDataHolder.contentList[i] as ContentUrl).urls[0] as String)
                        }
                        fragment.getS3Url(
                            (PostContentDataHolder.contentList[i] as ContentUrl).type, i
                        )
                    }
                }
            } else {
                DialogUtil.showToast(
                    fragment.activity,
                    fragment.activity?.resources?.getString(R.string.qp_common_network_error)
                )

            }
        }

    }

    class PostConfirmNegativeCallback(
        private val fragment: VerticalPostVideoFragment,
        val qpDialog: CommonDialogButton
    ) : NegativeCallback {
        override fun onclickNegative() {
            qpDialog.dismiss()
            // Declining the post closes the dialog and saves the current state as a draft.
            fragment.saveDraft()
        }
    }

    class SaveDraftPositiveCallback(
        private val fragment: VerticalPostVideoFragment,
        private val qpDialog: CommonDialogButton
    ) : PositiveCallback {

        override fun onclickPositive() {
            // The draft-screen flag is stored before the activity is finished.
            fragment.userStorageLazy.value.isDraftScreen = true
            qpDialog.dismiss()
            fragment.activity?.finish()
        }
    }

    class SaveDraftNegativeCallback(
        private val fragment: VerticalPostVideoFragment,
        private val qpDialog: CommonDialogButton
    ) : NegativeCallback {
        override fun onclickNegative() {
            // Home navigation is started before the dialog is dismissed.
            fragment.navigateToHome()
            qpDialog.dismiss()
        }
    }

    class SaveToDraftPositiveCallback(
        private val fragment: VerticalPostVideoFragment,
        private val qpDialog: CommonDialogButton
    ) : PositiveCallback {

        override fun onclickPositive() {
            // When the arguments carry a DraftVideo under "draft_data", it is passed to
            // removeVideo before saveDraft runs; any other value there is ignored.
            if (fragment.arguments?.get("draft_data") != null) {
                val draftDataObj = fragment.arguments?.get("draft_data")
                var draft: DraftVideo? = null
                if (draftDataObj is DraftVideo) {
                    draft = draftDataObj
                }
                if (draft != null) {
                    fragment.removeVideo(draft, true)
                }
            }
            fragment.saveDraft()
            qpDialog.dismiss()
        }
    }

    class SaveToDraftNegativeCallback(
        private val qpDialog: CommonDialogButton
    ) : NegativeCallback {
        override fun onclickNegative() {
            qpDialog.dismiss()
        }
    }

    /**
     * A function object that resolves UserStorage from the Koin root scope of the given callbacks,
     * looking it up again on every invoke rather than caching it.
     */
    class UserStorageProvider(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: (() -> ParametersHolder)?

    ) : () -> UserStorage {
        override fun invoke(): UserStorage =
            callbacks.getKoin().scopeRegistry.rootScope.get(UserStorage::class, qualifier, parameters)
    }

}
