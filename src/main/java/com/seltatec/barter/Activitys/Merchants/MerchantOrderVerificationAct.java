/*
 * Lets a merchant look up an order by its voucher code, either typed in or scanned, and then
 * submit that code. Once inputorder_text holds exactly 12 characters, an info request runs, and
 * onSuccess shows the order's details and goods list in result_L. Scanning first asks for camera
 * permission; MerchantOrderVerificationScanAct then returns the code through onActivityResult,
 * which writes it into the field and so triggers the same lookup. The sure button submits the code
 * through SHANGHUORDERHEXIAO, and a successful SmsBean response closes the screen.
 */
package com.seltatec.barter.Activitys.Merchants;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltatec.barter.Beans.OrderHeXiaoSearchBean;
import com.seltatec.barter.Beans.SmsBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.NewSpaceItemDecoration;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.adapter.HeXiaoOrderSearchAdapter;
import com.seltatec.barter.base.BaseActivity;

import java.util.ArrayList;

public class MerchantOrderVerificationAct extends BaseActivity implements View.OnClickListener,RetrofitListener {
    private LinearLayout scan_L, back,result_L;
    private TextView scan_text, sure,orderccount,ordertime,orderyoutime,shopname,goodname,goodprice;
    private EditText inputorder_text;
    private Intent intent;
    private LinearLayoutManager layoutManager;
    private ImageView goodimage;
    private OrderHeXiaoSearchBean orderHeXiaoSearchBean;
    private SmsBean smsBean;
    private RecyclerView recycleview;
    private HeXiaoOrderSearchAdapter heXiaoOrderSearchAdapter;
    /**
     * Goods entries of the looked-up order. The adapter shares this instance, and its contents are
     * replaced on each successful lookup.
     */
    private ArrayList<OrderHeXiaoSearchBean.Result.GoodsContent> datalist=new ArrayList<>();
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.scan_L:
                // Below API 23 no request is made, so onRequestPermissionsResult is never reached
                // and this tap does not open the scanner.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1000);
                }
                break;
            case R.id.sure:
                // An empty field only produces a toast asking for the order voucher code.
                // Otherwise the whole field text is submitted, with no length check here.
                if (TextUtils.isEmpty(inputorder_text.getText().toString())){
                    ToastUtil.show(this,"请输入订单券码");
                }else {
                   NetWorkUtil.SHANGHUORDERHEXIAO(this,inputorder_text.getText().toString(),this);
                }
                break;
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        /**
         * 判断权限是否开启
         */
        if (requestCode == 1000 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted: open the scanner and expect the scanned code back in
                // onActivityResult under the same request code 1000.
                intent = new Intent(this, MerchantOrderVerificationScanAct.class);
                startActivityForResult(intent, 1000);
            } else {
                // Permission denied: open this app's system settings page so the user can grant it
                // there. That result also arrives with request code 1000, and it changes the field
                // only when resultCode is RESULT_OK.
                intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:com.seltatec.barter"));
                startActivityForResult(intent, 1000);
            }

        }
    }

    @Override
    public void onSuccess(Object o) {
        // Both the lookup bean and the submit bean arrive on this callback, so each type is
        // checked separately.
        if (o instanceof OrderHeXiaoSearchBean){
            orderHeXiaoSearchBean= (OrderHeXiaoSearchBean) o;
            if (orderHeXiaoSearchBean.isSuccess()){
                result_L.setVisibility(View.VISIBLE);
                orderccount.setText("下单账号："+orderHeXiaoSearchBean.getResult().getAccount());
                ordertime.setText("下单时间："+orderHeXiaoSearchBean.getResult().getOrderTime());
                orderyoutime.setText("有效时间："+orderHeXiaoSearchBean.getResult().getNoticeUseSegment());
                shopname.setText(orderHeXiaoSearchBean.getResult().getShopName());
                goodname.setText(orderHeXiaoSearchBean.getResult().getGoodsName());
                goodprice.setText("￥"+orderHeXiaoSearchBean.getResult().getPrice());
                Glide.with(this)
                        .load(orderHeXiaoSearchBean.getResult().getGoodsImg())
                        .into(goodimage);
                // Cleared before adding, so a second lookup replaces the previous order's goods
                // instead of appending to them.
                datalist.clear();
                datalist.addAll(orderHeXiaoSearchBean.getResult().getGoodsContent());
                heXiaoOrderSearchAdapter.setNewData(datalist);
            }else {
                ToastUtil.show(this,orderHeXiaoSearchBean.getMessage());
            }
        }
        if (o instanceof SmsBean){
            smsBean= (SmsBean) o;
            if (smsBean.isSuccess()){
                // A successful submit closes the screen without showing a toast.
                AppManager.getAppManager().finishActivity();
            }else {
                ToastUtil.show(this,smsBean.getMessage());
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
        return R.layout.activity_merchantorderverification;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                // Setting the text fires the TextWatcher, so a 12-character scan result starts the
                // lookup automatically. A code of any other length fills the field but must be
                // submitted with the sure button.
                inputorder_text.setText(data.getExtras().getString("code", ""));
            }
        }
    }

    @Override
    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);
        goodprice=findViewById(R.id.goodprice);
        goodname=findViewById(R.id.goodname);
        goodimage=findViewById(R.id.goodimage);
        shopname=findViewById(R.id.shopname);
        result_L=findViewById(R.id.result_L);
        // The details panel stays hidden until a lookup succeeds.
        result_L.setVisibility(View.GONE);
        scan_text = findViewById(R.id.scan_text);
        sure = findViewById(R.id.sure);
        sure.setOnClickListener(this);
        orderyoutime=findViewById(R.id.orderyoutime);
        ordertime=findViewById(R.id.ordertime);
        orderccount=findViewById(R.id.orderccount);
        inputorder_text = findViewById(R.id.inputorder_text);
        inputorder_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so the lookup fires each time the text becomes exactly 12
                // characters, for example on typing the 12th character or on deleting a 13th back
                // down to 12.
                if (s.length() == 12){
                    NetWorkUtil.GETSHANGHUORDERINFO(MerchantOrderVerificationAct.this,inputorder_text.getText().toString(),MerchantOrderVerificationAct.this);
                }
            }
        });
        scan_L = findViewById(R.id.scan_L);
        scan_L.setOnClickListener(this);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        recycleview=findViewById(R.id.recycleview);
        recycleview.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(layoutManager);
        recycleview.addItemDecoration(new NewSpaceItemDecoration(0,getResources().getDimensionPixelSize(R.dimen.qb_px_0)));
        heXiaoOrderSearchAdapter=new HeXiaoOrderSearchAdapter();
        heXiaoOrderSearchAdapter.setNewData(datalist);
        recycleview .setAdapter(heXiaoOrderSearchAdapter);
    }
}
