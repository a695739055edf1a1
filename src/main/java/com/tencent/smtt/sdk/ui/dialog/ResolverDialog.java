/*
 * Shows a bottom-anchored chooser dialog that lists the activities able to handle an intent, plus
 * extra targets passed in a nested bundle, and launches or reports the one the user picks. The
 * constructor reads the extras into items, stores the intent, callback and preferences, and sets
 * the preference key suffix. onCreate then calls initWindow, which builds the views, creates the
 * adapter and wires the two footer buttons. The callback, preferences and intent are shared by
 * both button handlers, by reportResult and by handleUnresolvedTarget. Choices are sent to the
 * callback as strings, and the preferred package is stored under a key ending in keySuffix.
 */
package com.tencent.smtt.sdk.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Adapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.StringDecoder;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.stat.MttLoader;
import com.tencent.smtt.sdk.ui.dialog.widget.CloseHeaderView;
import com.tencent.smtt.sdk.ui.dialog.widget.RoundedButton;
import com.tencent.smtt.utils.FileUtil;
import com.tencent.smtt.utils.TbsLog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Views exist only after onCreate has run, so initWindow, initAdapter and resizeList must not be
 * called earlier. Building a second dialog replaces the static callback of any earlier one.
 */
public class ResolverDialog extends Dialog {

	private final String logTag = StringDecoder.decode(41228);
	/**
	 * Key of the bundle inside extras that holds one sub-bundle per extra target; the next three
	 * keys are read from each sub-bundle.
	 */
	protected final String bundleKey = StringDecoder.decode(41229);
	protected final String labelKey = StringDecoder.decode(43);
	protected final String indexKey = StringDecoder.decode(41230);
	protected final String packageKey = StringDecoder.decode(142);

	/**
	 * Suffix of the preference key used by getPreferredPackage and savePreferredPackage; the
	 * constructor replaces it with currentlyPreferredPackage when that is non-empty.
	 */
	private String keySuffix = StringDecoder.decode(15198);
	/**
	 * Recipient callback
	 */
	static WeakReference<ValueCallback<String>> callbackRef;

	private SharedPreferences prefs = null;
	private Intent intent;
	private String source;

	/**
	 * Both heights are set in createContentView and added to the row heights in resizeList.
	 */
	private int footerHeight = 0;
	private int headerHeight = 0;

	/**
	 * The url passed to the constructor; put on the launched intent only when it is non-empty.
	 */
	private String extraText;

	private ShareTargetAdapter adapter;

	/**
	 * Stays null when extras carry no target bundle; otherwise it holds only the complete entries.
	 */
	protected List<ShareTarget> items;
	private FrameLayout rootLayout;
	private LinearLayout contentLayout;
	private ListView listView;
	private Button rememberButton;
	private Button confirmButton;
	/**
	 * Collects the candidate targets, sets the static QbSdk.isDefaultDialog flag in the cases
	 * below, and stores state for later use. No views are created here.
	 */
	public ResolverDialog(Context context, final String source, Intent intent, Bundle extras, ValueCallback<String> callback, String currentlyPreferredPackage, String url) {
		super(context, android.R.style.Theme_Dialog);
		extraText = url;
		PackageManager pm = context.getPackageManager();
		// Used here only for its size; the adapter is given the intent and does its own lookup.
		List<ResolveInfo> list = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

		TbsLog.i(logTag, StringDecoder.decode(41231) + list.size());

		Bundle bundle = null;
		if(extras!=null){
			bundle = extras.getBundle(bundleKey);
		}

		if (bundle != null) {
			items = new ArrayList<ShareTarget>();
			// Entries come in keySet order, not index order; a sub-bundle lacking the label, the
			// package or an index other than -1 is skipped without notice.
			for (String key: bundle.keySet()) {
				Bundle keyBundle = bundle.getBundle(key);
				if (keyBundle != null) {
					String label = keyBundle.getString(labelKey, null);
					int index = keyBundle.getInt(indexKey, -1);
					String pkg = keyBundle.getString(packageKey, null);

					if ((label != null) && (index != -1) && (pkg != null)) {
						Context ctxt = getContext();
						items.add(new ShareTarget(ctxt, index, label, pkg));
					}
				}
			}
		} else {
			TbsLog.i(logTag, StringDecoder.decode(41232));
		}
		// The flag is set only when nothing handles the intent, there are no extra targets and
		// MttLoader reports the browser installed.
		if(list.size() == 0 &&(items == null || items.isEmpty()) &&MttLoader.isBrowserInstalled(context)){
			TbsLog.i(logTag, StringDecoder.decode(41233)+intent.toString());
			QbSdk.isDefaultDialog = true;
		}

		String currentPackageName = context.getApplicationContext().getPackageName();
		// For this one host package the flag is set on the same empty condition, without the
		// browser check.
		if(StringDecoder.decode(39952).equalsIgnoreCase(currentPackageName)){
			if(list.size()==0 &&(items == null || items.isEmpty())){
				TbsLog.i(logTag, StringDecoder.decode(41234)+intent.toString());
				QbSdk.isDefaultDialog = true;
			}
		}

		this.source = source;
		this.intent = intent;
		callbackRef = new WeakReference<ValueCallback<String>>(callback);

		// Mode 0 is Context.MODE_PRIVATE.
		this.prefs = context.getSharedPreferences(StringDecoder.decode(39835), 0);
		if(!TextUtils.isEmpty(currentlyPreferredPackage)){
			this.keySuffix = currentlyPreferredPackage;
		}
		TbsLog.i(logTag, StringDecoder.decode(41235)+this.keySuffix+StringDecoder.decode(41236)+this.keySuffix);

	}


