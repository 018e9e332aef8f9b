/*
 * Shows a paged, searchable list of merchants with a swipeable grid of merchant categories above
 * it, and opens a map for one merchant or for every loaded merchant. Setup starts two requests:
 * one for the category list and one for the first page of merchants. Both answers come back
 * through onSuccess, which tells them apart by bean type. The fields pageno, RefreshType, sale and
 * merchantType hold the current query; the search button, the sort tabs and pull-to-refresh reset
 * them, and load-more advances them. Map launches build an Intent, store it in the intent field,
 * ask for permissions, and start it only in onRequestPermissionsResult.
 */
package com.seltatec.barter.Activitys.Merchants;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.seltatec.barter.Activitys.Locations.LocationGoAct;
import com.seltatec.barter.Beans.LocationBean;
import com.seltatec.barter.Beans.MerchantConsumptionTypeBean;
import com.seltatec.barter.Beans.ShopListBean;
import com.seltatec.barter.Beans.UserSession;
import com.seltatec.barter.Fragments.MerchantConsumptionFragment;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.ButtonUtils;
import com.seltatec.barter.ToolUtils.NewSpaceItemDecoration;
import com.seltatec.barter.ToolUtils.SharedPreferencesUtil;
import com.seltatec.barter.adapter.FragmentPagerAdapter;
import com.seltatec.barter.adapter.MerConsum_listAdapter;
import com.seltatec.barter.base.BaseActivity;
import com.seltatec.barter.base.BaseFragment;

import java.util.ArrayList;

/**
 * Screen controller that acts as the click listener, the network callback and the list item-child
 * listener, so all three kinds of event land on the same instance and share its query fields.
 */
public class MerchantConsumptionAct extends BaseActivity implements View.OnClickListener, RetrofitListener, BaseQuickAdapter.OnItemChildClickListener {

    private ViewPager ViewPager;
    private RecyclerView xiaofei_recycleview;
    private LinearLayoutManager layoutManager;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Holds every merchant record loaded so far; load-more appends to it and a new query clears it
     * first, so it always mirrors what the list shows.
     */
    public ArrayList<ShopListBean.Result.Records> datalist = new ArrayList<>();//列表数据
    public MerConsum_listAdapter merConsum_listAdapter;//列表adapter
    private MerchantConsumptionTypeBean merchantConsumptionTypeBean;//商户类型列表数据
    public ArrayList<MerchantConsumptionTypeBean.Result> typelist;//list数据
    /**
     * Category pages of at most ten types each, built once when the category response arrives.
     */
    private ArrayList<ArrayList<MerchantConsumptionTypeBean.Result>> Arraytypelist = new ArrayList<>();//listarray数据
    private LinearLayout back;
    public EditText research_edit;
    private TextView research_text;
    private LinearLayout line_L;
    private RelativeLayout viewone;
    private ArrayList<BaseFragment> fragmentList;
    /**
     * Category filter for the merchant query; the shown handlers only ever set it to an empty
     * string.
     */
    public String merchantType = "";//商户类型field
    /**
     * Promotion filter: "1" when the sales tab is chosen, otherwise empty.
     */
    public String sale = "";//是否促销
    /**
     * One-based page number sent with each merchant request.
     */
    public int pageno = 1;//页数
    /**
     * 1 means a fresh query that starts from page one, 2 means a load-more that appends; onSuccess
     * and onError use it to decide which spinner to close.
     */
    public int RefreshType = 1;//刷新类型
    private ShopListBean shopListBean;

    private RelativeLayout zonghe_R, renqi_R, sale_R, juli_R;//综合人气销量距离父布局
    private TextView zonghetext, renqitext, saletext, julitext;//综合人气销量距离
    private RelativeLayout zongheline, renqiline, saleline, juliline;//综合人气销量距离下划线
    private LinearLayout empty_L;//空白区域父布局
    private UserSession userSession;
    private TextView maplook;//地图查看全部
    /**
     * Reused for every map launch; it is cleared before being filled again.
     */
    private ArrayList<LocationBean> locationlist = new ArrayList<>();//定位地点列表
    private LocationBean locationBean;//定位地点bean
    /**
     * The pending activity Intent that is started once the permission request is answered.
     */
    private Intent intent;

