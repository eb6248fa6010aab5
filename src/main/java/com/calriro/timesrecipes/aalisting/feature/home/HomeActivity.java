/*
 * Hosts the app's main screen, made of a bottom navigation bar, a side menu and an add-recipe
 * bottom sheet; each tap on these swaps a fragment or starts another activity. On create, the
 * deep-link source from the launching intent decides whether the first fragment is the home tabs
 * or the video list. Later intents repeat that choice by simulating a tap on a tab. Taps reach
 * onClick first, which handles the bottom bar and the sheet, then pass on to
 * onNavigationItemSelected for menu entries. Fragment swaps go through changeFragmentIfNotOnTop,
 * which compares the tag strings in FRAGMENT_TAGs with back stack entry names.
 */
package com.calriro.timesrecipes.aalisting.feature.home;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.common.activities.FragmentActivity;
import com.calriro.timesrecipes.aalisting.common.activities.NavigationFragmentActivity;
import com.calriro.timesrecipes.aalisting.common.fragments.BaseFragment;
import com.calriro.timesrecipes.aalisting.feature.discover.DiscoverFragment;
import com.calriro.timesrecipes.aalisting.feature.home.deeplinkhome.HomeDeeplinkHelper;
import com.calriro.timesrecipes.aalisting.feature.profile.ProfileFragment;
import com.calriro.timesrecipes.aalisting.feature.shopping.ShoppingListFragment;
import com.calriro.timesrecipes.analytics.GATracker;
import com.calriro.timesrecipes.application.TimesRecipe;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.common.GlobalApis;
import com.calriro.timesrecipes.home.UserMadeItInfoDialog;
import com.calriro.timesrecipes.home.WebViewActivity;
import com.calriro.timesrecipes.home.food.entities.FoodEntity;
import com.calriro.timesrecipes.measurementConverter.MeasurementConverterActivity;
import com.calriro.timesrecipes.search.SearchActivity;
import com.calriro.timesrecipes.utils.CommonUtils;
import com.calriro.timesrecipes.utils.TimesObjectStore;

public class HomeActivity extends NavigationFragmentActivity implements View.OnClickListener {
    /**
     * These tags also serve as back stack entry names. Their indexes are home 0, video 1, discover
     * 2, favourites 3 and profile 4, which do not match the BOTTOM_* indexes below.
     */
    public static String[] FRAGMENT_TAGs = new String[]{"frag_home", "frag_video", "frag_discover", "frag_fav", "frag_profile"};
    /**
     * These index the four-slot tvBottomViews and ibBottomViews arrays. HomeFragment passes
     * BOTTOM_HOME to setBottomNavigation.
     */
    public static final int BOTTOM_HOME = 0;
    public static final int BOTTOM_FAVORITES = 1;
    public static final int BOTTOM_VIDEOS = 2;
    public static final int BOTTOM_PROFILE = 3;

    private HomeDeeplinkHelper mHomeDeeplinkHelper;
    /**
     * Holds the deep-link source string from the latest intent. getFragment also passes it to the
     * fragments it builds, so a tab tap rebuilds them with the same source.
     */
    private String mSource;
    /**
     * This is the layout that setContentView actually inflates, whatever id the caller passes.
     */
    protected int layoutId = R.layout.activity_home;
    private BottomSheetBehavior<View> mBottomSheetBehavior;
    private TextView[] tvBottomViews;
    private ImageView[] ibBottomViews;
    private HeaderLeftLoginView mHeaderLeftLoginView;
    private TextView tvAddRecipe;
    private UserMadeItInfoDialog mUserMadeItInfoDialog;

    /**
     * Both arrays are sized for the four bottom tabs. initViews fills them, so
     * bottomNavigationSelected must not run before it.
     */
    public HomeActivity() {
        this.tvBottomViews = new TextView[4];
        this.ibBottomViews = new ImageView[4];
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mHomeDeeplinkHelper is read straight after super.onCreate, so initExtra must already
        // have run during super.onCreate, through the setContentView override.
        if (this.mHomeDeeplinkHelper.getSourceType(0) == HomeDeeplinkHelper.VIEW_SOURCE.VIDEO_FRAGMENT) {
            // A video deep link opens the video list under the tag frag_video; any other source
            // type opens the home tabs under frag_home.
            this.setContentViewAsFragment(this.getFragment(HomeDeeplinkHelper.VIEW_SOURCE.VIDEO_FRAGMENT, this.mSource), FRAGMENT_TAGs[1]);
        } else {
            this.setContentViewAsFragment(this.getFragment(HomeDeeplinkHelper.VIEW_SOURCE.HOME_FRAGMENT, this.mSource), FRAGMENT_TAGs[0]);
        }

    }

