/*
 * Fills each activity row with the same bundled drawable, whatever the row's string is. A tap on
 * the image is reported through the adapter's child-click listener.
 */
package com.seltatec.barter.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.R;

/*首页-活动*/
public class FragmentHome_HuodonglistAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FragmentHome_HuodonglistAdapter() {
        super(R.layout.fragmenthome_itemtwoitem);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView item_image = (ImageView) helper.getView(R.id.item_image);
        // The row's item string is not used; every row loads the same mipmap resource.
        Glide.with(mContext).load(R.mipmap.testimage).centerCrop().into(item_image);
        helper.addOnClickListener(R.id.item_image);
    }

}
