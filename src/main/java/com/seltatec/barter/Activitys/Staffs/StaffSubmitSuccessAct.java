/*
 * Shows a static confirmation screen after a staff submission. It registers with AppManager on
 * start, and its only action is the back button, which asks AppManager to finish the activity.
 */
package com.seltatec.barter.Activitys.Staffs;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.base.BaseActivity;

public class StaffSubmitSuccessAct extends BaseActivity implements View.OnClickListener {
    private LinearLayout back;
    private Intent intent;
    @Override
    public void onClick(View view) {
        // Only the back view is wired to this listener, so other ids fall through.
        switch (view.getId()) {
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
        }
    }

    @Override
    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);
        back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_staffsubmitsuccess;
    }
}
