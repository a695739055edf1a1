/*
 * Binds the exchange-details screen's text views to an ExchangeDetailModel (M) and keeps a
 * reference to an ExchangeDetailsActivity (V). setM sets bit 0x1 and requests a rebind.
 * executeBindings then takes and clears the dirty bits, reads the order fields, formats the
 * creation time and fills the detail texts. The full-rebind bit 0x4 also sets the fixed localized
 * labels. No field is observed, so later changes inside the model appear only after another setM
 * or invalidateAll.
 */
package com.example.obs.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.StringDecoder;
import com.example.obs.player.R;

public class ActivityExchangeDetailsBindingImpl extends ActivityExchangeDetailsBinding {

    /**
     * There are no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views have IDs but no expressions; the values 14 to 21 are their slots in the
        // bindings array.
        sViewsWithIds.put(R.id.title, 14);
        sViewsWithIds.put(R.id.bg, 15);
        sViewsWithIds.put(R.id.imageView32, 16);
        sViewsWithIds.put(R.id.lin1, 17);
        sViewsWithIds.put(R.id.linearLayout, 18);
        sViewsWithIds.put(R.id.remark_layout, 19);
        sViewsWithIds.put(R.id.remark, 20);
        sViewsWithIds.put(R.id.copy, 21);
    }
    /**
     * The root layout and five label texts have no ID and are reachable only through these fields.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView9;

    // 0x1: M changed, 0x4: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityExchangeDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the bindings array size, slots 0 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ActivityExchangeDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, so nothing ever reaches onFieldChange. The array slots
        // are cast in the order of the superclass fields.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.view.View) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.example.obs.player.ui.widget.TitleBarView) bindings[14]
            , (android.widget.TextView) bindings[6]
            );
        this.date.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mode.setTag(null);
        this.name.setTag(null);
        this.orderNum.setTag(null);
        this.payMoney.setTag(null);
        this.textView10.setTag(null);
        this.textView8.setTag(null);
        this.type.setTag(null);
        // setRootTag links the root to this binding, and invalidateAll schedules the initial full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 alone is enough, because both the model blocks (mask 0x5) and the
                // label block (mask 0x4) test it.
                mDirtyFlags = 0x4L;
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
        // IDs 22 and 47 pick M and V; any other ID returns false. A value of the wrong type throws
        // ClassCastException at the cast.
        if (22 == variableId) {
            setM((com.example.obs.player.model.ExchangeDetailModel) variable);
        }
        else if (47 == variableId) {
            setV((com.example.obs.player.ui.activity.mine.exchange.ExchangeDetailsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.example.obs.player.model.ExchangeDetailModel M) {
        // No updateRegistration is made here, so replacing the model does not subscribe to its
        // changes.
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setV(@Nullable com.example.obs.player.ui.activity.mine.exchange.ExchangeDetailsActivity V) {
        // This only stores V: it sets no dirty bit, sends no notification and requests no rebind.
        this.mV = V;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered, so every callback is declined.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared atomically, so bits set by a concurrent setM carry over
        // to the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mMGetAmountFormat = null;
        java.lang.String dateTimeUtilTimeTransformMMGetCreateTime = null;
        java.lang.String mMGetPayMode = null;
        com.example.obs.player.model.ExchangeDetailModel M = mM;
        java.lang.String mMGetName = null;
        java.lang.String mMGetCreateTime = null;
        java.lang.String mMGetToPayType = null;
        java.lang.String mMGetOrderId = null;

        // Mask 0x5 means the model changed or a full rebind. When M is null the getters are
        // skipped, and all five fields stay null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (M != null) {
                    // read M.amountFormat
                    mMGetAmountFormat = M.getAmountFormat();
                    // read M.payMode
                    mMGetPayMode = M.getPayMode();
                    // read M.name
                    mMGetName = M.getName();
                    // read M.toPayType
                    mMGetToPayType = M.getToPayType();
                    // read M.createTime
                    mMGetCreateTime = M.getCreateTime();
                    // read M.orderId
                    mMGetOrderId = M.getOrderId();
                }

                // read DateTimeUtil.timeTransform(M.createTime)
                dateTimeUtilTimeTransformMMGetCreateTime = com.example.obs.player.utils.DateTimeUtil.timeTransform(mMGetCreateTime);
        }
        // This uses the same mask as the read block, so all six texts are rewritten together, with
        // null values when M is null.
        if ((dirtyFlags & 0x5L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, dateTimeUtilTimeTransformMMGetCreateTime);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mode, mMGetPayMode);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, mMGetName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNum, mMGetOrderId);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payMoney, mMGetAmountFormat);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.type, mMGetToPayType);
        }
        // The fixed labels depend on no variable and are set only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.mboundView10, StringDecoder.decode(9812), null);
            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.mboundView12, StringDecoder.decode(9813), null);
            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.mboundView5, StringDecoder.decode(9814), null);
            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.mboundView7, StringDecoder.decode(9815), null);
            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.mboundView9, StringDecoder.decode(9816), null);
            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.textView10, StringDecoder.decode(9817), null);
            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.textView8, StringDecoder.decode(9818), null);
        }
    }
}
