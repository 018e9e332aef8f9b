package com.seltatec.barter.Activitys.center;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltatec.barter.Beans.AdressListBean;
import com.seltatec.barter.Beans.DeleteDressBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.ButtonUtils;
import com.seltatec.barter.ToolUtils.NewSpaceItemDecoration;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.adapter.AdressListAdapter;
import com.seltatec.barter.base.BaseActivity;

import java.util.ArrayList;

public class AdressListAct extends BaseActivity implements View.OnClickListener, RetrofitListener, BaseQuickAdapter.OnItemChildClickListener {
    private LinearLayout back;
    private TextView add;
    private RecyclerView adressrecycleview;
    private AdressListAdapter adressListAdapter;
    private AdressListBean adressListBean;
    private DeleteDressBean deleteDressBean;
    private ArrayList<AdressListBean.Result> datalist = new ArrayList<>();
    private Intent intent;
    private String type; //center 地址管理, book 预约前添加地址, bookconfirm 选择下单地址

    @Override
    protected int getLayoutId() {
        return R.layout.activity_adresslist;
    }

    @Override
    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);
        type = getIntent().getExtras().getString("type", "center");
        back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(this);
        add = (TextView) findViewById(R.id.add);
        add.setOnClickListener(this);
        adressrecycleview = (RecyclerView) findViewById(R.id.adressrecycleview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adressrecycleview.setLayoutManager(linearLayoutManager);
        adressrecycleview.addItemDecoration(new NewSpaceItemDecoration(0, getResources().getDimensionPixelSize(R.dimen.qb_px_10)));
        adressListAdapter = new AdressListAdapter();
        adressListAdapter.setNewData(datalist);
        adressrecycleview.setAdapter(adressListAdapter);
        adressListAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        NetWorkUtil.GetDressList(this, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                Back();
                break;
            case R.id.add:
                if (!ButtonUtils.isFastDoubleClick()) {
                    intent = new Intent(this, AdressAddAct.class);
                    intent.putExtra("id", "");
                    startActivity(intent);
                }
                break;
        }
    }

    //从预约页进入时没有可用地址，返回时一并关闭预约页
    private void Back() {
        AppManager.getAppManager().finishActivity();
        if (type.equals("book")) {
            AppManager.getAppManager().finishActivity();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            Back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (ButtonUtils.isFastDoubleClick() || datalist.size() == 0) {
            return;
        }
        switch (view.getId()) {
            case R.id.content_L:
                if (type.equals("bookconfirm")) {
                    intent = new Intent();
                    intent.putExtra("data", datalist.get(position));
                    setResult(RESULT_OK, intent);
                    AppManager.getAppManager().finishActivity();
                } else if (type.equals("book")) {
                    AppManager.getAppManager().finishActivity();
                }
                break;
            case R.id.setdress:
                intent = new Intent(this, AdressAddAct.class);
                intent.putExtra("id", datalist.get(position).getId());
                startActivity(intent);
                break;
            case R.id.shanchu:
                NetWorkUtil.DeleteDress(this, datalist.get(position).getId(), this);
                break;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        if (obj instanceof AdressListBean) {
            adressListBean = (AdressListBean) obj;
            if (adressListBean.isSuccess()) {
                datalist.clear();
                datalist.addAll(adressListBean.getResult());
                adressListAdapter.setNewData(datalist);
            } else {
                ToastUtil.show(this, adressListBean.getMessage());
            }
        }
        if (obj instanceof DeleteDressBean) {
            deleteDressBean = (DeleteDressBean) obj;
            if (deleteDressBean.isSuccess()) {
                ToastUtil.show(this, "删除成功");
                NetWorkUtil.GetDressList(this, this);
            } else {
                ToastUtil.show(this, deleteDressBean.getMessage());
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
}
