/*
 * Discards the hash, which the SDK registers for test ads.
 */
package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK, whose ad service can't be reached here: its
 * settings. The stand-in ads serve every device alike, so a test device needs nothing kept.
 */
public class AdSettings {

    public static void addTestDevice(String deviceHash) {
    }
}
