/*
 * An edit text that sets its typeface in every constructor. The font file comes from the regular
 * font path in the injected config, loaded from the client context's assets, or from a bundled
 * font asset when that path is missing. In the layout editor's preview mode this step is skipped.
 */
package com.qp.presentation.customView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.app.usecase.config.ClientContextManager
import com.app.usecase.config.ConfigManager
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class QPEditText : AppCompatEditText {

    /**
     * Both dependencies are resolved lazily through Koin by named qualifier, so in edit mode,
     * where no typeface is set, they are never resolved.
     */
    private val clientContextManager: Lazy<ClientContextManager> =
        KoinJavaComponent.inject(ClientContextManager::class.java, named("client_context"))
    private val configManager = KoinJavaComponent.inject<ConfigManager>(
        ConfigManager::class.java, named("config_module")
    )

    constructor(context: Context) : super(context) {
        if (!isInEditMode) {
            typeface = getCustomTypeface(context)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (!isInEditMode) {
            typeface = getCustomTypeface(context)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        if (!isInEditMode) {
            typeface = getCustomTypeface(context)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    private fun getCustomTypeface(context: Context): Typeface {
        // A null theme config, a null app font or an empty path all take the fallback branch. The
        // configured path is read from the client context's assets, not from the view's own
        // context.
        return if (!configManager.value.configModel.themeConfig?.appFont?.regular.isNullOrEmpty()) {
            Typeface.createFromAsset(
                clientContextManager.value.clientContext.assets,
                configManager.value.configModel.themeConfig?.appFont?.regular
            )!!
        } else {
            Typeface.createFromAsset(context.assets, "font/qp_forward_regular.ttf")!!
        }
    }

}
