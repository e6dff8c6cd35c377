/*
 * Process-wide singleton that holds the state of a post being composed: its text fields, category,
 * thumbnail, media list, cover index, tagged users and hashtags. Any screen can read or write it,
 * so values persist until clearData runs.
 */
package com.qp.presentation.utils

import com.qp.domain.entities.creator.category.CategoryInfo
import com.qp.domain.entities.creator.tagUser.TaggedUser
import com.qp.domain.entities.feed.ContentUrl

object PostContentDataHolder {
    var title:String = ""
    var description:String = ""
    var categoryName:String = ""
    var thumbnailUri:String = ""
    var isFromPost= false
    var isUpdatedMedia= false
    var coverPosition = 0
    var categories = listOf<CategoryInfo>()
    var contentList = mutableListOf<ContentUrl>()
    var taggedUserArrayList = arrayListOf<TaggedUser>()
    var hashTag = ""

    /**
     * Replaces every collection with a new instance, so lists obtained earlier keep their old
     * contents.
     */
    fun clearData(){
        title = ""
        description = ""
        categoryName = ""
        thumbnailUri = ""
        isFromPost = false
        isUpdatedMedia = false
        coverPosition = 0
        categories = listOf()
        contentList = mutableListOf()
        taggedUserArrayList = arrayListOf()
        hashTag = ""
    }

    fun removeLastIndex(){
        // The guard avoids the exception removeLast throws on an empty list.
        if(contentList.size > 0){
            contentList.removeLast()
        }
    }
}
