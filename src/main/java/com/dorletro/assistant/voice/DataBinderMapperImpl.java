/*
 * Maps data-binding layout resources and view tags to the binding class that wraps a view. A
 * layout resource id is first reduced through INTERNAL_LAYOUT_ID_LOOKUP to a small local constant.
 * The view's tag string then picks between the default binding class and the one for an
 * API-level-qualified folder. getLayoutId runs the reverse path from tag to resource id, and
 * convertBrIdToString turns BR ids back into variable names. Layouts it doesn't know give null or
 * 0 rather than an exception, and collectDependencies adds the library's base adapters mapper.
 */
package com.dorletro.assistant.voice;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorletro.assistant.voice.databinding.FragmentPenaltyDetailsBindingImpl;
import com.dorletro.assistant.voice.databinding.FragmentPenaltyDetailsBindingV24Impl;
import com.dorletro.assistant.voice.databinding.FragmentViolateDetailsBindingImpl;
import com.dorletro.assistant.voice.databinding.FragmentViolateDetailsBindingV26Impl;
import com.dorletro.assistant.voice.databinding.RecyclerItemPenaltyModelBindingImpl;
import com.dorletro.assistant.voice.databinding.RecyclerItemPenaltyModelBindingV24Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of these.
   */
  private static final int LAYOUT_FRAGMENTPENALTYDETAILS = 1;

  private static final int LAYOUT_FRAGMENTVIOLATEDETAILS = 2;

  private static final int LAYOUT_RECYCLERITEMPENALTYMODEL = 3;

  /**
   * Capacity 3 matches the three entries put in below; it only sizes the array and does not limit
   * it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_penalty_details, LAYOUT_FRAGMENTPENALTYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_violate_details, LAYOUT_FRAGMENTVIOLATEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_penalty_model, LAYOUT_RECYCLERITEMPENALTYMODEL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: an unknown layout id yields 0, the block is skipped, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts; a known layout's view with no tag is an error
      // rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTPENALTYDETAILS: {
          // Tags are compared with equals against the exact folder-qualified name, so a layout-v24
          // view gets the V24 class and any other tag throws below.
          if ("layout/fragment_penalty_details_0".equals(tag)) {
            return new FragmentPenaltyDetailsBindingImpl(component, view);
          }
          if ("layout-v24/fragment_penalty_details_0".equals(tag)) {
            return new FragmentPenaltyDetailsBindingV24Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_penalty_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIOLATEDETAILS: {
          // The v26 tag is tested first here; the order has no effect because a tag can equal at
          // most one of the strings.
          if ("layout-v26/fragment_violate_details_0".equals(tag)) {
            return new FragmentViolateDetailsBindingV26Impl(component, view);
          }
          if ("layout/fragment_violate_details_0".equals(tag)) {
            return new FragmentViolateDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_violate_details is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERITEMPENALTYMODEL: {
          if ("layout/recycler_item_penalty_model_0".equals(tag)) {
            return new RecyclerItemPenaltyModelBindingImpl(component, view);
          }
          if ("layout-v24/recycler_item_penalty_model_0".equals(tag)) {
            return new RecyclerItemPenaltyModelBindingV24Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_item_penalty_model is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the lookup.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, only the first view's tag is checked for presence, and no binding is
    // built on this path.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout-v24/fragment_penalty_details_0" and "layout/fragment_penalty_details_0"
    // both give R.layout.fragment_penalty_details; an unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for any id other than 0 or 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Keyed by BR constant with the variable name as value, matching BR._all and BR.penaltyModel.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "penaltyModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Six tags, two per layout, one for each resource folder variant. As a nested class, the map
     * is filled on the first getLayoutId call with a non-null tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/fragment_penalty_details_0", com.dorletro.assistant.voice.R.layout.fragment_penalty_details);
      sKeys.put("layout-v24/fragment_penalty_details_0", com.dorletro.assistant.voice.R.layout.fragment_penalty_details);
      sKeys.put("layout-v26/fragment_violate_details_0", com.dorletro.assistant.voice.R.layout.fragment_violate_details);
      sKeys.put("layout/fragment_violate_details_0", com.dorletro.assistant.voice.R.layout.fragment_violate_details);
      sKeys.put("layout/recycler_item_penalty_model_0", com.dorletro.assistant.voice.R.layout.recycler_item_penalty_model);
      sKeys.put("layout-v24/recycler_item_penalty_model_0", com.dorletro.assistant.voice.R.layout.recycler_item_penalty_model);
    }
  }
}
