package com.seltatec.barter.ToolUtils;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

public class AppManager {
    private static Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;

    private AppManager() {
    }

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

    public int getActivitySize() {
        return activityStack.size();
    }

    public void finishActivity() {
        if (!activityStack.isEmpty()) {
            activityStack.pop().finish();
        }
    }

    public void finishAllActivity() {
        while (!activityStack.isEmpty()) {
            activityStack.pop().finish();
        }
    }

    public void AppExit(Context context) {
        finishAllActivity();
    }
}
