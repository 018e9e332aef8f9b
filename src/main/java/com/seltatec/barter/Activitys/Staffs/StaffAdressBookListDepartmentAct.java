/*
 * Shows one level of the address book, with sub-departments in the upper list and people in the
 * lower list. In type 2 mode it instead runs a search for the query passed as "name". The jump
 * flag splits StaffAdressBookListItemBean replies: the first fills the department list, and each
 * later one answers a row tap, with index holding the tapped row. If that later reply's result is
 * null or empty the screen opens StaffAdressBookListPeopleAct for the tapped department; otherwise
 * it opens another instance of itself one level deeper with a longer breadcrumb. Tapping a person
 * asks for call permission and dials their number once it is granted.
 */
package com.seltatec.barter.Activitys.Staffs;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltatec.barter.Beans.StaffAdressBookListItemBean;
import com.seltatec.barter.Beans.StaffAdressBookListPeopleBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.NewSpaceItemDecoration;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.adapter.StaffAdressBookListDepartmentAdapter;
import com.seltatec.barter.adapter.StaffAdressBookListPeopleAdapter;
import com.seltatec.barter.base.BaseActivity;

import java.util.ArrayList;

public class StaffAdressBookListDepartmentAct extends BaseActivity implements View.OnClickListener, RetrofitListener, BaseQuickAdapter.OnItemChildClickListener {


