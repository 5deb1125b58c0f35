package com.telmelix.screenmirror.util;

/**
 * The type of zzb's static field; nothing reads it.
 */
public final class AdsIdentityInfo {
}
