package com.seltatec.barter.base;

import android.app.Application;

import com.umeng.message.PushAgent;

import org.xutils.x;

public class BaseApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
    }

    public void InitPush() {
        PushAgent.getInstance(this).onAppStart();
    }
}
