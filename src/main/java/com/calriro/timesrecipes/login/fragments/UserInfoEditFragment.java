/*
 * Provides a profile edit screen that loads the signed-in user through TOISSOUtils, fills name,
 * gender, birth date, city, phone, email and picture, and saves changed fields back. When the form
 * is first filled, its values are copied into userDataOld; every edit copies the current field
 * texts into userDataNew, and the save button fades in only while the two maps differ. On save,
 * each field whose value matches its snapshot (ignoring case) is sent as an empty string, and the
 * activity finishes one second after the request returns. Phone, password and picture actions open
 * other fragments or SSO flows instead of editing inline.
 */
package com.calriro.timesrecipes.login.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import com.melrodor.library.manager.BaseSSOManager;
import com.melrodor.library.models.SSOResponse;
import com.melrodor.library.models.User;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.analytics.GATracker;
import com.calriro.timesrecipes.application.TimesRecipe;
import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.databinding.FragmentUserInfoBinding;
import com.calriro.timesrecipes.login.FragmentActivityHelper;
import com.calriro.timesrecipes.login.LoginUtil;
import com.calriro.timesrecipes.login.TOISSOUtils;
import com.calriro.timesrecipes.login.fragments.otpverify.UpdateMobileVerifyOtpFragment;
import com.calriro.timesrecipes.utils.DeviceUtil;
import com.calriro.timesrecipes.utils.MessageHelper;

import java.util.HashMap;

public class UserInfoEditFragment extends BaseLoginFragment implements View.OnClickListener {
    /**
     * Root layout from the binding, used as the anchor view for every snackbar shown here.
     */
    private View view;
    /**
     * Set only when checkAndSetUserData receives a non-null user; populateUserData and
     * verifyUnverifiedMobile read it without a null check, so they depend on that callback having
     * run.
     */
    private User mUser;
    private String gender;
    private ProgressDialog mProgressDialog;
    /**
     * Chosen in populateUserData: true when the user has a valid primary mobile, false when only
     * an unverified one is shown; onClick uses it to choose between changing the number and
     * verifying it.
     */
    private boolean isVerifiedMobile;
    private FragmentUserInfoBinding mBinding;
    private String updatedName, updatedSex, updatedDOB, updatedCity;
    /**
     * Snapshot of the four editable fields as first populated, keyed by the tag_name, tag_gender,
     * tag_dob and tag_city string resources.
     */
    private final HashMap<String,String> userDataOld = new HashMap<>();
    /**
     * Latest copy of the same four fields, rewritten on every isUserDataUpdated call, so it
     * reflects the form only as of the last such call.
     */
    private final HashMap<String,String> userDataNew = new HashMap<>();
    private String mMessage;
    /**
     * True after "others" was picked in the city dialog; then the location field is free text and
     * has no click listener until a listed city is picked again.
     */
    private boolean mDisabled;

    public UserInfoEditFragment() {
        mDisabled = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // view is the inner root frame rather than the binding root, so snackbars attach there.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_info, container, false);
        view = mBinding.flFragUserEditRoot;
        return mBinding.getRoot();
    }

    @Override
    public void setActionBar() {
        super.setActionBar();
        mActionBar.setTitle(getString(R.string.edit_profile));
    }

