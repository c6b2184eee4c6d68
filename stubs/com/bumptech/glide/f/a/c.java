/*
 * Stand-in for the image loader's transition, which a target hands through.
 */
package com.bumptech.glide.f.a;

public interface c<R> {
}
