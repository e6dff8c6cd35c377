/*
 * Turns a video's description into styled, clickable text and lets the reader toggle it between a
 * clipped view and a full view inside a TextView. The handleDescription and handleContentText
 * entry points copy the description into a SpannableString and scan it twice, once for '#' and
 * once for '@'. Each link helper colors a token and makes it clickable only when it matches the
 * video's hashtags or tagged users, then returns where the token ends so the scan can go on. The
 * finished spannable goes to an expand routine that clips it behind a "more" label, and the label
 * swaps in a "less" routine, so the expand and collapse routines keep calling each other. The
 * pairs ending in "Text" clip at MAX_LINE lines, and the shorter-named pairs clip at TEXT_MAX_LINE
 * lines.
 */
package com.qp.presentation.player.extentions

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.utils.getTabBarColor
import com.qp.domain.entities.feed.VideoInfo
import com.qp.presentation.R
import com.qp.presentation.player.callback.VideoClickListener
import com.qp.presentation.utils.extensions.getDefaultColor

/**
 * Number of visible lines the setExpandableText and setCollapsableText pairs allow before
 * clipping; the layout line index used is MAX_LINE - 1, the last line still shown.
 */
const val MAX_LINE = 2
/**
 * Line limit for the setExpandable and setCollapsable pairs used by handleContentText. It also
 * stands in for the fixed 2 in their cut-offset formula.
 */
const val TEXT_MAX_LINE = 5
/**
 * Characters that end a hashtag or username token. indexOfAny searches for them starting just
 * after the '#' or '@'.
 */
val CHARS = charArrayOf(' ', ',', '\n', '\t', '#', '@', '.')

/**
 * Builds its String-based label text from the view's own context; the activity argument is only
 * handed on to setCollapsableText.
 */
fun TextView.setExpandableText(desc: String, activity: Context, taggedColor: Int) {
    // Deferred with post so the view has been laid out, which makes lineCount and layout valid for
    // the text set just before.
    post {
        if (lineCount > MAX_LINE) {
            // Character offset just past the last visible character of line MAX_LINE - 1, the
            // final line that stays on screen.
            val lineEndIndex: Int = layout.getLineVisibleEnd(MAX_LINE - 1)
            val moreText =
                context.getString(R.string.qp_common_more)
            val strEllipsis = " $moreText"
            val moreEllipsis = " " + context.getString(R.string.qp_common_three_dots) + strEllipsis

            // The cut offset is lineEndIndex minus the suffix length, minus 2, minus the label
            // length. For example, with lineEndIndex 80 and a 4-character label, strEllipsis is 5
            // and the cut is 80 - 5 - 2 - 4 = 69. The desc is clipped only when it is longer than
            // that.
            if (desc.length > lineEndIndex - strEllipsis.length - 2 - moreText.length
            ) {
                // Keeps the first cut characters of desc and appends the dots-and-label suffix.
                // The result starts at offset cut and runs to the end.
                val text = SpannableStringBuilder()
                    .append(
                        desc.subSequence(
                            0,
                            lineEndIndex - strEllipsis.length - 2 - moreText.length
                        )
                    )
                    .append(moreEllipsis)

                // Tints the whole appended suffix, from the cut offset to the end, in taggedColor.
                text.setSpan(
                    ForegroundColorSpan(taggedColor),
                    lineEndIndex - strEllipsis.length - 2 - moreText.length,
                    text.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // The click target covers the same range as the tint, so tapping anywhere on the
                // dots or the label expands the text.
                text.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // Showing the full desc first lets the posted collapse routine measure
                            // the expanded layout.
                            this@setExpandableText.setText(desc)
                            setCollapsableText(desc, activity, taggedColor)
                        }

                        // Removes the default link underline so the label looks like plain colored
                        // text.
                        override fun updateDrawState(ds: TextPaint) {
                            ds.isUnderlineText = false
                        }
                    },
                    lineEndIndex - strEllipsis.length - 2 - moreText.length,
                    text.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                this.setText(text)
            } else {
                // Text is too short to need the cut, so it is shown unchanged with no label.
                this.setText(desc)
            }
        } else {
            // Text fits within MAX_LINE lines, so no toggle label is added.
            this.setText(desc)
        }
    }
}


