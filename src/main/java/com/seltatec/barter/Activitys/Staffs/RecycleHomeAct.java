/*
 * Shows map markers for one of three kinds of site, chosen by the "type" extra (1, 2 or 3, default
 * 1), plus a detail panel for the tapped marker. GetData starts a keyword request. onSuccess then
 * clears the map and adds one marker per result through addOneLocMarker, which stores the result's
 * fields in the marker's extra Bundle. The marker click listener reads that Bundle back into
 * show_L and swaps icons, so only the last tapped marker uses the highlighted bitmap. The phone
 * icon asks for CALL_PHONE, and onRequestPermissionsResult dials the number saved from the tapped
 * marker.
 */
package com.seltatec.barter.Activitys.Staffs;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.seltatec.barter.Beans.RecycleHomeBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.base.BaseActivity;

//环卫屋界面
public class RecycleHomeAct extends BaseActivity implements View.OnClickListener, RetrofitListener {
    private LinearLayout back, show_L;
    private TextView title, name, num, state, people, content;
    private MapView mMapView;
    private BaiduMap mBaiduMap;
    /**
     * oldmarker is the marker currently shown highlighted. It starts null and is set on the first
     * tap.
     */
    private Marker mOneLocMarker = null, oldmarker;
    /**
     * mBitmapBlue is the normal icon, used for every new marker and for un-highlighting.
     * mBitmapBlue1 marks the tapped marker.
     */
    private BitmapDescriptor mBitmapBlue = BitmapDescriptorFactory.fromResource(R.mipmap.greenhome_unimage);
    private BitmapDescriptor mBitmapBlue1 = BitmapDescriptorFactory.fromResource(R.mipmap.greenhome_image);
    private RecycleHomeBean recycleHomeBean;
    private EditText reseach_text;//检索
    private ImageView phone_image;
    /**
     * Number taken from the last tapped marker's Bundle and used by the call in
     * onRequestPermissionsResult.
     */
    private String phone;
    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recyclehome;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.phone_image:
                // Runtime permission requests exist only from Android M. Below that the tap does
                // nothing; from M on, the call is placed in onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1000);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1000 matches the phone_image request. An empty grantResults array means the
        // request was interrupted, and it is ignored.
        if (requestCode == 1000 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The text "null" is treated as no number, so no call is started for it.
                if (!phone.equals("null")) {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri mUri = Uri.parse("tel:" + phone);
                    intent.setData(mUri);
                    startActivity(intent);
                }
            } else {
                // If permission is refused, the app's system settings page opens so the permission
                // can be granted there.
                intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + "com.seltatec.barter"));
                startActivityForResult(intent, 1000);
            }
        }
    }

    @Override
    public void onSuccess(Object o) {
        if (o instanceof RecycleHomeBean) {
            recycleHomeBean = (RecycleHomeBean) o;
            if (recycleHomeBean.isSuccess()) {
                // clear() removes every marker, so each new result set replaces the previous one
                // on the map instead of piling up.
                mBaiduMap.clear();
                for (int i = 0; i < recycleHomeBean.getResult().size(); i++) {
                    addOneLocMarker(recycleHomeBean.getResult().get(i));
                }
            } else {
                ToastUtil.show(this, recycleHomeBean.getMessage());
            }
        }
    }

    @Override
    public void onError(String error) {
        ToastUtil.show(this, error);
    }

    @Override
    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);
        title = (TextView) findViewById(R.id.title);
        show_L = (LinearLayout) findViewById(R.id.show_L);
        show_L.setVisibility(View.GONE);
        name = (TextView) findViewById(R.id.name);
        num = (TextView) findViewById(R.id.num);
        state = (TextView) findViewById(R.id.state);
        people = (TextView) findViewById(R.id.people);
        content = (TextView) findViewById(R.id.content);
        phone_image = (ImageView) findViewById(R.id.phone_image);
        phone_image.setOnClickListener(this);
        reseach_text = (EditText) findViewById(R.id.reseach_text);
        // Only the keyboard's search action starts a query: it hides the keyboard, closes the
        // detail panel and sends the typed text. Returning true marks every editor action as
        // handled.
        reseach_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(reseach_text.getWindowToken(), 0);
                    show_L.setVisibility(View.GONE);
                    GetData(reseach_text.getText().toString());
                }
                return true;
            }
        });
        back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(this);

        //获取地图控件引用
        mMapView = (MapView) findViewById(R.id.map);
        mBaiduMap = mMapView.getMap();
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                show_L.setVisibility(View.VISIBLE);
                // The first tap has no previous marker to reset. Later taps put the previous
                // marker back to the normal icon before the new one is highlighted. For example,
                // tapping A then B leaves A with mBitmapBlue and B with mBitmapBlue1.
                if (oldmarker == null) {
                    oldmarker = marker;
                } else {
                    oldmarker.setIcon(mBitmapBlue);
                }
                name.setText(marker.getExtraInfo().getString("name", ""));
                num.setText("编号：" + marker.getExtraInfo().getString("num", ""));
                // A Bundle state of "0" and any other value map to two labels that depend on type.
                // Type 1 gives normal or abnormal with a person in charge, type 2 gives enabled or
                // disabled, and type 3 gives idle or driving with a driver.
                if (marker.getExtraInfo().getString("state", "").equals("0")) {
                    if (getIntent().getExtras().getInt("type", 1) == 1) {
                        state.setText("状态：正常");
                        people.setText("负责人：" + marker.getExtraInfo().getString("people", ""));
                    } else if (getIntent().getExtras().getInt("type", 1) == 2) {
                        state.setText("状态：启用");
                        people.setText("负责人：" + marker.getExtraInfo().getString("people", ""));
                    } else if (getIntent().getExtras().getInt("type", 1) == 3) {
                        state.setText("状态：空闲");
                        people.setText("司机：" + marker.getExtraInfo().getString("people", ""));
                    }
                } else {
                    if (getIntent().getExtras().getInt("type", 1) == 1) {
                        state.setText("状态：异常");
                        people.setText("负责人：" + marker.getExtraInfo().getString("people", ""));
                    } else if (getIntent().getExtras().getInt("type", 1) == 2) {
                        state.setText("状态：停用");
                        people.setText("负责人：" + marker.getExtraInfo().getString("people", ""));
                    } else if (getIntent().getExtras().getInt("type", 1) == 3) {
                        state.setText("状态：行驶中");
                        people.setText("司机：" + marker.getExtraInfo().getString("people", ""));
                    }
                }
                content.setText("备注：" + marker.getExtraInfo().getString("content", ""));
                // For type 2 the phone icon is hidden and phone is left unchanged. Other types
                // save this marker's phone for the call button.
                if (getIntent().getExtras().getInt("type", 1) == 2) {
                    phone_image.setVisibility(View.GONE);
                } else {
                    phone = marker.getExtraInfo().getString("phone", "");
                }
                marker.setIcon(mBitmapBlue1);
                oldmarker = marker;
                return false;
            }
        });

        if (getIntent().getExtras().getInt("type", 1) == 1) {
            title.setText("环保屋分布");
        } else if (getIntent().getExtras().getInt("type", 1) == 2) {
            title.setText("智能投递柜分布");
        } else if (getIntent().getExtras().getInt("type", 1) == 3) {
            title.setText("清运车分布");
        }
        // The first load uses an empty keyword.
        GetData("");

    }

    private void GetData(String name) {
        if (getIntent().getExtras().getInt("type", 1) == 1) {
            NetWorkUtil.GETRECYLLEHOME(RecycleHomeAct.this, name, this);
        } else if (getIntent().getExtras().getInt("type", 1) == 2) {

        } else if (getIntent().getExtras().getInt("type", 1) == 3) {

        }
    }

    /**
     * Builds one marker for a result. For type 1 the position comes from the latitude and
     * longitude strings, parsed with Double.parseDouble; a non-numeric string throws
     * NumberFormatException. The marker gets the normal icon and a Bundle of display fields that
     * the click listener reads back.
     */
    private void addOneLocMarker(RecycleHomeBean.Result result) {
        MarkerOptions options = new MarkerOptions();
        LatLng mOneLocLatLng = null;
        if (getIntent().getExtras().getInt("type", 1) == 1) {
            mOneLocLatLng = new LatLng(Double.parseDouble(result.getLatitude()), Double.parseDouble(result.getLongitude()));
            options.position(mOneLocLatLng);
        } else if (getIntent().getExtras().getInt("type", 1) == 2) {

        } else if (getIntent().getExtras().getInt("type", 1) == 3) {

        }

        options.icon(mBitmapBlue);
        Bundle bundle = new Bundle();
        if (getIntent().getExtras().getInt("type", 1) == 1) {
            bundle.putString("name", result.getHouseName());
            bundle.putString("num", result.getHouseId());
            bundle.putString("state", result.getState());
            bundle.putString("people", result.getRealname());
            bundle.putString("phone", result.getPhone());
            // The remark is turned into text with + "", so a null remark becomes the string
            // "null". Both that case and a literal "null" store an empty content.
            if ((result.getRemarks() + "").equals("null")) {
                bundle.putString("content", "");
            } else {
                bundle.putString("content", "" + result.getRemarks());
            }
            options.extraInfo(bundle);
        }
        // addOverlay returns an Overlay, and the cast holds because the options passed are
        // MarkerOptions.
        mOneLocMarker = (Marker) mBaiduMap.addOverlay(options);

        //定义地图状态
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        //要移动的点
        builder.include(mOneLocLatLng);
        // The bounds hold only this one point, so the animation centres on it. Since this runs
        // once per result, each added marker moves the view again, and setMapStatus then sets zoom
        // level 16.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(builder.build());
        //改变地图状态
        mBaiduMap.animateMapStatus(mapStatusUpdate);
        //设置地图的放大等级
        MapStatusUpdate zoom = MapStatusUpdateFactory.zoomTo(16.0f);
        //改变地图状态
        mBaiduMap.setMapStatus(zoom);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView needs the activity's resume and pause calls forwarded to it.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The location layer is switched off before the MapView is destroyed, and super.onDestroy
        // runs last.
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void closeRefresh() {

    }
}
