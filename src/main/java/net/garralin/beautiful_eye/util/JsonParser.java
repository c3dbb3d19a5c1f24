/*
 * Converts between server JSON and the app's model objects. toJson serialises exercise reminder
 * settings to a JSON array string by joining org.json objects by hand. The parse methods build
 * EyeProtectionMethod lists from an "items" array, build UserInfo from a top-level "userinfo"
 * object, build UserPersonalInfo from ServiceResponse.userinfo, or return
 * ServiceResponse.ResultCode. Required fields are read with getString, so a missing key throws
 * JSONException to the caller; ResultCode is the one optional field.
 */
package net.garralin.beautiful_eye.util;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import net.garralin.beautiful_eye.model.EyeProtectionMethod;
import net.garralin.beautiful_eye.model.UserInfo;
import net.garralin.beautiful_eye.model.UserPersonalInfo;

public final class JsonParser
{
    private static String tag = "JsonUtils";

    /**
     * [{"methodid":"1","alarmtime":"9:35","usestatus":"0"}]
     *
     * @throws JSONException
     */
    public static String toJson(ArrayList<EyeProtectionMethod> list)
            throws JSONException
    {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < list.size(); i++)
        {
            JSONObject json = new JSONObject();
            // Hour and minute are joined without padding: 9 and 5 give "9:5", not "09:05".
            String alarmtime = list.get(i).getHour() + ":"
                    + list.get(i).getMinute();
            json.put("alarmtime", alarmtime);
            // Any state other than 1 is sent as "0".
            if (list.get(i).getAlarmState() == 1)
                json.put("usestatus", "1");
            else
                json.put("usestatus", "0");

            json.put("methodid", list.get(i).getId());
            // Each object gets a trailing comma. For a non-empty list the last comma is removed
            // below, and an empty list yields "[]".
            sb.append(json + ",");
        }
        if (!list.isEmpty())
            sb.deleteCharAt(sb.lastIndexOf(","));
        sb.append("]");
        Log.d(tag,sb.toString());
        return sb.toString();
    }

    public static ArrayList<EyeProtectionMethod> parseMethods(String jsonString)
            throws JSONException
    {
        Log.d(tag,jsonString);
        ArrayList<EyeProtectionMethod> method_list = new ArrayList<EyeProtectionMethod>();
        JSONObject object = new JSONObject(jsonString);
        // "items" must exist and be an array. Each element is cast to JSONObject, so an element
        // that is not an object throws ClassCastException rather than JSONException.
        JSONArray items = object.getJSONArray("items");
        for (int i = 0; i < items.length(); i++)
        {
            JSONObject item = (JSONObject) items.get(i);
            EyeProtectionMethod exercise = new EyeProtectionMethod();
            // Only id, name, image and text are filled; the reminder hour, minute and state are
            // left at the model's defaults.
            exercise.setId(item.getString("itemid"));
            exercise.setName(item.getString("subject"));
            exercise.setImgUri(item.getString("subjectimage"));
            exercise.setIntroduce(item.getString("message"));
            method_list.add(exercise);
        }

        return method_list;
    }

    /* 返回收藏内容 */
    public static ArrayList<EyeProtectionMethod> parseFavorites(
            String jsonString) throws JSONException
    {
        ArrayList<EyeProtectionMethod> favorites = new ArrayList<EyeProtectionMethod>();

        JSONObject object = new JSONObject(jsonString);
        JSONArray items = object.getJSONArray("items");
        for (int i = 0; i < items.length(); i++)
        {
            JSONObject item = (JSONObject) items.get(i);
            EyeProtectionMethod exercise = new EyeProtectionMethod();
            // The id comes from ffid here, where parseMethods uses itemid; the other three keys
            // are the same.
            exercise.setId(item.getString("ffid"));
            exercise.setName(item.getString("subject"));
            exercise.setImgUri(item.getString("subjectimage"));
            exercise.setIntroduce(item.getString("message"));

            favorites.add(exercise);
        }

        return favorites;
    }

    public static UserInfo parseUserInfo(String jsonString)
            throws JSONException
    {
        UserInfo userInfo = new UserInfo();
        JSONObject json = new JSONObject(jsonString);

        // userinfo must be a top-level object, and all seven keys must be present.
        JSONObject userInfoJson = json.getJSONObject("userinfo");
        userInfo.setUid(userInfoJson.getString("uid"));
        userInfo.setUsername(userInfoJson.getString("username"));
        userInfo.setGrade(userInfoJson.getString("grade"));
        userInfo.setOrdergrade(userInfoJson.getString("ordergrade"));
        userInfo.setExperience(userInfoJson.getString("experience"));
        userInfo.setCredit(userInfoJson.getString("credit"));
        userInfo.setEmail(userInfoJson.getString("email"));

        return userInfo;
    }

    public static String parseResultCode(String jsonString)
            throws JSONException
    {
        // A missing ResultCode yields an empty string, but a missing ServiceResponse object still
        // throws.
        JSONObject json = new JSONObject(jsonString);
        JSONObject responseJson = json.getJSONObject("ServiceResponse");
        return responseJson.optString("ResultCode");
    }

    public static UserInfo parseUserProfile(String jsonString)
            throws JSONException
    {
        // Reads the same seven keys from the same place as parseUserInfo, so both return equal
        // objects for the same input.
        UserInfo userInfo = new UserInfo();
        JSONObject json = new JSONObject(jsonString);

        JSONObject userInfoJson = json.getJSONObject("userinfo");
        userInfo.setUid(userInfoJson.getString("uid"));
        userInfo.setUsername(userInfoJson.getString("username"));
        userInfo.setGrade(userInfoJson.getString("grade"));
        userInfo.setOrdergrade(userInfoJson.getString("ordergrade"));
        userInfo.setExperience(userInfoJson.getString("experience"));
        userInfo.setCredit(userInfoJson.getString("credit"));
        userInfo.setEmail(userInfoJson.getString("email"));

        return userInfo;
    }

    public static UserPersonalInfo parseUserDetail(String jsonString)
            throws JSONException
    {
        UserPersonalInfo persionalInfo = new UserPersonalInfo();
        JSONObject json = new JSONObject(jsonString);
        Log.d(tag,"result");
        // Unlike the two methods above, this one reads userinfo nested inside ServiceResponse.
        JSONObject object = json.getJSONObject("ServiceResponse")
                .getJSONObject("userinfo");
        persionalInfo.setUserName(object.getString("username"));
        persionalInfo.setEmail(object.getString("email"));
        persionalInfo.setGender(object.getString("gender"));
        persionalInfo.setIfmyopia(object.getString("ifmyopia"));
        // Reads ifmyopia a second time, only for the log; a missing key would already have thrown
        // on the line above.
        Log.d(tag,"object.getString" +object.getString("ifmyopia"));
        String birthday = object.getString("birthday");
        // Keeps at most the first ten characters; for example, a 19-character value is cut to 10,
        // and a value of 10 or fewer characters is kept whole.
        if (birthday.length() > 10)
            birthday = birthday.substring(0, 10);
        persionalInfo.setBirthday(birthday);
        persionalInfo.setMobile(object.getString("mobile"));
        persionalInfo.setQq(object.getString("qq"));

        return persionalInfo;
    }

}
