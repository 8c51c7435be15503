// Stand-in for com.github.chrisbanes.photoview.PhotoView of the PhotoView library (not served by
// any registry): an image view that shows its picture fitted and centred, zoomed by a scale, and
// when zoomable lets a pinch change that scale.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;

    private boolean zoomable = true;
    private float scale = 1f;
    private ScaleGestureDetector scaleDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
        updateMatrix();
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
    }

    public float getScale() {
        return scale;
    }

    /**
     * Any value is taken here with no range check, unlike the library's setScale, which throws an
     * IllegalArgumentException for a scale outside its minimum and maximum.
     */
    public void setScale(float scale) {
        this.scale = scale;
        updateMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateMatrix();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        updateMatrix();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        updateMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    /**
     * Only a pinch is handled here, clamped to 1 to 3; the library also pans a zoomed picture by
     * dragging and zooms on a double tap.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomable) {
            return super.onTouchEvent(event);
        }
        if (scaleDetector == null) {
            scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    setScale(Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * detector.getScaleFactor())));
                    return true;
                }
            });
        }
        scaleDetector.onTouchEvent(event);
        return true;
    }

    /** Fits the picture into the view, centred, then zooms it by the scale about the centre. */
    private void updateMatrix() {
        Drawable d = getDrawable();
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (d == null || w <= 0 || h <= 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        Matrix m = new Matrix();
        m.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
        m.postScale(scale, scale, w / 2f, h / 2f);
        setImageMatrix(m);
    }
}
