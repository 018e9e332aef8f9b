/*
 * Shows the contract categories in a list and opens a form to add or edit one. The list is fetched
 * in onResume rather than at setup, so it reloads each time the screen comes back into view,
 * including after the form closes. onSuccess replaces datalist in place and toggles the empty
 * image. The add button opens the form with type 1. A row's edit label opens it with type 2 and
 * passes the row's id, name, state and description as extras.
 */
package com.seltatec.barter.Activitys.Staffs;

import android.annotation.SuppressLint;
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

@SuppressLint("NewApi")
public class ContractTypeManagerAct extends BaseActivity implements View.OnClickListener, RetrofitListener, BaseQuickAdapter.OnItemChildClickListener {
    private TextView add;
    private Intent intent;
    private  LinearLayout back;
    private LinearLayoutManager layoutManager;
    private RecyclerView mRecyclerView;
    private ContractTypeAdapter contractTypeAdapter;
    /**
     * Shared with the adapter and refilled in place from each successful reply.
     */
    private ArrayList<ContractTypeBean.Result> datalist= new ArrayList<>();
    private ImageView empty_image;
    private ContractTypeBean contractTypeBean;

    @Override
    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        empty_image = findViewById(R.id.empty_image);
        add = findViewById(R.id.add);
        add.setOnClickListener(this);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        mRecyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new NewSpaceItemDecoration(0,getResources().getDimensionPixelSize(R.dimen.qb_px_10)));
        contractTypeAdapter = new ContractTypeAdapter();
        // The adapter starts on the empty list; entries appear once the request made in onResume
        // returns.
        contractTypeAdapter.setNewData(datalist);
        mRecyclerView.setAdapter(contractTypeAdapter);
        contractTypeAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void closeRefresh() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contracttypemanager;
    }

    @Override
    public void onSuccess(Object object) {
        if (object instanceof ContractTypeBean) {
            contractTypeBean = (ContractTypeBean) object;
            if (contractTypeBean.isSuccess()) {
                datalist.clear();
                datalist.addAll(contractTypeBean.getResult());
                contractTypeAdapter.setNewData(datalist);
                // The empty image is shown only when the reply holds no categories.
                if(datalist.size()==0){
                    empty_image.setVisibility(View.VISIBLE);
                }else{
                    empty_image.setVisibility(View.GONE);
                }
            } else {
                ToastUtil.show(this, contractTypeBean.getMessage());
            }
        }

    }

    @Override
    public void onError(String msg) {
        // Request errors show a plain short Toast with the message text.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.add:
                intent = new Intent(this, AddContractTypeManagerAct.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.update_text:
                intent = new Intent(this, AddContractTypeManagerAct.class);
                intent.putExtra("type", 2);
                // The position indexes datalist because the adapter shows that list. Each field is
                // copied as an extra so the form can be filled in up front.
                intent.putExtra("id", datalist.get(position).getId());
                intent.putExtra("typename", datalist.get(position).getCategoryName());
                intent.putExtra("typestate", datalist.get(position).getState());
                intent.putExtra("typedecrib", datalist.get(position).getCategoryDescribe());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here picks up changes saved in the add or edit form once the user comes back.
        NetWorkUtil.GECONTRACTTYPELIST(this,this);
    }
}
