/*
 * Binds a recharge form layout that declares no variables. Its only work is setting
 * language-dependent text and hints on fixed views, and forwarding binding passes to two
 * ViewStub-backed child bindings once they exist. The constructor gathers 29 views, gives them to
 * the superclass by position, wraps the two stubs in ViewStubProxy objects and marks a full
 * refresh. executeBindings applies the texts only when bit 0x1 is set, which happens through
 * invalidateAll and the starting flag value.
 */
package com.example.obs.player.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.obs.player.R;

public class FragmentRecharge1BindingImpl extends FragmentRecharge1Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // IDs here fill slots 10 to 28, so the array size of 29 passed to mapBindings is one more
        // than the highest index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.error_money_show_text, 10);
        sViewsWithIds.put(R.id.textView02, 11);
        sViewsWithIds.put(R.id.con1, 12);
        sViewsWithIds.put(R.id.textView01, 13);
        sViewsWithIds.put(R.id.space_view, 14);
        sViewsWithIds.put(R.id.recyclerView, 15);
        sViewsWithIds.put(R.id.tvConversionRation, 16);
        sViewsWithIds.put(R.id.actual_money, 17);
        sViewsWithIds.put(R.id.relative_layout, 18);
        sViewsWithIds.put(R.id.image01, 19);
        sViewsWithIds.put(R.id.textView03, 20);
        sViewsWithIds.put(R.id.llRewardMoney, 21);
        sViewsWithIds.put(R.id.textView04, 22);
        sViewsWithIds.put(R.id.textView09, 23);
        sViewsWithIds.put(R.id.textView09ViewStub, 24);
        sViewsWithIds.put(R.id.recyclerView2, 25);
        sViewsWithIds.put(R.id.textView10, 26);
        sViewsWithIds.put(R.id.textView10_1, 27);
        sViewsWithIds.put(R.id.textView12, 28);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    public FragmentRecharge1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentRecharge1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two ViewStubs at slots 24 and 26 are wrapped in ViewStubProxy objects. This lets the
        // binding follow the layout inflated from each stub later. The superclass field for slot
        // 26 is named textView10 but holds a proxy, not a TextView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.example.obs.player.ui.widget.NoPasteEditText) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[23]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[24])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[26])
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            );
        this.editText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.textView05.setTag(null);
        this.textView06.setTag(null);
        this.textView07.setTag(null);
        this.textView08.setTag(null);
        // Registers this binding as the parent of each proxy. When a stub is inflated, its child
        // binding is tied to this one, and executeBindings below then forwards to that child.
        this.textView09ViewStub.setContainingBinding(this);
        this.textView10.setContainingBinding(this);
        this.textView11.setTag(null);
        this.tvRewardMoney.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class uses, so it drives the one text block in
                // executeBindings.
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
        // No variable IDs are checked or stored, because this layout has nothing to bind from
        // outside.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so an invalidateAll that arrives during the
        // pass sets a bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }



        // Runs only on a full refresh. The hints go to the three edit fields (editText,
        // textView06, textView08), and the language text goes to the other views.
        if ((dirtyFlags & 0x1L) != 0) {

            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageHint(this.editText, com.StringDecoder.decode(10039));
            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.mboundView1, com.StringDecoder.decode(10040), null);
            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.mboundView3, com.StringDecoder.decode(10041), null);
            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.textView05, com.StringDecoder.decode(10042), null);
            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageHint(this.textView06, com.StringDecoder.decode(10043));
            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.textView07, com.StringDecoder.decode(10044), null);
            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageHint(this.textView08, com.StringDecoder.decode(10045));
            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.textView11, com.StringDecoder.decode(10046), null);
            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.tvRewardMoney, com.StringDecoder.decode(10047), null);
        }
        // Child bindings are forwarded on every pass, whatever the dirty bits say. getBinding
        // stays null until the stub is inflated, so nothing happens before then.
        if (textView09ViewStub.getBinding() != null) {
            executeBindingsOn(textView09ViewStub.getBinding());
        }
        if (textView10.getBinding() != null) {
            executeBindingsOn(textView10.getBinding());
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x1 before the
     * first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
