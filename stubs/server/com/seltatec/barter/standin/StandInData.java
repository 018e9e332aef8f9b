package com.seltatec.barter.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The data side of the stand-in for the app's backend (https://service.example/api/ppx/, see StandIn.java).
 * It holds, in memory, what the backend would keep in its database: the seed (standin-seed.json, what an
 * administrator enters) and everything the app's add, edit, delete and state-change calls store since the
 * last reset; each method answers one path of StandIn's route table from that data.
 * Only JDK classes and fastjson: StandIn runs it in the JVM-wide class loader, never in a Robolectric sandbox.
 */
final class StandInData {

    private static final String BASE = "https://service.example";
    private static final String USER = "用户端";
    private static final String STAFF = "员工端";
    private static final String MERCHANT = "商户端";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern RELATIVE = Pattern.compile("now(?:([+-]\\d+)([dh]))?(.*)");
    private static final Pattern DATE = Pattern.compile("(\\d{4})-(\\d{1,2})(?:-(\\d{1,2}))?(?:[ T](\\d{1,2}):(\\d{1,2})(?::(\\d{1,2}))?)?.*");

    /** One request as the route table hands it over. */
    static final class Call {
        final String path;
        final JSONObject params;
        final Object body;
        final JSONObject user;
        final byte[] file;
        final String fileName;
        final String fileType;
        final String token;

        Call(String path, JSONObject params, Object body, String token, JSONObject user, byte[] file, String fileName, String fileType) {
            this.path = path;
            this.token = token;
            this.params = params;
            this.body = body;
            this.user = user;
            this.file = file;
            this.fileName = fileName;
            this.fileType = fileType;
        }

        String s(String key) {
            Object v = params.get(key);
            return v == null ? "" : String.valueOf(v).trim();
        }
    }

