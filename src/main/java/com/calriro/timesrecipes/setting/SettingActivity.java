/*
 * Settings screen. It hides the ids block, shows the logout row only while a user is logged in,
 * and lists languages through SettingsAdapter. A tap on the language label goes to
 * SettingsPresenter, which asks SettingsModel to check the current language and calls back
 * languageNotSelected or saveLanguage. Logout asks for confirmation, confirms through SSO that a
 * user is signed in, logs out, and then re-runs populateLogOut so the row disappears.
 */
package com.calriro.timesrecipes.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrodor.library.manager.BaseSSOManager;
import com.melrodor.library.models.SSOResponse;
import com.melrodor.library.models.User;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.analytics.GATracker;
import com.calriro.timesrecipes.common.BaseActivity;
import com.calriro.timesrecipes.common.DividerItemDecoration;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.login.TOISSOUtils;
import com.calriro.timesrecipes.utils.TimesObjectStore;
import com.urbanairship.UAirship;

public class SettingActivity extends BaseActivity implements SettingsContract.SettingView, View.OnClickListener {

    private SettingsContract.SettingPresent mSignUpPresent;


    /**
     * Assigned only in languageNotSelected. It is null until the first failed check.
     */
    private String mLanguage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // The presenter must exist before initView wires the label click that uses it.
        mSignUpPresent = new SettingsPresenter(this);
        GATracker.trackScreen(getApplicationContext(), "/settings");

        initView();

        populateLogOut();
        LinearLayout linearids=findViewById(R.id.ids);
        linearids.setVisibility(View.GONE);

    }



    private void populateLogOut() {

        LinearLayout logoutLayout = findViewById(R.id.logout_user_layout);
        View  logoutDivider=findViewById(R.id.view_divider);

        // This is also called after a successful logout, when the same check hides the row again.
        if(TimesObjectStore.isLoggedIn()){
            logoutLayout.setVisibility(View.VISIBLE);
            logoutDivider.setVisibility(View.VISIBLE);
            logoutLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    logoutFunctionality();

                }
            });


        }
        else{
            logoutLayout.setVisibility(View.GONE);
            logoutDivider.setVisibility(View.GONE);

        }

    }







    /**
     * Returns the push channel id, or "" when UAirship.shared() throws IllegalStateException.
     */
    private static String getChannelId() {
        try {
            return UAirship.shared().getPushManager().getChannelId();
        } catch (IllegalStateException e) {
            return "";
        }
    }


    public  void logoutFunctionality() {
        // FoodUtils.showDialog displays the dialog. "No" only dismisses it, and "Yes" starts
        // logout before dismissing.
        AlertDialog logoutDialog=new AlertDialog.Builder(this).setTitle("Do you want to Logout?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {



                        LogOutUser();
                        dialog.dismiss();
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();

        FoodUtils.showDialog(this,logoutDialog);
    }

    private void LogOutUser(){
        // Logout goes ahead only when SSO reports a current user. onFailure tells the user that
        // logout failed.
        TOISSOUtils.checkCurrentUser(this, new BaseSSOManager.OnSSORequestWithUser() {
            @Override
            public void onSuccess(User user) {

                TOISSOUtils.logout(SettingActivity.this, new BaseSSOManager.OnLogutProcessed() {
                    @Override
                    public void onLogout(Boolean isLogoutSuccessful) {

                        // When logout reports false, the row stays visible and the user sees no
                        // message.
                        if (isLogoutSuccessful) {

                            populateLogOut();
                        }
                    }

                });

            }

            @Override
            public void onFailure(SSOResponse ssoResponse) {
                Toast.makeText(SettingActivity.this, "Logout failed. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    protected void initView() {
        TextView tv_select_lang = (TextView) findViewById(R.id.tv_select_lang);
        // Not focusable in touch mode, so the first tap runs onClick.
        tv_select_lang.setFocusableInTouchMode(false);
        tv_select_lang.setOnClickListener(this);
        setupRecyclerView((RecyclerView) findViewById(R.id.recyclerview));
    }

    @Override
    protected void refresh() {
        dismissProgressDialog();
    }


    /**
     * Nested scrolling is turned off so the list does not dispatch nested scroll events to a
     * parent. Divider and adapter are set once here.
     */
    private void setupRecyclerView(RecyclerView recyclerView) {

        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, null));
        recyclerView.setNestedScrollingEnabled(false);

        SettingsAdapter recipeAdapter = new SettingsAdapter(this);
        recyclerView.setAdapter(recipeAdapter);

    }






    @Override
    public void languageNotSelected() {
        displayShortToast(R.string.error_message_select_language);
        mLanguage = "English";
    }

    @Override
    public void saveLanguage() {
        displayShortToast(R.string.success_message_language_saved);
    }

    @Override
    public void onClick(View v) {

        mSignUpPresent.checkItemSelected(mLanguage);

    }


    @Override
    public Toolbar getToolbar() {
        // setSupportActionBar must run first, since getSupportActionBar is null until an action
        // bar is set.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        return toolbar;
    }


    /**
     * Public with a single View parameter, which is the form Android requires for a handler named
     * in a layout's onClick attribute.
     */
    public void privacyPolicyLayoutOnClick(View view){
        FoodUtils.openprivacyPolicy(this);
    }

    public void termsServiceLayoutOnClick(View view){
        FoodUtils.openTermsService(this);
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the menu is shown but has no items.
        return true;
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return true;
    }



}
