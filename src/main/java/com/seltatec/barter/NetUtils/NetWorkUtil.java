/*
 * Wraps each backend call the app makes in one static method, covering login, user profile,
 * merchants, recycling orders, the recycle cart, the barter listings, staff rewards, the staff
 * directory, messages, contracts and qualifications. Each method follows the same path: it fixes
 * an endpoint string, builds a HashMap of named parameters from its arguments, and hands URL, map,
 * response bean class and callback to one NetController method (getData, postData, putData,
 * deleteData or a variant), so parsing and delivery happen there. Several methods also read the
 * saved UserSession through SharedPreferencesUtil under the "userSession" key to fill in user id,
 * phone, name or image. No state is kept between calls.
 */
package com.seltatec.barter.NetUtils;

import android.content.Context;
import android.text.TextUtils;

import com.seltatec.barter.Beans.AbroutmeBean;
import com.seltatec.barter.Beans.AddCommentBean;
import com.seltatec.barter.Beans.AddDressBean;
import com.seltatec.barter.Beans.AddLiuYanBean;
import com.seltatec.barter.Beans.AdressBean;
import com.seltatec.barter.Beans.AdressBookListBean;
import com.seltatec.barter.Beans.AdressListBean;
import com.seltatec.barter.Beans.AreaChangeCodeBean;
import com.seltatec.barter.Beans.BannerBean;
import com.seltatec.barter.Beans.BookListBean;
import com.seltatec.barter.Beans.BossKanBanBean;
import com.seltatec.barter.Beans.CarSubmitBean;
import com.seltatec.barter.Beans.ChangeRoleBean;
import com.seltatec.barter.Beans.ChoiceAdressBean;
import com.seltatec.barter.Beans.CodeTypeBean;
import com.seltatec.barter.Beans.CollectionDetail;
import com.seltatec.barter.Beans.ContractDetailBean;
import com.seltatec.barter.Beans.ContractSearchResultBean;
import com.seltatec.barter.Beans.ContractTypeBean;
import com.seltatec.barter.Beans.ContractTypeStateBean;
import com.seltatec.barter.Beans.DeleteDressBean;
import com.seltatec.barter.Beans.GetGuideImageBean;
import com.seltatec.barter.Beans.GetOpenidBean;
import com.seltatec.barter.Beans.HeXiaoOrderListBean;
import com.seltatec.barter.Beans.ICUserInfoBean;
import com.seltatec.barter.Beans.IntergralHistoryBean;
import com.seltatec.barter.Beans.InterralInfoBean;
import com.seltatec.barter.Beans.IsCodeStateBean;
import com.seltatec.barter.Beans.IsSettingPassBean;
import com.seltatec.barter.Beans.JIfenjiesuanBean;
import com.seltatec.barter.Beans.JiaDianBean;
import com.seltatec.barter.Beans.JiangLiCountBean;
import com.seltatec.barter.Beans.JiangLiHistoryBean;
import com.seltatec.barter.Beans.JiangLiHistoryDetailBean;
import com.seltatec.barter.Beans.JiangLiJinDuListBean;
import com.seltatec.barter.Beans.JiaoFeiBean;
import com.seltatec.barter.Beans.JoinInBgBean;
import com.seltatec.barter.Beans.JoinShangHuBean;
import com.seltatec.barter.Beans.LiuYanListBean;
import com.seltatec.barter.Beans.LoginBean;
import com.seltatec.barter.Beans.LoginOutBean;
import com.seltatec.barter.Beans.MerchantConsumptionTypeBean;
import com.seltatec.barter.Beans.MerchantDetailBean;
import com.seltatec.barter.Beans.MerchantDetailListBean;
import com.seltatec.barter.Beans.MerchantDetailListJBean;
import com.seltatec.barter.Beans.MerchantTypeBean;
import com.seltatec.barter.Beans.MineBean;
import com.seltatec.barter.Beans.MyShoukuanBean;
import com.seltatec.barter.Beans.NewsBean;
import com.seltatec.barter.Beans.NewsDetailBean;
import com.seltatec.barter.Beans.OpenCityBean;
import com.seltatec.barter.Beans.OrderDetailBean;
import com.seltatec.barter.Beans.OrderHeXiaoSearchBean;
import com.seltatec.barter.Beans.OrderLajiChoiceBean;
import com.seltatec.barter.Beans.OrderListBean;
import com.seltatec.barter.Beans.PhoneRechargeBean;
import com.seltatec.barter.Beans.QualificationDetailBean;
import com.seltatec.barter.Beans.QualificationSearchResultBean;
import com.seltatec.barter.Beans.RatesBean;
import com.seltatec.barter.Beans.ReceveAdressListBean;
import com.seltatec.barter.Beans.RecycleCarListBean;
import com.seltatec.barter.Beans.RecycleHomeBean;
import com.seltatec.barter.Beans.RedCountBean;
import com.seltatec.barter.Beans.RefreshInfoBean;
import com.seltatec.barter.Beans.ScanPayBean;
import com.seltatec.barter.Beans.SendSmsBean;
import com.seltatec.barter.Beans.SettingPasswordBean;
import com.seltatec.barter.Beans.ShangHuGetUserInfoBean;
import com.seltatec.barter.Beans.ShangHuInfoBean;
import com.seltatec.barter.Beans.ShanghuMessageBean;
import com.seltatec.barter.Beans.ShiMingrenzhengBean;
import com.seltatec.barter.Beans.ShopInforBean;
import com.seltatec.barter.Beans.ShopListBean;
import com.seltatec.barter.Beans.ShouDongAddrBean;
import com.seltatec.barter.Beans.SmsBean;
import com.seltatec.barter.Beans.StaffAdressBookListItemBean;
import com.seltatec.barter.Beans.StaffAdressBookListPeopleBean;
import com.seltatec.barter.Beans.StaffAutoBean;
import com.seltatec.barter.Beans.StaffPerformanceBean;
import com.seltatec.barter.Beans.StaffPosionBean;
import com.seltatec.barter.Beans.StaffSystemMessagseBean;
import com.seltatec.barter.Beans.StaffWorkBean;
import com.seltatec.barter.Beans.StaffattioncountBean;
import com.seltatec.barter.Beans.TimeBean;
import com.seltatec.barter.Beans.TimePeiZhiBean;
import com.seltatec.barter.Beans.UpdateImageBean;
import com.seltatec.barter.Beans.UpdateInfoBean;
import com.seltatec.barter.Beans.UpdatePhoneCodeBean;
import com.seltatec.barter.Beans.UserSession;
import com.seltatec.barter.Beans.ValuationBean;
import com.seltatec.barter.Beans.WxBean;
import com.seltatec.barter.Beans.XiaDanBean;
import com.seltatec.barter.Beans.YZPasswordBean;
import com.seltatec.barter.Beans.YiWuDetailBean;
import com.seltatec.barter.Beans.YiWuListBean;
import com.seltatec.barter.Beans.YiWuSelfBean;
import com.seltatec.barter.ToolUtils.SharedPreferencesUtil;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every method is static synchronized, so each one holds the NetWorkUtil class lock while it
 * builds its map and calls NetController. Two threads therefore never build requests here at the
 * same moment, but the lock is released as soon as the NetController call returns. The unused type
 * parameter T on each method has no effect on callers, who pass a RetrofitListener typed to the
 * response bean.
 */
public class NetWorkUtil {

    /**
     * Asks for the image list with the type selector fixed in the query string to 1. GetJoininBg
     * hits the same list endpoint with the selector 12, so only that number separates the two
     * image sets. The map argument is null because the only filter is already in the URL.
     */
    public static synchronized <T> void GetBanner(Context context, RetrofitListener<BannerBean> retrofitListener) {
        String url = "https://service.example/api/ppx/rotation/rotationInfo/list?imgType=1";
        NetController.getData(context, url, null, BannerBean.class, retrofitListener);
    }

    /**
     * Builds the query by string concatenation, so pageNo is placed into the URL with no encoding.
     * With pageNo 2 the query reads pageNo=2&pageSize=10&rowState=0&type=0. The page size and both
     * filters are fixed, so each call returns at most ten rows of that one kind.
     */
    public static synchronized <T> void GetHomeNews(Context context, int pageNo, RetrofitListener<NewsBean> retrofitListener) {
        String url = "https://service.example/api/ppx/sys/annountCement/list?pageNo=" + pageNo + "&pageSize=10&rowState=0&type=0";
        NetController.getData(context, url, null, NewsBean.class, retrofitListener);
    }

    /**
     * Loads the profile for the plain user login. GetStaffUserInfor returns the same MineBean
     * shape but from the staff (emp) side, so callers choose between the two by the role that
     * signed in.
     */
    public static synchronized <T> void GetUserInfor(Context context, RetrofitListener<MineBean> retrofitListener) {
        String url = "https://service.example/api/ppx/sys/user/getUserInfo";
        NetController.getData(context, url, null, MineBean.class, retrofitListener);
    }

    /**
     * Staff counterpart of GetUserInfor. It sends no parameters, and the result is decoded into
     * the same MineBean class.
     */
    public static synchronized <T> void GetStaffUserInfor(Context context, RetrofitListener<MineBean> retrofitListener) {
        String url = "https://service.example/api/ppx/emp/user/getUserInfo";
        NetController.getData(context, url, null, MineBean.class, retrofitListener);
    }

    /**
     * Phone-and-code login for the plain user role. It uses the same map shape, mobile plus
     * captcha, as S_Login and Y_Login, which differ only in their endpoint. The code is normally
     * the one sent by LoginCode, since each login method has a matching code sender with the same
     * role prefix.
     */
    public static synchronized <T> void Login(Context context, String phone, String code, RetrofitListener<LoginBean> retrofitListener) {
        String url = "https://service.example/api/ppx/sys/phoneLogin";
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("captcha", code);
        NetController.postData(context, url, map, LoginBean.class, retrofitListener);
    }

    /**
     * Username and password login. Both values go into the map exactly as given, with no hashing
     * or trimming in this method, and the reply is decoded into the same LoginBean as the phone
     * logins.
     */
    public static synchronized <T> void PASSLOGION(Context context, String name, String password, RetrofitListener<LoginBean> retrofitListener) {
        String url = "https://service.example/api/ppx/sys/appLogin";
        Map<String, Object> map = new HashMap<>();
        map.put("username", name);
        map.put("password", password);
        NetController.postData(context, url, map, LoginBean.class, retrofitListener);
    }

    /**
     * Asks for the staff workbench permission list. There are no parameters, so the permissions
     * returned depend only on what NetController attaches to every request.
     */
    public static synchronized <T> void GetStaffWork(Context context, RetrofitListener<StaffWorkBean> retrofitListener) {
        String url = "https://service.example/api/ppx/workbench/workbenchPermission/getUserPermissionByToken";
        NetController.getData(context, url, null, StaffWorkBean.class, retrofitListener);
    }

    /**
     * Fetches the top level of the staff directory. GETFATHERADRSSBOOKITEM,
     * GETFATHERADRSSBOOKPEOPLE and GETFATHERADRSSBOOKCOUNT then take a department or user id from
     * this result to drill down.
     */
    public static synchronized <T> void GetFatherAdressbook(Context context, RetrofitListener<AdressBookListBean> retrofitListener) {
        String url = "https://service.example/api/ppx/sys/user/getUserAllFather";
        NetController.getData(context, url, null, AdressBookListBean.class, retrofitListener);
    }

    //商户登录
    public static synchronized <T> void S_Login(Context context, String phone, String code, RetrofitListener<LoginBean> retrofitListener) {
        // Same mobile and captcha keys as Login, but sent to the merchant login endpoint. The
        // captcha is expected to come from S_LoginCode.
        String url = "https://service.example/api/ppx/merchant/phoneLogin";
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("captcha", code);
        NetController.postData(context, url, map, LoginBean.class, retrofitListener);
    }

