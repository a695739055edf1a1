/*
 * Detects application launches from activity start and stop callbacks, and queues a
 * LaunchReportTask on the shared working thread to report each one. checkLaunchState classifies
 * each activity start from the static start and stop timestamps. Until onAppStart has recorded the
 * main process name, onActivityStart parks a type 2 task in pendingTask, and onAppStart later
 * executes that task. Once the process name is known, onActivityStart runs tasks directly. A
 * running task returns early while CommonUtils reports a pending count. Otherwise it reports
 * first-launch data and the launch event only for type 2, and then marks the launch done.
 */
package com.tencent.android.tpush.stat.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.StringDecoder;
import com.tencent.android.tpush.InnerTpnsActivity;
import com.tencent.android.tpush.TpnsActivity;
import com.tencent.android.tpush.common.CommonUtils;
import com.tencent.android.tpush.logging.TLogger;
import com.tencent.android.tpush.service.util.ServiceHelper;
import com.tencent.android.tpush.stat.ServiceStat;
import com.tencent.tpns.baseapi.base.PushPreferences;
import com.tencent.tpns.baseapi.base.util.CloudManager;
import com.tencent.tpns.baseapi.base.util.CommonWorkingThread;
import com.tencent.tpns.baseapi.base.util.TTask;
import com.tencent.tpns.baseapi.base.util.Util;

import java.util.Set;

/**
 * 通过进程生命周期和activity生命周期进行判断，采集应用启动事件并上报
 */

public class LaunchReportTask extends TTask {

	private Intent intent;
	private String className;
	private int launchType;
	private Context context;
	/**
	 * This is non-zero while an activity is started: onActivityStart stamps it and onActivityStop
	 * clears it.
	 */
	private static long lastStartTime = 0L;
	private static long lastStopTime = 0L;
	private static LaunchReportTask pendingTask = null;
	/**
	 * Set by onAppStart in the main process, and once it is non-empty, isDisabled returns true.
	 */
	private static String currentProcess = null;

	private static volatile boolean pendingLaunch = false;

	/**
	 * 判断当前的启动状态
	 */
	private static int checkLaunchState() {
		// Returns -1 whenever an activity is already started. Otherwise it uses the gap since the
		// last stop: more than 30 s gives 2, more than 8 s up to 30 s gives 1, and 8 s or less
		// gives -1. If no stop has ever been recorded, the gap equals the current epoch time, so
		// the first start gives 2.
		int ret;
		synchronized (LaunchReportTask.class) {
			long curtime = System.currentTimeMillis();
			long tt = curtime - lastStopTime;
			if (lastStartTime != 0 || tt <= 30 * 1000L) {
				if (lastStartTime == 0 && tt > 8 * 1000L) {
					ret = 1;
				} else {
					ret = -1;
				}
			} else {
				ret = 2;
			}
		}
		return ret;
	}

	/**
	 * Returns true only when a context is given and onAppStart has already stored a process name.
	 * onActivityStart treats false as the signal to park the launch.
	 */
	private static boolean isDisabled(Context context) {
		if (context == null)
			return false;
		if (!CommonUtils.isEmpty(currentProcess))
			return true;
		if (!CommonUtils.isEmpty(currentProcess))
			return true;
		return false;
	}

	public LaunchReportTask(Context context, Intent intent, String className, int launchType) {
		super(StringDecoder.decode(36731));
		this.intent = intent;
		this.className = className;
		this.context = context;
		this.launchType = launchType;
	}

	/**
	 * Returns null for a null activity. Otherwise it captures the application context, the
	 * activity's intent and its component class name.
	 */
	private static LaunchReportTask createTask(Activity activity, String type, int launchType) {
		if (activity == null) {
			TLogger.d(StringDecoder.decode(36731), StringDecoder.decode(36732));
			return null;
		}
		Intent intent = null;
		String className = activity.getComponentName().getClassName();
		intent = activity.getIntent();
		LaunchReportTask startTask = new LaunchReportTask(activity.getApplicationContext(), intent, className, launchType);
		return startTask;
	}

	/**
	 * 首次启动时上报自定义数据
	 */
	private void reportFirstLaunch(){
		// Reports the custom first-launch data at most once, because the stored flag defaults to
		// true and is set to false after the first report made while the app is in the foreground.
		boolean isForeground = CommonUtils.isForeground(context, context.getPackageName());

		if(isForeground && PushPreferences.getBoolean(context,StringDecoder.decode(36733),true)){
			ServiceStat.reportCustomData4FirstLaunch(context);
			PushPreferences.putBoolean(context,StringDecoder.decode(36733),false);
		}
	}

	public static void onActivityStop(Activity activity, String type) {
		try {
			if (activity == null) {
				TLogger.w(StringDecoder.decode(36731), StringDecoder.decode(36734) + type);
				return;
			}

			// onActivityStop stamps lastStopTime and clears lastStartTime, which starts the gap
			// measured by checkLaunchState.
			lastStopTime = System.currentTimeMillis();
			if (lastStartTime != 0) {
				lastStartTime = 0L;
			}
		} catch (Throwable e) {

		}
	}

