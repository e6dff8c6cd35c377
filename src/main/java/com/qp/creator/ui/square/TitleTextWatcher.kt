/*
 * Keeps the upload button in step with the title field. On every edit it decides whether posting
 * is allowed and enables or disables the button.
 */
package com.qp.creator.ui.square

import android.text.Editable
import android.text.TextWatcher
import com.qp.presentation.utils.PostContentDataHolder
import com.qp.presentation.utils.enums.ContentType
import com.qp.presentation.utils.extensions.disableButtonOnPostScreen
import com.qp.presentation.utils.extensions.enableButtonOnPostScreen

class TitleTextWatcher(private val fragment: PostVideoFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {

        var isEnable = s?.length != 0

        // Text posts need only a non-empty title. Other content types also need at least one item
        // in the shared content list and a non-empty caption, so an empty list always disables the
        // button.
        if (isEnable && ContentType.TEXT.value != fragment.contentType) {
            if (PostContentDataHolder.contentList.size > 0) {
                isEnable = (fragment.binding?.qpCreatorPostVideoCaption?.text?.length != 0)
            } else {
                isEnable = false
            }
        }
        // If the fragment has no binding, the button state is left as it was.
        fragment.binding?.qpCreatorPostVideoUploadButton?.let {
            if (isEnable) {
                it.enableButtonOnPostScreen()
            } else {
                it.disableButtonOnPostScreen()
            }
        }

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
