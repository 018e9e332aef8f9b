/*
 * Shows a staff member's reservation orders in a paged pull-to-refresh list and routes each row's
 * action button to a screen or a network call according to the order's state string. Every load
 * first requests the "reservation_status" code table; the CodeTypeBean callback stores it and only
 * then requests the order page, whose records are appended to datalist. The refresh and load-more
 * listeners, onResume and the callbacks share page and RefreshType, which decide the page
 * requested and which spinner to close. All responses arrive through the single onSuccess, which
 * branches on the response bean's class.
 */
package com.seltatec.barter.Fragments.Staffs;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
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
import com.seltatec.barter.Activitys.Locations.LocationSetOffAct;
import com.seltatec.barter.Activitys.Orders.OrderCommentAct;
import com.seltatec.barter.Activitys.Orders.OrderDetailAct;
import com.seltatec.barter.Activitys.Staffs.StaffDealWithAct;
import com.seltatec.barter.Beans.CodeTypeBean;
import com.seltatec.barter.Beans.OrderListBean;
import com.seltatec.barter.Beans.SendSmsBean;
import com.seltatec.barter.Beans.SmsBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.ButtonUtils;
import com.seltatec.barter.ToolUtils.NewSpaceItemDecoration;
import com.seltatec.barter.ToolUtils.SharedPreferencesUtil;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.adapter.StaffOrderAdapter;
import com.seltatec.barter.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

//预约记录
public class StaffOrderFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, RetrofitListener {

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout empty_L;
    private StaffOrderAdapter orderAdapter;
    /**
     * One Intent field is reused for every screen this fragment opens, including the settings page
     * in onRequestPermissionsResult.
     */
    private Intent intent;
    private OrderListBean orderListBean;
    private SmsBean smsBean;
    private CodeTypeBean codeTypeBean;
    private SendSmsBean sendSmsBean;
    private String phone;
    public int state = 0;
    //0 所有状态
    public String stateid = "";
    /**
     * Page number, starting at 1 and sent as a string: reset to 1 on refresh, raised by load-more,
     * lowered again when a load-more fails.
     */
    private int page = 1;
    /**
     * Records which spinner the pending request must close: 1 for pull-to-refresh, 2 for
     * load-more, 0 for none; onSuccess and onError reset it to 0.
     */
    private int RefreshType = 0;
    /**
     * The adapter receives this same list instance, so clear() followed by notifyDataSetChanged()
     * empties the visible rows at once.
     */
    private List<OrderListBean.Result.Records> datalist = new ArrayList<>();
    /**
     * Status code table, refilled on each load and handed to the adapter whenever an order page
     * arrives.
     */
    private ArrayList<CodeTypeBean.Result> typelist = new ArrayList<>();
    /**
     * Id and state of the order whose departure was just reported; they are saved before that
     * request because the SendSmsBean branch of onSuccess reads them to open LocationSetOffAct.
     */
    private String chufaid, chufashow;