    /**
     * Ignores layoutResID and always inflates layoutId. It then reads the intent extras and binds
     * the views, so both happen as soon as any caller sets the content view.
     */
    public void setContentView(int layoutResID) {
        super.setContentView(this.layoutId);
        this.initExtra(this.getIntent());
        this.initViews();
    }

    protected void onResume() {
        super.onResume();
        // The header reloads its data on every resume, so a change such as a fresh login shows up
        // when the user returns here.
        if (this.mHeaderLeftLoginView != null) {
            this.mHeaderLeftLoginView.loadData();
        }
        this.checkAndShowUserDialog();

    }

    /**
     * Shows the made-it info dialog to a logged-in user while the IS_DIALOG_SHOWN preference is
     * false or absent; an absent preference counts as not shown.
     */
    private void checkAndShowUserDialog() {
        Boolean isDialogShowned = TimesRecipe.preferences.getObject(CommonUtils.IS_DIALOG_SHOWN, Boolean.class);
        if ((isDialogShowned == null || !isDialogShowned) && TimesObjectStore.isLoggedIn()) {
            // The field is never cleared, so the dialog is created and shown at most once per
            // activity instance, even while the preference stays unset.
            if (mUserMadeItInfoDialog == null) {
                mUserMadeItInfoDialog = new UserMadeItInfoDialog(this);
                mUserMadeItInfoDialog.show();
            }
        }
    }

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Refreshes mSource and the helper from the new intent before a tab is chosen. The
        // performClick calls then send the swap through onClick and changeFragmentIfNotOnTop,
        // exactly like a user tap.
        this.initExtra(intent);
        if (this.mHomeDeeplinkHelper.getSourceType(0) == HomeDeeplinkHelper.VIEW_SOURCE.VIDEO_FRAGMENT) {
            this.findViewById(R.id.ll_videos).performClick();
            return;
        }

