/*
 * Renders one line item of the nested list: category name, an optional option label, unit price
 * per kg, quantity and an icon. Taps on the add and cut buttons go to the child-click listener
 * that the outer adapter installs.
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

public class InforConfrimTwoAdapter extends BaseQuickAdapter<RecycleCarListBean.Result, BaseViewHolder> {
    public InforConfrimTwoAdapter() {
        super(R.layout.inforcaonfirmtwo_item);
    }

    /**
     * Position in the outer list of the group this adapter shows, set by InforConfirmOneAdapter
     * before attaching it, so click handlers can find the group.
     */
    public int ParrentPosition;

    @Override
    protected void convert(BaseViewHolder helper, RecycleCarListBean.Result item) {
        ((TextView) helper.getView(R.id.name)).setText(item.getCategoryName());

        TextView rate = helper.getView(R.id.rate);
        TextView type = helper.getView(R.id.type_content);
        // A null option hides the label with GONE so the row collapses; the + "" turns any other
        // option value into text.
        if (item.getOption() != null) {
            type.setVisibility(View.VISIBLE);
            type.setText(item.getOption() + "");
        } else {
            type.setVisibility(View.GONE);
        }
        // Example: a unit price of 3.5 shows as "3.5/kg".
        rate.setText(item.getUnitPrice() + "/kg");
        ((TextView) helper.getView(R.id.count)).setText(item.getQuantity() + "");
        helper.addOnClickListener(R.id.add);
        helper.addOnClickListener(R.id.cut);

        ImageView imageView = helper.getView(R.id.good_image);
        Glide.with(mContext)
                .load(item.getIconUrl())
                .placeholder(R.mipmap.defoultgood_image)
                .centerCrop()
                .into(imageView);
    }


    /**
     * Rebinds every row so counts and prices are read again from the backing items after they
     * change.
     */
    public void RefreshCountData() {
        this.notifyDataSetChanged();
    }
}
