/*
 * Reports whether bit value 8 is set: 12 gives true, 7 gives false.
 */
package com.mivorio.dev635826.app727373;

public final class BitFlags {
    public static boolean hasFlag(int flags) {
        return (flags & 8) != 0;
    }
}
