/*
 * Binds one service order to a list row. The order state picks the status label, the action button
 * text and which panels are shown. The row also shows remarks, visit or creation time, address,
 * total points, receiver and receiving time, and a nested list of the order's bill details drawn
 * by OrderitemAdapter. Taps on the row body and both action buttons reach the child-click
 * listener. For a state none of the fixed branches handle, the label comes from typelist, which
 * must be set first.
 */
package com.seltatec.barter.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.Beans.CodeTypeBean;
import com.seltatec.barter.Beans.OrderListBean;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.NewSpaceItemDecoration;
import com.seltatec.barter.ToolUtils.StringUtils;

import java.util.ArrayList;

public class StaffOrderAdapter extends BaseQuickAdapter<OrderListBean.Result.Records, BaseViewHolder> {

    public ArrayList<CodeTypeBean.Result> typelist;


    public StaffOrderAdapter() {
        super(R.layout.stafforder_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderListBean.Result.Records item) {
        TextView time = holder.getView(R.id.time);
        TextView ordertime = holder.getView(R.id.ordertime);
        ordertime.setText(item.getReservationTime());
        // Hidden by default; only the state "0" branch shows the reservation time again.
        ordertime.setVisibility(View.GONE);
        TextView affirmTime = holder.getView(R.id.affirmTime);
        TextView beizhu = holder.getView(R.id.beizhu_text);
        beizhu.setText(item.getRemarks());
        LinearLayout affirm_L = holder.getView(R.id.affirm_L);
        LinearLayout beizhu_R = holder.getView(R.id.beizhu_R);
        // Empty or null remarks hide the remarks block; otherwise the text is rewritten with the
        // 备注 prefix.
        if (TextUtils.isEmpty(item.getRemarks())) {
            beizhu_R.setVisibility(View.GONE);
        } else {
            beizhu_R.setVisibility(View.VISIBLE);
            beizhu.setText("备注：" + item.getRemarks());
        }
        RelativeLayout jiedanLinearLayout = holder.getView(R.id.jiedan_R);
        TextView statedeal = holder.getView(R.id.statedeal);
        TextView statedeal1 = holder.getView(R.id.statedeal1);
        // statedeal1 is hidden here and every state branch below keeps it hidden.
        statedeal1.setVisibility(View.GONE);
        // Orders with a visit time show it; otherwise the creation time is shown.
        if (item.getDoorTime() != null) {
            time.setText(item.getDoorTime());
        }else {
            time.setText(item.getCreateTime());
        }
        TextView state = holder.getView(R.id.state);
        // Each branch sets the status label, the statedeal button, and the visibility of the
        // confirm block (affirm_L) and the receiving panel (jiedan_R), so a recycled row is fully
        // reset for the new state.
        if (item.getState().equals("0")) {
            state.setText("待接单");
            statedeal.setText("接单");
            ordertime.setVisibility(View.VISIBLE);
            affirm_L.setVisibility(View.GONE);
            jiedanLinearLayout.setVisibility(View.GONE);
            statedeal1.setVisibility(View.GONE);
            statedeal.setVisibility(View.VISIBLE);
        } else if (item.getState().equals("1")) {
            state.setText("待上门");
            affirm_L.setVisibility(View.GONE);
            // Departure state 0 shows 出发, 1 shows 已出发，未到达, and any other value shows 开始处理.
            if (item.getDepartState() == 0) {
                statedeal.setText("出发");
            }else if (item.getDepartState() == 1) {
                statedeal.setText("已出发，未到达");
            }else {
                statedeal.setText("开始处理");
            }
            statedeal1.setVisibility(View.GONE);
            jiedanLinearLayout.setVisibility(View.VISIBLE);
            statedeal.setVisibility(View.VISIBLE);
        } else if (item.getState().equals("8")) {
            state.setText("待确认");
            affirm_L.setVisibility(View.VISIBLE);
            statedeal.setText("修改订单");
            jiedanLinearLayout.setVisibility(View.VISIBLE);
            statedeal1.setVisibility(View.GONE);
            statedeal.setVisibility(View.VISIBLE);
        } else if (item.getState().equals("3")) {
            affirm_L.setVisibility(View.GONE);
            state.setText("待评价");
            statedeal.setText("");
            statedeal1.setVisibility(View.GONE);
            jiedanLinearLayout.setVisibility(View.VISIBLE);
            statedeal.setVisibility(View.GONE);
        } else if (item.getState().equals("4")) {
            affirm_L.setVisibility(View.GONE);
            state.setText("已完成");
            jiedanLinearLayout.setVisibility(View.VISIBLE);
            statedeal1.setText("已评价");
            statedeal1.setVisibility(View.GONE);
            statedeal.setVisibility(View.GONE);
        } else if (item.getState().equals("6")) {
            affirm_L.setVisibility(View.GONE);
            state.setText("订单取消");
            statedeal.setText("");
            jiedanLinearLayout.setVisibility(View.GONE);
            statedeal1.setVisibility(View.GONE);
            statedeal.setVisibility(View.GONE);
        } else if (item.getState().equals("9")) {
            affirm_L.setVisibility(View.GONE);
            state.setText("待提交");
            statedeal.setText("提交订单");
            jiedanLinearLayout.setVisibility(View.VISIBLE);
            statedeal1.setVisibility(View.GONE);
            statedeal.setVisibility(View.VISIBLE);
        } else if (item.getState().equals("2")) {
            affirm_L.setVisibility(View.GONE);
            state.setText("暂存");
            statedeal.setText("编辑");
            jiedanLinearLayout.setVisibility(View.VISIBLE);
            statedeal1.setVisibility(View.GONE);
            statedeal.setVisibility(View.VISIBLE);
        } else {
            affirm_L.setVisibility(View.GONE);
            for (int i = 0; i < typelist.size(); i++) {
                if (item.getState().equals(typelist.get(i).getItemValue())) {
                    state.setText(typelist.get(i).getItemText());
                }
            }
            jiedanLinearLayout.setVisibility(View.GONE);
            statedeal1.setVisibility(View.GONE);
            statedeal.setVisibility(View.GONE);
        }
        TextView place = holder.getView(R.id.place);
        // Set for every order, though affirm_L is visible only for state "8".
        affirmTime.setText("待确认发起时间：" + item.getAffirmTime());
        // A null address leaves the place text unchanged from an earlier bind.
        if (item.getAddr() != null) {
            place.setText("" + item.getAddr().getAddrDetail());
        }
        TextView jifen = holder.getView(R.id.jifen);
        // Total points fold each bill detail's integral into the total through StringUtils.add;
        // with no details the row shows "0.0积分".
        double integral = 0.00;
        if (item.getReservationBillDetails() != null) {
            for (int i = 0; i<item.getReservationBillDetails().size(); i++) {
                integral = StringUtils.add(integral, item.getReservationBillDetails().get(i).getIntegral());
            }
        }
        jifen.setText("" + integral + "积分");

        TextView usepeople = holder.getView(R.id.use);
        usepeople.setText("接单员: " + item.getReceiverName());
        TextView usetime = holder.getView(R.id.usetime);
        usetime.setText("" + item.getReceivingTime());
        // Row body and both action buttons report taps through the child-click listener.
        holder.addOnClickListener(R.id.content_L);
        holder.addOnClickListener(R.id.statedeal);
        holder.addOnClickListener(R.id.statedeal1);
        RecyclerView recyclerView = holder.getView(R.id.orderlist);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        /**
         * 设置item间距
         */
        if (recyclerView.getItemDecorationCount() == 0) {
            NewSpaceItemDecoration decor = new NewSpaceItemDecoration(0, mContext.getResources().getDimensionPixelSize(R.dimen.qb_px_10));
            recyclerView.addItemDecoration(decor);
        }
        // A fresh child adapter per bind, filled with this order's bill details.
        OrderitemAdapter adapter = new OrderitemAdapter();
        adapter.setNewData(item.getReservationBillDetails());
        recyclerView.setAdapter(adapter);
    }


}
