/*
 * The square creator's post screen: the picked or recorded items (PostContentDataHolder) as a strip with a cover,
 * title, caption with #hashtag suggestions, tagged friends, a category chip, Facebook/Instagram share toggles, and the
 * upload: for each item a signed URL, a PUT of its bytes to it, then the post's metadata. Leaving offers to save a
 * draft. Its dialogs, watchers and callbacks are the classes beside it in this package.
 */
package com.qp.creator.ui.square

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.usecase.config.ConfigManager
import com.facebook.CallbackManager
import com.facebook.share.model.ShareVideo
import com.facebook.share.model.ShareVideoContent
import com.facebook.share.widget.ShareDialog
import com.google.android.material.chip.Chip
import com.google.android.material.imageview.ShapeableImageView
import com.google.gson.Gson
import com.qp.creator.adapter.AutoSuggestionAdapter
import com.qp.creator.adapter.DialogAdapter
import com.qp.creator.adapter.PostContentAdapter
import com.qp.creator.listeners.PostContentItemClickListener
import com.qp.creator.ui.CreatorActivity
import com.qp.creator.ui.DialogItemClickListener
import com.qp.creator.ui.vertical.AfterPostContentFragment
import com.qp.creator.viewModel.PostVideoViewModel
import com.qp.creator.viewState.AutoSuggestionViewState
import com.qp.creator.viewState.CategoryListViewState
import com.qp.creator.viewState.S3UrlViewState
import com.qp.creator.viewState.TagFriendViewState
import com.qp.creator.viewState.UploadVideoOnSignedUrlViewState
import com.qp.creator.viewState.UploadVideoViewState
import com.qp.data.network.status.HttpStatus
import com.qp.data.persistence.user.UserStorage
import com.qp.domain.entities.creator.category.CategoryParams
import com.qp.domain.entities.creator.CreatorParams
import com.qp.domain.entities.creator.tagUser.TagFriendInfo
import com.qp.domain.entities.creator.tagUser.TaggedUser
import com.qp.domain.entities.creator.upload.SignedUrlParams
import com.qp.domain.entities.creator.upload.UploadVideoOnSignedUrlParams
import com.qp.domain.entities.creator.upload.UploadVideoParams
import com.qp.domain.entities.database.DraftVideo
import com.qp.domain.entities.feed.ContentUrl
import com.qp.domain.entities.feed.ContentUrlPram
import com.qp.domain.entities.profile.SocialAccountType
import com.qp.presentation.creator.R
import com.qp.presentation.creator.databinding.CreatorFragmentPostVideoBinding
import com.qp.presentation.creator.databinding.CreatorTagFriendDialogBinding
import com.qp.presentation.dialog.CommonDialogVerticalButton
import com.qp.presentation.utils.PostContentDataHolder
import com.qp.presentation.utils.enums.ContentType
import com.qp.presentation.utils.extensions.getTotalPages
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/**
 * Both the adapter's item clicks (PostContentItemClickListener) and the tag-friend dialog's add
 * clicks (DialogItemClickListener) land here. The item list itself lives in PostContentDataHolder,
 * not in this fragment, so it outlives the screen: it survives a trip to CreatorTabFragment and
 * back, and is cleared only after a successful post.
 */
class PostVideoFragment : Fragment(), DialogItemClickListener, PostContentItemClickListener {
    private val viewModel: PostVideoViewModel by viewModel()
    val storage: UserStorage by inject()
    val configManager: Lazy<ConfigManager> = KoinJavaComponent.inject(ConfigManager::class.java, named("config_module"))

    var binding: CreatorFragmentPostVideoBinding? = null
    var tagFriendBinding: CreatorTagFriendDialogBinding? = null
    var contentType: String? = null
    var fileType: String? = null
    private var filePath: String? = null
    private var hashtagTitle: String? = null
    var videoSource: String? = null
    var videoDuration: Long = 0
    var thumbnailUrl: String? = null
    var categoryId: String? = null
    var categoryName: String? = null