	public static void onAppStart(Context context, String process, String type) {
		try {
			// An empty process name returns before currentProcess is set, so launches stay parked.
			if (CommonUtils.isEmpty(process)) {
				TLogger.d(StringDecoder.decode(36731), StringDecoder.decode(36735));
				return;
			}
			if (context != null) {
				if (Util.isMainProcess(context)) {
					currentProcess = process;
					// Runs the launch parked by onActivityStart before the main process was known.
					// The flag stays set if no task was parked.
					if (pendingLaunch) {
						if (pendingTask != null) {
							CommonWorkingThread.getInstance().execute(pendingTask);
							pendingLaunch = false;
							pendingTask = null;
						}

					}
				} else {
					TLogger.d(StringDecoder.decode(36731), StringDecoder.decode(36736));
				}
			} else {
				TLogger.d(StringDecoder.decode(36731), StringDecoder.decode(36550));
			}
		} catch (Throwable e) {
		}

	}

	/**
	 * 获取是否是今天首次启动
	 *
	 * @param context 上下文
	 * @return 今天首次启动返回1，否则返回0
	 */
	private int getLaunchFlag(Context context) {
		// The stored value is the time of the last launch reported as the first of its day, and it
		// is overwritten only when that day changes.
		String key = StringDecoder.decode(36737);
		long lastDate = PushPreferences.getLong(context, key, 0);
		long now = System.currentTimeMillis();
		boolean isSameDay = CommonUtils.isSameDay(now, lastDate);
		if (!isSameDay) {
			PushPreferences.putLong(context, key, now);
		}
		return isSameDay ? 0 : 1;
	}


	/**
	 * launch数据上报
	 */
	private void reportLaunch(){
		// Derives the local launch type, which is the value reported, from the activity and its
		// intent. It is 3 for either push activity class, with the message id taken from the
		// intent. It is 2 when the intent data has a host, and 1 when the intent's action and
		// launcher category match the decoded strings. Any other case, including a null intent,
		// gives 4.
		if (!CloudManager.getInstance(context).disableRepLanuEv()) {
			long pushId = 0;
			int launchType = 4;
			if (TextUtils.equals(className, TpnsActivity.class.getCanonicalName()) ||
					TextUtils.equals(className, InnerTpnsActivity.class.getCanonicalName())) {
				pushId = TpnsActivity.getMsgIdWithIntent(intent);
				launchType = 3;
			} else {
				if (intent != null) {
					Uri uri = intent.getData();
					boolean isScheme = uri != null && !CommonUtils.isEmpty(uri.getHost());
					if (isScheme) {
						launchType = 2;
					}else {

						String action = intent.getAction();
						Set<String> category = intent.getCategories();
						boolean isLauncher = category != null && category.contains(StringDecoder.decode(16755));
						if (TextUtils.equals(action, StringDecoder.decode(1629)) && isLauncher) {
							launchType = 1;
						} else {
							launchType = 4;
						}
					}
				}
			}
			int isToday = getLaunchFlag(context);
			ServiceStat.reportLaunchEvent(context, launchType, isToday, pushId);
		} else {
			TLogger.d(StringDecoder.decode(36731), StringDecoder.decode(36738));
		}
	}

	public static void onActivityStart(Activity activity, String type) {
		try {
			if (activity == null) {
				TLogger.w(StringDecoder.decode(36731), StringDecoder.decode(36739) + type);
				return;
			} else {
				int launchType = checkLaunchState();
				if (!isDisabled(activity)) {
					// While not ready, only a type 2 start is parked, and a later type 2 start
					// replaces it. lastStartTime is not stamped on this path.
					if (launchType == 2) {
						pendingLaunch = true;
						pendingTask = createTask(activity, type, launchType);
					}
				} else {
					// Both 1 and 2 queue a task, but only type 2 reports anything in TRun, while
					// type 1 only marks the launch done.
					if (launchType > 0) {
						runTask(activity, type, launchType);
					}
					// Stamping lastStartTime makes checkLaunchState return -1 until
					// onActivityStop clears it again.
					if (lastStartTime == 0)
						lastStartTime = System.currentTimeMillis();

				}
			}
		} catch (Throwable e) {

		}
	}

	/**
	 * Clears the parked state even when createTask returns null, so a stale parked launch cannot
	 * run later.
	 */
	private static void runTask(Activity activity, String type, int launchType) {
		try {
			LaunchReportTask startTask = createTask(activity, type, launchType);
			if (startTask != null) {
				CommonWorkingThread.getInstance().execute(startTask);
			}
			pendingTask = null;
			pendingLaunch = false;
		} catch (Throwable e) {
			String errMsg = StringDecoder.decode(36740) + e.getMessage();
			TLogger.d(StringDecoder.decode(36731), errMsg);
		}
	}

	@Override
	public void TRun() {
		int launchType;
		if (context == null) {
			TLogger.d(StringDecoder.decode(36731), StringDecoder.decode(36550));

			return;
		}
		// While CommonUtils reports a pending count above zero, the task returns early: nothing is
		// reported and the launch is not marked done.
		boolean isPending = CommonUtils.getPendingCount(context) > 0;
		if (isPending) {
			TLogger.d(StringDecoder.decode(36731), StringDecoder.decode(36741));
			return;
		}
		launchType = this.launchType;
		if (launchType == 2) {
			reportFirstLaunch();

			reportLaunch();

		}
		// Reached for any launch type that passes the context and pending checks above.
		ServiceHelper.setLaunchDone(context, true);

	}

}