    /**
     * Answers the request with code 1000 made before any map launch; an empty result array, as
     * when the request is cancelled, does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //判断是否需要跳转到设置界面
        if (requestCode == 1000 && grantResults.length > 0) {
            // Only the first requested permission, coarse location, decides whether the stored map
            // Intent is started.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity(intent);
            } else {
                //点击不在提示打开APP设置进入应用手动添加权限
                intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // On denial the intent field is replaced by an app-settings Intent for this
                // package, so the user can grant the permission by hand.
                intent.setData(Uri.parse("package:com.seltatec.barter"));
                startActivityForResult(intent, 1000);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchantconsumption;
    }

    @Override
    public void onClick(View v) {
        // Every filter branch resets to page one with RefreshType 1 and empties the list before it
        // calls GetData, so the new results are not appended to the old ones.
        switch (v.getId()) {
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.research_text:
                // A search keeps the text in research_edit, which GetData reads, but drops the
                // sale and category filters.
                pageno = 1;
                sale = "";
                merchantType = "";
                RefreshType = 1;
                datalist.clear();
                merConsum_listAdapter.notifyDataSetChanged();
                GetData();
                // Type 0 matches no tab in ChangeColor, so a search clears the highlight from all
                // four sort tabs.
                ChangeColor(0);
                break;
            // The overall, popularity and distance tabs send the same request parameters; they
            // differ only in which tab ChangeColor highlights.
            case R.id.zonghe_R:
                pageno = 1;
                sale = "";
                merchantType = "";
                RefreshType = 1;
                datalist.clear();
                merConsum_listAdapter.notifyDataSetChanged();
                GetData();
                ChangeColor(1);
                break;
            case R.id.renqi_R:
                pageno = 1;
                sale = "";
                merchantType = "";
                RefreshType = 1;
                datalist.clear();
                merConsum_listAdapter.notifyDataSetChanged();
                GetData();
                ChangeColor(2);
                break;
            case R.id.sale_R:
                pageno = 1;
                // The sales tab is the only sort tab that changes the request, by asking for
                // promoted merchants.
                sale = "1";
                merchantType = "";
                RefreshType = 1;
                datalist.clear();
                merConsum_listAdapter.notifyDataSetChanged();
                GetData();
                ChangeColor(3);
                break;
            case R.id.juli_R:
                pageno = 1;
                sale = "";
                merchantType = "";
                RefreshType = 1;
                datalist.clear();
                merConsum_listAdapter.notifyDataSetChanged();
                GetData();
                ChangeColor(4);
                break;
            case R.id.maplook:
                // isFastDoubleClick guards against a quick double tap starting the map twice.
                if (!ButtonUtils.isFastDoubleClick()) {
                    locationlist.clear();
                    this.intent = new Intent(this, LocationGoAct.class);
                    for (int i = 0; i < datalist.size(); i++) {
                        locationBean = new LocationBean();
                        // Concatenating a null getter result with an empty string gives the text
                        // "null", so a missing coordinate is sent as "0".
                        if ((datalist.get(i).getLatitude() + "").equals("null")) {
                            locationBean.setLatitude("0");
                        } else {
                            locationBean.setLatitude(datalist.get(i).getLatitude() + "");
                        }
                        if ((datalist.get(i).getLongitude() + "").equals("null")) {
                            locationBean.setLongitude("0");
                        } else {
                            locationBean.setLongitude(datalist.get(i).getLongitude() + "");
                        }
                        locationlist.add(locationBean);
                    }
                    // Passes the coordinates of every merchant loaded so far, across all pages,
                    // not just the visible rows.
                    this.intent.putExtra("data", locationlist);
                    // Runtime permission requests exist from Android 6.0; the answer arrives in
                    // onRequestPermissionsResult.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(Object object) {
        // The category response; when isSuccess is false nothing is built and the pager stays
        // empty.
        if (object instanceof MerchantConsumptionTypeBean) {
            merchantConsumptionTypeBean = (MerchantConsumptionTypeBean) object;
            if (merchantConsumptionTypeBean.isSuccess()) {
                // More than ten types are cut into pages of ten. For 23 types, 23 / 10 + 1 = 3
                // pages: indices 0–9, 10–19 and 20–22.
                if (merchantConsumptionTypeBean.getResult().size() > 10) {
                    for (int i = 0; i < merchantConsumptionTypeBean.getResult().size() / 10 + 1; i++) {
                        typelist = new ArrayList<>();
                        // The page whose index equals size / 10 takes whatever is left up to the
                        // end; in the 23-type example that is i = 2, holding 20–22.
                        if (i == merchantConsumptionTypeBean.getResult().size() / 10) {
                            for (int j = i * 10; j < merchantConsumptionTypeBean.getResult().size(); j++) {
                                typelist.add(merchantConsumptionTypeBean.getResult().get(j));
                            }
                            Arraytypelist.add(typelist);
                        } else {
                            // Every page before the last is a full block of ten, from i * 10 to i
                            // * 10 + 9.
                            for (int j = i * 10; j < i * 10 + 10; j++) {
                                typelist.add(merchantConsumptionTypeBean.getResult().get(j));
                            }
                            Arraytypelist.add(typelist);
                        }
                        MerchantConsumptionFragment merchantConsumptionFragment = new MerchantConsumptionFragment();
                        // Each fragment gets its page index and its own slice of types.
                        merchantConsumptionFragment.state = i;
                        merchantConsumptionFragment.typelist = typelist;
                        fragmentList.add(merchantConsumptionFragment);
                        // One indicator view is inflated for each page and added to line_L, so
                        // child i of line_L belongs to page i.
                        View view3 = LayoutInflater.from(this).inflate(R.layout.line_item, null, false);
                        viewone = (RelativeLayout) view3.findViewById(R.id.viewone);
                        viewone.setOnClickListener(this);
                        line_L.addView(view3);
                    }
                    // Only the first indicator is shown at first, to match setCurrentItem(0)
                    // below.
                    for (int i = 0; i < line_L.getChildCount(); i++) {
                        if (i == 0) {
                            line_L.getChildAt(i).setVisibility(View.VISIBLE);
                        } else {
                            line_L.getChildAt(i).setVisibility(View.INVISIBLE);
                        }
                    }
                } else {
                    // Ten types or fewer fit on one page, so no indicator views are added.
                    typelist = new ArrayList<>();
                    for (int i = 0; i < merchantConsumptionTypeBean.getResult().size(); i++) {
                        typelist.add(merchantConsumptionTypeBean.getResult().get(i));
                    }
                    MerchantConsumptionFragment merchantConsumptionFragment = new MerchantConsumptionFragment();
                    merchantConsumptionFragment.state = 0;
                    merchantConsumptionFragment.typelist = typelist;
                    fragmentList.add(merchantConsumptionFragment);
                }
                // The pager adapter is built only after fragmentList is filled; fragments added
                // later would not appear.
                FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
                ViewPager.setAdapter(fragmentPagerAdapter);
                ViewPager.setCurrentItem(0);
                // The adapter gets the category list here, and its rows are redrawn, because the
                // merchant page may have arrived before it.
                merConsum_listAdapter.merchantConsumptionTypeBean = merchantConsumptionTypeBean;
                merConsum_listAdapter.notifyDataSetChanged();
            }
        }
        if (object instanceof ShopListBean) {
            shopListBean = (ShopListBean) object;
            if (shopListBean.isSuccess()) {
                // Records are appended, not replaced; a fresh query has already cleared datalist,
                // so page one starts empty and later pages grow it.
                datalist.addAll(shopListBean.getResult().getRecords());
                merConsum_listAdapter.merchantConsumptionTypeBean = merchantConsumptionTypeBean;
                // The adapter gets the same list object again, so the rows track datalist.
                merConsum_listAdapter.setNewData(datalist);
                // The empty view is switched only on a fresh query; a load-more that returns
                // nothing keeps the current rows visible.
                if (RefreshType == 1) {
                    if (datalist.size() == 0) {
                        empty_L.setVisibility(View.VISIBLE);
                        xiaofei_recycleview.setVisibility(View.GONE);
                    } else {
                        empty_L.setVisibility(View.GONE);
                        xiaofei_recycleview.setVisibility(View.VISIBLE);
                    }
                }
            }
            // The spinner is closed even when isSuccess is false, so a failed answer does not
            // leave the list stuck refreshing.
            if (RefreshType == 1) {
                mRefreshLayout.finishRefresh();
            } else if (RefreshType == 2) {
                mRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        // Closes whichever spinner is running, using the same RefreshType rule as onSuccess.
        if (RefreshType == 1) {
            mRefreshLayout.finishRefresh();
        } else if (RefreshType == 2) {
            // Steps the page number back so the next load-more asks for the same page again, not
            // one past it.
            pageno--;
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Left empty; refresh and load-more spinners are closed in onSuccess and onError.
     */
    @Override
    public void closeRefresh() {

    }

