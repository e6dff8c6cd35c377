/*
 * Shows a caption in a collapsed form ending in an ellipsis and a tappable label, and expands it
 * to the full text plus an optional label when tapped. Calls to setText are intercepted: the full
 * text is kept in cText, and every re-render rebuilds the shown text from it through
 * getTrimmedText. In line mode the cut point comes from a one-shot global layout listener, added
 * again by every setText, that measures the laid-out lines, so the full text shows until the next
 * layout. The clickable span flips readMore and re-renders, notifying an optional listener first.
 */
package com.qp.presentation.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.qp.presentation.R

/** TextView that can show caption with a Read More.  */
class ReadMoreTextView : AppCompatTextView {

    /**
     * Mode values compared against TRIM_MODE: 0 cuts by measured lines, 1 by character count.
     */
    var TRIM_MODE_LINES = 0
        private set
    val TRIM_MODE_LENGTH = 1
    private val DEFAULT_TRIM_LENGTH = 200
    private val DEFAULT_TRIM_LINES = 2
    private val INVALID_END_INDEX = -1
    private val DEFAULT_SHOW_TRIM_EXPANDED_TEXT = true
    /**
     * Goes between the kept text and the collapsed label; its length of 4 is subtracted when
     * computing the line-mode cut.
     */
    private val ELLIPSIZE = "... "
    private var TRIM_MODE : Int = 0
    private var COLOR_CLICKABLE_TEXT: Int = 0

    private var trimLength: Int? = null
    private var trimCollapsedText: CharSequence? = null
    private var trimExpandedText: CharSequence? = null
    private var viewMoreSpan: ReadMoreClickableSpan? = null

    private var trimLines: Int = 0
    /**
     * Character offset where the last kept line ends; it is 0 until a layout follows setText and
     * -1 when the text has fewer lines than trimLines, and both values show the text untrimmed in
     * line mode.
     */
    private var lineEndIndex: Int = 0
    /**
     * Full, untrimmed text last passed to setText; the displayed text is always derived from it.
     */
    private var cText: CharSequence? = null
    private var showTrimExpandedText: Boolean = false
    private var bufferType: TextView.BufferType? = null
    /**
     * True means collapsed; the view starts collapsed and each tap on the label flips it.
     */
    private var readMore = true

