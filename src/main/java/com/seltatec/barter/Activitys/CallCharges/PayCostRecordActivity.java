/*
 * Shows a paged list of recharge records, loaded in a fixed two-step chain. The first launch, a
 * pull-to-refresh and a load-more all call GetData, which first fetches the "recharge_state" code
 * table. When that table arrives, onSuccess stores it in typelist and only then requests the
 * current page of records. The records reply is appended to datalist and passed to the adapter
 * together with the status table, and the screen swaps between the list and an empty view.
 * RefreshType records which spinner the reply must close, and a failed load-more steps page back.
 */
package com.seltatec.barter.Activitys.CallCharges;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.seltatec.barter.Beans.CodeTypeBean;
import com.seltatec.barter.Beans.JiaoFeiBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.NewSpaceItemDecoration;
import com.seltatec.barter.adapter.PayRecordAdapter;
import com.seltatec.barter.base.BaseActivity;

import java.util.ArrayList;

/**
 * 交费 充值记录
 */
public class PayCostRecordActivity extends BaseActivity implements View.OnClickListener, RetrofitListener {

    private LinearLayout empty_L;
    private LinearLayout back;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView recycleview;
    private PayRecordAdapter payRecordAdapter;
    /**
     * 1-based page number; it is sent as a string, so page 2 goes out as "2".
     */
    private int page=1;
    /**
     * Decides what onSuccess and onError close: 0 closes nothing, 1 closes the refresh header, 2
     * closes the load-more footer.
     */
    private int RefreshType = 0;//0 默认刚进界面 1 刷新  2 加载更多


    private CodeTypeBean codeTypeBean;
    private JiaoFeiBean jiaoFeiBean;
    private ArrayList<JiaoFeiBean.Result.Records> datalist=new ArrayList<>();

    //充值状态
    final ArrayList<CodeTypeBean.Result> typelist = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_record;
    }

    @Override
    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);
        empty_L=findViewById(R.id.empty_L);
        back=findViewById(R.id.back);
        back.setOnClickListener(this);

        mRefreshLayout=findViewById(R.id.refreshlayout);
        recycleview=findViewById(R.id.recycleview);
        LinearLayoutManager linearLayoutManager =new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.addItemDecoration(new NewSpaceItemDecoration(0,getResources().getDimensionPixelSize(R.dimen.qb_px_1)));
        recycleview.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        payRecordAdapter=new PayRecordAdapter();
        // The adapter is bound to the same datalist instance, so clearing it and calling
        // notifyDataSetChanged empties the screen at once.
        payRecordAdapter.setNewData(datalist);
        recycleview.setAdapter(payRecordAdapter);
        //刷新加载
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh resets to page 1 and clears the list first, because the records reply
                // appends rather than replaces.
                RefreshType = 1;
                page = 1;
                datalist.clear();
                payRecordAdapter.notifyDataSetChanged();
                GetData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                RefreshType = 2;
                // The page advances before the request; onError undoes it if the load fails.
                page++;
                GetData();
            }
        });
        GetData();
    }
    /**
     * Every load goes through the code table first; the records request is sent from onSuccess
     * only when that table comes back successful.
     */
    private void GetData(){
        NetWorkUtil.GetCodeType(this,"recharge_state",this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
        }
    }

    @Override
    public void onSuccess(Object object) {
        if (object instanceof JiaoFeiBean){
            jiaoFeiBean = (JiaoFeiBean) object;

            if (jiaoFeiBean.isSuccess()){
                // Appends the page. After a refresh the list was cleared, so page 1 alone remains;
                // after a load-more the new page is added below the earlier ones.
                datalist.addAll(jiaoFeiBean.getResult().getRecords());
                // The status table is assigned before setNewData, so rows are bound with the
                // current status entries.
                payRecordAdapter.datalist=typelist;
                payRecordAdapter.setNewData(datalist);
                // Counts the whole accumulated list, so the empty view shows only when no page has
                // returned any record.
                if (datalist.size() == 0){
                    empty_L.setVisibility(View.VISIBLE);
                    recycleview.setVisibility(View.GONE);
                }else {
                    empty_L.setVisibility(View.GONE);
                    recycleview.setVisibility(View.VISIBLE);
                }
            }

            if (RefreshType==1){
                mRefreshLayout.finishRefresh();
            }else if (RefreshType==2){
                mRefreshLayout.finishLoadMore();
            }

        }

        if (object instanceof CodeTypeBean){
            codeTypeBean = (CodeTypeBean) object;

            if (codeTypeBean.isSuccess()){

                typelist.clear();
                typelist.addAll(codeTypeBean.getResult());

                // Requests the page held when this reply arrives. For example, after two
                // load-mores this sends "3".
                NetWorkUtil.GetJiaofeiList(PayCostRecordActivity.this, page+"",PayCostRecordActivity.this);
            }
        }


    }

    @Override
    public void onError(String msg) {
        if (RefreshType==1){
            mRefreshLayout.finishRefresh();
        }else if (RefreshType==2){
            // Rolls back the failed load-more. If page 3 fails, page returns to 2 and the next
            // load-more asks for 3 again.
            page--;
            mRefreshLayout.finishLoadMore();
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void closeRefresh() {

    }
}
