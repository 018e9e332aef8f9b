/*
 * Shows assessment questions as an accordion of rows. Each row holds a nested ValuationTwoAdapter
 * list of options. Only the row at indexposition is expanded. Collapsed rows show a summary from
 * namelist at the same position, so namelist needs at least as many entries as there are rows. The
 * listener field is passed to every inner adapter, and each inner adapter carries its parent row
 * in ParrentPosition.
 */
package com.seltatec.barter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.Beans.BookListBean;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.NewSpaceItemDecoration;

import java.util.ArrayList;

public class ValuationOneAdapter extends BaseQuickAdapter<BookListBean.Result.Children.Children1.ApplianceAssessList, BaseViewHolder> {

    public int indexposition=0;
    /**
     * Option position handed to every inner adapter to highlight. The default -1 highlights none.
     */
    public int itemindexposition=-1;
    public ArrayList<String> namelist;
    /**
     * Read at bind time, so it must be assigned before rows bind to reach the inner adapters.
     */
    public OnItemChildClickListener listener;
    public ValuationOneAdapter() {
        super(R.layout.valuationone_item );

    }

    @Override
    protected void convert(BaseViewHolder helper, BookListBean.Result.Children.Children1.ApplianceAssessList item) {
        LinearLayout title_L=(LinearLayout) helper.getView(R.id.title_L);
        LinearLayout say_L=(LinearLayout)helper.getView(R.id.say_L);
        helper.addOnClickListener(R.id.say_L);
        TextView say_text=helper.getView(R.id.say_text);
        ImageView title_image=helper.getView(R.id.title_image);
        helper.addOnClickListener(R.id.title_L);
        TextView name=(TextView)helper.getView(R.id.name);
        name.setText(item.getAssessKey());
        RecyclerView recyclerView=(RecyclerView)helper.getView(R.id.recycleview);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager1=new LinearLayoutManager(mContext);
        layoutManager1.setSmoothScrollbarEnabled(true);
        layoutManager1.setAutoMeasureEnabled(true);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager1);
        // Avoids stacking spacing decorations on a recycled RecyclerView, since convert repeats on
        // every bind.
        if (recyclerView.getItemDecorationCount()==0){
            recyclerView.addItemDecoration(new NewSpaceItemDecoration(
                    0,mContext.getResources().getDimensionPixelSize(R.dimen.qb_px_11)));
        }
        ValuationTwoAdapter adapter=new ValuationTwoAdapter();
        adapter.setNewData(item.getApplianceAssessSList());
        adapter.ParrentPosition=helper.getPosition();
        adapter.indexposition=itemindexposition;
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(listener);
        // Example: indexposition 1 with three rows. Row 1 shows its option list, rotates the arrow
        // 90 degrees and hides the summary. Rows 0 and 2 hide their lists and show namelist
        // entries 0 and 2.
        if(indexposition ==helper.getPosition()){
            recyclerView.setVisibility(View.VISIBLE);
            title_image.setRotation(90);
            say_L.setVisibility(View.GONE);
        }else{
            recyclerView.setVisibility(View.GONE);
            title_image.setRotation(0);
            say_L.setVisibility(View.VISIBLE);
            say_text.setText(namelist.get(helper.getPosition()));
        }
    }

}
