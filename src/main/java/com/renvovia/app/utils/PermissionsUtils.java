package com.renvovia.app.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The runtime permissions the app needs (storage and location).
 */
public class PermissionsUtils {

    public static final int REQUEST_CODE = 100;

    public static final String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /** Asks for {@link #permissions}, showing the rationale first where the system wants it. */
    public static void requestPermission(Activity activity, String rationale) {
        EasyPermissions.requestPermissions(activity, rationale, REQUEST_CODE, permissions);
    }

    /** Opens this app's settings screen so the user can grant the denied permissions. */
    public static void SettingPermissions(Activity activity, List<String> perms) {
        if (perms == null || perms.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }
}
