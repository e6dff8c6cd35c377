/*
 * Hosts the screen logic for posting a vertical video: a delayed thumbnail decode, a hashtag text
 * watcher that drives auto-suggestion, a rounded bitmap drawable, friend-list pagination, and
 * callback objects for the cancel, delete, post, draft and save dialogs. Each nested class holds a
 * reference to the fragment and reads or writes its shared fields directly, such as the paging
 * counters, the suggestion list and the content list in PostContentDataHolder. Dialog callbacks
 * dismiss their dialog and then either end there or hand off to fragment methods such as
 * saveDraft, getS3Url or updateContentList.
 */
package com.qp.creator.ui.vertical

import android.content.ComponentCallbacks
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.ImageDecoder
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.qp.creator.ui.OnItemClickListener
import com.qp.data.persistence.user.UserStorage
import com.qp.domain.entities.creator.autoSuggestion.AutoSuggestionHashtagItem
import com.qp.domain.entities.database.DraftVideo
import com.qp.domain.entities.feed.ContentUrl
import com.qp.presentation.creator.R
import com.qp.presentation.dialog.CommonDialogButton
import com.qp.presentation.dialog.CommonDialogButton.NegativeCallback
import com.qp.presentation.dialog.CommonDialogButton.PositiveCallback
import com.qp.presentation.listeners.PageScrollListener
import com.qp.presentation.utils.DialogUtil
import com.qp.presentation.utils.PostContentDataHolder
import com.qp.presentation.utils.extensions.isNetworkAvailable
import java.io.File
import kotlinx.coroutines.delay
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

@Suppress("SameParameterValue")
class VerticalPostVideoFragment() : VerticalBasePostFragment(), View.OnClickListener,
    VideoTabFragment.FragmentInteractionListener {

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
                fragment.coverUrl = enteredText.replace("#", "")

                fragment.selectedPosition = fragment.coverUrl?.lastIndexOf(' ')

                // Continuing that example, selectedPosition is 5 and uploadedUrl is substring(6,
                // 9), "fun"; with no space the index is -1, so the substring starts at 0 and takes
                // the whole text.
                fragment.uploadedUrl = fragment.selectedPosition?.plus(1)?.let {
                    fragment.coverUrl?.length?.let { it1 ->
                        fragment.coverUrl?.substring(
                            it, it1
                        )
                    }
                }
                if (fragment.uploadedUrl != null) {
                    fragment.isAutoSuggestionPending = true
                    fragment.getAutoSuggestionHashtagChallenge(fragment.uploadedUrl!!)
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
                val hashtag = autoSuggestionData
                // The same " #title" string, with its leading space, goes into the caption and
                // into hashtagList.
                fragment.addHashtagToCaption(" #${hashtag.title}")
                fragment.hashtagList.add(" #${hashtag.title}")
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
                fragment.updateContentList()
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
                if (fragment.validateInputs()) {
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
            fragment.userDataInfo.setDraftScreen(true)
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
