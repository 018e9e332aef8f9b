package com.seltatec.barter.Activitys.center;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seltatec.barter.Beans.AbroutmeBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.base.BaseActivity;
import com.zzhoujay.richtext.RichText;

public class AboutActivity extends BaseActivity implements View.OnClickListener, RetrofitListener {

    private AbroutmeBean abroutmeBean;
    private TextView tv_content;
    private TextView title;
    private LinearLayout back;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_terms;
    }

    @Override
    public void closeRefresh() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
        }
    }

    @Override
    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);
        tv_content = (TextView) findViewById(R.id.tv_content);
        title = (TextView) findViewById(R.id.title);
        title.setText("关于我们");

        back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(this);

        NetWorkUtil.GetAboutme(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RichText.clear(this);
    }

    @Override
    public void onSuccess(Object s) {
        if (s instanceof AbroutmeBean) {
            abroutmeBean = (AbroutmeBean) s;
            if (abroutmeBean.isSuccess()) {
                RichText.from(abroutmeBean.getResult().getMsgContent()).into(tv_content);
            }
        }
    }

    @Override
    public void onError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
