package com.seltatec.barter.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.Beans.CodeTypeBean;
import com.seltatec.barter.Beans.YiWuListBean;
import com.seltatec.barter.R;

import java.util.ArrayList;

public class BarterListAdapter extends BaseQuickAdapter<YiWuListBean.Result.Records, BaseViewHolder> {

    public ArrayList<CodeTypeBean.Result> typelist;
    public BarterListAdapter() {
        super(R.layout.barterlist_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, YiWuListBean.Result.Records item) {
        ImageView image = (ImageView) helper.getView(R.id.image);
        String str[] = item.getImgIdsUrl().split(",");
        Glide.with(mContext).load("" + str[0]).placeholder(R.mipmap.defoultgood_image).centerCrop()
                .into(image);
        TextView title = (TextView) helper.getView(R.id.title);
        title.setText(item.getProductTitle());
        TextView type = (TextView) helper.getView(R.id.type);
        for (int k = 0; k < typelist.size(); k++) {
            if (("" + item.getProductType()).equals(typelist.get(k).getItemValue())) {
                type.setText(typelist.get(k).getItemText());
            }
        }
        TextView almostnew = (TextView) helper.getView(R.id.almostnew);
        almostnew.setText(item.getConditionDegree() + "成新");
        TextView price = (TextView) helper.getView(R.id.price);
        price.setText("￥" + item.getUnitPrice());
        helper.addOnClickListener(R.id.content_L);
    }
}
