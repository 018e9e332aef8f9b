/*
 * Drives the merchant's personal-centre screen: a profile header with avatar, name, masked phone
 * and a fixed merchant label, plus rows that open other screens, a confirm dialog that calls
 * PayMethod.openMiNi, and logout. GetData sends two requests that are both answered through
 * onSuccess. onSuccess updates the header from either a RefreshInfoBean or a MineBean, and handles
 * a LoginOutBean by returning to the login screen. The stored userSession is read in
 * initFgBaseView and re-read in onResume before each fetch. RefreshInfoBean replies write merchant
 * fields back into it and save it. Data reloads on resume, on unhide and on pull-to-refresh.
 */
package com.seltatec.barter.Fragments.MerCharts;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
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
import com.seltatec.barter.Activitys.MerChartworkbanchs.MerChartInfoEditActivity;
import com.seltatec.barter.Activitys.MerChartworkbanchs.ShopInforAct;
import com.seltatec.barter.Activitys.center.AboutActivity;
import com.seltatec.barter.Activitys.center.ChangeRoleAct;
import com.seltatec.barter.Activitys.center.MessageActivity;
import com.seltatec.barter.Beans.LoginOutBean;
import com.seltatec.barter.Beans.MineBean;
import com.seltatec.barter.Beans.RefreshInfoBean;
import com.seltatec.barter.Beans.UserSession;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.ButtonUtils;
import com.seltatec.barter.ToolUtils.PayMethod;
import com.seltatec.barter.ToolUtils.SharedPreferencesUtil;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.base.BaseFragment;

public class MerChartCenterFragment extends BaseFragment implements View.OnClickListener, RetrofitListener {

    private LoginOutBean loginOutBean;
    private TextView loginout;
    private RoundedImageView userimage;
    private TextView username, userphone;
    /**
     * Shared by every navigation case in onClick and by logout; it only ever holds the latest
     * Intent.
     */
    private Intent intent;
    private TextView renzheng;
    private RelativeLayout shop_R;
    private RelativeLayout userserve_R;
    private RelativeLayout private_R;
    private RelativeLayout guanyuwomen_R;
    private RelativeLayout liuyan_R;
    private RelativeLayout change_R;
    private MineBean mineBean;
    private SmartRefreshLayout mRefreshLayout;
    private LinearLayout kefu_L;
    /**
     * Created anew on each WxMiniGet call. The button listeners dismiss whatever dialog this field
     * holds, which is the one made last.
     */
    private Dialog dialog;
    private LinearLayout update_L;
    private RefreshInfoBean refreshInfoBean;
    /**
     * Loaded from SharedPreferences under the key userSession. GetData reads its user id, so it
     * must be non-null before any fetch.
     */
    private UserSession userSession;

    @Override
    public int getFgLayoutId() {
        return R.layout.fragment_merchartmine;
    }