    //员工登录
    public static synchronized <T> void Y_Login(Context context, String phone, String code, RetrofitListener<LoginBean> retrofitListener) {
        // Staff login with the same keys as Login and S_Login. Its code pairs with Y_LoginCode,
        // and the staff logout is StaffLoginOut.
        String url = "https://service.example/api/ppx/emp/phoneLogin";
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("captcha", code);
        NetController.postData(context, url, map, LoginBean.class, retrofitListener);
    }

    //服务商登录
    public static synchronized <T> void F_Login(Context context, String phone, RetrofitListener<RefreshInfoBean> retrofitListener) {
        // Looks up merchant info by mobile number, but the phone argument is sent under the key
        // userId and passed to getData as a map. The reply is a RefreshInfoBean rather than a
        // LoginBean, so this step returns merchant details and not a login result.
        String url = "https://service.example/api/ppx/merchant/merchantInfo/queryByMobile";
        Map<String, Object> map = new HashMap<>();
        map.put("userId", phone);
        NetController.getData(context, url, map, RefreshInfoBean.class, retrofitListener);
    }

    //用户ic，卡号录入商家相关接口
    public static synchronized <T> void IC_Add(Context context, String merchantName, String usrname, String sumIntegral, String orderNo, ArrayList<CollectionDetail> collectionDetailList, RetrofitListener<SmsBean> retrofitListener) {
        // Records a merchant collection keyed by an IC card user. The CollectionDetail list is put
        // into the map as a Java list object, so how it is serialised is left to
        // NetController.postData. ShanghuScanAdd sends the same five keys to a different endpoint,
        // and ScanPay sends four of them without orderNo.
        String url = "https://service.example/api/ppx/collection/merchantCollection/addIC";
        Map<String, Object> map = new HashMap<>();
        map.put("merchantName", merchantName);
        map.put("usrName", usrname);
        map.put("sumIntegral", sumIntegral);
        map.put("orderNo", orderNo);
        map.put("collectionDetail", collectionDetailList);
        NetController.postData(context, url, map, SmsBean.class, retrofitListener);
    }

    /**
     * Resolves an IC card number to the user behind it, returning ICUserInfoBean. This is usually
     * done before IC_Add so that its usrName can be filled in.
     */
    public static synchronized <T> void GetICUserinfo(Context context, String cardno, RetrofitListener<ICUserInfoBean> retrofitListener) {
        String url = "https://service.example/api/ppx/collection/merchantCollection/queryUsrByCard";
        Map<String, Object> map = new HashMap<>();
        map.put("cardNo", cardno);
        NetController.getData(context, url, map, ICUserInfoBean.class, retrofitListener);
    }

    /**
     * Asks for the merchant's collections. The date string goes under datetime and the merchant id
     * under id, both unchanged, so the format the date must take is set by the caller.
     */
    public static synchronized <T> void GetMyshoukuan(Context context, String datetime, String shangjiaid, RetrofitListener<MyShoukuanBean> retrofitListener) {
        String url = "https://service.example/api/ppx/collection/merchantCollection/myCollection";
        Map<String, Object> map = new HashMap<>();
        map.put("datetime", datetime);
        map.put("id", shangjiaid);
        NetController.getData(context, url, map, MyShoukuanBean.class, retrofitListener);
    }

    /**
     * Asks for a merchant's yearly points statement. Although it is a query, it goes through
     * postData, with the year sent under year and the merchant id under merchantId.
     */
    public static synchronized <T> void Getjifenjiezhangdan(Context context, String shangjiaid, String date, RetrofitListener<JIfenjiesuanBean> retrofitListener) {
        String url = "https://service.example/api/ppx/merchant/merchantIntegral/yearIntegral";
        Map<String, Object> map = new HashMap<>();
        map.put("merchantId", shangjiaid);
        map.put("year", date);
        NetController.postData(context, url, map, JIfenjiesuanBean.class, retrofitListener);
    }

    /**
     * Loads one merchant by id into ShopInforBean. GetShanghuListDetail calls the same endpoint
     * with the same key but decodes into MerchantDetailBean, so the two differ only in which
     * fields the caller reads.
     */
    public static synchronized <T> void GetMyshop(Context context, String shangjiaid, RetrofitListener<ShopInforBean> retrofitListener) {
        String url = "https://service.example/api/ppx/merchant/merchantInfo/queryById";
        Map<String, Object> map = new HashMap<>();
        map.put("id", shangjiaid);
        NetController.getData(context, url, map, ShopInforBean.class, retrofitListener);
    }

    /**
     * Edits the merchant introduction and picture list through the same edit endpoint that
     * UpdatashopLogoinfo uses. Only the keys put in this map are sent, and this call never
     * includes logoId.
     */
    public static synchronized <T> void Updatashopinfo(Context context, String merchantIntroduce, String listPic, String shangjiaid, RetrofitListener<SmsBean> retrofitListener) {
        String url = "https://service.example/api/ppx/merchant/merchantInfo/edit";
        Map<String, Object> map = new HashMap<>();
        map.put("merchantIntroduce", merchantIntroduce);
        map.put("listPic", listPic);
        map.put("id", shangjiaid);
        NetController.postData(context, url, map, SmsBean.class, retrofitListener);
    }

    /**
     * Changes only the logo by sending logoId plus the merchant id to the shared edit endpoint.
     * The introduction and picture list are left out of the map.
     */
    public static synchronized <T> void UpdatashopLogoinfo(Context context, String logoid, String shangjiaid, RetrofitListener<SmsBean> retrofitListener) {
        String url = "https://service.example/api/ppx/merchant/merchantInfo/edit";
        Map<String, Object> map = new HashMap<>();
        map.put("logoId", logoid);
        map.put("id", shangjiaid);
        NetController.postData(context, url, map, SmsBean.class, retrofitListener);
    }

    //商户登录获取验证码
    public static synchronized <T> void S_LoginCode(Context context, String phone, RetrofitListener<SmsBean> retrofitListener) {
        // Requests a login code for the merchant role. Like Y_LoginCode and LoginCode, it fixes
        // smsmode to "0" and differs only in the endpoint, so the three senders are kept apart by
        // role, not by mode.
        String url = "https://service.example/api/ppx/merchant/staffSms";
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("smsmode", "0");
        NetController.postData(context, url, map, SmsBean.class, retrofitListener);
    }

    //员工登录获取验证码
    public static synchronized <T> void Y_LoginCode(Context context, String phone, RetrofitListener<SmsBean> retrofitListener) {
        // Staff code sender, with the same mobile and smsmode "0" pair as the other two senders.
        // Its code is meant for Y_Login.
        String url = "https://service.example/api/ppx/emp/staffSms";
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("smsmode", "0");
        NetController.postData(context, url, map, SmsBean.class, retrofitListener);
    }

    //普通登录获取验证码
    public static synchronized <T> void LoginCode(Context context, String phone, RetrofitListener<SmsBean> retrofitListener) {
        // Code sender for the plain user role, whose code is meant for Login.
        String url = "https://service.example/api/ppx/sys/sms";
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("smsmode", "0");
        NetController.postData(context, url, map, SmsBean.class, retrofitListener);
    }

    /**
     * Changes the bound phone. The current number is read from the saved UserSession and sent as
     * mobile, the new number goes as newMobile, and code as captcha. This needs a UserSession
     * stored under "userSession", because getPhone is called on it before the request is built.
     */
    public static synchronized <T> void BandPhone(Context context, String phone, String code, RetrofitListener<SmsBean> retrofitListener) {
        UserSession user = (UserSession) SharedPreferencesUtil.getBean(context, "userSession");
        String url = "https://service.example/api/ppx/sys/updatePhone";
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", user.getPhone());
        map.put("newMobile", phone);
        map.put("captcha", code);
        NetController.postData(context, url, map, SmsBean.class, retrofitListener);
    }

    /**
     * Sends a verification code for the phone change, with only mobile set and no smsmode key,
     * unlike the login code senders. The reply type is UpdatePhoneCodeBean.
     */
    public static synchronized <T> void GetBandPhoneCode(Context context, String phone, RetrofitListener<UpdatePhoneCodeBean> retrofitListener) {
        String url = "https://service.example/api/ppx/sys/updateSms";
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        NetController.postData(context, url, map, UpdatePhoneCodeBean.class, retrofitListener);
    }

    /**
     * Same image-list endpoint as GetBanner with the type selector set to 12. The result is
     * decoded into JoinInBgBean.
     */
    public static synchronized <T> void GetJoininBg(Context context, RetrofitListener<JoinInBgBean> retrofitListener) {
        String url = "https://service.example/api/ppx/rotation/rotationInfo/list?imgType=12";
        NetController.getData(context, url, null, JoinInBgBean.class, retrofitListener);
    }

    //得到商户类型的
    public static synchronized <T> void GETMERCHNTLIST(Context context, RetrofitListener<MerchantTypeBean> retrofitListener) {
        // Loads the merchant type tree used when joining as a merchant. There are no parameters,
        // and the result is a MerchantTypeBean.
        String url = "https://service.example/api/ppx/merchant/merchantCommission/treeList1";
        NetController.getData(context, url, null, MerchantTypeBean.class, retrofitListener);
    }


    //得到入驻引导图片
    public static synchronized <T> void GetShanghuGuideImage(Context context, String url, RetrofitListener<GetGuideImageBean> retrofitListener) {
        // The caller supplies the whole URL, and this method only fixes the response class to
        // GetGuideImageBean. It adds no parameters.
        NetController.getData(context, url, null, GetGuideImageBean.class, retrofitListener);
    }

    public static synchronized <T> void GetNewsDetail(Context context, String id, RetrofitListener<NewsDetailBean> retrofitListener) {
        // The id is concatenated onto the query string as is, so it must already be a value that
        // is valid in a URL.
        String url = "https://service.example/api/ppx/sys/annountCement/queryById?id=" + id;
        NetController.getData(context, url, null, NewsDetailBean.class, retrofitListener);
    }

    public static synchronized <T> void UpdateImage(Context context, File file, RetrofitListener<UpdateImageBean> retrofitListener) {
        // Uploads one file. The File object itself goes into the map under file and is passed to
        // postMyDataForm rather than postData, so multipart encoding is done there. The reply, an
        // UpdateImageBean, is used elsewhere to get ids for fields such as logoId, listPic and
        // fileId.
        String url = "https://service.example/api/ppx/sys/oss/file/upload";
        Map<String, Object> map = new HashMap<>();
        map.put("file", file);
        NetController.postMyDataForm(context, url, map, UpdateImageBean.class, retrofitListener);
    }

    public static synchronized <T> void GetAboutme(Context context, RetrofitListener<AbroutmeBean> retrofitListener) {
        // Loads a text entry by type 3 from the same query-by-type endpoint. GetFuwutiaokuan uses
        // type 4 and GetYinsizhengce type 5, and all three decode into AbroutmeBean.
        String url = "https://service.example/api/ppx/sys/annountCement/queryEntityByType?type=3";
        NetController.getData(context, url, null, AbroutmeBean.class, retrofitListener);
    }

    public static synchronized <T> void GetFuwutiaokuan(Context context, RetrofitListener<AbroutmeBean> retrofitListener) {
        // Same endpoint and bean as GetAboutme with the type number 4.
        String url = "https://service.example/api/ppx/sys/annountCement/queryEntityByType?type=4";
        NetController.getData(context, url, null, AbroutmeBean.class, retrofitListener);
    }

    public static synchronized <T> void GetYinsizhengce(Context context, RetrofitListener<AbroutmeBean> retrofitListener) {
        // Same endpoint and bean as GetAboutme with the type number 5.
        String url = "https://service.example/api/ppx/sys/annountCement/queryEntityByType?type=5";
        NetController.getData(context, url, null, AbroutmeBean.class, retrofitListener);
    }

