/*
 * Binds each order record to an order card. It picks which time to show, toggles the remarks row,
 * and maps the state code to a label and a set of visible action buttons. It also sums the line
 * items' values and nests a vertical list of those line items. Taps on the card body and both
 * action buttons reach the host through the base adapter's child-click listener, so the host
 * decides what each button does from the record's state.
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

public class OrderAdapter extends BaseQuickAdapter<OrderListBean.Result.Records, BaseViewHolder> {
    /**
     * Code-table entries that map state values to labels. They are read only for states not
     * handled by a fixed branch in convert, so the caller must assign this list before such rows
     * bind.
     */
    public ArrayList<CodeTypeBean.Result> typelist;
    public OrderAdapter() {
        super(R.layout.order_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.Result.Records item) {
        TextView time = helper.getView(R.id.time);
        TextView ordertime = helper.getView(R.id.ordertime);
        ordertime.setText(item.getReservationTime());
        // Hidden on every bind and shown again only for state 0. Views are recycled, so this reset
        // keeps a previous row's visibility from carrying over.
        ordertime.setVisibility(View.GONE);
        RelativeLayout jiedan_R = helper.getView(R.id.jiedan_R);
        TextView statedeal = helper.getView(R.id.statedeal);
        TextView statedeal1 = helper.getView(R.id.statedeal1);
        TextView beizhu_text = helper.getView(R.id.beizhu_text);
        LinearLayout beizhu_R = helper.getView(R.id.beizhu_R);
        // The row is set both ways for the same recycling reason. Null or empty remarks hide it;
        // otherwise the remarks are shown after a fixed prefix.
        if(TextUtils.isEmpty(item.getRemarks()))
        {
            beizhu_R.setVisibility(View.GONE);
        }else {
            beizhu_R.setVisibility(View.VISIBLE);
            beizhu_text.setText("备注："+item.getRemarks());
        }
        statedeal1.setVisibility(View.GONE);
        // The door time is used when present; otherwise the creation time is shown.
        if(item.getDoorTime() != null) {
            time.setText(item.getDoorTime());
        }else {
            time.setText(item.getCreateTime());
        }
        TextView state = helper.getView(R.id.state);
        // State codes are compared as strings. Every branch below, including the fallback, sets
        // the visibility of jiedan_R, statedeal and statedeal1 explicitly, so no recycled setting
        // leaks between rows.
        if(item.getState().equals("0")) {//待接单
            state.setText("待接单");
            ordertime.setVisibility(View.VISIBLE);
            statedeal.setText("取消订单");
            jiedan_R.setVisibility(View.GONE);
            statedeal1.setVisibility(View.GONE);
            statedeal.setVisibility(View.VISIBLE);
        }else if(item.getState().equals("1")){//待上门
            state.setText("待上门");
            statedeal.setText("拨打电话");
            statedeal1.setVisibility(View.GONE);
            jiedan_R.setVisibility(View.VISIBLE);
            statedeal.setVisibility(View.VISIBLE);
        }else if(item.getState().equals("8")){
            // State 8 is the only state that shows both action buttons, so the host tells them
            // apart by view id.
            state.setText("待确认");//待确认
            statedeal.setText("确认无误");
            jiedan_R.setVisibility(View.VISIBLE);
            statedeal1.setVisibility(View.VISIBLE);
            statedeal1.setText("订单有误");
            statedeal.setVisibility(View.VISIBLE);
        }else if(item.getState().equals("3")){//待评价
            state.setText("待评价");
            statedeal.setText("去评价");
            statedeal1.setVisibility(View.GONE);
            jiedan_R.setVisibility(View.VISIBLE);
            statedeal.setVisibility(View.VISIBLE);
        }else if(item.getState().equals("4")){//已完成
            // In state 4 the secondary view shows a fixed label and the primary button is hidden.
            state.setText("已完成");
            jiedan_R.setVisibility(View.VISIBLE);
            statedeal1.setText("已评价");
            statedeal1.setVisibility(View.VISIBLE);
            statedeal.setVisibility(View.GONE);
        }else if(item.getState().equals("6")){//取消
            state.setText("订单取消");
            statedeal.setText("取消订单");
            jiedan_R.setVisibility(View.GONE);
            statedeal1.setVisibility(View.GONE);
            statedeal.setVisibility(View.GONE);
        }else{
            // Any other code is looked up in typelist. If several entries match, the last match
            // sets the text; if none match, the state text is left unchanged.
            for(int i = 0;i<typelist.size();i++) {
                if(item.getState().equals(typelist.get(i).getItemValue())){
                    state.setText(typelist.get(i).getItemText());
                }
            }
            jiedan_R.setVisibility(View.GONE);
            statedeal1.setVisibility(View.GONE);
            statedeal.setVisibility(View.GONE);
        }
        TextView place = helper.getView(R.id.place);
                // The address text is set only when an address object exists.
                if(item.getAddr() != null) {
                    place.setText("" + item.getAddr().getAddrDetail());
                }
        TextView jifen = helper.getView(R.id.jifen);
        // The total starts at 0.00 and adds each line item's value through StringUtils.add. With
        // null or empty details, the text reads 0.0 followed by the suffix, because Java prints
        // the double 0.00 as 0.0.
        double sumjifen = 0.00;
        if(item.getReservationBillDetails()!= null) {
            for (int i = 0; i < item.getReservationBillDetails().size(); i++) {
                sumjifen = StringUtils.add(sumjifen, item.getReservationBillDetails().get(i).getIntegral());
            }
        }
        jifen.setText(sumjifen+"积分");
        TextView use = helper.getView(R.id.use);
        use.setText("接单员: "+item.getReceiverName());
        TextView usetime = helper.getView(R.id.usetime);
        // Prefixing an empty string turns the value into text; a null value shows as the word
        // null.
        usetime.setText(""+item.getReceivingTime());
        // Registered child clicks are delivered to the host's OnItemChildClickListener together
        // with this row's position.
        helper.addOnClickListener(R.id.content_L);
        helper.addOnClickListener(R.id.statedeal);
        helper.addOnClickListener(R.id.statedeal1);
        RecyclerView orderlist = helper.getView(R.id.orderlist);
        // A new layout manager and a new nested adapter replace the previous ones on every bind.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        orderlist.setLayoutManager(linearLayoutManager);
        // The spacing decoration is added only once per recycled RecyclerView. Without this check,
        // each rebind would stack another decoration and widen the gaps.
        if (orderlist.getItemDecorationCount() == 0) {
            orderlist.addItemDecoration(new NewSpaceItemDecoration(0,mContext.getResources().getDimensionPixelSize(R.dimen.qb_px_10)));
        }
        OrderitemAdapter orderitemAdapter = new OrderitemAdapter();
        orderitemAdapter.setNewData(item.getReservationBillDetails());
        orderlist.setAdapter(orderitemAdapter);
    }
}
