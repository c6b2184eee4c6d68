/*
 * Declares an empty abstract class; it cannot be instantiated directly, only extended.
 */
package com.mivorio.dev635826.app727373;

public abstract class AbstractPlaceholder {
}
