package com.dorletro.assistant.voice.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** fragment_violate_details has no variables: its views are filled by ViolateViewFragment. */
public class FragmentViolateDetailsBindingImpl extends FragmentViolateDetailsBinding {
    public FragmentViolateDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields means there is nothing observable to watch.
        super(bindingComponent, root, 0);
        // Tags the root view so DataBindingUtil.getBinding can find this binding from it.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // With nothing to bind, executePendingBindings never has work to do.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // False tells the caller that this layout knows no variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
