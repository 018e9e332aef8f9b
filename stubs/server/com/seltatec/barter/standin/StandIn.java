package com.seltatec.barter.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's backend https://service.example/api/ppx/ and the other hosts it calls (api.recycle-guide.example
 * guide images, the QR makers on qr.example, app.example, api.example and service.example, the H5 shop on shop.example and
 * WeChat's api.weixin.qq.com), inside the test JVM on 127.0.0.1:443 (-Dstandin.ip for another address).
 * Surefire's argLine makes the app reach it unchanged: -Djdk.net.hosts.file maps the names to 127.0.0.1,
 * -Djavax.net.ssl.trustStore names target/standin/standin.p12, which is also the keystore served here.
 * ROUTES below lists every path it answers; the answers come from StandInData, in memory, seeded by standin-seed.json.
 *
 * One server per JVM: each Robolectric sandbox loads its own copy of this class, so every static method called from a
 * sandbox is forwarded to the copy held by the class loader that loads JUnit (never a sandbox), whose statics are
 * JVM-wide. That copy uses only JDK classes and fastjson, never Android ones.
 */
public final class StandIn {

    private interface Handler {
        Object handle(StandInData data, StandInData.Call call);
    }

    private static final class Route {
        final String host;
        final String verb;
        final String[] path;
        final boolean login;
        final Handler handler;

        Route(String host, String verb, String path, boolean login, Handler handler) {
            this.host = host;
            this.verb = verb;
            this.path = (path.startsWith("/") ? path : API + path).substring(1).split("/");
            this.login = login;
            this.handler = handler;
        }

        boolean matches(String host, String verb, String[] path) {
            if (!this.host.equals(host) || !this.verb.equals(verb) || path.length != this.path.length) return false;
            for (int i = 0; i < path.length; i++) {
                if (!this.path[i].startsWith("{") && !this.path[i].equals(path[i])) return false;
            }
            return true;
        }
    }

    private static final String API = "/api/ppx/";
    private static final String SERVICE = "service.example";
    private static final String GUIDE = "api.recycle-guide.example";
    private static final boolean OPEN = false;
    private static final boolean LOGIN = true;
    private static final List<Route> ROUTES = new ArrayList<>();

    private static void route(String host, String verb, String path, boolean login, Handler handler) {
        ROUTES.add(new Route(host, verb, path, login, handler));
    }

    private static void api(String verb, String path, boolean login, Handler handler) {
        route(SERVICE, verb, path, login, handler);
    }

