/*
 * Shows one collection detail inside the nested list of MerCharCollectionBillAdapter: the order
 * type as the name and the order points as the score.
 */
package com.seltatec.barter.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.Beans.MyShoukuanBean;
import com.seltatec.barter.R;

public class MerCharCollectionBillItemAdapter extends BaseQuickAdapter<MyShoukuanBean.Result.list.CollectionDetail, BaseViewHolder> {
    public MerCharCollectionBillItemAdapter() {
        super(R.layout.mercharcollectionbillitem_item);
    }

    private LinearLayoutManager layoutManager;

    @Override
    protected void convert(BaseViewHolder helper, MyShoukuanBean.Result.list.CollectionDetail detail) {
        ((TextView) helper.getView(R.id.name)).setText(detail.getOrderType());
        ((TextView) helper.getView(R.id.score)).setText(detail.getOrderIntegral() + "");
    }
}
