/*
 * Animates a PhotoView's scale, pan, fling, rotation and clip zoom by posting itself to the view
 * once per frame and advancing its scrollers. The start methods each arm one scroller, and start()
 * sets running and posts the first frame. run() reads every active scroller, writes the results
 * into the view's scale, translation, degrees and clipRect fields, rebuilds animMatrix and posts
 * again. When no scroller that sets the continue flag is still active, it clears running,
 * invalidates the view and runs the view's completion callback once. stop() removes pending posts
 * and aborts most of the scrollers.
 */
package com.bm.library;

import android.content.Context;
import android.graphics.RectF;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;
import android.widget.Scroller;

class PhotoViewAnimator implements Runnable {

    final PhotoView view;

    boolean running;
    /**
     * Reused every frame and assigned to view.clipRect, so the view holds this same object rather
     * than a new one.
     */
    RectF tempRect;

    OverScroller panScroller;
    Scroller scaleScroller;
    OverScroller flingScroller;
    Scroller zoomScroller;
    Scroller rotateScroller;

    /**
     * Last pan scroller position seen by run(), so each frame adds only the change since the
     * previous frame.
     */
    int lastPanX;
    int lastPanY;
    /**
     * Last fling scroller position; it starts at Integer.MAX_VALUE for negative velocity so the
     * fling runs down from the top of the int range.
     */
    int flingX;
    int flingY;

    /**
     * Supplies the vertical pivot for the clip zoom in run(); set by startZoom.
     */
    ClipPivot scaleAnchor;

    PhotoViewAnimator(PhotoView view) {
        this.view = view;
        this.tempRect = new RectF();

        Context context = view.getContext();
        DecelerateInterpolator interpolator = new DecelerateInterpolator();

        panScroller = new OverScroller(context, interpolator);
        scaleScroller = new Scroller(context, interpolator);
        flingScroller = new OverScroller(context, interpolator);
        zoomScroller = new Scroller(context, interpolator);
        rotateScroller = new Scroller(context, interpolator);
    }

    /**
     * Posting only while running means no further frame is queued after stop() or after the
     * animation finishes.
     */
    private void schedule() {
        if (running) {
            view.post(this);
        }
    }

    void start() {
        running = true;
        schedule();
    }

    // Scrollers only work with ints, so float values are scaled by 10000.
    void startScale(float startScale, float endScale) {
        // Example: 1.5 to 2.0 becomes 15000 with a delta of 5000, and run() divides by 10000f to
        // get back 1.5 through 2.0 over 320 ms.
        scaleScroller.startScroll((int) (startScale * 10000), 0, (int) ((endScale - startScale) * 10000), 0, 320);
    }

    void startZoom(float startZoomX, float startZoomY, float endZoomX, float endZoomY, int duration, ClipPivot anchor) {
        // Each end is truncated before subtracting, so start plus delta lands exactly on the
        // truncated end value.
        zoomScroller.startScroll((int) (startZoomX * 10000), (int) (startZoomY * 10000),
                (int) (endZoomX * 10000) - (int) (startZoomX * 10000), (int) (endZoomY * 10000) - (int) (startZoomY * 10000), duration);
        scaleAnchor = anchor;
    }

    void startRotate(int currentDegree, int targetDegree) {
        rotateScroller.startScroll(currentDegree, 0, targetDegree - currentDegree, 0, 320);
    }

    /**
     * The scroller moves from the origin by (panEndX, panEndY), so this is a relative offset, and
     * the last positions are reset to match.
     */
    void startPan(int panStartX, int panStartY, int panEndX, int panEndY) {
        lastPanX = 0;
        lastPanY = 0;
        panScroller.startScroll(0, 0, panEndX, panEndY, 320);
    }

    void stop() {
        view.removeCallbacks(this);
        panScroller.abortAnimation();
        scaleScroller.abortAnimation();
        flingScroller.abortAnimation();
        rotateScroller.abortAnimation();
        running = false;
    }

