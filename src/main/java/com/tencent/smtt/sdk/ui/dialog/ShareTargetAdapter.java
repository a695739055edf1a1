/*
 * Backs the share chooser list: it collects targets for a share intent, keeps one selected, and
 * builds and binds each row by hand using fixed view ids. The constructor fixes the pinned target
 * and calls loadTargets, which orders the list and picks the first selection. getView creates or
 * reuses a row, and bindItemView fills it and tags it with its target. A row click reaches
 * onClick, which moves the selection, tells the dialog whether its buttons are enabled and rebinds
 * the two rows involved.
 */
package com.tencent.smtt.sdk.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.SigL360;
import com.tencent.smtt.sdk.stat.MttLoader;
import com.tencent.smtt.sdk.ui.dialog.widget.RoundImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ShareTargetAdapter extends ArrayAdapter implements View.OnClickListener, ListAdapter {
    private Intent shareIntent;
    private ShareTarget defaultTarget;
    private List<ShareTarget> presetTargets;
    private ShareTarget pinnedTarget;
    private Handler handler;
    /**
     * Held weakly so the adapter does not keep the list view or dialog alive. Either may be gone
     * when read, and the code that reads them checks for null.
     */
    private WeakReference<ListView> listViewRef;
    /**
     * Two display strings that are removed from titles. replaceAll treats them as regular
     * expressions.
     */
    private String[] stripPatterns;
    private WeakReference<ResolverDialog> dialogRef;
    /**
     * Compared by identity with list entries and row tags.
     */
    private ShareTarget selected = null;
    private ArrayList<ShareTarget> targets;

    public ShareTarget getSelected() {
        return this.selected;
    }

    public ShareTarget getTarget(int index) {
        return index >= 0 && index < this.targets.size() ? (ShareTarget) this.targets.get(index) : null;
    }

    void setListView(ListView listView) {
        this.listViewRef = new WeakReference<ListView>(listView);
    }

    void setDialog(ResolverDialog dlg) {
        this.dialogRef = new WeakReference<ResolverDialog>(dlg);
    }

    public ShareTargetAdapter(Context context, Intent intent, ShareTarget defaultTarget, List<ShareTarget> presetTargets, ShareTarget pinnedTarget, ResolverDialog dlg, ListView listView) {
        super(context, 0);
        this.setDialog(dlg);
        this.setListView(listView);
        this.defaultTarget = defaultTarget;
        this.shareIntent = intent;
        String pkgName = context.getApplicationContext().getPackageName();
        // The default target becomes the pinned entry only when the host's package differs from
        // one fixed name and MttLoader.isBrowserInstalled returns false. Otherwise nothing is
        // pinned.
        if (!SigL360.d(39952).equalsIgnoreCase(pkgName) && !MttLoader.isBrowserInstalled(context)) {
            this.pinnedTarget = this.defaultTarget;
        } else {
            this.pinnedTarget = null;
        }

        this.presetTargets = presetTargets;
        // new Handler() binds to the calling thread's Looper, so the adapter must be built on a
        // thread that has one. Message 1 then runs refreshPinnedView on that thread.
        this.handler = new Handler() {
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    ShareTargetAdapter.this.refreshPinnedView();
                }

            }
        };
        this.stripPatterns = new String[]{DialogIconResources.getFileTypeName(SigL360.d(41216)), DialogIconResources.getFileTypeName(SigL360.d(41217))};
        // The parameter pinnedTarget is passed here, not the field set above, and it serves only
        // as the target to preselect.
        this.loadTargets(context, pinnedTarget);
    }

    /**
     * Builds one row: a container with a pressed-state background holding the icon, title,
     * description and selection mark. These views get ids 101 to 105, which bindItemView looks up.
     */
    private View createItemView(Context context) {
        LinearLayout queryLayout = new LinearLayout(context);
        queryLayout.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
        queryLayout.setOrientation(LinearLayout.VERTICAL);
        StateListDrawable bgDrawable = new StateListDrawable();
        // 16842919 is android.R.attr.state_pressed, and the negated id matches the not-pressed
        // state. The result is a translucent black background only while the row is pressed.
        int[] state1 = new int[]{16842919};
        int[] state2 = new int[]{-16842919};
        ColorDrawable drawableSelect = new ColorDrawable(Color.argb(41, 0, 0, 0));
        ColorDrawable drawableUnselect = new ColorDrawable(0);
        bgDrawable.addState(state1, drawableSelect);
        bgDrawable.addState(state2, drawableUnselect);
        queryLayout.setBackgroundDrawable(bgDrawable);
        RelativeLayout contentLayout = new RelativeLayout(context);
        contentLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, DisplayUtil.dpToPx(this.getContext(), 144.0F)));
        RoundImageView icon = new RoundImageView(context);
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        android.widget.RelativeLayout.LayoutParams relativeLayoutParams = new android.widget.RelativeLayout.LayoutParams(DisplayUtil.dpToPx(this.getContext(), 96.0F), DisplayUtil.dpToPx(this.getContext(), 96.0F));
        // Rules 9 and 15 are ALIGN_PARENT_LEFT and CENTER_VERTICAL. The labels below use RIGHT_OF
        // (1) of id 101, and the selection mark uses ALIGN_PARENT_RIGHT (11).
        relativeLayoutParams.addRule(9);
        relativeLayoutParams.addRule(15);
        relativeLayoutParams.setMargins(DisplayUtil.dpToPx(this.getContext(), 32.0F), DisplayUtil.dpToPx(this.getContext(), 24.0F), DisplayUtil.dpToPx(this.getContext(), 24.0F), DisplayUtil.dpToPx(this.getContext(), 24.0F));
        icon.setLayoutParams(relativeLayoutParams);
        icon.setId(101);
        contentLayout.addView(icon);
        LinearLayout labelLayout = new LinearLayout(context);
        android.widget.RelativeLayout.LayoutParams labelLayoutParams = new android.widget.RelativeLayout.LayoutParams(-2, -2);
        labelLayoutParams.addRule(15);
        labelLayoutParams.addRule(1, 101);
        labelLayout.setLayoutParams(labelLayoutParams);
        labelLayout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        title.setMaxLines(1);
        title.setTextColor(Color.rgb(29, 29, 29));
        title.setTextSize(1, 17.0F);
        title.setId(102);
        labelLayout.addView(title);
        TextView description = new TextView(context);
        description.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        description.setText(DialogIconResources.getFileTypeName(SigL360.d(41218)));
        description.setTextColor(Color.parseColor(SigL360.d(41219)));
        description.setTextSize(1, 14.0F);
        description.setId(103);
        labelLayout.addView(description);
        contentLayout.addView(labelLayout);
        ImageView selectIcon = new ImageView(context);
        android.widget.RelativeLayout.LayoutParams ivParams = new android.widget.RelativeLayout.LayoutParams(DisplayUtil.dpToPx(this.getContext(), 48.0F), DisplayUtil.dpToPx(this.getContext(), 48.0F));
        ivParams.addRule(11);
        ivParams.addRule(15);
        ivParams.setMargins(0, 0, DisplayUtil.dpToPx(this.getContext(), 32.0F), 0);
        selectIcon.setLayoutParams(ivParams);
        selectIcon.setImageDrawable(DialogIconResources.getIconDrawable(SigL360.d(41220)));
        selectIcon.setId(104);
        contentLayout.addView(selectIcon);
        contentLayout.setId(105);
        queryLayout.addView(contentLayout);
        return queryLayout;
    }

    private void bindItemView(ShareTarget t, View view) {
        if (view != null && t != null) {
            ImageView icon = (ImageView) view.findViewById(101);
            TextView title = (TextView) view.findViewById(102);
            TextView description = (TextView) view.findViewById(103);
            ImageView selectIcon = (ImageView) view.findViewById(104);
            View contentLayout = view.findViewById(105);
            // No view built by createItemView has id 106, so chooseLL is null for those rows, and
            // the null checks below cover that.
            View chooseLL = view.findViewById(106);
            icon.setImageDrawable(t.getIcon());
            // trim does not remove non-breaking spaces, so they are removed separately before the
            // strip patterns apply. For example, " Foo Bar" with a non-breaking space between the
            // words becomes "FooBar".
            String strTitle = t.getLabel().trim().replaceAll(Character.toString('\u00A0') + "", "");
            String[] patterns = this.stripPatterns;
            int count = patterns.length;

            for (int index = 0; index < count; ++index) {
                String strip = patterns[index];
                if (strip != null && strip.length() > 0) {
                    strTitle = strTitle.replaceAll(strip, "");
                }
            }

            title.setText(strTitle);
            // A target built without a ResolveInfo gets one looked up on bind; once found,
            // getLabel and getPackageName use it. The lookup repeats on every bind while no
            // activity matches.
            if (t.getResolveInfo() == null) {
                t.setResolveInfo(this.findResolveInfo(t));
            }

            contentLayout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ViewParent vp = v.getParent();
                    if (vp instanceof View) {
                        View vgParent = (View) vp;
                        if (vgParent.getTag() == ShareTargetAdapter.this.pinnedTarget) {
                            ShareTargetAdapter.this.onClick(vgParent);
                        }

                    }
                }
            });
            // Only this one package shows a description, filled from the target's summary.
            if (SigL360.d(39928).equals(t.getPackageName())) {
                description.setVisibility(View.VISIBLE);
                description.setText(t.getSummary());
            } else {
                description.setVisibility(View.GONE);
            }

            // This runs after setOnClickListener, which makes a view clickable, so the content
            // area ends up non-clickable and disabled.
            contentLayout.setClickable(false);
            contentLayout.setEnabled(false);
            if (t == this.selected) {
                selectIcon.setVisibility(View.VISIBLE);
                if (chooseLL != null) {
                    chooseLL.setVisibility(View.VISIBLE);
                }
            } else {
                selectIcon.setVisibility(View.GONE);
                if (chooseLL != null) {
                    chooseLL.setVisibility(View.GONE);
                }
            }

            // The tag ties the row to its target. onClick reads it, and onClick and
            // refreshPinnedView find rows by it.
            view.setTag(t);
            view.setOnClickListener(this);
        }
    }

    private void selectTarget(Context context, ShareTarget s) {
        this.selected = s;
        if (s != null) {
            boolean enabled;
            // Custom and pinned entries always enable the dialog's buttons. A system entry enables
            // them only if its package is installed.
            if (!s.isCustom() && !this.selected.isPinned()) {
                enabled = isPackageInstalled(context, this.selected.getPackageName());
            } else {
                enabled = true;
            }

            this.notifyDialogChanged(enabled);
        }
    }

    private void notifyDialogChanged(boolean enabled) {
        if (this.dialogRef != null) {
            ResolverDialog rd = (ResolverDialog) this.dialogRef.get();
            if (rd != null) {
                rd.setButtonsEnabled(enabled);
            }
        }
    }

    /**
     * A null or empty name counts as not installed. 8192 is
     * PackageManager.GET_UNINSTALLED_PACKAGES.
     */
    public static boolean isPackageInstalled(Context context, String packagename) {
        if (packagename != null && !"".equals(packagename)) {
            try {
                PackageManager pm = context.getPackageManager();
                pm.getApplicationInfo(packagename, 8192);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        } else {
            return false;
        }
    }

    public ResolveInfo findResolveInfo(ShareTarget target) {
        if (target != null && !TextUtils.isEmpty(target.getPackageName())) {
            PackageManager pm = this.getContext().getPackageManager();
            // 65536 is PackageManager.MATCH_DEFAULT_ONLY. The query runs again on every call, and
            // the first activity from the package wins.
            List resolvedComponents = pm.queryIntentActivities(this.shareIntent, 65536);
            Iterator iterator = resolvedComponents.iterator();

            while (iterator.hasNext()) {
                ResolveInfo ri = (ResolveInfo) iterator.next();
                if (target.getPackageName().equals(ri.activityInfo.packageName)) {
                    return ri;
                }
            }
        }

        return null;
    }

    /**
     * Rebuilds the list from scratch. Presets come first in their order, then each resolved
     * activity is appended. A match for the pinned target and the one fixed package are instead
     * inserted at index 0, pushing earlier entries down. Example: presets [A] with activities X, P
     * (pinned), Y give [P, A, X, Y].
     */
    void loadTargets(Context context, ShareTarget singleTarget) {
        this.targets = new ArrayList();
        if (this.presetTargets != null && this.presetTargets.size() != 0) {
            this.targets.addAll(this.presetTargets);
        }

        boolean fullTarget = false;
        boolean defaultTargetSelected = false;
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolvedComponents = pm.queryIntentActivities(this.shareIntent, 65536);

        for (ResolveInfo ri : resolvedComponents) {
            // entries without any loadable icon are skipped
            if (ShareTarget.loadPackageIcon(context, ri.activityInfo.packageName) == null
                    && ri.loadIcon(context.getPackageManager()) == null) {
                continue;
            }

            ShareTarget t = new ShareTarget(context, ri);
            // The resolved match takes the pinned entry's place but copies its pinned flag,
            // summary and icon.
            if (this.pinnedTarget != null && this.pinnedTarget.getPackageName().equals(ri.activityInfo.packageName)) {
                fullTarget = true;
                t.setPinned(this.pinnedTarget.isPinned());
                t.setSummary(this.pinnedTarget.getSummary());
                t.setIcon(this.pinnedTarget.getIcon());
                this.targets.add(0, t);
            } else {
                String pkg = ri.activityInfo.packageName;
                if (SigL360.d(39928).equals(pkg)) {
                    if (this.defaultTarget != null) {
                        t.setPinned(this.defaultTarget.isPinned());
                        t.setSummary(this.defaultTarget.getSummary());
                        t.setIcon(this.defaultTarget.getIcon());
                    }

                    this.targets.add(0, t);
                } else {
                    this.targets.add(t);
                }
            }

            // Only resolved activities are matched against singleTarget, and only the first match
            // is selected, so presets are never preselected this way.
            if (!defaultTargetSelected && singleTarget != null && t.getPackageName().equals(singleTarget.getPackageName())) {
                this.selectTarget(context, t);
                defaultTargetSelected = true;
            }
        }

        // the pinned target is listed first even when no installed activity matched it
        if (!fullTarget) {
            if (this.pinnedTarget != null) {
                this.targets.add(0, this.pinnedTarget);
            }
        }

        // Without a match, the first entry is selected. An empty list selects nothing.
        if (!defaultTargetSelected && this.targets.size() > 0) {
            this.selectTarget(context, (ShareTarget) this.targets.get(0));
        }
    }

    public int getCount() {
        return this.targets.size();
    }

    public Object getItem(int position) {
        return this.getTarget(position);
    }

    /**
     * Rows are reused as they are, since every row comes from createItemView with the same ids,
     * and are then rebound. An out-of-range position returns null.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ShareTarget t = this.getTarget(position);
        if (t == null) {
            return null;
        } else {
            if (convertView == null) {
                convertView = this.createItemView(this.getContext());
            }

            this.bindItemView(t, convertView);
            return convertView;
        }
    }

    public void onClick(View v) {
        Object obj = v.getTag();
        if (obj != null && obj instanceof ShareTarget) {
            ShareTarget tmp = (ShareTarget) obj;
            // Clicking the already selected row does nothing. Otherwise the previous row is found
            // by its tag under the clicked row's parent and rebound to hide its mark. If that row
            // is scrolled off, findViewWithTag returns null, bindItemView does nothing, and
            // getView redraws the row later.
            if (tmp != this.selected) {
                ViewParent vp = v.getParent();
                View parentView = vp instanceof View ? (View) vp : null;
                ShareTarget preSelected = this.selected;
                this.selectTarget(v.getContext(), tmp);
                this.bindItemView(preSelected, parentView.findViewWithTag(preSelected));
                this.bindItemView(this.selected, v);
            }
        }

    }

    public void refreshPinnedView() {
        // Off the main thread, this only posts message 1, and the handler calls this method again
        // on its own thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            this.handler.obtainMessage(1).sendToTarget();
        } else {
            ListView lv = (ListView) this.listViewRef.get();
            if (lv != null) {
                // Only a visible row tagged with the pinned target is rebound. An off-screen row
                // is refreshed when getView next binds it.
                View itemView = lv.findViewWithTag(this.pinnedTarget);
                if (itemView != null) {
                    this.bindItemView(this.pinnedTarget, itemView);
                }
            }
        }

    }
}
