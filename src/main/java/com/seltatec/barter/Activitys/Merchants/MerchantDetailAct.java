/*
 * Shows one merchant's detail page: name, rating, address, introduction, a picture carousel, a map
 * marker and two comment lists, all fetched by three network requests keyed by the "id" intent
 * extra. Every response comes back through onSuccess or onError, which tell the results apart by
 * bean type and fill the shared lists and views. Only the review-list request is paged; the page
 * number and RefreshType decide which pull-to-refresh spinner its response closes. Scrolling shows
 * a sticky title bar and moves a tab underline by comparing the scroll offset with measured header
 * heights, and the two tabs scroll back to those same offsets. The two navigation buttons build a
 * map intent, then ask for permissions; that intent is only launched from the permission callback,
 * and onResume resets paging and reloads everything.
 */
package com.seltatec.barter.Activitys.Merchants;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.seltatec.barter.Activitys.Locations.LocationGoAct;
import com.seltatec.barter.Beans.LocationBean;
import com.seltatec.barter.Beans.MerchantDetailBean;
import com.seltatec.barter.Beans.MerchantDetailListBean;
import com.seltatec.barter.Beans.MerchantDetailListJBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.ButtonUtils;
import com.seltatec.barter.ToolUtils.CustomRoundedImageLoader;
import com.seltatec.barter.ToolUtils.NewSpaceItemDecoration;
import com.seltatec.barter.Views.MyLin;
import com.seltatec.barter.adapter.Detail_DianpingAdapter;
import com.seltatec.barter.adapter.Detail_JinghuaAdapter;
import com.seltatec.barter.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import per.wsj.library.AndRatingBar;

/**
 * Activity that handles its own clicks and receives the network callbacks, keeping the latest
 * response beans and the lists bound to both adapters as shared state between callbacks.
 */
public class MerchantDetailAct extends BaseActivity implements View.OnClickListener, RetrofitListener {

    private MerchantDetailBean merchantDetailBean;
    private MerchantDetailListBean merchantDetailListBean;
    private MerchantDetailListJBean merchantDetailListJBean;
    private RecyclerView userrecycleview,dianpingrecycleview;
    private Detail_JinghuaAdapter detail_jinghuaAdapter;
    private Detail_DianpingAdapter detail_dianpingAdapter;
    /**
     * Both lists are handed to their adapters with setNewData and refilled in place; refresh,
     * load-more and onResume clear them and notify the adapter before refetching, so responses
     * always append to a known state.
     */
    private ArrayList<MerchantDetailListJBean.Result> jinghualist=new ArrayList<>();
    private ArrayList<MerchantDetailListBean.Result> dianpinglist=new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private LinearLayout jianjie_L,pingjia_L,header_L,header_L1,title_L;
    private RelativeLayout jianjie_line,pingjia_line,xiepinglun,quzheli;
    private NestedScrollView scrollView;
    /**
     * Last vertical offset from the scroll listener; tab clicks subtract it because smoothScrollBy
     * is relative, which turns a fixed target offset into the right delta.
     */
    private int mscrollY=0;
    private TextView titlename,jianjie,commentcout,ratingcout,name,dizhi,imagecount,stype,location_text;
    private AndRatingBar rating;
    private ImageView titleback,back;
    private MyLin baiducontent_R;
    /**
     * Shared between onClick and onRequestPermissionsResult: the map intent built on a click is
     * the one started after the permission answer, and a denial overwrites it with a settings
     * intent.
     */
    private  Intent intent;
    private LocationBean locationBean;

