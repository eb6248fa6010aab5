/*
 * Typed handle for the activity_perpetual layout, exposing its progress bar and vertical view
 * pager as non-null fields. The static inflate overloads create the layout and the binding
 * together, either under a parent or detached. The bind overloads wrap a view that is already
 * inflated. Every path goes through the data binding library and uses the default component unless
 * one is given, and the Impl subclass supplies the views to the protected constructor.
 */
package com.calriro.timesrecipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.perpetual.controls.CustomVerticalViewPager;

public abstract class ActivityPerpetualBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar activityProgressBar;

  @NonNull
  public final CustomVerticalViewPager viewPager;

  /**
   * Subclasses pass views already found in the layout, and the count of observed local fields goes
   * straight to the base class.
   */
  protected ActivityPerpetualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar activityProgressBar, CustomVerticalViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityProgressBar = activityProgressBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityPerpetualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPerpetualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPerpetualBinding>inflateInternal(inflater, R.layout.activity_perpetual, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPerpetualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPerpetualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<ActivityPerpetualBinding>inflateInternal(inflater, R.layout.activity_perpetual, null, false, component);
  }

  public static ActivityPerpetualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPerpetualBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPerpetualBinding)bind(component, view, R.layout.activity_perpetual);
  }
}
