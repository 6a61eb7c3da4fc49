package com.evravo.gamestage;
import com.evravo.graphics.baseStage;

public class _5pk extends baseStage {
	/**
	 * Maps a packed card byte (suit in the high nibble, rank in the low nibble)
	 * to a card index of 13 cards per suit.
	 */
	public int determinecardfrombyte(int cardtype) {

	    int suitvalue = cardtype & 0xf0;
	    
    	int card_type = 0;
	    
	    // Suit nibbles outside 0x10 to 0x50 leave card_type at 0, making the result negative.
	    switch (suitvalue) {
	    case 0x10:
	    	card_type = 1;
	    	break;
	    case 0x20:
	    	card_type = 2;
	    	break;
		case 0x30:
			card_type = 3;
			break;
		case 0x40:
			card_type = 4;
			break;
		case 0x50:
			card_type = 5;
			break;
	    }

	    int cardvalue = (cardtype & 0x0f) - 1;
	    
	    // Example: 0x23 gives (2 - 1) * 13 + 2 = 15; the low nibble is 1-based.
	    return ((card_type - 1) * 13) + cardvalue;
		
	}
	
	@Override
	public void forceStop() {
		
	}

	@Override
	public boolean getCanStop() {
		
		return false;
	}

	@Override
	public void update() {
		
	}

}
