/*
 * The scan screen. showScanning resets everything and spins the scan icon while the title's dots
 * cycle. It then measures the cache folders with a scanner that only measures, and separately
 * lists the pictures on another thread. The scan callbacks fill cache and totalSize, and the
 * reveal animation then shows the size and how many folders were found. Cleaning fades the clean
 * button out and spins again while the deleting scanner removes the folders. All results are
 * posted back to the main thread, so the fields are only touched there. resetState must run before
 * each scan so the totals start from zero.
 */
package com.wx.partner.scaner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.wx.partner.R;
import com.wx.partner.a.FileScanner;
import com.wx.partner.b.ColorTransition;
import com.wx.partner.b.SizeFormatter;
import com.wx.partner.widget.NoScrollGridView;
import com.wx.partner.widget.SmoothScrollerLayout;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The scan screen: measures WeChat's cache folders, shows their total size and WeChat's pictures,
 * and cleans the folders.
 */
public class ScanLayout extends SmoothScrollerLayout {

    TextView titleView;
    TextView subtitleView;
    View colorBackground;
    Button cleanButton;
    TextView countView;
    View scanIcon;
    View retryButton;
    NoScrollGridView gridView;

    /**
     * Posted to titleView to step the dots; startRotation restarts it.
     */
    final Runnable tickTask = new TextSwitchTask(this);
    /**
     * The status text with zero to three dots. dotIndex picks the current frame and startRotation
     * resets it to 0.
     */
    final String[] dotFrames;
    int dotIndex;

    /**
     * Total bytes of the cached folders.
     */
    long totalSize;

    /**
     * When the size text was last redrawn.
     */
    long lastRedrawTime;

    /**
     * Each cached folder and its bytes.
     */
    final HashMap<String, Long> cache = new HashMap<String, Long>();

    final ColorTransition colorTransition = new ColorTransition();
    /**
     * A deleting scanner, used for cleaning; showScanning uses its own measuring one.
     */
    final FileScanner fileScanner = new FileScanner(true);
    final View.OnClickListener cleanClickListener = new CleanClickListener(this);

    public ScanLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.scan_content, this);
        titleView = (TextView) findViewById(R.id.title);
        subtitleView = (TextView) findViewById(R.id.scan_size);
        colorBackground = findViewById(R.id.scan_color_bg);
        cleanButton = (Button) findViewById(R.id.clear_btn);
        countView = (TextView) findViewById(R.id.clear_tv);
        scanIcon = findViewById(R.id.scan_cycle);
        retryButton = findViewById(R.id.scan_retry_btn);
        gridView = (NoScrollGridView) findViewById(R.id.content_gd);
        final String text = context.getString(R.string.scan_recycle_status_text);
        dotFrames = new String[] {text, text + ".", text + "..", text + "..."};
        // Retry starts a whole new scan.
        retryButton.setOnClickListener(new StartScanClickListener(this));
        findViewById(R.id.img_gallery_txt).setOnClickListener(new GalleryClickListener(this));
        gridView.setOnItemClickListener(new GridItemClickListener(this));
    }

    /**
     * Rotates the scan icon and cycles the title's dots until the rotation ends.
     */
    private void startRotation(Animation.AnimationListener listener) {
        final Animation rotation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
        rotation.setAnimationListener(listener);
        scanIcon.startAnimation(rotation);
        dotIndex = 0;
        // Removing before posting ensures only one tick chain runs even when the rotation
        // restarts.
        titleView.removeCallbacks(tickTask);
        titleView.post(tickTask);
    }

    /**
     * Starts a scan: the cache folders are measured and WeChat's pictures listed off the main
     * thread.
     */
    public void showScanning() {
        resetState();
        retryButton.setVisibility(GONE);
        startRotation(new AnimationEndStopListener(this));
        // listCacheDirs runs here on the main thread; only the measuring runs on the scanner's
        // thread.
        new FileScanner(false).scan(FileScanner.listCacheDirs(), new ScanProgressCallback(this));
        new Thread() {
            @Override
            public void run() {
                // View.post brings the picture list back to the main thread for the grid.
                post(new ScanResultsRunnable(ScanLayout.this, FileScanner.listPictures()));
            }
        }.start();
    }

    void showResult() {
        scanIcon.clearAnimation();
        titleView.removeCallbacks(tickTask);
        // A total of zero picks the nothing-found text.
        titleView.setText(totalSize == 0 ? R.string.scan_zero_text : R.string.scan_retry_txt);
        retryButton.setVisibility(VISIBLE);
    }

    /**
     * Back to nothing to clean: no size, no clean button, content scrolled back.
     */
    void resetState() {
        totalSize = 0;
        cache.clear();
        // Clearing animations undoes the exit fade's fill-after, which would otherwise leave the
        // clean button transparent.
        subtitleView.clearAnimation();
        subtitleView.setText(SizeFormatter.formatSize(getContext(), 0));
        cleanButton.clearAnimation();
        cleanButton.setVisibility(INVISIBLE);
        countView.clearAnimation();
        countView.setVisibility(INVISIBLE);
        smoothScrollTo(0, 0, 500);
    }

    /**
     * Slides the content up and fades the size in; ResultRevealListener then shows the clean
     * button.
     */
    void playEnterAnimation() {
        smoothScrollTo(0, getResources().getDimensionPixelSize(R.dimen.scan_scroll_distance), 500);
        // The count is the number of folders in cache, not their size.
        countView.setText(getContext().getString(R.string.scan_clear_tv, cache.size()));
        final Animation reveal = new AlphaAnimation(0, 1);
        reveal.setDuration(500);
        reveal.setAnimationListener(new ResultRevealListener(this));
        subtitleView.startAnimation(reveal);
        // The delay matches the 500 ms reveal.
        postDelayed(new ScanFinishRunnable(this), 500);
    }

    /**
     * Fades the clean button out; ScanStartListener then deletes the cached folders.
     */
    void playExitAnimation() {
        retryButton.setVisibility(GONE);
        final Animation exit = new AlphaAnimation(1, 0);
        exit.setDuration(500);
        // Fill-after keeps the button transparent once faded, until resetState clears it.
        exit.setFillAfter(true);
        exit.setAnimationListener(new ScanStartListener(this));
        cleanButton.startAnimation(exit);
        // The icon spins while the folders are deleted.
        startRotation(new ScanStopAnimListener(this));
    }

    void showPictures(ArrayList<String> items) {
        gridView.setAdapter(new ImageGridAdapter(this, items, getResources().getDisplayMetrics(),
                getResources().getDimensionPixelSize(R.dimen.scan_layout_margin)));
    }

}
