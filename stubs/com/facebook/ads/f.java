package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK, which no registry here serves: its settings.
 * The stand-in ads serve every device alike, so a test device needs nothing kept.
 */
public class f {

    public static void a(String deviceHash) {
    }
}
