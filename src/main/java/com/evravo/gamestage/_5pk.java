/*
 * Runs one screen of a five-card draw poker game with two jokers: it builds every sprite from one
 * asset list, takes bets and holds from touches, deals and redraws five cards, scores the final
 * hand and pays from a fixed table. A round is a chain of Handler posts, tween callbacks and
 * clip-complete listeners keyed on gamestage (0 idle, 1 dealing, 2 choosing holds, 3 drawing, 4
 * paying out), and ActionStart blocks game touches while a chain runs. The start button and
 * playgame() run the same deal and draw steps. Each deal copies the 54-code def_cardlist into
 * rund_cardlist and thins it with getRundData, getRundData2 or getRundData99, picked by comparing
 * UserData's WandL with MaxL; GetWinType scores the hand and autopreserve proposes holds. Winnings
 * pass through _temp_money into UserData, and full-screen ads loaded here add Main.getMoney to the
 * balance when shown.
 */
package com.evravo.gamestage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.evravo.animations.OnTweenCompleteListener;
import com.evravo.animations.OnTweenUpdateListener;
import com.evravo.animations.Tween;
import com.evravo.animations.TweenMotionMove;
import com.evravo.fs5pk.AdmobActivity;
import com.evravo.fs5pk.Main;
import com.evravo.fs5pk.R;
import com.evravo.fs5pk.UserData;
import com.evravo.graphics.BitmapLoader;
import com.evravo.graphics.Image;
import com.evravo.graphics.MovieClip;
import com.evravo.graphics.NumSprite;
import com.evravo.graphics.OnMovieClipCompleteListener;
import com.evravo.graphics.baseStage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;

import org.xml.sax.SAXException;

public class _5pk extends baseStage{
	//--------------------------------- 初始變數 -----------------------------
	  BitmapLoader      m_Loader;               //load 圖片集
	    Image             fs5pkbg;                //fs5pk底圖
	    Image             bonusbg;                //Bonus底圖
	    Image             mnb;                    //金額_分數底圖
	    Image             scoreboard;             //Bonus分數記錄板
	    Image             btnmin1;                //最小押注值按鈕
	    Image             btnmin2;                //最小押注值按鈕
	    Image             btnadd1;                //增加押注值按鈕
	    Image             btnadd2;                //增加押注值按鈕
	    Image             btnbet1;                //押注按紐
	    Image             btnbet2;                //押注按紐
	    Image             btnbetmax1;             //最大押注值按紐
	    Image             btnbetmax2;             //最大押注值按紐
	    Image             btnstart;               //換牌READY
	    String            msg;                	  //等待訊息對話框內容
	    MovieClip         bwordpay;               //大字押注倍率
	    Image             bonuslist;              //Bonuspay表
	    MovieClip         passsend;               //發牌Ready
	    MovieClip         passchang;              //換牌Ready
	    NumSprite         NumGet;                 //獲得分數
	    NumSprite         NumBet;                 //押注金額
	    public NumSprite         NumMony;                //目前總金額
	    NumSprite         NumAuto;                //自動遊戲數量
	    /**
	     * While true, LoadMsg keeps re-posting itself to animate trailing dots; every prompt
	     * raised in this stage sets it false.
	     */
	    boolean           bolin;                  //讀取訊息或物件是否完成
	    /**
	     * When set, the OK button of the message box ends the process with System.exit; every
	     * prompt raised in this stage sets it false first.
	     */
	    boolean           bolexit;
	    boolean           bolmsgbtn;              //訊息對話框是否出現確定按鈕
	    /**
	     * Multipliers for the ten paytable rows in ascending order: Numpay[i] always shows the
	     * current bet times paylist[i], so a bet of 10 shows 10, 20, 30, 50, 70, 100, 400, 600,
	     * 1000 and 2500.
	     */
	    int[]             paylist={1,2,3,5,7,10,40,60,100,250};     //獎金表
	    /**
	     * The same multipliers reversed so wintype can index them: winlist[w] equals paylist[9 -
	     * w], so wintype 0 pays 250 bets and wintype 9 pays 1 bet.
	     */
	    int[]             winlist={250,100,60,40,10,7,5,3,2,1};
	    /**
	     * True while the auto-count plus button is held; addauto repeats only while it stays true,
	     * and any ACTION_UP clears it.
	     */
	    Boolean           autoadd=false;          //自動遊戲加數量按下
	    Boolean           autosub=false;          //自動遊戲減數量按下
	    /**
	     * Step that addauto and subauto apply on each repeat; a new press resets it to 1, and it
	     * grows tenfold after every eleven repeats.
	     */
	    int               autodiff=0;             //自動遊戲數字差異
	    /**
	     * Repeats done at the current autodiff, reset to 0 on a press and whenever autodiff grows.
	     */
	    int               autocount=0;
	    /**
	     * True while the bet button is held, so addbet keeps adding a bet every 200 ms; cleared on
	     * ACTION_UP.
	     */
	    Boolean           betadd=false;           //押注加按件長按
	    /**
	     * Set while the max-bet button is held; on release it only swaps the button image back.
	     */
	    Boolean           betaddmax=false;        //押注MAX按件長按

	    //assets目錄圖片集
	    ArrayList<Bitmap> cardfaces=new ArrayList<Bitmap>();
	    
	    /**
	     * Round phase shared by onTouchEvent, playgame and the runnables: 0 idle, 1 dealing, 2
	     * choosing holds, 3 drawing, 4 paying out. A start press or playgame adds one,
	     * flipcomplete moves 1 to 2 and 3 to 4, and gameover sets 0.
	     */
	    int               gamestage=0;            //遊戲狀態
	    /**
	     * Decided when a round starts from gamestage 0: true if NumAuto was above zero, which also
	     * takes one off the count. flipcomplete then draws without waiting for a touch.
	     */
	    boolean           isautoplay=false;       //設定是否使用自動開始模式
	    /**
	     * Final X of the five card slots from left to right; movecard1 spreads cards to these and
	     * rmovecards slides them 1000 units left of these when clearing the table.
	     */
	    int []            cardxy={18,173,328,483,636};   //WIN卡片圖片起始XY座標
	    /**
	     * Shared stack X for dealing: every card slides in to this common X from 1000 units to its
	     * right before movecard1 spreads it out.
	     */
	    int []            cardxy1={18,18,18,18,18};   //WIN卡片圖片起始XY座標

	    int               gameno=3;               //目前遊戲種類 1:Draw 5PK Poker;2:Joker  Draw 5PK Poker;3:Double Up Draw 5PK Poker
	    /**
	     * Rows of rank (low four bits of the code), suit (high bits) and slot for the current
	     * hand, rebuilt from cardcodes at the deal and again after the draw; GetWinType and
	     * autopreserve read it.
	     */
	    int [][]          tmpcard={{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0}};        //存放手牌組合類型依大小順列
	    /**
	     * Face index and slot of the dealt hand only; the draw leaves it unchanged, so each redraw
	     * flip in switchcards can start from the old face.
	     */
	    int [][]          tmpcardno={{0,0},{0,0},{0,0},{0,0},{0,0}};     //存放手牌花色與數字依大小順列
	    /**
	     * Face index and slot of the hand after the draw; switchcards ends each flip on this face.
	     */
	    int [][]          cardresult={{0,0},{0,0},{0,0},{0,0},{0,0}};     //存放手牌結果花色與數字
	    /**
	     * Packed codes of the five cards on the table; held slots keep their code through the
	     * draw.
	     */
	    int []            cardcodes={0,0,0,0,0};                   //手上五張牌的卡片代碼
	    /**
	     * The round's pile: a fresh copy of def_cardlist at each deal, thinned by a getRundData
	     * routine and then drained by the deal and the draw, so a code cannot appear twice in one
	     * round.
	     */
	    ArrayList<Integer> rund_cardlist=new ArrayList<Integer>();            //亂數卡片
	    /**
	     * Full deck of 54 codes in a_list, b_list, c_list, d_list, g_list order; filled once in
	     * the constructor and afterwards only copied.
	     */
	    ArrayList<Integer> def_cardlist=new ArrayList<Integer>();                   
		/**
		 * Codes pack the suit in the high four bits and the rank 1 to 13 in the low four: 17 is
		 * 0x11, suit 1 rank 1, and 29 is 0x1D, suit 1 rank 13. b_list, c_list and d_list add 16,
		 * 32 and 48 for suits 2 to 4.
		 */
		int[] a_list=new int[]{17,18,19,20,21,22,23,24,25,26,27,28,29};            //方塊A;2;3;4;5;6;7;8;9;10;J;Q;K
		int[] b_list=new int[]{33,34,35,36,37,38,39,40,41,42,43,44,45};            //梅花
		int[] c_list=new int[]{49,50,51,52,53,54,55,56,57,58,59,60,61};            //紅心
		int[] d_list=new int[]{65,66,67,68,69,70,71,72,73,74,75,76,77};            //黑桃
		/**
		 * 81 and 82 are 0x51 and 0x52, suit 5 with ranks 1 and 2; GetWinType and autopreserve
		 * treat suit 5 as a joker.
		 */
		int[] g_list=new int[]{81,82};                                             //王
		/**
		 * Rank 1 and ranks 10 to 13 of suit 1; big_b_list to big_d_list hold the same ranks at the
		 * same positions, which getRundData relies on when it removes cards from two suits with
		 * one shared index.
		 */
		int[] big_a_list=new int[]{17,   26,27,28,29};
		/**
		 * Working copy of its array, rebuilt at the top of getRundData and getRundData2 so cards
		 * can be taken from it without repeats.
		 */
		ArrayList<Integer> big_a_list_ary=new ArrayList<Integer>();
		int[] big_b_list=new int[]{33,   42,43,44,45};
		ArrayList<Integer> big_b_list_ary=new ArrayList<Integer>();
		int[] big_c_list=new int[]{49,   58,59,60,61};
		ArrayList<Integer> big_c_list_ary=new ArrayList<Integer>();
		int[] big_d_list=new int[]{65,   74,75,76,77};
		ArrayList<Integer> big_d_list_ary=new ArrayList<Integer>();
		/**
		 * All four suits of rank 2; f_3_list to f_9_list follow the same pattern for ranks 3 to 9.
		 */
		int[] f_2_list=new int[]{ 18,34,50,66};
		ArrayList<Integer> f_2_list_ary=new ArrayList<Integer>();
		int[] f_3_list=new int[]{ 19,35,51,67};
		ArrayList<Integer> f_3_list_ary=new ArrayList<Integer>();
		int[] f_4_list=new int[]{ 20,36,52,68};
		ArrayList<Integer> f_4_list_ary=new ArrayList<Integer>();
		int[] f_5_list=new int[]{ 21,37,53,69};
		ArrayList<Integer> f_5_list_ary=new ArrayList<Integer>();
		int[] f_6_list=new int[]{ 22,38,54,70};
		ArrayList<Integer> f_6_list_ary=new ArrayList<Integer>();
		int[] f_7_list=new int[]{ 23,39,55,71};
		ArrayList<Integer> f_7_list_ary=new ArrayList<Integer>();
		int[] f_8_list=new int[]{ 24,40,56,72};
		ArrayList<Integer> f_8_list_ary=new ArrayList<Integer>();
		int[] f_9_list=new int[]{ 25,41,57,73};
		ArrayList<Integer> f_9_list_ary=new ArrayList<Integer>();
		/**
		 * Balance the player ends the round with, set at the draw as money plus the round's win;
		 * count, total and calculatewin write it into UserData once the count-up is done.
		 */
		long _temp_money=0;
	    /**
	     * Indexes winlist and light directly and selects winmv[9 - wintype] for the win animation;
	     * 10 means no paying hand and skips all three.
	     */
	    int               wintype=9;                         //連線類型Royal Flush(同花皇家順);5 of a Kind(五條);Straight Flush(同花順);
	  //Four of a Kind(四條);Full House(葫蘆);Flush(同花);Straight(順子);Three of a Kind(三條)
	  //Two Pairs(雙對);Jacks or Better(JJ以上);未成對
	  //0:Bonus; 1:Bonus Fouble Up; 10:未成對;
	    long              _temp_win=0;
	    /**
	     * While true, PlayWin keeps toggling the winning row's light; rmoveregularwin clears it to
	     * stop the blinking.
	     */
	    boolean           bllight=false;
	    int               lightitemno=0;
	    /**
	     * Slot 9 - wintype holds each hand's win animation: winmv[9] for wintype 0 and winmv[0]
	     * for wintype 9.
	     */
	    MovieClip []      winmv=new MovieClip[10];           //連線動畫
	    /**
	     * Looping follow-up shows for the two top hands only: winplay[0] after winmv[9] and
	     * winplay[1] after winmv[8].
	     */
	    MovieClip []      winplay=new MovieClip[2];          //連線表演
	    int []            winxy={225,315,273,315,315,315,315,315,315,315};                  //連Question_Mark起始XY座標
	    /**
	     * Slot whose redraw flip ends the draw: the leftmost non-held slot, since switchcards
	     * flips from right to left; 5 when every card is held.
	     */
	    int               lastcard=0;
	    int               winindex=0;
	    /**
	     * Built with the no-argument Handler constructor, so it belongs to the thread that created
	     * this stage and every runnable posted here runs on that thread, one at a time.
	     */
	    Handler           handler;
	    /**
	     * Delay in ms between count-up ticks of total: 50, or 10 when the win has more than five
	     * digits.
	     */
	    int               counttimes=0;
	    /**
	     * Amount moved from NumGet to NumMony on each count-up tick.
	     */
	    int               totalcount=0;
	    
