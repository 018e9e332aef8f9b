package com.seltatec.barter.Activitys.center;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.seltatec.barter.Activitys.barters.BarterAddAct;
import com.seltatec.barter.Activitys.barters.BarterDetailAct;
import com.seltatec.barter.Beans.CodeTypeBean;
import com.seltatec.barter.Beans.SmsBean;
import com.seltatec.barter.Beans.YiWuSelfBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.ButtonUtils;
import com.seltatec.barter.ToolUtils.NewSpaceItemDecoration;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.adapter.YiGoodAdapter;
import com.seltatec.barter.base.BaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MyYIGoodAct extends BaseActivity implements View.OnClickListener, RetrofitListener, BaseQuickAdapter.OnItemChildClickListener {
    private LinearLayout back;
    private TextView tv_selectTime;
    private RecyclerView recyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private YiGoodAdapter yiGoodAdapter;
    private YiWuSelfBean yiWuSelfBean;
    private CodeTypeBean codeTypeBean;
    private SmsBean smsBean;
    private Intent intent;
    private ArrayList<YiWuSelfBean.Result.Records> datalist = new ArrayList<>();
    private ArrayList<CodeTypeBean.Result> typelist = new ArrayList<>();
    final List<String> mOptionsItems = new ArrayList<>();
    final List<String> mOptionsItems1 = new ArrayList<>();
    private int mYear = 0, mMonth = 0;
    private String time = "";
    private int page = 1;
    private int RefreshType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yigood;
    }

    @Override
    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);
        back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(this);
        tv_selectTime = (TextView) findViewById(R.id.tv_selectTime);
        tv_selectTime.setOnClickListener(this);
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH) + 1;
        for (int i = 1990; i < 2050; i++) {
            mOptionsItems.add("" + i);
        }
        for (int i = 1; i < 13; i++) {
            mOptionsItems1.add("" + i);
        }
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshlayout);
        recyclerView = (RecyclerView) findViewById(R.id.recycleview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new NewSpaceItemDecoration(0, getResources().getDimensionPixelSize(R.dimen.qb_px_10)));
        yiGoodAdapter = new YiGoodAdapter();
        yiGoodAdapter.typelist = typelist;
        yiGoodAdapter.setNewData(datalist);
        recyclerView.setAdapter(yiGoodAdapter);
        yiGoodAdapter.setOnItemChildClickListener(this);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                RefreshType = 1;
                page = 1;
                datalist.clear();
                yiGoodAdapter.notifyDataSetChanged();
                GetData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                RefreshType = 2;
                page++;
                GetData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        RefreshType = 1;
        page = 1;
        datalist.clear();
        yiGoodAdapter.notifyDataSetChanged();
        GetData();
    }

    private void GetData() {
        NetWorkUtil.GetCodeType(this, "product_type", this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_selectTime:
                if (!ButtonUtils.isFastDoubleClick()) {
                    ChoiceTime();
                }
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (ButtonUtils.isFastDoubleClick() || datalist.size() == 0) {
            return;
        }
        switch (view.getId()) {
            case R.id.content_L:
                intent = new Intent(this, BarterDetailAct.class);
                intent.putExtra("id", datalist.get(position).getId());
                startActivity(intent);
                break;
            case R.id.xiugai:
                intent = new Intent(this, BarterAddAct.class);
                intent.putExtra("type", datalist.get(position).getId());
                intent.putExtra("data", datalist.get(position));
                startActivity(intent);
                break;
            case R.id.xiajia: //下架
                NetWorkUtil.UpdataYiwu(this, datalist.get(position).getId(), "1", this);
                break;
            case R.id.yixiajia: //重新上架
                NetWorkUtil.UpdataYiwu(this, datalist.get(position).getId(), "0", this);
                break;
        }
    }

    private void ChoiceTime() {
        final String[] SelectmText = {mMonth + ""};
        final String[] SelectyText = {mYear + ""};
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.yigood_time_dialog, null);
        dialog.setContentView(view);
        TextView colse = (TextView) view.findViewById(R.id.colse);
        colse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView submit = (TextView) view.findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mYear = Integer.parseInt(SelectyText[0]);
                mMonth = Integer.parseInt(SelectmText[0]);
                time = mYear + "-" + mMonth;
                tv_selectTime.setText(time);
                RefreshType = 1;
                page = 1;
                datalist.clear();
                yiGoodAdapter.notifyDataSetChanged();
                GetData();
            }
        });
        WheelView wheelview = (WheelView) view.findViewById(R.id.wheelview);
        wheelview.setCyclic(false);
        wheelview.setAdapter(new ArrayWheelAdapter<String>(mOptionsItems));
        wheelview.setCurrentItem(mYear - 1990);
        wheelview.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                SelectyText[0] = mOptionsItems.get(index);
            }
        });
        WheelView wheelview1 = (WheelView) view.findViewById(R.id.wheelview1);
        wheelview1.setCyclic(false);
        wheelview1.setAdapter(new ArrayWheelAdapter<String>(mOptionsItems1));
        wheelview1.setCurrentItem(mMonth - 1);
        wheelview1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                SelectmText[0] = mOptionsItems1.get(index);
            }
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = getWindowManager().getDefaultDisplay().getWidth();
        window.setAttributes(lp);
        dialog.show();
    }

    @Override
    public void onSuccess(Object obj) {
        if (obj instanceof CodeTypeBean) {
            codeTypeBean = (CodeTypeBean) obj;
            if (codeTypeBean.isSuccess()) {
                typelist.clear();
                typelist.addAll(codeTypeBean.getResult());
            } else {
                ToastUtil.show(this, codeTypeBean.getMessage());
            }
            NetWorkUtil.GetYiwuSelf(this, time, "" + page, this);
        }
        if (obj instanceof YiWuSelfBean) {
            yiWuSelfBean = (YiWuSelfBean) obj;
            if (yiWuSelfBean.isSuccess()) {
                datalist.addAll(yiWuSelfBean.getResult().getRecords());
                yiGoodAdapter.setNewData(datalist);
            } else {
                ToastUtil.show(this, yiWuSelfBean.getMessage());
            }
            if (RefreshType == 1) {
                mRefreshLayout.finishRefresh();
            } else if (RefreshType == 2) {
                mRefreshLayout.finishLoadMore();
            }
        }
        if (obj instanceof SmsBean) {
            smsBean = (SmsBean) obj;
            ToastUtil.show(this, smsBean.getMessage());
            if (smsBean.isSuccess()) {
                RefreshType = 1;
                page = 1;
                datalist.clear();
                yiGoodAdapter.notifyDataSetChanged();
                GetData();
            }
        }
    }

    @Override
    public void onError(String mes) {
        ToastUtil.show(this, mes);
        if (mRefreshLayout.isLoading()) {
            page--;
            mRefreshLayout.finishLoadMore(false);
        } else if (RefreshType == 1) {
            mRefreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void closeRefresh() {

    }
}