    public static synchronized <T> void GetPhoneChongzhi(Context context, String phone, RetrofitListener<PhoneRechargeBean> retrofitListener) {
        // Lists recharge products for a phone number. The phone is appended to the query string
        // without encoding, and the reply is a PhoneRechargeBean.
        String url = "https://service.example/api/ppx/product/phoneCategory/productList?phone=" + phone;
        NetController.getData(context, url, null, PhoneRechargeBean.class, retrofitListener);
    }

    public static synchronized <T> void GetUserInterralInfo(Context context, RetrofitListener<InterralInfoBean> retrofitListener) {//获取用户的积分信息
        // Reads the points balance of the signed-in user. No id is passed, so the user is not
        // named in this call.
        String url = "https://service.example/api/ppx/integral/integralInfo/loginIntegral";
        NetController.getData(context, url, null, InterralInfoBean.class, retrofitListener);
    }

    public static synchronized <T> void GetIssettingPass(Context context, RetrofitListener<IsSettingPassBean> retrofitListener) {
        //判断用户是否设置过支付密码
        UserSession user = (UserSession) SharedPreferencesUtil.getBean(context, "userSession");
        // Sends the session user's name under username to ask whether a payment password exists.
        // It reads the UserSession first, so a saved session is a precondition. The reply is an
        // IsSettingPassBean.
        String url = "https://service.example/api/ppx/integral/integralInfo/passwordAuth";
        Map<String, Object> map = new HashMap<>();
        map.put("username", user.getName());
        NetController.postData(context, url, map, IsSettingPassBean.class, retrofitListener);
    }

    public static synchronized <T> void LoginOut(Context context, RetrofitListener<LoginOutBean> retrofitListener) {
        // Logout for the plain user role. StaffLoginOut and MerchantLoginOut do the same for the
        // other roles, so callers must pick the one that matches how the user signed in.
        String url = "https://service.example/api/ppx/sys/logout";
        NetController.getData(context, url, null, LoginOutBean.class, retrofitListener);
    }

    public static synchronized <T> void StaffLoginOut(Context context, RetrofitListener<LoginOutBean> retrofitListener) {
        // Logout for the staff role, matching Y_Login.
        String url = "https://service.example/api/ppx/emp/logout";
        NetController.getData(context, url, null, LoginOutBean.class, retrofitListener);
    }

    public static synchronized <T> void MerchantLoginOut(Context context, RetrofitListener<LoginOutBean> retrofitListener) {
        // Logout for the merchant role, matching S_Login.
        String url = "https://service.example/api/ppx/merchant/logout";
        NetController.getData(context, url, null, LoginOutBean.class, retrofitListener);
    }

    public static synchronized <T> void GetJifenHistroy(Context context, String id, String date, RetrofitListener<IntergralHistoryBean> retrofitListener) {
        //获取积分支出/收入历史记录
        String url = "https://service.example/api/ppx/Integral/integralDetails/listByIntegralId/" + id;
        Map<String, Object> map = new HashMap<>();
        map.put("time", date);
        NetController.getData(context, url, map, IntergralHistoryBean.class, retrofitListener);
    }

    public static synchronized <T> void GetJiaofeiList(Context context, String pageNo, RetrofitListener<JiaoFeiBean> retrofitListener) {
        //获取缴费列表
        UserSession user = (UserSession) SharedPreferencesUtil.getBean(context, "userSession");
        // The user id comes from the saved session, not from an argument, so this lists the
        // records of whoever is stored. The page size is sent as the string "10", while some other
        // methods here send the integer 10.
        String url = "https://service.example/api/ppx/recharge/rechargeInfo/queryByUserId";
        Map<String, Object> map = new HashMap<>();
        map.put("userId", user.getUserid());
        map.put("pageNo", pageNo);
        map.put("pageSize", "10");
        NetController.getData(context, url, map, JiaoFeiBean.class, retrofitListener);
    }

    public static synchronized <T> void GetYZpassword(Context context, String password, RetrofitListener<YZPasswordBean> retrofitListener) {
        //验证密码
        UserSession user = (UserSession) SharedPreferencesUtil.getBean(context, "userSession");
        // Checks a payment password. The value is sent under oldpassword together with the session
        // user's name under username. A success reply is what permits a change through
        // Updatepassword.
        String url = "https://service.example/api/ppx/integral/integralInfo/paymentPasswordAuth";
        Map<String, Object> map = new HashMap<>();
        map.put("username", user.getName());
        map.put("oldpassword", password);
        NetController.postData(context, url, map, YZPasswordBean.class, retrofitListener);
    }

    public static synchronized <T> void Updatepassword(Context context, String password, RetrofitListener<SettingPasswordBean> retrofitListener) {
        //更新密码
        UserSession user = (UserSession) SharedPreferencesUtil.getBean(context, "userSession");
        // Sets the payment password. The same value goes under both password and confirmpassword,
        // so the two always match in this request, and any check that they match must happen in
        // the caller.
        String url = "https://service.example/api/ppx/integral/integralInfo/updatePaymentPassword";
        Map<String, Object> map = new HashMap<>();
        map.put("confirmpassword", password);
        map.put("password", password);
        map.put("username", user.getName());
        NetController.postData(context, url, map, SettingPasswordBean.class, retrofitListener);
    }

    public static synchronized <T> void HuaFeichongzhi(Context context, String phone, String pro, String jiage, String num, RetrofitListener<SmsBean> retrofitListener) {
        // Places a phone recharge through getData even though it carries a full order. The map
        // holds mobile, the session user id, isp, price and rechargeAmount, all passed as the
        // caller gives them.
        UserSession user = (UserSession) SharedPreferencesUtil.getBean(context, "userSession");
        String url = "https://service.example/api/ppx/recharge/rechargeInfo/prepaidRecharge";
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("userId", user.getUserid());
        map.put("isp", pro);
        map.put("price", jiage);
        map.put("rechargeAmount", num);
        NetController.getData(context, url, map, SmsBean.class, retrofitListener);
    }

    public static synchronized <T> void Updateinfo(Context context, String avater, String username, String sex, RetrofitListener<UpdateInfoBean> retrofitListener) {
        // Updates the profile through putData, the one PUT-style call among the user methods. The
        // id comes from the saved session, and avatar, nickname and sex come from the arguments.
        UserSession user = (UserSession) SharedPreferencesUtil.getBean(context, "userSession");
        String url = "https://service.example/api/ppx/sys/user/updateUserInfo";
        Map<String, Object> map = new HashMap<>();
        map.put("avatar", avater);
        map.put("id", user.getUserid());
        map.put("nickname", username);
        map.put("sex", sex);
        NetController.putData(context, url, map, UpdateInfoBean.class, retrofitListener);
    }

    public static synchronized <T> void UpdateStaffinfo(Context context, String avater, String username, String sex, String ying, String YingX, RetrofitListener<UpdateInfoBean> retrofitListener) {
        // Staff version of Updateinfo. It adds the ying argument under bankOf and YingX under
        // cardNo, and sends to the staff update endpoint through putData.
        UserSession user = (UserSession) SharedPreferencesUtil.getBean(context, "userSession");
        String url = "https://service.example/api/ppx/emp/user/updateUserInfo";
        Map<String, Object> map = new HashMap<>();
        map.put("avatar", avater);
        map.put("id", user.getUserid());
        map.put("nickname", username);
        map.put("sex", sex);
        map.put("bankOf", ying);
        map.put("cardNo", YingX);
        NetController.putData(context, url, map, UpdateInfoBean.class, retrofitListener);
    }

    public static synchronized <T> void shimingrenzheng(Context context, String name, String code, String age, String llong, String llat, String province, String city, String xiangxi, RetrofitListener<ShiMingrenzhengBean> retrofitListener) {
        // Sends real-name verification details. The id comes from the session, and the name, id
        // card, age, coordinates and region strings are sent exactly as given, so the coordinate
        // format is fixed by the caller.
        UserSession user = (UserSession) SharedPreferencesUtil.getBean(context, "userSession");
        String url = "https://service.example/api/ppx/sys/user/userAuth";
        Map<String, Object> map = new HashMap<>();
        map.put("realname", name);
        map.put("id", user.getUserid());
        map.put("idCard", code);
        map.put("age", age);
        map.put("longitude", llong);
        map.put("latitude", llat);
        map.put("addrRegion", province);
        map.put("addrCommunity", city);
        map.put("addrDetail", xiangxi);
        NetController.postData(context, url, map, ShiMingrenzhengBean.class, retrofitListener);
    }

    /**
     * Lists the signed-in user's addresses, with no parameters. Single entries are loaded by the
     * one-argument UpdateDress, added by AddDress, edited by the long UpdateDress and removed by
     * DeleteDress.
     */
    public static synchronized <T> void GetDressList(Context context, RetrofitListener<AdressListBean> retrofitListener) {
        String url = "https://service.example/api/ppx/usraddrmgr/usrAddrMgr/getLoginAddrList";
        NetController.getData(context, url, null, AdressListBean.class, retrofitListener);
    }

    /**
     * Adds an address. The region values must already be codes such as province, city and area
     * codes, which AreaChangeCode can produce from names. The argument names differ from the keys:
     * module goes to addrDetail, mohen to isDefault and jinsheng to provinceCode.
     */
    public static synchronized <T> void AddDress(Context context, String module, String area, String city, String phone, String people, String mohen, String jinsheng, String street, RetrofitListener<AddDressBean> retrofitListener) {
        String url = "https://service.example/api/ppx/usraddrmgr/usrAddrMgr/add";
        Map<String, Object> map = new HashMap<>();
        map.put("addrDetail", module);
        map.put("areaCode", area);
        map.put("cityCode", city);
        map.put("contactsMobile", phone);
        map.put("contactsName", people);
        map.put("isDefault", mohen);
        map.put("provinceCode", jinsheng);
        map.put("streetId", street);
        NetController.postData(context, url, map, AddDressBean.class, retrofitListener);
    }

    /**
     * The only call routed through deleteData. It removes one address by id.
     */
    public static synchronized <T> void DeleteDress(Context context, String id, RetrofitListener<DeleteDressBean> retrofitListener) {
        String url = "https://service.example/api/ppx/usraddrmgr/usrAddrMgr/delete";
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        NetController.deleteData(context, url, map, DeleteDressBean.class, retrofitListener);
    }

    /**
     * Despite the name, this overload only loads one address by id into AdressBean. The overload
     * with ten arguments is the one that writes changes.
     */
    public static synchronized <T> void UpdateDress(Context context, String id, RetrofitListener<AdressBean> retrofitListener) {
        String url = "https://service.example/api/ppx/usraddrmgr/usrAddrMgr/queryById";
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        NetController.getData(context, url, map, AdressBean.class, retrofitListener);
    }

    //绑定微信
    public static synchronized <T> void BandWX(Context context, String code, String unionid, RetrofitListener<SmsBean> retrofitListener) {
        // Links a WeChat account by sending code and unionid, normally after GetWXOpenid has
        // returned them.
        String url = "https://service.example/api/ppx/sys/user/bidingOpenId";
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        map.put("unionid", unionid);
        NetController.postData(context, url, map, SmsBean.class, retrofitListener);
    }

    //获取微信openid
    public static synchronized <T> void GetWXOpenid(Context context, String url, RetrofitListener<GetOpenidBean> retrofitListener) {
        // The caller builds the full URL, and the request goes through getDataWX rather than
        // getData, so it is handled apart from the other calls. The reply is a GetOpenidBean.
        NetController.getDataWX(context, url, null, GetOpenidBean.class, retrofitListener);
    }

