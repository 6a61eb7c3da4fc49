package com.evravo.gamestage;

import com.evravo.graphics.baseStage;
import java.util.ArrayList;
import java.util.Iterator;

/*
 * The two routines below take cards out of the round's card list, picked at
 * random from the prepared card pools.
 */
public class _5pk extends baseStage {
    /**
     * Cards are removed from this list in place by both routines, so its contents shrink with
     * every call.
     */
    ArrayList<Integer> rund_cardlist;
    int[] g_list;
    int[] big_a_list;
    ArrayList<Integer> big_a_list_ary;
    int[] big_b_list;
    ArrayList<Integer> big_b_list_ary;
    int[] big_c_list;
    ArrayList<Integer> big_c_list_ary;
    int[] big_d_list;
    ArrayList<Integer> big_d_list_ary;
    int[] f_2_list;
    ArrayList<Integer> f_2_list_ary;
    int[] f_3_list;
    ArrayList<Integer> f_3_list_ary;
    int[] f_4_list;
    ArrayList<Integer> f_4_list_ary;
    int[] f_5_list;
    ArrayList<Integer> f_5_list_ary;
    int[] f_6_list;
    ArrayList<Integer> f_6_list_ary;
    int[] f_7_list;
    ArrayList<Integer> f_7_list_ary;
    int[] f_8_list;
    ArrayList<Integer> f_8_list_ary;
    int[] f_9_list;
    ArrayList<Integer> f_9_list_ary;

