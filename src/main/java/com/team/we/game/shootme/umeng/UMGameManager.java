/*
 * Wraps Umeng game analytics and update calls behind static methods. init starts the agent, then
 * reads the online isMustUpdate flag into shared static state and stores it, then starts an update
 * check. The dialog listener installed by that check reads the same flag, so the config read runs
 * before the listener can use it. Activities forward onResume and onPause for session tracking,
 * and the pay, buy, use, bonus and onEvent methods pass their arguments straight to the agent.
 */
package com.team.we.game.shootme.umeng;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.update.UmengDialogButtonListener;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateStatus;

import java.util.HashMap;

public class UMGameManager {

	/**
	 * Set by updateOnlineConfig and read by the update dialog listener; stays false until a config
	 * value arrives.
	 */
	private static boolean isMustUpdate = false;
	private static String Channel;
	private static String AppKey;
	
	
	
	public static void init(Context context){
		UMGameAgent.init(context);
		updateOnlineConfig(context);
		update(context);
	}
	
	public static void onResume(Context context){
		UMGameAgent.onResume(context);
	}
	
	
	public static void onPause(Context context){
		UMGameAgent.onPause(context);
	}
	
	
	//money:支付的时候, 充值的金额
	//coin:支付时, 获得的虚拟币数量
	public static void pay(int money,int coin,int type){
		UMGameAgent.pay(money, coin, type);
	}

	//money:支付的时候, 充值的金额
	//prop:支付的道具名称
	//counts:支付的道具数量
	public static void pay(int money,String prop,int counts,int coin){
		// Passes a fixed 21 as the last argument, unlike the three-argument overload, which takes
		// the type from its caller.
		UMGameAgent.pay(money, prop, counts, coin, 21);
	}
	
	//item:普通消费信息, 购买道具的名称
	//number:普通消费信息, 购买道具的数量
	//price:道具的价格
	public static void buy(String item,int number,double price){
		UMGameAgent.buy(item, number, price);
	}
	
	//item:普通消费信息, 消费的道具名字
	//number:普通消费信息, 消费的道具数量
	//price:消费的道具的单价
	public static void use(String item,int number,double price){
		UMGameAgent.use(item, number, price);
	}
	
	//奖励
	//item:奖励的名称
	//num:奖励的数量
	//price:奖励的单价
	//trigger:是否是系统奖励
	public static void bonus(String item,int num,double price,int trigger){
		UMGameAgent.bonus(item, num, price, trigger);
	}
	
	
	public static void onEvent(Context context, String id){
		UMGameAgent.onEvent(context, id);
	}
	
	
	public static void onEvent(Context context, String id,HashMap<String,String> map,int times){
		// Writes the count into the caller's map under "__ct__", so the caller's map is changed
		// and any entry already under that key is replaced.
		map.put("__ct__", String.valueOf(times));
		UMGameAgent.onEvent(context, id,map);
	}
	
	
	public static void update(Context context){
		// Lets the update check run on any network, not only Wi-Fi.
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		// The listener is installed before update is called so that it is in place by the time the
		// dialog can appear.
		UMGameManager.setDialogListener(context);
		UmengUpdateAgent.update(context);
	}


	public static void setDialogListener(final Context context){
		UmengUpdateAgent.setDialogListener(new UmengDialogButtonListener() {           
		    @Override
		    public void onClick(int status) {
		        switch (status) {                                                     
		            case UpdateStatus.Update:
		                if(isMustUpdate){
		                	
		                }
		                break;
		            case UpdateStatus.Ignore:
		                if(isMustUpdate){
		                	
		                }
		                break;
		            case UpdateStatus.NotNow:
		                if(isMustUpdate){
		                	
		                }
		                break;
		        }
		    }
		});
	}
	
	
	public static void updateOnlineConfig(Context context){
		// 配置更新
		final String isMustUpdateKey = "isMustUpdate";
		String isMustUpdateValue = MobclickAgent.getConfigParams(context,
				isMustUpdateKey);
		// A null or empty value leaves both the static flag and the stored preference unchanged.
		if(isMustUpdateValue!=null && isMustUpdateValue.length()>=1){
			// Only the exact text "true" sets the flag; any other value, such as "TRUE" or "1",
			// clears it.
			if(isMustUpdateValue.equals("true")){
				isMustUpdate = true;
			}else {
				isMustUpdate = false;
			}
			
			UmengPreferences.setMustUpdate(context, isMustUpdate);
		}
	}
	
	
	
	
	
	
	
}
