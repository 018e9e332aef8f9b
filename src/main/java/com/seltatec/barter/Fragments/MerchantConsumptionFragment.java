/*
 * Shows a five-column grid of merchant types and, on a tap, restarts the listing in the hosting
 * MerchantConsumptionAct for that type. The fragment keeps no query state of its own. Its click
 * handler writes the chosen type into the activity's fields, resets paging and the activity's
 * list, then calls the activity's GetData. typelist is public and filled from outside, and the
 * adapter is bound to it when the view is built. Every tap casts getActivity() to
 * MerchantConsumptionAct, so the fragment must be hosted by that activity.
 */
package com.seltatec.barter.Fragments;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltatec.barter.Activitys.Merchants.MerchantConsumptionAct;
import com.seltatec.barter.Beans.MerchantConsumptionTypeBean;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.NewSpaceItemDecoration;
import com.seltatec.barter.adapter.MerchantTypeAdapter;
import com.seltatec.barter.base.BaseFragment;

import java.util.ArrayList;

public class MerchantConsumptionFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {


    private RecyclerView recycleview;
    private GridLayoutManager gridLayoutManager;
    private MerchantTypeAdapter merchantTypeAdapter;
    /**
     * Public so the host can fill it. The adapter shows this list object, and a tapped position
     * indexes into it.
     */
    public ArrayList<MerchantConsumptionTypeBean.Result> typelist=new ArrayList<>();


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only clicks coming from the merchant-type adapter are handled.
        if(adapter instanceof MerchantTypeAdapter){
            switch (view.getId()){
                // Mirrors a pull-to-refresh in the activity. The merchant type is taken from the
                // tapped item as a string, sale is cleared, pageno is set to 1 and RefreshType to
                // 1, and the old rows are cleared and the adapter notified. GetData then runs, and
                // the search box is emptied last.
                case R.id.content_L:
                    ((MerchantConsumptionAct)getActivity()).merchantType=typelist.get(position).getMerchantType()+"";
                    ((MerchantConsumptionAct)getActivity()).sale="";
                    ((MerchantConsumptionAct)getActivity()).pageno=1;
                    ((MerchantConsumptionAct)getActivity()).RefreshType=1;
                    ((MerchantConsumptionAct)getActivity()).datalist.clear();
                    ((MerchantConsumptionAct)getActivity()).merConsum_listAdapter.notifyDataSetChanged();
                    ((MerchantConsumptionAct)getActivity()).GetData();
                    ((MerchantConsumptionAct)getActivity()).research_edit.setText("");
                    break;
            }
        }

    }

    public int state=0;
    @Override
    protected void initFgBaseView(View view) {
        recycleview=(RecyclerView)view.findViewById(R.id.recycleview);
        recycleview.setHasFixedSize(true);

        // Five items per row, e.g. 12 types lay out as rows of 5, 5 and 2.
        gridLayoutManager=new GridLayoutManager(getActivity(),5);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycleview.setLayoutManager(gridLayoutManager);

        // Spacing is taken from the qb_px_12 dimension resource.
        recycleview.addItemDecoration(new NewSpaceItemDecoration(0, getResources().getDimensionPixelSize(R.dimen.qb_px_12)));
        merchantTypeAdapter=new MerchantTypeAdapter();
        merchantTypeAdapter.setNewData(typelist);
        recycleview.setAdapter(merchantTypeAdapter);
        merchantTypeAdapter.setOnItemChildClickListener(this);

    }


    @Override
    public int getFgLayoutId() {
        return R.layout.shanghuxiaofeiviewpagerbase;
    }

}