    //获取留言板列表
    public static synchronized <T> void GetLiuYanList(Context context, String type, String pageNo, RetrofitListener<LiuYanListBean> retrofitListener) {
        // Lists messages for the session user, filtered by type. pageSize is sent as the integer
        // 10, while pageNo stays the string the caller passed.
        UserSession user = (UserSession) SharedPreferencesUtil.getBean(context, "userSession");
        String url = "https://service.example/api/ppx/messageList/messageList/queryByUserId";
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("pageNo", pageNo);
        map.put("pageSize", 10);
        map.put("id", user.getUserid());
        NetController.getData(context, url, map, LiuYanListBean.class, retrofitListener);
    }

    //添加留言列表
    public static synchronized <T> void AddLiuYanList(Context context, String type, String content, String nice, RetrofitListener<AddLiuYanBean> retrofitListener) {
        // Posts a message for the session user, who is sent as authorId. The nice argument is sent
        // under anonymous.
        UserSession user = (UserSession) SharedPreferencesUtil.getBean(context, "userSession");
        String url = "https://service.example/api/ppx/messageList/messageList/add";
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("content", content);
        map.put("anonymous", nice);
        map.put("authorId", user.getUserid());
        NetController.postData(context, url, map, AddLiuYanBean.class, retrofitListener);
    }

    /**
     * Edits an address with the same key set as AddDress plus id. Only the target endpoint and the
     * extra id tell an edit apart from an add.
     */
    public static synchronized <T> void UpdateDress(Context context, String module, String area, String city, String phone, String people, String mohen, String jinsheng, String street, String id, RetrofitListener<AddDressBean> retrofitListener) {
        String url = "https://service.example/api/ppx/usraddrmgr/usrAddrMgr/edit";
        Map<String, Object> map = new HashMap<>();
        map.put("addrDetail", module);
        map.put("areaCode", area);
        map.put("cityCode", city);
        map.put("contactsMobile", phone);
        map.put("contactsName", people);
        map.put("isDefault", mohen);
        map.put("provinceCode", jinsheng);
        map.put("streetId", street);
        map.put("id", id);
        NetController.postData(context, url, map, AddDressBean.class, retrofitListener);
    }

    /**
     * Merchant search with paging fixed at ten rows and rowState "0". The arguments named distance
     * and state carry the longitude and latitude for sorting by distance, sactype carries the
     * sales sort, and demo carries the area name. Every key is put even when its value is null or
     * empty, so empty filters are still sent.
     */
    public static synchronized <T> void GetShanghuList(Context context, String merchantname, String pageNo, String distance, String state, String sactype, String leixing, String pro, String city, String demo, RetrofitListener<ShopListBean> retrofitListener) {
        String url = "https://service.example/api/ppx/merchant/merchantInfo/list";
        Map<String, Object> map = new HashMap<>();
        map.put("merchantName", merchantname);
        map.put("merchantType", leixing);
        map.put("pageNo", pageNo);
        map.put("pageSize", 10);
        map.put("rowState", "0");
        map.put("currentLongitude", distance);//经度 距离排序的时候
        map.put("currentLatitude", state);//纬度
        map.put("sales", sactype);//销量排序
        // The click-sort key is always sent as an empty string, so this method never asks for
        // sorting by clicks.
        map.put("click", "");//点击排序
        //按照区县查询
        map.put("areaName", demo);
        map.put("provinceName", pro);
        map.put("cityName", city);
        NetController.getData(context, url, map, ShopListBean.class, retrofitListener);
    }

    /**
     * This overload shares its name with the merchant search but calls the commission list. It has
     * no filters and returns MerchantConsumptionTypeBean.
     */
    public static synchronized <T> void GetShanghuList(Context context, RetrofitListener<MerchantConsumptionTypeBean> retrofitListener) {
        String url = "https://service.example/api/ppx/merchant/merchantCommission/queryList";
        NetController.getData(context, url, null, MerchantConsumptionTypeBean.class, retrofitListener);
    }

    /**
     * Lists merchant messages for the receiver id, with a page size of the integer 10.
     */
    public static synchronized <T> void GetShanghuMessagesList(Context context, String pageNo, String id, RetrofitListener<ShanghuMessageBean> retrofitListener) {
        String url = "https://service.example/api/ppx/collection/collectionMsg/list";
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", 10);
        map.put("receiver", id);
        NetController.getData(context, url, map, ShanghuMessageBean.class, retrofitListener);
    }

    /**
     * Same endpoint and key as GetMyshop, decoded into MerchantDetailBean for the detail screen.
     */
    public static synchronized <T> void GetShanghuListDetail(Context context, String id, RetrofitListener<MerchantDetailBean> retrofitListener) {
        String url = "https://service.example/api/ppx/merchant/merchantInfo/queryById";
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        NetController.getData(context, url, map, MerchantDetailBean.class, retrofitListener);
    }

    /**
     * Looks up a user by phone, card number or scanned instance value.
     */
    public static synchronized <T> void GetStaffjifenDetail(Context context, String phone, String cardNo, String ins, RetrofitListener<StaffAutoBean> retrofitListener) {
        String url = "https://service.example/api/ppx/sys/user/manualQueryUser";
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("cardNo", cardNo);
        // Calling equals on ins means ins must not be null. When ins holds exactly the fixed
        // prompt string used here, instance is sent empty so that only phone or card number
        // identify the user. Any other value, including an empty string, is sent unchanged.
        if (ins.equals("点我扫描用户支付码")) {
            map.put("instance", "");
        } else {
            map.put("instance", ins);
        }
        NetController.getData(context, url, map, StaffAutoBean.class, retrofitListener);
    }

    /**
     * Lists the collection points for an area. The code argument is sent under areaName, so the
     * caller passes whatever the area filter expects.
     */
    public static synchronized <T> void GetreciveAdressList(Context context, String code, RetrofitListener<ReceveAdressListBean> retrofitListener) {
        String url = "https://service.example/api/ppx/greenhouse/greenHouse/queryAreaList";
        Map<String, Object> map = new HashMap<>();
        map.put("areaName", code);
        NetController.getData(context, url, map, ReceveAdressListBean.class, retrofitListener);
    }

    /**
     * Lists merchant reviews ten at a time with elite "0". GetShanghuListDetailListJ calls the
     * same endpoint with elite "1" and decodes into MerchantDetailListJBean, so only that flag and
     * the bean class differ.
     */
    public static synchronized <T> void GetShanghuListDetailList(Context context, String id, String pageNo, RetrofitListener<MerchantDetailListBean> retrofitListener) {
        String url = "https://service.example/api/ppx/merchant/merchantScore/queryPageListById";
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", "10");
        map.put("id", id);
        map.put("elite", "0");
        NetController.getData(context, url, map, MerchantDetailListBean.class, retrofitListener);
    }

    /**
     * Same review endpoint as GetShanghuListDetailList with elite "1".
     */
    public static synchronized <T> void GetShanghuListDetailListJ(Context context, String id, String pageNo, RetrofitListener<MerchantDetailListJBean> retrofitListener) {
        String url = "https://service.example/api/ppx/merchant/merchantScore/queryPageListById";
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", "10");
        map.put("id", id);
        map.put("elite", "1");
        NetController.getData(context, url, map, MerchantDetailListJBean.class, retrofitListener);
    }

    /**
     * Posts a merchant review with scoreType fixed at "0".
     */
    public static synchronized <T> void Addshanghucomment(Context context, String id, String ping, float dangxing, RetrofitListener<AddCommentBean> retrofitListener) {
        String url = "https://service.example/api/ppx/merchant/merchantScore/add";
        Map<String, Object> map = new HashMap<>();
        map.put("merchantId", id);
        // The float star rating is rounded to a whole number with half-up rounding and then turned
        // into a string. So 3.5f gives "4", 4.5f gives "5" and 2.4f gives "2". new
        // BigDecimal(float) widens the float to an exact double first, so 2.5f really is halfway
        // and rounds up to "3".
        map.put("score", new BigDecimal(dangxing).setScale(0, BigDecimal.ROUND_HALF_UP) + "");
        map.put("scoreType", "0");
        map.put("comment", ping);
        NetController.postData(context, url, map, AddCommentBean.class, retrofitListener);
    }

    /**
     * Converts place names to codes. province, city and area are always put into the map, even if
     * null or empty.
     */
    public static synchronized <T> void AreaChangeCode(Context context, String province, String city, String area, String adree, RetrofitListener<AreaChangeCodeBean> retrofitListener) {
        String url = "https://service.example/api/ppx/area/area/queryCode";
        Map<String, Object> map = new HashMap<>();
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        // Street is added only when adree is non-empty. TextUtils.isEmpty is true for both null
        // and a zero-length string, so in either case the street key is left out and no street is
        // sent.
        if (!TextUtils.isEmpty(adree)) {
            map.put("street", adree);
        }
        NetController.postData(context, url, map, AreaChangeCodeBean.class, retrofitListener);
    }

    /**
     * Lists the open service areas. There are no parameters.
     */
    public static synchronized <T> void GetOpenCity(Context context, RetrofitListener<OpenCityBean> retrofitListener) {
        String url = "https://service.example/api/ppx/openaddr/openAddr/getOpenArea";
        NetController.getData(context, url, null, OpenCityBean.class, retrofitListener);
    }

    /**
     * Lists the child areas of the given area id, which lets a caller walk down one level at a
     * time.
     */
    public static synchronized <T> void GetAdressList(Context context, String id, RetrofitListener<ChoiceAdressBean> retrofitListener) {
        String url = "https://service.example/api/ppx/area/area/queryAreaList";
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        NetController.getData(context, url, map, ChoiceAdressBean.class, retrofitListener);
    }

    /**
     * Asks for a merchant's state by id. The result arrives as SmsBean, so only the fields of that
     * shared bean are available.
     */
    public static synchronized <T> void GetShangState(Context context, String id, RetrofitListener<SmsBean> retrofitListener) {
        String url = "https://service.example/api/ppx/merchant/merchantInfo/merchantState";
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        NetController.getData(context, url, map, SmsBean.class, retrofitListener);
    }

    /**
     * Resolves a scanned instance value to a user for the merchant collection flow. GetShangHuInfo
     * does the same lookup in the other direction, for the merchant.
     */
    public static synchronized <T> void GetUserState(Context context, String ins, RetrofitListener<ShangHuGetUserInfoBean> retrofitListener) {
        String url = "https://service.example/api/ppx/collection/merchantCollection/queryUsr";
        Map<String, Object> map = new HashMap<>();
        map.put("instance", ins);
        NetController.getData(context, url, map, ShangHuGetUserInfoBean.class, retrofitListener);
    }

    public static synchronized <T> void OrderBanderweima(Context context, String id, String code, RetrofitListener<SmsBean> retrofitListener) {
        //id回收订单id
        String url = "https://service.example/api/ppx/reservationbill/reservationBill/addCode";
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("code", code);
        NetController.postData(context, url, map, SmsBean.class, retrofitListener);
    }

    /**
     * Asks which roles are available for a phone number. It goes through postData and returns
     * ChangeRoleBean.
     */
    public static synchronized <T> void GetChangerole(Context context, String phone, RetrofitListener<ChangeRoleBean> retrofitListener) {
        String url = "https://service.example/api/ppx/sys/user/multiPort";
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        NetController.postData(context, url, map, ChangeRoleBean.class, retrofitListener);
    }

    /**
     * Passes a null map and the whole order Result as an extra argument to postData2, so the
     * request is built from the object, not from key-value pairs. OrdereditState does the same for
     * the edit endpoint.
     */
    public static synchronized <T> void Daitijiao(Context context, OrderDetailBean.Result result, RetrofitListener<SmsBean> retrofitListener) {
        String url = "https://service.example/api/ppx/reservationbill/reservationBill/submit2";
        NetController.postData2(context, url, null, SmsBean.class, result, retrofitListener);
    }

    /**
     * Same postData2 call as Daitijiao, sent to the order edit endpoint. Any field changes have to
     * be made on result before this call.
     */
    public static synchronized <T> void OrdereditState(Context context, OrderDetailBean.Result result, RetrofitListener<SmsBean> retrofitListener) {
        String url = "https://service.example/api/ppx/reservationbill/reservationBill/edit2";
        NetController.postData2(context, url, null, SmsBean.class, result, retrofitListener);
    }

