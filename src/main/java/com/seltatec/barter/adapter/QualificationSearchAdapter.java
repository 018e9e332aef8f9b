/*
 * Binds qualification search results to rows showing the certification id, category name,
 * certificate name, certification name, a shortened lose time and the cost. Taps on the row body
 * are reported as child clicks.
 */
package com.seltatec.barter.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.Beans.QualificationSearchResultBean;
import com.seltatec.barter.R;

public class QualificationSearchAdapter extends BaseQuickAdapter<QualificationSearchResultBean.Result, BaseViewHolder> {

    public QualificationSearchAdapter() {
        super(R.layout.qualificationsearchresult_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, QualificationSearchResultBean.Result item) {
        TextView num = helper.getView(R.id.num);
        helper.addOnClickListener(R.id.content_L);
        num.setText(item.getCertificationId());
        TextView typetext = helper.getView(R.id.type);
        typetext.setText(item.getCategoryName());
        TextView namext = helper.getView(R.id.name);
        namext.setText(item.getCertificateName());
        TextView timetext = helper.getView(R.id.time);
        timetext.setText(item.getCertificationName());
        TextView people = helper.getView(R.id.people);
        // Only the first ten characters are shown, so the lose time must be at least ten
        // characters long or substring throws StringIndexOutOfBoundsException.
        people.setText(item.getLoseTime().substring(0,10));
        TextView price = helper.getView(R.id.price);
        // The cost is prefixed with the ￥ sign.
        price.setText("￥"+item.getCost());
    }
}
