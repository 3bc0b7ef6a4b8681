/*
 * Stores doctor profile values (name, image and a full-doctor flag) and caller-keyed history
 * strings in the app's default SharedPreferences through static helpers. init must run first,
 * because it sets the shared static sp and every other method dereferences it. Typed getters read
 * a key with a fallback default, and the putters write one key and commit synchronously. History
 * saves use apply instead, which writes to disk asynchronously.
 */
package com.hyphenate.easeui.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

public class EasePreferences {
    private static SharedPreferences sp;
    private static Gson gson;
    public static final String DEFAULT_DOCTOR_NAME = "";
    public static final String DEFAULT_DOCTOR_IMAGE = "";
    public static final Boolean DEFAULT_IS_FULL_DOCTOR = true;
    public static final String KEY_DOCTOR_NAME = "doctor_name";
    public static final String KEY_DOCTOR_IMAGE = "doctor_image";
    public static final String KEY_IS_FULL_DOCTOR = "is_full_doctor";
    public static final String SP_EMPTY_TAG = "ease_empty_tag";
    public static final String SP_EMPTY_DOCTOR_TAG = "ease_empty_doctor_tag";

    /**
     * Takes the application context so the static field never holds an Activity; calling init
     * again replaces sp and gson.
     */
    public static void init(Context context){
        sp = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        gson = new Gson();
    }

    public static String getDoctorName() {
        return getString(KEY_DOCTOR_NAME, DEFAULT_DOCTOR_NAME);
    }

    public static void putDoctorName(String doctorName) {
        putString(KEY_DOCTOR_NAME, doctorName);
    }

    public static String getDoctorImage() {
        return getString(KEY_DOCTOR_IMAGE, DEFAULT_DOCTOR_IMAGE);

    }
    public static void putDoctorImage(String doctorImage) {
        putString(KEY_DOCTOR_IMAGE, doctorImage);
    }
    /**
     * Returns true when the key has never been written, since DEFAULT_IS_FULL_DOCTOR is true.
     */
    public static boolean getIsFullDoctor() {
        return getBoolean(KEY_IS_FULL_DOCTOR, DEFAULT_IS_FULL_DOCTOR);
    }
    public static void putIsFullDoctor(boolean IsFullDoctor) {
        putBoolean(KEY_IS_FULL_DOCTOR, IsFullDoctor);
    }
    /**
     * Clears every key in the default preferences file, including history entries and not only the
     * doctor keys, then commits and blocks until the write finishes.
     */
    public static void delete() {
        SharedPreferences.Editor edit = sp.edit();
        edit.clear();
        edit.commit();
    }
    /**
     * Has the same effect as delete: every key is removed with a synchronous commit.
     */
    public static void clean() {
        SharedPreferences.Editor edit = sp.edit();
        edit.clear();
        edit.commit();
    }

    private static boolean getBoolean(String key, boolean value) {
        return sp.getBoolean(key, value);
    }

    private static void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).commit();
    }

    private static int getInt(String key, int value) {
        return sp.getInt(key, value);
    }

    private static void putInt(String key, int value) {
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

    /**
     * commit blocks the calling thread until the value is written to disk.
     */
    private static void putString(String key, String value) {
        sp.edit().putString(key, value).commit();
    }


    /**
     * An absent key yields an empty string rather than null.
     */
    public static String getHistoryFromSharedPreferences(String key){
        return sp.getString(key, "");
    }

    /**
     * apply updates the in-memory map at once, so a following getHistoryFromSharedPreferences sees
     * the value while the disk write finishes later.
     */
    public static void saveHistoryToSharedPreferences(String key, String value){
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Removes only the two tag keys; history saved under any other key stays.
     */
    public static void clearHistoryInSharedPreferences(){
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(SP_EMPTY_TAG);
        editor.remove(SP_EMPTY_DOCTOR_TAG);
        editor.commit();
    }
}
