// Stand-in for the Google Mobile Ads SDK, which Maven Central does not serve: ad event callbacks.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
