package com.evravo.gamestage;
import com.evravo.graphics.baseStage;
import java.util.ArrayList;

public class _5pk extends baseStage {
	
	/**
	 * works out which cards of the hand to hold.
	 * each card is {value, suit, position}, value 1 is an ace and suit 5 is a joker.
	 * returns one flag per position, true to hold that card.
	 */
	private boolean[] autopreserve(int[][] hand) {
		// Every value is copied into new rows, so the swaps below reorder these arrays and never
		// the caller's hand.
		int[][] highlow_diamond = new int[][] {{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0}};
		int[][] highlow_any = new int[][] {{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0}};
		// These are raw lists holding boxed positions, so every read casts back to Integer.
		ArrayList wildcards = new ArrayList();
		ArrayList better_start = new ArrayList();
	
		// copy the hand into two working arrays.
		for (int i = 0;i<5;i++) {
			highlow_diamond[i][0] = hand[i][0];
			highlow_diamond[i][1] = hand[i][1];
			highlow_diamond[i][2] = hand[i][2];
			highlow_any[i][0] = hand[i][0];
			highlow_any[i][1] = hand[i][1];
			highlow_any[i][2] = hand[i][2];
		}
		
		// first order the current hand in to a high / low format.
		for (int c = 0;c < 5;c++) {
			for (int d = 0;d < 5;d++) {
				if (highlow_diamond[c][0] < highlow_diamond[d][0]) {
					int[] temp = highlow_diamond[c];
					highlow_diamond[c] = highlow_diamond[d];
					highlow_diamond[d] = temp;
				}
			}
		}
		for (int e = 0;e < 5;e++) {
			for (int f = 0;f < 5;f++) {
				if (highlow_diamond[e][1] < highlow_diamond[f][1]) {
					int[] temp = highlow_diamond[e];
					highlow_diamond[e] = highlow_diamond[f];
					highlow_diamond[f] = temp;
				}
			}
		}
		
		for (int g = 0;g < 5;g++) {
			for (int h = 0;h < 5;h++) {
				if (highlow_any[g][0] < highlow_any[h][0]) {
					int[] temp = highlow_any[g];
					highlow_any[g] = highlow_any[h];
					highlow_any[h] = temp;
				}
			}
		}
		for (int i = 0;i < 5;i++) {
			for (int j = 0;j < 5;j++) {
				if (highlow_any[i][1] < highlow_any[j][1]) {
					int[] temp = highlow_any[i];
					highlow_any[i] = highlow_any[j];
					highlow_any[j] = temp;
				}
			}
		}
		
		// order highlow_any by value again, skipping jokers as the first card of a swap.
		for (int k = 0;k < 5;k++) {
			for (int l = 0;l < 5;l++) {
				// A joker is never moved as the first card of a swap. It can still be moved when
				// it is the second card.
				if (highlow_any[k][1] != 5) {
					if (highlow_any[k][0] < highlow_any[l][0]) {
						int[] temp = highlow_any[k];
						highlow_any[k] = highlow_any[l];
						highlow_any[l] = temp;
					}
				}
			}
		}
		
		
		////////////// now to the test section.
		// a) five of one suit or five of a kind, keep all.
		// b) four of a kind.
		// c) full house, three of a kind, pairs.
		// d) four to a flush.
		// e) straights and straight draws.
		// f) otherwise keep the jokers and the top card.
		
		ArrayList four_kind			= new ArrayList();
		ArrayList four_kind_wild	= new ArrayList();
		ArrayList mix_pair_open 	= new ArrayList();
		
		int[] top_card			= highlow_diamond[0];	// highest card that is not a joker.
		int current_card 		= top_card[0];
		
		// cards of each suit.
		ArrayList suit_1			= new ArrayList();
		ArrayList suit_2			= new ArrayList();
		ArrayList suit_3			= new ArrayList();
		ArrayList suit_4			= new ArrayList();
	
		// add the first card if wildcard.
		if (top_card[1] == 5) wildcards.add(top_card[2]);
		if (top_card[1] != 5) {
			if (top_card[1] == 1) suit_1.add(top_card[2]);
			if (top_card[1] == 2) suit_2.add(top_card[2]);
			if (top_card[1] == 3) suit_3.add(top_card[2]);
			if (top_card[1] == 4) suit_4.add(top_card[2]);
		}
		
		int index = 1;
		// The run starts at 1 to count the first card. The run is checked for four only when a
		// different value ends it.
		int match_chk = 1;
		for (;index < 5;index++) {
			int[] card = highlow_diamond[index];
			
			if (card[1] == 5) wildcards.add(card[2]);
			
			if (card[1] != 5) {
				// an ace counts as the highest value.
				int value = card[0];
				if (value == 1) value = 14;
				int top_value = top_card[0];
				if (top_value == 1) top_value = 14;
				// Aces are read as 14, so an ace beats a king (13). When values are equal, the
				// card with the lower suit number is kept.
				if ((value > top_value) || ((value == top_value) && (card[1] < top_card[1]))) {
					top_card = card;
				}
			}
			
			if (card[1] == 1) suit_1.add(card[2]);
			if (card[1] == 2) suit_2.add(card[2]);
			if (card[1] == 3) suit_3.add(card[2]);
			if (card[1] == 4) suit_4.add(card[2]);
			
			// Jokers are never counted here, so this returns early only for five natural cards of
			// one suit.
			if (suit_1.size() == 5) return new boolean[] {true,true,true,true,true};
			if (suit_2.size() == 5) return new boolean[] {true,true,true,true,true};
			if (suit_3.size() == 5) return new boolean[] {true,true,true,true,true};
			if (suit_4.size() == 5) return new boolean[] {true,true,true,true,true};

			// for all other cards.
			if ((card[0] == current_card) && (card[1] != 5)) {
				match_chk += 1;
			} else {
				if (match_chk == 4) {
					// 4 of a kind here.
					for (int s = index - 4;s < index;s++) four_kind.add(highlow_diamond[s][2]);
				}
				current_card = card[0];
				match_chk = 1;
			}
		}
		
		// After the loop, index is 5, so a run still open here covers the last entries.
		if (match_chk == 4) {
			// 4 of a kind here.
			for (int s = index - 4;s < index;s++) four_kind.add(highlow_diamond[s][2]);
			
		} else if (match_chk == 5) return new boolean[] {true,true,true,true,true};
		
		// Each joker is listed here exactly once. wildcards can list the same joker twice, because
		// both passes add it, so joker counts are taken from wilds. Setting a flag twice has no
		// effect.
		ArrayList wilds = new ArrayList();
		for (int i = 0;i < 5;i++) {
			if (highlow_diamond[i][1] == 5) wilds.add(highlow_diamond[i][2]);
		}		
		
		if (four_kind.size() > 0) {
			boolean[] temp= new boolean[]{false,false,false,false,false};
			// Positions come from card[2] and are used directly as indices into the result. Every
			// position must be in 0..4 and the hand must have five rows, or this throws.
			for (int xx = 0;xx < four_kind.size();xx++) temp[((Integer) four_kind.get(xx)).intValue()] = true;
			// Jokers are held along with the four of a kind.
			if (wildcards.size() > 0) for (int yy = 0;yy < wildcards.size();yy++) temp[((Integer) wildcards.get(yy)).intValue()] = true;
			return temp;
		}
		
		// count the runs of equal values in highlow_any.
		int current_card_any = highlow_any[0][0];
		ArrayList four_kind_any = new ArrayList(); // 4 of a kind.
		ArrayList three_kind = new ArrayList(); // 3 of a kind.
		ArrayList two_pair = new ArrayList(); // pairs, can hold 2 of them.
		int index_any = 1;
		int match_chk_any = 1;
	
		for (;index_any < 5;index_any++) {
			int[] card = highlow_any[index_any];
		
			if (card[1] == 5) wildcards.add(card[2]);
			
			if (card[1] != 5) {
				// an ace counts as the highest value.
				int value = card[0];
				if (value == 1) value = 14;
				int top_value = top_card[0];
				if (top_value == 1) top_value = 14;
				if ((value > top_value) || ((value == top_value) && (card[1] < top_card[1]))) {
					top_card = card;
				}
			}
	
			// for all other cards.
			if ((card[0] == current_card_any) && (card[1] != 5)) {
				match_chk_any += 1;
			} else {
				if (match_chk_any == 2) {
					// 2 of a kind.
					for (int s = index_any - 2;s < index_any;s++) two_pair.add(highlow_any[s][2]);
				} else if (match_chk_any == 3) {
					// 3 of a kind.
					for (int t = index_any - 3;t < index_any;t++) three_kind.add(highlow_any[t][2]);
				} else if (match_chk_any == 4) {
					// 4 of a kind.
					for (int t = index_any - 4;t < index_any;t++) four_kind_any.add(highlow_any[t][2]);
				}
				current_card_any = card[0];
				match_chk_any = 1;
			}
		}
	
		if (match_chk_any == 2) {
			// 2 of a kind.
			for (int s = index_any - 2;s < index_any;s++) two_pair.add(highlow_any[s][2]);
		} else if (match_chk_any == 3) {
			// 3 of a kind
			for (int t = index_any - 3;t < index_any;t++) three_kind.add(highlow_any[t][2]); 
		} else if (match_chk_any == 4) {
			// 4 of a kind
			for (int t = index_any - 4;t < index_any;t++) four_kind_any.add(highlow_any[t][2]); 
		} else if (match_chk_any == 5) return new boolean[] {true,true,true,true,true};
		
		if (four_kind_any.size() > 0) {
			boolean[] kind_chk = new boolean[] {false,false,false,false,false};
			for (int c = 0;c < four_kind_any.size();c++) kind_chk[((Integer) four_kind_any.get(c)).intValue()] = true;
			if (wildcards.size() > 0) for (int c = 0;c < wildcards.size();c++) kind_chk[((Integer) wildcards.get(c)).intValue()] = true;
			return kind_chk;
		}
		
		if (three_kind.size() > 0) {
			// 3 of a kind and a pair.
			if (two_pair.size() > 0) return new boolean[] {true,true,true,true,true};
			boolean[] kind_chk = new boolean[] {false,false,false,false,false};
			for (int c = 0;c < three_kind.size();c++) kind_chk[((Integer) three_kind.get(c)).intValue()] = true;
			if (wildcards.size() > 0) for (int c = 0;c < wildcards.size();c++) kind_chk[((Integer) wildcards.get(c)).intValue()] = true;
			return kind_chk;
		}
		
		// Each pair adds two positions, so a size of 4 means two pairs and a size of 2 means one
		// pair.
		if (two_pair.size() == 4) {
			// 2 pairs.
			boolean[] kind_chk = new boolean[] {false,false,false,false,false};
			for (int c = 0;c < two_pair.size();c++) kind_chk[((Integer) two_pair.get(c)).intValue()] = true;
			if (wildcards.size() > 0) for (int c = 0;c < wildcards.size();c++) kind_chk[((Integer) wildcards.get(c)).intValue()] = true;
			return kind_chk;
		}
		
		if (two_pair.size() == 2) {
			// 1 pair.
			boolean[] kind_chk = new boolean[] {false,false,false,false,false};
			for (int c = 0;c < two_pair.size();c++) kind_chk[((Integer) two_pair.get(c)).intValue()] = true;
			if (wildcards.size() > 0) for (int c = 0;c < wildcards.size();c++) kind_chk[((Integer) wildcards.get(c)).intValue()] = true;
			return kind_chk;
		}
		
		// four cards of one suit, or three of one suit with 2 jokers.
		boolean[] flush_chk = new boolean[] {false,false,false,false,false};
		// Jokers never enter a suit list, so three of one suit with two jokers is also held as
		// four to a flush.
		if ((suit_1.size() == 4) || ((suit_1.size() == 3) && (wilds.size() == 2))) {
			if (wildcards.size() > 0) for (int c = 0;c < wildcards.size();c++) flush_chk[((Integer) wildcards.get(c)).intValue()] = true;
			if (suit_1.size() > 0) for (int c = 0;c < suit_1.size();c++) flush_chk[((Integer) suit_1.get(c)).intValue()] = true;
			return flush_chk;
		}
		if ((suit_2.size() == 4) || ((suit_2.size() == 3) && (wilds.size() == 2))) {
			if (wildcards.size() > 0) for (int c = 0;c < wildcards.size();c++) flush_chk[((Integer) wildcards.get(c)).intValue()] = true;
			if (suit_2.size() > 0) for (int c = 0;c < suit_2.size();c++) flush_chk[((Integer) suit_2.get(c)).intValue()] = true;
			return flush_chk;
		}
		if ((suit_3.size() == 4) || ((suit_3.size() == 3) && (wilds.size() == 2))) {
			if (wildcards.size() > 0) for (int c = 0;c < wildcards.size();c++) flush_chk[((Integer) wildcards.get(c)).intValue()] = true;
			if (suit_3.size() > 0) for (int c = 0;c < suit_3.size();c++) flush_chk[((Integer) suit_3.get(c)).intValue()] = true;
			return flush_chk;
		}
		if ((suit_4.size() == 4) || ((suit_4.size() == 3) && (wilds.size() == 2))) {
			if (wildcards.size() > 0) for (int c = 0;c < wildcards.size();c++) flush_chk[((Integer) wildcards.get(c)).intValue()] = true;
			if (suit_4.size() > 0) for (int c = 0;c < suit_4.size();c++) flush_chk[((Integer) suit_4.get(c)).intValue()] = true;
			return flush_chk;
		}
		
		// gaps between neighbouring values of highlow_any, as a string.
		int current_card_trail_s = highlow_any[0][0];
		String chr = "";

		for (int i = 1;i < 5;i++) {
			// Each gap is appended as decimal text, so chr always has at least four characters. A
			// gap of 10 or more adds two digits and a negative gap adds a minus sign. Example:
			// values 1,10,11,12,13 give gaps 9,1,1,1, so chr is "9111".
			chr += "" + (highlow_any[i][0] - current_card_trail_s);
			current_card_trail_s = highlow_any[i][0];
		}
		
		boolean[] discrim = new boolean[] {false,false,false,false,false};
		
		if (chr.equals("1111")) {
			// straight.
			return new boolean[] {true,true,true,true,true};
		} else if (chr.equals("9111") && (highlow_any[0][0] == 1)) {
			// ace high straight.
			return new boolean[] {true,true,true,true,true};
		} else if (wilds.size() == 1) {
			// one joker: keep the four cards that can make a straight with it.
			if (chr.length() - 3 >= 0 )	{
				// The last three gaps are 1, so entries 1 to 4 of highlow_any are in a run. Those
				// are held, while entry 0 is not.
				if (chr.substring(chr.length()-3,chr.length()).equals("111")) {
					if (wildcards.size() > 0) for (int e = 0;e < wildcards.size();e++) discrim[((Integer) wildcards.get(e)).intValue()] = true; 
					for (int n = 1;n < 5;n++) discrim[highlow_any[n][2]] = true;
					return discrim;
				} 
			}
			// The first three gaps decide whether entries 0 to 3 of highlow_any can reach a
			// straight with the joker.
			if (chr.substring(0,3).equals("111")) {
				if (wildcards.size() > 0) for (int e = 0;e < wildcards.size();e++) discrim[((Integer) wildcards.get(e)).intValue()] = true;
				for (int n = 0;n < 4;n++) discrim[highlow_any[n][2]] = true;
				return discrim;
			} else if (chr.substring(0,3).equals("121")) {
				if (wildcards.size() > 0) for (int e = 0;e < wildcards.size();e++) discrim[((Integer) wildcards.get(e)).intValue()] = true;
				for (int n = 0;n < 4;n++) discrim[highlow_any[n][2]] = true;
				return discrim;
			} else if (chr.substring(0,3).equals("112")) {
				if (wildcards.size() > 0) for (int e = 0;e < wildcards.size();e++) discrim[((Integer) wildcards.get(e)).intValue()] = true;
				for (int n = 0;n < 4;n++) discrim[highlow_any[n][2]] = true;
				return discrim;
			} else if (chr.substring(0,3).equals("121")) {
				if (wildcards.size() > 0) for (int e = 0;e < wildcards.size();e++) discrim[((Integer) wildcards.get(e)).intValue()] = true;
				for (int n = 0;n < 4;n++) discrim[highlow_any[n][2]] = true;
				return discrim;				
			} else if (chr.substring(0,3).equals("121")) {
				if (wildcards.size() > 0) for (int e = 0;e < wildcards.size();e++) discrim[((Integer) wildcards.get(e)).intValue()] = true;
				for (int n = 0;n < 4;n++) discrim[highlow_any[n][2]] = true;
				return discrim;
			} else if (chr.substring(0,3).equals("211")) {
				if (wildcards.size() > 0) for (int e = 0;e < wildcards.size();e++) discrim[((Integer) wildcards.get(e)).intValue()] = true;
				for (int n = 0;n < 4;n++) discrim[highlow_any[n][2]] = true;
				return discrim;
			} else if (chr.substring(0,4).equals("1011")) {
				if (wildcards.size() > 0) for (int e = 0;e < wildcards.size();e++) discrim[((Integer) wildcards.get(e)).intValue()] = true;
				for (int n = 0;n < 4;n++) discrim[highlow_any[n][2]] = true;
				return discrim;
			} else if (chr.substring(0,3).equals("921")) {
				if (wildcards.size() > 0) for (int e = 0;e < wildcards.size();e++) discrim[((Integer) wildcards.get(e)).intValue()] = true;
				for (int n = 0;n < 4;n++) discrim[highlow_any[n][2]] = true;
				return discrim;
			} else if (chr.substring(0,3).equals("912")) {
				if (wildcards.size() > 0) for (int e = 0;e < wildcards.size();e++) discrim[((Integer) wildcards.get(e)).intValue()] = true;
				for (int n = 0;n < 4;n++) discrim[highlow_any[n][2]] = true;
				return discrim;
			} else if (chr.substring(0,3).equals("911")) {
				if (wildcards.size() > 0) for (int e = 0;e < wildcards.size();e++) discrim[((Integer) wildcards.get(e)).intValue()] = true;
				for (int n = 0;n < 4;n++) discrim[highlow_any[n][2]] = true;
				return discrim;
			}			
		} else if (wilds.size() == 2) {
			if (chr.length() - 3 >= 0 ) {
				// Nothing in this block returns. Flags set here reach the caller only through the
				// final return.
				if (chr.substring(chr.length()-2,chr.length()).equals("11")) {
					if (wildcards.size() > 0) for (int e = 0;e < wildcards.size();e++) discrim[((Integer) wildcards.get(e)).intValue()] = true;
					for (int n = 0;n < 4;n++) discrim[highlow_any[n][2]] = true;
				}
			}
			if (chr.substring(0,2).equals("91")) {
				// These patterns count only when the lowest value is an ace, read as the top of an
				// ace-high run.
				if (highlow_any[0][0] == 1) {
					if (wildcards.size() > 0) for (int e = 0;e < wildcards.size();e++) discrim[((Integer) wildcards.get(e)).intValue()] = true;
					for (int n = 0;n < 4;n++) discrim[highlow_any[n][2]] = true;
				}
			} else if (chr.substring(0,2).equals("92")) {
				if (highlow_any[0][0] == 1) {
					if (wildcards.size() > 0) for (int e = 0;e < wildcards.size();e++) discrim[((Integer) wildcards.get(e)).intValue()] = true;
					for (int n = 0;n < 4;n++) discrim[highlow_any[n][2]] = true;
				}
			} else if (chr.substring(0,2).equals("93")) {
				if (highlow_any[0][0] == 1) {
					if (wildcards.size() > 0) for (int e = 0;e < wildcards.size();e++) discrim[((Integer) wildcards.get(e)).intValue()] = true;
					for (int n = 0;n < 4;n++) discrim[highlow_any[n][2]] = true;
				}
			} else if (chr.substring(0,3).equals("111")) {
				if (highlow_any[0][0] == 1) {
					if (wildcards.size() > 0) for (int e = 0;e < wildcards.size();e++) discrim[((Integer) wildcards.get(e)).intValue()] = true;
					for (int n = 0;n < 4;n++) discrim[highlow_any[n][2]] = true;
				}
			} else if (chr.substring(0,3).equals("102")) {
				if (highlow_any[0][0] == 1) {
					if (wildcards.size() > 0) for (int e = 0;e < wildcards.size();e++) discrim[((Integer) wildcards.get(e)).intValue()] = true;
					for (int n = 0;n < 4;n++) discrim[highlow_any[n][2]] = true;
				}
			}
			
			if (chr.substring(0,2).equals("11")) {
				if (wildcards.size() > 0) for (int e = 0;e < wildcards.size();e++) discrim[((Integer) wildcards.get(e)).intValue()] = true;
				for (int n = 0;n < 4;n++) discrim[highlow_any[n][2]] = true;
			} else if (chr.substring(0,2).equals("12")) {
				if (wildcards.size() > 0) for (int e = 0;e < wildcards.size();e++) discrim[((Integer) wildcards.get(e)).intValue()] = true;
				for (int n = 0;n < 4;n++) discrim[highlow_any[n][2]] = true;
			} else if (chr.substring(0,2).equals("13")) {
				if (wildcards.size() > 0) for (int e = 0;e < wildcards.size();e++) discrim[((Integer) wildcards.get(e)).intValue()] = true;
				for (int n = 0;n < 4;n++) discrim[highlow_any[n][2]] = true;
			} else if (chr.substring(0,2).equals("22")) {
				if (wildcards.size() > 0) for (int e = 0;e < wildcards.size();e++) discrim[((Integer) wildcards.get(e)).intValue()] = true;
				for (int n = 0;n < 4;n++) discrim[highlow_any[n][2]] = true;
			} else if (chr.substring(0,2).equals("21")) {
				if (wildcards.size() > 0) for (int e = 0;e < wildcards.size();e++) discrim[((Integer) wildcards.get(e)).intValue()] = true;
				for (int n = 0;n < 4;n++) discrim[highlow_any[n][2]] = true;
			} else if (chr.substring(0,2).equals("31")) {
				if (wildcards.size() > 0) for (int e = 0;e < wildcards.size();e++) discrim[((Integer) wildcards.get(e)).intValue()] = true;
				for (int n = 0;n < 4;n++) discrim[highlow_any[n][2]] = true;
			}
		} 
		
		// always keep the jokers.
		if (wildcards.size() > 0) for (int e = 0;e < wildcards.size();e++) discrim[((Integer) wildcards.get(e)).intValue()] = true;
		
		// keep the top card if it is an ace or above 10.
		if ((top_card[0] == 1) || (top_card[0] > 10)) discrim[top_card[2]] = true;
		else { // with 2 jokers, keep only the jokers and the top card.
			// The two-joker straight checks above never return. Their flags survive only when the
			// top card is an ace or above 10; otherwise this result replaces them with just the
			// jokers and the top card.
			if (wilds.size() == 2) {
				boolean[] temp = new boolean[] {false,false,false,false,false};
				if (wildcards.size() > 0) for (int e = 0;e < wildcards.size();e++) temp[((Integer) wildcards.get(e)).intValue()] = true;
				temp[top_card[2]] = true;
				return temp;
			}
		}
		
		return discrim;
	}
	
}
