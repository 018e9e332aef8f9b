/*
 * Shows a staff member's profile, point total and a four-tier reward ladder, and lets the user
 * claim tiers, open related screens or log out. GetData sends three requests whenever the fragment
 * resumes, becomes visible again or is pulled to refresh. Each response comes back to onSuccess,
 * which checks its type, stores it in the matching field and updates the views. Click handlers
 * read those stored responses: a tier claim uses the stored progress list, and a claim or logout
 * response in turn refreshes the data or leaves the screen.
 */
package com.seltatec.barter.Fragments.Staffs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.seltatec.barter.Activitys.Logins.LoginAct;
import com.seltatec.barter.Activitys.Logins.PrivacyPolicyActivity;
import com.seltatec.barter.Activitys.Logins.TermsActivity;
import com.seltatec.barter.Activitys.Staffs.StaffInfoEditActivity;
import com.seltatec.barter.Activitys.Staffs.StaffJiangLiHistoryAct;
import com.seltatec.barter.Activitys.center.AboutActivity;
import com.seltatec.barter.Activitys.center.ChangeRoleAct;
import com.seltatec.barter.Activitys.center.MessageActivity;
import com.seltatec.barter.Beans.JiangLiCountBean;
import com.seltatec.barter.Beans.JiangLiJinDuListBean;
import com.seltatec.barter.Beans.LoginOutBean;
import com.seltatec.barter.Beans.MineBean;
import com.seltatec.barter.Beans.RedCountBean;
import com.seltatec.barter.Beans.SmsBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.ButtonUtils;
import com.seltatec.barter.ToolUtils.SharedPreferencesUtil;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.base.BaseFragment;

/**
 * Acts as both the click listener for every view wired in initFgBaseView and the RetrofitListener
 * for every request it sends, so onSuccess must tell responses apart by their runtime type rather
 * than by call site.
 */
public class StaffCenterFragment extends BaseFragment implements View.OnClickListener, RetrofitListener {

