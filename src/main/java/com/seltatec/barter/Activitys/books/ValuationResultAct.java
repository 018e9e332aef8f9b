/*
 * Shows the points value computed for an item and lets the user confirm it. With type 2 the
 * confirm button returns the item's assessment selections, the value and the index to the calling
 * screen; otherwise it sends an add-to-cart request whose SmsBean reply closes the screen on
 * success or shows its message.
 */
package com.seltatec.barter.Activitys.books;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.seltatec.barter.Beans.BookListBean;
import com.seltatec.barter.Beans.SmsBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.ButtonUtils;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.base.BaseActivity;

public class ValuationResultAct extends BaseActivity implements View.OnClickListener, RetrofitListener {
    private LinearLayout back;
    private TextView jifen;
    private TextView add;
    private BookListBean.Result.Children.Children1 Getdata;
    private SmsBean smsBean;
    private Intent intent;

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add:
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                if (getIntent().getExtras().getInt("type", 1) == 2) {
                    // Returns data1 as JSON of the assessment list, which carries the checked
                    // flags set during selection, data2 as the value's text (for example "35.0")
                    // and the index; ValuationAct relays this OK result to its own caller.
                    intent = new Intent();
                    intent.putExtra("data1", JSON.toJSONString(Getdata.getApplianceAssessList()));
                    intent.putExtra("data2", "" + getIntent().getExtras().getDouble("data", 0));
                    intent.putExtra("index", getIntent().getExtras().getInt("index", 0));
                    setResult(RESULT_OK, intent);
                    AppManager.getAppManager().finishActivity();
                } else {
                    // Adds the item to the cart by key with the value, the constant 2 and the same
                    // assessment JSON; the reply arrives in onSuccess.
                    NetWorkUtil.AddCycleCar(this, Getdata.getKey(), "" + getIntent().getExtras().getDouble("data", 0), 2, JSON.toJSONString(Getdata.getApplianceAssessList()), this);
                }
                break;
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            default:
                break;
        }
    }

    public void onSuccess(Object data) {
        if (data instanceof SmsBean) {
            smsBean = (SmsBean) data;
            // Success closes this screen; failure shows the server message and keeps the screen
            // open for another try.
            if (smsBean.isSuccess()) {
                AppManager.getAppManager().finishActivity();
            } else {
                ToastUtil.show(ValuationResultAct.this, smsBean.getMessage());
            }
        }
    }

    public void onError(String data) {
        Toast.makeText(this, data, Toast.LENGTH_SHORT).show();
    }

    public void closeRefresh() {

    }

    protected int getLayoutId() {
        return R.layout.activity_valuationresult;
    }

    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);
        this.jifen = (TextView) this.findViewById(R.id.jifen);
        // Shows the value ValuationAct placed under "data", or 0 when absent.
        this.jifen.setText("" + getIntent().getExtras().getDouble("data", 0));
        Getdata = (BookListBean.Result.Children.Children1) getIntent().getExtras().getSerializable("key");
        this.add = (TextView) this.findViewById(R.id.add);
        this.add.setOnClickListener(this);
        this.back = (LinearLayout) this.findViewById(R.id.back);
        this.back.setOnClickListener(this);
        // Type 2 relabels the button to "Add", matching the return-to-caller path in onClick.
        if (getIntent().getExtras().getInt("type", 1) == 2) {
            add.setText("添加");
        }
    }
}
