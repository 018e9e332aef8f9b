/*
 * Shows each contract category with its description, name and a valid/invalid status. The status
 * is derived from the state string; the row's update text is registered as a child-click target.
 */
package com.seltatec.barter.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.Beans.ContractTypeBean;
import com.seltatec.barter.R;

public class ContractTypeAdapter extends BaseQuickAdapter<ContractTypeBean.Result, BaseViewHolder> {

    public ContractTypeAdapter() {
        super(R.layout.contracttypemanager_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractTypeBean.Result item) {
        TextView contentname = helper.getView(R.id.contentname);
        helper.addOnClickListener(R.id.update_text);
        TextView typename = helper.getView(R.id.typename);
        TextView typestate = helper.getView(R.id.typestate);
        contentname.setText(item.getCategoryDescribe());
        typename.setText(item.getCategoryName());
        // Only the exact string "1" counts as valid; any other value shows invalid. A null state
        // throws on equals.
        if(item.getState().equals("1")){
            typestate.setText("有效");
        }else{
            typestate.setText("无效");
        }
    }
}
