/*
 * Lets the merchant type an IC card number and look up its holder. Pressing the keyboard's Next
 * action hides the keyboard and calls GetICUserinfo with the typed text. A successful
 * ICUserInfoBean opens ReciveICSubmitAct with the number as extra "ic", and a failed lookup shows
 * the server message.
 */
package com.seltatec.barter.Activitys.MerChartworkbanchs;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seltatec.barter.Beans.ICUserInfoBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.base.BaseActivity;

/**
 * 介绍：搜索IC卡
 */

public class ReciveICAct extends BaseActivity implements View.OnClickListener, RetrofitListener {

    private EditText icnum;
    private ICUserInfoBean icUserInfoBean;
    private Intent intent;
    private LinearLayout back;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reciveic;
    }

    @Override
    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);
        back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(this);
        icnum = (EditText) findViewById(R.id.icnum);
        // Only IME_ACTION_NEXT starts a lookup, but returning true consumes every editor action,
        // so other actions do nothing and focus does not move.
        icnum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_NEXT) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(icnum.getWindowToken(), 0);
                    // The text is sent as typed, even when empty; the answer comes back in
                    // onSuccess.
                    NetWorkUtil.GetICUserinfo(ReciveICAct.this, icnum.getText().toString(), ReciveICAct.this);
                }
                return true;
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
        }

    }

    @Override
    public void onSuccess(Object response) {
        if (response instanceof ICUserInfoBean) {
            icUserInfoBean = (ICUserInfoBean) response;
            if (icUserInfoBean.isSuccess()) {
                intent = new Intent(ReciveICAct.this, ReciveICSubmitAct.class);
                // The number is read again from the field when the answer arrives, so an edit made
                // while the request was pending goes along with it.
                intent.putExtra("ic", icnum.getText().toString());
                startActivity(intent);
            } else {
                ToastUtil.show(ReciveICAct.this, icUserInfoBean.getMessage());
            }
        }

    }

    @Override
    public void onError(String error) {
        // Errors only show a toast; the field keeps its text, so pressing Next again retries.
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void closeRefresh() {

    }
}