    /**
     * Hashtags and tag-friend paging state are public because the watchers, listeners and
     * callbacks beside this class read and write them directly.
     */
    val hashtagList = arrayListOf<String>()
    /**
     * This is the auto-suggestion adapter's backing list. It is cleared and refilled in place on
     * each result rather than replaced.
     */
    val suggestionItems = arrayListOf<Any>()
    internal var autoSuggestionAdapter: AutoSuggestionAdapter? = null
    var autoSuggestionEnabled = false
    var hashtagText: String? = null
    var hashtagQuery: String? = null
    var lastSpaceIndex: Int? = null
    private var autoSuggestionJob: Job? = null

    /**
     * Friend pages are 1-based. tagPageNumber starts at the first page, and getAllUsers treats an
     * offset of 1 as the first page.
     */
    val pageSize = 25
    var tagPageNumber = 1
    var totalFriendPages = 0
    var isLoadingFriends = false
    var isSearchActive = false
    var isLastPage = false
    /**
     * Friends tagged so far, with at most one entry per userId. They are sent as the post's
     * taggedUsers.
     */
    private val taggedUsers = arrayListOf<TaggedUser>()
    private var tagFriendDialog: Dialog? = null
    private var dialogAdapter: DialogAdapter? = null
    /**
     * One CallbackManager is shared by the Facebook login button and the share dialog.
     * onActivityResult feeds it, so both get their results through it.
     */
    private val callbackManager: CallbackManager by lazy { CallbackManager.Factory.create() }

