/*
 * Shows a list of qualification records found by keyword and opens a record's detail screen when a
 * row is tapped. initEventAndData does one of two things. If the launching Intent has type 2, it
 * shows the result bean passed in. Otherwise it starts a search with an empty keyword.
 * NetWorkUtil.SEACHQUALIFICATION reports back to onSuccess or onError on this object. onSuccess
 * refills datalist, the one list the adapter shows, and shows empty_image only when there are no
 * results.
 */
package com.seltatec.barter.Activitys.Staffs;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltatec.barter.Beans.QualificationSearchResultBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.NewSpaceItemDecoration;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.adapter.QualificationSearchAdapter;
import com.seltatec.barter.base.BaseActivity;

import java.util.ArrayList;

//资质检索界面
public class QualificationSearchAct extends BaseActivity implements View.OnClickListener, RetrofitListener, BaseQuickAdapter.OnItemChildClickListener {
    private LinearLayout back;
    private TextView title, search, search_text;
    private EditText search_edit;
    private RecyclerView mRecyclerView;
    private QualificationSearchAdapter contractSearchAdapter;
    private QualificationSearchResultBean qualificationSearchResultBean;
    /**
     * Cleared and refilled in place, never replaced. onItemChildClick reads the tapped row's id
     * from it by position, so it must hold the same items, in the same order, as the adapter
     * shows.
     */
    private ArrayList<QualificationSearchResultBean.Result> datalist = new ArrayList<>();
    private Intent intent;
    private ImageView empty_image;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contractsearch;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            // Opens the advanced search screen with no extras. It is started with startActivity,
            // not for a result, so nothing comes back to this screen.
            case R.id.search:
                intent = new Intent(this, AdvanceQualificationSearchAct.class);
                startActivity(intent);
                break;
            // search_text acts as the search button. The current text, which may be empty, is sent
            // as the keyword, and the reply arrives in onSuccess or onError.
            case R.id.search_text:
                NetWorkUtil.SEACHQUALIFICATION(QualificationSearchAct.this, search_edit.getText().toString(), this);
                break;
        }
    }

    @Override
    public void onSuccess(Object o) {
        // Only a QualificationSearchResultBean is handled; any other response object is ignored.
        if (o instanceof QualificationSearchResultBean) {
            qualificationSearchResultBean = (QualificationSearchResultBean) o;
            // A successful reply rebuilds the list from getResult(). For example, 3 results give
            // datalist size 3 and hide empty_image, while 0 results show it. A failed reply leaves
            // the previous rows on screen and only toasts the server message.
            if (qualificationSearchResultBean.isSuccess()) {
                datalist.clear();
                datalist.addAll(qualificationSearchResultBean.getResult());
                contractSearchAdapter.setNewData(datalist);
                if (datalist.size() == 0) {
                    empty_image.setVisibility(View.VISIBLE);
                } else {
                    empty_image.setVisibility(View.GONE);
                }
            } else {
                ToastUtil.show(this, qualificationSearchResultBean.getMessage());
            }
        }
    }

    @Override
    public void onError(String error) {
        // A network error only shows a toast; the list and the placeholder stay as they were.
        ToastUtil.show(this, error);
    }

    @Override
    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);
        empty_image = (ImageView) findViewById(R.id.empty_image);
        title = (TextView) findViewById(R.id.title);
        title.setText("资质检索");
        back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(this);
        search = (TextView) findViewById(R.id.search);
        search.setOnClickListener(this);

        search_text = (TextView) findViewById(R.id.search_text);
        search_edit = (EditText) findViewById(R.id.search_edit);
        search_edit.setHint("资质编号/资质名称/英文名称/资质分类");
        search_text.setOnClickListener(this);

        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new NewSpaceItemDecoration(0,
                getResources().getDimensionPixelSize(R.dimen.qb_px_10)));

        contractSearchAdapter = new QualificationSearchAdapter();
        // getExtras() must be non-null here, and type defaults to 1. For type 2 the caller has
        // already searched and put the result bean under "data", so it is shown without a network
        // call.
        if (getIntent().getExtras().getInt("type", 1) == 2) {
            qualificationSearchResultBean = (QualificationSearchResultBean) getIntent().getExtras().getSerializable("data");
            datalist.clear();
            datalist.addAll(qualificationSearchResultBean.getResult());
            if (datalist.size() == 0) {
                empty_image.setVisibility(View.VISIBLE);
            } else {
                empty_image.setVisibility(View.GONE);
            }
            contractSearchAdapter.setNewData(datalist);
            mRecyclerView.setAdapter(contractSearchAdapter);
            contractSearchAdapter.setOnItemChildClickListener(this);
        } else {
            // The request starts before the adapter is attached. The adapter first shows the empty
            // datalist, and onSuccess fills it when the reply arrives.
            NetWorkUtil.SEACHQUALIFICATION(QualificationSearchAct.this, "", this);
            contractSearchAdapter.setNewData(datalist);
            mRecyclerView.setAdapter(contractSearchAdapter);
            contractSearchAdapter.setOnItemChildClickListener(this);
        }


    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (view.getId()) {
            // content_L is the clickable part of a row. The detail screen opens in mode 2 and
            // receives only the row's id, read from datalist at position i.
            case R.id.content_L:
                intent = new Intent(this, AddQualificationAct.class);
                intent.putExtra("type", 2);
                intent.putExtra("id", datalist.get(i).getId());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void closeRefresh() {

    }
}
