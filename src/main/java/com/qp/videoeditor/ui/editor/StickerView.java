/*
 * Turns a subclass-supplied main view into a sticker that can be dragged, pinch-scaled and rotated
 * over the editor, framed by a white border and a delete icon. initViews builds the children and
 * attaches one touch listener. That listener feeds every event to a GestureDetector first, then
 * moves the whole view, or scales and rotates it against a container of windowWidth by
 * windowHeight minus padding. Subclasses supply getMainView, updateXY and updateSize, which the
 * border calls on every draw. Taps and edits are reported through the IStickerOperation given to
 * setOnSelectListener.
 */
package com.qp.videoeditor.ui.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.conviva.instrumentation.tracker.ViewInstrumentation;
import com.qp.videoeditor.R;
import com.qp.videoeditor.ui.interfaces.IStickerOperation;

/**
 * Subclasses must supply the content view and the position and size updates; everything else,
 * including touch handling and the controls, lives here.
 */
public abstract class StickerView extends FrameLayout {

    public static final String TAG = "StickerView";

    /**
     * Latest pointer position during a drag, in this view's own coordinates, as
     * MotionEvent.getX/getY report them.
     */
    public float dragX;
    public float dragY;
    /**
     * Set on ACTION_DOWN and kept fixed for the whole drag.
     */
    public float dragStartX;
    public float dragStartY;
    /**
     * Only stored and returned; setDuration sets both together and nothing here checks that end is
     * not before start.
     */
    public float durationStart;
    public float durationEnd;

    /**
     * Created in initViews and fed every event before the listener's own switch, so taps and long
     * presses are seen alongside drags.
     */
    public GestureDetector gestureDetector;

    /**
     * Scaled pixel distance from ViewConfiguration; a move smaller than this on both axes counts
     * as a tap.
     */
    public int touchSlop;
    /**
     * Always true, so the body of onTouch always runs.
     */
    public final boolean interactive = true;

    public float tapDownX = 0;
    public float tapDownY = 0;

     public int touchMode = 0; // 0 = none, 1 = drag, 2 = pinching
     /**
      * Only used as a divisor in pinch mode, which is entered only when this was above 10 px, so
      * the division never sees zero.
      */
     public float pinchStartDistance = 1f;
     public float pinchStartAngle = 0f;

    /**
     * Zero until windowSize is called; with a zero size the pinch bounds check fails for any
     * sticker with a positive size, so position is not adjusted.
     */
    public int windowWidth, windowHeight;
    public BorderView borderView;
    public ImageView deleteIcon;

    public boolean actionPending = false;

    /**
     * Field initializers run before the constructor body calls initViews, so this is still false
     * there.
     */
    public boolean controlsVisible = false;

    /**
     * Each constructor builds the children right after the superclass constructor returns.
     */
    public StickerView(Context context) {
        super(context);
        initViews(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initViews(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderView = new BorderView(context);
        deleteIcon = new ImageView(context);

        deleteIcon.setImageResource(R.drawable.presentation_ic_delete_comment);


        DisplayMetrics displayMetrics = new DisplayMetrics();
        Resources resources = context.getResources();
        displayMetrics = resources.getDisplayMetrics();

        // When reached from a constructor, both controls start GONE.
        if (controlsVisible) {
            // Initial visibility of the controls
            deleteIcon.setVisibility(View.VISIBLE);
            borderView.setVisibility(View.VISIBLE);
        } else {
            deleteIcon.setVisibility(View.GONE);
            borderView.setVisibility(View.GONE);
        }

        // onTouch checks this plain tag to choose the drag and pinch branch; setStickerTag uses a
        // keyed tag, so it does not change it.
        setTag("DraggableViewGroup");
        borderView.setTag("iv_border");
        deleteIcon.setTag("iv_delete");

        // At 420 dpi dpToPx(30) is (int)(30 * 2.625) = 78, so padding is 39 and the main view's
        // margins become left -11, top 9, right 39, bottom 39.
        int padding = dpToPx(getContext(), 30) / 2;
        dpToPx(getContext(), 200);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;

        LayoutParams mainImageLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mainImageLayoutParams.setMargins(padding - 50, padding - 30, padding, padding);

        // Waits for the main view's first layout so its measured size is known, then sizes the
        // border to match and reports a safe area of 0, 0, border width, border height.
        getMainView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // Removed first so the callback runs only once, even though later layouts would
                // fire it again.
                getMainView().getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Now the view has been added to the hierarchy, update its layout
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(getMainView().getWidth(), getMainView().getHeight());
                borderView.setLayoutParams(layoutParams);

                // Fetch the offsets after the layout has been updated
                float leftOffset = 0;
                float upperOffset = 0;
                // getWidth and getHeight give the border's size from its most recent layout pass;
                // setLayoutParams only requests a new one.
                float rightOffset = (float) borderView.getWidth();
                float lowerOffset = (float) borderView.getHeight();

                setSafeArea(leftOffset, upperOffset, rightOffset, lowerOffset);
            }
        });


