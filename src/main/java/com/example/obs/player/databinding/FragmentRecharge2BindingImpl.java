/*
 * Binds the recharge layout's views and keeps them in step with one RechargeFragment02 variable.
 * The public constructor calls mapBindings to collect the layout's views into an array, hands them
 * to the parent in a fixed order, then calls invalidateAll to schedule the first pass. setV and
 * invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings then reads and
 * clears those bits under the object's lock and updates only the views those bits cover. Bit 0x2
 * covers the fixed language texts and hints, and bit 0x1 covers the click handlers taken from the
 * variable.
 */
package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentRecharge2BindingImpl extends FragmentRecharge2Binding  {

    /**
     * Stays null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view that is found only by its id to a fixed array slot from 11 to 30; slots 0 to
     * 10 go to the views located through their layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.example.obs.player.R.id.textView22, 11);
        sViewsWithIds.put(com.example.obs.player.R.id.error_money_show_text, 12);
        sViewsWithIds.put(com.example.obs.player.R.id.textView02, 13);
        sViewsWithIds.put(com.example.obs.player.R.id.con1, 14);
        sViewsWithIds.put(com.example.obs.player.R.id.textView01, 15);
        sViewsWithIds.put(com.example.obs.player.R.id.space_view, 16);
        sViewsWithIds.put(com.example.obs.player.R.id.recyclerView, 17);
        sViewsWithIds.put(com.example.obs.player.R.id.tvConversionRation, 18);
        sViewsWithIds.put(com.example.obs.player.R.id.actual_money, 19);
        sViewsWithIds.put(com.example.obs.player.R.id.relative_layout, 20);
        sViewsWithIds.put(com.example.obs.player.R.id.image01, 21);
        sViewsWithIds.put(com.example.obs.player.R.id.textView03, 22);
        sViewsWithIds.put(com.example.obs.player.R.id.llRewardMoney, 23);
        sViewsWithIds.put(com.example.obs.player.R.id.textView04, 24);
        sViewsWithIds.put(com.example.obs.player.R.id.textView09, 25);
        sViewsWithIds.put(com.example.obs.player.R.id.textView09ViewStub, 26);
        sViewsWithIds.put(com.example.obs.player.R.id.qr_code, 27);
        sViewsWithIds.put(com.example.obs.player.R.id.textView10, 28);
        sViewsWithIds.put(com.example.obs.player.R.id.textView10_1, 29);
        sViewsWithIds.put(com.example.obs.player.R.id.textView12, 30);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView2, mboundView4 and the root mboundView0 are found by tag but are not exposed by
     * the parent, so they are kept here for executeBindings to set their texts.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * Asks mapBindings for 31 slots, indexes 0 to 30, which matches the highest index used in
     * sViewsWithIds.
     */
    public FragmentRecharge2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentRecharge2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the views to the parent by position with a local field count of 0, so no
        // observable fields are tracked; each cast fails with ClassCastException if the layout
        // puts a different view type at that slot.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.example.obs.player.ui.widget.NoPasteEditText) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[25]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[26])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[28])
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that mapBindings used to find these views, leaving the tags free for
        // other uses.
        this.editText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.saveQrCode.setTag(null);
        this.text11.setTag(null);
        this.textView07.setTag(null);
        this.textView08.setTag(null);
        // Links each stub proxy to this binding so a layout inflated from the stub later is tied
        // back to it.
        this.textView09ViewStub.setContainingBinding(this);
        this.textView10.setContainingBinding(this);
        this.textView11.setTag(null);
        this.tvRewardMoney.setTag(null);
        this.userRemarks.setTag(null);
        // Lets the binding be looked up again from its root view.
        setRootTag(root);
        // Overwrites the all-ones field initializer with 0x2, so the first pass sets the static
        // texts, and the click handlers are also set because the 0x3 mask matches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (47 == variableId) {
            setV((com.example.obs.player.ui.fragment.mine.recharge.channel.RechargeFragment02) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setV(@Nullable com.example.obs.player.ui.fragment.mine.recharge.channel.RechargeFragment02 V) {
        this.mV = V;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy of the bits and clears them in one locked step, so a setV that runs during
        // the pass sets a fresh bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the variable once so that both click calls below use the same value.
        com.example.obs.player.ui.fragment.mine.recharge.channel.RechargeFragment02 v = mV;

        // flag 0x2: full rebind of the static texts, flag 0x1: v changed
        if ((dirtyFlags & 0x2L) != 0) {
                com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageHint(this.editText, com.StringDecoder.decode(10039));
                com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.mboundView2, com.StringDecoder.decode(10040), null);
                com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.mboundView4, com.StringDecoder.decode(10041), null);
                com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.saveQrCode, com.StringDecoder.decode(10048), null);
                com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.text11, com.StringDecoder.decode(8384), null);
                com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.textView07, com.StringDecoder.decode(10044), null);
                com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageHint(this.textView08, com.StringDecoder.decode(10045));
                com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.textView11, com.StringDecoder.decode(10046), null);
                com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.tvRewardMoney, com.StringDecoder.decode(10047), null);
                com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.userRemarks, com.StringDecoder.decode(10049), null);
        }
        // For example, after the constructor and one setV, the bits are 0x2|0x1 = 0x3 and both
        // blocks run; a later setV alone gives 0x1, so only the handlers are reset and the texts
        // are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {
                com.drake.engine.databinding.ViewBindingAdapter.setOnClick(this.saveQrCode, ((v)));
                com.drake.engine.databinding.ViewBindingAdapter.setOnClick(this.textView11, ((v)));
        }
        // A stub has a binding only after it is inflated, so its child bindings are run only from
        // then on.
        if (textView09ViewStub.getBinding() != null) {
            executeBindingsOn(textView09ViewStub.getBinding());
        }
        if (textView10.getBinding() != null) {
            executeBindingsOn(textView10.getBinding());
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