/**
 * Spannable counterpart used after the hashtag and user scans. Clipping keeps any link spans that
 * lie inside the retained range.
 */
fun TextView.setExpandableText(spannedHash: SpannableString, taggedColor: Int) {
    post {
        if (lineCount > MAX_LINE) {
            val lineEndIndex: Int = layout.getLineVisibleEnd(MAX_LINE - 1)
            val moreText =
                context.getString(R.string.qp_common_more)
            val strEllipsis = " $moreText"
            // Unlike the String version, the dots have no leading space, so the suffix starts
            // directly at the cut offset.
            val moreEllipsis = context.getString(R.string.qp_common_three_dots) + strEllipsis

            // Same cut rule as the String version: lineEndIndex - strEllipsis.length - 2 -
            // moreText.length.
            if (spannedHash.length > lineEndIndex - strEllipsis.length - 2 - moreText.length) {

                val text = SpannableStringBuilder()
                    .append(
                        spannedHash.subSequence(
                            0,
                            lineEndIndex - strEllipsis.length - 2 - moreText.length
                        )
                    )
                    .append(moreEllipsis)

                text.setSpan(
                    ForegroundColorSpan(taggedColor),
                    lineEndIndex - strEllipsis.length - 2 - moreText.length,
                    text.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                text.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // Lifts the line cap and turns ellipsizing off so the full spannable
                            // can lay out before collapse measures it.
                            this@setExpandableText.maxLines = Int.MAX_VALUE
                            this@setExpandableText.ellipsize = null
                            this@setExpandableText.setText(spannedHash)
                            // Hands off to the collapse routine, which adds the "less" label once
                            // the expanded layout exists.
                            setCollapsableText(spannedHash, taggedColor)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.isUnderlineText = false
                        }
                    },
                    lineEndIndex - strEllipsis.length - 2 - moreText.length,
                    text.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                this.setText(text)
            } else {
                this.setText(spannedHash)
            }
        } else {
            this.setText(spannedHash)
        }
        // Set on every path so the ClickableSpans, both the toggle label and the hashtag or user
        // links, receive taps.
        movementMethod = LinkMovementMethod.getInstance()
    }
}

/**
 * Adds a "less" label to the currently shown expanded spannable, but only while it still runs past
 * MAX_LINE lines.
 */
fun TextView.setCollapsableText(spannedHash: SpannableString, taggedColor: Int) {
    post {
        if (lineCount > MAX_LINE) {
            val lessText =
                context.getString(R.string.qp_common_less)
            // The label is padded with a space on both sides.
            val strEllipsis = " $lessText "

            // Appends to the view's current text rather than to spannedHash. The current text is
            // the full text that the expand click just set.
            val collapsedText = SpannableStringBuilder()
                .append(text)
                .append(strEllipsis)

            // The tint starts at spannedHash.length, so it covers only the appended label when the
            // current text equals spannedHash.
            collapsedText.setSpan(
                ForegroundColorSpan(taggedColor),
                spannedHash.length,
                collapsedText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The click range starts at the appended label and runs to the end of the built text.
            collapsedText.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Restores the line cap before calling the expand routine, which clips
                        // again behind the "more" label, and so the toggle cycle goes on.
                        maxLines = MAX_LINE
                        this@setCollapsableText.setText(spannedHash)
                        setExpandableText(spannedHash, taggedColor)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                },
                collapsedText.length - strEllipsis.length,
                collapsedText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            this.setText(collapsedText)
        } else {
            // The full text fits in MAX_LINE lines, so it is shown with no "less" label.
            this.setText(spannedHash)
        }
    }
}

/**
 * String counterpart of the collapse routine. The suffix is the dots followed by " " and the
 * "less" label, and the tint starts at desc.length.
 */
fun TextView.setCollapsableText(desc: String, activity: Context, taggedColor: Int) {
    post {
        if (lineCount > MAX_LINE) {
            val lessText =
                context.getString(R.string.qp_common_less)
            val lessEllipsis = " $lessText"
            val dotsLess = context.getString(R.string.qp_common_three_dots) + lessEllipsis
            val collapsedText = SpannableStringBuilder()
                .append(text)
                .append(dotsLess)

            collapsedText.setSpan(
                ForegroundColorSpan(taggedColor),
                desc.length,
                collapsedText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            collapsedText.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Sets the line cap back to MAX_LINE, then goes back to the String expand
                        // routine, keeping the same activity and color.
                        maxLines = MAX_LINE
                        this@setCollapsableText.setText(desc)
                        setExpandableText(desc, activity, taggedColor)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                },
                collapsedText.length - dotsLess.length,
                collapsedText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            this.setText(collapsedText)
        } else {
            this.setText(desc)
        }
    }
}

