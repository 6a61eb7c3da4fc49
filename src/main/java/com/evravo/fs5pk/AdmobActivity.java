/*
 * Shows one banner AdView as its whole content and loads it at once; closing by back or by a click
 * always returns RESULT_OK, whether or not the ad loaded.
 */
package com.evravo.fs5pk;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/** A full-screen ad; once it has been shown Main.isshow_adb is set. Back or a tap closes it. */
public class AdmobActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdView ad = new AdView(this);
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // MainActivity.onActivityResult grants credits only when this flag is true.
                Main.isshow_adb = true;
            }

            @Override
            public void onAdClicked() {
                close();
            }
        });
        setContentView(ad);
        ad.loadAd(new AdRequest.Builder().build());
    }

    private void close() {
        // The result is set before finish so the caller receives it.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() {
        close();
    }
}
