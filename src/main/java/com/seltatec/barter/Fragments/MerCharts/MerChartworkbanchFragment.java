/*
 * Shows the merchant workbench: a grid of tiles that each open a merchant activity, plus a short
 * list of the latest system messages that can be read aloud. Each time the fragment resumes it
 * reloads the saved user session; with no session it sends the user to login, otherwise it
 * requests the message list. The reply arrives in onSuccess, which compares the newest message
 * with the one shown before to choose the bell icon and speak new messages. It then keeps at most
 * three messages for display. Text-to-speech is set up when the view is built and released in
 * onDestroy.
 */
package com.seltatec.barter.Fragments.MerCharts;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.seltatec.barter.Activitys.Logins.LoginAct;
import com.seltatec.barter.Activitys.MerChartworkbanchs.MerCharCollectionBillAct;
import com.seltatec.barter.Activitys.MerChartworkbanchs.MerCharCollectionCodeAct;
import com.seltatec.barter.Activitys.MerChartworkbanchs.MerChartBillAct;
import com.seltatec.barter.Activitys.MerChartworkbanchs.MerChartInfoEditActivity;
import com.seltatec.barter.Activitys.MerChartworkbanchs.ReciveICAct;
import com.seltatec.barter.Activitys.MerChartworkbanchs.ScanAct;
import com.seltatec.barter.Activitys.MerChartworkbanchs.ShopInforAct;
import com.seltatec.barter.Activitys.Merchants.MerchantOrdeRecordAct;
import com.seltatec.barter.Activitys.Merchants.MerchantOrderVerificationAct;
import com.seltatec.barter.Beans.ShanghuMessageBean;
import com.seltatec.barter.Beans.UserSession;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.NewSpaceItemDecoration;
import com.seltatec.barter.ToolUtils.PayMethod;
import com.seltatec.barter.ToolUtils.SharedPreferencesUtil;
import com.seltatec.barter.ToolUtils.TextToSpeechRead;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.adapter.MerChartSystemMessageListAdapter;
import com.seltatec.barter.base.BaseFragment;

import java.util.ArrayList;

public class MerChartworkbanchFragment extends BaseFragment implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, RetrofitListener {

    private RelativeLayout shopcontent_R;
    private RelativeLayout shopsetting_R;
    private RelativeLayout orderhexiao_R;
    private RelativeLayout orderrecord_R;
    private RelativeLayout shoukuanma_R;
    private RelativeLayout shoukuan_R;
    private RelativeLayout IC_R;
    private RelativeLayout zhangdan_R;
    private RelativeLayout yaoqing_R;
    private RelativeLayout myshoukuan_R;


    private TextView IC_text,zhangdan_text,yaoqing_text,myshoukuan_text;

    private MerChartSystemMessageListAdapter merChartSystemMessageListAdapter;

    private RecyclerView recycleview;
    private LinearLayoutManager layoutManager;

