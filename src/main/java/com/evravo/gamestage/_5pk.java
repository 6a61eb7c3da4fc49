package com.evravo.gamestage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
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
	    boolean           bolin;                  //讀取訊息或物件是否完成
	    boolean           bolexit;
	    boolean           bolmsgbtn;              //訊息對話框是否出現確定按鈕
	    int[]             paylist={1,2,3,5,7,10,40,60,100,250};     //獎金表
	    /**
	     * winlist is paylist reversed, so winlist[k]==paylist[9-k]; for example
	     * winlist[0]==paylist[9]==250.
	     */
	    int[]             winlist={250,100,60,40,10,7,5,3,2,1};
	    Boolean           autoadd=false;          //自動遊戲加數量按下
	    Boolean           autosub=false;          //自動遊戲減數量按下
	    int               autodiff=0;             //自動遊戲數字差異
	    int               autocount=0;
	    Boolean           betadd=false;           //押注加按件長按
	    Boolean           betaddmax=false;        //押注MAX按件長按

	    //assets目錄圖片集
	    ArrayList<Bitmap> cardfaces=new ArrayList<Bitmap>();
	    
	    /**
	     * flipcomplete moves stage 1 to 2 and 3 to 4; gameover sets it back to 0.
	     */
	    int               gamestage=0;            //遊戲狀態
	    boolean           isautoplay=false;       //設定是否使用自動開始模式
	    int []            cardxy={18,173,328,483,636};   //WIN卡片圖片起始XY座標
	    int []            cardxy1={18,18,18,18,18};   //WIN卡片圖片起始XY座標

	    int               gameno=3;               //目前遊戲種類 1:Draw 5PK Poker;2:Joker  Draw 5PK Poker;3:Double Up Draw 5PK Poker
	    int [][]          tmpcard={{0,0,0},{0,0,0},{0,0,0},{0,0,0},{0,0,0}};        //存放手牌組合類型依大小順列
	    int [][]          tmpcardno={{0,0},{0,0},{0,0},{0,0},{0,0}};     //存放手牌花色與數字依大小順列
	    int [][]          cardresult={{0,0},{0,0},{0,0},{0,0},{0,0}};     //存放手牌結果花色與數字
	    int []            xx={0,0,0,0,0};                   //換牌判斷 0:亮牌;1:暗牌
	    ArrayList<Integer> rund_cardlist=new ArrayList<Integer>();            //亂數卡片
	    ArrayList<Integer> def_cardlist=new ArrayList<Integer>();                   
		/**
		 * Card codes are 16 times a suit group plus the rank. The a row is 17..29 (16+1 to 16+13),
		 * b is 33..45, c is 49..61 and d is 65..77, so code%16 gives rank 1..13. The two jokers
		 * are 81 and 82.
		 */
		int[] a_list=new int[]{17,18,19,20,21,22,23,24,25,26,27,28,29};            //方塊A;2;3;4;5;6;7;8;9;10;J;Q;K
		int[] b_list=new int[]{33,34,35,36,37,38,39,40,41,42,43,44,45};            //梅花
		int[] c_list=new int[]{49,50,51,52,53,54,55,56,57,58,59,60,61};            //紅心
		int[] d_list=new int[]{65,66,67,68,69,70,71,72,73,74,75,76,77};            //黑桃
		int[] g_list=new int[]{81,82};                                             //王
		/**
		 * Ace, 10, J, Q and K of one suit; for example 26..29 are ranks 10..13 of the a row.
		 */
		int[] big_a_list=new int[]{17,   26,27,28,29};
		ArrayList<Integer> big_a_list_ary=new ArrayList<Integer>();
		int[] big_b_list=new int[]{33,   42,43,44,45};
		ArrayList<Integer> big_b_list_ary=new ArrayList<Integer>();
		int[] big_c_list=new int[]{49,   58,59,60,61};
		ArrayList<Integer> big_c_list_ary=new ArrayList<Integer>();
		int[] big_d_list=new int[]{65,   74,75,76,77};
		ArrayList<Integer> big_d_list_ary=new ArrayList<Integer>();
		/**
		 * One rank across all four suits, 16 apart; f_2_list holds every 2 (18, 34, 50, 66).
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
		long _temp_money=0;
	    /**
	     * Values 0..9 index light[] and select winmv[9-wintype]. 10 means no winning hand.
	     */
	    int               wintype=9;                         //連線類型Royal Flush(同花皇家順);5 of a Kind(五條);Straight Flush(同花順);
	  //Four of a Kind(四條);Full House(葫蘆);Flush(同花);Straight(順子);Three of a Kind(三條)
	  //Two Pairs(雙對);Jacks or Better(JJ以上);未成對
	  //0:Bonus; 1:Bonus Fouble Up; 10:未成對;
	    long              _temp_win=0;
	    boolean           bllight=false;
	    int               lightitemno=0;
	    MovieClip []      winmv=new MovieClip[10];           //連線動畫
	    MovieClip []      winplay=new MovieClip[2];          //連線表演
	    int []            winxy={225,315,273,315,315,315,315,315,315,315};                  //連Question_Mark起始XY座標
	    int               lastcard=0;
	    int               winindex=0;
	    Handler           handler;
	    int               counttimes=0;
	    int               totalcount=0;
	    
	  //--------------------------------- 方法 ------------------------------------
	public _5pk(Context context) throws XPathExpressionException, ParserConfigurationException, SAXException, IOException {
		super(context, 3);
	    // Stage number 3 goes to both the base class and Main.gameno, and the gameno field also
	    // starts at 3.
	    Main.gameno=3;
	    m_Loader=new BitmapLoader(Main.ApplicationContext);
	    // The XML name takes the locale suffix; "-en" gives 5pk-en.xml.
	    m_Loader.loadAssets("5pk","5pk"+Main.locale+".xml");


	    // def_cardlist is filled a, b, c, d, then jokers, the same order used for cardfaces below.
	    // Position i in one list therefore matches bitmap i in the other, 54 entries each.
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
	    Rect  fs5pkbgsr=m_Loader.getRect("5pkbg");
	    this.addChild(fs5pkbg);
	    // The source rect is the atlas rect moved to the origin and keeps only its size. The atlas
	    // left/top become the screen position. Every sprite below follows this pattern.
	    Rect fs5pkbgsr2=new Rect();
	    fs5pkbgsr2.left=0;
	    fs5pkbgsr2.top=0;
	    fs5pkbgsr2.right=fs5pkbgsr.right-fs5pkbgsr.left;
	    fs5pkbgsr2.bottom=fs5pkbgsr.bottom-fs5pkbgsr.top;
	    fs5pkbg.setSourceRect(fs5pkbgsr2);

	    // Drawn at double scale. Only x is halved from the atlas rect here while y is used as is,
	    // unlike the reward clips, which halve both.
	    fs5pkbg.setScaleX(2.0f);
	    fs5pkbg.setScaleY(2.0f);
	    
	    fs5pkbg.setXY((int)(fs5pkbgsr.left/2)   , fs5pkbgsr.top);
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

	    btnmin2 = new Image(m_Loader.getAssets("btnminuse2"));
	    // The pressed variant reuses the normal button's rect so both sit in the same place; it
	    // starts hidden.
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
		    // Ten roll frames, then a face as the last frame; with looping off the clip stops on
		    // it.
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
	        // Cards start 1000 px right of their slot, at x 1018. Only y comes from the back rect.
	        card[i].setXY(cardxy1[i]+1000, cardsr.top);
	        card[i].setVisible(true);
	        card[i].setLoop(false);
	    }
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
	    ArrayList<Bitmap> m_tempData=new ArrayList<Bitmap>();
	    for (int i=0;i<10;i++)
	    	m_tempData.add(m_Loader.getAssets("n"+i));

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

	    // Rows 0-4 use the lightleft bitmap and rows 5-9 the light bitmap; all start hidden.
	    for (int i=0;i<5;i++){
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

	    for (int i=0;i<5;i++){
	    	Numpay[i] = new NumSprite(m_tempData,4,5,false,false);
	    	// A pay table value is stake times multiplier; with bet 10 the entries run 10, 20, 30
	    	// ... 2500.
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
	    	Numpay[i] = new NumSprite(m_tempData,5,5,false,false);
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


        ArrayList<Bitmap> m_tempData2=new ArrayList<Bitmap>();
        for (int i=0;i<10;i++){
        	m_tempData2.add(m_Loader.getAssets(""+i));
        }
	    NumGet = new NumSprite(m_tempData2,7,5,false,false);
	    NumGet.setvalue(0);
        Rect  numgetsr=m_Loader.getRect("scoreboard");
        this.addChild(NumGet);
        Rect numgetsr2=new Rect();
        numgetsr2.left=0;
        numgetsr2.top=0;
        numgetsr2.right=numgetsr.right-numgetsr.left;
        numgetsr2.bottom=numgetsr.bottom-numgetsr.top;
        NumGet.setSourceRect(numgetsr2);
        // The three counters share the scoreboard rect and differ only in x offset (+75, +340,
        // +525), all at y +40.
        NumGet.setXY(numgetsr.left+75  , numgetsr.top+40);
        NumGet.setVisible(true);

	    NumBet = new NumSprite(m_tempData2,4,5,false,true);
	    // Starts at 10 to match bet.
	    NumBet.setvalue(10);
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

	    NumMony = new NumSprite(m_tempData2,9,5,false,false);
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

	    NumAuto = new NumSprite(m_tempData2,4,10,false,true);
	    NumAuto.setvalue(0);
        Rect  numr=new Rect();
        this.addChild(NumAuto);
        Rect numrr2=new Rect();
        numrr2.left=0;
        numrr2.top=0;
        numrr2.right=169;
        numrr2.bottom=55;
        NumAuto.setSourceRect(numrr2);
        // Fixed position, not taken from the atlas: y is 1131+55 = 1186 and the size is 169x55.
        NumAuto.setXY(172  , 1131+55);
        NumAuto.setVisible(true);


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
        	// Frames 1-7, then 6 and 5, so the animation rises and falls back once.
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
	        winmv[i].setXY((int)(winsr.left/2) ,(int)(winsr.top/2));
	        winmv[i].setVisible(false);
	        winmv[i].setLoop(false);
        }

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
    	// reward10_5 repeats three times so the final frame holds longest.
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
        winmv[9].setXY((int)(winsr10.left/2) ,(int)(winsr10.top/2));
        winmv[9].setVisible(false);
        winmv[9].setLoop(false);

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
        winplay[1].setXY((int)(win09r.left/2) ,(int)(win09r.top/2));
        winplay[1].setVisible(false);
        winplay[1].setLoop(true);


        handler = new Handler();
	    // Even with delay 0 this runs after the constructor returns, on the handler's message
	    // loop, not inline.
	    handler.postDelayed(showmsg, 0);
  	  
        //-------------------------- 畫面顯示TouchListener ------------------------------
    	this.setOnTouchListener(new View.OnTouchListener() {
	     	// Returning false leaves the touch unconsumed, so the view's own touch handling still
	     	// runs.
	     	public boolean onTouch(View v, MotionEvent event) {
	     	      return false;
	     	 }
    	});

	   //------------------------------ 底圖動畫結束後檢查登錄日 ---------------------
       	TweenMotionMove mAniTween=  new TweenMotionMove(0l,1200l,fs5pkbg,fs5pkbg.getX(),fs5pkbg.getY());
      	mAniTween.setOnTweenUpdateListener(new OnTweenUpdateListener(){
      		public void OnUpdate(Tween mTween, long mTotalElapsedTime){
      		
      		}
      	});
      	mAniTween.setOnTweenCompleteListener(new OnTweenCompleteListener(){
      		public void OnComplete(Tween mTween){
      			handler.postDelayed(logindate, 10);
      			Main.MainTimeline.RemoveTween(mTween);
      		}
      	});
      	Main.MainTimeline.AddTween(mAniTween);
      	    	
      	
		   //--------------------------------------------跑馬燈-------------------------
      	Main.marqueestack=new ArrayList<String>();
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
      	loadInterstitialAd2();        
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
    	               // A getMoney of 1000 is credited, WandL drops by 800 (80 %) and the login
    	               // date is stored. getMoney then becomes 8000 for later grants.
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
  	    // The first timed-ad check runs 90 s after this stage is built.
  	    handler.postDelayed(waitadb2, 90000);
	}
	
	int waitadbcount=0;
	int waitadbcount2=0;
	
	ArrayList<Bitmap>  tmpmv_bitmap=new ArrayList<Bitmap>();
	MovieClip []      card=new MovieClip[5];             //卡片物件
	MovieClip []      holdmv=new MovieClip[5];           //保留動畫 
	NumSprite []      Numpay=new NumSprite[10];             //獎金表數值
	Image []          light=new Image[10];                          //右為中獎圖片
	
	int               bet=10;
	
	Runnable          logindate=new Runnable(){             //登錄日處理
		public void run(){
			try{
				// The login prompt applies only when LoginDate holds a '/' and differs from the
				// stored login date. If the interstitial is ready, the message is shown with an OK
				// button; otherwise input is unlocked and waitadb polls.
				if(Main.LoginDate!=""&&Main.LoginDate.indexOf("/")!=-1) {
					if (!Main.LoginDate.equals(UserData.getLoginDate())){
			    		if(Main.mInterstitialAd!=null) {
			    			msg=Main.getString(R.string.creditsisnenough3);
							bolmsgbtn=true;
							handler.postDelayed(changMsg, 10);
			    		}else {
															
							// Every path that does not show the prompt, including an exception,
							// clears ActionStart and SysStart so input is not left locked.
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
	Runnable          waitadb=new Runnable(){             //等待廣告準備好
		public void run(){
			try{
			    waitadbcount++;
    			// Repeats the logindate test, so a date stored in the meantime ends the polling.
    			if(Main.LoginDate!=""&&Main.LoginDate.indexOf("/")!=-1&&!Main.LoginDate.equals(UserData.getLoginDate())){
		    		if(Main.mInterstitialAd!=null) {
    			        msg=Main.getString(R.string.creditsisnenough3);
						bolmsgbtn=true;
						handler.postDelayed(changMsg, 10);
				    }else {
		    	        // Polls once a second for at most 120 tries, about two minutes, then stops
		    	        // without a message.
		    	        if (waitadbcount<120) handler.postDelayed(waitadb, 1000);
				    }
			    }
 			}catch (Exception e){
				e.printStackTrace();
			}
		}
	};
	Runnable          waitadb2=new Runnable(){   //定時廣告
		public void run(){
			try{
			    waitadbcount2++;
	    		// Shown only when the ad is ready and no message dialog is visible; otherwise
	    		// retried every 60 s.
	    		if(Main.mInterstitialAd2!=null&&!Main.MsgBg.getVisible()) {
		            handler.postDelayed(openbigadmob2, 0);
			    }else {
	    	        if (waitadbcount<120) handler.postDelayed(waitadb2, 60000);
			    }
 			}catch (Exception e){
				e.printStackTrace();
			}
		}
	};
	Runnable          openbigadmob=new Runnable(){             //開自動全螢幕廣告處理
		public void run(){
			try {

		        if (Main.mInterstitialAd  != null) {
		        	// Picks a random slot of Main.ads_rund. A 1 shows the interstitial; anything
		        	// else opens AdmobActivity with request code 88888.
		        	int index=(int)(Math.random()*100000)%Main.ads_rund.length;
		    		if (Main.ads_rund[index]==1) {
		    			Main.mInterstitialAd.show(Main.tmpavity);
		    		}else {
		    			Main.isshow_adb=false;
		    			Intent intent = new Intent(Main.tmpavity,AdmobActivity.class);
		    			Main.tmpavity.startActivityForResult(intent, 88888);	
		    		}
		            
		        } else {
	                // Without a loaded ad the credit is paid at once, and WandL drops by 80 % of
	                // it.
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
	Runnable          openbigadmob2=new Runnable(){             //開自動全螢幕廣告處理
		public void run(){
			try {

		        if (Main.mInterstitialAd2 != null) {
		        	Main.mInterstitialAd2.show(Main.tmpavity);
		        } 
		        
				// The counter is reset and the next timed ad is scheduled 600000 ms (10 minutes)
				// later, whether or not an ad was shown.
				waitadbcount2=0;
	            handler.postDelayed(waitadb2, 600000);
			    
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	};
	Runnable          close=new Runnable(){            //畫面結束按鈕
		public void run(){
			try {
				// Each card gets the closing frames ending on the back, most shown twice to hold
				// them longer. Only card 4's completion clears ActionStart, so input stays locked
				// until the last card finishes.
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
	Runnable          addbet=new Runnable(){    //增加押注數值
		public void run(){
			try{
			    int betvalue=0;
			    if (betadd){
			    	// The bet cap is bet*Level, at least one bet and at most 20 bets. With bet 10,
			    	// Level 3 gives 30, and Level 50 gives 500, capped to 200.
			    	betvalue=bet*Main.Level;
			    	if (betvalue<=0) betvalue=bet;
			    	betvalue=betvalue>=bet*20?bet*20:betvalue;
			    	if (NumBet.getvalue()<betvalue){
				        Main.sound.btnClick();
			    		// Raises by one bet every 200 ms while betadd stays true, and the pay
			    		// table is rescaled from the new stake. The repeat stops once the cap is
			    		// reached.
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
	Runnable          addauto=new Runnable(){    //自動遊戲加數量
		public void run(){
			try{
			    long autovalue=NumAuto.getvalue();
			    // Clamps at 9999 and returns without rescheduling, which ends the hold-repeat.
			    if (autovalue+autodiff>9999){
			    	NumAuto.setvalue(9999);
			    	
			    	return;
			    }
			    NumAuto.setvalue(autovalue+autodiff);
			    autocount++;
			    // After 11 steps the step grows tenfold. Starting from a step of 1, that is eleven
			    // steps of 1, then steps of 10, then 100.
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
	Runnable          subauto=new Runnable(){    //自動遊戲減數量
		public void run(){
			try{
			    long autovalue=NumAuto.getvalue();
			    // Clamps at 0 the same way and stops the repeat.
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
	Runnable          showmsg=new Runnable(){
		public void run(){
			try{

				LinearLayout      MsgBtnBg;              //訊息文字容器
				
				MsgBtnBg=new LinearLayout(Main.ApplicationContext);
				MsgBtnBg.setOrientation(LinearLayout.VERTICAL);
			    LinearLayout.LayoutParams FillWidthLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			    FillWidthLayout.gravity=Gravity.LEFT;
			    // Margins and sizes are layout units scaled to the screen by ScaleX and ScaleY.
			    FillWidthLayout.topMargin=(int)(380*Main.ScaleY);
			    FillWidthLayout.leftMargin=(int)(180*Main.ScaleX);
			    Main.Msg=new TextView(Main.ApplicationContext);
			    Main.Msg.setText(msg);
			    Main.Msg.setTextColor(Color.WHITE);
				Main.Msg.setTextSize(20*Main.ScaleY);
				// A non-empty locale uses size 14 instead of 20, scaled by ScaleY.
				if (!Main.locale.equals("")){
					Main.Msg.setTextSize(14*Main.ScaleY);
				}
				Main.Msg.setGravity(Gravity.CENTER);
				Main.Msg.setWidth((int)(470*Main.ScaleX));
				Main.Msg.setHeight((int)(280*Main.ScaleY));
			    MsgBtnBg.addView(Main.Msg, FillWidthLayout);
			    Main.view.addView(MsgBtnBg); 
				
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	};
	Runnable          changMsg=new Runnable(){    //換訊息
		public void run(){
			try{
			    // An empty msg hides the dialog and unlocks input. Any other text shows it, with
			    // the OK button only when bolmsgbtn is set.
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
	Runnable          LoadMsg=new Runnable(){    //讀取中訊息動畫
		public void run(){
			try{
			    if (bolin){
			    	// Only the dots after msg are measured. Their length goes 0, 2, 4, 6 and
			    	// resets at 6, so up to three dots cycle every 300 ms while bolin is true.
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
     * Runnable takes no argument, so each card index has its own wrapper that can be posted on its
     * own delay.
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
	 * opencardfirstN opens card N-1; these names count from 1 while card indexes count from 0.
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
	Runnable          flipcomplete=new Runnable(){
		public void run(){
			// Only stage 1 moves to 2 and stage 3 moves to 4. A call in any other stage returns,
			// so a second completion in the same stage is ignored.
			if (gamestage==1||gamestage==3) gamestage=gamestage+1;
			else return;
			switch (gamestage){
			case 2:
			    if (isautoplay){
			    	// Holds suggested from the sorted hand. In autoplay they are used at once and
			    	// the draw continues; otherwise they are only shown and the player may change
			    	// them.
			    	boolean [] xx1=autopreserve(tmpcard);
			    	for (int i=0;i<xx1.length;i++){
				    	holdmv[i].setVisible(xx1[i]);
					    if (holdmv[i].getVisible()) {
					        holdmv[i].play();
					    }else {
					    	holdmv[i].stop();
					    }
			    	}
			        playgame();
			    }else {
			    	boolean [] xx1=autopreserve(tmpcard);
				    for (int i=0;i<xx1.length;i++){
					    holdmv[i].setVisible(xx1[i]);
					    if (holdmv[i].getVisible()) {
					        holdmv[i].play();
					    }else {
					    	holdmv[i].stop();
					    }
				    }
				    // Button shows the change-cards face and input is unlocked so holds can be
				    // edited.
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
    Runnable          switchcards=new Runnable(){    //暗牌再次洗牌
		public void run(){
			int tmpdelay=400;
			int delay_diff=200;
			// lastcard becomes the leftmost card without a hold, or 5 when every card is held.
			lastcard=5;
		    for (int i=0;i<5;i++){
		    	if (holdmv[i].getVisible()==false&&lastcard==5){
		    		lastcard=i;
		    	}
			}
			// Redraws are posted right to left, 400 ms for the first and 200 ms more for each next
			// one. With cards 1 and 3 unheld, card 3 goes at 400 ms and card 1 at 600 ms.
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
		    // With every card held nothing is redrawn, so the hold marks are cleared and
		    // flipcomplete is posted from here, 600 ms later.
		    if (lastcard==5){
			    for (int i=0;i<5;i++){
			    	holdmv[i].setVisible(false);
				    // Visibility was set false just above, so this always stops the clip.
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
    /**
     * One wrapper per card so switchcards can post each redraw with its own delay.
     */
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
    Runnable          count=new Runnable(){      //數字累計
		public void run(){
			if (NumGet.getvalue()>0){
				// Step size is 10 times the digit count of a tenth of the win. 2500 gives 250,
				// three digits, so 30 per tick, about 83 ticks at 50 ms. A win under 100 steps by
				// 10.
				long tmpcount=NumGet.getvalue()/10;
				//每次累計量依位數決定
				totalcount=((tmpcount+"").toString().length())*10;
				counttimes=50;
				// Wins longer than 5 digits tick every 10 ms instead of 50.
				if ((NumGet.getvalue()+"").toString().length()>5){
					counttimes=10;
				}
				handler.postDelayed(total, 0);
			}else {
				NumGet.setvalue(0);
				// With nothing to count up, the stored money is still set from _temp_money before
				// the win display is cleared.
				UserData.setMoney(_temp_money);
			    NumMony.setvalue(UserData.getMoney());
				
			    handler.postDelayed(rmoveregularwin, 0);
			}
		}
	};
    Runnable          total=new Runnable(){
		public void run(){
            Main.sound.m5pkcoinsound();
		    // Steps are moved only while more than one step remains. The final branch sets the
		    // stored money from _temp_money, so the display ends on the saved total whatever the
		    // step rounding.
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
    Runnable          rmoveregularwin=new Runnable(){      //移除押注模式贏牌亮點
		public void run(){
			if (wintype!=10){
	    		bllight=false;
	    		// Blinking in PlayWin stops once bllight is false, and the winning row is left
	    		// lit.
	    		light[wintype].setVisible(true);
	    		// wintype w hides winmv[9-w], so 0 hides winmv[9] and 9 hides winmv[0]. Only 0 and
	    		// 1 also own a winplay loop.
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
    Runnable          showbonuswin=new Runnable(){     //顯示Bonus贏牌動畫
		public void run(){
		    handler.postDelayed(calculatewin, 100);
		}
	};
    Runnable          rmovebonuswin=new Runnable(){         //移除Bonus贏牌亮點
		public void run(){
		    handler.postDelayed(calculatewin, 100);
		}
	};
    Runnable          calculatewin=new Runnable(){  //輸贏計算
		public void run(){
			// Only a win saves _temp_money here, and a loss plays the lose sound. Both reset the
			// cards after 100 ms.
			if (_temp_win>0){
				UserData.setMoney(_temp_money);
			    handler.postDelayed(resetcards, 100);
			}else {
	            Main.sound.m5pklosesound();	                
				 handler.postDelayed(resetcards, 100);
			}
				
		}
	};
	Runnable          resetcards=new Runnable(){  //重設卡片位置
		public void run(){
		    // Hold marks are hidden first, so the check below always stops them, and then each
		    // card is reset.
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

	Runnable          playwinmv=new Runnable(){      //播放贏牌動畫
		public void run(){
	        // Loops winmv[winindex], so winindex must be set before this is posted.
	        winmv[winindex].setLoop(true);
	        winmv[winindex].play();
	        
		}
	};
	
	Runnable          gameover_ui=new Runnable(){      //遊戲結束畫面更動
		public void run(){
			_temp_win=0;
			// Once WandL reaches MaxL, WandL is reset to 0 and Main.rundMaxL is called.
			if (UserData.getMaxL()<=UserData.getWandL()) {
			    UserData.setWandL(0);
			    Main.rundMaxL();
			}
			btnstart.setBitmap(m_Loader.getAssets("btnstart1"+Main.locale));
			passsend.setVisible(true);
			passsend.play();
		}
	};
	Runnable          gameover=new Runnable(){      //遊戲結束
		public void run(){
			// wintype 10 (no win) has no light entry, hence the guard.
			if (wintype<10) light[wintype].setVisible(false);
			gamestage=0;
			// Auto mode keeps dealing while NumAuto is above 0; otherwise input is unlocked.
			if (NumAuto.getvalue()>0){
				playgame();
			}else {
				ActionStart=false;
			}
		}
	};
	Runnable          PlayWin=new Runnable(){        //播放最佳贏牌
		public void run(){
			if (!bllight) return;
			light[wintype].setVisible(!light[wintype].getVisible());
	    	// Toggles every 200 ms, a 400 ms blink period, until bllight is cleared.
	    	if (bllight) handler.postDelayed(PlayWin, 200);
		}
	};
        
}
