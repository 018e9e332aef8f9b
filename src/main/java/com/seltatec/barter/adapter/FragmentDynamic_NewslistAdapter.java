/*
 * Binds one news entry in the dynamic feed: title, send time, view count and an optional image.
 * The content area is registered for child clicks.
 */
package com.seltatec.barter.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.Beans.NewsBean;
import com.seltatec.barter.R;

/*动态*/
public class FragmentDynamic_NewslistAdapter extends BaseQuickAdapter<NewsBean.Result.Records, BaseViewHolder> {

    public FragmentDynamic_NewslistAdapter() {
        super(R.layout.fragment_dynamicitem);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean.Result.Records item) {
        helper.addOnClickListener(R.id.content_L);
        TextView title = (TextView) helper.getView(R.id.title);
        title.setText(item.getTitile());

        TextView time = (TextView) helper.getView(R.id.time);
        time.setText(item.getSendTime());

        TextView count = (TextView) helper.getView(R.id.count);
        // The view count is followed by a "people viewed" suffix.
        count.setText(item.getViews()+"人浏览过");

        ImageView image = (ImageView) helper.getView(R.id.image);
        // Whether the image shows depends on the image id, but the picture is loaded from the
        // image URL. TextUtils.isEmpty treats both null and "" as no image. Visibility is set in
        // both branches so recycled rows do not keep an old image view visible.
        if(TextUtils.isEmpty(item.getImgId())){
            image.setVisibility(View.GONE);
        }else{
            image.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getImgUrl()).centerCrop().into(image);
        }

    }

}
