/*
 * Lists the option values of one assessment question and highlights the option at indexposition.
 * Each option name is registered as a child-click target.
 */
package com.seltatec.barter.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.Beans.BookListBean;
import com.seltatec.barter.R;

public class ValuationTwoAdapter extends BaseQuickAdapter<BookListBean.Result.Children.Children1.ApplianceAssessList.ApplianceAssessSList, BaseViewHolder> {

    /**
     * Positions start at 0, so the default -1 leaves every option unhighlighted.
     */
    public int indexposition=-1;
    /**
     * Outer row position, set by ValuationOneAdapter so click handlers know which question an
     * option belongs to.
     */
    public int ParrentPosition;
    public ValuationTwoAdapter() {
        super(R.layout.valuationtwo_item );

    }

    @Override
    protected void convert(BaseViewHolder helper, BookListBean.Result.Children.Children1.ApplianceAssessList.ApplianceAssessSList item) {
        TextView name=(TextView)helper.getView(R.id.name);
        name.setText(item.getValue());
        helper.addOnClickListener(R.id.name);
        if(indexposition ==helper.getPosition()){
            name.setBackground(mContext.getResources().getDrawable(R.drawable.colorfef3e2circle2dp));
        }else{
            name.setBackground(mContext.getResources().getDrawable(R.drawable.centerlinecircle2dp));
        }

    }

    /**
     * Stores the chosen option and rebinds all rows so only that position keeps the highlighted
     * background.
     */
    public void RefreshCountData(int index){
        this.indexposition=index;
        notifyDataSetChanged();
    }
}
