/*
 * Keeps a possibly scaled and rotated sticker view inside the display. The helper maps the view's
 * four corners through its scale and rotation, takes their bounding box, and compares that box
 * with the display's pixel size. If the box crosses an edge, it shifts the view back by the
 * overflow. The two static methods share no state, and only the view's current position changes.
 */
package com.qp.videoeditor.ui.editor;

import android.content.Context;
import android.graphics.Matrix;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

public class StickerViewHelper {
    /**
     * Uses the default display size as the safe area. A corner that lies past an edge moves the
     * whole view by the distance of the overflow.
     */
    public static void ensureStickerViewInSafeArea(View stickerView,View rootView){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) rootView.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        // Calculate the new sticker view position to avoid displaying outside of the screen area.
        float[] coordinates = getStickerViewCoordinates(stickerView);
        // Bounding box of the four transformed corners, stored as x,y pairs. For example, corners
        // with x values 10, 110, 130 and 30 give left 10 and right 130.
        float viewLeft = Math.min(Math.min(coordinates[0], coordinates[2]), Math.min(coordinates[4], coordinates[6]));
        float viewTop = Math.min(Math.min(coordinates[1], coordinates[3]), Math.min(coordinates[5], coordinates[7]));
        float viewRight = Math.max(Math.max(coordinates[0], coordinates[2]), Math.max(coordinates[4], coordinates[6]));
        float viewBottom = Math.max(Math.max(coordinates[1], coordinates[3]), Math.max(coordinates[5], coordinates[7]));

        // Adjust the sticker view position if it is outside the safe area.
        float translationX = 0;
        float translationY = 0;
        // Each axis gets only one correction. If the box is wider than the screen, the left edge
        // wins. For example, with left -20 and right 1200 on a 1080-wide screen, translationX is
        // 20.
        if (viewLeft < 0) {
            translationX = -viewLeft;
        } else if (viewRight > screenWidth) {
            translationX = screenWidth - viewRight;
        }

        if (viewTop < 0) {
            translationY = -viewTop;
        } else if (viewBottom > screenHeight) {
            translationY = screenHeight - viewBottom;
        }

        // The shift is added to the current visual position, so a view that is already inside
        // keeps its place (translation 0).
        stickerView.setX(stickerView.getX()+translationX);
        stickerView.setY(stickerView.getY()+translationY);
    }

    /**
     * Returns eight floats: top-left, top-right, bottom-right, bottom-left, each as x then y. The
     * values start from the view's visual position and size before any transformation.
     */
    public static float[] getStickerViewCoordinates(View stickerView) {
        // Get the coordinates of the corners of the sticker view.
        float[] coordinates = new float[]{
                stickerView.getX(), stickerView.getY(),
                stickerView.getX() + stickerView.getWidth(), stickerView.getY(),
                stickerView.getX() + stickerView.getWidth(), stickerView.getY() + stickerView.getHeight(),
                stickerView.getX(), stickerView.getY() + stickerView.getHeight()
        };

        // Apply any transformations applied to the sticker view.
        Matrix matrix = new Matrix();
        // Scale is applied before rotation, both about the view's pivot values. Swapping the order
        // would give different corners whenever the scale is not uniform.
        matrix.setScale(stickerView.getScaleX(), stickerView.getScaleY(), stickerView.getX() + stickerView.getPivotX(), stickerView.getY() + stickerView.getPivotY());
        matrix.postRotate(stickerView.getRotation(), stickerView.getX() + stickerView.getPivotX(), stickerView.getY() + stickerView.getPivotY());
        matrix.mapPoints(coordinates);

        return coordinates;
    }
}
