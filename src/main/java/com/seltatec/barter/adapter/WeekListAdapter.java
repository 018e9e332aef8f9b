/*
 * Lists week entries as a weekday label plus a date. The selected position is colored and every
 * other row uses the default text color.
 */
package com.seltatec.barter.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.Beans.WeekListBean;
import com.seltatec.barter.R;

public class WeekListAdapter extends BaseQuickAdapter<WeekListBean, BaseViewHolder> {

    /**
     * Selected position, starting on the first row. It changes only through RefreshData.
     */
    private int index=0;
    public WeekListAdapter(){
        super(R.layout.weeklist_item);
    }
    @Override
    protected void convert(BaseViewHolder helper, WeekListBean item) {
        TextView weekname=(TextView)helper.getView(R.id.weekname);
        // The fixed character is prefixed to the week value, and the date is concatenated into a
        // String so setText does not read it as a resource id.
        weekname.setText("周"+item.getWeek());
        TextView dataname=(TextView)helper.getView(R.id.dataname);
        dataname.setText(""+item.getData());

        helper.addOnClickListener(R.id.content_L);

        if (index==helper.getPosition()){
            weekname.setTextColor(mContext.getResources().getColor(R.color.colorF1AE45));
            dataname.setTextColor(mContext.getResources().getColor(R.color.colorF1AE45));
        }else{
            weekname.setTextColor(mContext.getResources().getColor(R.color.text_color));
            dataname.setTextColor(mContext.getResources().getColor(R.color.text_color));
        }
    }

    /**
     * Selection depends on this field rather than on the items, so every row is rebound to move
     * the color.
     */
    public void RefreshData(int index){
        this.index=index;
        notifyDataSetChanged();
    }

}
