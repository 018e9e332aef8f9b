/*
 * Menu screen with three tappable entries, each opening its own activity. initFgBaseView registers
 * this fragment as the click listener on all three views, and onClick maps the clicked view's id
 * to the activity to start.
 */
package com.seltatec.barter.Fragments;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltatec.barter.Activitys.CallCharges.PayCostRecordActivity;
import com.seltatec.barter.Activitys.CallCharges.PhoneRechargeActivity;
import com.seltatec.barter.Activitys.barters.BarterListAct;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.ButtonUtils;
import com.seltatec.barter.base.BaseFragment;

public class LifeFragment extends BaseFragment implements View.OnClickListener{

    private TextView jiaofeirecord;
    private LinearLayout yiwu_L;
    /**
     * A single Intent field is reused and replaced on every click before startActivity.
     */
    private Intent intent;
    private LinearLayout huafei_L;

    @Override
    protected void initFgBaseView(View view) {
        yiwu_L=(LinearLayout)view.findViewById(R.id.yiwu_L);
        yiwu_L.setOnClickListener(this);
        huafei_L=(LinearLayout)view.findViewById(R.id.huafei_L);
        huafei_L.setOnClickListener(this);
        jiaofeirecord=(TextView)view.findViewById(R.id.jiaofeirecord);
        jiaofeirecord.setOnClickListener(this);

    }

    @Override
    public int getFgLayoutId() {
        return R.layout.fragment_life;
    }

    @Override
    public void onClick(View view) {
        // One double-click check wraps the whole switch, so a tap on any of the three entries is
        // dropped when ButtonUtils.isFastDoubleClick returns true.
        if(!ButtonUtils.isFastDoubleClick()){
            switch (view.getId()){
                case R.id.yiwu_L:
                    intent=new Intent(getActivity(), BarterListAct.class);
                    startActivity(intent);
                    break;
                case R.id.jiaofeirecord:
                    intent=new Intent(getActivity(), PayCostRecordActivity.class);
                    startActivity(intent);
                    break;
                case R.id.huafei_L:
                    intent=new Intent(getActivity(), PhoneRechargeActivity.class);
                    startActivity(intent);
                    break;
            }
        }

    }
}
