/*
 * Renders the user's own listed goods: title, type label, condition, price, first image and
 * on-shelf state. Four views per row are registered as child-click targets. typelist supplies the
 * code-to-text table for product types and is read on every bind, so it must be assigned before
 * rows bind.
 */
package com.seltatec.barter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.Beans.CodeTypeBean;
import com.seltatec.barter.Beans.YiWuSelfBean;
import com.seltatec.barter.R;

import java.util.ArrayList;

public class YiGoodAdapter extends BaseQuickAdapter<YiWuSelfBean.Result.Records, BaseViewHolder> {

    public ArrayList<CodeTypeBean.Result> typelist;
    public YiGoodAdapter() {
        super(R.layout.yigood_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, YiWuSelfBean.Result.Records item) {
        TextView title=(TextView)helper.getView(R.id.title);
        title.setText(item.getProductTitle());
        TextView type=(TextView)helper.getView(R.id.type);
        // Product type is turned into a String and matched against each entry's itemValue. When
        // several entries match, the last one's text wins. When none matches, setText is not
        // called here.
        for (int k=0;k<typelist.size();k++){
            if (("" +item.getProductType()).equals(typelist.get(k).getItemValue())){
                type.setText(typelist.get(k).getItemText());
            }
        }
        TextView oldnew=(TextView)helper.getView(R.id.oldnew);
        // Condition degree gets a fixed suffix, and the price gets a currency-sign prefix.
        oldnew.setText(item.getConditionDegree()+"成新");
        TextView price=(TextView)helper.getView(R.id.price);
        price.setText("￥"+item.getUnitPrice());
        TextView yixiajia=(TextView)helper.getView(R.id.yixiajia);
        RelativeLayout type_L=(RelativeLayout)helper.getView(R.id.type_L);
        helper.addOnClickListener(R.id.xiugai);
        helper.addOnClickListener(R.id.xiajia);
        helper.addOnClickListener(R.id.yixiajia);
        helper.addOnClickListener(R.id.content_L);
        ImageView image=(ImageView)helper.getView(R.id.image);
        // imgIdsUrl holds comma-separated image sources and only the first is shown. For example,
        // "a.jpg,b.jpg" loads "a.jpg".
        String str[]=item.getImgIdsUrl().split(",");
        Glide.with(mContext).load(""+str[0]).centerCrop()
                .into(image);
        // State 1 shows the yixiajia label and hides the type area. Any other state does the
        // reverse.
        if (item.getState()==1){
            yixiajia.setVisibility(View.VISIBLE);
            type_L.setVisibility(View.GONE);
        }else{
            yixiajia.setVisibility(View.GONE);
            type_L.setVisibility(View.VISIBLE);
        }
    }
}
