/*
 * Runs the form for creating either a food recipe or a drink recipe, chosen by the source extra,
 * and keeps a server-side draft in step with it. onCreate reads the source, any passed-in entity
 * and any draft data, then initView builds the entity and fills the form. Most edits, picks,
 * uploads and removals, and every onPause, copy the form into addDrinkOrRecipeEntity and post it
 * as a draft through hitDraftSavePostAPI. Network work runs through refresh, whose branch is
 * chosen by mTrackApiCall: recipe info, a media upload, the flavour and category lists, or the
 * glass list, each answered by one of the onSuccess overloads. Ingredients, steps and extra info
 * are edited in child activities that hand back an updated entity by result code, and the save
 * button validates the form before opening the review page.
 */
package com.calriro.timesrecipes.addRecipeBeverage;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.squareup.picasso.Picasso;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.addRecipe.ReviewPageActivity;
import com.calriro.timesrecipes.addRecipe.entity.DrinkOrRecipeEntity;
import com.calriro.timesrecipes.addRecipe.entity.FlavourEntity;
import com.calriro.timesrecipes.addRecipe.entity.IngredientEntity;
import com.calriro.timesrecipes.addRecipe.entity.MethodEntity;
import com.calriro.timesrecipes.addRecipe.entity.RecipeInfo;
import com.calriro.timesrecipes.addRecipe.recipe_info.AddInfoActivity;
import com.calriro.timesrecipes.addRecipe.recipe_info.flavourList.FlavourContract;
import com.calriro.timesrecipes.addRecipe.recipe_info.flavourList.FlavourPresenter;
import com.calriro.timesrecipes.addRecipe.recipe_info.glassListing.GlassListContract;
import com.calriro.timesrecipes.addRecipe.recipe_info.glassListing.GlassListPresenter;
import com.calriro.timesrecipes.addRecipe.recipe_info.recipeInfoList.RecipeInfoContract;
import com.calriro.timesrecipes.addRecipe.recipe_info.recipeInfoList.RecipeInfoPresenter;
import com.calriro.timesrecipes.analytics.GATracker;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.common.UploadFileActivity;
import com.calriro.timesrecipes.common.entites.Item;
import com.calriro.timesrecipes.home.WebViewActivity;
import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;
import com.calriro.timesrecipes.profile.userProfile.draft.DraftData;
import com.calriro.timesrecipes.shoppingList.entity.CreateShoppingList;
import com.calriro.timesrecipes.shoppingList.entity.ShoppingListDataEntity;
import com.calriro.timesrecipes.upload.UploadContract;
import com.calriro.timesrecipes.upload.UploadPresenter;
import com.calriro.timesrecipes.utils.CommonUtils;
import com.calriro.timesrecipes.utils.GetUriPath;
import com.calriro.timesrecipes.utils.MasterFeedConstants;
import com.calriro.timesrecipes.utils.TimesObjectStore;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;

/**
 * Serves as the view for four presenters (upload, recipe info, flavour, glass list). All four
 * report back to this one object through onSuccess overloads, so the shared fields mTrackApiCall
 * and click decide what runs next. selectImage and showErrorDialog are not defined here and come
 * from UploadFileActivity.
 */
