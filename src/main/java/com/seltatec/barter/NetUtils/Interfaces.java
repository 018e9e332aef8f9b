/*
 * Keeps the backend endpoint addresses for the app as absolute HTTPS strings on one host, each
 * beginning with the /api/ppx prefix, so request code can pick an address by constant name instead
 * of building paths. Every field is a public static final String set from a literal, so the Java
 * compiler copies the value into each class that reads it, and changing an address means
 * recompiling those classes too. Entries are grouped loosely by feature: login and SMS, carousels,
 * announcements, user addresses, dictionaries, qualifications, messages, contracts, barter
 * listings, points, staff orders, recycling cars, merchant collection, QR codes and the address
 * book. Some addresses are complete, while others end in "?", "=" or "/" and expect the caller to
 * append a query or path value. Several different names hold exactly the same address.
 */
package com.seltatec.barter.NetUtils;

/**
 * Has no instance state and no methods, so an instance adds nothing. The host and /api/ppx prefix
 * are written out in each literal rather than shared, so moving to another host means editing
 * every line.
 */
public class Interfaces {
    /**
     * Each role's SMS address shares a path prefix with its login address: SEND_SMS_CODE and
     * LOGION under /sys, S_SEND_SMS_CODE and S_LOGION under /merchant, Y_SEND_SMS_CODE and
     * Y_LOGION under /emp.
     */
    public static final String SEND_SMS_CODE = "https://api.service.example/api/ppx/sys/sms";  //发送验证码
    public static final String UPLOADIMAGE = "https://api.service.example/api/ppx/sys/oss/file/upload";//上传图片
    /**
     * Despite the login-style name, the path is under /merchant/merchantInfo and queries by mobile
     * number, not the /sys login paths used by LOGION and PASSLOGION.
     */
    public static final String F_LOGION = "https://api.service.example/api/ppx/merchant/merchantInfo/queryByMobile"; //登陆前判断手机号是否用
    /**
     * LOGION and PASSLOGION both sit under /sys and differ only in the last segment, phoneLogin
     * versus appLogin.
     */
    public static final String LOGION = "https://api.service.example/api/ppx/sys/phoneLogin"; //验证码登陆
    public static final String PASSLOGION = "https://api.service.example/api/ppx/sys/appLogin"; //密码登陆
    public static final String S_SEND_SMS_CODE = "https://api.service.example/api/ppx/merchant/staffSms"; //商户发送验证码
    /**
     * Equal to GETCODETYPE with the dictionary code appended: GETCODETYPE + "merchant_type" yields
     * this exact string, so either form reaches the same dictionary.
     */
    public static final String Merchant_ClassificationUrl = "https://api.service.example/api/ppx/sys/dictItem/getDictByCode/merchant_type"; // 商户分类
    /**
     * The carousel entries from here down to JIAMENG all hit one list endpoint and differ only in
     * the imgType number already in the query string; the values used are 1 through 10 and then
     * 12. Because the "?" is already present, any extra parameter must be joined with "&", as in
     * BANNER + "&key=value".
     */
    public static final String BANNER = "https://api.service.example/api/ppx/rotation/rotationInfo/list?imgType=1"; //首页轮播图
    public static final String CHUYU = "https://api.service.example/api/ppx/rotation/rotationInfo/list?imgType=2"; //轮播图
    public static final String GONGYE = "https://api.service.example/api/ppx/rotation/rotationInfo/list?imgType=3"; //轮播图
    public static final String DAJIAN = "https://api.service.example/api/ppx/rotation/rotationInfo/list?imgType=4"; //轮播图
    public static final String YILIAO = "https://api.service.example/api/ppx/rotation/rotationInfo/list?imgType=5"; //轮播图
    public static final String KHS = "https://api.service.example/api/ppx/rotation/rotationInfo/list?imgType=6"; //轮播图
    public static final String YOUHAI = "https://api.service.example/api/ppx/rotation/rotationInfo/list?imgType=7"; //有害垃圾
    public static final String QITA = "https://api.service.example/api/ppx/rotation/rotationInfo/list?imgType=8"; //轮播图
    public static final String ZNG = "https://api.service.example/api/ppx/rotation/rotationInfo/list?imgType=9"; //轮播图
    public static final String SMHS = "https://api.service.example/api/ppx/rotation/rotationInfo/list?imgType=10"; //轮播图
    public static final String JIAMENG = "https://api.service.example/api/ppx/rotation/rotationInfo/list?imgType=12"; //轮播图
    /**
     * Ends with "?" and carries no parameters yet, so callers append name=value pairs directly and
     * join further pairs with "&"; adding another "?" would put "??" into the address.
     */
    public static final String NEWS = "https://api.service.example/api/ppx/sys/annountCement/list?";//资讯和公告接口
    /**
     * Ends with "id=", so the record id is concatenated straight on: an id of 42 gives
     * ...annountCement/queryById?id=42. Under Java string concatenation a null id becomes the text
     * "null" in the address.
     */
    public static final String NEWSDETAILS = "https://api.service.example/api/ppx/sys/annountCement/queryById?id=";//资讯和公告详情接口
    /**
     * FWTK, GYWM and YSZC share one queryEntityByType endpoint and select the document only by the
     * type number fixed in the query: 4, 3 and 5 respectively.
     */
    public static final String FWTK = "https://api.service.example/api/ppx/sys/annountCement/queryEntityByType?type=4";//服务条款接口
    public static final String GYWM = "https://api.service.example/api/ppx/sys/annountCement/queryEntityByType?type=3";//关于我们接口
    public static final String YSZC = "https://api.service.example/api/ppx/sys/annountCement/queryEntityByType?type=5";//隐私政策接口
    public static final String GETUSERINFO = "https://api.service.example/api/ppx/sys/user/getUserInfo";//获取用户信息
    /**
     * GETDRESSLIST, ADDDRESSLIST, DELETEDRESSLIST, UPDATEDRESS and UPDATEDRESSLIST share the
     * usrAddrMgr prefix and differ only in the action segment: getLoginAddrList, add, delete, edit
     * and queryById.
     */
    public static final String GETDRESSLIST = "https://api.service.example/api/ppx/usraddrmgr/usrAddrMgr/getLoginAddrList";//获取地址列表
    public static final String ADDDRESSLIST = "https://api.service.example/api/ppx/usraddrmgr/usrAddrMgr/add";//添加新地址
    public static final String DELETEDRESSLIST = "https://api.service.example/api/ppx/usraddrmgr/usrAddrMgr/delete";//删除地址
    public static final String UPDATEDRESS = "https://api.service.example/api/ppx/usraddrmgr/usrAddrMgr/edit";//修改地址
    /**
     * Points at the /area controller's queryAreaList. GETRECIVEADRESSLIST further down ends in the
     * same segment but goes through /greenhouse, so the two are different paths despite the
     * matching tail.
     */
    public static final String GETADRESSLIST = "https://api.service.example/api/ppx/area/area/queryAreaList";//获取所有地址
    public static final String GETJIADIANLIST = "https://api.service.example/api/ppx/chargingrules/applianceCategory/queryTreeList";//获取所有家电列表
    /**
     * The type=0 filter is already in the query, so extra parameters need "&".
     */
    public static final String GETSTAFFORDERJIADIANTYPE = "https://api.service.example/api/ppx/recyclingcategory/recyclingCategory/list?type=0";//获取家电回收类型
    /**
     * Ends with "phone=", so the caller's phone string is concatenated onto the end; with nothing
     * appended the phone parameter is sent empty.
     */
    public static final String CHARGEPRODUCT = "https://api.service.example/api/ppx/product/phoneCategory/productList?phone="; //查询充值产品
    /**
     * Despite the UPDATE prefix, this address ends in queryById and reads one saved address; the
     * edit action is UPDATEDRESS.
     */
    public static final String UPDATEDRESSLIST = "https://api.service.example/api/ppx/usraddrmgr/usrAddrMgr/queryById"; //查询地址详情
    public static final String GETOPENCITY = "https://api.service.example/api/ppx/openaddr/openAddr/getOpenArea";//获取开通区域


