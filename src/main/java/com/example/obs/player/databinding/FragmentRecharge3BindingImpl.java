/*
 * Binds the fragment_recharge3 layout when it has no variables and only fixed, language-dependent
 * texts and hints to set. The constructor collects the views with mapBindings, passes them to the
 * parent in order, then calls invalidateAll. That call sets the single dirty bit 0x1 and requests
 * a rebind. executeBindings reads and clears that bit under the lock, writes the texts, then runs
 * any bindings inflated from the two view stubs. Because no variable or observable can set the bit
 * again, the texts are written again only when invalidateAll is called.
 */
package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentRecharge3BindingImpl extends FragmentRecharge3Binding  {

    /**
     * Stays null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each id-only view a fixed slot from 7 to 25; slots 0 to 6 hold the seven views found
     * by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.example.obs.player.R.id.textView22, 7);
        sViewsWithIds.put(com.example.obs.player.R.id.error_money_show_text, 8);
        sViewsWithIds.put(com.example.obs.player.R.id.textView02, 9);
        sViewsWithIds.put(com.example.obs.player.R.id.con1, 10);
        sViewsWithIds.put(com.example.obs.player.R.id.textView01, 11);
        sViewsWithIds.put(com.example.obs.player.R.id.space_view, 12);
        sViewsWithIds.put(com.example.obs.player.R.id.recyclerView, 13);
        sViewsWithIds.put(com.example.obs.player.R.id.tvConversionRation, 14);
        sViewsWithIds.put(com.example.obs.player.R.id.actual_money, 15);
        sViewsWithIds.put(com.example.obs.player.R.id.relative_layout, 16);
        sViewsWithIds.put(com.example.obs.player.R.id.image01, 17);
        sViewsWithIds.put(com.example.obs.player.R.id.textView03, 18);
        sViewsWithIds.put(com.example.obs.player.R.id.llRewardMoney, 19);
        sViewsWithIds.put(com.example.obs.player.R.id.textView04, 20);
        sViewsWithIds.put(com.example.obs.player.R.id.textView09, 21);
        sViewsWithIds.put(com.example.obs.player.R.id.textView09ViewStub, 22);
        sViewsWithIds.put(com.example.obs.player.R.id.textView10, 23);
        sViewsWithIds.put(com.example.obs.player.R.id.textView10_1, 24);
        sViewsWithIds.put(com.example.obs.player.R.id.textView12, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView2, mboundView4 and the root mboundView0 have no public field, so they are held
     * here for the text updates.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;

    public FragmentRecharge3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 26 slots, indexes 0 to 25, which covers every index in sViewsWithIds and in the
        // super call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentRecharge3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The positional order must match the parent constructor, and the local field count of 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.example.obs.player.ui.widget.NoPasteEditText) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[22])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[23])
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the lookup tags once each view has been captured.
        this.editText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.text11.setTag(null);
        // Connects the stubs so that layouts inflated from them belong to this binding.
        this.textView09ViewStub.setContainingBinding(this);
        this.textView10.setContainingBinding(this);
        this.textView11.setTag(null);
        this.tvRewardMoney.setTag(null);
        // Ties the binding to its root view so it can be found from that view later.
        setRootTag(root);
        // Replaces the all-ones field initializer with 0x1 before any pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits together, so a concurrent invalidateAll is not lost and will
        // lead to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // flag 0x1: full rebind of the static texts
        if ((dirtyFlags & 0x1L) != 0) {
                com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageHint(this.editText, com.StringDecoder.decode(10039));
                com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.mboundView2, com.StringDecoder.decode(10040), null);
                com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.mboundView4, com.StringDecoder.decode(10041), null);
                com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.text11, com.StringDecoder.decode(8384), null);
                com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.textView11, com.StringDecoder.decode(10046), null);
                com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.tvRewardMoney, com.StringDecoder.decode(10047), null);
        }
        // These run only after the stubs have been inflated, since getBinding returns null until
        // then.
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
