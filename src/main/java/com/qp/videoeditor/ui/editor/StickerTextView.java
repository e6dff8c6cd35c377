/*
 * Shows text inside the StickerView frame through one AppCompatTextView that is built on demand.
 * The raw text, typeface, size and wrap width are kept in fields so the shown copy can be rebuilt.
 * setWrappedText and onScaling pass these fields, with the view's current horizontal scale, to
 * VideoEditorUtils.wrapLongText and display the result, so wrapping follows the sticker's scale.
 * Setters that find no view yet only store their value; getTextColor, setTextSize and getTextSize
 * need getMainView to have run.
 */
package com.qp.videoeditor.ui.editor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.qp.videoeditor.ui.interfaces.TextStyleBuilder;
import com.qp.videoeditor.ui.utils.VideoEditorUtils;

public class StickerTextView extends StickerView {
    public AppCompatTextView textView;
    public int fontPosition = 0;
    public float textSize;
    public TextStyleBuilder styleBuilder;
    public int sizeProgress;
    public String text;
    public Typeface typeface;
    public int wrapWidth;


    public StickerTextView(Context context) {
        super(context);
    }

    public StickerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Divides by the display's scaledDensity: 60 px at a scaledDensity of 3 gives 20 sp. This
     * undoes the pixel value that getTextSize returns.
     */
    public static float pixelsToSp(Context context, float px) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return px / scaledDensity;
    }


    @Override
    public View getMainView() {
        if (this.textView != null) {
            return this.textView;
        }
        this.textView = new AppCompatTextView(this.getContext());
        this.textView.setTextColor(Color.WHITE);
        this.textView.setGravity(Gravity.CENTER);
        // The tag records fontPosition as it is at creation; a later setFontPosition changes only
        // the field.
        this.textView.setTag(Integer.valueOf(this.fontPosition));
        this.textView.setMaxLines(5); // Max line for Text
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The bottom margin and padding are raw pixels, not scaled for density.
        lp.bottomMargin = 20;
        lp.gravity = Gravity.CENTER;
        this.textView.setPaddingRelative(20, 20, 20, 20);
        this.textView.setLayoutParams(lp);
        return this.textView;
    }

    @Override
    public void updateXY() {

    }

    @Override
    public void updateSize() {

    }

    /**
     * @param  t The text for the sticker
     */

    public void setText(String t) {
        this.text = t;
        if (this.textView != null) {
            this.textView.setText(t);
        }
    }


    public void setWrappedText(String t, Typeface typeface, float textSize, float scaleX, int wrapWidth) {
        this.text = t;
        this.typeface = typeface;
        this.textSize = textSize;
        this.wrapWidth = wrapWidth;
        // The fields are stored even when nothing is shown, so a later onScaling can wrap them;
        // wrapping uses getScaleX() as it is at call time.
        if (this.textView != null && t != null && typeface != null) {
            String wrapped = VideoEditorUtils.INSTANCE.wrapLongText(this.text, this.typeface, this.textSize,getScaleX(), this.wrapWidth);
            this.textView.setText(wrapped);
        }
    }

    public String getText() {
        if (this.textView != null) {
            // Returns the shown text, which after wrapping can contain line breaks that the text
            // field lacks; returns null before the view exists.
            return this.textView.getText().toString();
        }
        return null;
    }

    public int getTextColor() {
        return this.textView.getCurrentTextColor();
    }

    public void setTextSize(float textSizeInSp) {
        // This takes sp while getTextSize returns pixels, so pass that result through pixelsToSp
        // before feeding it back here.
        this.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeInSp);
    }

    public float getTextSize() {
        return this.textView.getTextSize();
    }

    public int getFontPosition() {
        return this.fontPosition;
    }

    public void setFontPosition(int fontPosition) {
        this.fontPosition = fontPosition;
    }


    public void setStyle(TextStyleBuilder mStyleBuilder) {
        this.styleBuilder = mStyleBuilder;
        // The builder is kept even when no view exists yet, though getMainView does not apply it
        // when it creates the view.
        if (this.textView != null) {
            mStyleBuilder.applyStyle(this.textView);
        }

    }

    public TextStyleBuilder getStyleBuilder() {
        return this.styleBuilder;
    }


    public int getSizeProgress() {
        return sizeProgress;
    }

    public void setSizeProgress(int sizeProgress) {
        this.sizeProgress = sizeProgress;
    }

    // Re-wraps the text for the current scale
    @Override
    public void onScaling(boolean scaleUp) {
        super.onScaling(scaleUp);
        // Runs after the superclass scaling step, so getScaleX already gives the new scale; it is
        // skipped until setWrappedText has supplied a typeface.
        if (textView != null && this.text != null && this.typeface != null) {
            String wrapped = VideoEditorUtils.INSTANCE.wrapLongText(this.text, this.typeface, this.textSize,getScaleX(), this.wrapWidth);
            this.textView.setText(wrapped);
        }

    }
}
