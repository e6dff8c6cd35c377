package com.qp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Taps the view as a user does on a phone, instead of performClick: the view is scrolled into its window where a
 * scrolling parent holds it, it must be shown with a size, show something to read or see, lie within its window and
 * not under another view that is drawn over it; a touch at its centre, sent to the window's root, must reach it
 * (it is pressed); then the click runs. A picture of the window at the tap goes to target/screens/.
 */
fun View.tap() {
    val name = runCatching { resources.getResourceEntryName(id) }.getOrDefault(javaClass.simpleName)
    val root = rootView
    requestRectangleOnScreen(Rect(0, 0, width, height), true)
    idle()
    assertTrue("$name is not shown", isShown)
    assertTrue("$name has no size (${width}x$height)", width > 0 && height > 0)
    assertTrue("$name shows nothing to read or see", showsSomething())
    val at = IntArray(2).also { getLocationInWindow(it) }
    val x = at[0] + width / 2f
    val y = at[1] + height / 2f
    assertTrue("$name's centre ($x, $y) lies outside its window (${root.width}x${root.height})",
        x >= 0 && y >= 0 && x < root.width && y < root.height)
    coveringView(root, this, x.toInt(), y.toInt())?.let { throw AssertionError("$name lies under $it") }
    picture(root, name)
    // A quick tap: down and up before the main thread runs again, so no long press can start. The view that takes
    // the touch is pressed until the main thread runs its posted click.
    val time = SystemClock.uptimeMillis()
    root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
    root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0))
    val reached = isPressed
    idle()
    assertTrue("a tap at $name's centre does not reach it", reached)
}

/** Types into a field as a user does: a tap on it (with tap's checks), then the text. */
fun EditText.type(text: CharSequence) {
    tap()
    setText(text)
}

private fun idle() = shadowOf(Looper.getMainLooper()).idle()

private fun Drawable?.shows() = this != null && alpha > 0 && (this !is ColorDrawable || Color.alpha(color) > 0)

private fun View.showsSomething(): Boolean = when {
    visibility != View.VISIBLE || alpha == 0f -> false
    this is TextView && text.isNotBlank() -> true
    this is CompoundButton && buttonDrawable.shows() -> true
    this is EditText -> !hint.isNullOrBlank() || background.shows()
    this is ImageView && drawable.shows() -> true
    this !is TextView && this !is ImageView && background.shows() -> true
    this is ViewGroup -> (0 until childCount).any { getChildAt(it).showsSomething() }
    else -> false
}

/** A view drawn after target (not one of its own) whose visible picture covers the point. */
private fun coveringView(root: View, target: View, x: Int, y: Int): String? {
    var passed = false
    var found: String? = null
    fun walk(view: View) {
        if (found != null || view.visibility != View.VISIBLE) return
        if (view === target) { passed = true; return }
        if (passed && !target.isDescendantOf(view) && view.alpha > 0f && view.covers(x, y) &&
            (view.background.shows() || (view is ImageView && view.drawable.shows()))) {
            found = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)
            return
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(root)
    return found
}

private fun View.isDescendantOf(ancestor: View): Boolean {
    var p = parent
    while (p is View) { if (p === ancestor) return true; p = p.parent }
    return false
}

private fun View.covers(x: Int, y: Int): Boolean {
    val r = Rect()
    return getGlobalVisibleRect(r) && r.contains(x, y)
}

private var shots = 0

/** The window as drawn at the tap, named after the test that taps. */
private fun picture(root: View, name: String) {
    val test = Thread.currentThread().stackTrace.firstOrNull { frame ->
        runCatching {
            Class.forName(frame.className, false, Thread.currentThread().contextClassLoader)
                .getMethod(frame.methodName).isAnnotationPresent(org.junit.Test::class.java)
        }.getOrDefault(false)
    }?.let { it.className.substringAfterLast('.') + "." + it.methodName } ?: "tap"
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    val dir = File("target/screens").apply { mkdirs() }
    File(dir, "$test-${++shots}-$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}
