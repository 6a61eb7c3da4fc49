package com.evravo.gamestage;
import android.graphics.Bitmap;
import android.os.Handler;
import com.evravo.animations.OnTweenCompleteListener;
import com.evravo.animations.OnTweenUpdateListener;
import com.evravo.animations.Tween;
import com.evravo.animations.TweenMotionMove;
import com.evravo.fs5pk.Main;
import com.evravo.fs5pk.R;
import com.evravo.fs5pk.UserData;
import com.evravo.graphics.BitmapLoader;
import com.evravo.graphics.Image;
import com.evravo.graphics.MovieClip;
import com.evravo.graphics.NumSprite;
import com.evravo.graphics.OnMovieClipCompleteListener;
import com.evravo.graphics.baseStage;
import java.util.ArrayList;

/**
 * Stage for one five-card hand: playgame() deals on its first call and redraws the cards not held
 * on a later call; each win type indexes winlist for its payout multiplier, and 10 means no win.
 */
public class _5pk extends baseStage {
	String msg;
	MovieClip[] card;
	MovieClip[] holdmv;
	boolean bolin;
	boolean bolexit;
	boolean bolmsgbtn;
	int[] winlist;
	ArrayList<Bitmap> cardfaces;
	/**
	 * Advanced once per playgame() call; this switch acts only on 1 (deal) and 3 (draw), and other
	 * values pass through.
	 */
	int gamestage;
	boolean isautoplay;
	int[] cardxy;
	int[] cardxy1;
	int[][] tmpcard;
	int[][] tmpcardno;
	int[][] cardresult;
	int[] xx;
	ArrayList<Integer> rund_cardlist;
	/**
	 * Copied into rund_cardlist on each deal, so this list is never consumed here.
	 */
	ArrayList<Integer> def_cardlist;
	long _temp_money;
	int wintype;
	long _temp_win;
	boolean bllight;
	MovieClip[] winmv;
	MovieClip[] winplay;
	int lastcard;
	Runnable changMsg;
	Runnable wait0;
	Runnable wait1;
	Runnable wait2;
	Runnable wait3;
	Runnable wait4;
	Runnable wait00;
	Runnable wait11;
	Runnable wait22;
	Runnable wait33;
	Runnable wait44;
	Runnable opencardfirst1;
	Runnable opencardfirst2;
	Runnable opencardfirst3;
	Runnable opencardfirst4;
	Runnable opencardfirst5;
	Runnable flipcomplete;
	Runnable switchcards;
	Runnable count;
	Runnable showbonuswin;
	Runnable PlayWin;
	BitmapLoader m_Loader;
	Image btnstart;
	MovieClip passsend;
	MovieClip passchang;
	NumSprite NumGet;
	NumSprite NumBet;
	public NumSprite NumMony;
	NumSprite NumAuto;
	Handler handler;

