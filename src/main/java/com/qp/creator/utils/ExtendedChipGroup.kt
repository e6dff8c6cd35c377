/*
 * Lays out chips row by row, hides every chip past the active row limit and turns the last chip of
 * the final allowed row into an expand chip. setChips builds the chips from strings and remembers
 * those strings. onLayout then places the chips, tags each with its zero-based row and sets its
 * visibility. Clicking the expand chip lifts the limit and rebuilds the group from the remembered
 * strings, optionally adding a collapse chip that restores the configured limit and rebuilds
 * again. Rebuilding is the only way hidden chips come back, because onLayout skips chips that are
 * already gone.
 */
package com.qp.creator.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.ViewCompat
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.google.android.material.chip.ChipGroup
import com.qp.base.presentation.utils.getTabBarColor
import com.qp.presentation.creator.R
import com.qp.presentation.utils.extensions.getDefaultColor
import com.qp.presentation.utils.extensions.getDisableColor
import com.qp.presentation.utils.extensions.getPrimaryColor

/**
 * [ChipGroup] is wrap_content only and will take all space horizontally and will wrap
 * to number of lines vertically. So, if a ChipGroup has 5+ Chips, a whole page will be
 * filled with just ChipGroups. This can be fixed by limiting ChipGroup by the maximum
 * number of lines it can wrap its contents with and turning the last visible chip into a
 * "more" chip which expands the group if maximum lines are reached.
 */
class ExtendedChipGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?  = null,
    defStyleAttr: Int = com.google.android.material.R.attr.chipGroupStyle
) : ChipGroup(context, attrs, defStyleAttr) {

    /**
     * Number of rows used by the last layout pass: 0 with no children, otherwise a one-based count
     * that includes rows whose chips were hidden.
     */
    var row: Int = 0
    /**
     * Active row limit checked during layout. The expand chip raises it to Integer.MAX_VALUE and
     * the collapse chip resets it from configuredMaxRow.
     */
    private var maxRow: Int
    /**
     * Limit set by the XML attribute or by setMaxRow, kept so the collapse chip can restore it
     * after expansion.
     */
    private var configuredMaxRow: Int

    /**
     * Texts passed to the last setChips call, with empty strings excluded. The expand and collapse
     * chips rebuild the group from a copy of this list.
     */
    private val chips: ArrayList<String> = arrayListOf()
    /**
     * When true, a new row is forced after any chip whose text equals hideText, and the collapse
     * chip is inserted in the expand chip's slot instead of at the end.
     */
    private val additionalChipFixed: Boolean
    /**
     * Only its emptiness matters here: an empty value stops the expand chip from being made. The
     * chip's label comes from a string resource, not from this text.
     */
    private var showText = ""
    /**
     * An empty value stops the collapse chip from being made. The value is also matched against
     * the previous chip's text to force a row break.
     */
    private var hideText = ""

    /**
     * Vertical gap between rows and horizontal gap between chips, in pixels, both read from the
     * FlowLayout attributes and defaulting to 0.
     */
    private val lineSpacing: Int
    private val itemSpacing: Int

    init {
        // Hard to read but this is the default resource used when style is not defined in app
        val defStyleRes = com.google.android.material.R.style.Widget_MaterialComponents_ChipGroup
        maxRow = Integer.MAX_VALUE
        configuredMaxRow = Integer.MAX_VALUE
        showText = ""
        hideText = ""
        // The attributes are read once here. Later changes go through setMaxRow, setShowText and
        // setHideText.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.qp_creator_ChipGroup, defStyleAttr, defStyleRes)
        configuredMaxRow = attributes.getColor(R.styleable.qp_creator_ChipGroup_qp_creator_maxRow, maxRow)
        // onLayout wraps only when isSingleLine is false, so a positive limit switches on multiple
        // lines. A non-positive value leaves the style's setting in place.
        if (configuredMaxRow > 0) {
            isSingleLine = false
        }
        maxRow = configuredMaxRow
        showText = attributes.getString(R.styleable.qp_creator_ChipGroup_qp_creator_additionalChipMore) ?: ""
        hideText = attributes.getString(R.styleable.qp_creator_ChipGroup_qp_creator_additionalChipHide) ?: ""
        val backgroundColor = attributes.getColor(R.styleable.qp_creator_ChipGroup_qp_creator_additionalChipColor, 0xfffff112.toInt())
        val backgroundColorPressed = attributes.getColor(R.styleable.qp_creator_ChipGroup_qp_creator_additionalChipColorPressed, 0xff3a3a3b.toInt())
        attributes.getColor(R.styleable.qp_creator_ChipGroup_qp_creator_additionalTextColor, 0)
        additionalChipFixed = attributes.getBoolean(R.styleable.qp_creator_ChipGroup_qp_creator_additionalChipFixed, false)
        attributes.recycle()

        val stateList = arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf())
        val colors = intArrayOf(backgroundColorPressed, backgroundColor)
        ColorStateList(stateList, colors)

        // Read with no default style, so a missing spacing value falls back to 0 pixels.
        val flowAttributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.FlowLayout,
            0, 0
        )
        lineSpacing = flowAttributes.getDimensionPixelSize(
            com.google.android.material.R.styleable.FlowLayout_lineSpacing,
            0
        )
        itemSpacing = flowAttributes.getDimensionPixelSize(
            com.google.android.material.R.styleable.FlowLayout_itemSpacing,
            0
        )
        flowAttributes.recycle()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // There's nothing to lay out if there are no children.
        if (childCount == 0) {
            row = 0
            return
        }
        // Rows are counted from 1 while placing chips. The tag stores row - 1.
        row = 1
        val isRtl = ViewCompat.getLayoutDirection(this) == 1
        // Start and end paddings swap when isRtl is true, so the placement below always runs from
        // the start edge.
        val paddingStart = if (isRtl) paddingRight else paddingLeft
        val paddingEnd = if (isRtl) paddingLeft else paddingRight
        var childTop = paddingTop
        var childBottom = paddingTop
        var childStart = paddingStart
        val width = r - l
        // Content limit in local coordinates; a chip whose right edge, with margins, passes it
        // moves to a new row. For example, width 1080 and end padding 40 give 1040.
        val childRight = width - paddingEnd

        val count = childCount
        for (i in 0 until count) {
            // Every non-null child must be a Chip, or the cast throws.
            val child = if (getChildAt(i) != null) getChildAt(i) as Chip else continue
            // Chips that are already gone are skipped and tagged -1 without being shown again. So
            // chips hidden by an earlier pass stay hidden until setChips rebuilds the group.
            if (child.visibility == View.GONE) {
                child.setTag(R.id.row_index_key, -1)
                continue
            } else {
                var startMargin = 0
                var endMargin = 0
                val lp = child.layoutParams
                if (lp is ViewGroup.MarginLayoutParams) {
                    startMargin = MarginLayoutParamsCompat.getMarginStart(lp)
                    endMargin = MarginLayoutParamsCompat.getMarginEnd(lp)
                }
                // First estimate of the chip's edges on the current row, used only for the wrap
                // test.
                var childLeftWithMargins = childStart + startMargin
                var childRightWithMargins = childLeftWithMargins + child.measuredWidth
                var previousChip : Chip? = null
                // getChildAt returns null for index -1, so the first chip never has a previous
                // chip. Without additionalChipFixed, previousChip always stays null.
                if (getChildAt(i - 1) != null && getChildAt(i - 1) is Chip &&
                    additionalChipFixed) {
                    previousChip = getChildAt(i - 1) as Chip
                }
                // Wraps when the chip overflows childRight, or, with additionalChipFixed, directly
                // after a chip whose text equals hideText.
                if (!isSingleLine && (childRightWithMargins > childRight ||
                            previousChip != null && previousChip.text == hideText)) {
                    childStart = paddingStart
                    childTop = childBottom + lineSpacing
                    // When leaving the last allowed row, the previous chip becomes the expand
                    // chip, unless it is child 0 or showText is empty. For example, with maxRow 2
                    // and three chips per row, chip 6 wraps from row 2, chip 5 becomes the expand
                    // chip, row becomes 3 and chips from 6 on are hidden.
                    if (row == maxRow && i - 1 > 0 && showText.isNotEmpty()) {
                        val moreChip = getChildAt(i - 1) as Chip
                        moreChip.text = resources.getString(R.string.qp_common_more)
                        moreChip.isSelected = false
                        moreChip.isCheckable = false
                        moreChip.isChipIconVisible = true
                        moreChip.setTextAppearance(context, R.style.qp_presentation_normal_text_12_blue)
                        // 16dp is converted to pixels for the horizontal padding, while the
                        // vertical padding stays at raw 6 and 8 pixels.
                        val hPadding = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            16.0f,
                            resources.displayMetrics
                        )
                            .toInt()
                        moreChip.setPadding(hPadding, 6, hPadding, 8)
                        moreChip.gravity = Gravity.CENTER
                        // The colors arrive as strings, and Color.parseColor throws on any value
                        // it cannot parse.
                        val defaultColor: Int = Color.parseColor(context.getDefaultColor())
                        val blueColor: Int = Color.parseColor(context.getTabBarColor())

                        // Now create, states of ColorStateList
                        // 1. For enabled state colors of ColorStateList
                        val defaultChipColorList = ColorStateList.valueOf(defaultColor)
                        val blueColorList = ColorStateList.valueOf(blueColor)

                        val chipDrawable = moreChip.chipDrawable as ChipDrawable

                        // Now set background of ColorStateList
                        chipDrawable.chipBackgroundColor = defaultChipColorList

                        // Now set stroke color of ColorStateList
                        chipDrawable.chipStrokeColor = blueColorList

                        // Set stroke width of chip
                        chipDrawable.strokeWidth = 2f
                        moreChip.setTextColor(blueColor)
                        moreChip.closeIcon = ContextCompat.getDrawable(context, R.drawable.creator_more_arrow)
                        moreChip.closeIcon?.setTint(blueColor)
                        moreChip.isCloseIconVisible = true
                        moreChip.closeIconTint = blueColorList
                        moreChip.closeIconSize = 25f
                        // The listener captures i from this layout pass to know where the collapse
                        // chip goes.
                        moreChip.setOnClickListener {
                            maxRow = Integer.MAX_VALUE
                            // A copy is passed because setChips clears chips before iterating, so
                            // passing the list itself would add nothing. No chip is re-checked,
                            // because selectedText defaults to empty and empty texts are skipped.
                            setChips(ArrayList(chips))
                            if (hideText.isNotEmpty()) {
                                // The collapse chip is added after the rebuild, so it is never
                                // stored in chips and disappears on the next setChips call.
                                val lessChip = Chip(context)
                                lessChip.text = resources.getString(R.string.qp_common_less)
                                lessChip.isSelected = false
                                lessChip.isCheckable = false
                                lessChip.isChipIconVisible = true
                                lessChip.setTextAppearance(context, R.style.qp_presentation_normal_text_12_blue)
                                val horizontalPadding = TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    16.0f,
                                    resources.displayMetrics
                                )
                                    .toInt()
                                lessChip.setPadding(horizontalPadding, 6, horizontalPadding, 8)
                                lessChip.gravity = Gravity.CENTER
                                val chipDrawableLess = lessChip.chipDrawable as ChipDrawable

                                // Now set background of ColorStateList
                                chipDrawableLess.chipBackgroundColor = defaultChipColorList

                                // Now set stroke color of ColorStateList
                                chipDrawableLess.chipStrokeColor = blueColorList

                                // Set stroke width of chip
                                chipDrawableLess.strokeWidth = 2f
                                lessChip.setTextColor(blueColor)
                                lessChip.closeIcon = ContextCompat.getDrawable(context, R.drawable.creator_less_arrow)
                                lessChip.closeIcon?.setTint(blueColor)
                                lessChip.isCloseIconVisible = true
                                lessChip.closeIconTint = blueColorList
                                lessChip.closeIconSize = 25f
                                lessChip.setTextColor(blueColor)
                                // Restores the configured limit and rebuilds. This removes the
                                // collapse chip and lets the next layout create the expand chip
                                // again.
                                lessChip.setOnClickListener {
                                    maxRow = configuredMaxRow
                                    setChips(ArrayList(chips))
                                }
                                // With additionalChipFixed, the collapse chip takes index i - 1,
                                // the former expand chip's slot, and the chip that was there moves
                                // one place later. Otherwise it goes last.
                                if (additionalChipFixed) {
                                    addView(lessChip, i - 1)
                                } else {
                                    addView(lessChip)
                                }
                            }
                        }
                    }
                    // Still counted past maxRow, so row ends up as the total number of rows
                    // needed.
                    row++
                }
                // if we have already a row with maxAllowedRow
                child.visibility = if (row > maxRow) View.GONE else View.VISIBLE
                // Zero-based row index, for example 0 for chips on the first row.
                child.setTag(R.id.row_index_key, row - 1)
                // Recomputed because a wrap may have reset childStart to paddingStart.
                childLeftWithMargins = childStart + startMargin
                childRightWithMargins = childLeftWithMargins + child.measuredWidth
                // The next row starts below childBottom, which each chip overwrites. So row height
                // follows the last chip on the row, not the tallest.
                childBottom = childTop + child.measuredHeight
                // In right-to-left layouts the offsets are mirrored from childRight. For example,
                // childRight 1040 with edges 20 and 120 places the chip from 920 to 1020.
                if (isRtl) {
                    child.layout(
                        childRight - childRightWithMargins,
                        childTop,
                        childRight - childLeftWithMargins,
                        childBottom
                    )
                } else {
                    child.layout(
                        childLeftWithMargins,
                        childTop,
                        childRightWithMargins,
                        childBottom
                    )
                }
                // Advances past both margins, the chip and itemSpacing. For example, margins 4 and
                // 4, width 100 and spacing 8 move childStart by 116.
                childStart += endMargin + child.measuredWidth + startMargin + itemSpacing
            }
        }
    }

    /**
     * Replaces all children, including any expand or collapse chip, with one checkable chip per
     * non-empty text, in order. It then checks each chip whose text equals selectedText.
     */
    fun setChips(text: List<String>, selectedText: String = "") {
        removeAllViews()
        chips.clear()
        text.forEach {
            if (it.isNotEmpty()) {
                val chip = Chip(context)
                chip.text = it
                chip.setTextAppearance(context,R.style.qp_presentation_normal_text_12_black)
                chip.isSelected = false
                chip.isCheckable = true
                val hPadding = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        16.0f,
                        resources.displayMetrics
                ).toInt()
                chip.setPadding(hPadding, 6, hPadding, 8)
                chip.gravity = Gravity.CENTER
                val chipDrawable = chip.chipDrawable as ChipDrawable
                val textColorList = ColorStateList.valueOf(Color.parseColor(context.getPrimaryColor()))
                chip.setTextColor(textColorList)

                // Checked chips use the disable color for both fill and stroke. Unchecked chips go
                // back to the default fill with a disable-color stroke.
                chip.setOnCheckedChangeListener { _, isChecked ->
                    val defaultColor: Int = Color.parseColor(context.getDefaultColor())
                    val colorStateList = ColorStateList.valueOf(defaultColor)
                    if (!isChecked) {
                        chipDrawable.chipBackgroundColor = colorStateList

                        // Now set stroke color of ColorStateList
                        val borderColorStateList = ColorStateList.valueOf(Color.parseColor(context.getDisableColor()))
                        chipDrawable.chipStrokeColor = borderColorStateList
                    } else {
                        val colorStateListN = ColorStateList.valueOf(Color.parseColor(context.getDisableColor()))
                        chipDrawable.chipBackgroundColor = colorStateListN
                        chipDrawable.chipStrokeColor = colorStateListN
                    }
                }
                // Now states of ColorStateList
                // 1. For enabled state colors of ColorStateList
                chipDrawable.chipBackgroundColor = ColorStateList.valueOf(Color.parseColor(context.getDefaultColor()))

                // Now set stroke color of ColorStateList
                chipDrawable.chipStrokeColor = ColorStateList.valueOf(Color.parseColor(context.getDisableColor()))

                // Set stroke width of chip
                chipDrawable.strokeWidth = 2f
                chipDrawable.isCheckedIconVisible = false
                chips.add(it)
                addView(chip)
                // Set last, after both the listener and addView, so a matching chip's listener
                // applies the checked colors.
                chip.isChecked = it == selectedText
            }
        }
    }

    /**
     * Also changes which chip text forces a row break when additionalChipFixed is set.
     */
    fun setHideText(title: String) {
        hideText = title
    }

    /**
     * Sets both the active limit and the one the collapse chip restores. It requests no layout
     * itself. Unlike the XML attribute, it leaves isSingleLine unchanged, so the limit only works
     * if wrapping is already on.
     */
    fun setMaxRow(maxRowValue: Int) {
        maxRow = maxRowValue
        configuredMaxRow = maxRowValue
    }

    /**
     * Takes effect at the next layout pass, when a row wraps past maxRow.
     */
    fun setShowText(title: String) {
        showText = title
    }
}