    private LinearLayout back;
    private TextView name;
    private TextView title;
    private RecyclerView mRecyclerView;
    private RecyclerView mRecyclerViewpeople;
    /**
     * Adapter for the upper sub-department list.
     */
    private StaffAdressBookListDepartmentAdapter staffAdressBookListPeopleAdapter;
    /**
     * Adapter for the lower people list.
     */
    private StaffAdressBookListPeopleAdapter staffAdressBookListPeopleAdapter1;
    private StaffAdressBookListItemBean staffAdressBookListItemBean;
    private StaffAdressBookListPeopleBean staffAdressBookListPeopleBean;
    private Intent intent;
    private ArrayList<StaffAdressBookListItemBean.Result> datalist = new ArrayList<StaffAdressBookListItemBean.Result>();
    private ArrayList<StaffAdressBookListPeopleBean.Result> datalist1 = new ArrayList<StaffAdressBookListPeopleBean.Result>();
    /**
     * Phone of the last tapped person. The + "" conversion makes it the text "null" when the value
     * is null.
     */
    private String phone;
    private EditText reseach_text;
    /**
     * False until the first item reply has filled the department list; after that, item replies
     * are treated as answers to row taps.
     */
    private boolean jump = false;
    /**
     * Position of the tapped department row; it stays -1 until a department row is tapped.
     */
    private int index = -1;
    private LinearLayout empty_L;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_staffadressbooklistdepartment;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back || v.getId() == R.id.name) {
            AppManager.getAppManager().finishActivity();
        }
    }

    @Override
    public void onSuccess(Object object) {
        if (object instanceof StaffAdressBookListItemBean) {
            staffAdressBookListItemBean = (StaffAdressBookListItemBean) object;
            if (staffAdressBookListItemBean.isSuccess()) {
                if (!jump) {
                    datalist.clear();
                    datalist.addAll(staffAdressBookListItemBean.getResult());
                    staffAdressBookListPeopleAdapter.setNewData(datalist);
                    // The department and people replies can arrive in either order, so each reply
                    // checks both lists. The placeholder shows only when both are empty.
                    if (datalist.size() == 0 && datalist1.size() == 0) {
                        empty_L.setVisibility(View.VISIBLE);
                    } else {
                        empty_L.setVisibility(View.GONE);
                    }
                    jump = true;
                } else {
                    // A null result is handled the same as an empty one: the tapped department has
                    // no sub-departments, so its people are shown.
                    if (staffAdressBookListItemBean.getResult() != null) {
                        if (staffAdressBookListItemBean.getResult().size() == 0) {
                            intent = new Intent(this, StaffAdressBookListPeopleAct.class);
                            intent.putExtra("id", datalist.get(index).getId());
                            // Extends the current breadcrumb. Example: "通讯录>A" plus tapped row "B"
                            // gives "通讯录>A>B".
                            intent.putExtra("name", name.getText().toString() + ">" + datalist.get(index).getDepartName());
                            intent.putExtra("depart", datalist.get(index).getDepartName());
                            intent.putExtra("type", 1);
                            startActivity(intent);
                        } else {
                            // The tapped department has sub-departments, so the same screen opens
                            // again for that department.
                            intent = new Intent(this, StaffAdressBookListDepartmentAct.class);
                            intent.putExtra("data", datalist.get(index).getId());
                            intent.putExtra("name", name.getText().toString() + ">" + datalist.get(index).getDepartName());
                            intent.putExtra("depart", datalist.get(index).getDepartName());
                            startActivity(intent);
                        }
                    } else {
                        intent = new Intent(this, StaffAdressBookListPeopleAct.class);
                        intent.putExtra("id", datalist.get(index).getId());
                        intent.putExtra("name", name.getText().toString() + ">" + datalist.get(index).getDepartName());
                        intent.putExtra("depart", datalist.get(index).getDepartName());
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    }

                }
            } else {
                ToastUtil.show(this, staffAdressBookListItemBean.getMessage());
            }
        }

        if (object instanceof StaffAdressBookListPeopleBean) {
            staffAdressBookListPeopleBean = (StaffAdressBookListPeopleBean) object;
            if (staffAdressBookListPeopleBean.isSuccess()) {
                datalist1.clear();
                datalist1.addAll(staffAdressBookListPeopleBean.getResult());
                staffAdressBookListPeopleAdapter1.setNewData(datalist1);
                // Same empty check as the department branch, because either reply may arrive last.
                if (datalist.size() == 0 && datalist1.size() == 0) {
                    empty_L.setVisibility(View.VISIBLE);
                } else {
                    empty_L.setVisibility(View.GONE);
                }
            } else {
                ToastUtil.show(this, staffAdressBookListPeopleBean.getMessage());
            }
        }
    }

    @Override
    public void onError(String message) {
        ToastUtil.show(this, message);
    }

    @Override
    public void closeRefresh() {

    }

    @Override
    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);
        empty_L = findViewById(R.id.empty_L);
        name = (TextView) findViewById(R.id.name);
        name.setOnClickListener(this);
        title = (TextView) findViewById(R.id.title);
        // The "depart" extra becomes the header title, for example "公司" or "搜索结果".
        title.setText(getIntent().getExtras().getString("depart", ""));
        reseach_text = (EditText) findViewById(R.id.reseach_text);
        reseach_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(reseach_text.getWindowToken(), 0);
                    // Search from this level goes straight to the people screen in type 2 mode.
                    intent = new Intent(StaffAdressBookListDepartmentAct.this, StaffAdressBookListPeopleAct.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("name", reseach_text.getText().toString());
                    startActivity(intent);
                }
                return true;
            }
        });
        back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(this);
        mRecyclerViewpeople = (RecyclerView) findViewById(R.id.mRecyclerViewpeople);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);//创建布局管理
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Both lists are separated by the qb_px_1 dimension.
        NewSpaceItemDecoration newSpaceItemDecoration = new NewSpaceItemDecoration(0, getResources().getDimensionPixelSize(R.dimen.qb_px_1));
        mRecyclerView.addItemDecoration(newSpaceItemDecoration);
        staffAdressBookListPeopleAdapter = new StaffAdressBookListDepartmentAdapter();
        staffAdressBookListPeopleAdapter.setNewData(datalist);
        mRecyclerView.setAdapter(staffAdressBookListPeopleAdapter);
        staffAdressBookListPeopleAdapter.setOnItemChildClickListener(this);

        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(this);//创建布局管理
        mLayoutManager1.setOrientation(RecyclerView.VERTICAL);
        mRecyclerViewpeople.setLayoutManager(mLayoutManager1);
        NewSpaceItemDecoration newSpaceItemDecoration1 = new NewSpaceItemDecoration(0, getResources().getDimensionPixelSize(R.dimen.qb_px_1));
        mRecyclerViewpeople.addItemDecoration(newSpaceItemDecoration1);
        staffAdressBookListPeopleAdapter1 = new StaffAdressBookListPeopleAdapter();
        staffAdressBookListPeopleAdapter1.setNewData(datalist1);
        mRecyclerViewpeople.setAdapter(staffAdressBookListPeopleAdapter1);
        staffAdressBookListPeopleAdapter1.setOnItemChildClickListener(this);

        // A missing "type" defaults to 1, the browse mode. The intent must carry extras.
        if (getIntent().getExtras().getInt("type", 1) == 1) {
            name.setText(getIntent().getExtras().getString("name", ""));
            NetWorkUtil.GETFATHERADRSSBOOKITEM(this, getIntent().getExtras().getString("data", ""), this);
            // For a "公司" entry only sub-departments are requested; any other department also loads
            // its people.
            if (!"公司".equals(getIntent().getExtras().getString("depart", ""))) {
                NetWorkUtil.GETFATHERADRSSBOOKPEOPLE(this, getIntent().getExtras().getString("data", ""), this);
            }
        } else {
            // In search mode the breadcrumb is hidden and the "name" extra is sent as the query.
            name.setVisibility(View.GONE);
            NetWorkUtil.GETFATHERADRSSBOOKPEOPLERESRACHER(this, getIntent().getExtras().getString("name", ""), this);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.content_L) {
            // The adapter is compared by identity to tell a person tap from a department tap,
            // since both lists use content_L rows.
            if (adapter == staffAdressBookListPeopleAdapter1) {
                phone = datalist1.get(position).getPhone() + "";
                // Below Android M no permission request is made, so no call is placed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1000);
                }
            } else {
                // Stored before the request so the reply, handled in the jump branch of onSuccess,
                // knows which row was tapped.
                index = position;
                NetWorkUtil.GETFATHERADRSSBOOKITEM(this, datalist.get(position).getId(), this);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1000 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Skips dialing when the person had no phone, which the string conversion turned
                // into "null".
                if (!phone.equals("null")) {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    startActivity(intent);
                }
            } else {
                // A denial opens this app's settings page so the user can grant the call
                // permission there.
                intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + "com.seltatec.barter"));
                startActivityForResult(intent, 1000);
            }
        }
    }
}
