/*
 * Lists time options, highlighting the selected position with a filled background. A type flag
 * decides whether text color follows each item's clicked state.
 */
package com.seltatec.barter.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.Beans.TimePeiZhiBean;
import com.seltatec.barter.R;

public class TimeListAdapter extends BaseQuickAdapter<TimePeiZhiBean.Result, BaseViewHolder> {
    /**
     * Selected row position. The default 0 highlights the first row.
     */
    public int index=0;
    public int type=0;
    public TimeListAdapter(){
        super(R.layout.timelist_item);
    }
    @Override
    protected void convert(BaseViewHolder helper, TimePeiZhiBean.Result item) {
        TextView time=(TextView)helper.getView(R.id.time);
        time.setText(item.getItemText());
        helper.addOnClickListener(R.id.content_L);

        // With type 0, clicked items use text_color and the rest nomaltext_color. Any other type
        // paints every row text_color.
        if (type==0){
            if (item.isClick()){
                time.setTextColor(mContext.getResources().getColor(R.color.text_color));
            }else {
                time.setTextColor(mContext.getResources().getColor(R.color.nomaltext_color));
            }
        }else{
            time.setTextColor(mContext.getResources().getColor(R.color.text_color));
        }

        if (index ==helper.getPosition()){
            time.setBackground(mContext.getResources().getDrawable(R.drawable.colorfef3e2circle2dp));
        }else{
            time.setBackground(mContext.getResources().getDrawable(R.drawable.centerlinecircle2dp));
        }
    }

    /**
     * Both setters rebind every row through notifyDataSetChanged, since the background and color
     * depend on these fields rather than on the items.
     */
    public void RefreshData(int index){
        this.index=index;
        notifyDataSetChanged();
    }
    public void RefreshDatatype(int type){
        this.type=type;
        notifyDataSetChanged();
    }
}