    static {
        // sys/
        api("POST", "sys/phoneLogin", OPEN, StandInData::phoneLogin);
        api("POST", "sys/sms", OPEN, StandInData::sms);
        api("POST", "sys/appLogin", OPEN, StandInData::appLogin);
        api("POST", "sys/updateSms", OPEN, StandInData::bindSms);
        api("POST", "sys/updatePhone", LOGIN, StandInData::updatePhone);
        api("GET", "sys/logout", OPEN, StandInData::logout);
        api("POST", "sys/oss/file/upload", LOGIN, StandInData::upload);
        api("GET", "sys/common/static/{id}", OPEN, StandInData::file);
        api("GET", "sys/annountCement/list", OPEN, StandInData::newsList);
        api("GET", "sys/annountCement/queryById", OPEN, StandInData::newsDetail);
        api("GET", "sys/annountCement/queryEntityByType", OPEN, StandInData::newsByType);
        api("GET", "sys/dictItem/getDictByCode/{code}", OPEN, StandInData::dict);
        api("GET", "sys/user/getUserInfo", LOGIN, StandInData::getUserInfo);
        api("PUT", "sys/user/updateUserInfo", LOGIN, StandInData::updateUserInfo);
        api("POST", "sys/user/userAuth", LOGIN, StandInData::userAuth);
        api("POST", "sys/user/bidingOpenId", LOGIN, StandInData::bindOpenId);
        api("POST", "sys/user/multiPort", LOGIN, StandInData::multiPort);
        api("GET", "sys/user/recyclingClassification", OPEN, StandInData::classification);
        api("GET", "sys/user/getDate", OPEN, StandInData::date);
        api("GET", "sys/user/manualQueryUser", LOGIN, StandInData::manualQueryUser);
        api("GET", "sys/user/getUserAllFather", LOGIN, StandInData::departments);
        api("GET", "sys/user/countUserByDepId", LOGIN, StandInData::countByDepart);
        api("GET", "sys/sysDepart/querySonDepart", LOGIN, StandInData::sonDeparts);
        api("GET", "sys/user/queryUser", LOGIN, StandInData::departPeople);
        api("GET", "sys/user/likeSearch", LOGIN, StandInData::searchPeople);
        api("POST", "sys/user/performance", LOGIN, StandInData::performance);
        api("GET", "sys/user/cumulativeRegistration", LOGIN, StandInData::dashboard);
        // merchant/
        api("GET", "merchant/merchantInfo/queryByMobile", LOGIN, StandInData::merchantByUser);
        api("GET", "merchant/merchantInfo/queryById", OPEN, StandInData::merchantById);
        api("POST", "merchant/merchantInfo/edit", LOGIN, StandInData::merchantEdit);
        api("POST", "merchant/merchantInfo/add", LOGIN, StandInData::merchantAdd);
        api("POST", "merchant/merchantInfo/ChangeMerchant", LOGIN, StandInData::merchantChange);
        api("POST", "merchant/merchantInfo/delete", LOGIN, StandInData::merchantDelete);
        api("GET", "merchant/merchantInfo/merchantState", LOGIN, StandInData::merchantState);
        api("GET", "merchant/merchantInfo/list", OPEN, StandInData::merchantList);
        api("GET", "merchant/merchantCommission/queryList", OPEN, StandInData::merchantTypes);
        api("GET", "merchant/merchantCommission/treeList1", OPEN, StandInData::merchantTypeTree);
        api("GET", "merchant/merchantScore/queryPageListById", OPEN, StandInData::merchantScores);
        api("POST", "merchant/merchantScore/add", LOGIN, StandInData::merchantScoreAdd);
        api("POST", "merchant/merchantIntegral/yearIntegral", LOGIN, StandInData::merchantYear);
        api("GET", "merchant/logout", OPEN, StandInData::logout);
        api("POST", "merchant/phoneLogin", OPEN, StandInData::merchantLogin);
        api("POST", "merchant/staffSms", OPEN, StandInData::sms);
        // collection/
        api("GET", "collection/collectionMsg/list", LOGIN, StandInData::notices);
        api("GET", "collection/merchantCollection/queryUsr", LOGIN, StandInData::collectionUser);
        api("POST", "collection/merchantCollection/add", LOGIN, StandInData::collectionAdd);
        api("GET", "collection/merchantCollection/queryUsrByCard", LOGIN, StandInData::collectionUserByCard);
        api("POST", "collection/merchantCollection/addIC", LOGIN, StandInData::collectionAddIC);
        api("GET", "collection/merchantCollection/myCollection", LOGIN, StandInData::myCollection);
        api("GET", "collection/merchantCollection/queryMerchant", LOGIN, StandInData::collectionMerchant);
        api("POST", "collection/merchantCollection/addByUser", LOGIN, StandInData::collectionByUser);
        // reservationbill/reservationBill/
        api("POST", "reservationbill/reservationBill/add2", LOGIN, StandInData::orderAdd);
        api("GET", "reservationbill/reservationBill/loginList", LOGIN, StandInData::userOrders);
        api("GET", "reservationbill/reservationBill/orderBill", LOGIN, StandInData::staffOrders);
        api("GET", "reservationbill/reservationBill/queryById2", LOGIN, StandInData::orderDetail);
        api("GET", "reservationbill/reservationBill/groupList", LOGIN, StandInData::userOrderCounts);
        api("GET", "reservationbill/reservationBill/staffWork", LOGIN, StandInData::staffOrderCounts);
        api("GET", "reservationbill/reservationBill/strive", LOGIN, StandInData::orderStrive);
        api("GET", "reservationbill/reservationBill/departState", LOGIN, StandInData::orderDepart);
        api("POST", "reservationbill/reservationBill/modifyState", LOGIN, StandInData::orderCancel);
        api("POST", "reservationbill/reservationBill/affirm2", LOGIN, StandInData::orderAffirm);
        api("GET", "reservationbill/reservationBill/score", LOGIN, StandInData::orderScore);
        api("POST", "reservationbill/reservationBill/addCode", LOGIN, StandInData::orderAddCode);
        api("GET", "reservationbill/reservationBill/codeState", LOGIN, StandInData::orderCodeState);
        api("POST", "reservationbill/reservationBill/edit2", LOGIN, StandInData::orderEdit);
        api("POST", "reservationbill/reservationBill/submit2", LOGIN, StandInData::orderSubmit);
        api("POST", "reservationbill/reservationBill/manualADD", LOGIN, StandInData::manualOrder);
        api("POST", "reservationbill/reservationBill/checkOrder", LOGIN, StandInData::orderCheck);
        api("POST", "reservationbill/reservationBill/feedback", LOGIN, StandInData::orderFeedback);
        // emp/
        api("GET", "emp/user/getUserInfo", LOGIN, StandInData::getUserInfo);
        api("PUT", "emp/user/updateUserInfo", LOGIN, StandInData::updateUserInfo);
        api("POST", "emp/empLocate/add", LOGIN, StandInData::locate);
        api("GET", "emp/empLocate/list", LOGIN, StandInData::location);
        api("GET", "emp/empIntegral/loginIntegral", LOGIN, StandInData::staffPoints);
        api("GET", "emp/empStatement/queryByIntegralId", LOGIN, StandInData::staffStatements);
        api("GET", "emp/crowdWorkerRecord/listByIntegralId", LOGIN, StandInData::staffRecords);
        api("GET", "emp/logout", OPEN, StandInData::logout);
        api("POST", "emp/phoneLogin", OPEN, StandInData::staffLogin);
        api("POST", "emp/staffSms", OPEN, StandInData::sms);
        // integral/ and Integral/
        api("GET", "integral/integralInfo/loginIntegral", LOGIN, StandInData::points);
        api("POST", "integral/integralInfo/passwordAuth", LOGIN, StandInData::passwordSet);
        api("POST", "integral/integralInfo/paymentPasswordAuth", LOGIN, StandInData::passwordCheck);
        api("POST", "integral/integralInfo/updatePaymentPassword", LOGIN, StandInData::passwordUpdate);
        api("GET", "Integral/integralDetails/listByIntegralId/{id}", LOGIN, StandInData::pointsHistory);
        // recycling/recyclingCar/, recyclingcategory/, chargingrules/
        api("GET", "recycling/recyclingCar/queryByUsername", LOGIN, StandInData::cart);
        api("POST", "recycling/recyclingCar/add", LOGIN, StandInData::cartAdd);
        api("POST", "recycling/recyclingCar/edit", LOGIN, StandInData::cartEdit);
        api("POST", "recycling/recyclingCar/deleteBatchs", LOGIN, StandInData::cartDelete);
        api("POST", "recycling/recyclingCar/edits", LOGIN, StandInData::cartEdits);
        api("GET", "recyclingcategory/recyclingCategory/list", OPEN, StandInData::wasteCategories);
        api("POST", "chargingrules/applianceCategory/calculate", OPEN, StandInData::calculate);
        api("GET", "chargingrules/applianceCategory/queryTreeList", OPEN, StandInData::applianceTree);
        api("GET", "chargingrules/chargingRules/queryChargingList", OPEN, StandInData::chargingList);
        // barterPlatform/barterPlatform/
        api("GET", "barterPlatform/barterPlatform/list", OPEN, StandInData::barterList);
        api("GET", "barterPlatform/barterPlatform/queryById", OPEN, StandInData::barterById);
        api("GET", "barterPlatform/barterPlatform/findAllByUserId", LOGIN, StandInData::barterMine);
        api("POST", "barterPlatform/barterPlatform/add", LOGIN, StandInData::barterAdd);
        api("POST", "barterPlatform/barterPlatform/edit", LOGIN, StandInData::barterEdit);
        // usraddrmgr/usrAddrMgr/
        api("GET", "usraddrmgr/usrAddrMgr/getLoginAddrList", LOGIN, StandInData::addresses);
        api("POST", "usraddrmgr/usrAddrMgr/add", LOGIN, StandInData::addressAdd);
        api("POST", "usraddrmgr/usrAddrMgr/edit", LOGIN, StandInData::addressEdit);
        api("GET", "usraddrmgr/usrAddrMgr/queryById", LOGIN, StandInData::addressById);
        api("DELETE", "usraddrmgr/usrAddrMgr/delete", LOGIN, StandInData::addressDelete);
        // messageList/messageList/
        api("GET", "messageList/messageList/queryByUserId", LOGIN, StandInData::messagesMine);
        api("POST", "messageList/messageList/add", LOGIN, StandInData::messageAdd);
        api("GET", "messageList/messageList/list", LOGIN, StandInData::messagesOpen);
        api("GET", "messageList/messageList/queryByReplyId", LOGIN, StandInData::messagesReplied);
        api("POST", "messageList/messageList/edit", LOGIN, StandInData::messageReply);
        // contract/ and certification/
        api("GET", "contract/contractCategory/queryList", LOGIN, StandInData::contractCategories);
        api("POST", "contract/contractCategory/add", LOGIN, StandInData::contractCategoryAdd);
        api("POST", "contract/contractCategory/edit", LOGIN, StandInData::contractCategoryEdit);
        api("GET", "contract/contractDetail/queryList", LOGIN, StandInData::contracts);
        api("GET", "contract/contractDetail/queryById", LOGIN, StandInData::contractById);
        api("POST", "contract/contractDetail/add", LOGIN, StandInData::contractAdd);
        api("GET", "certification/certificationCategory/queryList", LOGIN, StandInData::certificationCategories);
        api("POST", "certification/certificationCategory/add", LOGIN, StandInData::certificationCategoryAdd);
        api("POST", "certification/certificationCategory/edit", LOGIN, StandInData::certificationCategoryEdit);
        api("GET", "certification/certificationDetail/queryList", LOGIN, StandInData::certifications);
        api("GET", "certification/certificationDetail/queryById", LOGIN, StandInData::certificationById);
        api("POST", "certification/certificationDetail/add", LOGIN, StandInData::certificationAdd);
        // cls/cls/clsOrder/
        api("GET", "cls/cls/clsOrder/shopOrderList", LOGIN, StandInData::vouchersUsed);
        api("GET", "cls/cls/clsOrder/findOrderDetail", LOGIN, StandInData::voucherFind);
        api("GET", "cls/cls/clsOrder/verifyOrderDetail", LOGIN, StandInData::voucherVerify);
        api("GET", "cls/cls/clsOrder/orderDetail", LOGIN, StandInData::voucherFind);
        // other modules
        api("GET", "rotation/rotationInfo/list", OPEN, StandInData::rotations);
        api("POST", "area/area/queryCode", OPEN, StandInData::areaCode);
        api("GET", "area/area/queryAreaList", OPEN, StandInData::areaList);
        api("GET", "openaddr/openAddr/getOpenArea", OPEN, StandInData::openAreas);
        api("GET", "product/phoneCategory/productList", OPEN, StandInData::phoneProducts);
        api("GET", "recharge/rechargeInfo/prepaidRecharge", LOGIN, StandInData::recharge);
        api("GET", "recharge/rechargeInfo/queryByUserId", LOGIN, StandInData::recharges);
        api("GET", "greenhouse/greenHouse/queryAreaList", LOGIN, StandInData::stations);
        api("GET", "greenhouse/greenHouse/greenHouseBySearch", LOGIN, StandInData::stationSearch);
        api("GET", "taskreward/taskReward/plan", LOGIN, StandInData::taskPlan);
        api("POST", "taskreward/taskReward/add", LOGIN, StandInData::taskClaim);
        api("GET", "workbench/workbenchPermission/getUserPermissionByToken", LOGIN, StandInData::workbench);
        api("POST", "weChat/weChat/v1/wechat", LOGIN, StandInData::wechatPay);
        // QR codes, images, pages and the other hosts
        api("GET", "qr/code/generate/v5", OPEN, (d, c) -> d.qr(c, SERVICE));
        api("GET", "/img/{name}", OPEN, StandInData::image);
        route(GUIDE, "GET", "rotation/rotationInfo/list", OPEN, StandInData::rotations);
        route(GUIDE, "GET", "/img/{name}", OPEN, StandInData::image);
        route("qr.example", "GET", "/api/code/generate/v2", OPEN, (d, c) -> d.qr(c, "qr.example"));
        route("app.example", "GET", "/api/ppx/qr/code/generate/v5", OPEN, (d, c) -> d.qr(c, "app.example"));
        route("app.example", "GET", "/api/app/qr/code/generate/v2", OPEN, (d, c) -> d.qr(c, "app.example"));
        route("api.example", "GET", "/qr/code/generate/v4", OPEN, (d, c) -> d.qr(c, "api.example"));
        route("shop.example", "GET", "/clsh5", OPEN, StandInData::shopPage);
        route("api.weixin.qq.com", "GET", "/sns/oauth2/access_token", OPEN, StandInData::wechatToken);
    }