    /**
     * Removes cards from rund_cardlist in place. A weighted dice decides whether one or two g_list
     * cards go first. Then come pairs from big_a/big_b, the first five cards of big_c/big_d, and
     * 3..length-1 cards from each f pool. Each removal takes a single occurrence, so a card taken
     * twice needs two copies in rund_cardlist.
     */
    private void getRundData() {
        // The _ary lists are rebuilt from the arrays on every call. Each call therefore draws from
        // full pools, and the arrays themselves are never changed.
        big_a_list_ary = new ArrayList();
        for (int i: big_a_list) {
            big_a_list_ary.add(i);
        }
        big_b_list_ary = new ArrayList();
        for (int i: big_b_list) {
            big_b_list_ary.add(i);
        }
        big_c_list_ary = new ArrayList();
        for (int i: big_c_list) {
            big_c_list_ary.add(i);
        }
        big_d_list_ary = new ArrayList();
        for (int i: big_d_list) {
            big_d_list_ary.add(i);
        }
        f_2_list_ary = new ArrayList();
        for (int i: f_2_list) {
            f_2_list_ary.add(i);
        }
        f_3_list_ary = new ArrayList();
        for (int i: f_3_list) {
            f_3_list_ary.add(i);
        }
        f_4_list_ary = new ArrayList();
        for (int i: f_4_list) {
            f_4_list_ary.add(i);
        }
        f_5_list_ary = new ArrayList();
        for (int i: f_5_list) {
            f_5_list_ary.add(i);
        }
        f_6_list_ary = new ArrayList();
        for (int i: f_6_list) {
            f_6_list_ary.add(i);
        }
        f_7_list_ary = new ArrayList();
        for (int i: f_7_list) {
            f_7_list_ary.add(i);
        }
        f_8_list_ary = new ArrayList();
        for (int i: f_8_list) {
            f_8_list_ary.add(i);
        }
        f_9_list_ary = new ArrayList();
        for (int i: f_9_list) {
            f_9_list_ary.add(i);
        }
        // m is in 0..28, one slot per entry of list. list holds one 1 and twenty-eight 2s, so dice
        // is 1 with odds 1 in 29 and 2 otherwise, apart from the slight bias of taking 0..99999
        // modulo 29.
        int m = (int)(Math.random() * 100000) % 29;
        int[] list = new int[]{
            1,
            2,2,2,2,2,
            2,2,2,2,2,
            2,2,2,2,2,
            2,2,2,2,2,
            2,2,2,2,2,
            2,2,2
        };
        int dice = list[m];
        // Removes g_list[0] and then g_list[1], so g_list needs at least two entries.
        if (dice == 2) {
            int o = 0;
            // o becomes the index of the first card equal to g_list[0], or size() when none
            // matches.
            for(int p: rund_cardlist) {
                if(g_list[0]==p) {
                    break;
                }
                o++;
            }
            // On an ArrayList<Integer>, remove(int) removes by index, not by value, which is why
            // the position is searched for first. Only the first matching card goes. If g_list[0]
            // is absent, o ends at size() and remove throws IndexOutOfBoundsException; the same
            // holds for every search-and-remove below.
            rund_cardlist.remove(o);
            int o2 = 0;
            for(int p: rund_cardlist) {
                if(g_list[1]==p) {
                    break;
                }
                o2++;
            }
            rund_cardlist.remove(o2);
        }
        if (dice == 1) {
            // Takes one random g_list card; a value repeated in g_list is more likely to be
            // chosen.
            int n = (int)(Math.random() * 100000) % g_list.length;
            int N = g_list[n];
            int o3 = 0;
            for(int p: rund_cardlist) {
                if(N==p) {
                    break;
                }
                o3++;
            }
            rund_cardlist.remove(o3);
        }    
        ArrayList big_list = new ArrayList();
        // Picks 2..length-1 pairs: with 6 entries, 0..99999 % 4 + 2 gives 2 to 5. big_a_list needs
        // at least 3 entries; at exactly 2 the modulus is zero and throws ArithmeticException.
        int big_list_size = (int)(Math.random() * 100000) % (big_a_list.length - 2) + 2;
        for(int i = 0; i < big_list_size; i++) {
            int n = (int)(Math.random() * 100000) % big_a_list_ary.size();
            int N = big_a_list_ary.get(n);
            big_list.add(N);
            big_a_list_ary.remove(n);
            int o1 = 0;
            for(int p: rund_cardlist) {
                if(N==p) {
                    break;
                }
                o1++;
            }
            rund_cardlist.remove(o1);
            // This reuses index n from big_a_list_ary, so the a and b cards are drawn as a pair
            // from the same position. Both copies lose index n together, which keeps them aligned.
            // big_b_list must be at least as long as big_a_list.
            int N2 = big_b_list_ary.get(n);
            big_b_list_ary.remove(n);
            int o2 = 0;
            for(int p2: rund_cardlist) {
                if(N2==p2) {
                    break;
                }
                o2++;
            }
            rund_cardlist.remove(o2);
        }
        int n_2_max = (int)(Math.random() * 100000) % (big_c_list.length - 4);
        // The first five entries of big_c_list and big_d_list are always the ones removed, not
        // random ones, so both arrays need at least five entries.
        for(int i = 0; i < 5; i++) {
            for(int p = 0; p < big_list.size(); p++) {
                int q = (Integer) big_list.get(p);
                int r = big_c_list[i];
            }
            int N2 = big_c_list[i];
            int o2 = 0;
            for(int p2: rund_cardlist) {
                if(N2==p2) {
                    break;
                }
                o2++;
            }
            rund_cardlist.remove(o2);
            int N3 = big_d_list[i];
            int o3 = 0;
            for(int p3: rund_cardlist) {
                if(N3==p3) {
                    break;
                }
                o3++;
            }
            rund_cardlist.remove(o3);
        }
        // Removes 3..length-1 distinct random cards from this pool: with 8 entries, % 5 + 3 gives
        // 3 to 7. The pool needs at least 4 entries. The same rule applies to f_3 through f_9
        // below.
        int f_2_list_size = (int)(Math.random() * 100000) % (f_2_list.length - 3) + 3;
        for(int i = 0; i < f_2_list_size; i++) {
            // Dropping the drawn index from the _ary copy stops a card from being drawn twice in
            // one call. Since the count never exceeds length-1, the copy is never empty when drawn
            // from.
            int n1 = (int)(Math.random() * 100000) % f_2_list_ary.size();
            int N1 = f_2_list_ary.get(n1);
            f_2_list_ary.remove(n1);
            int o1 = 0;
            for(int p: rund_cardlist) {
                if(N1==p) {
                    break;
                }
                o1++;
            }
            rund_cardlist.remove(o1);
        }
        int f_3_list_size = (int)(Math.random() * 100000) % (f_3_list.length - 3) + 3;
        for(int i = 0; i < f_3_list_size; i++) {
            int n1 = (int)(Math.random() * 100000) % f_3_list_ary.size();
            int N1 = f_3_list_ary.get(n1);
            f_3_list_ary.remove(n1);
            int o1 = 0;
            for(int p: rund_cardlist) {
                if(N1==p) {
                    break;
                }
                o1++;
            }
            rund_cardlist.remove(o1);
        }
        int f_4_list_size = (int)(Math.random() * 100000) % (f_4_list.length - 3) + 3;
        for(int i = 0; i < f_4_list_size; i++) {
            int n1 = (int)(Math.random() * 100000) % f_4_list_ary.size();
            int N1 = f_4_list_ary.get(n1);
            f_4_list_ary.remove(n1);
            int o1 = 0;
            for(int p: rund_cardlist) {
                if(N1==p) {
                    break;
                }
                o1++;
            }
            rund_cardlist.remove(o1);
        }
        int f_5_list_size = (int)(Math.random() * 100000) % (f_5_list.length - 3) + 3;
        for(int i = 0; i < f_5_list_size; i++) {
            int n1 = (int)(Math.random() * 100000) % f_5_list_ary.size();
            int N1 = f_5_list_ary.get(n1);
            f_5_list_ary.remove(n1);
            int o1 = 0;
            for(int p: rund_cardlist) {
                if(N1==p) {
                    break;
                }
                o1++;
            }
            rund_cardlist.remove(o1);
        }
        int f_6_list_size = (int)(Math.random() * 100000) % (f_6_list.length - 3) + 3;
        for(int i = 0; i < f_6_list_size; i++) {
            int n1 = (int)(Math.random() * 100000) % f_6_list_ary.size();
            int N1 = f_6_list_ary.get(n1);
            f_6_list_ary.remove(n1);
            int o1 = 0;
            for(int p: rund_cardlist) {
                if(N1==p) {
                    break;
                }
                o1++;
            }
            rund_cardlist.remove(o1);
        }
        int f_7_list_size = (int)(Math.random() * 100000) % (f_7_list.length - 3) + 3;
        for(int i = 0; i < f_7_list_size; i++) {
            int n1 = (int)(Math.random() * 100000) % f_7_list_ary.size();
            int N1 = f_7_list_ary.get(n1);
            f_7_list_ary.remove(n1);
            int o1 = 0;
            for(int p: rund_cardlist) {
                if(N1==p) {
                    break;
                }
                o1++;
            }
            rund_cardlist.remove(o1);
        }
        int f_8_list_size = (int)(Math.random() * 100000) % (f_8_list.length - 3) + 3;
        for(int i = 0; i < f_8_list_size; i++) {
            int n1 = (int)(Math.random() * 100000) % f_8_list_ary.size();
            int N1 = f_8_list_ary.get(n1);
            f_8_list_ary.remove(n1);
            int o1 = 0;
            for(int p: rund_cardlist) {
                if(N1==p) {
                    break;
                }
                o1++;
            }
            rund_cardlist.remove(o1);
        }
        int f_9_list_size = (int)(Math.random() * 100000) % (f_9_list.length - 3) + 3;
        for(int i = 0; i < f_9_list_size; i++) {
            int n1 = (int)(Math.random() * 100000) % f_9_list_ary.size();
            int N1 = f_9_list_ary.get(n1);
            f_9_list_ary.remove(n1);
            int o1 = 0;
            for(int p: rund_cardlist) {
                if(N1==p) {
                    break;
                }
                o1++;
            }
            rund_cardlist.remove(o1);
        }
    }
    /**
     * Performs the same kind of removals as getRundData, but with different odds and counts. The
     * g_list dice can also be 0, which takes nothing. Each of big_a..big_d is drawn on its own,
     * with 2..length-1 cards each, and each f pool gives 1..length-1 cards.
     */
    private void getRundData2() {
        big_a_list_ary = new ArrayList();
        for (int i: big_a_list) {
            big_a_list_ary.add(i);
        }
        big_b_list_ary = new ArrayList();
        for (int i: big_b_list) {
            big_b_list_ary.add(i);
        }
        big_c_list_ary = new ArrayList();
        for (int i: big_c_list) {
            big_c_list_ary.add(i);
        }
        big_d_list_ary = new ArrayList();
        for (int i: big_d_list) {
            big_d_list_ary.add(i);
        }
        f_2_list_ary = new ArrayList();
        for (int i: f_2_list) {
            f_2_list_ary.add(i);
        }
        f_3_list_ary = new ArrayList();
        for (int i: f_3_list) {
            f_3_list_ary.add(i);
        }
        f_4_list_ary = new ArrayList();
        for (int i: f_4_list) {
            f_4_list_ary.add(i);
        }
        f_5_list_ary = new ArrayList();
        for (int i: f_5_list) {
            f_5_list_ary.add(i);
        }
        f_6_list_ary = new ArrayList();
        for (int i: f_6_list) {
            f_6_list_ary.add(i);
        }
        f_7_list_ary = new ArrayList();
        for (int i: f_7_list) {
            f_7_list_ary.add(i);
        }
        f_8_list_ary = new ArrayList();
        for (int i: f_8_list) {
            f_8_list_ary.add(i);
        }
        f_9_list_ary = new ArrayList();
        for (int i: f_9_list) {
            f_9_list_ary.add(i);
        }
        // list has eight 0s, four 1s and two 2s across 14 slots. That means no g_list card with
        // odds 8 in 14, one with 4 in 14, and both with 2 in 14.
        int m = (int)(Math.random() * 100000) % 14;
        int[] list = new int[]{
            0,0,0,0,0,
            0,0,0,
            1,1,1,1,
            2,2
        };
        int dice = list[m];
        if (dice == 2) {
            int o = 0;
            for(int p: rund_cardlist) {
                if(g_list[0]==p) {
                    break;
                }
                o++;
            }
            rund_cardlist.remove(o);
            int o2 = 0;
            for(int p: rund_cardlist) {
                if(g_list[1]==p) {
                    break;
                }
                o2++;
            }
            rund_cardlist.remove(o2);
        }
        if (dice == 1) {
            int n = (int)(Math.random() * 100000) % g_list.length;
            int N = g_list[n];
            int o3 = 0;
            for(int p: rund_cardlist) {
                if(N==p) {
                    break;
                }
                o3++;
            }
            rund_cardlist.remove(o3);
        }    
        // Unlike getRundData, b is not paired with a here; each big list draws its own count and
        // positions. Each needs at least 3 entries.
        int big_list_size = (int)(Math.random() * 100000) % (big_a_list.length - 2) + 2;
        for(int i = 0; i < big_list_size; i++) {
            int n = (int)(Math.random() * 100000) % big_a_list_ary.size();
            int N = big_a_list_ary.get(n);
            big_a_list_ary.remove(n);
            int o1 = 0;
            for(int p: rund_cardlist) {
                if(N==p) {
                    break;
                }
                o1++;
            }
            rund_cardlist.remove(o1);
        }
        big_list_size = (int)(Math.random() * 100000) % (big_b_list.length - 2) + 2;
        for(int i = 0; i < big_list_size; i++) {
            int n = (int)(Math.random() * 100000) % big_b_list_ary.size();
            int N = big_b_list_ary.get(n);
            big_b_list_ary.remove(n);
            int o1 = 0;
            for(int p: rund_cardlist) {
                if(N==p) {
                    break;
                }
                o1++;
            }
            rund_cardlist.remove(o1);
        }
        big_list_size = (int)(Math.random() * 100000) % (big_c_list.length - 2) + 2;
        for(int i = 0; i < big_list_size; i++) {
            int n = (int)(Math.random() * 100000) % big_c_list_ary.size();
            int N = big_c_list_ary.get(n);
            big_c_list_ary.remove(n);
            int o1 = 0;
            for(int p: rund_cardlist) {
                if(N==p) {
                    break;
                }
                o1++;
            }
            rund_cardlist.remove(o1);
        }
        big_list_size = (int)(Math.random() * 100000) % (big_d_list.length - 2) + 2;
        for(int i = 0; i < big_list_size; i++) {
            int n = (int)(Math.random() * 100000) % big_d_list_ary.size();
            int N = big_d_list_ary.get(n);
            big_d_list_ary.remove(n);
            int o1 = 0;
            for(int p: rund_cardlist) {
                if(N==p) {
                    break;
                }
                o1++;
            }
            rund_cardlist.remove(o1);
        }
        // Removes 1..length-1 cards: with 5 entries, % 4 + 1 gives 1 to 4. The pool needs at least
        // 2 entries, as do f_3 through f_9 below; with 1 entry the modulus is zero and throws.
        int f_2_list_size = (int)(Math.random() * 100000) % (f_2_list.length - 1) + 1;
        for(int i = 0; i < f_2_list_size; i++) {
            int n1 = (int)(Math.random() * 100000) % f_2_list_ary.size();
            int N1 = f_2_list_ary.get(n1);
            f_2_list_ary.remove(n1);
            int o1 = 0;
            for(int p: rund_cardlist) {
                if(N1==p) {
                    break;
                }
                o1++;
            }
            rund_cardlist.remove(o1);
        }
        int f_3_list_size = (int)(Math.random() * 100000) % (f_3_list.length - 1) + 1;
        for(int i = 0; i < f_3_list_size; i++) {
            int n1 = (int)(Math.random() * 100000) % f_3_list_ary.size();
            int N1 = f_3_list_ary.get(n1);
            f_3_list_ary.remove(n1);
            int o1 = 0;
            for(int p: rund_cardlist) {
                if(N1==p) {
                    break;
                }
                o1++;
            }
            rund_cardlist.remove(o1);
        }
        int f_4_list_size = (int)(Math.random() * 100000) % (f_4_list.length - 1) + 1;
        for(int i = 0; i < f_4_list_size; i++) {
            int n1 = (int)(Math.random() * 100000) % f_4_list_ary.size();
            int N1 = f_4_list_ary.get(n1);
            f_4_list_ary.remove(n1);
            int o1 = 0;
            for(int p: rund_cardlist) {
                if(N1==p) {
                    break;
                }
                o1++;
            }
            rund_cardlist.remove(o1);
        }
        int f_5_list_size = (int)(Math.random() * 100000) % (f_5_list.length - 1) + 1;
        for(int i = 0; i < f_5_list_size; i++) {
            int n1 = (int)(Math.random() * 100000) % f_5_list_ary.size();
            int N1 = f_5_list_ary.get(n1);
            f_5_list_ary.remove(n1);
            int o1 = 0;
            for(int p: rund_cardlist) {
                if(N1==p) {
                    break;
                }
                o1++;
            }
            rund_cardlist.remove(o1);
        }
        int f_6_list_size = (int)(Math.random() * 100000) % (f_6_list.length - 1) + 1;
        for(int i = 0; i < f_6_list_size; i++) {
            int n1 = (int)(Math.random() * 100000) % f_6_list_ary.size();
            int N1 = f_6_list_ary.get(n1);
            f_6_list_ary.remove(n1);
            int o1 = 0;
            for(int p: rund_cardlist) {
                if(N1==p) {
                    break;
                }
                o1++;
            }
            rund_cardlist.remove(o1);
        }
        int f_7_list_size = (int)(Math.random() * 100000) % (f_7_list.length - 1) + 1;
        for(int i = 0; i < f_7_list_size; i++) {
            int n1 = (int)(Math.random() * 100000) % f_7_list_ary.size();
            int N1 = f_7_list_ary.get(n1);
            f_7_list_ary.remove(n1);
            int o1 = 0;
            for(int p: rund_cardlist) {
                if(N1==p) {
                    break;
                }
                o1++;
            }
            rund_cardlist.remove(o1);
        }
        int f_8_list_size = (int)(Math.random() * 100000) % (f_8_list.length - 1) + 1;
        for(int i = 0; i < f_8_list_size; i++) {
            int n1 = (int)(Math.random() * 100000) % f_8_list_ary.size();
            int N1 = f_8_list_ary.get(n1);
            f_8_list_ary.remove(n1);
            int o1 = 0;
            for(int p: rund_cardlist) {
                if(N1==p) {
                    break;
                }
                o1++;
            }
            rund_cardlist.remove(o1);
        }
        int f_9_list_size = (int)(Math.random() * 100000) % (f_9_list.length - 1) + 1;
        for(int i = 0; i < f_9_list_size; i++) {
            int n1 = (int)(Math.random() * 100000) % f_9_list_ary.size();
            int N1 = f_9_list_ary.get(n1);
            f_9_list_ary.remove(n1);
            int o1 = 0;
            for(int p: rund_cardlist) {
                if(N1==p) {
                    break;
                }
                o1++;
            }
            rund_cardlist.remove(o1);
        }
    }
}
