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
 * Image target that applies an optional color matrix to each drawable shown and restarts animated
 * drawables with the stored loop count.
 */
public class ColorMatrixImageTarget extends ImageViewTarget {

    /**
     * -1 is passed on to the drawable as its loop count every time one is set.
     */
    private int loopCount = -1;
    private GlideDrawable drawable;
    private ColorMatrix colorMatrix;

    public ColorMatrixImageTarget(final ImageView imageView, ColorMatrix colorMatrix) {
        super(imageView);
        this.colorMatrix = colorMatrix;
    }

    private void showDrawable(GlideDrawable drawable) {
        ((ImageView) view).setImageDrawable(drawable);
    }

    @Override
    public final void setDrawable(final Drawable toSet) {
        Drawable drawable = toSet;
        if (colorMatrix != null) {
            ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
            // Mutating first keeps the filter from reaching other drawables that share the same
            // cached state.
            drawable.mutate();
            drawable.setColorFilter(colorFilter);
        }
        ((ImageView) view).setImageDrawable(drawable);
    }

    @Override
    protected final void setResource(final Object resource) {
        showDrawable((GlideDrawable) resource);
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

    public final void setColorMatrix(ColorMatrix colorMatrix) {
        this.colorMatrix = colorMatrix;

        // A null matrix only clears the stored field; the filter already on the drawable stays in
        // place.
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
    public void onResourceReady(final Object resource, final GlideAnimation transition) {
        setResourceWithTransition((GlideDrawable) resource, transition);
    }

    public void setResourceWithTransition(GlideDrawable resource,
            GlideAnimation<? super GlideDrawable> transition) {
        // A nearly square image in a nearly square view is drawn squared to the view's width
        if (! resource.isAnimated()) {
            float targetViewWidthHeightRatio = ((float) ((ImageView) view).getWidth()) / ((ImageView) view).getHeight();
            float resourceIntrinsicWidthHeightRatio = ((float) resource.getIntrinsicWidth()) / resource.getIntrinsicHeight();

            if ((Math.abs(targetViewWidthHeightRatio - 1f) <= 0.05f) && (Math.abs(resourceIntrinsicWidthHeightRatio - 1f) <= 0.05f)) {
                resource = new SquaringDrawable(resource, ((ImageView) view).getWidth());
            }
        }


        if (resource != null && colorMatrix != null) {
            ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
            resource.mutate();
            resource.setColorFilter(colorFilter);
        }

        super.onResourceReady(resource, transition);

        // The drawable is stored only after the superclass has shown it, so start and stop calls
        // act on the image currently displayed.
        drawable = resource;
        drawable.setLoopCount(loopCount);
        resource.start();
    }

    @Override
    public final void onLoadCleared(final Drawable placeholder) {
        super.onLoadCleared(placeholder);
    }

}