    @Override
    protected void initFgBaseView(View fgView) {
        change_R = fgView.findViewById(R.id.change_R);
        change_R.setOnClickListener(this);
        userSession = (UserSession) SharedPreferencesUtil.getBean(getActivity(), "userSession");

        shop_R = fgView.findViewById(R.id.shop_R);
        shop_R.setOnClickListener(this);
        userserve_R = fgView.findViewById(R.id.userserve_R);
        userserve_R.setOnClickListener(this);
        private_R = fgView.findViewById(R.id.private_R);
        private_R.setOnClickListener(this);


        loginout = fgView.findViewById(R.id.loginout);
        loginout.setOnClickListener(this);
        guanyuwomen_R = fgView.findViewById(R.id.guanyuwomen_R);
        guanyuwomen_R.setOnClickListener(this);

        liuyan_R = fgView.findViewById(R.id.liuyan_R);
        liuyan_R.setOnClickListener(this);


        renzheng = fgView.findViewById(R.id.renzheng);
        username = fgView.findViewById(R.id.username);
        userphone = fgView.findViewById(R.id.userphone);
        userimage = fgView.findViewById(R.id.userimage);
        kefu_L = fgView.findViewById(R.id.kefu_L);
        kefu_L.setOnClickListener(this);
        update_L = fgView.findViewById(R.id.update_L);
        update_L.setOnClickListener(this);

        mRefreshLayout = fgView.findViewById(R.id.refreshlayout);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // The spinner closes at once rather than when a reply arrives. The header
                // therefore updates whenever the requests finish, after the pull gesture has
                // already ended.
                mRefreshLayout.finishRefresh();
                GetData();
            }
        });
    }

    /**
     * A fragment that is shown and hidden through a transaction gets no onResume, so becoming
     * visible again triggers the reload here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden)
            GetData();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so the fetch below uses what is currently saved, including
        // merchant fields written by an earlier reply.
        userSession = (UserSession) SharedPreferencesUtil.getBean(getActivity(), "userSession");
        GetData();
    }

    /**
     * Sends two independent requests with this fragment as listener. Their replies come in no
     * fixed order, and both update the same header views, so the one handled last decides the
     * avatar, name and phone shown.
     */
    private void GetData() {
        NetWorkUtil.GetUserInfor(getActivity(), this);
        NetWorkUtil.F_Login(getActivity(), userSession.getUserid(), this);
    }


    /**
     * Builds a centred, full-width confirm dialog from the jifenbuzu layout and replaces its text
     * with the question. The sure button dismisses the dialog and calls PayMethod.openMiNi; concle
     * only dismisses it. Back presses and outside taps are disabled, so these two buttons are the
     * only way out.
     */
    public void WxMiniGet() {

        dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);

        //填充对话框的布局
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.jifenbuzu, null);
        dialog.setContentView(inflate);
        TextView content = inflate.findViewById(R.id.content);
        content.setText("是否跳转小程序？");

        RelativeLayout sure = inflate.findViewById(R.id.sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                PayMethod.openMiNi(getActivity());

            }
        });

        RelativeLayout concle = inflate.findViewById(R.id.concle);
        concle.setOnClickListener(new View.OnClickListener() {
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

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        // Sets the width to the full display width in pixels; the height is left as it was in the
        // window attributes.
        wl.width = getActivity().getWindowManager().getDefaultDisplay().getWidth(); // 设置宽度
        dialog.getWindow().setAttributes(wl);
        window.setAttributes(wl);
        dialog.show();
    }

    @Override
    public void onClick(View view) {

        // When ButtonUtils.isFastDoubleClick returns true the tap is ignored entirely, before any
        // case runs.
        if (ButtonUtils.isFastDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.change_R://切换角色
                intent = new Intent(getActivity(), ChangeRoleAct.class);
                startActivity(intent);
                break;
            case R.id.kefu_L://客服，跳转微信小程序
                // The dialog is offered only when PayMethod.isWxAppInstalled returns true.
                // Otherwise a toast is shown and nothing opens.
                if (PayMethod.isWxAppInstalled(getActivity()))
                    WxMiniGet();
                else ToastUtil.show(getActivity(), "未安装微信");
                break;

            case R.id.update_L://账号设置
                intent = new Intent(getActivity(), MerChartInfoEditActivity.class);
                startActivity(intent);
                break;

            case R.id.loginout:
                // This only sends the request. Clearing the token and leaving the screen wait for
                // a successful LoginOutBean in onSuccess.
                NetWorkUtil.MerchantLoginOut(getActivity(), this);
                break;

            case R.id.guanyuwomen_R:
                intent = new Intent(getActivity(), AboutActivity.class);
                startActivity(intent);
                break;

            case R.id.shop_R:
                intent = new Intent(getActivity(), ShopInforAct.class);
                startActivity(intent);
                break;

            case R.id.private_R:
                intent = new Intent(getActivity(), PrivacyPolicyActivity.class);
                startActivity(intent);
                break;


            case R.id.liuyan_R:
                intent = new Intent(getActivity(), MessageActivity.class);
                startActivity(intent);
                break;

            case R.id.userserve_R:
                intent = new Intent(getActivity(), TermsActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void closeRefresh() {

    }

    @Override
    public void onSuccess(Object classBean) {
        if (classBean instanceof RefreshInfoBean) {
            refreshInfoBean = (RefreshInfoBean) classBean;
            if (refreshInfoBean.isSuccess()) {

                // Concatenating with an empty string turns each value into a String, and a null
                // value becomes the text "null". The session is saved straight away so that later
                // reads, such as in onResume, see these merchant values.
                userSession.setMerchantid(refreshInfoBean.getResult().getId() + "");
                userSession.setMerchantName(refreshInfoBean.getResult().getMerchantName() + "");
                userSession.setMerchantType(refreshInfoBean.getResult().getMerchantType() + "");
                userSession.setMerchantNumber(refreshInfoBean.getResult().getMerchantNumber() + "");
                SharedPreferencesUtil.putBean(getActivity(), "userSession", userSession);

                Glide.with(getActivity())
                        .load(refreshInfoBean.getResult().getLogoIdUrl())
                        .placeholder(R.mipmap.defo_userimage)
                        .centerCrop()
                        .into(userimage);
                username.setText(refreshInfoBean.getResult().getMerchantName());
                String mobileNo = refreshInfoBean.getResult().getMobileNo();
                // Masks characters 4 to 7, so 13812345678 becomes 138****5678. A null number shows
                // as empty, fewer than 7 characters show unmasked, and exactly 7 characters give
                // the first three plus ****.
                String checkNum = mobileNo == null ? "" : mobileNo.length() < 7 ? mobileNo : mobileNo.substring(0, 3) + "****"
                        + mobileNo.substring(7, mobileNo.length());
                userphone.setText(checkNum);
                renzheng.setText(getActivity().getResources().getString(R.string.Merchant_text));
            } else {
                // On a failed merchant reply its message is shown and the header keeps its earlier
                // content.
                ToastUtil.show(getActivity(), refreshInfoBean.getMessage());
            }

        }
        if (classBean instanceof MineBean) {
            mineBean = (MineBean) classBean;

            // Only code 200 updates the header; other codes change nothing and show no message.
            // Unlike the merchant branch, this branch never writes to userSession.
            if (mineBean.getCode() == 200) {

                Glide.with(getActivity())
                        .load(mineBean.getResult().getUserInfo().getAvatarUrl())
                        .placeholder(R.mipmap.defo_userimage)
                        .centerCrop()
                        .into(userimage);

                username.setText(mineBean.getResult().getUserInfo().getNickname());

                String phone = mineBean.getResult().getUserInfo().getPhone();
                // Same masking rule as in the merchant branch above.
                String checkNum = phone == null ? "" : phone.length() < 7 ? phone : phone.substring(0, 3) + "****"
                        + phone.substring(7, phone.length());

                userphone.setText(checkNum);

                renzheng.setText(getActivity().getResources().getString(R.string.Merchant_text));

            }
        }


        if (classBean instanceof LoginOutBean) {
            loginOutBean = (LoginOutBean) classBean;
            // Overwrites the stored save_token, opens LoginAct and finishes the host activity so
            // that back does not return here. A logout reply that is not successful does nothing.
            if (loginOutBean.isSuccess()) {
                SharedPreferencesUtil.putString(getActivity(), "save_token", "");
                intent = new Intent(getActivity(), LoginAct.class);
                startActivity(intent);
                getActivity().finish();

            }
        }
    }

    @Override
    public void onError(String msg) {
        // Failures of any of the three requests land here as a short toast, and the header stays
        // as it was.
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }
}
