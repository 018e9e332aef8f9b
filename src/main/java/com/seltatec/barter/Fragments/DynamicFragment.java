/*
 * Shows a paged list of news records in a vertical RecyclerView inside a SmartRefreshLayout and
 * opens a detail screen for a tapped row. initFgBaseView binds the adapter to Newslist, installs
 * the refresh and load-more listeners and fetches page 1. Pull-to-refresh clears the list and
 * resets page to 1, while load-more increments page, and both then call GetData. RefreshType
 * remembers which gesture started the request, so onSuccess and onError close the matching
 * spinner, and onError also rolls page back after a failed load-more.
 */
package com.seltatec.barter.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.seltatec.barter.Activitys.News.NewsDetailsActivity;
import com.seltatec.barter.Beans.NewsBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.ButtonUtils;
import com.seltatec.barter.ToolUtils.NewSpaceItemDecoration;
import com.seltatec.barter.adapter.FragmentDynamic_NewslistAdapter;
import com.seltatec.barter.base.BaseFragment;

import java.util.ArrayList;

public class DynamicFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener , RetrofitListener {


    /**
     * The one list behind the adapter. Refresh empties it and each successful response appends to
     * it, so the adapter position in onItemChildClick indexes straight into it.
     */
    private ArrayList<NewsBean.Result.Records> Newslist=new ArrayList<>();


    private RecyclerView recyclerView;
    private FragmentDynamic_NewslistAdapter fragmentDynamic_newslistAdapter;
    /**
     * 1-based page number sent with each request. Refresh resets it to 1, load-more raises it
     * before fetching, and a failed load-more lowers it again.
     */
    private int page=1;
    private SmartRefreshLayout mRefreshLayout;
    private RelativeLayout null_R;
    /**
     * 0 before any gesture, 1 after pull-to-refresh, 2 after load-more. On the initial load it is
     * still 0, so neither finish call runs.
     */
    private int RefreshType=0;
    private NewsBean newsBean;
    @Override
    protected void initFgBaseView(View view) {

        mRefreshLayout = (SmartRefreshLayout)view.findViewById(R.id.refreshlayout);
        recyclerView=(RecyclerView)view.findViewById(R.id.newsrecycleview);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new NewSpaceItemDecoration(0, getResources().getDimensionPixelSize(R.dimen.qb_px_1)));
        fragmentDynamic_newslistAdapter=new FragmentDynamic_NewslistAdapter();
        // The adapter is bound to Newslist while it is still empty. Rows appear only after
        // onSuccess appends records.
        fragmentDynamic_newslistAdapter.setNewData(Newslist);
        recyclerView.setAdapter(fragmentDynamic_newslistAdapter);
        fragmentDynamic_newslistAdapter.setOnItemChildClickListener(this);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                RefreshType=1;
                page=1;
                // Clearing and notifying before the request removes the old rows at once, so page
                // 1 is not appended after stale items.
                Newslist.clear();
                fragmentDynamic_newslistAdapter.notifyDataSetChanged();
                GetData();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                RefreshType=2;
                // The page is advanced before the fetch. onError undoes this if the request fails.
                page++;
                GetData();

            }
        });


        // First load of page 1, with RefreshType still 0.
        GetData();

    }


    /**
     * Passes the current page and this fragment as the RetrofitListener. The outcome comes back
     * through onSuccess or onError.
     */
    private void GetData(){
        NetWorkUtil.GetHomeNews(getActivity(),page,this);
    }

    @Override
    public int getFgLayoutId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    public void closeRefresh() {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.content_L:
                // The detail screen opens only when ButtonUtils.isFastDoubleClick returns false.
                if(!ButtonUtils.isFastDoubleClick()){
                    Intent intent=new Intent(getActivity(), NewsDetailsActivity.class);
                    Bundle bundle=new Bundle();
                    // Only the record's id is handed over, under the key "newsId".
                    bundle.putString("newsId",Newslist.get(position).getId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onSuccess(Object result) {
        // Results that are not a NewsBean are ignored entirely.
        if(result instanceof NewsBean){
            newsBean=(NewsBean) result;
            if(newsBean.isSuccess()){
                // With null records the list stays unchanged, but the spinner below is still
                // closed.
                if(newsBean.getResult().getRecords()!=null){
                    Newslist.addAll(newsBean.getResult().getRecords());
                    // The same list object is passed again after appending, so the adapter redraws
                    // with the added records.
                    fragmentDynamic_newslistAdapter.setNewData(Newslist);
                }
            }
            if(RefreshType==1){
                mRefreshLayout.finishRefresh();
            }else if(RefreshType==2){
                mRefreshLayout.finishLoadMore();
            }
        }


    }

    @Override
    public void onError(String strMsg) {
        Toast.makeText(getActivity(),strMsg,Toast.LENGTH_SHORT).show();
        if(RefreshType==1){
            mRefreshLayout.finishRefresh(false);
        }else if(RefreshType==2){
            // Example: load-more moved page from 2 to 3 and failed, so page drops back to 2. The
            // next load-more then requests page 3 again.
            page--;
            mRefreshLayout.finishLoadMore(false);
        }
    }
}
