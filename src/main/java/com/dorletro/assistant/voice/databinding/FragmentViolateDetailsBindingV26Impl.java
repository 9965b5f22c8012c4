package com.dorletro.assistant.voice.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** The binding of layout-v26/fragment_violate_details, laid out as the plain one. */
public class FragmentViolateDetailsBindingV26Impl extends FragmentViolateDetailsBindingImpl {
  /**
   * Everything is inherited, so layout-v26 must keep the ids the plain layout declares.
   */
  public FragmentViolateDetailsBindingV26Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