    @Override
    protected void initUIFirstTime() {
        // Expander icons on gender and location show that these fields open pickers instead of
        // taking typed text.
        mBinding.inputSex.showExpander(true);
        mBinding.inputLocation.showExpander(true);
        mBinding.inputLocation.iconExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeLocation();
            }
        });

        setListeners();
        // Listeners are attached before data loads, so the setText calls inside populateUserData
        // already fire the text watchers.
        checkAndSetUserData();
    }

    @Override
    public void onResume() {
        super.onResume();
        GATracker.trackScreen(getContext(), "/sso/profile manager");
    }

    private void setListeners() {
                // Any name edit rechecks the whole form, which also refreshes userDataNew as a
                // side effect.
                mBinding.inputName.getEditText().addTextChangedListener(new TextWatcher() {
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        enableSaveButton(isUserDataUpdated());
                    }

                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void afterTextChanged(Editable s) {
                    }
                });
                mBinding.inputLocation.getEditText().addTextChangedListener(new TextWatcher() {
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // An empty city always disables save, even when other fields changed; for
                        // example, after "others" clears the field, save stays hidden until some
                        // text is typed.
                        if (!TextUtils.isEmpty(s)) {
                            enableSaveButton(isUserDataUpdated());
                        } else {
                            enableSaveButton(false);
                        }
                    }

                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void afterTextChanged(Editable s) {
                    }
                });
                // The picker fields are made non-focusable so a tap runs their click listener
                // (opening a dialog) instead of the keyboard.
                mBinding.inputLocation.getEditText().setFocusable(false);
                mBinding.inputLocation.getEditText().setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        DeviceUtil.hideKeyboard(getActivity());
                        changeLocation();
                    }
                });
                mBinding.inputDate.getEditText().setFocusable(false);
                mBinding.inputDate.getEditText().setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        DeviceUtil.hideKeyboard(getActivity());
                        changeDob();
                    }
                });
                mBinding.inputSex.getEditText().setFocusable(false);
                mBinding.inputSex.getEditText().setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        DeviceUtil.hideKeyboard(getActivity());
                        changeGender(getResources().getStringArray(R.array.gender_arr));
                    }
                });

        mBinding.verifyChangeNumber.setOnClickListener(this);
        mBinding.changePicture.setOnClickListener(this);
        mBinding.addNumber.setOnClickListener(this);
        mBinding.changePassword.setOnClickListener(this);
        mBinding.imageUser.setOnClickListener(this);
        mBinding.buttonUpdate.setOnClickListener(this);
    }

    private void checkAndSetUserData() {
        // If the user is null or the request fails, the form stays blank and userDataOld stays
        // empty, so isUserDataUpdated keeps returning false.
        TOISSOUtils.checkCurrentUser(getActivity(), new BaseSSOManager.OnSSORequestWithUser() {
            @Override
            public void onSuccess(User user) {
                if (user != null) {
                    mUser = user;
                    populateUserData();
                }
            }

            @Override
            public void onFailure(SSOResponse error) {
            }
        });
    }

    /**
     * Fills the form from mUser, then either takes the first snapshot or, when a snapshot already
     * exists, writes the edited values from userDataNew back over the server values.
     */
    private void populateUserData() {
        // Mobile Data
        if (LoginUtil.isValidUserInfoString(mUser.getMobile())) {
            mBinding.llMobile.setVisibility(View.VISIBLE);
            mBinding.phoneNumber.setText(mUser.getMobile());
            isVerifiedMobile = true;
            mBinding.verifyChangeNumber.setText(R.string.change_number);
            mBinding.verifyChangeNumber.setVisibility(View.GONE);
            mBinding.ivMobileVerified.setVisibility(View.VISIBLE);
            mBinding.llAddMobile.setVisibility(View.GONE);
        } else if (mUser.getUnVerifiedMobileList().size() > 0 && LoginUtil.isValidUserInfoString(mUser.getUnVerifiedMobileList().get(0))) {
            mBinding.llMobile.setVisibility(View.VISIBLE);
            mBinding.phoneNumber.setText(mUser.getUnVerifiedMobileList().get(0));
            isVerifiedMobile = false;
            mBinding.verifyChangeNumber.setVisibility(View.VISIBLE);
            mBinding.verifyChangeNumber.setText(R.string.verify_now);
            mBinding.ivMobileVerified.setVisibility(View.GONE);
            mBinding.llAddMobile.setVisibility(View.GONE);
        } else {
            mBinding.llMobile.setVisibility(View.GONE);
            mBinding.llAddMobile.setVisibility(View.VISIBLE);
        }
        setLocation(mUser.getCity());


        // Email Data
        if (LoginUtil.isValidUserInfoString(mUser.getEmailId())) {
            mBinding.mailAddress.setText(mUser.getEmailId());
            mBinding.llMail.setVisibility(View.VISIBLE);
            mBinding.lblEmail.setVisibility(View.VISIBLE);
            mBinding.ivEmailVerified.setVisibility(View.VISIBLE);
        } else if (mUser.getVerifiedEmailList() != null && mUser.getVerifiedEmailList().size() > 0
                && LoginUtil.isValidUserInfoString(mUser.getVerifiedEmailList().get(0))) {
            mBinding.mailAddress.setText(mUser.getVerifiedEmailList().get(0));
            mBinding.llMail.setVisibility(View.VISIBLE);
            mBinding.lblEmail.setVisibility(View.VISIBLE);
            mBinding.ivEmailVerified.setVisibility(View.VISIBLE);
        }
        else if (mUser.getUnVerifiedEmailList() != null && mUser.getUnVerifiedEmailList().size() > 0
                && LoginUtil.isValidUserInfoString(mUser.getUnVerifiedEmailList().get(0))) {
            mBinding.mailAddress.setText(mUser.getUnVerifiedEmailList().get(0));
            mBinding.llMail.setVisibility(View.VISIBLE);
            mBinding.lblEmail.setVisibility(View.VISIBLE);
            mBinding.ivEmailVerified.setVisibility(View.GONE);
        }
        else{
            mBinding.llMail.setVisibility(View.GONE);
            mBinding.lblEmail.setVisibility(View.GONE);
        }

        // DP Data
        String url = mUser.getImgUrl();
        // For social logins a valid social image URL takes precedence over the profile image URL.
        if(TOISSOUtils.isLoggedinWithSocial(TimesRecipe.getAppContext()) && LoginUtil.isValidUserInfoString(mUser.getSocialImageUrl())){
            url=mUser.getSocialImageUrl();
        }

        if (LoginUtil.isValidUserInfoString(url)) {
            mBinding.imageUser.bindImageURL(url);
        }

        // setting name
        if(!userDataNew.isEmpty()&&userDataNew.containsKey(getString(R.string.tag_name))
                &&!TextUtils.isEmpty(userDataNew.get(getString(R.string.tag_name)))){
            mBinding.inputName.getEditText().setText(userDataNew.get(getString(R.string.tag_name)));
        }
        else if (LoginUtil.isValidUserInfoString(mUser.getFirstName())) {
            String name = mUser.getFirstName();
            if(LoginUtil.isValidUserInfoString(mUser.getLastName())){
                name+=" "+mUser.getLastName();
            }
            mBinding.inputName.getEditText().setText(name);
        }




        // gender
        mBinding.inputSex.getEditText().setFocusable(false);
        setGender(mUser.getGender());

        // dob
        if (LoginUtil.isValidUserInfoString(mUser.getDob())) {
            mBinding.inputDate.getEditText().setText(FoodUtils.getFormattedDate(mUser.getDob(), FoodUtils.DATE_FORMAT.DD_MMM_YYYY));
        }

        applySocialLoggedInPolicy();

        // The first fill takes the baseline snapshot; on later fills userDataOld is kept and the
        // edited values are restored, so unsaved changes still count as changes.
        if(userDataOld.isEmpty()){
            saveUserDataBeforeUpdate();
        }
        else{
            mBinding.inputName.getEditText().setText(userDataNew.get(getString(R.string.tag_name)));
            mBinding.inputSex.getEditText().setText(userDataNew.get(getString(R.string.tag_gender)));
            mBinding.inputDate.getEditText().setText(userDataNew.get(getString(R.string.tag_dob)));
            mBinding.inputLocation.getEditText().setText(userDataNew.get(getString(R.string.tag_city)));
        }
        // Right after the first snapshot both maps hold the same values, so the button starts
        // hidden.
        enableSaveButton(isUserDataUpdated());
    }

    /**
     * Shows the user's trimmed city when the argument is valid, otherwise the placeholder
     * "Select", which then becomes part of the snapshot like any other text.
     */
    private void setLocation(String userLoc) {
        if (LoginUtil.isValidUserInfoString(userLoc)) {
            mBinding.inputLocation.getEditText().setText(mUser.getCity().trim());
            mBinding.inputLocation.getEditText().setFocusable(false);
        } else {
            mBinding.inputLocation.getEditText().setText("Select");
            mBinding.inputLocation.getEditText().setFocusable(false);
        }
    }

    /**
     * Password controls are hidden for social logins; for other logins they keep their layout
     * visibility.
     */
    private void applySocialLoggedInPolicy() {
        if(TOISSOUtils.isLoggedinWithSocial(TimesRecipe.getAppContext())) {
            mBinding.changePassword.setVisibility(View.GONE);
            mBinding.llPassword.setVisibility(View.GONE);
        }
    }

    private void saveUserDataBeforeUpdate(){
        setUserData(userDataOld);
    }

    private void saveUserDataAfterUpdate(){
        setUserData(userDataNew);
    }

    /**
     * Reads the visible text of each input, so placeholders such as "Select" and the displayed
     * date format are what get compared.
     */
    private void setUserData(HashMap<String,String> usermap){
        usermap.put(getString(R.string.tag_name),mBinding.inputName.getText());
        usermap.put(getString(R.string.tag_gender),mBinding.inputSex.getText());
        usermap.put(getString(R.string.tag_dob),mBinding.inputDate.getText());
        usermap.put(getString(R.string.tag_city),mBinding.inputLocation.getText());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_number:
                DeviceUtil.hideKeyboard(getActivity());
                changeToAddUpdateNumberFragment(true);
                break;
            // isUserDataUpdated here also refreshes userDataNew, which updateSSOUser then reads
            // per key; the save button is hidden before the request is sent.
            case R.id.button_update:
                DeviceUtil.hideKeyboard(getActivity());
                if (isUserDataUpdated()) {
                    enableSaveButton(false);
                    updateSSOUser();
                } else
                    MessageHelper.showSnackbar(v, "Please make some changes!");
                break;
            case R.id.change_password:
                DeviceUtil.hideKeyboard(getActivity());
                changePassword();
                break;
            case R.id.change_picture:
                DeviceUtil.hideKeyboard(getActivity());
                changePicture();
                break;
            case R.id.verify_change_number:
                DeviceUtil.hideKeyboard(getActivity());
                // A verified number opens the change-number screen, while an unverified one goes
                // straight to OTP verification.
                if (isVerifiedMobile) {
                    changeToAddUpdateNumberFragment(false);
                } else {
                    verifyUnverifiedMobile();
                }
                break;
        }
    }

    /**
     * put the unverified mobile number to OTP screen for verification.
     */
    private void verifyUnverifiedMobile() {
        // Sends the first unverified number to the SSO service first; only on success does the OTP
        // fragment open, with the same number passed under KEY_USER_MOBILE.
        TOISSOUtils.addUpdateMobile(getActivity(), mUser.getUnVerifiedMobileList().get(0), new BaseSSOManager.OnSSORequestWithUser() {
            @Override
            public void onSuccess(User user) {
                Bundle args = new Bundle();
                args.putString("KEY_USER_MOBILE", mUser.getUnVerifiedMobileList().get(0));
                UpdateMobileVerifyOtpFragment verifyMobileFrag = new UpdateMobileVerifyOtpFragment();
                verifyMobileFrag.setArguments(args);
                FragmentActivityHelper.changeFragment(getActivity(), verifyMobileFrag, "FRAG_TAG_VERIFY_OTP", true, 0);
            }

            @Override
            public void onFailure(SSOResponse error) {
                MessageHelper.showSnackbar(view, error.getErrorMsg());
            }
        });
    }

    /**
     * addNew is passed as the ADD_MOBILE argument: true from the add-number row, false when
     * changing a verified number.
     */
    private void changeToAddUpdateNumberFragment(boolean addNew) {
        ChangeNumberFragment frag = new ChangeNumberFragment();
        Bundle args = new Bundle();
        args.putBoolean("ADD_MOBILE", addNew);
        frag.setArguments(args);
        FragmentActivityHelper.changeFragment(getActivity(), frag, "FRAG_TAG_CHANGE_NUMBER", true, 0);
    }

    private void changePassword() {
        ChangePasswordFragment frag = new ChangePasswordFragment();
        FragmentActivityHelper.changeFragment(getActivity(), frag, "FRAG_TAG_CHANGE_PASSWORD", true, 0);
    }

    /**
     * The picked date string is written as shown, and save is rechecked at once because no text
     * watcher is attached to the date field.
     */
    private void changeDob() {
        DatePickerFragement dateFrag = new DatePickerFragement();
        dateFrag.setOnDateSetListener(new DatePickerFragement.OnDateSetListener() {
            @Override
            public void onDateSet(String date) {
                mBinding.inputDate.getEditText().setText(date);
                enableSaveButton(isUserDataUpdated());
            }
        });
        dateFrag.show(getActivity().getSupportFragmentManager(), "datePicker");
    }

    /**
     * The picture is updated only when the returned user has a valid image URL; otherwise success
     * shows nothing.
     */
    private void changePicture() {
        TOISSOUtils.updateProfilePic(getActivity(), new BaseSSOManager.OnSSORequestWithUser() {
            @Override
            public void onSuccess(User user) {
                if (user != null && LoginUtil.isValidUserInfoString(user.getImgUrl())) {
                    mBinding.imageUser.bindImageURL(user.getImgUrl());
                    mMessage = "Picture changed!";
                    MessageHelper.showSnackbar(view, mMessage);
                }
            }

            @Override
            public void onFailure(SSOResponse error) {
                mMessage = error.getErrorMsg();
                MessageHelper.showSnackbar(view, mMessage);
            }
        });
    }

    private void changeLocation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.select_city);
        // Each city is padded with six leading spaces for display in the list, so the chosen item
        // is trimmed before use and comparison.
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_selectable_list_item);
        String[] cityArray = getResources().getStringArray(R.array.cityArray);
        for (String city : cityArray) {
            arrayAdapter.add("      " + city);
        }

        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String city = arrayAdapter.getItem(which);
                // Picking "others" (any case) turns the field into a free-text input: it is
                // cleared, made focusable and touch-focusable, its click listener is removed and
                // it takes focus.
                if (LoginUtil.isValidUserInfoString(city) && !FoodUtils.isNullString(city) && !city.trim().equalsIgnoreCase("others")) {
                    mBinding.inputLocation.getEditText().setText(city.trim());
                    mBinding.inputLocation.getEditText().setFocusable(false);
                    // Picking a listed city after "others" restores the click listener that opens
                    // this dialog again; the expander icon keeps its own listener either way.
                    if(mDisabled) {
                        mDisabled = false;
                        setClickListner();
                    }
                }
                else{
                    mDisabled = true;
                    mBinding.inputLocation.getEditText().setFocusable(true);
                    mBinding.inputLocation.getEditText().setText("");
                    mBinding.inputLocation.getEditText().setOnClickListener(null);
                    mBinding.inputLocation.getEditText().setFocusableInTouchMode(true);
                    mBinding.inputLocation.getEditText().setEnabled(true);
                    mBinding.inputLocation.requestFocus();
                }
                // Save is rechecked only for non-empty text; the cleared "others" case is left to
                // the location text watcher, which disables save.
                if(!TextUtils.isEmpty(mBinding.inputLocation.getText())){
                    enableSaveButton(isUserDataUpdated());
                }
            }
        });
        builder.show();
    }
    private void setClickListner() {
        mBinding.inputLocation.getEditText().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                changeLocation();
            }
        });
    }

    /**
     * setup gender text
     */
    private void setGender(String gender) {

        if (!LoginUtil.isValidUserInfoString(gender)) {
            gender = "Select";
        }
        final String[] divisions = getResources().getStringArray(R.array.gender_arr);
        if (gender.equalsIgnoreCase("F") || gender.equalsIgnoreCase(divisions[1])) {
            mBinding.inputSex.getEditText().setText(divisions[1]);
        } else if (gender.equalsIgnoreCase("M") || gender.equalsIgnoreCase(divisions[0])) {
            mBinding.inputSex.getEditText().setText(divisions[0]);
        }
        else{
            mBinding.inputSex.getEditText().setText(gender);
        }
        // The field keeps the normalised input, not the label; for example, a stored "F" is kept
        // as "F", which resolveGender still maps to index 1.
        this.gender = gender;
        mBinding.inputSex.getEditText().setFocusable(false);
    }

    /**
     * divisions and genderArr come from the same array resource in the only caller, so index 0 and
     * 1 map straight to the same labels; other indexes only close the dialog.
     */
    private void changeGender(final String[] divisions) {
        final String[] genderArr = getResources().getStringArray(R.array.gender_arr);
        int checkedItem = resolveGender(divisions);

        new AlertDialog.Builder(getActivity())
                .setTitle(getResources().getString(R.string.select_gender))
                .setSingleChoiceItems(divisions, checkedItem, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            setGender(genderArr[0]);
                        } else if (which == 1) {
                            setGender(genderArr[1]);
                        }
                        dialog.dismiss();
                        enableSaveButton(isUserDataUpdated());
                    }
                }).create().show();
    }

    /**
     * Preselects index 1 only for the second label or "f" (any case); anything else, including
     * "Select", preselects index 0.
     */
    private int resolveGender(final String[] divisions) {
        int checkedItem = 0;
        if (LoginUtil.isValidUserInfoString(gender)) {
            if (gender.equalsIgnoreCase(divisions[1]) || gender.equalsIgnoreCase("f")) {
                checkedItem = 1;
            }
        }
        return checkedItem;
    }

    /**
     * Gender is sent lowercased and the date is converted with FoodUtils.formatDate; an empty or
     * blank name stops the request and shows an inline error plus a snackbar.
     */
    private void updateSSOUser() {
        updatedName = mBinding.inputName.getText();
        updatedSex = mBinding.inputSex.getText().toLowerCase();
        updatedDOB = FoodUtils.formatDate(mBinding.inputDate.getText());
        updatedCity = mBinding.inputLocation.getText();
        boolean valid = true;
        if (TextUtils.isEmpty(updatedName) || updatedName.trim().length() <= 0) {
            valid = false;
            mBinding.inputName.getEditText().setText("");
            mBinding.inputName.showError("Name can't be empty");
            MessageHelper.showSnackbar(view, "Enter valid name");
        }
        // Unchanged fields are sent as empty strings; for example, if only the city moved from
        // "Delhi" to "Pune", name, gender and dob go out empty and the city is "Pune".
        if(!isDataUpdatedForKey(getResources().getString(R.string.tag_name)))
            updatedName = "";
        if(!isDataUpdatedForKey(getResources().getString(R.string.tag_gender)))
            updatedSex = "";
        if(!isDataUpdatedForKey(getResources().getString(R.string.tag_dob)))
            updatedDOB = "";
        // A city that fails isValidUserInfoString is also sent empty even when it changed.
        if(!isDataUpdatedForKey(getResources().getString(R.string.tag_city))||!LoginUtil.isValidUserInfoString(updatedCity))
            updatedCity = "";
        if (valid) {
            mBinding.buttonUpdate.startLoading();
            // Both outcomes stop the button spinner, show a snackbar and schedule the activity to
            // finish, so a failed save also closes the screen.
            TOISSOUtils.updateUserDetail(getActivity(), updatedName, updatedSex, updatedDOB, updatedCity, new BaseSSOManager.OnSSORequestWithUser() {
                @Override
                public void onSuccess(User user) {
                    mBinding.buttonUpdate.stopLoading();
                    hideProgressDialog();
                    MessageHelper.showSnackbar(view, "Saved.");
                    finishActivity();
                }

                @Override
                public void onFailure(SSOResponse error) {

                    String errorMsg = error.getErrorMsg();
                    mBinding.buttonUpdate.stopLoading();
                    hideProgressDialog();
                    MessageHelper.showSnackbar(view, errorMsg);
                    finishActivity();

                }
            });
        }
    }

    /**
     * Waits one second on a Handler, then finishes the host activity only if
     * FoodUtils.isActivityLive still reports it live.
     */
    private void finishActivity() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (FoodUtils.isActivityLive(getActivity())) {
                    getActivity().finish();
                }
            }
        }, 1000);
    }

    /**
     * Refreshes userDataNew from the form, then reports a change only when both maps are filled
     * and differ; map equality is case-sensitive, unlike isDataUpdatedForKey.
     */
    private boolean isUserDataUpdated() {
        saveUserDataAfterUpdate();
        if (userDataNew.size() != 0 && userDataOld.size() != 0 && !userDataNew.equals(userDataOld))
            return true;
        else
            return false;
    }

    /**
     * Compares one key ignoring case: both empty gives false, empty to non-empty gives true, and
     * any other case gives true only when the texts differ; for example, "Delhi" against "delhi"
     * gives false.
     */
    private boolean isDataUpdatedForKey(String key){
        String oldData = userDataOld.get(key);
        String newData = userDataNew.get(key);
        boolean isUpdated = false;
        if((TextUtils.isEmpty(oldData))&&
                (TextUtils.isEmpty(newData))){
            isUpdated = false;
        }
        else if(TextUtils.isEmpty(oldData)&&!TextUtils.isEmpty(newData)){
            isUpdated = true;
        }
        else if(!oldData.equalsIgnoreCase(newData)){
            isUpdated = true;
        }
        return isUpdated;
    }

    /**
     * Save is shown or hidden with a fade animation rather than a plain visibility change.
     */
    private void enableSaveButton(boolean enable) {
        if (enable) {
            FoodUtils.fadeIn(mBinding.buttonUpdate);
        } else {
            FoodUtils.fadeOut(mBinding.buttonUpdate);
        }
    }

    /**
     * Creates a new cancelable dialog only when none is showing; if showing it throws, the
     * reference is cleared.
     */
    protected void showProgressDialog(String message) {
        try {
            if (mProgressDialog == null || !mProgressDialog.isShowing()) {
                mProgressDialog = ProgressDialog.show(getActivity(), "", message);
                mProgressDialog.setCancelable(true);
            }
        } catch (Exception e) {
            mProgressDialog = null;
        }
    }

    /**
     * Dismisses the current dialog if there is one; the reference is cleared only when dismissing
     * throws.
     */
    protected void hideProgressDialog() {
        try {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
        } catch (Exception e) {
            mProgressDialog = null;
        }
    }
}
