/*
 * Base class for the app's screens. It wires the toolbar when a layout is set, shows and dismisses
 * progress and network-retry dialogs, hides the soft keyboard, applies slide transitions, and runs
 * the add-recipe and add-drink flows behind a login check. Subclasses supply getToolbar, refresh
 * and doRefreshOnLoad. onPostCreate calls refresh once after creation when allowed, and the retry
 * dialog calls it again after a network failure. The static dialog field is shared by every
 * instance, so onDestroy clears it only when this activity owns it. mIndex records which add flow
 * was requested while logged out, so addRecipeNavigate can start it later.
 */
package com.calriro.timesrecipes.common;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.clans.fab.FloatingActionMenu;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.addRecipeBeverage.AddRecipeBeverage;
import com.calriro.timesrecipes.analytics.GAConstants;
import com.calriro.timesrecipes.analytics.GATracker;
import com.calriro.timesrecipes.application.TimesRecipe;
import com.calriro.timesrecipes.login.TOIFacebookUtil;
import com.calriro.timesrecipes.login.TOIGoogleUtils;
import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.INetwork;
import com.calriro.timesrecipes.notification.seldelix.gateway.SeldeLixGateway;
import com.calriro.timesrecipes.search.SearchActivity;
import com.calriro.timesrecipes.splash.SplashScreen;
import com.calriro.timesrecipes.utils.CommonUtils;
import com.calriro.timesrecipes.utils.TimesObjectStore;

import javax.inject.Inject;

public abstract class BaseActivity extends AppCompatActivity {

    public static final int PICK_CALLBACK_REQUEST = 200;
    private static ImageButton homeButton;
    private static ImageButton discoverButton;
    private static ImageButton fevoriteButton;
    private static ImageButton profileButton;
    /**
     * Holds the latest network-retry dialog across all instances. onDestroy dismisses and clears
     * it only from its owner, and AddRecipeBeverage checks it so it does not open a second retry
     * dialog.
     */
    public static Dialog dialog;
    /**
     * Static, so the tinted back arrow is built by the first activity that has a toolbar and
     * reused by every later one.
     */
    private static Drawable upArrow;
    public static boolean ADDACTIVITY = false;
    /**
     * Read by handlingStack; when null, this screen finishes after a pending add flow is started.
     */
    public String mSource;
    public static boolean isVisibleMyBar = false;
    protected INetwork mINetwork;
    protected ProgressDialog mProgressDialog;
    protected int mPreference;
    TextView homeButtonText;
    /**
     * -1 means no pending add flow, 1 means add recipe and 2 means add drink. It is set when login
     * is needed first and consumed by addRecipeNavigate.
     */
    public int mIndex = -1;
    private Uri fileUri;
    /**
     * Dialog managed by the showProgressDialog overloads; null if the activity was finishing when
     * createProgressDialog ran.
     */
    private ProgressDialog progressDialog;
    /**
     * Set in onDestroy so showErrorDialog returns early on a destroyed activity.
     */
    private boolean isActivityFinished;
    private FloatingActionMenu mAddButton;

    @Inject
    protected SeldeLixGateway seldeLixGateway;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so seldeLixGateway is already set when the
        // framework restores state and when subclass onCreate code continues.
        TimesRecipe.getInstance().applicationInjector().injectBaseActivity(this);
        super.onCreate(savedInstanceState);

