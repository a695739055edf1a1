/*
 * Fills a withdrawal verification dialog's views with localized text once and observes no
 * variables or state. invalidateAll sets the single dirty bit, and executeBindings clears it and
 * applies the language texts and hint to eight views through StringDecoder keys. Later passes find
 * the bit clear and change nothing until invalidateAll runs again.
 */
package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.StringDecoder;
import com.example.obs.player.R;

public class DialogWithdrawalVerificationBindingImpl extends DialogWithdrawalVerificationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Nine views with ids but no expressions take slots 9 to 17; slots 1 to 8 hold the
        // expression-bound views and 0 the root.
        sViewsWithIds.put(R.id.iv_close, 9);
        sViewsWithIds.put(R.id.tv_phone_email, 10);
        sViewsWithIds.put(R.id.iv_verification_switch, 11);
        sViewsWithIds.put(R.id.ctl_not_bound, 12);
        sViewsWithIds.put(R.id.iv_security, 13);
        sViewsWithIds.put(R.id.ctl_verify, 14);
        sViewsWithIds.put(R.id.ctl_layoutOpt, 15);
        sViewsWithIds.put(R.id.optLine, 16);
        sViewsWithIds.put(R.id.tv_OTP_error, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogWithdrawalVerificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the total slot count: root, eight bound views and nine id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DialogWithdrawalVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable objects are registered, which is why onFieldChange handles no
        // local field ids.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            );
        this.btBind.setTag(null);
        this.btVerify.setTag(null);
        this.edtOpt.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCustomerService.setTag(null);
        this.tvForgotTip.setTag(null);
        this.tvNotBoundTip.setTag(null);
        this.tvOpt.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Schedules the only pass that does work: setting flag 0 lets executeBindings apply the
        // texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the sole flag in this binding and stands for the one-time text setup.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot was ever registered, so no change event can dirty this binding.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the mask makes each invalidateAll produce one text pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.btBind, StringDecoder.decode(9775), null);
            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.btVerify, StringDecoder.decode(10017), null);
            // The hint and tvOpt's text share key 9890, so both show the same localized string.
            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageHint(this.edtOpt, StringDecoder.decode(9890));
            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.tvCustomerService, StringDecoder.decode(8397), null);
            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.tvForgotTip, StringDecoder.decode(10018), null);
            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.tvNotBoundTip, StringDecoder.decode(10019), null);
            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.tvOpt, StringDecoder.decode(9890), null);
            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.tvTitle, StringDecoder.decode(10020), null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
