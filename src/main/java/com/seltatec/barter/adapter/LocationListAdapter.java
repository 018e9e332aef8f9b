/*
 * Lists Baidu map POI results with their name and a "distance m | address" line, and highlights
 * the row at positionindex. refresh moves the highlight by storing a new index and rebinding all
 * rows.
 */
package com.seltatec.barter.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.R;

public class LocationListAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> {
    public LocationListAdapter() {
        super(R.layout.locationlistitem);
    }

    /**
     * Index of the highlighted row, starting at the first row; a value outside the list highlights
     * nothing.
     */
    public int positionindex = 0;

    @Override
    protected void convert(BaseViewHolder helper, PoiInfo item) {
        LinearLayout llyt_content = helper.getView(R.id.content);
        // Taps on the content container reach the child-click listener, where the caller can pass
        // the tapped position to refresh.
        helper.addOnClickListener(R.id.content);
        TextView place = helper.getView(R.id.place);
        place.setText(item.getName());
        TextView detail = helper.getView(R.id.detail);
        detail.setText(item.getDistance() + "m | " + item.getAddress());
        // Both branches set colours, so a recycled view never keeps an earlier row's highlight.
        if (positionindex == helper.getPosition()) {
            place.setTextColor(mContext.getResources().getColor(R.color.loginout_color));
            detail.setTextColor(mContext.getResources().getColor(R.color.loginout_color));
        } else {
            place.setTextColor(mContext.getResources().getColor(R.color.text_color));
            detail.setTextColor(mContext.getResources().getColor(R.color.text_color));

        }

    }

    public void refresh(int position2) {
        this.positionindex = position2;
        this.notifyDataSetChanged();
    }
}
