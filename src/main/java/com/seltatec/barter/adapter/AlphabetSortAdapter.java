package com.seltatec.barter.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.seltatec.barter.R;
import com.seltatec.barter.domain.SortModel;

import java.util.List;

public class AlphabetSortAdapter extends BaseQuickAdapter<SortModel, BaseViewHolder> {
    public List<SortModel> datalist;

    public AlphabetSortAdapter() {
        super(R.layout.alphabet_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortModel item) {
        TextView tv_fistletters = helper.getView(R.id.tv_fistletters);
        TextView tv_info = helper.getView(R.id.tv_info);
        tv_info.setText(item.info);
        //每组字母的第一条显示字母标题
        if (helper.getPosition() == getPositionForSection(item.fistLetter.charAt(0))) {
            tv_fistletters.setVisibility(View.VISIBLE);
            tv_fistletters.setText(item.fistLetter);
        } else {
            tv_fistletters.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.tv_info);
    }

    /**
     * 某位置条目的首字母，列表为空时返回""
     */
    public String getAlpha(int position) {
        if (datalist == null || position < 0 || position >= datalist.size()) {
            return "";
        }
        return datalist.get(position).fistLetter;
    }

    /**
     * 首字母为section的第一条的位置，没有时返回-1
     */
    public int getPositionForSection(char section) {
        if (datalist == null) {
            return -1;
        }
        for (int i = 0; i < datalist.size(); i++) {
            if (datalist.get(i).fistLetter.charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }
}
