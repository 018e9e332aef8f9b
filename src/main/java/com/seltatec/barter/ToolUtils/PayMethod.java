package com.seltatec.barter.ToolUtils;

import android.app.Activity;
import android.content.Context;

import com.seltatec.barter.Beans.UserSession;
import com.seltatec.barter.Beans.WxPayBean;
import com.seltatec.barter.NetUtils.Contants;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PayMethod {
    private static final String MINI_PROGRAM_ID = "gh_000000000000";
    private static IWXAPI api;

    private static IWXAPI getApi(Context context) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context.getApplicationContext(), Contants.APP_ID, true);
            api.registerApp(Contants.APP_ID);
        }
        return api;
    }

    public static boolean isWxAppInstalled(Context context) {
        return getApi(context).isWXAppInstalled();
    }

    public static void openMiNi(Context context) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = MINI_PROGRAM_ID;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        getApi(context).sendReq(req);
    }

    public static void ShanghuopenMiNi(Activity activity, UserSession userSession) {
        IWXAPI wxapi = getApi(activity);
        if (!wxapi.isWXAppInstalled()) {
            ToastUtil.show(activity, "未安装微信");
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = MINI_PROGRAM_ID;
        req.path = "pages/index/invitation?merchantid=" + userSession.getMerchantid() + "&type=merchant";
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        wxapi.sendReq(req);
    }

    public static void wxLogin() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "barter_wx_login";
        api.sendReq(req);
    }

    public static void WXPay(Context context, WxPayBean wxPayBean) {
        PayReq req = new PayReq();
        req.appId = wxPayBean.getAppid();
        req.partnerId = wxPayBean.getPartnerid();
        req.prepayId = wxPayBean.getPrepayid();
        req.nonceStr = wxPayBean.getNoncestr();
        req.timeStamp = wxPayBean.getTimestamp();
        req.packageValue = "Sign=WXPay";
        req.sign = wxPayBean.getSign();
        getApi(context).sendReq(req);
    }
}
