/*
 * Stand-in for Android's hidden interface com.android.internal.util.Predicate, which Fresco 0.9.0
 * uses and which API 26 and later (and so the SDK 35 host) no longer hold.
 */
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
