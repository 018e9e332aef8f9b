/*
 * Lists the accounts a user can switch between, showing avatar, name and a role label for each.
 * The role label is derived from the row's client string: user, merchant or staff client. A marker
 * view is shown on the row whose role code matches the "userrole" int stored in shared
 * preferences. Taps on a row's content area go out through the base adapter's child-click
 * listener.
 */
package com.seltatec.barter.adapter;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.seltatec.barter.Beans.ChangeRoleBean;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.SharedPreferencesUtil;

/*选择角色*/
public class ChoiceRoleAdapter extends BaseQuickAdapter<ChangeRoleBean.Result, BaseViewHolder> {

    public ChoiceRoleAdapter() {
        super(R.layout.choicerole_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChangeRoleBean.Result item) {
        helper.addOnClickListener(R.id.content_L);

        RoundedImageView userimage = (RoundedImageView) helper.getView(R.id.userimage);
        // The default avatar mipmap is shown while the image loads, and it stays if loading gives
        // nothing.
        Glide.with(mContext).load(item.getAvatarUrl()).placeholder(R.mipmap.defo_userimage).centerCrop().into(userimage);

        TextView username = (TextView) helper.getView(R.id.username);
        TextView role_text = (TextView) helper.getView(R.id.role_text);
        username.setText(item.getUsername());
        TextView userrole = helper.getView(R.id.userrole);
        // Mapping used below: user client matches stored code 1, merchant client matches 3, and
        // staff client matches 2. A missing preference counts as 1, so the user-client row is
        // marked by default. Any other client string leaves the label and marker as the recycled
        // view had them. getClient() must not be null, since equals is called on it.
        if(item.getClient().equals("用户端")){
            userrole.setText("用户");
            if(SharedPreferencesUtil.getInt(mContext,"userrole",1)==1){
                role_text.setVisibility(View.VISIBLE);
            }else{
                role_text.setVisibility(View.GONE);
            }
        }else if(item.getClient().equals("商户端")){
            userrole.setText("商家");
            if(SharedPreferencesUtil.getInt(mContext,"userrole",1)==3){
                role_text.setVisibility(View.VISIBLE);
            }else{
                role_text.setVisibility(View.GONE);
            }
        }else if(item.getClient().equals("员工端")){
            userrole.setText("员工");
            if(SharedPreferencesUtil.getInt(mContext,"userrole",1)==2){
                role_text.setVisibility(View.VISIBLE);
            }else{
                role_text.setVisibility(View.GONE);
            }
        }

    }

}
