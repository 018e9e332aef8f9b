/*
 * Shows the details of one order record. The status text is taken directly from the launching
 * intent's "state" extra, and everything else is fetched from the server using the "id" extra.
 * initEventAndData binds the views and starts that request. onSuccess fills in the name, price,
 * verify time, usage segment and image when the response reports success, and otherwise shows the
 * server's message.
 */
package com.seltatec.barter.Activitys.Merchants;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.seltatec.barter.Beans.OrderHeXiaoSearchBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.base.BaseActivity;

public class MerchantOrdeRecordDetailAct extends BaseActivity implements View.OnClickListener,RetrofitListener {
    private LinearLayout  back;
    private Intent intent;
    private TextView name_text,price_text,time,type_text,state_text;
    private ImageView image;
    private OrderHeXiaoSearchBean orderHeXiaoSearchBean;
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;

        }
    }

    @Override
    public void onSuccess(Object o) {
        if (o instanceof OrderHeXiaoSearchBean){
            orderHeXiaoSearchBean= (OrderHeXiaoSearchBean) o;
            if (orderHeXiaoSearchBean.isSuccess()){
                name_text.setText(orderHeXiaoSearchBean.getResult().getGoodsName());
                // The price is shown with the yuan sign in front.
                price_text.setText("￥"+orderHeXiaoSearchBean.getResult().getPrice());
                time.setText(orderHeXiaoSearchBean.getResult().getVerifyTime());
                type_text.setText(orderHeXiaoSearchBean.getResult().getNoticeUseSegment());
                // Glide loads the image URL asynchronously into the image view, tied to this
                // activity's lifecycle.
                Glide.with(this)
                        .load(orderHeXiaoSearchBean.getResult().getGoodsImg())
                        .into(image);
            }else {
                ToastUtil.show(this,orderHeXiaoSearchBean.getMessage());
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
        return R.layout.activity_merchantorderrecorddetail;
    }

    @Override
    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);
        time=findViewById(R.id.time);
        type_text=findViewById(R.id.type_text);
        price_text=findViewById(R.id.price_text);
        image=findViewById(R.id.image);
        state_text=findViewById(R.id.state_text);
        // Set before the request, so the status is visible even if the fetch fails. getExtras() is
        // dereferenced directly, so this screen must be started with extras, as
        // MerchantOrdeRecordAct does.
        state_text.setText(getIntent().getExtras().getString("state",""));
        name_text=findViewById(R.id.name_text);
        back=findViewById(R.id.back);
        back.setOnClickListener(this);
        // A missing "id" extra is sent as an empty string.
        NetWorkUtil.GETSHANGHUORDERDETAIL(this,getIntent().getExtras().getString("id",""),this);
    }
}
