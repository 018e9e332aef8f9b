/*
 * Draws the home news list with two layouts in each row view. Row 0 uses the large one_R block
 * with an image and title. Every later row uses the compact two_R block with title and send time.
 * Both blocks are registered for child clicks, so the click handler can tell which style was
 * tapped.
 */
package com.seltatec.barter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.Beans.NewsBean;
import com.seltatec.barter.R;

/*首页-列表*/
public class FragmentHome_NewslistAdapter extends BaseQuickAdapter<NewsBean.Result.Records, BaseViewHolder> {

    public FragmentHome_NewslistAdapter() {
        super(R.layout.fragmenthome_itemfouritem);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean.Result.Records item) {
        RelativeLayout one_R = (RelativeLayout) helper.getView(R.id.one_R);
        helper.addOnClickListener(R.id.one_R);
        LinearLayout two_R = (LinearLayout) helper.getView(R.id.two_R);
        helper.addOnClickListener(R.id.two_R);
        // The choice depends only on adapter position. For example, position 0 shows one_R and
        // hides two_R, and position 3 does the reverse. Both visibilities are set in each branch
        // because views are recycled between positions.
        if (helper.getPosition() == 0) {
            one_R.setVisibility(View.VISIBLE);
            two_R.setVisibility(View.GONE);
            ImageView one_image = (ImageView) helper.getView(R.id.one_image);
            // Only the large first row loads an image. Compact rows never touch one_image, because
            // it sits inside the hidden block.
            Glide.with(mContext).load(item.getImgUrl()).centerCrop().into(one_image);
            TextView one_text = (TextView) helper.getView(R.id.one_text);
            one_text.setText(item.getTitile());
        } else {
            one_R.setVisibility(View.GONE);
            two_R.setVisibility(View.VISIBLE);
            TextView two_text1 = (TextView) helper.getView(R.id.two_text1);
            two_text1.setText(item.getTitile());
            TextView two_text2 = (TextView) helper.getView(R.id.two_text2);
            two_text2.setText(item.getSendTime());
        }
    }

}
