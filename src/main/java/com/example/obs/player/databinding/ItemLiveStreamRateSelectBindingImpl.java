/*
 * Data-binding implementation that shows one LiveStreamRateModel row: its rate name, an icon
 * loaded from a URL, a selection mark that is visible only when the model is checked, and a
 * language-keyed upgrade label. setM registers the model and marks the row dirty. The framework
 * later calls executeBindings, which snapshots and clears mDirtyFlags under the lock and updates
 * only the parts whose flag bits are set. Bit 0x1 means the model or its properties changed, and
 * bit 0x2 means a full refresh.
 */
package com.example.obs.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.StringDecoder;
import com.drake.engine.databinding.ImageBindingAdapter;
import com.example.obs.player.R;
import com.example.obs.player.component.databinding.ProjectDataBindingComponent;
import com.example.obs.player.model.LiveStreamRateModel;

public class ItemLiveStreamRateSelectBindingImpl extends ItemLiveStreamRateSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only ivLock is located by id; the other views are found through their binding tags.
        // Index 5 here matches bindings[5], which is passed to the superclass.
        sViewsWithIds.put(R.id.ivLock, 5);
    }
    /**
     * Starts with every bit set, so nothing is skipped before the constructor's invalidateAll
     * narrows it.
     */
    private long mDirtyFlags = -1L;
    public ItemLiveStreamRateSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemLiveStreamRateSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        // These tags are cleared once mapBindings has used them to locate the views.
        this.item.setTag(null);
        this.ivSelected.setTag(null);
        this.ivVIP.setTag(null);
        this.tvRate.setTag(null);
        this.tvUpgradeVip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 alone is enough, because executeBindings rereads
                // the model whenever either of the two low bits is set and also reapplies the
                // upgrade label.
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
        // 22 is the only variable id this binding routes to setM; any other id is reported back as
        // not set.
        if (22 == variableId) {
            setM((LiveStreamRateModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setM(@Nullable LiveStreamRateModel M) {
        // Registers the model under local field id 0, so property-change callbacks from it arrive
        // in onFieldChange with localFieldId 0.
        updateRegistration(0, M);
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeM((LiveStreamRateModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM(LiveStreamRateModel M, int fieldId) {
        // Only fieldId 0 marks the model dirty; callbacks carrying any other field id return false
        // and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveStreamRateModel m = mM;
        String mRateQuality = null;
        String mIconUrl = null;
        int mMIsCheckedViewVISIBLEViewINVISIBLE = 0;
        boolean mMIsChecked = false;

        // Runs after setM or invalidateAll. With a null model the strings stay null and
        // mMIsChecked stays false, so the selection mark becomes INVISIBLE and the icon and text
        // are bound to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (m != null) {
                    // read m.iconUrl
                    mIconUrl = m.getIconUrl();
                    // read m.rateQuality
                    mRateQuality = m.getRateQuality();
                    // read m.isChecked()
                    mMIsChecked = m.isChecked();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(mMIsChecked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read m.isChecked() ? View.VISIBLE : View.INVISIBLE
                mMIsCheckedViewVISIBLEViewINVISIBLE = mMIsChecked ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivSelected.setVisibility(mMIsCheckedViewVISIBLEViewINVISIBLE);
            ImageBindingAdapter.loadImage(this.ivVIP, mIconUrl, null, null);
            TextViewBindingAdapter.setText(this.tvRate, mRateQuality);
        }
        // Only a full invalidation reapplies the language text. After setM alone (flags 0x1) the
        // three model views update while tvUpgradeVip is left as it was.
        if ((dirtyFlags & 0x2L) != 0) {

            ProjectDataBindingComponent.setLanguageText(this.tvUpgradeVip, StringDecoder.decode(10083), null);
        }
    }
}
