/*
 * Bundles the settings for one Triton audio playback session into an immutable value, where only
 * playbackProperties and mediaType must be supplied.
 */
package com.ixletor.vstb7.player.triton.model

import android.media.MediaMetadata
import com.ixletor.vstb7.player.ima.model.csai.CSAIAdsRequest
import com.ixletor.vstb7.player.model.MediaType
import com.ixletor.vstb7.player.model.PlaybackProperties

/**
 * mediaMetadata, adRequest, mediaId and customMetadata default to null, and
 * repeatPlaybackOnStreamEnd defaults to false; copy() changes single fields and keeps the rest.
 */
data class TritonAudioPlaybackSessionConfig(val playbackProperties:PlaybackProperties,
                                    val mediaType: MediaType,
                                    val mediaMetadata: MediaMetadata? = null,
                                    val adRequest: CSAIAdsRequest?= null,
                                    val downloadID:String="",
                                    val repeatPlaybackOnStreamEnd : Boolean = false,
                                    val mediaId:String?=null,
                                    val customMetadata: String?=null)
