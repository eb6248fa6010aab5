/*
 * Connects this app's data-binding layouts to their generated binding classes, and maps root-view
 * tags back to layout ids. getDataBinder turns a layout resource id into a small local number
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the expected
 * string and builds the matching binding. getLayoutId goes the other way, through a map from tag
 * to resource id. The two tables and the switch must list the same four layouts with the same tag
 * strings, or a binding and its tag lookup will disagree.
 */
package com.calriro.timesrecipes;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calriro.timesrecipes.databinding.ActivityPerpetualBindingImpl;
import com.calriro.timesrecipes.databinding.ActivityUserSessionInfoBindingImpl;
import com.calriro.timesrecipes.databinding.FeedFailLayoutBindingImpl;
import com.calriro.timesrecipes.databinding.FragmentUserInfoBindingImpl;

import java.util.HashMap;

/**
 * Maps each data-binding layout to its binding. A layout's root view must carry the tag
 * "layout/<name>_0", which is checked before the binding is built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYPERPETUAL = 1;

  private static final int LAYOUT_ACTIVITYUSERSESSIONINFO = 2;

  private static final int LAYOUT_FEEDFAILLAYOUT = 3;

  private static final int LAYOUT_FRAGMENTUSERINFO = 4;

  /**
   * Sized for the four layouts that are put into it below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calriro.timesrecipes.R.layout.activity_perpetual, LAYOUT_ACTIVITYPERPETUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calriro.timesrecipes.R.layout.activity_user_session_info, LAYOUT_ACTIVITYUSERSESSIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calriro.timesrecipes.R.layout.feed_fail_layout, LAYOUT_FEEDFAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calriro.timesrecipes.R.layout.fragment_user_info, LAYOUT_FRAGMENTUSERINFO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unknown layoutId this gives 0, the block is skipped, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag cannot be checked, so it fails here instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPERPETUAL: {
          // The comparison runs equals on the literal, so a tag that is not an equal String,
          // whatever its type, falls through to the IllegalArgumentException below.
          if ("layout/activity_perpetual_0".equals(tag)) {
            return new ActivityPerpetualBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_perpetual is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERSESSIONINFO: {
          if ("layout/activity_user_session_info_0".equals(tag)) {
            return new ActivityUserSessionInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_session_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDFAILLAYOUT: {
          if ("layout/feed_fail_layout_0".equals(tag)) {
            return new FeedFailLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_fail_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERINFO: {
          if ("layout/fragment_user_info_0".equals(tag)) {
            return new FragmentUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from the lookup, because every case for the numbers 1 to 4
    // either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout has a merge root, so no binding spans several views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same "no layout" value an unknown tag gets from the null check
    // below.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0 ("_all") is registered, and SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * As a nested holder class it is initialised on first use, so the table is built only when
   * convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Built lazily on the first getLayoutId call; the keys must match exactly the tags that
   * getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_perpetual_0", com.calriro.timesrecipes.R.layout.activity_perpetual);
      sKeys.put("layout/activity_user_session_info_0", com.calriro.timesrecipes.R.layout.activity_user_session_info);
      sKeys.put("layout/feed_fail_layout_0", com.calriro.timesrecipes.R.layout.feed_fail_layout);
      sKeys.put("layout/fragment_user_info_0", com.calriro.timesrecipes.R.layout.fragment_user_info);
    }
  }
}