    private Intent intent;
    private UserSession userSession;
    /**
     * 数据源
     */
    private ArrayList<ShanghuMessageBean.Result.Records> datalist = new ArrayList<>();
    private SmartRefreshLayout mRefreshLayout;
    private ShanghuMessageBean shanghuMessageBean;
    /**
     * Bell icon whose image onSuccess swaps depending on whether a new message has arrived.
     */
    private ImageView systemvoice;
    /**
     * Message section, hidden whenever the list of kept messages is empty.
     */
    private LinearLayout message_L;
    @Override
    public int getFgLayoutId() {
        return R.layout.fragment_merchartwork;
    }
    @Override
    protected void initFgBaseView(View view) {
        message_L=(LinearLayout)view.findViewById(R.id.message_L);
        systemvoice=(ImageView)view.findViewById(R.id.systemvoice);

        shopcontent_R = (RelativeLayout)view.findViewById(R.id.shopcontent_R);
        shopcontent_R.setOnClickListener(this);

        shopsetting_R = (RelativeLayout)view.findViewById(R.id.shopsetting_R);
        shopsetting_R.setOnClickListener(this);

        orderhexiao_R = (RelativeLayout)view.findViewById(R.id.orderhexiao_R);
        orderhexiao_R.setOnClickListener(this);

        orderrecord_R = (RelativeLayout)view.findViewById(R.id.orderrecord_R);
        orderrecord_R.setOnClickListener(this);

        IC_text = (TextView)view.findViewById(R.id.IC_text);
        zhangdan_text = (TextView)view.findViewById(R.id.zhangdan_text);
        yaoqing_text = (TextView)view.findViewById(R.id.yaoqing_text);
        myshoukuan_text = (TextView)view.findViewById(R.id.myshoukuan_text);

        shoukuanma_R = (RelativeLayout)view.findViewById(R.id.shoukuanma_R);
        shoukuanma_R.setOnClickListener(this);

        shoukuan_R = (RelativeLayout)view.findViewById(R.id.shoukuan_R);
        shoukuan_R.setOnClickListener(this);

        IC_R = (RelativeLayout)view.findViewById(R.id.IC_R);
        IC_R.setOnClickListener(this);

        zhangdan_R= (RelativeLayout)view.findViewById(R.id.zhangdan_R);
        zhangdan_R.setOnClickListener(this);

        yaoqing_R = (RelativeLayout)view.findViewById(R.id.yaoqing_R);
        yaoqing_R.setOnClickListener(this);

        myshoukuan_R = (RelativeLayout)view.findViewById(R.id.myshoukuan_R);
        myshoukuan_R.setOnClickListener(this);

        recycleview = (RecyclerView)view.findViewById(R.id.recycleview);
        // The list never holds more than three rows, so a fixed size suits it.
        recycleview.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(layoutManager);
        recycleview.addItemDecoration(new NewSpaceItemDecoration(0,getResources().getDimensionPixelSize(R.dimen.qb_px_15)));
        merChartSystemMessageListAdapter=new MerChartSystemMessageListAdapter();
        // The adapter works on the same datalist that onSuccess clears and refills in place.
        merChartSystemMessageListAdapter.setNewData(datalist);

        recycleview.setAdapter(merChartSystemMessageListAdapter);
        merChartSystemMessageListAdapter.setOnItemChildClickListener(this);




        // Must run before any speech call in onItemChildClick or onSuccess, and is paired with
        // TextToSpeechRead.destroy in onDestroy.
        TextToSpeechRead.ChineseToSpeech(getActivity());
        mRefreshLayout = (SmartRefreshLayout)view.findViewById(R.id.refreshlayout);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header is closed straight after sending the request, without waiting for the
                // reply; the list updates later in onSuccess.
                GetData();
                mRefreshLayout.finishRefresh();
            }
        });




    }

    @Override
    public void closeRefresh() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1000 matches the camera request made by the scan tile in onClick; an empty result
        // array is ignored.
        if (requestCode == 1000 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //同意权限
                intent = new Intent(getActivity(), ScanAct.class);
                startActivity(intent);
            } else {
                //没有权限，跳转到应用设置页
                intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + "com.seltatec.barter"));
                startActivityForResult(intent, 1000);
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so that GetData sees the current login state, including a logout
        // done in another screen.
        userSession = (UserSession) SharedPreferencesUtil.getBean(getActivity(), "userSession");

        GetData();
    }

    private void GetData() {
        // Without a session the host activity is finished after login opens, so going back does
        // not return to this workbench.
        if (userSession== null) {
            intent = new Intent(getActivity(),LoginAct.class);
            startActivity(intent);
            getActivity().finish();
        }else {
            // The reply arrives through onSuccess or onError, which this fragment implements as
            // the RetrofitListener.
            NetWorkUtil.GetShanghuMessagesList(getActivity(),"1","",this);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.content:
                // Reads the tapped message aloud as its creation time followed by its text, joined
                // with no separator.
                TextToSpeechRead.speech(datalist.get(position).getCreateTime()+datalist.get(position).getMsgContent());
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.shopcontent_R:
                //商家基本信息
                intent = new Intent(getActivity(),ShopInforAct.class);
                startActivity(intent);
                break;
            case R.id.shopsetting_R:
                //商家设置
                intent = new Intent(getActivity(),MerChartInfoEditActivity.class);
                startActivity(intent);
                break;
            case R.id.orderhexiao_R:
                //核销订单
                intent = new Intent(getActivity(),MerchantOrderVerificationAct.class);
                startActivity(intent);
                break;
            case R.id.orderrecord_R:
                //核销记录
                intent = new Intent(getActivity(), MerchantOrdeRecordAct.class);
                startActivity(intent);
                break;
            case R.id.shoukuanma_R://收款码
                intent = new Intent(getActivity(), MerCharCollectionCodeAct.class);
                startActivity(intent);
                break;
            case R.id.shoukuan_R://扫码收款
                // Scanning opens only after the camera permission result comes back in
                // onRequestPermissionsResult. The request is sent only on API 23 and above.
                if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA},1000);
                }
                break;
            case R.id.IC_R://IC收款
                intent = new Intent(getActivity(), ReciveICAct.class);
                startActivity(intent);
                break;
            case R.id.zhangdan_R://款项记录
                intent = new Intent(getActivity(), MerChartBillAct.class);
                startActivity(intent);
                break;
            case R.id.yaoqing_R://邀请码
                // Reads the session from storage again here rather than using the field set in
                // onResume.
                PayMethod.ShanghuopenMiNi(getActivity(),(UserSession) SharedPreferencesUtil.getBean(getActivity(), "userSession"));
                break;
            case R.id.myshoukuan_R://我的收款
                intent = new Intent(getActivity(), MerCharCollectionBillAct.class);
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the speech engine set up in initFgBaseView.
        TextToSpeechRead.destroy();
    }
    @Override
    public void onSuccess(Object data) {
        if (data instanceof ShanghuMessageBean){
            shanghuMessageBean = (ShanghuMessageBean) data;
            if (shanghuMessageBean.isSuccess()){
                // New messages are only detected when both the old and new lists have entries. On
                // the first load datalist is still empty, so nothing is spoken and the icon stays
                // unchanged.
                if (datalist.size()!=0 && shanghuMessageBean.getResult().getRecords().size()!=0) {
                    // A message counts as new when the first record's id differs from the id shown
                    // first before. For example, if the list showed id A first and the reply
                    // starts with B, the alert icon is loaded and B is spoken.
                    if (datalist.get(0).getId().equals(shanghuMessageBean.getResult().getRecords().get(0).getId())) {
                        Glide.with(getActivity()).load( R.mipmap.unsystemtongzhi_image).centerCrop().into(systemvoice);
                    }else {
                        Glide.with(getActivity()).load( R.mipmap.systemtongzhi_image).centerCrop().into(systemvoice);
                        TextToSpeechRead.speech(shanghuMessageBean.getResult().getRecords().get(0).getCreateTime()+shanghuMessageBean.getResult().getRecords().get(0).getMsgContent());
                    }
                }

                // The reply replaces the kept list rather than appending to it. At most the first
                // three records are kept. For example, 5 records keep indexes 0 to 2, and 2
                // records keep both.
                datalist.clear();
                if (shanghuMessageBean.getResult().getRecords().size()>3) {
                    for (int i=0;i<3;i++)
                    {
                        datalist.add(shanghuMessageBean.getResult().getRecords().get(i));
                    }
                }else {
                    for (int i=0;i<shanghuMessageBean.getResult().getRecords().size();i++)
                    {
                        datalist.add(shanghuMessageBean.getResult().getRecords().get(i));
                    }
                }


                // Passes the refilled list back to the adapter so the rows are redrawn.
                merChartSystemMessageListAdapter.setNewData(datalist);




                // The section is shown only when at least one message was kept.
                if (datalist.size()==0)
                {
                    message_L.setVisibility(View.GONE);
                }else {
                    message_L.setVisibility(View.VISIBLE);
                }
            }else {
                // On a failed reply the server message is shown and the previous messages stay as
                // they were, so visibility follows the old list.
                ToastUtil.show(getActivity(),shanghuMessageBean.getMessage());
                if (datalist.size()==0)
                {
                    message_L.setVisibility(View.GONE);
                }else {
                    message_L.setVisibility(View.VISIBLE);
                }
            }
        }


    }

    @Override
    public void onError(String msg) {
        // Only a toast is shown. The refresh header was already closed in the refresh listener.
        Toast.makeText(getActivity(),msg,Toast.LENGTH_SHORT).show();
    }



}
