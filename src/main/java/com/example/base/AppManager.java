/*
 * Keeps a process-wide record of live activities so that they can be finished together.
 * BaseActivity adds and removes itself, and AppExit finishes every recorded activity plus the
 * given context when it is an Activity.
 */
package com.example.base;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

// 管理打开的Activity，退出应用时逐个关闭
public class AppManager {
	/**
	 * Created lazily on the first getAppManager call.
	 */
	private static AppManager instance;
	private final Stack<Activity> activityStack = new Stack<Activity>();

	public static AppManager getAppManager() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activityStack.add(activity);
	}

	public void removeActivity(Activity activity) {
		activityStack.remove(activity);
	}

	// 关闭所有打开的Activity；进程由宿主结束
	public void AppExit(Context context) {
		// The loop runs over a copy, so removeActivity calls made from onDestroy cannot change the
		// collection being looped over.
		for (Activity activity : new ArrayList<Activity>(activityStack)) {
			activity.finish();
		}
		activityStack.clear();
		if (context instanceof Activity) {
			((Activity) context).finish();
		}
	}
}