	  //--------------------------------- 方法 ------------------------------------
	public _5pk(Context context) throws XPathExpressionException, ParserConfigurationException, SAXException, IOException {
		// After this super call Java runs every field initializer, including bet=10 and the card,
		// holdmv, Numpay and light arrays declared after this constructor, so the body below can
		// already use them.
		super(context, 3);
	    Main.gameno=3;
	    m_Loader=new BitmapLoader(Main.ApplicationContext);
	    // Names built with Main.locale select a per-language bitmap, while most getRect calls use
	    // the plain name, so one rect places every language's version.
	    m_Loader.loadAssets("5pk","5pk"+Main.locale+".xml");


	    // Each deal copies this list, so after this constructor it must stay as the full 13 ranks
	    // in four suits plus the two g_list codes.
	    def_cardlist=new ArrayList<Integer>();
	    for(int i:a_list){
	    	def_cardlist.add(i);
	    }
	    for(int i:b_list){
	    	def_cardlist.add(i);
	    }
	    for(int i:c_list){
	    	def_cardlist.add(i);
	    }
	    for(int i:d_list){
	    	def_cardlist.add(i);
	    }
	    for(int i:g_list){
	    	def_cardlist.add(i);
	    }
	    // Faces are added as a1 to a13, b1 to b13, c1 to c13, d1 to d13, then g1 and g2, matching
	    // determinecardfrombyte: suit 1 rank 10 gives index 9, the a10 face, and code 0x52 gives
	    // 53, the g2 face.
	    for (int i=1;i<=13;i++){
	    	cardfaces.add(m_Loader.getAssets("a"+i));
	    }
	    for (int i=1;i<=13;i++){
	    	cardfaces.add(m_Loader.getAssets("b"+i));
	    }
	    for (int i=1;i<=13;i++){
	    	cardfaces.add(m_Loader.getAssets("c"+i));
	    }
	    for (int i=1;i<=13;i++){
	    	cardfaces.add(m_Loader.getAssets("d"+i));
	    }
	    cardfaces.add(m_Loader.getAssets("g"+1));
	    cardfaces.add(m_Loader.getAssets("g"+2));
	    
	    fs5pkbg = new Image(m_Loader.getAssets("5pkbg"));
	    // Every sprite below follows one pattern: the rect from the asset list gives the size, as
	    // a source rect from 0,0, and the screen position from its left and top.
	    Rect  fs5pkbgsr=m_Loader.getRect("5pkbg");
	    this.addChild(fs5pkbg);
	    Rect fs5pkbgsr2=new Rect();
	    fs5pkbgsr2.left=0;
	    fs5pkbgsr2.top=0;
	    fs5pkbgsr2.right=fs5pkbgsr.right-fs5pkbgsr.left;
	    fs5pkbgsr2.bottom=fs5pkbgsr.bottom-fs5pkbgsr.top;
	    fs5pkbg.setSourceRect(fs5pkbgsr2);

	    // The background is drawn at double scale, with the listed left halved and the listed top
	    // kept.
	    fs5pkbg.setScaleX(2.0f);
	    fs5pkbg.setScaleY(2.0f);
	    
	    fs5pkbg.setXY(fs5pkbgsr.left/2   , fs5pkbgsr.top);
	    fs5pkbg.setVisible(true);

	    bonusbg = new Image(m_Loader.getAssets("bonusbg"));
	    Rect  bonusbgsr=m_Loader.getRect("bonusbg");
	    this.addChild(bonusbg);
	    Rect bonusbgsr2=new Rect();
	    bonusbgsr2.left=0;
	    bonusbgsr2.top=0;
	    bonusbgsr2.right=bonusbgsr.right-bonusbgsr.left;
	    bonusbgsr2.bottom=bonusbgsr.bottom-bonusbgsr.top;
	    bonusbg.setSourceRect(bonusbgsr2);
	    bonusbg.setXY(bonusbgsr.left  , bonusbgsr.top);
	    bonusbg.setVisible(true);

	    mnb = new Image(m_Loader.getAssets("mnb"+Main.locale));
	    Rect  mnbsr=m_Loader.getRect("mnb");
	    this.addChild(mnb);
	    Rect mnbsr2=new Rect();
	    mnbsr2.left=0;
	    mnbsr2.top=0;
	    mnbsr2.right=mnbsr.right-mnbsr.left;
	    mnbsr2.bottom=mnbsr.bottom-mnbsr.top;
	    mnb.setSourceRect(mnbsr2);
	    mnb.setXY(mnbsr.left  , mnbsr.top);
	    mnb.setVisible(true);

	    scoreboard = new Image(m_Loader.getAssets("scoreboard"+Main.locale));
	    Rect  scoreboardsr=m_Loader.getRect("scoreboard");
	    this.addChild(scoreboard);
	    Rect scoreboardsr2=new Rect();
	    scoreboardsr2.left=0;
	    scoreboardsr2.top=0;
	    scoreboardsr2.right=scoreboardsr.right-scoreboardsr.left;
	    scoreboardsr2.bottom=scoreboardsr.bottom-scoreboardsr.top;
	    scoreboard.setSourceRect(scoreboardsr2);
	    scoreboard.setXY(scoreboardsr.left  , scoreboardsr.top);
	    scoreboard.setVisible(true);

	    btnmin1 = new Image(m_Loader.getAssets("btnminuse"));
	    Rect  btnmin1sr=m_Loader.getRect("btnminuse");
	    this.addChild(btnmin1);
	    Rect btnmin1sr2=new Rect();
	    btnmin1sr2.left=0;
	    btnmin1sr2.top=0;
	    btnmin1sr2.right=btnmin1sr.right-btnmin1sr.left;
	    btnmin1sr2.bottom=btnmin1sr.bottom-btnmin1sr.top;
	    btnmin1.setSourceRect(btnmin1sr2);
	    btnmin1.setXY(btnmin1sr.left  , btnmin1sr.top);
	    btnmin1.setVisible(true);

	    // The pressed image shares the plain button's rect so the two sit in the same place; it
	    // starts hidden and touches swap which of the pair is visible.
	    btnmin2 = new Image(m_Loader.getAssets("btnminuse2"));
	    Rect  btnmin2sr=m_Loader.getRect("btnminuse");
	    this.addChild(btnmin2);
	    Rect btnmin2sr2=new Rect();
	    btnmin2sr2.left=0;
	    btnmin2sr2.top=0;
	    btnmin2sr2.right=btnmin2sr.right-btnmin2sr.left;
	    btnmin2sr2.bottom=btnmin2sr.bottom-btnmin2sr.top;
	    btnmin2.setSourceRect(btnmin2sr2);
	    btnmin2.setXY(btnmin2sr.left  , btnmin2sr.top);
	    btnmin2.setVisible(false);

	    btnadd1 = new Image(m_Loader.getAssets("btnadd"));
	    Rect  btnadd1sr=m_Loader.getRect("btnadd");
	    this.addChild(btnadd1);
	    Rect btnadd1sr2=new Rect();
	    btnadd1sr2.left=0;
	    btnadd1sr2.top=0;
	    btnadd1sr2.right=btnadd1sr.right-btnadd1sr.left;
	    btnadd1sr2.bottom=btnadd1sr.bottom-btnadd1sr.top;
	    btnadd1.setSourceRect(btnadd1sr2);
	    btnadd1.setXY(btnadd1sr.left  , btnadd1sr.top);
	    btnadd1.setVisible(true);

	    btnadd2 = new Image(m_Loader.getAssets("btnadd2"));
	    Rect  btnadd2sr=m_Loader.getRect("btnadd");
	    this.addChild(btnadd2);
	    Rect btnadd2sr2=new Rect();
	    btnadd2sr2.left=0;
	    btnadd2sr2.top=0;
	    btnadd2sr2.right=btnadd2sr.right-btnadd2sr.left;
	    btnadd2sr2.bottom=btnadd2sr.bottom-btnadd2sr.top;
	    btnadd2.setSourceRect(btnadd2sr2);
	    btnadd2.setXY(btnadd2sr.left  , btnadd2sr.top);
	    btnadd2.setVisible(false);

	    btnbet1 = new Image(m_Loader.getAssets("btnbet"+Main.locale));
	    Rect  btnbet1sr=m_Loader.getRect("btnbet");
	    this.addChild(btnbet1);
	    Rect btnbet1sr2=new Rect();
	    btnbet1sr2.left=0;
	    btnbet1sr2.top=0;
	    btnbet1sr2.right=btnbet1sr.right-btnbet1sr.left;
	    btnbet1sr2.bottom=btnbet1sr.bottom-btnbet1sr.top;
	    btnbet1.setSourceRect(btnbet1sr2);
	    btnbet1.setXY(btnbet1sr.left  , btnbet1sr.top);
	    btnbet1.setVisible(true);


	    btnbet2 = new Image(m_Loader.getAssets("btnbet2"+Main.locale));
	    Rect  btnbet2sr=m_Loader.getRect("btnbet");
	    this.addChild(btnbet2);
	    Rect btnbet2sr2=new Rect();
	    btnbet2sr2.left=0;
	    btnbet2sr2.top=0;
	    btnbet2sr2.right=btnbet2sr.right-btnbet2sr.left;
	    btnbet2sr2.bottom=btnbet2sr.bottom-btnbet2sr.top;
	    btnbet2.setSourceRect(btnbet2sr2);
	    btnbet2.setXY(btnbet2sr.left  , btnbet2sr.top);
	    btnbet2.setVisible(false);

	    btnbetmax1 = new Image(m_Loader.getAssets("btnmax"+Main.locale));
	    Rect  btnbetmax1sr=m_Loader.getRect("btnmax");
	    this.addChild(btnbetmax1);
	    Rect btnbetmax1sr2=new Rect();
	    btnbetmax1sr2.left=0;
	    btnbetmax1sr2.top=0;
	    btnbetmax1sr2.right=btnbetmax1sr.right-btnbetmax1sr.left;
	    btnbetmax1sr2.bottom=btnbetmax1sr.bottom-btnbetmax1sr.top;
	    btnbetmax1.setSourceRect(btnbetmax1sr2);
	    btnbetmax1.setXY(btnbetmax1sr.left  , btnbetmax1sr.top);
	    btnbetmax1.setVisible(true);


	    btnbetmax2 = new Image(m_Loader.getAssets("btnmax2"+Main.locale));
	    Rect  btnbetmax2sr=m_Loader.getRect("btnmax");
	    this.addChild(btnbetmax2);
	    Rect btnbetmax2sr2=new Rect();
	    btnbetmax2sr2.left=0;
	    btnbetmax2sr2.top=0;
	    btnbetmax2sr2.right=btnbetmax2sr.right-btnbetmax2sr.left;
	    btnbetmax2sr2.bottom=btnbetmax2sr.bottom-btnbetmax2sr.top;
	    btnbetmax2.setSourceRect(btnbetmax2sr2);
	    btnbetmax2.setXY(btnbetmax2sr.left  , btnbetmax2sr.top);
	    btnbetmax2.setVisible(false);


	    btnstart = new Image(m_Loader.getAssets("btnstart1"+Main.locale));
	    Rect  btnstartsr=m_Loader.getRect("btnstart1");
	    this.addChild(btnstart);
	    Rect btnstartsr2=new Rect();
	    btnstartsr2.left=0;
	    btnstartsr2.top=0;
	    btnstartsr2.right=btnstartsr.right-btnstartsr.left;
	    btnstartsr2.bottom=btnstartsr.bottom-btnstartsr.top;
	    btnstart.setSourceRect(btnstartsr2);
	    btnstart.setXY(btnstartsr.left  , btnstartsr.top);
	    btnstart.setVisible(true);

	    // Each card starts as ten roll frames ending on face a1 to a5, parked 1000 units right of
	    // its stack X with looping off; opencardfirst and switchcards later replace these frames
	    // for each hand.
	    for (int i=0;i<5;i++){
	    	tmpmv_bitmap=new ArrayList<Bitmap>();
	    	tmpmv_bitmap.add(m_Loader.getAssets("cardroll1"));
		    tmpmv_bitmap.add(m_Loader.getAssets("cardroll2"));
		    tmpmv_bitmap.add(m_Loader.getAssets("cardroll3"));
		    tmpmv_bitmap.add(m_Loader.getAssets("cardroll4"));
		    tmpmv_bitmap.add(m_Loader.getAssets("cardroll5"));
		    tmpmv_bitmap.add(m_Loader.getAssets("cardroll6"));
		    tmpmv_bitmap.add(m_Loader.getAssets("cardroll7"));
		    tmpmv_bitmap.add(m_Loader.getAssets("cardroll8"));
		    tmpmv_bitmap.add(m_Loader.getAssets("cardroll9"));
		    tmpmv_bitmap.add(m_Loader.getAssets("cardroll10"));
		    tmpmv_bitmap.add(m_Loader.getAssets("a"+(i+1)));
	    	card[i]= new MovieClip(tmpmv_bitmap,30);
	        Rect  cardsr=m_Loader.getRect("back"+(i+1));
	        this.addChild(card[i]);
	        Rect cardsr2=new Rect();
	        cardsr2.left=0;
	        cardsr2.top=0;
	        cardsr2.right=cardsr.right-cardsr.left;
	        cardsr2.bottom=cardsr.bottom-cardsr.top;
	        card[i].setSourceRect(cardsr2);
	        card[i].setXY(cardxy1[i]+1000, cardsr.top);
	        card[i].setVisible(true);
	        card[i].setLoop(false);
	    }
	    // Two-frame looping HOLD markers, one per slot and hidden at first; their visibility is
	    // the hold state itself, which the draw step and switchcards read.
	    for (int i=0;i<5;i++){
	    	tmpmv_bitmap=new ArrayList<Bitmap>();
	    	tmpmv_bitmap.add(m_Loader.getAssets("hold1"));
		    tmpmv_bitmap.add(m_Loader.getAssets("hold2"));
	    	holdmv[i]= new MovieClip(tmpmv_bitmap,3);
	        Rect  holdsr=m_Loader.getRect("hold"+(i+1));
	        this.addChild(holdmv[i]);
	        Rect holdsr2=new Rect();
	        holdsr2.left=0;
	        holdsr2.top=0;
	        holdsr2.right=holdsr.right-holdsr.left;
	        holdsr2.bottom=holdsr.bottom-holdsr.top;
	        holdmv[i].setSourceRect(holdsr2);
	        holdmv[i].setXY(holdsr.left, holdsr.top);
	        holdmv[i].setVisible(false);
	        holdmv[i].setLoop(true);
	    }
	    // Digit bitmaps n0 to n9 shared by all ten paytable numbers.
	    ArrayList<Bitmap> paydigits=new ArrayList<Bitmap>();
	    for (int i=0;i<10;i++)
	    	paydigits.add(m_Loader.getAssets("n"+i));

	    // Four frames alternating bword1 and bword2 with bword0, looped from the start.
	    tmpmv_bitmap=new ArrayList<Bitmap>();
	    tmpmv_bitmap.add(m_Loader.getAssets("bword1"+Main.locale));
	    tmpmv_bitmap.add(m_Loader.getAssets("bword0"+Main.locale));
	    tmpmv_bitmap.add(m_Loader.getAssets("bword2"+Main.locale));
	    tmpmv_bitmap.add(m_Loader.getAssets("bword0"+Main.locale));
    	bwordpay= new MovieClip(tmpmv_bitmap,5);

        Rect  bwordpaysr=m_Loader.getRect("bword1");
        this.addChild(bwordpay);
        Rect bwordpaysr2=new Rect();
        bwordpaysr2.left=0;
        bwordpaysr2.top=0;
        bwordpaysr2.right=bwordpaysr.right-bwordpaysr.left;
        bwordpaysr2.bottom=bwordpaysr.bottom-bwordpaysr.top;
        bwordpay.setSourceRect(bwordpaysr2);
        bwordpay.setXY(bwordpaysr.left  , bwordpaysr.top);
        bwordpay.setVisible(true);
        bwordpay.setLoop(true);
        bwordpay.setOnMovieClipCompleteListener(
        	new OnMovieClipCompleteListener(){
        		public void OnComplete(MovieClip mc){
        			
        		}
        	}
        );
        bwordpay.play();

	    for (int i=0;i<5;i++){
	    	// Lights 0 to 4 use the lightleft bitmap and 5 to 9 the light bitmap; each is indexed
	    	// by wintype and hidden until a win.
	    	light[i]= new Image(m_Loader.getAssets("lightleft"));
	        Rect  lightsr=m_Loader.getRect("light"+(i+1));
	        this.addChild(light[i]);
	        Rect lightsr2=new Rect();
	        lightsr2.left=0;
	        lightsr2.top=0;
	        lightsr2.right=lightsr.right-lightsr.left;
	        lightsr2.bottom=lightsr.bottom-lightsr.top;
	        light[i].setSourceRect(lightsr2);
	        light[i].setXY(lightsr.left  , lightsr.top);
	        light[i].setVisible(false);
	    }
	    for (int i=5;i<10;i++){
	    	light[i]= new Image(m_Loader.getAssets("light"));
	        Rect  lightsr=m_Loader.getRect("light"+(i+1));
	        this.addChild(light[i]);
	        Rect lightsr2=new Rect();
	        lightsr2.left=0;
	        lightsr2.top=0;
	        lightsr2.right=lightsr.right-lightsr.left;
	        lightsr2.bottom=lightsr.bottom-lightsr.top;
	        light[i].setSourceRect(lightsr2);
	        light[i].setXY(lightsr.left  , lightsr.top);
	        light[i].setVisible(false);
	    }

	    // Rows 0 to 4 and 5 to 9 differ only in the second NumSprite argument; with the starting
	    // bet of 10 they show 10 to 70 and 100 to 2500.
	    for (int i=0;i<5;i++){
	    	Numpay[i] = new NumSprite(paydigits,4,5,false,false);
	    	Numpay[i].setvalue(bet*paylist[i]);
	        Rect  payp=m_Loader.getRect("pay"+(i+1));
	        this.addChild(Numpay[i]);
	        Rect paysr=new Rect();
	        paysr.left=0;
	        paysr.top=0;
	        paysr.right=payp.right-payp.left;
	        paysr.bottom=payp.bottom-payp.top;
	        Numpay[i].setSourceRect(paysr);
	        Numpay[i].setXY(payp.left  , payp.top);
	        Numpay[i].setVisible(true);
	    }

	    for (int i=5;i<10;i++){
	    	Numpay[i] = new NumSprite(paydigits,5,5,false,false);
	    	Numpay[i].setvalue(bet*paylist[i]);
	        Rect  payp=m_Loader.getRect("pay"+(i+1));
	        this.addChild(Numpay[i]);
	        Rect paysr=new Rect();
	        paysr.left=0;
	        paysr.top=0;
	        paysr.right=payp.right-payp.left;
	        paysr.bottom=payp.bottom-payp.top;
	        Numpay[i].setSourceRect(paysr);
	        Numpay[i].setXY(payp.left  , payp.top);
	        Numpay[i].setVisible(true);
	    }


	    bonuslist= new Image(m_Loader.getAssets("bonuslist"+Main.locale));
        Rect  bonuslistsr=m_Loader.getRect("bonuslist");
        this.addChild(bonuslist);
        Rect bonuslistsr2=new Rect();
        bonuslistsr2.left=0;
        bonuslistsr2.top=0;
        bonuslistsr2.right=bonuslistsr.right-bonuslistsr.left;
        bonuslistsr2.bottom=bonuslistsr.bottom-bonuslistsr.top;
        bonuslist.setSourceRect(bonuslistsr2);
        bonuslist.setXY(bonuslistsr.left  , bonuslistsr.top);
        bonuslist.setVisible(true);

        // Prompt shown while waiting for a deal: hidden when a deal starts and shown again by
        // gameover_ui.
        tmpmv_bitmap=new ArrayList<Bitmap>();
        tmpmv_bitmap.add(m_Loader.getAssets("passsend1"+Main.locale));
        tmpmv_bitmap.add(m_Loader.getAssets("passsend2"+Main.locale));
  	    passsend= new MovieClip(tmpmv_bitmap,2);

        Rect  winsendsr=m_Loader.getRect("passsend1");
        this.addChild(passsend);
        Rect winsendsr2=new Rect();
        winsendsr2.left=0;
        winsendsr2.top=0;
        winsendsr2.right=winsendsr.right-winsendsr.left;
        winsendsr2.bottom=winsendsr.bottom-winsendsr.top;
        passsend.setSourceRect(winsendsr2);
        passsend.setXY(winsendsr.left  , winsendsr.top);
        passsend.setVisible(true);
        passsend.setLoop(true);
        passsend.setOnMovieClipCompleteListener(
        	new OnMovieClipCompleteListener(){
        		public void OnComplete(MovieClip mc){
        			
        		}
        	}
        );
        passsend.play();

        // Prompt for choosing holds: started when slot 0 finishes its first flip and hidden when
        // the draw starts.
        tmpmv_bitmap=new ArrayList<Bitmap>();
        tmpmv_bitmap.add(m_Loader.getAssets("passchang1"+Main.locale));
        tmpmv_bitmap.add(m_Loader.getAssets("passchang2"+Main.locale));
  	    passchang= new MovieClip(tmpmv_bitmap,2);

        Rect  winchangsr=m_Loader.getRect("passchang1");
        this.addChild(passchang);
        Rect winchangsr2=new Rect();
        winchangsr2.left=0;
        winchangsr2.top=0;
        winchangsr2.right=winchangsr.right-winchangsr.left;
        winchangsr2.bottom=winchangsr.bottom-winchangsr.top;
        passchang.setSourceRect(winchangsr2);
        passchang.setXY(winchangsr.left  , winchangsr.top);
        passchang.setVisible(false);
        passchang.setLoop(true);
        passchang.setOnMovieClipCompleteListener(
        	new OnMovieClipCompleteListener(){
        		public void OnComplete(MovieClip mc){
        			
        		}
        	}
        );
        passchang.stop();


        // Digit bitmaps named 0 to 9 shared by the win, bet, balance and auto-count numbers.
        ArrayList<Bitmap> scoredigits=new ArrayList<Bitmap>();
        for (int i=0;i<10;i++){
        	scoredigits.add(m_Loader.getAssets(""+i));
        }
	    // Win amount, filled by showregularwin and counted down to zero by total.
	    NumGet = new NumSprite(scoredigits,7,5,false,false);
	    NumGet.setvalue(0);
        Rect  numgetsr=m_Loader.getRect("scoreboard");
        this.addChild(NumGet);
        Rect numgetsr2=new Rect();
        numgetsr2.left=0;
        numgetsr2.top=0;
        numgetsr2.right=numgetsr.right-numgetsr.left;
        numgetsr2.bottom=numgetsr.bottom-numgetsr.top;
        NumGet.setSourceRect(numgetsr2);
        NumGet.setXY(numgetsr.left+75  , numgetsr.top+40);
        NumGet.setVisible(true);

	    NumBet = new NumSprite(scoredigits,4,5,false,true);
	    // Starts at one bet.
	    NumBet.setvalue(bet);
        Rect  numbetr=m_Loader.getRect("scoreboard");
        this.addChild(NumBet);
        Rect numbetrr2=new Rect();
        numbetrr2.left=0;
        numbetrr2.top=0;
        numbetrr2.right=numbetr.right-numbetr.left;
        numbetrr2.bottom=numbetr.bottom-numbetr.top;
        NumBet.setSourceRect(numbetrr2);
        NumBet.setXY(numbetr.left+340  , numbetr.top+40);
        NumBet.setVisible(true);

	    // Balance shown from UserData whenever money changes; during the count-up it rises step by
	    // step and is then reset from UserData.
	    NumMony = new NumSprite(scoredigits,9,5,false,false);
	    NumMony.setvalue(UserData.getMoney());
        Rect  nmonyr=m_Loader.getRect("scoreboard");
        this.addChild(NumMony);
        Rect nmonyrr2=new Rect();
        nmonyrr2.left=0;
        nmonyrr2.top=0;
        nmonyrr2.right=nmonyr.right-nmonyr.left;
        nmonyrr2.bottom=nmonyr.bottom-nmonyr.top;
        NumMony.setSourceRect(nmonyrr2);
        NumMony.setXY(nmonyr.left+525  , nmonyr.top+40);
        NumMony.setVisible(true);

	    // Remaining auto-play rounds, kept from 0 to 9999 by the plus and minus buttons; placed
	    // with fixed numbers instead of an asset rect.
	    NumAuto = new NumSprite(scoredigits,4,10,false,true);
	    NumAuto.setvalue(0);
        this.addChild(NumAuto);
        Rect numrr2=new Rect();
        numrr2.left=0;
        numrr2.top=0;
        numrr2.right=169;
        numrr2.bottom=55;
        NumAuto.setSourceRect(numrr2);
        NumAuto.setXY(172  , 1131+55);
        NumAuto.setVisible(true);


        // winmv[0] to winmv[8] play frames 1 to 7 and then 6 and 5 once; looping is off so the
        // complete listener set in showregularwin fires at the end.
        for (int i=0;i<9;i++){
        	int no=i+1;
        	tmpmv_bitmap=new ArrayList<Bitmap>();
        	tmpmv_bitmap.add(m_Loader.getAssets("reward0"+no+"_1"+Main.locale));
        	tmpmv_bitmap.add(m_Loader.getAssets("reward0"+no+"_2"+Main.locale));
        	tmpmv_bitmap.add(m_Loader.getAssets("reward0"+no+"_3"+Main.locale));
        	tmpmv_bitmap.add(m_Loader.getAssets("reward0"+no+"_4"+Main.locale));
        	tmpmv_bitmap.add(m_Loader.getAssets("reward0"+no+"_5"+Main.locale));
        	tmpmv_bitmap.add(m_Loader.getAssets("reward0"+no+"_6"+Main.locale));
        	tmpmv_bitmap.add(m_Loader.getAssets("reward0"+no+"_7"+Main.locale));
        	tmpmv_bitmap.add(m_Loader.getAssets("reward0"+no+"_6"+Main.locale));
        	tmpmv_bitmap.add(m_Loader.getAssets("reward0"+no+"_5"+Main.locale));
        	winmv[i]= new MovieClip(tmpmv_bitmap,20);

	        Rect  winsr=m_Loader.getRect("reward0"+no+"_1");
	        this.addChild(winmv[i]);
	        Rect winsr2=new Rect();
	        winsr2.left=0;
	        winsr2.top=0;
	        winsr2.right=winsr.right-winsr.left;
	        winsr2.bottom=winsr.bottom-winsr.top;
	        winmv[i].setSourceRect(winsr2);

	        winmv[i].setScaleX(2.0f);
	        winmv[i].setScaleY(2.0f);
	        winmv[i].setXY(winsr.left/2 ,winsr.top/2);
	        winmv[i].setVisible(false);
	        winmv[i].setLoop(false);
        }

    	// The same pattern for winmv[9], with frame 5 repeated twice more at the end.
    	tmpmv_bitmap=new ArrayList<Bitmap>();
    	tmpmv_bitmap.add(m_Loader.getAssets("reward10_1"+Main.locale));
    	tmpmv_bitmap.add(m_Loader.getAssets("reward10_2"+Main.locale));
    	tmpmv_bitmap.add(m_Loader.getAssets("reward10_3"+Main.locale));
    	tmpmv_bitmap.add(m_Loader.getAssets("reward10_4"+Main.locale));
    	tmpmv_bitmap.add(m_Loader.getAssets("reward10_5"+Main.locale));
    	tmpmv_bitmap.add(m_Loader.getAssets("reward10_6"+Main.locale));
    	tmpmv_bitmap.add(m_Loader.getAssets("reward10_7"+Main.locale));
    	tmpmv_bitmap.add(m_Loader.getAssets("reward10_6"+Main.locale));
    	tmpmv_bitmap.add(m_Loader.getAssets("reward10_5"+Main.locale));
    	tmpmv_bitmap.add(m_Loader.getAssets("reward10_5"+Main.locale));
    	tmpmv_bitmap.add(m_Loader.getAssets("reward10_5"+Main.locale));
    	winmv[9]= new MovieClip(tmpmv_bitmap,20);

        Rect  winsr10=m_Loader.getRect("reward10_1");
        this.addChild(winmv[9]);
        Rect winsr210=new Rect();
        winsr210.left=0;
        winsr210.top=0;
        winsr210.right=winsr10.right-winsr10.left;
        winsr210.bottom=winsr10.bottom-winsr10.top;
        winmv[9].setSourceRect(winsr210);

        winmv[9].setScaleX(2.0f);
        winmv[9].setScaleY(2.0f);
        winmv[9].setXY(winsr10.left/2 ,winsr10.top/2);
        winmv[9].setVisible(false);
        winmv[9].setLoop(false);

    	// Looping frames 1 to 4 and back for winplay[0], the show after winmv[9].
    	tmpmv_bitmap=new ArrayList<Bitmap>();
    	tmpmv_bitmap.add(m_Loader.getAssets("win10_1"+Main.locale));
    	tmpmv_bitmap.add(m_Loader.getAssets("win10_2"+Main.locale));
    	tmpmv_bitmap.add(m_Loader.getAssets("win10_3"+Main.locale));
    	tmpmv_bitmap.add(m_Loader.getAssets("win10_4"+Main.locale));
    	tmpmv_bitmap.add(m_Loader.getAssets("win10_3"+Main.locale));
    	tmpmv_bitmap.add(m_Loader.getAssets("win10_2"+Main.locale));
    	winplay[0]= new MovieClip(tmpmv_bitmap,5);

        Rect  win10r=m_Loader.getRect("win10_1");
        this.addChild(winplay[0]);
        Rect win10r2=new Rect();
        win10r2.left=0;
        win10r2.top=0;
        win10r2.right=win10r.right-win10r.left;
        win10r2.bottom=win10r.bottom-win10r.top;
        winplay[0].setSourceRect(win10r2);

    	winplay[0].setXY(win10r.left,win10r.top);
        winplay[0].setVisible(false);
        winplay[0].setLoop(true);

    	// Looping show for winplay[1], starting on frame 5 of reward09 and rocking between win09
    	// frames.
    	tmpmv_bitmap=new ArrayList<Bitmap>();
    	tmpmv_bitmap.add(m_Loader.getAssets("reward09_5"+Main.locale));
    	tmpmv_bitmap.add(m_Loader.getAssets("win09_1"+Main.locale));
    	tmpmv_bitmap.add(m_Loader.getAssets("win09_2"+Main.locale));
    	tmpmv_bitmap.add(m_Loader.getAssets("win09_1"+Main.locale));
    	winplay[1]= new MovieClip(tmpmv_bitmap,5);

        Rect  win09r=m_Loader.getRect("win09_1");
        this.addChild(winplay[1]);
        Rect win09r2=new Rect();
        win09r2.left=0;
        win09r2.top=0;
        win09r2.right=win09r.right-win09r.left;
        win09r2.bottom=win09r.bottom-win09r.top;
        winplay[1].setSourceRect(win09r2);
        winplay[1].setScaleX(2.0f);
        winplay[1].setScaleY(2.0f);
        winplay[1].setXY(win09r.left/2 ,win09r.top/2);
        winplay[1].setVisible(false);
        winplay[1].setLoop(true);


        // Main.Msg must exist before changMsg or LoadMsg use it, so showmsg is queued first; a
        // delay of 0 still runs it only after this constructor returns.
        handler = new Handler();
	    handler.postDelayed(showmsg, 0);
  	  
        //-------------------------- 畫面顯示TouchListener ------------------------------
    	this.setOnTouchListener(new View.OnTouchListener() {
	     	public boolean onTouch(View v, MotionEvent event) {
	     	      // The listener consumes nothing; touches are handled in onTouchEvent.
	     	      return false;
	     	 }
    	});

	   //------------------------------ 底圖動畫結束後檢查登錄日 ---------------------
       	TweenMotionMove mAniTween=  new TweenMotionMove(0l,1200l,fs5pkbg,fs5pkbg.getX(),fs5pkbg.getY());
      	mAniTween.setOnTweenUpdateListener(new OnTweenUpdateListener(){
      		public void OnUpdate(Tween mTween, long mTotalElapsedTime){
      		
      		}
      	});
      	// The tween above moves the background to the position it already has, so nothing visibly
      	// moves; it serves as a timer on MainTimeline that starts logindate and then removes
      	// itself.
      	mAniTween.setOnTweenCompleteListener(new OnTweenCompleteListener(){
      		public void OnComplete(Tween mTween){
      			handler.postDelayed(logindate, 10);
      			Main.MainTimeline.RemoveTween(mTween);
      		}
      	});
      	Main.MainTimeline.AddTween(mAniTween);
      	    	
      	
		   //--------------------------------------------跑馬燈-------------------------
      	Main.marqueestack=new ArrayList<String>();
      	// Replaces the shared marquee list with two copies of a welcome line, English for locale
      	// -en and Chinese otherwise, before starting it.
      	if (Main.locale.equals("-en")){
		      Main.marqueestack.add("~Welcome To Five Silver 5PK，Wish you win。");
		      Main.marqueestack.add("~Welcome To Five Silver 5PK，Wish you win。");
      	}else{
		      Main.marqueestack.add("~歡迎光臨~五銀5PK，祝您中大獎。請給予五顆星好評唷!!");
		      Main.marqueestack.add("~歡迎光臨~五銀5PK，祝您中大獎。請給予五顆星好評唷!!");
      	}
      	Main.playmarquee();
      	
	    //--------------------------------------------admob-------------------------
    	loadInterstitialAd();
      	// Both full-screen ads start loading here: the first pays Main.getMoney when it shows, the
      	// second is the timed one.
      	loadInterstitialAd2();        
        // Only onAdOpened does work: opening the banner ad pays Main.getMoney in the two cases
        // below.
        Main.mAdView.setAdListener(
        	    new AdListener(){
        	        @Override
        	        public void onAdClicked() {
        	            super.onAdClicked();
        	            
        	        }

        	        @Override
        	        public void onAdClosed() {
        	            super.onAdClosed();
        	            
        	        }

        	        @Override
        	        public void onAdFailedToLoad(LoadAdError adError) {
        	            super.onAdFailedToLoad(adError);
        	            
        	        }

        	        @Override
        	        public void onAdImpression() {
        	            super.onAdImpression();
        	            
        	        }

        	        @Override
        	        public void onAdLoaded() {
        	            super.onAdLoaded();
        	            
        	        }

        	        @Override
        	        public void onAdOpened() { 
        	            super.onAdOpened();
    	               // When getMoney is 1000, the amount set for the creditsisnenough3 prompt,
    	               // it is paid, WandL drops by 80 percent of it (800), the login date is
    	               // stored, and getMoney becomes 8000 for later payments.
    	               if(Main.getMoney==1000) {
     		                    UserData.setMoney(UserData.getMoney()+Main.getMoney);
     		                    NumMony.setvalue(UserData.getMoney());
     		                    Main.sound.m5pkcoinsound();
     		            		
     		    				UserData.setWandL(UserData.getWandL()-(long)(Main.getMoney*0.8));
     		    				
     		                    if(Main.getMoney==1000) {
     		                    	UserData.setLoginDate(Main.LoginDate);
     		                    }
     		    				Main.getMoney=Main.getMoney*8;
            		        
    	               }else 
            		   if (!ActionStart&&bet>UserData.getMoney()){
     		                    // Otherwise it pays only between rounds and only when the balance
     		                    // is below bet, the base unit of 10 rather than the amount shown
     		                    // in NumBet; getMoney is then set to 8000.
     		                    UserData.setMoney(UserData.getMoney()+Main.getMoney);
     		                    NumMony.setvalue(UserData.getMoney());
     		                    Main.sound.m5pkcoinsound();
     		            		
     		    				UserData.setWandL(UserData.getWandL()-(long)(Main.getMoney*0.8));
     		    				
     		                    if(Main.getMoney==1000) {
     		                    	UserData.setLoginDate(Main.LoginDate);
     		                    }

     		    				Main.getMoney=8000;
            		        }
             		        
        	        }
             		        

        	        @Override
        	        public void onAdSwipeGestureClicked() {
        	            super.onAdSwipeGestureClicked();
        	           
        	        }
        	    });
  	    // First check for the timed ad after 90 seconds; waitadb2 then retries every minute.
  	    handler.postDelayed(waitadb2, 90000);
	}
	
