package com.dorletro.assistant.voice.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** The binding of layout-v24/fragment_penalty_details, laid out as the plain one. */
public class FragmentPenaltyDetailsBindingV24Impl extends FragmentPenaltyDetailsBindingImpl {
  /**
   * All binding work is inherited, so a view that exists only in layout-v24 gets no field here.
   */
  public FragmentPenaltyDetailsBindingV24Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
