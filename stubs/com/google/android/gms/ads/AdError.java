// Stand-in for the ad SDK (not served by any registry here): an error with its message.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    /**
     * Message only; the SDK's also takes code and domain.
     */
    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
