/*
 * Lists contracts found by a keyword search and opens a contract's form from the list. When
 * started with extra type 2, it shows the ContractSearchResultBean passed in as data and makes no
 * request. With any other type, it starts with an empty list and requests contracts with an empty
 * keyword. Each later keyword search replaces datalist in onSuccess, and the empty image shows
 * whenever the list has no entries. The search label opens the advanced contract search instead of
 * searching here.
 */
package com.seltatec.barter.Activitys.Staffs;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltatec.barter.Beans.ContractSearchResultBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.NewSpaceItemDecoration;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.adapter.ContractSearchAdapter;
import com.seltatec.barter.base.BaseActivity;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class ContractSearchAct extends BaseActivity implements View.OnClickListener ,RetrofitListener, BaseQuickAdapter.OnItemChildClickListener {
    private TextView search,search_text;
    private Intent intent;
    private  LinearLayout back;
    private RecyclerView mRecyclerView;
    private ImageView empty_image;
    private ContractSearchAdapter contractSearchAdapter;
    /**
     * The adapter holds this same list instance, which is cleared and refilled in place on each
     * reply.
     */
    private ArrayList<ContractSearchResultBean.Result> datalist= new ArrayList<>();
    private ContractSearchResultBean contractSearchResultBean;
    private  EditText search_edit;

    @Override
    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);
        empty_image = findViewById(R.id.empty_image);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        search = findViewById(R.id.search);
        search.setOnClickListener(this);
        search_text = findViewById(R.id.search_text);
        search_edit=findViewById(R.id.search_edit);
        search_text.setOnClickListener(this);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new NewSpaceItemDecoration(0,getResources().getDimensionPixelSize(R.dimen.qb_px_10)));
        contractSearchAdapter = new ContractSearchAdapter();
        // The type defaults to 1 when the extra is absent, which takes the fetching branch below.
        if(getIntent().getExtras().getInt("type",1)==2)
        {
            contractSearchResultBean=(ContractSearchResultBean) getIntent().getExtras().getSerializable("data");
            datalist.clear();
            datalist.addAll(contractSearchResultBean.getResult());
            // Shows the empty image when the passed-in result has no entries.
            if(datalist.size()==0){
                empty_image.setVisibility(View.VISIBLE);
            }else{
                empty_image.setVisibility(View.GONE);
            }
            contractSearchAdapter.setNewData(datalist);
            mRecyclerView.setAdapter(contractSearchAdapter);
            contractSearchAdapter.setOnItemChildClickListener(this);
        }else
        {
            contractSearchAdapter.setNewData(datalist);
            mRecyclerView.setAdapter(contractSearchAdapter);
            contractSearchAdapter.setOnItemChildClickListener(this);
            // Sends an empty keyword for the first load.
            NetWorkUtil.RESEARCHCONTRACT(this, "",this);
        }

    }

    @Override
    public void closeRefresh() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contractsearch;
    }

    @Override
    public void onSuccess(Object object) {
        if (object instanceof ContractSearchResultBean) {
            contractSearchResultBean = (ContractSearchResultBean) object;
            if (contractSearchResultBean.isSuccess()) {
                datalist.clear();
                datalist.addAll(contractSearchResultBean.getResult());
                // The list is handed to the adapter again after being refilled in place.
                contractSearchAdapter.setNewData(datalist);
                if(datalist.size()==0){
                    empty_image.setVisibility(View.VISIBLE);
                }else{
                    empty_image.setVisibility(View.GONE);
                }
            } else {
                ToastUtil.show(this, contractSearchResultBean.getMessage());
            }
        }
    }

    @Override
    public void onError(String msg) {
        ToastUtil.show(this, msg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.search:
                intent = new Intent(this, AdvanceContractSearchAct.class);
                startActivity(intent);
                break;
            case R.id.search_text:
                // Searches with the current text of the keyword box; the reply replaces the list
                // in onSuccess.
                NetWorkUtil.RESEARCHCONTRACT(this, search_edit.getText().toString(),this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.content_L:
                // Opens the contract form with type 2 and the id of the tapped row. The position
                // indexes datalist because the adapter shows that list.
                intent = new Intent(this, AddContractAct.class);
                intent.putExtra("type", 2);
                intent.putExtra("id", datalist.get(position).getId());
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
