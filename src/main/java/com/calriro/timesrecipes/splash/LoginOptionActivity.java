/*
 * On launch, either shows a full-screen login prompt or goes straight to HomeActivity, depending
 * on whether the FIRST_LOGIN preference has ever been stored. onCreate reads that preference, and
 * when it is absent showLoginOptions builds a dialog that cannot be cancelled. Both of the
 * dialog's buttons store the preference, so a later launch skips the prompt. Continue starts the
 * SSO flow when the user is not logged in and sets ONRESUME, so the next onResume forwards to
 * home. Every route ends in homeScreen, which also finishes this activity.
 */
package com.calriro.timesrecipes.splash;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.apsalar.sdk.Apsalar;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.feature.home.HomeActivity;
import com.calriro.timesrecipes.application.TimesRecipe;
import com.calriro.timesrecipes.common.BaseActivity;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.callback.UiCallBack;
import com.calriro.timesrecipes.utils.CommonUtils;
import com.calriro.timesrecipes.utils.TimesObjectStore;

public class LoginOptionActivity extends BaseActivity {

  private Dialog dialog;
  /**
   * Set only after the SSO flow is started; onResume then opens home when this activity returns to
   * the foreground, without checking whether login succeeded.
   */
  private boolean ONRESUME=false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login_option);
    // Null means neither dialog button has ever been tapped; any stored boolean, true or false,
    // skips the prompt.
    if (TimesRecipe.preferences.getObject(CommonUtils.FIRST_LOGIN, boolean.class) == null) {
      showLoginOptions();
    } else {
      homeScreen();
    }

  }

  private void homeScreen() {
    startActivity(new Intent(LoginOptionActivity.this, HomeActivity.class));
    // Finishing removes this screen from the back stack, so Back from home does not return to the
    // prompt.
    finish();
  }

  @Override
  protected void initView() {

  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every resume, including the one right after the SSO flow, before the redirect check
    // below.
    Apsalar.startSession(getApplicationContext(), getString(R.string.api_key), getString(R.string.api_secret));
    if(ONRESUME){
      homeScreen();
    }

  }


  private void showLoginOptions(){
    dialog = new Dialog(LoginOptionActivity.this);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    // Back and outside taps cannot close it, so the only exits are the two buttons, and each of
    // them stores FIRST_LOGIN.
    dialog.setCancelable(false);
    dialog.setContentView(R.layout.g_plus_login_continue);

    // The window's current attributes are copied and only width, height and gravity are replaced,
    // so the dialog ends up full width, as tall as its content and centred.
    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
    lp.copyFrom(dialog.getWindow().getAttributes());
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    lp.gravity = Gravity.CENTER;

    dialog.getWindow().setAttributes(lp);

    TextView tvContinueLogin = dialog.findViewById(R.id.tvContinueLogin);
    tvContinueLogin.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
        // Continue stores false and cancel stores true; onCreate only tests for null, so either
        // value ends the first-launch prompt.
        TimesRecipe.preferences.putObject(CommonUtils.FIRST_LOGIN, false);
        if (!TimesObjectStore.isLoggedIn()) {
          CommonUtils.initSSOLogin(LoginOptionActivity.this);
          // Set after the login flow starts, so returning to this activity triggers homeScreen
          // from onResume.
          ONRESUME=true;
        } else {
          homeScreen();
        }

      }
    });
    TextView tvCancelLogin= dialog.findViewById(R.id.tvCancelLogin);

    tvCancelLogin.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
        TimesRecipe.preferences.putObject(CommonUtils.FIRST_LOGIN, true);
        homeScreen();
      }
    });


    FoodUtils.showDialog(LoginOptionActivity.this, dialog);

  }

  @Override
  protected void refresh() {
    AppLib.getAppLib().getNetworkClient().getTokenId(new UiCallBack() {
      @Override
      public void onSuccess(Object data) {

      }
    });
  }
}