    @Override
    public int getFgLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initFgBaseView(View view) {
        empty_L = view.findViewById(R.id.empty_L);
        mRefreshLayout = view.findViewById(R.id.refreshlayout);
        recyclerView = view.findViewById(R.id.recycleview);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Adds a qb_px_10 gap between rows.
        recyclerView.addItemDecoration(new NewSpaceItemDecoration(0, getResources().getDimensionPixelSize(R.dimen.qb_px_10)));
        orderAdapter = new StaffOrderAdapter();
        orderAdapter.setNewData(datalist);
        recyclerView.setAdapter(orderAdapter);
        orderAdapter.setOnItemChildClickListener(this);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        // Refresh clears the list and returns to page 1 before fetching, so the reply replaces the
        // rows instead of being appended after them.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                RefreshType = 1;
                page = 1;
                datalist.clear();
                orderAdapter.notifyDataSetChanged();
                GetData();
            }
        });
        // page is raised before the request; onError lowers it again if this load fails.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                RefreshType = 2;
                page++;
                GetData();
            }
        });
    }

    /**
     * Reloads from page 1 each time the fragment resumes, including on return from any screen
     * opened from a row. RefreshType 1 makes the reply close the refresh spinner.
     */
    @Override
    public void onResume() {
        super.onResume();
        RefreshType = 1;
        page = 1;
        datalist.clear();
        orderAdapter.notifyDataSetChanged();
        GetData();
    }

    // 先取状态码表，列表在 CodeTypeBean 回调中请求
    private void GetData() {
        // The order-list request is sent from onSuccess whether this code-table request succeeds
        // or not.
        NetWorkUtil.GetCodeType(getActivity(), "reservation_status", this);
    }

    //接受到消息
    @Override
    public void onSuccess(Object object) {
        // A failed page appends nothing and shows no toast; the spinner is still closed below.
        if (object instanceof OrderListBean) {
            orderListBean = (OrderListBean) object;
            if (orderListBean.isSuccess()) {
                datalist.addAll(orderListBean.getResult().getRecords());
                orderAdapter.typelist = typelist;
                orderAdapter.setNewData(datalist);
                empty_L.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
            // This check runs after the success check, so a failed first page also shows the empty
            // view.
            if (datalist.size() == 0) {
                empty_L.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            // RefreshType 0, as after the SMS-triggered reload, leaves both spinners alone.
            if (RefreshType == 1) {
                mRefreshLayout.finishRefresh();
            } else if (RefreshType == 2) {
                mRefreshLayout.finishLoadMore();
            }
            RefreshType = 0;
        }
        // On success the list reloads from page 1 with RefreshType 0, because no spinner is open
        // for this reload.
        if (object instanceof SmsBean) {
            smsBean = (SmsBean) object;
            if (smsBean.isSuccess()) {
                ToastUtil.show(getActivity(), smsBean.getMessage());
                RefreshType = 0;
                page = 1;
                datalist.clear();
                orderAdapter.notifyDataSetChanged();
                GetData();
            } else {
                ToastUtil.show(getActivity(), smsBean.getMessage());
            }
        }
        // On failure the previous typelist is kept, and either way the order page is still
        // requested.
        if (object instanceof CodeTypeBean) {
            codeTypeBean = (CodeTypeBean) object;
            if (codeTypeBean.isSuccess()) {
                typelist.clear();
                typelist.addAll(codeTypeBean.getResult());
            } else {
                ToastUtil.show(getActivity(), codeTypeBean.getMessage());
            }
            // The int page becomes a string by concatenation, e.g. page 3 is sent as "3".
            NetWorkUtil.GetStaffOrderList(getActivity(), "" + page,stateid, this);
        }
        if (object instanceof SendSmsBean) {
            sendSmsBean = (SendSmsBean) object;
            intent = new Intent(getActivity(), LocationSetOffAct.class);
            intent.putExtra("id", chufaid);
            intent.putExtra("show", chufashow);
            startActivity(intent);
        }
    }

    @Override
    public void onError(String error) {
        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
        if (RefreshType == 1) {
            mRefreshLayout.finishRefresh(false);
        } else if (RefreshType == 2) {
            page--;
            mRefreshLayout.finishLoadMore(false);
        }
        RefreshType = 0;
    }

    @Override
    public void closeRefresh() {
    }

    /**
     * content_L opens the order detail, statedeal dispatches on the order's state, and statedeal1
     * acts only on state "8".
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.content_L:
                // ButtonUtils.isFastDoubleClick filters out rapid repeated taps so one screen or
                // request is not fired twice.
                if (!ButtonUtils.isFastDoubleClick()) {
                    if (datalist.size() != 0) {
                        intent = new Intent(getActivity(), OrderDetailAct.class);
                        intent.putExtra("id", datalist.get(position).getId());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.statedeal:
                if (!ButtonUtils.isFastDoubleClick()) {
                    if (datalist.size() != 0) {
                        // States are compared as strings in separate if blocks, but each block
                        // tests a different value, so at most one runs per tap; states with no
                        // block do nothing.
                        if (datalist.get(position).getState().equals("0")) {
                            //抢单
                            NetWorkUtil.GetQiangdan(getActivity(), datalist.get(position).getId(), this);
                        }
                        // State "1" branches on getDepartState(); state "2" goes straight to
                        // StaffDealWithAct.
                        if (datalist.get(position).getState().equals("1") || datalist.get(position).getState().equals("2")) {
                            //师傅出发  or 上门时间
                            if(datalist.get(position).getState().equals("1")){
                                //出发按钮  0未出发 1已出发 2已到达
                                if(datalist.get(position).getDepartState() == 0){
                                    // Saved for the SendSmsBean branch of onSuccess, which opens
                                    // LocationSetOffAct with these values.
                                    chufaid = datalist.get(position).getId();
                                    chufashow = datalist.get(position).getState();
                                    //师傅出发  发短信
                                    NetWorkUtil.Updatachufastate(getActivity(), datalist.get(position).getId(), "1", this);
                                }else if(datalist.get(position).getDepartState() == 2){
                                    //2已到达
                                    intent = new Intent(getActivity(), StaffDealWithAct.class);
                                    intent.putExtra("id", datalist.get(position).getId());
                                    intent.putExtra("show", datalist.get(position).getState());
                                    startActivity(intent);
                                }else if(datalist.get(position).getDepartState() == 1) {
                                    //1已出发
                                    intent = new Intent(getActivity(), LocationSetOffAct.class);
                                    intent.putExtra("id", datalist.get(position).getId());
                                    intent.putExtra("show", datalist.get(position).getState());
                                    startActivity(intent);
                                }
                            }else{
                                intent = new Intent(getActivity(), StaffDealWithAct.class);
                                intent.putExtra("id", datalist.get(position).getId());
                                intent.putExtra("show", datalist.get(position).getState());
                                startActivity(intent);
                            }
                        }
                        // In state "8", a stored "userrole" of 2 opens StaffDealWithAct; any other
                        // role, and the default of 1 when the key is absent, sends OrderYouwuwuwu
                        // with "2". The statedeal1 button sends "1" for the same order.
                        if (datalist.get(position).getState().equals("8")) {
                            //无物无务无人上门
                            if (SharedPreferencesUtil.getInt(getActivity(), "userrole", 1) == 2) {
                                intent = new Intent(getActivity(), StaffDealWithAct.class);
                                intent.putExtra("id", datalist.get(position).getId());
                                intent.putExtra("show", datalist.get(position).getState());
                                startActivity(intent);
                            } else {
                                NetWorkUtil.OrderYouwuwuwu(getActivity(), datalist.get(position).getId(), "2", this);
                            }
                        }
                        // State "3" opens the comment screen with only the order id.
                        if (datalist.get(position).getState().equals("3")) {
                            //评价
                            intent = new Intent(getActivity(), OrderCommentAct.class);
                            intent.putExtra("id", datalist.get(position).getId());
                            startActivity(intent);
                        }
                        // States "4" and "9" both open OrderDetailAct with the order id.
                        if (datalist.get(position).getState().equals("4")) {
                            //查看费用
                            intent = new Intent(getActivity(), OrderDetailAct.class);
                            intent.putExtra("id", datalist.get(position).getId());
                            startActivity(intent);
                        }
                        if (datalist.get(position).getState().equals("9")) {
                            //付款
                            intent = new Intent(getActivity(), OrderDetailAct.class);
                            intent.putExtra("id", datalist.get(position).getId());
                            startActivity(intent);
                        }
                    }
                }
                break;
            // Second action button, used only for orders in state "8".
            case R.id.statedeal1:
                if (!ButtonUtils.isFastDoubleClick()) {
                    if (datalist.size() != 0) {
                        if (datalist.get(position).getState().equals("8")) {
                            //无物无务无人上门
                            NetWorkUtil.OrderYouwuwuwu(getActivity(), datalist.get(position).getId(), "1", this);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Handles only request code 1000 with a non-empty result. If granted, it dials phone unless
     * phone holds the literal text "null". If denied, it opens this app's system settings page.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1000 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (!phone.equals("null")) {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    startActivity(intent);
                }
            } else {
                // 权限被拒绝，跳转到应用设置页
                intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package name is written literally instead of being read from the context.
                intent.setData(Uri.parse("package:" + "com.seltatec.barter"));
                // The settings page is started with the same request code, 1000.
                startActivityForResult(intent, 1000);
            }
        }
    }
}