    private RelativeLayout step_Rone,step_Rtwo,step_Rthree,step_Rfour;
    private RelativeLayout change_R,userserve_R,private_R;
    private TextView   guize;
    private ProgressBar progress_circular;
    private TextView stepone,steptwo,stepthree,stepfour,pricecount_text,price_textone,price_texttwo,price_textthree,price_textfour;
    private ImageView getone,gettwo,getthree,getfour;
    /**
     * Shared by every navigation branch and the logout handler; each branch replaces it before
     * use, so no extras carry over from an earlier click.
     */
    private Intent intent;
    private RoundedImageView userimage;
    private TextView username, userphone, loginout,renzheng;
    private RelativeLayout guanyuwomen_R, liuyan_R,praise_R;
    private LinearLayout update_L,praise_L;
    private Dialog dialog;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Holds the latest tier-claim response; ReciveJiangLiji results arrive in onSuccess as this
     * type.
     */
    private SmsBean smsBean;
    private MineBean mineBean;
    private LoginOutBean loginOutBean;
    private RedCountBean redCountBean;
    /**
     * Latest point-total response; its result id is passed on when the history screen opens, so
     * that screen only opens once this has loaded.
     */
    private JiangLiCountBean jiangLiCountBean;
    /**
     * Latest reward-progress response, null until the first one arrives; the four tier clicks and
     * the icon states both index its list from 0 to 3, so the list must hold at least four
     * entries.
     */
    private JiangLiJinDuListBean jiangLiJinDuListBean;
    /**
     * Binds every view once and attaches this fragment as click listener to the tappable ones; the
     * text, image and progress views are left unwired because onSuccess only writes to them.
     */
    @Override
    protected void initFgBaseView(View itemView) {
        step_Rfour=(RelativeLayout)  itemView.findViewById(R.id.step_Rfour);
        step_Rfour.setOnClickListener(this);

        step_Rthree=(RelativeLayout)  itemView.findViewById(R.id.step_Rthree);
        step_Rthree.setOnClickListener(this);

        step_Rtwo=(RelativeLayout) itemView.findViewById(R.id.step_Rtwo);
        step_Rtwo.setOnClickListener(this);

        step_Rone=(RelativeLayout) itemView.findViewById(R.id.step_Rone);
        step_Rone.setOnClickListener(this);

        progress_circular=(ProgressBar) itemView.findViewById(R.id.progress_circular);
        stepone=(TextView)itemView.findViewById(R.id.stepone);
        steptwo=(TextView)itemView.findViewById(R.id.steptwo);
        stepthree=(TextView)itemView.findViewById(R.id.stepthree);
        stepfour=(TextView)itemView.findViewById(R.id.stepfour);
        getone=(ImageView)itemView.findViewById(R.id.getone);
        gettwo=(ImageView)itemView.findViewById(R.id.gettwo);
        getthree=(ImageView)itemView.findViewById(R.id.getthree);
        getfour=(ImageView)itemView.findViewById(R.id.getfour);
        price_textone=(TextView)itemView.findViewById(R.id.price_textone);
        price_texttwo=(TextView)itemView.findViewById(R.id.price_texttwo);
        price_textthree=(TextView)itemView.findViewById(R.id.price_textthree);
        price_textfour=(TextView)itemView.findViewById(R.id.price_textfour);
        praise_L=(LinearLayout) itemView.findViewById(R.id.praise_L);

        guize = (TextView) itemView.findViewById(R.id.guize);
        guize.setOnClickListener(this);

        praise_R = (RelativeLayout) itemView.findViewById(R.id.praise_R);
        praise_R.setOnClickListener(this);
        pricecount_text=(TextView) itemView.findViewById(R.id.pricecount_text);

        change_R=(RelativeLayout)itemView.findViewById(R.id.change_R);
        change_R.setOnClickListener(this);

        userserve_R=(RelativeLayout)itemView.findViewById(R.id.userserve_R);
        userserve_R.setOnClickListener(this);

        private_R=(RelativeLayout)itemView.findViewById(R.id.private_R);
        private_R.setOnClickListener(this);

        loginout=(TextView) itemView.findViewById(R.id.loginout);
        loginout.setOnClickListener(this);

        guanyuwomen_R=(RelativeLayout)itemView.findViewById(R.id.guanyuwomen_R);
        guanyuwomen_R.setOnClickListener(this);

        liuyan_R=(RelativeLayout)itemView.findViewById(R.id.liuyan_R);
        liuyan_R.setOnClickListener(this);
        renzheng=(TextView) itemView.findViewById(R.id.renzheng);

        username = (TextView) itemView.findViewById(R.id.username);
        userphone = (TextView) itemView.findViewById(R.id.userphone);
        userimage = (RoundedImageView) itemView.findViewById(R.id.userimage);

        update_L=(LinearLayout) itemView.findViewById(R.id.update_L);
        update_L.setOnClickListener(this);

        mRefreshLayout = (SmartRefreshLayout) itemView.findViewById(R.id.refreshlayout);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        //刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh header is closed at once instead of waiting for the responses, which
                // is why closeRefresh below can stay empty.
                mRefreshLayout.finishRefresh();
                GetData();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes only when the fragment becomes visible again after hide/show switching, since
        // onResume does not run for that case.
        if (!hidden) {//不能写成 if (hidden)
            GetData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so edits made in screens opened from here, such as
        // StaffInfoEditActivity, show up on return.
        GetData();
    }

    /**
     * Sends three independent requests with no ordering between them; onSuccess handles each type
     * on its own, so any arrival order gives the same end state.
     */
    private void GetData() {
        NetWorkUtil.GetStaffUserInfor(getActivity(),this);
        NetWorkUtil.GetJiangLiCount(getActivity(),this);
        NetWorkUtil.GetJiangLijinduList(getActivity(),this);
    }

    @Override
    public int getFgLayoutId() {
        return R.layout.fragment_staffmine;
    }

    @Override
    public void onClick(View v) {
        // A second tap that comes too soon after the previous one falls into this empty branch and
        // is ignored, which keeps a claim or logout from being sent twice.
        if (ButtonUtils.isFastDoubleClick()){

        }
       else {
            switch (v.getId()) {
                // Tier handlers one to four use list indexes 0 to 3 and differ only in that index;
                // they break early when no progress data has loaded yet.
                case R.id.step_Rone: {
                    if (jiangLiJinDuListBean == null) break;
                    // A tier is claimable when the shared count reaches that tier's threshold;
                    // with cnt 5 and value 3 the claim is sent, with value 8 a toast asks the user
                    // to keep trying.
                    if (jiangLiJinDuListBean.getResult().getCnt()>=jiangLiJinDuListBean.getResult().getList().get(0).getValue()){
                        // Sends the tier's id plus its threshold and quantity as strings; the
                        // reply arrives as an SmsBean in onSuccess.
                        NetWorkUtil.ReciveJiangLiji(getActivity(),jiangLiJinDuListBean.getResult().getList().get(0).getId(),jiangLiJinDuListBean.getResult().getList().get(0).getValue()+"",jiangLiJinDuListBean.getResult().getList().get(0).getQuantity()+"",this);
                    }else {
                        ToastUtil.show(getActivity(), "任务未达成，请再接再厉！~");
                       }
                }
                break;
                case R.id.step_Rtwo: {
                    if (jiangLiJinDuListBean == null) break;
                    if (jiangLiJinDuListBean.getResult().getCnt()>=jiangLiJinDuListBean.getResult().getList().get(1).getValue()) {
                        NetWorkUtil.ReciveJiangLiji(getActivity(), jiangLiJinDuListBean.getResult().getList().get(1).getId(), jiangLiJinDuListBean.getResult().getList().get(1).getValue() + "", jiangLiJinDuListBean.getResult().getList().get(1).getQuantity() + "", this);
                    } else {
                        ToastUtil.show(getActivity(), "任务未达成，请再接再厉！~");
                    }
                }
                break;
                case R.id.step_Rthree: {
                    if (jiangLiJinDuListBean == null) break;
                    if (jiangLiJinDuListBean.getResult().getCnt()>=jiangLiJinDuListBean.getResult().getList().get(2).getValue()){
                        NetWorkUtil.ReciveJiangLiji(getActivity(),jiangLiJinDuListBean.getResult().getList().get(2).getId(),jiangLiJinDuListBean.getResult().getList().get(2).getValue()+"",jiangLiJinDuListBean.getResult().getList().get(2).getQuantity()+"",this);
                    }else {
                        ToastUtil.show(getActivity(), "任务未达成，请再接再厉！~");
                     }
                }
                break;
                case R.id.step_Rfour: {
                    if (jiangLiJinDuListBean == null) break;
                    if (jiangLiJinDuListBean.getResult().getCnt()>=jiangLiJinDuListBean.getResult().getList().get(3).getValue()){
                        NetWorkUtil.ReciveJiangLiji(getActivity(),jiangLiJinDuListBean.getResult().getList().get(3).getId(),jiangLiJinDuListBean.getResult().getList().get(3).getValue()+"",jiangLiJinDuListBean.getResult().getList().get(3).getQuantity()+"",this);
                    }else {
                        ToastUtil.show(getActivity(), "任务未达成，请再接再厉！~");
                     }
                }
                break;
                case R.id.userserve_R:
                    intent = new Intent(getActivity(), TermsActivity.class);
                    startActivity(intent);
                    break;
                case R.id.private_R:
                    intent = new Intent(getActivity(), PrivacyPolicyActivity.class);
                    startActivity(intent);
                    break;
                case R.id.guanyuwomen_R//关于我们
                        :
                    intent = new Intent(getActivity(), AboutActivity.class);
                    startActivity(intent);
                    break;
                case R.id.change_R:
                    intent = new Intent(getActivity(), ChangeRoleAct.class);
                    startActivity(intent);
                    break;
                case R.id.liuyan_R:
                    intent = new Intent(getActivity(), MessageActivity.class);
                    startActivity(intent);
                    break;

                case R.id.update_L:
                    intent = new Intent(getActivity(), StaffInfoEditActivity.class);
                    startActivity(intent);
                    break;
                // Only sends the logout request; clearing the token and leaving the screen happen
                // when the LoginOutBean reply arrives.
                case R.id.loginout://退出登录
                {
                    NetWorkUtil.StaffLoginOut(getActivity(),this);
                }
                break;
                case R.id.guize:
                    GetguizeDialog();
                    break;
                case R.id.praise_R:
                    // Both the response and its result must exist, because the history screen
                    // needs the result id as its "id" extra.
                    if (jiangLiCountBean != null && jiangLiCountBean.getResult()!=null) {
                        intent = new Intent(getActivity(), StaffJiangLiHistoryAct.class);
                        intent.putExtra("id", jiangLiCountBean.getResult().getId());
                        startActivity(intent);
                    }
                break;

            }
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Shows the point total only on success with a non-null result; on failure the server
        // message is shown as a toast and the old total stays.
        if (obj instanceof JiangLiCountBean){
            jiangLiCountBean=(JiangLiCountBean) obj;
            if (jiangLiCountBean.isSuccess()){
                if (jiangLiCountBean.getResult()!=null) {
                    pricecount_text.setText(jiangLiCountBean.getResult().getIntegralIntegral() + "");
                }
            }else {
                ToastUtil.show(getActivity(), jiangLiCountBean.getMessage());
            }
        }
        if (obj instanceof MineBean) {
            mineBean = (MineBean) obj;
            // Unlike the other responses, which use isSuccess, this one is judged by a code of
            // 200.
            if (mineBean.getCode() == 200) {//正确返回
                Glide.with(getActivity()).load(mineBean.getResult().getUserInfo().getAvatarUrl()).placeholder(R.mipmap.defo_userimage).centerCrop().into(userimage);
                username.setText(mineBean.getResult().getUserInfo().getNickname());
                String mobile = mineBean.getResult().getUserInfo().getPhone();
                // Masks the middle digits of numbers with at least seven characters: "13812345678"
                // becomes "138****5678", and "1234567" becomes "123****". Shorter values are shown
                // as they are and null becomes an empty string.
                String phone = mobile == null ? "" : mobile.length() < 7 ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length());
                userphone.setText(phone);
                // The role label is always the staff string, whatever the response holds.
                renzheng.setText(getActivity().getResources().getString(R.string.staff_text));
                if (mineBean.getResult().getUserInfo().getCrowdSourcing()==1){
                    praise_L.setVisibility(View.GONE);
                }else {
                    praise_L.setVisibility(View.GONE);
                }
            } else {
                ToastUtil.show(getActivity(), mineBean.getMessage());
            }
        }
        // Stored before its success flag is checked, so a failed response still replaces the
        // earlier one and the tier clicks then read from it.
        if (obj instanceof JiangLiJinDuListBean) {
            jiangLiJinDuListBean = (JiangLiJinDuListBean) obj;
                if (jiangLiJinDuListBean.isSuccess()) {
                    // Each tier label shows its quantity behind a yuan sign, in list order 0 to 3.
                    price_textone.setText("￥"+jiangLiJinDuListBean.getResult().getList().get(0).getQuantity());
                    price_texttwo.setText("￥"+jiangLiJinDuListBean.getResult().getList().get(1).getQuantity());
                    price_textthree.setText("￥"+jiangLiJinDuListBean.getResult().getList().get(2).getQuantity());
                    price_textfour.setText("￥"+jiangLiJinDuListBean.getResult().getList().get(3).getQuantity());

                    // Each tier icon has three states: received when isReceive is 1, otherwise
                    // claimable when cnt reaches the threshold, otherwise locked. With cnt 5 and
                    // thresholds 3, 5, 10, 20, unclaimed tiers one and two show claimable and
                    // three and four show locked.
                    if (jiangLiJinDuListBean.getResult().getList().get(0).getIsReceive()==1){//已领取
                        getone.setImageDrawable(getResources().getDrawable(R.mipmap.currentovergetbg_image));
                    }else {
                        if (jiangLiJinDuListBean.getResult().getCnt()>=jiangLiJinDuListBean.getResult().getList().get(0).getValue()){
                            getone.setImageDrawable(getResources().getDrawable(R.mipmap.currentgetbg_image));
                        }else {
                            getone.setImageDrawable(getResources().getDrawable(R.mipmap.currentnogetbg_image));
                        }
                    }
                    if (jiangLiJinDuListBean.getResult().getList().get(1).getIsReceive()==1){//已领取
                        gettwo.setImageDrawable(getResources().getDrawable(R.mipmap.currentovergetbg_image));
                    }else {
                        if (jiangLiJinDuListBean.getResult().getCnt()>=jiangLiJinDuListBean.getResult().getList().get(1).getValue()){
                            gettwo.setImageDrawable(getResources().getDrawable(R.mipmap.currentgetbg_image));
                        }else {
                            gettwo.setImageDrawable(getResources().getDrawable(R.mipmap.currentnogetbg_image));
                        }
                    }
                    if (jiangLiJinDuListBean.getResult().getList().get(2).getIsReceive()==1){//已领取
                        getthree.setImageDrawable(getResources().getDrawable(R.mipmap.currentovergetbg_image));
                    }else {
                        if (jiangLiJinDuListBean.getResult().getCnt()>=jiangLiJinDuListBean.getResult().getList().get(2).getValue()){
                            getthree.setImageDrawable(getResources().getDrawable(R.mipmap.currentgetbg_image));
                        }else {
                            getthree.setImageDrawable(getResources().getDrawable(R.mipmap.currentnogetbg_image));
                        }
                    }
                    if (jiangLiJinDuListBean.getResult().getList().get(3).getIsReceive()==1){//已领取
                        getfour.setImageDrawable(getResources().getDrawable(R.mipmap.currentovergetbg_image));
                    }else {
                        if (jiangLiJinDuListBean.getResult().getCnt()>=jiangLiJinDuListBean.getResult().getList().get(3).getValue()){
                            getfour.setImageDrawable(getResources().getDrawable(R.mipmap.currentgetbg_image));
                        }else {
                            getfour.setImageDrawable(getResources().getDrawable(R.mipmap.currentnogetbg_image));
                        }
                    }
                    // Every tier shows the same count against its own threshold, e.g. "5/3",
                    // "5/5", "5/10", "5/20".
                    stepone.setText(jiangLiJinDuListBean.getResult().getCnt()+"/"+jiangLiJinDuListBean.getResult().getList().get(0).getValue());
                    steptwo.setText(jiangLiJinDuListBean.getResult().getCnt()+"/"+jiangLiJinDuListBean.getResult().getList().get(1).getValue());
                    stepthree.setText(jiangLiJinDuListBean.getResult().getCnt()+"/"+jiangLiJinDuListBean.getResult().getList().get(2).getValue());
                    stepfour.setText(jiangLiJinDuListBean.getResult().getCnt()+"/"+jiangLiJinDuListBean.getResult().getList().get(3).getValue());
                    progress_circular.setProgress(100);
                    progress_circular.setMax(100);
                } else {
                    ToastUtil.show(getActivity(), jiangLiJinDuListBean.getMessage());
                }
            }

        // Logout takes effect only after the server confirms it; on failure the token is kept and
        // the server message is shown.
        if (obj instanceof LoginOutBean) {
            loginOutBean = (LoginOutBean) obj;
            if (loginOutBean.isSuccess()) {
                // Overwrites the stored save_token before the login screen opens.
                SharedPreferencesUtil.putString(getActivity(), "save_token", "");
                intent = new Intent(getActivity(), LoginAct.class);
                startActivity(intent);
            } else {
                ToastUtil.show(getActivity(), loginOutBean.getMessage());
            }
        }
        // A successful claim reloads all three requests, so the claimed tier's icon and the point
        // total update without a manual refresh.
        if (obj instanceof SmsBean) {
            smsBean = (SmsBean) obj;
            if (smsBean.isSuccess()) {
                ToastUtil.show(getActivity(), "领取成功！~");
                GetData();
            } else {
                ToastUtil.show(getActivity(), smsBean.getMessage());
            }
        }
    }

    @Override
    public void onError(String Throwable) {
        Toast.makeText(getActivity(), Throwable, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void closeRefresh() {

    }
    /**
     * Builds a new rules dialog on each call from a local variable, so each tap on guize creates
     * and shows its own instance.
     */
    public void GetguizeDialog() {
        final Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.getjiangliguizedialog, null);
        //初始化控件
        dialog.setContentView(inflate);//将布局设置给Dialog
        TextView iknow=(TextView)inflate.findViewById(R.id.iknow);
        // The "iknow" view is the only way to close the dialog, since outside taps and the back
        // key are both disabled below.
        iknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        Window dialogWindow = dialog.getWindow();
        //设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        // With both of these off, nothing but the iknow handler can close the dialog.
        dialog.setCanceledOnTouchOutside(false);//点外让不消失
        dialog.setCancelable(false);    //点返回不消失
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Stretches the dialog to the full display width; dialogWindow and dialog.getWindow()
        // refer to the same window, so both setAttributes calls apply the same params.
        lp.width = (int) (getActivity().getWindowManager().getDefaultDisplay().getWidth()); //设置宽度
        dialog.getWindow().setAttributes(lp);
        dialogWindow.setAttributes(lp);    //将属性设置给窗体
        dialog.show();//显示对话框
    }
}
