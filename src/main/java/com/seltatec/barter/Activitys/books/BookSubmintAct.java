/*
 * Confirmation screen whose back control and finish text both close every activity registered with
 * AppManager, not only this one.
 */
package com.seltatec.barter.Activitys.books;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.base.BaseActivity;

public class BookSubmintAct extends BaseActivity implements View.OnClickListener {
    private TextView finish_text;
    private LinearLayout back;

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
            // Back falls through to the same handler, so both controls end the whole registered
            // stack.
            case R.id.finish_text:
                AppManager.getAppManager().finishAllActivity();
                break;
            default:
                break;
        }
    }

    protected void initEventAndData() {
        // Registering here is what lets finishAllActivity close this screen too.
        AppManager.getAppManager().addActivity(this);
        this.finish_text = (TextView) this.findViewById(R.id.finish_text);
        this.finish_text.setOnClickListener(this);
        this.back = (LinearLayout) this.findViewById(R.id.back);
        this.back.setOnClickListener(this);
    }

    protected int getLayoutId() {
        return R.layout.activity_booksubmit;
    }
}