    /**
     * Ends with a slash, so the dictionary code goes on as the final path segment. GETCODETYPE +
     * "valid_status" equals GETTYPEQUALIFICATION, and GETCODETYPE + "appointment_time" equals
     * GETCONFIRTMTIME, so the fixed dictionary constants are shortcuts for this pattern.
     */
    public static final String GETCODETYPE = "https://api.service.example/api/ppx/sys/dictItem/getDictByCode/";//获取字典列表
    public static final String SHANGHULIST = "https://api.service.example/api/ppx/merchant/merchantInfo/list";//商户列表
    /**
     * Qualification group: queryList, add and edit under certificationCategory, then queryList,
     * add and queryById under certificationDetail.
     */
    public static final String GETTYPEQUALIFICATIONLIST = "https://api.service.example/api/ppx/certification/certificationCategory/queryList";//获取当前用户的所有资质类型列表
    public static final String ADDTYPEQUALIFICATION = "https://api.service.example/api/ppx/certification/certificationCategory/add";//添加资质类型
    public static final String UPDATETYPEQUALIFICATION = "https://api.service.example/api/ppx/certification/certificationCategory/edit";//修改资质类型
    /**
     * SEACHQUALIFICATION and ADVANCESEACHQUALIFICATION hold the identical address, so plain and
     * advanced searches can differ only in the parameters sent. Changing one literal without the
     * other would split them.
     */
    public static final String SEACHQUALIFICATION = "https://api.service.example/api/ppx/certification/certificationDetail/queryList";//查询所有资质
    /**
     * Same address as GECONTRACTTYPESTATELIST: both read the valid_status dictionary, so
     * qualifications and contract types share one status list.
     */
    public static final String GETTYPEQUALIFICATION = "https://api.service.example/api/ppx/sys/dictItem/getDictByCode/valid_status";//获取资质状态
    public static final String GETQUALIFICATIONGUISHU = "https://api.service.example/api/ppx/sys/dictItem/getDictByCode/certification_affiliation";//获取资质隶属
    public static final String ADVANCESEACHQUALIFICATION = "https://api.service.example/api/ppx/certification/certificationDetail/queryList";//高级-选择资质批量查询进行分页查询请求参数
    public static final String ADDQUALIFICATION = "https://api.service.example/api/ppx/certification/certificationDetail/add";//添加资质
    public static final String QUALIFICATIONDETAIL = "https://api.service.example/api/ppx/certification/certificationDetail/queryById";//获取资质详情


