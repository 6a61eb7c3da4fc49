// Stand-in for the ad SDK (not served by any registry here): an error while loading an ad.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
