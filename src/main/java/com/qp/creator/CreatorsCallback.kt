/*
 * Declares the events a content creator screen passes to its host: recording start and end, filter
 * and music changes, gallery upload, thumbnail edits and resets, the result of content creation
 * with its path and type, and account state changes.
 */
package com.qp.creator

import com.qp.base.presentation.utils.ThumbnailType
import com.qp.creator.utils.AssetType
import com.qp.domain.entities.creator.music.MusicInfo

interface CreatorsCallback {

    fun endRecording()
    fun startRecording()
    fun addFilter(isFilterAdded: Boolean)
    fun onMusicAddRemove(musicInfo: MusicInfo?)
    fun postContent()
    fun uploadFromGallery(path: String)
    fun onThumbnailUpdated(path: String?)
    fun onResetThumbnail()
    fun onContentCreated(
        success: Boolean,
        assetPath: String,
        assetType: AssetType
    )
    fun onStartContentUpdate()
    fun onBusinessAccountDelete()
    fun onUserDeactivate()
    fun onThumbnailSelected(thumbnailType: ThumbnailType)
}
