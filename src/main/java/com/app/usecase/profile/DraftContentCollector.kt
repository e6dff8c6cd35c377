/*
 * Turns the list of stored drafts emitted by a flow into DraftResponse items, writing a PNG
 * thumbnail beside each draft's video and recording its path in the item. Each emission invokes
 * the callback exactly once with the whole list, either as a list or, when isJsonResponse is set,
 * as Gson JSON text in the third slot.
 */
package com.app.usecase.profile

import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.provider.MediaStore
import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.qp.domain.entities.database.DraftResponse
import com.qp.domain.entities.database.DraftVideo
import com.qp.domain.entities.feed.ContentUrl
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal class DraftContentCollector(
    private val isJsonResponse: Boolean,
    private val result: (Throwable?, List<DraftResponse>?, String?) -> Unit
) :
    FlowCollector<List<DraftVideo>> {

    override suspend fun emit(value: List<DraftVideo>) {
        val arrayList = ArrayList<DraftResponse>()
        for (draftVideo: DraftVideo in value) {
            val gson = GsonBuilder().create()

            //converting json string into item
            val itemType = object : TypeToken<ArrayList<ContentUrl>>() {}.type
            // contentUrl holds a JSON array of ContentUrl; only the first URL of the first entry
            // is taken, so an empty array or empty urls throws and aborts the whole emission.
            val finalObjectList: List<ContentUrl> =
                gson.fromJson(draftVideo.contentUrl, itemType)
            val originalUrl: String = finalObjectList[0].urls[0]

            // the thumbnail is stored as a PNG next to the video file
            val bmThumb =
                ThumbnailUtils.createVideoThumbnail(originalUrl, MediaStore.Images.Thumbnails.FULL_SCREEN_KIND)
            val file = File(originalUrl)
            val thumbFileName = file.nameWithoutExtension
            // The thumbnail sits in the video's folder: /x/drafts/clip.mp4 becomes
            // /x/drafts/clip.png, the same path deleteDraftContent later removes.
            val filePath = "${file.parentFile}/$thumbFileName.png"
            try {
                val fout = FileOutputStream(File(filePath))
                // createVideoThumbnail may return null; compress is then skipped, but the stream
                // has already created the file, which is left empty.
                bmThumb?.compress(Bitmap.CompressFormat.PNG, 100, fout)
                fout.close()
                Log.d("PATH ->", filePath)
            } catch (ex: FileNotFoundException) {
                ex.printStackTrace()
            } catch (ex: IOException) {
                ex.printStackTrace()
            }

            val draftResponse = DraftResponse(
                draftVideo.id,
                draftVideo.contentUrl,
                draftVideo.title,
                draftVideo.description,
                draftVideo.categoryId,
                draftVideo.taggedUser,
                draftVideo.hashtagArray,
                draftVideo.videoSource,
                draftVideo.categoryName,
                draftVideo.updatedAt,
                draftVideo.allowComments,
                draftVideo.allowShares,
                filePath
            )
            arrayList.add(draftResponse)
        }
        if (isJsonResponse) {
            val json = Gson().toJson(arrayList)
            result.invoke(null, null, json)
        } else {
            result.invoke(null, arrayList, null)
        }
    }

}
