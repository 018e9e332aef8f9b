/*
 * Form for submitting a star rating plus an optional text comment. The target id and the displayed
 * name both arrive as intent extras. Submitting is skipped for fast double clicks and refused
 * while the rating is 0. A successful AddCommentBean response shows the server's message and
 * closes the screen.
 */
package com.seltatec.barter.Activitys.Merchants;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seltatec.barter.Beans.AddCommentBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.ButtonUtils;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.base.BaseActivity;

import per.wsj.library.AndRatingBar;

public class SubmitCommentAct extends BaseActivity implements View.OnClickListener,RetrofitListener {
    private LinearLayout  back;
    private EditText edit;
    private AndRatingBar rating;
    private TextView submit,name;
    private AddCommentBean addCommentBean;
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.submit:
                // Taps that ButtonUtils reports as fast double clicks are ignored, so a rapid
                // second press does not send a second request.
                if (!ButtonUtils.isFastDoubleClick()){
                    // A rating of 0 means no star was chosen, so the user is asked to rate first.
                    // The comment text may be empty and is sent as is.
                    if (rating.getRating()!=0){
                        NetWorkUtil.Addshanghucomment(this,getIntent().getExtras().getString("id",""),edit.getText().toString(),rating.getRating(),this);
                    }else {
                        ToastUtil.show(this,"请评价星级");
                    }
                }
                break;
        }
    }

    @Override
    public void onSuccess(Object o) {
        if (o instanceof AddCommentBean){
            addCommentBean= (AddCommentBean) o;
            // On an unsuccessful response nothing is shown and the form stays open.
            if (addCommentBean.isSuccess()){
                ToastUtil.show(this,addCommentBean.getMessage());
                AppManager.getAppManager().finishActivity();
            }
        }
    }

    @Override
    public void onError(String msg) {
        Toast.makeText(this,msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void closeRefresh() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_submitcomment;
    }

    @Override
    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);
        name=findViewById(R.id.name);
        // getExtras() is dereferenced directly, so the launcher must supply extras. A missing
        // "name" extra shows an empty name.
        name.setText(getIntent().getExtras().getString("name",""));
        edit=findViewById(R.id.edit);
        rating=findViewById(R.id.rating);
        submit=findViewById(R.id.submit);
        submit.setOnClickListener(this);
        back=findViewById(R.id.back);
        back.setOnClickListener(this);
    }
}
