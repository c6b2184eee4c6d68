/*
 * Stand-in for Flurry's session listener, which can't be had here.
 */
package com.flurry.android;

public interface b {

    /** Called when a session starts. */
    void a();
}
