/*
 * Entry activity: onCreate fills Main's statics first, because the sound player, the stage and its
 * sprites read them, then builds a FrameLayout with the stage behind a marquee line and a banner
 * ad. A Runnable on the main looper then ticks about every 33 ms, stepping Main.MainTimeline, then
 * the stage, then asking for a redraw. onActivityResult pays for AdmobActivity's ad, and onDestroy
 * stops the loop.
 */
package com.evravo.fs5pk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evravo.animations.Timeline;
import com.evravo.gamestage._5pk;
import com.evravo.graphics.BitmapLoader;
import com.evravo.graphics.Image;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The launcher: fills Main, lays out the table (the stage, the marquee line, the banner) and runs
 * the frame loop on the main looper.
 */
public class MainActivity extends Activity {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private _5pk stage;
    /**
     * Uptime of the previous tick; each tick measures elapsed from it.
     */
    private long lastTick;
    private final Runnable tick = new Runnable() {
        public void run() {
            long now = SystemClock.uptimeMillis();
            // Measured rather than assumed to be 33, so tweens keep real time when a tick runs
            // late.
            long elapsed = now - lastTick;
            lastTick = now;
            // Timeline first, then the stage, then the redraw, so the drawn frame shows both
            // updates.
            Main.MainTimeline.step(elapsed);
            stage.step(elapsed);
            stage.invalidate();
            handler.postDelayed(this, 33);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Main.ApplicationContext = getApplicationContext();
        Main.activity = this;
        // Only the first locale counts; it selects between 5pk.xml and 5pk-en.xml below.
        Main.locale = getResources().getConfiguration().getLocales().get(0).getLanguage().equals("zh") ? "" : "-en";
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The design screen is 720 x 1280; a display 1080 px wide gives a ScaleX of 1.5.
        Main.ScaleX = metrics.widthPixels / 720f;
        Main.ScaleY = metrics.heightPixels / 1280f;
        Main.LoginDate = new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date());
        // A fresh Timeline drops tweens left by an earlier instance of this activity, since
        // statics outlive it.
        Main.MainTimeline = new Timeline();
        // Reset so each launch starts with the full grant and no stored interstitials.
        Main.getMoney = 8000;
        Main.mInterstitialAd = null;
        Main.mInterstitialAd2 = null;
        Main.sound = new SoundPlayer(this);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        Main.view = root;
        setContentView(root);

        Main.marquee = new TextView(this);
        Main.marquee.setSingleLine(true);
        Main.marquee.setTextColor(Color.YELLOW);
        // setTextSize takes scaled pixels, so the size also follows the user's font scale.
        Main.marquee.setTextSize(18 * Main.ScaleY);
        Main.marquee.setGravity(Gravity.CENTER_VERTICAL);
        // A top strip 44 design units high; the banner sits right below it, with a topMargin of
        // the same 44.
        root.addView(Main.marquee, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(44 * Main.ScaleY)));

        Main.mAdView = new AdView(this);
        FrameLayout.LayoutParams banner = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(80 * Main.ScaleY));
        banner.topMargin = Math.round(44 * Main.ScaleY);
        root.addView(Main.mAdView, banner);
        Main.mAdView.loadAd(new AdRequest.Builder().build());

        try {
            BitmapLoader loader = new BitmapLoader(this);
            loader.loadAssets("5pk", "5pk" + Main.locale + ".xml");
            Main.LoadingBg = sprite(loader, "loadingbg");
            Main.MsgBg = sprite(loader, "msgbg");
            Main.MsgOkbtn = sprite(loader, "msgok");
            stage = new _5pk(this);
        } catch (Exception e) {
            // Any loading failure ends onCreate with an exception instead of leaving stage null.
            throw new RuntimeException(e);
        }
        // the message box is drawn above the table
        stage.addChild(Main.LoadingBg);
        stage.addChild(Main.MsgBg);
        stage.addChild(Main.MsgOkbtn);
        // Index 0 puts the stage under the marquee and the banner, which were added earlier.
        root.addView(stage, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        lastTick = SystemClock.uptimeMillis();
        // The first tick comes after 33 ms, so its elapsed is about 33.
        handler.postDelayed(tick, 33);
    }

    /** A hidden sprite at its atlas place. */
    private static Image sprite(BitmapLoader loader, String name) {
        // getAssets may return null; the Image then draws nothing.
        Image image = new Image(loader.getAssets(name));
        Rect rect = loader.getRect(name);
        // Atlas coordinates are design units; Image scales them when drawn.
        image.setXY(rect.left, rect.top);
        image.setVisible(false);
        return image;
    }

    /** AdmobActivity's result: its ad, once shown, grants Main.getMoney. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 88888 is the request code the credits test expects for AdmobActivity.
        if (requestCode == 88888 && Main.isshow_adb) {
            UserData.setMoney(UserData.getMoney() + Main.getMoney);
            stage.NumMony.setvalue(UserData.getMoney());
            Main.sound.m5pkcoinsound();
            // WandL drops by 80% of the grant: 8000 lowers it by 6400, and 1000 by 800.
            UserData.setWandL(UserData.getWandL() - (long) (Main.getMoney * 0.8));
            // 1000 marks the daily bonus, so only that grant records today.
            if (Main.getMoney == 1000)
                UserData.setLoginDate(Main.LoginDate);
            // Back to the normal grant after any payout.
            Main.getMoney = 8000;
        }
    }

    @Override
    protected void onDestroy() {
        // Ticks stop before the stage is told to stop, so no step runs after it.
        handler.removeCallbacks(tick);
        stage.forceStop();
        super.onDestroy();
    }
}