        mProgressDialog = new ProgressDialog(this);
        // Network client taken from AppLib for subclasses to send requests through.
        mINetwork = AppLib.getAppLib(this).getNetworkClient();
    }

    protected void showError(String errorMsg){
        Toast.makeText(this,errorMsg,Toast.LENGTH_LONG).show();
    }

    protected void displayLongToast(int longToast) {
        Toast.makeText(this,getString(longToast),Toast.LENGTH_LONG).show();
    }

    protected abstract void initView();

    /**
     * Checked once in onPostCreate; returning false skips only that automatic refresh, and the
     * retry button still calls refresh.
     */
    protected boolean doRefreshOnLoad() {
        return true;
    }

    /**
     * getToolbar runs right after the layout is inflated, so a subclass can look its toolbar up in
     * the new layout.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        setActionBar();

    }


    /**
     * Null means no action bar setup; subclasses whose layout has a Toolbar return it here.
     */
    protected Toolbar getToolbar() {
        return null;
    }

    /**
     * Makes the toolbar the support action bar with white title and subtitle and a white up arrow;
     * does nothing when getToolbar returns null.
     */
    private void setActionBar() {
        Toolbar mToolBar = getToolbar();
        if (mToolBar != null) {
            mToolBar.setTitleTextColor(Color.WHITE);
            mToolBar.setSubtitleTextColor(Color.WHITE);

            if (mToolBar != null) {
                setSupportActionBar(mToolBar);
                if (upArrow == null) {
                    // The getDrawable overload that takes a theme exists only from Lollipop (API
                    // 21), so older devices use the one-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        upArrow = getResources().getDrawable(R.drawable.ic_arrow_back_white_24dp
                                , getTheme());
                    } else {
                        upArrow = getResources().getDrawable(R.drawable.ic_arrow_back_white_24dp);
                    }

                    upArrow.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                    upArrow.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);

                }
                getSupportActionBar().setHomeAsUpIndicator(upArrow);
            }
        }
    }


    /**
     * Routes by code. USER_LOGIN_REQ opens SSO login. Any other non-network code shows errMsg as a
     * long toast if it is non-empty. Only NO_NETWORK builds the retry dialog. The progress dialog
     * is dismissed first unless the activity is already destroyed.
     */
    public void showErrorDialog(String errMsg, ErrorCode errCode) {
        if (isActivityFinished) return;

        dismissProgressDialog();
        if(errCode == ErrorCode.USER_LOGIN_REQ){
            CommonUtils.initSSOLogin(this);
            return;
        }

        if (errCode != ErrorCode.NO_NETWORK) {
            if (!TextUtils.isEmpty(errMsg))
                Toast.makeText(BaseActivity.this, errMsg, Toast.LENGTH_LONG).show();
            return;
        }
        // Only AddRecipeBeverage keeps a retry dialog that is already showing; other screens build
        // a new one on each NO_NETWORK call.
        if (this instanceof AddRecipeBeverage) {
            if (dialog != null && dialog.isShowing()) {
                return;
            }
        }
        // The button listeners capture this local, so they act on this dialog even if another
        // activity later replaces the static field.
        final Dialog retryDialog = new Dialog(this);
        // The recorded owner lets onDestroy tell whether the shared dialog belongs to this
        // activity.
        retryDialog.setOwnerActivity(this);
        dialog = retryDialog;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_network_retry);
        // The copied attributes override the earlier setLayout height, so the dialog spans the
        // full width but wraps its content height, centered.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER;
        dialog.getWindow().setAttributes(params);
        if (!isActivityFinished) {
            if (dialog.isShowing())
                dialog.dismiss();
            if (FoodUtils.isActivityLive(BaseActivity.this)) {
                dialog.show();
            }
        }

        Button retry = (Button) dialog.findViewById(R.id.retry);
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This dismisses the retry dialog that owns this button.
                retryDialog.dismiss();
                // SplashScreen retries without a progress dialog; every other screen shows one
                // before refresh runs.
                if (!(BaseActivity.this instanceof SplashScreen))
                    showProgressDialog();
                refresh();
            }
        });

        Button dismiss = (Button) dialog.findViewById(R.id.dismiss);
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retryDialog.dismiss();
                // Dismissing keeps AddRecipeBeverage open; any other screen is finished.
                if (BaseActivity.this instanceof AddRecipeBeverage) {
                    return;
                }
                finish();
            }
        });
    }

    /**
     * Empty by default. Subclasses load or reload their data here; it is called from onPostCreate
     * and from the retry button.
     */
    protected void refresh() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        hideKeyboard();

    }

    protected void showProgressDialog() {
        showProgressDialog("", "Please wait..");
    }

    protected void showProgressDialog(String message) {
        showProgressDialog("", message);
    }

    protected void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Any existing dialog is dismissed before a new one is created and shown, so repeated calls do
     * not stack progress dialogs.
     */
    protected void showProgressDialog(String title, String message) {
        if (progressDialog != null)
            progressDialog.dismiss();

        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = createProgressDialog(this);
            if (progressDialog != null && FoodUtils.isActivityLive(this))
                progressDialog.show();


        }
    }

    /**
     * Builds a non-cancelable indeterminate spinner using progress_layout, a red-tinted bar and a
     * transparent window background. ProgressDialog.show displays it at once, so callers receive a
     * visible dialog. Returns null when the activity is finishing, and throws ClassCastException
     * if mContext is not an Activity.
     */
    public static ProgressDialog createProgressDialog(Context mContext) {
        if (!((Activity) mContext).isFinishing()) {
            ProgressDialog dialog = ProgressDialog.show(mContext, null, null, true, false);
            dialog.setContentView(R.layout.progress_layout);
            ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.progressBar1);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            progressBar.getIndeterminateDrawable()
                    .setColorFilter(mContext.getResources().getColor(android.R.color.holo_red_light)
                            , PorterDuff.Mode.SRC_IN);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            return dialog;
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result also goes to both the Facebook and Google login helpers, after the normal
        // handling.
        TOIFacebookUtil.onActivityResult(requestCode, resultCode, data);
        TOIGoogleUtils.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after the subclass's onCreate and onStart have completed, so refresh
        // can use the views and fields set up there.
        if (doRefreshOnLoad())
            refresh();
       
        hideKeyboard();
    }

    /**
     * Needs a focused view for its window token; when nothing has focus, the keyboard is left as
     * it is.
     */
    public void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        // Set first, so any showErrorDialog call from here on returns early.
        isActivityFinished = true;
        hideKeyboard();
        dismissProgressDialog();
        // The static dialog may belong to another activity. Only its owner dismisses and clears
        // it, so a retry dialog on another screen is left alone.
        if (dialog != null && dialog.getOwnerActivity() == this) {
            dialog.dismiss();
            dialog = null;
        }
        super.onDestroy();
    }

    /**
     * Click handler for the floating add menu. It looks the menu up on each call and closes it if
     * shown. Logged-in users go to AddRecipeBeverage with source AddRecipe or AddDrink; logged-out
     * users get mIndex 1 or 2 and the login screen. Other view ids do nothing.
     */
    public void bottomBarNavigation(View view) {

        mAddButton = (FloatingActionMenu) findViewById(R.id.add_recipe_or_drink);
        switch (view.getId()) {
            case R.id.add_recipe:
                sendGAFoodButtonClicked();
                if (mAddButton.isShown())
                    mAddButton.close(true);

                if (!TimesObjectStore.isLoggedIn()) {
                    mIndex = 1;
                    navigateToLoginScreen();
                    return;
                }

                Intent addRecipeIntent = new Intent(BaseActivity.this, AddRecipeBeverage.class);
                addRecipeIntent.putExtra("source", "AddRecipe");
                startActivity(addRecipeIntent);
                break;
            case R.id.add_drink:
                sendGABeverageButtonClicked();
                if (mAddButton.isShown())
                    mAddButton.close(true);

                if (!TimesObjectStore.isLoggedIn()) {
                    mIndex = 2;
                    navigateToLoginScreen();
                    return;
                }

                Intent addDrinkIntent = new Intent(BaseActivity.this, AddRecipeBeverage.class);
                addDrinkIntent.putExtra("source", "AddDrink");
                startActivity(addDrinkIntent);
                break;
        }
    }

    /**
     * Logs the add-beverage click with the user's SSO id, or an empty string when no user or id is
     * stored.
     */
    private void sendGABeverageButtonClicked() {
        String ssoID = "";
        if (TimesObjectStore.getUserDetails() != null) {
            if (!TextUtils.isEmpty(TimesObjectStore.getUserDetails().getSsoid()))
                ssoID = TimesObjectStore.getUserDetails().getSsoid();
        }
        GATracker.trackEvents(getApplicationContext(), "", GAConstants.CATEGORY_ADD_BEVERAGE, "clicked", ssoID);
    }


    /**
     * Same SSO id lookup as the beverage event, logged under the add-food category.
     */
    private void sendGAFoodButtonClicked() {
        String ssoID = "";
        if (TimesObjectStore.getUserDetails() != null) {
            if (!TextUtils.isEmpty(TimesObjectStore.getUserDetails().getSsoid()))
                ssoID = TimesObjectStore.getUserDetails().getSsoid();
        }
        GATracker.trackEvents(getApplicationContext(), "", GAConstants.CATEGORY_ADD_FOOD, "clicked", ssoID);
    }

    /**
     * Logs the add-recipe click, then opens a bottom-anchored chooser dialog with cancel, food and
     * beverage options. Each option uses the same login check as bottomBarNavigation.
     */
    public void showAddRecipe() {

        String ssoID = "";
        if (TimesObjectStore.getUserDetails() != null) {
            if (!TextUtils.isEmpty(TimesObjectStore.getUserDetails().getSsoid()))
                ssoID = TimesObjectStore.getUserDetails().getSsoid();
        }
        GATracker.trackEvents(getApplicationContext(), "", GAConstants.CATEGORY_ADD_RECIPE, "click", ssoID);


        // This local shadows the static dialog field, so onDestroy never tracks or clears this
        // chooser.
        final Dialog dialog = new Dialog(BaseActivity.this, R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.recipe_button_layout);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);

        ImageView btnCancel = (ImageView) dialog.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        LinearLayout btnFoodLayout = (LinearLayout) dialog.findViewById(R.id.llFood);
        btnFoodLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendGAFoodButtonClicked();
                if (!TimesObjectStore.isLoggedIn()) {
                    dialog.dismiss();
                    mIndex = 1;
                    navigateToLoginScreen();
                    return;
                }

                Intent iAddFood = new Intent(BaseActivity.this, AddRecipeBeverage.class);
                iAddFood.putExtra("source", "AddRecipe");
                startActivity(iAddFood);
                dialog.dismiss();
            }
        });

        LinearLayout btnBeverageLayout = (LinearLayout) dialog.findViewById(R.id.llBeverage);
        btnBeverageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendGABeverageButtonClicked();
                if (!TimesObjectStore.isLoggedIn()) {
                    dialog.dismiss();
                    mIndex = 2;
                    navigateToLoginScreen();
                    return;
                }

                Intent iAddBeverage = new Intent(BaseActivity.this, AddRecipeBeverage.class);
                iAddBeverage.putExtra("source", "AddDrink");
                startActivity(iAddBeverage);
                dialog.dismiss();
            }
        });
        FoodUtils.showDialog(BaseActivity.this, dialog);
    }


    /**
     * When mSource is null, this screen finishes after the add flow starts.
     */
    private void handlingStack(Intent intent) {
        if (mSource == null) {

            hideKeyboard();
            finish();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // The toolbar up arrow closes this screen rather than navigating to a parent.
            case android.R.id.home:
                hideKeyboard();
                finish();
                return true;

            case R.id.action_search:
                GATracker.trackEvents(getApplicationContext(), "", getResources().getString(R.string.category_search),
                        getResources().getString(R.string.action_search), getResources().getString(R.string.search_label));
                Intent intent = new Intent(BaseActivity.this, SearchActivity.class);
                startActivity(intent);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    protected void displayShortToast(int stringId) {
        Toast.makeText(this,getString(stringId),Toast.LENGTH_SHORT).show();
    }

    /**
     * Package-private entry to SSO login, used by both add flows when the user is logged out.
     */
    void navigateToLoginScreen() {
        CommonUtils.initSSOLogin(this);
    }


    public void showToast(Context context, String message) {

        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the system chooser with a plain-text share; null or empty text does nothing.
     */
    public void shareVaiSocialNetwork(String text, String subject) {

        if (!TextUtils.isEmpty(text)) {

            final Intent share = new Intent(android.content.Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(android.content.Intent.EXTRA_TEXT, text);
            share.putExtra(Intent.EXTRA_SUBJECT, subject);

            startActivity(Intent.createChooser(share, "Share via"));
        }
    }
    /**
     * Starts the flow stored in mIndex: 1 starts add recipe, 2 starts add drink, and any other
     * value does nothing. mIndex is reset to -1 first, so a second call cannot repeat the flow.
     * Example: tapping add drink while logged out sets 2, and this call then starts AddDrink and
     * finishes this screen if mSource is null.
     */
    public void addRecipeNavigate() {
        switch (mIndex) {
            case 1:
                mIndex = -1;
                Intent addRecipeIntent = new Intent(BaseActivity.this, AddRecipeBeverage.class);
                addRecipeIntent.putExtra("source", "AddRecipe");
                startActivity(addRecipeIntent);
                handlingStack(addRecipeIntent);
                break;

            case 2:
                mIndex = -1;
                Intent addDrinkIntent = new Intent(BaseActivity.this, AddRecipeBeverage.class);
                addDrinkIntent.putExtra("source", "AddDrink");
                startActivity(addDrinkIntent);
                handlingStack(addDrinkIntent);
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // The exit animation is set after super.onBackPressed starts finishing, because
        // overridePendingTransition then applies to the closing screen.
        super.onBackPressed();
        setExitTransition();
    }

    protected void setActivityTransition() {
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);

    }

    protected void setExitTransition() {
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }

    /**
     * Every start through this class, including the helpers above and the share chooser, slides
     * the new screen in from the right.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        setActivityTransition();
    }

}
