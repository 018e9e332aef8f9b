/*
 * Shows a two-column staggered grid of barter listings, with pull-to-refresh, load-more paging and
 * a keyword search. Refresh and load-more go through GetData, which first requests the
 * "product_type" codes. Their reply stores the codes in typelist and then requests the listing
 * page, so those listings always follow a code fetch. The search button skips the code step and
 * requests page 1 with the search text directly. page, RefreshType and datalist are shared by
 * these paths: RefreshType tells the handlers which spinner to stop, and datalist grows across
 * pages until a reset clears it.
 */
package com.seltatec.barter.Activitys.barters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.seltatec.barter.Beans.CodeTypeBean;
import com.seltatec.barter.Beans.YiWuListBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.NewSpaceItemDecoration;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.adapter.BarterListAdapter;
import com.seltatec.barter.adapter.FragmentDynamic_NewslistAdapter;
import com.seltatec.barter.base.BaseActivity;

import java.util.ArrayList;

public class BarterListAct extends BaseActivity implements View.OnClickListener, RetrofitListener, BaseQuickAdapter.OnItemChildClickListener {
    private LinearLayout back;
    private TextView reseach_text, fabu_text;
    private RecyclerView recyclerView;
    private Intent intent;
    private SmartRefreshLayout mRefreshLayout;
    private YiWuListBean yiWuListBean;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    /**
     * Accumulates records across pages. It is cleared only on refresh, search or resume, and the
     * adapter shows this same list.
     */
    private ArrayList<YiWuListBean.Result.Records> datalist = new ArrayList<>();
    /**
     * Product-type codes handed to the adapter with each listing reply. Kept as-is when a code
     * request fails.
     */
    private ArrayList<CodeTypeBean.Result> typelist = new ArrayList<>();
    /**
     * 1-based page for the next listing request. Load-more increments it before requesting, and an
     * error during load-more rolls it back.
     */
    private int page = 1;
    private RelativeLayout null_R;
    private BarterListAdapter barterListAdapter;
    private FragmentDynamic_NewslistAdapter fragmentDynamic_newslistAdapter;
    private CodeTypeBean codeTypeBean;
    /**
     * 0 before any refresh, 1 for refresh or search, 2 for load-more. It decides which
     * SmartRefreshLayout finish call the handlers make.
     */
    private int RefreshType = 0;
    private EditText research_edit;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.fabu_text:
                intent = new Intent(this, BarterAddAct.class);
                intent.putExtra("type", "");
                startActivity(intent);
                break;
            case R.id.reseach_text:
                // Search resets to page 1 like a refresh. Later load-more requests also read the
                // edit box, so they keep the same search text.
                RefreshType = 1;
                page = 1;
                datalist.clear();
                barterListAdapter.notifyDataSetChanged();
                // Hides the keyboard so the results are not covered after tapping search.
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(research_edit.getWindowToken(), 0);
                // Goes straight to the listing and reuses the typelist already loaded.
                NetWorkUtil.GetYiwuList(this, page, research_edit.getText().toString(), this);
                break;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        if (obj instanceof YiWuListBean) {
            yiWuListBean = (YiWuListBean) obj;
            if (yiWuListBean.isSuccess()) {
                // Appends rather than replaces. Each reset clears datalist before requesting, so
                // page 1 starts empty and later pages add to it.
                datalist.addAll(yiWuListBean.getResult().getRecords());
                // typelist is assigned before setNewData so the codes are in place when the new
                // data is set.
                barterListAdapter.typelist = typelist;
                barterListAdapter.setNewData(datalist);
            } else {
                ToastUtil.show(this, yiWuListBean.getMessage());
            }
            // Stops whichever spinner started this request; with RefreshType 0 neither is stopped.
            if (RefreshType == 1) {
                mRefreshLayout.finishRefresh();
            } else if (RefreshType == 2) {
                mRefreshLayout.finishLoadMore();
            }
        }
        if (obj instanceof CodeTypeBean) {
            codeTypeBean = (CodeTypeBean) obj;
            if (codeTypeBean.isSuccess()) {
                typelist.clear();
                typelist.addAll(codeTypeBean.getResult());
            } else {
                ToastUtil.show(this, codeTypeBean.getMessage());
            }
            // Requests the listing even when the code request failed, so rows still load, with an
            // empty or earlier typelist.
            NetWorkUtil.GetYiwuList(this, page, research_edit.getText().toString(), this);
        }

    }

    @Override
    public void onError(String mes) {
        ToastUtil.show(this, mes);
        if (RefreshType == 1) {
            mRefreshLayout.finishRefresh();
        } else if (RefreshType == 2) {
            // Undoes the increment from onLoadMore. If page 2 fails, page returns to 1, and the
            // next load-more asks for page 2 again.
            page--;
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void closeRefresh() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_barterlist;
    }

    @Override
    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);
        research_edit = (EditText) findViewById(R.id.research_edit);
        reseach_text = (TextView) findViewById(R.id.reseach_text);
        reseach_text.setOnClickListener(this);
        fabu_text = (TextView) findViewById(R.id.fabu_text);
        fabu_text.setOnClickListener(this);
        back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(this);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshlayout);
        recyclerView = (RecyclerView) findViewById(R.id.goodsrecycleview);
        // Two vertical columns whose item heights can differ.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the manager does not move items to fill gaps on its own; instead
        // span assignments are invalidated on every scroll event below.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        // Removing the animator after the settings above means list changes appear without any
        // animation.
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new NewSpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.qb_px_16), getResources().getDimensionPixelSize(R.dimen.qb_px_16)));
        barterListAdapter = new BarterListAdapter();
        recyclerView.setAdapter(barterListAdapter);
        barterListAdapter.setOnItemChildClickListener(this);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Same reset as search and onResume: page 1, empty list, then a fresh code and
                // listing fetch.
                RefreshType = 1;
                page = 1;
                datalist.clear();
                barterListAdapter.notifyDataSetChanged();
                GetData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                RefreshType = 2;
                // Incremented before the request; onError undoes it if the page fails.
                page++;
                GetData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen, including the first one after setup, reloads from page 1,
        // so the grid is rebuilt from the server each time.
        RefreshType = 1;
        page = 1;
        datalist.clear();
        barterListAdapter.notifyDataSetChanged();
        GetData();
    }

    private void GetData() {
        // Only fetches codes. onSuccess then requests the listing page, so the type codes are
        // ready before the rows are set.
        NetWorkUtil.GetCodeType(this, "product_type", this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.content_L:
                // Guards against a click after a reset has emptied datalist. The position indexes
                // datalist directly because that list is the adapter's data.
                if (datalist.size() != 0) {
                    intent = new Intent(this, BarterDetailAct.class);
                    // The record id becomes the "id" extra that BarterDetailAct reads to request
                    // the listing.
                    intent.putExtra("id", datalist.get(position).getId());
                    startActivity(intent);
                }
                break;
        }
    }
}