    private static HttpsServer server;
    private static StandInData data;
    private static final List<String> requests = new CopyOnWriteArrayList<>();

    private StandIn() {}

    /** Starts the server unless this JVM already runs it; the data start from the seed. */
    public static synchronized void start() throws Exception {
        if (forward("start") != null) return;
        if (server != null) return;
        data();
        String store = System.getProperty("javax.net.ssl.trustStore", "target/standin/standin.p12");
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        // default provider on purpose: Robolectric puts Conscrypt first, and SunJSSE pinned here then fails
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);

        // read once, when the first HttpServer is made: without it Nagle + delayed ACK add ~40 ms per response
        System.setProperty("sun.net.httpserver.nodelay", "true");
        InetAddress loopback = InetAddress.getByName(System.getProperty("standin.ip", "127.0.0.1"));
        HttpsServer s = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
        s.setHttpsConfigurator(new HttpsConfigurator(tls));
        s.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in");
            t.setDaemon(true);
            return t;
        }));
        s.createContext("/", StandIn::handle);
        s.start();
        server = s;
    }

    /** Back to the seed: forgets every stored change, token, SMS code and request. */
    public static synchronized void reset() throws Exception {
        if (forward("reset") != null) return;
        data = new StandInData(seed());
        requests.clear();
    }

    /** "METHOD /path?query host=..." of every request since the last reset, oldest first. */
    @SuppressWarnings("unchecked")
    public static List<String> requests() throws Exception {
        Object[] forwarded = forward("requests");
        return forwarded != null ? (List<String>) forwarded[0] : new ArrayList<>(requests);
    }

    /** The last SMS code made for this phone (also printed on the console), or null. */
    public static synchronized String smsCode(String phone) throws Exception {
        Object[] forwarded = forward("smsCode", phone);
        return forwarded != null ? (String) forwarded[0] : data().smsCode(phone);
    }

    /** The JSON of one stored collection (users, tokens, accounts, details, addresses, cart, orders, barter, merchants, ...). */
    public static synchronized String data(String collection) throws Exception {
        Object[] forwarded = forward("data", collection);
        return forwarded != null ? (String) forwarded[0] : data().data(collection);
    }

    private static StandInData data() {
        if (data == null) data = new StandInData(seed());
        return data;
    }

    private static String seed() {
        try (InputStream in = StandIn.class.getResourceAsStream("/standin-seed.json")) {
            if (in == null) throw new IllegalStateException("standin-seed.json is not on the class path");
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            URI uri = ex.getRequestURI();
            Headers headers = ex.getRequestHeaders();
            String host = hostOf(headers.getFirst("Host"));
            byte[] raw = readAll(ex.getRequestBody());
            requests.add(method + " " + uri + " host=" + headers.getFirst("Host"));

            String[] path = uri.getPath().substring(1).split("/");
            Route route = null;
            for (Route r : ROUTES) {
                if (r.matches(host, method, path)) {
                    route = r;
                    break;
                }
            }
            if (route == null) {
                error(ex, 404, 404, "stand-in has no route for " + method + " " + host + uri.getPath());
                return;
            }
            Object out;
            synchronized (StandIn.class) {
                StandInData d = data();
                StandInData.Call call = call(d, uri, headers, raw);
                if (route.login && call.user == null) {
                    error(ex, 401, 401, "Token失效，请重新登录");
                    return;
                }
                out = route.handler.handle(d, call);
            }
            if (out instanceof StandInData.Binary) {
                StandInData.Binary b = (StandInData.Binary) out;
                ex.getResponseHeaders().set("Content-Type", b.contentType);
                send(ex, 200, b.bytes);
            } else {
                StandInData.Reply reply = out instanceof StandInData.Reply ? (StandInData.Reply) out : new StandInData.Reply("操作成功！", out);
                json(ex, 200, envelope(true, 200, reply.message, reply.result));
            }
        } catch (StandInData.Refusal r) {
            error(ex, 200, 500, r.getMessage());
        } catch (Throwable t) {
            t.printStackTrace();
            error(ex, 500, 500, "stand-in failed: " + t);
        } finally {
            ex.close();
        }
    }

    private static String hostOf(String header) {
        String host = header == null ? "" : header.toLowerCase();
        if (host.startsWith("[")) host = host.substring(0, host.indexOf(']') + 1);
        else if (host.contains(":")) host = host.substring(0, host.indexOf(':'));
        if (host.isEmpty() || "localhost".equals(host) || "127.0.0.1".equals(host) || "api.service.example".equals(host)) return SERVICE;
        return host;
    }

    /** The request as the data side reads it: query, form and JSON object body merged into params; the caller from the token header. */
    private static StandInData.Call call(StandInData d, URI uri, Headers headers, byte[] raw) {
        JSONObject params = new JSONObject(true);
        parseForm(uri.getRawQuery(), params);
        String header = headers.getFirst("Content-Type");
        String type = header == null ? "" : header.toLowerCase();
        String text = new String(raw, StandardCharsets.UTF_8);
        Object body = null;
        byte[] file = null;
        String fileName = null;
        String fileType = null;
        if (type.startsWith("multipart/")) {
            String boundary = header.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
            for (Part part : parts(raw, boundary)) {
                if (part.fileName != null || "file".equals(part.name)) {
                    file = part.bytes;
                    fileName = part.fileName;
                    fileType = part.type;
                } else if (part.name != null) {
                    params.put(part.name, new String(part.bytes, StandardCharsets.UTF_8));
                }
            }
        } else if (text.trim().startsWith("{") || text.trim().startsWith("[")) {
            try {
                body = JSON.parse(text, com.alibaba.fastjson.parser.Feature.OrderedField);
            } catch (RuntimeException e) {
                body = null;
            }
            if (body instanceof JSONObject) params.putAll((JSONObject) body);
        } else if (type.contains("x-www-form-urlencoded") || text.contains("=")) {
            parseForm(text, params);
        }
        String token = headers.getFirst("token");
        return new StandInData.Call(uri.getPath(), params, body, token, d.userByToken(token), file, fileName, fileType);
    }

    private static void parseForm(String query, JSONObject into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                into.put(key, value);
            } catch (IOException | IllegalArgumentException e) {
                into.put(pair, "");
            }
        }
    }

    private static final class Part {
        String name;
        String fileName;
        String type;
        byte[] bytes;
    }

    private static List<Part> parts(byte[] raw, String boundary) {
        List<Part> out = new ArrayList<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(raw, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
            int next = indexOf(raw, delimiter, start);
            if (next < 0) break;
            int headerEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) break;
            String head = new String(raw, start, headerEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition")) {
                    p.name = attribute(line, "name");
                    p.fileName = attribute(line, "filename");
                } else if (lower.startsWith("content-type")) {
                    p.type = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            int end = next - 2 >= headerEnd + 4 ? next - 2 : next;
            p.bytes = Arrays.copyOfRange(raw, headerEnd + 4, end);
            out.add(p);
            at = next;
        }
        return out;
    }

    private static String attribute(String line, String name) {
        for (String piece : line.split(";")) {
            String t = piece.trim();
            if (t.startsWith(name + "=")) return t.substring(name.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** The server's usual answer: {"success","message","code","result","timestamp"}. */
    private static JSONObject envelope(boolean success, int code, String message, Object result) {
        JSONObject o = new JSONObject(true);
        o.put("success", success);
        o.put("message", message);
        o.put("code", code);
        o.put("result", result);
        o.put("timestamp", System.currentTimeMillis());
        return o;
    }

    /** An error in the app's error body, which carries the text in both message and msg. */
    private static void error(HttpExchange ex, int status, int code, String message) throws IOException {
        JSONObject body = envelope(false, code, message, null);
        body.put("msg", message);
        json(ex, status, body);
    }

    private static void json(HttpExchange ex, int status, JSONObject body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        send(ex, status, JSON.toJSONString(body, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect)
                .getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- generated images and documents

    /** A QR-like PNG for this text: three finder squares and modules drawn from the text's SHA-256. */
    static byte[] qr(String text) {
        int n = 25;
        int scale = 8;
        int quiet = 4;
        boolean[][] dark = new boolean[n][n];
        byte[] bits = digest(text, n * n / 8 + 1);
        for (int y = 0; y < n; y++) {
            for (int x = 0; x < n; x++) {
                int i = y * n + x;
                dark[y][x] = (bits[i / 8] >> (i % 8) & 1) == 1;
            }
        }
        for (int[] corner : new int[][] {{0, 0}, {n - 7, 0}, {0, n - 7}}) {
            for (int y = -1; y <= 7; y++) {
                for (int x = -1; x <= 7; x++) {
                    int px = corner[0] + x;
                    int py = corner[1] + y;
                    if (px < 0 || py < 0 || px >= n || py >= n) continue;
                    boolean ring = x >= 0 && x <= 6 && y >= 0 && y <= 6 && (x == 0 || x == 6 || y == 0 || y == 6);
                    boolean core = x >= 2 && x <= 4 && y >= 2 && y <= 4;
                    dark[py][px] = ring || core;
                }
            }
        }
        int size = (n + 2 * quiet) * scale;
        byte[] pixels = new byte[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                int mx = x / scale - quiet;
                int my = y / scale - quiet;
                boolean on = mx >= 0 && my >= 0 && mx < n && my < n && dark[my][mx];
                pixels[y * size + x] = (byte) (on ? 0 : 255);
            }
        }
        return png(size, size, false, pixels);
    }

    /** A 160x120 picture whose colours come from the name's hash. */
    static byte[] picture(String name) {
        byte[] h = digest(name, 6);
        int w = 160;
        int hgt = 120;
        byte[] pixels = new byte[w * hgt * 3];
        for (int y = 0; y < hgt; y++) {
            for (int x = 0; x < w; x++) {
                boolean stripe = ((x + y) / 20) % 2 == 0;
                int i = (y * w + x) * 3;
                for (int c = 0; c < 3; c++) {
                    int base = h[c] & 0xff;
                    pixels[i + c] = (byte) (stripe ? base : (base + 255) / 2);
                }
            }
        }
        return png(w, hgt, true, pixels);
    }

    /** A one-page PDF naming the file. */
    static byte[] pdf(String name) {
        String title = name.replaceAll("[^A-Za-z0-9 ._-]", "_");
        String content = "BT /F1 18 Tf 72 720 Td (" + title + ") Tj 0 -30 Td /F1 12 Tf (stand-in document) Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format("%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static byte[] digest(String text, int length) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] block = sha.digest(text.getBytes(StandardCharsets.UTF_8));
            while (out.size() < length) {
                out.write(block, 0, block.length);
                block = sha.digest(block);
            }
            return Arrays.copyOf(out.toByteArray(), length);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] png(int width, int height, boolean rgb, byte[] pixels) {
        int channels = rgb ? 3 : 1;
        ByteArrayOutputStream rows = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            rows.write(0);
            rows.write(pixels, y * width * channels, width * channels);
        }
        Deflater deflater = new Deflater();
        deflater.setInput(rows.toByteArray());
        deflater.finish();
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) compressed.write(buf, 0, deflater.deflate(buf));
        deflater.end();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        byte[] header = new byte[13];
        putInt(header, 0, width);
        putInt(header, 4, height);
        header[8] = 8;
        header[9] = (byte) (rgb ? 2 : 0);
        chunk(out, "IHDR", header);
        chunk(out, "IDAT", compressed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) {
        byte[] length = new byte[4];
        putInt(length, 0, body.length);
        out.write(length, 0, 4);
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        out.write(name, 0, 4);
        out.write(body, 0, body.length);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(body);
        byte[] sum = new byte[4];
        putInt(sum, 0, (int) crc.getValue());
        out.write(sum, 0, 4);
    }

    private static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) (v >>> 24);
        b[at + 1] = (byte) (v >>> 16);
        b[at + 2] = (byte) (v >>> 8);
        b[at + 3] = (byte) v;
    }

    /** In a Robolectric sandbox: calls the JVM-wide copy and returns {its result}; else null. */
    private static Object[] forward(String method, String... args) throws Exception {
        ClassLoader jvmWide = org.junit.Test.class.getClassLoader(); // the system class loader under surefire
        if (StandIn.class.getClassLoader() == jvmWide) return null;
        Class<?>[] types = new Class<?>[args.length];
        Arrays.fill(types, String.class);
        try {
            return new Object[] {jvmWide.loadClass(StandIn.class.getName()).getMethod(method, types).invoke(null, (Object[]) args)};
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
    }
}
