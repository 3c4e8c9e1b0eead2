/*
 * Receives payment SDK results on a Handler and reports them to the game and to analytics. A
 * message with what 1000 carries a string of key=value pairs joined by '&', which is split into a
 * map. msg_code and pay_status decide whether AppActivity.payFailed or paySucceed runs. A
 * UMGameManager event is then recorded, using the prop chosen from the price.
 */
package com.team.we.game.shootme.pay.sky;

import android.os.Handler;
import android.os.Message;

import com.team.we.game.shootme.AppActivity;
import com.team.we.game.shootme.umeng.UMGameManager;

import java.util.HashMap;
import java.util.Map;

public class SkayPayHandler  extends Handler {

	public final static  String STRING_MSG_CODE="msg_code";
	public final static  String STRING_PAY_STATUS="pay_status";
	public final static  String STRING_ERROR_CODE="error_code";
	public final static  String STRING_CHARGE_STATUS="3rdpay_status";
	public final static  String STRING_PAY_PRICE="pay_price";


	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		switch (msg.what){

			//天宇支付结果消息
			case 1000:{
				String string =(String)(msg.obj);

				Map<String, String> map = new HashMap<String, String>();

				// Splitting on either '&' or '=' gives alternating keys and values, e.g.
				// "msg_code=100&pay_status=102&pay_price=200" becomes
				// [msg_code,100,pay_status,102,pay_price,200], which pairs into three map entries.
				String[] array = string.split("&|=");

				for (int i = 0; i < array.length; i = i + 2) {
					map.put(array[i], array[i + 1]);
				}

				// Any msg_code other than 100 counts as a failure, whatever pay_status says.
				if (Integer.parseInt(map.get(STRING_MSG_CODE)) == 100) {    //处理请求成功的消息,并根据用户的支付状态信息做出相应的处理
					// If pay_status is absent, or is neither 101 nor 102, nothing is reported to
					// the game.
					if (map.get(STRING_PAY_STATUS) != null) {
						int pay_status = Integer.parseInt(map.get(STRING_PAY_STATUS));
						int pay_price = Integer.parseInt(map.get(STRING_PAY_PRICE));
						// Stays 0 when the message carries no error_code, and that 0 is what the
						// failure event then reports.
						int error_code = 0;
						if (map.get(STRING_ERROR_CODE) != null) {
							error_code = Integer.parseInt(map.get(STRING_ERROR_CODE));
						}
						switch (pay_status) {
							case 101: {				 //支付失败回执消息

								AppActivity.payFailed();

								updateUmengBuyFialed(pay_price,error_code);

							}
							break;
							case 102: { 			//支付成功回执信息
								AppActivity.paySucceed();

								updateUmengBuySucced(pay_price);
							}
							break;
							default:
								break;
						}
					}
				} else {

					if (map.get(STRING_ERROR_CODE) != null) {
						Integer.parseInt(map.get(STRING_ERROR_CODE));
					}

					AppActivity.payFailed();

				}
			}
				break;
			default:
				break;
		}
	}

	/**
	 * Maps the four known prices to prop names and reports the purchase, passing pay_price/100 as
	 * the first argument; for example, 1000 gives UMGameManager.pay(10,"prop1",1,1000). An
	 * unlisted price records a "price_error" event instead.
	 */
	private void updateUmengBuySucced(int pay_price) {
		switch (pay_price){

			case 1000:
				UMGameManager.pay(pay_price/100,"prop1",1,pay_price);
				break;
			case 200:
				UMGameManager.pay(pay_price/100,"prop2",1,pay_price);
				break;
			case 400:
				UMGameManager.pay(pay_price/100,"prop3",1,pay_price);
				break;
			case 600:
				UMGameManager.pay(pay_price/100,"prop4",1,pay_price);
				break;
			default :
				UMGameManager.onEvent(AppActivity.actInstance,"price_error");
				break;
		}
	}

	/**
	 * 根据价格确定道具id并上报支付失败事件
	 * @param pay_price
	 * @param errorCode
	 */
	private void updateUmengBuyFialed(int pay_price,int errorCode) {
		String prop;
		switch (pay_price){

			case 1000:
				prop = "prop1";
				break;
			case 200:
				prop = "prop2";
				break;
			case 400:
				prop = "prop3";
				break;
			case 600:
				prop = "prop4";
				break;
			default :
				// Unlisted prices still produce a failure event, tagged "other".
				prop = "other";
				break;
		}
		HashMap<String,String> map_value = new HashMap<String,String>();
		map_value.put("prop",prop);

		UMGameManager.onEvent(AppActivity.actInstance, "payFailed", map_value, errorCode);

	}

}
