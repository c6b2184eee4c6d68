/*
 * Holds one instance, made once in TrackerHolder; the private constructor blocks any other.
 */
package com.mivorio.dev635826.app727373;

public final class SingletonStub {

    private SingletonStub() {
    }

    static final class TrackerHolder {

        public static final SingletonStub instance = new SingletonStub();

    }

}
