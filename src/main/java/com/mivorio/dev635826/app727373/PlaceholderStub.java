/*
 * Declares an empty final class that cannot be subclassed and has no members.
 */
package com.mivorio.dev635826.app727373;

public final class PlaceholderStub {
}
