/*
 * Binds a PenaltyModel's name into the TextView of a list item whose root view is a FrameLayout.
 * Setting the model through setPenaltyModel or setVariable raises a dirty bit and requests a
 * rebind. executeBindings later takes and clears those bits under a lock and writes the name into
 * the text view. The dirty-flag long is the state every method shares, and each access to it is
 * synchronized on this.
 */
package com.dorletro.assistant.voice.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RecyclerItemPenaltyModelBindingV24Impl extends RecyclerItemPenaltyModelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /* flag mapping
        flag 0 (0x1L): penaltyModel
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;
    public RecyclerItemPenaltyModelBindingV24Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's two views, with index 0 holding the FrameLayout root
        // and index 1 holding the name TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RecyclerItemPenaltyModelBindingV24Impl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // Forces an initial binding pass so the text view is written even if a model is never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because 0x2 alone is enough: executeBindings tests the
                // mask 0x3, so this bit triggers a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 maps to the penaltyModel variable; any other id changes nothing and returns false.
        if (1 == variableId) {
            setPenaltyModel((com.dorletro.assistant.voice.PenaltyModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPenaltyModel(@Nullable com.dorletro.assistant.voice.PenaltyModel PenaltyModel) {
        this.mPenaltyModel = PenaltyModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, since the super call registered zero observed local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a model set while binding runs
            // raises a fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String penaltyModelName = null;
        com.dorletro.assistant.voice.PenaltyModel penaltyModel = mPenaltyModel;

        // Example: after setPenaltyModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so the name
        // is read; a null model leaves the name null, and the text view is given null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (penaltyModel != null) {
                    // read penaltyModel.name
                    penaltyModelName = penaltyModel.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.name.setText(penaltyModelName);
        }
    }
}
