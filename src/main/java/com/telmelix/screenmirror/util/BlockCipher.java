/*
 * Each default only forwards to the other, so an implementation must override at least one of them
 * or a call recurses without end.
 */
package com.telmelix.screenmirror.util;

/**
 * One mixing operation under two names: an implementation overrides one of them and answers to
 * both.
 */
public interface BlockCipher {

    default void permute(byte[] input, byte[] output) {
        transform(input, output);
    }

    default void transform(byte[] input, byte[] output) {
        permute(input, output);
    }
}
