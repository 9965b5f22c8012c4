package com.dorletro.assistant.voice.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** The binding of layout/recycler_item_penalty_model, laid out as the layout-v24 one. */
public class RecyclerItemPenaltyModelBindingImpl extends RecyclerItemPenaltyModelBindingV24Impl {
  /**
   * All logic comes from RecyclerItemPenaltyModelBindingV24Impl; this class only serves the
   * default layout.
   */
  public RecyclerItemPenaltyModelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
