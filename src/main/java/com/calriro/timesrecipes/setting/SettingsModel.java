/*
 * Checks the chosen language. Null or empty calls onLanguageNotSelected; anything else calls
 * onSuccess at once. Nothing is stored.
 */
package com.calriro.timesrecipes.setting;

import android.text.TextUtils;

public class SettingsModel implements SettingsContract.SettingModel {

    @Override
    public void saveSetting(String language, OnSettingSavedListener onSettingSavedListener) {

        if (TextUtils.isEmpty(language)) {
            onSettingSavedListener.onLanguageNotSelected();
            return;
        }

        onSettingSavedListener.onSuccess();
    }

}