	/**
	 * Order matters: the buttons and listView exist only after createContentView, so initAdapter
	 * and the listeners must follow setContentView.
	 */
	public void initWindow(){
		Window window = getWindow();
		if(window!= null) {
			// The transparent background lets the white panel show on its own, anchored at the
			// bottom over a 50% dim.
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			window.setGravity(Gravity.BOTTOM);
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			window.getDecorView().setPadding(0, 0, 0, 0);

			WindowManager.LayoutParams params = window.getAttributes();
			params.width = ViewGroup.LayoutParams.MATCH_PARENT;
			params.horizontalMargin = 0f;
			params.dimAmount=0.5f;
			window.setAttributes(params);
		}
		setContentView(createContentView(getContext()));
		initAdapter();
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// reportResult runs before the null check, so a press with nothing selected still
				// reports, using the no-target form.
				final ShareTarget target = adapter.getSelected();
				final ResolveInfo resolveInfo = adapter.findResolveInfo(target);
				reportResult(StringDecoder.decode(41224));
				if(target == null) {
					return;
				}
				if(!target.isCustom()) {
					if(resolveInfo == null) {
						handleUnresolvedTarget(target);
					}else {
						// intent2 is the dialog's own Intent object, so setPackage and the extras
						// stay on it after this call.
						Intent intent2 = intent;


						final Context context = getContext();

						final String pkgName = resolveInfo.activityInfo.packageName;

						intent2.setPackage(pkgName);

						// Extra fields are added only when the chosen package equals this one
						// decoded name.
						if(StringDecoder.decode(39928).equals(pkgName)) {
							String currentPackageName = context.getApplicationContext().getPackageName();
							intent2.putExtra(StringDecoder.decode(39878), currentPackageName);
							intent2.putExtra(StringDecoder.decode(39879), StringDecoder.decode(3125));
						}

						// The read URI grant is added only when both the app's targetSdkVersion
						// and the device are at API 24 or higher.
						if (context != null && context.getApplicationInfo().targetSdkVersion >= 24 && Build.VERSION.SDK_INT >= 24) {
							intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						}
						if(!TextUtils.isEmpty(extraText)){
							intent2.putExtra(StringDecoder.decode(39929), extraText);
						}

						// A failed launch dismisses the dialog without calling back or saving a
						// preference.
						try {
							context.startActivity(intent2);
						}catch (Exception e) {
							e.printStackTrace();
							dismiss();
							return;
						}
						if(ResolverDialog.callbackRef.get() != null){
							ResolverDialog.callbackRef.get().onReceiveValue(StringDecoder.decode(41225));
						}

						// Saving here makes getPreferredPackage return this package on a later
						// run.
						savePreferredPackage(pkgName);
					}
				}else {
					// Extra targets are not launched; the callback gets a prefix plus the key, and
					// that same string is stored as the preference.
					final String key = target.getKey();
					if(ResolverDialog.callbackRef.get() != null) {
						ResolverDialog.callbackRef.get().onReceiveValue(StringDecoder.decode(39949)+key);
					}
					savePreferredPackage(StringDecoder.decode(39949)+key);
				}
				dismiss();
			}
		});

		rememberButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final ShareTarget target = adapter.getSelected();
				final ResolveInfo resolveInfo = adapter.findResolveInfo(target);
				reportResult(StringDecoder.decode(41226));

				// The stored preference is removed before the null check, so it is cleared even
				// when nothing is selected.
				savePreferredPackage("");

				if(target == null) {
					return;
				}
				if(!target.isCustom()) {
					if(resolveInfo == null) {
						handleUnresolvedTarget(target);
					}else {
						Intent intent2 = intent;


						final Context context = getContext();

						final String pkgName = resolveInfo.activityInfo.packageName;

						intent2.setPackage(pkgName);

						if(StringDecoder.decode(39928).equals(pkgName)) {
							String currentPackageName = context.getApplicationContext().getPackageName();
							intent2.putExtra(StringDecoder.decode(39878), currentPackageName);
							intent2.putExtra(StringDecoder.decode(39879), StringDecoder.decode(3125));
						}

						if (context.getApplicationInfo().targetSdkVersion >= 24 && Build.VERSION.SDK_INT >= 24) {
							intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						}
						if(!TextUtils.isEmpty(extraText)){
							intent2.putExtra(StringDecoder.decode(39929), extraText);
						}

						try {
							context.startActivity(intent2);
						}catch (Exception e) {
							e.printStackTrace();
							dismiss();
							return;
						}
						if(ResolverDialog.callbackRef.get() != null){
							ResolverDialog.callbackRef.get().onReceiveValue(StringDecoder.decode(41227));
						}

					}
				}else {
					// Unlike the confirm path, an extra target is reported only in the known host
					// and nothing is saved.
					if (isKnownHost() && ResolverDialog.callbackRef.get() != null) {
						ResolverDialog.callbackRef.get().onReceiveValue(StringDecoder.decode(39949) + target.getKey());
					}
				}
				dismiss();
			}
		});
	}

	/**
	 * Builds a vertical panel in a FrameLayout: a 72dp close header, a list that takes the
	 * remaining space, and a 150dp footer with two buttons. The panel starts at half the screen
	 * height, for example 1000 px on a 2000 px screen, until resizeList replaces it.
	 */
	private View createContentView(Context ctxt) {
		rootLayout = new FrameLayout(ctxt);

		contentLayout = new LinearLayout(ctxt);
		float screenHeight = DisplayUtil.getScreenHeight(ctxt);
		FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				Double.valueOf(screenHeight * 0.5f).intValue());
		contentParams.gravity = Gravity.CENTER;
		contentLayout.setLayoutParams(contentParams);
		contentLayout.setOrientation(LinearLayout.VERTICAL);

		headerHeight = DisplayUtil.dpToPx(ctxt, 72);

		CloseHeaderView closeWidget = new CloseHeaderView(
				ctxt,
				DisplayUtil.dpToPx(ctxt, 12),
				DisplayUtil.scaleToPx(ctxt, 35),
				DisplayUtil.scaleToPx(ctxt,15)
		);
		LinearLayout.LayoutParams closeWidgetParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, headerHeight);
		closeWidget.setLayoutParams(closeWidgetParams);
		closeWidget.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		contentLayout.addView(closeWidget);

		listView = new ListView(ctxt);
		listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		listView.setVerticalScrollBarEnabled(false);
		listView.setBackgroundColor(Color.WHITE);
		LinearLayout.LayoutParams listViewParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// Weight 1 lets the list fill what is left after the header and the footer, which has
		// weight 0.
		listViewParams.weight = 1;
		listViewParams.gravity = Gravity.CENTER_VERTICAL;

		listView.setLayoutParams(listViewParams);
		listView.setDividerHeight(0);
		contentLayout.addView(listView);

		LinearLayout footerLayout = new LinearLayout(ctxt);
		footerHeight = DisplayUtil.dpToPx(ctxt, 150);

		LinearLayout.LayoutParams footerParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,footerHeight);
		footerParams.weight = 0;
		footerLayout.setLayoutParams(footerParams);
		footerLayout.setOrientation(LinearLayout.HORIZONTAL);
		footerLayout.setBackgroundColor(Color.WHITE);
		footerLayout.setContentDescription(StringDecoder.decode(41237));

		confirmButton = new RoundedButton(
				ctxt,
				DisplayUtil.dpToPx(ctxt, 12),
				Color.parseColor(StringDecoder.decode(41238))
		);
		LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(ctxt, 90));
		// Both buttons share the footer width equally; the 32/8 and 8/32 margins give equal outer
		// edges and a 16dp gap between them.
		confirmParams.weight = 1f;
		confirmParams.topMargin = DisplayUtil.dpToPx(ctxt, 30);
		confirmParams.bottomMargin = DisplayUtil.dpToPx(ctxt, 30);
		confirmParams.leftMargin=DisplayUtil.dpToPx(ctxt, 32);
		confirmParams.rightMargin=DisplayUtil.dpToPx(ctxt, 8);
		confirmButton.setLayoutParams(confirmParams);
		String send = DialogIconResources.getString(StringDecoder.decode(41239));
		confirmButton.setText(send);
		confirmButton.setTextColor(Color.rgb(29, 29, 29));
		confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dpToPx(ctxt,34));
		footerLayout.addView(confirmButton);

		rememberButton = new RoundedButton(
				ctxt,
				DisplayUtil.dpToPx(ctxt, 12),
				Color.parseColor(StringDecoder.decode(41219))
		);
		LinearLayout.LayoutParams rememberParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(ctxt, 90));
		rememberParams.weight = 1f;
		rememberParams.topMargin = DisplayUtil.dpToPx(ctxt, 30);
		rememberParams.bottomMargin = DisplayUtil.dpToPx(ctxt, 30);
		rememberParams.leftMargin=DisplayUtil.dpToPx(ctxt, 8);
		rememberParams.rightMargin=DisplayUtil.dpToPx(ctxt, 32);
		rememberButton.setLayoutParams(rememberParams);
		String remember = DialogIconResources.getString(StringDecoder.decode(41240));
		rememberButton.setText(remember);
		rememberButton.setTextColor(Color.rgb(255, 255, 255));
		rememberButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dpToPx(ctxt,34));
		footerLayout.addView(rememberButton);

		contentLayout.addView(footerLayout);

		rootLayout.addView(contentLayout);

		return rootLayout;
	}

	/**
	 * Acts only for pinned targets; an unresolved target that is not pinned does nothing and the
	 * caller then dismisses. In the known host the callback is notified; otherwise an intent built
	 * from a decoded action and URI is started. FLAG_ACTIVITY_NEW_TASK is needed because the
	 * dialog's context may not be an Activity.
	 */
	private void handleUnresolvedTarget(ShareTarget target ){
		if(target.isPinned()){
			if(isKnownHost() && ResolverDialog.callbackRef.get() != null){
				ResolverDialog.callbackRef.get().onReceiveValue(StringDecoder.decode(41241));
			}else{
				final Uri uri = Uri.parse(StringDecoder.decode(41242));
				final Intent fallbackIntent = new Intent(StringDecoder.decode(70), uri);
				fallbackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				getContext().startActivity(fallbackIntent);
			}

		}
	}
	/**
	 * Sends type plus an identifier, only in the known host and once the adapter exists. It uses
	 * the resolved activity's package first, then the key of an extra target, then the package of
	 * a pinned target. With no selection a decoded suffix is used. A selected target that is
	 * unresolved, not extra and not pinned sends nothing.
	 */
	private void reportResult(String type){
		if(adapter != null &&isKnownHost()){
			ShareTarget target = adapter.getSelected();
			ResolveInfo resolveInfo = adapter.findResolveInfo(target);
			if(ResolverDialog.callbackRef.get() != null){
				if(target != null &&resolveInfo!=null && resolveInfo.activityInfo!=null&& resolveInfo.activityInfo.packageName!=null){
					ResolverDialog.callbackRef.get().onReceiveValue(type+resolveInfo.activityInfo.packageName);
				}else{
					if( target != null) {
						if (target.isCustom()) {
							ResolverDialog.callbackRef.get().onReceiveValue(type + target.getKey());
						} else if (target.isPinned()) {
							ResolverDialog.callbackRef.get().onReceiveValue(type + target.getPackageName());
						}
					}else{
						ResolverDialog.callbackRef.get().onReceiveValue(type+StringDecoder.decode(2617));
					}
				}

			}
		}
	}

	/**
	 * Returns null for an empty name, for a file under getFilesDir() that fails isValidFile, or
	 * when decoding fails or throws. The caller then uses the bundled icon.
	 */
	private Drawable loadIcon(String fileName) {
		Context ctxt = getContext();

		Drawable result = null;

		if(!TextUtils.isEmpty(fileName)) {
			final File file = new File(ctxt.getFilesDir(), fileName);

			if(FileUtil.isValidFile(file)) {
				try {
					TbsLog.i(logTag, StringDecoder.decode(41243)+file.getAbsolutePath());

					final Bitmap bm = BitmapFactory.decodeFile(file.getAbsolutePath());

					if (bm != null) {
						result = new BitmapDrawable(bm);
					}

				} catch(Exception e) {
					e.printStackTrace();
				}
			}
		}

		return result;
	}
	/**
	 * Compares the app's package name with one decoded name; it gates every callback path except
	 * the launch and save results.
	 */
	private boolean isKnownHost() {
		String currentPackageName = getContext().getApplicationContext().getPackageName();
		return StringDecoder.decode(39830).equals(currentPackageName);
	}
	/**
	 * Builds the default list item from the stored icon file, label and description, filling each
	 * missing one with a bundled resource. Any earlier selection is passed to the new adapter, so
	 * calling this again keeps the user's choice. The list is then resized to fit its rows.
	 */
	private void initAdapter() {
		Drawable icon = null;
		String label = null;
		String description = null;

		ShareTarget selected = (adapter != null) ? adapter.getSelected() : null;

		if(prefs != null) {
			icon = loadIcon(prefs.getString(StringDecoder.decode(41244), null));

			label = prefs.getString(StringDecoder.decode(41245), null);
			description = prefs.getString(StringDecoder.decode(41246), null);

			// An empty stored string counts as missing, so the fallback below applies.
			if(TextUtils.isEmpty(label)) {
				label = null;
			}

			if(TextUtils.isEmpty(description)) {
				description = null;
			}
		}

		if(icon == null) {
			icon = DialogIconResources.getDrawable(StringDecoder.decode(41221));
		}

		if(label == null) {
			label = StringDecoder.decode(41247);
		}

		if(description == null) {
			description = DialogIconResources.getString(StringDecoder.decode(41218));
		}

		// The default item's package is the same decoded name that gets the extra fields in the
		// click handlers.
		final ShareTarget defaultItem = new ShareTarget(getContext(), icon, label, StringDecoder.decode(39928), description);

		adapter = new ShareTargetAdapter(getContext(), intent, defaultItem, items, selected,this, listView);
		listView.setAdapter(adapter);

		resizeList();
	}


	/**
	 * Measures each row unconstrained and adds the header and footer heights, then clamps the
	 * total. Example on a 2000 px screen with a 216 px header, 450 px footer and three 180 px
	 * rows: 216+540+450 = 1206, inside 1000..1800, so 1206 is used. Ten such rows give 2466, which
	 * is cut to 1800.
	 */
	private void resizeList() {
		final Adapter adapter = listView.getAdapter();

		if(adapter == null) {
			return;
		}
		int h = 0;
		for(int i = 0; i< adapter.getCount(); i++) {
			// Passing null for convertView makes the adapter build a fresh row for each
			// measurement.
			View item = adapter.getView(i, null, listView);
			item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			h += item.getMeasuredHeight();
		}

		final double totalHeight = headerHeight + h + footerHeight;

		final ViewGroup.LayoutParams containerParams = contentLayout.getLayoutParams();

		float screenHeight = DisplayUtil.getScreenHeight(getContext());

		// Keep the panel between half and 90% of the screen height.
		containerParams.height = Double.valueOf(Math.max(Math.min(totalHeight, (screenHeight * 0.9f)), screenHeight * 0.5f)).intValue();
		contentLayout.setLayoutParams(containerParams);
	}
	/**
	 * Returns null when prefs is null or nothing is stored under the prefix plus keySuffix.
	 */
	public String getPreferredPackage() {
		String pkg = null;

		if(prefs != null) {
			TbsLog.i(logTag, StringDecoder.decode(41248)+prefs.getString(StringDecoder.decode(39840)+this.keySuffix, null));

			pkg = prefs.getString(StringDecoder.decode(39840)+this.keySuffix, null);
		}

		return pkg;
	}

	/**
	 * A null or empty pkg removes the key instead of storing it; commit writes synchronously.
	 */
	public void savePreferredPackage(String pkg) {
		TbsLog.i(logTag,StringDecoder.decode(41249)+pkg);
		if(prefs != null) {
			if(TextUtils.isEmpty(pkg)) {
				TbsLog.i(logTag, StringDecoder.decode(41250) + keySuffix);

				prefs.edit().remove(StringDecoder.decode(39840)+this.keySuffix).commit();
			} else {
				TbsLog.i(logTag, StringDecoder.decode(41251) + keySuffix +StringDecoder.decode(710)+ pkg);

				prefs.edit().putString(StringDecoder.decode(39840)+this.keySuffix, pkg).commit();
			}
		}
	}

	/**
	 * Reports with its own type on every call, in the known host only, whether the buttons are
	 * turned on or off.
	 */
	void setButtonsEnabled(boolean enabled) {
		if(rememberButton != null) {
			rememberButton.setEnabled(enabled);
		}
		if(confirmButton != null) {
			confirmButton.setEnabled(enabled);
		}
		reportResult(StringDecoder.decode(41252));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		initWindow();

	}
}