    /**
     * Reads counts for the staff work screen. There are no parameters.
     */
    public static synchronized <T> void GetStaffattentioncount(Context context, RetrofitListener<StaffattioncountBean> retrofitListener) {
        String url = "https://service.example/api/ppx/reservationbill/reservationBill/staffWork";
        NetController.getData(context, url, null, StaffattioncountBean.class, retrofitListener);
    }

    /**
     * Submits a manually entered recycle order. The customer phone goes under usrId, while the
     * receiver phone, real name and id are taken from the saved session, so the staff member who
     * is signed in is recorded as the receiver.
     */
    public static synchronized <T> void ShouDouOrderCommit(Context context, String wastetype, List<OrderDetailBean.Result.ReservationBillDetails> billdetails, String phone, String images, String remark, String username, String code, ShouDongAddrBean shouDongAddrBean, RetrofitListener<SmsBean> retrofitListener) {
        UserSession userSession = (UserSession) SharedPreferencesUtil.getBean(context, "userSession");
        String url = "https://service.example/api/ppx/reservationbill/reservationBill/manualADD";
        Map<String, Object> map = new HashMap<>();
        map.put("usrId", phone);
        map.put("imgIds", images);
        map.put("remarks", remark);
        map.put("usrName", username);
        map.put("wasteType", wastetype);
        map.put("receiverPhone", userSession.getPhone());
        map.put("receiverName", userSession.getRealname());
        map.put("receiverId", userSession.getUserid());
        // commitState is put as the integer 2, not as a string, unlike most other values here. The
        // detail list and the address bean are put as objects and serialised by NetController.
        map.put("commitState", 2);
        map.put("reservationBillDetails", billdetails);
        map.put("manualDefGreenHouse", code);
        map.put("addr", shouDongAddrBean);
        NetController.postData(context, url, map, SmsBean.class, retrofitListener);
    }

    /**
     * Same keys as IC_Add, including orderNo and the detail list, but sent to the plain add
     * endpoint that the scan flow uses.
     */
    public static synchronized <T> void ShanghuScanAdd(Context context, String merchantName, String usrName, String sumIntegral, String orderNo, ArrayList<CollectionDetail> collectionDetailList, RetrofitListener<SmsBean> retrofitListener) {
        String url = "https://service.example/api/ppx/collection/merchantCollection/add";
        Map<String, Object> map = new HashMap<>();
        map.put("merchantName", merchantName);
        map.put("usrName", usrName);
        map.put("sumIntegral", sumIntegral);
        map.put("orderNo", orderNo);
        map.put("collectionDetail", collectionDetailList);
        NetController.postData(context, url, map, SmsBean.class, retrofitListener);
    }

    /**
     * Claims an order by id. It goes through getData with the id as a parameter, and the reply is
     * SmsBean.
     */
    public static synchronized <T> void GetQiangdan(Context context, String id, RetrofitListener<SmsBean> retrofitListener) {
        String url = "https://service.example/api/ppx/reservationbill/reservationBill/strive";
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        NetController.getData(context, url, map, SmsBean.class, retrofitListener);
    }

    /**
     * Resolves a scanned instance value to merchant details in ShangHuInfoBean. It is the
     * counterpart of GetUserState.
     */
    public static synchronized <T> void GetShangHuInfo(Context context, String ins, RetrofitListener<ShangHuInfoBean> retrofitListener) {
        String url = "https://service.example/api/ppx/collection/merchantCollection/queryMerchant";
        Map<String, Object> map = new HashMap<>();
        map.put("instance", ins);
        NetController.getData(context, url, map, ShangHuInfoBean.class, retrofitListener);
    }

    /**
     * The dictionary code is appended as a path segment. GetTimePeizhi, GETQUALIFICATIONGUISHU and
     * GECONTRACTTYPESTATELIST call the same endpoint with fixed codes and their own beans.
     */
    public static synchronized <T> void GetCodeType(Context context, String code, RetrofitListener<CodeTypeBean> retrofitListener) {
        String url = "https://service.example/api/ppx/sys/dictItem/getDictByCode/" + code;
        NetController.getData(context, url, null, CodeTypeBean.class, retrofitListener);
    }

    /**
     * Builds one merchant form for both joining and changing. The argument names do not match the
     * keys one for one, for example leixing2 goes to mobileNo and phone to personCharge, so
     * callers must follow the order of the parameters, not their names.
     */
    public static synchronized <T> void AddShanghu(Context context, String area, String city, String xiangxi, String fileid, String ID, String lat, String llong, String lianxi, String nai, String leixing, String leixing2, String phone, String dangduei, String province, String sex, String yinhang, String kaihu, int type, String id, RetrofitListener<JoinShangHuBean> retrofitListener) {
        String url = "https://service.example/api/ppx/merchant/merchantInfo/add";
        Map<String, Object> map = new HashMap<>();
        map.put("areaCode", area);
        map.put("cityCode", city);
        map.put("detailedAddr", xiangxi);
        map.put("fileId", fileid);
        map.put("identityId", ID);
        map.put("latitude", lat);
        map.put("longitude", llong);
        map.put("merchantIntroduce", lianxi);
        map.put("merchantName", nai);
        map.put("merchantType", leixing);
        map.put("mobileNo", leixing2);
        map.put("personCharge", phone);
        map.put("provinceCode", dangduei);
        map.put("sex", province);
        map.put("bank", sex);
        map.put("openingBank", yinhang);
        map.put("streetCode", kaihu);
        // When type is 1 the form goes to the add endpoint without an id. Any other type, for
        // example 2, adds id and sends to the change endpoint instead. This is the reverse of
        // UPDATECONTRACTTYPE, where 1 means edit.
        if (type == 1) {
            NetController.postData(context, url, map, JoinShangHuBean.class, retrofitListener);
        } else {
            map.put("id", id);
            String urls = "https://service.example/api/ppx/merchant/merchantInfo/ChangeMerchant";
            NetController.postData(context, urls, map, JoinShangHuBean.class, retrofitListener);
        }
    }

    /**
     * Requests WeChat payment data for the session user. It sends the price, the points amount and
     * three fixed codes, payMobileType "2", paySource "3" and productType "1", together with the
     * session user's id and phone.
     */
    public static synchronized <T> void GetWXInfo(Context context, String jiage, String jifen, RetrofitListener<WxBean> retrofitListener) {
        UserSession user = (UserSession) SharedPreferencesUtil.getBean(context, "userSession");
        String url = "https://service.example/api/ppx/weChat/weChat/v1/wechat";
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("usrId", user.getUserid());
        map.put("phone", user.getPhone());
        map.put("payMobileType", "2");
        map.put("integral", jifen);
        map.put("payBalance", jiage);
        map.put("paySource", "3");
        map.put("productType", "1");
        NetController.postData(context, url, map, WxBean.class, retrofitListener);
    }

    /**
     * Payment started by the user after a scan. It uses the same keys as ShanghuScanAdd but has no
     * orderNo and returns ScanPayBean.
     */
    public static synchronized <T> void ScanPay(Context context, String merchantName, String usrName, String sumIntegral, ArrayList<CollectionDetail> collectionDetailList, RetrofitListener<ScanPayBean> retrofitListener) {
        String url = "https://service.example/api/ppx/collection/merchantCollection/addByUser";
        Map<String, Object> map = new HashMap<>();
        map.put("merchantName", merchantName);
        map.put("usrName", usrName);
        map.put("sumIntegral", sumIntegral);
        map.put("collectionDetail", collectionDetailList);
        NetController.postData(context, url, map, ScanPayBean.class, retrofitListener);
    }

    /**
     * Posts the merchant id with the code argument under logout. This goes to the merchant delete
     * endpoint, so a success reply removes the merchant record.
     */
    public static synchronized <T> void ShangHuLogout(Context context, String id, String code, RetrofitListener<SmsBean> retrofitListener) {
        String url = "https://service.example/api/ppx/merchant/merchantInfo/delete";
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("logout", code);
        NetController.postData(context, url, map, SmsBean.class, retrofitListener);
    }

    /**
     * Lists the recycling categories. There are no parameters, and the result is a BookListBean.
     */
    public static synchronized <T> void GetHuiShouType(Context context, RetrofitListener<BookListBean> retrofitListener) {
        String url = "https://service.example/api/ppx/sys/user/recyclingClassification";
        NetController.getData(context, url, null, BookListBean.class, retrofitListener);
    }

    /**
     * Adds one item to the recycle cart. The quantity is always "1", so adding the same category
     * twice depends on the backend to merge or duplicate.
     */
    public static synchronized <T> void AddCycleCar(Context context, String id, String price, int type, String attr, RetrofitListener<SmsBean> retrofitListener) {
        String url = "https://service.example/api/ppx/recycling/recyclingCar/add";
        Map<String, Object> map = new HashMap<>();
        map.put("quantity", "1");
        map.put("categoryId", id);
        map.put("unitPrice", price);
        // Options are sent only when type is exactly 2. For any other type the attr argument is
        // dropped, even if it is not empty.
        if (type == 2) {
            map.put("optionJson", attr);
        }
        NetController.postData(context, url, map, SmsBean.class, retrofitListener);
    }

    /**
     * Lists the signed-in user's cart. The rows returned are the RecycleCarListBean.Result items
     * that SubmitCycleCarList sends back.
     */
    public static synchronized <T> void GetCycleCarList(Context context, RetrofitListener<RecycleCarListBean> retrofitListener) {
        String url = "https://service.example/api/ppx/recycling/recyclingCar/queryByUsername";
        NetController.getData(context, url, null, RecycleCarListBean.class, retrofitListener);
    }

    /**
     * Deletes cart rows. The id string is sent under ids, so several ids can go in one string if
     * the caller joins them.
     */
    public static synchronized <T> void DeleteCycleCarList(Context context, String id, RetrofitListener<SmsBean> retrofitListener) {
        String url = "https://service.example/api/ppx/recycling/recyclingCar/deleteBatchs";
        Map<String, Object> map = new HashMap<>();
        map.put("ids", id);
        NetController.postData(context, url, map, SmsBean.class, retrofitListener);
    }

    /**
     * The second argument, named price, is sent as the quantity for the cart row with the given
     * id.
     */
    public static synchronized <T> void UpdateCycleCarList(Context context, String id, String price, RetrofitListener<SmsBean> retrofitListener) {
        String url = "https://service.example/api/ppx/recycling/recyclingCar/edit";
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("quantity", price);
        NetController.postData(context, url, map, SmsBean.class, retrofitListener);
    }

    /**
     * Sends the whole list of cart rows through postData1 rather than a map, so the list itself is
     * the payload NetController builds from.
     */
    public static synchronized <T> void SubmitCycleCarList(Context context, List<RecycleCarListBean.Result> list, RetrofitListener<CarSubmitBean> retrofitListener) {
        String url = "https://service.example/api/ppx/recycling/recyclingCar/edits";
        NetController.postData1(context, url, list, CarSubmitBean.class, retrofitListener);
    }

    /**
     * Loads the appointment time options from the dictionary endpoint with a fixed code. The
     * result is a TimePeiZhiBean.
     */
    public static synchronized <T> void GetTimePeizhi(Context context, RetrofitListener<TimePeiZhiBean> retrofitListener) {
        String url = "https://service.example/api/ppx/sys/dictItem/getDictByCode/appointment_time";
        NetController.getData(context, url, null, TimePeiZhiBean.class, retrofitListener);
    }

