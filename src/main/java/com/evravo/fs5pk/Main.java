/*
 * Static fields shared by the activity, the stage and the graphics code; MainActivity.onCreate
 * sets the context, scales, locale and views, so getString, UserData and the marquee need it to
 * have run first. The marquee runs as a Runnable that reposts itself on the main looper, rotating
 * through marqueestack.
 */
package com.evravo.fs5pk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evravo.animations.Timeline;
import com.evravo.graphics.Image;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;

/**
 * The app's shared state, read by the stage; MainActivity fills it. Not an Activity nor a
 * Context: its getString(int) is static.
 */
public final class Main {
    /**
     * Read by getString and UserData; null until MainActivity sets it.
     */
    public static Context ApplicationContext;
    public static Activity activity;
    public static ViewGroup view;
    /** "" on a Chinese device, "-en" otherwise. */
    public static String locale = "";
    /** View pixels per design unit of the 720 x 1280 screen. */
    public static float ScaleX = 1f;
    public static float ScaleY = 1f;
    public static int gameno;
    /** The bet cap is bet x Level, at most 20 bets. */
    public static int Level = 20;
    /** The credits an ad grants: 8000, or 1000 for the daily bonus. */
    public static int getMoney = 8000;
    /** Today, as yyyy/MM/dd. */
    public static String LoginDate = "";
    public static Timeline MainTimeline = new Timeline();
    public static SoundPlayer sound;
    public static TextView Msg;
    public static Image MsgBg;
    public static Image LoadingBg;
    public static Image MsgOkbtn;
    /**
     * scroll reads it on every tick; once it is empty the scroll stops until playmarquee is called
     * again.
     */
    public static ArrayList<String> marqueestack = new ArrayList<String>();
    /** The scrolling line at the top of the screen. */
    public static TextView marquee;
    public static AdView mAdView;
    public static InterstitialAd mInterstitialAd;
    public static InterstitialAd mInterstitialAd2;
    /** The kinds of ad to pick from: 1 the interstitial, any other value AdmobActivity. */
    public static int[] ads_rund = {1, 2};
    /**
     * Set by AdmobActivity when its ad loads; read by MainActivity.onActivityResult.
     */
    public static boolean isshow_adb;

    private static Handler marqueeHandler;
    private static int marqueeIndex;
    private static final Runnable scroll = new Runnable() {
        public void run() {
            if (marqueestack.isEmpty()) return;
            // Moves at least one pixel per tick: with ScaleX 0.1, 4 × 0.1 rounds to 0, and max
            // lifts it to 1.
            int x = marquee.getScrollX() + Math.max(1, Math.round(4 * ScaleX));
            // Once the scroll has passed the text's width the text is gone; the next message then
            // enters from the right by starting at minus the view width.
            if (x > marquee.getPaint().measureText(marquee.getText().toString())) {
                marqueeIndex = (marqueeIndex + 1) % marqueestack.size();
                marquee.setText(marqueestack.get(marqueeIndex));
                x = -marquee.getWidth();
            }
            marquee.setScrollX(x);
            // Repeats about 30 times a second for as long as marqueestack has messages.
            marqueeHandler.postDelayed(this, 33);
        }
    };

    public static String getString(int id) {
        return ApplicationContext.getString(id);
    }

    /** Shows the marqueestack messages in turn, each scrolling from right to left. */
    public static void playmarquee() {
        if (marqueeHandler == null) marqueeHandler = new Handler(Looper.getMainLooper());
        // Removing any pending tick first keeps a single scroll chain, and an empty stack then
        // stops it.
        marqueeHandler.removeCallbacks(scroll);
        if (marqueestack.isEmpty()) return;
        marqueeIndex = 0;
        marquee.setText(marqueestack.get(0));
        // Starts a full design width to the right, so the first message enters from off screen.
        marquee.setScrollX(-Math.round(720 * ScaleX));
        marqueeHandler.post(scroll);
    }

    /** Draws a new win/loss limit of 3000 to 8999 credits. */
    public static void rundMaxL() {
        // setMaxL saves the draw, so it holds across launches.
        UserData.setMaxL(3000 + (long) (Math.random() * 6000));
    }
}
