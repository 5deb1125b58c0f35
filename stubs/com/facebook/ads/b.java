package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK, which no registry here serves: the ad that the
 * listeners are handed.
 */
public interface b {
}