        this.findViewById(R.id.ll_home).performClick();
    }

    private void initExtra(Intent intent) {
        this.mSource = intent.getStringExtra(CommonUtils.SOURCE_DEEP_LINK);
        // A new helper is built on every call, so getSourceType always reflects the latest intent.
        this.mHomeDeeplinkHelper = new HomeDeeplinkHelper(this.mSource);
    }

    private void initViews() {
        this.mHeaderLeftLoginView = (HeaderLeftLoginView) this.findViewById(R.id.header_left_login_view);
        // This is the add-recipe bottom sheet; in this class only the hide_bottom_sheet item
        // collapses it.
        mBottomSheetBehavior = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet));
        // Every bottom-bar, sheet and menu item shares this activity as its listener; onClick
        // tells them apart by view id.
        this.findViewById(R.id.ll_home).setOnClickListener(this);
        this.findViewById(R.id.ll_favourite).setOnClickListener(this);
        this.findViewById(R.id.ll_add_recipe).setOnClickListener(this);
        this.findViewById(R.id.ll_videos).setOnClickListener(this);
        this.findViewById(R.id.ll_profile).setOnClickListener(this);
        this.findViewById(R.id.hide_bottom_sheet).setOnClickListener(this);
        this.findViewById(R.id.add_food_recipe).setOnClickListener(this);
        this.findViewById(R.id.add_beverage_recipe).setOnClickListener(this);
        this.findViewById(R.id.ll_mybar).setOnClickListener(this);
        this.findViewById(R.id.ll_discover).setOnClickListener(this);
        this.findViewById(R.id.ll_measurement_converter).setOnClickListener(this);
        this.findViewById(R.id.ll_shopping_list).setOnClickListener(this);
        this.findViewById(R.id.ll_help).setOnClickListener(this);

        // Slots follow the BOTTOM_* constants, so the videos icon sits at index 2 here although
        // its fragment tag is at index 1.
        this.ibBottomViews[BOTTOM_HOME] = (ImageView) this.findViewById(R.id.ib_home);
        this.ibBottomViews[BOTTOM_FAVORITES] = (ImageView) this.findViewById(R.id.ib_favourite);
        this.ibBottomViews[BOTTOM_VIDEOS] = (ImageView) this.findViewById(R.id.ib_videos);
        this.ibBottomViews[BOTTOM_PROFILE] = (ImageView) this.findViewById(R.id.ib_profile);
        this.tvBottomViews[BOTTOM_HOME] = (TextView) this.findViewById(R.id.tv_home);
        this.tvBottomViews[BOTTOM_FAVORITES] = (TextView) this.findViewById(R.id.tv_favourite);
        this.tvBottomViews[BOTTOM_VIDEOS] = (TextView) this.findViewById(R.id.tv_videos);
        this.tvBottomViews[BOTTOM_PROFILE] = (TextView) this.findViewById(R.id.tv_profile);
        tvAddRecipe = (TextView) this.findViewById(R.id.tv_add_recipie);
        tvAddRecipe.setText(getResources().getString(R.string.add_recipe_home));
    }

    /**
     * Highlights the tab at selected with one tint, full alpha and red_shade text, and dims the
     * others to 0.6 alpha with grey text. A value outside 0 to 3 dims all four tabs.
     */
    public void bottomNavigationSelected(int selected) {
        for (int index = 0; index < this.tvBottomViews.length; ++index) {
            if (selected == index) {
                this.ibBottomViews[index].getDrawable().setColorFilter(-40621, PorterDuff.Mode.SRC_IN);
                this.ibBottomViews[index].setAlpha(1.0f);
                this.tvBottomViews[index].setTextColor(this.getResources().getColor(R.color.red_shade));
            } else {
                this.ibBottomViews[index].getDrawable().setColorFilter(-8487298, PorterDuff.Mode.SRC_IN);
                this.ibBottomViews[index].setAlpha(0.6f);
                this.tvBottomViews[index].setTextColor(this.getResources().getColor(R.color.colorGrayDark));
            }
        }

    }

    /**
     * The favourites and profile tabs start SSO login and return early when nobody is logged in,
     * so onNavigationItemSelected and closeDrawer are skipped for them.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_favourite:
                if (!TimesObjectStore.isLoggedIn()) {
                    CommonUtils.initSSOLogin(this);
                    return;
                } else {
                    changeFragmentIfNotOnTop(FRAGMENT_TAGs[3]);

                }
                break;
            case R.id.ll_home:
                changeFragmentIfNotOnTop(FRAGMENT_TAGs[0]);
                break;
            case R.id.ll_videos:
                changeFragmentIfNotOnTop(FRAGMENT_TAGs[1]);
                break;
            case R.id.ll_profile:
                if (!TimesObjectStore.isLoggedIn()) {
                    CommonUtils.initSSOLogin(this);
                    return;
                } else {
                    changeFragmentIfNotOnTop(FRAGMENT_TAGs[4]);

                }
                break;
            case R.id.ll_add_recipe:
                FoodUtils.showAddRecipe(this);
                break;
            case R.id.hide_bottom_sheet:
                mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
        }
        // Runs for every click that did not return early. Bottom-bar ids match none of its cases,
        // so for them it only closes the drawer.
        onNavigationItemSelected(v);


    }

    /**
     * Lets other screens open the profile with the same back-stack handling as the profile tab,
     * but without the login check that onClick applies.
     */
    public void openProfileFragment() {
        changeFragmentIfNotOnTop(FRAGMENT_TAGs[4]);
    }

    private void openMeasureConverter() {
        Intent intent = new Intent(HomeActivity.this, MeasurementConverterActivity.class);
        startActivity(intent);
    }

    private void openDiscover() {
        changeFragmentIfNotOnTop(FRAGMENT_TAGs[2]);
    }

    /**
     * When logged in, the shopping list is pushed through changeFragment directly rather than
     * through changeFragmentIfNotOnTop, so it is added even when it is already on top.
     */
    private void openShoppingList() {
        if (TimesObjectStore.isLoggedIn()) {
            this.changeFragment(new ShoppingListFragment(), "shopping_list_fragment", true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        } else {
            CommonUtils.initSSOLogin(this);
        }
    }

    /**
     * Handles the side-menu ids and logs a GA event and screen for each one except help. It closes
     * the drawer for any view passed in and returns false in every case.
     */
    public boolean onNavigationItemSelected(View menuItem) {
        switch (menuItem.getId()) {
            case R.id.ll_discover:
                GATracker.trackEvents(HomeActivity.this, "", HomeActivity.this.getResources().getString(R.string.category_Menu_), HomeActivity.this.getResources().getString(R.string.action_discover), HomeActivity.this.getResources().getString(R.string.menu_discover_label));
                GATracker.trackScreen(HomeActivity.this, "discover/menu");
                this.openDiscover();
                break;
            case R.id.ll_mybar:
                GATracker.trackEvents(HomeActivity.this, "", HomeActivity.this.getResources().getString(R.string.category_Menu_), HomeActivity.this.getResources().getString(R.string.action_my_bar), HomeActivity.this.getResources().getString(R.string.menu_my_bar_label));
                GATracker.trackScreen(HomeActivity.this, "my-bar/menu");
                FragmentManager fragmentManager = getSupportFragmentManager();
                // Flag 0 pops every entry above the home entry but keeps that entry, which leaves
                // home on top if it is in the back stack.
                boolean isPopped = fragmentManager.popBackStackImmediate(FRAGMENT_TAGs[0], 0);
                Fragment fragment = fragmentManager.findFragmentByTag(FRAGMENT_TAGs[0]);
                // An existing HomeFragment is pointed at the "H/B/MB" deep link so it switches
                // tabs in place; otherwise a new HomeFragment is built with that link.
                if (isPopped || fragment instanceof HomeFragment) {
                    ((HomeFragment) fragment).updateDeeplinkManager("H/B/MB");
                } else {
                    changeFragment(this.getFragment(HomeDeeplinkHelper.VIEW_SOURCE.HOME_FRAGMENT, "H/B/MB"), FRAGMENT_TAGs[0], true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

                }
                break;
            case R.id.ll_shopping_list:
                GATracker.trackEvents(HomeActivity.this, "", HomeActivity.this.getResources().getString(R.string.category_Menu_), HomeActivity.this.getResources().getString(R.string.action_shopping_list), HomeActivity.this.getResources().getString(R.string.menu_shopping_list_label));
                GATracker.trackScreen(HomeActivity.this, "shopping-list/menu");
                this.openShoppingList();
                break;
            case R.id.ll_measurement_converter:
                GATracker.trackEvents(HomeActivity.this, "", HomeActivity.this.getResources().getString(R.string.category_Menu_), HomeActivity.this.getResources().getString(R.string.action_measurement_converter), HomeActivity.this.getResources().getString(R.string.menu_measurement_converter_label));
                GATracker.trackScreen(HomeActivity.this, "measurement-converter/menu");
                this.openMeasureConverter();
                break;
            case R.id.ll_help:
                // Opens the help page in WebViewActivity, passing the URL and a page name as
                // extras.
                Intent intent_help = new Intent(HomeActivity.this, WebViewActivity.class);
                intent_help.putExtra("url", GlobalApis.HELP_URL);
                intent_help.putExtra("page", "help");
                startActivity(intent_help);

        }

        closeDrawer();
        return false;
    }


    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.search_actions, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the search action is handled here; any other item goes to the superclass.
        if (item.getItemId() != R.id.action_search) {
            return super.onOptionsItemSelected(item);
        }

        this.startActivity(new Intent(this, SearchActivity.class));
        return true;
    }

    public void onBackPressed() {
        // With exactly one back stack entry the activity finishes, and super.onBackPressed still
        // runs after that.
        if (this.getSupportFragmentManager().getBackStackEntryCount() == 1) {
            this.finish();
        }

        super.onBackPressed();
    }

    /**
     * Builds a new fragment for the given source type and returns null for any type other than
     * home or video.
     */
    private Fragment getFragment(int sourceType, String sourceDeepLink) {
        Fragment fragment = null;
        Bundle args;
        if (sourceType == HomeDeeplinkHelper.VIEW_SOURCE.HOME_FRAGMENT) {
            BaseFragment homeFragment = new HomeFragment();
            args = new Bundle();
            // The deep-link string goes into the arguments under SOURCE_DEEP_LINK for
            // HomeFragment.
            args.putSerializable(CommonUtils.SOURCE_DEEP_LINK, sourceDeepLink);
            homeFragment.setArguments(args);
            fragment = homeFragment;
        } else if (sourceType == HomeDeeplinkHelper.VIEW_SOURCE.VIDEO_FRAGMENT) {
            // The video list is a SeeAllFragment fed a FoodEntity whose category id and name
            // select the videos category.
            BaseFragment videoFragment = new SeeAllFragment();
            args = new Bundle();
            FoodEntity foodEntity = new FoodEntity();
            foodEntity.setCategoryId("Video-01");
            foodEntity.setCategoryName("Videos");
            args.putSerializable("food_entity", foodEntity);
            videoFragment.setArguments(args);
            fragment = videoFragment;
        }
        return fragment;
    }

    // Pops back to the tagged fragment and re-adds it unless it is already the top entry.
    private void changeFragmentIfNotOnTop(String tag) {
        // Does nothing when the back stack is empty. Example: with the stack [frag_home,
        // frag_discover] and tag frag_home, the top name differs, the inclusive pop removes both
        // entries, and a new HomeFragment is added under frag_home.
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        int count = fragmentManager.getBackStackEntryCount();
        if (count != 0) {
            FragmentManager.BackStackEntry backEntry = fragmentManager.getBackStackEntryAt(count - 1);
            String fragmentTag = backEntry.getName();
            if (!tag.equalsIgnoreCase(fragmentTag)) {
                // The inclusive pop also removes the tag's own entry, so the new fragment is not
                // stacked on an old copy. If no entry has that name, nothing is popped.
                fragmentManager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }

            // Each branch builds a new fragment. Matching is case-insensitive, the same as the
            // check against the top entry.
            if (!tag.equalsIgnoreCase(fragmentTag) && HomeActivity.FRAGMENT_TAGs[0].equalsIgnoreCase(tag)) {
                this.changeFragment(this.getFragment(HomeDeeplinkHelper.VIEW_SOURCE.HOME_FRAGMENT, this.mSource), tag, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            } else if (!tag.equalsIgnoreCase(fragmentTag) && HomeActivity.FRAGMENT_TAGs[1].equalsIgnoreCase(tag)) {
                ((FragmentActivity) this.mContext).changeFragment(this.getFragment(HomeDeeplinkHelper.VIEW_SOURCE.VIDEO_FRAGMENT, this.mSource), tag, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            } else if (!tag.equalsIgnoreCase(fragmentTag) && HomeActivity.FRAGMENT_TAGs[2].equalsIgnoreCase(tag)) {
                 this.changeFragment(new DiscoverFragment(), tag, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            } else if (!tag.equalsIgnoreCase(fragmentTag) && HomeActivity.FRAGMENT_TAGs[3].equalsIgnoreCase(tag)) {
                Fragment userProfileFragment = new ProfileFragment();
                Bundle args = new Bundle();
                args.putString(CommonUtils.SOURCE, CommonUtils.USER_PROFILE);
                // Favourites reuse ProfileFragment with is_fav set to true; the profile branch
                // below builds the same fragment without that flag.
                args.putBoolean("is_fav",true);
                userProfileFragment.setArguments(args);
                this.changeFragment(userProfileFragment, tag, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            } else if (!tag.equalsIgnoreCase(fragmentTag) && HomeActivity.FRAGMENT_TAGs[4].equalsIgnoreCase(tag)) {
                Fragment profileFragment = new ProfileFragment();
                Bundle args = new Bundle();
                args.putString(CommonUtils.SOURCE, CommonUtils.USER_PROFILE);
                profileFragment.setArguments(args);
                this.changeFragment(profileFragment, tag, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            }

        }
    }


}
