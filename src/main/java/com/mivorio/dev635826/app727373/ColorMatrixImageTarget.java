package com.mivorio.dev635826.app727373;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Image target that applies an optional color matrix to each drawable shown and restarts animated
 * drawables with the stored loop count.
 */
public class ColorMatrixImageTarget extends com.bumptech.glide.f.b.c {

    /**
     * -1 is passed on to the drawable as its loop count every time one is set.
     */
    private int loopCount = -1;
    private com.bumptech.glide.load.resource.a.b drawable;
    private ColorMatrix colorMatrix;

    public ColorMatrixImageTarget(final ImageView imageView, ColorMatrix colorMatrix) {
        super(imageView);
        this.colorMatrix = colorMatrix;
    }

    private void showDrawable(com.bumptech.glide.load.resource.a.b drawable) {
        ((ImageView) h).setImageDrawable(drawable);
    }

    @Override
    public final void c(final Drawable toSet) {
        Drawable drawable = toSet;
        if (colorMatrix != null) {
            ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
            // Mutating first keeps the filter from reaching other drawables that share the same
            // cached state.
            drawable.mutate();
            drawable.setColorFilter(colorFilter);
        }
        ((ImageView) h).setImageDrawable(drawable);
    }

    @Override
    protected final void a(final Object resource) {
        showDrawable((com.bumptech.glide.load.resource.a.b) resource);
    }

    @Override
    public final void a() {
        if (drawable != null) {
            drawable.start();
        }
    }

    @Override
    public final void b() {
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
            drawable.a(loopCount);

            showDrawable(drawable);
        }
    }

    @Override
    public void a(final Drawable placeholder) {
        super.a(placeholder);
    }

    @Override
    public void a(final Exception e, final Drawable errorDrawable) {
        super.a(e, errorDrawable);
    }

    @Override
    public void a(final Object resource, final com.bumptech.glide.f.a.c transition) {
        setResourceWithTransition((com.bumptech.glide.load.resource.a.b) resource, transition);
    }

    public void setResourceWithTransition(com.bumptech.glide.load.resource.a.b resource,
            com.bumptech.glide.f.a.c<? super com.bumptech.glide.load.resource.a.b> transition) {
        // A nearly square image in a nearly square view is drawn squared to the view's width
        if (! resource.a()) {
            float targetViewWidthHeightRatio = ((float) ((ImageView) h).getWidth()) / ((ImageView) h).getHeight();
            float resourceIntrinsicWidthHeightRatio = ((float) resource.getIntrinsicWidth()) / resource.getIntrinsicHeight();

            if ((Math.abs(targetViewWidthHeightRatio - 1f) <= 0.05f) && (Math.abs(resourceIntrinsicWidthHeightRatio - 1f) <= 0.05f)) {
                resource = new com.bumptech.glide.f.b.h(resource, ((ImageView) h).getWidth());
            }
        }


        if (resource != null && colorMatrix != null) {
            ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
            resource.mutate();
            resource.setColorFilter(colorFilter);
        }

        super.a(resource, transition);

        // The drawable is stored only after the superclass has shown it, so start and stop calls
        // act on the image currently displayed.
        drawable = resource;
        drawable.a(loopCount);
        resource.start();
    }

    @Override
    public final void b(final Drawable placeholder) {
        super.b(placeholder);
    }

}
