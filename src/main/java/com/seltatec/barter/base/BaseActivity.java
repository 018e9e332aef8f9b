package com.seltatec.barter.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.seltatec.barter.ToolUtils.AppManager;

public abstract class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initEventAndData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }

    protected abstract int getLayoutId();

    protected abstract void initEventAndData();
}
