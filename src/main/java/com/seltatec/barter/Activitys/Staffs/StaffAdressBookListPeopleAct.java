/*
 * Shows a searchable list of address-book people and lets the user phone one of them.
 * initEventAndData wires the views and reads the intent's "type" extra: it either loads the people
 * for a given department id or runs a name search, and the search box reruns that search. Both
 * requests report back through onSuccess/onError, and onSuccess replaces datalist and hands it to
 * the adapter. Tapping a row's content_L stores that row's phone in the phone field and requests
 * CALL_PHONE. onRequestPermissionsResult then dials the stored number, or opens this app's system
 * settings page if the permission is denied.
 */
package com.seltatec.barter.Activitys.Staffs;

import android.Manifest;
import android.content.Context;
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
import com.seltatec.barter.Beans.StaffAdressBookListPeopleBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.NewSpaceItemDecoration;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.adapter.StaffAdressBookListPeopleAdapter;
import com.seltatec.barter.base.BaseActivity;

import java.util.ArrayList;

/**
 * 员工通讯录成员
 */
public class StaffAdressBookListPeopleAct extends BaseActivity implements View.OnClickListener, RetrofitListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Created in initEventAndData, so onSuccess relies on initEventAndData having run before any
     * response arrives.
     */
    private StaffAdressBookListPeopleAdapter staffAdressBookListPeopleAdapter;

    private StaffAdressBookListPeopleBean staffAdressBookListPeopleBean;

    /**
     * Backing list shared by the adapter and the click handler, so positions passed to
     * onItemChildClick index straight into it; it is cleared and refilled in place on every
     * successful response.
     */
    private ArrayList<StaffAdressBookListPeopleBean.Result> datalist = new ArrayList<>();
    private LinearLayout empty_L;
    private RecyclerView mRecyclerView;
    private TextView name, title;
    private LinearLayout back;
    private EditText reseach_text;
    private Intent intent;
    /**
     * Number of the last tapped row, kept between the permission request and its result callback;
     * it holds "null" when the row had no phone.
     */
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_staffadressbooklistpeople;
    }

    /*点击事件*/
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.name:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
        }

    }

    /*请求成功*/
    @Override
    public void onSuccess(Object o) {
        // Responses of any other type only show the empty view and leave the list untouched.
        if (o instanceof StaffAdressBookListPeopleBean) {
            staffAdressBookListPeopleBean = (StaffAdressBookListPeopleBean) o;
            if (staffAdressBookListPeopleBean.isSuccess()) {
                // Clearing before adding keeps one search result set at a time instead of
                // appending to the previous one.
                datalist.clear();
                datalist.addAll(staffAdressBookListPeopleBean.getResult());
                staffAdressBookListPeopleAdapter.setNewData(datalist);
                // A successful response with zero people still toasts, so an empty search is
                // reported to the user as well as shown.
                if (datalist.size() == 0) {
                    ToastUtil.show(StaffAdressBookListPeopleAct.this, "无结果");
                }
            } else
                ToastUtil.show(StaffAdressBookListPeopleAct.this, staffAdressBookListPeopleBean.getMessage());
            // Runs for both success and server failure: after a failed response the previous list
            // is kept, so the empty view follows whatever datalist still holds.
            if (datalist.size() == 0) empty_L.setVisibility(View.VISIBLE);
            else
                empty_L.setVisibility(View.GONE);
        } else {
            empty_L.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(String message) {
        ToastUtil.show(StaffAdressBookListPeopleAct.this, message);
    }

    @Override
    public void closeRefresh() {

    }

    /*初始化 事件 和 数据*/
    @Override
    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);
        empty_L = findViewById(R.id.empty_L);
        name = findViewById(R.id.name);
        name.setOnClickListener(this);
        title = findViewById(R.id.title);
        title.setText("通讯录");
        reseach_text = findViewById(R.id.reseach_text);
        reseach_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action triggers a request; the box text is sent
                // as-is, including an empty string.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(reseach_text.getWindowToken(), 0); //强制隐藏键盘
                    NetWorkUtil.GETFATHERADRSSBOOKPEOPLERESRACHER(StaffAdressBookListPeopleAct.this, reseach_text.getText().toString(), StaffAdressBookListPeopleAct.this);

                }
                // Returning true for every action consumes it, so other editor actions on this box
                // do nothing.
                return true;
            }
        });
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Adds a vertical gap of qb_px_12 pixels between rows and no horizontal spacing.
        mRecyclerView.addItemDecoration(new NewSpaceItemDecoration(0, getResources().getDimensionPixelSize(R.dimen.qb_px_12)));
        staffAdressBookListPeopleAdapter = new StaffAdressBookListPeopleAdapter();
        staffAdressBookListPeopleAdapter.setNewData(datalist);
        mRecyclerView.setAdapter(staffAdressBookListPeopleAdapter);
        staffAdressBookListPeopleAdapter.setOnItemChildClickListener(this);
        // getExtras() is used without a null check, so the launching intent must carry extras; a
        // missing "type" defaults to 1, the department mode.
        int type = getIntent().getExtras().getInt("type", 1);
        if (type == 1) {
            // In department mode the header shows the department and the name label, and the
            // members are fetched by the "id" extra.
            title.setText(getIntent().getExtras().getString("depart", ""));
            name.setText(getIntent().getExtras().getString("name", ""));
            NetWorkUtil.GETFATHERADRSSBOOKPEOPLE(this, getIntent().getExtras().getString("id", ""), this);
        } else {
            // Any type other than 1 is search mode: the name label is hidden and its "name" extra
            // is used as the search text.
            name.setVisibility(View.GONE);
            NetWorkUtil.GETFATHERADRSSBOOKPEOPLERESRACHER(this, getIntent().getExtras().getString("name", ""), this);
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (view.getId() == R.id.content_L) {
            // Appending "" turns a null phone into the string "null", which
            // onRequestPermissionsResult checks before dialing.
            phone = datalist.get(position).getPhone() + "";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Calling happens only in the permission callback, so the dial always goes through
                // this request with code 1000.
                requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1000);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1000 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A row with no phone ends up as "null" here and is silently skipped, e.g.
                // getPhone() null → "null" → no call.
                if (!phone.equals("null")) {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    startActivity(intent);
                }


            } else {
                // On denial the app's details page is opened so the user can grant the permission
                // manually; its result is not handled here.
                intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + "com.seltatec.barter"));
                startActivityForResult(intent, 1000);
            }
        }

    }
}
