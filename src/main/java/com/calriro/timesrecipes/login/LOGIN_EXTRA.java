/*
 * Holds string constants and int codes shared across the login code. As interface fields they are
 * implicitly public static final, so callers read them as LOGIN_EXTRA.NAME without implementing
 * the interface.
 */
package com.calriro.timesrecipes.login;

public interface LOGIN_EXTRA {

    /**
     * EXTRA_KEY_EMAIL holds "KEY_EMAIL", a different string from KEY_USER_EMAIL's
     * "KEY_USER_EMAIL", so a value stored under one key is not found under the other.
     */
    String EXTRA_KEY_EMAIL = "KEY_EMAIL";
    String ADD_MOBILE = "ADD_MOBILE";
    String VERIFY_OTP_APP = "VERIFY_OTP_APP";
    String PERONAL_ASSIST_APP = "PERONAL_ASSIST_APP";
    /**
     * The two source codes, 100 and 101, must stay distinct so code comparing against them can
     * tell the two apart.
     */
    public static final int EXTRA_SOURCE_RESET_PASSWORD = 100;
    public static final int EXTRA_SOURCE_VERIFICATION_MAIL = 101;
    public static final String EXTRAKEY_SOURCE = "KEY_SOURCE";
    public static final String KEY_REQUEST_TYPE = "KEY_REQUEST_TYPE";
    public static final String KEY_USER_MOBILE = "KEY_USER_MOBILE";
    public static final String KEY_USER_EMAIL = "KEY_USER_EMAIL";

    //Fragment
    String FRAG_TAG_LOGIN = "FRAG_TAG_LOGIN";
    String FRAG_TAG_LOGIN_WITH_OTP = "FRAG_TAG_LOGIN_WITH_OTP";
    String FRAG_TAG_SIGNUP_STEP2 = "FRAG_TAG_SIGNUP_STEP2";
    String FRAG_TAG_SIGNUP = "FRAG_TAG_SIGNUP";
    String FRAG_TAG_RESET_PASSWORD = "FRAG_TAG_RESET_PASSWORD";
    String FRAG_TAG_VERIFY_FORGOT_OTP = "FRAG_TAG_VERIFY_FORGOT_OTP";
    String FRAG_TAG_VERIFY_OTP = "FRAG_TAG_VERIFY_OTP";


    String KEY_FROM_HAPTIK = "KEY_FROM_HAPTIK";

    String FRAG_TAG_USER_INFO = "FRAG_TAG_USER_INFO";
    String FRAG_TAG_CHANGE_PASSWORD = "FRAG_TAG_CHANGE_PASSWORD";
    String FRAG_TAG_CHANGE_NUMBER = "FRAG_TAG_CHANGE_NUMBER";
    String FRAG_TAG_ADD_NUMBER_HAPTIK = "FRAG_TAG_ADD_NUMBER_HAPTIK";
    String FRAG_LOGIN_AGAIN = "FRAG_LOGIN_AGAIN";
    String FRAG_TAG_CROSS_APP= "FRAG_TAG_CROSS_APP";

    //Bundle Key
    String KEY_USER = "KEY_USER";
    String KEY_USER_NAME = "KEY_USER_NAME";
    String KEY_USER_GENDER = "KEY_USER_GENDER";
    String KEY_USER_LOGGED_IN="KEY_USER_LOGGED_IN";
    String KEY_USER_PASSWORD = "KEY_USER_PASSWORD";
    /**
     * RESULT_LOAD_IMG (1) and CAMERA_REQUEST (2) must stay unequal so code switching on an int
     * code can tell them apart.
     */
    int RESULT_LOAD_IMG = 1;
    int CAMERA_REQUEST = 2;
}