    /** A bad request: HTTP 200 with success false, code 500 and this message. */
    static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Refusal(String message) {
            super(message);
        }
    }

    /** An answer with its own message. */
    static final class Reply {
        final String message;
        final Object result;

        Reply(String message, Object result) {
            this.message = message;
            this.result = result;
        }
    }

    /** An answer that is not the JSON envelope: image, PDF, HTML or a foreign JSON body. */
    static final class Binary {
        final byte[] bytes;
        final String contentType;

        Binary(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    private final JSONObject db;
    private final Map<String, String> lastCodes = new LinkedHashMap<>();
    private final Map<String, String> validCodes = new HashMap<>();
    private final Map<String, byte[]> fileBytes = new HashMap<>();
    private final Random random = new Random();
    private int seq = 1;

    StandInData(String seedText) {
        db = JSON.parseObject(seedText, Feature.OrderedField);
        db.remove("_about");
        resolveTimes(db, LocalDateTime.now());
        JSONObject tokens = new JSONObject(true);
        for (JSONObject u : rows("users")) {
            tokens.put(u.getString("token"), u.getString("id"));
        }
        db.put("tokens", tokens);
        for (JSONObject o : rows("orders")) {
            JSONObject a = find("addresses", "id", str(o, "addrId"));
            if (!o.containsKey("addr") && a != null) o.put("addr", addressSnapshot(a));
            if (!o.containsKey("details")) o.put("details", new JSONArray());
        }
    }

    String data(String name) {
        if (!db.containsKey(name)) {
            throw new IllegalArgumentException("no collection " + name + "; there are " + db.keySet());
        }
        return JSON.toJSONString(db.get(name));
    }

    String smsCode(String phone) {
        return lastCodes.get(phone);
    }

    JSONObject userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        String id = db.getJSONObject("tokens").getString(token);
        return id == null ? null : find("users", "id", id);
    }

    // ---------------------------------------------------------------- sys: login, SMS, profile

    Object sms(Call c) {
        String mobile = c.s("mobile");
        if (!mobile.matches("1\\d{10}")) throw refuse("请输入正确的手机号");
        String code = String.format("%06d", random.nextInt(1000000));
        lastCodes.put(mobile, code);
        validCodes.put(mobile, code);
        System.out.println("[stand-in] SMS code for " + mobile + ": " + code);
        return done("验证码发送成功");
    }

    Object bindSms(Call c) {
        JSONObject other = identity(c.s("mobile"), USER);
        if (other != null && (c.user == null || !other.getString("id").equals(c.user.getString("id")))) {
            throw refuse("该手机号已被绑定");
        }
        return sms(c);
    }

    Object phoneLogin(Call c) {
        return login(c, USER);
    }

    Object staffLogin(Call c) {
        return login(c, STAFF);
    }

    Object merchantLogin(Call c) {
        return login(c, MERCHANT);
    }

    private Object login(Call c, String client) {
        String mobile = c.s("mobile");
        checkCode(mobile, c.s("captcha"));
        JSONObject u = identity(mobile, client);
        if (u == null) {
            if (!USER.equals(client)) throw refuse("该手机号未开通" + client + "账号");
            u = newUser(mobile);
        }
        return new Reply("登录成功", loginResult(u));
    }

    Object appLogin(Call c) {
        for (JSONObject u : rows("users")) {
            if (u.getString("username").equals(c.s("username")) && !str(u, "password").isEmpty()
                    && str(u, "password").equals(c.s("password"))) {
                return new Reply("登录成功", loginResult(u));
            }
        }
        throw refuse("用户名或密码错误");
    }

    private JSONObject loginResult(JSONObject u) {
        return obj("token", issueToken(u), "userInfo", userInfo(u));
    }

    private void checkCode(String mobile, String captcha) {
        String code = validCodes.get(mobile);
        if (code == null || !code.equals(captcha)) throw refuse("验证码错误");
        validCodes.remove(mobile);
    }

    private String issueToken(JSONObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        db.getJSONObject("tokens").put(token, u.getString("id"));
        return token;
    }

    private JSONObject newUser(String mobile) {
        String id = nextId("u");
        JSONObject u = obj("id", id, "client", USER, "username", mobile, "realname", "", "nickname", "用户" + mobile.substring(7),
                "phone", mobile, "avatar", "", "sex", 0, "isAuth", 0, "idCard", "", "age", "", "addrRegion", "", "addrCommunity", "",
                "addrDetail", "", "longitude", "", "latitude", "", "payCode", "PAY" + id, "createTime", now());
        table("users").add(u);
        account(id);
        return u;
    }

    private JSONObject identity(String phone, String client) {
        for (JSONObject u : rows("users")) {
            if (phone.equals(u.getString("phone")) && client.equals(u.getString("client")) && !isClosedMerchant(u)) return u;
        }
        return null;
    }

    private boolean isClosedMerchant(JSONObject u) {
        if (!MERCHANT.equals(u.getString("client"))) return false;
        JSONObject m = find("merchants", "userId", u.getString("id"));
        return m == null || m.getIntValue("rowState") != 0;
    }

    Object logout(Call c) {
        if (c.token != null) db.getJSONObject("tokens").remove(c.token);
        return done("退出登录成功");
    }

    private JSONObject userInfo(JSONObject u) {
        return obj("id", u.getString("id"), "username", str(u, "username"), "realname", str(u, "realname"),
                "nickname", str(u, "nickname"), "phone", str(u, "phone"), "avatar", str(u, "avatar"), "avatarUrl", url(str(u, "avatar")),
                "sex", u.getIntValue("sex"), "isAuth", u.getIntValue("isAuth"), "idCard", str(u, "idCard"), "age", str(u, "age"),
                "addrRegion", str(u, "addrRegion"), "addrCommunity", str(u, "addrCommunity"), "addrDetail", str(u, "addrDetail"),
                "longitude", str(u, "longitude"), "latitude", str(u, "latitude"), "bankOf", str(u, "bankOf"), "cardNo", str(u, "cardNo"),
                "crowdSourcing", u.getIntValue("crowdSourcing"), "postName", str(u, "postName"), "client", str(u, "client"),
                "createTime", str(u, "createTime"));
    }

    Object getUserInfo(Call c) {
        return obj("userInfo", userInfo(c.user));
    }

    Object updateUserInfo(Call c) {
        JSONObject u = c.user;
        for (String key : Arrays.asList("avatar", "nickname", "bankOf", "cardNo")) {
            if (c.params.containsKey(key)) u.put(key, c.s(key));
        }
        if (!c.s("sex").isEmpty()) u.put("sex", toInt(c.s("sex")));
        return done("修改成功");
    }

    Object userAuth(Call c) {
        if (c.s("realname").isEmpty()) throw refuse("请输入真实姓名");
        if (!c.s("idCard").matches("\\d{15}|\\d{17}[0-9Xx]")) throw refuse("身份证号码格式不正确");
        for (String key : Arrays.asList("realname", "idCard", "age", "longitude", "latitude", "addrRegion", "addrCommunity", "addrDetail")) {
            c.user.put(key, c.s(key));
        }
        c.user.put("isAuth", 1);
        return done("实名认证成功");
    }

    Object bindOpenId(Call c) {
        if (c.s("code").isEmpty()) throw refuse("微信授权失败");
        c.user.put("openId", c.s("code"));
        c.user.put("unionId", c.s("unionid"));
        return done("绑定成功");
    }

    Object updatePhone(Call c) {
        String newMobile = c.s("newMobile");
        if (!newMobile.matches("1\\d{10}")) throw refuse("请输入正确的手机号");
        checkCode(newMobile, c.s("captcha"));
        String old = c.user.getString("phone");
        for (JSONObject u : rows("users")) {
            if (old.equals(u.getString("phone"))) u.put("phone", newMobile);
        }
        return done("手机号修改成功");
    }

    Object multiPort(Call c) {
        String phone = c.s("phone").isEmpty() ? c.user.getString("phone") : c.s("phone");
        JSONArray out = new JSONArray();
        for (String client : Arrays.asList(USER, STAFF, MERCHANT)) {
            JSONObject u = identity(phone, client);
            if (u != null) {
                out.add(obj("token", issueToken(u), "id", u.getString("id"), "username", str(u, "username"), "realname", str(u, "realname"),
                        "phone", str(u, "phone"), "avatar", str(u, "avatar"), "avatarUrl", url(str(u, "avatar")), "client", client));
            }
        }
        return out;
    }

    Object date(Call c) {
        return now();
    }

    Object upload(Call c) {
        if (c.file == null || c.file.length == 0) throw refuse("请选择要上传的文件");
        String id = nextId("f");
        String name = c.fileName == null || c.fileName.isEmpty() ? id : c.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String type = c.fileType == null || c.fileType.isEmpty() ? guessType(name) : c.fileType;
        table("files").add(obj("id", id, "name", name, "contentType", type, "size", c.file.length, "createBy", c.user.getString("id"),
                "createTime", now()));
        fileBytes.put(id, c.file);
        return new Reply("上传成功", obj("id", id, "name", name, "url", url(id)));
    }

    Binary file(Call c) {
        String id = c.path.substring(c.path.lastIndexOf('/') + 1);
        JSONObject f = find("files", "id", id);
        if (f == null) throw refuse("文件不存在");
        byte[] bytes = fileBytes.get(id);
        String type = str(f, "contentType");
        if (bytes == null) {
            bytes = type.contains("pdf") ? StandIn.pdf(str(f, "name")) : StandIn.picture(str(f, "name"));
        }
        return new Binary(bytes, type);
    }

    // ---------------------------------------------------------------- sys: announcements, dictionary, catalogue

    Object newsList(Call c) {
        String type = c.s("type").isEmpty() ? "0" : c.s("type");
        List<JSONObject> list = select("announcements", a -> type.equals(str(a, "type")) && a.getIntValue("rowState") == 0);
        sortDesc(list, "sendTime");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : list) {
            out.add(obj("id", a.getString("id"), "titile", str(a, "titile"), "sendTime", str(a, "sendTime"), "imgUrl", str(a, "imgUrl"),
                    "imgId", str(a, "imgId"), "views", a.getIntValue("views")));
        }
        return page(out, c);
    }

    Object newsDetail(Call c) {
        JSONObject a = find("announcements", "id", c.s("id"));
        if (a == null) throw refuse("该资讯不存在");
        a.put("views", a.getIntValue("views") + 1);
        return copy(a);
    }

    Object newsByType(Call c) {
        List<JSONObject> list = select("announcements", a -> c.s("type").equals(str(a, "type")));
        if (list.isEmpty()) throw refuse("暂无内容");
        sortDesc(list, "sendTime");
        return copy(list.get(0));
    }

    Object dict(Call c) {
        String code = c.path.substring(c.path.lastIndexOf('/') + 1);
        JSONArray items = db.getJSONObject("dict").getJSONArray(code);
        return items == null ? new JSONArray() : copy(items);
    }

    Object rotations(Call c) {
        List<JSONObject> list = select("rotations", r -> c.s("imgType").isEmpty() || c.s("imgType").equals(str(r, "imgType")));
        return page(copies(list), c);
    }

    Object classification(Call c) {
        JSONArray out = copy(db.getJSONArray("classification"));
        for (JSONObject top : each(out)) {
            for (JSONObject mid : each(top.getJSONArray("children"))) {
                JSONObject rule = rule(mid.getString("key"));
                if (rule != null) mid.put("rates", rule.get("rates"));
                for (JSONObject leaf : each(mid.getJSONArray("children"))) {
                    leaf.put("icon", leaf.getString("iconUrl"));
                }
            }
        }
        return out;
    }

    Object applianceTree(Call c) {
        JSONArray out = new JSONArray();
        for (JSONObject top : each((JSONArray) classification(c))) {
            if (isApplianceGroup(top)) out.add(top);
        }
        return out;
    }

    Object wasteCategories(Call c) {
        JSONArray out = new JSONArray();
        for (JSONObject top : each(db.getJSONArray("classification"))) {
            if (isApplianceGroup(top)) continue;
            JSONArray children = new JSONArray();
            for (JSONObject mid : each(top.getJSONArray("children"))) {
                children.add(obj("id", mid.getString("key"), "categoryName", mid.getString("title")));
            }
            out.add(obj("id", top.getString("key"), "categoryName", top.getString("title"), "children", children));
        }
        return out;
    }

    Object calculate(Call c) {
        JSONArray prices = c.params.getJSONArray("integralList");
        if (prices == null || prices.isEmpty()) throw refuse("请选择估价选项");
        double max = toDouble(c.params.get("maximum"));
        double min = toDouble(c.params.get("minimum"));
        double value = max;
        for (Object p : prices) {
            if (String.valueOf(p).trim().isEmpty()) throw refuse("有未选择的选择规格");
            value += toDouble(p);
        }
        return r2(Math.max(min, Math.min(max, value)));
    }

    Object chargingList(Call c) {
        return obj("id", "cr" + c.s("areaCode"), "areaCode", c.s("areaCode"), "houseId", c.s("id"),
                "chargingRulesDetailList", copy(db.getJSONArray("chargingRules")));
    }

    private boolean isApplianceGroup(JSONObject top) {
        for (JSONObject mid : each(top.getJSONArray("children"))) {
            JSONArray grand = mid.getJSONArray("children");
            if (grand != null && !grand.isEmpty()) return true;
        }
        return false;
    }

    private JSONObject rule(String categoryOrRuleId) {
        for (JSONObject r : rows("chargingRules")) {
            if (r.getString("recyclingCategoryId").equals(categoryOrRuleId) || r.getString("id").equals(categoryOrRuleId)) return r;
        }
        return null;
    }

    /** The classification node with this key, with its parents: [level 1, level 2(, level 3)]. */
    private List<JSONObject> node(String key) {
        for (JSONObject top : each(db.getJSONArray("classification"))) {
            for (JSONObject mid : each(top.getJSONArray("children"))) {
                if (key.equals(mid.getString("key"))) return Arrays.asList(top, mid);
                for (JSONObject leaf : each(mid.getJSONArray("children"))) {
                    if (key.equals(leaf.getString("key"))) return Arrays.asList(top, mid, leaf);
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- areas and stations

    Object areaList(Call c) {
        JSONArray out = new JSONArray();
        for (JSONObject a : rows("areas")) {
            if (c.s("id").equals(str(a, "parentId"))) {
                out.add(obj("id", a.getString("id"), "name", a.getString("name"), "longitude", str(a, "longitude"), "latitude", str(a, "latitude")));
            }
        }
        return out;
    }

    Object areaCode(Call c) {
        String parent = "";
        JSONArray codes = new JSONArray();
        for (String key : Arrays.asList("province", "city", "area", "street")) {
            String name = c.s(key);
            if (name.isEmpty() || name.startsWith("请选择")) {
                if (!"street".equals(key)) throw refuse("请选择完整的地区");
                codes.add("");
                continue;
            }
            JSONObject found = null;
            for (JSONObject a : rows("areas")) {
                if (parent.equals(str(a, "parentId")) && name.equals(a.getString("name"))) found = a;
            }
            if (found == null) throw refuse("未找到“" + name + "”的地区编码");
            codes.add(found.getString("id"));
            parent = found.getString("id");
        }
        return codes;
    }

    Object openAreas(Call c) {
        return copy(db.getJSONArray("openAreas"));
    }

    Object stations(Call c) {
        String area = c.s("areaName");
        return copies(select("greenhouses", g -> area.isEmpty() || area.equals(str(g, "areaCode")) || str(g, "houseName").contains(area)));
    }

    Object stationSearch(Call c) {
        String q = c.s("search");
        return copies(select("greenhouses", g -> q.isEmpty() || str(g, "houseName").contains(q) || str(g, "realname").contains(q)
                || str(g, "remarks").contains(q)));
    }

    private String areaName(String code) {
        JSONObject a = code == null || code.isEmpty() ? null : find("areas", "id", code);
        return a == null ? "" : a.getString("name");
    }

    private JSONObject areaOf(String... codes) {
        for (String code : codes) {
            JSONObject a = code == null || code.isEmpty() ? null : find("areas", "id", code);
            if (a != null) return a;
        }
        return null;
    }

    // ---------------------------------------------------------------- staff: people, performance, dashboard

    Object manualQueryUser(Call c) {
        JSONObject u = null;
        for (JSONObject x : rows("users")) {
            if (!USER.equals(x.getString("client"))) continue;
            if (!c.s("phone").isEmpty() && c.s("phone").equals(x.getString("phone"))
                    || !c.s("cardNo").isEmpty() && c.s("cardNo").equals(str(x, "icCard"))
                    || !c.s("instance").isEmpty() && payer(x, c.s("instance"))) {
                u = x;
                break;
            }
        }
        if (u == null) throw refuse("未查询到该用户");
        JSONObject addr = defaultAddress(u.getString("id"));
        String p = addr != null ? str(addr, "provinceCode") : str(u, "provinceCode");
        String ci = addr != null ? str(addr, "cityCode") : str(u, "cityCode");
        String ar = addr != null ? str(addr, "areaCode") : str(u, "areaCode");
        String st = addr != null ? str(addr, "streetId") : str(u, "streetCode");
        JSONObject acct = account(u.getString("id"));
        return obj("id", u.getString("id"), "username", str(u, "username"), "realname", str(u, "realname"), "idCard", str(u, "idCard"),
                "phone", str(u, "phone"), "provinceName", areaName(p), "cityName", areaName(ci), "areaName", areaName(ar), "streetName", areaName(st),
                "addrDetail", addr != null ? str(addr, "addrDetail") : str(u, "addrDetail"),
                "addrMgr", obj("provinceCode", p, "cityCode", ci, "areaCode", ar, "streetCode", st),
                "integralInfo", obj("id", acct.getString("id"), "integralIntegral", acct.getDoubleValue("integralIntegral"),
                        "stayIntegral", stay(u.getString("id"))));
    }

    Object departments(Call c) {
        JSONArray out = new JSONArray();
        for (JSONObject d : rows("departments")) {
            if (!str(d, "parentId").isEmpty()) continue;
            JSONArray children = new JSONArray();
            for (JSONObject s : rows("departments")) {
                if (d.getString("id").equals(str(s, "parentId"))) children.add(obj("id", s.getString("id"), "departName", s.getString("departName")));
            }
            out.add(obj("id", d.getString("id"), "departName", d.getString("departName"), "children", children));
        }
        return out;
    }

    Object sonDeparts(Call c) {
        JSONArray out = new JSONArray();
        for (JSONObject d : rows("departments")) {
            if (c.s("departId").equals(str(d, "parentId"))) out.add(obj("id", d.getString("id"), "departName", d.getString("departName")));
        }
        return out;
    }

    Object countByDepart(Call c) {
        Set<String> departs = new HashSet<>(Collections.singleton(c.s("id")));
        boolean grew = true;
        while (grew) {
            grew = false;
            for (JSONObject d : rows("departments")) {
                if (departs.contains(str(d, "parentId"))) grew |= departs.add(d.getString("id"));
            }
        }
        int n = select("users", u -> STAFF.equals(u.getString("client")) && departs.contains(str(u, "departId"))).size();
        return new Reply(String.valueOf(n), n);
    }

    Object departPeople(Call c) {
        return people(select("users", u -> STAFF.equals(u.getString("client")) && c.s("id").equals(str(u, "departId"))));
    }

    Object searchPeople(Call c) {
        String q = c.s("search");
        return people(select("users", u -> STAFF.equals(u.getString("client"))
                && (str(u, "realname").contains(q) || str(u, "phone").contains(q) || str(u, "postName").contains(q))));
    }

    private JSONArray people(List<JSONObject> staff) {
        JSONArray out = new JSONArray();
        for (JSONObject u : staff) {
            JSONObject d = find("departments", "id", str(u, "departId"));
            out.add(obj("id", u.getString("id"), "avatarUrl", url(str(u, "avatar")), "realname", str(u, "realname"),
                    "postName", str(u, "postName"), "phone", str(u, "phone"), "departName", d == null ? "" : d.getString("departName")));
        }
        return out;
    }

    Object performance(Call c) {
        YearMonth month = yearMonth(c.s("reservationTime"));
        if (month == null) month = YearMonth.now();
        String me = c.user.getString("id");
        List<JSONObject> done = select("orders", o -> me.equals(str(o, "receiverId")) && isFinished(o));
        double integrals = 0;
        double weight = 0;
        int count = 0;
        for (JSONObject o : done) {
            LocalDateTime t = time(str(o, "completeTime"));
            if (t != null && YearMonth.from(t).equals(month)) {
                integrals += orderIntegral(o);
                weight += orderWeight(o);
                count++;
            }
        }
        LocalDate end = month.equals(YearMonth.now()) ? LocalDate.now() : month.atEndOfMonth();
        int days = end.getDayOfMonth();
        double[] thisWeek = window(done, end.minusDays(6), end);
        double[] lastWeek = window(done, end.minusDays(13), end.minusDays(7));
        return obj("dayIntegrals", plain(r2(integrals / days)), "integralYear", plain(change(thisWeek[0], lastWeek[0])),
                "integrals", r2(integrals), "dayNumber", plain(r2((double) count / days)), "orderYear", plain(change(thisWeek[1], lastWeek[1])),
                "orderQuantity", count, "weight", plain(r2(weight)));
    }

    private double[] window(List<JSONObject> orders, LocalDate from, LocalDate to) {
        double integral = 0;
        double count = 0;
        for (JSONObject o : orders) {
            LocalDateTime t = time(str(o, "completeTime"));
            if (t != null && !t.toLocalDate().isBefore(from) && !t.toLocalDate().isAfter(to)) {
                integral += orderIntegral(o);
                count++;
            }
        }
        return new double[] {integral, count};
    }

    Object dashboard(Call c) {
        LocalDate today = LocalDate.now();
        LocalDate y = today.minusDays(1);
        LocalDate b = today.minusDays(2);
        List<JSONObject> done = select("orders", this::isFinished);
        double weightTotal = 0;
        double integralTotal = 0;
        double[] yd = new double[3];
        double[] bd = new double[3];
        Set<String> men = new HashSet<>();
        Set<String> menY = new HashSet<>();
        Set<String> menB = new HashSet<>();
        for (JSONObject o : done) {
            weightTotal += orderWeight(o);
            integralTotal += orderIntegral(o);
            men.add(str(o, "usrId"));
            LocalDate d = day(str(o, "completeTime"));
            double[] slot = y.equals(d) ? yd : b.equals(d) ? bd : null;
            if (slot != null) {
                slot[0] += orderWeight(o);
                slot[1] += orderIntegral(o);
                slot[2]++;
                (slot == yd ? menY : menB).add(str(o, "usrId"));
            }
        }
        JSONObject reservation = obj("weightTotal", r2(weightTotal), "integralTotal", r2(integralTotal), "orderQuantityTotal", done.size(),
                "manTime", men.size(), "yesterdayWeight", r2(yd[0]), "beforeYesterdayWeight", r2(bd[0]),
                "yesterdayIntegral", r2(yd[1]), "beforeYesterdayIntegral", r2(bd[1]),
                "yesterdayOrderQuantity", (int) yd[2], "beforeYesterdayOrderQuantity", (int) bd[2],
                "yesterdayManTime", menY.size(), "beforeYesterdayManTime", menB.size(),
                "weightPercentage", percent(yd[0], bd[0]), "integralPercentage", percent(yd[1], bd[1]),
                "orderQuantityPercentage", percent(yd[2], bd[2]), "manTimePercentage", percent(menY.size(), menB.size()));

        List<JSONObject> users = select("users", u -> USER.equals(u.getString("client")));
        int regY = 0;
        int regB = 0;
        double regWeek = 0;
        double balances = 0;
        for (JSONObject u : users) {
            LocalDate d = day(str(u, "createTime"));
            if (y.equals(d)) regY++;
            if (b.equals(d)) regB++;
            if (lastWeek(d, today)) regWeek++;
            balances += account(u.getString("id")).getDoubleValue("integralIntegral");
        }
        int activeY = activeUsers(y).size();
        int activeB = activeUsers(b).size();
        double activeWeek = 0;
        double merchantsWeek = 0;
        double paysWeek = 0;
        for (int i = 1; i <= 7; i++) {
            activeWeek += activeUsers(today.minusDays(i)).size();
            merchantsWeek += activeMerchants(today.minusDays(i)).size();
            paysWeek += payments(today.minusDays(i));
        }
        List<JSONObject> merchants = select("merchants", m -> m.getIntValue("rowState") == 0 && m.getIntValue("state") == 1);
        int merY = 0;
        int merB = 0;
        double merWeek = 0;
        for (JSONObject m : merchants) {
            LocalDate d = day(str(m, "createTime"));
            if (y.equals(d)) merY++;
            if (b.equals(d)) merB++;
            if (lastWeek(d, today)) merWeek++;
        }
        int merActY = activeMerchants(y).size();
        int merActB = activeMerchants(b).size();
        JSONObject base = obj("countSysUser", users.size(), "averageIncrease", r2(regWeek / 7),
                "registerYesterday", regY, "registerBefore", regB, "addedYesterday", regY, "percentageIncrease", percent(regY, regB),
                "active", activeY, "activeYesterday", activeY, "activeBefore", activeB, "averageActive", r2(activeWeek / 7),
                "activeAddYesterday", activeY - activeB, "activeAddIncrease", percent(activeY, activeB),
                "merchantsSettled", merchants.size(), "averageMerchants", r2(merWeek / 7), "merchantsYesterday", merY, "merchantsBefore", merB,
                "merchantsAddYesterday", merY, "merchantsAddIncrease", percent(merY, merB), "merActive", merActY,
                "merchantsActYesterday", merActY, "averageActMerchants", r2(merchantsWeek / 7), "merchantsActBefore", merActB,
                "merchantsActAddYesterday", merActY - merActB, "merchantsActAddIncrease", percent(merActY, merActB));

        Set<String> userAccounts = new HashSet<>();
        for (JSONObject u : users) userAccounts.add(account(u.getString("id")).getString("id"));
        double earned = 0;
        double earnedY = 0;
        double earnedB = 0;
        double earnedWeek = 0;
        double netY = 0;
        double netB = 0;
        int spent = 0;
        int spentY = 0;
        int spentB = 0;
        for (JSONObject d : rows("details")) {
            if (!userAccounts.contains(str(d, "integralId"))) continue;
            double amount = d.getDoubleValue("integral");
            boolean income = "0".equals(str(d, "integralType"));
            LocalDate day = day(str(d, "createTime"));
            if (income) earned += amount;
            else spent++;
            if (income && lastWeek(day, today)) earnedWeek += amount;
            if (y.equals(day)) {
                netY += income ? amount : -amount;
                if (income) earnedY += amount;
                else spentY++;
            }
            if (b.equals(day)) {
                netB += income ? amount : -amount;
                if (income) earnedB += amount;
                else spentB++;
            }
        }
        int pays = rows("collections").size();
        int paysY = payments(y);
        int paysB = payments(b);
        JSONObject transaction = obj("accumulatedPoints", r2(earned), "averageAccumulatedPoints", r2(earnedWeek / 7),
                "addedYesterdayPoints", r2(earnedY), "pointsIncrease", percent(earnedY, earnedB), "allPoints", r2(balances),
                "averageActive", r2(activeWeek / 7), "pointsAllAddYesterday", r2(netY), "pointsAllAddIncrease", percent(netY, netB),
                "withdrawalPoints", spent, "withdrawalPointsAddYesterday", spentY, "withdrawalPointsAddIncrease", percent(spentY, spentB),
                "payNums", pays, "payNumsBefore", paysB, "payNumsYesterday", paysY, "payNumsAverage", r2(paysWeek / 7),
                "payNumsAddYesterday", paysY, "payNumsAddIncrease", percent(paysY, paysB));

        JSONObject out = obj("bossReservation", reservation, "platformBase", base, "platformTransaction", transaction,
                "greenHouseCount", rows("greenhouses").size(),
                "staffNums", select("users", u -> STAFF.equals(u.getString("client"))).size());
        out.putAll(db.getJSONObject("equipment"));
        return out;
    }

    private static boolean lastWeek(LocalDate d, LocalDate today) {
        return d != null && d.isBefore(today) && !d.isBefore(today.minusDays(7));
    }

    private Set<String> activeUsers(LocalDate d) {
        Set<String> out = new HashSet<>();
        for (JSONObject o : rows("orders")) {
            if (d.equals(day(str(o, "createTime")))) out.add(str(o, "usrId"));
        }
        for (JSONObject k : rows("collections")) {
            if (d.equals(day(str(k, "createTime")))) out.add(str(k, "userId"));
        }
        return out;
    }

    private Set<String> activeMerchants(LocalDate d) {
        Set<String> out = new HashSet<>();
        for (JSONObject k : rows("collections")) {
            if (d.equals(day(str(k, "createTime")))) out.add(str(k, "merchantId"));
        }
        return out;
    }

    private int payments(LocalDate d) {
        return select("collections", k -> d.equals(day(str(k, "createTime")))).size();
    }

    // ---------------------------------------------------------------- merchants

    private JSONObject merchantView(JSONObject m, JSONObject caller) {
        JSONObject v = copy(m);
        boolean owner = caller != null && caller.getString("id").equals(str(m, "userId"));
        v.put("provinceName", areaName(str(m, "provinceCode")));
        v.put("cityName", areaName(str(m, "cityCode")));
        v.put("areaName", areaName(str(m, "areaCode")));
        v.put("streetName", areaName(str(m, "streetCode")));
        v.put("logoIdUrl", url(str(m, "logoId")));
        v.put("fileIdUrl", url(str(m, "fileId")));
        v.put("listPicUrl", urls(str(m, "listPic")));
        if (!owner) v.put("listPic", urls(str(m, "listPic")));
        JSONObject type = find("merchantTypes", "id", str(m, "merchantType"));
        v.put("merchantTypeName", type == null ? "" : type.getString("merchantName"));
        List<JSONObject> scores = select("merchantScores", s -> m.getString("id").equals(str(s, "merchantId")));
        double sum = 0;
        for (JSONObject s : scores) sum += s.getDoubleValue("score");
        v.put("averageScore", scores.isEmpty() ? "5.0" : BigDecimal.valueOf(sum / scores.size()).setScale(1, RoundingMode.HALF_UP).toPlainString());
        v.put("commentNumber", scores.size());
        return v;
    }

    private JSONObject merchantOf(JSONObject user) {
        for (JSONObject m : rows("merchants")) {
            if (user.getString("id").equals(str(m, "userId")) && m.getIntValue("rowState") == 0) return m;
        }
        throw refuse("当前账号未开通商户");
    }

    private JSONObject merchant(String idOrNumber) {
        for (JSONObject m : rows("merchants")) {
            if (m.getIntValue("rowState") == 0 && (idOrNumber.equals(m.getString("id")) || idOrNumber.equals(str(m, "merchantNumber")))) return m;
        }
        return null;
    }

    Object merchantByUser(Call c) {
        String key = c.s("userId").isEmpty() ? c.user.getString("id") : c.s("userId");
        for (JSONObject m : rows("merchants")) {
            if (m.getIntValue("rowState") == 0 && (key.equals(str(m, "userId")) || key.equals(str(m, "mobileNo")))) return merchantView(m, c.user);
        }
        throw refuse("未查询到商户信息");
    }

    Object merchantById(Call c) {
        JSONObject m = find("merchants", "id", c.s("id"));
        if (m == null) throw refuse("未查询到商户信息");
        m.put("click", m.getIntValue("click") + 1);
        return merchantView(m, c.user);
    }

    Object merchantEdit(Call c) {
        JSONObject m = find("merchants", "id", c.s("id"));
        if (m == null) throw refuse("未查询到商户信息");
        if (!c.user.getString("id").equals(str(m, "userId"))) throw refuse("无权修改该商户信息");
        for (String key : c.params.keySet()) {
            if (!"id".equals(key)) m.put(key, c.s(key));
        }
        m.put("updateTime", now());
        return done("修改成功");
    }

    private static final List<String> MERCHANT_KEYS = Arrays.asList("areaCode", "cityCode", "detailedAddr", "fileId", "identityId", "latitude",
            "longitude", "merchantIntroduce", "merchantName", "merchantType", "mobileNo", "personCharge", "provinceCode", "sex", "bank",
            "openingBank", "streetCode");

    Object merchantAdd(Call c) {
        checkMerchantForm(c);
        JSONObject m = obj("id", nextId("mc"), "userId", c.user.getString("id"), "merchantNumber", String.format("SH%04d", seq));
        for (String key : MERCHANT_KEYS) m.put(key, c.s(key));
        m.putAll(obj("listPic", "", "logoId", "", "mainBusiness", "", "state", 0, "rowState", 0, "click", 0, "sales", 0, "createTime", now()));
        table("merchants").add(m);
        return done("提交成功，请等待审核");
    }

    Object merchantChange(Call c) {
        checkMerchantForm(c);
        JSONObject m = find("merchants", "id", c.s("id"));
        if (m == null) throw refuse("未查询到商户信息");
        if (!c.user.getString("id").equals(str(m, "userId"))) throw refuse("无权修改该商户信息");
        for (String key : MERCHANT_KEYS) m.put(key, c.s(key));
        m.put("updateTime", now());
        return done("修改成功");
    }

    private void checkMerchantForm(Call c) {
        for (String key : Arrays.asList("merchantName", "merchantType", "mobileNo", "personCharge", "detailedAddr")) {
            if (c.s(key).isEmpty()) throw refuse("请填写完整的商户信息");
        }
        if (!c.s("mobileNo").matches("1\\d{10}")) throw refuse("请输入正确的手机号");
    }

    Object merchantDelete(Call c) {
        JSONObject m = find("merchants", "id", c.s("id"));
        if (m == null || m.getIntValue("rowState") != 0) throw refuse("未查询到商户信息");
        if (!c.user.getString("id").equals(str(m, "userId"))) throw refuse("无权注销该商户");
        if (c.s("logout").isEmpty()) throw refuse("请填写注销原因");
        m.put("rowState", 1);
        m.put("logout", c.s("logout"));
        m.put("logoutTime", now());
        db.getJSONObject("tokens").values().removeIf(id -> id.equals(str(m, "userId")));
        return done("注销成功");
    }

    Object merchantState(Call c) {
        JSONObject m = merchant(c.s("id"));
        if (m == null || m.getIntValue("state") != 1) throw refuse("该商户不存在或暂停营业");
        return done("商户状态正常");
    }

    Object merchantList(Call c) {
        String name = c.s("merchantName");
        String type = c.s("merchantType");
        List<JSONObject> list = select("merchants", m -> m.getIntValue("rowState") == 0 && m.getIntValue("state") == 1
                && (name.isEmpty() || str(m, "merchantName").contains(name)) && (type.isEmpty() || type.equals(str(m, "merchantType")))
                && (c.s("provinceName").isEmpty() || c.s("provinceName").equals(areaName(str(m, "provinceCode"))))
                && (c.s("cityName").isEmpty() || c.s("cityName").equals(areaName(str(m, "cityCode"))))
                && (c.s("areaName").isEmpty() || c.s("areaName").equals(areaName(str(m, "areaCode")))));
        Double lon = parseDouble(c.s("currentLongitude"));
        Double lat = parseDouble(c.s("currentLatitude"));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : list) {
            JSONObject v = merchantView(m, null);
            long juli = lon == null || lat == null ? 0 : Math.round(distance(lat, lon, toDouble(m.get("latitude")), toDouble(m.get("longitude"))));
            out.add(obj("id", m.getString("id"), "merchantName", str(m, "merchantName"), "merchantType", str(m, "merchantType"),
                    "averageScore", v.getString("averageScore"), "sales", m.getIntValue("sales"), "juli", String.valueOf(juli),
                    "merchantIntroduce", str(m, "merchantIntroduce"), "mainBusiness", str(m, "mainBusiness"), "logoId", url(str(m, "logoId")),
                    "latitude", str(m, "latitude"), "longitude", str(m, "longitude")));
        }
        if (!c.s("sales").isEmpty()) {
            out.sort(Comparator.comparingInt((JSONObject m) -> m.getIntValue("sales")).reversed());
        } else if (lon != null && lat != null) {
            out.sort(Comparator.comparingLong((JSONObject m) -> Long.parseLong(m.getString("juli"))));
        }
        return page(out, c);
    }

    Object merchantTypes(Call c) {
        JSONArray out = new JSONArray();
        for (JSONObject t : rows("merchantTypes")) {
            out.add(obj("id", t.getString("id"), "merchantType", t.getIntValue("merchantType"), "merchantName", t.getString("merchantName"),
                    "icon", str(t, "icon")));
        }
        return out;
    }

    Object merchantTypeTree(Call c) {
        JSONArray out = new JSONArray();
        for (JSONObject t : rows("merchantTypes")) {
            out.add(obj("id", t.getString("id"), "merchantType", t.getString("merchantName")));
        }
        return out;
    }

    Object merchantScores(Call c) {
        boolean elite = "1".equals(c.s("elite"));
        List<JSONObject> list = select("merchantScores", s -> c.s("id").equals(str(s, "merchantId")) && (!elite || "1".equals(str(s, "elite"))));
        sortDesc(list, "createTime");
        JSONArray out = new JSONArray();
        for (JSONObject s : pageOf(list, c)) {
            JSONObject u = find("users", "id", str(s, "userId"));
            out.add(obj("id", s.getString("id"), "avatar", u == null ? "" : url(str(u, "avatar")), "nickname", u == null ? "" : str(u, "nickname"),
                    "score", s.getIntValue("score"), "createTime", str(s, "createTime"), "comment", str(s, "comment")));
        }
        return out;
    }

    Object merchantScoreAdd(Call c) {
        if (merchant(c.s("merchantId")) == null) throw refuse("未查询到商户信息");
        int score = toInt(c.s("score"));
        if (score < 1 || score > 5) throw refuse("请选择评分");
        if (c.s("comment").isEmpty()) throw refuse("请输入评价内容");
        table("merchantScores").add(obj("id", nextId("s"), "merchantId", c.s("merchantId"), "userId", c.user.getString("id"), "score", score,
                "scoreType", c.s("scoreType"), "comment", c.s("comment"), "elite", "0", "createTime", now()));
        return done("评价成功");
    }

    Object merchantYear(Call c) {
        JSONObject m = find("merchants", "id", c.s("merchantId"));
        if (m == null) throw refuse("未查询到商户信息");
        int year = toInt(c.s("year"));
        JSONObject acct = account(m.getString("id"));
        JSONArray out = new JSONArray();
        YearMonth last = YearMonth.now().getYear() == year ? YearMonth.now() : YearMonth.of(year, 12);
        for (YearMonth ym = last; ym.getYear() == year; ym = ym.minusMonths(1)) {
            final YearMonth month = ym;
            List<JSONObject> ks = select("collections", k -> m.getString("id").equals(str(k, "merchantId"))
                    && month.equals(yearMonth(str(k, "createTime"))));
            if (ks.isEmpty()) continue;
            double net = 0;
            for (JSONObject k : ks) net += k.getDoubleValue("merchantIntegral") - k.getDoubleValue("platformIntegral");
            double initial = balanceAt(acct, month.atDay(1).atStartOfDay());
            double current = balanceAt(acct, month.plusMonths(1).atDay(1).atStartOfDay());
            out.add(obj("createTime", month.toString(), "state", "1", "integralIntegral", r2(net), "initialValue", r2(initial),
                    "currentValue", r2(current), "iaccountsIntegral", 0, "accountsLastIntegral", r2(current), "accountsPeriod", "",
                    "accountsType", "", "stayIntegral", plain(r2(net))));
        }
        return out;
    }

    // ---------------------------------------------------------------- collections (merchant charges, pay by scan)

    private boolean payer(JSONObject u, String code) {
        return code.equals(str(u, "payCode")) || code.equals(u.getString("id")) || code.equals(str(u, "username"));
    }

    private JSONObject payerOf(String code) {
        for (JSONObject u : rows("users")) {
            if (USER.equals(u.getString("client")) && payer(u, code)) return u;
        }
        return null;
    }

    Object collectionUser(Call c) {
        JSONObject u = payerOf(c.s("instance"));
        if (u == null) throw refuse("无效的付款码");
        return obj("id", u.getString("id"), "avatarUrl", url(str(u, "avatar")), "realname", str(u, "realname"), "phone", str(u, "phone"),
                "username", str(u, "username"), "nickname", str(u, "nickname"));
    }

    Object collectionUserByCard(Call c) {
        for (JSONObject u : rows("users")) {
            if (!c.s("cardNo").isEmpty() && c.s("cardNo").equals(str(u, "icCard"))) {
                return obj("id", u.getString("id"), "username", str(u, "username"), "nickname", str(u, "nickname"), "phone", str(u, "phone"),
                        "realname", str(u, "realname"));
            }
        }
        throw refuse("未查询到该卡号的用户");
    }

    Object collectionMerchant(Call c) {
        JSONObject m = merchant(c.s("instance"));
        if (m == null) throw refuse("无效的商户收款码");
        return merchantView(m, c.user);
    }

    Object collectionAdd(Call c) {
        return charge(c, "scan");
    }

    Object collectionAddIC(Call c) {
        return charge(c, "ic");
    }

    Object collectionByUser(Call c) {
        return charge(c, "user");
    }

    private Object charge(Call c, String channel) {
        JSONObject m = merchant(c.s("merchantName"));
        if (m == null || m.getIntValue("state") != 1) throw refuse("该商户不存在或暂停营业");
        JSONObject u = "user".equals(channel) ? c.user : payerOf(c.s("usrName"));
        if (u == null) throw refuse("未查询到该用户");
        double sum = toDouble(c.params.get("sumIntegral"));
        if (sum <= 0) throw refuse("请输入正确的积分");
        JSONObject acct = account(u.getString("id"));
        if (acct.getDoubleValue("integralIntegral") < sum) throw refuse("积分不足");
        JSONObject type = find("merchantTypes", "id", str(m, "merchantType"));
        double rebate = type == null ? 0 : type.getDoubleValue("rebate");
        double platform = r2(sum * rebate);
        book(acct, sum, "1", "商户消费-" + str(m, "merchantName"));
        book(account(m.getString("id")), r2(sum - platform), "0", "用户消费-" + displayName(u));
        JSONArray detail = c.params.getJSONArray("collectionDetail");
        JSONObject k = obj("id", nextId("k"), "merchantId", m.getString("id"), "merchantName", str(m, "merchantName"), "userId", u.getString("id"),
                "usrName", str(u, "username"), "sumIntegral", r2(sum), "merchantIntegral", r2(sum), "platformIntegral", platform,
                "orderNo", c.s("orderNo"), "channel", channel, "createByName", "user".equals(channel) ? displayName(u) : str(m, "personCharge"),
                "collectionDetail", detail == null ? new JSONArray() : detail, "createTime", now());
        table("collections").add(k);
        m.put("sales", m.getIntValue("sales") + 1);
        notice(str(m, "userId"), "2", "用户" + displayName(u) + "消费" + plain(r2(sum)) + "积分");
        notice(str(m, "userId"), "3", plain(r2(sum - platform)) + "积分已到账");
        return done("user".equals(channel) ? "支付成功" : "收款成功");
    }

    Object myCollection(Call c) {
        JSONObject m = find("merchants", "id", c.s("id"));
        if (m == null) throw refuse("未查询到商户信息");
        YearMonth month = yearMonth(c.s("datetime"));
        if (month == null) month = YearMonth.now();
        final YearMonth ym = month;
        List<JSONObject> list = select("collections", k -> m.getString("id").equals(str(k, "merchantId")) && ym.equals(yearMonth(str(k, "createTime"))));
        sortDesc(list, "createTime");
        JSONArray out = new JSONArray();
        for (JSONObject k : list) {
            out.add(obj("id", k.getString("id"), "createTime", str(k, "createTime"), "merchantName", str(k, "merchantName"),
                    "sumIntegral", k.get("sumIntegral"), "merchantIntegral", k.get("merchantIntegral"), "platformIntegral", k.get("platformIntegral"),
                    "createByName", str(k, "createByName"), "usrName", str(k, "usrName"), "collectionDetail", copy(k.getJSONArray("collectionDetail"))));
        }
        JSONObject acct = account(m.getString("id"));
        LocalDateTime end = month.plusMonths(1).atDay(1).atStartOfDay();
        return obj("initialValue", r2(balanceAt(acct, month.atDay(1).atStartOfDay())),
                "currentValue", r2(balanceAt(acct, end.isAfter(LocalDateTime.now()) ? LocalDateTime.now().plusSeconds(1) : end)), "list", out);
    }

    Object notices(Call c) {
        String me = c.user.getString("id");
        List<JSONObject> list = select("notices", n -> "all".equals(str(n, "receiver")) || me.equals(str(n, "receiver")));
        sortDesc(list, "createTime");
        return page(copies(list), c);
    }

    private void notice(String receiver, String type, String content) {
        table("notices").add(obj("id", nextId("n"), "receiver", receiver, "msgType", type, "msgContent", content, "createTime", now()));
    }

    // ---------------------------------------------------------------- recycling orders

    Object orderAdd(Call c) {
        JSONObject me = c.user;
        JSONObject addr = find("addresses", "id", c.s("addrId"));
        if (addr == null || !me.getString("id").equals(str(addr, "usrId"))) throw refuse("请选择上门地址");
        if (c.s("doorTime").isEmpty()) throw refuse("请选择上门时间");
        List<JSONObject> rows = select("cart", r -> me.getString("id").equals(str(r, "usrId")) && r.getIntValue("checked") == 1);
        if (rows.isEmpty()) throw refuse("请选择回收物品");
        JSONArray information = new JSONArray();
        for (JSONObject r : rows) {
            information.add(obj("categoryId", str(r, "categoryId"), "goodsName", str(r, "categoryName"), "stairName", str(r, "stairName"),
                    "unitPrice", str(r, "unitPrice"), "weight", r.getIntValue("quantity"), "quantity", r.getIntValue("quantity"),
                    "iconUrl", str(r, "iconUrl"), "option", r.get("option"), "optionJson", str(r, "optionJson")));
        }
        table("cart").removeAll(rows);
        String id = nextId("o");
        table("orders").add(obj("id", id, "billNo", billNo(), "usrId", me.getString("id"), "usrName", str(me, "username"), "usrPhone", str(me, "phone"),
                "state", "0", "departState", 0, "doorTime", c.s("doorTime"), "reservationTime", now(), "createTime", now(),
                "remarks", c.s("remarks"), "imgIds", c.s("imgIds"), "addrId", addr.getString("id"), "addr", addressSnapshot(addr),
                "information", information, "details", new JSONArray(), "codeState", 0, "code", ""));
        for (JSONObject staff : select("users", u -> STAFF.equals(u.getString("client")))) {
            notice(staff.getString("id"), "0", "新的回收订单待接单：" + str(addr, "addrDetail") + "，上门时间" + c.s("doorTime"));
        }
        return done("下单成功");
    }

    Object userOrders(Call c) {
        String me = c.user.getString("id");
        String state = c.s("state");
        List<JSONObject> list = select("orders", o -> me.equals(str(o, "usrId")) && (state.isEmpty() || state.equals(str(o, "state"))));
        sortDesc(list, "createTime");
        return page(orderRecords(list), c);
    }

    Object staffOrders(Call c) {
        String me = c.user.getString("id");
        String state = c.s("state");
        List<JSONObject> list = select("orders", o -> state.isEmpty() ? me.equals(str(o, "receiverId")) || "0".equals(str(o, "state"))
                : "0".equals(state) ? "0".equals(str(o, "state")) : me.equals(str(o, "receiverId")) && state.equals(str(o, "state")));
        sortDesc(list, "createTime");
        return page(orderRecords(list), c);
    }

    Object orderDetail(Call c) {
        JSONObject o = order(c.s("id"));
        JSONObject v = orderRecord(o);
        JSONArray details = copy(o.getJSONArray("details"));
        JSONArray appliances = new JSONArray();
        JSONArray waste = new JSONArray();
        for (JSONObject d : each(details)) {
            ("2".equals(str(d, "kind")) ? appliances : waste).add(d);
        }
        JSONArray information = new JSONArray();
        for (JSONObject i : each(o.getJSONArray("information"))) {
            information.add(obj("iconUrl", str(i, "iconUrl"), "option", i.get("option"), "goodsName", str(i, "goodsName"),
                    "unitPrice", i.get("unitPrice"), "weight", i.get("weight"), "quantity", i.get("quantity")));
        }
        v.putAll(obj("usrId", str(o, "usrId"), "imgIds", str(o, "imgIds"), "imgIdsUrl", urls(str(o, "imgIds")), "actualDoorTime", o.get("actualDoorTime"),
                "code", str(o, "code"), "codeState", o.getIntValue("codeState"), "commitState", str(o, "commitState"),
                "wasteType", str(o, "wasteType"), "reservationBillInformationList", information,
                "map", obj("reservationBillDetails1", appliances, "reservationBillDetails2", waste),
                "merchantScore", o.get("merchantScore"), "treeModels", applianceTree(c),
                "chargingRulesDetailList", copy(db.getJSONArray("chargingRules")), "reservationBillDetails", details,
                "checkState", str(o, "checkState"), "feedback", str(o, "feedback")));
        return v;
    }

    Object userOrderCounts(Call c) {
        String me = c.user.getString("id");
        return obj("wait", count(o -> me.equals(str(o, "usrId")) && "0".equals(str(o, "state"))),
                "door", count(o -> me.equals(str(o, "usrId")) && "1".equals(str(o, "state"))),
                "affirm", count(o -> me.equals(str(o, "usrId")) && "8".equals(str(o, "state"))),
                "score", count(o -> me.equals(str(o, "usrId")) && "3".equals(str(o, "state"))));
    }

    Object staffOrderCounts(Call c) {
        String me = c.user.getString("id");
        return obj("wait", count(o -> "0".equals(str(o, "state"))),
                "door", count(o -> me.equals(str(o, "receiverId")) && "1".equals(str(o, "state"))),
                "settlement", count(o -> me.equals(str(o, "receiverId")) && "2".equals(str(o, "state"))),
                "affirm", count(o -> me.equals(str(o, "receiverId")) && "8".equals(str(o, "state"))),
                "submit", count(o -> me.equals(str(o, "receiverId")) && "9".equals(str(o, "state"))));
    }

    Object orderStrive(Call c) {
        JSONObject o = order(c.s("id"));
        if (!"0".equals(str(o, "state"))) throw refuse("该订单已被接单");
        o.putAll(obj("state", "1", "receiverId", c.user.getString("id"), "receiverName", displayName(c.user), "receiverPhone", str(c.user, "phone"),
                "receivingTime", now()));
        return done("接单成功");
    }

    Object orderDepart(Call c) {
        JSONObject o = order(c.s("id"));
        mustHandle(o, c.user);
        int depart = toInt(c.s("departState"));
        if (depart != 1 && depart != 2) throw refuse("参数错误");
        o.put("departState", depart);
        if (depart == 1) o.put("departTime", now());
        if (depart == 2) o.put("actualDoorTime", now());
        return done(depart == 1 ? "已出发" : "已到达，开始处理");
    }

    Object orderCancel(Call c) {
        JSONObject o = order(c.s("id"));
        mustOwn(o, c.user);
        if (!"6".equals(c.s("state"))) throw refuse("参数错误");
        if (!"0".equals(str(o, "state")) && !"1".equals(str(o, "state"))) throw refuse("订单当前状态不可取消");
        o.put("state", "6");
        o.put("cancelTime", now());
        return done("订单已取消");
    }

    Object orderAffirm(Call c) {
        JSONObject o = order(c.s("id"));
        mustOwn(o, c.user);
        if (!"8".equals(str(o, "state"))) throw refuse("订单当前状态不可确认");
        String affirm = c.s("affirm");
        if ("2".equals(affirm)) {
            o.put("state", "9");
        } else if ("1".equals(affirm)) {
            o.put("state", "2");
        } else {
            throw refuse("参数错误");
        }
        o.put("affirm", affirm);
        o.put("affirmResultTime", now());
        return done("2".equals(affirm) ? "确认成功" : "已反馈回收员重新核对");
    }

    Object orderScore(Call c) {
        JSONObject o = order(c.s("id"));
        mustOwn(o, c.user);
        if (!"3".equals(str(o, "state"))) throw refuse("订单当前状态不可评价");
        int attitude = toInt(c.s("attitude"));
        int clothing = toInt(c.s("clothing"));
        int service = toInt(c.s("service"));
        if (attitude < 1 || clothing < 1 || service < 1) throw refuse("请为每一项打分");
        o.put("merchantScore", obj("clothing", clothing, "service", service, "attitude", attitude));
        o.put("state", "4");
        o.put("scoreTime", now());
        return done("评价成功");
    }

    Object orderAddCode(Call c) {
        JSONObject o = order(c.s("id"));
        String code = c.s("code");
        if (code.isEmpty()) throw refuse("请扫描回收袋二维码");
        for (JSONObject other : rows("orders")) {
            if (code.equals(str(other, "code")) && !other.getString("id").equals(o.getString("id"))) throw refuse("该二维码已绑定其他订单");
        }
        o.put("code", code);
        o.put("codeState", 1);
        return done("绑定成功");
    }

    Object orderCodeState(Call c) {
        return order(c.s("id")).getIntValue("codeState");
    }

    Object orderEdit(Call c) {
        JSONObject in = bodyObject(c);
        JSONObject o = order(str(in, "id"));
        mustHandle(o, c.user);
        String state = str(o, "state");
        if (!"1".equals(state) && !"2".equals(state) && !"8".equals(state)) throw refuse("订单当前状态不可修改");
        JSONArray details = buildDetails(in.getJSONArray("reservationBillDetails"), o);
        if (details.isEmpty()) throw refuse("请添加回收物品");
        String commit = str(in, "commitState");
        o.put("details", details);
        o.put("wasteType", str(in, "wasteType"));
        o.put("commitState", commit);
        if ("2".equals(commit)) {
            o.put("state", "8");
            o.put("affirmTime", now());
            return done("提交成功，等待用户确认");
        }
        o.put("state", "2");
        return done("暂存成功");
    }

    Object orderSubmit(Call c) {
        JSONObject in = bodyObject(c);
        JSONObject o = order(str(in, "id"));
        mustHandle(o, c.user);
        if (!"9".equals(str(o, "state"))) throw refuse("订单当前状态不可提交");
        finish(o);
        return done("提交成功");
    }

    Object manualOrder(Call c) {
        JSONObject u = find("users", "id", c.s("usrId"));
        if (u == null) u = payerOf(c.s("usrName"));
        if (u == null) throw refuse("未查询到该用户");
        JSONObject house = find("greenhouses", "houseId", c.s("manualDefGreenHouse"));
        if (house == null) throw refuse("请选择回收站点");
        JSONObject o = obj("id", nextId("o"), "billNo", billNo(), "manual", true, "houseId", house.getString("houseId"));
        JSONArray details = buildDetails(c.params.getJSONArray("reservationBillDetails"), o);
        if (details.isEmpty()) throw refuse("请添加回收物品");
        JSONObject a = c.params.getJSONObject("addr");
        String p = a == null ? "" : str(a, "provinceCode");
        String ci = a == null ? "" : str(a, "cityCode");
        String ar = a == null ? str(house, "areaCode") : str(a, "areaCode");
        JSONObject area = areaOf(ar, ci, p);
        JSONObject addr = obj("provinceCode", p, "cityCode", ci, "areaCode", ar, "streetId", "", "provinceName", areaName(p), "cityName", areaName(ci),
                "areaName", areaName(ar), "streetName", "", "addrDetail", str(house, "houseName"), "contactsName", displayName(u),
                "contactsMobile", str(u, "phone"), "latitude", area == null ? str(house, "latitude") : str(area, "latitude"),
                "longitude", area == null ? str(house, "longitude") : str(area, "longitude"));
        LocalDateTime now = LocalDateTime.now();
        o.putAll(obj("usrId", u.getString("id"), "usrName", str(u, "username"), "usrPhone", str(u, "phone"), "state", "9", "departState", 2,
                "doorTime", now.getYear() + "-" + now.getMonthValue() + "-" + now.getDayOfMonth() + " " + now.format(DateTimeFormatter.ofPattern("HH:mm")),
                "reservationTime", now(), "createTime", now(), "receivingTime", now(), "actualDoorTime", now(), "remarks", c.s("remarks"),
                "imgIds", c.s("imgIds"), "addr", addr, "information", new JSONArray(), "details", details, "wasteType", c.s("wasteType"),
                "commitState", c.s("commitState"), "receiverId", c.user.getString("id"), "receiverName", displayName(c.user),
                "receiverPhone", str(c.user, "phone"), "codeState", 0, "code", ""));
        table("orders").add(o);
        finish(o);
        return done("下单成功");
    }

    Object orderCheck(Call c) {
        JSONObject o = order(c.s("id"));
        o.put("checkState", "1");
        o.put("checkTime", now());
        o.put("checkBy", c.user.getString("id"));
        return done("核对成功");
    }

    Object orderFeedback(Call c) {
        JSONObject o = order(c.s("id"));
        if (c.s("feedback").isEmpty()) throw refuse("请输入反馈内容");
        o.put("feedback", c.s("feedback"));
        o.put("feedbackTime", now());
        return done("反馈成功");
    }

    private void finish(JSONObject o) {
        o.put("state", "3");
        o.put("completeTime", now());
        double total = orderIntegral(o);
        if (total > 0) book(account(str(o, "usrId")), total, "0", "回收订单积分");
    }

    private JSONArray buildDetails(JSONArray rows, JSONObject o) {
        JSONArray out = new JSONArray();
        for (JSONObject r : each(rows)) {
            String type = str(r, "goodsType");
            List<JSONObject> path = node(type);
            boolean appliance = !str(r, "optionJson").isEmpty() || path != null && path.size() == 3;
            double weight = toDouble(r.get("weight"));
            JSONObject d = obj("id", nextId("bd"), "billId", str(o, "billNo"), "goodsName", str(r, "goodsName"), "goodsType", type,
                    "goodsTypeParent", str(r, "goodsTypeParent"), "kind", appliance ? "2" : "1");
            if (appliance) {
                double price = toDouble(r.get("unitPrice"));
                d.putAll(obj("unitPrice", r2(price), "weight", weight > 0 ? r2(weight) : 1, "integral", r2(price),
                        "option", str(r, "option"), "optionJson", str(r, "optionJson")));
            } else {
                JSONObject rule = rule(type);
                double rate = rule != null ? rule.getDoubleValue("rates") : toDouble(r.get("unitPrice"));
                if (weight <= 0) throw refuse("请输入“" + str(r, "goodsName") + "”的重量");
                d.putAll(obj("unitPrice", rate, "weight", r2(weight), "integral", r2(weight * rate)));
            }
            out.add(d);
        }
        return out;
    }

    private List<JSONObject> orderRecords(List<JSONObject> orders) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : orders) out.add(orderRecord(o));
        return out;
    }

    private JSONObject orderRecord(JSONObject o) {
        JSONArray details = copy(o.getJSONArray("details"));
        if (details.isEmpty()) {
            for (JSONObject i : each(o.getJSONArray("information"))) {
                details.add(obj("goodsName", str(i, "goodsName"), "unitPrice", i.get("unitPrice"), "weight", i.get("weight"), "integral", 0));
            }
        }
        return obj("id", o.getString("id"), "billNo", str(o, "billNo"), "state", str(o, "state"), "departState", o.getIntValue("departState"),
                "reservationTime", str(o, "reservationTime"), "doorTime", o.get("doorTime"), "createTime", str(o, "createTime"),
                "affirmTime", str(o, "affirmTime"), "remarks", str(o, "remarks"), "addr", copy(o.getJSONObject("addr")),
                "receiverId", str(o, "receiverId"), "receiverName", str(o, "receiverName"), "receivingTime", str(o, "receivingTime"),
                "receiverPhone", str(o, "receiverPhone"), "usrName", str(o, "usrName"), "usrPhone", str(o, "usrPhone"),
                "reservationBillDetails", details, "totalIntegral", r2(orderIntegral(o)));
    }

    private JSONObject order(String id) {
        JSONObject o = find("orders", "id", id);
        if (o == null) throw refuse("订单不存在");
        return o;
    }

    private void mustOwn(JSONObject o, JSONObject user) {
        if (!user.getString("id").equals(str(o, "usrId"))) throw refuse("无权操作该订单");
    }

    private void mustHandle(JSONObject o, JSONObject user) {
        if (!user.getString("id").equals(str(o, "receiverId"))) throw refuse("该订单不是您接的单");
    }

    private boolean isFinished(JSONObject o) {
        return "3".equals(str(o, "state")) || "4".equals(str(o, "state"));
    }

    private double orderIntegral(JSONObject o) {
        double sum = 0;
        for (JSONObject d : each(o.getJSONArray("details"))) sum += d.getDoubleValue("integral");
        return r2(sum);
    }

    private double orderWeight(JSONObject o) {
        double sum = 0;
        for (JSONObject d : each(o.getJSONArray("details"))) {
            if ("1".equals(str(d, "kind"))) sum += d.getDoubleValue("weight");
        }
        return r2(sum);
    }

    private double stay(String userId) {
        double sum = 0;
        for (JSONObject o : rows("orders")) {
            if (userId.equals(str(o, "usrId")) && ("8".equals(str(o, "state")) || "9".equals(str(o, "state")))) sum += orderIntegral(o);
        }
        return r2(sum);
    }

    private String billNo() {
        return "YY" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%03d", seq++ % 1000);
    }

    private int count(Predicate<JSONObject> p) {
        return select("orders", p).size();
    }

    // ---------------------------------------------------------------- staff: positions, rewards

    Object locate(Call c) {
        JSONObject u = find("users", "username", c.s("empUserName"));
        if (u == null) u = c.user;
        if (parseDouble(c.s("lat")) == null || parseDouble(c.s("lon")) == null) throw refuse("定位信息无效");
        final String uid = u.getString("id");
        table("locations").removeIf(l -> uid.equals(((JSONObject) l).getString("userId")));
        table("locations").add(obj("id", nextId("l"), "userId", uid, "empUserName", str(u, "username"), "lat", c.s("lat"), "lon", c.s("lon"),
                "createTime", now()));
        return done("位置已更新");
    }

    Object location(Call c) {
        String key = c.s("empUserName");
        for (JSONObject l : rows("locations")) {
            if (key.equals(str(l, "userId")) || key.equals(str(l, "empUserName"))) {
                return obj("empUserName", str(l, "empUserName"), "lat", str(l, "lat"), "lon", str(l, "lon"), "createTime", str(l, "createTime"));
            }
        }
        throw refuse("暂无回收员的位置信息");
    }

    Object staffPoints(Call c) {
        JSONObject acct = account(c.user.getString("id"));
        return obj("id", acct.getString("id"), "integralIntegral", acct.getDoubleValue("integralIntegral"));
    }

    Object staffStatements(Call c) {
        JSONObject acct = find("accounts", "id", c.s("integralId"));
        if (acct == null) throw refuse("未查询到奖励账户");
        JSONObject u = find("users", "id", str(acct, "ownerId"));
        int year = toInt(c.s("year"));
        JSONArray list = new JSONArray();
        for (Map.Entry<String, List<JSONObject>> e : detailsByMonth(acct, year).entrySet()) {
            double earned = 0;
            for (JSONObject d : e.getValue()) earned += "0".equals(str(d, "integralType")) ? d.getDoubleValue("integral") : 0;
            list.add(obj("month", e.getKey(), "state", "1", "currentValue", r2(earned), "iaccountsIntegral", 0, "accountsLastIntegral", r2(earned),
                    "accountsTime", "", "accountsType", "1", "createBy", u == null ? "" : displayName(u), "bankOf", u == null ? "" : str(u, "bankOf"),
                    "cardNo", u == null ? "" : str(u, "cardNo")));
        }
        JSONArray out = new JSONArray();
        if (!list.isEmpty()) out.add(obj("year", String.valueOf(year), "list", list));
        return out;
    }

    Object staffRecords(Call c) {
        JSONObject acct = find("accounts", "id", c.s("integralId"));
        if (acct == null) throw refuse("未查询到奖励账户");
        JSONObject out = new JSONObject(true);
        for (Map.Entry<String, List<JSONObject>> e : detailsByMonth(acct, toInt(c.s("year"))).entrySet()) {
            JSONArray list = new JSONArray();
            for (JSONObject d : e.getValue()) {
                list.add(obj("createTime", str(d, "createTime"), "integralIntegral", d.get("integral"), "integralSource", str(d, "integralSource"),
                        "integralType", str(d, "integralType")));
            }
            out.put(e.getKey(), list);
        }
        return out;
    }

    private Map<String, List<JSONObject>> detailsByMonth(JSONObject acct, int year) {
        List<JSONObject> list = select("details", d -> acct.getString("id").equals(str(d, "integralId")));
        sortDesc(list, "createTime");
        Map<String, List<JSONObject>> out = new LinkedHashMap<>();
        for (JSONObject d : list) {
            YearMonth ym = yearMonth(str(d, "createTime"));
            if (ym == null || ym.getYear() != year) continue;
            out.computeIfAbsent(ym.toString(), k -> new ArrayList<>()).add(d);
        }
        return out;
    }

    Object taskPlan(Call c) {
        String me = c.user.getString("id");
        JSONArray list = new JSONArray();
        for (JSONObject t : rows("tasks")) {
            list.add(obj("id", t.getString("id"), "value", t.getIntValue("value"), "quantity", String.valueOf(t.get("quantity")),
                    "isReceive", claimed(me, t) ? 1 : 0));
        }
        return obj("cnt", tasksDone(me), "list", list);
    }

    Object taskClaim(Call c) {
        String me = c.user.getString("id");
        JSONObject t = find("tasks", "id", c.s("taskId"));
        if (t == null) throw refuse("任务不存在");
        if (tasksDone(me) < t.getIntValue("value")) throw refuse("任务未达成，请再接再厉！~");
        if (claimed(me, t)) throw refuse("该奖励已领取");
        double reward = t.getDoubleValue("quantity");
        table("rewards").add(obj("id", nextId("w"), "taskId", t.getString("id"), "taskTarget", t.getIntValue("value"), "rewardIntegral", reward,
                "empId", me, "createTime", now()));
        book(account(me), reward, "0", "任务奖励");
        return done("领取成功");
    }

    private boolean claimed(String staffId, JSONObject task) {
        YearMonth month = YearMonth.now();
        return !select("rewards", r -> staffId.equals(str(r, "empId")) && task.getString("id").equals(str(r, "taskId"))
                && month.equals(yearMonth(str(r, "createTime")))).isEmpty();
    }

    private int tasksDone(String staffId) {
        YearMonth month = YearMonth.now();
        return count(o -> staffId.equals(str(o, "receiverId")) && isFinished(o) && month.equals(yearMonth(str(o, "completeTime"))));
    }

    Object workbench(Call c) {
        return copy(db.getJSONArray("workbench"));
    }

    // ---------------------------------------------------------------- points and payment password

    Object points(Call c) {
        JSONObject acct = account(c.user.getString("id"));
        return obj("id", acct.getString("id"), "integralIntegral", acct.getDoubleValue("integralIntegral"), "stayIntegral", stay(c.user.getString("id")),
                "username", str(c.user, "username"));
    }

    Object pointsHistory(Call c) {
        String id = c.path.substring(c.path.lastIndexOf('/') + 1);
        YearMonth month = yearMonth(c.s("time"));
        List<JSONObject> list = select("details", d -> id.equals(str(d, "integralId")) && (month == null || month.equals(yearMonth(str(d, "createTime")))));
        sortDesc(list, "createTime");
        JSONArray out = new JSONArray();
        for (JSONObject d : list) {
            out.add(obj("id", d.getString("id"), "integralType", str(d, "integralType"), "integral", d.get("integral"),
                    "integralSource", str(d, "integralSource"), "createTime", str(d, "createTime")));
        }
        return out;
    }

    Object passwordSet(Call c) {
        return !str(account(payUser(c).getString("id")), "password").isEmpty();
    }

    Object passwordCheck(Call c) {
        String password = str(account(payUser(c).getString("id")), "password");
        if (password.isEmpty()) throw refuse("请先设置支付密码");
        if (!password.equals(c.s("oldpassword"))) throw refuse("支付密码错误");
        return done("验证成功");
    }

    Object passwordUpdate(Call c) {
        if (!c.s("password").matches("\\d{6}")) throw refuse("支付密码须为6位数字");
        if (!c.s("password").equals(c.s("confirmpassword"))) throw refuse("两次输入的密码不一致");
        account(payUser(c).getString("id")).put("password", c.s("password"));
        return done("支付密码设置成功");
    }

    private JSONObject payUser(Call c) {
        JSONObject u = find("users", "username", c.s("username"));
        return u != null && u.getString("phone").equals(c.user.getString("phone")) ? u : c.user;
    }

    private JSONObject account(String ownerId) {
        JSONObject a = find("accounts", "ownerId", ownerId);
        if (a == null) {
            a = obj("id", nextId("I"), "ownerId", ownerId, "integralIntegral", 0, "password", "");
            table("accounts").add(a);
        }
        return a;
    }

    private void book(JSONObject acct, double amount, String type, String source) {
        double balance = acct.getDoubleValue("integralIntegral");
        acct.put("integralIntegral", r2("1".equals(type) ? balance - amount : balance + amount));
        table("details").add(obj("id", nextId("d"), "integralId", acct.getString("id"), "integralType", type, "integral", r2(amount),
                "integralSource", source, "createTime", now()));
    }

    private double balanceAt(JSONObject acct, LocalDateTime t) {
        double balance = acct.getDoubleValue("integralIntegral");
        for (JSONObject d : rows("details")) {
            LocalDateTime at = time(str(d, "createTime"));
            if (acct.getString("id").equals(str(d, "integralId")) && at != null && !at.isBefore(t)) {
                balance += "1".equals(str(d, "integralType")) ? d.getDoubleValue("integral") : -d.getDoubleValue("integral");
            }
        }
        return balance;
    }

    // ---------------------------------------------------------------- phone top-up

    Object phoneProducts(Call c) {
        String isp = c.s("phone").matches("1\\d{10}") ? isp(c.s("phone")) : "";
        return copies(select("phoneProducts", p -> isp.isEmpty() || isp.equals(str(p, "isp"))));
    }

    Object recharge(Call c) {
        if (!c.s("mobile").matches("1\\d{10}")) throw refuse("请输入正确的手机号");
        JSONObject product = null;
        for (JSONObject p : rows("phoneProducts")) {
            if (str(p, "isp").equals(c.s("isp")) && toDouble(p.get("rechargeAmount")) == toDouble(c.params.get("rechargeAmount"))) product = p;
        }
        if (product == null) throw refuse("请选择充值金额");
        double price = product.getDoubleValue("price");
        JSONObject acct = account(c.user.getString("id"));
        if (acct.getDoubleValue("integralIntegral") < price) throw refuse("积分不足");
        book(acct, price, "1", "话费充值-" + c.s("mobile"));
        table("recharges").add(obj("id", nextId("t"), "userId", c.user.getString("id"), "mobile", c.s("mobile"), "isp", str(product, "isp"),
                "productName", str(product, "productName"), "rechargeAmount", str(product, "rechargeAmount"), "totalPrice", price, "state", "1",
                "createTime", now()));
        return done("充值成功");
    }

    Object recharges(Call c) {
        String user = c.s("userId").isEmpty() ? c.user.getString("id") : c.s("userId");
        List<JSONObject> list = select("recharges", r -> user.equals(str(r, "userId")));
        sortDesc(list, "createTime");
        return page(copies(list), c);
    }

    private static String isp(String phone) {
        String p3 = phone.substring(0, 3);
        if (Arrays.asList("130", "131", "132", "145", "155", "156", "166", "175", "176", "185", "186").contains(p3)) return "1";
        if (Arrays.asList("133", "149", "153", "173", "177", "180", "181", "189", "190", "191", "193", "199").contains(p3)) return "2";
        return "3";
    }

    // ---------------------------------------------------------------- recycling cart

    Object cart(Call c) {
        String me = c.user.getString("id");
        JSONArray out = new JSONArray();
        for (JSONObject r : select("cart", r -> me.equals(str(r, "usrId")))) out.add(cartRow(r));
        return out;
    }

    private JSONObject cartRow(JSONObject r) {
        return obj("id", r.getString("id"), "categoryId", str(r, "categoryId"), "quantity", r.getIntValue("quantity"), "unitPrice", str(r, "unitPrice"),
                "checked", r.getIntValue("checked"), "stairName", str(r, "stairName"), "categoryName", str(r, "categoryName"),
                "option", r.get("option"), "optionJson", str(r, "optionJson"), "iconUrl", str(r, "iconUrl"));
    }

    Object cartAdd(Call c) {
        String me = c.user.getString("id");
        List<JSONObject> path = node(c.s("categoryId"));
        if (path == null) throw refuse("回收品类不存在");
        JSONObject item = path.get(path.size() - 1);
        int quantity = Math.max(1, toInt(c.s("quantity")));
        boolean appliance = path.size() == 3;
        if (!appliance) {
            for (JSONObject r : rows("cart")) {
                if (me.equals(str(r, "usrId")) && c.s("categoryId").equals(str(r, "categoryId"))) {
                    r.put("quantity", r.getIntValue("quantity") + quantity);
                    return done("已加入回收车");
                }
            }
        }
        JSONObject rule = rule(c.s("categoryId"));
        String price = appliance || rule == null ? plain(r2(toDouble(c.params.get("unitPrice")))) : plain(rule.getDoubleValue("rates"));
        table("cart").add(obj("id", nextId("c"), "usrId", me, "categoryId", c.s("categoryId"), "quantity", quantity, "unitPrice", price,
                "checked", 1, "stairName", path.get(0).getString("title"), "categoryName", item.getString("title"),
                "option", appliance ? optionText(c.s("optionJson")) : null, "optionJson", c.s("optionJson"), "iconUrl", str(item, "iconUrl"),
                "createTime", now()));
        return done("已加入回收车");
    }

    Object cartEdit(Call c) {
        JSONObject r = cartRow(c, c.s("id"));
        int quantity = toInt(c.s("quantity"));
        if (quantity <= 0) {
            table("cart").remove(r);
        } else {
            r.put("quantity", quantity);
        }
        return done("修改成功");
    }

    Object cartDelete(Call c) {
        List<String> ids = Arrays.asList(c.s("ids").split(","));
        String me = c.user.getString("id");
        table("cart").removeIf(o -> me.equals(((JSONObject) o).getString("usrId")) && ids.contains(((JSONObject) o).getString("id")));
        return done("删除成功");
    }

    Object cartEdits(Call c) {
        if (!(c.body instanceof JSONArray)) throw refuse("参数错误");
        for (JSONObject in : each((JSONArray) c.body)) {
            JSONObject r = cartRow(c, str(in, "id"));
            if (in.containsKey("checked")) r.put("checked", in.getIntValue("checked"));
            if (in.containsKey("quantity") && in.getIntValue("quantity") > 0) r.put("quantity", in.getIntValue("quantity"));
        }
        return done("提交成功");
    }

    private JSONObject cartRow(Call c, String id) {
        JSONObject r = find("cart", "id", id);
        if (r == null || !c.user.getString("id").equals(str(r, "usrId"))) throw refuse("回收车中没有该物品");
        return r;
    }

    private static String optionText(String optionJson) {
        if (optionJson.isEmpty()) return null;
        StringBuilder out = new StringBuilder();
        for (JSONObject assess : each(JSON.parseArray(optionJson))) {
            for (JSONObject option : each(assess.getJSONArray("applianceAssessSList"))) {
                if ("1".equals(str(option, "checked"))) out.append(str(assess, "assessKey")).append(':').append(str(option, "value")).append(';');
            }
        }
        return out.toString();
    }

    // ---------------------------------------------------------------- barter

    private JSONObject barterView(JSONObject b) {
        JSONObject v = copy(b);
        JSONObject owner = find("users", "id", str(b, "userId"));
        v.put("productType", b.getIntValue("productType"));
        v.put("state", b.getIntValue("state"));
        v.put("imgIdsUrl", urls(str(b, "imgIds")));
        v.put("createBy", owner == null ? "" : str(owner, "phone"));
        v.put("nickname", owner == null ? "" : str(owner, "nickname"));
        v.put("logoIdUrl", url(str(b, "logoId")));
        v.put("detailedAddr", str(b, "provinceName") + str(b, "cityName") + str(b, "areaName"));
        return v;
    }

    Object barterList(Call c) {
        String q = c.s("productTitle");
        return barterPage(select("barter", b -> b.getIntValue("state") == 0 && (q.isEmpty() || str(b, "productTitle").contains(q))), c);
    }

    Object barterById(Call c) {
        JSONObject b = find("barter", "id", c.s("id"));
        if (b == null) throw refuse("该物品不存在");
        b.put("browsCount", b.getIntValue("browsCount") + 1);
        return barterView(b);
    }

    Object barterMine(Call c) {
        String user = c.s("userId").isEmpty() ? c.user.getString("id") : c.s("userId");
        YearMonth month = yearMonth(c.s("createTime"));
        return barterPage(select("barter", b -> user.equals(str(b, "userId")) && (month == null || month.equals(yearMonth(str(b, "createTime"))))), c);
    }

    private Object barterPage(List<JSONObject> list, Call c) {
        sortDesc(list, "createTime");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject b : list) out.add(barterView(b));
        return page(out, c);
    }

    private static final List<String> BARTER_KEYS = Arrays.asList("productTitle", "areaCode", "areaName", "cityCode", "cityName", "provinceCode",
            "provinceName", "streetId", "productType", "conditionDegree", "describeMsg", "imgIds", "unitPrice", "logoId");

    Object barterAdd(Call c) {
        checkBarterForm(c);
        JSONObject b = obj("id", nextId("b"), "userId", c.user.getString("id"));
        for (String key : BARTER_KEYS) b.put(key, c.s(key));
        b.putAll(obj("productType", toInt(c.s("productType")), "state", 0, "browsCount", 0, "releaseTime", now(), "createTime", now()));
        table("barter").add(b);
        return done("发布成功");
    }

    Object barterEdit(Call c) {
        JSONObject b = find("barter", "id", c.s("id"));
        if (b == null) throw refuse("该物品不存在");
        if (!c.user.getString("id").equals(str(b, "userId"))) throw refuse("无权修改该物品");
        if (c.params.containsKey("productTitle")) {
            checkBarterForm(c);
            for (String key : BARTER_KEYS) b.put(key, c.s(key));
            for (String level : Arrays.asList("province", "city", "area")) {
                if (str(b, level + "Name").isEmpty()) b.put(level + "Name", areaName(str(b, level + "Code")));
            }
            b.put("productType", toInt(c.s("productType")));
        }
        if (c.params.containsKey("state")) b.put("state", toInt(c.s("state")));
        b.put("updateTime", now());
        return done("修改成功");
    }

    private void checkBarterForm(Call c) {
        if (c.s("productTitle").isEmpty()) throw refuse("请输入物品标题");
        if (parseDouble(c.s("unitPrice")) == null) throw refuse("请输入正确的价格");
    }

    // ---------------------------------------------------------------- addresses

    private JSONObject addressSnapshot(JSONObject a) {
        JSONObject area = areaOf(str(a, "streetId"), str(a, "areaCode"), str(a, "cityCode"));
        return obj("id", a.getString("id"), "provinceCode", str(a, "provinceCode"), "cityCode", str(a, "cityCode"), "areaCode", str(a, "areaCode"),
                "streetId", str(a, "streetId"), "provinceName", areaName(str(a, "provinceCode")), "cityName", areaName(str(a, "cityCode")),
                "areaName", areaName(str(a, "areaCode")), "streetName", areaName(str(a, "streetId")), "addrDetail", str(a, "addrDetail"),
                "contactsName", str(a, "contactsName"), "contactsMobile", str(a, "contactsMobile"),
                "latitude", area == null ? "" : str(area, "latitude"), "longitude", area == null ? "" : str(area, "longitude"));
    }

    private JSONObject addressRecord(JSONObject a) {
        JSONObject v = addressSnapshot(a);
        v.put("isDefault", a.getIntValue("isDefault"));
        v.put("usrId", str(a, "usrId"));
        return v;
    }

    private JSONObject defaultAddress(String userId) {
        JSONObject first = null;
        for (JSONObject a : rows("addresses")) {
            if (!userId.equals(str(a, "usrId"))) continue;
            if (a.getIntValue("isDefault") == 1) return a;
            if (first == null) first = a;
        }
        return first;
    }

    Object addresses(Call c) {
        String me = c.user.getString("id");
        List<JSONObject> list = select("addresses", a -> me.equals(str(a, "usrId")));
        list.sort(Comparator.comparingInt((JSONObject a) -> a.getIntValue("isDefault")).reversed());
        JSONArray out = new JSONArray();
        for (JSONObject a : list) out.add(addressRecord(a));
        return out;
    }

    private static final List<String> ADDRESS_KEYS = Arrays.asList("addrDetail", "areaCode", "cityCode", "contactsMobile", "contactsName",
            "provinceCode", "streetId");

    Object addressAdd(Call c) {
        checkAddressForm(c);
        String me = c.user.getString("id");
        JSONObject a = obj("id", nextId("a"), "usrId", me);
        for (String key : ADDRESS_KEYS) a.put(key, c.s(key));
        boolean first = select("addresses", x -> me.equals(str(x, "usrId"))).isEmpty();
        a.put("isDefault", first ? 1 : toInt(c.s("isDefault")));
        a.put("createTime", now());
        table("addresses").add(a);
        keepOneDefault(a);
        return done("添加成功");
    }

    Object addressEdit(Call c) {
        checkAddressForm(c);
        JSONObject a = myAddress(c);
        for (String key : ADDRESS_KEYS) a.put(key, c.s(key));
        a.put("isDefault", toInt(c.s("isDefault")));
        keepOneDefault(a);
        return done("修改成功");
    }

    Object addressById(Call c) {
        return addressRecord(myAddress(c));
    }

    Object addressDelete(Call c) {
        JSONObject a = myAddress(c);
        table("addresses").remove(a);
        if (a.getIntValue("isDefault") == 1) {
            JSONObject next = defaultAddress(a.getString("usrId"));
            if (next != null) next.put("isDefault", 1);
        }
        return done("删除成功");
    }

    private JSONObject myAddress(Call c) {
        JSONObject a = find("addresses", "id", c.s("id"));
        if (a == null || !c.user.getString("id").equals(str(a, "usrId"))) throw refuse("地址不存在");
        return a;
    }

    private void keepOneDefault(JSONObject a) {
        if (a.getIntValue("isDefault") != 1) return;
        for (JSONObject x : rows("addresses")) {
            if (x != a && str(a, "usrId").equals(str(x, "usrId"))) x.put("isDefault", 0);
        }
    }

    private void checkAddressForm(Call c) {
        if (c.s("contactsName").isEmpty()) throw refuse("请输入联系人");
        if (!c.s("contactsMobile").matches("1\\d{10}")) throw refuse("请输入正确的手机号");
        if (c.s("areaCode").isEmpty()) throw refuse("请选择所在地区");
        if (c.s("addrDetail").isEmpty()) throw refuse("请输入详细地址");
    }

    // ---------------------------------------------------------------- message board

    private JSONObject messageRecord(JSONObject m) {
        JSONObject v = copy(m);
        JSONObject author = find("users", "id", str(m, "authorId"));
        v.put("type", m.getIntValue("type"));
        v.put("authorName", "1".equals(str(m, "anonymous")) || author == null ? "匿名用户" : displayName(author));
        return v;
    }

    private Object messagePage(Predicate<JSONObject> p, Call c) {
        List<JSONObject> list = select("messages", m -> p.test(m) && (c.s("type").isEmpty() || c.s("type").equals(str(m, "type"))));
        sortDesc(list, "createTime");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : list) out.add(messageRecord(m));
        return page(out, c);
    }

    Object messagesMine(Call c) {
        String author = c.s("id").isEmpty() ? c.user.getString("id") : c.s("id");
        return messagePage(m -> author.equals(str(m, "authorId")), c);
    }

    Object messageAdd(Call c) {
        if (c.s("content").isEmpty()) throw refuse("请输入留言内容");
        table("messages").add(obj("id", nextId("g"), "type", toInt(c.s("type")), "content", c.s("content"), "anonymous", c.s("anonymous"),
                "authorId", c.user.getString("id"), "state", "1", "createTime", now(), "replyContent", "", "replyTime", "", "replyId", ""));
        return done("留言成功");
    }

    Object messagesOpen(Call c) {
        String state = c.s("state").isEmpty() ? "1" : c.s("state");
        return messagePage(m -> state.equals(str(m, "state")), c);
    }

    Object messagesReplied(Call c) {
        String replier = c.s("id").isEmpty() ? c.user.getString("id") : c.s("id");
        return messagePage(m -> replier.equals(str(m, "replyId")), c);
    }

    Object messageReply(Call c) {
        JSONObject in = bodyObject(c);
        JSONObject m = find("messages", "id", str(in, "id"));
        if (m == null) throw refuse("留言不存在");
        if (str(in, "replyContent").isEmpty()) throw refuse("请输入回复内容");
        m.put("replyContent", str(in, "replyContent"));
        m.put("replyId", str(in, "replyId").isEmpty() ? c.user.getString("id") : str(in, "replyId"));
        m.put("replyTime", now());
        m.put("state", "2");
        return done("回复成功");
    }

    // ---------------------------------------------------------------- contracts and qualifications

    Object contractCategories(Call c) {
        return categories("contractCategories", c);
    }

    Object contractCategoryAdd(Call c) {
        return categoryAdd("contractCategories", c);
    }

    Object contractCategoryEdit(Call c) {
        return categoryEdit("contractCategories", c);
    }

    Object certificationCategories(Call c) {
        return categories("certificationCategories", c);
    }

    Object certificationCategoryAdd(Call c) {
        return categoryAdd("certificationCategories", c);
    }

    Object certificationCategoryEdit(Call c) {
        return categoryEdit("certificationCategories", c);
    }

    private Object categories(String table, Call c) {
        return copies(select(table, x -> c.s("state").isEmpty() || c.s("state").equals(str(x, "state"))));
    }

    private Object categoryAdd(String table, Call c) {
        checkCategory(table, c, null);
        table(table).add(obj("id", nextId("cc"), "categoryName", c.s("categoryName"), "state", c.s("state"),
                "categoryDescribe", c.s("categoryDescribe"), "createTime", now()));
        return done("添加成功");
    }

    private Object categoryEdit(String table, Call c) {
        JSONObject x = find(table, "id", c.s("id"));
        if (x == null) throw refuse("类别不存在");
        checkCategory(table, c, x);
        x.putAll(obj("categoryName", c.s("categoryName"), "state", c.s("state"), "categoryDescribe", c.s("categoryDescribe"), "updateTime", now()));
        return done("修改成功");
    }

    private void checkCategory(String table, Call c, JSONObject self) {
        if (c.s("categoryName").isEmpty()) throw refuse("请输入类别名称");
        if (c.s("state").isEmpty()) throw refuse("请选择状态");
        for (JSONObject x : rows(table)) {
            if (x != self && c.s("categoryName").equals(str(x, "categoryName"))) throw refuse("该类别名称已存在");
        }
    }

    private JSONObject contractView(JSONObject x) {
        JSONObject v = copy(x);
        JSONObject cat = find("contractCategories", "id", str(x, "contractCategoryId"));
        v.put("categoryName", cat == null ? "" : cat.getString("categoryName"));
        v.put("provinceName", areaName(str(x, "provinceCode")));
        v.put("cityName", areaName(str(x, "cityCode")));
        v.put("areaName", areaName(str(x, "areaCode")));
        v.put("fileIdUrl", urls(str(x, "fileId")));
        return v;
    }

    Object contracts(Call c) {
        String q = c.s("searching");
        JSONArray out = new JSONArray();
        for (JSONObject x : rows("contracts")) {
            JSONObject v = contractView(x);
            boolean hit;
            if (!q.isEmpty()) {
                hit = str(v, "contractName").contains(q) || str(v, "companyName").contains(q) || str(v, "dockingPeople").contains(q)
                        || str(v, "contractId").contains(q) || str(v, "categoryName").contains(q);
            } else {
                hit = eq(c, "contractCategoryId", v) && has(c, "contractId", v) && has(c, "contractName", v) && has(c, "dockingPeople", v)
                        && eq(c, "provinceCode", v) && eq(c, "cityCode", v) && eq(c, "areaCode", v) && has(c, "companyName", v)
                        && eq(c, "antisTop", v) && sameDay(c.s("signingTime"), str(v, "signingTime"))
                        && inRange(toDouble(v.get("contractMoney")), c.s("contractMoneySt"), c.s("contractMoneyEt"));
            }
            if (hit) out.add(v);
        }
        return out;
    }

    Object contractById(Call c) {
        JSONObject x = find("contracts", "id", c.s("id"));
        if (x == null) throw refuse("合同不存在");
        return contractView(x);
    }

    private static final List<String> CONTRACT_KEYS = Arrays.asList("contractCategoryId", "contractId", "contractName", "dockingPeople",
            "provinceCode", "cityCode", "areaCode", "companyName", "companyCertification", "taxpayerId", "companyPrincipal", "companySynopsis",
            "antisTop", "serviceCycle", "contractMoney", "fileId");

    Object contractAdd(Call c) {
        if (find("contractCategories", "id", c.s("contractCategoryId")) == null) throw refuse("请选择合同类别");
        if (c.s("contractName").isEmpty()) throw refuse("请输入合同名称");
        if (c.s("signingTime").isEmpty()) throw refuse("请选择签订日期");
        JSONObject x = obj("id", nextId("ct"));
        for (String key : CONTRACT_KEYS) x.put(key, c.s(key));
        x.put("signingTime", normalDate(c.s("signingTime")));
        x.put("createBy", c.user.getString("id"));
        x.put("createTime", now());
        table("contracts").add(x);
        return done("登记成功");
    }

    private JSONObject certificationView(JSONObject x) {
        JSONObject v = copy(x);
        JSONObject cat = find("certificationCategories", "id", str(x, "certificationCategoryId"));
        v.put("categoryName", cat == null ? "" : cat.getString("categoryName"));
        v.put("fileIdUrl", urls(str(x, "fileId")));
        return v;
    }

    Object certifications(Call c) {
        String q = c.s("searching");
        JSONArray out = new JSONArray();
        for (JSONObject x : rows("certifications")) {
            JSONObject v = certificationView(x);
            boolean hit;
            if (!q.isEmpty()) {
                hit = str(v, "certificateName").contains(q) || str(v, "certificationName").contains(q) || str(v, "certificationId").contains(q)
                        || str(v, "categoryName").contains(q);
            } else {
                LocalDate lose = day(str(v, "loseTime"));
                LocalDate from = day(c.s("signingTimeSt"));
                LocalDate to = day(c.s("signingTimeEt"));
                hit = eq(c, "certificationCategoryId", v) && has(c, "certificationId", v) && has(c, "certificateName", v)
                        && has(c, "certificationName", v) && (from == null || lose != null && !lose.isBefore(from))
                        && (to == null || lose != null && !lose.isAfter(to))
                        && inRange(toDouble(v.get("cost")), c.s("contractMoneySt"), c.s("contractMoneyEt"));
            }
            if (hit) out.add(v);
        }
        return out;
    }

    Object certificationById(Call c) {
        JSONObject x = find("certifications", "id", c.s("id"));
        if (x == null) throw refuse("资质不存在");
        return certificationView(x);
    }

    private static final List<String> CERTIFICATION_KEYS = Arrays.asList("certificationCategoryId", "certificationId", "certificateName",
            "certificationName", "certificationAffiliation", "personTarget", "educationTarget", "usefulLife", "elseTarget", "cost", "costExplain",
            "materialsExplain", "fileId");

    Object certificationAdd(Call c) {
        if (find("certificationCategories", "id", c.s("certificationCategoryId")) == null) throw refuse("请选择资质类别");
        if (c.s("certificateName").isEmpty()) throw refuse("请输入证书名称");
        if (c.s("loseTime").isEmpty()) throw refuse("请选择失效日期");
        JSONObject x = obj("id", nextId("q"));
        for (String key : CERTIFICATION_KEYS) x.put(key, c.s(key));
        x.put("loseTime", normalDate(c.s("loseTime")));
        x.put("createBy", c.user.getString("id"));
        x.put("createTime", now());
        table("certifications").add(x);
        return done("登记成功");
    }

    private static boolean eq(Call c, String key, JSONObject v) {
        return c.s(key).isEmpty() || c.s(key).equals(str(v, key));
    }

    private static boolean has(Call c, String key, JSONObject v) {
        return c.s(key).isEmpty() || str(v, key).contains(c.s(key));
    }

    private static boolean sameDay(String asked, String stored) {
        LocalDate a = day(asked);
        return a == null || a.equals(day(stored));
    }

    private static boolean inRange(double value, String min, String max) {
        Double lo = parseDouble(min);
        Double hi = parseDouble(max);
        return (lo == null || value >= lo) && (hi == null || value <= hi);
    }

    // ---------------------------------------------------------------- vouchers (cls)

    Object vouchersUsed(Call c) {
        JSONObject m = merchantOf(c.user);
        List<JSONObject> list = select("vouchers", v -> m.getString("id").equals(str(v, "merchantId")) && "已使用".equals(str(v, "statusName")));
        sortDesc(list, "verifyTime");
        JSONObject p = page(copies(list), c);
        p.put("recordList", p.remove("records"));
        return p;
    }

    Object voucherFind(Call c) {
        return copy(voucher(c));
    }

    Object voucherVerify(Call c) {
        JSONObject v = voucher(c);
        if (!"待使用".equals(str(v, "statusName"))) throw refuse("该券码已核销");
        v.put("statusName", "已使用");
        v.put("verifyTime", now());
        return done("核销成功");
    }

    private JSONObject voucher(Call c) {
        JSONObject m = merchantOf(c.user);
        JSONObject v = find("vouchers", "detailNo", c.s("detailNo"));
        if (v == null || !m.getString("id").equals(str(v, "merchantId"))) throw refuse("未查询到该券码");
        return v;
    }

    // ---------------------------------------------------------------- WeChat billing: never authorised here

    Object wechatPay(Call c) {
        throw refuse("微信支付未授权，订单未支付");
    }

    // ---------------------------------------------------------------- other hosts

    /** A QR PNG for the text asked, else for the caller's pay code or merchant id. */
    Binary qr(Call c, String host) {
        return new Binary(StandIn.qr(qrText(c, host)), "image/png");
    }

    private String qrText(Call c, String host) {
        if (!c.s("text").isEmpty()) return c.s("text");
        if (c.user != null) {
            if (MERCHANT.equals(c.user.getString("client")) && "api.example".equals(host)) {
                JSONObject m = find("merchants", "userId", c.user.getString("id"));
                if (m != null) return m.getString("id");
            }
            return str(c.user, "payCode").isEmpty() ? c.user.getString("id") : str(c.user, "payCode");
        }
        return "stand-in";
    }

    Binary image(Call c) {
        return new Binary(StandIn.picture(c.path), "image/png");
    }

    Binary shopPage(Call c) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>积分商城</title></head><body>");
        html.append("<h1>积分商城</h1><ul>");
        for (JSONObject m : select("merchants", m -> m.getIntValue("rowState") == 0 && m.getIntValue("state") == 1)) {
            html.append("<li><b>").append(escape(str(m, "merchantName"))).append("</b> ").append(escape(str(m, "merchantIntroduce"))).append("</li>");
        }
        html.append("</ul><h2>优惠券</h2><ul>");
        for (JSONObject v : select("vouchers", v -> "待使用".equals(str(v, "statusName")))) {
            html.append("<li>").append(escape(str(v, "shopName"))).append(" · ").append(escape(str(v, "goodsName")))
                    .append(" ￥").append(escape(str(v, "currentPrice"))).append("</li>");
        }
        html.append("</ul></body></html>");
        return new Binary(html.toString().getBytes(StandardCharsets.UTF_8), "text/html;charset=UTF-8");
    }

    /** WeChat's sign-in answers from the code it is sent: the openid and unionid are derived from it. */
    Binary wechatToken(Call c) {
        String code = c.s("code");
        String body = JSON.toJSONString(code.isEmpty() ? obj("errcode", 40029, "errmsg", "invalid code")
                : obj("access_token", "access-" + code, "expires_in", 7200, "openid", "openid-" + code, "unionid", "unionid-" + code,
                "scope", "snsapi_userinfo"));
        return new Binary(body.getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---------------------------------------------------------------- helpers

    private static Refusal refuse(String message) {
        return new Refusal(message);
    }

    private static Reply done(String message) {
        return new Reply(message, null);
    }

    private JSONArray table(String name) {
        JSONArray t = db.getJSONArray(name);
        if (t == null) {
            t = new JSONArray();
            db.put(name, t);
        }
        return t;
    }

    private List<JSONObject> rows(String name) {
        return each(table(name));
    }

    private List<JSONObject> select(String name, Predicate<JSONObject> p) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : rows(name)) {
            if (p.test(o)) out.add(o);
        }
        return out;
    }

    private JSONObject find(String name, String key, String value) {
        for (JSONObject o : rows(name)) {
            if (value != null && value.equals(o.getString(key))) return o;
        }
        return null;
    }

    private static List<JSONObject> each(JSONArray a) {
        List<JSONObject> out = new ArrayList<>();
        if (a != null) {
            for (int i = 0; i < a.size(); i++) out.add(a.getJSONObject(i));
        }
        return out;
    }

    private static JSONObject bodyObject(Call c) {
        if (c.body instanceof JSONObject) return (JSONObject) c.body;
        throw refuse("参数错误");
    }

    private JSONObject page(List<JSONObject> all, Call c) {
        int size = Math.max(1, c.s("pageSize").isEmpty() ? 10 : toInt(c.s("pageSize")));
        int no = Math.max(1, c.s("pageNo").isEmpty() ? 1 : toInt(c.s("pageNo")));
        JSONArray records = new JSONArray();
        records.addAll(pageOf(all, c));
        return obj("records", records, "total", all.size(), "size", size, "current", no, "pages", (all.size() + size - 1) / size);
    }

    private static List<JSONObject> pageOf(List<JSONObject> all, Call c) {
        int size = Math.max(1, c.s("pageSize").isEmpty() ? 10 : toInt(c.s("pageSize")));
        int no = Math.max(1, c.s("pageNo").isEmpty() ? 1 : toInt(c.s("pageNo")));
        int from = Math.min(all.size(), (no - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    /** Newest first; of equal times the one stored last comes first. */
    private static void sortDesc(List<JSONObject> list, String timeKey) {
        Collections.reverse(list);
        list.sort(Comparator.comparing((JSONObject o) -> {
            LocalDateTime t = time(str(o, timeKey));
            return t == null ? LocalDateTime.MIN : t;
        }).reversed());
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    private static JSONObject copy(JSONObject o) {
        return o == null ? null : JSON.parseObject(JSON.toJSONString(o), Feature.OrderedField);
    }

    private static JSONArray copy(JSONArray a) {
        return a == null ? new JSONArray() : (JSONArray) JSON.parse(JSON.toJSONString(a), Feature.OrderedField);
    }

    private static List<JSONObject> copies(List<JSONObject> list) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : list) out.add(copy(o));
        return out;
    }

    private static String str(JSONObject o, String key) {
        Object v = o.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    private static String displayName(JSONObject u) {
        return !str(u, "realname").isEmpty() ? str(u, "realname") : !str(u, "nickname").isEmpty() ? str(u, "nickname") : str(u, "username");
    }

    private String nextId(String prefix) {
        return prefix + (seq++);
    }

    private static String url(String id) {
        if (id == null || id.isEmpty() || "null".equals(id)) return "";
        if (id.startsWith("http")) return id;
        return BASE + "/api/ppx/sys/common/static/" + id;
    }

    private static String urls(String ids) {
        if (ids == null || ids.isEmpty()) return "";
        List<String> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) out.add(url(id.trim()));
        }
        return String.join(",", out);
    }

    private static String guessType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".png")) return "image/png";
        return "application/octet-stream";
    }

    private static int toInt(String s) {
        Double d = parseDouble(s);
        return d == null ? 0 : d.intValue();
    }

    private static double toDouble(Object o) {
        Double d = o == null ? null : parseDouble(String.valueOf(o).trim());
        return d == null ? 0 : d;
    }

    private static Double parseDouble(String s) {
        try {
            return s == null || s.isEmpty() ? null : Double.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double r2(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static String plain(double v) {
        return BigDecimal.valueOf(v).stripTrailingZeros().toPlainString();
    }

    private static double change(double now, double before) {
        if (before == 0) return now > 0 ? 100 : 0;
        return r2((now - before) / before * 100);
    }

    private static String percent(double now, double before) {
        return plain(change(now, before)) + "%";
    }

    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static LocalDateTime time(String s) {
        Matcher m = DATE.matcher(s == null ? "" : s.trim());
        if (!m.matches()) return null;
        try {
            return LocalDateTime.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), m.group(3) == null ? 1 : Integer.parseInt(m.group(3)),
                    m.group(4) == null ? 0 : Integer.parseInt(m.group(4)), m.group(5) == null ? 0 : Integer.parseInt(m.group(5)),
                    m.group(6) == null ? 0 : Integer.parseInt(m.group(6)));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static LocalDate day(String s) {
        Matcher m = DATE.matcher(s == null ? "" : s.trim());
        LocalDateTime t = m.matches() && m.group(3) != null ? time(s) : null;
        return t == null ? null : t.toLocalDate();
    }

    private static YearMonth yearMonth(String s) {
        LocalDateTime t = time(s);
        return t == null ? null : YearMonth.from(t);
    }

    private static String normalDate(String s) {
        LocalDateTime t = time(s);
        return t == null ? s : t.format(TIME);
    }

    /** Turns the seed's relative times (now, now-3d, now+1d 10:00-12:00) into dates. */
    private static void resolveTimes(Object node, LocalDateTime now) {
        if (node instanceof JSONObject) {
            JSONObject o = (JSONObject) node;
            for (Map.Entry<String, Object> e : o.entrySet()) {
                if (e.getValue() instanceof String) {
                    e.setValue(relative((String) e.getValue(), now));
                } else {
                    resolveTimes(e.getValue(), now);
                }
            }
        } else if (node instanceof JSONArray) {
            for (Object o : (JSONArray) node) resolveTimes(o, now);
        }
    }

    private static String relative(String s, LocalDateTime now) {
        Matcher m = RELATIVE.matcher(s);
        if (!s.startsWith("now") || !m.matches()) return s;
        LocalDateTime t = now;
        if (m.group(1) != null) {
            long n = Long.parseLong(m.group(1));
            t = "d".equals(m.group(2)) ? t.plusDays(n) : t.plusHours(n);
        }
        String rest = m.group(3);
        if (rest.isEmpty()) return t.format(TIME);
        return t.getYear() + "-" + t.getMonthValue() + "-" + t.getDayOfMonth() + rest;
    }
}
