/*
 * Declares the view, presenter and model roles of the settings screen. The model reports back
 * through OnSettingSavedListener, and the presenter forwards that result to the view.
 */
package com.calriro.timesrecipes.setting;

public class SettingsContract {

    interface SettingView {
        void languageNotSelected();

        void saveLanguage();
    }

    interface SettingPresent {
        void checkItemSelected(String name);
    }

    interface SettingModel {

        interface OnSettingSavedListener {

            void onSuccess();

            void onLanguageNotSelected();
        }

        void saveSetting(String language, OnSettingSavedListener onSettingSavedListener);
    }
}
