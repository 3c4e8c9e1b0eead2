/*
 * Wraps SkyPayServer in a lazily created singleton. The constructor reads the channel from the
 * manifest meta-data key UMENG_CHANNEL, plus the app label and versionCode, into static fields. It
 * then registers a SkayPayHandler with the SDK. skyPay reads those static fields to build a signed
 * order string and starts the SDK's payment activity. skyPay can only be called on the instance,
 * so the constructor always runs before the first order.
 */
package com.team.we.game.shootme.pay.sky;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import com.mellario.pay.sdk.SkyPayServer;
import com.mellario.pay.sdk.SkyPaySignerInfo;

public class SkyPayManager {
	private static SkyPayManager instance=null; 
	private static SkyPayServer mSkyPayServer = null;
	private static String APPNAME;
	private static String VERSION;
	private final static String ORDER_INFO_PAY_METHOD = "payMethod";
	private final static String ORDER_INFO_SYSTEM_ID = "systemId";
	private final static String ORDER_INFO_CHANNEL_ID = "channelId";
	private final static String ORDER_INFO_PAY_POINT_NUM = "payPointNum";
	private final static String ORDER_INFO_GAME_TYPE = "gameType";
	private final static String ORDER_INFO_ORDER_DESC = "orderDesc";
	private final static String USE_APP_UI = "useAppUI";
	private static String MERCHANTID=
			"YOUR_MERCHANT_ID";
	private static String MERCHANTPASSWD=
			"YOUR_MERCHANT_PASSWORD";
	private static String APPID=
			"YOUR_APP_ID";
	private static String PAYMETHOD="sms";
	
	private static String SYSTEMID="300021";
	private static String CHANNELID;
	private static String PAYTYPE="1";
	private static String GAMETYPE="0";
	
	/**
	 * If either merchant value is null, the constructor returns early, the handler is never
	 * registered and CHANNELID, APPNAME and VERSION stay null.
	 */
	private SkyPayManager(Activity  activity)
	{
		SkayPayHandler mPayHandler=  new SkayPayHandler();
		mSkyPayServer =SkyPayServer.getInstance();
		String mercharPasswd=MERCHANTPASSWD;
		String mercharID = MERCHANTID;
		if ((mercharID == null) || (mercharPasswd == null)) {
			return;
		}
		try {
			ApplicationInfo appInfo=activity.getPackageManager()
					.getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
			// If this lookup fails, CHANNELID stays null, and string concatenation then writes
			// "null" as the channelId in every order.
			CHANNELID =  appInfo.metaData.getString("UMENG_CHANNEL");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			PackageManager pm = activity.getPackageManager();
			PackageInfo packageInfo = pm.getPackageInfo(activity.getPackageName(), 0);
			APPNAME = activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
			VERSION = String.valueOf(packageInfo.versionCode);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		init(mPayHandler);
	}
	
	private void init(SkayPayHandler mPayHandler) {
		mSkyPayServer.init(mPayHandler);
	}
	
	/**
	 * Not synchronized; only the activity from the first call is used, and later activity
	 * arguments are ignored.
	 */
	public static SkyPayManager getInstance(Activity  activity){
		
		if(instance==null){
			instance=new SkyPayManager(activity);
		}
		return instance;
	}

	/**
	 * The PAYTYPE and GAMETYPE parameters shadow the static fields of the same names; skyPay
	 * passes those statics in.
	 */
	private String getOrderInfo(String PAYPOINTNUM , String PRICE ,String PAYTYPE,String GAMETYPE) {
		String reserved1 = "1";
		String reserved2 = "2";
		String reserved3 = "1|=2/3";
		String notifyAddr = "";
		// The order id is the milliseconds since boot from elapsedRealtime, turned into a string.
		String orderId = SystemClock.elapsedRealtime() + "";
		String price = PRICE;
		String payType = PAYTYPE;

		SkyPaySignerInfo mSkyPaySignerInfo = new SkyPaySignerInfo();
		mSkyPaySignerInfo.setMerchantPasswd(MERCHANTPASSWD);
		mSkyPaySignerInfo.setMerchantId(MERCHANTID);
		mSkyPaySignerInfo.setAppId(APPID);
		mSkyPaySignerInfo.setNotifyAddress(notifyAddr);
		mSkyPaySignerInfo.setAppName(APPNAME);
		mSkyPaySignerInfo.setAppVersion(VERSION);
		mSkyPaySignerInfo.setPayType(payType);
		mSkyPaySignerInfo.setPrice(price);
		mSkyPaySignerInfo.setOrderId(orderId);
		mSkyPaySignerInfo.setReserved1(reserved1, false);
		mSkyPaySignerInfo.setReserved2(reserved2, false);
		mSkyPaySignerInfo.setReserved3(reserved3, true);
		
		String payPointNum = PAYPOINTNUM;
		String gameType = GAMETYPE;
		String orderDesc = "";
		// The SDK signs the merchant, app, price and order fields, and this signed text is
		// appended last. PRICE reaches the order only through this signed part.
		String signOrderInfo = mSkyPayServer.getSignOrderString(mSkyPaySignerInfo);
		// For pay point "3" with channel "c", the result looks like
		// payMethod=sms&systemId=300021&channelId=c&payPointNum=3&gameType=0&orderDesc=&useAppUI=true&
		// followed by the signed text.
		String mOrderInfo = ORDER_INFO_PAY_METHOD + "=" + PAYMETHOD + "&" + ORDER_INFO_SYSTEM_ID + "=" + SYSTEMID + "&"
				+ ORDER_INFO_CHANNEL_ID + "=" + CHANNELID + "&" + ORDER_INFO_PAY_POINT_NUM + "=" + payPointNum + "&"
				+ ORDER_INFO_GAME_TYPE + "=" + gameType + "&" + ORDER_INFO_ORDER_DESC + "=" + orderDesc + "&"
				+ USE_APP_UI + "=" + true + "&" + signOrderInfo;
		return mOrderInfo;
	}

	// SKY支付
	public void skyPay(Activity activity ,String PAYPOINTNUM , String PRICE) {
		// Returns nothing; the outcome is handled by the SkayPayHandler registered during
		// construction, not by this method.
		String mOrderInfo =getOrderInfo(PAYPOINTNUM , PRICE,PAYTYPE, GAMETYPE);
		mSkyPayServer.startActivityAndPay(activity, mOrderInfo);
	}
}
