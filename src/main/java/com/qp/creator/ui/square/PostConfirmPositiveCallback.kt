/*
 * Handles the confirm button of the post dialog: it closes the dialog and then, only if the
 * fragment's data is valid, either uploads a text post directly or walks every item in the shared
 * content list, updating the video duration and requesting an upload URL for each item.
 */
package com.qp.creator.ui.square

import com.qp.presentation.dialog.CommonDialogVerticalButton
import com.qp.presentation.utils.PostContentDataHolder
import com.qp.presentation.utils.enums.ContentType

internal class PostConfirmPositiveCallback(
    private val button: CommonDialogVerticalButton,
    private val fragment: PostVideoFragment
) :
    CommonDialogVerticalButton.PositiveCallback {
@Override
    override fun onclickPositive() {
        button.dismiss()
        if (fragment.contentType == ContentType.TEXT.value) {
            if (fragment.validData()) {
                fragment.uploadVideo()
            }
        } else {
            if (fragment.validData()) {
                val size: Int = PostContentDataHolder.contentList.size
                for (i in 0 until size){
                    if(PostContentDataHolder.contentList[i].urls.isNotEmpty()){
                        // Only items with at least one URL set the duration, so the last such
                        // item's first URL decides the final value.
                        fragment.videoDuration = fragment.getVideoDurationInSeconds(PostContentDataHolder.contentList[i].urls[0])
                    }
                    fragment.getS3Url(PostContentDataHolder.contentList[i].type,i)
                }
            }
        }
}
}