    /**
     * Places a recycle order for the session user. It sends the address id, door time, image ids
     * and remarks as given, and returns XiaDanBean.
     */
    public static synchronized <T> void XiaDan(Context context, String beizhu, String imgurl, String time, String id, RetrofitListener<XiaDanBean> retrofitListener) {
        UserSession user = (UserSession) SharedPreferencesUtil.getBean(context, "userSession");
        String url = "https://service.example/api/ppx/reservationbill/reservationBill/add2";
        Map<String, Object> map = new HashMap<>();
        map.put("addrId", id);
        map.put("doorTime", time);
        map.put("imgIds", imgurl);
        map.put("remarks", beizhu);
        map.put("usrId", user.getUserid());
        NetController.postData(context, url, map, XiaDanBean.class, retrofitListener);
    }

    /**
     * Lists the user's orders ten at a time, filtered by the state string. GetStaffOrderList uses
     * the same keys on the staff endpoint.
     */
    public static synchronized <T> void GetOrderList(Context context, String pageNo, String state, RetrofitListener<OrderListBean> retrofitListener) {
        String url = "https://service.example/api/ppx/reservationbill/reservationBill/loginList";
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", "10");
        map.put("state", state);
        NetController.getData(context, url, map, OrderListBean.class, retrofitListener);
    }

    /**
     * Loads one order into OrderDetailBean. Its Result is the object that Daitijiao and
     * OrdereditState later send back.
     */
    public static synchronized <T> void GetOrderListDetail(Context context, String id, RetrofitListener<OrderDetailBean> retrofitListener) {
        String url = "https://service.example/api/ppx/reservationbill/reservationBill/queryById2";
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        NetController.getData(context, url, map, OrderDetailBean.class, retrofitListener);
    }

    /**
     * Lists recycling categories with type fixed to 0 in the query string. The result is an
     * OrderLajiChoiceBean.
     */
    public static synchronized <T> void GetOrderListDetailtype(Context context, RetrofitListener<OrderLajiChoiceBean> retrofitListener) {
        String url = "https://service.example/api/ppx/recyclingcategory/recyclingCategory/list?type=0";
        NetController.getData(context, url, null, OrderLajiChoiceBean.class, retrofitListener);
    }

    /**
     * Asks whether an order already has a code bound. OrderBanderweima is the call that binds one.
     */
    public static synchronized <T> void GetOrderISbanderweima(Context context, String id, RetrofitListener<IsCodeStateBean> retrofitListener) {
        String url = "https://service.example/api/ppx/reservationbill/reservationBill/codeState";
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        NetController.getData(context, url, map, IsCodeStateBean.class, retrofitListener);
    }

    /**
     * Loads the appliance category tree. GetRateList and Evaluate use ids and values taken from
     * it.
     */
    public static synchronized <T> void GetjiadianList(Context context, RetrofitListener<JiaDianBean> retrofitListener) {
        String url = "https://service.example/api/ppx/chargingrules/applianceCategory/queryTreeList";
        NetController.getData(context, url, null, JiaDianBean.class, retrofitListener);
    }

    /**
     * Asks for charging rules by area code and category id.
     */
    public static synchronized <T> void GetRateList(Context context, String code, String id, RetrofitListener<RatesBean> retrofitListener) {
        String url = "https://service.example/api/ppx/chargingrules/chargingRules/queryChargingList";
        Map<String, Object> map = new HashMap<>();
        map.put("areaCode", code);
        map.put("id", id);
        NetController.getData(context, url, map, RatesBean.class, retrofitListener);
    }

    /**
     * Staff version of GetOrderList, with the same page size of "10" and the same state filter.
     */
    public static synchronized <T> void GetStaffOrderList(Context context, String pageNo, String state, RetrofitListener<OrderListBean> retrofitListener) {
        String url = "https://service.example/api/ppx/reservationbill/reservationBill/orderBill";
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", "10");
        map.put("state", state);
        NetController.getData(context, url, map, OrderListBean.class, retrofitListener);
    }

    /**
     * Sends a staff location with lat and lon under the given user name. The reply is decoded into
     * OrderListBean.
     */
    public static synchronized <T> void UpdateStaffopsition(Context context, String phone, String llat, String llong, RetrofitListener<OrderListBean> retrofitListener) {
        String url = "https://service.example/api/ppx/emp/empLocate/add";
        Map<String, Object> map = new HashMap<>();
        map.put("empUserName", phone);
        map.put("lat", llat);
        map.put("lon", llong);
        NetController.postData(context, url, map, OrderListBean.class, retrofitListener);
    }

    /**
     * Reads the stored locations for a staff user name.
     */
    public static synchronized <T> void GetStaffopsition(Context context, String phone, RetrofitListener<StaffPosionBean> retrofitListener) {
        String url = "https://service.example/api/ppx/emp/empLocate/list";
        Map<String, Object> map = new HashMap<>();
        map.put("empUserName", phone);
        NetController.getData(context, url, map, StaffPosionBean.class, retrofitListener);
    }

    /**
     * Rates an order on three scores and sends them through getData.
     */
    public static synchronized <T> void BookComment(Context context, String id, float taidu, float zhuangshu, float service, RetrofitListener<SmsBean> retrofitListener) {
        String url = "https://service.example/api/ppx/reservationbill/reservationBill/score";
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // Each of the three floats is rounded half-up to a whole number and sent as a string, the
        // same way as in Addshanghucomment. So 4.5f gives "5" and 3.2f gives "3".
        map.put("attitude", new BigDecimal(taidu).setScale(0, BigDecimal.ROUND_HALF_UP) + "");
        map.put("clothing", new BigDecimal(zhuangshu).setScale(0, BigDecimal.ROUND_HALF_UP) + "");
        map.put("service", new BigDecimal(service).setScale(0, BigDecimal.ROUND_HALF_UP) + "");
        NetController.getData(context, url, map, SmsBean.class, retrofitListener);
    }

    /**
     * Asks for an estimate. max and min are put as doubles and the list as a list object, so all
     * three keep their Java types until NetController serialises the map.
     */
    public static synchronized <T> void Evaluate(Context context, double max, double min, List<String> tyoe, RetrofitListener<ValuationBean> retrofitListener) {
        String url = "https://service.example/api/ppx/chargingrules/applianceCategory/calculate";
        Map<String, Object> map = new HashMap<>();
        map.put("maximum", max);
        map.put("minimum", min);
        map.put("integralList", tyoe);
        NetController.postData(context, url, map, ValuationBean.class, retrofitListener);
    }

    /**
     * Cancels an order by setting its state to the fixed value "6". No other state can be sent
     * through this method.
     */
    public static synchronized <T> void ConcleBook(Context context, String id, RetrofitListener<SmsBean> retrofitListener) {
        String url = "https://service.example/api/ppx/reservationbill/reservationBill/modifyState";
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("state", "6");
        NetController.postData(context, url, map, SmsBean.class, retrofitListener);
    }

    /**
     * Sends a yes or no answer for an order under affirm, as the string the caller gives.
     */
    public static synchronized <T> void OrderYouwuwuwu(Context context, String id, String yes, RetrofitListener<SmsBean> retrofitListener) {
        String url = "https://service.example/api/ppx/reservationbill/reservationBill/affirm2";
        Map<String, Object> map = new HashMap<>();
        map.put("affirm", yes);
        map.put("id", id);
        NetController.postData(context, url, map, SmsBean.class, retrofitListener);
    }

    /**
     * The usr argument is sent under id to the order check endpoint, so callers pass the order id
     * that was scanned.
     */
    public static synchronized <T> void ScanHedui(Context context, String usr, RetrofitListener<SmsBean> retrofitListener) {
        String url = "https://service.example/api/ppx/reservationbill/reservationBill/checkOrder";
        Map<String, Object> map = new HashMap<>();
        map.put("id", usr);
        NetController.postData(context, url, map, SmsBean.class, retrofitListener);
    }

    /**
     * Attaches feedback text to an order by id.
     */
    public static synchronized <T> void QuetionFankui(Context context, String id, String content, RetrofitListener<SmsBean> retrofitListener) {
        String url = "https://service.example/api/ppx/reservationbill/reservationBill/feedback";
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("feedback", content);
        NetController.postData(context, url, map, SmsBean.class, retrofitListener);
    }

    /**
     * Reads the server date, with no parameters.
     */
    public static synchronized <T> void GetServerTime(Context context, RetrofitListener<TimeBean> retrofitListener) {
        String url = "https://service.example/api/ppx/sys/user/getDate";
        NetController.getData(context, url, null, TimeBean.class, retrofitListener);
    }

    /**
     * Searches the barter listings by title. pageNo and pageSize are put as integers, unlike the
     * string paging used by most methods here.
     */
    public static synchronized <T> void GetYiwuList(Context context, int pageNo, String content, RetrofitListener<YiWuListBean> retrofitListener) {
        String url = "https://service.example/api/ppx/barterPlatform/barterPlatform/list";
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", 10);
        map.put("productTitle", content);
        NetController.getData(context, url, map, YiWuListBean.class, retrofitListener);
    }

    /**
     * Builds one listing form for both adding and editing, adding the session user's id and image
     * as userId and logoId. A saved session is therefore needed before either branch is taken.
     */
    public static synchronized <T> void AddYiwuList(Context context, String content, String quxian, String city, String provinceCode, String shengmin, String shimin, String quxianm, String value, String type, String conditionDegree, String beizhu, String image, String money, int id, String ID, RetrofitListener<SmsBean> retrofitListener) {
        UserSession user = (UserSession) SharedPreferencesUtil.getBean(context, "userSession");
        String url = "https://service.example/api/ppx/barterPlatform/barterPlatform/add";
        Map<String, Object> map = new HashMap<>();
        map.put("productTitle", content);
        map.put("areaCode", quxian);//区县
        map.put("areaName", quxianm);
        map.put("cityCode", city);
        map.put("cityName", shimin);
        map.put("productType", type);
        map.put("conditionDegree", conditionDegree);
        map.put("describeMsg", beizhu);
        map.put("provinceCode", provinceCode);//省
        map.put("provinceName", shengmin);
        map.put("streetId", value);
        map.put("imgIds", image);
        map.put("unitPrice", money);
        map.put("userId", user.getUserid());
        map.put("logoId", user.getImage());
        // An id of 1 adds a new listing. Any other value adds ID to the map and sends the same
        // fields to the edit endpoint, so an edit needs ID to be the id of an existing listing.
        if (id == 1) {
            NetController.postData(context, url, map, SmsBean.class, retrofitListener);
        } else {
            map.put("id", ID);
            String urls = "https://service.example/api/ppx/barterPlatform/barterPlatform/edit";
            NetController.postData(context, urls, map, SmsBean.class, retrofitListener);
        }
    }

    /**
     * Loads one listing by id into YiWuDetailBean.
     */
    public static synchronized <T> void GetYiwuDetail(Context context, String id, RetrofitListener<YiWuDetailBean> retrofitListener) {
        String url = "https://service.example/api/ppx/barterPlatform/barterPlatform/queryById";
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        NetController.getData(context, url, map, YiWuDetailBean.class, retrofitListener);
    }

    /**
     * Lists the session user's own listings, filtered by createTime. pageSize is the integer 10.
     */
    public static synchronized <T> void GetYiwuSelf(Context context, String time, String pageNo, RetrofitListener<YiWuSelfBean> retrofitListener) {
        UserSession user = (UserSession) SharedPreferencesUtil.getBean(context, "userSession");
        String url = "https://service.example/api/ppx/barterPlatform/barterPlatform/findAllByUserId";
        Map<String, Object> map = new HashMap<>();
        map.put("createTime", time);
        map.put("pageNo", pageNo);
        map.put("pageSize", 10);
        map.put("userId", user.getUserid());
        NetController.getData(context, url, map, YiWuSelfBean.class, retrofitListener);
    }

