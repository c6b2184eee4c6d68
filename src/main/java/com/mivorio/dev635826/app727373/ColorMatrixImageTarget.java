/*
 * Shows Glide-loaded images in an ImageView, tinting them with a ColorMatrix when one is set.
 * Loaded resources pass through setResourceWithTransition, which may wrap them in a
 * SquaringDrawable, applies the filter, hands them to Glide's ImageViewTarget and keeps the result
 * in drawable. onStart, onStop and setColorMatrix then act on that stored drawable, while
 * placeholder and error drawables reach setDrawable and are filtered there.
 */
package com.mivorio.dev635826.app727373;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.SquaringDrawable;

/**
 * Image target that applies an optional color matrix to each loaded image and each drawable the
 * loader sets, and restarts animated drawables with the stored loop count.
 */
public class ColorMatrixImageTarget extends ImageViewTarget<GlideDrawable> {

    /**
     * Passed on to the drawable as its loop count every time one is set.
     */
    private int loopCount = GlideDrawable.LOOP_FOREVER;
    /**
     * Null until the first resource is ready; onStart and onStop do nothing until then.
     */
    private GlideDrawable drawable;
    /**
     * Null means no filter is applied.
     */
    private ColorMatrix colorMatrix;

    public ColorMatrixImageTarget(final ImageView imageView, ColorMatrix colorMatrix) {
        super(imageView);
        this.colorMatrix = colorMatrix;
    }

    private void showDrawable(GlideDrawable drawable) {
        view.setImageDrawable(drawable);
    }

    @Override
    public final void setDrawable(final Drawable drawable) {
        if (colorMatrix != null) {
            ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
            // mutate comes first so the filter does not reach other drawables sharing the same
            // constant state.
            drawable.mutate();
            drawable.setColorFilter(colorFilter);
        }
        view.setImageDrawable(drawable);
    }

    @Override
    protected final void setResource(final GlideDrawable resource) {
        showDrawable(resource);
    }

    @Override
    public final void onStart() {
        if (drawable != null) {
            drawable.start();
        }
    }

    @Override
    public final void onStop() {
        if (drawable != null) {
            drawable.stop();
        }
    }

    /**
     * Null is only stored; a filter already on the current drawable stays until the next resource
     * arrives.
     */
    public final void setColorMatrix(ColorMatrix colorMatrix) {
        this.colorMatrix = colorMatrix;

        if (drawable != null && colorMatrix != null) {

            ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
            drawable.mutate();
            drawable.setColorFilter(colorFilter);
            drawable.setLoopCount(loopCount);

            showDrawable(drawable);
        }
    }

    @Override
    public void onLoadStarted(final Drawable placeholder) {
        super.onLoadStarted(placeholder);
    }

    @Override
    public void onLoadFailed(final Exception e, final Drawable errorDrawable) {
        super.onLoadFailed(e, errorDrawable);
    }

    @Override
    public void onResourceReady(final GlideDrawable resource, final GlideAnimation<? super GlideDrawable> transition) {
        setResourceWithTransition(resource, transition);
    }

    public void setResourceWithTransition(GlideDrawable resource,
            GlideAnimation<? super GlideDrawable> transition) {
        // A nearly square image in a nearly square view is drawn squared to the view's width
        if (! resource.isAnimated()) {
            // A zero height gives Infinity or NaN in float math, so the test below fails and
            // nothing is squared. Example: a 500x510 view gives 0.98 and a 200x200 image gives
            // 1.0; both lie within 0.05, so the image is squared to width 500.
            float targetViewWidthHeightRatio = ((float) view.getWidth()) / view.getHeight();
            float resourceIntrinsicWidthHeightRatio = ((float) resource.getIntrinsicWidth()) / resource.getIntrinsicHeight();

            if ((Math.abs(targetViewWidthHeightRatio - 1f) <= 0.05f) && (Math.abs(resourceIntrinsicWidthHeightRatio - 1f) <= 0.05f)) {
                resource = new SquaringDrawable(resource, view.getWidth());
            }
        }


        if (resource != null && colorMatrix != null) {
            ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
            resource.mutate();
            resource.setColorFilter(colorFilter);
        }

        // Filter first, then display, so the first frame shown is already tinted; drawable is
        // stored only after super returns.
        super.onResourceReady(resource, transition);

        drawable = resource;
        drawable.setLoopCount(loopCount);
        resource.start();
    }

    @Override
    public final void onLoadCleared(final Drawable placeholder) {
        super.onLoadCleared(placeholder);
    }

}
