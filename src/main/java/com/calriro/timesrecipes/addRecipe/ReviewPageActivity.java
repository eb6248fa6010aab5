/*
 * Shows a preview of a recipe or drink the user is about to submit: header image, name, the
 * current user's name, the times and the description. Below these, an Ingredients/Method tab pair
 * swaps ReviewPageFragment and MethodListingFragment into one container. All data arrives in the
 * launching intent's extras and stays in fields that the fragments and the submission reuse. Edit
 * closes the screen. Submit asks for confirmation, and refresh then passes the data to
 * SubmitRecipeOrDrinkPresenter, which answers through onSuccess or onFailure. On success an
 * analytics event is sent and a popup leads back to HomeActivity.
 */
package com.calriro.timesrecipes.addRecipe;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.feature.home.HomeActivity;
import com.calriro.timesrecipes.addRecipe.entity.DrinkOrRecipeEntity;
import com.calriro.timesrecipes.addRecipe.entity.FlavourEntity;
import com.calriro.timesrecipes.addRecipe.entity.Items;
import com.calriro.timesrecipes.addRecipe.submitRecipeOrDrink.SubmitRecipeOrDrinkContract;
import com.calriro.timesrecipes.addRecipe.submitRecipeOrDrink.SubmitRecipeOrDrinkPresenter;
import com.calriro.timesrecipes.analytics.GAConstants;
import com.calriro.timesrecipes.analytics.GATracker;
import com.calriro.timesrecipes.common.BaseActivity;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.shoppingList.entity.CreateShoppingList;
import com.calriro.timesrecipes.utils.CommonUtils;
import com.calriro.timesrecipes.utils.TimesObjectStore;

import java.io.File;
import java.util.List;

public class ReviewPageActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, SubmitRecipeOrDrinkContract.SubmitRecipeOrDrinkView {

    /**
     * Intent extra keys; PAGE_TYPE is read into pageType in onCreate.
     */
    public static final String PAGE_TYPE = "pageType";
    public static final String KEY_PARAM = "id";