    /**
     * Each role has its own logout address: LOGINOUT under /sys, STFFLOGINOUT under /emp and
     * MERCHANTLOGINOUT under /merchant.
     */
    public static final String LOGINOUT = "https://api.service.example/api/ppx/sys/logout";
    /**
     * All five message addresses use the messageList controller: plain list, queryByReplyId for
     * the reply view, edit for SYSTEMMESSAGELISTREPLY, add for ADDLIUYANLIST and queryByUserId for
     * GETLIUYANLIST.
     */
    public static final String GETSYSTEMMESSAGELISTNOREPLY = "https://api.service.example/api/ppx/messageList/messageList/list";//获取系统消息列表 不带回复
    public static final String GETSYSTEMMESSAGELISTREPLY = "https://api.service.example/api/ppx/messageList/messageList/queryByReplyId";//获取系统消息列表 带回复
    public static final String SYSTEMMESSAGELISTREPLY = "https://api.service.example/api/ppx/messageList/messageList/edit";//信息回复
    public static final String ADDLIUYANLIST = "https://api.service.example/api/ppx/messageList/messageList/add";//发布留言
    public static final String GETLIUYANLIST = "https://api.service.example/api/ppx/messageList/messageList/queryByUserId";//通过用户id查询留言列表


    /**
     * Under /sys/user. The staff profile edit, UPDATASTAFFINFO, uses the same updateUserInfo
     * ending under /emp/user.
     */
    public static final String UPDATEINFO = "https://api.service.example/api/ppx/sys/user/updateUserInfo";//修改个人资料
    public static final String RESEARCHCONTRACTDETAIL = "https://api.service.example/api/ppx/contract/contractDetail/queryById";//查询合同详情
    /**
     * RESEARCHCONTRACT and ADVANCERESEARCHCONTRACT are the same address, as are GECONTRACTTYPELIST
     * and GETCONTRACTTYPE below. Each pair can differ only in the request parameters.
     */
    public static final String RESEARCHCONTRACT = "https://api.service.example/api/ppx/contract/contractDetail/queryList";//查询合同列表
    public static final String ADVANCERESEARCHCONTRACT = "https://api.service.example/api/ppx/contract/contractDetail/queryList";//高级查询合同
    public static final String GETRECYLLEHOME = "https://api.service.example/api/ppx/greenhouse/greenHouse/greenHouseBySearch";//搜索回收站点
    public static final String  AREACHANGECODE = "https://api.service.example/api/ppx/area/area/queryCode";//地址编码获取地址
    public static final String GECONTRACTTYPELIST = "https://api.service.example/api/ppx/contract/contractCategory/queryList";//获取合同类型列表
    public static final String ADDCONTRACT = "https://api.service.example/api/ppx/contract/contractDetail/add";//添加合同
    public static final String ADDCONTRACTTYPE = "https://api.service.example/api/ppx/contract/contractCategory/add";//添加合同类型
    public static final String UPDATECONTRACTTYPE = "https://api.service.example/api/ppx/contract/contractCategory/edit";//编辑合同类型
    public static final String GECONTRACTTYPESTATELIST = "https://api.service.example/api/ppx/sys/dictItem/getDictByCode/valid_status";//获取合同类型状态
    public static final String GETCONTRACTTYPE = "https://api.service.example/api/ppx/contract/contractCategory/queryList";
    public static final String GETRECIVEADRESSLIST = "https://api.service.example/api/ppx/greenhouse/greenHouse/queryAreaList";//获取所有地址列表分页




