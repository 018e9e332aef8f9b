/*
 * Shows a merchant's order records as a paged list fetched from the server, with pull-to-refresh
 * and load-more. Each successful fetch appends its records to datalist, which the adapter
 * displays, and the empty placeholder is visible only while that list has no rows. RefreshType
 * records which gesture started the current request, so the success and error callbacks know
 * whether to finish the refresh spinner or the load-more spinner. Tapping an item's look-more
 * control opens MerchantOrdeRecordDetailAct and passes that record's detail number and status name
 * as extras.
 */
package com.seltatec.barter.Activitys.Merchants;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.seltatec.barter.Beans.HeXiaoOrderListBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.NewSpaceItemDecoration;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.adapter.MerchantOrderRecordAdapter;
import com.seltatec.barter.base.BaseActivity;

import java.util.ArrayList;

public class MerchantOrdeRecordAct extends BaseActivity implements View.OnClickListener,RetrofitListener , BaseQuickAdapter.OnItemChildClickListener{
    private LinearLayout  back;
    private Intent intent;
    private HeXiaoOrderListBean heXiaoOrderListBean;
    /**
     * Backing list shared with the adapter. onSuccess appends each page to it and the refresh
     * listener clears it, so it holds every page fetched since the last refresh.
     */
    private ArrayList<HeXiaoOrderListBean.Result.RecordList> datalist= new ArrayList<>();
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private MerchantOrderRecordAdapter merchantOrderRecordAdapter;
    private LinearLayoutManager layoutManager;
    private LinearLayout empty_L;
    /**
     * Page number sent to the server, starting at 1. Load-more increments it before fetching, and
     * onError decrements it after a failed load-more, so a retry asks for the same page again.
     */
    private int page=1;
    /**
     * 0 means the first load from initEventAndData, 1 a pull-to-refresh and 2 a load-more. Only 1
     * and 2 finish a spinner in the callbacks.
     */
    private int RefreshType=0;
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
        // Responses of any other type are ignored completely, including the spinner handling
        // below.
        if (o instanceof HeXiaoOrderListBean){
            heXiaoOrderListBean= (HeXiaoOrderListBean) o;
            if (heXiaoOrderListBean.isSuccess()){
                // Appends rather than replaces, so page 2's records follow page 1's. A refresh
                // therefore depends on datalist having been cleared before its request.
                datalist.addAll(heXiaoOrderListBean.getResult().getRecordList());
                merchantOrderRecordAdapter.setNewData(datalist);
            }else {
                // On a failed response nothing is appended, but the empty-state check and the
                // spinner finishing below still run.
                ToastUtil.show(this,heXiaoOrderListBean.getMessage());
            }
            if (datalist.size()==0){
                empty_L.setVisibility(View.VISIBLE);
            }else {
                empty_L.setVisibility(View.GONE);
            }

            // With RefreshType 0 (the first load) no spinner was started, so nothing is finished.
            if (RefreshType==1){
                mRefreshLayout.finishRefresh();
            }else if (RefreshType==2){
                mRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onError(String msg) {
        Toast.makeText(this,msg, Toast.LENGTH_SHORT).show();
        if (RefreshType==1){
            mRefreshLayout.finishRefresh();
        }else if (RefreshType==2){
            // Undoes the increment made in onLoadMore. For example, if the request for page 3
            // fails, page goes back to 2, and the next load-more asks for page 3 again.
            page--;
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void closeRefresh() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchantorderrecord;
    }

    @Override
    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);
        empty_L=findViewById(R.id.empty_L);
        mRefreshLayout=findViewById(R.id.refreshlayout);
        mRecyclerView=findViewById(R.id.mRecyclerView);
        empty_L=findViewById(R.id.empty_L);
        back=findViewById(R.id.back);
        back.setOnClickListener(this);
        mRecyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new NewSpaceItemDecoration(0,getResources().getDimensionPixelSize(R.dimen.qb_px_12)));
        merchantOrderRecordAdapter=new MerchantOrderRecordAdapter();
        // Gives the adapter the same list instance that onSuccess later fills and onRefresh
        // clears.
        merchantOrderRecordAdapter.setNewData(datalist);
        mRecyclerView .setAdapter(merchantOrderRecordAdapter);
        merchantOrderRecordAdapter.setOnItemChildClickListener(this);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets to the first page and drops the old rows before fetching, so the
                // refreshed list contains no stale or repeated records.
                RefreshType=1;
                page=1;
                datalist.clear();
                // The adapter shares datalist, so it must be told the list has shrunk before the
                // response arrives.
                merchantOrderRecordAdapter.notifyDataSetChanged();
                GetData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                RefreshType=2;
                page=page+1;
                GetData();
            }
        });
        // Initial load of page 1. RefreshType is still 0 here, so no spinner is finished when the
        // response arrives.
        GetData();
    }

    private void GetData() {
        // The page number is sent as a string. The response comes back through this activity's
        // onSuccess or onError.
        NetWorkUtil.GETSHANGHUORDERLIST(this,page+"",this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the look-more child view reacts. position indexes datalist directly, which matches
        // the adapter because both hold the same list.
        if (view.getId()==R.id.look_more){
            intent=new Intent(this,MerchantOrdeRecordDetailAct.class);
            intent.putExtra("id",datalist.get(position).getDetailNo());
            intent.putExtra("state",datalist.get(position).getStatusName());
            startActivity(intent);
        }
    }
}
