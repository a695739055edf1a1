/*
 * Binds the edit-profile screen's views to a UserCenterData model (M) and an EditProfileActivity
 * (V). The setters and the model's change callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object's lock and refreshes only the
 * view groups whose bits are set. The model bit 0x1 refreshes the avatar, the verification icons
 * and the profile texts. The V bit 0x2 reattaches click handlers, and the full-rebind bit 0x4 also
 * sets the localized labels and hints. M is registered as observed field slot 0, so its change
 * notifications reach onFieldChange.
 */
package com.example.obs.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.StringDecoder;
import com.example.obs.player.R;

public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have IDs but no binding expressions. Each value, 17 to 20, is the slot in
        // the bindings array where mapBindings places that view, and the constructor reads it from
        // that slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.ns, 18);
        sViewsWithIds.put(R.id.state, 19);
        sViewsWithIds.put(R.id.tvInvitationCode, 20);
    }
    /**
     * The root layout and three text views carry expressions but have no ID, so they are held only
     * as these private fields.
     */
    @NonNull
    private final LinearLayoutCompat mboundView0;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView6;

    // 0x1: M changed, 0x2: V changed, 0x4: full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityEditProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the size of the bindings array, slots 0 to 20, which covers both the tagged views
        // and the ID views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ActivityEditProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, which matches the single registration slot 0
        // that setM uses for M. Each array slot is cast to the view type the superclass field
        // expects.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ScrollView) bindings[18]
            , (com.drake.statelayout.StateLayout) bindings[19]
            , (com.example.obs.player.ui.widget.TitleBarView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // mapBindings found these views by their tags, so the tags are cleared once the fields are
        // assigned.
        this.editAccount.setTag(null);
        this.editAvatar.setTag(null);
        this.editEmail.setTag(null);
        this.editNickname.setTag(null);
        this.editPhone.setTag(null);
        this.editRealName.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivEmailVerified.setTag(null);
        this.ivName.setTag(null);
        this.ivPhoneVerified.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvInvitation.setTag(null);
        this.tvName.setTag(null);
        this.tvNickname.setTag(null);
        // setRootTag ties this binding to root, and invalidateAll then schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, and 0x4 alone is enough because every
                // block in executeBindings includes 0x4 in its mask (0x5, 0x6, 0x4).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-rebind bit, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable IDs 22 and 47 select M and V, the same numbers later passed to
        // notifyPropertyChanged. Any other ID returns false and changes nothing. A value of the
        // wrong type for a matched ID fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (22 == variableId) {
            setM((com.example.obs.player.model.UserCenterData) variable);
        }
        else if (47 == variableId) {
            setV((com.example.obs.player.ui.activity.mine.EditProfileActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.example.obs.player.model.UserCenterData M) {
        // Registering before storing moves observation slot 0 from the previous model to the new
        // one.
        updateRegistration(0, M);
        this.mM = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are notified first; the rebind is only scheduled, not run
        // here.
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setV(@Nullable com.example.obs.player.ui.activity.mine.EditProfileActivity V) {
        // V is not observed, so its bit 0x2 is the only record of the change.
        this.mV = V;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, which holds M, is registered; callbacks for any other slot are declined.
        switch (localFieldId) {
            case 0 :
                return onChangeM((com.example.obs.player.model.UserCenterData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeM(com.example.obs.player.model.UserCenterData M, int fieldId) {
        // Only fieldId 0, a whole-object change, marks the model dirty. A change reported for a
        // specific property returns false and triggers no rebind.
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
        // Taking and clearing the flags under the lock means that a setter running at the same
        // time adds its bits to the fresh value and gets another pass, instead of those bits being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when M is null: null texts, hidden verification icons and status 0.
        java.lang.String mMGetUsername = null;
        boolean mMEmailStatusIsVISIBLE = false;
        int mMMobileStatus = 0;
        com.example.obs.player.model.UserCenterData M = mM;
        com.example.obs.player.ui.activity.mine.EditProfileActivity V = mV;
        java.lang.String mMGetEmailSecureText = null;
        java.lang.String mMGetRealName = null;
        boolean mMMobileStatusIsVISIBLE = false;
        java.lang.String mMGetPhoneSecureText = null;
        java.lang.String mMGetAvatarUrl = null;
        boolean mMShowRealNameIv = false;
        int mMEmailStatus = 0;
        java.lang.String mMGetNickname = null;

        // Mask 0x5 reads the model when M changed (0x1) or on a full rebind (0x4). For example,
        // flags 0x2 from setV alone skip both this block and the later model block.
        if ((dirtyFlags & 0x5L) != 0) {
                if (M != null) {
                    // read M.username
                    mMGetUsername = M.getUsername();
                    // read M.emailStatusIsVISIBLE()
                    mMEmailStatusIsVISIBLE = M.emailStatusIsVISIBLE();
                    // read M.mobileStatus()
                    mMMobileStatus = M.mobileStatus();
                    // read M.emailSecureText
                    mMGetEmailSecureText = M.getEmailSecureText();
                    // read M.realName
                    mMGetRealName = M.getRealName();
                    // read M.mobileStatusIsVISIBLE()
                    mMMobileStatusIsVISIBLE = M.mobileStatusIsVISIBLE();
                    // read M.phoneSecureText
                    mMGetPhoneSecureText = M.getPhoneSecureText();
                    // read M.avatarUrl
                    mMGetAvatarUrl = M.getAvatarUrl();
                    // read M.showRealNameIv
                    mMShowRealNameIv = M.showRealNameIv();
                    // read M.emailStatus()
                    mMEmailStatus = M.emailStatus();
                    // read M.nickname
                    mMGetNickname = M.getNickname();
                }
        }
        // Mask 0x6 means V changed or a full rebind. The same V becomes the click handler of all
        // ten views, so the activity has to tell the views apart itself.
        if ((dirtyFlags & 0x6L) != 0) {
                com.drake.engine.databinding.ViewBindingAdapter.setOnClick(this.editAccount, V);
                com.drake.engine.databinding.ViewBindingAdapter.setOnClick(this.editAvatar, V);
                com.drake.engine.databinding.ViewBindingAdapter.setOnClick(this.editEmail, V);
                com.drake.engine.databinding.ViewBindingAdapter.setOnClick(this.editNickname, V);
                com.drake.engine.databinding.ViewBindingAdapter.setOnClick(this.editPhone, V);
                com.drake.engine.databinding.ViewBindingAdapter.setOnClick(this.editRealName, V);
                com.drake.engine.databinding.ViewBindingAdapter.setOnClick(this.ivAvatar, V);
                com.drake.engine.databinding.ViewBindingAdapter.setOnClick(this.ivName, V);
                com.drake.engine.databinding.ViewBindingAdapter.setOnClick(this.tvName, V);
                com.drake.engine.databinding.ViewBindingAdapter.setOnClick(this.tvNickname, V);
        }
        // The localized labels and hints depend on no variable, so they are set only on a full
        // rebind, such as the first pass after construction.
        if ((dirtyFlags & 0x4L) != 0) {
            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.editAccount, StringDecoder.decode(9804), null);
            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.editAvatar, StringDecoder.decode(9805), null);
            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.editEmail, StringDecoder.decode(9806), null);
            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.editNickname, StringDecoder.decode(9807), null);
            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.editPhone, StringDecoder.decode(9808), null);
            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.editRealName, StringDecoder.decode(9809), null);
            // Both masked-contact text views use the same hint key.
            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageHint(this.mboundView11, StringDecoder.decode(9810));
            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageHint(this.mboundView14, StringDecoder.decode(9810));
            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageText(this.tvInvitation, StringDecoder.decode(9811), null);
            com.example.obs.player.component.databinding.ProjectDataBindingComponent.setLanguageHint(this.tvName, StringDecoder.decode(9781));
        }
        if ((dirtyFlags & 0x5L) != 0) {
                android.content.Context ivAvatarAndroidContext = this.ivAvatar.getContext();
                    // The context of ivAvatar resolves the default avatar drawable, which is
                    // handed to loadImage together with the URL; the URL is null when M is null.
                    com.drake.engine.databinding.ImageBindingAdapter.loadImage(this.ivAvatar, mMGetAvatarUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivAvatarAndroidContext, R.drawable.ic_default_avatar));
                    // Each verification icon gets both its visibility and an image chosen from its
                    // status int.
                    com.drake.engine.databinding.ViewBindingAdapter.setVisible(this.ivEmailVerified, mMEmailStatusIsVISIBLE);
                    com.example.obs.player.component.databinding.BindingAdapters.setSrc(this.ivEmailVerified, mMEmailStatus);
                    com.drake.engine.databinding.ViewBindingAdapter.setVisible(this.ivName, mMShowRealNameIv);
                    com.drake.engine.databinding.ViewBindingAdapter.setVisible(this.ivPhoneVerified, mMMobileStatusIsVISIBLE);
                    com.example.obs.player.component.databinding.BindingAdapters.setSrc(this.ivPhoneVerified, mMMobileStatus);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, mMGetPhoneSecureText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, mMGetEmailSecureText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, mMGetUsername);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, mMGetRealName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, mMGetNickname);
        }
    }
}
