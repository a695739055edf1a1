/*
 * Binds a verification dialog's views to a VerifyViewModel's observable uiState. A long bitmask,
 * mDirtyFlags, records which state properties changed, so each pass rewrites only the affected
 * views. setVm and the observable callbacks routed through onFieldChange set bits under a lock and
 * schedule a rebind. executeBindings then snapshots and clears the mask, re-registers listeners on
 * uiState and its current value, reads only the getters whose bits are set, and applies those
 * values to the views. Bit 0x80000, set by invalidateAll, also runs a one-time setup of click
 * listeners, the edit-text watcher and localized labels. Clicks reach VerifyViewModel methods
 * through _internalCallbackOnClick, and typing in edtOpt is written back into the uiState value.
 */
package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.StringDecoder;
import com.example.obs.player.R;

public class DialogVerifyBindingImpl extends DialogVerifyBinding implements com.example.obs.player.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding expression get fixed slots 18 to 20 in the 21-slot
        // bindings array, after the expression-bound views in slots 0 to 17.
        sViewsWithIds.put(R.id.close, 18);
        sViewsWithIds.put(R.id.iv_security, 19);
        sViewsWithIds.put(R.id.optLine, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each callback wraps this binding with a source id equal to its name number minus 14
     * (mCallback15 is 1, up to mCallback21 is 7). _internalCallbackOnClick switches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    // listeners
    private androidx.databinding.InverseBindingListener edtOpt_androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Two-way half of the edtOpt text binding: it pushes the current text into the
        // VerifyUiState held by vm.uiState. If vm, uiState or its value is null at that moment,
        // the typed text is silently not stored.
        @Override
        public void onChange() {
            // Inverse of edtOpt.getText()
            //         is vm.getUiState().get().setVerifyInputText(text)
            androidx.databinding.ObservableField<com.example.obs.player.ui.fragment.verify.VerifyViewModel.VerifyUiState> vmUiState = null;
            com.example.obs.player.ui.fragment.verify.VerifyViewModel.VerifyUiState vmUiStateValue = null;
            java.lang.String textString = null;
            // localize variables for thread safety
            // vm.uiState != null
            boolean vmUiStateJavaLangObjectNull = false;
            // vm.uiState.get() != null
            boolean vmUiStateValueJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.example.obs.player.ui.fragment.verify.VerifyViewModel vm = mVm;
            // edtOpt.getText()
            textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtOpt);

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                // vm.uiState
                vmUiState = vm.getUiState();

                vmUiStateJavaLangObjectNull = (vmUiState) != (null);
                if (vmUiStateJavaLangObjectNull) {
                    // vm.uiState.get()
                    vmUiStateValue = vmUiState.get();

                    vmUiStateValueJavaLangObjectNull = (vmUiStateValue) != (null);
                    if (vmUiStateValueJavaLangObjectNull) {

                        vmUiStateValue.setVerifyInputText(((java.lang.String) textString));
                    }
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree and fills a 21-element array indexed by each view's
     * slot: 0 to 17 from layout tags, 18 to 20 from sViewsWithIds.
     */
    public DialogVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private DialogVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed objects. Local field 0 is the uiState value and 1 is the
        // uiState ObservableField, matching the cases in onFieldChange and the updateRegistration
        // calls. The casts must follow the slot order the superclass constructor expects.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[16]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.EditText) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags that mapBindings used to locate these views, so the views carry no
        // leftover tag.
        this.btnContactCustom.setTag(null);
        this.btnCustomServiceBack.setTag(null);
        this.btnEmailMethod.setTag(null);
        this.btnOtherMethod.setTag(null);
        this.btnPhoneMethod.setTag(null);
        this.btnVerifyAction.setTag(null);
        this.cgGetVerifyCode.setTag(null);
        this.cgSelectVerifyMethod.setTag(null);
        this.cgServiceNotAvailable.setTag(null);
        this.clOptionCodeInput.setTag(null);
        this.edtOpt.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCustomServiceDesc.setTag(null);
        this.tvMethodNotAvailableTips.setTag(null);
        this.tvOpt.setTag(null);
        this.tvSecurityDesc.setTag(null);
        this.tvSendCodeContent.setTag(null);
        this.tvSendCodeTitle.setTag(null);
        // Links root to this binding so it can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback15 = new com.example.obs.player.generated.callback.OnClickListener(this, 1);
        mCallback19 = new com.example.obs.player.generated.callback.OnClickListener(this, 5);
        mCallback16 = new com.example.obs.player.generated.callback.OnClickListener(this, 2);
        mCallback17 = new com.example.obs.player.generated.callback.OnClickListener(this, 3);
        mCallback21 = new com.example.obs.player.generated.callback.OnClickListener(this, 7);
        mCallback20 = new com.example.obs.player.generated.callback.OnClickListener(this, 6);
        mCallback18 = new com.example.obs.player.generated.callback.OnClickListener(this, 4);
        // Schedules the first full pass, which performs the one-time setup and the first read of
        // vm state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The mask is replaced with only flag 19 (0x80000), not ORed. This loses nothing, because
        // every read-and-apply mask in executeBindings includes 0x80000, so this one bit refreshes
        // every view and also runs the setup block.
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included child layouts exist (sIncludes is null), so pending work is decided by
            // this binding's mask alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // vm
        if (54 == variableId) {
            setVm((com.example.obs.player.ui.fragment.verify.VerifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.example.obs.player.ui.fragment.verify.VerifyViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 2 (0x4) is part of the low bits 0x7 present in every uiState mask. A new vm
            // therefore re-reads and re-applies every state-driven view, but does not repeat the
            // 0x80000 setup.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the VerifyUiState value, 1
        // for the ObservableField. A true result marks the binding for rebind; false ignores the
        // event.
        switch (localFieldId) {
            case 0 :
                return onChangeVmUiStateGet((com.example.obs.player.ui.fragment.verify.VerifyViewModel.VerifyUiState) object, fieldId);
            case 1 :
                return onChangeVmUiState((androidx.databinding.ObservableField<com.example.obs.player.ui.fragment.verify.VerifyViewModel.VerifyUiState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmUiState(androidx.databinding.ObservableField<com.example.obs.player.ui.fragment.verify.VerifyViewModel.VerifyUiState> VmUiState, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // countDownState
        if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUiStateGet(com.example.obs.player.ui.fragment.verify.VerifyViewModel.VerifyUiState VmUiStateGet, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // showSelectVerifyMethodUi
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // showPhoneVerifyOption
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // showEmailVerifyOption
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // showServiceUnavailableUi
        else if (fieldId == 42) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // showChangeOtherVerifyMethod
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // showGetVerifyCodeUi
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // sendCodeTitleText
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // sendCodeContentText
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // showVerifyCodeInput
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // verifyCodeInputBackground
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // countDownState
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // verifyInputText
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // verifyActionBigMarginStyle
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        // verifyActionEnabled
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        // verifyActionText
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        // methodNotAvailableTipsText
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmUiStateGetShowVerifyCodeInput = false;
        boolean vmUiStateGetShowPhoneVerifyOption = false;
        java.lang.String vmUiStateGetSendCodeTitleText = null;
        com.example.obs.player.ui.fragment.verify.VerifyViewModel.CountDownState vmUiStateGetCountDownState = null;
        java.lang.String vmUiStateGetVerifyActionText = null;
        java.lang.String vmUiStateGetCountDownStateCountDownText = null;
        int vmUiStateGetVerifyCodeInputBackground = 0;
        boolean vmUiStateGetVerifyActionEnabled = false;
        boolean vmUiStateGetCountDownStateEnabled = false;
        boolean vmUiStateGetShowChangeOtherVerifyMethod = false;
        java.lang.String vmUiStateVerifyInputText = null;
        boolean vmUiStateGetShowEmailVerifyOption = false;
        java.lang.String vmUiStateMethodNotAvailableTipsText = null;
        boolean vmUiStateGetShowGetVerifyCodeUi = false;
        com.example.obs.player.ui.fragment.verify.VerifyViewModel.VerifyUiState vmUiStateValue = null;
        boolean vmUiStateGetShowSelectVerifyMethodUi = false;
        float vmUiStateGetVerifyActionBigMarginStyleBtnVerifyActionAndroidDimenDp48BtnVerifyActionAndroidDimenDp15 = 0;
        com.example.obs.player.ui.fragment.verify.VerifyViewModel vm = mVm;
        boolean vmUiStateGetShowServiceUnavailableUi = false;
        java.lang.String vmUiStateGetSendCodeContentText = null;
        androidx.databinding.ObservableField<com.example.obs.player.ui.fragment.verify.VerifyViewModel.VerifyUiState> vmUiState = null;
        boolean vmUiStateGetVerifyActionBigMarginStyle = false;

        // 0xfffff covers flags 0 to 19, so this block runs on any pass that has a state bit or the
        // setup bit set.
        if ((dirtyFlags & 0xfffffL) != 0) {

            if (vm != null) {
                    // read vm.uiState
                    vmUiState = vm.getUiState();
            }
            // Re-registers slot 1 on whatever uiState the current vm returns. Passing null, when
            // vm or its uiState is null, stops observing the previous field.
            updateRegistration(1, vmUiState);

            if (vmUiState != null) {
                    // read vm.uiState.get()
                    vmUiStateValue = vmUiState.get();
            }
            // Must come after the field is read, so slot 0 observes the value object currently
            // held. A replaced VerifyUiState stops sending notifications here once it is swapped
            // out.
            updateRegistration(0, vmUiStateValue);

            // Each read runs only if its own bit, one of the vm/uiState/value bits (0x7), or the
            // setup bit is set. When the value is null, the local keeps its default (false, null
            // or 0), and that default is applied by the matching block below.
            if ((dirtyFlags & 0x80807L) != 0) {
                if (vmUiStateValue != null) {
                    // read vm.uiState.get().getShowVerifyCodeInput()
                    vmUiStateGetShowVerifyCodeInput = vmUiStateValue.getShowVerifyCodeInput();
                }
            }
            if ((dirtyFlags & 0x90007L) != 0) {
                if (vmUiStateValue != null) {
                    // read vm.uiState.get().getVerifyActionEnabled()
                    vmUiStateGetVerifyActionEnabled = vmUiStateValue.getVerifyActionEnabled();
                }
            }
            if ((dirtyFlags & 0xc0007L) != 0) {
                if (vmUiStateValue != null) {
                    // read vm.uiState.get().getMethodNotAvailableTipsText()
                    vmUiStateMethodNotAvailableTipsText = vmUiStateValue.getMethodNotAvailableTipsText();
                }
            }
            if ((dirtyFlags & 0x80087L) != 0) {
                if (vmUiStateValue != null) {
                    // read vm.uiState.get().getShowChangeOtherVerifyMethod()
                    vmUiStateGetShowChangeOtherVerifyMethod = vmUiStateValue.getShowChangeOtherVerifyMethod();
                }
            }
            if ((dirtyFlags & 0x84007L) != 0) {
                if (vmUiStateValue != null) {
                    // read vm.uiState.get().getVerifyInputText()
                    vmUiStateVerifyInputText = vmUiStateValue.getVerifyInputText();
                }
            }
            if ((dirtyFlags & 0x80047L) != 0) {
                if (vmUiStateValue != null) {
                    // read vm.uiState.get().getShowServiceUnavailableUi()
                    vmUiStateGetShowServiceUnavailableUi = vmUiStateValue.getShowServiceUnavailableUi();
                }
            }
            if ((dirtyFlags & 0x80207L) != 0) {
                if (vmUiStateValue != null) {
                    // read vm.uiState.get().getSendCodeTitleText()
                    vmUiStateGetSendCodeTitleText = vmUiStateValue.getSendCodeTitleText();
                }
            }
            if ((dirtyFlags & 0x8000fL) != 0) {
                if (vmUiStateValue != null) {
                    // read vm.uiState.get().getShowSelectVerifyMethodUi()
                    vmUiStateGetShowSelectVerifyMethodUi = vmUiStateValue.getShowSelectVerifyMethodUi();
                }
            }
            if ((dirtyFlags & 0x80107L) != 0) {
                if (vmUiStateValue != null) {
                    // read vm.uiState.get().getShowGetVerifyCodeUi()
                    vmUiStateGetShowGetVerifyCodeUi = vmUiStateValue.getShowGetVerifyCodeUi();
                }
            }
            if ((dirtyFlags & 0x88007L) != 0) {
                if (vmUiStateValue != null) {
                    // read vm.uiState.get().getVerifyActionBigMarginStyle()
                    vmUiStateGetVerifyActionBigMarginStyle = vmUiStateValue.getVerifyActionBigMarginStyle();
                }
                // Records which branch of the margin choice was taken, as flag 21 (0x200000) for
                // true or flag 20 (0x100000) for false, in the local copy of the mask only.
                if((dirtyFlags & 0x88007L) != 0) {
                    if(vmUiStateGetVerifyActionBigMarginStyle) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }

                    // read vm.uiState.get().getVerifyActionBigMarginStyle() ? @dimen/dp_48 : @dimen/dp_15
                    vmUiStateGetVerifyActionBigMarginStyleBtnVerifyActionAndroidDimenDp48BtnVerifyActionAndroidDimenDp15 = ((vmUiStateGetVerifyActionBigMarginStyle) ? (btnVerifyAction.getResources().getDimension(R.dimen.dp_48)) : (btnVerifyAction.getResources().getDimension(R.dimen.dp_15)));
            }
            if ((dirtyFlags & 0xa0007L) != 0) {
                if (vmUiStateValue != null) {
                    // read vm.uiState.get().getVerifyActionText()
                    vmUiStateGetVerifyActionText = vmUiStateValue.getVerifyActionText();
                }
            }
            if ((dirtyFlags & 0x80407L) != 0) {
                if (vmUiStateValue != null) {
                    // read vm.uiState.get().getSendCodeContentText()
                    vmUiStateGetSendCodeContentText = vmUiStateValue.getSendCodeContentText();
                }
            }
            if ((dirtyFlags & 0x81007L) != 0) {
                if (vmUiStateValue != null) {
                    // read vm.uiState.get().getVerifyCodeInputBackground()
                    vmUiStateGetVerifyCodeInputBackground = vmUiStateValue.getVerifyCodeInputBackground();
                }
            }
            if ((dirtyFlags & 0x82007L) != 0) {
                if (vmUiStateValue != null) {
                    // read vm.uiState.get().getCountDownState()
                    vmUiStateGetCountDownState = vmUiStateValue.getCountDownState();
                }

                    // A null countDownState leaves the text null and enabled false, so tvOpt is
                    // shown disabled with empty text.
                    if (vmUiStateGetCountDownState != null) {
                        // read vm.uiState.get().getCountDownState().getCountDownText()
                        vmUiStateGetCountDownStateCountDownText = vmUiStateGetCountDownState.getCountDownText();
                        // read vm.uiState.get().getCountDownState().getEnabled()
                        vmUiStateGetCountDownStateEnabled = vmUiStateGetCountDownState.getEnabled();
                    }
            }
            if ((dirtyFlags & 0x80027L) != 0) {
                if (vmUiStateValue != null) {
                    // read vm.uiState.get().getShowEmailVerifyOption()
                    vmUiStateGetShowEmailVerifyOption = vmUiStateValue.getShowEmailVerifyOption();
                }
            }
            if ((dirtyFlags & 0x80017L) != 0) {
                if (vmUiStateValue != null) {
                    // read vm.uiState.get().getShowPhoneVerifyOption()
                    vmUiStateGetShowPhoneVerifyOption = vmUiStateValue.getShowPhoneVerifyOption();
                }
            }
        }
        // Runs only when flag 19 is set, which only invalidateAll does. It attaches the click
        // callbacks once and applies language text looked up by StringDecoder keys, so these views
        // are not touched again on property changes.
        if ((dirtyFlags & 0x80000L) != 0) {

            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.btnContactCustom, StringDecoder.decode(8397), null);
            this.btnCustomServiceBack.setOnClickListener(mCallback18);
            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.btnCustomServiceBack, StringDecoder.decode(9790), null);
            this.btnEmailMethod.setOnClickListener(mCallback16);
            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.btnEmailMethod, StringDecoder.decode(10012), null);
            this.btnOtherMethod.setOnClickListener(mCallback17);
            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.btnOtherMethod, StringDecoder.decode(10013), null);
            this.btnPhoneMethod.setOnClickListener(mCallback15);
            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.btnPhoneMethod, StringDecoder.decode(10014), null);
            this.btnVerifyAction.setOnClickListener(mCallback20);
            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageHint(this.edtOpt, StringDecoder.decode(9890));
            // Only the after-change listener is supplied: every edit to edtOpt calls
            // edtOpt_androidTextAttrChanged, which completes the two-way text binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtOpt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
            , (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , edtOpt_androidTextAttrChanged);
            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.tvCustomServiceDesc, StringDecoder.decode(10015), null);
            this.tvMethodNotAvailableTips.setOnClickListener(mCallback21);
            this.tvOpt.setOnClickListener(mCallback19);
            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.tvSecurityDesc, StringDecoder.decode(10016), null);
        }
        // Each apply block uses the same mask as its read block above, so a view is written
        // exactly on passes where its value was read.
        if ((dirtyFlags & 0x80027L) != 0) {

            com.drake.engine.databinding.ViewBindingAdapter.setVisible(this.btnEmailMethod, vmUiStateGetShowEmailVerifyOption);
        }
        if ((dirtyFlags & 0x80087L) != 0) {

            com.drake.engine.databinding.ViewBindingAdapter.setVisible(this.btnOtherMethod, vmUiStateGetShowChangeOtherVerifyMethod);
        }
        if ((dirtyFlags & 0x80017L) != 0) {

            com.drake.engine.databinding.ViewBindingAdapter.setVisible(this.btnPhoneMethod, vmUiStateGetShowPhoneVerifyOption);
        }
        if ((dirtyFlags & 0x88007L) != 0) {

            com.example.obs.player.component.databinding.BindingAdapters.setMarginHorizontal(this.btnVerifyAction, vmUiStateGetVerifyActionBigMarginStyleBtnVerifyActionAndroidDimenDp48BtnVerifyActionAndroidDimenDp15);
        }
        if ((dirtyFlags & 0x90007L) != 0) {

            this.btnVerifyAction.setEnabled(vmUiStateGetVerifyActionEnabled);
        }
        if ((dirtyFlags & 0xa0007L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnVerifyAction, vmUiStateGetVerifyActionText);
        }
        if ((dirtyFlags & 0x80107L) != 0) {

            com.drake.engine.databinding.ViewBindingAdapter.setVisible(this.cgGetVerifyCode, vmUiStateGetShowGetVerifyCodeUi);
        }
        if ((dirtyFlags & 0x8000fL) != 0) {

            com.drake.engine.databinding.ViewBindingAdapter.setVisible(this.cgSelectVerifyMethod, vmUiStateGetShowSelectVerifyMethodUi);
        }
        if ((dirtyFlags & 0x80047L) != 0) {

            com.drake.engine.databinding.ViewBindingAdapter.setVisible(this.cgServiceNotAvailable, vmUiStateGetShowServiceUnavailableUi);
        }
        if ((dirtyFlags & 0x80807L) != 0) {

            com.drake.engine.databinding.ViewBindingAdapter.setVisible(this.clOptionCodeInput, vmUiStateGetShowVerifyCodeInput);
        }
        if ((dirtyFlags & 0x81007L) != 0) {

            com.drake.engine.databinding.ViewBindingAdapter.setBackgroundRes(this.clOptionCodeInput, vmUiStateGetVerifyCodeInputBackground);
        }
        if ((dirtyFlags & 0x84007L) != 0) {

            // The library's setText returns early when the new text matches the current content,
            // so echoing back text just written by the inverse listener does not rewrite edtOpt.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtOpt, vmUiStateVerifyInputText);
        }
        if ((dirtyFlags & 0xc0007L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMethodNotAvailableTips, vmUiStateMethodNotAvailableTipsText);
        }
        if ((dirtyFlags & 0x82007L) != 0) {

            // Enabled state and countdown text both come from the one countDownState object, so
            // they always refresh together.
            this.tvOpt.setEnabled(vmUiStateGetCountDownStateEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOpt, vmUiStateGetCountDownStateCountDownText);
        }
        if ((dirtyFlags & 0x80407L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSendCodeContent, vmUiStateGetSendCodeContentText);
        }
        if ((dirtyFlags & 0x80207L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSendCodeTitle, vmUiStateGetSendCodeTitleText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids map views to actions: 1 btnPhoneMethod, 2 btnEmailMethod, 3 btnOtherMethod, 4
        // btnCustomServiceBack, 5 tvOpt, 6 btnVerifyAction, 7 tvMethodNotAvailableTips. mVm is
        // read at click time, so a vm set after setup is used, and a click while vm is null does
        // nothing.
        switch(sourceId) {
            case 1: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.example.obs.player.ui.fragment.verify.VerifyViewModel vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.usePhoneVerify();
                }
                break;
            }
            case 5: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.example.obs.player.ui.fragment.verify.VerifyViewModel vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.sendVerifyCode();
                }
                break;
            }
            case 2: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.example.obs.player.ui.fragment.verify.VerifyViewModel vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.useEmailVerify();
                }
                break;
            }
            case 3: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.example.obs.player.ui.fragment.verify.VerifyViewModel vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.useOtherVerifyMethod();
                }
                break;
            }
            case 7: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.example.obs.player.ui.fragment.verify.VerifyViewModel vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.showMethodUnavailable();
                }
                break;
            }
            case 6: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.example.obs.player.ui.fragment.verify.VerifyViewModel vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.performVerifyAction();
                }
                break;
            }
            case 4: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.example.obs.player.ui.fragment.verify.VerifyViewModel vm = mVm;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.comeBack();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.uiState.get()
        flag 1 (0x2L): vm.uiState
        flag 2 (0x4L): vm
        flag 3 (0x8L): vm.uiState.get().showSelectVerifyMethodUi
        flag 4 (0x10L): vm.uiState.get().showPhoneVerifyOption
        flag 5 (0x20L): vm.uiState.get().showEmailVerifyOption
        flag 6 (0x40L): vm.uiState.get().showServiceUnavailableUi
        flag 7 (0x80L): vm.uiState.get().showChangeOtherVerifyMethod
        flag 8 (0x100L): vm.uiState.get().showGetVerifyCodeUi
        flag 9 (0x200L): vm.uiState.get().sendCodeTitleText
        flag 10 (0x400L): vm.uiState.get().sendCodeContentText
        flag 11 (0x800L): vm.uiState.get().showVerifyCodeInput
        flag 12 (0x1000L): vm.uiState.get().verifyCodeInputBackground
        flag 13 (0x2000L): vm.uiState.get().countDownState
        flag 14 (0x4000L): vm.uiState.get().verifyInputText
        flag 15 (0x8000L): vm.uiState.get().verifyActionBigMarginStyle
        flag 16 (0x10000L): vm.uiState.get().verifyActionEnabled
        flag 17 (0x20000L): vm.uiState.get().verifyActionText
        flag 18 (0x40000L): vm.uiState.get().methodNotAvailableTipsText
        flag 19 (0x80000L): null
        flag 20 (0x100000L): vm.uiState.get().verifyActionBigMarginStyle ? @dimen/dp_48 : @dimen/dp_15 (false)
        flag 21 (0x200000L): vm.uiState.get().verifyActionBigMarginStyle ? @dimen/dp_48 : @dimen/dp_15 (true)
    flag mapping end*/
}