	/**
	 * Retry counters for waitadb and waitadb2; each stops rescheduling itself after 120 runs.
	 */
	int waitadbcount=0;
	int waitadbcount2=0;
	
	ArrayList<Bitmap>  tmpmv_bitmap=new ArrayList<Bitmap>();
	MovieClip []      card=new MovieClip[5];             //卡片物件
	MovieClip []      holdmv=new MovieClip[5];           //保留動畫 
	NumSprite []      Numpay=new NumSprite[10];             //獎金表數值
	Image []          light=new Image[10];                          //右為中獎圖片
	
	/**
	 * Base bet unit: the smallest bet, the step of the bet button, and the base of the cap bet
	 * times Main.Level, which is held to at least one bet and at most 20.
	 */
	int               bet=10;
	
	/**
	 * Runs once after the opening tween. When Main.LoginDate holds a date with a slash that
	 * differs from the stored one, it shows the creditsisnenough3 prompt if the first ad is
	 * loaded, or frees input and polls with waitadb until it is; in every other case, and on an
	 * exception, it only clears ActionStart and SysStart.
	 */
	Runnable          logindate=new Runnable(){             //登錄日處理
		public void run(){
			try{
				if(Main.LoginDate!=""&&Main.LoginDate.indexOf("/")!=-1) {
					if (!Main.LoginDate.equals(UserData.getLoginDate())){
			    		if(Main.mInterstitialAd!=null) {
			    			msg=Main.getString(R.string.creditsisnenough3);
							bolmsgbtn=true;
							handler.postDelayed(changMsg, 10);
			    		}else {
															
							ActionStart=false;
							SysStart=false;
							handler.postDelayed(waitadb, 10);
			    		}
    				}else {
						ActionStart=false;
						SysStart=false;
				    }
				}else {
					ActionStart=false;
					SysStart=false;
			    }	
			}catch (Exception e){
				ActionStart=false;
				SysStart=false;
				e.printStackTrace();  
			}	
		}
	};
	/**
	 * Polls once a second, at most 120 times, rechecking the same date condition; once the first
	 * ad is loaded it shows the creditsisnenough3 prompt and stops polling.
	 */
	Runnable          waitadb=new Runnable(){             //等待廣告準備好
		public void run(){
			try{
			    waitadbcount++;
    			if(Main.LoginDate!=""&&Main.LoginDate.indexOf("/")!=-1&&!Main.LoginDate.equals(UserData.getLoginDate())){
		    		if(Main.mInterstitialAd!=null) {
    			        msg=Main.getString(R.string.creditsisnenough3);
						bolmsgbtn=true;
						handler.postDelayed(changMsg, 10);
				    }else {
		    	        if (waitadbcount<120) handler.postDelayed(waitadb, 1000);
				    }
			    }
 			}catch (Exception e){
				e.printStackTrace();
			}
		}
	};
	/**
	 * Shows the timed ad only when it is loaded and no message box is visible; otherwise it
	 * retries after 60 seconds until its counter reaches 120, which openbigadmob2 resets.
	 */
	Runnable          waitadb2=new Runnable(){   //定時廣告
		public void run(){
			try{
			    waitadbcount2++;
	    		if(Main.mInterstitialAd2!=null&&!Main.MsgBg.getVisible()) {
		            handler.postDelayed(openbigadmob2, 0);
			    }else {
	    	        if (waitadbcount2<120) handler.postDelayed(waitadb2, 60000);
			    }
 			}catch (Exception e){
				e.printStackTrace();
			}
		}
	};
	/**
	 * Runs after OK on a credit prompt, with getMoney already set. If the first ad is loaded, a
	 * random entry of Main.ads_rund decides: 1 shows that ad, whose show callback pays getMoney,
	 * and any other value opens AdmobActivity with request code 88888. With no ad loaded, getMoney
	 * is paid here at once, with the same 80 percent cut from WandL.
	 */
	Runnable          openbigadmob=new Runnable(){             //開自動全螢幕廣告處理
		public void run(){
			try {

		        if (Main.mInterstitialAd  != null) {
		        	int index=(int)(Math.random()*100000)%Main.ads_rund.length;
		    		if (Main.ads_rund[index]==1) {
		    			Main.mInterstitialAd.show(Main.activity);
		    		}else {
		    			Main.isshow_adb=false;
		    			Intent intent = new Intent(Main.activity,AdmobActivity.class);
		    			Main.activity.startActivityForResult(intent, 88888);	
		    		}
		            
		        } else {
	                UserData.setMoney(UserData.getMoney()+Main.getMoney);
	                NumMony.setvalue(UserData.getMoney());
					UserData.setWandL(UserData.getWandL()-(long)(Main.getMoney*0.8));
	                Main.sound.m5pkcoinsound();
				}
				
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	};
	/**
	 * Shows the timed ad if it is still loaded, then in every case resets its retry count and
	 * checks again after 600000 ms, ten minutes.
	 */
	Runnable          openbigadmob2=new Runnable(){             //開自動全螢幕廣告處理
		public void run(){
			try {

		        if (Main.mInterstitialAd2 != null) {
		        	Main.mInterstitialAd2.show(Main.activity);
		        } 
		        
				waitadbcount2=0;
	            handler.postDelayed(waitadb2, 600000);
			    
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	};
	/**
	 * Flips all five cards back to the card back; only slot 4's listener clears ActionStart, so
	 * input returns when that card's clip ends.
	 */
	Runnable          close=new Runnable(){            //畫面結束按鈕
		public void run(){
			try {
				for (int i=0;i<5;i++){
					tmpmv_bitmap=new ArrayList<Bitmap>();
					tmpmv_bitmap.add(m_Loader.getAssets("cardroll11"));
					tmpmv_bitmap.add(m_Loader.getAssets("cardroll11"));
					tmpmv_bitmap.add(m_Loader.getAssets("cardroll12"));
					tmpmv_bitmap.add(m_Loader.getAssets("cardroll12"));
					tmpmv_bitmap.add(m_Loader.getAssets("cardroll13"));
					tmpmv_bitmap.add(m_Loader.getAssets("cardroll13"));
					tmpmv_bitmap.add(m_Loader.getAssets("cardroll14"));
					tmpmv_bitmap.add(m_Loader.getAssets("back"));
					tmpmv_bitmap.add(m_Loader.getAssets("back"));
					card[i].setMovieBitmaps(tmpmv_bitmap);
					card[i].setVisible(true);
					card[i].setLoop(false);
					card[i].play();
					if (i==4) {
						card[i].setOnMovieClipCompleteListener(
							new OnMovieClipCompleteListener(){
								public void OnComplete(MovieClip mc){
									ActionStart=false;
								}
							}
						);
					}else {
						card[i].setOnMovieClipCompleteListener(
							new OnMovieClipCompleteListener(){
								public void OnComplete(MovieClip mc){
									
								}
							}
						);
						
					}
				}
				
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	};
	/**
	 * Repeats every 200 ms while the bet button stays down, adding one bet up to the cap and
	 * updating all ten paytable rows. With Level 3 and bet 10 the cap is 30: the press itself
	 * shows 20, this runnable shows 30 one second later, and then stops.
	 */
	Runnable          addbet=new Runnable(){    //增加押注數值
		public void run(){
			try{
			    int betvalue=0;
			    if (betadd){
			    	betvalue=bet*Main.Level;
			    	if (betvalue<=0) betvalue=bet;
			    	betvalue=betvalue>=bet*20?bet*20:betvalue;
			    	if (NumBet.getvalue()<betvalue){
				        Main.sound.btnClick();
			    		NumBet.setvalue(NumBet.getvalue()+bet);
			    		for (int i=0;i<10;i++){
			    		    Numpay[i].setvalue(NumBet.getvalue()*paylist[i]);
			    		}
			    		handler.postDelayed(addbet, 200);
			    	}
				    
			    }
				
			}catch(Exception e){
				e.printStackTrace();
			}
			
		}
	};
	/**
	 * Adds autodiff every 100 ms while the plus button is held, and the step grows tenfold after
	 * eleven repeats. From a press that shows 1, the eleventh repeat reaches 12 and later repeats
	 * add 10. A sum past 9999 is set to 9999 and the repeat stops.
	 */
	Runnable          addauto=new Runnable(){    //自動遊戲加數量
		public void run(){
			try{
			    if (!autoadd) return;
			    long autovalue=NumAuto.getvalue();
			    if (autovalue+autodiff>9999){
			    	NumAuto.setvalue(9999);
			    	
			    	return;
			    }
			    NumAuto.setvalue(autovalue+autodiff);
			    autocount++;
			    if (autocount>10){
			    	autocount=0;
			    	autodiff=autodiff*10;
			    }
			    if (autoadd) handler.postDelayed(addauto, 100);
				
			}catch(Exception e){
				e.printStackTrace();
			}
			
		}
	};
	/**
	 * Mirror of addauto for the minus button: a result below 0 is set to 0 and the repeat stops.
	 */
	Runnable          subauto=new Runnable(){    //自動遊戲減數量
		public void run(){
			try{
			    if (!autosub) return;
			    long autovalue=NumAuto.getvalue();
			    if (autovalue-autodiff<0){
			    	NumAuto.setvalue(0);
			    	
			        return;
			    }
			    NumAuto.setvalue(autovalue-autodiff);
			    autocount++;
			    if (autocount>10){
			    	autocount=0;
			    	autodiff=autodiff*10;
			    }
			    if (autosub) handler.postDelayed(subauto, 100);
				
			}catch(Exception e){
				e.printStackTrace();
			}
			
		}
	};
	/**
	 * Builds the message text once: a Main.Msg TextView inside a vertical LinearLayout added to
	 * Main.view, with margins and size in base units scaled by Main.ScaleX and Main.ScaleY, and
	 * smaller text when Main.locale is not empty.
	 */
	Runnable          showmsg=new Runnable(){
		public void run(){
			try{

				LinearLayout      MsgBtnBg;              //訊息文字容器
				
				MsgBtnBg=new LinearLayout(Main.ApplicationContext);
				MsgBtnBg.setOrientation(LinearLayout.VERTICAL);
			    LinearLayout.LayoutParams msgLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			    msgLayout.gravity=Gravity.LEFT;
			    msgLayout.topMargin=(int)(380*Main.ScaleY);
			    msgLayout.leftMargin=(int)(180*Main.ScaleX);
			    Main.Msg=new TextView(Main.ApplicationContext);
			    Main.Msg.setText(msg);
			    Main.Msg.setTextColor(Color.WHITE);
				Main.Msg.setTextSize(20*Main.ScaleY);
				if (!Main.locale.equals("")){
					Main.Msg.setTextSize(14*Main.ScaleY);
				}
				Main.Msg.setGravity(Gravity.CENTER);
				Main.Msg.setWidth((int)(470*Main.ScaleX));
				Main.Msg.setHeight((int)(280*Main.ScaleY));
			    MsgBtnBg.addView(Main.Msg, msgLayout);
			    Main.view.addView(MsgBtnBg); 
				
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	};
	/**
	 * Applies msg to the shared message box. The empty msg set after OK hides the box, its
	 * backdrop and the OK button and frees input by clearing ActionStart; any other text shows the
	 * box, with the OK button only when bolmsgbtn is set.
	 */
	Runnable          changMsg=new Runnable(){    //換訊息
		public void run(){
			try{
			    if (msg=="") {
			    	Main.MsgBg.setVisible(false);
			    	Main.LoadingBg.setVisible(false);
			    	Main.MsgOkbtn.setVisible(false);
					ActionStart=false;
					
			    }else {
			    	Main.MsgBg.setVisible(true);
			    	Main.LoadingBg.setVisible(true);
			    	Main.MsgOkbtn.setVisible(bolmsgbtn);
			    }
				Main.Msg.setText(msg);
				
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	};
	/**
	 * While bolin is set, adds " ." every 300 ms until the added part is six characters long, then
	 * resets to msg, cycling through msg followed by none to three dots.
	 */
	Runnable          LoadMsg=new Runnable(){    //讀取中訊息動畫
		public void run(){
			try{
			    if (bolin){
			    	if(Main.Msg.getText().toString().replace(msg, "").length()<6){
			    		Main.Msg.setText(Main.Msg.getText()+" .");
			    	}else {
			    		Main.Msg.setText(msg);
			    	}
					handler = new Handler(); 
					handler.postDelayed(LoadMsg, 300);
			    } 
				
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	};

    /**
     * wait0 to wait4 only bind a slot index so movecard can be posted with a delay; the deal posts
     * them 100 ms apart.
     */
    Runnable          wait0=new Runnable(){        //延遲換牌
		public void run(){
			movecard(0);
		}
	};
    Runnable          wait1=new Runnable(){        //延遲換牌
		public void run(){
			movecard(1);
		}
	};
    Runnable          wait2=new Runnable(){        //延遲換牌
		public void run(){
			movecard(2);
		}
	};
    Runnable          wait3=new Runnable(){        //延遲換牌
		public void run(){
			movecard(3);
		}
	};
    Runnable          wait4=new Runnable(){        //延遲換牌
		public void run(){
			movecard(4);
		}
	};
    /**
     * wait00 to wait44 bind a slot index for movecard1, posted by movecard when a card reaches the
     * stack.
     */
    Runnable          wait00=new Runnable(){        //延遲洗牌
		public void run(){
			movecard1(0);
		}
	};
    Runnable          wait11=new Runnable(){        //延遲洗牌
		public void run(){
			movecard1(1);
		}
	};
    Runnable          wait22=new Runnable(){        //延遲洗牌
		public void run(){
			movecard1(2);
		}
	};
    Runnable          wait33=new Runnable(){        //延遲洗牌
		public void run(){
			movecard1(3);
		}
	};
    Runnable          wait44=new Runnable(){        //延遲洗牌
		public void run(){
			movecard1(4);
		}
	};
	/**
	 * opencardfirst1 to opencardfirst5 open slots 0 to 4, posted by movecard1.
	 */
	Runnable          opencardfirst1=new Runnable(){
		public void run(){
			opencardfirst(0);
		}
	};
	Runnable          opencardfirst2=new Runnable(){
		public void run(){
			opencardfirst(1);
		}
	};
	Runnable          opencardfirst3=new Runnable(){
		public void run(){
			opencardfirst(2);
		}
	};
	Runnable          opencardfirst4=new Runnable(){
		public void run(){
			opencardfirst(3);
		}
	};
	Runnable          opencardfirst5=new Runnable(){
		public void run(){
			opencardfirst(4);
		}
	};
	/**
	 * Ends a deal or draw animation. It only acts at gamestage 1 or 3 and moves to 2 or 4, so a
	 * second call at 2 or 4 returns without effect.
	 */
	Runnable          flipcomplete=new Runnable(){
		public void run(){
			if (gamestage==1||gamestage==3) gamestage=gamestage+1;
			else return;
			switch (gamestage){
			case 2:
			    // Both branches show autopreserve's suggested holds; in auto play the draw follows
			    // at once through playgame, otherwise the button switches to the change image and
			    // input is freed so the player can change the holds.
			    if (isautoplay){
			    	boolean [] holds=autopreserve(tmpcard);
			    	for (int i=0;i<holds.length;i++){
				    	holdmv[i].setVisible(holds[i]);
					    if (holdmv[i].getVisible()) {
					        holdmv[i].play();
					    }else {
					    	holdmv[i].stop();
					    }
			    	}
			        playgame();
			    }else {
			    	boolean [] holds=autopreserve(tmpcard);
				    for (int i=0;i<holds.length;i++){
					    holdmv[i].setVisible(holds[i]);
					    if (holdmv[i].getVisible()) {
					        holdmv[i].play();
					    }else {
					    	holdmv[i].stop();
					    }
				    }
				    btnstart.setBitmap(m_Loader.getAssets("btnchang1"+Main.locale));
					ActionStart=false;
			    }
				break;
			case 4:
			    showregularwin();
				break;
			}
		}
	};
    /**
     * Starts the draw flips. lastcard becomes the leftmost non-held slot, and non-held slots flip
     * from right to left 200 ms apart starting at 400 ms, so lastcard flips last and its clip's
     * end posts flipcomplete. With slots 1 and 3 held, slot 4 flips at 400, slot 2 at 600 and slot
     * 0 at 800.
     */
    Runnable          switchcards=new Runnable(){    //暗牌再次洗牌
		public void run(){
			int tmpdelay=400;
			int delay_diff=200;
			lastcard=5;
		    for (int i=0;i<5;i++){
		    	if (holdmv[i].getVisible()==false&&lastcard==5){
		    		lastcard=i;
		    	}
			}
			for (int i=4;i>=0;i--){
		    	if (holdmv[i].getVisible()==false){
		    		switch (i){
		    		case 0:
				       	handler.postDelayed(switchcards1, tmpdelay);
		    			break;
		    		case 1:
				       	handler.postDelayed(switchcards2, tmpdelay);
		    			break;
		    		case 2:
				       	handler.postDelayed(switchcards3, tmpdelay);
		    			break;
		    		case 3:
				       	handler.postDelayed(switchcards4, tmpdelay);
		    			break;
		    		case 4:
				       	handler.postDelayed(switchcards5, tmpdelay);
		    			break;
		    		}
		    		
	    			tmpdelay=tmpdelay+delay_diff;
		    	}
			}
		    // With every card held nothing flips and no clip will post flipcomplete, so the
		    // markers are cleared here and flipcomplete is posted after 600 ms.
		    if (lastcard==5){
			    for (int i=0;i<5;i++){
			    	holdmv[i].setVisible(false);
				    if (holdmv[i].getVisible()) {
				        holdmv[i].play();
				    }else {
				    	holdmv[i].stop();
				    }
			    }
		        handler.postDelayed(flipcomplete, tmpdelay+200);
		    }
			
		}
	};
    Runnable          switchcards1=new Runnable(){        
		public void run(){
			switchcards(0);
		}
	};
	Runnable          switchcards2=new Runnable(){
		public void run(){
			switchcards(1);
		}
	};
	Runnable          switchcards3=new Runnable(){
		public void run(){
			switchcards(2);
		}
	};
	Runnable          switchcards4=new Runnable(){
		public void run(){
			switchcards(3);
		}
	};
	Runnable          switchcards5=new Runnable(){
		public void run(){
			switchcards(4);
		}
	};
    /**
     * Starts the count-up of a win. The step is ten times the digit count of a tenth of the win:
     * 2500 gives 250, three digits, so 30 per tick every 50 ms, and wins of more than five digits
     * tick every 10 ms. With nothing to count, the balance comes straight from _temp_money.
     */
    Runnable          count=new Runnable(){      //數字累計
		public void run(){
			if (NumGet.getvalue()>0){
				long tmpcount=NumGet.getvalue()/10;
				//每次累計量依位數決定
				totalcount=(tmpcount+"").length()*10;
				counttimes=50;
				if ((NumGet.getvalue()+"").length()>5){
					counttimes=10;
				}
				handler.postDelayed(total, 0);
			}else {
				NumGet.setvalue(0);
				UserData.setMoney(_temp_money);
			    NumMony.setvalue(UserData.getMoney());
				
			    handler.postDelayed(rmoveregularwin, 0);
			}
		}
	};
    /**
     * One tick: moves one step from NumGet to NumMony while more than a step remains, then zeroes
     * NumGet, writes _temp_money to UserData and reshows the balance from it, so the shown balance
     * ends exact. A win of 2500 at 30 per tick takes 83 ticks down to 10 and then the final tick.
     */
    Runnable          total=new Runnable(){
		public void run(){
            Main.sound.m5pkcoinsound();
		    if (NumGet.getvalue()-totalcount>0){
		    	NumGet.setvalue(NumGet.getvalue()-totalcount);
			    NumMony.setvalue(NumMony.getvalue()+totalcount);
	    	    handler.postDelayed(total, counttimes);
		    }else {
		    	NumGet.setvalue(0);
				UserData.setMoney(_temp_money);
			    NumMony.setvalue(UserData.getMoney());
			    handler.postDelayed(rmoveregularwin, 0);
		    }
		    
		}
	};
    /**
     * Stops the blinking but leaves the winning light on until gameover hides it, hides winmv[9 -
     * wintype] and, for wintype 0 and 1, the looping winplay; every path then goes on to
     * showbonuswin.
     */
    Runnable          rmoveregularwin=new Runnable(){      //移除押注模式贏牌亮點
		public void run(){
			if (wintype!=10){
	    		bllight=false;
	    		light[wintype].setVisible(true);
	    		switch (wintype){
		    	case 0:
				    winmv[9].setVisible(false);
				    winmv[9].stop();
					winplay[0].setVisible(false);
					winplay[0].stop();
					handler.postDelayed(showbonuswin, 100);
					break;
		    	case 1:
				    winmv[8].setVisible(false);
				    winmv[8].stop();
					winplay[1].setVisible(false);
					winplay[1].stop();
					handler.postDelayed(showbonuswin, 100);
					break;
		    	case 2:
				    winmv[7].setVisible(false);
				    winmv[7].stop();
					handler.postDelayed(showbonuswin, 100);
					break;
		    	case 3:
				    winmv[6].setVisible(false);
				    winmv[6].stop();
					handler.postDelayed(showbonuswin, 100);
					break;
		    	case 4:
				    winmv[5].setVisible(false);
				    winmv[5].stop();
					handler.postDelayed(showbonuswin, 100);
					break;
		    	case 5:
				    winmv[4].setVisible(false);
				    winmv[4].stop();
					handler.postDelayed(showbonuswin, 100);
					break;
		    	case 6:
				    winmv[3].setVisible(false);
				    winmv[3].stop();
					handler.postDelayed(showbonuswin, 100);
					break;
		    	case 7:
				    winmv[2].setVisible(false);
				    winmv[2].stop();
					handler.postDelayed(showbonuswin, 100);
					break;
		    	case 8:
				    winmv[1].setVisible(false);
				    winmv[1].stop();
					handler.postDelayed(showbonuswin, 100);
					break;
		    	case 9:
				    winmv[0].setVisible(false);
				    winmv[0].stop();
					handler.postDelayed(showbonuswin, 100);
					break;
	    		}
			}else {
				handler.postDelayed(showbonuswin, 100);
			}
		}
	};
    /**
     * Only passes on to calculatewin after 100 ms.
     */
    Runnable          showbonuswin=new Runnable(){     //顯示Bonus贏牌動畫
		public void run(){
		    handler.postDelayed(calculatewin, 100);
		}
	};
    /**
     * Also only passes on to calculatewin after 100 ms.
     */
    Runnable          rmovebonuswin=new Runnable(){         //移除Bonus贏牌亮點
		public void run(){
		    handler.postDelayed(calculatewin, 100);
		}
	};
    /**
     * On a win it writes _temp_money into UserData once more; otherwise it plays the losing sound.
     * Both paths start clearing the table with resetcards.
     */
    Runnable          calculatewin=new Runnable(){  //輸贏計算
		public void run(){
			if (_temp_win>0){
				UserData.setMoney(_temp_money);
			    handler.postDelayed(resetcards, 100);
			}else {
	            Main.sound.m5pklosesound();	                
				 handler.postDelayed(resetcards, 100);
			}
				
		}
	};
	/**
	 * Hides every hold marker and slides all five cards off; slot 0's slide ends the round.
	 */
	Runnable          resetcards=new Runnable(){  //重設卡片位置
		public void run(){
		    for (int i=0;i<5;i++){
				    	holdmv[i].setVisible(false);
					    if (holdmv[i].getVisible()) {
					        holdmv[i].play();
					    }else {
					    	holdmv[i].stop();
					    }
					    rmovecards(i);
		    }	
		}
	};

	/**
	 * Starts winmv[winindex] playing in a loop.
	 */
	Runnable          playwinmv=new Runnable(){      //播放贏牌動畫
		public void run(){
	        winmv[winindex].setLoop(true);
	        winmv[winindex].play();
	        
		}
	};
	
	/**
	 * Clears _temp_win, which the draw only sets on a win, so a losing draw depends on this reset
	 * to pay 0. When WandL has reached MaxL, WandL returns to 0 and Main.rundMaxL runs; then the
	 * start button and passsend are restored.
	 */
	Runnable          gameover_ui=new Runnable(){      //遊戲結束畫面更動
		public void run(){
			_temp_win=0;
			if (UserData.getMaxL()<=UserData.getWandL()) {
			    UserData.setWandL(0);
			    Main.rundMaxL();
			}
			btnstart.setBitmap(m_Loader.getAssets("btnstart1"+Main.locale));
			passsend.setVisible(true);
			passsend.play();
		}
	};
	/**
	 * Posted 200 ms after gameover_ui. The guard keeps wintype 10 from indexing the ten lights. It
	 * returns to gamestage 0 and either starts the next auto round through playgame or frees
	 * input, so ActionStart stays set from one auto round to the next.
	 */
	Runnable          gameover=new Runnable(){      //遊戲結束
		public void run(){
			if (wintype<10) light[wintype].setVisible(false);
			gamestage=0;
			if (NumAuto.getvalue()>0){
				playgame();
			}else {
				ActionStart=false;
			}
		}
	};
	/**
	 * Toggles the winning light every 200 ms until bllight is cleared; the first check stops a
	 * tick already queued when rmoveregularwin runs.
	 */
	Runnable          PlayWin=new Runnable(){        //播放最佳贏牌
		public void run(){
			if (!bllight) return;
			light[wintype].setVisible(!light[wintype].getVisible());
	    	if (bllight) handler.postDelayed(PlayWin, 200);
		}
	};
        

    // --- ad loaders ---
    private void loadInterstitialAd() {
        // Loads the ad that pays credits. Its unit id is picked at random from two with about even
        // odds, and the loaded ad is stored in Main.mInterstitialAd, which openbigadmob and the
        // prompts check.
        AdRequest adRequest = new AdRequest.Builder().build();

        String uniStr = Main.getString(R.string.banner_ad_unit_id4);
        int i = (int) ((Math.random() * 100000) % 2);
        if (i == 0)
            uniStr = Main.getString(R.string.banner_ad_unit_id2);

        InterstitialAd.load(Main.activity, uniStr, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until an ad is loaded.
                        Main.mInterstitialAd = interstitialAd;
                        Log.d("InterstitialAd", "Ad Loaded");

                        // Set the full screen content callback to handle ad events.
                        Main.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Ad showed fullscreen content.
                                Log.d("InterstitialAd", "Ad showed fullscreen content.");
                                // The payment happens as soon as the ad shows, not when it is
                                // closed; a getMoney of 1000 also stores the login date, and later
                                // payments default to 8000.
                                UserData.setMoney(UserData.getMoney() + Main.getMoney);
                                NumMony.setvalue(UserData.getMoney());
                                Main.sound.m5pkcoinsound();
                                UserData.setWandL(UserData.getWandL() - (long) (Main.getMoney * 0.8));
                                if (Main.getMoney == 1000)
                                    UserData.setLoginDate(Main.LoginDate);
                                Main.getMoney = 8000;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Ad failed to show.
                                Log.d("InterstitialAd", "Failed to show ad: " + adError.getMessage());
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Ad dismissed fullscreen content.
                                Log.d("InterstitialAd", "Ad dismissed fullscreen content.");
                                // A shown ad can't be shown again.
                                Main.mInterstitialAd = null;
                                // Reload the ad for future use.
                                loadInterstitialAd();
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("InterstitialAd", "Ad Failed to Load: " + loadAdError.getMessage());
                    }
                });
    }

    private void loadInterstitialAd2() {
        // Loads the timed ad into Main.mInterstitialAd2; it pays nothing and, like the first, is
        // cleared and reloaded after it is dismissed.
        AdRequest adRequest = new AdRequest.Builder().build();

        String uniStr = Main.getString(R.string.banner_ad_unit_id3);
        // 创建或加载插页广告
        InterstitialAd.load(Main.activity, uniStr, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until an ad is loaded.
                        Main.mInterstitialAd2 = interstitialAd;
                        Log.d("InterstitialAd", "Ad Loaded");

                        // Set the full screen content callback to handle ad events.
                        Main.mInterstitialAd2.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Ad showed fullscreen content.
                                Log.d("InterstitialAd", "Ad showed fullscreen content.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Ad failed to show.
                                Log.d("InterstitialAd", "Failed to show ad: " + adError.getMessage());
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Ad dismissed fullscreen content.
                                Log.d("InterstitialAd", "Ad dismissed fullscreen content.");
                                // A shown ad can't be shown again.
                                Main.mInterstitialAd2 = null;
                                // Reload the ad for future use.
                                loadInterstitialAd2();
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("InterstitialAd", "Ad Failed to Load: " + loadAdError.getMessage());
                    }
                });
    }

    private void showInterstitialAd() {
        // Shows the first ad only when one is loaded, doing nothing otherwise.
        if (Main.mInterstitialAd != null) {
            Main.mInterstitialAd.show(Main.activity);
        }
    }

    // --- input handling ---
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Tests raw touch coordinates against each sprite's display rect. ACTION_UP ends every
        // long press; ACTION_DOWN first serves the message box's OK button, then, while
        // ActionStart is clear, the start, bet, max-bet and hold touches, and at any time the
        // auto-count buttons. It returns true except for the early exits.
        int touchx = (int) event.getX();
        int touchy = (int) event.getY();
        switch (event.getAction()) {
            // Releasing anywhere ends every long press, since each repeat runnable stops once its
            // flag is false.
            case MotionEvent.ACTION_UP:
                if (autoadd) {
                    autoadd = false;
                    btnadd1.setVisible(true);
                    btnadd2.setVisible(false);
                }
                if (autosub) {
                    autosub = false;
                    btnmin1.setVisible(true);
                    btnmin2.setVisible(false);
                }
                if (betadd) {
                    betadd = false;
                    btnbet1.setVisible(true);
                    btnbet2.setVisible(false);
                }
                if (betaddmax) {
                    betaddmax = false;
                    btnbetmax1.setVisible(true);
                    btnbetmax2.setVisible(false);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // While a message is up its OK button takes the touch first; ActionStart is set so
                // no game touch starts until changMsg hides the box 300 ms later and clears it.
                if (Main.MsgOkbtn.getVisible()
                        && Main.MsgOkbtn.getDisplayRect().contains(touchx, touchy)) {
                    ActionStart = true;
                    if (bolexit) {
                        System.exit(0);
                        return false;
                    }
                    // The prompt text decides the reward: the creditsisnenough prompt adds 8000 at
                    // once, creditsisnenough2 sets getMoney to 8000 and opens an ad, and
                    // creditsisnenough3 sets getMoney to 1000 and opens an ad.
                    if (msg.equals(Main.getString(R.string.creditsisnenough))) {
                        UserData.setMoney(UserData.getMoney() + 8000);
                        NumMony.setvalue(UserData.getMoney());
                        Main.sound.m5pkcoinsound();
                    }
                    if (msg.equals(Main.getString(R.string.creditsisnenough2))) {
                        Main.getMoney = 8000;
                        handler.postDelayed(openbigadmob, 0);
                    }
                    if (msg.equals(Main.getString(R.string.creditsisnenough3))) {
                        Main.getMoney = 1000;
                        handler.postDelayed(openbigadmob, 0);
                    }
                    msg = "";
                    handler.postDelayed(changMsg, 300);
                    return false;
                }

                // Game touches are ignored while ActionStart is set, that is while a deal, draw,
                // payout or message chain runs.
                if (!ActionStart) {
                    if (btnstart.getDisplayRect().contains(touchx, touchy)) {
                        if (ActionStart) {
                            return false;
                        }
                        ActionStart = true;
                        // Only a press from idle decides auto play and takes one round off
                        // NumAuto; the press that later draws keeps that choice.
                        if (gamestage == 0) {
                            if (NumAuto.getvalue() > 0) {
                                isautoplay = true;
                                NumAuto.setvalue(NumAuto.getvalue() - 1);
                            } else isautoplay = false;
                        }
                        // A press at gamestage 0 deals and one at gamestage 2 draws; the switch
                        // has no case for other values.
                        gamestage++;
                        switch (gamestage) {
                            case 1:
                                // A bet below one unit gets the notbet prompt and a bet above the
                                // balance gets a credit prompt, the ad variant when the first ad
                                // is loaded. Both reset gamestage to 0 and leave ActionStart set
                                // until OK is pressed.
                                if (NumBet.getvalue() < bet) {
                                    msg = Main.getString(R.string.notbet);
                                    bolexit = false;
                                    bolin = false;
                                    bolmsgbtn = true;
                                    handler.postDelayed(changMsg, 10);
                                    gamestage = 0;
                                    return false;
                                }
                                if (NumBet.getvalue() > UserData.getMoney()) {
                                    bolexit = false;
                                    bolin = false;
                                    bolmsgbtn = true;
                                    if (Main.mInterstitialAd != null) {
                                        msg = Main.getString(R.string.creditsisnenough2);
                                    } else
                                        msg = Main.getString(R.string.creditsisnenough);
                                    handler.postDelayed(changMsg, 10);
                                    gamestage = 0;
                                    return false;
                                }
                                passsend.setVisible(false);
                                passsend.stop();
                                btnstart.setBitmap(m_Loader.getAssets("btnstart2" + Main.locale));
                                // The stake leaves the balance and is added to WandL before any
                                // card is known; the draw later subtracts the win from WandL.
                                UserData.setMoney(UserData.getMoney() - NumBet.getvalue());
                                UserData.setWandL(UserData.getWandL() + NumBet.getvalue());
                                NumMony.setvalue(UserData.getMoney());
                                ActionStart = true;
                                tmpcard = new int[][]{{0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0}};
                                tmpcardno = new int[][]{{0, 0}, {0, 0}, {0, 0}, {0, 0}, {0, 0}};
                                cardresult = new int[][]{{0, 0}, {0, 0}, {0, 0}, {0, 0}, {0, 0}};
                                wintype = 10;
                                rund_cardlist = new ArrayList<Integer>();
                                cardcodes = new int[]{0, 0, 0, 0, 0};
                                // The pile restarts from the full deck and is then thinned:
                                // getRundData99 once WandL has reached MaxL, getRundData
                                // otherwise.
                                for (Integer i : def_cardlist) {
                                    rund_cardlist.add(i);
                                }

                                //計算取出牌組資料
                                if (UserData.getMaxL() <= UserData.getWandL())
                                    getRundData99();
                                else
                                    getRundData();
                                // Five random picks without replacement; removing each pick keeps
                                // a code from being dealt twice.
                                int idd = ((int) (Math.random() * 100000) % rund_cardlist.size());
                                cardcodes[0] = rund_cardlist.get(idd);
                                rund_cardlist.remove(idd);
                                idd = ((int) (Math.random() * 100000) % rund_cardlist.size());
                                cardcodes[1] = rund_cardlist.get(idd);
                                rund_cardlist.remove(idd);
                                idd = ((int) (Math.random() * 100000) % rund_cardlist.size());
                                cardcodes[2] = rund_cardlist.get(idd);
                                rund_cardlist.remove(idd);
                                idd = ((int) (Math.random() * 100000) % rund_cardlist.size());
                                cardcodes[3] = rund_cardlist.get(idd);
                                rund_cardlist.remove(idd);
                                idd = ((int) (Math.random() * 100000) % rund_cardlist.size());
                                cardcodes[4] = rund_cardlist.get(idd);
                                rund_cardlist.remove(idd);
                                //決定卡值
                                for (int i = 0; i < 5; i++) {
                                    // The mask keeps the rank in the low four bits and the shift
                                    // gives the suit: 59 is 0x3B, rank 11 of suit 3. Column 2
                                    // keeps the slot for GetWinType and autopreserve.
                                    tmpcard[i][0] = cardcodes[i] & 0b01111;
                                    tmpcard[i][1] = (cardcodes[i] >> 4);
                                    tmpcard[i][2] = i;
                                    tmpcardno[i][0] = determinecardfrombyte(cardcodes[i]); //將手上的牌轉數字按大小
                                    tmpcardno[i][1] = i;
                                }
                                for (int i = 0; i < 5; i++) {
                                    card[i].stop();
                                }
                                // Cards slide in 100 ms apart, slot 0 first; movecard's own delays
                                // then line up so all five start spreading at the same time.
                                handler.postDelayed(wait4, 500);
                                handler.postDelayed(wait3, 400);
                                handler.postDelayed(wait2, 300);
                                handler.postDelayed(wait1, 200);
                                handler.postDelayed(wait0, 100);
                                break;
                            // Draw: hides the hold prompt and replaces every non-held slot, fixing
                            // the outcome before any card is flipped.
                            case 3:
                                passchang.setVisible(false);
                                passchang.stop();
                                btnstart.setBitmap(m_Loader.getAssets("btnchang2" + Main.locale));
                                // Held cards keep their cardcodes value and the others come from
                                // what is left of the same pile. That list was not refilled, so no
                                // card can repeat within a round.
                                for (int i = 0; i < 5; i++) {
                                    if (!holdmv[i].getVisible()) {
                                        int tmpidd = ((int) (Math.random() * 100000) % rund_cardlist.size());
                                        cardcodes[i] = rund_cardlist.get(tmpidd);
                                        rund_cardlist.remove(tmpidd);
                                    }
                                }

                                //填計算完畢後來換牌面
                                _temp_money = UserData.getMoney();

                                //決定卡值
                                for (int i = 0; i < 5; i++) {
                                    // tmpcard is rebuilt for the final hand while tmpcardno keeps
                                    // the dealt faces for the flip animation.
                                    tmpcard[i][0] = cardcodes[i] & 0b01111;
                                    tmpcard[i][1] = (cardcodes[i] >> 4);
                                    tmpcard[i][2] = i;
                                    cardresult[i][0] = determinecardfrombyte(cardcodes[i]); //將手上的牌轉數字按大小
                                    cardresult[i][1] = i;
                                }

                                //判斷當前手上數字是否有賠
                                // The value 10 means no winning hand, and only other values read
                                // winlist.
                                wintype = GetWinType(tmpcard);
                                //將賠分注入本來旳分數上
                                if (wintype != 10)
                                    _temp_win = winlist[wintype] * NumBet.getvalue();
                                // The balance is not changed yet: _temp_money keeps money plus the
                                // win for the count-up to write later, while the win comes off
                                // WandL now.
                                _temp_money = UserData.getMoney() + _temp_win;
                                UserData.setWandL(UserData.getWandL() - _temp_win);
                                handler.postDelayed(switchcards, 200);
                                break;
                        }
                    } else if (btnbet1.getDisplayRect().contains(touchx, touchy)) {
                        // Bets change only between rounds. The cap is bet times Main.Level, at
                        // least one bet and at most 20; below the cap a press adds one bet and
                        // arms the repeat after 1 second, at the cap it wraps back to one bet.
                        // With Level 2 presses go 10, 20, 10.
                        if (gamestage != 0)
                            return false;
                        Main.sound.btnClick();
                        int maxbet = 0;
                        if (bet * Main.Level > 0)
                            maxbet = bet * Main.Level;
                        else
                            maxbet = bet;
                        if (maxbet >= bet * 20)
                            maxbet = bet * 20;
                        if (NumBet.getvalue() < maxbet) {
                            NumBet.setvalue(NumBet.getvalue() + bet);
                            handler.postDelayed(addbet, 1000);
                        } else {
                            NumBet.setvalue(bet);
                        }
                        for (int i = 0; i < 10; i++) {
                            Numpay[i].setvalue(NumBet.getvalue() * paylist[i]);
                        }
                        betadd = true;
                        btnbet1.setVisible(false);
                        btnbet2.setVisible(true);
                    } else if (btnbetmax1.getDisplayRect().contains(touchx, touchy)) {
                        // Jumps straight to the same cap; with Level 50 that is 20 bets, 200.
                        if (gamestage != 0)
                            return false;
                        Main.sound.btnClick();
                        int maxbet = 0;
                        if (bet * Main.Level > 0)
                            maxbet = bet * Main.Level;
                        else
                            maxbet = bet;
                        if (maxbet >= bet * 20)
                            maxbet = bet * 20;
                        NumBet.setvalue(maxbet);
                        for (int i = 0; i < 10; i++) {
                            Numpay[i].setvalue(NumBet.getvalue() * paylist[i]);
                        }
                        betaddmax = true;
                        btnbetmax1.setVisible(false);
                        btnbetmax2.setVisible(true);
                    } else if (gamestage == 2) {
                        for (int i = 0; i < 5; i++) {
                            if (card[i].getDisplayRect().contains(touchx, touchy)) {
                                if (gamestage != 2)
                                    return false;
                                Main.sound.btnClick();
                                holdmv[i].setVisible(!holdmv[i].getVisible());
                                if (holdmv[i].getVisible())
                                    holdmv[i].play();
                                else
                                    holdmv[i].stop();
                            }
                        }
                    }
                }
                // The auto-count buttons sit outside the ActionStart check, so they work during a
                // round; a press moves the count by one and arms the 100 ms repeat unless already
                // at the limit, and break leaves the switch.
                if (btnadd1.getDisplayRect().contains(touchx, touchy)) {
                    Main.sound.btnClick();
                    btnadd1.setVisible(false);
                    btnadd2.setVisible(true);
                    long tmpvalue = NumAuto.getvalue() + 1;
                    if (tmpvalue > 9999) {
                        NumAuto.setvalue(9999);
                    } else {
                        autoadd = true;
                        NumAuto.setvalue(tmpvalue);
                        autodiff = 1;
                        autocount = 0;
                        handler.postDelayed(addauto, 100);
                    }
                    break;
                }
                if (btnmin1.getDisplayRect().contains(touchx, touchy)) {
                    Main.sound.btnClick();
                    btnmin1.setVisible(false);
                    btnmin2.setVisible(true);
                    long tmpvalue = NumAuto.getvalue() - 1;
                    if (tmpvalue < 0) {
                        NumAuto.setvalue(0);
                    } else {
                        autosub = true;
                        NumAuto.setvalue(tmpvalue);
                        autodiff = 1;
                        autocount = 0;
                        handler.postDelayed(subauto, 100);
                    }
                    break;
                }
                break;
        }

        return true;
    }

    // Builds the draw pile when the win/loss balance has reached its limit;
    // the kind of pile is picked at random, weighted by the current money.
    private void getRundData99() {
        // The tables weight the four modes: with 100000 or more, and in the last case, modes 0 to
        // 3 come up 2, 3, 13 and 6 times in 24; at 2000 or less 5, 7, 10 and 2 in 24; with MaxL at
        // most 6000, 1, 1, 3 and 13 in 18. The money checks come before the MaxL check.
        int[] pick;
        if (UserData.getMoney() >= 100000) {
            pick = new int[]{0, 0, 1, 1, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 3, 3, 3, 3, 3, 3};
        } else if (UserData.getMoney() <= 2000) {
            pick = new int[]{0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 3, 3};
        } else if (UserData.getMaxL() <= 6000) {
            pick = new int[]{0, 1, 2, 2, 2, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3};
        } else {
            pick = new int[]{0, 0, 1, 1, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 3, 3, 3, 3, 3, 3};
        }
        // Mode 0 and mode 1 replace the pile with ten chosen cards, mode 2 thins it with
        // getRundData2 and mode 3 with getRundData.
        int mode = pick[(int) (Math.random() * 100000) % pick.length];
        if (mode == 0) {
            // the four cards of one rank from a_list, the g_list cards and four random cards
            rund_cardlist = new ArrayList<Integer>();
            int[] four = new int[4];
            // The pile becomes ten cards, all that a deal and a full draw can take: four of one
            // rank, both jokers and four others. A base of 20, rank 4 of suit 1, gives 20, 36, 52
            // and 68.
            int base = a_list[(int) (Math.random() * 100000) % a_list.length];
            four[0] = base;
            four[1] = base + 16;
            four[2] = base + 32;
            four[3] = base + 48;
            rund_cardlist.add(four[0]);
            rund_cardlist.add(four[1]);
            rund_cardlist.add(four[2]);
            rund_cardlist.add(four[3]);
            ArrayList<Integer> list = new ArrayList<Integer>();
            for (Integer i : def_cardlist) {
                list.add(i);
            }
            // Each removal finds the code's position by counting and removes by that int index;
            // the code must be present, or the count equals the list size and remove throws.
            for (int i = 3; i >= 0; i--) {
                int idx = 0;
                for (Integer c : list) {
                    if (four[i] == c)
                        break;
                    idx++;
                }
                list.remove(idx);
            }
            for (int i = g_list.length - 1; i >= 0; i--) {
                int idx = 0;
                for (Integer c : list) {
                    if (g_list[i] == c)
                        break;
                    idx++;
                }
                list.remove(idx);
                rund_cardlist.add(g_list[i]);
            }
            // Four random cards from the 48 left bring the pile to ten.
            for (int i = 0; i < 4; i++) {
                int idd = ((int) (Math.random() * 100000) % list.size());
                rund_cardlist.add(list.get(idd));
                list.remove(idd);
            }
        } else if (mode == 1) {
            // the 10-J-Q-K-A of one random suit, the g_list cards and three random cards
            int suit = (int) (Math.random() * 100000) % 4;
            // The random suit 0 to 3 selects big_a_list to big_d_list, whose five cards form the
            // 10 J Q K A of that suit.
            int[] royal = big_a_list;
            if (suit == 1) {
                royal = big_b_list;
            } else if (suit == 2) {
                royal = big_c_list;
            } else if (suit == 3) {
                royal = big_d_list;
            }
            rund_cardlist = new ArrayList<Integer>();
            ArrayList<Integer> list = new ArrayList<Integer>();
            for (Integer i : def_cardlist) {
                list.add(i);
            }
            for (int i = royal.length - 1; i >= 0; i--) {
                int idx = 0;
                // The same position search written with an iterator: idx stops at the matching
                // entry.
                Iterator<Integer> it = list.iterator();
                while (it.hasNext() && royal[i] != it.next()) {
                    idx++;
                }
                rund_cardlist.add(royal[i]);
                list.remove(idx);
            }
            for (int i = g_list.length - 1; i >= 0; i--) {
                int idx = 0;
                for (Integer c : list) {
                    if (g_list[i] == c)
                        break;
                    idx++;
                }
                list.remove(idx);
                rund_cardlist.add(g_list[i]);
            }
            // Three random cards from the 47 left bring the pile to ten.
            for (int i = 0; i < 3; i++) {
                int idd = ((int) (Math.random() * 100000) % list.size());
                rund_cardlist.add(list.get(idd));
                list.remove(idd);
            }
        } else if (mode == 2) {
            getRundData2();
        } else {
            getRundData();
        }
    }


	/*
	 * The two routines below take cards out of the round's card list, picked at
	 * random from the prepared card pools.
	 */
    private void getRundData() {
        // Works on the full 54-card pile and leaves 10 to 15 cards: one or both jokers, 2 to 4
        // matching pairs of high cards from suits 1 and 2, all five high cards of suits 3 and 4,
        // and three of the four cards of each rank 2 to 9 are removed. With four pairs and both
        // jokers gone, 54 - 2 - 8 - 10 - 24 leaves exactly 10.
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
        // Index 0 of the 29 entries removes one joker and the other 28 remove both.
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
            // Picks one of the two jokers at random.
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
        // The modulus is 3, so 2 to 4 rounds run.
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
            // The same index n is used on big_b_list_ary; both lists shrink together and keep the
            // same rank order, so each round removes one rank from both suits.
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
        // Suits 3 and 4 lose their ace and 10 to K entirely.
        for(int i = 0; i < 5; i++) {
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
        // f_2_list.length - 3 is 1, so the modulus is always 0 and exactly three of the four
        // rank-2 cards go; ranks 3 to 9 below follow suit, leaving one card of each rank.
        int f_2_list_size = (int)(Math.random() * 100000) % (f_2_list.length - 3) + 3;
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
     * A lighter thinning than getRundData: it keeps both jokers 8 times in 14, drops one 4 times
     * and both 2 times, takes 2 to 4 high cards from each suit on its own, and 1 to 3 cards of
     * each rank 2 to 9. At least 54 - 2 - 16 - 24 = 12 cards remain, and at most 38.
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
        // Eight of the fourteen entries keep both jokers, four remove one and two remove both.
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
        // Each suit's high cards are taken on their own with a fresh random count of 2 to 4.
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
        // length - 1 is 3, so 1 to 3 cards of each rank 2 to 9 go.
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

	/**
	 * Runs the same deal and draw steps as a start-button press, for auto play: flipcomplete calls
	 * it to draw at gamestage 2 and gameover to deal the next auto round. It never sets
	 * ActionStart before its checks, since the running chain has left the flag set.
	 */
	public void playgame() {
		if(gamestage==0){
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
			// On either refusal gamestage returns to 0 and the prompt's OK later frees input,
			// which also ends the auto chain until the next start press.
			if(NumBet.getvalue()<bet)
			{	
				msg=Main.getString(R.string.notbet);
				bolexit=false;
				bolin=false;
				bolmsgbtn=true;
				handler.postDelayed(changMsg, 10);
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
				UserData.setMoney(UserData.getMoney()-NumBet.getvalue());
				UserData.setWandL(UserData.getWandL()+NumBet.getvalue());
				NumMony.setvalue(UserData.getMoney());
				
				ActionStart=true;
				tmpcard=new int[][]{{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0}};
				tmpcardno=new int[][]{{0,0},{0,0},{0,0},{0,0},{0,0}};
				cardresult=new int[][]{{0,0},{0,0},{0,0},{0,0},{0,0}};
				wintype=10;
				
				rund_cardlist=new ArrayList<Integer>();
				
				cardcodes=new int[]{0,0,0,0,0};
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
				 cardcodes[0]=rund_cardlist.get(pick);
				 rund_cardlist.remove(pick);
				 
				 pick=(int)(Math.random()*100000)%rund_cardlist.size();
				 cardcodes[1]=rund_cardlist.get(pick);
				 rund_cardlist.remove(pick);
				 
				 pick=(int)(Math.random()*100000)%rund_cardlist.size();
				 cardcodes[2]=rund_cardlist.get(pick);
				 rund_cardlist.remove(pick);
				 pick=(int)(Math.random()*100000)%rund_cardlist.size();
				 cardcodes[3]=rund_cardlist.get(pick);
				 rund_cardlist.remove(pick);
				 pick=(int)(Math.random()*100000)%rund_cardlist.size();
				 cardcodes[4]=rund_cardlist.get(pick);
				 rund_cardlist.remove(pick);
				 // 0xf here and 0b01111 in onTouchEvent are the same mask.
				 for (int j = 0; j < cardcodes.length; j++) {
						tmpcard[j][0] = cardcodes[j]&0xf;
						tmpcard[j][1] = cardcodes[j]>>4;
						tmpcard[j][2] = j;
						
						tmpcardno[j][0]=determinecardfrombyte(cardcodes[j]);
						tmpcardno[j][1]=j;
					}
				 
				 
				 for (int j = 0; j < 5; j++) {
					 card[j].stop();
				 }
				 
				 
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
						// Held cards keep their value in cardcodes; the others draw from the cards
						// left after the deal.
						int pick=(int)(Math.random()*100000)%rund_cardlist.size();
						cardcodes[j]=rund_cardlist.get(pick);
						rund_cardlist.remove(pick);
					}
						
				}

				 _temp_money=UserData.getMoney();
				 
				
				 for (int j = 0; j < cardcodes.length; j++) {
					 tmpcard[j][0] = cardcodes[j]&0xf;
					 tmpcard[j][1] = cardcodes[j]>>4;
					 tmpcard[j][2] = j;
						
					 cardresult[j][0]=determinecardfrombyte(cardcodes[j]);
					 cardresult[j][1]=j;
				 }
				 // As in onTouchEvent, _temp_win is written only on a win and otherwise keeps the
				 // 0 left by gameover_ui.
				 wintype=GetWinType(tmpcard);
				 if(wintype!=10)
					 _temp_win=winlist[wintype]*NumBet.getvalue();
				 _temp_money=UserData.getMoney()+_temp_win;
				 UserData.setWandL(UserData.getWandL()-_temp_win);
				 handler.postDelayed(switchcards, 200);
			  
			break;
		}
		
	}
	/**
	 * Slides one card in from 1000 units right of the stack X, snaps it on arrival and schedules
	 * the spreading move of the mirror slot. The delays make all five spreads start together: slot
	 * i is posted at 100(i + 1) ms and adds 100(5 - i) ms, so with a slide of T ms every movecard1
	 * starts at 600 + T ms.
	 */
	public void movecard(final int index) {
		Main.sound.m5pkmovecard();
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
				card[index].setX(cardxy1[index]);
				Main.MainTimeline.RemoveTween(twn);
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
	/**
	 * Spreads a card from the stack to its slot, then opens it after 1000 ms for slot 0 down to
	 * 200 ms for slot 4, so cards flip from right to left 200 ms apart and slot 0 flips last.
	 */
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
	/**
	 * Gives the clip the ten roll frames plus the dealt face and plays it once. Only slot 0, the
	 * last to open, gets a listener that moves on: it starts passchang and posts flipcomplete
	 * after 600 ms; the other slots get an empty listener.
	 */
	public void opencardfirst(final int index) {
		ArrayList<Bitmap> frames = new ArrayList<Bitmap>();
		frames.add(m_Loader.getAssets("cardroll1"));
		frames.add(m_Loader.getAssets("cardroll2"));
		frames.add(m_Loader.getAssets("cardroll3"));
		frames.add(m_Loader.getAssets("cardroll4"));
		frames.add(m_Loader.getAssets("cardroll5"));
		frames.add(m_Loader.getAssets("cardroll6"));
		frames.add(m_Loader.getAssets("cardroll7"));
		frames.add(m_Loader.getAssets("cardroll8"));
		frames.add(m_Loader.getAssets("cardroll9"));
		frames.add(m_Loader.getAssets("cardroll10"));
		frames.add(cardfaces.get(tmpcardno[index][0]));
		card[index].setMovieBitmaps(frames);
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
	/**
	 * Flip for a redrawn slot: the dealt face, roll frames 11 to 14, roll frames 1 to 10 and then
	 * the new face. Only lastcard's clip posts flipcomplete, which must fire once per draw.
	 */
	public void switchcards(final int index){
		ArrayList<Bitmap> frames = new ArrayList<Bitmap>();
		frames.add(cardfaces.get(tmpcardno[index][0]));
		frames.add(m_Loader.getAssets("cardroll11"));
		frames.add(m_Loader.getAssets("cardroll12"));
		frames.add(m_Loader.getAssets("cardroll13"));
		frames.add(m_Loader.getAssets("cardroll14"));
		frames.add(m_Loader.getAssets("cardroll1"));
		frames.add(m_Loader.getAssets("cardroll2"));
		frames.add(m_Loader.getAssets("cardroll3"));
		frames.add(m_Loader.getAssets("cardroll4"));
		frames.add(m_Loader.getAssets("cardroll5"));
		frames.add(m_Loader.getAssets("cardroll6"));
		frames.add(m_Loader.getAssets("cardroll7"));
		frames.add(m_Loader.getAssets("cardroll8"));
		frames.add(m_Loader.getAssets("cardroll9"));
		frames.add(m_Loader.getAssets("cardroll10"));
		frames.add(cardfaces.get(cardresult[index][0]));

		card[index].setMovieBitmaps(frames);
		card[index].setLoop(false);
		card[index].play();
		
		Main.sound.m5pkflipcard();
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

	/**
	 * On a win it shows the payout in NumGet, starts the light blinking and plays winmv[9 -
	 * wintype] once. The clip's end plays a prize sound and schedules count after 7 s for wintype
	 * 0, 6 s for 1, 4 s for 2 and 3, 3 s for 4 to 6 and 1 s for 7 to 9; wintype 0 and 1 also
	 * replace the clip with a looping winplay. No win goes straight to showbonuswin.
	 */
	public void showregularwin() {
		if(wintype!=10)
		{
			NumGet.setvalue(_temp_win);
			bllight=true;
			handler.postDelayed(PlayWin,0);
		switch(wintype) {
		case 0:
			winmv[9].setLoop(false);
			winmv[9].setVisible(true);
			Main.sound.m5pkwinmove();
			winmv[9].play();
			winmv[9].setOnMovieClipCompleteListener(new OnMovieClipCompleteListener() {
				@Override
				public void OnComplete(MovieClip m) {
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

	/**
	 * Slides a card 1000 units left of its slot, then parks it 1000 units left of the stack X with
	 * a single back frame; the next deal's movecard moves it to the right side before sliding.
	 * Slot 0's arrival ends the round: gameover_ui at once and gameover 200 ms later.
	 */
	private void rmovecards(final int i){
		
		Main.sound.m5pkmovecard();
		
		TweenMotionMove move=new TweenMotionMove(0, 400, card[i], cardxy[i]-1000, card[i].getY());
		move.setOnTweenUpdateListener(new OnTweenUpdateListener() {
			
			@Override
			public void OnUpdate(Tween tween, long arg1) {
				
			}
		});
		move.setOnTweenCompleteListener(new OnTweenCompleteListener() {
			
			
			
			@Override
			public void OnComplete(Tween tween) {
				card[i].setX(cardxy1[i]-1000);
				ArrayList<Bitmap> assets1=new ArrayList<Bitmap>();
				assets1.add(m_Loader.getAssets("back"));
				card[i].setMovieBitmaps(assets1);
				
				Main.MainTimeline.RemoveTween(tween);
				
				if(i==0){
					handler.postDelayed(gameover_ui, 0);
					handler.postDelayed(gameover, 200);
				}
			}
		});
		Main.MainTimeline.AddTween(move);	
		
	}
	
	
	
	
	
	
	/**
	 * Each of the five hand rows is {rank, suit, index}. Rank 1 is the ace; suits 1 to 4 are
	 * normal and suit 5 is a joker. Column 2 must be the row's own index in hand, because it is
	 * later used to read hand again. The return value is a category code, as labelled at each
	 * return: 0 royal flush, 1 five of a kind, 2 straight flush, 3 four of a kind, 4 full house, 5
	 * flush, 6 straight, 7 three of a kind, 8 two pair, 9 pair of J or better, 10 high card.
	 */
	private int GetWinType (int hand[][])
	  {  
	  	    // m1 and m2 hold the same five rows sorted differently: m1 is grouped by suit for the
	  	    // flush and run tests, and m2 is by rank for pairs and gap patterns.
	  	    int m1[][]={ 
	  	      	{0,0,0},
	  	      	{0,0,0},
	  	      	{0,0,0},
	  	      	{0,0,0},
	  	      	{0,0,0}
	  	      };
	  	    int m2[][]={
	  	      	{0,0,0},
	  	      	{0,0,0},
	  	      	{0,0,0},
	  	      	{0,0,0},
	  	      	{0,0,0}
	  	      	};
	  	    
	  	    ArrayList<Integer>sithua=new ArrayList<Integer>();
	  	    
	  	    // Values are copied into two separate working tables, so row swaps in m1 and m2 never
	  	    // reorder hand or each other.
	  	    for(int i=0;i<5;i++)
	  	    {
	  	      m1[i][0]=hand[i][0];
	  	      m1[i][1]=hand[i][1];
	  	      m1[i][2]=hand[i][2];
	  	      
	  	      m2[i][0]=hand[i][0];
	  	      m2[i][1]=hand[i][1];
	  	      m2[i][2]=hand[i][2];
	  	    }
	  	    // Comparing every t1 with every t2 and swapping when t1's value is lower leaves the
	  	    // rows in ascending order; the next loop then reorders m1 by suit, so cards of one
	  	    // suit sit together and jokers, suit 5, come last.
	  	    for(int t1=0;t1<5;t1++)
	  	    {
	  	    	for(int t2=0;t2<5;t2++)
	  	    	{
	  	    		int[]tmp;
	  	    		if(m1[t1][0]<m1[t2][0])
	  	    		{
	  	    			tmp=m1[t1];
	  	    			m1[t1]=m1[t2];
	  	    			m1[t2]=tmp;
	  	    		}
	  	    	}
	  	    }
	  	    
	  	    for(int t1=0;t1<5;t1++)
	  	    {
	  	    	for(int t2=0;t2<5;t2++)
	  	    	{
	  	    			int[]tmp;
	  	    		if(m1[t1][1]<m1[t2][1])
	  	    		{
	  	    			tmp=m1[t1];
	  	    			m1[t1]=m1[t2];
	  	    			m1[t2]=tmp; 
	  	    		}
	  	    	}
	  	    }
	  	    
	  	    for(int t1=0;t1<5;t1++)
	  	    {
	  	    	for(int t2=0;t2<5;t2++)
	  	    	{
	  	    		int[]tmp;
	  	    		if(m2[t1][0]<m2[t2][0])
	  	    		{
	  	    			tmp=m2[t1];
	  	    			m2[t1]=m2[t2];
	  	    			m2[t2]=tmp;
	  	    		}
	  	    	}
	  	    }
	  	    
	  	    for(int t1=0;t1<5;t1++)
	  	    {
	  	    	for(int t2=0;t2<5;t2++)
	  	    	{
	  	    		int[]tmp;
	  	    		if(m2[t1][1]<m2[t2][1])
	  	    		{
	  	    			tmp=m2[t1];
	  	    			m2[t1]=m2[t2];
	  	    			m2[t2]=tmp;
	  	    		}
	  	    	}
	  	    }
	  	    
	  	    // This pass swaps only when the t1 card is not a joker, so a joker is never picked up
	  	    // from the t1 side.
	  	    for(int t1=0;t1<5;t1++)//m2同花大小排列
	  	    {
	  	    	for(int t2=0;t2<5;t2++)
	  	    	{
	  	    		int[]tmp;
	  	    		if(m2[t1][1]!=5)
	  	    		{
	  	    			if(m2[t1][0]<m2[t2][0])
	  	    			{
	  	    				tmp=m2[t1];
	  	    				m2[t1]=m2[t2];
	  	    				m2[t2]=tmp;
	  	    			}
	  	    		}
	  	    	}
	  	    }
	  	    
	  	    int v,t;
	  	    // max tracks the highest non-joker card, counting an ace as 14 and breaking ties
	  	    // toward the lower suit number; the high-card checks at the end use it.
	  	    int max[]=m1[0];//最大散牌
	  	    v=m1[0][0];
	  	    t=1;
	  	    ArrayList<Integer> s1=new ArrayList<Integer>();
	  	    ArrayList<Integer> s2=new ArrayList<Integer>();
	  	    ArrayList<Integer> s3=new ArrayList<Integer>();
	  	    ArrayList<Integer> s4=new ArrayList<Integer>();
	  	    // s1 to s4 collect the slot indexes of each suit; jokers go into none of them.
	  	    if(m1[0][1]!=5){if(m1[0][1]==1) s1.add(m1[0][2]);if(m1[0][1]==2) s2.add(m1[0][2]);if(m1[0][1]==3) s3.add(m1[0][2]);if(m1[0][1]==4) s4.add(m1[0][2]);}
	  	    
	  	    for(int i=1;i<5;i++)
	  	    {// 最大散牌标记
	  	    	if(m1[i][1]!=5)
	  	    	{
	  		    	int a,b;
	  		    	a=m1[i][0];
	  		    	b=max[0];
	  		    	if(m1[i][0]==1)a=14;
	  		    	if(max[0]==1)b=14;
	  		    	if(((a)>(b))||(((a)==(b))&&(m1[i][1]<max[1])))
	  		    		max=m1[i];
	  	   	 	}    
	  	    	if(m1[i][1]==1) s1.add(m1[i][2]);
	  	    	if(m1[i][1]==2) s2.add(m1[i][2]);
	  	    	if(m1[i][1]==3) s3.add(m1[i][2]);
	  	    	if(m1[i][1]==4) s4.add(m1[i][2]);
	  	    	
	  	    	// All five in one suit: the rank gaps of m2 decide the hand. Ranks 5 6 7 8 9 give
	  	    	// 1111, a straight flush; 1 10 11 12 13 give 9111, and with the ace first that is
	  	    	// a royal flush.
	  	    	boolean is5h=false;
	  	    	if(s1.size()==5) is5h=true;
	  	    	if(s2.size()==5) is5h=true;
	  	    	if(s3.size()==5) is5h=true;
	  	    	if(s4.size()==5) is5h=true;
	  	    	
	  	    	
	  	    	if(is5h)//同花5个点，则判断
	  	    	{
	  	    		String g="";
	  				int tv=m2[0][0];
	  				for(int t1=1;t1<5;t1++){
	  					g+=(m2[t1][0]-tv);
	  					tv=m2[t1][0];
	  				}
	  	    		if(g.equals("1111")) return 2;//同花顺
	  	    		else if(g.equals("9111")){
		  	    		if(m2[0][0]==1) {
		  	    			return 0;//皇家同花顺
					    }else { 
					    	return 5;//同花
					    }
	  	    		}else  return 5;//同花
	  	    	}
	  
	  	    	// t counts the current run of equal non-joker ranks; a run of four is filed in
	  	    	// sithua when it ends, and the check after the loop catches a run that reaches the
	  	    	// last card.
	  	    	if((m1[i][0]==v)&&(m1[i][1]!=5))//同等数值，则判断
	  	    	{
	  		    	t++;
	  	    	}
	  		    else
	  		    {
	  		    	//炸弹着重
	  		    	if(t==4)
	  		    	{
	  		    		for(int j=(i-t);j<i;j++)
	  		    		{
	  		    			sithua.add(m1[j][2]);
	  		    		}
	  		    	}
	  		    	v=m1[i][0];
	  		    	t=1;
	  		   	 }
	  	    }
	  	    if(t==4)
	  	    {//末尾的炸弹
	  	    	for(int j=(5-t);j<5;j++)
	  			{
	  	    		sithua.add(m1[j][2]);
	  			}
	  		}
	  	    else if(t==5) {
	  	    	return 1;//同花五龙
	  	    }
	  	    
	  	    // Slot indexes of the jokers, zero to two of them.
	  	    ArrayList<Integer>baozi= new ArrayList<Integer>();//大小王记录
	  	    for(int i=0;i<5;i++) {if(m1[i][1]==5) baozi.add(m1[i][2]);}
	  	    // Four of a kind plus a joker counts as five of a kind.
	  	    if(sithua.size()>0) {					   //如果四花大于0
	  	    	if(baozi.size()==1) return 1 ;//2B+AAAA
	  	    	return 3;//四花
	  		}
	  	   
	  	    
	  	    int v2,t2;
	  	    ArrayList<Integer>sihua=new ArrayList<Integer>();//四花或以上的牌
	  	    ArrayList<Integer>sanhua=new ArrayList<Integer>();//三花的牌
	  	    ArrayList<Integer>dui=new ArrayList<Integer>();//对子的牌
	  	    //===========m2过虑
	  	    v2=m2[0][0];
	  	    // The same run count over m2, filing each finished run by length into dui, sanhua or
	  	    // sihua as slot indexes; a pair adds two entries, so two pairs make dui size 4.
	  	    t2=1;
	  	    for(int i=1;i<5;i++)
	  	    {// 最大散牌标记
	  	    	if(m2[i][1]!=5)
	  	    	{
	  		    	int a,b;
	  		    	a=m2[i][0];
	  		    	b=max[0];
	  		    	if(m2[i][0]==1)a=14;
	  		    	if(max[0]==1)b=14;
	  		    	if((a>b)||((a==b)&&(m2[i][1]<max[1])))
	  		    		max=m2[i];
	  	   	 	}
	  	    	if((m2[i][0]==v2)&&(m2[i][1]!=5))//同等数值，则判断
	  	    	{
	  		    	t2++;
	  	    	}
	  		    else
	  		    {
	  		    	switch(t2)
	  		    	{
	  		    		case 2:{//对子
	  		    			for(int j=(i-t2);j<i;j++)
	  		    			{
	  		    				dui.add(m2[j][2] );
	  		    			}
	  		    			break;
	  		    		}
	  		    		case 3:
	  		    		{//三花
	  		    			for(int j=(i-t2);j<i;j++)
	  		    			{
	  		    				sanhua.add(m2[j][2] );
	  		    			}
	  		    			break;
	  		    		}
	  		    		case 4://四花以上
	  		    		{
	  		    			for(int j=(i-t2);j<i;j++)
	  		    			{
	  		    				sihua.add(m2[j][2] );
	  		    			}
	  		    			break;
	  		    		}
	  		    	}
	  		   	    v2=m2[i][0];
	  		   	    t2=1;
	  		   	 }
	  	    }
	  
	  	    
	  	    // The final run is filed the same way, and a run of five returns at once.
	  	    switch(t2)
	  	    {
	  	    case 2:
	  		{//m2特殊检测对子
	  			for(int j=(5-t2);j<5;j++)
	  			{
	  				dui.add(m2[j][2] );
	  			}
	  			break;
	  		}
	  		case 3:
	  		{//m2特殊检测三花
	  			for(int j=(5-t2);j<5;j++)
	  			{
	  				sanhua.add(m2[j][2] );
	  			}
	  			break;
	  		}
	  		case 4://四花以上
	  		{
	  			for(int j=(5-t2);j<5;j++)
	  			{
	  				sihua.add(m2[j][2] );
	  			}
	  			break;
	  		}
	  		case 5:return 1;//(五龙-数值同等)
	  	}
	  	// Four of a kind in m2, promoted to five of a kind by one joker.
	  	if(sihua.size()>0){//四花
	  		if(baozi.size()==1) return 1;//2B+A+A+AA+A
	  		 return 3;//A+A+A+AA+A
	  	}
	  	    
	  	    // Three of a kind with a pair is a full house; with no pair, two jokers lift it to
	  	    // five of a kind and one joker to four of a kind.
	  	    if(sanhua.size()>0)//如果有三花
	  	    {
	  	    	if(dui.size()>0)//如果有对子
	  	    	{
	  	    		return 4;//葫芦
	  	    	}
	  	    	else //无对
	  	    	{
	  	    		if(baozi.size()==2) {
	  	    			return 1;//注意顺序，大小王在前面，所以应优先判B
	  	    		}
	  	    		
	  	    		if(baozi.size()==1) {//判断王加A
	  	    			return 3;//2B+A+AAA
	  	    		}
	  	    		return 7;//三条
	  	    	}
	  	    	
	  	    }
	  	    else//四花或一花以上
	  	    {
	  	    
	  	    	// Two pairs plus a joker make a full house.
	  	    	if(dui.size()==4)
	  	    	{
	  	    		
	  	    		if(baozi.size()==1) {
	  	    			return 4;//葫芦
	  	    		}
	  	    		return 8;//两对
	  	    	}
	  	    	// One pair: two jokers make four of a kind and one joker three of a kind; with no
	  	    	// joker only aces or J, Q or K return 9, and a lower pair falls through to the
	  	    	// straight and high-card checks below.
	  	    	if(dui.size()==2)
	  	    	{
	  	    		//特殊检测对A
	  	    		if(baozi.size()==2) {
	  	    			return 3;//王加王加对A
	  	    		}
	  	    		if(baozi.size()==1) {
	  	    			return 7;//对加王
	  	    		}
	  	    		// The rank is read back through column 2, which is why that column must index
	  	    		// hand.
	  	    		if((hand[dui.get(0)][0]==1)||(hand[dui.get(0)][0]>10))//(需要注意的数值) 
	  	    		{
	  	    			return 9;//A,K,Q,J一对
	  	    		}
	  	    	}
	  	    	// g joins the four rank gaps of m2 as text: ranks 3 4 6 7 then a rank-1 joker give
	  	    	// 1, 2, 1 and -6, so g is 121-6.
	  	    	int v3;
	  	    	String g="";
	  	    	v3=m2[0][0];
	  	    	for(int t1=1;t1<5;t1++){
	  	    		g+=(m2[t1][0]-v3);
	  				v3=m2[t1][0];
	  	    	}
	  	    
	  	    	boolean wild1=false;
	  	    	// Four cards of one suit plus one joker count as a flush. The gap patterns below
	  	    	// then decide whether the joker completes a straight flush.
	  	    	// Gaps of 10 or more add two digits, so a run is matched up to the '-' of the
	  	    	// first joker's gap after it.
	  	    	if(s1.size()==4) if(baozi.size()==1) wild1=true;
	  	    	
	  	    	if(s2.size()==4) if(baozi.size()==1) wild1=true;
	  	    	
	  	    	if(s3.size()==4) if(baozi.size()==1) wild1=true;
	  	    	
	  	    	if(s4.size()==4) if(baozi.size()==1) wild1=true;
	  	    	
	  	    	// Ranks 5 6 7 8 of one suit then a rank-1 joker give 111-7: it starts with 111-
	  	    	// and m2[0] is 5, so a straight flush; 10 J Q K give 111-12 with m2[0] 10, a royal
	  	    	// flush.
	  	    	if(wild1)
	  	    	{
	  	    		//针对大小是负3,+1 符合10J Q K A   10 J Q A  10 J K A 10 Q A  10 K A 0
	  				if(g.length()-3>=0)
	  	    		if(g.substring(g.length()-3, g.length()).equals("111"))
	  	    		{
	  	    			return 2;//A,10,J,Q,K
	  	    		}
	  	    		else if(g.substring(0,4).equals("111-"))
	  				{
	  					if(m2[0][0]==10) 
	  					{
	  						return 0;//皇家同花顺
	  					}
	  					else{
	  						return 2;//同花顺
  					}
	  			}
	  			else if(g.substring(0,3).equals("121"))
	  			{
	  				return 2;//同花顺
	  				
	  			}
	  			else if(g.substring(0,3).equals("112"))
	  			{
	  				return 2;//同花顺
	  				
	  			}
	    		else if(g.substring(0,3).equals("121"))
	  			{
	  				return 2;//同花顺
	  			}
	  			else if(g.substring(0,3).equals("121"))
	  			{
	  				return 2;//同花顺
	  			}
	  			else if(g.substring(0,3).equals("211"))
	  			{
	  				return 2;//同花顺
	  			}
	  			else if(g.substring(0,4).equals("1011"))
	  			{
	  				//皇家同花顺
	  				if(m2[0][0]==1) {
	  					return 0;
				    }
	  			}
	  			else if(g.substring(0,3).equals("921"))
	  			{
	  				//皇家同花顺
	  				if(m2[0][0]==1) {
	  					return 0;
				    }
	  			}
	  			else if(g.substring(0,3).equals("912"))
	  			{
	  				//皇家同花顺
	  				if(m2[0][0]==1) {
	  					return 0;
				    }
	  			}
	  			else if(g.substring(0,3).equals("911"))
	  			{
	  				
	  				if(m2[0][0]==1) {
	  					return 0;
					}//皇家同花顺
	  				return 5;//同花
	  			}
	  			else {
	  			return 5;//同花
	  	    	}
	  	    		
	  	    	}
	  	    	// Three of one suit plus both jokers: the patterns below accept the gaps two
	  	    	// jokers can fill.
	  	    	boolean wild2=false;
	  	    	
	  	    	if(s1.size()==3) if(baozi.size()==2) wild2=true;
	  	    	if(s2.size()==3) if(baozi.size()==2) wild2=true;
	  	    	if(s3.size()==3) if(baozi.size()==2) wild2=true;
	  	    	if(s4.size()==3) if(baozi.size()==2) wild2=true;
	  	    	if(wild2)
	  	    	{
	  	    		//针对大小是负3,+1 符合10JQK+A   10JQ+A 10J+A+K 10Q+A+K 10K0
	  				if(g.length()-3>=0)
	  	    		// The jokers' gaps end in 11 only after a queen-high hand with an ace or a two,
	  	    		// which is a royal flush with A 10 Q or A J Q and a flush otherwise.
	  	    		if(g.substring(g.length()-2, g.length()).equals("11"))
	  	    		{
	  	    			if(g.substring(0,2).equals("92")||g.substring(0,2).equals("10"))
	  	    			{
	  	    				if(m2[0][0]==1) //特殊
	  		  				{
	  		  					return 0;
	  		  				}
	  	    			}
	  	    			return 5;//同花
	  	    		}
	  	    		else if(g.substring(0,2).equals("91"))
	  				{
	  	    			if(m2[0][0]==1) //特殊
	  	  				{
	  	  					return 0;//皇家同花顺
	  	  				}
	  				}
	  	    		else if(g.substring(0,2).equals("92"))
	  				{
	  	    			if(m2[0][0]==1) //特殊
	  	  				{
	  	  					return 0;//皇家同花顺
	  	  				}
	  				}
	  	    		else if(g.substring(0,2).equals("93"))
	  				{
	  	    			if(m2[0][0]==1) //特殊
	  	  				{
	  	  					return 0;//皇家同花顺
	  	  				}
	  				}
	  	    		else if(g.substring(0,3).equals("111"))//特殊
	  				{
	  	    			if(m2[0][0]==1&&m2[1][0]==12) //特殊
	  	  				{
	  	  					return 0;//皇家同花顺
	  	  				}
	  				}
	  	    		else if(g.substring(0,3).equals("102")) //特殊
	   				{
	  	    			if(m2[0][0]==1) //特殊
	 	  				{
	 	  					return 0;//皇家同花顺
	 	  				}
	   				}
	  	    	 // Ranks 9 10 11 followed by both jokers give a string starting 11-, so a straight
	  	    	 // flush unless m2[0] is 10 or 11, which makes it a royal flush.
	  	    	 if(g.substring(0,3).equals("11-"))
	  				{
	  	    		 
	  	    		
	  	    		 
	  	    		 	//皇家同花顺
		  					if(m2[0][0]==10) {
		  						return 0;//皇家同花顺
		  					}else
		  					if(m2[0][0]==11) {
		  						return 0;
							}
		  					else
		  					{
		  						return 2;
		  					}
	  		}
	  			else if(g.substring(0,2).equals("12"))
	  			{
	  				if(m2[0][0]==10) 
	  				{
	  					return 0;
	  				}
	  				return 2;
	  			}
	  			else if(g.substring(0,2).equals("13"))
	  			{
	  				return 2;
	  			}
	  			else if(g.substring(0,2).equals("22"))
	  			{
	  				return 2;
	  			}
	  			else if(g.substring(0,3).equals("21-"))
	  			{
	  				if(m2[0][0]==10) 
	  				{
	  					return 0;
	  				}
	  				else{
	  					return 2;
	  				}
				}
				else if(g.substring(0,2).equals("31"))
				{
					return 2;
				}
	  			else {
	  				return 5;//同花
	  	    	}
	  	    	
	  	    	}
	  	    	
  	    	
  	    	// No flush from here on: 1111 is a straight, and 9111 with the ace first is the
  	    	// ace-high straight.
  	    	if(g.equals("1111"))
  	    	{
  	    		return 6;//顺子
  	    	}
  	    	else if(g.equals("9111"))
  	    	{
  	    		if(m2[0][0]==1) {
  					return 6;//顺子
			    }
  	    	}
  	    	
	    	// The same one-joker gap patterns as the flush test above, here with no suit
	    	// condition, each giving a straight.
	    	if(baozi.size()==1)
	    	{

  				if(g.length()-3>=0)
  	    		if(g.substring(g.length()-3, g.length()).equals("111"))
  	    		{
  	    			return 6;
  	    		}
  	    		else if(g.substring(0,4).equals("111-"))
  				{
  	    			return 6;
  				}
  				else if(g.substring(0,3).equals("121"))
  				{
  	    			return 6;
  				}
  	    		else if(g.substring(0,3).equals("112"))
  				{
  	    			return 6;
  	    				
  				}
    			else if(g.substring(0,3).equals("121"))
  				{
  	    			return 6;
  				}
  				else if(g.substring(0,3).equals("121"))
  				{
  	    			return 6;
  				}
  				else if(g.substring(0,3).equals("211"))
  				{
  	    			return 6;
  				}
  				else if(g.substring(0,4).equals("1011"))
  				{
  	    			if(m2[0][0]==1) {
  	    			
  						return 6;
  				    }
  				}
  				else if(g.substring(0,3).equals("921"))
  				{
  	    			if(m2[0][0]==1) {
  	    			
  						return 6;
  				    }
  				}
  				else if(g.substring(0,3).equals("912"))
  				{
  	    			if(m2[0][0]==1) {
  	    				
  						return 6;
  				    }
  				}
  				else if(g.substring(0,3).equals("911"))
  				{
  	    			if(m2[0][0]==1) {
  	    				
  						return 6;
  				    }
  				}
	    		
	    	}
  	    	
	    	// The same two-joker gap patterns as the flush test above, each giving a straight.
	    	if(baozi.size()==2)
	    	{
  				if(g.length()-3>=0)
  	    		// As above: a straight only with A 10 Q or A J Q.
  	    		if(g.substring(g.length()-2, g.length()).equals("11"))
  	    		{
  	    			if(m2[0][0]==1&&(g.substring(0,2).equals("92")||g.substring(0,2).equals("10")))
  	    				return 6;
  	    		}
  	    		else if(g.substring(0,2).equals("91"))
  				{
  	    			if(m2[0][0]==1) {
  						return 6;
  				    }
  				}
  	    		else if(g.substring(0,2).equals("92"))
  				{
  	    			if(m2[0][0]==1) {
  						return 6;
  				    }
  				}
  	    		else if(g.substring(0,2).equals("93"))
  				{
  	    			if(m2[0][0]==1) {
  						return 6;
  				    }
  				}
  	    		else if(g.substring(0,3).equals("111"))
  				{
  	    			if(m2[0][0]==1&&m2[1][0]==12) {
  						return 6;
  				    }
  				}
  	    		else if(g.substring(0,3).equals("102"))
  				{
  	    			if(m2[0][0]==1) {
  						return 6;
  				    }
  				}
	    		 if(g.substring(0,3).equals("11-"))
  				{
  	    			return 6;
					
  				}
  				else if(g.substring(0,2).equals("12")){
  	    			return 6;
  				}
  				else if(g.substring(0,2).equals("13")){
  	    			return 6;
  				}
  				else if(g.substring(0,2).equals("22")){
  	    			return 6;
  				}
  				else if(g.substring(0,3).equals("21-"))
  				{
  	    			return 6;
  				}
  				else if(g.substring(0,2).equals("31"))
  				{
  	    			return 6;
  				}
	    	}
  	    		
	    	// Two jokers with nothing better count as three of a kind.
	    	if(baozi.size()==2)
	    	{
	    		return 7;//三条
	    	}
	    
	    	// With no pair the hand pays only when one joker joins a top card that is an ace or J,
	    	// Q or K, counted as jacks or better; a top card of 10 or less, or no joker, is no
	    	// win.
	    	if((max[0]!=1)&&(max[0]<=10)) {  //最大散牌不是A且低于J
	    	    	return 10;//乌龙
	    	}
	    	if(baozi.size()==1) {
	    	return 9;//A+2bAA
	    	}
	    	return 10;//乌龙
	  	    }
   } 
	
	
	/**
	 * works out which cards of the hand to hold.
	 * each card is {value, suit, position}, value 1 is an ace and suit 5 is a joker.
	 * returns one flag per position, true to hold that card.
	 */
	private boolean[] autopreserve(int[][] hand) {
		// highlow_suit ends grouped by suit with jokers last, like m1 in GetWinType, and
		// highlow_any is sorted by rank, suit and rank again, like m2.
		int[][] highlow_suit = new int[][] {{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0}};
		int[][] highlow_any = new int[][] {{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0}};
		ArrayList wildcards = new ArrayList();
		ArrayList better_start = new ArrayList();
	
		// copy the hand into two working arrays.
		for (int i = 0;i<5;i++) {
			highlow_suit[i][0] = hand[i][0];
			highlow_suit[i][1] = hand[i][1];
			highlow_suit[i][2] = hand[i][2];
			highlow_any[i][0] = hand[i][0];
			highlow_any[i][1] = hand[i][1];
			highlow_any[i][2] = hand[i][2];
		}
		
		// first order the current hand in to a high / low format.
		for (int c = 0;c < 5;c++) {
			// The same all-pairs swap as GetWinType: swapping whenever the first value is lower
			// leaves the rows ascending.
			for (int d = 0;d < 5;d++) {
				if (highlow_suit[c][0] < highlow_suit[d][0]) {
					int[] temp = highlow_suit[c];
					highlow_suit[c] = highlow_suit[d];
					highlow_suit[d] = temp;
				}
			}
		}
		for (int e = 0;e < 5;e++) {
			for (int f = 0;f < 5;f++) {
				if (highlow_suit[e][1] < highlow_suit[f][1]) {
					int[] temp = highlow_suit[e];
					highlow_suit[e] = highlow_suit[f];
					highlow_suit[f] = temp;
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
		
		int[] top_card			= highlow_suit[0];	// highest card that is not a joker.
		int current_card 		= top_card[0];
		
		// cards of each suit.
		ArrayList suit_1			= new ArrayList();
		ArrayList suit_2			= new ArrayList();
		ArrayList suit_3			= new ArrayList();
		ArrayList suit_4			= new ArrayList();
	
		// add the first card if wildcard.
		if (top_card[1] == 5) wildcards.add(top_card[2]);
		// top_card starts at highlow_suit[0], which after the suit sort is not a joker since a
		// hand holds at most two.
		if (top_card[1] != 5) {
			if (top_card[1] == 1) suit_1.add(top_card[2]);
			if (top_card[1] == 2) suit_2.add(top_card[2]);
			if (top_card[1] == 3) suit_3.add(top_card[2]);
			if (top_card[1] == 4) suit_4.add(top_card[2]);
		}
		
		// match_chk counts the current run of equal non-joker ranks in highlow_suit, starting from
		// top_card's rank.
		int index = 1;
		int match_chk = 1;
		// First pass: files jokers and suits, raises top_card to the highest non-joker with an ace
		// as 14 and ties to the lower suit, holds all five on a flush and records runs of four
		// equal ranks.
		for (;index < 5;index++) {
			int[] card = highlow_suit[index];
			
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
			
			if (card[1] == 1) suit_1.add(card[2]);
			if (card[1] == 2) suit_2.add(card[2]);
			if (card[1] == 3) suit_3.add(card[2]);
			if (card[1] == 4) suit_4.add(card[2]);
			
			// A five-card flush is complete, so every card is held.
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
					for (int s = index - 4;s < index;s++) four_kind.add(highlow_suit[s][2]);
				}
				current_card = card[0];
				match_chk = 1;
			}
		}
		
		// A run of four reaching the last card is filed here, and a run of five holds everything.
		if (match_chk == 4) {
			// 4 of a kind here.
			for (int s = index - 4;s < index;s++) four_kind.add(highlow_suit[s][2]);
			
		} else if (match_chk == 5) return new boolean[] {true,true,true,true,true};
		
		// Joker slots counted once; wildcards can list the same slot again after the second pass,
		// which only sets the same flag twice.
		ArrayList wilds = new ArrayList();
		for (int i = 0;i < 5;i++) {
			if (highlow_suit[i][1] == 5) wilds.add(highlow_suit[i][2]);
		}		
		
		// Four of a kind: hold those four and any joker.
		if (four_kind.size() > 0) {
			boolean[] temp= new boolean[]{false,false,false,false,false};
			for (int xx = 0;xx < four_kind.size();xx++) temp[((Integer) four_kind.get(xx)).intValue()] = true;
			if (wildcards.size() > 0) for (int yy = 0;yy < wildcards.size();yy++) temp[((Integer) wildcards.get(yy)).intValue()] = true;
			return temp;
		}
		
		// count the runs of equal values in highlow_any.
		int current_card_any = highlow_any[0][0];
		// Second pass over highlow_any: runs of equal non-joker ranks go into two_pair, three_kind
		// or four_kind_any as slot indexes.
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
	
		// The final run is filed the same way, and a run of five holds everything.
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
		
		// Three of a kind with a pair holds all five; otherwise the three and any jokers.
		if (three_kind.size() > 0) {
			// 3 of a kind and a pair.
			if (two_pair.size() > 0) return new boolean[] {true,true,true,true,true};
			boolean[] kind_chk = new boolean[] {false,false,false,false,false};
			for (int c = 0;c < three_kind.size();c++) kind_chk[((Integer) three_kind.get(c)).intValue()] = true;
			if (wildcards.size() > 0) for (int c = 0;c < wildcards.size();c++) kind_chk[((Integer) wildcards.get(c)).intValue()] = true;
			return kind_chk;
		}
		
		// two_pair holds two entries per pair, so 4 means two pairs and 2 means one; any pair is
		// held, whatever its rank.
		if (two_pair.size() == 4) {
			// 2 pairs.
			boolean[] kind_chk = new boolean[] {false,false,false,false,false};
			for (int c = 0;c < two_pair.size();c++) kind_chk[((Integer) two_pair.get(c)).intValue()] = true;
			if (wildcards.size() > 0) for (int c = 0;c < wildcards.size();c++) kind_chk[((Integer) wildcards.get(c)).intValue()] = true;
			return kind_chk;
		}
		
		// A lone pair is kept with any jokers, whatever its rank.
		if (two_pair.size() == 2) {
			// 1 pair.
			boolean[] kind_chk = new boolean[] {false,false,false,false,false};
			for (int c = 0;c < two_pair.size();c++) kind_chk[((Integer) two_pair.get(c)).intValue()] = true;
			if (wildcards.size() > 0) for (int c = 0;c < wildcards.size();c++) kind_chk[((Integer) wildcards.get(c)).intValue()] = true;
			return kind_chk;
		}
		
		// four cards of one suit, or three of one suit with 2 jokers.
		boolean[] flush_chk = new boolean[] {false,false,false,false,false};
		// Four to a flush, or three plus both jokers: hold those suit cards and the jokers,
		// testing suits 1 to 4 in order.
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
		// chr is built like g in GetWinType, from the rank gaps of highlow_any.
		String chr = "";

		for (int i = 1;i < 5;i++) {
			chr += "" + (highlow_any[i][0] - current_card_trail_s);
			current_card_trail_s = highlow_any[i][0];
		}
		
		// discrim collects holds from the straight tests; the fallbacks below may add to it.
		boolean[] discrim = new boolean[] {false,false,false,false,false};
		
		// A made straight, including the ace-high one, holds all five.
		if (chr.equals("1111")) {
			// straight.
			return new boolean[] {true,true,true,true,true};
		} else if (chr.equals("9111") && (highlow_any[0][0] == 1)) {
			// ace high straight.
			return new boolean[] {true,true,true,true,true};
		} else if (wilds.size() == 1) {
			// one joker: keep the four cards that can make a straight with it.
			if (chr.length() - 3 >= 0 )	{
				// One joker: when the last three gaps are all 1, highlow_any[1] to [4] are kept
				// with the joker and highlow_any[0] is dropped.
				if (chr.substring(chr.length()-3,chr.length()).equals("111")) {
					if (wildcards.size() > 0) for (int e = 0;e < wildcards.size();e++) discrim[((Integer) wildcards.get(e)).intValue()] = true; 
					for (int n = 1;n < 5;n++) discrim[highlow_any[n][2]] = true;
					return discrim;
				} 
			}
			// The other one-joker patterns keep the lowest four entries: 3 4 6 7 then a rank-1
			// joker give 121-6 and hold 3, 4, 6, 7 and the joker.
			if (chr.substring(0,4).equals("111-")) {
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
			// Two jokers: a matching pattern sets flags for the four lowest entries of highlow_any
			// and the jokers, then falls through.
			if (chr.length() - 3 >= 0 ) {
				if (chr.substring(chr.length()-2,chr.length()).equals("11")) {
					if (wildcards.size() > 0) for (int e = 0;e < wildcards.size();e++) discrim[((Integer) wildcards.get(e)).intValue()] = true;
					for (int n = 0;n < 4;n++) discrim[highlow_any[n][2]] = true;
				}
			}
			if (chr.substring(0,2).equals("91")) {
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
				if (highlow_any[0][0] == 1 && highlow_any[1][0] == 12) {
					if (wildcards.size() > 0) for (int e = 0;e < wildcards.size();e++) discrim[((Integer) wildcards.get(e)).intValue()] = true;
					for (int n = 0;n < 4;n++) discrim[highlow_any[n][2]] = true;
				}
			} else if (chr.substring(0,3).equals("102")) {
				if (highlow_any[0][0] == 1) {
					if (wildcards.size() > 0) for (int e = 0;e < wildcards.size();e++) discrim[((Integer) wildcards.get(e)).intValue()] = true;
					for (int n = 0;n < 4;n++) discrim[highlow_any[n][2]] = true;
				}
			}
			
			// A second pattern list, tested whatever the list above found.
			if (chr.substring(0,3).equals("11-")) {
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
			} else if (chr.substring(0,3).equals("21-")) {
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
			// The two-joker straight checks above never return. When none of them flagged the top
			// card, this result keeps just the jokers and the top card.
			if (wilds.size() == 2 && !discrim[top_card[2]]) {
				boolean[] temp = new boolean[] {false,false,false,false,false};
				if (wildcards.size() > 0) for (int e = 0;e < wildcards.size();e++) temp[((Integer) wildcards.get(e)).intValue()] = true;
				temp[top_card[2]] = true;
				return temp;
			}
		}
		
		// What remains is any straight flags, the jokers and the top card when it is an ace or J
		// to K; 2 5 8 J K with no four of one suit and no joker holds only the king.
		return discrim;
	}
	
	/**
	 * Maps a packed card byte (suit in the high nibble, rank in the low nibble)
	 * to a card index of 13 cards per suit.
	 */
	public int determinecardfrombyte(int cardcode) {

	    // Example: 0x1A gives suit 1 and index 9, the a10 face; a joker 0x52 gives (5 - 1) * 13 +
	    // 1 = 53, the g2 face added last in the constructor.
	    int suitvalue = cardcode & 0xf0;
	    
    	int suit = 0;
	    
	    // Suit nibbles outside 0x10 to 0x50 leave suit at 0, making the result negative.
	    switch (suitvalue) {
	    case 0x10:
	    	suit = 1;
	    	break;
	    case 0x20:
	    	suit = 2;
	    	break;
		case 0x30:
			suit = 3;
			break;
		case 0x40:
			suit = 4;
			break;
		case 0x50:
			suit = 5;
			break;
	    }

	    // Ranks 1 to 13 become 0 to 12 within the suit's block of 13.
	    int cardvalue = (cardcode & 0x0f) - 1;
	    
	    return ((suit - 1) * 13) + cardvalue;
		
	}
	
	/**
	 * forceStop and update are left empty; the stage moves forward only through Handler posts,
	 * tween callbacks and clip listeners.
	 */
	@Override
	public void forceStop() {
		
	}

	@Override
	public boolean getCanStop() {
		
		// Always reports false.
		return false;
	}

	@Override
	public void update() {
		
	}

}
