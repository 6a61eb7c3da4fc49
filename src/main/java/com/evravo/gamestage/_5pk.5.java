package com.evravo.gamestage;
import android.graphics.Bitmap;
import android.os.Handler;
import com.evravo.animations.OnTweenCompleteListener;
import com.evravo.animations.OnTweenUpdateListener;
import com.evravo.animations.Tween;
import com.evravo.animations.TweenMotionMove;
import com.evravo.fs5pk.Main;
import com.evravo.fs5pk.SoundPlayer;
import com.evravo.graphics.BitmapLoader;
import com.evravo.graphics.MovieClip;
import com.evravo.graphics.baseStage;
import java.util.ArrayList;

/**
 * Game stage for the five-card hand. It keeps the card clips with two rows of x positions per
 * card, and the handler that runs the game-over callbacks.
 */
public class _5pk extends baseStage {

	Handler handler;
	
	Runnable gameover;
	Runnable gameover_ui;
	
	MovieClip[] card ;
	int[] cardxy ;
	int[] cardxy1 ;
	
	BitmapLoader m_Loader;
	
	/**
	 * Slides card i 1000 px to the left, then shows its back face. Only card 0's completion starts
	 * the game-over sequence, so that sequence runs when card 0 finishes, whatever state the other
	 * cards are in.
	 */
	private void rmovecards(final int i){
		
		SoundPlayer.m5pkmovecard();
		
		// The tween runs from 0 to 400 and moves only x, to cardxy[i]-1000; y stays where it is.
		TweenMotionMove move=new TweenMotionMove(0, 400, card[i], cardxy[i]-1000, card[i].getY());
		move.setOnTweenUpdateListener(new OnTweenUpdateListener() {
			
			@Override
			public void OnUpdate(Tween tween, long arg1) {
				
			}
		});
		move.setOnTweenCompleteListener(new OnTweenCompleteListener() {
			
			
			
			@Override
			public void OnComplete(Tween tween) {
				// On completion x is reset from cardxy1, not cardxy, so the resting spot can
				// differ from where the tween ended.
				card[i].setX(cardxy1[i]-1000);
				ArrayList<Bitmap> assets1=new ArrayList<Bitmap>();
				assets1.add(m_Loader.getAssets("back"));
				card[i].setMovieBitmaps(assets1);
				
				// The tween is removed here, so the timeline stops updating it once it is done.
				Main.MainTimeline.RemoveTween(tween);
				
				if(i==0){
					// The UI runnable is posted with no delay, so it is queued ahead of the
					// game-over runnable, which follows 200 later.
					handler.postDelayed(gameover_ui, 0);
					handler.postDelayed(gameover, 200);
				}
			}
		});
		Main.MainTimeline.AddTween(move);	
		
	}
	
	
	
	
	
	
	/**
	 * Each of the five caid rows is {rank, suit, index}. Rank 1 is the ace; suits 1 to 4 are
	 * normal and suit 5 is a joker. Column 2 must be the row's own index in caid, because it is
	 * later used to read caid again. The return value is a category code, as labelled at each
	 * return: 0 royal flush, 1 five of a kind, 2 straight flush, 3 four of a kind, 4 full house, 5
	 * flush, 6 straight, 7 three of a kind, 8 two pair, 9 pair of J or better, 10 high card.
	 */
	private int GetWinType (int caid[][])
	  {  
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
	  	    
	  	    ArrayList<Integer>baoz=new ArrayList<Integer>();
	  	    ArrayList<Integer>sithua=new ArrayList<Integer>();
	  	    
	  	    // Values are copied into two separate working tables, so row swaps in m1 and m2 never
	  	    // reorder caid or each other.
	  	    for(int i=0;i<5;i++)
	  	    {
	  	      m1[i][0]=caid[i][0];
	  	      m1[i][1]=caid[i][1];
	  	      m1[i][2]=caid[i][2];
	  	      
	  	      m2[i][0]=caid[i][0];
	  	      m2[i][1]=caid[i][1];
	  	      m2[i][2]=caid[i][2];
	  	    }
	  	    // This exchange sort swaps whenever m1[t1] < m1[t2] over all index pairs, which leaves
	  	    // the rows in ascending order.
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
	  	    
	  	    // The second pass reorders m1 by suit, which puts jokers (suit 5) last.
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
	  	    
	  	    // This pass reorders by rank again, but it only swaps when the row at t1 is not a
	  	    // joker.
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
	  	    int max[]=m1[0];//最大散牌
	  	    v=m1[0][0];
	  	    t=1;
	  	    ArrayList<Integer> s1=new ArrayList<Integer>();
	  	    ArrayList<Integer> s2=new ArrayList<Integer>();
	  	    ArrayList<Integer> s3=new ArrayList<Integer>();
	  	    ArrayList<Integer> s4=new ArrayList<Integer>();
	  	    if(m1[0][1]==5) {baoz.add(m1[0][2]);}
	  	    if(m1[0][1]!=5){if(m1[0][1]==1) s1.add(m1[0][2]);if(m1[0][1]==2) s2.add(m1[0][2]);if(m1[0][1]==3) s3.add(m1[0][2]);if(m1[0][1]==4) s4.add(m1[0][2]);}
	  	    
	  	    for(int i=1;i<5;i++)
	  	    {// 最大散牌标记
	  	    	if(m1[i][1]==5) {baoz.add(m1[i][2]);}
	  	    	if(m1[i][1]!=5)
	  	    	{
	  		    	int a,b;
	  		    	a=m1[i][0];
	  		    	b=max[0];
	  		    	// For the high card the ace counts as 14, so an ace beats a king (14 > 13). On
	  		    	// equal rank the lower suit number wins.
	  		    	if(m1[i][0]==1)a=14;
	  		    	if(max[0]==1)b=14;
	  		    	if(((a)>(b))||(((a)==(b))&&(m1[i][1]<max[1])))
	  		    		max=m1[i];
	  	   	 	}    
	  	    	if(m1[i][1]==1) s1.add(m1[i][2]);
	  	    	if(m1[i][1]==2) s2.add(m1[i][2]);
	  	    	if(m1[i][1]==3) s3.add(m1[i][2]);
	  	    	if(m1[i][1]==4) s4.add(m1[i][2]);
	  	    	
	  	    	boolean is5h=false;
	  	    	// Suit lists grow by one card per pass, so a five-card flush only shows up once
	  	    	// all five have been counted. It then returns before any pair counting.
	  	    	if(s1.size()==5) is5h=true;
	  	    	if(s2.size()==5) is5h=true;
	  	    	if(s3.size()==5) is5h=true;
	  	    	if(s4.size()==5) is5h=true;
	  	    	
	  	    	
	  	    	if(is5h)//同花5个点，则判断
	  	    	{
	  	    		// The gaps between the sorted ranks in m2 are joined as decimal text. Ranks
	  	    		// 3,4,5,6,7 give "1111", and 1,10,11,12,13 give "9111". A gap of 10 adds two
	  	    		// characters, so the string can be longer than four.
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
	  
	  	    	// This counts a run of equal non-joker ranks. A run is only recorded when the rank
	  	    	// changes.
	  	    	if((m1[i][0]==v)&&(m1[i][1]!=5))//同等数值，则判断
	  	    	{
	  		    	t++;
	  	    	}
	  		    else
	  		    {
	  		    	//炸弹着重
	  		    	if(t==4)
	  		    	{
	  		    		// The range i-t up to i covers exactly the four equal cards that just
	  		    		// ended.
	  		    		for(int j=(i-t);j<i;j++)
	  		    		{
	  		    			sithua.add(m1[j][2]);
	  		    		}
	  		    	}
	  		    	v=m1[i][0];
	  		    	t=1;
	  		   	 }
	  	    }
	  	    // A run that reaches the last card is never closed inside the loop, so it is checked
	  	    // here.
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
	  	    
	  	    ArrayList<Integer>baozi= new ArrayList<Integer>();//大小王记录
	  	    for(int i=0;i<5;i++) {if(m1[i][1]==5) baozi.add(m1[i][2]);}
	  	    // With four of a kind, one joker makes a fifth equal card.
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
	  	    t2=1;
	  	    for(int i=1;i<5;i++)
	  	    {// 最大散牌标记
	  	    	if(m2[i][1]==5) {baoz.add(m2[i][2]);}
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
	  	    ArrayList<Integer>baozi2= new ArrayList<Integer>();//记录大小王

	  	    for(int i=0;i<5;i++) {if(m1[i][1]==5)baozi2.add(m1[i][2] );}
	  
	  	    
	  	    // As with m1, the run that ends at the last card of m2 is recorded after the loop.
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
	  	if(sihua.size()>0){//四花
	  		if(baozi2.size()==1) return 1;//2B+A+A+AA+A
	  		 return 3;//A+A+A+AA+A
	  	}
	  	    
	  	    if(sanhua.size()>0)//如果有三花
	  	    {
	  	    	if(dui.size()>0)//如果有对子
	  	    	{
	  	    		return 4;//葫芦
	  	    	}
	  	    	else //无对
	  	    	{
	  	    		if(baozi2.size()==2) {
	  	    			return 1;//注意顺序，大小王在前面，所以应优先判B
	  	    		}
	  	    		
	  	    		if(baozi2.size()==1) {//判断王加A
	  	    			return 3;//2B+A+AAA
	  	    		}
	  	    		return 7;//三条
	  	    	}
	  	    	
	  	    }
	  	    else//四花或一花以上
	  	    {
	  	    
	  	    	// Two pairs add four entries to dui. With one joker, a pair becomes three of a
	  	    	// kind, which makes a full house.
	  	    	if(dui.size()==4)
	  	    	{
	  	    		
	  	    		if(baozi2.size()==1) {
	  	    			return 4;//葫芦
	  	    		}
	  	    		return 8;//两对
	  	    	}
	  	    	if(dui.size()==2)
	  	    	{
	  	    		//特殊检测对A
	  	    		if(baozi2.size()==2) {
	  	    			return 3;//王加王加对A
	  	    		}
	  	    		if(baozi2.size()==1) {
	  	    			return 7;//对加王
	  	    		}
	  	    		// The rank is read back through column 2, which is why that column must index
	  	    		// caid.
	  	    		if((caid[dui.get(0)][0]==1)||(caid[dui.get(0)][0]>10))//(需要注意的数值) 
	  	    		{
	  	    			return 9;//A,K,Q,J一对
	  	    		}
	  	    	}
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
	  	    	if(s1.size()==4) if(baozi.size()==1) wild1=true;
	  	    	
	  	    	if(s2.size()==4) if(baozi.size()==1) wild1=true;
	  	    	
	  	    	if(s3.size()==4) if(baozi.size()==1) wild1=true;
	  	    	
	  	    	if(s4.size()==4) if(baozi.size()==1) wild1=true;
	  	    	
	  	    	if(wild1)
	  	    	{
	  	    		//针对大小是负3,+1 符合10J Q K A   10 J Q A  10 J K A 10 Q A  10 K A 0
	  				if(g.length()-3>=0)
	  	    		if(g.substring(g.length()-3, g.length()).equals("111"))
	  	    		{
	  	    			return 2;//A,10,J,Q,K
	  	    		}
	  	    		else if(g.substring(0,3).equals("111"))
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
	  			}
	  			else {
	  			return 5;//同花
	  	    	}
	  	    		
	  	    	}
	  	    	boolean wild2=false;
	  	    	
	  	    	// Three cards of one suit plus two jokers count as a flush. The jokers may fill up
	  	    	// to two gaps.
	  	    	if(s1.size()==3) if(baozi.size()==2) wild2=true;
	  	    	if(s2.size()==3) if(baozi.size()==2) wild2=true;
	  	    	if(s3.size()==3) if(baozi.size()==2) wild2=true;
	  	    	if(s4.size()==3) if(baozi.size()==2) wild2=true;
	  	    	if(wild2)
	  	    	{
	  	    		//针对大小是负3,+1 符合10JQK+A   10JQ+A 10J+A+K 10Q+A+K 10K0
	  				if(g.length()-3>=0)
	  	    		if(g.substring(g.length()-2, g.length()).equals("11"))
	  	    		{
	  	    			if(g.substring(0,2).equals("92"))
	  	    			{
	  	    				if(m2[0][0]==1) //特殊
	  		  				{
	  		  					return 0;
	  		  				}
	  	    			}
	  	    			return 2;//A,10,J,Q,K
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
	  	    			if(m2[0][0]==1) //特殊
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
	  	    		//9思路
	  	    	 if(g.substring(0,2).equals("11"))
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
	  			else if(g.substring(0,2).equals("21"))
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
	  	    	
	  	    //8思路
	  	    String g1="";
	  	    v3=m2[0][0];
	  	    for(int t1=1;t1<5;t1++){
	  	    	g1+=(m2[t1][0]-v3);
	  	    	v3=m2[t1][0];
	  	    }
	  	    
  	    	
  	    	boolean []x=new boolean[]{false,false,false,false,false};
  	    	// This is a plain straight with no joker filling. "9111" is only the ace-high straight
  	    	// when the lowest sorted rank is the ace.
  	    	if(g1.equals("1111"))
  	    	{
  	    		return 6;//顺子
  	    	}
  	    	else if(g1.equals("9111"))
  	    	{
  	    		if(m2[0][0]==1) {
  					return 6;//顺子
			    }
  	    	}
  	    	
  	    	boolean wild11=false;
	    	if(baozi.size()==1) wild11=true;
	    	if(wild11)
	    	{

  				if(g1.length()-3>=0)
  	    		if(g1.substring(g1.length()-3, g1.length()).equals("111"))
  	    		{
  	    			return 6;
  	    		}
  	    		else if(g1.substring(0,3).equals("111"))
  				{
  	    			return 6;
  				}
  				else if(g1.substring(0,3).equals("121"))
  				{
  	    			return 6;
  				}
  	    		else if(g1.substring(0,3).equals("112"))
  				{
  	    			return 6;
  	    				
  				}
    			else if(g1.substring(0,3).equals("121"))
  				{
  	    			return 6;
  				}
  				else if(g1.substring(0,3).equals("121"))
  				{
  	    			return 6;
  				}
  				else if(g1.substring(0,3).equals("211"))
  				{
  	    			return 6;
  				}
  				else if(g1.substring(0,4).equals("1011"))
  				{
  	    			if(m2[0][0]==1) {
  	    			
  						return 6;
  				    }
  				}
  				else if(g1.substring(0,3).equals("921"))
  				{
  	    			if(m2[0][0]==1) {
  	    			
  						return 6;
  				    }
  				}
  				else if(g1.substring(0,3).equals("912"))
  				{
  	    			if(m2[0][0]==1) {
  	    				
  						return 6;
  				    }
  				}
  				else if(g1.substring(0,3).equals("911"))
  				{
  	    			if(m2[0][0]==1) {
  	    				
  						return 6;
  				    }
  				}
	    		
	    	}
  	    	
  	    	boolean wild22=false;
	    	if(baozi.size()==2) wild22=true;
	    	if(wild22)
	    	{
  				if(g1.length()-3>=0)
  	    		if(g1.substring(g1.length()-2, g1.length()).equals("11"))
  	    		{
  	    			return 6;
  	    		}
  	    		else if(g1.substring(0,2).equals("91"))
  				{
  	    			if(m2[0][0]==1) {
  						return 6;
  				    }
  				}
  	    		else if(g1.substring(0,2).equals("92"))
  				{
  	    			if(m2[0][0]==1) {
  						return 6;
  				    }
  				}
  	    		else if(g1.substring(0,2).equals("93"))
  				{
  	    			if(m2[0][0]==1) {
  						return 6;
  				    }
  				}
  	    		else if(g1.substring(0,3).equals("111"))
  				{
  	    			if(m2[0][0]==1) {
  						return 6;
  				    }
  				}
  	    		else if(g1.substring(0,3).equals("102"))
  				{
  	    			if(m2[0][0]==1) {
  						return 6;
  				    }
  				}
	    		 if(g1.substring(0,2).equals("11"))
  				{
  	    			return 6;
					
  				}
  				else if(g1.substring(0,2).equals("12")){
  	    			return 6;
  				}
  				else if(g1.substring(0,2).equals("13")){
  	    			return 6;
  				}
  				else if(g1.substring(0,2).equals("22")){
  	    			return 6;
  				}
  				else if(g1.substring(0,2).equals("21"))
  				{
  	    			return 6;
  				}
  				else if(g1.substring(0,2).equals("31"))
  				{
  	    			return 6;
  				}
	    	}
  	    		
	    	boolean wild33=false;
	    	if(baozi.size()==2) wild33=true;
	    	// Two jokers with any card always make at least three of a kind.
	    	if(wild33)
	    	{
	    		return 7;//三条
	    	}
	    
	    	// A high card that is neither an ace nor above 10 scores as high card even with a
	    	// joker.
	    	if((max[0]!=1)&&(max[0]<=10)) {  //最大散牌不是A且低于J
	    	    	return 10;//乌龙
	    	}
	    	x[max[2]]=true;
	    	// One joker pairs the high card, which at this point is J or better, so the hand
	    	// scores as that pair.
	    	if(baozi.size()==1) {
	    	return 9;//A+2bAA
	    	}
	    	return 10;//乌龙
	  	    }
   } 
	
}