/**
 * Callback-based entry point. It links matching hashtags and tagged users, then passes the result
 * to the MAX_LINE expand routine.
 */
fun TextView.handleDescription(
    videoInfo: VideoInfo,
    OnHashTagClick: (String, Boolean, String, VideoInfo) -> Unit,
    OnUserClick: (String) -> Unit,
    taggedColor: Int
) {
    // Sets the trimmed description first, because the helpers read this.text to pull out tokens,
    // and the spannable is copied from it.
    setText(videoInfo.description.trim())
    var startIndex = 0
    // A single spannable collects the spans from both scans. The helpers re-set it as the view's
    // text whenever they add a link.
    val spannableString = SpannableString(text.toString())
    // Each helper returns a token end index that is at least startIndex + 1, so every search moves
    // forward and the loop stops once indexOf returns -1.
    while (startIndex != -1) {
        // For example, in "Hi #fun @ann." the '#' is found at 3. The helper finds the space at 7,
        // reads the token "fun" and returns 7, and the next search from 7 finds nothing.
        startIndex = text.toString().trim().indexOf(char = '#', startIndex = startIndex)
        if (startIndex != -1) {
            startIndex = setHashtagContentLink(
                videoInfo,
                startIndex,
                spannableString,
                OnHashTagClick, taggedColor
            )
        } else {
            break
        }
    }
    // Resets the position so the '@' scan covers the whole text again, independently of the
    // hashtag pass.
    startIndex = 0
    while (startIndex != -1) {
        // In the same example, the '@' is found at 8. The token runs to the '.' at 12, giving the
        // username "ann".
        startIndex = text.toString().trim().indexOf(char = '@', startIndex = startIndex)
        if (startIndex != -1) {
            startIndex = setUsernameLink(
                videoInfo,
                startIndex,
                spannableString,
                OnUserClick, taggedColor
            )
        } else {
            break
        }
    }
    // Clipping comes last so the clipped prefix keeps the link spans already placed.
    setExpandableText(spannableString, taggedColor)
}

/**
 * Links a single '#' token in place and returns its end offset so handleDescription and
 * handleContentText can resume their search there.
 */
