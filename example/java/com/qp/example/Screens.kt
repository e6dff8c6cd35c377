/*
 * Opens the SDK's screens the way Android would on a phone: an activity the SDK starts (explicitly
 * or through its scheme's intent filter in the manifest) is resolved and brought up under
 * Robolectric, and what it shows is described as text.
 */
package com.qp.example

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

object Screens {

    /** Runs the main thread (and its clock) until cond holds or timeoutMs of real time pass. */
    fun waitFor(timeoutMs: Long = 20_000, cond: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!cond()) {
            if (System.currentTimeMillis() > deadline) return false
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        return true
    }

    /** The next activity the app asked Android to start. */
    fun nextStarted(app: Application, timeoutMs: Long = 20_000): Intent? {
        var intent: Intent? = null
        waitFor(timeoutMs) {
            intent = shadowOf(app).nextStartedActivity
            intent != null
        }
        return intent
    }

    fun open(app: Application, intent: Intent): Activity {
        val name = intent.component?.className
            ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
            ?: error("no activity handles $intent")
        val type = Class.forName(name).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    fun describe(activity: Activity): String {
        val texts = ArrayList<String>()
        collectTexts(activity.window.decorView, texts)
        val fragments = (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
            .flatMap { listOf(it) + it.childFragmentManager.fragments }
            .joinToString { it.javaClass.simpleName }
        return "${activity.javaClass.name} (finishing=${activity.isFinishing})" +
            (if (fragments.isNotEmpty()) " fragments: [$fragments]" else "") +
            " shows: $texts"
    }

    /** Draws the activity's window into a PNG (Robolectric's native graphics); returns the file. */
    fun screenshot(activity: Activity, dir: File): File {
        val view = activity.window.decorView
        val metrics = activity.resources.displayMetrics
        if (view.width == 0) {
            view.measure(
                View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY)
            )
            view.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        dir.mkdirs()
        return File(dir, activity.javaClass.simpleName + ".png").also { file ->
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    private fun collectTexts(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), out)
    }
}
