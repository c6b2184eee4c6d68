/*
 * Stand-in for the image loader's image-view target: the loader calls it as a load starts, is
 * ready, fails or is cleared, and on its lifecycle's start and stop.
 */
package com.bumptech.glide.f.b;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public abstract class c<Z> {

    /** The view. */
    protected final View h;

    public c(ImageView view) {
        h = view;
    }

    /** Shows a drawable. */
    public void c(Drawable drawable) {
        ((ImageView) h).setImageDrawable(drawable);
    }

    /** Shows a loaded resource. */
    protected abstract void a(Z resource);

    /** The resource is ready. */
    public void a(Z resource, com.bumptech.glide.f.a.c<? super Z> transition) {
        a(resource);
    }

    /** The load started. */
    public void a(Drawable placeholder) {
        c(placeholder);
    }

    /** The load failed. */
    public void a(Exception e, Drawable errorDrawable) {
        c(errorDrawable);
    }

    /** The load was cleared. */
    public void b(Drawable placeholder) {
        c(placeholder);
    }

    /** Lifecycle start. */
    public void a() {
    }

    /** Lifecycle stop. */
    public void b() {
    }
}
