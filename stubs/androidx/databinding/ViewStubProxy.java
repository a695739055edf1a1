/*
 * Stand-in for androidx.databinding:databinding-runtime (ViewStubProxy), which no registry here
 * serves: holds a ViewStub of a binding layout until it inflates, then the binding of the
 * inflated view.
 */
package androidx.databinding;

import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewStubProxy {

    private ViewDataBinding mViewDataBinding;
    private ViewDataBinding mContainingBinding;

    public ViewStubProxy(@NonNull ViewStub viewStub) {
        viewStub.setOnInflateListener((stub, inflated) -> {
            mViewDataBinding = DataBindingUtil.bind(mContainingBinding.mBindingComponent, inflated,
                    stub.getLayoutResource());
            mContainingBinding.invalidateAll();
            mContainingBinding.forceExecuteBindings();
        });
    }

    public void setContainingBinding(@NonNull ViewDataBinding containingBinding) {
        mContainingBinding = containingBinding;
    }

    @Nullable
    public ViewDataBinding getBinding() {
        return mViewDataBinding;
    }
}
