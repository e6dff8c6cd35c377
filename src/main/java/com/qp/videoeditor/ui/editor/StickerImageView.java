/*
 * Shows one image inside the StickerView frame through a single centered ImageView that keeps its
 * aspect ratio and is built on demand. The image setters and getImageBitmap use imageView
 * directly, so getMainView must have run first. The file path and selected position are only
 * stored and read back.
 */
package com.qp.videoeditor.ui.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class StickerImageView extends StickerView {

    public ImageView imageView;

    public StickerImageView(Context context) {
        super(context);
    }

    public StickerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public View getMainView() {
        // The view is created once and reused on later calls, so every caller gets the same
        // ImageView.
        if (imageView == null) {
            imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

            lp.gravity = Gravity.CENTER;

            // Padding is in raw pixels, so its size on screen changes with screen density.
            imageView.setPaddingRelative(20, 20, 20, 20);
            imageView.setLayoutParams(lp);
        }
        return imageView;
    }


    public void setImageBitmap(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    public void setImageDrawable(Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    public void setImageResource(int resId) {
        imageView.setImageResource(resId);
    }

    public Bitmap getImageBitmap() {
        // The cast works only when the current drawable is a BitmapDrawable; a resource that
        // inflates to another drawable type, or no drawable at all, makes this throw.
        return ((BitmapDrawable) imageView.getDrawable()).getBitmap();
    }

    @Override
    public void updateXY() {

    }

    @Override
    public void updateSize() {

    }

    public String file_path;

    public int selected_position;


    public String getFile_path() {
        return file_path;
    }


    public int getSelected_position() {
        return selected_position;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public void setSelected_position(int selected_position) {
        this.selected_position = selected_position;
    }
}