fun TextView.setHashtagContentLink(
    videoInfo: VideoInfo,
    startIndex: Int,
    spannableString: SpannableString,
    OnHashTagClick: (String, Boolean, String, VideoInfo) -> Unit, taggedColor: Int
): Int {
    val text = this.text.toString()
    // The token ends at the first CHARS character after the '#', or at the end of the text when
    // there is none. Two '#' in a row give an empty token.
    val endIndex = text.indexOfAny(
        chars = CHARS,
        startIndex = startIndex + 1
    ).let { if (it == -1) text.length else it }
    // The hashtag title excludes the leading '#'.
    val hashtag = text.substring(
        startIndex = startIndex + 1,
        endIndex = endIndex
    )
    // Only an exact, case-sensitive match against videoInfo.hashtags gets styled. Unmatched tokens
    // stay plain, but their end offset is still returned.
    videoInfo.hashtags.find { it.title == hashtag }?.let {
        // The tint and click range includes the '#' itself.
        spannableString.setSpan(
            ForegroundColorSpan(
               taggedColor
            ),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(tv: View) {
                    // The second argument is true only when isChallenge equals 1.
                    OnHashTagClick(
                        it.hashtagId,
                        it.isChallenge == 1,
                        it.title,
                        videoInfo
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            },
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Sets the movement method so the new span responds to taps, and re-sets the spannable so
        // the view shows the spans added so far.
        linksClickable = true
        movementMethod = LinkMovementMethod.getInstance()
        setText(spannableString)
    }

    // Returned whether or not a link was made. It is always greater than startIndex.
    return endIndex
}

/**
 * Callback version of the username linker. It resolves a '@' token against videoInfo.taggedUsers
 * and passes the user's id to OnUserClick.
 */
fun TextView.setUsernameLink(
    videoInfo: VideoInfo,
    startIndex: Int,
    spannableString: SpannableString,
    OnUserClick: (String) -> Unit, taggedColor: Int
): Int {
    val text = this.text.toString()
    val endIndex = text.indexOfAny(
        chars = CHARS,
        startIndex = startIndex + 1
    ).let {
        if (it == -1) {
            text.length
        } else {
            it
        }
    }
    // Reads the text after the '@' up to the delimiter and trims it before matching.
    val username = text.substring(
        startIndex = startIndex + 1,
        endIndex = endIndex
    ).trim()

    // Both sides are trimmed, and contentEquals compares them case-sensitively. The first tagged
    // user that matches wins.
    videoInfo.taggedUsers.find {
        it.userName.trim().contentEquals(username)
    }?.let { taggedUsers ->
        spannableString.setSpan(
            ForegroundColorSpan(
                taggedColor
            ),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(tv: View) {
                    OnUserClick(
                        taggedUsers.userId
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            },
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        linksClickable = true
        movementMethod = LinkMovementMethod.getInstance()
        setText(spannableString)
    }
    // Same return rule as the hashtag helper, so the caller's '@' loop always moves forward.
    return endIndex
}

/**
 * Listener-based version of handleDescription. It follows the same two-pass scan and the same
 * MAX_LINE expand routine, but routes clicks through VideoClickListener.
 */
fun TextView.handleDescription(
    videoInfo: VideoInfo,
    itemClickListener: VideoClickListener,
    taggedColor: Int
) {
    setText(videoInfo.description.trim())
    var startIndex = 0
    val spannableString = SpannableString(text.toString())
    while (startIndex != -1) {
        startIndex = text.toString().trim().indexOf(char = '#', startIndex = startIndex)
        if (startIndex != -1) {
            startIndex = setHashtagLink(
                videoInfo,
                startIndex,
                spannableString,
                itemClickListener, taggedColor
            )
        } else {
            break
        }
    }
    // Second pass for '@' tokens, starting again from the beginning.
    startIndex = 0
    while (startIndex != -1) {
        startIndex = text.toString().trim().indexOf(char = '@', startIndex = startIndex)
        if (startIndex != -1) {
            startIndex = setUsernameLink(
                videoInfo,
                startIndex,
                spannableString,
                itemClickListener,
                taggedColor
            )
        } else {
            break
        }
    }
    // Clips the linked spannable at MAX_LINE lines behind a "more" label.
    setExpandableText(spannableString, taggedColor)
}

/**
 * Listener version of the username linker. A matched user's click calls onTaggedUserClick with
 * that user's id.
 */
fun TextView.setUsernameLink(
    videoInfo: VideoInfo,
    startIndex: Int,
    spannableString: SpannableString,
    itemClickListener: VideoClickListener,
    taggedColor: Int
): Int {
    val text = this.text.toString()
    val endIndex = text.indexOfAny(
        chars = CHARS,
        startIndex = startIndex + 1
    ).let {
        if (it == -1) {
            text.length
        } else {
            it
        }
    }
    val username = text.substring(
        startIndex = startIndex + 1,
        endIndex = endIndex
    ).trim()

    // Matching is the same as in the callback version: trimmed and case-sensitive, with the first
    // hit taken.
    videoInfo.taggedUsers.find {
        it.userName.trim().contentEquals(username)
    }?.let { taggedUsers ->
        spannableString.setSpan(
            ForegroundColorSpan(taggedColor),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(tv: View) {
                    itemClickListener.onTaggedUserClick(taggedUsers.userId)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            },
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        linksClickable = true
        movementMethod = LinkMovementMethod.getInstance()
        setText(spannableString)
    }
    return endIndex
}

/**
 * Listener version of the hashtag linker. It matches on the exact title and returns the token end
 * offset.
 */
fun TextView.setHashtagLink(
    videoInfo: VideoInfo,
    startIndex: Int,
    spannableString: SpannableString,
    itemClickListener: VideoClickListener, taggedColor: Int
): Int {
    val text = this.text.toString()
    val endIndex = text.indexOfAny(
        chars = CHARS,
        startIndex = startIndex + 1
    ).let {
        if (it == -1) text.length else it
    }
    val hashtag = text.substring(
        startIndex = startIndex + 1,
        endIndex = endIndex
    )

    videoInfo.hashtags.find { it.title == hashtag }?.let {
        spannableString.setSpan(
            ForegroundColorSpan(
               taggedColor
            ),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(tv: View) {
                    // Unlike setHashtagContentLink, the fourth argument here is a newly
                    // constructed VideoInfo() and not the scanned videoInfo.
                    itemClickListener.onHashTagClick(
                        it.hashtagId,
                        it.isChallenge == 1,
                        it.title,
                        VideoInfo()
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            },
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        linksClickable = true
        movementMethod = LinkMovementMethod.getInstance()
        setText(spannableString)
    }

    return endIndex
}

/**
 * Runs the same '#' and '@' scans as the callback handleDescription, but the final clip uses the
 * TEXT_MAX_LINE expand routine.
 */
fun TextView.handleContentText(videoInfo: VideoInfo,
                               OnHashTagClick: (String, Boolean, String, VideoInfo) -> Unit,
                               OnUserClick: (String) -> Unit,
                               taggedColor: Int)
{
    setText(videoInfo.description.trim())
    var startIndex = 0
    val spannableString = SpannableString(text.toString())
    while (startIndex != -1) {
        startIndex = text.toString().trim().indexOf(char = '#', startIndex = startIndex)
        if (startIndex != -1) {
            startIndex = setHashtagContentLink(
                videoInfo,
                startIndex,
                spannableString,
                OnHashTagClick, taggedColor
            )
        } else {
            break
        }
    }
    startIndex = 0
    while (startIndex != -1) {
        startIndex = text.toString().trim().indexOf(char = '@', startIndex = startIndex)
        if (startIndex != -1) {
            startIndex = setUsernameLink(
                videoInfo,
                startIndex,
                spannableString,
                OnUserClick, taggedColor
            )
        } else {
            break
        }
    }

    // Uses the TEXT_MAX_LINE pair, so the text toggles at five lines instead of two.
    setExpandable(spannableString, taggedColor)
}

/**
 * TEXT_MAX_LINE counterpart of setCollapsableText for plain strings. The activity argument is only
 * passed on to setExpandable.
 */
fun TextView.setCollapsable(
    desc: String,
    activity: Context,
    taggedColor: Int
) {
    post {
        if (lineCount > TEXT_MAX_LINE) {
            val lessText =
                context.getString(R.string.qp_common_less)
            val lessEllipsis = " $lessText"
            val dotsLess = context.getString(R.string.qp_common_three_dots) + lessEllipsis
            val collapsedText = SpannableStringBuilder()
                .append(text)
                .append(dotsLess)

            collapsedText.setSpan(
                ForegroundColorSpan(taggedColor),
                desc.length,
                collapsedText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            collapsedText.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Restores the five-line cap before showing desc again and clipping it in
                        // the posted expand routine.
                        maxLines = TEXT_MAX_LINE
                        this@setCollapsable.setText(desc)
                        setExpandable(desc, activity, taggedColor)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                },
                collapsedText.length - dotsLess.length,
                collapsedText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            this@setCollapsable.setText(collapsedText)
        } else {
            setText(desc)
        }
    }
}

/**
 * TEXT_MAX_LINE expand routine for plain strings. It has no length check before cutting, unlike
 * setExpandableText.
 */
fun TextView.setExpandable(desc: String, activity: Context, taggedColor: Int) {
    post {
        if (lineCount > TEXT_MAX_LINE) {
            val lineEndIndex: Int = layout.getLineVisibleEnd(TEXT_MAX_LINE - 1)
            val moreText =
                context.getString(R.string.qp_common_more)
            val strEllipsis = " $moreText"
            val moreEllipsis = context.getString(R.string.qp_common_three_dots) + strEllipsis

            // Keeps desc up to lineEndIndex - strEllipsis.length - TEXT_MAX_LINE -
            // moreText.length, then appends the dots and the "more" label.
            val text = SpannableStringBuilder()
                .append(
                    desc.subSequence(
                        0,
                        lineEndIndex - strEllipsis.length - TEXT_MAX_LINE - moreText.length
                    )
                )
                .append(moreEllipsis)


            text.setSpan(
                ForegroundColorSpan(taggedColor),
                lineEndIndex - strEllipsis.length - TEXT_MAX_LINE - moreText.length,
                text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            text.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Shows the full text, then hands off to setCollapsable to add the "less"
                        // label after layout.
                        this@setExpandable.setText(desc)
                        setCollapsable(desc, activity, taggedColor)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                },
                lineEndIndex - strEllipsis.length - TEXT_MAX_LINE - moreText.length,
                text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            this@setExpandable.setText(text)
        } else {
            setText(desc)
        }
    }
}

/**
 * Collapse routine for the linked spannable. Its label color comes from the player mode, not from
 * taggedColor, which is only handed back to setExpandable.
 */
fun TextView.setCollapsable(spannedHash: SpannableString, taggedColor: Int) {
    post {
        if (lineCount > TEXT_MAX_LINE) {
            val lessText =
                context.getString(R.string.qp_common_less)
            val strEllipsis = " $lessText"

            val collapsedText = SpannableStringBuilder()
                .append(text)
                .append(strEllipsis)

            // Custom Color
            val defaultColor = if (DataHolder.isVerticalPlayer) {
                context.getDefaultColor()
            } else {
                context.getTabBarColor()
            }
            // Color.parseColor needs a color string such as "#RRGGBB" or "#AARRGGBB", and throws
            // IllegalArgumentException on any other input.
            val defaultColorVal = Color.parseColor(defaultColor)
            // As in the MAX_LINE version, the tint starts at spannedHash.length and covers the
            // appended label.
            collapsedText.setSpan(
                ForegroundColorSpan(defaultColorVal),
                spannedHash.length,
                collapsedText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            collapsedText.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Reapplies the five-line cap, then clips again through setExpandable, and
                        // so the cycle continues.
                        maxLines = TEXT_MAX_LINE
                        this@setCollapsable.setText(spannedHash)
                        setExpandable(spannedHash, taggedColor)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                },
                collapsedText.length - strEllipsis.length,
                collapsedText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            this@setCollapsable.setText(collapsedText)
        } else {
            this@setCollapsable.setText(spannedHash)
        }
    }
}

/**
 * TEXT_MAX_LINE expand routine for the linked spannable, with no length check. The "more" label is
 * tinted with the same player-mode color as setCollapsable.
 */
fun TextView.setExpandable(spannedHash: SpannableString, taggedColor: Int) {
    post {
        if (lineCount > TEXT_MAX_LINE) {
            val lineEndIndex: Int = layout.getLineVisibleEnd(TEXT_MAX_LINE - 1)
            val moreText =
                context.getString(R.string.qp_common_more)
            val strEllipsis = " $moreText"
            val moreEllipsis = context.getString(R.string.qp_common_three_dots) + strEllipsis

            val contentText: SpannableStringBuilder
            // subSequence keeps the hashtag and user spans that fall inside the retained prefix.
            contentText = SpannableStringBuilder()
                .append(
                    spannedHash.subSequence(
                        0,
                        lineEndIndex - strEllipsis.length - TEXT_MAX_LINE - moreText.length
                    )
                )
                .append(moreEllipsis)
            // Custom Color
            val defaultColor = if (DataHolder.isVerticalPlayer) {
                context.getDefaultColor()
            } else {
                context.getTabBarColor()
            }
            val defaultColorVal = Color.parseColor(defaultColor)
            contentText.setSpan(
                ForegroundColorSpan(defaultColorVal),
                lineEndIndex - strEllipsis.length - TEXT_MAX_LINE - moreText.length,
                contentText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            contentText.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Lifts the cap and turns ellipsizing off so the full spannable can lay
                        // out before setCollapsable measures it.
                        maxLines = Int.MAX_VALUE
                        this@setExpandable.ellipsize = null
                        this@setExpandable.setText(spannedHash)
                        setCollapsable(spannedHash, taggedColor)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                },
                lineEndIndex - strEllipsis.length - TEXT_MAX_LINE - moreText.length,
                contentText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            this@setExpandable.setText(contentText)
        } else {
            setText(spannedHash)
        }
        // Set on both branches so the link spans and the toggle label stay tappable.
        movementMethod = LinkMovementMethod.getInstance()
    }
}
