package com.seltatec.barter.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.Beans.AdressListBean;
import com.seltatec.barter.R;

public class AdressListAdapter extends BaseQuickAdapter<AdressListBean.Result, BaseViewHolder> {
    public AdressListAdapter() {
        super(R.layout.adress_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdressListBean.Result item) {
        ((TextView) helper.getView(R.id.name)).setText(item.getContactsName());
        ((TextView) helper.getView(R.id.phone)).setText(item.getContactsMobile());
        ((TextView) helper.getView(R.id.adress)).setText(item.getAddrDetail());
        TextView moren = helper.getView(R.id.moren);
        if (item.getIsDefault() == 1) {
            moren.setVisibility(View.VISIBLE);
        } else {
            moren.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.content_L);
        helper.addOnClickListener(R.id.setdress);
        helper.addOnClickListener(R.id.shanchu);
    }
}
