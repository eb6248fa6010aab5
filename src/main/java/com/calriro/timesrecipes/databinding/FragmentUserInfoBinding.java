/*
 * Holds typed references to the views of the fragment_user_info layout and offers static ways to
 * inflate or bind it. Each field is set once by the protected constructor, which
 * FragmentUserInfoBindingImpl calls with the views it finds in the tree. Every inflate and bind
 * overload ends in a ViewDataBinding call for R.layout.fragment_user_info. The overloads without a
 * component pass DataBindingUtil's default component.
 */
package com.calriro.timesrecipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.login.views.ProgressButton;
import com.calriro.timesrecipes.login.views.TOIInputView;
import com.sybezo.imageloader.imageview.customviews.CircularImageView;

/**
 * Binding for fragment_user_info, the profile edit form. flFragUserEditRoot is the root.
 */
public abstract class FragmentUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView addNumber;

  @NonNull
  public final ProgressButton buttonUpdate;

  @NonNull
  public final TextView changePassword;

  @NonNull
  public final TextView changePicture;

  /**
   * The top view of the layout, which is also the binding's root view.
   */
  @NonNull
  public final FrameLayout flFragUserEditRoot;

  @NonNull
  public final CircularImageView imageUser;

  @NonNull
  public final TOIInputView inputDate;

  @NonNull
  public final TOIInputView inputLocation;

  @NonNull
  public final TOIInputView inputName;

  @NonNull
  public final TOIInputView inputSex;

  @NonNull
  public final ImageView ivEmailVerified;

  @NonNull
  public final ImageView ivMobileVerified;

  @NonNull
  public final TextView lblEmail;

  @NonNull
  public final LinearLayout llAddMobile;

  @NonNull
  public final LinearLayout llMail;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final TextView mailAddress;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView verifyChangeNumber;

  /**
   * The parameters follow the alphabetical order of the fields, not the order of the views in the
   * layout. A caller must keep this order exactly. Many parameters share a type, such as TextView
   * or TOIInputView, so swapped arguments still compile and bind the wrong views.
   */
  protected FragmentUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addNumber, ProgressButton buttonUpdate, TextView changePassword,
      TextView changePicture, FrameLayout flFragUserEditRoot, CircularImageView imageUser,
      TOIInputView inputDate, TOIInputView inputLocation, TOIInputView inputName,
      TOIInputView inputSex, ImageView ivEmailVerified, ImageView ivMobileVerified,
      TextView lblEmail, LinearLayout llAddMobile, LinearLayout llMail, LinearLayout llMobile,
      LinearLayout llPassword, TextView mailAddress, TextView phoneNumber,
      TextView verifyChangeNumber) {
    // _localFieldCount is the number of observed local fields; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addNumber = addNumber;
    this.buttonUpdate = buttonUpdate;
    this.changePassword = changePassword;
    this.changePicture = changePicture;
    this.flFragUserEditRoot = flFragUserEditRoot;
    this.imageUser = imageUser;
    this.inputDate = inputDate;
    this.inputLocation = inputLocation;
    this.inputName = inputName;
    this.inputSex = inputSex;
    this.ivEmailVerified = ivEmailVerified;
    this.ivMobileVerified = ivMobileVerified;
    this.lblEmail = lblEmail;
    this.llAddMobile = llAddMobile;
    this.llMail = llMail;
    this.llMobile = llMobile;
    this.llPassword = llPassword;
    this.mailAddress = mailAddress;
    this.phoneNumber = phoneNumber;
    this.verifyChangeNumber = verifyChangeNumber;
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, then goes through the deprecated four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching it only when attachToRoot is true, and returns the
    // binding typed as this class.
    return ViewDataBinding.<FragmentUserInfoBinding>inflateInternal(inflater, R.layout.fragment_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach, so the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<FragmentUserInfoBinding>inflateInternal(inflater, R.layout.fragment_user_info, null, false, component);
  }

  public static FragmentUserInfoBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view inflated from this layout id; the cast relies on that view
    // coming from fragment_user_info.
    return (FragmentUserInfoBinding)bind(component, view, R.layout.fragment_user_info);
  }
}
