/*
 * Shows a grid of image entries in which an empty string stands for the add tile. Non-empty
 * entries are loaded with Glide and may show a delete button.
 */
package com.seltatec.barter.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.R;

public class UpdataImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Governs the delete button on image entries only. Changing it affects bound rows only after
     * they rebind.
     */
    public boolean show=true;
    public UpdataImageAdapter(){
        super(R.layout.updateimage_item);
    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Both the cell and its delete icon are click targets. The handler tells them apart by
        // view id.
        helper.addOnClickListener(R.id.content_R);
        helper.addOnClickListener(R.id.delete);
        ImageView image=helper.getView(R.id.image);
        ImageView imageadd=helper.getView(R.id.imageadd);
        ImageView delete=helper.getView(R.id.delete);
        // An empty entry shows only the add icon, while any other string is treated as a loadable
        // image source.
        if (item.equals("")){
            image.setVisibility(View.GONE);
            imageadd.setVisibility(View.VISIBLE);
            delete.setVisibility(View.GONE);
        }else{
            image.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item).centerCrop()
                    .into(image);
            imageadd.setVisibility(View.GONE);
            if (show){
                delete.setVisibility(View.VISIBLE);
            }else{
                delete.setVisibility(View.GONE);
            }
        }
    }

}
