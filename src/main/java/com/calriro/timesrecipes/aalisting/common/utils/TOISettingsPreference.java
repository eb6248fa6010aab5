/*
 * Holds app settings as string values in an in-memory map keyed by the SETTINGS_ and NOTI_
 * constants. Each setter puts the value into the map and then passes the same key and value to
 * TOISharedPreferenceUtil.writeToPrefrencesAsync; each getter reads only the map. The map starts
 * empty and the constructor does not fill it, so a getter returns null until its setter has run on
 * this instance or the caller has filled the map through getMap.
 */
package com.calriro.timesrecipes.aalisting.common.utils;

import android.content.Context;

import com.calriro.timesrecipes.application.TimesRecipe;

import java.util.HashMap;

public class TOISettingsPreference {
    public static final int COKE_NOTIFICATION_CHANGED = 1;

    public static final String SETTINGS_NOTIFICATION = "notifications";
    public static final String SETTINGS_OFFLINE_READING = "offlinereading";
    public static final String SETTINGS_DOWNLOAD_IMAGES = "downloadimages";

    public static final String SETTINGS_TEXT_SIZE = "textsize";
    public static final String SETTINGS_THEMES = "theme";
   	public static final String NOTIFICATION_PUSH_TAGS = "notifcationPushTags";
   
   public static final String SETTINGS = "settings";
   public static final String NAME = "name";
   public static final String VALUE = "value";
   public static final String OLD_VALUE ="oldvalue";
   public static final String NEW_VALUE = "newvalue";
   public static final String NOTI_TRIVIA = "triviaalerts";
   public static final String NOTI_VIBRATE = "vibrate";
   public static final String NOTI_SAVER = "saver";
   public static final String NOTI_SOUND = "sound";
   public static final String NOTI_NEWS_POLITICS = "newspolitics";
   public static final String NOTI_SPORTS_CRICKET = "sportscricket";
   public static final String NOTI_MARKET_BUSINESS = "marketsbusiness";
   public static final String NOTI_ENTERTAINMENT_TV = "entertainmenttv";
   public static final String NOTI_TECH_GADGETS = "techgadgets";
   public static final String NOTI_LIFE_STYLE = "lifestyle";
   public static final String NOTI_DAILY_BRIEF = "dailybrief";
   public static final String NOTI_CITY_ALERTS = "cityalerts";
   public static final String NOTI_IMPORTANT_ONLY = "importantonly";
   public static final String NOTI_PERSONAL_ASSISTANT = "personalassistant";
   public static final String NOTI_DO_NOT_DISTURB = "donotdisturb";

    /**
     * Candidate setting values; the setters accept any string, including null, without checking it
     * against these.
     */
    public static final String ON = "on";
    public static final String ENABLED  = "enabled";

    public static final String OFF = "off";
    public static final String DISABLED  = "disabled";


    /**
     * setTheme and setTextSize store whatever string they receive, so callers must pass one of
     * these values themselves.
     */
    public static final String THEME_DEFAULT = "default";
    public static final String THEME_NIGHT = "night";
    public static final String THEME_SEPIA = "sepia";

    public static final String TEXT_SIZE_SMALL = "small";
    public static final String TEXT_SIZE_NORMAL = "normal";
    public static final String TEXT_SIZE_LARGE = "large";


    /**
     * Shared by the getters, the setters and getMap; HashMap is not synchronized, so calls from
     * several threads need outside locking.
     */
    private final HashMap<String,String> mMap = new HashMap<String,String>();

    /**
     * Application context taken once and passed to every preference write.
     */
    private Context mContext;

    /**
     * Throws NullPointerException if TimesRecipe.getInstance() returns null at construction time.
     */
    public TOISettingsPreference() {
    	mContext = TimesRecipe.getInstance().getApplicationContext();
    }

    /**
     * Returns the live map, not a copy; entries put through it change what the getters return but
     * are not passed to TOISharedPreferenceUtil.
     */
    public HashMap<String, String> getMap() {
        return mMap;
    }

    public String notiEnabled() {
        return mMap.get(SETTINGS_NOTIFICATION);
    }

    /**
     * The map is updated before the write call, so getters on this instance return the new value
     * however the write behaves.
     */
    public void setNotiEnabled(String yes) {
        mMap.put(SETTINGS_NOTIFICATION, yes);
        TOISharedPreferenceUtil.writeToPrefrencesAsync(mContext,SETTINGS_NOTIFICATION, yes);
    }

    public String offlineReadingEnabled() {
        return mMap.get(SETTINGS_OFFLINE_READING);
    }

    public void setOfflineReading(String yes) {
        mMap.put(SETTINGS_OFFLINE_READING, yes);
        TOISharedPreferenceUtil.writeToPrefrencesAsync(mContext,SETTINGS_OFFLINE_READING, yes);
    }

    public String downloadImagesEnabled() {
        return mMap.get(SETTINGS_DOWNLOAD_IMAGES);
    }

    public void setDownloadImages(String yes) {
        mMap.put(SETTINGS_DOWNLOAD_IMAGES, yes);
        TOISharedPreferenceUtil.writeToPrefrencesAsync(mContext,SETTINGS_DOWNLOAD_IMAGES, yes);
    }

    /**
     * Returns the stored string, or null if unset; callers compare it against the THEME_ constants
     * themselves.
     */
    public String getTheme(){
        return mMap.get(SETTINGS_THEMES);
    }

    public void setTheme(String theme){
        mMap.put(SETTINGS_THEMES, theme);
        TOISharedPreferenceUtil.writeToPrefrencesAsync(mContext,SETTINGS_THEMES, theme);
    }

    public String getTextSize(){
        return mMap.get(SETTINGS_TEXT_SIZE);
    }

