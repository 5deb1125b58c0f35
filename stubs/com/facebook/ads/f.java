package com.facebook.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Facebook Audience Network SDK, which no registry here serves: its settings,
 * of which only the test devices are kept.
 */
public class f {
    private static final List<String> testDevices = new ArrayList<String>();

    public static void a(String deviceHash) {
        testDevices.add(deviceHash);
    }
}
