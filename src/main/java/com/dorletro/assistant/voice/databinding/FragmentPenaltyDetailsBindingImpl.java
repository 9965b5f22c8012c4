package com.dorletro.assistant.voice.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentPenaltyDetailsBindingImpl extends FragmentPenaltyDetailsBinding {
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    /* flag mapping
        flag 0 (0x1L): penaltyModel
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public FragmentPenaltyDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of bound views, indices 0 to 2, as the constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private FragmentPenaltyDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is flag 1. Setting it forces a full rebind even when no model has been
                // set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only penaltyModel is handled. Any other id returns false to tell the caller it was not
        // taken.
        if (com.dorletro.assistant.voice.BR.penaltyModel == variableId) {
            setPenaltyModel((com.dorletro.assistant.voice.PenaltyModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPenaltyModel(@Nullable com.dorletro.assistant.voice.PenaltyModel PenaltyModel) {
        this.mPenaltyModel = PenaltyModel;
        synchronized(this) {
            // Under the lock because executeBindings reads and clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dorletro.assistant.voice.BR.penaltyModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed field by field, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared in one locked step, so a change made during binding sets a fresh
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String penaltyModelName = null;
        java.lang.String penaltyModelContent = null;
        com.dorletro.assistant.voice.PenaltyModel penaltyModel = mPenaltyModel;
        // 0x3 covers both a new model and a full invalidate.
        if ((dirtyFlags & 0x3L) != 0) {
                if (penaltyModel != null) {
                    // read penaltyModel.name, penaltyModel.content
                    penaltyModelName = penaltyModel.getName();
                    penaltyModelContent = penaltyModel.getContent();
                }
                // A null model sets both texts to null, which clears them.
                this.mboundView1.setText(penaltyModelName);
                this.mboundView2.setText(penaltyModelContent);
        }
    }
}
