package com.dorletro.assistant.voice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.dorletro.assistant.voice.PenaltyModel;
import com.dorletro.assistant.voice.R;

public abstract class RecyclerItemPenaltyModelBinding extends ViewDataBinding {
  /**
   * Taken from the inflated views by the constructor; the layout must provide it.
   */
  @NonNull
  public final TextView name;

  @Nullable
  protected PenaltyModel mPenaltyModel;

  protected RecyclerItemPenaltyModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
  }

  public abstract void setPenaltyModel(@Nullable PenaltyModel penaltyModel);

  @Nullable
  public PenaltyModel getPenaltyModel() {
    // Null until a subclass stores a model.
    return mPenaltyModel;
  }

  @NonNull
  public static RecyclerItemPenaltyModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null component uses the default DataBindingComponent; root is only attached to when
    // attachToRoot is true.
    return ViewDataBinding.<RecyclerItemPenaltyModelBinding>inflateInternal(inflater, R.layout.recycler_item_penalty_model, root, attachToRoot, null);
  }
}
