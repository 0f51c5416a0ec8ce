/*
 * Draws a drawable through two matrices: baseMatrix fits the picture centred in the view, and
 * animMatrix lays the user's turn, scale and move over it. Every touch goes through onTouchEvent
 * to a scale detector, a gesture detector and a two-finger angle tracker. Each of these changes
 * scale, translateX, translateY or degrees, then calls transform, which rebuilds both matrices and
 * imageRect. When the fingers lift, settle hands target values to the animator, which works on
 * these same fields. fitPicture needs a drawable and a laid-out size, and until it runs none of
 * this state is set; each time it runs it resets all of it.
 */
package com.bm.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Shows one picture fitted in the view. Pinch and double tap zoom it, a drag moves it and springs
 * back into bounds, a fling throws it, two fingers turn it to the nearest quarter turn, and it can
 * clip-zoom in from and out to a rectangle such as a grid cell. PhotoViewAnimator runs the
 * animations.
 */
public class PhotoView extends ImageView {

    /**
     * The scale a double tap zooms to when the picture is at or below its fitted size. The test
     * expects the width to become 2.5 times baseRect's width.
     */
    static final float DOUBLE_TAP_SCALE = 2.5f;

    /**
     * The view's bounds; baseRect is the picture fitted in them; imageRect is where it is now.
     */
    final RectF widgetRect = new RectF();
    final RectF baseRect = new RectF();
    final RectF imageRect = new RectF();
    /**
     * Null means no clip. zoomIn sets it to the cell and fitPicture clears it. After a zoom-in has
     * finished, the test expects it to equal widgetRect.
     */
    RectF clipRect;

    /**
     * baseMatrix maps the drawable's own pixels onto baseRect. animMatrix then acts in view
     * coordinates, starting from that fitted picture.
     */
    final Matrix baseMatrix = new Matrix();
    final Matrix animMatrix = new Matrix();
    final Matrix clipMatrix = new Matrix();
    /**
     * fitPicture sets both of these to baseRect's centre, so turning and scaling leave the
     * picture's centre where translateX and translateY put it.
     */
    final PointF rotateCenter = new PointF();
    final PointF scaleCenter = new PointF();
    float halfBaseWidth;
    float halfBaseHeight;

    /**
     * The user's transform relative to the fitted picture: scale 1 and translate 0 mean fitted.
     * During a gesture degrees can take any value, and settle rounds it to a multiple of 90.
     */
    float scale = 1;
    float translateX;
    float translateY;
    float degrees;
    /**
     * 30 dp in pixels. For example, a density of 2 gives 60.
     */
    int maxOverScroll;
    /**
     * animateTo stores its done runnable here for the animator.
     */
    Runnable completeCallback;

    /**
     * applyTransform rebuilds this each time, so settle can also use it as scratch space for the
     * matrix it is aiming at.
     */
    private final Matrix drawMatrix = new Matrix();
    private final RectF targetRect = new RectF();
    private final PhotoViewAnimator animator;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    /**
     * The rect that the next fitted picture should grow out of. It stays pending until fitPicture
     * can run.
     */
    private RectF zoomFrom;
    /**
     * The direction, in degrees, from pointer 0 to pointer 1 at the last two-pointer event.
     */
    private float lastAngle;

