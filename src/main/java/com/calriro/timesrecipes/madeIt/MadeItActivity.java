/*
 * Screen where the user writes a short note about a recipe they made, can attach a photo from the
 * camera or the gallery, and submits it, while a list below shows the other users who made the
 * same recipe. onCreate reads the RecipeData extra, and initView binds the views and calls
 * refresh, which acts according to mTrackApi. State 0 loads the made-it list through
 * OtherUserPresenter. A non-empty list moves to state 3, which fetches the users' names, and then
 * settingAdapter shows them. Submitting moves to state 1 and sends mPath, the text and mImageId
 * through MadeItPresenter; on success the state goes back to 0 and the list reloads.
 */
package com.calriro.timesrecipes.madeIt;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.common.UploadFileActivity;
import com.calriro.timesrecipes.common.entites.Item;
import com.calriro.timesrecipes.home.fooddetails.entities.RecipeData;
import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;
import com.calriro.timesrecipes.profile.userProfile.FavouriteArticleAdapter;
import com.calriro.timesrecipes.profile.userProfile.profileFavourite.FavouriteRecipeEntity;
import com.calriro.timesrecipes.shoppingList.entity.ShoppingListDataEntity;
import com.calriro.timesrecipes.upload.UploadContract;
import com.calriro.timesrecipes.utils.CommonUtils;
import com.calriro.timesrecipes.utils.GetUriPath;
import com.calriro.timesrecipes.utils.TimesObjectStore;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class MadeItActivity extends UploadFileActivity implements MadeItContract.MadeItView, View.OnClickListener,
        OtherUserContract.OtherUserView, UploadContract.UploadView {


    /**
     * Description box, capped at 400 characters by the LengthFilter set in initView.
     */
    private EditText mTextView;
    private RecipeData mRecipeData;
    private Button mCancel;
    private TextView mCountLeft;


    private OtherUserListEntity mOtherUserListEntity;
    private RecyclerView mOtherUserList;
    private LinearLayout mLinearLayout;

    /**
     * Image id sent with each submission; removing the attached image resets it to null.
     */
    private String mImageId = null;
    private RelativeLayout mUploadLayout;


    /**
     * Chooses what refresh does. Submit sets it to 1, a non-empty list sets it to 3, and a
     * successful submit sets it back to 0.
     */
    private int mTrackApi = 0;
    private boolean isTop = true;
    private NestedScrollView scvMadeit;
    private LinearLayout llTopLayout;
    private Dialog mDialog;
    /**
     * Local file path of the attached image, shown by Picasso and sent on submit; the empty string
     * means no image is attached.
     */
    private String mPath = "";
    /**
     * Must equal the 400 in the LengthFilter so the counter reaches 0 exactly at the limit; for
     * example, 372 typed characters show "28 Characters left".
     */
    private int maxCount = 400;
    private ImageView mImage;
    private LinearLayout mImageLayout;
    /**
     * Read by setImageLayout to choose between showing and collapsing the preview.
     */
    private boolean mIsImageUploaded = false;
    private ImageView mCancleImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.madt_it_screen);
        // The launching intent must carry a Serializable RecipeData under "Recipe"; refresh reads
        // its id straight away from initView.
        mRecipeData = (RecipeData) this.getIntent().getExtras().getSerializable("Recipe");
        initView();

    }

    @Override
    protected void initView() {
        mTextView = findViewById(R.id.desc_content);
        mUploadLayout = findViewById(R.id.top_section);
        mOtherUserList = findViewById(R.id.other_user_list);
        mCancel = findViewById(R.id.btcancel);
        mCountLeft = findViewById(R.id.count_left);
        // The clear button starts hidden and appears only once onTextChanged sees some text.
        mCancel.setVisibility(View.INVISIBLE);
        mLinearLayout = findViewById(R.id.other_user_list_layout);
        // The section with other users stays hidden until onSuccess receives a non-empty list.
        mLinearLayout.setVisibility(View.GONE);
        mImageLayout = findViewById(R.id.image_upload_layout);
        mImageLayout.setVisibility(View.INVISIBLE);
        mCancleImage = findViewById(R.id.delete_image);
        mCancleImage.setOnClickListener(this);
        mImage = findViewById(R.id.image_upload_image);
        scvMadeit = findViewById(R.id.scvMadeit);
        llTopLayout = findViewById(R.id.llTopLayout);
        // Replaces the top layout's params with full-width, wrap-content params and zero margins.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, 0);
        llTopLayout.setLayoutParams(layoutParams);

        // to allows contents to scroll on touch of view
        mTextView.setOnTouchListener(new View.OnTouchListener() {
            // While a finger is down on the description, the parent is told not to intercept, so
            // the box scrolls its own text instead of the page; ACTION_UP hands scrolling back.
            // Returning false lets the EditText still handle the touch for focus and cursor.
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.desc_content) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    // Masking drops the pointer-index bits, so only the action type is compared.
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                return false;
            }
        });


        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(400);
        mTextView.setFilters(filterArray);
        mTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the text, including through the cancel button's setText(""), hides the
                // clear button again.
                if (s.toString().length() == 0) {
                    mCancel.setVisibility(View.INVISIBLE);
                } else {
                    mCancel.setVisibility(View.VISIBLE);
                }
                int mLength = mTextView.getText().toString().length();

                // Remaining characters are maxCount minus the current length; the label is updated
                // only while that number is zero or more.
                String mCount = String.valueOf(maxCount - mLength);
                if (FoodUtils.parseInt(mCount) >= 0) {
                    mCountLeft.setText(mCount + " Characters left");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Returns false, so the scroll view handles every touch normally.
        scvMadeit.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        // mTrackApi is still 0 here, so the first load fetches the made-it list.
        refresh();
    }

    // mTrackApi: 0 loads the users who made it, 1 submits the entry, 3 loads those users' names
    @Override
    protected void refresh() {
        switch (mTrackApi) {
            case 0: {
                showProgressDialog();
                new OtherUserPresenter(this).getOtherUserData(mRecipeData.getId());
                break;
            }
            case 1: {
                showProgressDialog();
                // mImageId may be null and mPath may be empty when no photo is attached.
                new MadeItPresenter(this).getMadeItData(mPath, mRecipeData.getId(), mTextView.getText().toString(), mImageId, mRecipeData.getRecipe().getRecipetype());
                break;
            }
            case 3: {
                showProgressDialog();
                List<String> mData = new ArrayList<>();
                // mOtherUserListEntity was set in onSuccess before state 3 is reached; the user
                // ids are collected in list order.
                for (int i = 0; i < mOtherUserListEntity.getMadeItList().size(); i++) {
                    mData.add(mOtherUserListEntity.getMadeItList().get(i).getUserid());
                }
                AppLib.getAppLib().getNetworkClient().getMadeItUserData(mData, new UiCallBack<List<FavouriteRecipeEntity>>() {
                    @Override
                    public void onSuccess(List<FavouriteRecipeEntity> data) {
                        // Each list entry is matched to a returned profile by user id. A match
                        // copies the id into ssoid and sets the name to first name, a space, then
                        // last name, so "Ann" and "Lee" become "Ann Lee". Entries with no match
                        // keep their current values.
                        for (int i = 0; i < mOtherUserListEntity.getMadeItList().size(); i++) {
                            String user = mOtherUserListEntity.getMadeItList().get(i).getUserid();

                            for (int j = 0; j < data.size(); j++) {
                                if (user.equals(data.get(j).getUid())) {
                                    mOtherUserListEntity.getMadeItList().get(i).setSsoid(data.get(j).getUid());
                                    mOtherUserListEntity.getMadeItList().get(i).setName(data.get(j).getF_N() + " " + data.get(j).getL_N());
                                }
                            }
                        }
                        dismissProgressDialog();
                        // When the entity's isMadeIt flag is set, the upload section is hidden.
                        if (mOtherUserListEntity.isIsMadeIt()) {
                            mUploadLayout.setVisibility(View.GONE);
                        }
                        settingAdapter(mOtherUserListEntity);
                    }

                    @Override
                    public void onError(String errorMessage, ErrorCode errorCode) {
                        // On failure the name lookup shows the error dialog and does not build the
                        // list.
                        showErrorDialog(errorMessage, errorCode);
                    }
                });


                break;
            }

        }
    }

    void settingAdapter(OtherUserListEntity mData) {
        // A vertical layout with nested scrolling off lets the list scroll with the outer
        // NestedScrollView instead of scrolling on its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mOtherUserList.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mOtherUserList.setNestedScrollingEnabled(false);
        // moves the current user's entry to the top of the list
        if (null != mData.getMadeItList() && mData.getMadeItList().size() > 0) {
            for (int i = 0; i < mData.getMadeItList().size(); i++) {
                if (mData.getMadeItList().get(i).getSsoid().equals(TimesObjectStore.getUserDetails().getSsoid())) {
                    Item temp = mData.getMadeItList().get(i);
                    mData.getMadeItList().remove(temp);
                    mData.getMadeItList().add(0, temp);
                }
            }
        }
        // A new adapter is built on each call and replaces the previous one.
        FavouriteArticleAdapter list = new FavouriteArticleAdapter(this, null, mData, 0);
        mOtherUserList.setAdapter(list);
    }

    @Override
    public void onSuccess(Object response) {
        dismissProgressDialog();
        Toast.makeText(getApplicationContext(), "Successfully added", Toast.LENGTH_SHORT).show();
        mTrackApi = 0;
        refresh();

    }

    @Override
    public void onFailure(String errorMessage, ErrorCode errorCode) {
        // Failures from both presenters end up here, because this activity is the view for both.
        showErrorDialog(errorMessage, errorCode);
    }

    @Override
    public void noInterNet() {

    }

    @Override
    public void onNoItem() {

    }

    /**
     * Opens the photo chooser at once if the shared permission flag is already set; otherwise
     * onRequestPermissionsResult opens it when request code 1 is granted.
     */
    public void UploadImage(View view) {
        CommonUtils.requestingPermission(this);
        if (CommonUtils.isPermissionGranted) {
            showCaptureLayout();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. Code 1 is passed to uploadImage's "getPath" branch,
        // which reads a bitmap from the extras, and code 2 resolves the Uri returned by the
        // picker.
        if (RESULT_OK == resultCode) {
            if (requestCode == 1) {
                uploadImage("getPath", true, data, null);
            } else if (requestCode == 2) {
                readFileFromGallery(data, requestCode, true);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Clears the flag, the id and the path together, so the next submit sends no image.
            case R.id.delete_image: {
                mImageLayout.setVisibility(View.INVISIBLE);
                mIsImageUploaded = false;
                mImageId = null;
                mPath = "";
                break;
            }
        }
    }

    @Override
    public Toolbar getToolbar() {
        // Also installs the toolbar as the action bar, with the up arrow and the title shown.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        return toolbar;
    }

    public void buttonClickListener(View view) {
        switch (view.getId()) {
            case R.id.btsubmit: {
                // A submission needs text; an attached image alone is turned away with a toast.
                if (TextUtils.isEmpty(mTextView.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "Enter Details", Toast.LENGTH_SHORT).show();
                } else {
                    hideKeyboard();
                    mTrackApi = 1;
                    refresh();
                }
                break;
            }
            case R.id.btcancel: {
                hideKeyboard();
                // Setting empty text fires onTextChanged, which hides this button and resets the
                // counter to "400 Characters left".
                mTextView.setText("");
                break;
            }


        }
    }

    @Override
    public void onSuccess(OtherUserListEntity apiResponse) {
        dismissProgressDialog();
        // A null response only dismisses the progress dialog and leaves the list section as it is.
        if (apiResponse == null) {
            dismissProgressDialog();
            return;
        }
        mOtherUserListEntity = apiResponse;
        // An empty or null list stops here. Otherwise state 3 runs next, and its callback
        // dismisses the progress dialog that it opens.
        if (mOtherUserListEntity.getMadeItList() == null || mOtherUserListEntity.getMadeItList().size() == 0) {
            mLinearLayout.setVisibility(View.GONE);
            dismissProgressDialog();
        } else {
            mLinearLayout.setVisibility(View.VISIBLE);
            mTrackApi = 3;
            refresh();
        }


    }

    @Override
    protected boolean doRefreshOnLoad() {
        // Returns false; this screen starts its first load through the refresh call at the end of
        // initView.
        return false;
    }

    @Override
    public void onSuccess(ShoppingListDataEntity mData) {
        // Resets mTrackApi to 0 and dismisses the progress dialog, and nothing else.
        mTrackApi = 0;
        dismissProgressDialog();
    }

    private void settingUploadedImage() {
        // mPath must already hold a readable file path. Picasso fits the file into the preview and
        // shows the placeholder while it loads.
        mImageLayout.setVisibility(View.VISIBLE);
        mIsImageUploaded = true;
        setImageLayout();
        Picasso.with(this)
                .load(new File(mPath))
                .fit()
                .placeholder(R.drawable.placeholder)
                .into(mImage);
    }

    private void setImageLayout() {
        // The visibility follows mIsImageUploaded. Deleting the image uses INVISIBLE instead, so
        // the space stays reserved.
        if (mIsImageUploaded) {
            mImageLayout.setVisibility(View.VISIBLE);
        } else {
            mImageLayout.setVisibility(View.GONE);
        }
    }

    /**
     * If path resolution throws, mPath keeps its previous value and the shown image is left as it is.
     */
    private void readFileFromGallery(Intent data, int requestCode, boolean addType) {
        Uri uri = data.getData();
        try {
            mPath = GetUriPath.getPath(getApplicationContext(), uri);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return;
        }
        uploadImage(mPath, addType, data, null);
    }

    public void uploadImage(String flow, boolean addType, Intent mData, Uri mUri) {
        Bitmap bitmap;
        // "getPath" with a null mUri turns the bitmap in the extras into a Uri through
        // CommonUtils.getImageUri and resolves its path, and a non-null mUri is resolved directly.
        // Any other flow string is used as the path itself, as readFileFromGallery does. A
        // URISyntaxException stops before the preview changes.
        if ("getPath".equals(flow)) {
            try {
                if (null == mUri) {
                    bitmap = (Bitmap) mData.getExtras().get("data");
                    mPath = GetUriPath.getPath(getApplicationContext(), CommonUtils.getImageUri(getApplicationContext(), bitmap, addType));
                } else {
                    mPath = GetUriPath.getPath(getApplicationContext(), mUri);
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
                return;
            }
        } else {
            mPath = flow;
        }
        settingUploadedImage();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                // Request code 1: a grant sets the shared static flag and opens the chooser, and a
                // denial clears the flag.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CommonUtils.isPermissionGranted = true;
                    showCaptureLayout();
                } else {
                    CommonUtils.isPermissionGranted = false;
                }
                return;
            }
        }
    }

    private void showCaptureLayout() {
        // The dialog sits at the top, full width. The camera and gallery options each dismiss it
        // and call selectImage, and their results come back through onActivityResult; tapping the
        // URL option does nothing.
        mDialog = new Dialog(this, R.style.DialogTheme);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.upload_photo_video_of_recipe);
        mDialog.setCancelable(true);

        Window window = mDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.TOP;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
        LinearLayout chooseFromGallery = mDialog.findViewById(R.id.choose_from_gallery);
        LinearLayout captureImage = mDialog.findViewById(R.id.capture_image);
        LinearLayout urlLayout = mDialog.findViewById(R.id.url);
        captureImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                selectImage(CommonUtils.CAPTURE, CommonUtils.EDIT_PROFILE,true);
            }
        });
        chooseFromGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                selectImage(CommonUtils.GALLERY, CommonUtils.EDIT_PROFILE,true);
            }
        });

        urlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        mDialog.show();

    }
}