        // BorderView.onDraw subtracts these margins from its edges until the layout listener
        // replaces the params with margin-free ones.
        LayoutParams borderLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        borderLayoutParams.setMargins(0, 0, 2, 2);

        LayoutParams rotationIconLayoutParams = new LayoutParams(dpToPx(getContext(), 30), dpToPx(getContext(), 30));
        rotationIconLayoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;

        LayoutParams deleteIconLayoutParams = new LayoutParams(dpToPx(getContext(), 30), dpToPx(getContext(), 30));
        deleteIconLayoutParams.gravity = Gravity.TOP | Gravity.RIGHT;

        LayoutParams flipIconLayoutParams = new LayoutParams(dpToPx(getContext(), 30), dpToPx(getContext(), 30));
        flipIconLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;

        // Centres the sticker when its parent is a FrameLayout.
        setLayoutParams(layoutParams);

        // Adding order sets drawing order: the main view at the bottom, the border over it, the
        // delete icon on top.
        addView(getMainView(), mainImageLayoutParams);
        addView(borderView, borderLayoutParams);
        addView(deleteIcon, deleteIconLayoutParams);

        // The listener always returns true, so this view receives the whole gesture regardless of
        // what the detector returns.
        setOnTouchListener(touchListener);

        gestureDetector = new GestureDetector(getContext(), new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {
                // Nothing to do here
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Only text stickers react to a single tap. The sticker is made INVISIBLE, and its
                // text, colour, size, id, font position, position, size progress and rotation go
                // to onEdit.
                if (stickerOperation != null)
                    if (StickerView.this instanceof StickerTextView) {
                        StickerTextView stickerTextView = (StickerTextView) StickerView.this;

                        stickerTextView.setVisible(false);
                        stickerOperation.onEdit(true, stickerTextView.getText(), stickerTextView.getTextColor(), stickerTextView.getTextSize(),
                                stickerTextView.getId(), stickerTextView.fontPosition, stickerTextView.getX(),
                                stickerTextView.getY(), stickerTextView.sizeProgress, stickerTextView.getRotation());
                    }
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                controlsVisible = !controlsVisible;
                if (controlsVisible) {
                    deleteIcon.setVisibility(View.VISIBLE);
                    borderView.setVisibility(View.VISIBLE);
                } else {
                    deleteIcon.setVisibility(View.GONE);
                    borderView.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });

        // Removes the whole sticker, not just the icon, from its parent; nothing happens if it is
        // already detached.
        deleteIcon.setOnClickListener(view -> {
            ViewInstrumentation.onClick(view);
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
        });

    }

    /**
     * Called from the constructors, before subclass field initializers run, and used at once for
     * addView and its ViewTreeObserver, so it must not return null at that point.
     */
    public abstract View getMainView();

    /**
     * Stored under the R.id.sticker_tag key and read back by getStickerTag and by the tap branch
     * in onTouch.
     */
    public void setStickerTag(String hyperTag) {
        setTag(R.id.sticker_tag, hyperTag);
    }

    public String getStickerTag() {
        return (String) getTag(R.id.sticker_tag);
    }


    /**
     * Empty hooks with nothing in this class calling them; subclasses may override them.
     */
    public void onRotating() {
    }

    public void onScaling(boolean scaleUp) {

    }

    /**
     * Called once from the first-layout listener in initViews; empty by default.
     */
    public void setSafeArea(float left, float upper, float right, float lower) {
    }

    /**
     * INVISIBLE keeps the sticker's space in the layout, unlike GONE.
     */
    public void setVisible(boolean visible) {
        if (visible) {
            this.setVisibility(VISIBLE);
        } else {
            this.setVisibility(INVISIBLE);
        }
    }

    public void setOnSelectListener(IStickerOperation stickerOperation) {
        this.stickerOperation = stickerOperation;
    }


