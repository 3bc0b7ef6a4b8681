/*
 * Keeps the app's small persisted settings and session values in the default SharedPreferences. It
 * does this through static getters and setters, each tied to a fixed key constant and a fallback
 * default. init must run once before any other call: every accessor goes through the static sp
 * field, and each would throw NullPointerException while that field is null. The typed setters
 * write with commit, so the value is on disk when they return. The history helpers take a key from
 * the caller and save with apply instead. The password setter stores a salted PBKDF2 hash instead
 * of the text, and delete or clean wipe every key at once.
 */
package com.nornelix.medicalDoctor.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class Preferences {
    /**
     * Shared by every accessor below. It is null until init runs and is replaced if init is called
     * again.
     */
    private static SharedPreferences sp;
    private static Gson gson;

    // 默认
    public static final boolean DEFAULT_FIRST_RUN = true;
    /**
     * Written by putIsLogined. getIsLogined does not read this key; it derives the login state
     * from the stored user id and token.
     */
    public static final String KEY_ISLOGINED = "isLogined";

    public static final String KEY_FIRST_RUN = "firstRun";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_USERID = "userid";
    public static final String KEY_UID = "uid";
    public static final String KEY_PHONE = "phone";
    public static final String KEY_DOCTORNAME = "doctor_name";
    public static final String KEY_APP_SECRET = "app_secret";
    public static final String KEY_SERVER_URL = "server_url";
    public static final String KEY_WORK_STATE = "work_state";
    public static final String KEY_PASSWORD = "password";
    /**
     * clearHistoryInSharedPreferences removes exactly these two keys, so history saved through
     * saveHistoryToSharedPreferences under any other tag survives it.
     */
    public static final String SP_EMPTY_TAG = "empty_tag";
    public static final String SP_EMPTY_DOCTOR_TAG = "empty_doctor_tag";
    public static final String KEY_ASSESSSCORE = "assessScore";
    public static final String KEY_APPSTAG = "bg_cards_apps";
    public static final String KEY_DEVICE_TOKEN = "device_token";
    public static final String KEY_PREUSERID = "pre_userid";
    public static final String KEY_AGORATOKEN = "agora_token";
    public static final String KEY_ALIPAY_ACCOUNT = "alipay_account";
    public static final String KEY_ALIPAY_NAME = "alipay_name";
    public static final String KEY_CALL_STATE = "call_state";
    public static final String KEY_DOCTOIMAGEURL = "doctor_image_url";
    public static final String KEY_IS_UPDATE_PERSON_INFO = "is_update_person_info";
    public static final String KEY_IS_FULL_DOCTOR = "is_full_doctor";
    public static final String KEY_CONSULTATIONID = "consultationId";
    public static final String KEY_COMMUNITYID = "community_id";
    /**
     * Unlike the other keys, this constant has no KEY_ prefix. getChannelId and putChannelId pair
     * it with DEFAULT_CHANNEL.
     */
    public static final String CHANNELID = "channel_id";

    // 默认
    public static final String DEFAULT_TOKEN = "";
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_UID = "";
    public static final String DEFAULT_PHONE = "";
    public static final String DEFAULT_DOCTORNAME = "";
    public static final String DEFAULT_APP_SECRET = "";
    public static final String DEFAULT_SERVER_URL = "";
    public static final String DEFAULT_PASSWORD = "";
    public static final String DEFAULT_ASSESSSCORE = "";
    public static final String DEFAULT_APPS = "";
    public static final boolean DEFAULT_ISLOGINED = false;
    /**
     * getWorkState returns this value until putWorkState has stored one.
     */
    public static final int DEFAULT_WORK_STATE = 1;
    public static final String DEFAULT_DEVICE_TOKEN = "";
    public static final String DEFAULT_PREUSERID = "";
    public static final String DEFAULT_AGORATOKEN = "";
    public static final String DEFAULT_ALIPAY_ACCOUNT = "";
    public static final String DEFAULT_ALIPAY_NAME = "";
    public static final int DEFAULT_CALL_STATE = 0;
    public static final String DEFAULT_DOCTOIMAGEURL = "";
    public static final Boolean DEFAULT_IS_UPDATE_PERSON_INFO = false;
    /**
     * A missing entry reads as true, so getIsFullDoctor reports true until putIsFullDoctor writes
     * false.
     */
    public static final Boolean DEFAULT_IS_FULL_DOCTOR = true;
    public static final String DEFAULT_CONSULTATIONID ="";
    public static final String DEFAULT_COMMUNITYID ="";
    public static final String DEFAULT_CHANNEL = "";

    public static void init(final Context context) {
        // Taking the application context keeps the static field from holding on to a short-lived
        // Activity that a caller passes in.
        sp = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        gson = new Gson();
    }

    /**
     * 是否首次运行
     *
     * @return
     */
    public static boolean getFirstRun() {
        // Reads true until setfirstrun writes false. delete and clean clear every key, so it reads
        // true again after either of them.
        return getBoolean(KEY_FIRST_RUN, DEFAULT_FIRST_RUN);
    }

    /**
     * 记录运行过
     */
    public static void setfirstrun() {
        putBoolean(KEY_FIRST_RUN, false);
    }


    //社区id
    public static String getCommunityId() {
        return getString(KEY_COMMUNITYID, DEFAULT_COMMUNITYID);
    }

    public static void putCommunityId(String communityId) {
        putString(KEY_COMMUNITYID, communityId);
    }

    public static String getConsultationId() {
        return getString(KEY_CONSULTATIONID, DEFAULT_CONSULTATIONID);
    }
    public static void putConsultationId(String consultationId) {
        putString(KEY_CONSULTATIONID, consultationId);
    }



    //channelid
    public static String getChannelId() {
        return getString(CHANNELID, DEFAULT_CHANNEL);
    }
    public static void putChannelId(String channel) {
        putString(CHANNELID, channel);
    }

    public static boolean getIsFullDoctor() {
        return getBoolean(KEY_IS_FULL_DOCTOR, DEFAULT_IS_FULL_DOCTOR);
    }
    public static void putIsFullDoctor(boolean isFullDoctor) {
        putBoolean(KEY_IS_FULL_DOCTOR, isFullDoctor);
    }

    //是否修改个人信息
    public static boolean getIsUpdatePersonInfo() {
        return getBoolean(KEY_IS_UPDATE_PERSON_INFO, DEFAULT_IS_UPDATE_PERSON_INFO);
    }

    public static void putIsUpdatePersonInfo(boolean isUpdatePersonInfo) {
        putBoolean(KEY_IS_UPDATE_PERSON_INFO, isUpdatePersonInfo);
    }

    public static void putDoctorImageUrl(String doctorurl) {
        putString(KEY_DOCTOIMAGEURL, doctorurl);
    }

    public static String getDoctorImageUrl() {
        return getString(KEY_DOCTOIMAGEURL, DEFAULT_DOCTOIMAGEURL);
    }


    //通话状态
    public static void putCallState(int callstate) {
        putInt(KEY_CALL_STATE, callstate);
    }

    public static int getCallState() {
        return getInt(KEY_CALL_STATE, DEFAULT_CALL_STATE);
    }


    //保存设备
    public static void putDeviceToken(String device) {
        putString(KEY_DEVICE_TOKEN, device);
    }

    public static String getDeviceToken() {
        return getString(KEY_DEVICE_TOKEN, DEFAULT_DEVICE_TOKEN);
    }


    public static void putPreUserId(String device) {
        putString(KEY_PREUSERID, device);
    }
    public static String getPreUserId() {
        return getString(KEY_PREUSERID, DEFAULT_PREUSERID);
    }

    public static String getAgoraToken() {
        return getString(KEY_AGORATOKEN, DEFAULT_AGORATOKEN);
    }

    public static void putAgoraToken(String agoraToken) {
        putString(KEY_AGORATOKEN, agoraToken);
    }


    //支付宝账号
    public static String getAlipayAccount() {
        return getString(KEY_ALIPAY_ACCOUNT, DEFAULT_ALIPAY_ACCOUNT);
    }

    public static void putAlipayAccount(String alipayaccount) {
        putString(KEY_ALIPAY_ACCOUNT, alipayaccount);
    }

    //支付宝名称
    public static String getAlipayName() {
        return getString(KEY_ALIPAY_NAME, DEFAULT_ALIPAY_NAME);
    }

    public static void putAlipayName(String alipayname) {
        putString(KEY_ALIPAY_NAME, alipayname);
    }


    /**
     * The stored form of the last password set, "salt:hash" (PBKDF2, Base64); the password itself
     * is not kept.
     */
    public static String getPassword() {
        return getString(KEY_PASSWORD, DEFAULT_PASSWORD);
    }

    /**
     * Derives a 256-bit key with PBKDF2-HMAC-SHA1 over 10000 iterations, from the password and a
     * fresh 16-byte random salt. It then stores "salt:hash" in Base64 without line breaks: 16 salt
     * bytes become 24 characters and 32 hash bytes become 44, so the stored value is 69
     * characters. The salt changes on each call, so storing the same password twice gives
     * different strings. To check a candidate, split at the colon, decode the salt, and rerun the
     * same derivation with the same count and length. A null password throws NullPointerException
     * at toCharArray.
     */
    public static void putPassword(String password) {
        try {
            byte[] salt = new byte[16];
            new SecureRandom().nextBytes(salt);
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
            putString(KEY_PASSWORD, Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP));
        } catch (GeneralSecurityException e) {
            // A missing algorithm or an invalid key spec is rethrown unchecked, before putString
            // runs, so nothing is written.
            throw new IllegalStateException(e);
        }
    }

    public static void putAssessScore(String assessScore) {
        putString(KEY_ASSESSSCORE, assessScore);
    }

    public static String getAssessScore() {
        return getString(KEY_ASSESSSCORE, DEFAULT_ASSESSSCORE);
    }

    //医生名字
    public static String getDoctorname() {
        return getString(KEY_DOCTORNAME, DEFAULT_DOCTORNAME);
    }

    public static void putDoctorname(String doctorname) {
        putString(KEY_DOCTORNAME, doctorname);
    }

    //userid
    public static String getUserid() {
        return getString(KEY_USERID, DEFAULT_USERID);
    }

    public static void putUserid(String userid) {
        putString(KEY_USERID, userid);
    }


    //医生id
    public static String getUID() {
        return getString(KEY_UID, DEFAULT_UID);
    }

    public static void putUID(String uid) {
        putString(KEY_UID, uid);
    }

    //医生电话
    public static String getPhone() {
        return getString(KEY_PHONE, DEFAULT_PHONE);
    }

    public static void putPhone(String phone) {
        putString(KEY_PHONE, phone);
    }

    //医生token
    public static String getToken() {
        return getString(KEY_TOKEN, DEFAULT_TOKEN);
    }


    //工作状态
    public static void putWorkState(int worktype) {
        putInt(KEY_WORK_STATE, worktype);
    }

    public static int getWorkState() {
        return getInt(KEY_WORK_STATE, DEFAULT_WORK_STATE);
    }


    //服务器
    public static void putServerUrl(String serverurl) {
        putString(KEY_SERVER_URL, serverurl);
    }
    public static String getServerUrl() {
        return getString(KEY_SERVER_URL, DEFAULT_SERVER_URL);
    }

    //app秘钥
    public static void putAppSecret(String secret) {
        putString(KEY_APP_SECRET, secret);
    }

    public static String getAppSecret() {
        return getString(KEY_APP_SECRET, DEFAULT_APP_SECRET);
    }

    public static void putToken(String token) {
        putString(KEY_TOKEN, token);
    }

    //是否登录 Userid
    public static boolean getIsLogined() {
        // Logged in means both the user id and the token are non-empty; TextUtils.isEmpty treats
        // null as empty too. For example, a stored user id with no token yields false.
        return !TextUtils.isEmpty(getUserid()) && !TextUtils.isEmpty(getToken());
    }

    public static void putIsLogined(boolean login) {
        putBoolean(KEY_ISLOGINED, login);
    }

    /**
     * Removes every key in the default preferences, including the first-run flag, the password
     * hash and the server settings, and writes synchronously. clean below does exactly the same.
     */
    public static void delete() {
        SharedPreferences.Editor spe = sp.edit();
        spe.clear();
        spe.commit();
    }

    public static void clean() {
        SharedPreferences.Editor edcommit = sp.edit();
        edcommit.clear();
        edcommit.commit();
    }



    /**
     * Each typed helper reads with the fallback it is given. Android throws ClassCastException
     * when a key holds a value of another type, so each key must be written and read through a
     * single type.
     */
    private static boolean getBoolean(String key, boolean value) {
        return sp.getBoolean(key, value);
    }

    private static void putBoolean(String key, boolean value) {
        // commit blocks until the write is saved. Its boolean result is discarded here.
        sp.edit().putBoolean(key, value).commit();
    }

    private static int getInt(String key, int value) {
        return sp.getInt(key, value);
    }

    private static void putInt(String key, int value) {
        // Backs the call-state and work-state setters. Their getters read through getInt with
        // defaults 0 and 1.
        sp.edit().putInt(key, value).commit();
    }


    private static long getLong(String key, long value) {
        return sp.getLong(key, value);
    }

    private static void putLong(String key, long value) {
        sp.edit().putLong(key, value).commit();
    }

    private static float getFloat(String key, float value) {
        return sp.getFloat(key, value);
    }

    private static void putFloat(String key, float value) {
        sp.edit().putFloat(key, value).commit();
    }

    private static String getString(String key, String value) {
        return sp.getString(key, value);
    }

    private static void putString(String key, String value) {
        // Most setters end here. On Android, putting a null string removes the key, so a later
        // read returns the default again.
        sp.edit().putString(key, value).commit();
    }


    /**
     * 从SharedPreferences中获取历史记录
     *
     * @return
     */
    public static String getHistoryFromSharedPreferences(String tag) {
        // The caller's tag is the key, and an absent entry reads as an empty string.
        return sp.getString(tag, "");
    }


    /**
     * //存储历史记录
     *
     * @param tag
     * @param value
     */
    public static void saveHistoryToSharedPreferences(String tag, String value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(tag, value);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after this call already sees the new value.
        editor.apply();
    }

    /**
     * 清空搜索历史记录
     */
    public static void clearHistoryInSharedPreferences() {
        SharedPreferences.Editor editor = sp.edit();
        // Only these two keys go; every other preference, including other history tags, stays in
        // place.
        editor.remove(SP_EMPTY_TAG);
        editor.remove(SP_EMPTY_DOCTOR_TAG);
        editor.commit();
    }
}
