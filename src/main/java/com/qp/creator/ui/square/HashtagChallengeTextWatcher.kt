/*
 * Works like the title watcher but for the caption field, and the upload rule checks the title
 * instead. It also updates a character counter and drives hashtag suggestions. On each change,
 * onTextChanged looks at the last space-separated word. If that word begins with '#', the typed
 * tag goes to the fragment's suggestion lookup. Otherwise suggestions are switched off and
 * cleared. The search state is kept on the fragment in hashtagText, lastSpaceIndex,
 * hashtagQuery and autoSuggestionEnabled.
 */
package com.qp.creator.ui.square

import android.text.Editable
import android.text.TextWatcher
import com.qp.presentation.creator.R
import com.qp.presentation.utils.PostContentDataHolder
import com.qp.presentation.utils.enums.ContentType
import com.qp.presentation.utils.extensions.disableButtonOnPostScreen
import com.qp.presentation.utils.extensions.enableButtonOnPostScreen

/**
 * Text watcher for description field
 *  afterTextChanged() - Contains Upload button enable and disable functionality
 *  onTextChanged() - Contains Hashtag and Challenge text watch functionality
 */
class HashtagChallengeTextWatcher(private val fragment: PostVideoFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable) {

        var isEnable = s.isNotEmpty()

        // Non-text content also needs at least one added item and a non-empty title before the
        // button is enabled.
        if (isEnable && ContentType.TEXT.value != fragment.contentType) {
            if (PostContentDataHolder.contentList.size > 0) {
                isEnable = (fragment.binding?.qpCreatorPostVideoTitle?.text?.length != 0)
            } else {
                isEnable = false
            }
        }
        fragment.binding?.qpCreatorPostVideoUploadButton?.let {
            if (isEnable) {
                it.enableButtonOnPostScreen()
            } else {
                it.disableButtonOnPostScreen()
            }
        }
        // The counter shows the current length over a limit string, and text posts use a different
        // limit resource from other content types.
        if (ContentType.TEXT.value == fragment.contentType) {
            fragment.binding?.qpCreatorPostVideoTextDescriptionCount?.setText(
                "${s.length}/${
                    fragment.resources.getString(R.string.qp_creator_post_description_text_count)
                }"
            )

        } else {
            fragment.binding?.qpCreatorPostVideoTextDescriptionCount?.setText(
                "${s.length}/${
                    fragment.resources.getString(R.string.qp_creator_post_description_count)
                }"
            )

        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val stringText = s.toString()
        // lastIndexOf returns -1 when there is no space, so +1 gives 0 and the whole text is
        // taken. For example, "hi #fun" yields "#fun".
        val lastWord = stringText.substring(stringText.lastIndexOf(' ') + 1, stringText.length)

        if (lastWord.startsWith("#")) {
            // Every '#' in the whole text is removed, not just the one in the last word, so "hi
            // #fun" becomes "hi fun".
            fragment.hashtagText = stringText.replace("#", "")
            // Taking the part after the last space recovers the tag without its '#', for example
            // "fun". A lone "#" after a space yields an empty string for the lookup.
            fragment.lastSpaceIndex = fragment.hashtagText?.lastIndexOf(' ')
            fragment.hashtagQuery =
                fragment.hashtagText?.substring(
                    (fragment.lastSpaceIndex?.plus(1))!!,
                    fragment.hashtagText!!.length
                )
            if (fragment.hashtagQuery != null) {
                fragment.autoSuggestionEnabled = true
                fragment.getAutoSuggestionHashtagChallenge(fragment.hashtagQuery!!)
            }
        } else {
            // A last word that does not start with '#' empties both the fragment's item list and
            // the adapter.
            fragment.autoSuggestionEnabled = false
            fragment.suggestionItems.clear()
            fragment.autoSuggestionAdapter?.clearData()
        }
    }
}
