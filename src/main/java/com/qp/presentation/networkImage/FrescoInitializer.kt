/*
 * One place that starts Fresco for the SDK's screens. Without native code the pipeline keeps
 * encoded images in Java heap buffers and decodes through the platform, so no native library is
 * loaded.
 */
package com.qp.presentation.networkImage

import android.app.Application
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import java.lang.ref.WeakReference

object FrescoInitializer {

    fun initialize(application: WeakReference<Application>, useNativeCode: Boolean) {
        val app = application.get() ?: return
        if (Fresco.hasBeenInitialized()) return
        val builder = ImagePipelineConfig.newBuilder(app).setDownsampleEnabled(true)
        if (!useNativeCode) {
            builder.setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
            builder.experiment().setNativeCodeDisabled(true)
        }
        Fresco.initialize(app, builder.build(), null, useNativeCode)
    }
}
