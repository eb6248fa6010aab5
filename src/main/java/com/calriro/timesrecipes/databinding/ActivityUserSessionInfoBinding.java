/*
 * Typed handle for the activity_user_session_info layout, exposing a scroll view plus linear
 * layouts and text views whose names split them between a local and a global session, each with a
 * not-available part and name, email, mobile and user id parts. Callers obtain it through inflate,
 * either attached under a parent or detached, or through bind on a view that is already inflated.
 * Every path goes through the data binding library with the default component unless one is
 * passed. The Impl subclass resolves the views and passes them to the protected constructor, whose
 * parameter order must match its super call exactly.
 */
package com.calriro.timesrecipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calriro.timesrecipes.R;

public abstract class ActivityUserSessionInfoBinding extends ViewDataBinding {
  /**
   * The fields are public and final and are assigned once in the constructor; the NonNull markers
   * rely on the subclass finding every view, because nothing here checks for null.
   */
  @NonNull
  public final LinearLayout llGlobalSession;

  @NonNull
  public final LinearLayout llGlobalSessionName;

  @NonNull
  public final LinearLayout llGlobalSessionNotAvailable;

  @NonNull
  public final LinearLayout llLocalGlobalEmail;

  @NonNull
  public final LinearLayout llLocalGlobalMobile;

  @NonNull
  public final LinearLayout llLocalGlobalUserid;

  @NonNull
  public final LinearLayout llLocalSession;

  @NonNull
  public final LinearLayout llLocalSessionEmail;

  @NonNull
  public final LinearLayout llLocalSessionMobile;

  @NonNull
  public final LinearLayout llLocalSessionName;

  @NonNull
  public final LinearLayout llLocalSessionNotAvailable;

  @NonNull
  public final LinearLayout llLocalSessionUserid;

  /**
   * The scroll view is the layout's root rather than a child, so it arrives from slot 0 of the
   * mapped views instead of through the id table.
   */
  @NonNull
  public final NestedScrollView scrollNewsDetail;

  @NonNull
  public final TextView tvGlobalEmail;

  @NonNull
  public final TextView tvGlobalMobile;

  @NonNull
  public final TextView tvGlobalName;

  @NonNull
  public final TextView tvGlobalSessionNotAvl;

  @NonNull
  public final TextView tvGlobalUserid;

  @NonNull
  public final TextView tvLocalEmail;

  @NonNull
  public final TextView tvLocalMobile;

  @NonNull
  public final TextView tvLocalName;

  @NonNull
  public final TextView tvLocalSessionNotAvl;

  @NonNull
  public final TextView tvLocalUserid;

  /**
   * Parameters follow the alphabetical order of the field names rather than the layout order, so a
   * new view must be added at the same position here and in the subclass's super call.
   */
  protected ActivityUserSessionInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llGlobalSession, LinearLayout llGlobalSessionName,
      LinearLayout llGlobalSessionNotAvailable, LinearLayout llLocalGlobalEmail,
      LinearLayout llLocalGlobalMobile, LinearLayout llLocalGlobalUserid,
      LinearLayout llLocalSession, LinearLayout llLocalSessionEmail,
      LinearLayout llLocalSessionMobile, LinearLayout llLocalSessionName,
      LinearLayout llLocalSessionNotAvailable, LinearLayout llLocalSessionUserid,
      NestedScrollView scrollNewsDetail, TextView tvGlobalEmail, TextView tvGlobalMobile,
      TextView tvGlobalName, TextView tvGlobalSessionNotAvl, TextView tvGlobalUserid,
      TextView tvLocalEmail, TextView tvLocalMobile, TextView tvLocalName,
      TextView tvLocalSessionNotAvl, TextView tvLocalUserid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llGlobalSession = llGlobalSession;
    this.llGlobalSessionName = llGlobalSessionName;
    this.llGlobalSessionNotAvailable = llGlobalSessionNotAvailable;
    this.llLocalGlobalEmail = llLocalGlobalEmail;
    this.llLocalGlobalMobile = llLocalGlobalMobile;
    this.llLocalGlobalUserid = llLocalGlobalUserid;
    this.llLocalSession = llLocalSession;
    this.llLocalSessionEmail = llLocalSessionEmail;
    this.llLocalSessionMobile = llLocalSessionMobile;
    this.llLocalSessionName = llLocalSessionName;
    this.llLocalSessionNotAvailable = llLocalSessionNotAvailable;
    this.llLocalSessionUserid = llLocalSessionUserid;
    this.scrollNewsDetail = scrollNewsDetail;
    this.tvGlobalEmail = tvGlobalEmail;
    this.tvGlobalMobile = tvGlobalMobile;
    this.tvGlobalName = tvGlobalName;
    this.tvGlobalSessionNotAvl = tvGlobalSessionNotAvl;
    this.tvGlobalUserid = tvGlobalUserid;
    this.tvLocalEmail = tvLocalEmail;
    this.tvLocalMobile = tvLocalMobile;
    this.tvLocalName = tvLocalName;
    this.tvLocalSessionNotAvl = tvLocalSessionNotAvl;
    this.tvLocalUserid = tvLocalUserid;
  }

  /**
   * The root parameter may be null, and the view is added to it only when attachToRoot is true.
   */
  @NonNull
  public static ActivityUserSessionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserSessionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserSessionInfoBinding>inflateInternal(inflater, R.layout.activity_user_session_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserSessionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserSessionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The detached variants pass a null parent and false, which leaves the caller to add the root
    // scroll view to a hierarchy.
    return ViewDataBinding.<ActivityUserSessionInfoBinding>inflateInternal(inflater, R.layout.activity_user_session_info, null, false, component);
  }

  public static ActivityUserSessionInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserSessionInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for the given view.
    return (ActivityUserSessionInfoBinding)bind(component, view, R.layout.activity_user_session_info);
  }
}
