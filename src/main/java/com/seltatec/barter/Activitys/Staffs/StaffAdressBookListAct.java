/*
 * Lists the top-level address-book departments and leads into StaffAdressBookListDepartmentAct. At
 * startup GetFatherAdressbook loads the list, and onSuccess dispatches each reply by its bean
 * type. Tapping a top-level row opens the department screen for that row's id. A tap from a
 * StaffAdressBookListItemAdapter child list stores the chosen child on that adapter and requests
 * its items. The matching StaffAdressBookListItemBean reply then opens the department screen with
 * a breadcrumb built from parent and child names. The search key opens the department screen in
 * type 2 mode with the typed query.
 */
package com.seltatec.barter.Activitys.Staffs;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltatec.barter.Beans.AdressBookListBean;
import com.seltatec.barter.Beans.StaffAdressBookListItemBean;
import com.seltatec.barter.Beans.StaffAdressBookListPeopleBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.NewSpaceItemDecoration;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.adapter.StaffAdressBookListAdapter;
import com.seltatec.barter.adapter.StaffAdressBookListItemAdapter;
import com.seltatec.barter.base.BaseActivity;

import java.util.ArrayList;

public class StaffAdressBookListAct extends BaseActivity implements View.OnClickListener, RetrofitListener, BaseQuickAdapter.OnItemChildClickListener {


    private LinearLayout back;
    private RecyclerView mRecyclerView;
    private StaffAdressBookListAdapter staffAdressBookListAdapter;
    private AdressBookListBean adressBookListBean;
    /**
     * The same list instance backs the adapter; replies clear and refill it rather than replacing
     * it.
     */
    private ArrayList<AdressBookListBean.ResultBean> datalist = new ArrayList<AdressBookListBean.ResultBean>();
    private EditText reseach_text;
    private Intent intent;
    private ImageView empty_image;
    private StaffAdressBookListItemBean staffAdressBookListItemBean;
    /**
     * Set from the adapter passed to onItemChildClick. Its index and staffAdressBookListItemBean
     * fields tie a later item reply back to the parent row and chosen child.
     */
    private StaffAdressBookListItemAdapter staffAdressBookListItemAdapter;
    private StaffAdressBookListPeopleBean staffAdressBookListPeopleBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_staffadressbooklist;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            AppManager.getAppManager().finishActivity();
        }
    }

    @Override
    public void onSuccess(Object object) {
        if (object instanceof AdressBookListBean) {
            adressBookListBean = (AdressBookListBean) object;
            if (adressBookListBean.isSuccess()) {
                // Cleared before adding so a repeated load does not duplicate rows.
                datalist.clear();
                datalist.addAll(adressBookListBean.getResult());
                staffAdressBookListAdapter.setNewData(datalist);

                // The empty placeholder appears only when the server returns zero departments.
                if (datalist.size() != 0) {
                    empty_image.setVisibility(View.GONE);
                } else {
                    empty_image.setVisibility(View.VISIBLE);
                }
            } else {
                ToastUtil.show(this, adressBookListBean.getMessage());
            }
        }

        if (object instanceof StaffAdressBookListPeopleBean) {
            staffAdressBookListPeopleBean = (StaffAdressBookListPeopleBean) object;
            if (staffAdressBookListPeopleBean.isSuccess()) {
                // A successful people reply hides the whole department list.
                mRecyclerView.setVisibility(View.GONE);
            } else {
                ToastUtil.show(this, staffAdressBookListPeopleBean.getMessage());
            }
        }


        if (object instanceof StaffAdressBookListItemBean) {
            staffAdressBookListItemBean = (StaffAdressBookListItemBean) object;
            if (staffAdressBookListItemBean.isSuccess()) {
                intent = new Intent(this, StaffAdressBookListDepartmentAct.class);
                // Reads the adapter and child saved by the last child-row tap, so it depends on
                // onItemChildClick having run first. Example: parent "A" and child "B" give the
                // breadcrumb "通讯录>A>B".
                intent.putExtra("data", staffAdressBookListItemAdapter.staffAdressBookListItemBean.getId());
                intent.putExtra("name", "通讯录>" + datalist.get(staffAdressBookListItemAdapter.index).getDepartName() + ">" + staffAdressBookListItemAdapter.staffAdressBookListItemBean.getDepartName());
                intent.putExtra("depart", staffAdressBookListItemAdapter.staffAdressBookListItemBean.getDepartName());
                startActivity(intent);
            } else {
                ToastUtil.show(this, staffAdressBookListItemBean.getMessage());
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
        empty_image = findViewById(R.id.empty_image);
        reseach_text = (EditText) findViewById(R.id.reseach_text);
        reseach_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action opens the results screen, but returning true consumes
                // every editor action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(reseach_text.getWindowToken(), 0);
                    intent = new Intent(StaffAdressBookListAct.this, StaffAdressBookListDepartmentAct.class);
                    // Type 2 makes the department screen treat "name" as a search query rather
                    // than a breadcrumb.
                    intent.putExtra("type", 2);
                    intent.putExtra("name", reseach_text.getText().toString());
                    intent.putExtra("depart", "搜索结果");
                    startActivity(intent);
                }
                return true;
            }
        });
        back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);//创建布局管理
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Spaces rows vertically by the qb_px_12 dimension, with no horizontal spacing.
        NewSpaceItemDecoration newSpaceItemDecoration = new NewSpaceItemDecoration(0, getResources().getDimensionPixelSize(R.dimen.qb_px_12));
        mRecyclerView.addItemDecoration(newSpaceItemDecoration);
        staffAdressBookListAdapter = new StaffAdressBookListAdapter();
        staffAdressBookListAdapter.setNewData(datalist);
        mRecyclerView.setAdapter(staffAdressBookListAdapter);
        staffAdressBookListAdapter.setOnItemChildClickListener(this);
        // Asynchronous; the list fills when the reply reaches onSuccess.
        NetWorkUtil.GetFatherAdressbook(this, this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof StaffAdressBookListAdapter) {
            if (view.getId() == R.id.content_L) {
                intent = new Intent(this, StaffAdressBookListDepartmentAct.class);
                intent.putExtra("data", datalist.get(position).getId());
                intent.putExtra("name", "通讯录>" + datalist.get(position).getDepartName());
                // "公司" marks a top-level entry, for which the department screen requests only
                // sub-departments and not people.
                intent.putExtra("depart", "公司");
                startActivity(intent);
            }
        }

        if (adapter instanceof StaffAdressBookListItemAdapter) {
            staffAdressBookListItemAdapter = (StaffAdressBookListItemAdapter) adapter;
            if (view.getId() == R.id.content_L) {
                // index is the parent row's position in datalist, and position is the child's
                // position within that parent's children.
                staffAdressBookListItemAdapter.staffAdressBookListItemBean = datalist.get(staffAdressBookListItemAdapter.index).getChildren().get(position);
                NetWorkUtil.GETFATHERADRSSBOOKITEM(this, staffAdressBookListItemAdapter.staffAdressBookListItemBean.getId(), this);
            }
        }
    }
}
