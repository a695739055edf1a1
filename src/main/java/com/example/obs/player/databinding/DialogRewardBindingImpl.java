/*
 * Binds a reward dialog layout to a list of BetActivityModel entries and shows up to three of
 * them. setBetActivities stores the list and sets dirty bit 0x1. invalidateAll sets bit 0x2. Each
 * of these asks for a rebind, and executeBindings later reads and clears the flags under the
 * object's lock. Either bit refreshes the three reward slots and the visibility of the second and
 * third slots. Only bit 0x2 sets the fixed localized texts of the two buttons and the title. The
 * first slot is never hidden by this code, and entries past index 2 are never read.
 */
package com.example.obs.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.StringDecoder;
import com.example.obs.player.R;
import com.example.obs.player.component.databinding.ProjectDataBindingComponent;
import com.example.obs.player.model.game.BetActivityModel;

import java.util.ArrayList;

public class DialogRewardBindingImpl extends DialogRewardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views without a binding expression are found by id and mapped to slots 12 to 18 of the
        // bindings array. Slots 0 to 11 are filled from the layout's bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item1, 12);
        sViewsWithIds.put(R.id.iv_gold_coin1, 13);
        sViewsWithIds.put(R.id.ivRight1, 14);
        sViewsWithIds.put(R.id.iv_gold_coin2, 15);
        sViewsWithIds.put(R.id.ivRight2, 16);
        sViewsWithIds.put(R.id.iv_gold_coin3, 17);
        sViewsWithIds.put(R.id.ivRight3, 18);
    }

    /**
     * The root layout taken from slot 0 is kept so that its tag can be cleared in the constructor.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogRewardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 19-slot array, one slot for each view that the constructor below
        // casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private DialogRewardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches. The slots that follow are
        // cast in the order of the parent constructor, not in slot order.
        super(bindingComponent, root, 0
            , (Button) bindings[10]
            , (Button) bindings[11]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[7]
            , (ImageView) bindings[13]
            , (ImageView) bindings[15]
            , (ImageView) bindings[17]
            , (ImageView) bindings[14]
            , (ImageView) bindings[16]
            , (ImageView) bindings[18]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate each bound view. setRootTag then marks
        // the root with this binding, and invalidateAll schedules the first full bind.
        this.btnHaveALook.setTag(null);
        this.btnKeepBetting.setTag(null);
        this.item2.setTag(null);
        this.item3.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvRewardMoney1.setTag(null);
        this.tvRewardMoney2.setTag(null);
        this.tvRewardMoney3.setTag(null);
        this.tvRewardTitle1.setTag(null);
        this.tvRewardTitle2.setTag(null);
        this.tvRewardTitle3.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 means the list changed, and bit 0x2 means everything must be rebound. invalidateAll
     * in the constructor body overwrites this -1 start value, because field initializers run
     * before that body.
     */
    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set here. The list-driven views are tested against mask 0x3, so
                // a full invalidation also refreshes them.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, so this stays true from a setter or invalidateAll
            // until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the only id handled here, and the object is cast unchecked to a list. Any other
        // id returns false, which tells the caller the value was not consumed.
        if (3 == variableId) {
            setBetActivities((ArrayList<BetActivityModel>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBetActivities(@Nullable ArrayList<BetActivityModel> BetActivities) {
        // Only the reference is stored, and no observer is attached to it. Later changes made
        // inside the same list appear only when something else triggers a rebind.
        this.mBetActivities = BetActivities;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 3, then schedules executeBindings through requestRebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered zero observable fields, so there is no field change to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter that runs during the bind then
        // sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.ArrayList<BetActivityModel> betActivities = mBetActivities;
        int betActivitiesSize = 0;
        boolean betActivitiesSizeAbove1 = false;
        boolean betActivitiesSizeAbove2 = false;
        int item2Visibility = 0;
        int item3Visibility = 0;
        com.example.obs.player.model.game.BetActivityModel betActivitiesGet0 = null;
        com.example.obs.player.model.game.BetActivityModel betActivitiesGet1 = null;
        com.example.obs.player.model.game.BetActivityModel betActivitiesGet2 = null;
        java.lang.CharSequence betActivitiesGet0AwardMoney = null;
        java.lang.CharSequence betActivitiesGet1AwardMoney = null;
        java.lang.CharSequence betActivitiesGet2AwardMoney = null;
        java.lang.String betActivitiesGet0ActivityName = null;
        java.lang.String betActivitiesGet1ActivityName = null;
        java.lang.String betActivitiesGet2ActivityName = null;

        // Example: a list of two gives size 2, so the second slot becomes VISIBLE and the third
        // GONE. A list of five makes both VISIBLE, yet only entries 0 to 2 are read.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null list, the size stays 0 and all three entries stay null. getFromList
                // returns null for an index past the end, so a two-item list leaves the third
                // entry null instead of throwing.
                if (betActivities != null) {
                    // read betActivities.size()
                    betActivitiesSize = betActivities.size();
                    // read betActivities.get(1)
                    betActivitiesGet1 = ViewDataBinding.getFromList(betActivities, 1);
                    // read betActivities.get(0)
                    betActivitiesGet0 = ViewDataBinding.getFromList(betActivities, 0);
                    // read betActivities.get(2)
                    betActivitiesGet2 = ViewDataBinding.getFromList(betActivities, 2);
                }
                // read betActivities.size() > 2
                betActivitiesSizeAbove2 = betActivitiesSize > 2;
                // read betActivities.size() > 1
                betActivitiesSizeAbove1 = betActivitiesSize > 1;
            if((dirtyFlags & 0x3L) != 0) {
                if(betActivitiesSizeAbove2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(betActivitiesSizeAbove1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // A null entry, including one past the end, leaves its award and name null, and
                // the matching text views are then cleared.
                if (betActivitiesGet1 != null) {
                    // read betActivities.get(1).awardMoney
                    betActivitiesGet1AwardMoney = betActivitiesGet1.getAwardMoney();
                    // read betActivities.get(1).activityName
                    betActivitiesGet1ActivityName = betActivitiesGet1.getActivityName();
                }
                if (betActivitiesGet0 != null) {
                    // read betActivities.get(0).activityName
                    betActivitiesGet0ActivityName = betActivitiesGet0.getActivityName();
                    // read betActivities.get(0).awardMoney
                    betActivitiesGet0AwardMoney = betActivitiesGet0.getAwardMoney();
                }
                if (betActivitiesGet2 != null) {
                    // read betActivities.get(2).awardMoney
                    betActivitiesGet2AwardMoney = betActivitiesGet2.getAwardMoney();
                    // read betActivities.get(2).activityName
                    betActivitiesGet2ActivityName = betActivitiesGet2.getActivityName();
                }

                // read betActivities.size() > 2 ? View.VISIBLE : View.GONE
                item3Visibility = ((betActivitiesSizeAbove2) ? (View.VISIBLE) : (View.GONE));
                // read betActivities.size() > 1 ? View.VISIBLE : View.GONE
                item2Visibility = ((betActivitiesSizeAbove1) ? (View.VISIBLE) : (View.GONE));
        }

        // These fixed texts are set only on a full invalidation (bit 0x2); setBetActivities alone
        // never touches them. The numbers are keys passed to StringDecoder, and setLanguageText
        // applies the results.
        if ((dirtyFlags & 0x2L) != 0) {
            ProjectDataBindingComponent.setLanguageText(this.btnHaveALook, StringDecoder.decode(10007), null);
            ProjectDataBindingComponent.setLanguageText(this.btnKeepBetting, StringDecoder.decode(10008), null);
            ProjectDataBindingComponent.setLanguageText(this.tvTitle, StringDecoder.decode(10009), null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // These two visibilities follow the list size, while the first slot has no visibility
            // binding and keeps its layout state.
            this.item2.setVisibility(item2Visibility);
            this.item3.setVisibility(item3Visibility);
            // Awards go to the tvRewardMoney views and activity names to the tvRewardTitle views,
            // in index order 0 to 2. A null value empties the view.
            TextViewBindingAdapter.setText(this.tvRewardMoney1, betActivitiesGet0AwardMoney);
            TextViewBindingAdapter.setText(this.tvRewardMoney2, betActivitiesGet1AwardMoney);
            TextViewBindingAdapter.setText(this.tvRewardMoney3, betActivitiesGet2AwardMoney);
            TextViewBindingAdapter.setText(this.tvRewardTitle1, betActivitiesGet0ActivityName);
            TextViewBindingAdapter.setText(this.tvRewardTitle2, betActivitiesGet1ActivityName);
            TextViewBindingAdapter.setText(this.tvRewardTitle3, betActivitiesGet2ActivityName);
        }
    }
}
