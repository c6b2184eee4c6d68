/*
 * Checks ColorMatrixImageTarget on a laid-out ImageView using Image, a loaded drawable whose
 * fields record the filter, loop count and running state that the target sets. The tests cover
 * when an image is wrapped square, when a color filter is applied or kept, how lifecycle calls
 * start and stop animation, and BitFlags.hasFlag.
 */
package com.mivorio.dev635826.app727373;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.SquaringDrawable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ColorMatrixImageTargetTest {

    /** A loaded image as the loader hands it over. */
    static final class Image extends GlideDrawable {
        final int width;
        final int height;
        final boolean animated;
        /**
         * Written by setLoopCount, start, stop and setColorFilter, so assertions can see what the
         * target did.
         */
        int loopCount;
        boolean running;
        ColorFilter filter;

        Image(int width, int height, boolean animated) {
            this.width = width;
            this.height = height;
            this.animated = animated;
        }

        @Override public int getIntrinsicWidth() { return width; }
        @Override public int getIntrinsicHeight() { return height; }
        @Override public void draw(Canvas canvas) { }
        @Override public void setAlpha(int alpha) { }
        @Override public void setColorFilter(ColorFilter colorFilter) { filter = colorFilter; }
        @Override public int getOpacity() { return PixelFormat.OPAQUE; }
        @Override public boolean isAnimated() { return animated; }
        @Override public void setLoopCount(int loopCount) { this.loopCount = loopCount; }
        @Override public void start() { running = true; }
        @Override public void stop() { running = false; }
        @Override public boolean isRunning() { return running; }
    }

    private ImageView view;

    @Before
    public void layOutView() {
        view = new ImageView(RuntimeEnvironment.getApplication());
        // A 100 by 101 view: its width-to-height ratio of about 0.99 sits close to the 50 by 51
        // test image's 0.98, and both sit close to 1.
        view.layout(0, 0, 100, 101);
    }

    @Test
    public void loadedImageIsSquaredFilteredAndStarted() {
        ColorMatrixImageTarget target = new ColorMatrixImageTarget(view, new ColorMatrix());
        Image image = new Image(50, 51, false);
        target.onResourceReady(image, null);

        Drawable shown = view.getDrawable();
        assertTrue(shown instanceof SquaringDrawable);
        // Shown at 100 by 100, the view's width, though the image is 50 by 51 and the view 101
        // high.
        assertEquals(100, shown.getIntrinsicWidth());
        assertEquals(100, shown.getIntrinsicHeight());
        assertNotNull(image.filter);
        // -1 is GlideDrawable.LOOP_FOREVER, so the animation repeats without end.
        assertEquals(-1, image.loopCount);
        assertTrue(image.running);

        // The target's lifecycle calls stop and restart the drawable.
        target.onStop();
        assertFalse(image.running);
        target.onStart();
        assertTrue(image.running);
    }

    @Test
    public void onlyStillNearlySquareImagesAreSquared() {
        ColorMatrixImageTarget target = new ColorMatrixImageTarget(view, new ColorMatrix());
        // 80 by 40 has ratio 2, far from square, so it is shown as it is but still filtered.
        Image wide = new Image(80, 40, false);
        target.onResourceReady(wide, null);
        assertSame(wide, view.getDrawable());
        assertNotNull(wide.filter);

        // Same size as the squared image but animated, so it stays unwrapped.
        Image animated = new Image(50, 51, true);
        target.onResourceReady(animated, null);
        assertSame(animated, view.getDrawable());
    }

    @Test
    public void withoutMatrixNothingIsFiltered() {
        // A null matrix: no filter on the loaded image or on a drawable passed in through
        // setDrawable.
        ColorMatrixImageTarget target = new ColorMatrixImageTarget(view, null);
        Image image = new Image(50, 51, false);
        target.onResourceReady(image, null);
        assertEquals(100, view.getDrawable().getIntrinsicWidth());
        assertNull(image.filter);

        ColorDrawable crossFade = new ColorDrawable(0xff00ff00);
        target.setDrawable(crossFade);
        assertSame(crossFade, view.getDrawable());
        assertNull(crossFade.getColorFilter());
    }

    @Test
    public void setColorMatrixRefiltersAndNullLeavesTheFilter() {
        ColorMatrixImageTarget target = new ColorMatrixImageTarget(view, new ColorMatrix());
        Image image = new Image(80, 40, false);
        target.onResourceReady(image, null);
        ColorFilter first = image.filter;

        target.setColorMatrix(null);
        assertSame(first, image.filter);

        // With the view emptied, setColorMatrix still reaches the image and shows it again, so the
        // target keeps the loaded drawable itself instead of reading it back from the view.
        view.setImageDrawable(null);
        target.setColorMatrix(new ColorMatrix());
        assertNotSame(first, image.filter);
        assertSame(image, view.getDrawable());
    }

    @Test
    public void drawableSetByTheLoaderIsFiltered() {
        ColorMatrixImageTarget target = new ColorMatrixImageTarget(view, new ColorMatrix());
        ColorDrawable crossFade = new ColorDrawable(0xff00ff00);
        // A drawable that does not come through onResourceReady goes through setDrawable and is
        // filtered as well.
        target.setDrawable(crossFade);
        assertSame(crossFade, view.getDrawable());
        assertNotNull(crossFade.getColorFilter());
    }

    @Test
    public void hasFlagTestsBitThreeOnly() {
        // 8 is 0b1000 and 12 is 0b1100, both with bit 3 set; 7 is 0b0111 and 0 has no bits.
        assertTrue(BitFlags.hasFlag(8));
        assertTrue(BitFlags.hasFlag(12));
        assertFalse(BitFlags.hasFlag(7));
        assertFalse(BitFlags.hasFlag(0));
    }
}
