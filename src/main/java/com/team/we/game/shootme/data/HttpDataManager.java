/*
 * Turns the string responses from HttpManager into user ids, rank lists, text and success flags,
 * and caches some results in MySharedPreferences. getUserId returns the stored id and registers a
 * new one only when none is stored. getBulletin and updatePhone call getUserId first and stop
 * early when it returns -1. Failures come back as -1, null, "" or false instead of as exceptions.
 */
package com.team.we.game.shootme.data;

import android.content.Context;

import com.team.we.game.shootme.http.HttpManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpDataManager {

	/**
	 * -1 means "no id" both in storage and on failure. An empty response, or one without an
	 * integer "uid", returns -1 and stores nothing, so the next call tries to register again.
	 */
	public static int getUserId(Context context){
		int userId = MySharedPreferences.getUserId(context);
		if(userId != -1){
			return userId;
		}
		String result = HttpManager.registerUserId(context);
		if(result == null || result.length() < 1){
			return userId;
		}
		try {
			JSONObject object = new JSONObject(result);
			userId = object.getInt("uid");
			MySharedPreferences.setUserId(context, userId);
			return userId;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return userId;
	}
	
	/**
	 * Returns null only for an empty response; otherwise getRankInfos decides, and it expects the
	 * player's own "mydata" entry.
	 */
	public static RankInfos getCurRankInfos(Context context,String id,String topnum){
		String result = HttpManager.getTop(context, id, topnum);
		if(result == null || result.length() < 1){
			return null;
		}
		return getRankInfos(result, true);
	}
	
	
	public static RankInfos getLastRankInfos(Context context,String id){ 
		// Always asks for num "0", and reads no "mydata" entry.
		String result = HttpManager.getPeriodTop(context, id, "0");
		if(result == null || result.length() < 1){
			return null;
		}
		return getRankInfos(result,false);
	}
	
	/**
	 * Returns true whenever the response parses and has an integer "status", whatever its value;
	 * updatePhone instead requires status 1.
	 */
	public static boolean updateScore(Context context,String uid,String topScore,String phone){
		String result = HttpManager.updateUserinfo(context, uid, "", topScore, phone, "");
		try {
			JSONObject object = new JSONObject(result);
			object.getInt("status");
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	
	/**
	 * Both fields are read before anything is stored. A response without "endtime" therefore
	 * leaves the cached period number and end time unchanged and returns "".
	 */
	public static String getPeriodtime(Context context){
		String result = HttpManager.getPeriodtime(context);
		String dateline = "";
		try {
			if(result != null && result.length() >= 1){
				JSONObject object = new JSONObject(result);
				int periodnum = object.getInt("periodnum");
				dateline = object.getString("endtime");
				MySharedPreferences.setPeriodNum(context, periodnum);
				MySharedPreferences.setEndTime(context, dateline);
			}else {
				dateline = "";
			}
		} catch (Exception e) {
			dateline="";
		}
		
		return dateline;
	}
	
	
	/**
	 * Needs a user id first, which may register one. If that fails it returns "" without
	 * requesting the bulletin.
	 */
	public static String getBulletin(Context context){ 
		int userId = getUserId(context);
		if(userId == -1){
			return "";
		}
		String result = HttpManager.getBulletin(context, String.valueOf(userId));
		if(result == null || result.length() < 1){
			return "";
		}
		String bulletin = "";
		try {
			JSONObject jsonObject = new JSONObject(result);
			bulletin = jsonObject.getString("Bulletin");
			MySharedPreferences.setBulletin(context, bulletin);
			return bulletin;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return bulletin;
	}
	
	/**
	 * Ranks in the list come from position, not from the server: the third "data" entry gets rank
	 * "3". Only the own entry uses the server's "top" value. If parsing fails part-way, the rows
	 * already added are kept and myInfo stays unset.
	 */
	private static RankInfos getRankInfos(String result,boolean hasMine){
		RankInfos rankInfos = new RankInfos();
		try {
			JSONObject jsonObject = new JSONObject(result);
			JSONArray jsonArray = jsonObject.getJSONArray("data");
			// An empty array skips to the check below. For example, {"data":[]} returns null,
			// while {"status":0} (no array at all) returns an empty RankInfos.
			if(jsonArray != null && jsonArray.length() > 0){
				for(int i = 0 ; i < jsonArray.length() ; i ++){
					JSONObject entry = (JSONObject)jsonArray.opt(i);
					RankInfo info = new RankInfo();
					info.setScore(String.valueOf(entry.getInt("score")));
					info.setRank(String.valueOf(i + 1));
					info.setPhone(entry.getString("phone"));
					info.setUserId(entry.getInt("uid"));
					rankInfos.infos.add(info);
				}
				if(hasMine){
					JSONObject object = jsonObject.getJSONObject("mydata");
					RankInfo info = new RankInfo();
					info.setPhone(object.getString("phone"));
					info.setRank(String.valueOf(object.getInt("top")));
					info.setScore(String.valueOf(object.getInt("score")));
					rankInfos.myInfo = info;
					
				}
				return rankInfos;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// without ranking data, only a response carrying a status counts as valid
		if (result.indexOf("status") == -1) {
			rankInfos = null;
		}
		return rankInfos;
	}
	

	/**
	 * Sends only the phone, using the uid from getUserId. Returns true only for status 1; the
	 * phone is not saved to the local cache here.
	 */
	public static boolean updatePhone(Context context,String phone){
		int userId = getUserId(context);
		if(userId == -1){
			return false;
		}
		String result = HttpManager.updateUserinfo(context, String.valueOf(userId), "", "", phone, ""); 
		boolean status = false;
		try {
			JSONObject object = new JSONObject(result);
			int statusCode = object.getInt("status");
			if(statusCode == 1){
				status = true;
			}else {
				status = false;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return status;
	}
}
