package com.telmelix.screenmirror.util;

/**
 * The second parameter type of a Bitslice constructor; nothing reads it.
 */
public final class TransformAccess {
}
