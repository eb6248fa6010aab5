package com.calriro.timesrecipes.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import java.util.ArrayList;

/**
 * Thin wrappers over the AndroidX permission calls. Grant results are not returned here; they
 * arrive later in the activity's onRequestPermissionsResult with the request code passed in.
 */
public class PermissionUtil {

    /**
     * Pairs a permission with its request code; toString yields only the permission name.
     */
    static class TOIPermission {
        String permission;
        int requestCode;

        public TOIPermission(String permission, int permissionCode) {
            this.permission = permission;
            this.requestCode = permissionCode;
        }

        @Override
        public String toString() {
            return permission;
        }
    }

    /**
     * Request code for the batch asked for by checkAllTOIRequiredPermissionsGranted. It is not
     * final, so reassigning it changes every later batch request.
     */
    public static int REQUEST_CODE_MULTIPLE_PERMISSIONS = 2;

    private final String PERMISSION = "Permission";

    public interface OnRequestProcessed {
        void onPermissionGranted(String permission);
        void onPermissionDenied();
    }

    public static final String[] TOI_REQUIRED_PERMISSIONS = new String[] {
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Returns true only when every entry of TOI_REQUIRED_PERMISSIONS is granted. Otherwise it
     * requests just the missing ones and returns false at once, before the user answers.
     */
    public static boolean checkAllTOIRequiredPermissionsGranted(Activity activity) {
        ArrayList<String> permissionRemaining = new ArrayList<>();
        for (String permission : TOI_REQUIRED_PERMISSIONS) {
            int permissionGranted = PermissionUtil.checkPermission(activity, permission);

            if (permissionGranted != PackageManager.PERMISSION_GRANTED) {
                permissionRemaining.add(permission);
            }
        }
        final int length = permissionRemaining.size();
        String[] permissionArray = new String[length];
        permissionRemaining.toArray(permissionArray);
        if (length != 0) {
            requestPermissions(activity, permissionArray, REQUEST_CODE_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }

    /**
     *
     * @param context Context
     * @param permission Permission String
     * @return permission value
     */
    public static int checkPermission(Context context, String permission){
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /**
     * From API 23 the grant is read through ContextCompat, below it through PermissionChecker.
     * Either way only PERMISSION_GRANTED yields true.
     */
    public static boolean isSMSPermissionAvailable(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkPermission(context,
                    Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        } else {
            if (PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }

        return false;
    }

    /**
     *
     * @param activity Application Activity
     * @param permission Permission String
     * @param permissionCode Permission Request Code
     */
    public static void requestPermission(Activity activity, String permission, int permissionCode){
        ActivityCompat.requestPermissions(
                activity,
                new String[]{permission},
                permissionCode);
    }

    /**
     * Method used to request multiple permissions
     * @param activity Application Activity
     * @param permissions Array of Permissions String
     * @param permissionCode Permission request code
     */
    public static void requestPermissions(Activity activity, String[] permissions, int permissionCode){
        ActivityCompat.requestPermissions(
                activity,
                permissions,
                permissionCode);
    }

    /**
     * @param activity Application Activity
     * @param permission permission String
     * @param permissionCode Permission request code
     */
    public void getRequiredPermission(Activity activity, String permission, int permissionCode) {
        // Same call as the static requestPermission, but needs an instance.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, permissionCode);
    }

    /**
     * Shows the reason why the permissions are needed, then requests them.
     * @param activity Application Activity
     * @param permissions Array of Permissions String
     * @param explaination Reason shown to the user
     * @param permissionCode permissionCode
     */
    public void requestPermissionsWithExplanation(final Activity activity,
                                                  final String[] permissions,
                                                  final String explaination,
                                                  final int permissionCode) {
        // The toast does not delay the request. The system dialog is requested right away, so it
        // can appear while the explanation is still on screen.
        showExplanation(activity, explaination);
        requestPermissions(activity, permissions, permissionCode);
    }

    private void showExplanation(Context context, String explanation){
        Toast.makeText(context, explanation, Toast.LENGTH_SHORT).show();
    }
}
