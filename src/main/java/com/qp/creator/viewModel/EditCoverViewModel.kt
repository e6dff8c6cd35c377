/*
 * Decodes frames from a video at one-second steps on a background coroutine and publishes them
 * through LiveData. A default request posts only the first frame to realDefaultThumbnailLiveData
 * and then stops. Any other request posts its first frame to defaultThumbnailLiveData, grows
 * bitmapLiveData in batches of five, and posts once more at the end.
 */
package com.qp.creator.viewModel

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class EditCoverViewModel : ViewModel()
{
    /**
     * Starts as an empty list, and every post replaces it with a new snapshot rather than the list
     * still being filled.
     */
    private val _bitmapLiveData: MutableLiveData<List<Bitmap>> = MutableLiveData(mutableListOf())
    val bitmapLiveData get() = _bitmapLiveData

    private val _defaultThumbnailLiveData:MutableLiveData<Bitmap> = MutableLiveData()
    val defaultThumbnailLiveData:MutableLiveData<Bitmap> get() = _defaultThumbnailLiveData

    private val _realDefaultThumbnailLiveData: MutableLiveData<Bitmap> = MutableLiveData()
    val realDefaultThumbnailLiveData get() = _realDefaultThumbnailLiveData

    fun extractVideoFrameFromDefaultVideoPath(videoPath: Uri, context: Context) {
        extractVideoFrameFromVideoPath(videoPath, context, true)
    }

    fun extractVideoFrameFromVideoPath(videoPath: Uri, context: Context, isDefault: Boolean = false) {
        // Frames are decoded on Dispatchers.Default, so results go out with postValue rather than
        // setValue.
        viewModelScope.launch(Dispatchers.Default) {
            val bitmapList = mutableListOf<Bitmap>()
            val mediaMetadataRetriever = MediaMetadataRetriever()
            try {
                mediaMetadataRetriever.setDataSource(context, videoPath)
            } catch (e: RuntimeException) {
                // A video that can't be opened (a deleted file, a missing permission) has no frames:
                // a default request leaves its thumbnail empty, any other posts an empty list.
                if (!isDefault) _bitmapLiveData.postValue(emptyList())
                return@launch
            }
            val duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // A missing duration becomes 0, which makes the range 1..0 empty, so only an empty
            // list is posted.
            val durationMSec = duration?.toLong() ?: 0L
            // Sample times are 1, 1001, 2001… ms, so a 3500 ms video yields four frames, at 1,
            // 1001, 2001 and 3001 ms.
            for (timeMillis in 1L..durationMSec step SECONDS) {
                // The retriever takes microseconds, so 1001 ms becomes 1,001,000. CLOSEST_SYNC
                // returns the nearest sync frame, which can repeat across steps.
                val bitmap = mediaMetadataRetriever.getFrameAtTime(
                    TimeUnit.MICROSECONDS.convert(timeMillis, TimeUnit.MILLISECONDS),
                    MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                )
                if(bitmap!=null) {
                    bitmapList.add(bitmap)
                }
                // The default request only needs the first frame.
                if(isDefault){
                    if(timeMillis == 1L) {
                        _realDefaultThumbnailLiveData.postValue(bitmap)
                    }
                    // Leaving here skips the final bitmapLiveData post.
                    return@launch
                }else{
                    if(timeMillis==1L && bitmap != null) {
                        _defaultThumbnailLiveData.postValue(bitmap)
                    }
                }
                // A null frame leaves the size unchanged, so the same batch can be posted again.
                if(bitmapList.size%5==0) {
                    val snapshot = mutableListOf<Bitmap>()
                    snapshot.addAll(bitmapList)
                    _bitmapLiveData.postValue(snapshot)
                }

            }
            val snapshot = mutableListOf<Bitmap>()
            snapshot.addAll(bitmapList)
            _bitmapLiveData.postValue(snapshot)
        }
    }

    companion object {
        const val SECONDS: Long = 1000L
    }
}
