/*
 * Lets the user rate an order in three categories and submits the ratings. initEventAndData binds
 * the views and the back and commit clicks. Commit is debounced and accepted only when every
 * rating bar is non-zero. The "id" extra and the three ratings are then sent through
 * NetWorkUtil.BookComment. The SmsBean reply finishes the screen on success and always shows the
 * server message, while network errors show their text.
 */
package com.seltatec.barter.Activitys.Orders;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltatec.barter.Beans.SmsBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.ButtonUtils;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.base.BaseActivity;

import per.wsj.library.AndRatingBar;

/**
 * 订单评价
 */
public class OrderCommentAct extends BaseActivity implements View.OnClickListener, RetrofitListener {
    private LinearLayout back;
    private TextView commit;
    private EditText comment_edit;
    /**
     * Passed to BookComment in the order manner, cloth, speed.
     */
    private AndRatingBar mannerrating,clothrating,speedrating;
    private SmsBean smsBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ordercomment;
    }

    @Override
    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);
        commit = (TextView) findViewById(R.id.commit);
        commit.setOnClickListener(this);
        comment_edit=findViewById(R.id.comment_edit);
        speedrating=findViewById(R.id.speedrating);
        clothrating=findViewById(R.id.clothrating);
        mannerrating=findViewById(R.id.mannerrating);
        back =(LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(this);
    }

    @Override
    public void closeRefresh() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.commit:
                // Drops rapid repeat taps so one gesture cannot send the review twice.
                if (ButtonUtils.isFastDoubleClick()){
                    return;
                }
                // A zero on any bar counts as unrated, so ratings of 4, 5 and 0 show the prompt
                // and send nothing.
                if(mannerrating.getRating()==0||clothrating.getRating()==0||speedrating.getRating()==0){
                    ToastUtil.show(this,"请输入评价");
                }else {
                    //向后台提交评价信息
                    NetWorkUtil.BookComment(this,getIntent().getExtras().getString("id",""),
                            mannerrating.getRating(),clothrating.getRating(),speedrating.getRating(),this);
                }
                break;
        }

    }

    @Override
    public void onSuccess(Object data) {
        if(data instanceof SmsBean){
            smsBean=(SmsBean) data;
            if(smsBean.isSuccess()){
                // Closes only on success, so after a failure the user can adjust the ratings and
                // resubmit.
                AppManager.getAppManager().finishActivity();
            }
            // Runs for both outcomes, so the server's message is shown even when the screen has
            // just been finished.
            ToastUtil.show(OrderCommentAct.this,smsBean.getMessage());
        }
    }

    @Override
    public void onError(String error) {
        ToastUtil.show(OrderCommentAct.this,error);
    }
}
