/*
 * Shows each department as a row with its name, a nested list of its child departments and a staff
 * count fetched from the network. Each bind builds a fresh child adapter and starts a count
 * request. The request's callback passes its result to this adapter's own onSuccess, which writes
 * to the view held in countText. The callback sets countText just before that call, and only if
 * the count view is still tagged with the department that started the request.
 */
package com.seltatec.barter.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.Beans.AdressBookListBean;
import com.seltatec.barter.Beans.SendSmsBean;
import com.seltatec.barter.Beans.StaffAdressBookListItemBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.NewSpaceItemDecoration;
import com.seltatec.barter.ToolUtils.ToastUtil;

public class StaffAdressBookListAdapter extends BaseQuickAdapter<AdressBookListBean.ResultBean, BaseViewHolder> implements RetrofitListener {


    /**
     * Keeps the last StaffAdressBookListItemBean passed to onSuccess; only its failure message is
     * ever shown.
     */
    private StaffAdressBookListItemBean staffAdressBookListItemBean;
    private SendSmsBean sendSmsBean;
    /**
     * Count view of the row whose response is being handled; the request callback sets it right
     * before calling onSuccess, which writes into it.
     */
    private TextView countText;

    public StaffAdressBookListAdapter() {
        super(R.layout.staffadressbooklist_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, AdressBookListBean.ResultBean item) {
        TextView name = holder.getView(R.id.name);
        TextView count = holder.getView(R.id.count);
        // Tags the count view with the bound item so a late response can tell whether this view
        // has since been rebound to another department.
        count.setTag(R.id.count, item);
        RecyclerView myRceyclerView = (RecyclerView) holder.getView(R.id.mRecyclerView);
        name.setText(item.getDepartName());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myRceyclerView.setLayoutManager(layoutManager);
        // The RecyclerView is recycled with the row, so the spacing decoration is added only once
        // instead of piling up on each bind.
        if (myRceyclerView.getItemDecorationCount() == 0) {
            NewSpaceItemDecoration decor = new NewSpaceItemDecoration(0, mContext.getResources().getDimensionPixelSize(R.dimen.qb_px_1));
            myRceyclerView.addItemDecoration(decor);
        }
        holder.addOnClickListener(R.id.content_L);
        StaffAdressBookListItemAdapter itemAdapter = new StaffAdressBookListItemAdapter();
        itemAdapter.setNewData(item.getChildren());
        myRceyclerView.setAdapter(itemAdapter);
        // Only a non-empty child list gets the row's position in index (otherwise -1) and this
        // adapter's child-click listener, so child taps reach the same handler as department taps.
        if (item.getChildren() != null && item.getChildren().size() > 0) {
            itemAdapter.index = holder.getPosition();
            itemAdapter.setOnItemChildClickListener(getOnItemChildClickListener());

        }

        //获取部门下经纪人总数
        NetWorkUtil.GETFATHERADRSSBOOKCOUNT(mContext, item.getId(), new RetrofitListener<SendSmsBean>() {
            @Override
            public void onSuccess(SendSmsBean bean) {
                // Identity check: if the view now carries a different item, the response belongs
                // to an older bind and is dropped.
                if (count.getTag(R.id.count) != item) {
                    return;
                }
                countText = count;
                StaffAdressBookListAdapter.this.onSuccess(bean);
            }

            @Override
            public void onError(String message) {
                StaffAdressBookListAdapter.this.onError(message);
            }

            @Override
            public void closeRefresh() {
            }
        });
    }


    @Override
    public void closeRefresh() {

    }

    @Override
    public void onSuccess(Object object) {
        // On success the message text becomes the count, e.g. "12" shows as "12人"; otherwise the
        // message is shown as a toast.
        if (object instanceof SendSmsBean) {
            sendSmsBean = (SendSmsBean) object;
            if (sendSmsBean.isSuccess()) {
                countText.setText(sendSmsBean.getMessage() + "人");
            } else {
                ToastUtil.show(mContext, sendSmsBean.getMessage());
            }
        }
        if (object instanceof StaffAdressBookListItemBean) {
            staffAdressBookListItemBean = (StaffAdressBookListItemBean) object;
            if (!staffAdressBookListItemBean.isSuccess()) {
                ToastUtil.show(mContext, staffAdressBookListItemBean.getMessage());
            }

        }
    }

    @Override
    public void onError(String message) {
        ToastUtil.show(mContext, message);
    }
}
