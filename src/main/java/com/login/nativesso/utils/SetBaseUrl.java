/*
 * Resolves the login and social server roots once, at class initialization, from LoginManager's
 * baseURL and socialURL.
 */
package com.login.nativesso.utils;

import com.login.nativesso.manager.LoginManager;

public class SetBaseUrl {
    public static String BASE_URL;
    public static String SOCIAL_BASE_URL;
    static{
        // A null or empty value falls back to the fixed default; a value set in LoginManager after
        // this block runs is not picked up.
        if(getUrl()==null||getUrl().equalsIgnoreCase("")){
            BASE_URL = "https://login.sso.example";
        }else{
            BASE_URL = getUrl();
        }
        if(getSocialUrl()==null||getSocialUrl().equalsIgnoreCase("")){
            SOCIAL_BASE_URL = "https://social.sso.example";
        }else{
            SOCIAL_BASE_URL = getSocialUrl();
        }
    }
    static String getUrl(){
        return LoginManager.baseURL;
    }
    static String getSocialUrl(){
        return LoginManager.socialURL;
    }
}
