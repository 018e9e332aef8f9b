/*
 * Shows the signed-in user's profile page and keeps it current by requesting user info whenever
 * the fragment is created, resumed, shown again or pulled to refresh. Every request passes this
 * fragment as the RetrofitListener, so all responses arrive in onSuccess and are told apart by
 * their bean type. A user-info response updates the header and the stored userSession, then always
 * triggers the order-count request, so the badges only load after the user info has returned. Taps
 * on the menu rows go through onClick, which opens the matching activity, asks the server to log
 * out, or offers a WeChat mini-program jump.
 */
package com.seltatec.barter.Fragments;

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
import com.seltatec.barter.Activitys.center.AboutActivity;
import com.seltatec.barter.Activitys.center.AdressListAct;
import com.seltatec.barter.Activitys.center.ChangeRoleAct;
import com.seltatec.barter.Activitys.center.IntegralActivity;
import com.seltatec.barter.Activitys.center.MessageActivity;
import com.seltatec.barter.Activitys.center.MyYIGoodAct;
import com.seltatec.barter.Activitys.center.ReservationsActivity;
import com.seltatec.barter.Activitys.center.UserInfoEditActivity;
import com.seltatec.barter.Beans.LoginOutBean;
import com.seltatec.barter.Beans.MineBean;
import com.seltatec.barter.Beans.RedCountBean;
import com.seltatec.barter.Beans.UserSession;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.ButtonUtils;
import com.seltatec.barter.ToolUtils.PayMethod;
import com.seltatec.barter.ToolUtils.SharedPreferencesUtil;
import com.seltatec.barter.ToolUtils.TDevice;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.base.BaseFragment;

