/*
 * Binds cart items to rows showing the name, unit price, optional option text, quantity, product
 * image and a check image that reflects the checked flag. Taps on the add, cut and check views are
 * reported as child clicks. RefreshCountData rebinds every row, so changes made to the items
 * outside this class become visible.
 */
package com.seltatec.barter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.Beans.RecycleCarListBean;
import com.seltatec.barter.R;

public class RecycleCarTwoAdapter extends BaseQuickAdapter<RecycleCarListBean.Result, BaseViewHolder> {

    /**
     * Position of the owning group row in the outer list. RecycleCarOneAdapter writes it when
     * binding; this class only stores it.
     */
    public int ParrentPosition;

    public RecycleCarTwoAdapter() {
        super(R.layout.recyclecartwo_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecycleCarListBean.Result item) {
        TextView name = helper.getView(R.id.name);
        name.setText(item.getCategoryName());
        TextView rate = helper.getView(R.id.rate);
        rate.setText(item.getUnitPrice()+"/kg");
        TextView count = helper.getView(R.id.count);
        TextView type_content = helper.getView(R.id.type_content);
        // Without an option the label is hidden; setting it both ways keeps recycled rows
        // consistent.
        if(item.getOption() != null) {
            type_content.setVisibility(View.VISIBLE);
            type_content.setText(""+item.getOption());
        }else{
            type_content.setVisibility(View.GONE);
        }
        count.setText(""+item.getQuantity());
        helper.addOnClickListener(R.id.add);
        helper.addOnClickListener(R.id.cut);
        helper.addOnClickListener(R.id.check_image);
        ImageView checkimage = helper.getView(R.id.check_image);
        checkimage.setVisibility(View.VISIBLE);
        // The unchecked image is loaded first and then replaced below by the image that matches
        // getChecked. Only the value 1 counts as checked.
        Glide.with(mContext).load(R.mipmap.unxuanzecar_image).centerCrop().into(checkimage);
        ImageView goodimage = helper.getView(R.id.good_image);
        Glide.with(mContext).load(item.getIconUrl()).placeholder(R.mipmap.defoultgood_image).centerCrop().into(goodimage);
        if(item.getChecked() == 1)
            Glide.with(mContext).load(R.mipmap.xuanzecar_image).centerCrop().into(checkimage);
        else
            Glide.with(mContext).load(R.mipmap.unxuanzecar_image).centerCrop().into(checkimage);
    }

    public void RefreshCountData() {
        notifyDataSetChanged();
    }
}
