/*
 * Shows one barter listing. On setup it requests the listing by the "id" extra, and that reply
 * fills the image list. A successful listing reply then triggers a "product_type" code request,
 * and only the second reply writes the text fields, because the type label has to be looked up
 * among those codes. Both replies arrive through onSuccess, so the text-field branch relies on
 * yiWuDetailBean already being set. The call button asks for CALL_PHONE, and the permission result
 * either dials the listing's createBy value or opens this app's settings page.
 */
package com.seltatec.barter.Activitys.barters;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatec.barter.Beans.CodeTypeBean;
import com.seltatec.barter.Beans.YiWuDetailBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.NewSpaceItemDecoration;
import com.seltatec.barter.ToolUtils.PayMethod;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.adapter.BarterDetailImageAdapter;
import com.seltatec.barter.base.BaseActivity;

import java.util.ArrayList;

public class BarterDetailAct extends BaseActivity implements View.OnClickListener, RetrofitListener {
    private LinearLayout back, share;
    private Intent intent;
    private TextView mark, count, time, name, type, oldnew, price,call;
    /**
     * Holds the image URLs split from the listing. The same list object goes to the adapter during
     * setup and again after each detail reply.
     */
    private ArrayList<String> imagelist = new ArrayList<>();
    /**
     * Set by the detail reply, then read by the code-type branch and by the permission callback.
     */
    private YiWuDetailBean yiWuDetailBean;
    private CodeTypeBean codeTypeBean;
    private RecyclerView recycleview;
    private BarterDetailImageAdapter barterDetailImageAdapter;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.share:
                if (PayMethod.isWxAppInstalled(this)) {
                    PayMethod.openMiNi(this);
                } else {
                    ToastUtil.show(this, "请安装微信");
                }
                break;
            case R.id.call:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Request code 1000 ties this request to the check in
                    // onRequestPermissionsResult.
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1000);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1000 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Dialing needs a loaded listing; if the permission is granted before the detail
                // reply arrives, nothing happens.
                if (yiWuDetailBean != null && yiWuDetailBean.getResult().getCreateBy() != null) {
                    Intent intent = new Intent(Intent.ACTION_CALL);//直接拨打电话
                    Uri data = Uri.parse("tel:" + yiWuDetailBean.getResult().getCreateBy());//传入电话号码
                    intent.setData(data);
                    startActivity(intent);
                }
            } else {
                // On denial the user is sent to this app's system settings page to grant the
                // permission by hand.
                intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + "com.seltatec.barter"));
                startActivityForResult(intent, 1000);
            }
        }
    }

    @Override
    public void onSuccess(Object obj) {
        if (obj instanceof YiWuDetailBean) {
            yiWuDetailBean = (YiWuDetailBean) obj;
            if (yiWuDetailBean.isSuccess()) {
                // The code lookup is chained here so its reply can rely on yiWuDetailBean being
                // set.
                NetWorkUtil.GetCodeType(this, "product_type", this);
                imagelist.clear();
                // Image URLs arrive as one comma-separated string: "a.jpg,b.jpg" gives two
                // entries. The list is cleared first, so a repeated reply replaces the images
                // instead of adding to them.
                String[] string = yiWuDetailBean.getResult().getImgIdsUrl().split(",");
                for (int i = 0; i < string.length; i++) {
                    imagelist.add(string[i]);
                }
                barterDetailImageAdapter.setNewData(imagelist);
            } else {
                ToastUtil.show(this, yiWuDetailBean.getMessage());
            }
        }
        if (obj instanceof CodeTypeBean) {
            codeTypeBean = (CodeTypeBean) obj;
            if (codeTypeBean.isSuccess()) {
                name.setText(yiWuDetailBean.getResult().getProductTitle());
                oldnew.setText(yiWuDetailBean.getResult().getConditionDegree() + "成新");
                price.setText("￥" + yiWuDetailBean.getResult().getUnitPrice());
                for (int i = 0; i < codeTypeBean.getResult().size(); i++) {
                    // The product type is turned into a string to match itemValue, so type 3
                    // matches the code whose itemValue is "3". The loop does not stop at the first
                    // match, so the last match sets the label, and no match leaves the label
                    // unchanged.
                    if (("" + yiWuDetailBean.getResult().getProductType()).equals(codeTypeBean.getResult().get(i).getItemValue())) {
                        type.setText(codeTypeBean.getResult().get(i).getItemText());
                    }
                }
                time.setText(yiWuDetailBean.getResult().getReleaseTime());
                count.setText(yiWuDetailBean.getResult().getBrowsCount() + "人浏览过");
                mark.setText(yiWuDetailBean.getResult().getDescribeMsg());
            } else {
                ToastUtil.show(this, codeTypeBean.getMessage());
            }
        }
    }

    @Override
    public void onError(String mes) {
        ToastUtil.show(this, mes);
    }

    @Override
    public void closeRefresh() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_barterdetail;
    }

    @Override
    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);
        share = (LinearLayout) findViewById(R.id.share);
        share.setOnClickListener(this);
        call=(TextView)findViewById(R.id.call);
        call.setOnClickListener(this);
        mark = (TextView) findViewById(R.id.mark);
        count = (TextView) findViewById(R.id.count);
        time = (TextView) findViewById(R.id.time);
        name = (TextView) findViewById(R.id.name);
        type = (TextView) findViewById(R.id.type);
        oldnew = (TextView) findViewById(R.id.oldnew);
        price = (TextView) findViewById(R.id.price);
        back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(this);
        // The reply is handled in onSuccess, which uses barterDetailImageAdapter, so it has to
        // arrive after the lines below have run. The starting intent must carry extras, as
        // BarterListAct does with "id".
        NetWorkUtil.GetYiwuDetail(this, this.getIntent().getExtras().getString("id", ""), this);
        recycleview = (RecyclerView) findViewById(R.id.recycleview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(layoutManager);
        recycleview.addItemDecoration(new NewSpaceItemDecoration(0, getResources().getDimensionPixelSize(R.dimen.qb_px_10)));
        barterDetailImageAdapter = new BarterDetailImageAdapter();
        // The adapter gets the shared list before any data arrives, so it starts empty.
        barterDetailImageAdapter.setNewData(imagelist);
        recycleview.setAdapter(barterDetailImageAdapter);
    }
}