    private var collapseListener: ExpandCollapseListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // obtain attributes and set defaults
        trimLength = 0

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PresentationReadMoreTextView)

        // Maximum text length shown in length trim mode
        trimLength = typedArray?.getInt(
            R.styleable.PresentationReadMoreTextView_PresentationTrimLength, DEFAULT_TRIM_LENGTH)

        // String for Read More
        val trimCollapsedTextId =
            typedArray?.getResourceId(R.styleable.PresentationReadMoreTextView_PresentationTrimCollapsedText, R.string.qp_common_more)

        // String for Read Less
        val trimExpandedTextId =
            typedArray?.getResourceId(R.styleable.PresentationReadMoreTextView_PresentationTrimExpandedText, R.string.qp_common_less)

        trimCollapsedText = resources.getString(trimCollapsedTextId ?: 0)
        trimExpandedText = resources.getString(trimExpandedTextId ?: 0)

        // Default number of lines shown at Collapsed mode
        trimLines =
            typedArray?.getInt(R.styleable.PresentationReadMoreTextView_PresentationTrimLines, DEFAULT_TRIM_LINES) ?: 0

        // Sets default color of Read More / Read Less Text View
        COLOR_CLICKABLE_TEXT = typedArray?.getColor(R.styleable.PresentationReadMoreTextView_PresentationColorClickableText,
            ContextCompat.getColor(context, R.color.qp_presentation_white)) ?: 0

        // Show Expanded Text Indicator or Not
        showTrimExpandedText =
            typedArray?.getBoolean(R.styleable.PresentationReadMoreTextView_PresentationShowTrimExpandedText, DEFAULT_SHOW_TRIM_EXPANDED_TEXT) ?: false

        // Trim Mode for collapse text , based on lines or length
        TRIM_MODE = typedArray?.getInt(R.styleable.PresentationReadMoreTextView_PresentationTrimMode, TRIM_MODE_LINES) ?: 0
        typedArray?.recycle()

        viewMoreSpan = ReadMoreClickableSpan()

        // Only the mode read from attributes here decides whether the layout listener is added at
        // all.
        onGlobalLayoutLineEndIndex()
        setText() // do at the end
    }

    fun addClickListener(listener: ExpandCollapseListener) {
        this.collapseListener = listener
    }

    /**
     * True collapses and false expands, re-rendering immediately.
     */
    fun setReadMoreState(state: Boolean) {
        readMore = state
        setText()
    }

    private fun setText() {
        super.setText(getDisplayableText(), bufferType)
        // LinkMovementMethod lets the ClickableSpan receive taps, and the transparent highlight
        // keeps a tap from tinting the label.
        movementMethod = LinkMovementMethod.getInstance()
        setHighlightColor(Color.TRANSPARENT)
    }

    private fun getDisplayableText(): CharSequence? {
        return getTrimmedText(cText)
    }

    /**
     * Stores the caller's text and buffer type instead of showing them directly, so later state
     * changes can rebuild the display from the original.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        cText = text
        bufferType = type
        lineEndIndex = 0
        onGlobalLayoutLineEndIndex()
        setText()
    }

    private fun getTrimmedText(text: CharSequence?): CharSequence? {
        if (TRIM_MODE == TRIM_MODE_LENGTH) {
            // Length mode trims only text longer than trimLength; shorter text falls through and
            // is returned unchanged.
            if (text != null && text.length > trimLength ?: 0) {
                return if (readMore) updateCollapsedText() else updateExpandedText()
            }
        }

        if (TRIM_MODE == TRIM_MODE_LINES) { // trim by lines
            // text is null
            if (text == null) {
                return text
            }

            // happens when line count has not change
            if (lineEndIndex <= 0) {
                return text
            }

            // With no layout yet the text is collapsed anyway; with one, it is collapsed only when
            // it spans more than trimLines lines.
            return if (readMore) {
                // When layout is not defined
                if (layout == null) {
                    updateCollapsedText()
                } else if (layout.lineCount > trimLines) {
                    // When layout in Read More state and lineCount is
                    // greater than number of trimmmed lines
                    updateCollapsedText()
                } else { // When layout in Read more state and lineCount is less than or equals to number of trimmmed lines
                    text
                }
            } else { // When Expanded Text is set to TRUE
                updateExpandedText()
            }

        }
        return text
    }

    private fun updateCollapsedText(): CharSequence {
        var trimText: Int = cText!!.length // collapsed text length

        if (TRIM_MODE == TRIM_MODE_LINES) {
            // Example: a lineEndIndex of 80 and a 4-character collapsed label give 80 - (4 + 4 +
            // 1) = 71 kept characters, followed by the ellipsis and the label.
            trimText = lineEndIndex - (ELLIPSIZE.length + trimCollapsedText!!.length + 1) // ellipsize + collapsed text + one extra char
            // When the label would not fit within the measured lines, the length-mode cut of
            // trimLength + 1, at most the whole text, is used instead.
            if (trimText < 0) {
                // running the same logic using trim length
                trimText = minOf(trimLength?.plus(1) ?: 0, cText!!.length)
            }
        } else if (TRIM_MODE == TRIM_MODE_LENGTH) {
            // With the default trimLength of 200, the first 201 characters are kept before the
            // ellipsis.
            trimText = trimLength?.plus(1) ?: 0
        }

        // create new spannable with the new text
        val s = SpannableStringBuilder(cText, 0, trimText).append(ELLIPSIZE)

        s.append(trimCollapsedText)

        return addClickableSpan(s, trimCollapsedText)
    }

    private fun updateExpandedText(): CharSequence? {
        // The expanded label is appended right after the text with no separator; when this flag is
        // false, the full text shows plainly with no label to collapse it again.
        if (showTrimExpandedText) {
            // create new spannable with the new text
            val s = SpannableStringBuilder(cText, 0, cText!!.length).append(trimExpandedText)

            return addClickableSpan(s, trimExpandedText)
        }
        return cText
    }

    private fun addClickableSpan(s: SpannableStringBuilder, trimText: CharSequence?): CharSequence {
        // The span covers exactly the trailing label, so only the label is tappable; the single
        // viewMoreSpan instance is reused for every render.
        s.setSpan(viewMoreSpan, s.length - trimText!!.length, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return s
    }

    /**
     * Only trimLength re-renders at once; the text, mode and line setters below take effect on the
     * next setText, setReadMoreState or tap.
     */
    fun setTrimLength(trimLength: Int) {
        this.trimLength = trimLength
        setText()
    }

    /**
     * Read in updateDrawState, so it applies when the label is next drawn.
     */
    fun setColorClickableText(color: Int) {
        COLOR_CLICKABLE_TEXT = color
    }

    fun setTrimCollapsedText(trimCollapsedText: CharSequence?) {
        this.trimCollapsedText = trimCollapsedText
    }

    fun setTrimExpandedText(trimExpandedText: CharSequence?) {
        this.trimExpandedText = trimExpandedText
    }

    /**
     * Switching to line mode here registers no layout listener, so unless the view was built in
     * line mode, lineEndIndex stays 0 and the text shows untrimmed.
     */
    fun setTrimMode(trimMode: Int) {
        this.TRIM_MODE = trimMode
    }

    fun setTrimLines(trimLines: Int) {
        this.trimLines = trimLines
    }

    @SuppressLint("ObsoleteSdkInt")
    private fun onGlobalLayoutLineEndIndex() {
        if (TRIM_MODE == TRIM_MODE_LINES) {
            // The listener removes itself on its first callback, so lineEndIndex is measured once,
            // against the text laid out at that moment, and the text is then re-rendered with that
            // cut.
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val obs = getViewTreeObserver()
                    // removeOnGlobalLayoutListener exists only from API 16; older releases use the
                    // deprecated name.
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        obs.removeOnGlobalLayoutListener(this)
                    } else {
                        obs.removeGlobalOnLayoutListener(this)
                    }
                    refreshLineEndIndex()
                    setText()
                }
            })
        }
    }

    /**
     * Updates lineEndIndex, called on the first global layout after setText when trimming by lines.
     */
    private fun refreshLineEndIndex() {
        try {
            // Example: trimLines 2 on a five-line text stores getLineEnd(1), the offset just past
            // the second line; trimLines 0 uses the end of the first line.
            if (trimLines == 0) {
                lineEndIndex = layout.getLineEnd(0)
            } else if (trimLines > 0 && lineCount >= trimLines) {
                lineEndIndex = layout.getLineEnd(trimLines - 1)
            } else {
                lineEndIndex = INVALID_END_INDEX
            }
        } catch (e: Exception) {
            // On any exception, lineEndIndex keeps its previous value.
            e.printStackTrace()
        }

    }

    private inner class ReadMoreClickableSpan : ClickableSpan() {

        override fun onClick(widget: View) {
            // The listener receives the state before the toggle, so true means the text is about
            // to expand.
            if(collapseListener != null) {
                collapseListener?.onTextClick(readMore)
            }
            readMore = !readMore
            setText()
        }

        override fun updateDrawState(ds: TextPaint) {
            // Only the color is set and super is not called, so the label is drawn without the
            // default link underline.
            ds.color = COLOR_CLICKABLE_TEXT
        }
    }

    /**
     * Set through addClickListener to observe taps on the label.
     */
    interface ExpandCollapseListener {
        fun onTextClick(readMore : Boolean)
    }
}
