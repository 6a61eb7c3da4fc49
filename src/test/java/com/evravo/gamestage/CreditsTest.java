/*
 * Robolectric tests that drive MainActivity and its _5pk stage through helpers imported from
 * Table, then check the credits saved in UserData against what the stage's NumMony counter shows.
 * Each test forces the ad kind by setting Main.ads_rund, the array the game picks from.
 */
package com.evravo.gamestage;

import static com.evravo.gamestage.Table.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;

import com.evravo.fs5pk.AdmobActivity;
import com.evravo.fs5pk.Main;
import com.evravo.fs5pk.MainActivity;
import com.evravo.fs5pk.R;
import com.evravo.fs5pk.UserData;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Credits granted by the game and its ads, and what is saved. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CreditsTest {

    /**
     * Sets both the saved credits and the shown counter to 5, so each test starts from a matching
     * broke state.
     */
    private static void broke() {
        UserData.setMoney(5);
        stage().NumMony.setvalue(5);
    }

    @Test
    public void notEnoughCreditsWithNoAdLoadedOkGrants8000() {
        launch(true);
        _5pk s = stage();
        broke();
        // With no interstitial loaded, OK must grant the credits directly: 5 + 8000 = 8005.
        Main.mInterstitialAd = null;
        tap(s.btnstart);
        run(100);
        assertTrue(Main.MsgBg.getVisible() && Main.MsgOkbtn.getVisible());
        assertEquals(Main.getString(R.string.creditsisnenough), Main.Msg.getText().toString());
        assertEquals(0, s.gamestage);
        tap(Main.MsgOkbtn);
        assertEquals(8005, UserData.getMoney());
        assertEquals(8005, s.NumMony.getvalue());
        run(400);
        assertFalse(Main.MsgBg.getVisible());
        assertFalse(s.ActionStart);
    }

    @Test
    public void notEnoughCreditsWithAnAdLoadedTheInterstitialGrants8000() {
        launch(true);
        _5pk s = stage();
        broke();
        // Only the interstitial kind can be chosen.
        Main.ads_rund = new int[]{1};
        InterstitialAd shown = Main.mInterstitialAd;
        tap(s.btnstart);
        run(100);
        assertEquals(Main.getString(R.string.creditsisnenough2), Main.Msg.getText().toString());
        press(Main.MsgOkbtn, MotionEvent.ACTION_DOWN);
        // Running one looper task places the checks between the press and the release: the grant
        // has already happened and the ad is used up.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals("shown", 8005, UserData.getMoney());
        assertNull("the shown ad is not offered again", Main.mInterstitialAd);
        touch(Main.MsgOkbtn, MotionEvent.ACTION_UP);
        run(400);
        assertEquals(8005, UserData.getMoney());
        assertEquals(8005, s.NumMony.getvalue());
        // WandL falls by 80% of the 8000 grant: 0 − 6400.
        assertEquals(-6400, UserData.getWandL());
        assertNotSame("a new ad is loaded", shown, Main.mInterstitialAd);
        assertFalse(s.ActionStart);
    }

    @Test
    public void notEnoughCreditsWithAnAdLoadedAdmobActivityGrants8000() {
        ActivityController<MainActivity> app = launch(true);
        broke();
        Main.ads_rund = new int[]{2};
        tap(stage().btnstart);
        run(100);
        tap(Main.MsgOkbtn);
        ShadowActivity.IntentForResult started = shadowOf(app.get()).getNextStartedActivityForResult();
        assertEquals(AdmobActivity.class.getName(), started.intent.getComponent().getClassName());
        // 88888 is the code MainActivity.onActivityResult checks.
        assertEquals(88888, started.requestCode);
        // Nothing is granted until the ad activity reports back.
        assertEquals(5, UserData.getMoney());
        AdmobActivity ad = Robolectric.buildActivity(AdmobActivity.class, started.intent).setup().get();
        run(100);
        ad.onBackPressed();
        assertTrue(ad.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(ad).getResultCode());
        // Delivers the result to MainActivity, which credits the 8000 because the ad has loaded.
        shadowOf(app.get()).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals(8005, UserData.getMoney());
        assertEquals(8005, stage().NumMony.getvalue());
    }

    @Test
    public void dailyBonusOnceADay() {
        Main.ads_rund = new int[]{1};
        // launch(false) is expected to show the daily bonus offer at start.
        launch(false);
        assertEquals(Main.getString(R.string.creditsisnenough3), Main.Msg.getText().toString());
        assertTrue(Main.MsgOkbtn.getVisible());
        assertTrue("no play while the offer is up", stage().ActionStart);
        tap(Main.MsgOkbtn);
        run(400);
        // 8000 + a 1000 bonus = 9000, and the grant goes back to 8000 afterwards.
        assertEquals(9000, UserData.getMoney());
        assertEquals(9000, stage().NumMony.getvalue());
        assertEquals(today(), UserData.getLoginDate());
        assertEquals(8000, Main.getMoney);
        assertFalse(stage().ActionStart);

        // A second start on the same day must not offer the bonus again.
        Robolectric.buildActivity(MainActivity.class).setup();
        run(1500);
        assertFalse(Main.MsgBg.getVisible());
        assertFalse(stage().ActionStart);
        assertEquals(9000, stage().NumMony.getvalue());
    }

    @Test
    public void timedAdShows90sAfterStartThenEvery10Minutes() {
        launch(true);
        InterstitialAd first = Main.mInterstitialAd2;
        assertNotNull(first);
        // 87 s in, the timed ad is unchanged; by 90 s it has been shown and replaced.
        run(87000);
        assertSame(first, Main.mInterstitialAd2);
        run(3000);
        InterstitialAd second = Main.mInterstitialAd2;
        assertNotSame("shown, then loaded anew", first, second);
        // At 680 s the second ad is still unchanged; by 695 s it has been replaced, about ten
        // minutes after the first showing.
        run(590000);
        assertSame(second, Main.mInterstitialAd2);
        run(15000);
        assertNotSame(second, Main.mInterstitialAd2);
    }

    @Test
    public void bannerOpenedGrantsCreditsWhenTheyRunOut() {
        launch(true);
        // A banner click grants nothing while credits remain, then 8000 once broke: 5 + 8000 =
        // 8005.
        Main.mAdView.performClick();
        assertEquals("nothing while credits last", 8000, UserData.getMoney());
        broke();
        Main.mAdView.performClick();
        assertEquals(8005, UserData.getMoney());
        assertEquals(8005, stage().NumMony.getvalue());
        // A pending 1000 bonus is paid instead, records today, and resets the grant to 8000.
        Main.getMoney = 1000;
        Main.mAdView.performClick();
        assertEquals("a pending daily bonus", 9005, UserData.getMoney());
        assertEquals(today(), UserData.getLoginDate());
        assertEquals(8000, Main.getMoney);
    }

    @Test
    public void creditsWandLMaxLAndLoginDateSurviveARestart() {
        ActivityController<MainActivity> app = launch(true);
        long maxL = UserData.getMaxL();
        deal();
        // A full restart must read back what deal left: 8000 − 10 = 7990 credits, WandL 10, the
        // same MaxL and today's login date.
        app.pause().stop().destroy();
        Robolectric.buildActivity(MainActivity.class).setup();
        run(1500);
        assertEquals(7990, stage().NumMony.getvalue());
        assertEquals(7990, UserData.getMoney());
        assertEquals(10, UserData.getWandL());
        assertEquals(maxL, UserData.getMaxL());
        assertEquals(today(), UserData.getLoginDate());
        assertFalse(Main.MsgBg.getVisible());
    }
}
