// Stand-in for Google Mobile Ads' AdListener (not served here): hears an ad's events.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
