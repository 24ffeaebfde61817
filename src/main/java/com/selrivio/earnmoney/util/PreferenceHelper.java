/*
 * Gives typed access to the app's default SharedPreferences; every instance, whatever Context
 * built it, reads and writes the same store, so values written through one show through all.
 */
package com.selrivio.earnmoney.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceHelper {

    private SharedPreferences prefs;
    private String defaultString = "";

    public PreferenceHelper(Context context){
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public int getInt(String key,int defaultValue){
        return prefs.getInt(key,defaultValue);
    }

    /**
     * A missing key yields the empty defaultString rather than null.
     */
    public String getString(String key){
        return prefs.getString(key,defaultString);
    }

    public boolean getBoolean(String key,boolean defaultValue) {
        return prefs.getBoolean(key,defaultValue);
    }

    /**
     * apply updates the in-memory values at once and saves to disk in the background, so a read
     * right after sees the new value.
     */
    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    public void clear(){
        prefs.edit().clear().apply();
    }

    /**
     * SharedPreferences keeps listeners only weakly, so the caller must hold a reference for
     * callbacks to keep coming.
     */
    public void  registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener){
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

}
