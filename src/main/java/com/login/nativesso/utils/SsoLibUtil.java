/*
 * Reads facts about installed packages and the host app: a hex fingerprint of a package's first
 * signing certificate, the app's version code and name, and a device id cached in SsoPreferences.
 * Each method catches lookup failures and returns a fallback value instead of throwing.
 */
package com.login.nativesso.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;

import com.login.nativesso.preferences.SsoPreferences;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SsoLibUtil {

        public static String getMD5Hash(Context context, String packageName) {
            return getHash(context, "MD5", packageName);
        }

        public static String getSHA1Hash(Context context, String packageName) {
            return getHash(context, "SHA1", packageName);
        }

        /**
         * type is passed to MessageDigest.getInstance, as MD5 and SHA1 are by the wrappers above;
         * an unknown algorithm or missing package is logged and yields an empty string.
         */
        @SuppressLint("PackageManagerGetSignatures")
        public static String getHash(Context context, String type, String packageName) {

            String hash = "";
            // Get package info
            try {
                PackageInfo packInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);

                // Signatures
                Signature[] signatures = packInfo.signatures;


                // Only the first signature is hashed; with none, the result stays empty.
                if(signatures.length > 0){
                    // Use only the first signature
                    Signature signature = signatures[0];

                    // Digest message
                    MessageDigest md = MessageDigest.getInstance(type);
                    md.update(signature.toByteArray());
                    byte[] digest = md.digest();

                    // Hexadecimal representation with ":" as separator
                    StringBuilder toRet = new StringBuilder();
                    for (int i = 0; i < digest.length; i++) {
                        if (i != 0) toRet.append(":");
                        // Masking turns a signed byte into 0 to 255, e.g. -1 becomes 255 and
                        // prints ff rather than ffffffff.
                        int b = digest[i] & 0xff;
                        String hex = Integer.toHexString(b);
                        // Pads single digits, so 10 prints as 0a; bytes 0x0a and 0xff give 0a:ff,
                        // which becomes 0A:FF on return.
                        if (hex.length() == 1) toRet.append("0");
                        toRet.append(hex);
                    }
                    hash =  toRet.toString();
                }
            } catch (PackageManager.NameNotFoundException e) {
                LibLog.e("name not found", e.toString());

            } catch (NoSuchAlgorithmException e) {
                LibLog.e("no such an algorithm", e.toString());
            } catch (Exception e) {
                LibLog.e("exception", e.toString());
            }

            return hash.toUpperCase();
    }

    public static String getAppVersionCode(Context context) {

        String versionCode;
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // On API 28 and above the long version code is read; older devices use the int field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = "" + pInfo.getLongVersionCode();
            } else
                versionCode = "" + pInfo.versionCode;

            return versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached only when the app's own package is not found, giving "0" as the code.
        return "0";
    }
    public static String getAppVersionName(Context context) {

        String versionName;
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pInfo.versionName;

            return versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the stored device id; when it is empty, fetches one through LoginUtility.getTgid and
     * stores it under TG_ID so later calls read it back. If the fetch also yields an empty value,
     * the next call fetches again.
     */
    public static String getDeviceId(Context context){
        SsoPreferences preferenceUtil = SsoPreferences.getInstance();
        String deviceId = preferenceUtil.getTgId(context);
        if(TextUtils.isEmpty(deviceId)){
            deviceId = LoginUtility.getTgid(context);
            preferenceUtil.setValue(context,Constants.TG_ID,deviceId);
        }
        return deviceId;
    }
}
