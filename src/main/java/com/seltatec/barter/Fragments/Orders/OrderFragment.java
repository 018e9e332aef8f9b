/*
 * Lists the user's orders with pull-to-refresh and paging, and handles the action buttons on each
 * order row. Every load is a two-step chain: GetData first fetches the "reservation_status" code
 * list, and the CodeTypeBean reply then requests the current page of orders filtered by state.
 * Order pages are appended to datalist. RefreshType tells onSuccess and onError whether to close
 * the refresh header or the load-more footer. Row actions either open other activities, place a
 * call after the phone permission is granted, or send requests whose SmsBean reply restarts the
 * list from page 1.
 */
package com.seltatec.barter.Fragments.Orders;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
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
import com.seltatec.barter.Activitys.Orders.OrderCommentAct;
import com.seltatec.barter.Activitys.Orders.OrderDetailAct;
import com.seltatec.barter.Beans.CodeTypeBean;
import com.seltatec.barter.Beans.OrderListBean;
import com.seltatec.barter.Beans.SmsBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.ButtonUtils;
import com.seltatec.barter.ToolUtils.NewSpaceItemDecoration;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.adapter.OrderAdapter;
import com.seltatec.barter.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, RetrofitListener {
    private LinearLayout empty_L;
    private RecyclerView recyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private OrderAdapter orderAdapter;
    private OrderListBean orderListBean;
    private List<OrderListBean.Result.Records> datalist=new ArrayList<>();
    /**
     * Set from outside the fragment and mapped to the server's state filter in onSuccess: 0 means
     * no filter, 3 means "8", and any other value n sends n-1.
     */
    public int state=0;
    private SmsBean smsBean;
    /**
     * Advanced before a load-more request is sent and stepped back in onError if that request
     * fails.
     */
    private int page=1;//当前页
    /**
     * 1 means pull-to-refresh or resume, 2 means load more, and 0 means a reload after a row
     * action, which closes neither header nor footer.
     */
    private int RefreshType=0;//刷新类型
    private CodeTypeBean codeTypeBean;
    /**
     * Status codes from the server, filled before each order request and handed to the adapter
     * together with the orders.
     */
    private ArrayList<CodeTypeBean.Result> typelist=new ArrayList<>();
    private Intent intent;
    /**
     * Held between the permission request and onRequestPermissionsResult, where the call is
     * placed.
     */
    private String phone;


    @Override
    public int getFgLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initFgBaseView(View view) {
        empty_L=(LinearLayout)view.findViewById(R.id.empty_L);

        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshlayout);
        recyclerView=(RecyclerView) view.findViewById(R.id.recycleview);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);// 设置 recyclerview 布局方式为纵向布局
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new NewSpaceItemDecoration(0,getResources().getDimensionPixelSize(R.dimen.qb_px_10)));
        orderAdapter=new OrderAdapter();
        orderAdapter.setNewData(datalist);

        recyclerView.setAdapter(orderAdapter);
        orderAdapter.setOnItemChildClickListener(this);
        //创建头部和加载更多
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                RefreshType=1;
                page=1;
                // Clears the list before fetching page 1 so the new page is not appended to old
                // rows.
                datalist.clear();
                orderAdapter.notifyDataSetChanged();
                GetData();
              }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                RefreshType=2;
                // Requests the next page. onSuccess appends it to the rows already shown.
                page=page+1;
                GetData();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, so changes made in the detail or comment screens
        // appear on return.
        RefreshType=1;
        page=1;
        datalist.clear();
        orderAdapter.notifyDataSetChanged();
        GetData();
    }

    private void GetData() {
        // Only fetches the status codes here. The order list is requested from the CodeTypeBean
        // branch of onSuccess, so orders always arrive after the codes are fetched.
        NetWorkUtil.GetCodeType(getActivity(),"reservation_status",this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.content_L:
                // Ignores rapid repeat taps so one tap does not open two screens or send two
                // requests.
                if (!ButtonUtils.isFastDoubleClick()) {
                    if (datalist.size() !=0)
                    {
                        intent = new Intent(getActivity(), OrderDetailAct.class);
                        intent.putExtra("id",datalist.get(position).getId());
                        startActivity(intent);
                    }

                }
                break;
            case R.id.statedeal:
                if (!ButtonUtils.isFastDoubleClick()) {
                    if (datalist.size() !=0) {

                        // The same button does different things by order state: "0" cancels, "1"
                        // calls, "8" reports no goods, "3" opens comment and "4" opens the detail
                        // screen to pay. Other states do nothing.
                        if (datalist.get(position).getState().equals("0"))
                        {
                            //取消预约
                            NetWorkUtil.ConcleBook(getActivity(),datalist.get(position).getId(),this);
                        }
                        if (datalist.get(position).getState().equals("1"))
                        {
                            //联系商家

                            phone = "" + datalist.get(position).getReceiverPhone();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {  //判断当前版本是否不低于6.0
                                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1000);
                            }
                        }
                        if (datalist.get(position).getState().equals("8"))
                        {
                            //我无物
                            NetWorkUtil.OrderYouwuwuwu(getActivity(),datalist.get(position).getId(),"2",this);
                        }
                        if (datalist.get(position).getState().equals("3"))
                        {
                            //我来点评
                            intent = new Intent(getActivity(), OrderCommentAct.class);
                            intent.putExtra("id",datalist.get(position).getId());
                            startActivity(intent);
                        }
                        if (datalist.get(position).getState().equals("4"))
                        {
                            //去付款
                            intent = new Intent(getActivity(), OrderDetailAct.class);
                            intent.putExtra("id",datalist.get(position).getId());
                            startActivity(intent);
                        }

                    }

                }
                break;
            case R.id.statedeal1:
                if (!ButtonUtils.isFastDoubleClick()) {
                    if (datalist.size() !=0) {
                        if (datalist.get(position).getState().equals("8"))
                        {
                            //我有物待提货
                            NetWorkUtil.OrderYouwuwuwu(getActivity(),datalist.get(position).getId(),"1",this);
                        }
                    }

                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Code 1000 matches the CALL_PHONE request from the state "1" row button.
            if (requestCode == 1000 && grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //同意权限
                    if (!phone.equals("null")) {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + phone);
                        intent.setData(data);
                        startActivity(intent);
                    }

                } else {
                    //没有权限，跳转到应用设置页
                    intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + "com.seltatec.barter"));
                    startActivityForResult(intent, 1000);
                }
            }
        }

    @Override
    public void closeRefresh() {

    }

    @Override
    public void onSuccess(Object data) {
        if (data instanceof  OrderListBean){
            orderListBean = (OrderListBean) data;
            if (orderListBean.isSuccess()){
                // Appends rather than replaces. Refresh and reload clear datalist before
                // requesting, so only load-more adds to existing rows.
                datalist.addAll(orderListBean.getResult().getRecords());
                // Status codes are given to the adapter before the rows are set, so each row is
                // drawn with the current codes.
                orderAdapter.typelist = typelist;
                orderAdapter.setNewData(datalist);
                empty_L.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
            // Runs after a failed reply too, so an empty list shows the empty view either way.
            if (datalist.size()==0)
            {
                empty_L.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            // Closes whichever indicator started this load. With RefreshType 0, after a row
            // action, nothing is closed.
            if (RefreshType==1)
            {
                mRefreshLayout.finishRefresh();
            }else if (RefreshType==2){
                mRefreshLayout.finishLoadMore();
            }
        }
        if (data instanceof SmsBean){
            smsBean = (SmsBean) data;
            if (smsBean.isSuccess()) {
                ToastUtil.show(getActivity(), smsBean.getMessage());
                // A successful row action reloads from page 1 with RefreshType 0, so no header or
                // footer is left open.
                RefreshType=0;
                page=1;
                datalist.clear();
                orderAdapter.notifyDataSetChanged();
                GetData();
             }else {
                ToastUtil.show(getActivity(), smsBean.getMessage());
            }
        }

        if (data instanceof CodeTypeBean){
            codeTypeBean = (CodeTypeBean) data;
            if (codeTypeBean.isSuccess()){

                typelist.clear();
                typelist.addAll(codeTypeBean.getResult());
            }else {
                ToastUtil.show(getActivity(), codeTypeBean.getMessage());
            }
            // The order request is sent even when the code fetch failed, using the codes from
            // before. For example, state 2 sends the filter "1", and state 3 sends "8".
            if (state==0)
            {
                NetWorkUtil.GetOrderList(getActivity(),""+page,"",this);
            }else if (state==3){
                NetWorkUtil.GetOrderList(getActivity(),""+page,"8",this);
            }else {
                NetWorkUtil.GetOrderList(getActivity(),""+page,""+(state-1),this);
            }
        }
    }

    @Override
    public void onError(String msg) {
        Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
        // A failed load-more puts page back, so the next attempt asks for the same page. For
        // example, page 3 fails and page returns to 2.
        if (RefreshType==1)
        {
            mRefreshLayout.finishRefresh(false);
        }else if (RefreshType==2){
            page--;
            mRefreshLayout.finishLoadMore(false);
        }
    }

}
