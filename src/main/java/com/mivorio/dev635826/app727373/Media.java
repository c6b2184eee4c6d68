/*
 * Groups the PlaybackState enum with its four values Stopped, Preparing, Playing and Paused.
 */
package com.mivorio.dev635826.app727373;

public final class Media {
    enum PlaybackState {
        Stopped,
        Preparing,
        Playing,
        Paused
    }
}
