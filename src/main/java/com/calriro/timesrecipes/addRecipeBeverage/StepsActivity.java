/*
 * Lets the user edit the preparation steps of a recipe or beverage draft received as
 * "parentEntity" and attach photos to single steps. AddMethodAdapter holds the live entity, so
 * every handler first pulls it back from the adapter before changing the step list. A captured or
 * picked file flows from onActivityResult through upDateMethodEntity and uploadImage into refresh,
 * which uploads it with UploadPresenter. The presenter's onSuccess attaches the returned image id
 * to the step whose index was saved under "position" in TimesRecipe.preferences, then saves the
 * draft on the server. Leaving the screen hands the edited entity back to the caller with result
 * code 7.
 */
package com.calriro.timesrecipes.addRecipeBeverage;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.addRecipe.entity.DrinkOrRecipeEntity;
import com.calriro.timesrecipes.addRecipe.entity.ImageEntity;
import com.calriro.timesrecipes.addRecipe.entity.MethodEntity;
import com.calriro.timesrecipes.addRecipe.recipe_method.AddMethodAdapter;
import com.calriro.timesrecipes.application.TimesRecipe;
import com.calriro.timesrecipes.common.UploadFileActivity;
import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;
import com.calriro.timesrecipes.shoppingList.entity.CreateShoppingList;
import com.calriro.timesrecipes.shoppingList.entity.ShoppingListDataEntity;
import com.calriro.timesrecipes.upload.UploadContract;
import com.calriro.timesrecipes.upload.UploadPresenter;
import com.calriro.timesrecipes.utils.CommonUtils;
import com.calriro.timesrecipes.utils.GetUriPath;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class StepsActivity extends UploadFileActivity implements View.OnClickListener, UploadContract.UploadView {
    private RelativeLayout mAddMoreIngredient;
    private TextView mSaveAndContinue;
    private DrinkOrRecipeEntity mAddDrinkOrRecipeEntity;
    private RecyclerView mMethodList;
    private AddMethodAdapter addMethodAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Only the latest draft-save request is kept, so a newer save can cancel one still in flight.
     */
    private Call<CreateShoppingList> mDraftSaveCall;
    private RelativeLayout mTopLayout;
    private LinearLayout mCaptureImage, mChooseFromGallery, mUploadUrl;
    /**
     * Records which way the footer slid last: when true the next toggle calls SlideToDown,
     * otherwise SlideToAbove.
     */
    private boolean isTop = true;
    /**
     * Set by uploadImage before refresh; only when true is the file compressed before upload.
     */
    boolean isImage;
    private Intent intent;
    /**
     * Read from the "msource" extra; "AddRecipe" selects the recipe upload type, any other value
     * uploads as "Beverage", and it is also passed to the draft-save call.
     */
    private String mPagesource;
    private Dialog mDialog;
    /**
     * Local path of the file being uploaded; the same value is stored on the ImageEntity once the
     * upload succeeds.
     */
    private String mPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_recipe_method_layout);

        // Both extras are read straight from getExtras(), so the launching intent must carry a
        // bundle with "parentEntity" and "msource".
        mAddDrinkOrRecipeEntity = (DrinkOrRecipeEntity) this.getIntent().getExtras().getSerializable("parentEntity");
        mPagesource = this.getIntent().getExtras().getString("msource");

        initView();
        getSupportActionBar().setTitle("Add Steps");
    }

    /**
     * Saves the whole entity as a draft on the server. On success it adopts the server id only if
     * the entity has none yet, so the first save creates the draft and later saves reuse that id.
     * Errors are ignored and the edit stays local.
     */
    public void hitDraftSavePostAPI(DrinkOrRecipeEntity addRecipeOrDrink) {

        if(mDraftSaveCall!=null){

            mDraftSaveCall.cancel();
        }

        mDraftSaveCall=  AppLib.getAppLib().getNetworkClient().getAddRecipeOrDrinkResponse(mPagesource,addRecipeOrDrink,new UiCallBack<CreateShoppingList>() {
            @Override
            public void onSuccess(CreateShoppingList createShoppingList) {

                if (mAddDrinkOrRecipeEntity != null) {

                    if (TextUtils.isEmpty(mAddDrinkOrRecipeEntity.getId())) {
                        mAddDrinkOrRecipeEntity.setId(createShoppingList.getIdString());
                    }
                }
            }

            @Override
            public void onError(String message, ErrorCode code) {

            }
        });

    }


    /**
     * Binds the footer, the step list and the image-source buttons, then builds the adapter;
     * layoutManager must exist before settingAdapter runs.
     */
    @Override
    protected void initView() {
        mMethodList = (RecyclerView) findViewById(R.id.method_list);


        mAddMoreIngredient = (RelativeLayout) findViewById(R.id.add_more_layout);
        mSaveAndContinue = (TextView) findViewById(R.id.save_button);

        mSaveAndContinue.setOnClickListener(this);

        mAddMoreIngredient.setOnClickListener(this);


        mTopLayout = (RelativeLayout) findViewById(R.id.rl_footer);

        mCaptureImage = (LinearLayout) findViewById(R.id.capture_image);
        mChooseFromGallery = (LinearLayout) findViewById(R.id.choose_from_gallery);
        mUploadUrl = (LinearLayout) findViewById(R.id.url);

        layoutManager = new LinearLayoutManager(getApplicationContext());

        settingAdapter();
    }

    @Override
    protected void refresh() {
        showProgressDialog();
        UploadPresenter mUploadPresenter = new UploadPresenter(this);
        if (isImage) {
            mPath = CommonUtils.compressImage(mPath, StepsActivity.this);
        }
        if (mPagesource.equals("AddRecipe")) {
            mUploadPresenter.getUploadData(mPath, "AddRecipe", isImage);
        } else {
            mUploadPresenter.getUploadData(mPath, "Beverage", isImage);
        }

    }
    /**
     * Creates a fresh adapter from the current mAddDrinkOrRecipeEntity each time, so calling it
     * again rebinds the whole list rather than one row.
     */
    private void settingAdapter() {

        addMethodAdapter = new AddMethodAdapter(this, mAddDrinkOrRecipeEntity, this);

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mMethodList.setLayoutManager(layoutManager);
        layoutManager.setAutoMeasureEnabled(true);
        mMethodList.setNestedScrollingEnabled(false);
        mMethodList.setAdapter(addMethodAdapter);

    }

    @Override
    public Toolbar getToolbar() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.adaptive_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        return toolbar;
    }


    @Override
    protected boolean doRefreshOnLoad() {
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CommonUtils.isPermissionGranted = true;
                } else {
                    CommonUtils.isPermissionGranted = false;
                }
                break;
        }
    }


    @Override
    public void noInterNet() {

    }

    @Override
    public void onNoItem() {

    }

    @Override
    public void onSuccess(ShoppingListDataEntity item) {
        dismissProgressDialog();

        updateEntityData(item);
    }

    @Override
    public void onFailure(String errorMessage, ErrorCode errorCode) {
        showErrorDialog(errorMessage, errorCode);
    }

    /**
     * Appends a blank step (empty text, empty image list) to the list held by the adapter.
     * Example: with 3 steps the new one lands at index 3, which is both inserted and scrolled to.
     */
    private void addingMethodListEntity() {
        mAddDrinkOrRecipeEntity = addMethodAdapter.getAddDrinkOrRecipeEntity();


        MethodEntity methodEntity = new MethodEntity();
        methodEntity.setImageid(new ArrayList<ImageEntity>());
        methodEntity.setMethodSteps("");

        List<MethodEntity> mMethodEntity = mAddDrinkOrRecipeEntity.getMethod();

        mMethodEntity.add(methodEntity);

        mAddDrinkOrRecipeEntity.setMethod(mMethodEntity);
        // The new empty step is always appended, so the last index is the row to insert and
        // scroll to.
        addMethodAdapter.notifyItemInserted(mMethodEntity.size() - 1);
        layoutManager.scrollToPosition(mMethodEntity.size() - 1);
    }

    /**
     * Toggles the footer with the image-source buttons and rebinds those buttons to this step.
     * Each click saves the step index under "position" so the later upload result finds its step,
     * starts capture or gallery selection, and toggles the footer back.
     */
    public void animate(MethodEntity methodEntity, final int position) {
        if (isTop) {
            CommonUtils.SlideToDown(mTopLayout, 0, getSupportActionBar());
            isTop = false;
        } else {
            CommonUtils.SlideToAbove(mTopLayout, getSupportActionBar());
            isTop = true;
        }
        mCaptureImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage(CommonUtils.CAPTURE, CommonUtils.METHOD, true);
                TimesRecipe.preferences.put("position", position);
                if (isTop) {
                    CommonUtils.SlideToDown(mTopLayout, 0, getSupportActionBar());
                    isTop = false;
                } else {
                    CommonUtils.SlideToAbove(mTopLayout, getSupportActionBar());
                    isTop = true;
                }
            }
        });

        mChooseFromGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage(CommonUtils.GALLERY, CommonUtils.METHOD, true);
                TimesRecipe.preferences.put("position", position);
                if (isTop) {
                    CommonUtils.SlideToDown(mTopLayout, 0, getSupportActionBar());
                    isTop = false;
                } else {
                    CommonUtils.SlideToAbove(mTopLayout, getSupportActionBar());
                    isTop = true;
                }
            }
        });

    }

    /**
     * The marker "getPath" means the path must still be resolved from the result intent: with no
     * URI the camera bitmap in the "data" extra is first written through CommonUtils.getImageUri,
     * otherwise the URI is resolved directly. Any other string is taken as the ready path. If
     * resolving throws, no upload starts.
     */
    public void uploadImage(String path, boolean isImage, Intent data, Uri selectedImageUri) {
        if ("getPath".equals(path)) {
            try {
                if (selectedImageUri == null) {
                    Bitmap photo = (Bitmap) data.getExtras().get("data");
                    Uri tempUri = CommonUtils.getImageUri(getApplicationContext(), photo, isImage);
                    mPath = GetUriPath.getPath(getApplicationContext(), tempUri);
                } else {
                    mPath = GetUriPath.getPath(getApplicationContext(), selectedImageUri);
                }
            } catch (URISyntaxException e) {
                e.printStackTrace();
                return;
            }
        } else {
            mPath = path;
        }
        this.isImage = isImage;
        refresh();
    }
    /**
     * Adds the uploaded image to the step saved under "position", which must still be a valid
     * index; the default of -1 applies only if nothing was stored. The server id must parse as an
     * int. The step is removed and reinserted at the same index, so the list order is unchanged. A
     * null step text becomes "" before the row is redrawn and the draft saved.
     */
    private void updateEntityData(ShoppingListDataEntity item) {
        mAddDrinkOrRecipeEntity = addMethodAdapter.getAddDrinkOrRecipeEntity();
        int currentPosition = TimesRecipe.preferences.get("position", -1);

        MethodEntity methodEntity = mAddDrinkOrRecipeEntity.getMethod().get(currentPosition);

        List<MethodEntity> mMethodList = mAddDrinkOrRecipeEntity.getMethod();
        mMethodList.remove(currentPosition);

        List<ImageEntity> images = methodEntity.getImageid();

        ImageEntity mImageEntity = new ImageEntity();

        mImageEntity.setId(Integer.parseInt(item.getId()));
        mImageEntity.setPath(mPath);

        images.add(mImageEntity);
        methodEntity.setImageid(images);

        if (methodEntity.getMethodSteps() == null) {
            methodEntity.setMethodSteps("");
        }
        mMethodList.add(currentPosition, methodEntity);

        mAddDrinkOrRecipeEntity.setMethod(mMethodList);

        addMethodAdapter.notifyItemChanged(currentPosition);

       layoutManager.scrollToPosition(currentPosition);


        hitDraftSavePostAPI(mAddDrinkOrRecipeEntity);
    }


    /**
     * Removes one image from one step and saves the draft. An out-of-range image index leaves the
     * images as they were, yet the row is still redrawn and saved; e.g. with 3 images, index 3
     * removes nothing.
     */
    public void notifyChildFromParent(int imagePosition, int methodPosition){

        mAddDrinkOrRecipeEntity = addMethodAdapter.getAddDrinkOrRecipeEntity();
        List<MethodEntity> methodEntityList=mAddDrinkOrRecipeEntity.getMethod();
        MethodEntity methodEntity=methodEntityList.get(methodPosition);
        List<ImageEntity> methodentIty=methodEntity.getImageid();
        if(methodentIty!=null && methodentIty.size()>0){

            if(methodentIty.size()>imagePosition){
                methodentIty.remove(imagePosition);
            }
        }

        methodEntity.setImageid(methodentIty);

        methodEntityList.remove(methodPosition);
        methodEntityList.add(methodPosition,methodEntity);

        mAddDrinkOrRecipeEntity.setMethod(methodEntityList);
        addMethodAdapter.notifyItemChanged(methodPosition);
        layoutManager.scrollToPosition(methodPosition);

        hitDraftSavePostAPI(mAddDrinkOrRecipeEntity);

    }

    /**
     * Replaces the step at position with item and rebuilds the adapter so every row shows the new
     * data.
     */
    public void updateMethodList(MethodEntity item, int position) {
        mAddDrinkOrRecipeEntity = addMethodAdapter.getAddDrinkOrRecipeEntity();

        List<MethodEntity> mMethodEntity = mAddDrinkOrRecipeEntity.getMethod();
        mMethodEntity.remove(position);
        mMethodEntity.add(position, item);

        mAddDrinkOrRecipeEntity.setMethod(mMethodEntity);

        settingAdapter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {

        intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("parentEntity", addMethodAdapter.getAddDrinkOrRecipeEntity());
        intent.putExtras(bundle);
        setResult(7, intent);
        hideKeyboard();
        finish();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.add_more_layout:
                addingMethodListEntity();
                break;

            // The flag becomes true as soon as any step has non-blank text. Example: steps "", "
            // ", "Boil" give true and the screen closes; if every step is blank or null only the
            // toast appears.
            case R.id.save_button:
                hideKeyboard();

                mAddDrinkOrRecipeEntity=addMethodAdapter.getAddDrinkOrRecipeEntity();
                boolean isEmptyStep=false;

                for(int i=0;i<mAddDrinkOrRecipeEntity.getMethod().size();i++){
                    MethodEntity methodEntity=mAddDrinkOrRecipeEntity.getMethod().get(i);
                    if(methodEntity!=null && methodEntity.getMethodSteps()!=null){
                        if(!TextUtils.isEmpty(methodEntity.getMethodSteps().trim())){
                            isEmptyStep=true;
                        }
                    }
                }

                if (isEmptyStep) {
                    onBackPressed();
                } else {
                    Toast.makeText(this, "Write preparation step/steps of recipe", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (RESULT_OK == resultCode) {

            switch (requestCode) {

                case 1:
                case 11:
                    upDateMethodEntity("getPath", data, requestCode, true);
                    break;
                case 2:
                case 12:
                    readFileFromGallery(data, requestCode, true);
                    break;

                case 31:
                case 32:
                    readFileFromGallery(data, requestCode, false);
                    break;
                case 3:
                case 13:
                    upDateMethodEntity("getPath", data, requestCode, false);
                    break;

            }

        }

    }
    private void readFileFromGallery(Intent data, int requestCode, boolean isImage) {
        Uri selectedImageUri = data.getData();
        try {

            // If resolving fails, nothing is passed on.
            mPath = GetUriPath.getPath(getApplicationContext(), selectedImageUri);
        } catch (URISyntaxException e) {
            e.printStackTrace();
            return;
        }

        upDateMethodEntity(mPath, data, requestCode, isImage);

    }

    /**
     * Code 3 forwards the intent's URI so the file is resolved from it; codes 1, 2 and 32 pass no
     * URI, so code 1 falls back to the camera bitmap and codes 2 and 32 use the path already
     * resolved.
     */
    void upDateMethodEntity(String path, Intent data, int requestCode, boolean isImage) {

        // Only request codes 1, 2, 3 and 32 trigger an upload
        switch (requestCode) {
            case 1:
            case 2:

                uploadImage(path, isImage, data, null);
                break;

            case 3:
                uploadImage(path, isImage, data, data.getData());
                break;
            case 32:

                uploadImage(path, isImage, data, null);


                break;

        }


    }

    /**
     * Shows the image-source choice as a full-width dialog pinned to the top, with the URL option
     * hidden. Each choice closes the dialog, starts selection and saves the step index under
     * "position", just like the footer buttons in animate.
     */
    public void showCaptureLayout(MethodEntity methodEntity, final int position) {

        mDialog = new Dialog(this, com.calriro.timesrecipes.R.style.DialogTheme);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(com.calriro.timesrecipes.R.layout.upload_photo_video_of_recipe);
        mDialog.setCancelable(true);

        Window window = mDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.TOP;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);


        LinearLayout mGallery = (LinearLayout) mDialog.findViewById(com.calriro.timesrecipes.R.id.choose_from_gallery);
        LinearLayout mCapture = (LinearLayout) mDialog.findViewById(com.calriro.timesrecipes.R.id.capture_image);
        LinearLayout mCheckUrl = (LinearLayout) mDialog.findViewById(com.calriro.timesrecipes.R.id.url);
        // Only capture and gallery are offered for steps, so the URL entry is removed from the
        // layout.
        mCheckUrl.setVisibility(View.GONE);


        mCapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                selectImage(CommonUtils.CAPTURE, CommonUtils.METHOD,true);
                TimesRecipe.preferences.put("position", position);
            }
        });

        mGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                selectImage(CommonUtils.GALLERY, CommonUtils.METHOD,true);
                TimesRecipe.preferences.put("position", position);
            }
        });


        mDialog.show();
    }


}
