/*
 * Shows a screen with a background image loaded from the server and a button that opens
 * ApplyActivity. initEventAndData registers the activity with AppManager, binds the views and
 * starts the GetJoininBg request, whose answer comes back through this class's RetrofitListener
 * methods: onSuccess loads the first record's image URL into the image view with Glide, and
 * onError shows the message as a toast.
 */
package com.seltatec.barter.Activitys.Joinins;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.seltatec.barter.Beans.JoinInBgBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.ButtonUtils;
import com.seltatec.barter.base.BaseActivity;

public class OpportunityActivity extends BaseActivity implements View.OnClickListener, RetrofitListener {

    private LinearLayout back;
    private ImageView iv_opportunity;
    private TextView bt_opportunity;
    /**
     * Last background response received; it is only read inside onSuccess.
     */
    private JoinInBgBean joinInBgBean;


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.bt_opportunity:
                // isFastDoubleClick filters rapid repeat taps, so a quick second tap does not
                // start ApplyActivity twice.
                if (!ButtonUtils.isFastDoubleClick()) {
                    Intent intent = new Intent(OpportunityActivity.this, ApplyActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_opportunity;
    }

    @Override
    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        iv_opportunity = findViewById(R.id.iv_opportunity);
        bt_opportunity = findViewById(R.id.bt_opportunity);
        bt_opportunity.setOnClickListener(this);
        // The answer is handled by onSuccess, which writes into iv_opportunity, so the views are
        // looked up before this request is made.
        NetWorkUtil.GetJoininBg(this, this);
    }

    @Override
    public void onSuccess(Object object) {
        if (object instanceof JoinInBgBean) {
            joinInBgBean = (JoinInBgBean) object;
            // The isEmpty check guards get(0). Only the first record's image is used, and when
            // code is not 200 the image view keeps whatever the layout gives it.
            if (joinInBgBean.getCode() == 200 && !joinInBgBean.getResult().getRecords().isEmpty()) {
                Glide.with(this).load(joinInBgBean.getResult().getRecords().get(0).getImgUrl()).centerCrop().into(iv_opportunity);
            }
        }
    }

    @Override
    public void onError(String msg) {
        // The server or network message is shown as it is, and the screen stays open.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void closeRefresh() {

    }
}
