/*
 * Shows one highlighted review as a single line of comment text per row.
 */
package com.seltatec.barter.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.Beans.MerchantDetailListJBean;
import com.seltatec.barter.R;

public class Detail_JinghuaAdapter extends BaseQuickAdapter<MerchantDetailListJBean.Result, BaseViewHolder> {

    public Detail_JinghuaAdapter() {
        super(R.layout.detail_jinghuitem);
    }

    @Override
    protected void convert(BaseViewHolder helper, MerchantDetailListJBean.Result item) {
        TextView content = (TextView) helper.getView(R.id.content);
        content.setText(item.getComment());

    }

}
