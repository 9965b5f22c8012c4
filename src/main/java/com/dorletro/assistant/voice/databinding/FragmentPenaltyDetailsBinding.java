package com.dorletro.assistant.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.dorletro.assistant.voice.PenaltyModel;
import com.dorletro.assistant.voice.R;

public abstract class FragmentPenaltyDetailsBinding extends ViewDataBinding {
  /**
   * Written only through setPenaltyModel in the implementation, and may be null.
   */
  @Nullable
  protected PenaltyModel mPenaltyModel;

  protected FragmentPenaltyDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind.
   */
  public abstract void setPenaltyModel(@Nullable PenaltyModel penaltyModel);

  @Nullable
  public PenaltyModel getPenaltyModel() {
    return mPenaltyModel;
  }

  @NonNull
  public static FragmentPenaltyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root, as with LayoutInflater.
    return ViewDataBinding.<FragmentPenaltyDetailsBinding>inflateInternal(inflater, R.layout.fragment_penalty_details, root, attachToRoot, null);
  }
}