    private RelativeLayout                mToolbarMenuItems;
    private TabLayout tabLayout;
    private LinearLayout mLayout, mCookingDetailLayout, review_timer_layout;
    private TextView    mRecipeName,mChefName;
    private String pageType;
    private ImageView mRecipeImage;
    private DrinkOrRecipeEntity mAddDrinkOrRecipeEntity;
    private Button mEdit,mSubmit;
    private List<Items>mItemsList;
    private FlavourEntity mFlavourEntity;
    private TextView tvTotalTime, tvPreperationTime, tvCalories,fullDescTextView,descriptionTextView,readMore;
    private LinearLayout llAboutRecipe;
    /**
     * Origin of the submission. The value "AddDrink" switches the displayed name, hides the
     * description block and picks the beverage analytics category. The value is also passed to the
     * presenter and to ReviewPageFragment.
     */
    private String mSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.review_page);
        // The extras must be present and the SOURCE extra non-null, because settingData and
        // sendGaEvent call equals on mSource.
        Bundle bundle = getIntent().getExtras();
        mAddDrinkOrRecipeEntity = (DrinkOrRecipeEntity) bundle.getSerializable(CommonUtils.ADD_RECIPE_OR_DRINK_OBJ);
        pageType = bundle.getString(PAGE_TYPE);
        mFlavourEntity = (FlavourEntity) bundle.getSerializable(CommonUtils.FLAVOUR_OBJ);
        mItemsList= (List<Items>) bundle.getSerializable(CommonUtils.ITEM_LIST);
        mSource=bundle.getString(CommonUtils.SOURCE);
        initView();
    }

    @Override
    protected void initView() {
        llAboutRecipe=findViewById(R.id.llAboutRecipe);
        fullDescTextView = findViewById(R.id.gtv_description);
        descriptionTextView = findViewById(R.id.tv_description);
        readMore = findViewById(R.id.tv_seemore);
        review_timer_layout = findViewById(R.id.review_timer_layout);
        tvTotalTime = findViewById(R.id.tvTotalTime);
        tvPreperationTime = findViewById(R.id.tv_preparation_time);
        tvCalories = findViewById(R.id.tv_calories_t);
        mLayout = findViewById(R.id.like_layout);
        review_timer_layout.setVisibility(View.VISIBLE);
        mLayout.setVisibility(View.GONE);
        mRecipeImage=findViewById(R.id.iv_header);
        tabLayout = findViewById(R.id.tabs);
        mRecipeName=findViewById(R.id.tv_reciepe_name);
        mChefName=findViewById(R.id.tv_chef_name);
        mEdit=findViewById(R.id.mEdit);
        mSubmit=findViewById(R.id.submit_button);
        // Edit only finishes this activity, returning to whichever screen launched it.
        mEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Submit does not send anything directly; it opens the confirmation dialog, and that
        // dialog's Yes button calls refresh.
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRemoveWarning();
            }
        });

        readMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Decides which description view is showing and switches to the other. The label
                // changes with it, and so does the background: a gradient when collapsed,
                // transparent when expanded.
                if (fullDescTextView.getVisibility() == View.VISIBLE) {
                    fullDescTextView.setVisibility(View.GONE);
                    descriptionTextView.setVisibility(View.VISIBLE);
                    readMore.setText("See More");
                    readMore.setBackgroundResource(R.drawable.bg_gradient);
                } else {
                    fullDescTextView.setVisibility(View.VISIBLE);
                    descriptionTextView.setVisibility(View.GONE);
                    readMore.setText("See Less");
                    readMore.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        });
        setupViewPager(mAddDrinkOrRecipeEntity);
        settingData();
    }

    private void settingData() {
        // The second argument selects which time CommonUtils formats, as the target views show: 1
        // fills the preparation time and 2 fills the total time.
        tvPreperationTime.setText(CommonUtils.getTimeString(mAddDrinkOrRecipeEntity,1));
        tvTotalTime.setText(CommonUtils.getTimeString(mAddDrinkOrRecipeEntity,2));
        // A null or empty description hides the whole about section instead of showing blank text.
        if (!TextUtils.isEmpty(mAddDrinkOrRecipeEntity.getDescription())) {
            fullDescTextView.setText(Html.fromHtml(mAddDrinkOrRecipeEntity.getDescription()));
            descriptionTextView.setText(Html.fromHtml(mAddDrinkOrRecipeEntity.getDescription()));
        }else{
            llAboutRecipe.setVisibility(View.GONE);
        }
        // Drinks always hide the about section, even when they have a description, and show the
        // drink name instead of the recipe name.
        if (mSource.equals("AddDrink")){
            llAboutRecipe.setVisibility(View.GONE);
            mRecipeName.setText(mAddDrinkOrRecipeEntity.getDrinkName());
        }else{
            mRecipeName.setText(mAddDrinkOrRecipeEntity.getRecipeName());
        }
        // The current user's first and last name are shown as the author, so user details must be
        // available when this screen opens.
        mChefName.setText(TimesObjectStore.getUserDetails().getFirstName()+" "+TimesObjectStore.getUserDetails().getLastName());
        if (!TextUtils.isEmpty(mAddDrinkOrRecipeEntity.getImagePath())) {
            BitmapFactory.decodeFile(mAddDrinkOrRecipeEntity.getImagePath());
            Picasso.with(this)
                    .load(new File(mAddDrinkOrRecipeEntity.getImagePath()))
                    .fit()
                    .placeholder(R.drawable.placeholder)
                    .into(mRecipeImage);
        }
    }
    @Override
    protected void refresh() {
        showProgressDialog();
        SubmitRecipeOrDrinkPresenter presenter=new SubmitRecipeOrDrinkPresenter(this);
        presenter.getSubmitRecipeOrDrinkData(mSource,mAddDrinkOrRecipeEntity, mFlavourEntity, mItemsList);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (tab.getPosition()) {
            case 0:
                ReviewPageFragment reviewPageFragment=ReviewPageFragment.newInstance(mAddDrinkOrRecipeEntity,mSource, mFlavourEntity, mItemsList);
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_detail_child, reviewPageFragment).commit();

                break;

            case 1:
                MethodListingFragment methodListingFragment=MethodListingFragment.newInstance(mAddDrinkOrRecipeEntity);
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_detail_child, methodListingFragment).commit();

                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
    /**
     * Adds the two tabs in the same order that onTabSelected expects. The ingredients fragment is
     * then added directly, because no selection listener is registered yet. The listener is
     * attached last, so selecting the first tab during setup does not trigger a second fragment
     * transaction.
     */
    private void setupViewPager(DrinkOrRecipeEntity recipeDetailEntity) {
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.ingredients)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.method)));
        tabLayout.setSelected(true);
        ReviewPageFragment reviewPageFragment=ReviewPageFragment.newInstance(recipeDetailEntity,mSource, mFlavourEntity, mItemsList);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_detail_child, reviewPageFragment).commit();
        tabLayout.setOnTabSelectedListener(this);
    }
    /**
     * Starts the same submission as the dialog's Yes button, without asking for confirmation.
     */
    void SubmitRecipeOrDrink(){
        refresh();
    }

    @Override
    protected boolean doRefreshOnLoad() {
        return false;
    }

    @Override
    public void onNoItem() {

    }

    @Override
    public void onSuccess(CreateShoppingList createShoppingList) {
        dismissProgressDialog();
        sendGaEvent();
        shoPopUp();
    }

    private void sendGaEvent(){

        // Uses the beverage category for "AddDrink" and the food category otherwise. A missing
        // user or an empty ssoid sends an empty string instead of null.
        String source = mSource.equals("AddDrink") ? GAConstants.CATEGORY_ADD_BEVERAGE : GAConstants.CATEGORY_ADD_FOOD;

        String ssoid = TimesObjectStore.getUserDetails() != null
                && !TextUtils.isEmpty(TimesObjectStore.getUserDetails().getSsoid()) ? TimesObjectStore.getUserDetails().getSsoid() : "";
        GATracker.trackEvents(getApplicationContext(), "", source, "submitted", ssoid);
    }
    @Override
    public void onFailure(String message, ErrorCode code) {
        showErrorDialog(message,code);
    }

    @Override
    public void noInterNet() {

    }

    /**
     * The popup cannot be cancelled, so its OK button is the only way out: it sets result code 8,
     * starts HomeActivity and finishes this screen.
     */
    private void shoPopUp() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View customLayout = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.success_popup, null);
        TextView ok_button = customLayout.findViewById(R.id.ok_button);

        builder.setView(customLayout);

        builder.setCancelable(false);
        builder.show();

        ok_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(8);
                startActivity(new Intent(ReviewPageActivity.this, HomeActivity.class));
                finish();

            }
        });

    }
    @Override
    public Toolbar getToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        return toolbar;
    }
    /**
     * Builds a centered, full-width confirmation dialog from the remove_beverage_warning layout
     * and relabels it with the submit message and Yes/No. Yes dismisses the dialog and calls
     * refresh to submit; No only dismisses it. Back cannot cancel it, so the user must pick one of
     * the two buttons.
     */
    private void showRemoveWarning() {
        final Dialog dialog = new Dialog(this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window is first sized to fill the screen. Its attributes are then overwritten with
        // full width and wrapped height, so the second size is the one that takes effect.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.remove_beverage_warning);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
        TextView tvMessage = dialog.findViewById(R.id.tvMessage);
        tvMessage.setText(R.string.submit_beverage);
        TextView tvYes = dialog.findViewById(R.id.tvRemove);
        tvYes.setAllCaps(true);
        tvYes.setText(R.string.ua_notification_button_yes);
        tvYes.setTextColor(getResources().getColor(R.color.colorBlack));
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                refresh();

            }
        });
        TextView tvNo = dialog.findViewById(R.id.tvCancel);
        tvNo.setText(R.string.ua_notification_button_no);
        tvNo.setAllCaps(true);
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        FoodUtils.showDialog(this, dialog);
    }
}
