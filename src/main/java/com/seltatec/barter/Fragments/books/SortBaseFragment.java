package com.seltatec.barter.Fragments.books;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltatec.barter.Activitys.books.BookListAct;
import com.seltatec.barter.Activitys.books.ValuationAct;
import com.seltatec.barter.Beans.BookListBean;
import com.seltatec.barter.Beans.SmsBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.ButtonUtils;
import com.seltatec.barter.ToolUtils.NewSpaceItemDecoration;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.adapter.SortcontentList1Adapter;
import com.seltatec.barter.adapter.SortcontentList2Adapter;
import com.seltatec.barter.adapter.SortcontentListAdapter;
import com.seltatec.barter.base.BaseFragment;

import java.util.List;

/**
 * 预约回收的一个分类：废品逐项加入回收车，家电按小类选机型去估价
 */
public class SortBaseFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, RetrofitListener {
    public int state;//分类下标
    public List<BookListBean.Result> datalist;
    private TextView tv_title;
    private RecyclerView recycleview;
    private SortcontentListAdapter sortcontentListAdapter;//废品
    private SortcontentList1Adapter sortcontentList1Adapter;//家电
    private List<BookListBean.Result.Children> childrenlist;
    private SmsBean smsBean;
    private Intent intent;

    @Override
    public int getFgLayoutId() {
        return R.layout.fragment_sortcontent;
    }

    @Override
    protected void initFgBaseView(View view) {
        tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(datalist.get(state).getTitle());
        childrenlist = datalist.get(state).getChildren();
        recycleview = view.findViewById(R.id.recycleview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(linearLayoutManager);
        recycleview.addItemDecoration(new NewSpaceItemDecoration(0, getResources().getDimensionPixelSize(R.dimen.qb_px_10)));
        if (childrenlist.size() > 0 && childrenlist.get(0).getChildren() != null && childrenlist.get(0).getChildren().size() > 0) {
            sortcontentList1Adapter = new SortcontentList1Adapter(this);
            sortcontentList1Adapter.setNewData(childrenlist);
            recycleview.setAdapter(sortcontentList1Adapter);
        } else {
            sortcontentListAdapter = new SortcontentListAdapter();
            sortcontentListAdapter.setNewData(childrenlist);
            recycleview.setAdapter(sortcontentListAdapter);
            sortcontentListAdapter.setOnItemChildClickListener(this);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }
        if (adapter instanceof SortcontentListAdapter) {
            if (view.getId() == R.id.add) {
                NetWorkUtil.AddCycleCar(getActivity(), childrenlist.get(position).getKey(), childrenlist.get(position).getRates(), 1, "", this);
            }
        }
        if (adapter instanceof SortcontentList2Adapter) {
            if (view.getId() == R.id.content_L) {
                intent = new Intent(getActivity(), ValuationAct.class);
                intent.putExtra("data", childrenlist.get(((SortcontentList2Adapter) adapter).indexposition).getChildren().get(position));
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onSuccess(Object data) {
        if (data instanceof SmsBean) {
            smsBean = (SmsBean) data;
            ToastUtil.show(getActivity(), smsBean.getMessage());
            if (smsBean.isSuccess()) {
                NetWorkUtil.GetCycleCarList(getActivity(), (BookListAct) getActivity());
            }
        }
    }

    @Override
    public void onError(String msg) {
        ToastUtil.show(getActivity(), msg);
    }

    @Override
    public void closeRefresh() {

    }
}