    @Override
    protected void initEventAndData() {
        // May be null, and then GetData sends no merchant requests.
        userSession = (UserSession) SharedPreferencesUtil.getBean(this, "userSession");
        AppManager.getAppManager().addActivity(this);
        line_L = (LinearLayout) findViewById(R.id.line_L);
        maplook = findViewById(R.id.maplook);
        maplook.setOnClickListener(this);
        empty_L = (LinearLayout) findViewById(R.id.empty_L);

        //刷新布局
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshlayout);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        // Pull-to-refresh starts a fresh query but keeps the current search text and filters.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                RefreshType = 1;
                pageno = 1;
                datalist.clear();
                merConsum_listAdapter.notifyDataSetChanged();
                GetData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more keeps every filter and only moves to the next page.
                RefreshType = 2;
                pageno++;
                GetData();
            }
        });

        //viewpager
        ViewPager = (ViewPager) findViewById(R.id.ViewPager);
        fragmentList = new ArrayList<>();
        ViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Hides every indicator, then shows the one whose index matches the selected page.
                for (int i = 0; i < line_L.getChildCount(); i++) {
                    line_L.getChildAt(i).setVisibility(View.INVISIBLE);
                }
                line_L.getChildAt(position).setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        research_text = (TextView) findViewById(R.id.research_text);
        research_text.setOnClickListener(this);
        research_edit = (EditText) findViewById(R.id.research_edit);
        back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(this);

        zonghe_R = (RelativeLayout) findViewById(R.id.zonghe_R);
        zonghe_R.setOnClickListener(this);
        renqi_R = (RelativeLayout) findViewById(R.id.renqi_R);
        renqi_R.setOnClickListener(this);
        sale_R = (RelativeLayout) findViewById(R.id.sale_R);
        sale_R.setOnClickListener(this);
        juli_R = (RelativeLayout) findViewById(R.id.juli_R);
        juli_R.setOnClickListener(this);
        zonghetext = (TextView) findViewById(R.id.zonghetext);
        renqitext = (TextView) findViewById(R.id.renqitext);
        saletext = (TextView) findViewById(R.id.saletext);
        julitext = (TextView) findViewById(R.id.julitext);
        zongheline = (RelativeLayout) findViewById(R.id.zongheline);
        renqiline = (RelativeLayout) findViewById(R.id.renqiline);
        saleline = (RelativeLayout) findViewById(R.id.saleline);
        juliline = (RelativeLayout) findViewById(R.id.juliline);

        xiaofei_recycleview = (RecyclerView) findViewById(R.id.xiaofei_recycleview);
        // The list size does not depend on adapter content, which lets RecyclerView skip some
        // layout passes.
        xiaofei_recycleview.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xiaofei_recycleview.setLayoutManager(layoutManager);
        // Adds a one-unit gap between rows, taken from the qb_px_1 dimension.
        xiaofei_recycleview.addItemDecoration(new NewSpaceItemDecoration(0, getResources().getDimensionPixelSize(R.dimen.qb_px_1)));
        // merchantConsumptionTypeBean is still null at this point; onSuccess fills it in once the
        // category request returns.
        merConsum_listAdapter = new MerConsum_listAdapter();
        merConsum_listAdapter.merchantConsumptionTypeBean = merchantConsumptionTypeBean;
        merConsum_listAdapter.setNewData(datalist);
        xiaofei_recycleview.setAdapter(merConsum_listAdapter);
        merConsum_listAdapter.setOnItemChildClickListener(this);
        // Requests the category list; its answer builds the pager in onSuccess.
        NetWorkUtil.GetShanghuList(this, this);
        // Loads page one of the merchant list; the adapter must already exist, because the
        // callbacks call notifyDataSetChanged and setNewData on it.
        GetData();
    }

    /**
     * 改变颜色
     *
     * @param type 改变类型
     */
    private void ChangeColor(int type) {
        // Resets all four tabs to the plain style, so at most one tab is highlighted afterwards.
        zongheline.setVisibility(View.INVISIBLE);
        renqiline.setVisibility(View.INVISIBLE);
        saleline.setVisibility(View.INVISIBLE);
        juliline.setVisibility(View.INVISIBLE);
        zonghetext.setTextColor(getResources().getColor(R.color.text_color));
        renqitext.setTextColor(getResources().getColor(R.color.text_color));
        saletext.setTextColor(getResources().getColor(R.color.text_color));
        julitext.setTextColor(getResources().getColor(R.color.text_color));
        // Types 1 to 4 pick overall, popularity, sales and distance; any other value leaves all
        // tabs plain.
        if (type == 1) {
            zonghetext.setTextColor(getResources().getColor(R.color.E75751));
            zongheline.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            renqitext.setTextColor(getResources().getColor(R.color.E75751));
            renqiline.setVisibility(View.VISIBLE);
        } else if (type == 3) {
            saletext.setTextColor(getResources().getColor(R.color.E75751));
            saleline.setVisibility(View.VISIBLE);
        } else if (type == 4) {
            julitext.setTextColor(getResources().getColor(R.color.E75751));
            juliline.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only clicks from the merchant list adapter are handled; position indexes into datalist.
        if (adapter instanceof MerConsum_listAdapter) {
            switch (view.getId()) {
                case R.id.content_L:
                    if (!ButtonUtils.isFastDoubleClick()) {
                        this.intent = new Intent(this, MerchantDetailAct.class);
                        this.intent.putExtra("id", datalist.get(position).getId());
                        // The category name passed to the detail screen is empty when the merchant
                        // has no type or the category list has not arrived yet.
                        if (!TextUtils.isEmpty(datalist.get(position).getMerchantType())) {
                            if (merchantConsumptionTypeBean==null){
                                this.intent.putExtra("typename","");
                            }else{
                                int size = 0;
                                boolean na = false;
                                for (int i = 0; i < merchantConsumptionTypeBean.getResult().size(); i++) {
                                    // The merchant's type string is parsed as an int, so a
                                    // non-numeric value throws NumberFormatException. When several
                                    // categories share the number, the last match wins.
                                    if (merchantConsumptionTypeBean.getResult().get(i).getMerchantType() == Integer.parseInt(datalist.get(position).getMerchantType())) {
                                        size = i;
                                        na = true;
                                    }
                                }
                                // With no matching category, an empty name is sent rather than a
                                // wrong one.
                                if (na) {
                                    this.intent.putExtra("typename", merchantConsumptionTypeBean.getResult().get(size).getMerchantName());
                                } else {
                                    this.intent.putExtra("typename", "");
                                }
                            }
                        } else {
                            this.intent.putExtra("typename", "");
                        }
                        startActivity(this.intent);
                    }
                    break;
                case R.id.location_text:
                    if (!ButtonUtils.isFastDoubleClick()) {
                        locationlist.clear();
                        this.intent = new Intent(this, LocationGoAct.class);
                        // Builds a list holding just the tapped merchant, with the same
                        // "null"-to-"0" rule as the map-all button.
                        locationBean = new LocationBean();
                        if ((datalist.get(position).getLatitude() + "").equals("null")) {
                            locationBean.setLatitude("0");
                        } else {
                            locationBean.setLatitude(datalist.get(position).getLatitude() + "");
                        }
                        if ((datalist.get(position).getLongitude() + "").equals("null")) {
                            locationBean.setLongitude("0");
                        } else {
                            locationBean.setLongitude(datalist.get(position).getLongitude() + "");
                        }
                        locationlist.add(locationBean);
                        this.intent.putExtra("data", locationlist);
                        // The extra type 1 marks this as a single-merchant launch; the map-all
                        // button sends no type extra.
                        this.intent.putExtra("type", 1);
                        // The launch waits for the permission answer, just as the map-all button
                        // does.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(new String[]{
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 获取商家列表
     */
    public void GetData() {
        // With no saved session nothing is sent, and any running refresh spinner is left open.
        if (userSession != null) {
            // The page number is sent as text, together with the search text, the saved location
            // and region, and both filters.
            NetWorkUtil.GetShanghuList(this, research_edit.getText().toString(), pageno + "", userSession.getCurrentLongitude(), userSession.getCurrentLatitude(), sale, merchantType, userSession.getProvice(), userSession.getCity(), userSession.getArea(), this);
        }
    }

}