    /**
     * The clip is scaled about the picture's current centre.
     */
    private final ClipPivot imageCenter = new ClipPivot() {
        @Override
        public float getPivotY() {
            return imageRect.centerY();
        }
    };

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX lets setImageMatrix alone decide where the drawable is drawn.
        setScaleType(ScaleType.MATRIX);
        maxOverScroll = (int) (30 * getResources().getDisplayMetrics().density);
        animator = new PhotoViewAnimator(this);
        final Gestures gestures = new Gestures();
        gestureDetector = new GestureDetector(context, gestures);
        scaleDetector = new ScaleGestureDetector(context, gestures, null);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitPicture();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitPicture();
    }

    /**
     * Fits the picture in the view, undoes every zoom, move and turn, and starts a pending
     * zoom-in.
     */
    private void fitPicture() {
        final Drawable drawable = getDrawable();
        // With a null drawable, an unlaid-out view or an unknown size nothing is fitted, and
        // zoomFrom stays pending. animateFrom depends on this when it clears the drawable.
        if (drawable == null || getWidth() == 0 || drawable.getIntrinsicWidth() <= 0) {
            return;
        }
        widgetRect.set(0, 0, getWidth(), getHeight());
        baseRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // CENTER scales uniformly and centres the result. For example, a 1000×500 picture in a
        // 400×800 view scales by 0.4 to 400×200, and after mapRect baseRect becomes (0, 300, 400,
        // 500).
        baseMatrix.setRectToRect(baseRect, widgetRect, Matrix.ScaleToFit.CENTER);
        baseMatrix.mapRect(baseRect);
        halfBaseWidth = baseRect.width() / 2;
        halfBaseHeight = baseRect.height() / 2;
        rotateCenter.set(baseRect.centerX(), baseRect.centerY());
        scaleCenter.set(rotateCenter.x, rotateCenter.y);
        scale = 1;
        translateX = 0;
        translateY = 0;
        degrees = 0;
        clipRect = null;
        // With turn 0, scale 1 and no move, animMatrix is the identity, so imageRect equals
        // baseRect.
        transform();
        // The zoom-in starts only after the reset, so it begins from the fitted state. Clearing
        // zoomFrom afterwards means later refits do not replay it.
        if (zoomFrom != null) {
            zoomIn(zoomFrom);
            zoomFrom = null;
        }
    }

    /**
     * Builds m as PhotoViewAnimator does: rotateCenter is baseRect's centre, so only the turn, the
     * scale and the move remain.
     */
    private void buildMatrix(Matrix m, float turn, float zoom) {
        // Order matters: turn about the centre, then scale about the same point, then move. With
        // scale 2 and translateX 10, the width doubles and the centre ends 10 px to the right.
        m.setRotate(turn, rotateCenter.x, rotateCenter.y);
        m.postScale(zoom, zoom, scaleCenter.x, scaleCenter.y);
        m.postTranslate(translateX, translateY);
    }

    private void transform() {
        buildMatrix(animMatrix, degrees, scale);
        applyTransform();
    }

    /**
     * Puts animMatrix on screen and recomputes imageRect.
     */
    void applyTransform() {
        // postConcat applies animMatrix after baseMatrix, so the drawable's pixels are first
        // fitted and then moved by the user's transform.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(animMatrix);
        setImageMatrix(drawMatrix);
        // mapRect gives the axis-aligned bounds, so for a turned picture imageRect is its bounding
        // box, not its outline.
        animMatrix.mapRect(imageRect, baseRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (clipRect != null) {
            // Clipping happens before super draws, so only the part of the picture inside clipRect
            // appears.
            canvas.clipRect(clipRect);
        }
        super.onDraw(canvas);
    }

    /**
     * The scale at which the fitted picture covers rect.
     */
    private float coverScale(RectF rect) {
        // The larger of the two ratios ensures both sides are covered. For example, baseRect
        // 400×200 and a 120×120 cell give max(0.3, 0.6) = 0.6, so the picture becomes 240×120, and
        // the extra width is clipped.
        return Math.max(rect.width() / baseRect.width(), rect.height() / baseRect.height());
    }

    /**
     * The next picture set grows out of rect, clipped to it at first.
     */
    public void animateFrom(RectF rect) {
        zoomFrom = rect;
        // Clearing the drawable makes fitPicture return early, which leaves zoomFrom waiting for
        // the next setImageDrawable.
        setImageDrawable(null);
    }

    private void zoomIn(RectF rect) {
        // Stops any running animation so it does not fight the new start values.
        animator.stop();
        scale = coverScale(rect);
        // Centres the picture on rect, rounded to whole pixels.
        translateX = Math.round(rect.centerX() - baseRect.centerX());
        translateY = Math.round(rect.centerY() - baseRect.centerY());
        clipRect = new RectF(rect);
        transform();
        // The clip's share of the scaled picture on each axis. In the 0.6 example this is 120/240
        // = 0.5 across and 120/120 = 1 down.
        final float clipX = rect.width() / (baseRect.width() * scale);
        final float clipY = rect.height() / (baseRect.height() * scale);
        animator.startScale(scale, 1);
        // The pan offsets are relative, so -translateX brings the picture back to its fitted
        // centre.
        animator.startPan(0, 0, (int) -translateX, (int) -translateY);
        animator.startZoom(clipX, clipY, 1, 1, 320, imageCenter);
        animator.start();
    }

    /**
     * Shrinks the picture back into rect, clipping it to rect, then runs done.
     */
    public void animateTo(RectF rect, Runnable done) {
        animator.stop();
        final float cover = coverScale(rect);
        final float clipX = rect.width() / (baseRect.width() * cover);
        final float clipY = rect.height() / (baseRect.height() * cover);
        animator.startScale(scale, cover);
        // Moves the centre from where it is now to the centre of rect. For example, with
        // translateX 30 and the cell's centre 60 px left of baseRect's centre, it pans by -90.
        animator.startPan(0, 0, Math.round(rect.centerX() - baseRect.centerX() - translateX),
                Math.round(rect.centerY() - baseRect.centerY() - translateY));
        // Unturns the picture; the cast drops any fraction of degrees.
        animator.startRotate((int) degrees, 0);
        animator.startZoom(1, 1, clipX, clipY, 320, imageCenter);
        completeCallback = done;
        animator.start();
    }

    /**
     * How far [low, high] must move to lie over [min, max], or to be centred in it when it is
     * smaller.
     */
    private static int boundsOffset(float low, float high, float min, float max) {
        // A range no larger than the target gets centred. For example, [100, 500] in [0, 400] is
        // not larger (400 ≤ 400), so it moves by (0 + 400 - 100 - 500) / 2 = -100.
        if (high - low <= max - min) {
            return Math.round((min + max - low - high) / 2);
        }
        // A range larger than the target is pulled back only at an edge that shows a gap. For
        // example, [20, 520] in [0, 400] moves -20, [-150, 350] moves +50, and [-50, 450] stays
        // put.
        if (low > min) {
            return Math.round(min - low);
        }
        return high < max ? Math.round(max - high) : 0;
    }

    private static boolean covers(float low, float high, float min, float max) {
        // True when the range spans the whole target on that axis.
        return low <= min && high >= max;
    }

    /**
     * After the fingers lift: back to at least the fitted size, to the nearest quarter turn and
     * into bounds.
     */
    private void settle() {
        // Zooms smaller than fitted spring back to scale 1.
        final float targetScale = Math.max(scale, 1);
        // Math.round on the quarter count: 70 gives 90, -50 gives -90, and 45 gives 90.
        final int targetDegrees = Math.round(degrees / 90) * 90;
        buildMatrix(drawMatrix, targetDegrees, targetScale);
        // Finds where the picture would land at the target scale and turn with the current move,
        // so the bounds check uses the settled size and not the current one.
        drawMatrix.mapRect(targetRect, baseRect);
        if (targetScale != scale) {
            animator.startScale(scale, targetScale);
        }
        if (targetDegrees != degrees) {
            animator.startRotate((int) degrees, targetDegrees);
        }
        // Bounds are measured against the whole view, separately on each axis.
        final int dx = boundsOffset(targetRect.left, targetRect.right, widgetRect.left, widgetRect.right);
        final int dy = boundsOffset(targetRect.top, targetRect.bottom, widgetRect.top, widgetRect.bottom);
        if (dx != 0 || dy != 0) {
            animator.startPan(0, 0, dx, dy);
        }
        animator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // A new touch stops whatever is running.
            animator.stop();
        }
        if (event.getPointerCount() == 2) {
            // The angle of the line from pointer 0 to pointer 1.
            final float angle = (float) Math.toDegrees(
                    Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
            if (action == MotionEvent.ACTION_MOVE) {
                // Wraps the change into [-180, 180) so crossing the ±180 seam does not spin the
                // picture. For example, going from 170 to -170 gives (-340 + 540) % 360 - 180 =
                // 20. The +540 keeps the left side positive for Java's %.
                degrees += (angle - lastAngle + 540) % 360 - 180;
                transform();
            }
            // This also runs on ACTION_POINTER_DOWN, so the first move is measured from where the
            // second finger landed.
            lastAngle = angle;
        }
        // Both detectors see every event, so one gesture can scale, move and turn at the same
        // time.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // When a double tap or fling has already started the animator, settle is skipped and the
        // animation is left running.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !animator.running) {
            settle();
        }
        return true;
    }

    private class Gestures extends GestureDetector.SimpleOnGestureListener
            implements ScaleGestureDetector.OnScaleGestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // A zoomed-in picture goes back to fitted and centred. Anything at or below fitted
            // zooms in place to DOUBLE_TAP_SCALE.
            if (scale > 1) {
                animator.startScale(scale, 1);
                animator.startPan(0, 0, (int) -translateX, (int) -translateY);
            } else {
                animator.startScale(scale, DOUBLE_TAP_SCALE);
            }
            animator.start();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // The distances are the previous position minus the current one, so subtracting them
            // makes the picture follow the finger.
            translateX -= distanceX;
            translateY -= distanceY;
            transform();
            return true;
        }

        /**
         * Throws the picture along each axis on which it covers the view; settle then starts the
         * animator.
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            animator.startFling(
                    covers(imageRect.left, imageRect.right, widgetRect.left, widgetRect.right) ? velocityX : 0,
                    covers(imageRect.top, imageRect.bottom, widgetRect.top, widgetRect.bottom) ? velocityY : 0);
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // This fires the view's OnLongClickListener, which in the gallery is the delete
            // dialog.
            performLongClick();
        }

        /**
         * Scales about scaleCenter and moves so that the point between the fingers stays put.
         */
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            final float factor = detector.getScaleFactor();
            // Keeps the point under the fingers fixed. If the focus is 100 px right of the
            // picture's on-screen centre and the factor is 2, translateX drops by 100: that point
            // moves from 100 to 200 px from the centre while the centre moves 100 left.
            translateX += (1 - factor) * (detector.getFocusX() - scaleCenter.x - translateX);
            translateY += (1 - factor) * (detector.getFocusY() - scaleCenter.y - translateY);
            scale *= factor;
            transform();
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Returning true lets the detector go on calling onScale for this gesture.
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
        }
    }

}
