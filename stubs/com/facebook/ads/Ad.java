package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK, whose ad service can't be reached here: the ad
 * that the listeners are handed.
 */
public interface Ad {
}
