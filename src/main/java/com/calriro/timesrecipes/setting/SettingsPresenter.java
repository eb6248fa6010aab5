/*
 * Relays the language check from the view to a SettingsModel it creates itself. The model's
 * callbacks run synchronously inside checkItemSelected and map one-to-one onto the view.
 */
package com.calriro.timesrecipes.setting;

public class SettingsPresenter implements SettingsContract.SettingPresent {

    private SettingsContract.SettingView mSettingView;
    private SettingsContract.SettingModel mSettingIntracter;

    SettingsPresenter(SettingsContract.SettingView mSettingView) {
        this.mSettingView = mSettingView;
        this.mSettingIntracter = new SettingsModel();
    }

    @Override
    public void checkItemSelected(String language) {

        // Example: null language leads to onLanguageNotSelected and then to
        // view.languageNotSelected. "English" leads to onSuccess and then to view.saveLanguage.
        mSettingIntracter.saveSetting(language, new SettingsContract.SettingModel.OnSettingSavedListener() {
            @Override
            public void onSuccess() {
                mSettingView.saveLanguage();
            }

            @Override
            public void onLanguageNotSelected() {
                mSettingView.languageNotSelected();
            }
        });

    }

}
