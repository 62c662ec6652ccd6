/*
 * Displays a drawable through an image matrix built from two parts: a base matrix that fits and
 * centres the picture in the padded content area, and a supplementary matrix that holds the user's
 * zoom and pan. Image setters and size changes rebuild the base and clear the zoom. Pinch, double
 * tap and drag reach the two gesture detectors, which edit the supplementary matrix. Every edit
 * ends in checkAndApply, which pushes the picture back within bounds and hands base times
 * supplement to setImageMatrix. Gestures are handled only after enable() and while a drawable is
 * set.
 */
package com.renvovia.app.adapter.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * ImageView showing its picture fitted to the view; after enable() it zooms by pinch (1x to 4x)
 * and double tap, and the zoomed picture can be dragged.
 */
public class PhotoView extends ImageView {
    /**
     * Upper bound used by zoomBy; the lower bound of 1 is written inside zoomBy itself.
     */
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    /**
     * Fit of the drawable into the content area, set by updateBaseMatrix; it stays identity while
     * the drawable or the sizes are missing.
     */
    private final Matrix mBaseMatrix = new Matrix();
    /**
     * User zoom and pan, applied after the base. It only ever receives uniform scales and
     * translations, so MSCALE_X alone gives the zoom level.
     */
    private final Matrix mSuppMatrix = new Matrix();
    /**
     * Base followed by supplement, rebuilt on each apply and handed to setImageMatrix.
     */
    private final Matrix mDrawMatrix = new Matrix();
    /**
     * Scratch buffers reused on every call: mRect holds the mapped picture bounds and mValues is
     * used to read the zoom.
     */
    private final RectF mRect = new RectF();
    private final float[] mValues = new float[9];
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;
    private boolean isEnable;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Goes to super because this class's own setScaleType ignores every call.
        super.setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Drags are ignored during a pinch and at the fitted size. The distances are the
                // previous position minus the current one, so they are negated to make the picture
                // follow the finger.
                if (mScaleDetector.isInProgress() || getScale() <= 1f) {
                    return false;
                }
                mSuppMatrix.postTranslate(-distanceX, -distanceY);
                checkAndApply();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles the zoom: any zoom above 1 returns to the fitted picture; otherwise the
                // picture zooms to 2x around the tap point.
                if (getScale() > 1f) {
                    mSuppMatrix.reset();
                    checkAndApply();
                } else {
                    zoomBy(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    /** Turns on pinch/double-tap zoom and dragging. */
    public void enable() {
        isEnable = true;
    }

    /** Turns zooming off and shows the whole picture again. */
    public void disenable() {
        isEnable = false;
        mSuppMatrix.reset();
        checkAndApply();
    }

    public boolean isEnable() {
        return isEnable;
    }

    /** Current zoom, 1 being the fitted picture. */
    public float getScale() {
        // Reads only the supplement, so the base fit does not count: a picture shrunk to fit still
        // reports 1.
        mSuppMatrix.getValues(mValues);
        return mValues[Matrix.MSCALE_X];
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Always MATRIX: the picture's placement is computed here.
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateBaseMatrix();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        updateBaseMatrix();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        updateBaseMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When zoom is disabled or no picture is set, touches, taps and clicks behave as in a
        // plain ImageView.
        if (!isEnable || getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        ViewParent parent = getParent();
        if (parent != null) {
            // While zoomed in, a pager around the picture must not take the drag.
            parent.requestDisallowInterceptTouchEvent(getScale() > 1f || event.getPointerCount() > 1);
        }
        // Both detectors see every event, and returning true keeps the rest of the gesture coming
        // to this view.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float scale = getScale();
        // Clamps the resulting zoom, then scales about the focus point by the ratio needed to
        // reach it. For example, zoom 3 with factor 2 gives 6, which is clamped to 4, so delta is
        // 4/3. Zoom 1 with factor 0.5 gives target 1 and delta 1, so nothing changes. The zoom is
        // never below 1, so the division never sees zero.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        float delta = target / scale;
        mSuppMatrix.postScale(delta, delta, focusX, focusY);
        checkAndApply();
    }

    private void updateBaseMatrix() {
        Drawable d = getDrawable();
        // Runs from ImageView's constructor before the fields are set.
        if (mBaseMatrix == null) {
            return;
        }
        // Clearing the supplement as well means a new picture or a resize always starts unzoomed.
        mBaseMatrix.reset();
        mSuppMatrix.reset();
        int viewW = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewH = getHeight() - getPaddingTop() - getPaddingBottom();
        // Before layout the sizes are 0, and the base then stays identity.
        if (d != null && viewW > 0 && viewH > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewW, viewH);
            // CENTER keeps the aspect ratio: a 2000x1000 picture in a 1000x1000 area is scaled by
            // 0.5 to 1000x500 and placed at y 250.
            mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        checkAndApply();
    }

    /** Keeps the picture centred when smaller than the view, and without gaps when larger. */
    private void checkAndApply() {
        Drawable d = getDrawable();
        if (d != null) {
            // Maps the drawable's bounds through the current matrices, then writes the correction
            // into the supplement so that later gestures start from the corrected position. The
            // draw matrix is rebuilt below so that it includes the correction.
            mDrawMatrix.set(mBaseMatrix);
            mDrawMatrix.postConcat(mSuppMatrix);
            mRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            mDrawMatrix.mapRect(mRect);
            int viewW = getWidth() - getPaddingLeft() - getPaddingRight();
            int viewH = getHeight() - getPaddingTop() - getPaddingBottom();
            mSuppMatrix.postTranslate(fix(mRect.left, mRect.right, viewW), fix(mRect.top, mRect.bottom, viewH));
        }
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        setImageMatrix(mDrawMatrix);
    }

    private static float fix(float start, float end, int size) {
        // Returns the offset that keeps one axis in bounds. When the picture is shorter than the
        // view, it is centred: length 600 starting at 100 in a size of 1000 gives 100, which moves
        // it to 200..800. When it is longer, a gap at either edge is closed: start 50 gives -50,
        // and start -700 with end 800 in 1000 gives 200.
        float length = end - start;
        if (length <= size) {
            return (size - length) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }
}