    /**
     * Sends only id and state to the listing edit endpoint. The first string argument goes under
     * id and the second under state, so no other field of the listing is sent.
     */
    public static synchronized <T> void UpdataYiwu(Context context, String time, String id, RetrofitListener<SmsBean> retrofitListener) {
        String url = "https://service.example/api/ppx/barterPlatform/barterPlatform/edit";
        Map<String, Object> map = new HashMap<>();
        map.put("id", time);
        map.put("state", id);
        NetController.postData(context, url, map, SmsBean.class, retrofitListener);
    }

    /**
     * Reads the order counts grouped on the server, with no parameters.
     */
    public static synchronized <T> void GetOrderCount(Context context, RetrofitListener<RedCountBean> retrofitListener) {
        String url = "https://service.example/api/ppx/reservationbill/reservationBill/groupList";
        NetController.getData(context, url, null, RedCountBean.class, retrofitListener);
    }

    /**
     * Reads the staff points total. There are no parameters.
     */
    public static synchronized <T> void GetJiangLiCount(Context context, RetrofitListener<JiangLiCountBean> retrofitListener) {
        String url = "https://service.example/api/ppx/emp/empIntegral/loginIntegral";
        NetController.getData(context, url, null, JiangLiCountBean.class, retrofitListener);
    }

    /**
     * Lists the progress of task rewards. There are no parameters.
     */
    public static synchronized <T> void GetJiangLijinduList(Context context, RetrofitListener<JiangLiJinDuListBean> retrofitListener) {
        String url = "https://service.example/api/ppx/taskreward/taskReward/plan";
        NetController.getData(context, url, null, JiangLiJinDuListBean.class, retrofitListener);
    }

    /**
     * Claims a task reward. It sends the task id, the target and the points, with the staff id
     * taken from the saved session as empId.
     */
    public static synchronized <T> void ReciveJiangLiji(Context context, String taskid, String taskcode, String jifen, RetrofitListener<SmsBean> retrofitListener) {
        UserSession user = (UserSession) SharedPreferencesUtil.getBean(context, "userSession");
        String url = "https://service.example/api/ppx/taskreward/taskReward/add";
        Map<String, Object> map = new HashMap<>();
        map.put("taskId", taskid);
        map.put("taskTarget", taskcode);
        map.put("rewardIntegral", jifen);
        map.put("empId", user.getUserid());
        NetController.postData(context, url, map, SmsBean.class, retrofitListener);
    }

    /**
     * Lists the staff points statements for one points id and year.
     */
    public static synchronized <T> void GetJiangLiHistory(Context context, String id, String date, RetrofitListener<JiangLiHistoryBean> retrofitListener) {
        String url = "https://service.example/api/ppx/emp/empStatement/queryByIntegralId";
        Map<String, Object> map = new HashMap<>();
        map.put("integralId", id);
        map.put("year", date);
        NetController.getData(context, url, map, JiangLiHistoryBean.class, retrofitListener);
    }

    /**
     * Lists detailed worker records for the same points id and year keys as GetJiangLiHistory,
     * decoded into a different bean.
     */
    public static synchronized <T> void GetJiangLiHistoryDetail(Context context, String id, String date, RetrofitListener<JiangLiHistoryDetailBean> retrofitListener) {
        String url = "https://service.example/api/ppx/emp/crowdWorkerRecord/listByIntegralId";
        Map<String, Object> map = new HashMap<>();
        map.put("integralId", id);
        map.put("year", date);
        NetController.getData(context, url, map, JiangLiHistoryDetailBean.class, retrofitListener);
    }

    /**
     * Sets an order's departure state through getData, sending id and departState as given.
     */
    public static synchronized <T> void Updatachufastate(Context context, String id, String state, RetrofitListener<SendSmsBean> retrofitListener) {
        String url = "https://service.example/api/ppx/reservationbill/reservationBill/departState";
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("departState", state);
        NetController.getData(context, url, map, SendSmsBean.class, retrofitListener);
    }

    /**
     * Counts the users in a department id. The reply is decoded into SendSmsBean.
     */
    public static synchronized <T> void GETFATHERADRSSBOOKCOUNT(Context context, String id, RetrofitListener<SendSmsBean> retrofitListener) {
        String url = "https://service.example/api/ppx/sys/user/countUserByDepId";
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        NetController.getData(context, url, map, SendSmsBean.class, retrofitListener);
    }

    /**
     * Lists the child departments of departId.
     */
    public static synchronized <T> void GETFATHERADRSSBOOKITEM(Context context, String id, RetrofitListener<StaffAdressBookListItemBean> retrofitListener) {
        String url = "https://service.example/api/ppx/sys/sysDepart/querySonDepart";
        Map<String, Object> map = new HashMap<>();
        map.put("departId", id);
        NetController.getData(context, url, map, StaffAdressBookListItemBean.class, retrofitListener);
    }

    /**
     * Lists the users under the given id.
     */
    public static synchronized <T> void GETFATHERADRSSBOOKPEOPLE(Context context, String id, RetrofitListener<StaffAdressBookListPeopleBean> retrofitListener) {
        String url = "https://service.example/api/ppx/sys/user/queryUser";
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        NetController.getData(context, url, map, StaffAdressBookListPeopleBean.class, retrofitListener);
    }

    /**
     * Searches users by a free-text match on the info string.
     */
    public static synchronized <T> void GETFATHERADRSSBOOKPEOPLERESRACHER(Context context, String info, RetrofitListener<StaffAdressBookListPeopleBean> retrofitListener) {
        String url = "https://service.example/api/ppx/sys/user/likeSearch";
        Map<String, Object> map = new HashMap<>();
        map.put("search", info);
        NetController.getData(context, url, map, StaffAdressBookListPeopleBean.class, retrofitListener);
    }

    /**
     * Lists messages of a type that have no reply, ten per page.
     */
    public static synchronized <T> void GETSYSTEMMESSAGELISTNOREPLY(Context context, String pageNo, String type, RetrofitListener<StaffSystemMessagseBean> retrofitListener) {
        String url = "https://service.example/api/ppx/messageList/messageList/list";
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", "10");
        map.put("type", type);
        map.put("state", "1");//未回复的数据为1
        NetController.getData(context, url, map, StaffSystemMessagseBean.class, retrofitListener);
    }

    /**
     * Lists replied messages filtered by id and type, ten per page.
     */
    public static synchronized <T> void GETSYSTEMMESSAGELISTREPLY(Context context, String pageNo, String id, String type, RetrofitListener<StaffSystemMessagseBean> retrofitListener) {
        String url = "https://service.example/api/ppx/messageList/messageList/queryByReplyId";
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", "10");
        map.put("type", type);
        map.put("id", id);
        NetController.getData(context, url, map, StaffSystemMessagseBean.class, retrofitListener);
    }


    /**
     * Saves a reply by sending the whole Records object through postData1. Any edits, such as the
     * reply text, must already be set on records before this call.
     */
    public static synchronized <T> void SYSTEMMESSAGELISTREPLY(Context context, StaffSystemMessagseBean.Result.Records records, RetrofitListener<SmsBean> retrofitListener) {
        String url = "https://service.example/api/ppx/messageList/messageList/edit";
        NetController.postData1(context, url, records, SmsBean.class, retrofitListener);
    }


    /**
     * Posts the staff performance query with the time argument under reservationTime.
     */
    public static synchronized <T> void GETMYPERFORMANCE(Context context, String matiedTime, RetrofitListener<StaffPerformanceBean> retrofitListener) {
        String url = "https://service.example/api/ppx/sys/user/performance";
        Map<String, Object> map = new HashMap<>();
        map.put("reservationTime", matiedTime);
        NetController.postData(context, url, map, StaffPerformanceBean.class, retrofitListener);
    }

    /**
     * Reads the registration totals. There are no parameters.
     */
    public static synchronized <T> void GETBOSSKANBAN(Context context, RetrofitListener<BossKanBanBean> retrofitListener) {
        String url = "https://service.example/api/ppx/sys/user/cumulativeRegistration";
        NetController.getData(context, url, null, BossKanBanBean.class, retrofitListener);
    }

    /**
     * Searches collection points by text, with type fixed to "1".
     */
    public static synchronized <T> void GETRECYLLEHOME(Context context, String search, RetrofitListener<RecycleHomeBean> retrofitListener) {
        String url = "https://service.example/api/ppx/greenhouse/greenHouse/greenHouseBySearch";
        Map<String, Object> map = new HashMap<>();
        map.put("search", search);
        map.put("type", "1");
        NetController.getData(context, url, map, RecycleHomeBean.class, retrofitListener);
    }

    /**
     * Lists merchant orders, ten per page.
     */
    public static synchronized <T> void GETSHANGHUORDERLIST(Context context, String pageNo, RetrofitListener<HeXiaoOrderListBean> retrofitListener) {
        String url = "https://service.example/api/ppx/cls/cls/clsOrder/shopOrderList";
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", "10");
        NetController.getData(context, url, map, HeXiaoOrderListBean.class, retrofitListener);
    }

    /**
     * Looks up an order detail by detailNo before it is marked as used. SHANGHUORDERHEXIAO then
     * marks it with the same key.
     */
    public static synchronized <T> void GETSHANGHUORDERINFO(Context context, String id, RetrofitListener<OrderHeXiaoSearchBean> retrofitListener) {
        String url = "https://service.example/api/ppx/cls/cls/clsOrder/findOrderDetail";
        Map<String, Object> map = new HashMap<>();
        map.put("detailNo", id);
        NetController.getData(context, url, map, OrderHeXiaoSearchBean.class, retrofitListener);
    }

    /**
     * Marks an order detail as used by detailNo, sent through getData.
     */
    public static synchronized <T> void SHANGHUORDERHEXIAO(Context context, String id, RetrofitListener<SmsBean> retrofitListener) {
        String url = "https://service.example/api/ppx/cls/cls/clsOrder/verifyOrderDetail";
        Map<String, Object> map = new HashMap<>();
        map.put("detailNo", id);
        NetController.getData(context, url, map, SmsBean.class, retrofitListener);
    }

    /**
     * Loads an order detail by detailNo from a separate endpoint, using the same bean as
     * GETSHANGHUORDERINFO.
     */
    public static synchronized <T> void GETSHANGHUORDERDETAIL(Context context, String id, RetrofitListener<OrderHeXiaoSearchBean> retrofitListener) {
        String url = "https://service.example/api/ppx/cls/cls/clsOrder/orderDetail";
        Map<String, Object> map = new HashMap<>();
        map.put("detailNo", id);
        NetController.getData(context, url, map, OrderHeXiaoSearchBean.class, retrofitListener);
    }

    /**
     * Lists all contract categories with no filter. GETCONTRACTTYPE sends the same request with
     * state "1".
     */
    public static synchronized <T> void GECONTRACTTYPELIST(Context context, RetrofitListener<ContractTypeBean> retrofitListener) {
        String url = "https://service.example/api/ppx/contract/contractCategory/queryList";
        NetController.getData(context, url, null, ContractTypeBean.class, retrofitListener);
    }

    /**
     * Loads the dictionary values used for the qualification affiliation field in
     * ADDQUALIFICATION.
     */
    public static synchronized <T> void GETQUALIFICATIONGUISHU(Context context, RetrofitListener<CodeTypeBean> retrofitListener) {
        String url = "https://service.example/api/ppx/sys/dictItem/getDictByCode/certification_affiliation";
        NetController.getData(context, url, null, CodeTypeBean.class, retrofitListener);
    }

    /**
     * Lists qualification categories with no state filter. The overload below adds one.
     */
    public static synchronized <T> void GETTYPEQUALIFICATIONLIST(Context context, RetrofitListener<ContractTypeBean> retrofitListener) {
        String url = "https://service.example/api/ppx/certification/certificationCategory/queryList";
        NetController.getData(context, url, null, ContractTypeBean.class, retrofitListener);
    }