public class MineFragment extends BaseFragment implements View.OnClickListener, RetrofitListener {
    /**
     * Reused for every navigation in onClick and for the login screen after logout; each case
     * builds a fresh Intent before starting it.
     */
    private Intent intent;
    private RelativeLayout userserve_R,private_R,wodejifen_R,
            wodeyiwu_R,dizhiguanli_R,guanyuwomen_R,liuyan_R,
            daijieidan_R,daishangmen_R,daiqueren_R,daipingjia_R,
            change_R;
    private LinearLayout kefu_L, update_L;
    private TextView loginout, vision, allStates, renzheng, username, userphone,ping_counttext,
    dai_counttext,shang_counttext,que_counttext;
    private RoundedImageView userimage;
    /**
     * The latest response of each kind is kept in these fields, but they are only read inside the
     * onSuccess branch that assigned them.
     */
    private RedCountBean redCountBean;
    private MineBean mineBean;
    private LoginOutBean loginOutBean;
    /**
     * Loaded from preferences in initFgBaseView and written into by onSuccess, so it must be
     * assigned before the first MineBean response arrives.
     */
    public UserSession userSession;
    private SmartRefreshLayout mRefreshLayout;
    @Override
    public int getFgLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Binds every view and registers this fragment as the click listener for the tappable rows;
     * the badge texts, name, phone, verification label and avatar are display-only and get no
     * listener.
     */
    @Override
    protected void initFgBaseView(View rootView) {
        userSession = (UserSession) SharedPreferencesUtil.getBean(getActivity(), "userSession");
        vision = (TextView) rootView.findViewById(R.id.vision);
        // The label shows the literal prefix followed by the app's version name from TDevice.
        vision.setText("当前版本：v" + TDevice.getVersionName(getActivity()));
        change_R = (RelativeLayout) rootView.findViewById(R.id.change_R);
        change_R.setOnClickListener(this);
        ping_counttext= (TextView) rootView.findViewById(R.id.ping_counttext);
        dai_counttext= (TextView) rootView.findViewById(R.id.dai_counttext);
        shang_counttext= (TextView) rootView.findViewById(R.id.shang_counttext);
        que_counttext= (TextView) rootView.findViewById(R.id.que_counttext);
        userserve_R = (RelativeLayout) rootView.findViewById(R.id.userserve_R);
        userserve_R.setOnClickListener(this);
        private_R = (RelativeLayout) rootView.findViewById(R.id.private_R);
        private_R.setOnClickListener(this);
        loginout = (TextView) rootView.findViewById(R.id.loginout);
        loginout.setOnClickListener(this);
        wodejifen_R = (RelativeLayout) rootView.findViewById(R.id.wodejifen_R);
        wodejifen_R.setOnClickListener(this);
        wodeyiwu_R = (RelativeLayout) rootView.findViewById(R.id.wodeyiwu_R);
        wodeyiwu_R.setOnClickListener(this);
        dizhiguanli_R = (RelativeLayout) rootView.findViewById(R.id.dizhiguanli_R);
        dizhiguanli_R.setOnClickListener(this);
        guanyuwomen_R = (RelativeLayout) rootView.findViewById(R.id.guanyuwomen_R);
        guanyuwomen_R.setOnClickListener(this);
        liuyan_R = (RelativeLayout) rootView.findViewById(R.id.liuyan_R);
        liuyan_R.setOnClickListener(this);
        daijieidan_R = (RelativeLayout) rootView.findViewById(R.id.daijieidan_R);
        daijieidan_R.setOnClickListener(this);
        daishangmen_R = (RelativeLayout) rootView.findViewById(R.id.daishangmen_R);
        daishangmen_R.setOnClickListener(this);
        daiqueren_R = (RelativeLayout) rootView.findViewById(R.id.daiqueren_R);
        daiqueren_R.setOnClickListener(this);
        daipingjia_R = (RelativeLayout) rootView.findViewById(R.id.daipingjia_R);
        daipingjia_R.setOnClickListener(this);
        allStates = (TextView) rootView.findViewById(R.id.allStates);
        allStates.setOnClickListener(this);
        renzheng = (TextView) rootView.findViewById(R.id.renzheng);
        username = (TextView) rootView.findViewById(R.id.username);
        userphone = (TextView) rootView.findViewById(R.id.userphone);
        userimage = (RoundedImageView) rootView.findViewById(R.id.userimage);
        kefu_L = (LinearLayout) rootView.findViewById(R.id.kefu_L);
        kefu_L.setOnClickListener(this);
        update_L = (LinearLayout) rootView.findViewById(R.id.update_L);
        update_L.setOnClickListener(this);
        mRefreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshlayout);
        // The refresh header is attached here, so pull-to-refresh works from the first showing.
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner is closed right away rather than when the response arrives, which is
                // why the closeRefresh callback has nothing left to do.
                mRefreshLayout.finishRefresh();
                GetData();
            }
        });
    }
    /**
     * Under show/hide fragment transactions onResume is not called again, so reloading here keeps
     * the data current when the user switches back to this tab.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //重新显示到最前端中
            GetData();
        }
    }

    /**
     * Runs on every resume, including returning from UserInfoEditActivity or ReservationsActivity,
     * so changes made there show up without a manual refresh.
     */
    @Override
    public void onResume() {
        super.onResume();
        GetData();
    }

    /**
     * The single entry point for reloading; the order-count request is chained from the user-info
     * response in onSuccess rather than issued here.
     */
    private void GetData() {
        NetWorkUtil.GetUserInfor(getActivity(), this);
    }
    /**
     * Held in a field so the anonymous button listeners can dismiss it; each call to WxMiniGet
     * replaces it with a new dialog.
     */
    private Dialog dialog;
    /**
     * Builds a centred confirmation dialog from the jifenbuzu layout with its text replaced; the
     * sure button dismisses it and then calls PayMethod.openMiNi, while concle only dismisses.
     */
    public void WxMiniGet() {
        dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        View dialog_view = LayoutInflater.from(getActivity()).inflate(R.layout.jifenbuzu, null);
        dialog.setContentView(dialog_view);
        TextView content = (TextView) dialog_view.findViewById(R.id.content);
        content.setText("是否跳转小程序？");
        RelativeLayout sure = (RelativeLayout) dialog_view.findViewById(R.id.sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                PayMethod.openMiNi(getActivity());
            }
        });
        RelativeLayout concle = (RelativeLayout) dialog_view.findViewById(R.id.concle);
        concle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // With both outside touches and the back key disabled, the two buttons are the only way to
        // close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // The dialog window is stretched to the full pixel width of the default display.
        lp.width = (getActivity().getWindowManager().getDefaultDisplay().getWidth()); //设置宽度
        dialog.getWindow().setAttributes(lp);
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * A tap is handled only when ButtonUtils.isFastDoubleClick returns false, so a rapid repeat
     * tap neither opens a second activity nor sends a second request.
     */
    @Override
    public void onClick(View v) {
        if (!ButtonUtils.isFastDoubleClick()) {
            switch (v.getId()) {
                case R.id.userserve_R:
                    intent = new Intent(getActivity(), TermsActivity.class);
                    startActivity(intent);
                    break;
                case R.id.private_R:
                    intent = new Intent(getActivity(), PrivacyPolicyActivity.class);
                    startActivity(intent);
                    break;
                // Logout is server-side first: nothing is cleared locally until a successful
                // LoginOutBean comes back in onSuccess.
                case R.id.loginout:
                    NetWorkUtil.LoginOut(getActivity(), this);
                    break;
                case R.id.wodejifen_R:
                    intent = new Intent(getActivity(), IntegralActivity.class);
                    startActivity(intent);
                    break;
                case R.id.wodeyiwu_R:
                    intent = new Intent(getActivity(), MyYIGoodAct.class);
                    startActivity(intent);
                    break;
                case R.id.dizhiguanli_R:
                    intent = new Intent(getActivity(), AdressListAct.class);
                    // Passes the string "center" under the key "type", while the reservation rows
                    // pass an int under the same key to a different activity.
                    intent.putExtra("type","center");
                    startActivity(intent);
                    break;
                case R.id.guanyuwomen_R:
                    intent = new Intent(getActivity(), AboutActivity.class);
                    startActivity(intent);
                    break;
                case R.id.liuyan_R:
                    intent = new Intent(getActivity(), MessageActivity.class);
                    startActivity(intent);
                    break;
                case R.id.kefu_L:
                    // The dialog is offered only when WeChat is installed; otherwise a toast is
                    // shown and nothing else happens.
                    boolean isInstallWeChat = PayMethod.isWxAppInstalled(getActivity());
                    if (isInstallWeChat) {
                        WxMiniGet();
                    }else {
                        ToastUtil.show(getActivity(), "未安装微信");
                    }
                    break;
                // All five reservation rows open the same ReservationsActivity and differ only in
                // the int "type" extra: 1 here, 2 for daishangmen_R, 3 for daiqueren_R, 4 for
                // daipingjia_R and 0 for allStates.
                case R.id.daijieidan_R:
                    intent = new Intent(getActivity(), ReservationsActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    break;
                case R.id.daishangmen_R:
                    intent = new Intent(getActivity(), ReservationsActivity.class);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                    break;
                case R.id.daiqueren_R:
                    intent = new Intent(getActivity(), ReservationsActivity.class);
                    intent.putExtra("type", 3);
                    startActivity(intent);
                    break;
                case R.id.daipingjia_R:
                    intent = new Intent(getActivity(), ReservationsActivity.class);
                    intent.putExtra("type", 4);
                    startActivity(intent);
                    break;
                case R.id.allStates:
                    intent = new Intent(getActivity(), ReservationsActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                    break;
                case R.id.update_L:
                    intent = new Intent(getActivity(), UserInfoEditActivity.class);
                    startActivity(intent);
                    break;
                case R.id.change_R:
                    intent = new Intent(getActivity(), ChangeRoleAct.class);
                    startActivity(intent);
                    break;
            }
        }
    }

    /**
     * The three checks are independent ifs on the runtime type, so a result that matches none of
     * the beans is silently ignored.
     */
    @Override
    public void onSuccess(Object result) {
        if(result instanceof MineBean){
            mineBean = (MineBean) result;
            // Only code 200 updates the session and header; any other code toasts the server
            // message and leaves the previous display as it was.
            if (mineBean.getCode() == 200) {
                userSession.setPhone(mineBean.getResult().getUserInfo().getPhone());
                // The token is read back from the "save_token" preference rather than taken from
                // the response; logout clears that same key.
                userSession.setToken(SharedPreferencesUtil.getString(getActivity(), "save_token", ""));
                // Values built with "" + getter store the text "null" when the getter returns
                // null, so a missing phone ends up as "null" after the second setPhone call below
                // overwrites the first.
                userSession.setRealname("" + mineBean.getResult().getUserInfo().getRealname());
                userSession.setUserid("" + mineBean.getResult().getUserInfo().getId());
                userSession.setPhone("" + mineBean.getResult().getUserInfo().getPhone());
                userSession.setName(mineBean.getResult().getUserInfo().getUsername());
                userSession.setImage("" + mineBean.getResult().getUserInfo().getAvatar());
                // Persisting under the same "userSession" key that initFgBaseView reads means the
                // next fragment instance starts from these values.
                SharedPreferencesUtil.putBean(getActivity(), "userSession", userSession);
                Glide.with(getActivity()).load(mineBean.getResult().getUserInfo().getAvatarUrl()).placeholder(R.mipmap.defo_userimage).centerCrop().into(userimage);
                username.setText(mineBean.getResult().getUserInfo().getNickname());
                String phone = mineBean.getResult().getUserInfo().getPhone();
                // The phone is masked unless null or shorter than 7 characters: null becomes "", a
                // 6-character value is shown unchanged, and "13812345678" becomes "138" + "****" +
                // "5678"; a 7-character value such as "1234567" becomes "123****".
                String str = phone == null ? "" : phone.length() < 7 ? phone : phone.substring(0, 3) + "****" + phone.substring(7, phone.length());
                userphone.setText(str);
                // Only an isAuth value of exactly 1 selects the verified text; every other value,
                // including 0 or an unexpected code, selects the unverified one.
                if (mineBean.getResult().getUserInfo().getIsAuth() == 1) {
                    renzheng.setText(getActivity().getResources().getString(R.string.shimingrenzheng_text));
                } else {
                    renzheng.setText(getActivity().getResources().getString(R.string.unshimingrenzheng_text));
                }
            } else {
                ToastUtil.show(getActivity(), mineBean.getMessage());
            }
            // Issued after every MineBean, whether or not its code was 200, so the badges refresh
            // even when the user info failed.
            NetWorkUtil.GetOrderCount(getActivity(), this);
        }
        // Each badge is shown with its count when non-zero and set to GONE at zero, so it takes no
        // space: affirm feeds que_counttext, door shang_counttext, wait dai_counttext and score
        // ping_counttext, and a wait of 3 shows "3".
        if(result instanceof RedCountBean){
            redCountBean = (RedCountBean) result;
            if (redCountBean.isSuccess()) {
                if(redCountBean.getResult().getAffirm()!=0){
                    que_counttext.setVisibility(View.VISIBLE);
                    que_counttext.setText(""+redCountBean.getResult().getAffirm());
                }else {
                    que_counttext.setVisibility(View.GONE);
                }
                if(redCountBean.getResult().getDoor()!=0){
                    shang_counttext.setVisibility(View.VISIBLE);
                    shang_counttext.setText(""+redCountBean.getResult().getDoor());
                }else {
                    shang_counttext.setVisibility(View.GONE);
                }
                if(redCountBean.getResult().getWait()!=0){
                    dai_counttext.setVisibility(View.VISIBLE);
                    dai_counttext.setText(""+redCountBean.getResult().getWait());
                }else {
                    dai_counttext.setVisibility(View.GONE);
                }
                if(redCountBean.getResult().getScore()!=0){
                    ping_counttext.setVisibility(View.VISIBLE);
                    ping_counttext.setText(""+redCountBean.getResult().getScore());
                }else {
                    ping_counttext.setVisibility(View.GONE);
                }

            } else {
                ToastUtil.show(getActivity(), redCountBean.getMessage());
            }
        }
        // On success only the token is cleared to "" and LoginAct is started; the stored
        // userSession bean stays as it is.
        if(result instanceof LoginOutBean){
            loginOutBean = (LoginOutBean) result;
            if (loginOutBean.isSuccess()) {
                SharedPreferencesUtil.putString(getActivity(), "save_token", "");
                intent = new Intent(getActivity(), LoginAct.class);
                startActivity(intent);
            } else {
                ToastUtil.show(getActivity(), loginOutBean.getMessage());
            }
        }
    }

    /**
     * Any failure from the user-info, order-count or logout request lands here and shows the raw
     * error string as a short toast.
     */
    @Override
    public void onError(String errors) {
        Toast.makeText(getActivity(), errors, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void closeRefresh() {

    }
}
