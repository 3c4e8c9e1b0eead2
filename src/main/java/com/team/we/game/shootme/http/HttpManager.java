/*
 * Builds JSON requests for the game server, encrypts them and sends them, returning the server's
 * reply as a string. Each method tags its JSONObject with an "action" name and adds that call's
 * fields. The whole JSON text is then encrypted by AesUtils for the given context and passed to
 * HttpConnectUtil.sendApiData. Every exception is printed and swallowed, so callers get an empty
 * string on any failure and must treat "" as an error. updateNickname works differently: it passes
 * plain positional values to HttpConnectUtil.sendData, with no JSON and no encryption.
 */
package com.team.we.game.shootme.http;

import android.content.Context;

import com.team.we.game.shootme.safe.AesUtils;
import com.team.we.game.shootme.utils.MyPhoneInfo;

import org.json.JSONObject;

public class HttpManager {
    /**
     * Sends no user id, only the device identifiers read through MyPhoneInfo, so it can be called
     * before any id exists; the returned reply is the only output.
     */
    public static String registerUserId(Context context) {
        String retData = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", "registerUser");
            jsonObject.put("androidID", MyPhoneInfo.getAndroidID(context));
            jsonObject.put("mac", MyPhoneInfo.getMac(context));
            jsonObject.put("imei", MyPhoneInfo.getImei(context));
            jsonObject.put("imsi", MyPhoneInfo.getImsi(context));

            // The full JSON text is encrypted as one string, and the AesUtils instance is fetched
            // from the context on every call.
            String json = AesUtils.getInstance(context).encode(jsonObject.toString());
            retData = HttpConnectUtil.sendApiData(json);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return retData;
    }

    /**
     * Only id is required; each optional field goes into the request only when it is non-null and
     * non-empty. For example, gold "50", score null, phone "" and mail null send just action, id
     * and gold.
     */
    public static String updateUserinfo(Context context, String id, String gold, String score, String phone,String mail) {
        String retData = "";
        // A missing or empty id sends nothing and returns "", the same value a failed request
        // returns.
        if (id == null || id.length() < 1) {
            return retData;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", "updateUserinfo");
            jsonObject.put("id", id);
            if (gold != null && gold.length() > 0) {
                jsonObject.put("gold", gold);
            }
            if (score != null && score.length() > 0) {
                jsonObject.put("score", score);
            }
            if (phone != null && phone.length() > 0) {
                jsonObject.put("phone", phone);
            }
            if (mail != null && mail.length() > 0) {
                jsonObject.put("mail", mail);
            }


            String json = AesUtils.getInstance(context).encode(jsonObject.toString());
            retData = HttpConnectUtil.sendApiData(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retData;
    }

    /**
     * Unlike updateUserinfo, id is sent without any check.
     */
    public static String getBulletin(Context context, String id) {
        String retData = "";

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", "getBulletin");
            jsonObject.put("id", id);

            String json = AesUtils.getInstance(context).encode(jsonObject.toString());
            retData = HttpConnectUtil.sendApiData(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retData;
    }

    /**
     * The row count is sent under the key "top", not under its parameter name.
     */
    public static String getTop(Context context, String id, String topnum) {
        String retData = "";

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", "getTop");
            jsonObject.put("id", id);
            jsonObject.put("top", topnum);

            String json = AesUtils.getInstance(context).encode(jsonObject.toString());
            retData = HttpConnectUtil.sendApiData(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retData;
    }

    /**
     * Same shape as getTop, but the count goes under the key "num".
     */
    public static String getPeriodTop(Context context, String id, String num) {
        String retData = "";

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", "getPeriodTop");
            jsonObject.put("id", id);
            jsonObject.put("num", num);

            String json = AesUtils.getInstance(context).encode(jsonObject.toString());
            retData = HttpConnectUtil.sendApiData(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retData;
    }

    /**
     * buyProp and consumeProp send identical fields and differ only in the action name; prop and
     * num are passed on as strings, unchecked.
     */
    public static String buyProp(Context context, String id, String prop, String num) {
        String retData = "";

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", "buyProp");
            jsonObject.put("id", id);
            jsonObject.put("prop", prop);
            jsonObject.put("num", num);

            String json = AesUtils.getInstance(context).encode(jsonObject.toString());
            retData = HttpConnectUtil.sendApiData(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retData;
    }

    public static String consumeProp(Context context, String id, String prop, String num) {
        String retData = "";

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", "consumeProp");
            jsonObject.put("id", id);
            jsonObject.put("prop", prop);
            jsonObject.put("num", num);

            String json = AesUtils.getInstance(context).encode(jsonObject.toString());
            retData = HttpConnectUtil.sendApiData(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retData;
    }

    public static String getProp(Context context, String id) {
        String retData = "";

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", "getProp");
            jsonObject.put("id", id);

            String json = AesUtils.getInstance(context).encode(jsonObject.toString());
            retData = HttpConnectUtil.sendApiData(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retData;
    }

    /**
     * Needs no Context because it skips JSONObject and AesUtils and hands the action name and both
     * values straight to sendData.
     */
    public static String updateNickname(String id, String nickname) {
        String retData = "";
        try {
            retData = HttpConnectUtil.sendData("updateNickname", id, nickname);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retData;
    }

    /**
     * Sends only the action, with no user id.
     */
    public static String getPeriodtime(Context context) {
        String retData = "";

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", "getPeriodtime");

            String json = AesUtils.getInstance(context).encode(jsonObject.toString());
            retData = HttpConnectUtil.sendApiData(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retData;
    }

}