    void startFling(float velocityX, float velocityY) {
        flingX = velocityX < 0 ? Integer.MAX_VALUE : 0;
        // For positive velocity the room is how far the image's left edge sits off screen; for
        // negative velocity it is how far the right edge passes the widget.
        int maxXDistance = (int) (velocityX > 0 ? Math.abs(view.imageRect.left) : view.imageRect.right - view.widgetRect.right);
        if (velocityX < 0) {
            maxXDistance = Integer.MAX_VALUE - maxXDistance;
        }
        // Example: velocityX 800 with imageRect.left at -300 gives minX 0 and maxX 300; with
        // negative velocity and 300 px of room the range is MAX_VALUE-300 to MAX_VALUE.
        int minX = velocityX < 0 ? maxXDistance : 0;
        int maxX = velocityX < 0 ? Integer.MAX_VALUE : maxXDistance;
        // For negative velocity this is MAX_VALUE - (MAX_VALUE - room), which gives back the room,
        // so both directions compare the same distance.
        int overXDistance = velocityX < 0 ? Integer.MAX_VALUE - minX : maxXDistance;
        flingY = velocityY < 0 ? Integer.MAX_VALUE : 0;
        int maxYDistance = (int) (velocityY > 0 ? Math.abs(view.imageRect.top) : view.imageRect.bottom - view.widgetRect.bottom);
        if (velocityY < 0) {
            maxYDistance = Integer.MAX_VALUE - maxYDistance;
        }
        int minY = velocityY < 0 ? maxYDistance : 0;
        int maxY = velocityY < 0 ? Integer.MAX_VALUE : maxYDistance;
        int overYDistance = velocityY < 0 ? Integer.MAX_VALUE - minY : maxYDistance;
        // Zero velocity pins that axis to the range 0..0, so the fling cannot move it.
        if (velocityX == 0) {
            maxX = 0;
            minX = 0;
        }
        if (velocityY == 0) {
            maxY = 0;
            minY = 0;
        }
        // Overscroll is only allowed when there is enough room to fling
        flingScroller.fling(flingX, flingY, (int) velocityX, (int) velocityY, minX, maxX, minY, maxY,
                Math.abs(overXDistance) < view.maxOverScroll * 2 ? 0 : view.maxOverScroll,
                Math.abs(overYDistance) < view.maxOverScroll * 2 ? 0 : view.maxOverScroll);
    }


    @Override
    public void run() {
        // Guards against a frame that was posted before stop() cleared running.
        if (running) {
            boolean more = false;
            if (scaleScroller.computeScrollOffset()) {
                view.scale = scaleScroller.getCurrX() / 10000f;
                more = true;
            }
            if (panScroller.computeScrollOffset()) {
                int dx = panScroller.getCurrX() - lastPanX;
                int dy = panScroller.getCurrY() - lastPanY;

                view.translateX += dx;
                view.translateY += dy;

                lastPanX = panScroller.getCurrX();
                lastPanY = panScroller.getCurrY();
                more = true;
            }
            if (flingScroller.computeScrollOffset()) {
                // Only the difference is applied, so the large MAX_VALUE start offset cancels out.
                int diffX = flingScroller.getCurrX() - flingX;
                int diffY = flingScroller.getCurrY() - flingY;
                flingX = flingScroller.getCurrX();
                flingY = flingScroller.getCurrY();

                view.translateX += diffX;
                view.translateY += diffY;
                more = true;
            }
            if (rotateScroller.computeScrollOffset()) {
                view.degrees = rotateScroller.getCurrX();
                more = true;
            }
            // Also runs while a clip is set, even after the zoom scroller ends, but it never sets
            // more, so the clip alone does not keep frames coming.
            if (zoomScroller.computeScrollOffset() || view.clipRect != null) {
                float zoomX = zoomScroller.getCurrX() / 10000f;
                float zoomY = zoomScroller.getCurrY() / 10000f;
                // Scales about the image's horizontal centre and the anchor's vertical pivot.
                view.clipMatrix.setScale(zoomX, zoomY, (view.imageRect.left + view.imageRect.right) / 2,
                        scaleAnchor.getPivotY());
                view.clipMatrix.mapRect(tempRect, view.imageRect);
                // At factor 1 on an axis, the clip spans the whole widget on that axis.
                if (zoomX == 1) {
                    tempRect.left = view.widgetRect.left;
                    tempRect.right = view.widgetRect.right;
                }
                if (zoomY == 1) {
                    tempRect.top = view.widgetRect.top;
                    tempRect.bottom = view.widgetRect.bottom;
                }
                view.clipRect = tempRect;
            }

            if (more) {
                // Moves the base rect so that its centre sits on rotateCenter, rotates about that
                // point, scales about scaleCenter, then applies the accumulated translation.
                view.animMatrix.reset();
                view.animMatrix.postTranslate(-view.baseRect.left, -view.baseRect.top);
                view.animMatrix.postTranslate(view.rotateCenter.x, view.rotateCenter.y);
                view.animMatrix.postTranslate(-view.halfBaseWidth, -view.halfBaseHeight);
                view.animMatrix.postRotate(view.degrees, view.rotateCenter.x, view.rotateCenter.y);
                view.animMatrix.postScale(view.scale, view.scale, view.scaleCenter.x, view.scaleCenter.y);
                view.animMatrix.postTranslate(view.translateX, view.translateY);
                view.applyTransform();
                schedule();
            } else {
                running = false;
                view.invalidate();
                if (view.completeCallback != null) {
                    view.completeCallback.run();
                    // Cleared after it runs, so a callback fires only once.
                    view.completeCallback = null;
                }
            }
        }
    }
}
