/*
 * Checks that the player cuts the thumbnail for a position out of a sprite sheet, both with
 * sprites prefetched and without. Each sprite is a 32x9 JPEG whose left 16 columns are red and
 * right 16 are blue. Two such sprites are served beside a silent MP3, and the player gets a URL
 * pattern with an ~index~ token. Once playback has started and passed one second, the test asks
 * for the thumbnails at 7 s and 12 s, one after the other. Both must be 16x9 tiles; the 7 s one
 * must be blue and the 12 s one red. ShadowStorageWithQuota gives the storage service a cache
 * quota for the run.
 */
package com.ixletor.vstb7.player.preview

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.os.storage.StorageManager
import androidx.test.core.app.ApplicationProvider
import com.ixletor.vstb7.player.ExperimentalPlayerInterfaceApi
import com.ixletor.vstb7.player.MediaServer
import com.ixletor.vstb7.player.PlayerBuilder
import com.ixletor.vstb7.player.model.DRMScheme
import com.ixletor.vstb7.player.model.MediaType
import com.ixletor.vstb7.player.model.PlaybackState
import com.ixletor.vstb7.player.runUntil
import com.ixletor.vstb7.player.writeSilentMp3
import java.awt.image.BufferedImage
import java.io.File
import java.util.UUID
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowStorageManager

/** A device tells apps their cache quota; Robolectric's storage service has no volumes, so this shadow does. */
@Implements(StorageManager::class)
class ShadowStorageWithQuota : ShadowStorageManager() {
    /**
     * Every path maps to the default volume, so any quota lookup lands on getCacheQuotaBytes
     * below.
     */
    @Implementation
    fun getUuidForPath(path: File): UUID = StorageManager.UUID_DEFAULT

    /**
     * 64 shl 20 is 67,108,864 bytes (64 MiB), returned for any volume.
     */
    @Implementation
    fun getCacheQuotaBytes(uuid: UUID): Long = 64L shl 20
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowStorageWithQuota::class])
class ThumbnailPreviewTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /** A sprite of two 16x9 tiles side by side: red, then blue. */
    private fun writeSprite(file: File) {
        // 32 columns hold two 16-pixel tiles side by side; every pixel with x below 16 is red, the
        // rest blue.
        val image = BufferedImage(32, 9, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 32) for (y in 0 until 9) image.setRGB(x, y, if (x < 16) 0xFF0000 else 0x0000FF)
        // JPEG is lossy, so the colour checks below use ranges, not exact values.
        ImageIO.write(image, "jpg", file)
    }

    @Test
    fun cutsTheSeekPositionsTileOutOfTheSprite() = cutsTiles(prefetch = true)

    /** Without prefetch, the first request for a sprite downloads it and is then served from it. */
    @Test
    fun servesTheRequestThatDownloadsTheSprite() = cutsTiles(prefetch = false)

    /**
     * Both tests share this body; only whether sprites are prefetched differs.
     */
    @OptIn(ExperimentalPlayerInterfaceApi::class)
    private fun cutsTiles(prefetch: Boolean) {
        val dir = File(app.cacheDir, "origin").apply { mkdirs() }
        writeSilentMp3(dir, frames = 400)
        writeSprite(File(dir, "sprite-1.jpg"))
        writeSprite(File(dir, "sprite-2.jpg"))
        val server = MediaServer(dir)
        // sprite-1.jpg and sprite-2.jpg are the files the server can return for the ~index~
        // pattern.
        val player = PlayerBuilder()
            .mediaURL(server.url("silence.mp3"))
            .mediaType(MediaType.OTHER)
            .drmScheme(DRMScheme.NONE)
            .thumbnailPreviewProperties(server.url("sprite-~index~.jpg"), 2, ThumbnailPreviewConfig(2, 1, 9, 16, 5_000, prefetch))
            .build(app)

        player.play()
        // Thumbnails are asked for only once playback has started and passed one second.
        runUntil { player.playbackState == PlaybackState.STARTED && player.currentTimeInWindowMs > 1_000 }
        val thumbnails = mutableMapOf<Long, Bitmap?>()
        for (positionMs in listOf(7_000L, 12_000L)) {
            // Each request is awaited before the next one, so without prefetch the first request
            // is the one that fetches a sprite.
            player.getThumbnail(positionMs) { thumbnails[positionMs] = it }
            runUntil { thumbnails[positionMs] != null }
        }
        // Stopped only after both thumbnails arrived, so every sprite fetch happened while it was
        // up.
        server.stop()
        // mutableMapOf keeps insertion order, so the values come out as the 7 s thumbnail, then
        // the 12 s one.
        val (at7s, at12s) = thumbnails.values.map { it!! }
        assertEquals(16 to 9, at7s.width to at7s.height)
        // Pixel (8, 4) is the tile's centre, away from the red/blue boundary where JPEG blends
        // colours; blue means a right-hand tile.
        assertTrue(Color.blue(at7s.getPixel(8, 4)) > 200 && Color.red(at7s.getPixel(8, 4)) < 60)
        // Red means the 12 s thumbnail came from a left-hand tile.
        assertTrue(Color.red(at12s.getPixel(8, 4)) > 200 && Color.blue(at12s.getPixel(8, 4)) < 60)
    }
}
