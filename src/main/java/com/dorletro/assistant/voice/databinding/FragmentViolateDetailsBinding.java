package com.dorletro.assistant.voice.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentViolateDetailsBinding extends ViewDataBinding {
  /**
   * The count of observed fields comes from the subclass; FragmentViolateDetailsBindingImpl passes
   * 0.
   */
  protected FragmentViolateDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
