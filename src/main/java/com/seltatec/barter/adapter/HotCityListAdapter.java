/*
 * Shows each opened city as "place-area" text and registers the name view for child clicks. The
 * first part of the label is chosen from the city name.
 */
package com.seltatec.barter.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.Beans.OpenCityBean;
import com.seltatec.barter.R;

public class HotCityListAdapter extends BaseQuickAdapter<OpenCityBean.Result, BaseViewHolder> {

    public HotCityListAdapter() {
        super(R.layout.hotcitylist_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpenCityBean.Result item) {
        TextView name = (TextView) helper.getView(R.id.name);
        // When the city name is the municipal-district placeholder, the province name is used
        // instead. Example: province P, city "市辖区", area A shows "P-A"; otherwise it shows
        // "City-A". A null city name throws on equals.
        if(item.getCityName().equals("市辖区")){
            name.setText(item.getProvinceName() + "-" + item.getAreaName());
        }else{
            name.setText(item.getCityName() + "-" + item.getAreaName());
        }
        helper.addOnClickListener(R.id.name);
    }

}
