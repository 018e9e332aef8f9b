/*
 * Shows the privacy policy. On setup it sets the title, wires the back button and asks the server
 * for the text, and the reply is rendered as rich text into tv_content. It reuses the terms
 * layout, and only the title and the request differ. A failed request shows its message in a
 * toast, and an unsuccessful reply leaves the content empty.
 */
package com.seltatec.barter.Activitys.Logins;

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

public class PrivacyPolicyActivity extends BaseActivity implements View.OnClickListener, RetrofitListener {

    private AbroutmeBean abroutmeBean;
    private TextView tv_content;
    private TextView title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_terms;
    }

    @Override
    public void closeRefresh() {

    }

    private LinearLayout back;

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

        // Registered so that AppManager's finishActivity in onClick can close it.
        AppManager.getAppManager().addActivity(this);

        tv_content = (TextView) findViewById(R.id.tv_content);
        title=(TextView)findViewById(R.id.title);
        title.setText(getResources().getString(R.string.yinsizhengce_text));

        back=(LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(this);

        // This activity is both the context and the listener, so the reply comes back to onSuccess
        // or onError below.
        NetWorkUtil.GetYinsizhengce(this, this);
    }

    @Override
    public void onSuccess(Object s) {
        // Only an AbroutmeBean is handled. Any other object is ignored.
        if (s instanceof AbroutmeBean) {
            abroutmeBean = (AbroutmeBean) s;
            boolean isSuccess = abroutmeBean.isSuccess();
            if (isSuccess) {
                // The message content is parsed by RichText instead of being set as plain text, so
                // its markup is shown formatted.
                RichText.from( abroutmeBean.getResult().getMsgContent()).into(tv_content);
            }
        }
    }

    @Override
    public void onError(String message) {
        // The error text from the request is shown as given.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
