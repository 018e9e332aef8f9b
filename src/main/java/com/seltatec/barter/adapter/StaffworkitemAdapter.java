/*
 * Renders one child cell of a staff-work group: a count badge, a name, an icon loaded by Glide,
 * and a clickable content area.
 */
package com.seltatec.barter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.Beans.StaffWorkBean;
import com.seltatec.barter.R;

public class StaffworkitemAdapter extends BaseQuickAdapter<StaffWorkBean.Result.Children, BaseViewHolder> {
    /**
     * Outer row position, set by StaffworkAdapter when it builds this adapter.
     */
    public int parentindex=0;
    public StaffworkitemAdapter(){
        super(R.layout.staffwork_twoitem);
    }
    @Override
    protected void convert(BaseViewHolder helper, StaffWorkBean.Result.Children item) {

        TextView qiangdan_text=helper.getView(R.id.qiangdan_text);
        // A count of zero hides the badge. For example, 3 shows "3". The value is concatenated
        // into a String because setText with an int would be read as a resource id.
        if (item.getCount()==0){
            qiangdan_text.setVisibility(View.GONE);
        }else{
            qiangdan_text.setVisibility(View.VISIBLE);
            qiangdan_text.setText(item.getCount()+"");
        }

        TextView name=(TextView) helper.getView(R.id.name);
        name.setText(item.getName());

        ImageView iamge=helper.getView(R.id.image);
        Glide.with(mContext).load(item.getIconUrl())
                .centerInside().into(iamge);

        RelativeLayout content_R=helper.getView(R.id.content_R);
        // Registers the whole cell as a child-click target. Clicks go to the listener
        // StaffworkAdapter copied from its own.
        helper.addOnClickListener(R.id.content_R);

    }

}
