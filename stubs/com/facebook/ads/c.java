package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK, which no registry here serves: an ad's error.
 * The stand-in ads never fail, so none is made.
 */
public class c {
}
