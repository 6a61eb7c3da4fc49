package com.evravo.gamestage;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.evravo.fs5pk.Main;
import com.evravo.fs5pk.R;
import com.evravo.fs5pk.SoundPlayer;
import com.evravo.fs5pk.UserData;
import com.evravo.graphics.BitmapLoader;
import com.evravo.graphics.Image;
import com.evravo.graphics.MovieClip;
import com.evravo.graphics.NumSprite;
import com.evravo.graphics.baseStage;
import java.util.ArrayList;
import java.util.Iterator;

public class _5pk extends baseStage {
    // --- ad loaders ---
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        String uniStr = Main.getString(R.string.banner_ad_unit_id4);
        // The value is 0 or 1, so each unit id is used about half the time.
        int i = (int) ((Math.random() * 100000) % 2);
        if (i == 0)
            uniStr = Main.getString(R.string.banner_ad_unit_id2);

        InterstitialAd.load(Main.tmpavity, uniStr, adRequest,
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
                                // 在这里编写广告展示后需要执行的逻辑
                                UserData.setMoney(UserData.getMoney() + Main.getMoney);
                                NumMony.setvalue(UserData.getMoney());
                                Main.sound.m5pkcoinsound();
                                UserData.setWandL(UserData.getWandL() - (long) (Main.getMoney * 0.8));
                                // Only the 1000 reward, set from the creditsisnenough3 message,
                                // stores Main.LoginDate.
                                if (Main.getMoney == 1000)
                                    UserData.setLoginDate(Main.LoginDate);
                                // Resets to the default so the next show grants 8000 unless a
                                // message sets it again.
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
        AdRequest adRequest = new AdRequest.Builder().build();

        String uniStr = Main.getString(R.string.banner_ad_unit_id3);
        // 创建或加载插页广告
        InterstitialAd.load(Main.tmpavity, uniStr, adRequest,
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
        // Does nothing when no ad has loaded yet.
        if (Main.mInterstitialAd != null) {
            Main.mInterstitialAd.show(Main.tmpavity);
        }
    }

    // --- input handling ---
    @Override
    public boolean onTouchEvent(MotionEvent mevent) {
        int willx = (int) mevent.getX();
        int willy = (int) mevent.getY();
        int myAction = mevent.getAction();
        switch (myAction) {
            case MotionEvent.ACTION_UP:
                // On release, every held button gets its normal image back. Clearing its flag is
                // what ends the press.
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
                // The message OK button is checked before any game button. ActionStart set here
                // keeps the game branch below from running.
                if (Main.MsgOkbtn.getVisible()
                        && Main.MsgOkbtn.getDisplayRect().contains((int) willx, (int) willy)) {
                    ActionStart = true;
                    if (bolexit) {
                        System.exit(0);
                        return false;
                    }
                    // msg must equal one of these strings exactly for its action to run.
                    if (msg.equals(Main.getString(R.string.creditsisnenough))) {
                        UserData.setMoney(UserData.getMoney() + 8000);
                        NumMony.setvalue(UserData.getMoney());
                        Main.sound.m5pkcoinsound();
                    }
                    if (msg.equals(Main.getString(R.string.creditsisnenough2))) {
                        // The credits are paid in onAdShowedFullScreenContent, not here.
                        Main.getMoney = 8000;
                        handler.postDelayed(openbigadmob, 0);
                    }
                    if (msg.equals(Main.getString(R.string.creditsisnenough3))) {
                        Main.getMoney = 1000;
                        handler.postDelayed(openbigadmob, 0);
                    }
                    // Clearing msg keeps a second tap from repeating the grant.
                    msg = "";
                    handler.postDelayed(changMsg, 300);
                    return false;
                }

                // gamestage counts start presses. Only 1 (deal) and 3 (draw) act in this switch;
                // other values do nothing here.
                if (!ActionStart) {
                    if (btnstart.getDisplayRect().contains((int) willx, (int) willy)) {
                        if (ActionStart) {
                            return false;
                        }
                        ActionStart = true;
                        // Autoplay is decided only at the start of a round, and it uses one count
                        // from NumAuto.
                        if (gamestage == 0) {
                            if (NumAuto.getvalue() > 0) {
                                isautoplay = true;
                                NumAuto.setvalue(NumAuto.getvalue() - 1);
                            } else isautoplay = false;
                        }
                        gamestage++;
                        switch (gamestage) {
                            case 1:
                                // The minimum bet is 10. The stage goes back to 0 so the next
                                // press tries again.
                                if (NumBet.getvalue() < 10) {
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
                                    // The ad offer is shown only when an interstitial is loaded;
                                    // otherwise the plain credits message is shown.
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
                                // The bet is taken and added to WandL before any card is drawn.
                                UserData.setMoney(UserData.getMoney() - NumBet.getvalue());
                                UserData.setWandL(UserData.getWandL() + NumBet.getvalue());
                                NumMony.setvalue(UserData.getMoney());
                                ActionStart = true;
                                // Fresh arrays each round, so no values carry over from the last
                                // hand.
                                tmpcard = new int[][]{{0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0}};
                                tmpcardno = new int[][]{{0, 0}, {0, 0}, {0, 0}, {0, 0}, {0, 0}};
                                cardresult = new int[][]{{0, 0}, {0, 0}, {0, 0}, {0, 0}, {0, 0}};
                                wintype = 10;
                                rund_cardlist = new ArrayList<Integer>();
                                xx = new int[]{0, 0, 0, 0, 0};
                                for (Integer i : def_cardlist) {
                                    rund_cardlist.add(i);
                                }

                                //計算取出牌組資料
                                if (UserData.getMaxL() <= UserData.getWandL())
                                    getRundData99();
                                else
                                    getRundData();
                                // Five draws without replacement, each with an index in 0..size-1.
                                // Every removal shrinks the range, so a card is never dealt twice.
                                // The pile needs five cards here and up to five more at the draw,
                                // and an empty list makes % throw.
                                int idd = ((int) (Math.random() * 100000) % rund_cardlist.size());
                                xx[0] = rund_cardlist.get(idd);
                                rund_cardlist.remove(idd);
                                idd = ((int) (Math.random() * 100000) % rund_cardlist.size());
                                xx[1] = rund_cardlist.get(idd);
                                rund_cardlist.remove(idd);
                                idd = ((int) (Math.random() * 100000) % rund_cardlist.size());
                                xx[2] = rund_cardlist.get(idd);
                                rund_cardlist.remove(idd);
                                idd = ((int) (Math.random() * 100000) % rund_cardlist.size());
                                xx[3] = rund_cardlist.get(idd);
                                rund_cardlist.remove(idd);
                                idd = ((int) (Math.random() * 100000) % rund_cardlist.size());
                                xx[4] = rund_cardlist.get(idd);
                                rund_cardlist.remove(idd);
                                //決定卡值
                                for (int i = 0; i < 5; i++) {
                                    // The low four bits go to [0] and the rest to [1]. For
                                    // example, 37 gives 37 & 15 = 5 and 37 >> 4 = 2.
                                    tmpcard[i][0] = xx[i] & 0b01111;
                                    tmpcard[i][1] = (xx[i] >> 4);
                                    tmpcard[i][2] = i;
                                    tmpcardno[i][0] = determinecardfrombyte(xx[i]); //將手上的牌轉數字按大小
                                    tmpcardno[i][1] = i;
                                }
                                for (int i = 0; i < 5; i++) {
                                    card[i].stop();
                                }
                                // Posted 100 ms apart, so the cards turn in order from wait0 at
                                // 100 ms to wait4 at 500 ms.
                                handler.postDelayed(wait4, 500);
                                handler.postDelayed(wait3, 400);
                                handler.postDelayed(wait2, 300);
                                handler.postDelayed(wait1, 200);
                                handler.postDelayed(wait0, 100);
                                break;
                            case 3:
                                passchang.setVisible(false);
                                passchang.stop();
                                btnstart.setBitmap(m_Loader.getAssets("btnchang2" + Main.locale));
                                // Held cards keep their xx value and the others come from what is
                                // left of the same pile. That list was not refilled, so no card
                                // can repeat within a round.
                                for (int i = 0; i < 5; i++) {
                                    if (holdmv[i].getVisible()) {
                                        Math.pow(2d, i);
                                    } else {
                                        int tmpidd = ((int) (Math.random() * 100000) % rund_cardlist.size());
                                        xx[i] = rund_cardlist.get(tmpidd);
                                        rund_cardlist.remove(tmpidd);
                                    }
                                }

                                //填計算完畢後來換牌面
                                _temp_money = UserData.getMoney();

                                int[] x = xx;
                                //決定卡值
                                for (int i = 0; i < 5; i++) {
                                    tmpcard[i][0] = x[i] & 0b01111;
                                    tmpcard[i][1] = (x[i] >> 4);
                                    tmpcard[i][2] = i;
                                    cardresult[i][0] = determinecardfrombyte(x[i]); //將手上的牌轉數字按大小
                                    cardresult[i][1] = i;
                                }

                                //判斷當前手上數字是否有賠
                                wintype = 10;
                                // The value 10 means no winning hand, and only other values read
                                // winlist.
                                wintype = GetWinType(tmpcard);
                                //將賠分注入本來旳分數上
                                if (wintype != 10)
                                    _temp_win = winlist[wintype] * NumBet.getvalue();
                                // UserData money is not changed here; the sum is only kept in
                                // _temp_money. WandL drops by the win now.
                                _temp_money = UserData.getMoney() + _temp_win;
                                UserData.setWandL(UserData.getWandL() - _temp_win);
                                handler.postDelayed(switchcards, 200);
                                break;
                        }
                    } else if (btnbet1.getDisplayRect().contains((int) willx, (int) willy)) {
                        if (gamestage != 0)
                            return false;
                        Main.sound.btnClick();
                        int maxbet = 0;
                        // The cap is bet times Level, or one bet when that is not positive,
                        // limited to 20 bets. For example, bet 10 and Level 3 give 30, and Level
                        // 50 gives 200.
                        if (bet * Main.Level > 0)
                            maxbet = bet * Main.Level;
                        else
                            maxbet = bet;
                        if (maxbet >= bet * 20)
                            maxbet = bet * 20;
                        if (NumBet.getvalue() < maxbet) {
                            NumBet.setvalue(NumBet.getvalue() + bet);
                            // The next step comes after one second. ACTION_UP clears betadd to end
                            // the press.
                            handler.postDelayed(addbet, 1000);
                        } else {
                            // Pressing at the cap starts again from 10.
                            NumBet.setvalue(10);
                        }
                        // Updates all ten paytable rows to the new bet.
                        for (int i = 0; i < 10; i++) {
                            Numpay[i].setvalue(NumBet.getvalue() * paylist[i]);
                        }
                        betadd = true;
                        btnbet1.setVisible(false);
                        btnbet2.setVisible(true);
                    } else if (btnbetmax1.getDisplayRect().contains((int) willx, (int) willy)) {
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
                        // Holds can be toggled only while gamestage is 2.
                        for (int i = 0; i < 5; i++) {
                            if (card[i].getDisplayRect().contains((int) willx, (int) willy)) {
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
                // The auto count buttons sit outside the ActionStart check, so they work in any
                // stage. The count stays within 0 to 9999.
                if (btnadd1.getDisplayRect().contains((int) willx, (int) willy)) {
                    Main.sound.btnClick();
                    btnadd1.setVisible(false);
                    btnadd2.setVisible(true);
                    long tmpvalue = NumAuto.getvalue() + 1;
                    if (tmpvalue > 9999) {
                        NumAuto.setvalue(9999);
                    } else {
                        autoadd = true;
                        NumAuto.setvalue(tmpvalue);
                        // The repeat counters are reset at each press before addauto is posted.
                        autodiff = 1;
                        autocount = 0;
                        handler.postDelayed(addauto, 100);
                    }
                    break;
                }
                if (btnmin1.getDisplayRect().contains((int) willx, (int) willy)) {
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

        // Returning true keeps move and other events on this view.
        return true;
    }

    // Builds the draw pile when the win/loss balance has reached its limit;
    // the kind of pile is picked at random, weighted by the current money.
    private void getRundData99() {
        int[] pick;
        if (UserData.getMoney() >= 100000) {
            // The weights give the chance of each mode. Here it is 2/24 for mode 0, 3/24 for mode
            // 1, 13/24 for mode 2 and 6/24 for mode 3. The money tests come before MaxL, so a
            // balance of 100000 or more wins over the other cases.
            pick = new int[]{0, 0, 1, 1, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 3, 3, 3, 3, 3, 3};
        } else if (UserData.getMoney() <= 2000) {
            // With 2000 or less, it is 5/24, 7/24, 10/24 and 2/24, favouring modes 0 and 1.
            pick = new int[]{0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 3, 3};
        } else if (UserData.getMaxL() <= 6000) {
            // Here mode 3 (getRundData) takes 13 of 18.
            pick = new int[]{0, 1, 2, 2, 2, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3};
        } else {
            pick = new int[]{0, 0, 1, 1, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 3, 3, 3, 3, 3, 3};
        }
        int mode = pick[(int) (Math.random() * 100000) % pick.length];
        if (mode == 0) {
            // the four cards of one rank from a_list, the g_list cards and four random cards
            rund_cardlist = new ArrayList<Integer>();
            int[] four = new int[4];
            int base = a_list[(int) (Math.random() * 100000) % a_list.length];
            four[0] = base;
            // Adding 16, 32 and 48 keeps the low four bits and raises only the high part. For
            // example, base 5 gives 5, 21, 37 and 53.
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
            // Each value must be present in list. Otherwise idx ends at list.size() and remove
            // throws, so four and g_list must not share a card.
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
            for (int i = 0; i < 4; i++) {
                int idd = ((int) (Math.random() * 100000) % list.size());
                rund_cardlist.add(list.get(idd));
                list.remove(idd);
            }
        } else if (mode == 1) {
            // the 10-J-Q-K-A of one random suit, the g_list cards and three random cards
            int suit = (int) (Math.random() * 100000) % 4;
            int[] royal = {17, 26, 27, 28, 29};
            if (suit == 1) {
                royal = new int[]{33, 42, 43, 44, 45};
            } else if (suit == 2) {
                royal = new int[]{49, 58, 59, 60, 61};
            } else if (suit == 3) {
                royal = new int[]{65, 74, 75, 76, 77};
            }
            rund_cardlist = new ArrayList<Integer>();
            ArrayList<Integer> list = new ArrayList<Integer>();
            for (Integer i : def_cardlist) {
                list.add(i);
            }
            // The loop stops at the matching element, so idx counts the elements before it. A
            // royal card missing from list makes remove throw.
            for (int i = royal.length - 1; i >= 0; i--) {
                int idx = 0;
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

    // --- fields ---
    MovieClip passsend;
    Runnable switchcards;
    public NumSprite NumMony;
    MovieClip passchang;
    NumSprite NumBet;
    int bet;
    int[] paylist;
    int[] winlist;
    /**
     * These are Boolean objects, so they must be assigned before the first touch. A null would
     * throw on unboxing.
     */
    Boolean betadd, betaddmax;
    Runnable addbet;
    Runnable addauto, subauto;
    Boolean autoadd, autosub;
    int autodiff, autocount;
    int gamestage;
    MovieClip card[]; //5號pk玩家持有play牌面儲存陣列
    int[][] tmpcard; //5號pk判斷排類時持有數據儲存陣列
    MovieClip holdmv[]; //5號pk持有牌面色面選取儲存陣列
    int[][] tmpcardno;
    int[][] cardresult;
    int[] xx; //取牌時代換陣列
    // 5號pk牌組
    ArrayList<Integer> def_cardlist;
    ArrayList<Integer> rund_cardlist;
    /**
     * Every g_list value must be in def_cardlist and distinct from the four and royal cards picked
     * in getRundData99.
     */
    int[] a_list, g_list;
    boolean bolin, bolexit;
    long _temp_money;
    long _temp_win;
    int wintype;
    boolean bolmsgbtn;
    String msg;
    boolean isautoplay;
    Runnable changMsg;
    Runnable wait0, wait1, wait2, wait3, wait4;
    Handler handler;
    Image btnstart;
    BitmapLoader m_Loader;
    NumSprite NumAuto;
    NumSprite Numpay[];
    Image btnmin1, btnmin2, btnadd1, btnadd2;
    Image btnbet1, btnbet2, btnbetmax1, btnbetmax2;
    Runnable openbigadmob;
}
