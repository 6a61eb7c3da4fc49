// Stand-in for the ad SDK (not served by any registry here): events of a full-screen ad.
package com.google.android.gms.ads;

/**
 * Lacks the SDK's onAdClicked, onAdImpression.
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