public class AddRecipeBeverage extends UploadFileActivity implements UploadContract.UploadView,
        RecipeInfoContract.RecipeInfoView , FlavourContract.FlavourView, GlassListContract.GlassListView{

    /**
     * The single recipe or drink being edited. The form writes into it, child activities replace
     * it through setAddDrinkOrRecipeEntity, and every draft save sends it. settingEntityData
     * creates it when the intent brings none.
     */
    private DrinkOrRecipeEntity addDrinkOrRecipeEntity ;
    public static String KEY_SOURCE = "source";
    public static String KEY_RECIPE_DRINK_OBJECT = "KEY_RECIPE_DRINK_OBJECT";
    /**
     * Read from the KEY_SOURCE extra and must not be null, since settingInitialView calls equals
     * on it. Exactly "AddRecipe" selects the food form; any other value is handled as a drink.
     */
    private String mSource;
    public  static String KEY_DRAFT_DATA = "KEY_DRAFT_DATA";
    private TextView mNameLabel,tvYouTubeUrl,tv_about_optional,additional_info_text, tvCategoryValue ,
            tvGlassValue, tvFlavourProfileValue,tvFlavourProfileHeadtext,
            tvGlassHeadtext;
    private RadioButton mAlcoholic,mNonAlcoholic;
    private UploadPresenter mUploadPresenter;
    private String mPath ;
    private ImageView mImage ,mVideo,mCancleImage,mCancelVideo;
    private EditText mDescription,mName;
    /**
     * These two flags, together with mIsUrlUploaded, decide which media previews setImageLayout
     * shows.
     */
    private boolean mIsImageUploaded = false ,mIsVideoUploaded = false;
    private RelativeLayout mServingLatout, mPrepTimeLayout,mCookingTimeLayout,mIngredientsLayout,mStepsLayout,mAdditionalInfo,mTopLayout,rlGlass
            ,rlFlavourProfile;
    private RelativeLayout mImageRLayout , mVideoRLayout, url_layout,rlCategory;
    private TextView mServingValue,mPrepTimeValue,mCookingTimeValue;
    private LinearLayout mImageLayout ,mChooseFromGallery,llDescription;
    private LinearLayout mCapturePhoto , mRecipeDetailsLayout ,mDrinkType;
    private Button mSave;
    /**
     * Set only by settingData and handed to AddInfoActivity; it stays null until recipe info has
     * been applied.
     */
    private RecipeInfo mRecipeInfoModel;
    /**
     * Present only when a saved draft is reopened. settingData matches its cuisine, type and list
     * strings against server items to mark them selected.
     */
    private DraftData mDraftData ;
    private NestedScrollView fullContent;
    /**
     * The latest draft request. hitDraftSavePostAPI cancels it before starting another, so at most
     * one draft save is in flight.
     */
    private Call<CreateShoppingList> mDraftSaveCall;
    private Dialog dialog,mDialog;
    /**
     * Records which picker to open once its list arrives: 1 category, 2 flavour, 3 glass, 0 none.
     * The list getters reset it to 0 after opening.
     */
    private int click=0;
    private LinearLayout llProgress;
    /**
     * hitDraftSavePostAPI checks text length against this, not the EditText; past 100 characters,
     * every further change to the description posts a draft.
     */
    public static final int CHARACTER_LIMIT = 100;
    /**
     * Stays null until the matching request succeeds. A tap on a picker while its list is null
     * triggers the fetch instead of the picker.
     */
    private ArrayList<String> mGlassList,mCategoryList;
    private FlavourEntity entityFilter;
    private MethodEntity mMethodEntity;
    private ArrayList<String> mFlavourList;
    private FlavourPresenter mFlavourPresenter;
    private static final String myRegexp = "(?:https?:\\/\\/)?(?:www\\.)?(?:youtu\\.be\\/|youtube\\.com\\/(?:embed\\/|v\\/|watch\\?v=|watch\\?.+&v=))((\\w|-){11})(?:\\S+)?$";

    private static final Pattern youtubeUrlPattern = Pattern.compile(myRegexp);
    private LinearLayout mCaptureImage, mCaptureVideo ,mUploadUrl;

    /**
     * isImage says whether the current pick or upload is a photo (true) or a video (false). It is
     * set by the capture dialog, the replace warning and the permission callback, and read by
     * refresh and settingUploadedImage.
     */
    private boolean mIsUrlUploaded = false,mContinue = false ,isImage;
    /**
     * mGallery remembers whether the last choice was the gallery or the camera, so a later
     * permission grant repeats it. firstTime stays true until an option in the capture dialog is
     * tapped, and while true a grant reopens that dialog instead.
     */
    private boolean mGallery = false,firstTime = true;
    /**
     * Side of a square with the same pixel count as 1024 x 768: sqrt(786432) is about 886.8, which
     * ceil rounds up to 887. The forward reference compiles because both constants are
     * compile-time constants.
     */
    int size = (int) Math.ceil(Math.sqrt(MAX_WIDTH * MAX_HEIGHT));
    private static final int MAX_HEIGHT = 768;
    private static final int MAX_WIDTH = 1024;

    /**
     * initView runs before screen tracking and needs the three intent extras already read.
     * Tracking failures are swallowed so they cannot stop the screen from opening.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_recipe_beverage);
        mSource = getIntent().getStringExtra(KEY_SOURCE);
        addDrinkOrRecipeEntity = (DrinkOrRecipeEntity) getIntent().getSerializableExtra(KEY_RECIPE_DRINK_OBJECT);
        mDraftData = (DraftData) getIntent().getSerializableExtra(KEY_DRAFT_DATA);
        initView();

        try {
            if("AddRecipe".equalsIgnoreCase(mSource)){
                GATracker.trackScreen(getApplicationContext(),"/addrecipe/addfood");
            }

            else if("AddDrink".equalsIgnoreCase(mSource)){
                GATracker.trackScreen(getApplicationContext(),"/addrecipe/addbeverage");
            }
        }catch (Exception ignored){}



    }

    /**
     * Shows an inline progress overlay instead of a dialog; the base class hooks call these two
     * methods.
     */
    @Override
    protected void showProgressDialog() {
        llProgress.setVisibility(View.VISIBLE);
    }

    @Override
    protected void dismissProgressDialog() {
        llProgress.setVisibility(View.GONE);
    }

    /**
     * Sets up the food or drink variant of the form and restores an incoming entity into the
     * fields. mTrackApiCall picks the first request refresh will make: 0 fetches recipe info for
     * food, 2 fetches flavours and categories for drinks.
     */
    private void settingInitialView(){
        // Resets the shared serving value kept in CommonUtils so a previous form's choice does not
        // carry over.
        CommonUtils.mServing = -1;

        if(mSource.equals("AddRecipe")){
            mTrackApiCall  = 0;
            mName.setHint("Enter Recipe Name");
            mNameLabel.setText(R.string.recipe_name);
            getSupportActionBar().setTitle(R.string.food_recipe);
            mDrinkType.setVisibility(View.GONE);
            rlCategory.setVisibility(View.GONE);
            mServingLatout.setVisibility(View.VISIBLE);
            mPrepTimeLayout.setVisibility(View.VISIBLE);
            mCookingTimeLayout.setVisibility(View.VISIBLE);
            mAdditionalInfo.setVisibility(View.VISIBLE);
            llDescription.setVisibility(View.VISIBLE);
            rlGlass.setVisibility(View.GONE);
            rlFlavourProfile.setVisibility(View.GONE);
        }
        else{
            mTrackApiCall = 2;
            mNameLabel.setText(R.string.drink_name);
            mName.setHint(R.string.enter_drink_name);
            getSupportActionBar().setTitle(R.string.beverage_recipe);
            mDrinkType.setVisibility(View.VISIBLE);
            llDescription.setVisibility(View.GONE);
            rlGlass.setVisibility(View.VISIBLE);
            rlFlavourProfile.setVisibility(View.VISIBLE);
            mPrepTimeLayout.setVisibility(View.GONE);
            mCookingTimeLayout.setVisibility(View.GONE);
            mServingLatout.setVisibility(View.GONE);
            mAdditionalInfo.setVisibility(View.GONE);
        }

        // settingEntityData has made a new entity when none came in, so the intent tells a
        // reopened draft from a new form.
        if (getIntent().getSerializableExtra(KEY_RECIPE_DRINK_OBJECT) != null) {

            // Runs before the text fields are filled and passes false to setImageLayout, so
            // restoring media previews posts no draft.
            updateUIImageVideoInitial(addDrinkOrRecipeEntity);

            if (mSource.equals("AddRecipe")) {
                if (!(TextUtils.isEmpty(addDrinkOrRecipeEntity.getRecipeName())))
                    mName.setText(addDrinkOrRecipeEntity.getRecipeName());
                if (!(TextUtils.isEmpty(addDrinkOrRecipeEntity.getDescription())))
                    mDescription.setText(addDrinkOrRecipeEntity.getDescription());
                // Prep and cooking times are rebuilt from the entity by CommonUtils.getTimeString;
                // 1 and 2 select prep and cooking, the same indexes showTimer and OnUpdate use.
                mPrepTimeValue.setText(CommonUtils.getTimeString(addDrinkOrRecipeEntity,1));
                mCookingTimeValue.setText(CommonUtils.getTimeString(addDrinkOrRecipeEntity,2));
                if (!(TextUtils.isEmpty(addDrinkOrRecipeEntity.getServingCount())))
                    mServingValue.setText(addDrinkOrRecipeEntity.getServingCount());
            } else {
                if (!(TextUtils.isEmpty(addDrinkOrRecipeEntity.getDrinkName())))
                    mName.setText(addDrinkOrRecipeEntity.getDrinkName());
                if (!(TextUtils.isEmpty(addDrinkOrRecipeEntity.getCategory())))
                    tvCategoryValue.setText(addDrinkOrRecipeEntity.getCategory());
                if (!(TextUtils.isEmpty(addDrinkOrRecipeEntity.getmFlavourProfile())))
                    tvFlavourProfileValue.setText(addDrinkOrRecipeEntity.getmFlavourProfile());
                if (!(TextUtils.isEmpty(addDrinkOrRecipeEntity.getmGlass())))
                    tvGlassValue.setText(addDrinkOrRecipeEntity.getmGlass());
                if (!(TextUtils.isEmpty(addDrinkOrRecipeEntity.getDrinkType()))) {
                    // "Cocktail", the type the alcoholic box stores, checks alcoholic; any other
                    // type checks non-alcoholic.
                    if (addDrinkOrRecipeEntity.getDrinkType().equalsIgnoreCase("Cocktail")) {
                        mAlcoholic.setChecked(true);
                    } else {
                        mNonAlcoholic.setChecked(true);
                    }
                }
            }
        } else {
            // A new drink starts as alcoholic. Checking the box fires its listener, which stores
            // "Cocktail" and hides the category row.
            if (mSource.equals("AddDrink")) {
                mAlcoholic.setChecked(true);
            }
        }


        // Losing focus on either field posts a draft, through onFocusChangeListener.
        mName.setOnFocusChangeListener(onFocusChangeListener);
        mDescription.setOnFocusChangeListener(onFocusChangeListener);
        setCharacterLimitListener(mDescription);
    }

    /**
     * Rebuilds previews for media already on the server. Image and video ids are filled into the
     * draft-image URL template, with one survey id for food and another for drinks, and loaded
     * with Picasso. A YouTube id is shown as a watch URL.
     */
    private void updateUIImageVideoInitial(DrinkOrRecipeEntity addDrinkOrRecipeEntity) {
        if(!TextUtils.isEmpty(addDrinkOrRecipeEntity.getImageId())){
            String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_DRAFT_IMAGE, "<imageid>",
                    addDrinkOrRecipeEntity.getImageId());
            if (mSource.equals("AddRecipe"))
                url = MasterFeedConstants.getUrl(url,"<surveyid>","18");
            else
                url = MasterFeedConstants.getUrl(url,"<surveyid>","17");
            mIsImageUploaded = true ;
            Picasso.with(AddRecipeBeverage.this).load(url).fit().
                    placeholder(R.drawable.placeholder).into(mImage);
            setImageLayout(false);
        }
        if(!TextUtils.isEmpty(addDrinkOrRecipeEntity.getVideoId())){
            String url = MasterFeedConstants.getUrl(MasterFeedConstants.API_GET_DRAFT_IMAGE, "<imageid>",
                    addDrinkOrRecipeEntity.getVideoId());
            if (mSource.equals("AddRecipe"))
                url = MasterFeedConstants.getUrl(url,"<surveyid>","18");
            else
                url = MasterFeedConstants.getUrl(url,"<surveyid>","17");
            mIsVideoUploaded = true ;
            Picasso.with(AddRecipeBeverage.this).load(url).fit().
                    placeholder(R.drawable.placeholder).into(mVideo);
            setImageLayout(false);
        }
        if(!TextUtils.isEmpty(addDrinkOrRecipeEntity.getYoutubeid())){
            String url = "https://www.youtube.com/watch?v="+addDrinkOrRecipeEntity.getYoutubeid();
            // The flag shows url_layout; only the id is stored, so the URL text is rebuilt here.
            mIsUrlUploaded = true;;
            tvYouTubeUrl.setText(url);
            setImageLayout(false);
        }
    }

    /**
     * Attaches a watcher that posts a draft on each text change once the text is longer than
     * CHARACTER_LIMIT; shorter text posts nothing here.
     */
    private void setCharacterLimitListener(TextView editText){
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String input = editable.toString();
                if (input.length() > CHARACTER_LIMIT) {
                    hitDraftSavePostAPI();
                }
            }

        });

    }
    /**
     * Chooses the request refresh makes: 0 recipe info, 1 media upload, 2 flavour and category
     * lists, 3 glass list. Each success callback sets it again, so a later refresh repeats
     * whatever step comes next.
     */
    private int mTrackApiCall = 0;
    @Override
    protected void refresh() {

        switch (mTrackApiCall){
            case 0 :
                showProgressDialog();
                new RecipeInfoPresenter(this).getRecipeInfoData();
                break;
            case 1 :
                showProgressDialog();
                // Photos are compressed first and mPath is replaced by the compressed file's path;
                // videos are uploaded as picked. The category string sent depends on the form
                // type.
                mUploadPresenter = new UploadPresenter(this);
                if (isImage)
                    mPath = CommonUtils.compressImage(mPath, this);
                if(mSource.equals("AddRecipe"))
                    mUploadPresenter.getUploadData(mPath, "AddRecipe", isImage);
                else
                    mUploadPresenter.getUploadData(mPath, "Beverage", isImage);
                break ;
            // For drinks this is the first call; onSuccess(FlavourEntity) then moves to case 3 so
            // the glass list follows.
            case 2 :
                showProgressDialog();
                mFlavourPresenter = new FlavourPresenter(this);
                mFlavourPresenter.getFlavourData();
                break;
            case 3 :
                showProgressDialog();
                new GlassListPresenter(this).getGlassListViewData();
                break;

                default:
                    break;

        }


    }

    /**
     * Binds the views, makes the "(Optional)" suffixes small and grey through HTML, wires the
     * drink-type radios, then builds the entity before settingInitialView, which reads it. Last,
     * it sets up the terms line with its clickable span.
     */
    @Override
    protected void initView() {
        llProgress = (LinearLayout) findViewById(R.id.ll_progress);
        fullContent = (NestedScrollView) findViewById(R.id.fullContent);
        llDescription = (LinearLayout) findViewById(R.id.llDescription);
        tv_about_optional = (TextView)findViewById(R.id.tv_about_optional);
        String aboutText = "Short Description<i><small><font color=\"#c5c5c5\"> (Optional)</font></small></i>";
        tv_about_optional.setText(Html.fromHtml(aboutText));
        additional_info_text = (TextView) findViewById(R.id.additional_info_text);
        String additionalInfo = "Additional Info<i><small><font color=\"#c5c5c5\"> (Optional)</font></small></i>";
        additional_info_text.setText(Html.fromHtml(additionalInfo));
        tvFlavourProfileHeadtext = (TextView) findViewById(R.id.tvFlavourProfileHeadtext);
        tvGlassHeadtext = (TextView) findViewById(R.id.tvGlassHeadtext);
        String flavourInfo = "Flavour Profile<i><small><font color=\"#c5c5c5\"> (Optional)</font></small></i>";
        String glassInfo = "Glass<i><small><font color=\"#c5c5c5\"> (Optional)</font></small></i>";
        tvFlavourProfileHeadtext.setText(Html.fromHtml(flavourInfo));
        tvGlassHeadtext.setText(Html.fromHtml(glassInfo));
        mImageLayout = (LinearLayout) findViewById(R.id.image_upload_layout);
        mImage = (ImageView) findViewById(R.id.image_upload_image);
        mVideo = (ImageView) findViewById(R.id.video_upload_image);
        mCancleImage = (ImageView)findViewById(R.id.delete_image);
        mCancelVideo = (ImageView)findViewById(R.id.delete_video);
        mImageLayout.setVisibility(View.GONE);
        mImageRLayout = (RelativeLayout) findViewById(R.id.image_layout);
        mVideoRLayout = (RelativeLayout) findViewById(R.id.video_layout);
        mDescription = (EditText) findViewById(R.id.recipe_description);
        tvYouTubeUrl = (TextView) findViewById(R.id.tvYouTubeUrl);
        url_layout = (RelativeLayout) findViewById(R.id.url_layout);
        mName = (EditText) findViewById(R.id.name);
        mSave = (Button) findViewById(R.id.save);
        mServingLatout = (RelativeLayout) findViewById(R.id.serving_time_layout);
        mPrepTimeLayout = (RelativeLayout) findViewById(R.id.preparation_time_layout);
        mCookingTimeLayout = (RelativeLayout) findViewById(R.id.cooking_time_layout);
        mIngredientsLayout = (RelativeLayout) findViewById(R.id.ingredients_layout);
        mStepsLayout = (RelativeLayout) findViewById(R.id.step_layout);
        mAdditionalInfo = (RelativeLayout) findViewById(R.id.additional_info_layout);
        mServingValue = (TextView) findViewById(R.id.serving_value);
        mPrepTimeValue = (TextView) findViewById(R.id.prep_text_value);
        mCookingTimeValue = (TextView) findViewById(R.id.cook_text_value);
        mNameLabel = (TextView) findViewById(R.id.name_label);
        mDrinkType = (LinearLayout) findViewById(R.id.drink_type_layout);
        rlCategory = (RelativeLayout) findViewById(R.id.rlCategory);
        tvCategoryValue = (TextView) findViewById(R.id.tvCategoryValue);
        rlGlass = (RelativeLayout) findViewById(R.id.rlGlass);
        tvGlassValue = (TextView) findViewById(R.id.tvGlassValue);
        rlFlavourProfile = (RelativeLayout) findViewById(R.id.rlFlavourProfile);
        tvFlavourProfileValue = (TextView) findViewById(R.id.tvFlavourProfileValue);
        mAlcoholic = (RadioButton) findViewById(R.id.alcoholic);
        mNonAlcoholic = (RadioButton) findViewById(R.id.non_alcoholic);
        mRecipeDetailsLayout = (LinearLayout)findViewById(R.id.recipe_details_layout);

        // Waits 600 ms, then posts a draft. By then the checked-change listeners below have
        // written the new drink type into the entity, so the save carries it.
        mAlcoholic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hitDraftSavePostAPI();
                    }
                },600);
            }
        });

        mNonAlcoholic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hitDraftSavePostAPI();
                    }
                },600) ;
            }
        });

        // Each listener unchecks the other radio so only one stays on. Alcoholic stores "Cocktail"
        // and hides the category row, which checkIsDataEntered then skips; non-alcoholic stores
        // "Non Alcoholic" and shows it.
        mAlcoholic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mNonAlcoholic.setChecked(false);
                    rlCategory.setVisibility(View.GONE);
                    addDrinkOrRecipeEntity.setDrinkType("Cocktail");
                }
            }
        });

        mNonAlcoholic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mAlcoholic.setChecked(false);
                    rlCategory.setVisibility(View.VISIBLE);
                    addDrinkOrRecipeEntity.setDrinkType("Non Alcoholic");
                }
            }
        });

        // Returning false leaves every touch to the scroll view's normal handling.
        fullContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch (View v, MotionEvent event){
                return false;
            }
        });

        // Order matters: settingInitialView restores fields from addDrinkOrRecipeEntity, so the
        // entity must exist first.
        settingEntityData();
        settingInitialView();

        // terms and condition
        SpannableString ss = new SpannableString("Agree to getting the recipe approved at TasteBook recipe. You can check terms & conditions here.");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent webViewIntent = new Intent(AddRecipeBeverage.this, WebViewActivity.class);
                webViewIntent.putExtra("url","http://recipes.example/feeds/showfeed.cms?tag=news&msid=54046592&feedtype=sjson");
                webViewIntent.putExtra("page","AddRecipe");
                startActivity(webViewIntent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(Color.BLUE);
                ds.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        };
        // Offsets 72 to 90 (end exclusive) cover exactly "terms & conditions" in the sentence
        // above; any change to the wording needs new offsets.
        ss.setSpan(clickableSpan, 72, 90, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView textView = (TextView) findViewById(R.id.tv_termCondition);
        textView.setText(ss);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Transparent highlight stops the link from flashing a colored background when tapped.
        textView.setHighlightColor(Color.TRANSPARENT);

    }

    /**
     * Shared by the name and description fields: losing focus copies their text into the entity
     * and posts a draft.
     */
    private View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
            if(b == false){
                hitDraftSavePostAPI();
            }
        }
    };

    /**
     * Clearing focus on a text field fires onFocusChangeListener and so saves the draft. Focus
     * then moves to the tapped view, so the field's latest text is stored before any picker or
     * child screen opens.
     */
    private void loseFocus(View view){
        if(mName != null && mName.isFocused()){
            mName.clearFocus();
        }
        if(mDescription != null && mDescription.isFocused()){
            mDescription.clearFocus();
        }
        view.setFocusable(true);
        view.requestFocus();
    }

    /**
     * Dispatches taps on the form's rows and buttons by view id. Each tap first takes focus off
     * the text fields, which saves the draft.
     */
    public void captureClickEvents(View view){

        loseFocus(view);  // clear focus from edittext fields

        switch (view.getId()) {
            case R.id.serving_time_layout:
                // The 0 passed here comes back as OnUpdate(0), which stores the chosen serving
                // count in the entity.
                CommonUtils.showServing(this,mServingValue,0,addDrinkOrRecipeEntity.getServingCount());
                break;
            case R.id.capture_image_layout:
                // mclicked 0 means photo and 1 means video. If permission is not granted yet, the
                // dialog opens later from onRequestPermissionsResult.
                mclicked = 0;
                CommonUtils.requestingPermission(AddRecipeBeverage.this);
                if(CommonUtils.isPermissionGranted)
                    showCaptureLayout();
                break;
            case R.id.capture_video_layout:
                mclicked = 1;
                CommonUtils.requestingPermission(AddRecipeBeverage.this);
                if(CommonUtils.isPermissionGranted)
                    showCaptureLayout();
                break;
            case R.id.preparation_time_layout:
                CommonUtils.showTimer(AddRecipeBeverage.this,addDrinkOrRecipeEntity,1);
                break;
            case R.id.cooking_time_layout:
                CommonUtils.showTimer(AddRecipeBeverage.this,addDrinkOrRecipeEntity,2);
                break;
            // Glass, flavour and category pick from cached lists. When a list is missing, click
            // records the pending picker and refresh fetches it. Categories come in the same
            // response as flavours, so the category row also uses request 2.
            case R.id.rlGlass :
                if(mGlassList != null)
                CommonUtils.valuePicker(AddRecipeBeverage.this,tvGlassValue,3,mGlassList);
                else {
                    click=3;
                    mTrackApiCall = 3;
                    refresh();
                }
                break;
            case R.id.rlFlavourProfile :
                if(mFlavourList != null)
                    CommonUtils.valuePicker(AddRecipeBeverage.this,tvFlavourProfileValue,4,mFlavourList);
                else{
                    click=2;
                    mTrackApiCall = 2;
                    refresh();
                }
                break;
            case R.id.rlCategory :
                if(mCategoryList != null)
                    CommonUtils.valuePicker(AddRecipeBeverage.this,tvCategoryValue,5,mCategoryList);
                else{
                    click=1;
                    mTrackApiCall = 2;
                    refresh();
                }
                break;

            case R.id.step_layout:

                if("AddRecipe".equalsIgnoreCase(mSource))
                    GATracker.trackScreen(getApplicationContext(),"/addrecipe/addfood/method");
                else if("AddDrink".equalsIgnoreCase(mSource))
                    GATracker.trackScreen(getApplicationContext(),"/addrecipe/addbeverage/method");

                Intent stepsIntent = new Intent(AddRecipeBeverage.this, StepsActivity.class);
                Bundle stepsBundle = new Bundle();
                stepsBundle.putString("msource",mSource);
                stepsBundle.putSerializable("parentEntity" ,addDrinkOrRecipeEntity);
                stepsIntent.putExtras(stepsBundle);
                // Ingredients, steps and extra info all start with request code 7.
                // onActivityResult tells them apart by result code, not request code.
                startActivityForResult(stepsIntent,7);
                break;
            case R.id.ingredients_layout:


                if("AddRecipe".equalsIgnoreCase(mSource))
                    GATracker.trackScreen(getApplicationContext(),"/addrecipe/addfood/ingredients");
                else if("AddDrink".equalsIgnoreCase(mSource))
                    GATracker.trackScreen(getApplicationContext(),"/addrecipe/addbeverage/ingredients");

                Intent intent = new Intent(AddRecipeBeverage.this, IngredientsStepsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("parentEntity" ,addDrinkOrRecipeEntity);
                bundle.putString(KEY_SOURCE, mSource);
                intent.putExtras(bundle);
                startActivityForResult(intent,7);

                break;
            case R.id.save:
                checkIsDataEntered();
                break;
            // The three delete cases reset the stored id to "0" (video and image) or "" (YouTube)
            // and clear the path. "0" is the value showCaptureLayout treats as no media.
            // setImageLayout(true) then hides the preview and posts a draft.
            case R.id.delete_image:
                mIsImageUploaded = false;
                addDrinkOrRecipeEntity.setImageId("0");
                addDrinkOrRecipeEntity.setImagePath("");
                setImageLayout(true);
                break;
            case R.id.delete_url:
                mIsUrlUploaded = false;
                addDrinkOrRecipeEntity.setYoutubeid("");
                tvYouTubeUrl.setText("");
                setImageLayout(true);
                break;
            case R.id.delete_video:
                mIsVideoUploaded = false;
                addDrinkOrRecipeEntity.setVideoId("0");
                addDrinkOrRecipeEntity.setVideoPath("");
                setImageLayout(true);
                break;
            case R.id.additional_info_layout:
                Intent stepIntent = new Intent(AddRecipeBeverage.this, AddInfoActivity.class);
                Bundle stepBundle = new Bundle();
                stepBundle.putSerializable(CommonUtils.STEP, mRecipeInfoModel);
                stepIntent.putExtras(stepBundle);
                startActivityForResult(stepIntent, 7);
                break;

            default:
                break;
        }
    }

    /**
     * Copies the text fields into the entity, cancels any pending draft request, and posts the
     * entity. On success the server id is stored only if the entity has none yet, so later saves
     * carry the first id. Errors are ignored.
     */
    private void hitDraftSavePostAPI(){

        setObjectsFields();
        if(mDraftSaveCall != null){mDraftSaveCall.cancel();}
        mDraftSaveCall =  AppLib.getAppLib().getNetworkClient().getAddRecipeOrDrinkResponse(mSource, addDrinkOrRecipeEntity,
                new UiCallBack<CreateShoppingList>() {
                    @Override
                    public void onSuccess(CreateShoppingList data) {
                        if(addDrinkOrRecipeEntity != null &&
                                TextUtils.isEmpty(addDrinkOrRecipeEntity.getId())){
                            addDrinkOrRecipeEntity.setId(data.getIdString());
                        }
                    }

                    @Override
                    public void onError(String errorMessage, ErrorCode errorCode) {

                    }
                });

    }

    /**
     * Shows a dialog for a YouTube link. Empty input keeps the dialog open and refocuses the
     * field. Input that trimUrl cannot reduce to an 11-character id is rejected with a toast. A
     * valid link stores only the id, shows the raw text and posts a draft through
     * setImageLayout(true).
     */
    private void addYouTubeURL() {

        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The full-screen layout is replaced further down by width match-parent, height
        // wrap-content and centered gravity, taken from the window's own attributes.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.enter_youtube_url);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        final ImageView imgClose = (ImageView)dialog.findViewById(R.id.imgcloseUrl);
        final EditText eturl = (EditText)dialog.findViewById(R.id.eturl);
        Button btnurl = (Button)dialog.findViewById(R.id.btnurl);

        btnurl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!TextUtils.isEmpty(eturl.getText().toString().trim())){
                    String videoId = trimUrl(eturl.getText().toString().trim());
                    if(TextUtils.isEmpty(videoId) || videoId.length() < 11){
                        Toast.makeText(AddRecipeBeverage.this, "Please provide valid youtube video url !", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    addDrinkOrRecipeEntity.setYoutubeid(videoId);
                    Toast.makeText(AddRecipeBeverage.this, "Url added successfully", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    tvYouTubeUrl.setText(eturl.getText().toString());
                    mIsUrlUploaded = true ;
                    setImageLayout(true);
                } else {
                    Toast.makeText(AddRecipeBeverage.this, "Enter url", Toast.LENGTH_SHORT).show();
                    eturl.requestFocus();
                }
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        FoodUtils.showDialog(this, dialog);
    }

    private String trimUrl(String url){
        Matcher matcher = youtubeUrlPattern.matcher(url);
        if(matcher.matches()){
            matcher.group(1);
            Log.e("VideoID",matcher.group(1));
            return matcher.group(1);
        }
        return "";
    }
    /**
     * -1 until a capture row is tapped, then 0 for photo or 1 for video. It chooses the dialog
     * text, the URL option and which id is checked for replacement.
     */
    private int mclicked =-1;
    /**
     * Asks before replacing existing media. The message depends on mclicked. Yes repeats the
     * earlier camera or gallery choice for the same media kind; no only closes the dialog.
     */
    private void showImageWarnning(){


        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.remove_beverage_warning);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);


        TextView tvMessage = (TextView) dialog.findViewById(R.id.tvMessage);
        if (1 == mclicked)
            tvMessage.setText(R.string.replace_video);
        else
            tvMessage.setText(R.string.replace_image);

        TextView tvRemove = (TextView) dialog.findViewById(R.id.tvRemove);
        tvRemove.setText(R.string.ua_notification_button_yes);
        tvRemove.setTextColor(getResources().getColor(R.color.colorBlack));
        tvRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                mContinue = true;
                if (1 == mclicked) {
                    isImage = false;
                    if (mGallery)
                        selectImage(CommonUtils.GALLERY, CommonUtils.METHOD, isImage);
                    else selectImage(CommonUtils.CAPTURE, CommonUtils.METHOD, isImage);

                } else {
                    isImage = true;
                    if (mGallery)
                        selectImage(CommonUtils.GALLERY, CommonUtils.METHOD, isImage);
                    else selectImage(CommonUtils.CAPTURE, CommonUtils.METHOD, isImage);
                }
            }
        });

        TextView tvCancel = (TextView) dialog.findViewById(R.id.tvCancel);
        tvCancel.setText(R.string.ua_notification_button_no);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        FoodUtils.showDialog(this, dialog);
    }

    /**
     * Requests storage/camera permission and, if already granted, opens the picker for a video or
     * a photo according to mclicked.
     */
    private void takeNewImage(){
        if (1 == mclicked) {
            CommonUtils.requestingPermission(AddRecipeBeverage.this);
            if (CommonUtils.isPermissionGranted)
                selectImage("Add Video!", CommonUtils.INFO, false);
        } else {
            CommonUtils.requestingPermission(AddRecipeBeverage.this);
            if (CommonUtils.isPermissionGranted)
                selectImage("Add Photo! ", CommonUtils.INFO, true);
        }
    }

    /**
     * Called after an upload succeeds. It stores the server id and local path on the entity as the
     * image or the video, shows the preview, and posts a draft through setImageLayout(true).
     * Photos are drawn by Picasso from the file; videos show a micro thumbnail.
     */
    private void settingUploadedImage(ShoppingListDataEntity data){
        if(isImage) {
            addDrinkOrRecipeEntity.setImageId(data.getId());
            addDrinkOrRecipeEntity.setImagePath(mPath);
            Bitmap myBitmap = BitmapFactory.decodeFile(mPath);
            mImageLayout.setVisibility(View.VISIBLE);
            mIsImageUploaded = true ;
            setImageLayout(true);
            Picasso.with(AddRecipeBeverage.this).load(new File(mPath)).fit().centerCrop().
                    placeholder(R.drawable.placeholder).into(mImage);
        }
        else{
            addDrinkOrRecipeEntity.setVideoId(data.getId());
            addDrinkOrRecipeEntity.setVideoPath(mPath);
            Bitmap myBitmap = ThumbnailUtils.createVideoThumbnail(mPath, MediaStore.Images.Thumbnails.MICRO_KIND);
            mVideo.setImageBitmap(myBitmap);
            mIsVideoUploaded = true ;
            setImageLayout(true);
        }



    }

    /**
     * With true it first posts a draft. It then shows the media container when any of the three
     * flags is set, and shows or hides each preview by its own flag.
     */
    private void setImageLayout(boolean isDraftSave){
        if(isDraftSave)
            hitDraftSavePostAPI();
        if(mIsImageUploaded || mIsVideoUploaded || mIsUrlUploaded)
            mImageLayout.setVisibility(View.VISIBLE);
        else
            mImageLayout.setVisibility(View.GONE);

        if(mIsImageUploaded)
            mImageRLayout.setVisibility(View.VISIBLE);
        else
            mImageRLayout.setVisibility(View.GONE);

        if(mIsVideoUploaded)
            mVideoRLayout.setVisibility(View.VISIBLE);
        else
            mVideoRLayout.setVisibility(View.GONE);

        if(mIsUrlUploaded)
            url_layout.setVisibility(View.VISIBLE);
        else
            url_layout.setVisibility(View.GONE);

    }

    /**
     * Resolves the file path, checks its size, then starts the upload through refresh case 1. The
     * "getPath" sentinel means the path must come from the intent: the camera bitmap in the "data"
     * extra when uri is null, otherwise the given uri.
     */
    public void uploadImage(String path, boolean isImage, Intent intent, Uri uri) {
        if ("getPath".equals(path)) {
            try {
                if(uri == null) {

                    Bitmap photo = (Bitmap) intent.getExtras().get("data");
                    Uri tempUri = CommonUtils.getImageUri(getApplicationContext(), photo, isImage );
                    mPath = GetUriPath.getPath(getApplicationContext(), tempUri);
                }else{
                    mPath = GetUriPath.getPath(getApplicationContext(), uri);
                }

            } catch (URISyntaxException e) {
                e.printStackTrace();
                Toast.makeText(this, "Unable to read the selected file", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            mPath = path ;
        }

        File file = new File(mPath);
        // Whole mebibytes by integer division. An 11,429,478-byte file gives 11161 KB and then 10
        // MB, which passes, while any file of 11 MB or more is refused.
        long fileSizeInBytes = file.length();
// Convert the bytes to Kilobytes (1 KB = 1024 Bytes)
        long fileSizeInKB = fileSizeInBytes / 1024;
// Convert the KB to MegaBytes (1 MB = 1024 KBytes)
        long fileSizeInMB = fileSizeInKB / 1024;

        final int MAX_SIZE_IN_MB = 11;
        int fileSize= Integer.parseInt(String.valueOf(fileSizeInMB));

        if (MAX_SIZE_IN_MB > fileSize) {
            this.isImage = isImage;
            mTrackApiCall = 1;
            refresh();
        }
        else
            Toast.makeText(this, "Can't upload file more than 10 MB", Toast.LENGTH_LONG).show();

    }

    @Override
    public void onNoItem() {

    }

    /**
     * Answers the upload request. mTrackApiCall goes back to 0 so a later refresh asks for recipe
     * info.
     */
    @Override
    public void onSuccess(ShoppingListDataEntity data) {
        mTrackApiCall = 0;
        dismissProgressDialog();
        settingUploadedImage(data);
    }

    @Override
    public void noInterNet() {

    }

    @Override
    public void onFailure(String msg , ErrorCode errorCode) {
        showErrorDialog(msg,errorCode);
    }

    /**
     * Handles request code 1. On grant it records permission in CommonUtils. Before any dialog
     * choice (firstTime) it opens the capture dialog; after one, it repeats the remembered photo
     * or video pick from the camera or the gallery. A denial only clears the flag.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CommonUtils.isPermissionGranted = true;
                    if (firstTime) {
                        showCaptureLayout();
                        return;
                    }
                    if (1 == mclicked) {
                        isImage = false;
                        if (mGallery)
                            selectImage(CommonUtils.GALLERY, CommonUtils.METHOD, isImage);
                        else selectImage(CommonUtils.CAPTURE, CommonUtils.METHOD, isImage);

                    } else {
                        isImage = true;
                        if (mGallery)
                            selectImage(CommonUtils.GALLERY, CommonUtils.METHOD, isImage);
                        else selectImage(CommonUtils.CAPTURE, CommonUtils.METHOD, isImage);
                    }
                } else {
                    CommonUtils.isPermissionGranted = false;
                }
                break;

            default:
                break;
        }
    }

    /**
     * Called back once a picker or timer changes a value. The index matches the one passed to the
     * picker: 0 serving, 1 prep time, 2 cooking time, 3 glass, 4 flavour, 5 category. It copies
     * the value into the entity or refreshes the time label, then always posts a draft.
     */
    public void OnUpdate(int index) {
        switch (index) {
            case 0:
                addDrinkOrRecipeEntity.setServingCount(mServingValue.getText().toString());
                break;
            case 1:
                mPrepTimeValue.setText(CommonUtils.getTimeString(addDrinkOrRecipeEntity,1));
                break;
            case 2:
                mCookingTimeValue.setText(CommonUtils.getTimeString(addDrinkOrRecipeEntity, 2));
                break;
            case 3:
                addDrinkOrRecipeEntity.setmGlass(tvGlassValue.getText().toString());
                break;
            case 4:
                addDrinkOrRecipeEntity.setmFlavourProfile(tvFlavourProfileValue.getText().toString());
                break;
            case 5:
                addDrinkOrRecipeEntity.setCategory(tvCategoryValue.getText().toString());
                break;

            default:
                break;
        }
        hitDraftSavePostAPI();

    }

    /**
     * Ensures draft selections are applied from the first recipe-info response only.
     */
    private boolean isUpdatedRecipeInfoModel = false;


    /**
     * Saving on pause keeps the server draft current when the user leaves or a child screen opens.
     */
    @Override
    protected void onPause() {
        super.onPause();
        hitDraftSavePostAPI();
    }

    /**
     * Does nothing when an entity came in the intent. Otherwise it starts a "draft" with three
     * blank ingredients and three blank method steps, each step with an empty image id list, so
     * child screens always have rows to fill.
     */
    private void settingEntityData() {
        if (addDrinkOrRecipeEntity!= null)
            return ;

        addDrinkOrRecipeEntity = new DrinkOrRecipeEntity();
        addDrinkOrRecipeEntity.setType("draft");
        List<IngredientEntity> list = new ArrayList<>();
        List<MethodEntity> manageList = new ArrayList<>();
        for(int i = 0; i < 3 ; i++){
            list.add(new IngredientEntity());
            MethodEntity methodEntity = new MethodEntity();
            List<String> imageId = new ArrayList<>();
            methodEntity.setImageid(imageId);
            manageList.add(methodEntity);
        }
        addDrinkOrRecipeEntity.setIngredients(list);
        addDrinkOrRecipeEntity.setMethod(manageList);
    }

    /**
     * Result code 7 replaces the entity with the child screen's "parentEntity". Result code 8
     * closes this screen. Result code 300 applies the returned RecipeInfo without draft matching.
     * A RESULT_OK result is routed by request code to the upload path: photos for 1, 11, 2 and 12,
     * videos for 3, 13, 31 and 32.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if(resultCode == 7){
            setAddDrinkOrRecipeEntity((DrinkOrRecipeEntity) intent.getExtras().getSerializable("parentEntity"));
            return ;
        }

        if(resultCode == 8){
            finish();
        }


        if(resultCode == 300 ){
            RecipeInfo obj = (RecipeInfo) intent.getExtras().getSerializable("StepsList");
            settingData(obj,false);
            return;
        }

        if(RESULT_OK == resultCode)
            switch (requestCode) {
                case 1 :
                case 11 :
                    String filePath = "getPath";
                    upDateMethodEntity(filePath, intent, requestCode, true);
                    break;
                case 2 :
                case 12 :
                    // Gallery results serve both kinds, so mclicked chooses between photo and
                    // video.
                    if (mclicked==0)
                    readFileFromGallery(intent, requestCode, true);
                    else
                        readFileFromGallery(intent, requestCode, false);
                    break;
                case 3 :
                case 13 :
                    String selectedImagePath = "getPath";
                    upDateMethodEntity(selectedImagePath, intent, requestCode, false);
                    break ;
                case 31 :
                case 32 :
                    if (mclicked==0)
                        readFileFromGallery(intent, requestCode, true);
                    else
                        readFileFromGallery(intent, requestCode, false);
                    break;
            }
    }

    public DrinkOrRecipeEntity getAddDrinkOrRecipeEntity() {
        return addDrinkOrRecipeEntity;
    }

    public void setAddDrinkOrRecipeEntity(DrinkOrRecipeEntity addDrinkOrRecipeEntity) {
        this.addDrinkOrRecipeEntity = addDrinkOrRecipeEntity;
    }

    @Override
    public Toolbar getToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        return toolbar;
    }

    /**
     * Turns the gallery uri into a file path and applies the same whole-MB size test as
     * uploadImage. It then hands the real path on, so uploadImage skips its "getPath" lookup.
     */
    private void readFileFromGallery(Intent data ,int from, boolean isImage){
        Uri uri = data.getData();
        try {
            mPath = GetUriPath.getPath(getApplicationContext(), uri);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            Toast.makeText(this, "Unable to read the selected file", Toast.LENGTH_SHORT).show();
            return;
        }

        File file = new File(mPath);
        long fileSizeInBytes = file.length();
// Convert the bytes to Kilobytes (1 KB = 1024 Bytes)
        long fileSizeInKB = fileSizeInBytes / 1024;
// Convert the KB to MegaBytes (1 MB = 1024 KBytes)
        long fileSizeInMB = fileSizeInKB / 1024;

        final int MAX_SIZE_IN_MB = 11;
        int fileSize= Integer.parseInt(String.valueOf(fileSizeInMB));

            if (MAX_SIZE_IN_MB > fileSize) {
                upDateMethodEntity(mPath, data ,from, isImage );
            } else
                Toast.makeText(this, "Can't upload file more than 10 MB", Toast.LENGTH_LONG).show();



    }

    /**
     * Only codes 1, 2 and 32 upload without a uri, and 3 uploads with the intent's uri. Any other
     * code does nothing.
     */
    void upDateMethodEntity(String path ,Intent data,int from, boolean isImage ){
        switch (from) {
            case 1 :
            case 2 :
            case 32 :
                uploadImage(path, isImage, data, null);
                break;
            case 3:
                uploadImage(path, isImage, data, data.getData());
                break;
        }
    }

    /**
     * Answers the recipe-info request. The response is applied only when a draft is being
     * reopened, and only once, with the draft's selections marked.
     */
    @Override
    public void onSuccess(RecipeInfo recipeInfo) {
        mTrackApiCall = 0;
        dismissProgressDialog();
        if (!isUpdatedRecipeInfoModel && mDraftData!= null) {
            settingData(recipeInfo,true);
            isUpdatedRecipeInfoModel = true;
        }
    }

    /**
     * Stores the info model and copies each named group into the entity. Names are matched
     * case-sensitively, so a group with any other name is dropped. With isForDraft, items whose
     * names equal the draft's strings, ignoring case, are marked selected: Cuisines and Cuisine
     * Type mark only the first match, the list groups mark every match. It posts a draft at the
     * end.
     */
    private void settingData(RecipeInfo recipeInfo, boolean isForDraft){
        mRecipeInfoModel = recipeInfo;
        for (RecipeInfo.RecipeInfoItem recipeInfoItem : recipeInfo.getRecipeInfo()) {

            switch (recipeInfoItem.getName()) {
                case "Festival":
                    addDrinkOrRecipeEntity.setFestival(recipeInfoItem.getItems());
                    break;
                case "Cuisines":
                    for(Item item : recipeInfoItem.getItems()) {
                        if(isForDraft){
                            if (!TextUtils.isEmpty(mDraftData.getCuisine()) && mDraftData.getCuisine().equalsIgnoreCase(item.getName())) {
                                item.setIsSelected(true);
                                break;
                            }
                        }
                    }
                    addDrinkOrRecipeEntity.setCuisine(recipeInfoItem.getItems());
                    break;
                case "Cuisine Type":
                    for(Item item : recipeInfoItem.getItems()) {
                        if(isForDraft){
                            if (!TextUtils.isEmpty(mDraftData.getCuisinetype())&&mDraftData.getCuisinetype().equalsIgnoreCase(item.getName())) {
                                item.setIsSelected(true);
                                break;
                            }

                        }
                    }
                    addDrinkOrRecipeEntity.setCuisinetype(recipeInfoItem.getItems());
                    break;

                case "Dietary Needs":
                    if(isForDraft) {
                        for (Item item : recipeInfoItem.getItems()) {
                            for (String draftItem : mDraftData.getDietryNeedsStringList()) {
                                if (draftItem.equalsIgnoreCase(item.getName())) {
                                    item.setIsSelected(true);
                                    break;
                                }
                            }

                        }

                    }
                    addDrinkOrRecipeEntity.setDietryNeeds(recipeInfoItem.getItems());
                    break;

                case "Cooking Method":

                    if(isForDraft) {
                        for (Item item : recipeInfoItem.getItems()) {
                            for (String draftItem : mDraftData.getCookMethodStringList()) {
                                if (draftItem.equalsIgnoreCase(item.getName())) {
                                    item.setIsSelected(true);
                                    break;
                                }
                            }


                        }

                    }
                    addDrinkOrRecipeEntity.setCookMethod(recipeInfoItem.getItems());
                    break;

                case "Occassion":

                    if(isForDraft) {
                        for (Item item : recipeInfoItem.getItems()) {
                            for (String draftItem : mDraftData.getOccassionStringList()) {
                                if (draftItem.equalsIgnoreCase(item.getName())) {
                                    item.setIsSelected(true);
                                    break;
                                }
                            }


                        }

                    }
                    addDrinkOrRecipeEntity.setOccasion(recipeInfoItem.getItems());
                    break;

                case "Course":

                    if(isForDraft) {
                        for (Item item : recipeInfoItem.getItems()) {
                            for (String draftItem : mDraftData.getCourseStringList()) {
                                if (draftItem.equalsIgnoreCase(item.getName())) {
                                    item.setIsSelected(true);
                                    break;
                                }
                            }


                        }

                    }
                    addDrinkOrRecipeEntity.setCourse(recipeInfoItem.getItems());
                    break;

                default:
                    break;
            }

        }
        hitDraftSavePostAPI();
    }

    /**
     * Removes blank method steps, and ingredients lacking a name or a quantity, from the entity
     * itself before opening the review page. For example, rows ("Salt","1 tsp"), ("Sugar","") and
     * ("","") leave only Salt. The draft therefore holds only filled rows afterwards.
     */
    public void navigateToReviewPage() {

        List<MethodEntity> list = new ArrayList<>();
        for(int i = 0; i < addDrinkOrRecipeEntity.getMethod().size(); i++){
            if(!TextUtils.isEmpty(addDrinkOrRecipeEntity.getMethod().get(i).getMethodSteps())){
                list.add(addDrinkOrRecipeEntity.getMethod().get(i));
            }
        }
        addDrinkOrRecipeEntity.setMethod(list);

        List<IngredientEntity> ingredientEntityList = new ArrayList<>();
        for(int i =0; i < addDrinkOrRecipeEntity.getIngredients().size(); i++){
            if(!TextUtils.isEmpty(addDrinkOrRecipeEntity.getIngredients().get(i).getIngredientName()) &&
                    !TextUtils.isEmpty(addDrinkOrRecipeEntity.getIngredients().get(i).getQuantity())){
                ingredientEntityList.add(addDrinkOrRecipeEntity.getIngredients().get(i));
            }
        }
        addDrinkOrRecipeEntity.setIngredients(ingredientEntityList);


        Intent reviewPageIntent  = new Intent(getApplicationContext(), ReviewPageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(CommonUtils.ADD_RECIPE_OR_DRINK_OBJ ,addDrinkOrRecipeEntity);
        bundle.putSerializable(CommonUtils.SOURCE, mSource);
        reviewPageIntent.putExtras(bundle);
        startActivityForResult(reviewPageIntent ,7);
    }

    /**
     * Copies the user's primary email and the non-blank, trimmed name and description into the
     * entity. A field cleared to blank leaves the previous value in the entity.
     */
    private void setObjectsFields(){
        addDrinkOrRecipeEntity.setEmail(TimesObjectStore.getUserDetails().getPrimaryEmail());
        if("AddRecipe".equals(mSource)){
            if(!TextUtils.isEmpty(mName.getText().toString().trim())){
                addDrinkOrRecipeEntity.setRecipeName(mName.getText().toString().trim());
            }

            if(!TextUtils.isEmpty(mDescription.getText().toString().trim())){
                addDrinkOrRecipeEntity.setDescription(mDescription.getText().toString().trim());
            }

        }
        else {
            if(!TextUtils.isEmpty(mName.getText().toString().trim())){
                addDrinkOrRecipeEntity.setDrinkName(mName.getText().toString().trim());
            }

        }
    }

    private boolean isInfoAdded = false;
    private boolean isIngredientAdded = false;
    private boolean isStepsAdded= false;

    /**
     * Validates in order and stops at the first problem with a toast. The order is: name; a
     * description that is not empty but is only spaces (food); a category for non-"Cocktail"
     * drinks; serving and times for food; at least one ingredient with name and quantity; at least
     * one non-empty step. An empty description is allowed and stored as "".
     */
    private void checkIsDataEntered(){
        /*validate name and description*/
        if("AddRecipe".equals(mSource)){
            if(TextUtils.isEmpty(mName.getText().toString().trim())){
                displayToast("Enter valid name of recipe");
                mName.requestFocus();
                return;
            }else{
                addDrinkOrRecipeEntity.setRecipeName(mName.getText().toString().trim());
            }

            // "   " fails here, since it is non-empty before trimming and empty after, while ""
            // passes as an optional field.
            if(!TextUtils.isEmpty(mDescription.getText().toString()) && TextUtils.isEmpty(mDescription.getText().toString().trim())){
                displayToast("Enter valid description of recipe");
                mDescription.requestFocus();
                return;
            }else{
                addDrinkOrRecipeEntity.setDescription(mDescription.getText().toString().trim());
            }
        }
        else {
            if(TextUtils.isEmpty(mName.getText().toString().trim())){
                displayToast("Enter valid name of recipe");
                mName.requestFocus();
                return;
            }else{
                addDrinkOrRecipeEntity.setDrinkName(mName.getText().toString().trim());

                if (TextUtils.isEmpty(addDrinkOrRecipeEntity.getDrinkName())) {
                    displayToast( "Select category");
                    return;
                }

                // Category is required only for non-alcoholic drinks; the alcoholic radio hides
                // the row and stores "Cocktail".
                if(!("Cocktail".equals(addDrinkOrRecipeEntity.getDrinkType())) && TextUtils.isEmpty(tvCategoryValue.getText().toString().trim())){
                    Toast.makeText(getApplicationContext(), "Select drink category", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

        }

        /*fill all info*/
        isInfoAdded = true ;
        if(!validateServingsTiming()){
            return;
        }


        /*fill ingredients*/
        boolean isIngredients = false;
        // One complete ingredient is enough; incomplete rows are removed later by
        // navigateToReviewPage.
        for(int i =0; i < addDrinkOrRecipeEntity.getIngredients().size(); i++){
            if(!TextUtils.isEmpty(addDrinkOrRecipeEntity.getIngredients().get(i).getIngredientName()) &&
                    !TextUtils.isEmpty(addDrinkOrRecipeEntity.getIngredients().get(i).getQuantity())){
                isIngredients = true;
            }
        }

        if(isIngredients){
            isIngredientAdded = true ;
        }else{
            isIngredientAdded = false;
            Toast.makeText(getApplicationContext(), "Write ingredients of recipe", Toast.LENGTH_SHORT).show();
            return;
        }

        boolean isStepValid = false;
        for(int i = 0; i < addDrinkOrRecipeEntity.getMethod().size(); i++){
            MethodEntity methodEntity = addDrinkOrRecipeEntity.getMethod().get(i);
            if(methodEntity != null && !TextUtils.isEmpty(methodEntity.getMethodSteps())){
                isStepValid = true ;
            }
        }

        if(isStepValid){
            isStepsAdded = true;
        }
        else {
                isStepsAdded = false ;
                Toast.makeText(getApplicationContext(), "Write preparation step/steps of recipe", Toast.LENGTH_SHORT).show();
                return;
        }

        if(isInfoAdded && isIngredientAdded && isStepsAdded){
            navigateToReviewPage();
        }else{
            Toast.makeText(getApplicationContext(), "Enter all details", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Checks only food recipes, reading the displayed labels in the order serving, preparation
     * time, cooking time, and reports the first empty one.
     */
    private boolean validateServingsTiming(){

        if("AddRecipe".equals(mSource)){
            if(TextUtils.isEmpty(mServingValue.getText().toString().trim())){
                Toast.makeText(getApplicationContext(), "Please select the serving", Toast.LENGTH_SHORT).show();
                return false;
            }
            else if(TextUtils.isEmpty(mPrepTimeValue.getText().toString().trim())){
                Toast.makeText(getApplicationContext(), "Please select the preparation time", Toast.LENGTH_SHORT).show();
                return false;
            }
            else if(TextUtils.isEmpty(mCookingTimeValue.getText().toString().trim())){
                Toast.makeText(getApplicationContext(), "Please select the cooking time", Toast.LENGTH_SHORT).show();
                return false;
            }

        }

        return true; // drinks need no serving and timings
    }

    void displayToast(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id1 = item.getItemId();
        if(id1 == android.R.id.home)
        {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }


    /**
     * Answers the flavour request. It chains the glass-list request through refresh case 3, then
     * builds the flavour and category lists. A picker waiting in click opens once its list exists.
     */
    @Override
    public void onSuccess(FlavourEntity entityFilter) {
      dismissProgressDialog();
      this.entityFilter = entityFilter;
      mTrackApiCall = 3;
      refresh();
      getFlavourList();
      getCategoryList();

    }

    /**
     * Categories are the items of the first beverage group in the response, so at least one group
     * is required.
     */
    private void getCategoryList(){
        mCategoryList = new ArrayList<>();
        for (int i=0;i<entityFilter.getBeverage().get(0).getItems().size(); i++) {
            mCategoryList.add(entityFilter.getBeverage().get(0).getItems().get(i).getName());
        }

        if(1==click) {
            CommonUtils.valuePicker(AddRecipeBeverage.this,tvCategoryValue,5,mCategoryList);
            click =0;
        }
    }

    /**
     * Flavours are the items of the second beverage group, so the response must hold at least two.
     */
    private void getFlavourList(){

        mFlavourList = new ArrayList<>();
        for (int i=0;i<entityFilter.getBeverage().get(1).getItems().size(); i++) {
            mFlavourList.add(entityFilter.getBeverage().get(1).getItems().get(i).getName());
        }

        if(2==click) {
            CommonUtils.valuePicker(AddRecipeBeverage.this,tvFlavourProfileValue,4,mFlavourList);
            click =0;
        }
    }

    /* glass list info */

    @Override
    public void onSuccess(MethodEntity methodEntity) {
        // Answers the glass-list request. The glass names arrive as one comma-separated string
        // split with spaces trimmed around commas: "Highball , Coupe" gives ["Highball", "Coupe"].
        // A null entity or null values leaves mGlassList null.
        dismissProgressDialog();
        mTrackApiCall = 2;
        this.mMethodEntity = methodEntity;
        if ((methodEntity!=null)&&(mMethodEntity.getValues()!=null))
        {
              mGlassList = new ArrayList<String>(Arrays.asList(methodEntity.getValues().split("\\s*,\\s*")));
            if(3==click) {
                CommonUtils.valuePicker(AddRecipeBeverage.this,tvGlassValue,3,mGlassList);
                click =0;
            }
        }

    }

    /**
     * Shows the media choice sheet at the top of the screen. It offers a YouTube link only for
     * video (mclicked 1) and sets isImage for the chosen kind. Camera and gallery check whether an
     * id other than null or "0" exists for that kind, and if so ask before replacing.
     */
    private void showCaptureLayout() {
        mDialog = new Dialog(AddRecipeBeverage.this, R.style.DialogTheme);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.upload_photo_video_of_recipe);
        mDialog.setCancelable(true);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.TOP;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);


        final LinearLayout choose_from_gallery = (LinearLayout) mDialog.findViewById(R.id.choose_from_gallery);
        final LinearLayout capture_image = (LinearLayout) mDialog.findViewById(R.id.capture_image);
        final LinearLayout uploads_url = (LinearLayout) mDialog.findViewById(R.id.url);

        if (mclicked == 1) {
            uploads_url.setVisibility(View.VISIBLE);
            isImage = false;
        }
        else {
            uploads_url.setVisibility(View.GONE);
            isImage = true;
        }

        capture_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                mGallery = false;
                // Clearing firstTime makes a later permission grant repeat this choice instead of
                // reopening the sheet.
                firstTime = false;

                if (isImage) {
                    if (addDrinkOrRecipeEntity.getImageId() != null && !"0".equals(addDrinkOrRecipeEntity.getImageId())){
                        showImageWarnning();
                        return;
                    }
                    selectImage(CommonUtils.CAPTURE, CommonUtils.METHOD, isImage);
                }
                else {
                    if (addDrinkOrRecipeEntity.getVideoId() != null && !"0".equals(addDrinkOrRecipeEntity.getVideoId())){
                        showImageWarnning();
                        return;
                    }
                    selectImage(CommonUtils.CAPTURE, CommonUtils.METHOD, isImage);
                }

            }
        });

        choose_from_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                mGallery=true;
                firstTime = false;

                if (isImage){
                    if (addDrinkOrRecipeEntity.getImageId() != null && !"0".equals(addDrinkOrRecipeEntity.getImageId())) {
                        showImageWarnning();
                        return ;
                    }
                    selectImage(CommonUtils.GALLERY, CommonUtils.METHOD, isImage);

                }
                else {
                    if (addDrinkOrRecipeEntity.getVideoId() != null && !"0".equals(addDrinkOrRecipeEntity.getVideoId())) {
                        showImageWarnning();
                        return ;
                    }
                    selectImage(CommonUtils.GALLERY, CommonUtils.METHOD, isImage);
                }

            }
        });


        uploads_url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                // The URL option opens the link dialog straight away and needs no storage
                // permission.
                firstTime = false;
                addYouTubeURL();
            }
        });

        mDialog.show();

    }


}