    public IStickerOperation stickerOperation;


    /**
     * Should be set before touches arrive, because onTouch derives the container size from it on
     * every event.
     */
    public void windowSize(int width, int height) {
        windowWidth = width;
        windowHeight = height;
    }

    public final OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // The container is the window size minus this view's right and bottom padding offsets.
            int containerWidth = windowWidth - getRightPaddingOffset();
            int containerHeight = windowHeight - getBottomPaddingOffset();

            StickerViewHelper.getStickerViewCoordinates(StickerView.this);

            if (interactive) {
                gestureDetector.onTouchEvent(event);
                if (view.getTag().equals("DraggableViewGroup")) {
                    // Masking strips the pointer index, so second-finger down and up events match
                    // ACTION_POINTER_DOWN and ACTION_POINTER_UP.
                    int action = event.getAction() & MotionEvent.ACTION_MASK;
                    switch (action) {
                        case MotionEvent.ACTION_DOWN: {
                            // Record the starting touch point
                            dragStartX = event.getX();
                            dragStartY = event.getY();
                            touchMode = 1; // Drag mode
                        }
                        break;

                        case MotionEvent.ACTION_UP:
                            if (actionPending) {

                                actionPending = false; // Reset flag
                            }
                            break;

                        // Measures spacing and angle between pointers 0 and 1. At 8 px apart the
                        // mode stays 1 (drag); at 200 px it becomes 2.
                        case MotionEvent.ACTION_POINTER_DOWN:
                            // Calculate pinch start distance and angle
                            pinchStartDistance = calculateDistance(event, view);
                            if (pinchStartDistance > 10f) {
                                touchMode = 2; // Pinch mode
                            }
                            pinchStartAngle = calculateAngle(event, view);
                            break;

                        case MotionEvent.ACTION_POINTER_UP:
                            // Handle pointer up, if necessary
                            touchMode = 0;

                            break;

                        case MotionEvent.ACTION_MOVE:
                            if (touchMode == 1) {
                                // Get the current touch point
                                dragX = event.getX();
                                dragY = event.getY();

                                // Drag offset since the touch started
                                float[] offset = {dragX - dragStartX, dragY - dragStartY};

                                Matrix matrix = new Matrix();
                                // Local offsets are rotated into parent space. At 90 degrees, a
                                // local move of (10, 0) becomes (0, 10) in the parent, so the
                                // sticker follows the finger on screen.
                                matrix.postRotate(view.getRotation()); // Rotate the offset by the sticker's rotation
                                matrix.mapVectors(offset);

                                // Calculate the new sticker position in the parent view's coordinate system
                                float newX = getX() + offset[0];
                                float newY = getY() + offset[1];

                                float maxX = containerWidth - view.getWidth() * view.getScaleX();
                                float maxY = containerHeight - view.getHeight() * view.getScaleY();

                                // Set the new position
                                setX(newX);
                                setY(newY);
                            } else if (touchMode == 2 && event.getPointerCount() == 2) {
                                // Handle pinch/rotate gestures
                                // Calculate and apply scaling
                                float currentDistance = calculateDistance(event, view);
                                if (currentDistance > 10f) {
                                    float scale = currentDistance / pinchStartDistance;
                                    float newScaleX = scale * view.getScaleX();
                                    if (newScaleX > 0.5f && newScaleX < 2.0f) { // Scale limits
                                        view.setScaleX(newScaleX);
                                        view.setScaleY(newScaleX);
                                    }
                                }

                                // Calculate and apply rotation
                                float currentAngle = calculateAngle(event, view);
                                float angle = currentAngle - pinchStartAngle;
                                view.setRotation(view.getRotation() + angle);

                                // Rotated bounds of the sticker
                                Matrix stickerMatrix = new Matrix();
                                stickerMatrix.postRotate(view.getRotation(), view.getPivotX(), view.getPivotY());
                                RectF stickerBounds = new RectF(0, 0, view.getWidth(), view.getHeight());
                                stickerMatrix.mapRect(stickerBounds);

                                // Adjust the position only while the rotated bounds lie inside the container
                                if (stickerBounds.left >= 0 && stickerBounds.right <= containerWidth &&
                                        stickerBounds.top >= 0 && stickerBounds.bottom <= containerHeight) {
                                    float newX = view.getX();
                                    float newY = view.getY();

                                    // Clamp the position against the container size
                                    newX = Math.max(0, Math.min(newX, containerWidth - stickerBounds.width()));
                                    newY = Math.max(0, Math.min(newY, containerHeight - stickerBounds.height()));

                                    // Set the adjusted position
                                    view.setX(newX);
                                    view.setY(newY);
                                }
                            }
                            break;
                    }

                } else {
                    // Unmasked action here, so only single-pointer DOWN and UP are handled.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            tapDownX = event.getX();
                            tapDownY = event.getY();
                            break;

                        case MotionEvent.ACTION_UP:
                            float upX = event.getX();
                            float upY = event.getY();

                            // Check if the up event is within the tap radius
                            if (Math.abs(upX - tapDownX) < touchSlop && Math.abs(upY - tapDownY) < touchSlop) {
                                // This is recognized as a tap
                                if (stickerOperation != null)
                                    stickerOperation.onSelect((String) getTag(R.id.sticker_tag));
                            }
                            break;
                    }

                }
            }
            return true;
        }
    };

    /**
     * Pixel distance between the first two pointers; callers invoke it only when at least two
     * pointers are down.
     */
    private float calculateDistance(MotionEvent event, View view) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Angle of the line from pointer 1 to pointer 0, in degrees.
     */
    private float calculateAngle(MotionEvent event, View view) {
        double deltaX = event.getX(0) - event.getX(1);
        double deltaY = event.getY(0) - event.getY(1);
        return (float) Math.toDegrees(Math.atan2(deltaY, deltaX));
    }


    /**
     * Scales by densityDpi / 160 and truncates. At 480 dpi, 30 dp gives 90 px; at 420 dpi, 30 dp
     * gives 78 px instead of 78.75.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    public float getDurationStart() {
        return durationStart;
    }

    public float getDurationEnd() {
        return durationEnd;
    }

    /**
     * Both ends are replaced together.
     */
    public void setDuration(float durationStart, float durationEnd) {
        this.durationStart = durationStart;
        this.durationEnd = durationEnd;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Handles the Drawing of View's border.
     */
    public final class BorderView extends View {


        /**
         * bounds and borderPaint are reused on every draw rather than allocated in onDraw.
         */
        public final Rect bounds;
        public final Paint borderPaint;

        public BorderView(Context c) {
            super(c);

            bounds = new Rect();
            borderPaint = new Paint();
        }

        @Override
        public final void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Edges are the view's position in its parent less its layout margins. With margins 0,
            // 0, 2, 2, the right and bottom edges move in by 2 px.
            final LayoutParams lp = (LayoutParams) getLayoutParams();
            bounds.left = getLeft() - lp.leftMargin;
            bounds.top = getTop() - lp.topMargin;
            bounds.right = getRight() - lp.rightMargin;
            bounds.bottom = getBottom() - lp.bottomMargin;


            // White 6 px stroke outline, set again on each draw.
            borderPaint.setStrokeWidth(6.0f);
            borderPaint.setColor(Color.WHITE);

            borderPaint.setStyle(Paint.Style.STROKE);

            canvas.drawRect(bounds, borderPaint);
            // Each border redraw runs the subclass position and size updates, so they must be
            // cheap and must not trigger endless redraws.
            updateXY();
            updateSize();
        }
    }

    public boolean isFlip() {
        // True only when the main view's Y rotation is exactly -180 degrees.
        return getMainView().getRotationY() == -180f;
    }

    public void updateView() {
        // The border is resized only after the next layout pass, while updateSize and updateXY run
        // straight away.
        getMainView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getMainView().getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Match the border to the main view's size
                borderView.setLayoutParams(new FrameLayout.LayoutParams(getMainView().getWidth(), getMainView().getHeight()));
            }
        });
        updateSize();
        updateXY();
    }

    public abstract void updateXY();

    public abstract void updateSize();

    /**
     * INVISIBLE hides the controls but keeps their space, unlike the GONE used in initViews.
     */
    public void setControlItemsHidden(boolean isHidden) {
        if (isHidden) {
            deleteIcon.setVisibility(View.INVISIBLE);
            borderView.setVisibility(View.INVISIBLE);
        } else {
            deleteIcon.setVisibility(View.VISIBLE);
            borderView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides both controls, then requests a redraw; any exception while hiding is printed and the
     * redraw still happens.
     */
    public void select() {
        try {
            setControlItemsHidden(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        invalidate();
    }
}
