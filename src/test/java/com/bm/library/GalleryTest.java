/*
 * Robolectric tests that drive the gallery and its PhotoView with synthetic touch events. They
 * then check the picture's position, scale and turn, and which files still exist. showPicture
 * opens the gallery, taps the first cell and waits. send builds each event with a clock that only
 * moves forward, so the detectors see believable timings. WxFiles.frames is called to let time
 * pass between steps.
 */
package com.bm.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.wx.partner.MainActivity;
import com.wx.partner.R;
import com.wx.partner.WxFiles;
import com.wx.partner.image.ImageGalleryActivity;
import com.wx.partner.widget.ConfirmDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    private ImageGalleryActivity gallery;
    private GridView grid;
    private PhotoView view;
    /**
     * Event times start at the current uptime and advance 20 ms per send.
     */
    private long time = SystemClock.uptimeMillis();

    @After
    public void tearDown() {
        // The loader is a process-wide singleton, so it is destroyed after each test and the next
        // setup can initialise it again.
        ImageLoader.getInstance().destroy();
    }

    /**
     * Opens the gallery, taps the first cell and waits for the picture to zoom in; returns where
     * the picture was when it arrived.
     */
    private RectF showPicture() throws Exception {
        gallery = Robolectric.setupActivity(ImageGalleryActivity.class);
        grid = gallery.findViewById(R.id.content_gd);
        view = gallery.findViewById(R.id.pic_detail);
        WxFiles.frames(grid, 100);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        WxFiles.idleUntil(view, () -> view.getDrawable() != null);
        // A copy is taken because later frames keep changing imageRect.
        final RectF arrival = new RectF(view.imageRect);
        WxFiles.frames(view, 1000);
        return arrival;
    }

    /**
     * Sends a touch event 20 ms after the last one, with a pointer at each x, y pair.
     */
    private void send(int action, float... xy) {
        // Arguments come in x, y pairs, one per pointer, and pointer ids follow their order.
        final int count = xy.length / 2;
        final MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        final MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        time += 20;
        // After the coordinates come meta state 0, button state 0, x and y precision 1, device 0,
        // edge flags 0, a touchscreen source and flags 0.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0));
    }

    /**
     * Allows one pixel either way, because PhotoView rounds its moves to whole pixels.
     */
    private static void assertRect(RectF expected, RectF actual) {
        assertEquals(expected.left, actual.left, 1);
        assertEquals(expected.top, actual.top, 1);
        assertEquals(expected.right, actual.right, 1);
        assertEquals(expected.bottom, actual.bottom, 1);
    }

    private void doubleTap() {
        send(MotionEvent.ACTION_DOWN, 100, 100);
        send(MotionEvent.ACTION_UP, 100, 100);
        // The second tap's down comes 60 ms after the first up, close enough to count as a double
        // tap.
        time += 40;
        send(MotionEvent.ACTION_DOWN, 100, 100);
        send(MotionEvent.ACTION_UP, 100, 100);
        WxFiles.frames(view, 1000);
    }

    @Test
    public void gridCellsAndTheGalleryLinkOpenTheGallery() throws Exception {
        WxFiles.picture("a.png");
        WxFiles.picture("b.png");
        final MainActivity main = Robolectric.setupActivity(MainActivity.class);
        final GridView cells = main.findViewById(R.id.content_gd);
        WxFiles.idleUntil(cells, () -> cells.getAdapter() != null);

        // Tapping a cell on the scan screen should open the gallery.
        cells.performItemClick(null, 1, 1);
        final Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ImageGalleryActivity.class.getName(), intent.getComponent().getClassName());
        main.findViewById(R.id.img_gallery_txt).performClick();
        // The gallery link should start the same activity as the cell.
        assertEquals(intent.getComponent(), shadowOf(main).getNextStartedActivity().getComponent());

        gallery = Robolectric.buildActivity(ImageGalleryActivity.class, intent).setup().get();
        // Both pictures written above appear in the gallery's grid.
        assertEquals(2, ((GridView) gallery.findViewById(R.id.content_gd)).getAdapter().getCount());
    }

    @Test
    public void pictureZoomsInFromItsCellOnDoubleTapAndBackIntoItsCell() throws Exception {
        WxFiles.picture("a.png");
        final RectF arrival = showPicture();
        // It arrives covering its cell.
        assertEquals(grid.getChildAt(0).getHeight(), arrival.height(), 1);
        assertEquals(View.VISIBLE, view.getVisibility());
        // Once the zoom-in is finished, the picture sits at its fitted place.
        assertRect(view.baseRect, view.imageRect);
        // The clip has opened to the whole widget.
        assertEquals(view.widgetRect, view.clipRect);

        doubleTap();
        assertEquals(PhotoView.DOUBLE_TAP_SCALE * view.baseRect.width(), view.imageRect.width(), 1);

        gallery.onBackPressed();
        WxFiles.frames(view, 1000);
        final View cell = grid.getChildAt(0);
        // What shows is the picture within the clip: the cell.
        final RectF shown = new RectF(view.clipRect);
        shown.intersect(view.imageRect);
        // The clip and the picture overlap exactly on the cell, so the shrink-back landed in it.
        assertRect(new RectF(cell.getLeft(), cell.getTop(), cell.getRight(), cell.getBottom()), shown);
        assertEquals(View.INVISIBLE, view.getVisibility());
        // With the photo view hidden, back now closes the gallery.
        gallery.onBackPressed();
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void longPressAsksAndOnlyOkDeletesThePicture() throws Exception {
        final File a = WxFiles.picture("a.png");
        final File b = WxFiles.picture("b.png");
        showPicture();

        send(MotionEvent.ACTION_DOWN, 100, 100);
        // Holding the finger down over the frames goes past the long-press timeout, which opens
        // the dialog.
        WxFiles.frames(view, 1000);
        send(MotionEvent.ACTION_UP, 100, 100);
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals(gallery.getString(R.string.image_detail_dialog_title),
                ((TextView) dialog.findViewById(R.id.txt)).getText().toString());
        // The negative button only dismisses the dialog.
        dialog.findViewById(R.id.btnNegative).performClick();
        assertFalse(dialog.isShowing());

        view.performLongClick();
        dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        // The back key also dismisses the dialog without deleting anything.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(dialog.isShowing());
        assertTrue(a.exists() && b.exists());

        view.performLongClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btnPositive).performClick();
        // Exactly one of the two files is gone; which one depends on the listing order, so only
        // the count is asserted.
        assertTrue(a.exists() != b.exists());
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(View.INVISIBLE, view.getVisibility());
    }

    @Test
    public void dragOutOfBoundsSpringsBack() throws Exception {
        WxFiles.picture("a.png");
        showPicture();

        send(MotionEvent.ACTION_DOWN, 100, 100);
        send(MotionEvent.ACTION_MOVE, 150, 150);
        send(MotionEvent.ACTION_MOVE, 200, 200);
        // The picture has moved the full 100 px of the drag.
        assertEquals(view.baseRect.left + 100, view.imageRect.left, 1);
        send(MotionEvent.ACTION_UP, 200, 200);
        WxFiles.frames(view, 1000);

        // The fitted picture fills one axis of the view, so boundsOffset centres it and the
        // picture returns to baseRect.
        assertRect(view.baseRect, view.imageRect);
    }

    @Test
    public void flingOfAZoomedPictureStopsAtItsEdge() throws Exception {
        WxFiles.picture("a.png");
        showPicture();
        // At 2.5 times, the picture covers the view across, so onFling keeps the horizontal
        // velocity.
        doubleTap();

        send(MotionEvent.ACTION_DOWN, 100, 200);
        send(MotionEvent.ACTION_MOVE, 140, 200);
        send(MotionEvent.ACTION_UP, 180, 200);
        WxFiles.frames(view, 3000);

        // The fling toward the right stops where the picture's left edge meets the view's left
        // edge.
        assertEquals(0, view.imageRect.left, 1);
    }

    @Test
    public void twoFingersZoomAndTurnToTheNearestQuarterTurn() throws Exception {
        WxFiles.picture("a.png");
        showPicture();
        // Puts pointer index 1 into the action bits for the pointer-down and pointer-up actions.
        final int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;

        send(MotionEvent.ACTION_DOWN, 40, 200);
        send(MotionEvent.ACTION_POINTER_DOWN | second, 40, 200, 280, 200);
        // The second finger's distance from the first goes 240, 270, 300, 350, and its angle goes
        // about 0, 30, 60, 60 degrees.
        send(MotionEvent.ACTION_MOVE, 40, 200, 274, 335);
        send(MotionEvent.ACTION_MOVE, 40, 200, 190, 460);
        send(MotionEvent.ACTION_MOVE, 40, 200, 215, 503);
        send(MotionEvent.ACTION_POINTER_UP | second, 40, 200, 215, 503);
        send(MotionEvent.ACTION_UP, 40, 200);
        WxFiles.frames(view, 1000);

        // A turn of about 60 degrees rounds to the nearest quarter turn, 90.
        assertEquals(90, view.degrees, 0);
        // The expected scale is the last span over the one before it, 350 / 300.
        assertEquals(350f / 300, view.scale, 0.01);
    }

}