	public void playgame() {
		if(gamestage==0){
			// The auto-play counter is only checked and decremented at the start of a hand, not on
			// the draw step.
			if(NumAuto.getvalue()>0)
			{
				isautoplay=true;
				NumAuto.setvalue(NumAuto.getvalue()-1);
			}
			else
			{
				isautoplay=false;
			}
		}
		
		gamestage++;
		switch(gamestage)
		{
		case 1:
			if(NumBet.getvalue()<10)
			{	
				msg=Main.getString(R.string.notbet);
				bolexit=false;
				bolin=false;
				bolmsgbtn=true;
				handler.postDelayed(changMsg, 10);
				// Reset so the next call tries the deal again instead of moving on to the draw.
				gamestage=0;
				return;
			}
			else if(NumBet.getvalue()>UserData.getMoney())
			{	
				bolexit=false;
				bolin=false;
				bolmsgbtn=true;
				if(Main.mInterstitialAd!=null)
					msg=Main.getString(R.string.creditsisnenough2);
				else
					msg=Main.getString(R.string.creditsisnenough);
				handler.postDelayed(changMsg, 10);
				gamestage=0;
				return;
			}
			else
			{
				passsend.setVisible(false);
				passsend.stop();
				btnstart.setBitmap(m_Loader.getAssets("btnstart2"+Main.locale));
				// The stake is taken and added to WandL before any card is dealt, so a rejected
				// bet above never touches the balance.
				UserData.setMoney(UserData.getMoney()-NumBet.getvalue());
				UserData.setWandL(UserData.getWandL()+NumBet.getvalue());
				NumMony.setvalue(UserData.getMoney());
				
				ActionStart=true;
				tmpcard=new int[][]{{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0}};
				tmpcardno=new int[][]{{0,0},{0,0},{0,0},{0,0},{0,0}};
				cardresult=new int[][]{{0,0},{0,0},{0,0},{0,0},{0,0}};
				wintype=10;
				
				rund_cardlist=new ArrayList<Integer>();
				
				xx=new int[]{0,0,0,0,0};
				for(int i:def_cardlist)
				{
					rund_cardlist.add(i);
				}
				if(UserData.getMaxL()<=UserData.getWandL())
					getRundData99();
				else
					getRundData();
				
				// deal five cards at random from the remaining deck
				 int pick=(int)(Math.random()*100000)%rund_cardlist.size();
				 xx[0]=rund_cardlist.get(pick);
				 rund_cardlist.remove(pick);
				 
				 pick=(int)(Math.random()*100000)%rund_cardlist.size();
				 xx[1]=rund_cardlist.get(pick);
				 rund_cardlist.remove(pick);
				 
				 pick=(int)(Math.random()*100000)%rund_cardlist.size();
				 xx[2]=rund_cardlist.get(pick);
				 rund_cardlist.remove(pick);
				 pick=(int)(Math.random()*100000)%rund_cardlist.size();
				 xx[3]=rund_cardlist.get(pick);
				 rund_cardlist.remove(pick);
				 pick=(int)(Math.random()*100000)%rund_cardlist.size();
				 xx[4]=rund_cardlist.get(pick);
				 rund_cardlist.remove(pick);
				 for (int j = 0; j < xx.length; j++) {
						// Low four bits and the remaining high bits are split apart, e.g. 0x2B
						// gives 11 and 2; column 2 keeps the card's slot.
						tmpcard[j][0] = xx[j]&0xf;
						tmpcard[j][1] = xx[j]>>4;
						tmpcard[j][2] = j;
						
						tmpcardno[j][0]=determinecardfrombyte(xx[j]);
						tmpcardno[j][1]=j;
					}
				 
				 
				 for (int j = 0; j < 5; j++) {
					 card[j].stop();
				 }
				 
				 
				 // Posting order does not matter: wait0 fires first and wait4 last, 100 ms apart.
				 handler.postDelayed(wait4, 500);
				 handler.postDelayed(wait3, 400);
				 handler.postDelayed(wait2, 300);
				 handler.postDelayed(wait1, 200);
				 handler.postDelayed(wait0, 100);
			}
			break;
		case 3:
				passchang.setVisible(false);
				passchang.stop();
				btnstart.setBitmap(m_Loader.getAssets("btnchang2"+Main.locale));
				
				// replace every card that is not held
				for (int j = 0; j < 5; j++) {
					if(!holdmv[j].getVisible())
					{
						// Held cards keep their value in xx; the others draw from the cards left
						// after the deal.
						int xx2=(int)(Math.random()*100000)%rund_cardlist.size();
						xx[j]=rund_cardlist.get(xx2);
						rund_cardlist.remove(xx2);
					}
					else
					{
						Math.pow(2, j);
					}
						
				}

				 _temp_money=UserData.getMoney();
				 
				
				 for (int j = 0; j < xx.length; j++) {
					 tmpcard[j][0] = xx[j]&0xf;
					 tmpcard[j][1] = xx[j]>>4;
					 tmpcard[j][2] = j;
						
					 // cardresult keeps the final faces apart from tmpcardno, which switchcards
					 // still needs as the starting frame.
					 cardresult[j][0]=determinecardfrombyte(xx[j]);
					 cardresult[j][1]=j;
				 }
				 wintype=10;
				 wintype=GetWinType(tmpcard);
				 if(wintype!=10)
					 _temp_win=winlist[wintype]*NumBet.getvalue();
				 // The balance is not updated here; the new total is kept in _temp_money for
				 // later.
				 _temp_money=UserData.getMoney()+_temp_win;
				 UserData.setWandL(UserData.getWandL()-_temp_win);
				 handler.postDelayed(switchcards, 200);
			  
			break;
		}
		
	}
	public void movecard(final int index) {
		Main.sound.m5pkmovecard();
		// Starts 1000 px right of its resting x and slides back over the 400 ms tween.
		card[index].setX(cardxy1[index]+1000);
		card[index].setVisible(true);
		TweenMotionMove am = new TweenMotionMove(0, 400,card[index],cardxy1[index],card[index].getY());
		am.setOnTweenUpdateListener(new OnTweenUpdateListener()
		{
			public void OnUpdate(Tween twn, long timeLine)
			{
			}
		});
		am.setOnTweenCompleteListener(new OnTweenCompleteListener()
		{
			public void OnComplete(final Tween twn){
				// Snaps to the exact target in case the last tween step stopped short of it.
				card[index].setX(cardxy1[index]);
				Main.MainTimeline.RemoveTween(twn);
				// The delay shrinks by 100 ms per index, which offsets a start 100 ms later per
				// index so the follow-ups can land together.
				if(index==0)
					handler.postDelayed(wait44, 500);
				if(index==1)
					handler.postDelayed(wait33, 400);
				if(index==2)
					handler.postDelayed(wait22, 300);
				if(index==3)
					handler.postDelayed(wait11, 200);
				if(index==4)
					handler.postDelayed(wait00, 100);
			}
		});
		Main.MainTimeline.AddTween(am);
	}
	public void movecard1(final int index) {
		Main.sound.m5pkmovecard();
		TweenMotionMove am = new TweenMotionMove(0, 400,card[index],cardxy[index],card[index].getY());
		am.setOnTweenUpdateListener(new OnTweenUpdateListener()
		{
			@Override
			public void OnUpdate(Tween twn, long timeLine)
			{
			}
		});
		am.setOnTweenCompleteListener(new OnTweenCompleteListener()
		{
			@Override
			public void OnComplete(final Tween twn){
				card[index].setX(cardxy[index]);
				Main.MainTimeline.RemoveTween(twn);
				// Card 0 waits longest and card 4 shortest, so card 0 flips last; only card 0's
				// flip listener goes on to passchang and flipcomplete.
				if(index==0)
					handler.postDelayed(opencardfirst1, 1000);
				if(index==1)
					handler.postDelayed(opencardfirst2, 800);
				if(index==2)
					handler.postDelayed(opencardfirst3, 600);
				if(index==3)
					handler.postDelayed(opencardfirst4, 400);
				if(index==4)
					handler.postDelayed(opencardfirst5, 200);
			}
		});
		Main.MainTimeline.AddTween(am);
	}
	public void opencardfirst(final int index) {
		ArrayList<Bitmap> List = new ArrayList<Bitmap>();
		List.add(m_Loader.getAssets("cardroll1"));
		List.add(m_Loader.getAssets("cardroll2"));
		List.add(m_Loader.getAssets("cardroll3"));
		List.add(m_Loader.getAssets("cardroll4"));
		List.add(m_Loader.getAssets("cardroll5"));
		List.add(m_Loader.getAssets("cardroll6"));
		List.add(m_Loader.getAssets("cardroll7"));
		List.add(m_Loader.getAssets("cardroll8"));
		List.add(m_Loader.getAssets("cardroll9"));
		List.add(m_Loader.getAssets("cardroll10"));
		// Ten roll frames, then the dealt face, which stays because the clip does not loop.
		List.add(cardfaces.get(tmpcardno[index][0]));
		card[index].setMovieBitmaps(List);
		card[index].setLoop(false);
		card[index].play();
		
		Main.sound.m5pkflipcard();
		if(index==0){
  
			card[index].setOnMovieClipCompleteListener(new OnMovieClipCompleteListener()
			{
				@Override
				public void OnComplete(MovieClip m){
					passchang.setVisible(true);
					passchang.play();
					handler.postDelayed(flipcomplete, 600);
				}
			});
		}else
			card[index].setOnMovieClipCompleteListener(new OnMovieClipCompleteListener()
			{
				@Override
				public void OnComplete(MovieClip m){

				}
			});

	}
	public void switchcards(final int index){
		ArrayList<Bitmap> List = new ArrayList<Bitmap>();
		// The animation starts from the face shown after the deal and ends on the face after the
		// draw; held cards flip back to the same face.
		List.add(cardfaces.get(tmpcardno[index][0]));
		List.add(m_Loader.getAssets("cardroll11"));
		List.add(m_Loader.getAssets("cardroll12"));
		List.add(m_Loader.getAssets("cardroll13"));
		List.add(m_Loader.getAssets("cardroll14"));
		List.add(m_Loader.getAssets("cardroll1"));
		List.add(m_Loader.getAssets("cardroll2"));
		List.add(m_Loader.getAssets("cardroll3"));
		List.add(m_Loader.getAssets("cardroll4"));
		List.add(m_Loader.getAssets("cardroll5"));
		List.add(m_Loader.getAssets("cardroll6"));
		List.add(m_Loader.getAssets("cardroll7"));
		List.add(m_Loader.getAssets("cardroll8"));
		List.add(m_Loader.getAssets("cardroll9"));
		List.add(m_Loader.getAssets("cardroll10"));
		List.add(cardfaces.get(cardresult[index][0]));

		card[index].setMovieBitmaps(List);
		card[index].setLoop(false);
		card[index].play();
		
		Main.sound.m5pkflipcard();
		// Only the card at lastcard moves the hand on, so lastcard has to be one of the cards that
		// gets flipped.
		if(index==lastcard)
			card[index].setOnMovieClipCompleteListener(new OnMovieClipCompleteListener()
			{
				@Override
				public void OnComplete(MovieClip m){
					handler.postDelayed(flipcomplete, 600);
				}
			});
		else
			card[index].setOnMovieClipCompleteListener(new OnMovieClipCompleteListener()
			{
				@Override
				public void OnComplete(MovieClip m){

				}
			});
	}

