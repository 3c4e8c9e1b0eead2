/*
 * Hosts the Cocos2d-x game view and acts as the Java bridge for the native game. On creation it
 * stores itself in a static field, starts background data fetches, and sets up pay, Umeng
 * statistics and ShareSDK. Its public methods forward requests to the HTTP, preferences, pay and
 * AES helpers and return their strings. Share results arrive through the listener callbacks, are
 * queued to handleMessage, and reach the game through the native shareSucceed or shareFailed.
 */
package com.team.we.game.shootme;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;

import com.team.we.game.shootme.bjia.BjiaViewConfig;
import com.team.we.game.shootme.data.HttpDataManager;
import com.team.we.game.shootme.data.MySharedPreferences;
import com.team.we.game.shootme.http.HttpManager;
import com.team.we.game.shootme.pay.PayManager;
import com.team.we.game.shootme.safe.AesUtils;
import com.team.we.game.shootme.umeng.UMGameManager;
import com.evmerex.game.coco.shootme.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AppActivity extends Cocos2dxActivity implements Handler.Callback,PlatformActionListener{
	/**
	 * Set in onCreate and used by most bridge methods and by rtnActivity, so none of them may run
	 * before onCreate.
	 */
	public static AppActivity actInstance;
	 private ArrayList<Platform> platforms;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before gameInit and the SDK setup calls, which receive actInstance rather than
		// this.
		actInstance = this;
		gameInit();
		BjiaViewConfig.init(this);
		PayManager.payInit(actInstance);
		UMGameManager.init(actInstance);
		
		ShareSDK.initSDK(this);
		Platform[] platformList = ShareSDK.getPlatformList();
		platforms = new ArrayList<Platform>();
		// When the list is null, platforms stays empty.
		if (platformList != null) {
			for (Platform p : platformList) {
				String name = p.getName();
				Log.i("platform:","platform:"+name);
					platforms.add(p);
			}
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		UMGameManager.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		UMGameManager.onPause(this);
	}
	
	/**
	 * Returns the same instance as actInstance, typed as Object; it is null until onCreate has
	 * run.
	 */
	public static Object rtnActivity() {
		return actInstance;
	}
	/**
	 * Runs the network fetches off the UI thread; a user id of -1 skips fetching the period time
	 * and the bulletin.
	 */
	private void gameInit() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				int uid = HttpDataManager.getUserId(actInstance);
				if (uid != -1) {
					HttpDataManager.getPeriodtime(actInstance);
					HttpDataManager.getBulletin(actInstance);
				}
			}
		}).start();
	}
	
	public void payRequest(String payPointNum, String price) {
		PayManager.pay(actInstance, payPointNum, price);
	}
	
	public String registerUserId() {
		return HttpManager.registerUserId(actInstance);
	}
	
	public String updateUserinfo(String id, String gold,
			String score, String phone, String mail) {
		return HttpManager.updateUserinfo(actInstance, 
				id, gold, score, phone, mail);
	}
	
	public String getBulletin() {
		return MySharedPreferences.getBulletin(actInstance);
	}
	
	public String getTop(String id, String topnum) {
		return HttpManager.getTop(actInstance, id, topnum);
	}

	public String getPeriodTop(String id, String num) {
		return HttpManager.getPeriodTop(actInstance, id, num);
	}
	
	public String buyProp(String id, String prop, String num) {
		return HttpManager.buyProp(actInstance, id, prop, num);
	}
	
	public String consumeProp(String id, String prop, String num) {
		return HttpManager.consumeProp(actInstance, id, prop, num);
	}
	
	public String getProp(String id) {
		return HttpManager.getProp(actInstance, id);
	}
	
	public String updateNickname(String id, String nickname) {
		return HttpManager.updateNickname(id, nickname);
	}
	
	public String getPeriodtime(){
	  return HttpManager.getPeriodtime(actInstance);
	}
	
	/**
	 * Returns an empty string when the AES helper throws, so a caller cannot tell a failure from
	 * an empty result.
	 */
	public String encode(String code) {
		String ret = "";
		try {
			ret = AesUtils.getInstance(actInstance).encode(code);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * Uses the same fallback as encode: any exception yields an empty string.
	 */
	public String decode(String code) {
		String ret = "";
		try {
			ret = AesUtils.getInstance(actInstance).decode(code);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	public void shareToFriend(String message) {
		share("Wechat");
	}
	public void shareToFriends(String message) {
		share("WechatMoments");
	}
	/**
	 * Builds a webpage share with a fixed title, link and app icon, and registers this activity as
	 * listener so the outcome comes back through onComplete, onError or onCancel.
	 */
	private void share(String platformName) {
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setTitle("我在《Shoot Me》里撸了一发好成绩，快来超越我吧！");
		sp.setShareType(Platform.SHARE_WEBPAGE);
		sp.setUrl("http://a.app.qq.com/o/simple.jsp?pkgname=com.evmerex.game.coco.shootme");
		Bitmap imageData = BitmapFactory.decodeResource(getResources(),R.drawable.icon);
		sp.setImageData(imageData);
		Platform plat = ShareSDK.getPlatform(platformName);
		//回调监听SDK
		plat.setPlatformActionListener(actInstance);
		plat.share(sp);
	}


	@Override
	public void onComplete(Platform plat, int action,
			HashMap<String, Object> res) {
		// Only this path sets what to 1, which handleMessage treats as success.
		Message msg = new Message();
		msg.what=1;
		msg.obj = res;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onError(Platform plat, int action, Throwable t) {
		t.printStackTrace();
		Message msg = new Message();
		// The outcome code goes into arg1 while what keeps its default of 0, so handleMessage
		// routes an error to shareFailed.
		msg.arg1=2;
		msg.arg2=action;
		msg.obj= plat;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onCancel(Platform plat, int action) {
		Message msg = new Message();
		// As with onError, what stays 0, so a cancel is also reported through shareFailed.
		msg.arg1=3;
		msg.arg2=action;
		msg.obj=plat;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public boolean handleMessage(Message msg) {
		Log.i("msg.what","msg.what---"+msg.what);
		switch(msg.what){
        case 1:
        	this.shareSucceed();
            break;
        default:
        	this.shareFailed();
            break;
    }

		// Returning false means, under the Handler.Callback contract, that the message is not
		// marked as handled.
		return false;
	}
	/**
	 * These methods are declared native, so their bodies live in the loaded game library; this
	 * class calls only shareSucceed and shareFailed.
	 */
	public static native void gameStart();
	public static native void payFailed();
	public static native void paySucceed();
	public static native void shareSucceed();
	public static native void shareFailed();
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// request an 8-bit stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}
	
	public void openRank() {
		startActivity(RankActivity.createIntent(actInstance));
	}
	
	/**
	 * Passes the score to the ranking screen through its intent.
	 */
	public void openRank(int score) {
		startActivity(RankActivity.createIntent(actInstance, score));
	}

	public void openBulletin() {
		startActivity(BulletinDialog.createIntent(actInstance));
	}
}
