package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK, whose ad service can't be reached here: an ad's
 * error. The stand-in ads never fail, so none is made.
 */
public class AdError {
}
