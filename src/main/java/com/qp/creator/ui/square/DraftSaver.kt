/*
 * Builds a draft record from the fragment's title, caption, category and video source plus the
 * given file and thumbnail paths, stores it through the view model, then shows the saved-to-draft
 * notice.
 */
package com.qp.creator.ui.square

import com.qp.domain.entities.database.DraftVideo

suspend fun saveDraft(tag: String, fragment: PostVideoFragment, filePath: String, pathOfThumbnail: String) {
    // categoryName must already be set, because a null value throws here before anything is
    // stored.
    val draftVideo = DraftVideo(
        0,
        tag,
        fragment.binding?.qpCreatorPostVideoTitle?.text.toString(),
        fragment.binding?.qpCreatorPostVideoCaption?.text.toString(),
        "hashtag", fragment.categoryId.toString(),
        filePath, pathOfThumbnail,
        fragment.videoSource,
        fragment.categoryName!!,
        System.currentTimeMillis(),
        true,
        true
    )
    fragment.getPostVideoViewModel().insertDraftVideo(draftVideo)
    fragment.showSaveToDraft()
}
