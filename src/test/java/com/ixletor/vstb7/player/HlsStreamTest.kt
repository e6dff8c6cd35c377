/*
 * Plays a small HLS stream that is written to the cache directory and served by MediaServer. The
 * master playlist has one audio variant and two subtitle renditions. One test checks track
 * listing, caption switching, duration and end of stream; the other checks what auxiliary
 * listeners report about segment loads and the decoder. hlsPlayer registers an MP3 decoder and
 * clears ExoPlayer's decoder cache before building, and the After method clears the cache again.
 */
package com.ixletor.vstb7.player

import android.app.Application
import android.media.MediaFormat
import androidx.test.core.app.ApplicationProvider
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.ixletor.vstb7.player.info.playback.NetworkInformation
import com.ixletor.vstb7.player.info.playback.StreamInformation
import com.ixletor.vstb7.player.model.DRMScheme
import com.ixletor.vstb7.player.model.MediaType
import com.ixletor.vstb7.player.model.PlaybackState
import com.ixletor.vstb7.player.model.TrackVariantInfo
import java.io.File
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodecList

@RunWith(RobolectricTestRunner::class)
class HlsStreamTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /** An HLS stream of two packed-MP3 segments with English and German WebVTT captions. */
    private fun writeStream(dir: File) {
        // Packed audio segments start with an ID3 tag carrying their MPEG-TS timestamp (90 kHz), as HLS requires.
        for (segment in 0..1) {
            // Each segment is the default 80-frame file, about 2.09 s long, which matches the 2.08
            // s EXTINF below.
            val file = writeSilentMp3(dir, name = "a$segment.mp3")
            val owner = "com.apple.streaming.transportStreamTimestamp".toByteArray() + 0
            // This is the segment's start in 90 kHz ticks. At 1152 samples per frame, segment 1
            // starts 92 160 samples in, and 92 160 × 90 000 / 44 100 = 188 081 ticks; segment 0
            // starts at 0.
            val priv = owner + ByteBuffer.allocate(8).putLong(segment * 80 * 1152 * 90_000L / 44_100).array()
            // The PRIV frame holds its id, a 4-byte size, 2 flag bytes, then the owner, its zero
            // terminator and the 8-byte timestamp: 63 bytes in all.
            val frame = "PRIV".toByteArray() + ByteBuffer.allocate(4).putInt(priv.size).array() + byteArrayOf(0, 0) + priv
            // Only the last byte of the ten-byte header's size field is set. This works because
            // each size byte carries 7 bits and the frame's 63 bytes fit in one.
            file.writeBytes("ID3".toByteArray() + byteArrayOf(3, 0, 0, 0, 0, 0, frame.size.toByte()) + frame + file.readBytes())
        }
        File(dir, "main.m3u8").writeText(
            """
            #EXTM3U
            #EXT-X-MEDIA:TYPE=SUBTITLES,GROUP-ID="subs",NAME="English",LANGUAGE="en",DEFAULT=YES,AUTOSELECT=YES,URI="en.m3u8"
            #EXT-X-MEDIA:TYPE=SUBTITLES,GROUP-ID="subs",NAME="Deutsch",LANGUAGE="de",URI="de.m3u8"
            #EXT-X-STREAM-INF:BANDWIDTH=128000,CODECS="mp4a.6B",SUBTITLES="subs"
            audio.m3u8
            """.trimIndent()
        )
        // Builds a VOD media playlist from pairs of a URI and its EXTINF seconds, and closes it
        // with ENDLIST.
        fun playlist(vararg segments: Pair<String, Double>) = (listOf("#EXTM3U", "#EXT-X-VERSION:3", "#EXT-X-TARGETDURATION:5",
            "#EXT-X-PLAYLIST-TYPE:VOD") + segments.flatMap { listOf("#EXTINF:${it.second},", it.first) } + "#EXT-X-ENDLIST")
            .joinToString("\n")
        File(dir, "audio.m3u8").writeText(playlist("a0.mp3" to 2.08, "a1.mp3" to 2.08))
        for (language in listOf("en", "de")) {
            // Each language has one cue from 0.5 s to 3 s, and its text names the language so the
            // test can check which one is shown.
            File(dir, "$language.vtt").writeText("WEBVTT\n\n00:00:00.500 --> 00:00:03.000\nhello $language\n")
            File(dir, "$language.m3u8").writeText(playlist("$language.vtt" to 4.16))
        }
    }

    /** ExoPlayer caches what decoders the device has: the decoder added here goes with the test. */
    @After
    fun forgetTheDecoders() = MediaCodecUtil.clearDecoderInfoCache()

    private fun hlsPlayer(): Pair<Player, MediaServer> {
        // The device has an MP3 decoder.
        ShadowMediaCodecList.addCodec(
            MediaCodecInfoBuilder.newBuilder().setName("c2.device.mp3.decoder").setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(MediaFormat.createAudioFormat("audio/mpeg", 44_100, 2)).build()
            ).build()
        )
        // Clearing the cache after adding the codec makes ExoPlayer look up decoders again and
        // find this one.
        MediaCodecUtil.clearDecoderInfoCache()
        val dir = File(app.cacheDir, "hls").apply { mkdirs() }
        writeStream(dir)
        val server = MediaServer(dir)
        return PlayerBuilder().mediaURL(server.url("main.m3u8")).mediaType(MediaType.HLS).drmScheme(DRMScheme.NONE).build(app) to server
    }

    @Test
    fun playsAnHlsStreamAndShowsTheChosenCaptions() {
        val (player, server) = hlsPlayer()
        val listener = RecordingListener()
        player.addListener(listener)

        player.load()
        runUntil { player.playbackState == PlaybackState.LOADED }
        val captions = player.availableTrackVariants(TrackVariantInfo.Type.TEXT)
        assertEquals(listOf("en", "de"), captions.map { it.languageCode })
        assertEquals("audio/mpeg", player.activeTrackVariant(TrackVariantInfo.Type.AUDIO)?.mimeType)

        player.setPreferredTrackVariant(TrackVariantInfo.Type.TEXT, captions[1])
        player.play()
        val exoPlayer = player.rawPlayer as ExoPlayer
        // The test waits until the German cue is actually shown, which proves that the preference
        // took effect.
        runUntil { exoPlayer.currentCues.cues.any { it.text.toString() == "hello de" } }
        assertEquals("de", player.activeTrackVariant(TrackVariantInfo.Type.TEXT)?.languageCode)
        runUntil { listener.ended == 1 }
        server.stop()
        assertEquals(emptyList<Any>(), listener.errors)
        // Two segments of 2.08 s give 4 160 ms, which lies inside this range.
        assertTrue(player.currentWindowDurationMs in 4_000..4_300)
    }

    @Test
    fun telemetryListenersHearOfTheLoadsAndTheDecoder() {
        val (player, server) = hlsPlayer()
        val network = mutableListOf<NetworkInformation>()
        val streams = mutableListOf<StreamInformation>()
        // The player holds its listeners weakly: the test keeps this one.
        val telemetry = object : Player.AuxiliaryListener {
            override fun onNetworkInfoChanged(networkInfo: NetworkInformation) {
                network.add(networkInfo)
            }

            override fun onStreamInfoChanged(streamInfo: StreamInformation) {
                streams.add(streamInfo)
            }
        }
        player.addAuxiliaryListener(telemetry)

        player.play()
        runUntil { player.playbackState == PlaybackState.STARTED && network.any { it.dataSpec.endsWith("/a1.mp3") } }
        player.removeAuxiliaryListener(telemetry)
        server.stop()
        val segment = network.first { it.dataSpec.endsWith("/a0.mp3") }
        // The whole segment file was loaded, ID3 tag included: 73 + 80 × 417 = 33 433 bytes.
        assertEquals(File(app.cacheDir, "hls/a0.mp3").length(), segment.bytesLoaded)
        assertEquals("1", segment.dataType)
        // The bitrate matches the BANDWIDTH attribute of the master playlist.
        assertEquals(128_000, segment.formatBitrate)
        assertEquals("c2.device.mp3.decoder", streams.last().audioDecoderInfo.codecName)
    }
}
