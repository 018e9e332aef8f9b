package com.seltatec.barter.Fragments.Staffs;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.common.BaiduMapSDKException;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.seltatec.barter.Activitys.Staffs.AddContractAct;
import com.seltatec.barter.Activitys.Staffs.AddQualificationAct;
import com.seltatec.barter.Activitys.Staffs.ContractSearchAct;
import com.seltatec.barter.Activitys.Staffs.ContractTypeManagerAct;
import com.seltatec.barter.Activitys.Staffs.OrderScanAct;
import com.seltatec.barter.Activitys.Staffs.QualificationSearchAct;
import com.seltatec.barter.Activitys.Staffs.QualificationTypeManagerAct;
import com.seltatec.barter.Activitys.Staffs.StaffAdressBookListAct;
import com.seltatec.barter.Activitys.Staffs.StaffAutomaticAct;
import com.seltatec.barter.Activitys.Staffs.StaffBossKanbanAct;
import com.seltatec.barter.Activitys.Staffs.StaffInviteCodeAct;
import com.seltatec.barter.Activitys.Staffs.StaffOrderListAct;
import com.seltatec.barter.Activitys.Staffs.StaffPerformanceAct;
import com.seltatec.barter.Activitys.Staffs.StaffSystemMessageAct;
import com.seltatec.barter.Beans.ShanghuMessageBean;
import com.seltatec.barter.Beans.StaffWorkBean;
import com.seltatec.barter.Beans.StaffattioncountBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.StaffMainActivity;
import com.seltatec.barter.ToolUtils.NewSpaceItemDecoration;
import com.seltatec.barter.ToolUtils.SharedPreferencesUtil;
import com.seltatec.barter.ToolUtils.TextToSpeechRead;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.adapter.StaffworkAdapter;
import com.seltatec.barter.adapter.StaffworkitemAdapter;
import com.seltatec.barter.adapter.SystemMessageListAdapter;
import com.seltatec.barter.base.BaseFragment;

import java.util.ArrayList;

public class StaffworkbanchFragment extends BaseFragment implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, RetrofitListener {
    private static final int CAMERA_REQUECT_CODE = 1000;
    private static final int LOCATION_REQUECT_CODE = 2000;
    private SmartRefreshLayout mRefreshLayout;
    private ImageView systemvoice;//系统消息声音
    private TextView zancun_text, tijiao_text, queren_text, shangmen_text, qiangdan_text;

    private RelativeLayout staffinvite_R;//邀请码
    private RelativeLayout qiangdan_R;//可抢单
    private RelativeLayout shangmen_R;//上门中
    private RelativeLayout zancun_R;//暂存中
    private RelativeLayout queren_R;//待确认
    private RelativeLayout daitijiao_R;//待提交
    private RelativeLayout allorder_R;//所有订单
    private RelativeLayout shoudong_R;//手动下单
    private RelativeLayout hedui_R;//员工核对
    private RelativeLayout jifen_R;//积分兑换

    private RecyclerView recycleview;//系统消息列表
    private LinearLayoutManager layoutManager;
    private SystemMessageListAdapter systemMessageListAdapter;
    private ArrayList<ShanghuMessageBean.Result.Records> datalist = new ArrayList<ShanghuMessageBean.Result.Records>();//消息列表

    private RecyclerView mRecyclerView;
    private StaffworkAdapter staffworkAdapter;
    private StaffworkitemAdapter staffworkitemAdapter;
    private ArrayList<StaffWorkBean.Result> staffdatalist = new ArrayList<StaffWorkBean.Result>();

    private Intent intent;
    private ShanghuMessageBean shanghuMessageBean;
    private StaffattioncountBean staffattioncountBean;
    private StaffWorkBean staffWorkBean;
    public LocationClient locationClient = null;

