/*
 * Lets the user choose an address level by level (province, city, area, street) from server lists,
 * or pick a point on a map screen. Either way the result goes back to the caller as a LocationBean
 * under the "name" extra. The step field records which level the next GetAdressList response
 * belongs to. Tapping a row stores its index, advances step and requests that row's children by
 * id. Each ChoiceAdressBean response resets the deeper header labels, then initValues sorts the
 * rows by their pinyin sort key and shows them in AlphabetSortAdapter. A letter side bar jumps the
 * list to a section, scrolling the list updates the highlighted letter, and a separate GetOpenCity
 * request fills a three-column grid of open cities.
 */
package com.seltatec.barter.Activitys.Locations;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltatec.barter.Beans.ChoiceAdressBean;
import com.seltatec.barter.Beans.LocationBean;
import com.seltatec.barter.Beans.OpenCityBean;
import com.seltatec.barter.Beans.UserSession;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.ButtonUtils;
import com.seltatec.barter.ToolUtils.CharacterParser;
import com.seltatec.barter.ToolUtils.NewSpaceItemDecoration;
import com.seltatec.barter.ToolUtils.SharedPreferencesUtil;
import com.seltatec.barter.Views.SideBarView;
import com.seltatec.barter.adapter.AlphabetSortAdapter;
import com.seltatec.barter.adapter.HotCityListAdapter;
import com.seltatec.barter.base.BaseActivity;
import com.seltatec.barter.domain.SortModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LocationListAct extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener, RetrofitListener {

    private LinearLayout back;
    private RecyclerView cityrecycleview;
    private SideBarView sidebar;
    private RecyclerView recycleview;
    /**
     * Backing list of the city grid; it is cleared and refilled in place so the adapter keeps the
     * same list object.
     */
    private ArrayList<OpenCityBean.Result> datalist = new ArrayList<>();
    private GridLayoutManager gridLayoutManager;
    private HotCityListAdapter hotCityListAdapter;
    private TextView choice;
    private Intent intent;
    /**
     * Level (1 province, 2 city, 3 area, 4 street) that the next address response fills. It is
     * advanced before the request is made.
     */
    private int step = 1;
    /**
     * Level of the list now on screen. onError copies it back into step so a failed request does
     * not leave step one level ahead of the visible rows.
     */
    private int shownStep = 1;
    private TextView provincetext;
    private TextView citytext;
    private TextView areatext;
    private TextView streettext;
    private LocationBean locationBean;
    private OpenCityBean openCityBean;
    private ChoiceAdressBean choiceAdressBean;
    /**
     * Sorted province, city and area lists kept after they load, so header taps can later look up
     * a parent id by the stored index.
     */
    private ArrayList<SortModel> plist = new ArrayList<>();
    private ArrayList<SortModel> clist = new ArrayList<>();
    private ArrayList<SortModel> alist = new ArrayList<>();
    /**
     * Positions of the chosen province, city and area rows in the sorted lists, used as indexes
     * into plist and clist.
     */
    private int Pindex,Cindex,areaindex;

    private CharacterParser mCharacterParser;
    private PinyinComparator mPinyinComparator;
    /**
     * Null until the first address response reaches initValues.
     */
    private List<SortModel> sourceDataList;
    private AlphabetSortAdapter mAlphabetAadpter;
    private LinearLayoutManager layoutManager;
    private UserSession userSession;

    private boolean mShouldScroll;
    private int mToPosition;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.choice:
                if (!ButtonUtils.isFastDoubleClick()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Asks for location and storage permissions with request code 1000; the
                        // answer arrives in onRequestPermissionsResult. Below API 23 no request is
                        // made, so the tap has no effect.
                        requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
                    }
                }
                break;
            case R.id.provincetext:
                if (!ButtonUtils.isFastDoubleClick()) {
                    // Reopens the province level: an empty parent id asks for the top-level list,
                    // and the response handler for step 1 hides and resets the city, area and
                    // street labels.
                    step=1;
                    NetWorkUtil.GetAdressList(this, "", this);
                }
                break;
            case R.id.citytext:
                if (!ButtonUtils.isFastDoubleClick()) {
                    step=2;
                    // Reloads the cities of the chosen province, taking its id from plist at
                    // Pindex, the index recorded when that province row was tapped.
                    NetWorkUtil.GetAdressList(this, plist.get(Pindex).id, this);
                }
                break;
            case R.id.areatext:
                if (!ButtonUtils.isFastDoubleClick()) {
                    step=3;
                    NetWorkUtil.GetAdressList(this, clist.get(Cindex).id, this);
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_locationlist;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, coarse location, decides the outcome. If it is granted the map
        // picker opens; if not, the app's system settings page opens, both under request code
        // 1000.
        if (requestCode == 1000 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                intent = new Intent(this, LocationMapAct.class);
                startActivityForResult(intent, 1000);
            } else {
                intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package name is written out here rather than read from the context.
                intent.setData(Uri.parse("package:" + "com.seltatec.barter"));
                startActivityForResult(intent, 1000);
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof HotCityListAdapter) {
            view.getId();
        }
        if (adapter instanceof AlphabetSortAdapter) {
            switch (view.getId()) {
                case R.id.tv_info:
                    // For example, with provinces shown (step 1), tapping row 3 sets the province
                    // label, makes step 2, stores Pindex=3 and requests that province's cities.
                    // The response then arrives with step 2, so it shows the city label and fills
                    // clist.
                    if (step == 1) {
                        // position indexes mAlphabetAadpter.datalist, which initValues sets to the
                        // same sorted list the adapter displays, so the tapped row and the data
                        // match.
                        provincetext.setText(mAlphabetAadpter.datalist.get(position).info);
                        step++;
                        Pindex=position;
                        NetWorkUtil.GetAdressList(this, mAlphabetAadpter.datalist.get(position).id, this);
                    } else if (step == 2) {
                        citytext.setText(mAlphabetAadpter.datalist.get(position).info);
                        step++;
                        Cindex=position;
                        NetWorkUtil.GetAdressList(this, mAlphabetAadpter.datalist.get(position).id, this);
                    } else if (step == 3) {
                        areatext.setText(mAlphabetAadpter.datalist.get(position).info);
                        step++;
                        areaindex=position;
                        NetWorkUtil.GetAdressList(this, mAlphabetAadpter.datalist.get(position).id, this);
                    } else if (step == 4) {
                        streettext.setText(mAlphabetAadpter.datalist.get(position).info);
                        intent = new Intent();
                        locationBean = new LocationBean();
                        locationBean.setStreet(streettext.getText().toString());
                        locationBean.setArea(areatext.getText().toString());
                        locationBean.setCity(citytext.getText().toString());
                        locationBean.setProvince(provincetext.getText().toString());
                        locationBean.setStreet(streettext.getText().toString());
                        locationBean.setLongitude(mAlphabetAadpter.datalist.get(position).longitude);
                        locationBean.setLatitude(mAlphabetAadpter.datalist.get(position).latitude);
                        // Returned under "name", the same key onActivityResult uses for the
                        // map-picker result, so the caller reads one key either way.
                        intent.putExtra("name", locationBean);
                        setResult(RESULT_OK, intent);
                        AppManager.getAppManager().finishActivity();
                    }
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                intent = new Intent();
                // The map screen returns its result under "data", and it is passed on unchanged
                // under "name". With RESULT_OK, data and its extras must be present.
                intent.putExtra("name", data.getExtras().getSerializable("data"));
                setResult(RESULT_OK, intent);
                AppManager.getAppManager().finishActivity();
            }
        }

    }

    @Override
    protected void initEventAndData() {
        userSession = (UserSession)SharedPreferencesUtil.getBean(this, "userSession");
        AppManager.getAppManager().addActivity(this);
        provincetext = findViewById(R.id.provincetext);
        provincetext.setOnClickListener(this);
        citytext = findViewById(R.id.citytext);
        citytext.setOnClickListener(this);
        // The deeper labels stay hidden until their level's list has loaded.
        citytext.setVisibility(View.GONE);
        areatext = findViewById(R.id.areatext);
        areatext.setOnClickListener(this);
        areatext.setVisibility(View.GONE);
        streettext = findViewById(R.id.streettext);
        streettext.setVisibility(View.GONE);
        sidebar = findViewById(R.id.sidebar);
        choice = findViewById(R.id.choice);
        choice.setOnClickListener(this);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        cityrecycleview = findViewById(R.id.cityrecycleview);
        cityrecycleview.setHasFixedSize(true);
        // The open-city grid has three columns.
        gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        cityrecycleview.setLayoutManager(gridLayoutManager);
        cityrecycleview.addItemDecoration(new NewSpaceItemDecoration(0, getResources().getDimensionPixelSize(R.dimen.qb_px_13)));
        hotCityListAdapter = new HotCityListAdapter();
        hotCityListAdapter.setNewData(datalist);
        cityrecycleview.setAdapter(hotCityListAdapter);
        hotCityListAdapter.setOnItemChildClickListener(this);
        recycleview = findViewById(R.id.recycleview);
        recycleview.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(layoutManager);
        recycleview.addItemDecoration(new NewSpaceItemDecoration(0, getResources().getDimensionPixelSize(R.dimen.qb_px_1)));
        mAlphabetAadpter = new AlphabetSortAdapter();
        mAlphabetAadpter.datalist = sourceDataList;
        mAlphabetAadpter.setNewData(sourceDataList);
        recycleview.setAdapter(mAlphabetAadpter);
        mAlphabetAadpter.setOnItemChildClickListener(this);
        recycleview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                // Highlights on the side bar the letter of the first visible row.
                int position = layoutManager.findFirstVisibleItemPosition();
                String firstLetter = mAlphabetAadpter.getAlpha(position);
                sidebar.setCurrCharacter(firstLetter);
            }
        });

        sidebar.setOnTouchingLetterChangedListener(new SideBarView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // -1 means no row starts with that letter, and then the list does not move.
                int position = mAlphabetAadpter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    recycleview.scrollToPosition(position);
                }
            }
        });


        // Both requests start together. step is 1 here, so the address response is treated as the
        // province list.
        NetWorkUtil.GetOpenCity(this, this);
        NetWorkUtil.GetAdressList(this, "", this);
    }


    /**
     * Turns a server list into sorted rows for the current step. shownStep is set to mark that
     * level as the one on screen. Levels 1 to 3 are also copied into plist, clist or alist for
     * later id lookups by index; street lists are not kept.
     */
    private void initValues(List<ChoiceAdressBean.Result> list) {
        // The parser must exist before loadFakeData runs, because it computes each row's sort key.
        mCharacterParser = new CharacterParser();
        mPinyinComparator = new PinyinComparator();
        sourceDataList = loadFakeData(list);
        // Sorting happens before the copy into plist, clist or alist, so the stored indexes Pindex
        // and Cindex refer to the sorted order the user tapped.
        Collections.sort(sourceDataList, mPinyinComparator);
        mAlphabetAadpter.datalist = sourceDataList;
        shownStep = step;
        if (step == 1) {
            plist.addAll(sourceDataList);
        }
        if (step == 2) {
            clist.addAll(sourceDataList);
        }
        if (step == 3) {
            alist.addAll(sourceDataList);
        }
        mAlphabetAadpter.setNewData(sourceDataList);
    }

    /**
     * Maps each server entry to a SortModel, computing its sort key from the name through
     * CharacterParser. The id is carried for child requests, and the coordinates for the final
     * LocationBean.
     */
    private List<SortModel> loadFakeData(List<ChoiceAdressBean.Result> list) {

        List<SortModel> sortModels = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            SortModel sortModel = new SortModel();
            sortModel.info = list.get(i).getName();
            sortModel.fistLetter = mCharacterParser.getSortKey(list.get(i).getName());
            sortModel.id = list.get(i).getId();
            sortModel.longitude = list.get(i).getLongitude();
            sortModel.latitude = list.get(i).getLatitude();
            sortModels.add(sortModel);
        }
        return sortModels;


    }

    @Override
    public void onSuccess(Object object) {
        if (object instanceof OpenCityBean) {
            openCityBean = (OpenCityBean) object;
            // Only a successful answer replaces the grid contents; otherwise the old cities stay.
            if (openCityBean.isSuccess()) {
                datalist.clear();
                datalist.addAll(openCityBean.getResult());
                hotCityListAdapter.setNewData(datalist);
            }

        }
        if (object instanceof ChoiceAdressBean) {
            choiceAdressBean = (ChoiceAdressBean) object;
            // The list is scrolled to the top before the new level's rows are shown.
            smoothMoveToPosition(recycleview, 0);
            if (choiceAdressBean.isSuccess()) {
                // Back at provinces, the deeper labels are hidden and reset to their prompts, and
                // plist is emptied so initValues does not append to the old copy.
                if (step == 1) {
                    citytext.setVisibility(View.GONE);
                    citytext.setText("请选择市");
                    areatext.setVisibility(View.GONE);
                    areatext.setText("请选择区");
                    streettext.setVisibility(View.GONE);
                    streettext.setText("请选择街道");
                    plist.clear();
                }
                // A city list: the city label is shown, the area and street labels are hidden and
                // reset, and clist is emptied before being refilled.
                if (step == 2) {
                    citytext.setVisibility(View.VISIBLE);
                    areatext.setVisibility(View.GONE);
                    streettext.setVisibility(View.GONE);
                    areatext.setText("请选择区");
                    streettext.setText("请选择街道");
                    clist.clear();
                }
                if (step == 3) {
                    areatext.setVisibility(View.VISIBLE);
                    streettext.setVisibility(View.GONE);
                    streettext.setText("请选择街道");
                    alist.clear();
                }
                // A street list only reveals the street label, since street lists are not stored.
                if (step == 4) {
                    streettext.setVisibility(View.VISIBLE);
                }
                initValues(choiceAdressBean.getResult());
            }
        }
    }

    /**
     * Chooses one of three moves based on the visible range. If the target is above the first
     * visible row, it smooth-scrolls to it. If it is within the visible rows, it scrolls by that
     * child's top offset so the row lands at the top; for example, with rows 0 to 8 visible and
     * target 0, it scrolls by child 0's top. If it is below the last visible row, it
     * smooth-scrolls and records the target in mToPosition and mShouldScroll.
     */
    private void smoothMoveToPosition(RecyclerView recyclerView, final int position) {
        // 第一个可见位置
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            // Keeps getChildAt within the attached children.
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(movePosition).getTop();
                recyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            recyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }


    /**
     * Orders rows by sort key with plain String comparison, except that a "#" key placed first
     * always sorts first. For example, "#" against "A" returns -1, and two "#" keys compare as 0.
     */
    public class PinyinComparator implements Comparator<SortModel> {
        @Override
        public int compare(SortModel sortModel, SortModel t1) {
            if (sortModel.fistLetter.equals("#") && !t1.fistLetter.equals("#")) {
                return -1;
            } else {
                return sortModel.fistLetter.compareTo(t1.fistLetter);
            }
        }
    }

    @Override
    public void closeRefresh() {

    }

    @Override
    public void onError(String msg) {
        // For example, with provinces shown, a tap sets step to 2; if the city request then fails,
        // step returns to 1, so the next tap is again treated as a province choice.
        step = shownStep;
    }
}
