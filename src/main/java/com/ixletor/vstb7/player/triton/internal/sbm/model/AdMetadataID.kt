/*
 * Source-only string type for ad cue point metadata keys, so lint accepts only the six ad
 * constants from CuePointMetadataID on annotated String values.
 */
package com.ixletor.vstb7.player.triton.internal.sbm.model

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention

/**
 * Define the type for the static constants defining the Ad cue point metadata
 */
@Retention(AnnotationRetention.SOURCE)
@StringDef(
    CuePointMetadataID.AD_VAST_DOCUMENT,
    CuePointMetadataID.AD_VAST_DOCUMENT_URL,
    CuePointMetadataID.AD_ID,
    CuePointMetadataID.AD_TYPE,
    CuePointMetadataID.AD_DISPLAY_TITLE,
    CuePointMetadataID.AD_DISPLAY_DURATION
)
internal annotation class AdMetadataID
