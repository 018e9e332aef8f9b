/*
 * Binds one contract search result into a row: id, category, contract name, company, location,
 * signing time, keyword, amount and contact person. Only the content area is registered for child
 * clicks.
 */
package com.seltatec.barter.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.Beans.ContractSearchResultBean;
import com.seltatec.barter.R;

/*合同搜索*/
public class ContractSearchAdapter extends BaseQuickAdapter<ContractSearchResultBean.Result, BaseViewHolder> {
    public ContractSearchAdapter() {
        super(R.layout.contractsearchresult_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractSearchResultBean.Result item) {
        TextView num = helper.getView(R.id.num);
        helper.addOnClickListener(R.id.content_L);
        num.setText(item.getId());

        TextView type = helper.getView(R.id.type);
        type.setText(item.getCategoryName());

        TextView name = helper.getView(R.id.name);
        name.setText(item.getContractName());

        TextView companyname = helper.getView(R.id.companyname);
        companyname.setText(item.getCompanyName());

        TextView place = helper.getView(R.id.place);
        // Province, city and area names are joined with no separator between them.
        place.setText(item.getProvinceName() + item.getCityName() + item.getAreaName());

        TextView time = helper.getView(R.id.time);
        TextView people = helper.getView(R.id.people);
        TextView price = helper.getView(R.id.price);
        TextView keyword = helper.getView(R.id.keyword);
        // Keeps only the first ten characters of the signing time. Any value shorter than ten
        // characters makes substring throw and stops the bind.
        time.setText(item.getSigningTime().substring(0, 10));
        keyword.setText("关键词：" + item.getAntisTop());
        // The amount gets a yuan sign prefix, and the keyword line gets a label prefix.
        price.setText("￥" + item.getContractMoney());
        people.setText(item.getDockingPeople());
    }
}
