/*
 * Lists qualification categories and opens a shared add/edit screen,
 * AddQualificationTypeManagerAct, for creating or changing one. initEventAndData only wires the
 * views and attaches the adapter to the empty datalist. The list itself is requested in onResume,
 * so it is fetched again every time the screen comes back to the front, for example after saving
 * in the add/edit screen. onSuccess refills datalist in place and shows empty_image only when the
 * list is empty. Category replies arrive as ContractTypeBean.
 */
package com.seltatec.barter.Activitys.Staffs;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltatec.barter.Beans.ContractTypeBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.NewSpaceItemDecoration;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.adapter.ContractTypeAdapter;
import com.seltatec.barter.base.BaseActivity;

import java.util.ArrayList;

//资质类别管理界面
public class QualificationTypeManagerAct extends BaseActivity implements View.OnClickListener, RetrofitListener, BaseQuickAdapter.OnItemChildClickListener {
    private LinearLayout back;
    private TextView title, add;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager layoutManager;
    private ContractTypeAdapter contractTypeAdapter;
    private ContractTypeBean contractTypeBean;
    private Intent intent;
    /**
     * The adapter's backing list. onItemChildClick reads it by position, so it must stay the same
     * object the adapter was given, refilled in place.
     */
    private ArrayList<ContractTypeBean.Result> datalist = new ArrayList<>();
    private ImageView empty_image;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contracttypemanager;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            // Mode 1 tells the shared add/edit screen to create a new category, so no id or field
            // values are sent.
            case R.id.add:
                intent = new Intent(this, AddQualificationTypeManagerAct.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onSuccess(Object o) {
        // Responses that are not ContractTypeBean are ignored. A failed reply keeps the current
        // rows and only shows the server message.
        if (o instanceof ContractTypeBean) {
            contractTypeBean = (ContractTypeBean) o;
            if (contractTypeBean.isSuccess()) {
                datalist.clear();
                datalist.addAll(contractTypeBean.getResult());
                contractTypeAdapter.setNewData(datalist);
                if (datalist.size() == 0) {
                    empty_image.setVisibility(View.VISIBLE);
                } else {
                    empty_image.setVisibility(View.GONE);
                }
            } else {
                ToastUtil.show(this, contractTypeBean.getMessage());
            }
        }
    }

    @Override
    public void onError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        empty_image = (ImageView) findViewById(R.id.empty_image);
        title = (TextView) findViewById(R.id.title);
        title.setText("资质类别管理");
        add = (TextView) findViewById(R.id.add);
        add.setOnClickListener(this);
        back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(this);

        // Tells RecyclerView that its own size does not depend on the adapter's contents, so item
        // changes do not force a relayout of the view itself.
        mRecyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new NewSpaceItemDecoration(0,
                getResources().getDimensionPixelSize(R.dimen.qb_px_10)));
        contractTypeAdapter = new ContractTypeAdapter();
        contractTypeAdapter.setNewData(datalist);
        // The adapter starts on the empty datalist. Rows appear only after the request made in
        // onResume returns.
        mRecyclerView.setAdapter(contractTypeAdapter);
        contractTypeAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        NetWorkUtil.GETTYPEQUALIFICATIONLIST(QualificationTypeManagerAct.this, this);
    }

    @Override
    public void closeRefresh() {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (view.getId()) {
            // Mode 2 selects editing. The row's id, name, state and description are sent as
            // extras, each read from datalist at the tapped position i.
            case R.id.update_text:
                intent = new Intent(this, AddQualificationTypeManagerAct.class);
                intent.putExtra("type", 2);
                intent.putExtra("id", datalist.get(i).getId());
                intent.putExtra("typename", datalist.get(i).getCategoryName());
                intent.putExtra("typestate", datalist.get(i).getState());
                intent.putExtra("typedecrib", datalist.get(i).getCategoryDescribe());
                startActivity(intent);
                break;
        }
    }
}
