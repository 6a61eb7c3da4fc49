/*
 * Checks the scoring and hold rules of _5pk by calling its private GetWinType and autopreserve
 * through reflection on hands built from card codes. It also checks the three deck builders and
 * the mapping from card code to face. Each test launches the app first, because stage() reads the
 * live stage out of Main.view. Categories run from 0, a royal flush, to 10, no pay, and a pair
 * below jacks also counts as 10.
 */
package com.evravo.gamestage;

import static com.evravo.gamestage.Table.*;
import static org.junit.Assert.*;

import com.evravo.fs5pk.UserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** The rules that play rests on: scoring, suggested holds and the decks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RulesTest {

    /**
     * Builds {rank, suit, position} rows with hand and returns the category. The array is cast to
     * Object so that it is passed as one argument and not spread out as varargs.
     */
    private static int type(int... codes) throws Exception {
        return (Integer) call(stage(), "GetWinType", (Object) hand(codes));
    }

    /**
     * Takes the same path for autopreserve, which returns one hold flag per position, in the order
     * the codes were given.
     */
    private static boolean[] holds(int... codes) throws Exception {
        return (boolean[]) call(stage(), "autopreserve", (Object) hand(codes));
    }

    // card codes: 16 x suit + rank; suits 1 diamonds, 2 clubs, 3 hearts, 4 spades; jokers 81, 82
    @Test
    public void getWinTypeScoresEachCategory() throws Exception {
        launch(true);
        // Card order does not matter: this royal flush is given out of order.
        assertEquals("royal flush", 0, type(26, 17, 28, 27, 29));
        assertEquals("five of a kind", 1, type(17, 81, 33, 49, 65));
        assertEquals("four aces and two jokers' worth", 1, type(17, 33, 49, 81, 82));
        assertEquals("straight flush", 2, type(20, 18, 22, 19, 21));
        assertEquals("four of a kind", 3, type(17, 33, 18, 49, 65));
        assertEquals("full house", 4, type(17, 34, 33, 49, 18));
        assertEquals("flush", 5, type(17, 19, 21, 23, 25));
        assertEquals("straight", 6, type(18, 35, 52, 69, 22));
        // 17 is the ace of diamonds, and 42, 59, 76 and 29 are the 10, J, Q and K of other suits,
        // so the ace also counts above the king.
        assertEquals("ace-high straight", 6, type(17, 42, 59, 76, 29));
        assertEquals("three of a kind", 7, type(17, 33, 49, 18, 35));
        assertEquals("two pairs", 8, type(17, 33, 18, 34, 20));
        assertEquals("jacks or better", 9, type(27, 43, 18, 36, 54));
        // 26 and 42 are the tens of diamonds and clubs. A pair below jacks scores 10, the same as
        // nothing.
        assertEquals("a pair of tens", 10, type(26, 42, 18, 36, 54));
        assertEquals("nothing", 10, type(18, 36, 54, 72, 29));
    }

    @Test
    public void getWinTypeCountsJokersAsWild() throws Exception {
        launch(true);
        assertEquals("royal flush with a joker", 0, type(17, 29, 28, 27, 81));
        assertEquals("straight flush with a joker", 2, type(18, 19, 20, 21, 82));
        assertEquals("four of a kind from three and a joker", 3, type(17, 33, 49, 18, 81));
        assertEquals("full house from two pairs and a joker", 4, type(17, 33, 18, 34, 81));
        assertEquals("flush with a joker", 5, type(17, 19, 21, 23, 81));
        assertEquals("straight with a joker", 6, type(18, 35, 52, 69, 81));
        assertEquals("three of a kind from a pair and a joker", 7, type(18, 34, 20, 37, 81));
        assertEquals("three of a kind from two jokers", 7, type(18, 36, 56, 81, 82));
        assertEquals("a pair of aces from an ace and a joker", 9, type(17, 34, 52, 71, 81));
        // 18, 36, 56 and 74 are the 2, 4, 8 and 10. A joker can at best pair the 10, which does
        // not pay.
        assertEquals("a low card and a joker", 10, type(18, 36, 56, 74, 81));
    }

    @Test
    public void getWinTypeReadsGapsOfTenOrMoreAndTheJokersGaps() throws Exception {
        launch(true);
        // The 2, J, Q and K of diamonds leave too wide a gap for one joker to make a straight, so
        // the best hand is the flush.
        assertEquals("2 J Q K of a suit and a joker", 5, type(18, 27, 28, 29, 81));
        // With one joker no straight fits, since A, 2, 3 lack both the 4 and the 5. The joker
        // therefore pairs the ace, which is jacks or better.
        assertEquals("A 2 3 K and a joker", 9, type(17, 34, 51, 77, 81));
        assertEquals("A 2 3 K of a suit and a joker", 5, type(17, 18, 19, 29, 81));
        // The two jokers fill the Q and the A, giving 10, J, Q, K and A of one suit.
        assertEquals("10 J K of a suit and two jokers", 0, type(26, 27, 29, 81, 82));
        assertEquals("A J Q of a suit and two jokers", 0, type(17, 27, 28, 81, 82));
        // In mixed suits the jokers become the 10 and K for a straight, which outranks the three
        // aces they could also make.
        assertEquals("A J Q and two jokers", 6, type(17, 43, 60, 81, 82));
        // 34, 51 and 77 are the 2, 3 and K. A straight does not wrap from K to 2, so the jokers
        // make three of a kind.
        assertEquals("2 3 K and two jokers", 7, type(34, 51, 77, 81, 82));
        assertEquals("2 3 K of a suit and two jokers", 5, type(18, 19, 29, 81, 82));
        assertEquals("A 3 K of a suit and two jokers", 5, type(17, 19, 29, 81, 82));
        assertEquals("A 2 K of a suit and two jokers", 5, type(17, 18, 29, 81, 82));
        // For A, 4 and Q, a straight at either end lacks three cards, more than two jokers can
        // fill, so the best is three of a kind.
        assertEquals("A 4 Q and two jokers", 7, type(17, 36, 60, 81, 82));
        assertEquals("A 4 Q of a suit and two jokers", 5, type(17, 20, 28, 81, 82));
    }

    @Test
    public void autopreserveHoldsWhatCanWin() throws Exception {
        launch(true);
        // These are the 2 and K of diamonds, the 4 and K of clubs and the 7 of hearts; the two
        // kings at positions 1 and 3 are held.
        assertArrayEquals("a pair", new boolean[]{false, true, false, true, false}, holds(18, 29, 36, 45, 55));
        // The four diamonds (17, 20, 23 and 25) are held, and the 6 of clubs, 38, is not.
        assertArrayEquals("four to a flush", new boolean[]{true, true, false, true, true}, holds(17, 20, 38, 23, 25));
        // The 4s at 20 and 36 and the joker make three of a kind, so the K of diamonds and the 7
        // of hearts are let go.
        assertArrayEquals("a pair and a joker", new boolean[]{true, false, true, false, true}, holds(20, 29, 36, 55, 82));
        assertArrayEquals("a straight", new boolean[]{true, true, true, true, true}, holds(18, 35, 52, 69, 22));
        // The 3, 4 and 5 with two jokers already make a straight, so all five cards are kept.
        assertArrayEquals("a low straight made with two jokers", new boolean[]{true, true, true, true, true}, holds(19, 36, 53, 81, 82));
        assertArrayEquals("A 2 3 K and a joker: the ace and the joker", new boolean[]{true, false, false, false, true}, holds(17, 34, 51, 77, 81));
        // The 2, 4, K, 7 and 9 give no pair, flush or straight draw, so only the king, the highest
        // card, is held.
        assertArrayEquals("the top card", new boolean[]{false, false, true, false, false}, holds(18, 36, 61, 71, 57));
    }

    @Test
    public void everyDeckLeavesTenCardsToDealAndDraw() throws Exception {
        launch(true);
        // Each builder runs 300 times. Money cycles over three values and MaxL over two, so all
        // six pairs come up every six rounds, and rund_cardlist is refilled from the full deck
        // before each call.
        _5pk s = stage();
        long[] money = {50000, 100000, 2000};
        long[] maxL = {3000, 9000};
        for (String build : new String[]{"getRundData", "getRundData2", "getRundData99"}) {
            for (int i = 0; i < 300; i++) {
                UserData.setMoney(money[i % 3]);
                UserData.setMaxL(maxL[i % 2]);
                s.rund_cardlist = new ArrayList<Integer>(s.def_cardlist);
                call(s, build);
                // At least 10 cards must be left: five for the deal and up to five for the draw.
                // All must come from the full deck, and none may appear twice.
                assertTrue(build + " left " + s.rund_cardlist, s.rund_cardlist.size() >= 10);
                assertTrue(s.def_cardlist.containsAll(s.rund_cardlist));
                assertEquals(s.rund_cardlist.size(), s.rund_cardlist.stream().distinct().count());
            }
        }
        // The deck is 52 cards plus two jokers, in suit order: each suit's ace starts a block of
        // 13, and the jokers close the deck.
        assertEquals(54, s.def_cardlist.size());
        assertEquals(Arrays.asList(17, 33, 49, 65, 81, 82), Arrays.asList(s.def_cardlist.get(0), s.def_cardlist.get(13),
                s.def_cardlist.get(26), s.def_cardlist.get(39), s.def_cardlist.get(52), s.def_cardlist.get(53)));
    }

    @Test
    public void cardCodesMapToTheirFaces() {
        launch(true);
        _5pk s = stage();
        // The face is (suit − 1) × 13 + rank − 1. So 29, suit 1 and rank 13, gives face 12, and
        // 0x23, suit 2 and rank 3, gives face 15; the jokers follow at 52 and 53.
        assertEquals(0, s.determinecardfrombyte(17));
        assertEquals(12, s.determinecardfrombyte(29));
        assertEquals(15, s.determinecardfrombyte(0x23));
        assertEquals(52, s.determinecardfrombyte(81));
        assertEquals(53, s.determinecardfrombyte(82));
    }
}