    @Override
    public int getFgLayoutId() {
        return R.layout.fragment_staffwork;
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.staffinvite_R://外部邀请码
                intent = new Intent(getActivity(), StaffInviteCodeAct.class);
                startActivity(intent);
                break;
            case R.id.qiangdan_R://可抢单
                intent = new Intent(getActivity(), StaffOrderListAct.class);//进入订单页面
                intent.putExtra("type", 1);                                                       //0-全部、1-可抢单、2-上门中、3-暂存中、4-待确认、5-待提交、
                startActivity(intent);
                break;
            case R.id.shangmen_R://上门中
                intent = new Intent(getActivity(), StaffOrderListAct.class);//进入订单页面
                intent.putExtra("type", 2);                                                       //0-全部、1-可抢单、2-上门中、3-暂存中、4-待确认、5-待提交、
                startActivity(intent);
                break;
            case R.id.zancun_R://暂存中
                intent = new Intent(getActivity(), StaffOrderListAct.class);//进入订单页面
                intent.putExtra("type", 3);                                                       //0-全部、1-可抢单、2-上门中、3-暂存中、4-待确认、5-待提交、
                startActivity(intent);

                break;
            case R.id.queren_R://待确认
                intent = new Intent(getActivity(), StaffOrderListAct.class);//进入订单页面
                intent.putExtra("type", 4);                                                       //0-全部、1-可抢单、2-上门中、3-暂存中、4-待确认、5-待提交、
                startActivity(intent);
                break;
            case R.id.daitijiao_R://待提交
                intent = new Intent(getActivity(), StaffOrderListAct.class);//进入订单页面
                intent.putExtra("type", 5);                                                       //0-全部、1-可抢单、2-上门中、3-暂存中、4-待确认、5-待提交、
                startActivity(intent);
                break;
            case R.id.allorder_R://所有订单
                intent = new Intent(getActivity(), StaffOrderListAct.class);//进入订单页面
                intent.putExtra("type", 0);                                                       //0-全部、1-可抢单、2-上门中、3-暂存中、4-待确认、5-待提交、
                startActivity(intent);

                break;
            case R.id.shoudong_R://手动下单
                intent = new Intent(getActivity(), StaffAutomaticAct.class);//进入手动下单
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.jifen_R://积分兑换
                intent = new Intent(getActivity(), StaffAutomaticAct.class);//进入积分兑换
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.hedui_R://核对员工入驻
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_REQUECT_CODE);//申请权限
                }
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_REQUECT_CODE && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {// 用户允许该权限，0：PERMISSION_GRANTED -1：PERMISSION_DENIED
                intent = new Intent(getActivity(), OrderScanAct.class);//自定义的二维码扫描界面
                startActivity(intent);
            } else {
                // 用户不允许该权限，跳转到应用设置页
                intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + "com.seltatec.barter"));
                startActivityForResult(intent, CAMERA_REQUECT_CODE);
                return;
            }
        }
        if (requestCode == LOCATION_REQUECT_CODE && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initLocationOption();
            } else {
                // 用户不允许该权限，跳转到应用设置页
                intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + "com.seltatec.barter"));
                startActivityForResult(intent, CAMERA_REQUECT_CODE);
                return;
            }
        }
    }

    //实例化定位服务
    private void initLocationOption() {
        try {
            //声明LocationClient类实例并配置定位参数
            LocationClient.setAgreePrivacy(true);
            locationClient = new LocationClient(getActivity());
            LocationClientOption locationOption = new LocationClientOption();
            MyLocationListener myLocationListener = new MyLocationListener();
            //注册监听函数
            locationClient.registerLocationListener(myLocationListener);
            //配置定位SDK参数
            //可选，设置定位模式，默认高精度
            //LocationMode.Hight_Accuracy：高精度；
            //LocationMode. Battery_Saving：低功耗；
            //LocationMode. Device_Sensors：仅使用设备；
            locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            //可选，设置返回经纬度坐标类型，默认gcj02
            //gcj02：国测局坐标；
            //bd09ll：百度经纬度坐标；
            //bd09：百度墨卡托坐标；
            //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
            locationOption.setCoorType("bd09ll");
            //可选，设置发起定位请求的间隔，int类型，单位ms
            //如果设置为0，则代表单次定位，即仅定位一次，默认为0
            //如果设置非0，需设置1000ms以上才有效
            locationOption.setScanSpan(2000);
            //单次定位
            locationOption.setOnceLocation(true);
            //可选，设置是否使用gps，默认false
            //使用高精度和仅用设备两种定位模式的，参数必须设置为true
            locationOption.setOpenGps(true);
            //需要地址信息
            locationOption.setIsNeedAddress(true);
            //设置是否需要位置语义化结果 注意：设置了setIsNeedAddress(true)后，才支持设置setIsNeedLocationDescribe(true)
            locationOption.setIsNeedLocationDescribe(true);
            //设置是否需要POI信息 注意：设置了setIsNeedAddress(true)后，才支持setIsNeedLocationPoiList(true)
            locationOption.setIsNeedLocationPoiList(true);
            locationOption.setNeedDeviceDirect(false);
            //配置定位SDK各配置参数，比如定位模式、定位时间间隔、坐标系类型等
            locationClient.setLocOption(locationOption);
            //开启位置变化自动回调
            locationOption.setOpenAutoNotifyMode();
            locationOption.setOpenAutoNotifyMode(2000, 1, 1);
            //开始定位SDK
            //定位SDK启动后，会定期发送定位请求，然后通过对应接口BDAbstractLocationListener的onReceieveLocation方法返回定位结果。
            locationClient.start();
            thread1 = new MyThread();
            thread1.start();
        } catch (Exception e) {
        }
    }

    @Override
    public void closeRefresh() {

    }

    @Override
    protected void initFgBaseView(View view) {
        /**
         * 用户同意隐私政策之后的正常示例：
         */
        SDKInitializer.setAgreePrivacy(getActivity().getApplicationContext(), true);
        try {
            SDKInitializer.initialize(getActivity().getApplicationContext());
        } catch (BaiduMapSDKException baiduMapSDKException) {
            Log.e("dd", baiduMapSDKException.getMessage());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, LOCATION_REQUECT_CODE);//申请权限
        }

        //刷新控件
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshlayout);
        //设置 Header 为经典样式
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                GetData();
                mRefreshLayout.finishRefresh();
            }
        });

        staffinvite_R = (RelativeLayout) view.findViewById(R.id.staffinvite_R);//邀请码
        staffinvite_R.setOnClickListener(this);
        systemvoice = (ImageView) view.findViewById(R.id.systemvoice);//系统消息
        zancun_text = (TextView) view.findViewById(R.id.zancun_text);//暂存中订单数
        tijiao_text = (TextView) view.findViewById(R.id.tijiao_text);//待提交
        queren_text = (TextView) view.findViewById(R.id.queren_text);//待确认
        shangmen_text = (TextView) view.findViewById(R.id.shangmen_text);//上门中
        qiangdan_text = (TextView) view.findViewById(R.id.qiangdan_text);//可抢单
        qiangdan_R = (RelativeLayout) view.findViewById(R.id.qiangdan_R);//可抢单
        qiangdan_R.setOnClickListener(this);
        shangmen_R = (RelativeLayout) view.findViewById(R.id.shangmen_R);//上门中
        shangmen_R.setOnClickListener(this);
        zancun_R = (RelativeLayout) view.findViewById(R.id.zancun_R);//暂存中
        zancun_R.setOnClickListener(this);
        queren_R = (RelativeLayout) view.findViewById(R.id.queren_R);//待确认
        queren_R.setOnClickListener(this);
        daitijiao_R = (RelativeLayout) view.findViewById(R.id.daitijiao_R);//待提交
        daitijiao_R.setOnClickListener(this);
        allorder_R = (RelativeLayout) view.findViewById(R.id.allorder_R);//所有订单
        allorder_R.setOnClickListener(this);
        //手动下单
        shoudong_R = (RelativeLayout) view.findViewById(R.id.shoudong_R);//手动下单
        shoudong_R.setOnClickListener(this);
        //核对员工
        hedui_R = (RelativeLayout) view.findViewById(R.id.hedui_R);//核对员工
        hedui_R.setOnClickListener(this);
        //积分兑换
        jifen_R = (RelativeLayout) view.findViewById(R.id.jifen_R);//积分兑换
        jifen_R.setOnClickListener(this);

        recycleview = (RecyclerView) view.findViewById(R.id.recycleview);//系统消息列表
        recycleview.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(layoutManager);
        recycleview.addItemDecoration(new NewSpaceItemDecoration(0, getResources().getDimensionPixelSize(R.dimen.qb_px_15)));//设置item间隔
        systemMessageListAdapter = new SystemMessageListAdapter();
        systemMessageListAdapter.setNewData(datalist);
        recycleview.setAdapter(systemMessageListAdapter);
        systemMessageListAdapter.setOnItemChildClickListener(this);//点击事件

        mRecyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);//工作台列表
        mRecyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new NewSpaceItemDecoration(0, getResources().getDimensionPixelSize(R.dimen.qb_px_15)));//设置item间隔
        staffworkAdapter = new StaffworkAdapter();
        staffworkAdapter.setNewData(staffdatalist);
        mRecyclerView.setAdapter(staffworkAdapter);
        staffworkAdapter.setOnItemChildClickListener(this);//点击事件
        //初始化语音播报
        TextToSpeechRead.ChineseToSpeech(getActivity());
        GetData();
    }

    private void GetData() {
        //订单数量接口
        NetWorkUtil.GetStaffattentioncount(getActivity(), this);//订单数量接口
        //系统消息接口
        NetWorkUtil.GetShanghuMessagesList(getActivity(), "1", "all", this);//店员获取系统消息

    }

    //item的子view的点击事件
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof SystemMessageListAdapter) {
            if (view.getId() == R.id.content) {
                TextToSpeechRead.speech(datalist.get(position).getCreateTime() + datalist.get(position).getMsgContent());//语音播报
            }
        }

        if (adapter instanceof StaffworkitemAdapter) {
            if (view.getId() == R.id.content_R) {

                staffworkitemAdapter = (StaffworkitemAdapter) adapter;
                if (TextUtils.isEmpty(staffdatalist.get(staffworkitemAdapter.parentindex).getChildren().get(position).getUrl())) {
                    ToastUtil.show(getActivity(), "暂未开通");
                } else {
                    if (staffdatalist.get(staffworkitemAdapter.parentindex).getChildren().get(position).getUrl().equals("/basePackage/pages/index/graborders")) {
                        intent = new Intent(getActivity(), StaffOrderListAct.class);//可抢单
                        intent.putExtra("type", 1);//0-全部、1-可抢单、2-上门中、3-暂存中、4-待确认、5-待提交、
                        startActivity(intent);
                    } else if (staffdatalist.get(staffworkitemAdapter.parentindex).getChildren().get(position).getUrl().equals("/basePackage/pages/index/doororder")) {
                        intent = new Intent(getActivity(), StaffOrderListAct.class);//上门中
                        intent.putExtra("type", 2);//0-全部、1-可抢单、2-上门中、3-暂存中、4-待确认、5-待提交、
                        startActivity(intent);
                    } else if (staffdatalist.get(staffworkitemAdapter.parentindex).getChildren().get(position).getUrl().equals("/basePackage/pages/index/settlementorder")) {
                        intent = new Intent(getActivity(), StaffOrderListAct.class);//暂存中
                        intent.putExtra("type", 3);//0-全部、1-可抢单、2-上门中、3-暂存中、4-待确认、5-待提交、
                        startActivity(intent);
                    } else if (staffdatalist.get(staffworkitemAdapter.parentindex).getChildren().get(position).getUrl().equals("/basePackage/pages/index/confirmOrder")) {
                        intent = new Intent(getActivity(), StaffOrderListAct.class);//待确认
                        intent.putExtra("type", 4);//0-全部、1-可抢单、2-上门中、3-暂存中、4-待确认、5-待提交、
                        startActivity(intent);
                    } else if (staffdatalist.get(staffworkitemAdapter.parentindex).getChildren().get(position).getUrl().equals("/basePackage/pages/index/referOrder")) {
                        intent = new Intent(getActivity(), StaffOrderListAct.class);//待提交
                        intent.putExtra("type", 5);//0-全部、1-可抢单、2-上门中、3-暂存中、4-待确认、5-待提交、
                        startActivity(intent);
                    } else if (staffdatalist.get(staffworkitemAdapter.parentindex).getChildren().get(position).getUrl().equals("/basePackage/pages/index/myOrder")) {
                        intent = new Intent(getActivity(), StaffOrderListAct.class);//全部订单
                        intent.putExtra("type", 0);//0-全部、1-可抢单、2-上门中、3-暂存中、4-待确认、5-待提交、
                        startActivity(intent);
                    } else if (staffdatalist.get(staffworkitemAdapter.parentindex).getChildren().get(position).getUrl().equals("/managePackage/pages/member/manually")) {
                        intent = new Intent(getActivity(), StaffAutomaticAct.class);//手动下单
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    } else if (staffdatalist.get(staffworkitemAdapter.parentindex).getChildren().get(position).getUrl().equals("scan")) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_REQUECT_CODE);//申请权限
                        }
                    } else if (staffdatalist.get(staffworkitemAdapter.parentindex).getChildren().get(position).getUrl().equals("/basePackage/pages/index/membership")) {
                        intent = new Intent(getActivity(), StaffAutomaticAct.class);//积分兑换
                        intent.putExtra("type", 2);
                        startActivity(intent);
                    } else if (staffdatalist.get(staffworkitemAdapter.parentindex).getChildren().get(position).getUrl().equals("/managePackage/pages/member/consume")) {//会员核销
                        intent = new Intent(getActivity(), StaffInviteCodeAct.class);//邀请码
                        startActivity(intent);
                    } else if (staffdatalist.get(staffworkitemAdapter.parentindex).getChildren().get(position).getUrl().equals("/managePackage/pages/pact/index")) {//通讯录
                        intent = new Intent(getActivity(), StaffAdressBookListAct.class);//通讯录
                        startActivity(intent);
                    } else if (staffdatalist.get(staffworkitemAdapter.parentindex).getChildren().get(position).getUrl().equals("/managePackage/pages/message/bossIndex?type=1")) {//系统留言
                        intent = new Intent(getActivity(), StaffSystemMessageAct.class);
                        intent.putExtra("type", "1");
                        intent.putExtra("name", "系统留言");
                        startActivity(intent);
                    } else if (staffdatalist.get(staffworkitemAdapter.parentindex).getChildren().get(position).getUrl().equals("/basePackage/pages/index/myperformance")) {//我的业绩
                        intent = new Intent(getActivity(), StaffPerformanceAct.class);//业绩
                        startActivity(intent);
                    } else if (staffdatalist.get(staffworkitemAdapter.parentindex).getChildren().get(position).getUrl().equals("/managePackage/pages/message/bossIndex?type=0")) {//直谏回复
                        intent = new Intent(getActivity(), StaffSystemMessageAct.class);
                        intent.putExtra("type", "0");
                        intent.putExtra("name", "直谏回复");
                        startActivity(intent);
                    } else if (staffdatalist.get(staffworkitemAdapter.parentindex).getChildren().get(position).getUrl().equals("/managePackage/pages/bosskanban/index")) {//老板看板
                        intent = new Intent(getActivity(), StaffBossKanbanAct.class);
                        startActivity(intent);
                    } else if (staffdatalist.get(staffworkitemAdapter.parentindex).getChildren().get(position).getUrl().equals("/managePackage/pages/relation/relRegister")) {//人事登记
                        intent = new Intent(getActivity(), AddContractAct.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    } else if (staffdatalist.get(staffworkitemAdapter.parentindex).getChildren().get(position).getUrl().equals("/managePackage/pages/relation/index")) {//人事设置
                        intent = new Intent(getActivity(), ContractTypeManagerAct.class);
                        startActivity(intent);
                    } else if (staffdatalist.get(staffworkitemAdapter.parentindex).getChildren().get(position).getUrl().equals("/managePackage/pages/relation/relSearch")) {//人事查询
                        intent = new Intent(getActivity(), ContractSearchAct.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    } else if (staffdatalist.get(staffworkitemAdapter.parentindex).getChildren().get(position).getUrl().equals("/managePackage/pages/aptitude/relRegister")) {//资质登记
                        intent = new Intent(getActivity(), AddQualificationAct.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    } else if (staffdatalist.get(staffworkitemAdapter.parentindex).getChildren().get(position).getUrl().equals("/managePackage/pages/aptitude/index")) {//资质设置
                        intent = new Intent(getActivity(), QualificationTypeManagerAct.class);
                        startActivity(intent);
                    } else if (staffdatalist.get(staffworkitemAdapter.parentindex).getChildren().get(position).getUrl().equals("/managePackage/pages/aptitude/relSearch")) {//资质查询
                        intent = new Intent(getActivity(), QualificationSearchAct.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    } else {
                        ToastUtil.show(getActivity(), "暂未开通");
                    }

                }


            }
        }

    }

    @Override
    public void onSuccess(Object object) {

        if (object instanceof StaffWorkBean) {
            staffWorkBean = ((StaffWorkBean) object);
            if (staffWorkBean.isSuccess()) {
                staffdatalist.clear();
                for (int p = 0; p < staffWorkBean.getResult().get(0).getChildren().size(); p++) {
                    if (staffWorkBean.getResult().get(0).getChildren().get(p).getSortNo() == 1d) {//可抢单
                        staffWorkBean.getResult().get(0).getChildren().get(p).setCount(staffattioncountBean.getResult().getWait());
                    }
                    if (staffWorkBean.getResult().get(0).getChildren().get(p).getSortNo() == 2d) {//上门中
                        staffWorkBean.getResult().get(0).getChildren().get(p).setCount(staffattioncountBean.getResult().getDoor());
                    }
                    if (staffWorkBean.getResult().get(0).getChildren().get(p).getSortNo() == 4d) {//待确认
                        staffWorkBean.getResult().get(0).getChildren().get(p).setCount(staffattioncountBean.getResult().getAffirm());
                    }
                    if (staffWorkBean.getResult().get(0).getChildren().get(p).getSortNo() == 3d) {//暂存中
                        staffWorkBean.getResult().get(0).getChildren().get(p).setCount(staffattioncountBean.getResult().getSettlement());
                    }
                    if (staffWorkBean.getResult().get(0).getChildren().get(p).getSortNo() == 5d) {//待提交
                        staffWorkBean.getResult().get(0).getChildren().get(p).setCount(staffattioncountBean.getResult().getSubmit());
                    }
                }
                staffdatalist.addAll(staffWorkBean.getResult());
                staffworkAdapter.setNewData(staffdatalist);
            } else {
                ToastUtil.show(getActivity(), staffWorkBean.getMessage());
            }
        }

        if (object instanceof StaffattioncountBean) {
            staffattioncountBean = ((StaffattioncountBean) object);
            if (staffattioncountBean.isSuccess()) {

                if (staffattioncountBean.getResult().getAffirm() == 0) {
                    queren_text.setVisibility(View.GONE);//待确认
                } else {
                    queren_text.setVisibility(View.VISIBLE);//待确认
                    queren_text.setText(staffattioncountBean.getResult().getAffirm() + "");
                }

                if (staffattioncountBean.getResult().getDoor() == 0) {
                    shangmen_text.setVisibility(View.GONE);//上门中
                } else {
                    shangmen_text.setVisibility(View.VISIBLE);//上门中
                    shangmen_text.setText(staffattioncountBean.getResult().getDoor() + "");
                }

                if (staffattioncountBean.getResult().getWait() == 0) {
                    qiangdan_text.setVisibility(View.GONE);//可抢单
                } else {
                    qiangdan_text.setVisibility(View.VISIBLE);//可抢单
                    qiangdan_text.setText(staffattioncountBean.getResult().getWait() + "");
                }

                if (staffattioncountBean.getResult().getSubmit() == 0) {
                    tijiao_text.setVisibility(View.GONE);//待提交
                } else {
                    tijiao_text.setVisibility(View.VISIBLE);//待提交
                    tijiao_text.setText(staffattioncountBean.getResult().getSubmit() + "");
                }

                if (staffattioncountBean.getResult().getSettlement() == 0) {
                    zancun_text.setVisibility(View.GONE);//暂存中
                } else {
                    zancun_text.setVisibility(View.VISIBLE);//暂存中
                    zancun_text.setText(staffattioncountBean.getResult().getSettlement() + "");
                }
                NetWorkUtil.GetStaffWork(getActivity(), this);//工作台

            } else {
                ToastUtil.show(getActivity(), staffattioncountBean.getMessage());
            }
        }
        if (object instanceof ShanghuMessageBean) {
            shanghuMessageBean = ((ShanghuMessageBean) object);
            if (shanghuMessageBean.isSuccess()) {
                //有新消息时切换提示图标并语音播报
                if (datalist.size() != 0 && shanghuMessageBean.getResult().getRecords().size() != 0) {
                    if (!datalist.get(0).getId().equals(shanghuMessageBean.getResult().getRecords().get(0).getId())) {
                        Glide.with(getActivity())
                                .load(R.mipmap.systemtongzhi_image)
                                .centerCrop()
                                .into(systemvoice);
                        TextToSpeechRead.speech(shanghuMessageBean.getResult().getRecords().get(0).getCreateTime() + shanghuMessageBean.getResult().getRecords().get(0).getMsgContent());//语音播报
                    } else {
                        Glide.with(getActivity())
                                .load(R.mipmap.unsystemtongzhi_image)
                                .centerCrop()
                                .into(systemvoice);
                    }
                }


                datalist.clear();
                //最多显示3条消息
                if (shanghuMessageBean.getResult().getRecords().size() > 3) {
                    for (int p = 0; p < 3; p++) {
                        datalist.add(shanghuMessageBean.getResult().getRecords().get(p));
                    }
                } else {
                    for (int p = 0; p < shanghuMessageBean.getResult().getRecords().size(); p++) {
                        datalist.add(shanghuMessageBean.getResult().getRecords().get(p));
                    }
                }

                systemMessageListAdapter.setNewData(datalist);

            } else {
                ToastUtil.show(getActivity(), shanghuMessageBean.getMessage());
            }
        }

    }

    @Override
    public void onError(String message) {

    }


    public static boolean isgo = true;
    private MyThread thread1;


    @Override
    public void onDestroy() {
        super.onDestroy();
        TextToSpeechRead.destroy();
        isgo = false;
        thread1 = null;
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (getActivity() != null && !getActivity().isFinishing() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !getActivity().isDestroyed())) {
                if (((StaffMainActivity) getActivity()).userSession != null) {
                    ((StaffMainActivity) getActivity()).userSession.setCurrentLatitude(location.getLatitude() + "");
                    ((StaffMainActivity) getActivity()).userSession.setCurrentLongitude(location.getLongitude() + "");
                    ((StaffMainActivity) getActivity()).userSession.setProvice(location.getProvince() + "");
                    ((StaffMainActivity) getActivity()).userSession.setCity(location.getCity() + "");
                    ((StaffMainActivity) getActivity()).userSession.setArea(location.getDistrict() + "");
                    ((StaffMainActivity) getActivity()).userSession.setStreet(location.getStreet() + "");

                    SharedPreferencesUtil.putBean(getActivity(), "userSession", ((StaffMainActivity) getActivity()).userSession);
                    NetWorkUtil.UpdateStaffopsition(getActivity(), ((StaffMainActivity) getActivity()).userSession.getName(), ((StaffMainActivity) getActivity()).userSession.getCurrentLatitude(), ((StaffMainActivity) getActivity()).userSession.getCurrentLongitude(), StaffworkbanchFragment.this);
                }
            }

        }
    }


    class MyThread extends Thread {
        @Override
        public void run() {
            super.run();
            //定时重新发起定位，直到页面销毁
            while (isgo) {
                try {
                    locationClient.start();
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