    /**
     * Same endpoint as the overload without arguments, but the id argument is sent as the state
     * filter.
     */
    public static synchronized <T> void GETTYPEQUALIFICATIONLIST(Context context, String id, RetrofitListener<ContractTypeBean> retrofitListener) {
        String url = "https://service.example/api/ppx/certification/certificationCategory/queryList";
        Map<String, Object> map = new HashMap<>();
        map.put("state", id);
        NetController.getData(context, url, map, ContractTypeBean.class, retrofitListener);
    }

    /**
     * Loads the dictionary values for the validity status filter.
     */
    public static synchronized <T> void GECONTRACTTYPESTATELIST(Context context, RetrofitListener<ContractTypeStateBean> retrofitListener) {
        String url = "https://service.example/api/ppx/sys/dictItem/getDictByCode/valid_status";
        NetController.getData(context, url, null, ContractTypeStateBean.class, retrofitListener);
    }

    /**
     * Same category list as GECONTRACTTYPELIST but restricted by state "1", which the existing
     * comment explains.
     */
    public static synchronized <T> void GETCONTRACTTYPE(Context context, RetrofitListener<ContractTypeBean> retrofitListener) {
        String url = "https://service.example/api/ppx/contract/contractCategory/queryList";
        Map<String, Object> map = new HashMap<>();
        map.put("state", "1");//1为能用的
        NetController.getData(context, url, map, ContractTypeBean.class, retrofitListener);
    }

    /**
     * Plain search over contracts with a single searching term. ADVANCERESEARCHCONTRACT uses the
     * same endpoint with separate fields.
     */
    public static synchronized <T> void RESEARCHCONTRACT(Context context, String info, RetrofitListener<ContractSearchResultBean> retrofitListener) {
        String url = "https://service.example/api/ppx/contract/contractDetail/queryList";
        Map<String, Object> map = new HashMap<>();
        map.put("searching", info);
        NetController.getData(context, url, map, ContractSearchResultBean.class, retrofitListener);
    }


    /**
     * Plain search over qualifications with a single searching term.
     */
    public static synchronized <T> void SEACHQUALIFICATION(Context context, String info, RetrofitListener<QualificationSearchResultBean> retrofitListener) {
        String url = "https://service.example/api/ppx/certification/certificationDetail/queryList";
        Map<String, Object> map = new HashMap<>();
        map.put("searching", info);
        NetController.getData(context, url, map, QualificationSearchResultBean.class, retrofitListener);
    }

    /**
     * Loads one contract by id into ContractDetailBean.
     */
    public static synchronized <T> void RESEARCHCONTRACTDETAIL(Context context, String id, RetrofitListener<ContractDetailBean> retrofitListener) {
        String url = "https://service.example/api/ppx/contract/contractDetail/queryById";
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        NetController.getData(context, url, map, ContractDetailBean.class, retrofitListener);
    }

    /**
     * Loads one qualification by id into QualificationDetailBean.
     */
    public static synchronized <T> void QUALIFICATIONDETAIL(Context context, String id, RetrofitListener<QualificationDetailBean> retrofitListener) {
        String url = "https://service.example/api/ppx/certification/certificationDetail/queryById";
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        NetController.getData(context, url, map, QualificationDetailBean.class, retrofitListener);
    }

    /**
     * Builds a filter map that holds only the fields the caller filled in, since TextUtils.isEmpty
     * skips both null and empty values. For example, with only contractname "A" and minmoney "100"
     * set, the map holds just contractName=A and contractMoneySt=100.
     */
    public static synchronized <T> void ADVANCERESEARCHCONTRACT(Context context, String conttractType, String contractId, String contractname, String abort, String province, String city, String xianshi, String name, String zhiding, String time, String minmoney, String maxmoney, RetrofitListener<ContractSearchResultBean> retrofitListener) {
        String url = "https://service.example/api/ppx/contract/contractDetail/queryList";
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(conttractType)) {
            map.put("contractCategoryId", conttractType);
        }
        if (!TextUtils.isEmpty(contractId)) {
            map.put("contractId", contractId);
        }

        if (!TextUtils.isEmpty(contractname)) {
            map.put("contractName", contractname);
        }
        if (!TextUtils.isEmpty(abort)) {
            map.put("dockingPeople", abort);
        }
        // The province value decides the whole region group. When it is set, city and area are put
        // too, even if they are empty, and when it is empty none of the three are sent.
        if (!TextUtils.isEmpty(province)) {
            map.put("provinceCode", province);
            map.put("cityCode", city);
            map.put("areaCode", xianshi);
        }
        if (!TextUtils.isEmpty(name)) {
            map.put("companyName", name);
        }
        if (!TextUtils.isEmpty(zhiding)) {
            map.put("antisTop", zhiding);
        }
        // The date is sent only if it is not empty and differs from the fixed prompt string it is
        // compared against. If it is that prompt, signingTime is left out.
        if (!TextUtils.isEmpty(time)) {
            if (!time.equals("请选择签订日期")) {
                map.put("signingTime", time);
            }
        }
        // companyName is put a second time under the same condition. HashMap keeps one entry per
        // key, so the map ends with the same single entry.
        if (!TextUtils.isEmpty(name)) {
            map.put("companyName", name);
        }

        if (!TextUtils.isEmpty(minmoney)) {
            map.put("contractMoneySt", minmoney);
        }
        if (!TextUtils.isEmpty(maxmoney)) {


            map.put("contractMoneyEt", maxmoney);
        }

        // The map may end up empty if every argument was blank. It is still sent, which asks for
        // the list with no filters.
        NetController.getData(context, url, map, ContractSearchResultBean.class, retrofitListener);
    }

    /**
     * Qualification search that puts only the filled-in fields, in the same way as
     * ADVANCERESEARCHCONTRACT, and sends even an empty map.
     */
    public static synchronized <T> void ADVANCESEACHQUALIFICATION(Context context, String qualificationtype, String qualificationTypeList, String fileName, String company, String monthE, String monthS, String monthEs, String monthSs, RetrofitListener<QualificationSearchResultBean> retrofitListener) {
        String url = "https://service.example/api/ppx/certification/certificationDetail/queryList";
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(qualificationtype)) {
            map.put("certificationCategoryId", qualificationtype);
        }
        if (!TextUtils.isEmpty(qualificationTypeList)) {
            map.put("certificationId", qualificationTypeList);
        }

        if (!TextUtils.isEmpty(fileName)) {
            map.put("certificateName", fileName);
        }
        if (!TextUtils.isEmpty(company)) {
            map.put("certificationName", company);
        }
        // Each date is dropped when it is empty or equal to the fixed prompt string. monthE goes
        // under signingTimeSt and monthS under signingTimeEt.
        if (!TextUtils.isEmpty(monthE)) {
            if (!monthE.equals("请选择失效日期")) {
                map.put("signingTimeSt", monthE);
            }
        }
        if (!TextUtils.isEmpty(monthS)) {
            if (!monthS.equals("请选择失效日期")) {
                map.put("signingTimeEt", monthS);
            }
        }
        // The last two arguments fill the contractMoneySt and contractMoneyEt keys on the
        // qualification search, each only when it is not empty.
        if (!TextUtils.isEmpty(monthEs)) {
            map.put("contractMoneySt", monthEs);
        }
        if (!TextUtils.isEmpty(monthSs)) {
            map.put("contractMoneyEt", monthSs);
        }
        NetController.getData(context, url, map, QualificationSearchResultBean.class, retrofitListener);
    }


    /**
     * Adds a contract by putting every argument without checks, so null or empty values are sent
     * as entries too. The mapping follows the order of the parameters, not their names: for
     * example timeC goes to antisTop, price to serviceCycle and flag to contractMoney.
     */
    public static synchronized <T> void ADDCONTRACT(Context context, String index1, String index2, String contractArchivers, String code, String goucodeP, String goucodeC, String goucodeA, String company, String companyCode, String faren, String figure, String abstracted, String timeC, String timeS, String price, String flag, String fileId, RetrofitListener<SmsBean> retrofitListener) {
        String url = "https://service.example/api/ppx/contract/contractDetail/add";
        Map<String, Object> map = new HashMap<>();
        map.put("contractCategoryId", index1);
        map.put("contractId", index2);
        map.put("contractName", contractArchivers);
        map.put("dockingPeople", code);
        map.put("provinceCode", goucodeP);
        map.put("cityCode", goucodeC);
        map.put("areaCode", goucodeA);
        map.put("companyName", company);
        map.put("companyCertification", companyCode);
        map.put("taxpayerId", faren);
        map.put("companyPrincipal", figure);
        map.put("companySynopsis", abstracted);
        map.put("antisTop", timeC);
        map.put("signingTime", timeS);
        map.put("serviceCycle", price);
        map.put("contractMoney", flag);
        map.put("fileId", fileId);
        NetController.postData(context, url, map, SmsBean.class, retrofitListener);
    }


    /**
     * Adds a qualification, again putting every argument unchecked and mapping by position.
     * goucodeP, goucodeC and goucodeA fill personTarget, educationTarget and usefulLife, and
     * companyCode fills loseTime.
     */
    public static synchronized <T> void ADDQUALIFICATION(Context context, String indexu1, String indexu2, String contractArchivers, String code, String company, String goucodeP, String goucodeC, String goucodeA, String companyCode, String faren, String figure, String abstracted, String timeS, String fileId, RetrofitListener<SmsBean> retrofitListener) {
        String url = "https://service.example/api/ppx/certification/certificationDetail/add";
        Map<String, Object> map = new HashMap<>();
        map.put("certificationCategoryId", indexu1);
        map.put("certificationId", indexu2);
        map.put("certificateName", contractArchivers);
        map.put("certificationName", code);
        map.put("certificationAffiliation", company);
        map.put("personTarget", goucodeP);
        map.put("educationTarget", goucodeC);
        map.put("usefulLife", goucodeA);
        map.put("loseTime", companyCode);
        map.put("elseTarget", faren);
        map.put("cost", figure);
        map.put("costExplain", abstracted);
        map.put("materialsExplain", timeS);
        map.put("fileId", fileId);
        NetController.postData(context, url, map, SmsBean.class, retrofitListener);
    }

    /**
     * Shares one map of description, name and state between adding and editing a contract
     * category.
     */
    public static synchronized <T> void UPDATECONTRACTTYPE(Context context, String get, String value, String id, String state, int type, RetrofitListener<SmsBean> retrofitListener) {
        String url = "https://service.example/api/ppx/contract/contractCategory/edit";
        Map<String, Object> map = new HashMap<>();
        map.put("categoryDescribe", get);
        map.put("categoryName", value);
        map.put("state", state);
        // Type 1 edits and adds id. Any other type switches url to the add endpoint and sends no
        // id, so, for example, type 0 always creates a new category.
        if (type == 1) {
            map.put("id", id);
            NetController.postData(context, url, map, SmsBean.class, retrofitListener);
        } else {
            url = "https://service.example/api/ppx/contract/contractCategory/add";
            NetController.postData(context, url, map, SmsBean.class, retrofitListener);
        }
    }


    /**
     * Same add-or-edit pattern as UPDATECONTRACTTYPE, for qualification categories.
     */
    public static synchronized <T> void UPDATETYPEQUALIFICATION(Context context, String qualificationdesc, String qualificationtype, String id, String state, int type, RetrofitListener<SmsBean> retrofitListener) {
        String url = "https://service.example/api/ppx/certification/certificationCategory/edit";
        Map<String, Object> map = new HashMap<>();
        map.put("categoryDescribe", qualificationdesc);
        map.put("categoryName", qualificationtype);
        map.put("state", state);
        // Type 1 edits the category with the given id. Any other value posts the same map to the
        // add endpoint without an id.
        if (type == 1) {
            map.put("id", id);
            NetController.postData(context, url, map, SmsBean.class, retrofitListener);
        } else {
            url = "https://service.example/api/ppx/certification/certificationCategory/add";
            NetController.postData(context, url, map, SmsBean.class, retrofitListener);
        }
    }
}
