package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK, which no registry here serves: the listener of
 * a native ad. a(b) tells it the ad loaded and a(b, c) that it failed; the stand-in ads send no
 * other event.
 */
public interface r {
    void a(b ad);

    void a(b ad, c adError);

    void b(b ad);

    void c(b ad);

    void e(b ad);
}
