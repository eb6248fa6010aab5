/*
 * Typed handle for the feed_fail_layout layout, exposing an error image, three text views and the
 * linear layout that is its root. The inflate overloads build the layout under a parent or
 * detached, and bind wraps a view that is already inflated. Each path goes through the data
 * binding library and uses the default component unless one is given.
 */
package com.calriro.timesrecipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calriro.timesrecipes.R;

public abstract class FeedFailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFeedError;

  @NonNull
  public final LinearLayout llSomethingWentWrong;

  @NonNull
  public final TextView tvOops;

  @NonNull
  public final TextView tvTextResponse;

  @NonNull
  public final TextView tvTryAgain;

  /**
   * Parameter order must match the Impl subclass's super call, which fills these from its mapped
   * view slots.
   */
  protected FeedFailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFeedError, LinearLayout llSomethingWentWrong, TextView tvOops,
      TextView tvTextResponse, TextView tvTryAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFeedError = ivFeedError;
    // This field holds the root view itself, so it is the same view the binding reports as its
    // root.
    this.llSomethingWentWrong = llSomethingWentWrong;
    this.tvOops = tvOops;
    this.tvTextResponse = tvTextResponse;
    this.tvTryAgain = tvTryAgain;
  }

  @NonNull
  public static FeedFailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedFailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot false with a non-null root lets the parent supply layout parameters
    // without adding the view to it.
    return ViewDataBinding.<FeedFailLayoutBinding>inflateInternal(inflater, R.layout.feed_fail_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FeedFailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedFailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedFailLayoutBinding>inflateInternal(inflater, R.layout.feed_fail_layout, null, false, component);
  }

  public static FeedFailLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedFailLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds for the view.
    return (FeedFailLayoutBinding)bind(component, view, R.layout.feed_fail_layout);
  }
}