    //地图
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    private Marker mOneLocMarker = null;
    /**
     * Marker icon created once and reused for every marker placed by addOneLocMarker.
     */
    private BitmapDescriptor mBitmapBlue = BitmapDescriptorFactory
            .fromResource(R.mipmap.weizhi);
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Page number sent with the review-list request; starts at 1 and is reset to 1 on refresh and
     * on resume.
     */
    private int page=1;
    /**
     * 1 means a full reload (refresh or resume), 2 means load-more; only used to choose which
     * spinner to finish when a response or error arrives.
     */
    public int RefreshType=1;
    /**
     * Holds the single LocationBean passed as the "data" extra; cleared before each button press
     * so it never grows past one entry.
     */
    private ArrayList<LocationBean> locationlist=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchantdetail;
    }


    /**
     * Binds views and wires listeners but fetches nothing itself; the first load comes from
     * onResume. The adapters are created at the end, and the refresh listeners that use them only
     * fire after user action.
     */
    @Override
    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);
        location_text=findViewById(R.id.location_text);
        location_text.setOnClickListener(this);
        imagecount=findViewById(R.id.imagecount);
        banner=findViewById(R.id.banner);
        jianjie=findViewById(R.id.jianjie);
        dizhi=findViewById(R.id.dizhi);
        stype=findViewById(R.id.stype);
        // Assumes the launching intent carries extras; a missing "typename" shows as an empty
        // string.
        stype.setText(getIntent().getExtras().getString("typename",""));
        commentcout=findViewById(R.id.commentcout);
        rating=findViewById(R.id.rating);
        ratingcout=findViewById(R.id.ratingcout);
        titlename=findViewById(R.id.titlename);
        name=findViewById(R.id.name);
        mMapView = (MapView) findViewById(R.id.map);
        mBaiduMap = mMapView.getMap();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        titleback=findViewById(R.id.titleback);
        titleback.setOnClickListener(this);
        jianjie_L=findViewById(R.id.jianjie_L);
        jianjie_L.setOnClickListener(this);
        pingjia_L=findViewById(R.id.pingjia_L);
        pingjia_L.setOnClickListener(this);
        xiepinglun=findViewById(R.id.xiepinglun);
        xiepinglun.setOnClickListener(this);
        quzheli=findViewById(R.id.quzheli);
        quzheli.setOnClickListener(this);
        jianjie_line=findViewById(R.id.jianjie_line);
        jianjie_line=findViewById(R.id.jianjie_line);
        pingjia_line=findViewById(R.id.pingjia_line);
        header_L=findViewById(R.id.header_L);
        header_L1=findViewById(R.id.header_L1);
        title_L=findViewById(R.id.title_L);
        scrollView=findViewById(R.id.scrollView);
        baiducontent_R=findViewById(R.id.baiducontent_R);
        baiducontent_R.setScrollView(scrollView);
        // Thresholds are header height minus title bar height, so the sticky bar appears exactly
        // when the section top would slide under it.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                mscrollY=scrollY;
                // The header_L1 test runs first so the deeper section wins once both thresholds
                // are passed. Example with header_L 600, header_L1 1400, title_L 120: scrollY 200
                // hides the bar, 500 (≥480) shows it with the first underline, 1300 (≥1280) moves
                // the underline to the second tab.
                if(scrollY>=header_L1.getMeasuredHeight()-title_L.getMeasuredHeight()){
                    title_L.setVisibility(View.VISIBLE);
                    jianjie_line.setVisibility(View.INVISIBLE);
                    pingjia_line.setVisibility(View.VISIBLE);
                }else if (scrollY>=header_L.getMeasuredHeight()-title_L.getMeasuredHeight()){
                    title_L.setVisibility(View.VISIBLE);
                    jianjie_line.setVisibility(View.VISIBLE);
                    pingjia_line.setVisibility(View.INVISIBLE);
                }else {
                    // Above both thresholds only the bar is hidden; the underlines keep whatever
                    // state they last had.
                    title_L.setVisibility(View.GONE);
                }

            }
        });
        back=findViewById(R.id.back);
        back.setOnClickListener(this);


        //刷新
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshlayout);
        //设置 Header 为 经典 样式
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        //设置 Footer 为 经典 样式
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        // Pull-to-refresh resets paging and empties both lists before refetching, so all three
        // responses rebuild the page from scratch.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                RefreshType=1;
                page=1;
                dianpinglist.clear();
                jinghualist.clear();
                detail_dianpingAdapter.notifyDataSetChanged();
                detail_jinghuaAdapter.notifyDataSetChanged();
                GetData();
            }
        });
        // Load-more keeps the accumulated review list but empties jinghualist, because GetData
        // also refetches that list, always as page "1", and appending it again would duplicate its
        // rows.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                RefreshType=2;
                page++;
                jinghualist.clear();
                detail_jinghuaAdapter.notifyDataSetChanged();
                GetData();
            }
        });
        // dianpingrecycleview is bound to detail_jinghuaAdapter and jinghualist; userrecycleview
        // below is bound to detail_dianpingAdapter and the paged dianpinglist.
        dianpingrecycleview=findViewById(R.id.dianpingrecycleview);
        dianpingrecycleview.setHasFixedSize(true);
        layoutManager=new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dianpingrecycleview.setLayoutManager(layoutManager);
        dianpingrecycleview.addItemDecoration(new NewSpaceItemDecoration(0, getResources().getDimensionPixelSize(R.dimen.qb_px_1)));
        detail_jinghuaAdapter = new Detail_JinghuaAdapter();
        detail_jinghuaAdapter.setNewData(jinghualist);
        dianpingrecycleview.setAdapter(detail_jinghuaAdapter);
        userrecycleview=findViewById(R.id.userrecycleview);
        userrecycleview.setHasFixedSize(true);
        // layoutManager is reassigned to a fresh instance here, since a LinearLayoutManager can be
        // attached to only one RecyclerView.
        layoutManager=new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        userrecycleview.setLayoutManager(layoutManager);
        userrecycleview.addItemDecoration(new NewSpaceItemDecoration(0, getResources().getDimensionPixelSize(R.dimen.qb_px_1)));
        detail_dianpingAdapter = new Detail_DianpingAdapter();
        detail_dianpingAdapter.setNewData(dianpinglist);
        userrecycleview.setAdapter(detail_dianpingAdapter);
    }
    @Override
    public void onClick(View view) {

        // Buttons that read merchant data do nothing until a detail response has been stored; back
        // and the two tabs work at once. The bean is stored even when isSuccess is false, so this
        // checks only that a response arrived.
        if (merchantDetailBean == null && (view.getId() == R.id.xiepinglun || view.getId() == R.id.location_text || view.getId() == R.id.quzheli)) return;
        switch (view.getId()){
            case R.id.back:
            case R.id.titleback:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.jianjie_L:
                // Scrolls to the absolute offset header_L height minus title height. Example:
                // header 600, title 120, mscrollY 900 gives dy = -420, landing at 480.
                scrollView.smoothScrollBy(0, header_L.getMeasuredHeight()-title_L.getMeasuredHeight()-mscrollY);
                jianjie_line.setVisibility(View.VISIBLE);
                pingjia_line.setVisibility(View.INVISIBLE);
                break;
            case R.id.pingjia_L:
                // Same calculation against header_L1, bringing the second section just under the
                // sticky bar.
                scrollView.smoothScrollBy(0, header_L1.getMeasuredHeight()-title_L.getMeasuredHeight()-mscrollY);
                jianjie_line.setVisibility(View.INVISIBLE);
                pingjia_line.setVisibility(View.VISIBLE);
                break;
            case R.id.xiepinglun:
                intent = new Intent(this, SubmitCommentAct.class);
                intent.putExtra("name", merchantDetailBean.getResult().getMerchantName());
                intent.putExtra("id", merchantDetailBean.getResult().getId());
                startActivity(intent);
                break;
            case R.id.location_text:
                // The whole handler is skipped when ButtonUtils reports a rapid repeat tap, so one
                // tap leads to one permission request.
                if (!ButtonUtils.isFastDoubleClick()) {
                    locationlist.clear();
                    intent = new Intent(this, LocationGoAct.class);
                    locationBean=new LocationBean();
                    // A null coordinate concatenates to the text "null" and is sent as "0"; any
                    // other value is passed as its string form.
                    if ((merchantDetailBean.getResult().getLatitude()+"").equals("null")) {
                        locationBean.setLatitude("0");
                    } else {
                        locationBean.setLatitude(merchantDetailBean.getResult().getLatitude() + "");
                    }
                    if ((merchantDetailBean.getResult().getLongitude()+"").equals("null")) {
                        locationBean.setLongitude("0");
                    } else {
                        locationBean.setLongitude(merchantDetailBean.getResult().getLongitude() + "");
                    }
                    locationlist.add(locationBean);
                    intent.putExtra("data", locationlist);
                    // On API 23 and above the map screen is not started here; it starts from
                    // onRequestPermissionsResult once the request with code 1000 returns.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
                    }
                }
                break;
            case R.id.quzheli:
                if (!ButtonUtils.isFastDoubleClick()) {
                    locationlist.clear();
                    intent = new Intent(this, LocationGoAct.class);
                    locationBean=new LocationBean();
                    if ((merchantDetailBean.getResult().getLatitude()+"").equals("null")) {
                        locationBean.setLatitude("0");
                    } else {
                        locationBean.setLatitude(merchantDetailBean.getResult().getLatitude() + "");
                    }
                    if ((merchantDetailBean.getResult().getLongitude()+"").equals("null")) {
                        locationBean.setLongitude("0");
                    } else {
                        locationBean.setLongitude(merchantDetailBean.getResult().getLongitude() + "");
                    }
                    locationlist.add(locationBean);
                    intent.putExtra("data", locationlist);
                    // Differs from the location_text path only by this "type" extra of 1.
                    intent.putExtra("type",1);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
                    }
                }
                break;

        }
    }
    /**
     * 请求权限的回调接口
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as when the request is interrupted, does nothing. Only
        // grantResults[0], the coarse-location answer, decides what happens; the other requested
        // permissions do not.
        if (requestCode == 1000 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity(intent);
            } else {
                // On denial the shared intent is replaced with this app's settings page, so the
                // map intent is dropped; the next button press builds it again.
                intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:"+ "com.seltatec.barter"));
                startActivityForResult(intent, 1000);
            }
        }
    }

    /**
     * Runs on first display and on every return, for example from the comment screen or the
     * settings page, so a newly posted comment shows up. It relies on the adapters already created
     * in initEventAndData.
     */
    @Override
    protected void onResume() {
        super.onResume();
        RefreshType=1;
        page=1;
        dianpinglist.clear();
        jinghualist.clear();
        detail_dianpingAdapter.notifyDataSetChanged();
        detail_jinghuaAdapter.notifyDataSetChanged();
        GetData();
    }

    /**
     * Sends three requests for the same merchant id: the detail record, the review list for the
     * current page, and the other list, which is always page "1". The responses can arrive in any
     * order.
     */
    private void GetData() {
        NetWorkUtil.GetShanghuListDetail(this,getIntent().getExtras().getString("id",""),this);
        NetWorkUtil.GetShanghuListDetailList(this,getIntent().getExtras().getString("id",""),page+"",this);
        NetWorkUtil.GetShanghuListDetailListJ(this,getIntent().getExtras().getString("id",""),"1",this);
    }

    @Override
    public void onSuccess(Object obj) {

        // The bean is stored before its success flag is checked; the views are filled only when
        // isSuccess is true.
        if (obj instanceof MerchantDetailBean){
            merchantDetailBean=(MerchantDetailBean)obj;
            if (merchantDetailBean.isSuccess()){
                name.setText(merchantDetailBean.getResult().getMerchantName());
                titlename.setText(merchantDetailBean.getResult().getMerchantName());
                ratingcout.setText(merchantDetailBean.getResult().getAverageScore()+"分");
                rating.setRating(Float.parseFloat(merchantDetailBean.getResult().getAverageScore()));
                commentcout.setText(merchantDetailBean.getResult().getCommentNumber()+"条评论");
                if (TextUtils.isEmpty(merchantDetailBean.getResult().getMerchantIntroduce())){
                    jianjie.setText("");
                }else {
                    jianjie.setText(merchantDetailBean.getResult().getMerchantIntroduce()+"");
                }
                dizhi.setText(merchantDetailBean.getResult().getProvinceName()+merchantDetailBean.getResult().getCityName()+merchantDetailBean.getResult().getAreaName()+merchantDetailBean.getResult().getStreetName()+merchantDetailBean.getResult().getDetailedAddr());
                // The marker and camera move only when both coordinates are present. A bounds box
                // holding one point just centers the map on it, and zoom 18 is then applied
                // directly.
                if (!(merchantDetailBean.getResult().getLatitude()+"").equals("null") && !(merchantDetailBean.getResult().getLongitude()+"").equals("null")) {
                    LatLng lng=new LatLng(Double.parseDouble(merchantDetailBean.getResult().getLatitude()+""), Double.parseDouble(merchantDetailBean.getResult().getLongitude()+""));
                    addOneLocMarker(lng);
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    builder.include(lng);
                    MapStatusUpdate newLatLngBounds = MapStatusUpdateFactory.newLatLngBounds(builder.build());
                    mBaiduMap.animateMapStatus(newLatLngBounds);
                    //设置缩放级别
                    MapStatusUpdate u2 = MapStatusUpdateFactory.zoomTo(18);
                    mBaiduMap.setMapStatus(u2);
                }
                // Carousel URLs are rebuilt from the comma-separated listPic. Example:
                // "a.jpg,b.jpg" gives two entries and the counter "1/2". A null value becomes the
                // single entry "null", and trailing empty parts are dropped by split.
                BannerimageUrl.clear();
                List<String> list = Arrays.asList((merchantDetailBean.getResult().getListPic()+"").split(","));
                for (int i=0;i<list.size();i++){
                    BannerimageUrl.add(list.get(i));
                }
                imagecount.setText(1+"/"+BannerimageUrl.size());
                setBanner();
            }
        }
        // Review pages are appended, so load-more grows the list page by page. Whether or not
        // isSuccess is true, this response is the only one that closes the spinner chosen by
        // RefreshType.
        if (obj instanceof MerchantDetailListBean){
            merchantDetailListBean=(MerchantDetailListBean)obj;
            if (merchantDetailListBean.isSuccess()){
                dianpinglist.addAll(merchantDetailListBean.getResult());
                detail_dianpingAdapter.setNewData(dianpinglist);
            }

            if (RefreshType==1){
                mRefreshLayout.finishRefresh();
            }else if (RefreshType==2){
                mRefreshLayout.finishLoadMore();
            }
        }
        // jinghualist is emptied before every fetch, so addAll here always leaves just the first
        // page.
        if (obj instanceof  MerchantDetailListJBean){
            merchantDetailListJBean=(MerchantDetailListJBean)obj;
            if (merchantDetailListJBean.isSuccess()){
                jinghualist.addAll(merchantDetailListJBean.getResult());
                detail_jinghuaAdapter.setNewData(jinghualist);
            }
        }
    }

    /**
     * Any of the three requests can fail separately, so this may run more than once per load. Each
     * time it shows the message and closes the spinner that RefreshType points to.
     */
    @Override
    public void onError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        if (RefreshType==1){
            mRefreshLayout.finishRefresh();
        }else if (RefreshType==2){
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void closeRefresh() {

    }

    private Banner banner;
    private ArrayList<String> BannerimageUrl=new ArrayList<>();
    /**
     * Reconfigures and restarts the carousel each time a successful detail response arrives, with
     * 3000 ms between pages and a click listener that does nothing.
     */
    private void setBanner(){

        banner.setBannerStyle(1);
        banner.setImageLoader(new CustomRoundedImageLoader());
        banner.setBannerAnimation(Transformer.Accordion);
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Banner positions are zero-based and the counter is one-based: position 0 of 3
                // images shows "1/3".
                imagecount.setText((position+1)+"/"+BannerimageUrl.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        banner.setImages(BannerimageUrl);
        banner.start();

    }



    /**
     * 在地图上添加商户位置标记
     */
    private void addOneLocMarker(LatLng center) {
        // 删除上一个
        if (mOneLocMarker != null) {
            // Removing the old marker first keeps a single marker on the map, because every resume
            // or refresh calls this again with a fresh detail response.
            mOneLocMarker.remove();
        }

        //添加新的标记
        MarkerOptions ooGeoFences = new MarkerOptions().position(center)
                .icon(mBitmapBlue);
        // addOverlay returns the new overlay, kept so the next call can remove it.
        mOneLocMarker = (Marker) mBaiduMap.addOverlay(ooGeoFences);
    }

    @Override
    protected void onDestroy() {
        // Tears down the map view before the activity's own teardown.
        mMapView.onDestroy();
        super.onDestroy();
    }
}
