/*
 * Handles taps on suggestion rows by reading the tapped entry from the fragment's suggestionItems.
 * Only hashtag items cause any action, and other item types are ignored.
 */
package com.qp.creator.ui.square

import com.qp.creator.ui.OnItemClickListener
import com.qp.domain.entities.creator.autoSuggestion.AutoSuggestionHashtagItem

/**
 * Click listener class of autosuggestion list items
 * Adds a clicked hashtag item to the caption
 */
class AutoSuggestionItemClickListener(val fragment: PostVideoFragment) : OnItemClickListener {
    override fun clickItemPosition(position: Int) {
        when (val suggestionItem = fragment.suggestionItems[position]) {
            is AutoSuggestionHashtagItem -> {
                suggestionItem?.let {
                    // The caption and hashtagList receive the same text with a leading space, so a
                    // title of "fun" gives " #fun".
                    fragment.addHashtagToCaption(" #${it.title}")
                    fragment.hashtagList.add(" #${it.title}")
                }
            }
        }
    }
}