    /**
     * The barter listing group shares one barterPlatform prefix with the actions add, list,
     * findAllByUserId, edit and queryById. Only YIWUSELF narrows results to one user through its
     * path.
     */
    public static final String ADDYIWULIST = "https://api.service.example/api/ppx/barterPlatform/barterPlatform/add";//发布以物
    public static final String GETYIWULIST = "https://api.service.example/api/ppx/barterPlatform/barterPlatform/list";//查询以物列表
    public static final String YIWUSELF = "https://api.service.example/api/ppx/barterPlatform/barterPlatform/findAllByUserId";//仅本人发布的查询以物列表
    public static final String UPDATEYIWU = "https://api.service.example/api/ppx/barterPlatform/barterPlatform/edit";//编辑以物
    public static final String YIWUDETAIL = "https://api.service.example/api/ppx/barterPlatform/barterPlatform/queryById";//查询以物详情



    /**
     * GETINTEGRALINFO, GETISSEETINGPASS, XIUGAIMIMA and YANZHENGMIMA all go through
     * /integral/integralInfo. The two password checks are separate actions: passwordAuth and
     * paymentPasswordAuth.
     */
    public static final String GETINTEGRALINFO = "https://api.service.example/api/ppx/integral/integralInfo/loginIntegral";//获取积分信息
    /**
     * Ends with a slash, so the points record id is appended as a path segment: an id of 7 gives
     * .../listByIntegralId/7.
     */
    public static final String GETJIFENHISTORIY = "https://api.service.example/api/ppx/Integral/integralDetails/listByIntegralId/";//获取积分明细列表,
    public static final String GETISSEETINGPASS = "https://api.service.example/api/ppx/integral/integralInfo/passwordAuth";//查询是否已设置支付密码
    public static final String XIUGAIMIMA = "https://api.service.example/api/ppx/integral/integralInfo/updatePaymentPassword";//修改支付密码
    public static final String YANZHENGMIMA = "https://api.service.example/api/ppx/integral/integralInfo/paymentPasswordAuth";//校验支付密码是否正确
    public static final String BANDWX = "https://api.service.example/api/ppx/sys/user/bidingOpenId";//绑定微信
    /**
     * Staff addresses under /emp mirror /sys user addresses: phoneLogin, logout, staffSms,
     * user/updateUserInfo and, further down, user/getUserInfo.
     */
    public static final String Y_LOGION = "https://api.service.example/api/ppx/emp/phoneLogin"; //员工验证码登陆
    public static final String STFFLOGINOUT = "https://api.service.example/api/ppx/emp/logout";//退出登陆
    public static final String Y_SEND_SMS_CODE = "https://api.service.example/api/ppx/emp/staffSms";   //员工发送验证码
    public static final String UPDATASTAFFINFO = "https://api.service.example/api/ppx/emp/user/updateUserInfo";//修改个人资料
    public static final String GETSTAFFWORK = "https://api.service.example/api/ppx/workbench/workbenchPermission/getUserPermissionByToken";//获取员工工作台权限
    public static final String GETSERVERDATATIME = "https://api.service.example/api/ppx/sys/user/getDate";//获取当前服务器时间
    /**
     * BANGPHONE and GETBANGPHONECODE are the /sys updatePhone and updateSms pair, separate from
     * the login SMS address SEND_SMS_CODE.
     */
    public static final String BANGPHONE = "https://api.service.example/api/ppx/sys/updatePhone";//绑定手机号
    public static final String GETBANGPHONECODE = "https://api.service.example/api/ppx/sys/updateSms";//绑定手机号发送短信
    public static final String GETCONFIRTMTIME = "https://api.service.example/api/ppx/sys/dictItem/getDictByCode/appointment_time";//获取预约确认时间
    public static final String ADDSHANGHU = "https://api.service.example/api/ppx/merchant/merchantInfo/add";//新增商户
    public static final String GETMERCHNTLIST = "https://api.service.example/api/ppx/merchant/merchantCommission/treeList1";//获取商户绑定上级列表
    public static final String S_LOGION = "https://api.service.example/api/ppx/merchant/phoneLogin"; //商户验证码登陆
    /**
     * UPDATESTAFFPOSITION adds a location record through empLocate/add, and GETSTAFFPOSITION reads
     * the records back through empLocate/list.
     */
    public static final String UPDATESTAFFPOSITION = "https://api.service.example/api/ppx/emp/empLocate/add";//定位
    public static final String GETSTAFFINFO = "https://api.service.example/api/ppx/emp/user/getUserInfo";//获取供应链用户信息
    /**
     * Most order actions below use the reservationBill controller. ORDERBANDERWEIMA calls addCode,
     * and GETORDERISBANDERWEIMA reads that code's state through codeState.
     */
    public static final String ORDERBANDERWEIMA = "https://api.service.example/api/ppx/reservationbill/reservationBill/addCode";//生成绑定二维码
    public static final String UPDATECHUFATATE = "https://api.service.example/api/ppx/reservationbill/reservationBill/departState";//出发
    public static final String SCANHEDUI = "https://api.service.example/api/ppx/reservationbill/reservationBill/checkOrder";//扫码核对
    public static final String SCANHEDUIFANHUI = "https://api.service.example/api/ppx/reservationbill/reservationBill/feedback";//核对反馈
    public static final String GETJIAOFEILIST = "https://api.service.example/api/ppx/recharge/rechargeInfo/queryByUserId";//获取缴费记录列表
    /**
     * GETRATE uses chargingRules/queryChargingList. EVALUATE and GETJIADIANLIST share the same
     * chargingrules prefix but go through applianceCategory, with calculate and queryTreeList.
     */
    public static final String GETRATE = "https://api.service.example/api/ppx/chargingrules/chargingRules/queryChargingList";//获取收费规则
    /**
     * YOUWUWUWU, XIADANTIJAO, ORDEREDITSTATE and ORDEREDITSTATEDAITIJIAO use actions ending in 2
     * (affirm2, add2, edit2, submit2), as GETORDERLISTDETAIL uses queryById2. They are separate
     * paths from any unnumbered action of the same name.
     */
    public static final String YOUWUWUWU = "https://api.service.example/api/ppx/reservationbill/reservationBill/affirm2";//核对订单
    public static final String XIADANTIJAO = "https://api.service.example/api/ppx/reservationbill/reservationBill/add2";//下订单
    public static final String ORDEREDITSTATE = "https://api.service.example/api/ppx/reservationbill/reservationBill/edit2";//修改订单
    public static final String ORDEREDITSTATEDAITIJIAO = "https://api.service.example/api/ppx/reservationbill/reservationBill/submit2";
    /**
     * Recycling car group under recyclingCar: add, queryByUsername, edit, deleteBatchs and edits.
     * UPDATECYCLECARLIST (edit) and SUBMITCAR (edits) differ by one letter, so swapping them sends
     * a request to the other action.
     */
    public static final String ADDCYCLECAR = "https://api.service.example/api/ppx/recycling/recyclingCar/add";
    public static final String GETCYCLECARLIST = "https://api.service.example/api/ppx/recycling/recyclingCar/queryByUsername";
    public static final String UPDATECYCLECARLIST = "https://api.service.example/api/ppx/recycling/recyclingCar/edit";
    public static final String DELETECYCLECARLIST = "https://api.service.example/api/ppx/recycling/recyclingCar/deleteBatchs";//删除回收车辆
    public static final String SUBMITCAR = "https://api.service.example/api/ppx/recycling/recyclingCar/edits";//发起提交回收车辆
    public static final String SHIMINGRENZHENG = "https://api.service.example/api/ppx/sys/user/userAuth";//实名认证
    public static final String GETORDERLIST = "https://api.service.example/api/ppx/reservationbill/reservationBill/loginList";//获取当前员工所有的订单按接单时间以及状态查询
    public static final String GETORDERLISTDETAIL = "https://api.service.example/api/ppx/reservationbill/reservationBill/queryById2";//获取订单详情
    public static final String GETORDERCOUNT = "https://api.service.example/api/ppx/reservationbill/reservationBill/groupList";//获取不同状态数量
    public static final String GETORDERISBANDERWEIMA = "https://api.service.example/api/ppx/reservationbill/reservationBill/codeState";//查询二维码状态
    public static final String STAFFQIANGDAN = "https://api.service.example/api/ppx/reservationbill/reservationBill/strive";//抢单
    public static final String SHOUDONGORDERCOMMIT = "https://api.service.example/api/ppx/reservationbill/reservationBill/manualADD";//手动下单提交
    public static final String GETSTAFFPOSITION = "https://api.service.example/api/ppx/emp/empLocate/list";//获取员工定位列表
    public static final String MERCHANTLOGINOUT = "https://api.service.example/api/ppx/merchant/logout";
    public static final String BOOKCOMMENT = "https://api.service.example/api/ppx/reservationbill/reservationBill/score";//预约评论
    public static final String GETMYPERFORMANCE = "https://api.service.example/api/ppx/sys/user/performance";//获取我的业绩
    public static final String EVALUATE = "https://api.service.example/api/ppx/chargingrules/applianceCategory/calculate";//手动评估
    public static final String CONCLEBOOK = "https://api.service.example/api/ppx/reservationbill/reservationBill/modifyState";//取消预约一按钮状态更改
    /**
     * Merchant collection group under /collection/merchantCollection. SCANPAY (addByUser) and
     * SHANGHUSCANADD (add) both add collection records, but through different actions.
     */
    public static final String GETUSERPAY = "https://api.service.example/api/ppx/collection/merchantCollection/queryUsr";//获取收款用户列表
    public static final String MYSHOUKUAN = "https://api.service.example/api/ppx/collection/merchantCollection/myCollection";//获取个人收款列表
    public static final String ICADD = "https://api.service.example/api/ppx/collection/merchantCollection/addIC";//增加IC卡
    public static final String ICUSERINFOR = "https://api.service.example/api/ppx/collection/merchantCollection/queryUsrByCard";//通过IC卡查询用户信息
    public static final String SCANPAY = "https://api.service.example/api/ppx/collection/merchantCollection/addByUser";//增加收款记录
    public static final String GETBOSSKANBAN = "https://api.service.example/api/ppx/sys/user/cumulativeRegistration";//获取看板数据
    public static final String GETSHANGHUINFO = "https://api.service.example/api/ppx/collection/merchantCollection/queryMerchant";//获取商户
    public static final String SHANGHUSCANADD = "https://api.service.example/api/ppx/collection/merchantCollection/add";//添加商户收款金额
    /**
     * GETSHANGHUSHOPINFO and SHANGHUTYPELISTDETAIL hold the same merchantInfo/queryById address.
     */
    public static final String GETSHANGHUSHOPINFO = "https://api.service.example/api/ppx/merchant/merchantInfo/queryById";//商户信息
    public static final String UPDATESHANGHUSHOPINFO = "https://api.service.example/api/ppx/merchant/merchantInfo/edit";//修改商户信息
    /**
     * Points to the delete action of merchantInfo, not to a logout path like MERCHANTLOGINOUT.
     */
    public static final String SHANGHULOOUT = "https://api.service.example/api/ppx/merchant/merchantInfo/delete";//注销
    public static final String SHANGHUTYPELIST = "https://api.service.example/api/ppx/merchant/merchantCommission/queryList";//查询商户分类列表
    public static final String SHANGHUTYPELISTDETAIL = "https://api.service.example/api/ppx/merchant/merchantInfo/queryById";//查询商户详情
    public static final String ADDSHANGHUCOMMENT = "https://api.service.example/api/ppx/merchant/merchantScore/add";//添加商户评论
    public static final String SHANGHUTYPELISTDETAILLIST = "https://api.service.example/api/ppx/merchant/merchantScore/queryPageListById";//查询商户评论列表
    /**
     * The QR addresses differ only in their version segment: SHARECODE uses generate/v5, XFM
     * generate/v2 and SHANGHUSHOUKUANMA generate/v4. CREADWXORDER is a separate weChat v1 path.
     */
    public static final String CREADWXORDER = "https://api.service.example/api/ppx/weChat/weChat/v1/wechat";//创建微信二维码
    public static final String SHARECODE = "https://api.service.example/api/ppx/qr/code/generate/v5";//分享二维码
    public static final String GETCHOICEROLE = "https://api.service.example/api/ppx/sys/user/multiPort";//获取可选角色
    public static final String STAFFJIFENINFO = "https://api.service.example/api/ppx/sys/user/manualQueryUser";//查询员工当前积分
    public static final String XFM = "https://api.service.example/api/ppx/qr/code/generate/v2";//消防码
    public static final String HUAFEICHONGZHI = "https://api.service.example/api/ppx/recharge/rechargeInfo/prepaidRecharge";//话费充值
    public static final String GETSHANGHUPAY = "https://api.service.example/api/ppx/merchant/merchantInfo/merchantState";//查询商户缴费情况
    public static final String SHANGHUCHANGEINFO = "https://api.service.example/api/ppx/merchant/merchantInfo/ChangeMerchant";//商户修改登录手机号
    public static final String SHANGHUSYSTEMMESSAGE = "https://api.service.example/api/ppx/collection/collectionMsg/list";//查询商户系统通知信息
    public static final String MYJIFENJIEZHANGDAN = "https://api.service.example/api/ppx/merchant/merchantIntegral/yearIntegral";//获取年度数据
    public static final String SHANGHUSHOUKUANMA = "https://api.service.example/api/ppx/qr/code/generate/v4";
    /**
     * The cls/cls/clsOrder group: verifyOrderDetail, shopOrderList, findOrderDetail and
     * orderDetail. GETSHANGHUORDERINFO and GETSHANGHUORDERDETAIL are different actions despite
     * their similar names.
     */
    public static final String SHANGHUORDERHEXIAO = "https://api.service.example/api/ppx/cls/cls/clsOrder/verifyOrderDetail";
    public static final String GETSHANGHUORDERLIST = "https://api.service.example/api/ppx/cls/cls/clsOrder/shopOrderList";
    public static final String GETSHANGHUORDERINFO = "https://api.service.example/api/ppx/cls/cls/clsOrder/findOrderDetail";
    public static final String GETSHANGHUORDERDETAIL = "https://api.service.example/api/ppx/cls/cls/clsOrder/orderDetail";
    public static final String GETSTAFFATTENTIONCOUNT = "https://api.service.example/api/ppx/reservationbill/reservationBill/staffWork";//获取关注员工的数据
    /**
     * Staff reward addresses: totals from empIntegral, history from empStatement and
     * crowdWorkerRecord, and progress and claiming from taskReward plan and add.
     */
    public static final String GETSTAFFJIANGLICOUNT = "https://api.service.example/api/ppx/emp/empIntegral/loginIntegral";//员工积分数量
    public static final String GETSTAFFJIANGLIHISTORY = "https://api.service.example/api/ppx/emp/empStatement/queryByIntegralId";//员工积分历史纪录
    public static final String GETSTAFFJIANGLIHISTORYDETAIL = "https://api.service.example/api/ppx/emp/crowdWorkerRecord/listByIntegralId";//员工积分历史纪录
    public static final String GETSTAFFJIANGLIJINDU = "https://api.service.example/api/ppx/taskreward/taskReward/plan";//员工奖励进度
    public static final String GETSTAFFORDER = "https://api.service.example/api/ppx/reservationbill/reservationBill/orderBill";//员工订单详情
    public static final String RECIVESTAFFJIANGLI = "https://api.service.example/api/ppx/taskreward/taskReward/add";//领取员工奖励
    public static final String GETHUISHOUTYPE = "https://api.service.example/api/ppx/sys/user/recyclingClassification";//获取回收类型

    /**
     * Address-book lookups: four actions under /sys/user, and GETFATHERADRSSBOOKITEM under
     * /sys/sysDepart.
     */
    public static final String GETFATHERADRSSBOOK = "https://api.service.example/api/ppx/sys/user/getUserAllFather";//获取地址簿
    public static final String GETFATHERADRSSBOOKPEOPLE = "https://api.service.example/api/ppx/sys/user/queryUser";//获取地址簿某一员工信息
    public static final String GETFATHERADRSSBOOKPEOPLERESRACHER = "https://api.service.example/api/ppx/sys/user/likeSearch";//搜索地址簿某一员工信息
    public static final String GETFATHERADRSSBOOKITEM = "https://api.service.example/api/ppx/sys/sysDepart/querySonDepart";//面包屑请求地址簿某一员工信息
    public static final String GETFATHERADRSSBOOKCOUNT = "https://api.service.example/api/ppx/sys/user/countUserByDepId";//获取地址簿某部门下数据信息
}
