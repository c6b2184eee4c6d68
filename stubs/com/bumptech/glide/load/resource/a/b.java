/*
 * Stand-in for the image loader's drawable that can animate.
 */
package com.bumptech.glide.load.resource.a;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public abstract class b extends Drawable implements Animatable {

    /** Whether the image is animated. */
    public abstract boolean a();

    /** Sets the loop count. */
    public abstract void a(int loopCount);
}