    public void setTextSize(String size){
        mMap.put(SETTINGS_TEXT_SIZE, size);
        TOISharedPreferenceUtil.writeToPrefrencesAsync(mContext,SETTINGS_TEXT_SIZE, size);
    }

    /**
     * The is-prefixed getters return the stored string, not a boolean, so a caller must compare it
     * against whatever its setter was given, such as ON or OFF.
     */
    public String isNotiImportantOnly(){
        return mMap.get(TOISettingsPreference.NOTI_IMPORTANT_ONLY);
    }

    public void setNotiImportantOnly(String noti){
        mMap.put(NOTI_IMPORTANT_ONLY, noti);
        TOISharedPreferenceUtil.writeToPrefrencesAsync(mContext,NOTI_IMPORTANT_ONLY, noti);
    }
    public String isNotiNewsPolitics(){
        return mMap.get(TOISettingsPreference.NOTI_NEWS_POLITICS);
    }

    public void setNotiNewsPolitics(String noti){
        mMap.put(NOTI_NEWS_POLITICS, noti);
        TOISharedPreferenceUtil.writeToPrefrencesAsync(mContext,NOTI_NEWS_POLITICS, noti);
    }
    public String isNotiCityAlerts(){
        return mMap.get(TOISettingsPreference.NOTI_CITY_ALERTS);
    }

    public void setNotiCityAlerts(String noti){
        mMap.put(NOTI_CITY_ALERTS, noti);
        TOISharedPreferenceUtil.writeToPrefrencesAsync(mContext,NOTI_CITY_ALERTS, noti);
    }

    /**
     * Getter and setter names differ here (isNotiDailyBrief, setNotificationDailyBrief), but both
     * use the dailybrief key.
     */
    public String isNotiDailyBrief(){
        return mMap.get(TOISettingsPreference.NOTI_DAILY_BRIEF);
    }

    public void setNotificationDailyBrief(String noti){
        mMap.put(NOTI_DAILY_BRIEF, noti);
        TOISharedPreferenceUtil.writeToPrefrencesAsync(mContext,NOTI_DAILY_BRIEF, noti);
    }

    /**
     * Read with isNotiMarketBusiness and written with setNotificationMarketBusiness, both on the
     * marketsbusiness key.
     */
    public String isNotiMarketBusiness(){
        return mMap.get(TOISettingsPreference.NOTI_MARKET_BUSINESS);
    }

    public void setNotificationMarketBusiness(String noti){
        mMap.put(NOTI_MARKET_BUSINESS, noti);
        TOISharedPreferenceUtil.writeToPrefrencesAsync(mContext,NOTI_MARKET_BUSINESS, noti);
    }

    public String isNotiTechGadgets(){
        return mMap.get(TOISettingsPreference.NOTI_TECH_GADGETS);
    }

    public void setNotiTechGadgets(String noti){
        mMap.put(NOTI_TECH_GADGETS, noti);
        TOISharedPreferenceUtil.writeToPrefrencesAsync(mContext,NOTI_TECH_GADGETS, noti);
    }

    /**
     * Read with isNotiSportsCricket and written with setNotificationSportsCricket, both on the
     * sportscricket key.
     */
    public String isNotiSportsCricket(){
        return mMap.get(TOISettingsPreference.NOTI_SPORTS_CRICKET);
    }

    public void setNotificationSportsCricket(String noti){
        mMap.put(NOTI_SPORTS_CRICKET, noti);
        TOISharedPreferenceUtil.writeToPrefrencesAsync(mContext,NOTI_SPORTS_CRICKET, noti);
    }

    public String isNotiEntertainmentTV(){
        return mMap.get(TOISettingsPreference.NOTI_ENTERTAINMENT_TV);
    }

    public void setNotiEntertainmentTV(String noti){
        mMap.put(NOTI_ENTERTAINMENT_TV, noti);
        TOISharedPreferenceUtil.writeToPrefrencesAsync(mContext,NOTI_ENTERTAINMENT_TV, noti);
    }

    public String isNotiLifeStyle(){
        return mMap.get(TOISettingsPreference.NOTI_LIFE_STYLE);
    }

    public void setNotiLifeStyle(String noti){
        mMap.put(NOTI_LIFE_STYLE, noti);
        TOISharedPreferenceUtil.writeToPrefrencesAsync(mContext,NOTI_LIFE_STYLE, noti);
    }

    /**
     * setNotificationSound pairs with isNotiSound on the sound key; a null value is stored and
     * passed to the write as given, then reads back as null just like an unset key.
     */
    public String isNotiSound(){
        return mMap.get(TOISettingsPreference.NOTI_SOUND);
    }

    public void setNotificationSound(String noti){
        mMap.put(NOTI_SOUND, noti);
        TOISharedPreferenceUtil.writeToPrefrencesAsync(mContext,NOTI_SOUND, noti);
    }

    public String isNotiVibrate(){
        return mMap.get(TOISettingsPreference.NOTI_VIBRATE);
    }

    public void setNotiVibrate(String noti){
        mMap.put(NOTI_VIBRATE, noti);
        TOISharedPreferenceUtil.writeToPrefrencesAsync(mContext,NOTI_VIBRATE, noti);
    }

    /**
     * Uses the donotdisturb key; as with every setter here, repeating a value overwrites the map
     * entry and makes another write call.
     */
    public String isNotiDontDisturb(){
        return mMap.get(TOISettingsPreference.NOTI_DO_NOT_DISTURB);
    }

    public void setNotiDontDisturb(String noti){
        mMap.put(NOTI_DO_NOT_DISTURB, noti);
        TOISharedPreferenceUtil.writeToPrefrencesAsync(mContext,NOTI_DO_NOT_DISTURB, noti);
    }

}
