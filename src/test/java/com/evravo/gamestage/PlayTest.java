/*
 * Drives the real activity under Robolectric on a 360 × 640 dp screen and plays the table as a
 * player would, through the helpers in Table. Saved preferences are seeded first, the main looper
 * is advanced by fixed times, and touches are sent to the centres of sprites. Each test then reads
 * back the stage's public fields and UserData, and some private ones through reflection, to check
 * betting, dealing, holding, drawing and paying, auto play, sounds and locale. Most tests must
 * call launch first, because stage() reads the first child of Main.view. A hand must be dealt
 * before a hold or a draw can be tested.
 */
package com.evravo.gamestage;

import static com.evravo.gamestage.Table.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.view.MotionEvent;

import com.evravo.fs5pk.Main;
import com.evravo.fs5pk.R;
import com.evravo.fs5pk.UserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** The jobs of the table, run from the launcher as a player runs them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PlayTest {

    @Test
    public void startShowsTheTableAndUnlocksAfterTheIntro() throws Exception {
        // Today's LoginDate keeps the daily bonus from being added, so the 4321 saved here is
        // exactly what NumMony must show below.
        saved().edit().putString("LoginDate", today()).putLong("money", 4321).commit();
        Robolectric.buildActivity(com.evravo.fs5pk.MainActivity.class).setup();
        // 1000 ms is still inside the intro. With the 500 below it adds up to the 1500 that launch
        // runs, by which time input is unlocked.
        run(1000);
        _5pk s = stage();
        assertTrue("locked during the intro", s.ActionStart);
        run(500);
        assertFalse(s.ActionStart);
        // This is the pay table at the starting bet of 10. Each entry is the bet times a fixed
        // multiple, from 1 up to 250, and the bet test checks this again at bets of 20 and 200.
        int[] pays = {10, 20, 30, 50, 70, 100, 400, 600, 1000, 2500};
        for (int i = 0; i < 10; i++) assertEquals(pays[i], s.Numpay[i].getvalue());
        assertEquals(0, s.NumGet.getvalue());
        assertEquals(10, s.NumBet.getvalue());
        assertEquals(4321, s.NumMony.getvalue());
        assertEquals(0, s.NumAuto.getvalue());
        assertTrue(s.btnbet1.getVisible() && s.btnbetmax1.getVisible() && s.btnstart.getVisible()
                && s.btnadd1.getVisible() && s.btnmin1.getVisible());
        // The default locale gets the art with the -en suffix; the Chinese test checks the keys
        // without it.
        assertSame(s.m_Loader.getAssets("btnstart1-en"), get(s.btnstart, "bitmap"));
        assertTrue(Main.marquee.getText().toString().startsWith("~Welcome"));
        // The banner must have been added directly into Main.view.
        assertSame(Main.view, Main.mAdView.getParent());
        assertFalse(Main.MsgBg.getVisible());
    }

    @Test
    public void betStepsRepeatsWhenHeldAndWrapsAtTheCap() {
        launch(true);
        _5pk s = stage();
        // A tap is a press and then a release. The bet steps by 10 on the press, and the top pay
        // entry follows: 20 × 250 = 5000.
        tap(s.btnbet1);
        assertEquals(20, s.NumBet.getvalue());
        assertEquals(20 * 250, s.Numpay[9].getvalue());
        // Waiting past the one-second repeat delay after the release shows that a released button
        // does not keep stepping.
        run(1100);
        assertEquals("a tap steps once", 20, s.NumBet.getvalue());
        // Pressed and not released: one step at once to 30, one at 1 s to 40, then one every 200
        // ms, so 50 at 1250 ms.
        touch(s.btnbet1, MotionEvent.ACTION_DOWN);
        assertEquals(30, s.NumBet.getvalue());
        run(1050);
        assertEquals("repeats after 1 s", 40, s.NumBet.getvalue());
        run(200);
        assertEquals("then every 200 ms", 50, s.NumBet.getvalue());
        // The release is aimed at btnbet2, and it still stops the repeat, as the unchanged 50
        // after another second shows.
        touch(s.btnbet2, MotionEvent.ACTION_UP);
        run(1000);
        assertEquals(50, s.NumBet.getvalue());
        // Max bet sets 200, and the pay entries scale with it: entry 4 becomes 7 × 200 = 1400.
        tap(s.btnbetmax1);
        assertEquals(200, s.NumBet.getvalue());
        assertEquals(200 * 7, s.Numpay[4].getvalue());
        // One more step from the cap of 200 wraps to 10 instead of going to 210.
        tap(s.btnbet1);
        assertEquals("back to 10 at the cap", 10, s.NumBet.getvalue());
        // While a hand is on, the bet buttons are ignored, so the 10 from the wrap stays.
        deal();
        tap(s.btnbetmax1);
        assertEquals("no bet change while a hand is on", 10, s.NumBet.getvalue());
    }

    @Test
    public void dealTakesTheBetAndShowsFiveFaces() throws Exception {
        launch(true);
        _5pk s = stage();
        deal();
        // A new save with only today's LoginDate stored holds 8000, so dealing at bet 10 leaves
        // 7990. WandL adds up the amount bet, here 10.
        assertEquals(7990, UserData.getMoney());
        assertEquals(7990, s.NumMony.getvalue());
        assertEquals(10, UserData.getWandL());
        // The expected holds come from calling the private autopreserve on the dealt hand itself,
        // and each card's hold marker must match them.
        boolean[] holds = (boolean[]) call(s, "autopreserve", (Object) s.tmpcard);
        for (int i = 0; i < 5; i++) {
            // Each card must sit at its slot's x and show the face from cardfaces at the index
            // kept in tmpcardno[i][0].
            assertEquals(s.cardxy[i], s.card[i].getX());
            assertEquals(s.cardfaces.get(s.tmpcardno[i][0]), call(s.card[i], "currentBitmap"));
            assertEquals(holds[i], s.holdmv[i].getVisible());
        }
        // During a hand, START shows the btnchang1 art.
        assertSame(s.m_Loader.getAssets("btnchang1-en"), get(s.btnstart, "bitmap"));
        assertFalse(s.ActionStart);
    }

    @Test
    public void tapOnACardTogglesItsHoldOnlyBetweenDealAndDraw() {
        launch(true);
        _5pk s = stage();
        // Before any deal, a tap on a card shows no hold marker.
        tap(s.card[2]);
        assertFalse(s.holdmv[2].getVisible());
        deal();
        // The deal may already have suggested a hold for this card, so the test only expects each
        // tap to flip whatever state it found.
        boolean before = s.holdmv[2].getVisible();
        tap(s.card[2]);
        assertEquals(!before, s.holdmv[2].getVisible());
        tap(s.card[2]);
        assertEquals(before, s.holdmv[2].getVisible());
    }

    @Test
    public void drawKeepsHeldCardsReplacesTheOthersAndPays() throws Exception {
        launch(true);
        _5pk s = stage();
        deal();
        // Copies are taken before the draw, because the draw overwrites cardcodes and takes its
        // cards from rund_cardlist.
        int[] dealt = s.cardcodes.clone();
        ArrayList<Integer> deck = new ArrayList<Integer>(s.rund_cardlist);
        boolean[] held = new boolean[5];
        for (int i = 0; i < 5; i++) held[i] = s.holdmv[i].getVisible();
        tap(s.btnstart);
        for (int i = 0; i < 5; i++) {
            if (held[i]) assertEquals(dealt[i], s.cardcodes[i]);
            else assertTrue("drawn from the same deck", deck.contains(s.cardcodes[i]));
        }
        // The five cards after the draw are all different: no card is drawn twice, and none
        // duplicates a held card.
        assertEquals(5, Arrays.stream(s.cardcodes).distinct().count());
        // The hand is scored again through the private GetWinType, and the stage must have stored
        // the same category in wintype.
        int type = (Integer) call(s, "GetWinType", (Object) Table.hand(s.cardcodes));
        assertEquals(type, s.wintype);
        untilIdle();
        // Type 10 is no win; any other type pays winlist[type] times the bet of 10.
        long won = type == 10 ? 0 : s.winlist[type] * 10L;
        assertEquals(7990 + won, UserData.getMoney());
        assertEquals(7990 + won, s.NumMony.getvalue());

        // A second hand costs another 10. drawHeld then turns it into the A, 10, J, Q and K of
        // diamonds (17 and 26 to 29), all held, so the draw scores a royal flush: 250 × 10 = 2500.
        deal();
        drawHeld(17, 26, 27, 28, 29);
        assertEquals("a royal flush pays 250 x bet", 7990 + won - 10 + 2500, UserData.getMoney());
        assertEquals(UserData.getMoney(), s.NumMony.getvalue());
    }

    @Test
    public void autoPlayRunsTheCountDownToZero() {
        launch(true);
        _5pk s = stage();
        // Three taps on btnadd1 set three auto hands. START plays the first at once, so the count
        // shows 2.
        for (int i = 0; i < 3; i++) tap(s.btnadd1);
        assertEquals(3, s.NumAuto.getvalue());
        tap(s.btnstart);
        assertEquals(2, s.NumAuto.getvalue());
        // Waits up to 80 × 500 ms = 40 s for the count to drop when the next hand starts.
        for (int i = 0; i < 80 && s.NumAuto.getvalue() == 2; i++) run(500);
        assertEquals("one less a hand", 1, s.NumAuto.getvalue());
        // The last hand is still running when the count reaches 1, so the run is not over yet.
        assertNotEquals(0, s.gamestage);
        untilIdle();
        assertEquals(0, s.NumAuto.getvalue());
        assertFalse(s.ActionStart);
    }

    @Test
    public void autoCountStaysWithin0And9999AndItsStepGrows() {
        launch(true);
        _5pk s = stage();
        // The count never goes below 0: a tap on minus at 0 leaves it at 0.
        tap(s.btnmin1);
        assertEquals(0, s.NumAuto.getvalue());
        // Held without a release, the count has taken twelve steps by 1250 ms, far more than the
        // bet's three in the same time, and the last of them is already a step of 10.
        touch(s.btnadd1, MotionEvent.ACTION_DOWN);
        run(1250);
        assertEquals("eleven steps of 1, then steps of 10", 1 + 11 + 10, s.NumAuto.getvalue());
        // Ten more seconds of holding runs the count into the cap of 9999, where it stops.
        run(10000);
        assertEquals(9999, s.NumAuto.getvalue());
        touch(s.btnadd2, MotionEvent.ACTION_UP);
        // At 9999 a tap adds nothing; unlike the bet, the count does not wrap.
        tap(s.btnadd1);
        assertEquals(9999, s.NumAuto.getvalue());
        // Holding minus for 10 s brings the count down from 9999 to 0 and no lower. The release is
        // aimed at btnmin2.
        touch(s.btnmin1, MotionEvent.ACTION_DOWN);
        run(10000);
        touch(s.btnmin2, MotionEvent.ACTION_UP);
        assertEquals(0, s.NumAuto.getvalue());
    }

    @Test
    public void gameOverAtTheLimitClearsWandLAndDrawsANewMaxL() {
        // A WandL of 100000 is already far over the 2000 limit stored as MaxL.
        saved().edit().putLong("WandL", 100000).putLong("MaxL", 2000).commit();
        launch(true);
        deal();
        // The deal adds its bet, so WandL stays above MaxL.
        assertTrue(UserData.getWandL() > 2000);
        tap(stage().btnstart);
        untilIdle();
        // Once a hand ends over the limit, WandL is cleared and a new MaxL is drawn from 3000 up
        // to, but not including, 9000.
        assertEquals(0, UserData.getWandL());
        assertTrue(UserData.getMaxL() >= 3000 && UserData.getMaxL() < 9000);
    }

    @Test
    public void soundsPlay() throws Exception {
        launch(true);
        _5pk s = stage();
        // The private pool field of Main.sound, read by reflection, is the SoundPool whose plays
        // the Robolectric shadow records.
        SoundPool pool = (SoundPool) get(Main.sound, "pool");
        tap(s.btnbet1);
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.click));
        deal();
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.movecard));
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.flipcard));
        // The 2, 3, 4 and 5 of mixed suits plus the 10 of diamonds pay nothing, so the losing
        // sound plays.
        drawHeld(18, 35, 52, 69, 26);
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.lose));
        deal();
        // Four aces and a joker make five of a kind, category 1, which plays the win, prize and
        // coin sounds.
        drawHeld(17, 33, 49, 65, 81);
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.winmove));
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.prize4));
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.coin));
    }

    @Test
    @Config(qualifiers = "zh-w360dp-h640dp-xhdpi")
    public void chineseDeviceGetsArtAndStringsWithoutSuffix() throws Exception {
        launch(true);
        _5pk s = stage();
        // On a zh device Main.locale is empty, so the art keys and strings take no -en suffix.
        assertEquals("", Main.locale);
        assertSame(s.m_Loader.getAssets("btnbet"), get(s.btnbet1, "bitmap"));
        assertNotSame(s.m_Loader.getAssets("btnbet-en"), get(s.btnbet1, "bitmap"));
        assertTrue(Main.marquee.getText().toString().startsWith("~歡迎光臨"));
        assertEquals("押注金額不足10。", Main.getString(R.string.notbet));
    }
}