    companion object {
        /**
         * Only these three argument keys are written here. onViewCreated reads them under the same
         * names.
         */
        fun getInstance(filePath: String, fileType: String, hashtagTitle: String): PostVideoFragment {
            val fragment = PostVideoFragment()
            fragment.arguments = Bundle().apply {
                putString("file_path", filePath)
                putString("file_type", fileType)
                putString("hashtag_title", hashtagTitle)
            }
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CreatorFragmentPostVideoBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        filePath = arguments?.getString("file_path")
        fileType = arguments?.getString("file_type")
        hashtagTitle = arguments?.getString("hashtag_title")
        videoSource = arguments?.getString("video_source")
        // contentType falls back to the opened file's type. It is read before restoreDraft clears
        // fileType, so a draft keeps the type it was opened with.
        contentType = arguments?.getString("contentType") ?: fileType
        (arguments?.get("draft_data") as? DraftVideo)?.let { restoreDraft(it) }
        if (!hashtagTitle.isNullOrEmpty()) binding?.qpCreatorPostVideoCaption?.setText("#$hashtagTitle ")
        updateContentList()

        // The watchers are attached after the caption has been set from the draft or hashtag, so
        // those initial texts do not reach them.
        binding?.qpCreatorPostVideoTitle?.addTextChangedListener(TitleTextWatcher(this))
        binding?.qpCreatorPostVideoCaption?.addTextChangedListener(HashtagChallengeTextWatcher(this))
        autoSuggestionAdapter = AutoSuggestionAdapter(
            requireContext(), R.layout.creator_auto_suggestion_adapter_item, R.id.qp_creator_name, suggestionItems,
            AutoSuggestionItemClickListener(this)
        )
        binding?.qpCreatorPostVideoCaption?.setAdapter(autoSuggestionAdapter)
        binding?.qpCreatorPostVideoFriends?.setOnClickListener { getAllUsers(pageSize, tagPageNumber) }
        binding?.qpCreatorPostVideoHashtag?.setOnClickListener { addHashtagToCaption(" #") }
        binding?.qpCreatorPostVideoUploadButton?.setOnClickListener { showPostConfirmDialog() }
        binding?.qpCreatorPostVideoBack?.setOnClickListener { showSaveToDraftDialog() }
        binding?.qpCreatorPostVideoCancel?.setOnClickListener { showSaveToDraftDialog() }
        binding?.qpCreatorPostFacebook?.setOnClickListener {
            if (storage.isFaceBookPost) disableFacebookSharing() else loginToFacebook()
        }
        binding?.qpCreatorPostInstagram?.setOnClickListener {
            if (storage.isInstaPost) disableInstaSharing() else enableInstaSharing()
        }
        // The saved sharing choices are reapplied here. This sets each icon's alpha to match the
        // stored flag.
        if (storage.isFaceBookPost) enableFbSharing() else disableFacebookSharing()
        if (storage.isInstaPost) enableInstaSharing() else disableInstaSharing()
        // The system back button is bound to the view's lifecycle. Like the back and cancel
        // buttons, it offers to save a draft instead of leaving at once.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = showSaveToDraftDialog()
        })
        loadCategories()
    }

    /** Facebook sharing needs a Facebook login: the SDK's login button asks, and its answer turns sharing on or off. */
    private fun loginToFacebook() {
        // The hidden SDK login button is wired to this fragment and to the shared callbackManager,
        // then clicked from code. The login result arrives through onActivityResult.
        binding?.qpProfileFbLogin?.setFragment(this)
        binding?.qpProfileFbLogin?.registerCallback(
            callbackManager, FacebookLoginCallback(this, SocialAccountType.FACEBOOK.accountType)
        )
        binding?.qpProfileFbLogin?.performClick()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without this forward, neither the Facebook login callback nor the share callback would
        // receive its result.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The tag-friend dialog is dismissed so its window does not outlive the view.
        tagFriendDialog?.dismiss()
        // Coroutines on the fragment's lifecycleScope may still deliver results after this. The
        // null-safe binding calls throughout make those UI updates do nothing.
        binding = null
    }

    fun getPostVideoViewModel(): PostVideoViewModel = viewModel

    /** Adds the item this screen was opened with to the shared list (once) and rebuilds the strip and cover. */
    fun updateContentList() {
        val type = fileType
        val path = filePath
        // The item is added only when a type and path were given and no existing item already
        // holds the path. Returning to this screen therefore does not duplicate it. orderId is
        // 1-based: the first item gets 1.
        if (!type.isNullOrEmpty() && !path.isNullOrEmpty() && PostContentDataHolder.contentList.none { it.urls.contains(path) }) {
            PostContentDataHolder.contentList.add(ContentUrl(type, listOf(path), orderId = PostContentDataHolder.contentList.size + 1))
        }
        // The strip is a copy, so the extra trailing entry (no type, no URLs) goes only to the
        // adapter and never into the shared list.
        val strip = ArrayList<ContentUrl>(PostContentDataHolder.contentList)
        strip.add(ContentUrl("", emptyList()))
        binding?.qpCreatorPostContentRecycler?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding?.qpCreatorPostContentRecycler?.adapter = PostContentAdapter(strip, this)
        // The cover is reloaded at the stored coverPosition, which is kept across rebuilds.
        if (PostContentDataHolder.contentList.isNotEmpty()) loadCoverThumbnail(PostContentDataHolder.coverPosition)
    }

    /** Shows the item at index as the cover and keeps its JPEG as the post's thumbnail. */
    fun loadCoverThumbnail(index: Int) {
        // An index outside the list returns before coverPosition changes. An item without any URL
        // does update coverPosition but shows nothing.
        val item = PostContentDataHolder.contentList.getOrNull(index) ?: return
        PostContentDataHolder.coverPosition = index
        val path = item.urls.firstOrNull() ?: return
        lifecycleScope.launch {
            // For an image, the file is shown as decoded, and its Uri is handed to loadThumbnail.
            // For a video, the first available frame is shown and encoded straight into
            // thumbnailUrl.
            if (item.type == ContentType.IMAGE.value) {
                binding?.qpCreatorPostVideoThumbnail?.setImageBitmap(BitmapFactory.decodeFile(path))
                loadThumbnail(Uri.fromFile(File(path)), this@PostVideoFragment)
            } else {
                val retriever = MediaMetadataRetriever()
                val frame = try {
                    retriever.setDataSource(path)
                    retriever.frameAtTime
                } catch (e: Exception) {
                    // If the video cannot be read, the frame is null. The cover is then cleared
                    // and thumbnailUrl becomes "", since bitmapToString returns that for null.
                    null
                } finally {
                    // The retriever is released whether or not reading succeeded.
                    retriever.release()
                }
                binding?.qpCreatorPostVideoThumbnail?.setImageBitmap(frame)
                thumbnailUrl = bitmapToString(frame)
            }
        }
    }

    /**
     * This produces a data URI: JPEG at quality 25, Base64 with the default flags (which wrap
     * lines). For a null bitmap it returns "".
     */
    fun bitmapToString(bitmap: Bitmap?): String {
        if (bitmap == null) return ""
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 25, stream)
        return "data:image/jpeg;base64," + Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
    }

    fun getVideoDurationInSeconds(path: String): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            // The duration in milliseconds is truncated to whole seconds; for example, 12750 ms
            // becomes 12. It returns 0 when the metadata is missing, is not a number, or the file
            // cannot be opened.
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()?.div(1000) ?: 0L
        } catch (e: Exception) {
            0L
        } finally {
            retriever.release()
        }
    }

    /**
     * Replaces the partly typed #word (or a trailing space) at the end of the caption by the chosen
     * hashtag, which brings its own leading space; otherwise appends it.
     */
    fun addHashtagToCaption(hashtag: String) {
        val caption = binding?.qpCreatorPostVideoCaption ?: return
        val text = caption.text?.toString() ?: ""
        val space = text.lastIndexOf(' ')
        // This traces how the start of the replacement is chosen. "hello #fo" has its last space
        // at 5, followed by '#', so start is 5 and it becomes "hello" + hashtag + " ". "#fo" has
        // no space (-1) and starts with '#', so start is 0. "hello world" matches neither case, so
        // start is its length and the hashtag is appended. An empty caption gives -1 == -1, so
        // start is 0.
        val start = if (space == text.length - 1 || text.startsWith("#", space + 1)) maxOf(space, 0) else text.length
        caption.setText(text.substring(0, start) + hashtag + " ")
        // The cursor is moved to the end so typing continues after the inserted hashtag.
        caption.setSelection(caption.text?.length ?: 0)
    }

    fun getAutoSuggestionHashtagChallenge(query: String) {
        // The query asks for up to 5 hashtags from page 1. The previous collector is cancelled
        // before a new one starts, so only one collector ever updates the list.
        viewModel.getAutoSuggestionHashtagChallenge(CreatorParams(query, 5, 1))
        autoSuggestionJob?.cancel()
        autoSuggestionJob = lifecycleScope.launch {
            viewModel.autoSuggestionResult.collect { state ->
                if (state is AutoSuggestionViewState.Success && autoSuggestionEnabled) {
                    suggestionItems.clear()
                    autoSuggestionAdapter?.clearData()
                    suggestionItems.addAll(state.autoSuggestionInfo.data.hashtags.take(5))
                    autoSuggestionAdapter?.addItem(suggestionItems)
                }
            }
        }
    }

    fun getAllUsers(limit: Int, offset: Int) {
        lifecycleScope.launch {
            // The offset is a page number here. Each call starts its own collector.
            viewModel.getTaggedFriend(CreatorParams("", limit, offset)).collect { state ->
                if (state is TagFriendViewState.Success) {
                    // The page count is computed only from the first page's total. Later pages
                    // compare their offset against it to set isLastPage, and clear
                    // isLoadingFriends so the scroll listener can ask for more.
                    if (offset == 1) totalFriendPages = state.tagFriendList.total.getTotalPages(pageSize)
                    isLastPage = offset >= totalFriendPages
                    isLoadingFriends = false
                    // tagFriendBinding is null until the dialog is first built, so on the first
                    // page this does nothing.
                    tagFriendBinding?.qpCreatorProgressBar?.visibility = View.GONE
                    showTagFriendDialog(state.tagFriendList.listFriend)
                }
            }
        }
    }

    private fun showTagFriendDialog(friends: List<TagFriendInfo>) {
        // When the dialog is already open, the new page replaces the adapter's list instead of a
        // second dialog being opened.
        if (tagFriendDialog?.isShowing == true) {
            dialogAdapter?.setDataList(friends)
            return
        }
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialogBinding = CreatorTagFriendDialogBinding.inflate(LayoutInflater.from(context))
        tagFriendBinding = dialogBinding
        dialog.setContentView(dialogBinding.root)
        dialogBinding.qpCreatorDialogTop.text = getText(R.string.qp_creator_add_friend)
        val layoutManager = LinearLayoutManager(context)
        dialogBinding.qpCreatorDialogRecyclerView.layoutManager = layoutManager
        dialogBinding.qpCreatorDialogRecyclerView.addOnScrollListener(TagFriendPageScrollListener(this, layoutManager))
        dialogAdapter = DialogAdapter(requireContext()).also {
            it.setOnClickListener(this)
            it.setDataList(friends)
        }
        dialogBinding.qpCreatorDialogRecyclerView.adapter = dialogAdapter
        // Tapping the dialog's outer container closes it.
        dialogBinding.qpCreatorClMainContainer.setOnClickListener { dialog.dismiss() }
        tagFriendDialog = dialog
        dialog.show()
    }

    override fun onAddClick(profileInfo: TagFriendInfo) {
        // A friend already tagged (by userId) is not added again. The label is still rebuilt from
        // all tagged users, for example "@ana @li". The dialog closes after each pick.
        if (taggedUsers.none { it.userId == profileInfo.userId }) {
            taggedUsers.add(
                TaggedUser(profileInfo.email, profileInfo.fullName, profileInfo.profileImageUrl, profileInfo.userId, profileInfo.userName)
            )
        }
        binding?.qpCreatorPostVideoFriends?.text = taggedUsers.joinToString(" ") { "@${it.userName}" }
        tagFriendDialog?.dismiss()
    }

    private fun loadCategories() {
        // The request asks for up to 25 categories from page 1. Results are collected on the
        // view's lifecycle, so this collector stops when the view is destroyed.
        viewModel.getCategoryList(CategoryParams("", 25, 1))
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.categoryListResult.collect { state ->
                if (state is CategoryListViewState.Success) {
                    // Each success rebuilds the chips from scratch and shares the list through
                    // PostContentDataHolder. A chip starts checked if its id equals categoryId,
                    // for example one restored from a draft.
                    binding?.qpCreatorCategoryChipGroup?.removeAllViews()
                    PostContentDataHolder.categories = state.categoryList.listCategory
                    state.categoryList.listCategory.forEach { category ->
                        val chip = Chip(requireContext())
                        chip.text = category.categoryName
                        chip.isCheckable = true
                        chip.tag = category.categoryId
                        chip.isChecked = category.categoryId == categoryId
                        // A chip's category is taken on each click. It is read again before a
                        // draft is saved and before the upload.
                        chip.setOnClickListener { syncCategorySelection() }
                        binding?.qpCreatorCategoryChipGroup?.addView(chip)
                    }
                }
            }
        }
    }

    /** Takes the checked chip's category as the post's category. */
    fun syncCategorySelection() {
        val group = binding?.qpCreatorCategoryChipGroup ?: return
        // If no checked chip resolves, the previous categoryId and categoryName are kept.
        val chip = group.findViewById<Chip>(group.checkedChipId) ?: return
        categoryId = chip.tag?.toString()
        categoryName = chip.text.toString()
    }

    private fun showPostConfirmDialog() {
        val dialog = CommonDialogVerticalButton(
            "", resources.getString(R.string.qp_creator_confirm_post_msg), true, false, "PostScreen", "NA", "confirmation popup"
        )
        dialog.setPositiveButtonText(resources.getString(R.string.qp_creator_post_now))
        dialog.setNegativeButtonText(resources.getString(R.string.qp_common_cancel))
        // The callbacks beside this class decide what happens when the post is confirmed or
        // cancelled.
        dialog.setPositiveCallback(PostConfirmPositiveCallback(dialog, this))
        dialog.setNegativeCallback(PostConfirmNegativeCallback(dialog, this))
        dialog.show(parentFragmentManager, "PostConfirm")
    }

    fun showSaveToDraftDialog() {
        val dialog = CommonDialogVerticalButton(
            "", resources.getString(R.string.qp_creator_save_draft_pre_message), true, false, "PostScreen", "NA", "confirmation popup"
        )
        dialog.setPositiveButtonText(resources.getString(R.string.qp_creator_done))
        dialog.setNegativeButtonText(resources.getString(R.string.qp_common_cancel))
        dialog.setPositiveCallback(SaveToDraftDialogPositiveCallback(this, dialog))
        dialog.setNegativeCallback(SaveToDraftDialogNegativeCallback(dialog))
        dialog.show(parentFragmentManager, "SaveToDraft")
    }

    /** Stores the form as a draft (the first item is its file, the cover its thumbnail). */
    fun submitPost() {
        syncCategorySelection()
        // With no items nothing is saved. Otherwise the whole item list is saved as JSON, together
        // with the first item's first path and the current cover thumbnail (or "").
        val item = PostContentDataHolder.contentList.firstOrNull() ?: return
        if (categoryName == null) categoryName = ""
        lifecycleScope.launch {
            saveDraft(Gson().toJson(PostContentDataHolder.contentList), this@PostVideoFragment, item.urls.firstOrNull() ?: "", thumbnailUrl ?: "")
        }
    }

    fun showSaveToDraft() {
        val dialog = CommonDialogVerticalButton(
            "", resources.getString(R.string.qp_creator_save_as_draft_message), true, false, "PostScreen", "NA", "confirmation popup"
        )
        dialog.setPositiveButtonText(resources.getString(R.string.qp_creator_go_to_home))
        dialog.setNegativeButtonText(resources.getString(R.string.qp_common_cancel))
        dialog.setPositiveCallback(SaveToDraftPositiveCallback(this, dialog))
        dialog.setNegativeCallback(SaveToDraftNegativeCallback(this, dialog))
        dialog.show(parentFragmentManager, "DraftSaved")
    }

    fun removeVideo(video: DraftVideo, isPosted: Boolean) {
        lifecycleScope.launch { viewModel.removeDraftVideo(video.id) }
        // After a post, uploadVideo handles navigation itself, so home is loaded here only when a
        // draft is removed without posting.
        if (!isPosted) navigateToHome()
    }

    fun validData(): Boolean {
        val title = binding?.qpCreatorPostVideoTitle?.text?.toString()?.trim() ?: ""
        return when {
            // toast always returns false, so the first failing check shows its message and fails
            // validation. Three checks run in order. The title is required except for text posts.
            // The trimmed title may have at most 80 characters. The caption must be non-empty, and
            // it is not trimmed.
            ContentType.TEXT.value != contentType && title.isEmpty() -> toast(R.string.qp_creator_post_blank_title)
            title.length > 80 -> toast(R.string.qp_creator_video_title_maxlength)
            binding?.qpCreatorPostVideoCaption?.text.isNullOrEmpty() -> toast(R.string.qp_creator_please_enter_description)
            else -> true
        }
    }

    private fun toast(message: Int): Boolean {
        Toast.makeText(requireContext(), resources.getString(message), Toast.LENGTH_LONG).show()
        return false
    }

    /** Asks for the signed URL of the item at position; the answer uploads it. */
    fun getS3Url(type: String, position: Int) {
        lifecycleScope.launch {
            viewModel.getS3Url(SignedUrlParams(type, position)).collect { state ->
                if (state is S3UrlViewState.Success && HttpStatus.DATA_FOUND.value == state.s3Url.statusCode) {
                    val info = state.s3Url.s3UrlInfo
                    PostContentDataHolder.contentList[info.position].uploadedUrl = info.url
                    uploadOnSignedUrl(info.uploadUrl, info.type, info.position)
                } else if (state is S3UrlViewState.Failure) {
                    Toast.makeText(context, state.throwable.message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    private fun uploadOnSignedUrl(uploadUrl: String, type: String, position: Int) {
        val file = File(PostContentDataHolder.contentList[position].urls[0])
        val mediaType = (if (type == ContentType.VIDEO.value) "video/mp4" else "image/*").toMediaTypeOrNull()
        lifecycleScope.launch {
            viewModel.uploadVideoOnSignedUrl(UploadVideoOnSignedUrlParams(uploadUrl, file.asRequestBody(mediaType), position)).collect { state ->
                if (state is UploadVideoOnSignedUrlViewState.Success) {
                    // Each finished item is flagged. Only the upload that finds every item flagged
                    // posts the metadata, so uploadVideo runs once all parts are done.
                    PostContentDataHolder.contentList[position].isSuccessFullyUploaded = true
                    if (PostContentDataHolder.contentList.all { it.isSuccessFullyUploaded }) uploadVideo()
                } else if (state is UploadVideoOnSignedUrlViewState.Failure) {
                    Toast.makeText(context, state.throwable.message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /** Posts the metadata of the uploaded items (or of a text post). */
    fun uploadVideo() {
        syncCategorySelection()
        val params = UploadVideoParams()
        // The first item's public URL is the main URL, and every item's public URL goes into
        // contentUrl. With an empty list, as for a text post, these are "" and empty.
        params.s3Url = PostContentDataHolder.contentList.firstOrNull()?.uploadedUrl ?: ""
        params.title = binding?.qpCreatorPostVideoTitle?.text.toString()
        params.description = binding?.qpCreatorPostVideoCaption?.text.toString()
        // Follow, public visibility, and comment, share and like permissions are always sent as
        // fixed values.
        params.follow = true
        params.visibility = "PUBLIC"
        params.contentType = contentType ?: ""
        params.categoryId = categoryId ?: ""
        params.categoryName = categoryName ?: ""
        params.taggedUsers = taggedUsers
        params.contentUrl = PostContentDataHolder.contentList.map { ContentUrlPram(it.type, listOf(it.uploadedUrl)) }.toMutableList()
        params.thumbnailUrl = thumbnailUrl ?: ""
        params.commentEnabled = true
        params.shareEnabled = true
        params.likeEnabled = true
        lifecycleScope.launch {
            viewModel.uploadVideo(params).collect { state ->
                if (state is UploadVideoViewState.Success) {
                    Toast.makeText(context, R.string.qp_creator_content_upload_message, Toast.LENGTH_LONG).show()
                    (arguments?.get("draft_data") as? DraftVideo)?.let { removeVideo(it, true) }
                    // The local path is read before PostContentDataHolder.clearData, which resets
                    // the shared holder.
                    val sharePath = PostContentDataHolder.contentList.firstOrNull()?.urls?.firstOrNull()
                    PostContentDataHolder.clearData()
                    // The video is offered to the Facebook share dialog only if sharing is on, a
                    // path exists and the dialog can show video. Otherwise the screen goes
                    // straight to the after-post screen.
                    if (storage.isFaceBookPost && sharePath != null && ShareDialog.canShow(ShareVideoContent::class.java)) {
                        val shareDialog = ShareDialog(this@PostVideoFragment)
                        shareDialog.registerCallback(callbackManager, FacebookShareCallback(this@PostVideoFragment))
                        shareDialog.show(
                            ShareVideoContent.Builder()
                                .setVideo(ShareVideo.Builder().setLocalUrl(Uri.fromFile(File(sharePath))).build()).build()
                        )
                    } else {
                        navigateToHome()
                    }
                } else if (state is UploadVideoViewState.Failure) {
                    Toast.makeText(context, state.throwable.message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    fun navigateToHome() {
        (activity as? CreatorActivity)?.loadFragment(AfterPostContentFragment.newInstance(), true)
    }

    /**
     * Each toggle both persists the choice in UserStorage and dims the icon to 0.4 alpha when off.
     * onViewCreated reads it back on the next visit.
     */
    fun enableFbSharing() {
        storage.isFaceBookPost = true
        binding?.qpCreatorPostFacebook?.alpha = 1f
    }

    fun disableFacebookSharing() {
        storage.isFaceBookPost = false
        binding?.qpCreatorPostFacebook?.alpha = 0.4f
    }

    fun enableInstaSharing() {
        storage.isInstaPost = true
        binding?.qpCreatorPostInstagram?.alpha = 1f
    }

    fun disableInstaSharing() {
        storage.isInstaPost = false
        binding?.qpCreatorPostInstagram?.alpha = 0.4f
    }

    private fun restoreDraft(draft: DraftVideo) {
        binding?.qpCreatorPostVideoTitle?.setText(draft.title)
        binding?.qpCreatorPostVideoCaption?.setText(draft.description)
        categoryId = draft.categoryId
        categoryName = draft.categoryName
        videoSource = draft.videoSource
        // fileType is cleared so updateContentList does not add the opened path on top of the
        // draft's own items.
        fileType = null
        val items = Gson().fromJson(draft.contentUrl, Array<ContentUrl>::class.java)
        // The draft's items replace the shared list. If the JSON yields nothing, the current list
        // is kept.
        if (items != null) PostContentDataHolder.contentList = items.toMutableList()
    }

    override fun addNewContent() {
        // The flag tells the creator tabs the new item is for this post. Its item joins the shared
        // list, which this screen shows again on return.
        PostContentDataHolder.isFromPost = true
        (activity as? CreatorActivity)?.loadFragment(CreatorTabFragment())
    }

    override fun deleteContent(position: Int) {
        val dialog = CommonDialogVerticalButton(
            "", resources.getString(R.string.qp_creator_post_delete_message), true, false, "PostScreen", "NA", "confirmation popup"
        )
        dialog.setPositiveButtonText(resources.getString(R.string.qp_common_delete))
        dialog.setNegativeButtonText(resources.getString(R.string.qp_common_cancel))
        dialog.setPositiveCallback(DeleteDialogPositiveCallback(dialog, position, this))
        dialog.setNegativeCallback(DeleteDialogNegativeCallback(dialog))
        dialog.show(parentFragmentManager, "Delete")
    }

    /**
     * Strip thumbnails are built like the cover: an image file is decoded, and a video shows its
     * first available frame. An unreadable video leaves the view empty.
     */
    override fun addVideoThumbnailImage(view: ShapeableImageView, uri: String, type: String) {
        if (type == ContentType.IMAGE.value) {
            view.setImageBitmap(BitmapFactory.decodeFile(uri))
        } else {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(uri)
                view.setImageBitmap(retriever.frameAtTime)
            } catch (e: Exception) {
                view.setImageDrawable(null)
            } finally {
                retriever.release()
            }
        }
    }

    /**
     * Confirming calls back with the position, which is expected to reach loadCoverThumbnail
     * through UpdateCoverPositiveCallback.
     */
    override fun updateCover(position: Int) {
        val dialog = CommonDialogVerticalButton(
            "", resources.getString(R.string.qp_creator_update_cover_message), true, false, "PostScreen", "NA", "confirmation popup"
        )
        dialog.setPositiveButtonText(resources.getString(R.string.qp_creator_make_cover))
        dialog.setNegativeButtonText(resources.getString(R.string.qp_common_cancel))
        dialog.setPositiveCallback(UpdateCoverPositiveCallback(dialog, position, this))
        dialog.setNegativeCallback(UpdateCoverNegativeCallback(dialog))
        dialog.show(parentFragmentManager, "UpdateCover")
    }
}
