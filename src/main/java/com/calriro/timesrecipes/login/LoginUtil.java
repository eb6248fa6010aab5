/*
 * Static checks for login input: email shape, ten-digit mobile, numeric OTP, password rules that
 * return a message, and rejection of placeholder profile values.
 */
package com.calriro.timesrecipes.login;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LoginUtil {

    private LoginUtil() {
    }

    public static final int LOGIN_REQUEST_CODE = 9001;
    private static final int DAYS_DISPLAY_CROSSAPP_DEFAULT = 7;
    private static final int DAYS_DISPLAY_CROSSAPP_ON_LOGOUT = 30;

    /**
     * Returns false when r is null, empty, or ends with s; for example isvalidText("name@", "@")
     * is false.
     */
    public static boolean isvalidText(String r, String s) {
        return !(r == null || r.length() == 0 || r.endsWith(s));
    }

    public static boolean eMailValidation(String emailstring) {

        Pattern emailPattern = Pattern.compile(".+@.+\\.[a-z]+");
        Matcher emailMatcher = emailPattern.matcher(emailstring.trim());
        return emailMatcher.matches();
    }
    public static boolean isValidMobile(String phone) {
        // Exactly ten digits, so "98765 4321" fails (space) and a nine-digit number fails on
        // length; isValidOTP below checks digits but not length.
        return !TextUtils.isEmpty(phone) && TextUtils.isDigitsOnly(phone) && phone.length() == 10;
    }
    public static boolean isValidOTP(String phone) {
        return !TextUtils.isEmpty(phone) && TextUtils.isDigitsOnly(phone);
    }

    /**
     * The checks run in order and the first failing one's message is returned, otherwise "OK":
     * "abcde1" passes length and lowercase, then fails on the special character before the digit
     * check is reached.
     */
    public static String validatePassword(String password) {
        if (TextUtils.isEmpty(password)) {
            return "Password should not be Empty";
        } else if (password.length() < 6 || password.length() > 14) {
            return "Password should be 6-14 characters long";
        } else if (!password.matches(".*[a-z]+.*")) {
            return "Password should contain atleast one lower case letter";
        }  else if (!password.matches(".*[!@#$%^&*()]+.*")) {
            return "Password should contain atleast one special character[!@#$%^&*()]";
        } else if (!password.matches(".*[0-9]+.*")) {
            return "Password should contain atleast one number";
        }
        return "OK";
    }

    public static boolean isValidUserInfoString(String strUserInfo) {
        // Rejects empty values and the placeholders "unknown", "null" and "select", compared
        // case-insensitively, so "NULL" is rejected too.
        if(TextUtils.isEmpty(strUserInfo) ||
                strUserInfo.equalsIgnoreCase("unknown") ||
                strUserInfo.equalsIgnoreCase("null") ||
                strUserInfo.equalsIgnoreCase("select")) {
            return false;
        } else {
            return true;
        }

    }


}