	public void showregularwin() {
		if(wintype!=10)
		{
			NumGet.setvalue(_temp_win);
			bllight=true;
			handler.postDelayed(PlayWin,0);
		switch(wintype) {
		// Win type k plays winmv[9 - k], and the delay before count runs grows with the prize,
		// from 1000 ms up to 7000 ms.
		case 0:
			winmv[9].setLoop(false);
			winmv[9].setVisible(true);
			Main.sound.m5pkwinmove();
			winmv[9].play();
			winmv[9].setOnMovieClipCompleteListener(new OnMovieClipCompleteListener() {
				@Override
				public void OnComplete(MovieClip m) {
					// Only the two top win types swap the banner for a looping winplay clip.
					winmv[9].setVisible(false);
					winmv[9].stop();
					Main.sound.m5pkmprize5();
					winplay[0].setLoop(true);
					winplay[0].setVisible(true);
					winplay[0].play();
					handler.postDelayed(count,7000);
				}
			});
			break;
		case 1:
			winmv[8].setLoop(false);
			winmv[8].setVisible(true);
			Main.sound.m5pkwinmove();
			winmv[8].play();
			winmv[8].setOnMovieClipCompleteListener(new OnMovieClipCompleteListener()
			{
				@Override
				public void OnComplete(MovieClip m) {
					winmv[8].setVisible(false);
					winmv[8].stop();
					Main.sound.m5pkmprize4();
					winplay[1].setLoop(true);
					winplay[1].setVisible(true);
					winplay[1].play();
					handler.postDelayed(count,6000);
				}
			});
			break;
		case 2:
			winmv[7].setLoop(false);
			winmv[7].setVisible(true);
			Main.sound.m5pkwinmove();
			winmv[7].play();
			winmv[7].setOnMovieClipCompleteListener(new OnMovieClipCompleteListener()
			{
				@Override
				public void OnComplete(MovieClip m){
					Main.sound.m5pkmprize3();
					handler.postDelayed(count,4000);
				}
			});
			break;
		case 3:
			winmv[6].setLoop(false);
			winmv[6].setVisible(true);
			Main.sound.m5pkwinmove();
			winmv[6].play();
			winmv[6].setOnMovieClipCompleteListener(new OnMovieClipCompleteListener()
			{
				@Override
				public void OnComplete(MovieClip m){
					Main.sound.m5pkmprize3();
					handler.postDelayed(count,4000);
				}
			});
			break;
		case 4:
			winmv[5].setLoop(false);
			winmv[5].setVisible(true);
			Main.sound.m5pkwinmove();
			winmv[5].play();
			winmv[5].setOnMovieClipCompleteListener(new OnMovieClipCompleteListener()
			{
				@Override
				public void OnComplete(MovieClip m){
					Main.sound.m5pkmprize2();
					handler.postDelayed(count,3000);
				}
			});
			break;
		case 5:
			winmv[4].setLoop(false);
			winmv[4].setVisible(true);
			Main.sound.m5pkwinmove();
			winmv[4].play();
			winmv[4].setOnMovieClipCompleteListener(new OnMovieClipCompleteListener()
			{
				@Override
				public void OnComplete(MovieClip m){
					Main.sound.m5pkmprize2();
					handler.postDelayed(count,3000);
				}
			});
			break;
		case 6:
			winmv[3].setLoop(false);
			winmv[3].setVisible(true);
			Main.sound.m5pkwinmove();
			winmv[3].play();
			winmv[3].setOnMovieClipCompleteListener(new OnMovieClipCompleteListener()
			{
				@Override
				public void OnComplete(MovieClip m){
					Main.sound.m5pkmprize2();
					handler.postDelayed(count,3000);
				}
			});
			break;
		case 7:
			winmv[2].setLoop(false);
			winmv[2].setVisible(true);
			Main.sound.m5pkwinmove();
			winmv[2].play();
			winmv[2].setOnMovieClipCompleteListener(new OnMovieClipCompleteListener()
			{
				@Override
				public void OnComplete(MovieClip m){
					Main.sound.m5pkmprize1();
					handler.postDelayed(count,1000);
				}
			});
			break;
		case 8:
			winmv[1].setLoop(false);
			winmv[1].setVisible(true);
			Main.sound.m5pkwinmove();
			winmv[1].play();
			winmv[1].setOnMovieClipCompleteListener(new OnMovieClipCompleteListener()
			{
				@Override
				public void OnComplete(MovieClip m){
					Main.sound.m5pkmprize1();
					handler.postDelayed(count,1000);
				}
			});
			break;
		case 9:
			winmv[0].setLoop(false);
			winmv[0].setVisible(true);
			Main.sound.m5pkwinmove();
			winmv[0].play();
			winmv[0].setOnMovieClipCompleteListener(new OnMovieClipCompleteListener()
			{
				@Override
				public void OnComplete(MovieClip m){
					Main.sound.m5pkmprize1();
					handler.postDelayed(count,1000);
				}
			});
			break;
		}
		}
		else
			handler.postDelayed(showbonuswin, 100);

	}
}
