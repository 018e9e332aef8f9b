/*
 * Wraps xUtils HTTP calls for GET, PUT, DELETE, JSON POST, multipart POST and object-body POST.
 * Each method builds a RequestParams from a URL, optional parameters and common headers, then
 * dispatches it asynchronously. The response is turned into the caller's bean class with the
 * shared Gson instance and reported to a RetrofitListener through onSuccess or onError, followed
 * by closeRefresh. Several success handlers drop responses whose code field is "701". Error
 * handlers take a message from the error body, fall back to string resources, and open LoginAct
 * when the body's code is 401. The only shared state is the static Intent field.
 */
package com.seltatec.barter.NetUtils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.seltatec.barter.Activitys.Logins.LoginAct;
import com.seltatec.barter.Beans.OrderDetailBean;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.GsonUtil;
import com.seltatec.barter.ToolUtils.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 基于xUtils的网络工具类
 */

public class NetController {

    /**
     * Holds the last login Intent built by any error callback. It is static, so each 401 from any
     * request overwrites it, and no other code in this class reads it back.
     */
    private static Intent intent;

    /**
     * Get请求方式
     */
    public synchronized static <T> void getData(final Context mcontent, String path, Map map,
                                                Class<T> dataBean, final RetrofitListener<T> listener) {
        // The final local lets the anonymous callback below still log the URL after this method
        // has returned.
        final String URL = path;
        // The class-level lock from synchronized covers only building and dispatching the request;
        // the callbacks run later, when the response arrives, outside the lock.
        final RequestParams params = new RequestParams(URL);
        // A null map sends the request with headers only, and an empty map behaves the same way.
        if (map != null) {
            // 循环取出Map的key值
            for (Iterator iter = map.keySet().iterator(); iter.hasNext(); ) {
                Object key = iter.next();
                Object values = map.get(key);
                // Keys are cast to String, so a map with a non-String key throws
                // ClassCastException here, before anything is sent.
                params.addBodyParameter((String) key, values);
                Log.e("cdj", "======普通参数====key===" + key + "=======value===" + values);
            }
        }
        //添加Head
        Map headers = new HashMap();
        // The token is read from preferences under save_token and is an empty string when none was
        // saved, so a logged-out request still carries the header.
        headers.put("token", SharedPreferencesUtil.getString(mcontent, "save_token", ""));
        headers.put("platform", "Android");
        // platform and appType go with the token on every method except getDataWX, which sends the
        // token alone.
        headers.put("appType", Contants.appType);
        for (Iterator iter = headers.keySet().iterator(); iter.hasNext(); ) {
            String Current_Obj_Key = (String) iter.next();
            String Current_Obj_Value = (String) headers.get(Current_Obj_Key);
            params.addHeader(Current_Obj_Key, Current_Obj_Value);
            // The token value is printed as *** in the log; the other header values are printed as
            // they are.
            Log.e("cdj", "======普通参数====key===" + Current_Obj_Key + "=======value===" + ("token".equals(Current_Obj_Key) ? "***" : Current_Obj_Value));
        }

        // get returns at once; the callbacks below fire later, and onFinished follows whichever of
        // onSuccess, onError or onCancelled ran.
        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // Logs bodies longer than 4000 characters in 4000-character slices so each logcat
                // entry stays under the length limit. For a 9000-character body, 9000/4000 is 2,
                // so i runs 0 to 2 and logs 0–4000, 4000–8000, then substring(8000).
                if (result.length() > 4000) {
                    // When the length is an exact multiple such as 8000, the slice for i = 1
                    // already reaches the end, and i = 2 logs the empty substring(8000).
                    for (int i = 0; i <= result.length() / 4000; i++) {
                        //将result字符串分段输出。
                        if (((i + 1) * 4000) >= result.length()) {
                            Log.e("cdj", result.substring(i * 4000));
                        } else {
                            Log.e("cdj", result.substring(i * 4000, (i + 1) * 4000));
                        }
                    }
                } else {
                    // Short bodies are logged on one line after the URL; the sliced branch above
                    // omits the URL.
                    Log.e("cdj", "=====" + URL + "====" + result);
                }
                try {


                    // Deserialization runs before the code check, so a body Gson cannot map throws
                    // into the catch below. The listener then gets neither onSuccess nor onError,
                    // only closeRefresh from onFinished.
                    T data = GsonUtil.getGson().fromJson(result, dataBean);
                    // The body is parsed a second time as a plain JSONObject only to read code. A
                    // body without code throws JSONException and is swallowed the same way.
                    JSONObject ja = new JSONObject(result);
                    // getString coerces a numeric value, so both 701 and "701" match. For those
                    // responses onSuccess is skipped and the caller sees only closeRefresh.
                    if (!"701".equals(ja.getString("code"))) {
                        if (listener != null) {
                            listener.onSuccess(data);
                        }
                    }
                } catch (Exception e) {
                    // Any parse error or exception thrown by the listener ends here; it is printed
                    // and not forwarded to onError.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Logged before the null-listener check, so failures are recorded even when no
                // listener was passed.
                Log.e("cdj", "=====" + URL + "=  onError===" + ex.getMessage());
                if (listener != null) {
                    String mess = null;
                    // HttpException is what xUtils raises for an error status; its result is the
                    // error body text, read here as JSON with message and code fields.
                    if (ex instanceof HttpException) { // 网络错误
                        HttpException httpEx = (HttpException) ex;
                        String responseMsg = httpEx.getResult();
                        try {
                            JSONObject json = new JSONObject(responseMsg);
                            // message is read before code, so a body without message throws here
                            // and skips the 401 check below. mess then stays null and gets the
                            // fallback text.
                            mess = json.getString("message");
                            // A 401 code in the body starts LoginAct from the caller's context,
                            // and onError is still delivered to the listener afterwards.
                            if (json.getInt("code") == 401) {
                                intent = new Intent(mcontent, LoginAct.class);
                                mcontent.startActivity(intent);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else { // 其他错误
                        // Failures that are not HttpException, such as connection or timeout
                        // exceptions, get the generic net_default_text.
                        mess = mcontent.getResources().getString(R.string.net_default_text);
                    }
                    // Covers the ways the body can yield no usable text: no message key (null), an
                    // empty string, or a JSON null, which getString returns as the text "null".
                    // Each becomes net_err_text.
                    if (mess == null || mess.equals("") || mess.equals("null")) {
                        mess = mcontent.getResources().getString(R.string.net_err_text);
                    }
                    // Only this resolved text reaches the listener; the Throwable itself is not
                    // passed on.
                    listener.onError(mess);
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                if (listener != null) {
                    // Cancellation reuses onError with the exception's own message, without the
                    // fallback applied above, so the listener may receive null here.
                    listener.onError(cex.getMessage());
                }
            }

            @Override
            public void onFinished() {
                if (listener != null) {
                    // closeRefresh is the end-of-request hook and runs after success, error,
                    // cancellation and the swallowed parse failures alike.
                    listener.closeRefresh();
                }
            }
        });
    }

    /**
     * Post请求方式
     */

    public synchronized static <T> void postData(final Context mcontent, String path, Map map,
                                                 Class<T> dataBean, final RetrofitListener<T> listener) {
        // Same flow as getData except for the body, which is sent as a JSON document, and success
        // responses, which are not filtered by code.
        final String URL = path;
        final RequestParams params = new RequestParams(URL);
        // Marks the request as JSON so the body content set below is sent as a JSON payload.
        params.setAsJsonContent(true);
        // Copies the raw map into a String-keyed map for fastjson; for entries id=5 and name=a the
        // body becomes {"id":5,"name":"a"}, in HashMap order.
        Map<String, Object> maps = new HashMap<String, Object>();
        if (map != null) {
            // 循环取出Map的key值
            for (Iterator iter = map.keySet().iterator(); iter.hasNext(); ) {
                Object key = iter.next();
                maps.put((String) key, map.get(key));
                // Each entry is added as a body parameter as well as going into the JSON string
                // built below.
                params.addBodyParameter((String) key, map.get(key));
                Log.e("cdj", "======普通参数====key===" + key + "=======value===" + map.get(key));
            }
        }
        // A null or empty map serializes to {}, so the request still has a body.
        String body = JSON.toJSONString(maps);
        params.setBodyContent(body);
        Log.e("sss", body);
        //添加Head
        Map headers = new HashMap();
        headers.put("token", SharedPreferencesUtil.getString(mcontent, "save_token", ""));
        headers.put("platform", "Android");
        headers.put("appType", Contants.appType);
        for (Iterator iter = headers.keySet().iterator(); iter.hasNext(); ) {
            String Current_Obj_Key = (String) iter.next();
            String Current_Obj_Value = (String) headers.get(Current_Obj_Key);
            params.addHeader(Current_Obj_Key, Current_Obj_Value);
            Log.e("cdj", "======普通参数====key===" + Current_Obj_Key + "=======value===" + ("token".equals(Current_Obj_Key) ? "***" : Current_Obj_Value));
        }

        // post returns immediately; the handlers below match getData except where noted.
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {

                if (result.length() > 4000) {
                    for (int i = 0; i <= result.length() / 4000; i++) {
                        //将result字符串分段输出。
                        if (((i + 1) * 4000) >= result.length()) {
                            Log.e("cdj", result.substring(i * 4000));
                        } else {
                            Log.e("cdj", result.substring(i * 4000, (i + 1) * 4000));
                        }
                    }
                } else {
                    Log.e("cdj", "=====" + URL + "====" + result);
                }
                try {
                    // There is no code check here, so any body Gson can map, including one whose
                    // code is 701, reaches onSuccess.
                    T data = GsonUtil.getGson().fromJson(result, dataBean);
                    if (listener != null) {
                        listener.onSuccess(data);
                    }

                } catch (Exception e) {
                    // A Gson failure or listener exception stops here, and the caller gets only
                    // closeRefresh.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                // Unlike getData, nothing is logged on error; failures of this request are visible
                // only through the listener.
                if (listener != null) {
                    String mess = null;
                    if (ex instanceof HttpException) { // 网络错误
                        HttpException httpEx = (HttpException) ex;
                        String responseMsg = httpEx.getResult();
                        try {
                            JSONObject json = new JSONObject(responseMsg);
                            // This method reads the error text under message, while
                            // postMyDataForm, postData1 and postData2 read msg.
                            mess = json.getString("message");
                            // The 401 check is reached only when message was present, since
                            // getString above throws otherwise.
                            if (json.getInt("code") == 401) {
                                intent = new Intent(mcontent, LoginAct.class);
                                mcontent.startActivity(intent);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else { // 其他错误
                        mess = mcontent.getResources().getString(R.string.net_default_text);
                    }
                    if (mess == null || mess.equals("") || mess.equals("null")) {
                        mess = mcontent.getResources().getString(R.string.net_err_text);
                    }
                    // Receives the resolved text or, when it was missing, empty or "null", the
                    // net_err_text fallback.
                    listener.onError(mess);
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                if (listener != null) {
                    // As in getData, the cancellation message is passed without the fallback.
                    listener.onError(cex.getMessage());
                }
            }

            @Override
            public void onFinished() {
                if (listener != null) {
                    // Runs after every outcome, so callers can stop a refresh indicator in one
                    // place.
                    listener.closeRefresh();
                }
            }
        });
    }

    /**
     * Form表单提交方式
     */

    public synchronized static <T> void postMyDataForm(final Context mcontent, String path, Map map,
                                                       Class<T> dataBean, final RetrofitListener<T> listener) {
        // Sends parameters as a multipart form; response handling matches getData, including the
        // 701 filter, but the error text comes from the msg key.
        final String URL = path;
        final RequestParams params = new RequestParams(URL);
        // Multipart turns each body parameter added below into its own form part, so the map may
        // carry values such as File objects.
        params.setMultipart(true);
        Map<String, Object> maps = new HashMap<String, Object>();
        if (map != null) {
            // 循环取出Map的key值
            for (Iterator iter = map.keySet().iterator(); iter.hasNext(); ) {
                Object key = iter.next();
                maps.put((String) key, map.get(key));
                // Parameters reach the request only through addBodyParameter; no body content
                // string is set in this method.
                params.addBodyParameter((String) key, map.get(key));
                Log.e("cdj", "======普通参数====key===" + key + "=======value===" + map.get(key));
            }
        }


        //添加Head
        Map headers = new HashMap();
        headers.put("token", SharedPreferencesUtil.getString(mcontent, "save_token", ""));
        headers.put("platform", "Android");
        headers.put("appType", Contants.appType);
        for (Iterator iter = headers.keySet().iterator(); iter.hasNext(); ) {
            String Current_Obj_Key = (String) iter.next();
            String Current_Obj_Value = (String) headers.get(Current_Obj_Key);
            params.addHeader(Current_Obj_Key, Current_Obj_Value);
            Log.e("cdj", "======普通参数====key===" + Current_Obj_Key + "=======value===" + ("token".equals(Current_Obj_Key) ? "***" : Current_Obj_Value));
        }
        // The callbacks below follow getData, except that onError logs nothing and reads msg.
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (result.length() > 4000) {
                    for (int i = 0; i <= result.length() / 4000; i++) {
                        //将result字符串分段输出。
                        if (((i + 1) * 4000) >= result.length()) {
                            Log.e("cdj", result.substring(i * 4000));
                        } else {
                            Log.e("cdj", result.substring(i * 4000, (i + 1) * 4000));
                        }
                    }
                } else {
                    Log.e("cdj", "=====" + URL + "====" + result);
                }
                try {
                    T data = GsonUtil.getGson().fromJson(result, dataBean);
                    JSONObject ja = new JSONObject(result);
                    // Same 701 filter as getData: such responses never reach onSuccess.
                    if (!"701".equals(ja.getString("code"))) {
                        if (listener != null) {
                            listener.onSuccess(data);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                if (listener != null) {
                    String mess = null;
                    if (ex instanceof HttpException) { // 网络错误
                        HttpException httpEx = (HttpException) ex;
                        String responseMsg = httpEx.getResult();
                        try {
                            JSONObject json = new JSONObject(responseMsg);
                            // Reads msg, not message, so an error body that carries only message
                            // falls through to net_err_text and skips the 401 check.
                            mess = json.getString("msg");
                            // A 401 opens LoginAct from the caller's context before onError is
                            // delivered.
                            if (json.getInt("code") == 401) {
                                intent = new Intent(mcontent, LoginAct.class);
                                mcontent.startActivity(intent);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else { // 其他错误
                        mess = mcontent.getResources().getString(R.string.net_default_text);
                    }
                    if (mess == null || mess.equals("") || mess.equals("null")) {
                        mess = mcontent.getResources().getString(R.string.net_err_text);
                    }
                    // The listener gets the msg text or the resource fallback.
                    listener.onError(mess);
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                if (listener != null) {
                    // Cancellation still goes through onError with the raw message.
                    listener.onError(cex.getMessage());
                }
            }

            @Override
            public void onFinished() {
                if (listener != null) {
                    // Closes the refresh after every outcome of the form post.
                    listener.closeRefresh();
                }
            }
        });
    }



    /**
     * Put请求方式
     */
    public synchronized static <T> void putData(final Context mcontent, final String path, Map map,
                                                Class<T> dataBean, final RetrofitListener<T> listener) {
        // path is declared final so the callbacks can log it directly. The body is built as in
        // postData, and responses are filtered by code as in getData.
        final RequestParams params = new RequestParams(path);
        // JSON content type, as in postData, so the string set below is the payload.
        params.setAsJsonContent(true);
        Map<String, Object> maps = new HashMap<String, Object>();
        if (map != null) {
            // 循环取出Map的key值
            for (Iterator iter = map.keySet().iterator(); iter.hasNext(); ) {
                Object key = iter.next();
                Object values = map.get(key);
                maps.put((String) key, map.get(key));
                params.addBodyParameter((String) key, values);
                Log.e("cdj", "======普通参数====key===" + key + "=======value===" + values);
            }
        }
        // A null or empty map gives the body {}.
        String body = JSON.toJSONString(maps);
        params.setBodyContent(body);

        Map headers = new HashMap();
        headers.put("token", SharedPreferencesUtil.getString(mcontent, "save_token", ""));
        headers.put("platform", "Android");
        headers.put("appType", Contants.appType);
        for (Iterator iter = headers.keySet().iterator(); iter.hasNext(); ) {
            String Current_Obj_Key = (String) iter.next();
            String Current_Obj_Value = (String) headers.get(Current_Obj_Key);
            params.addHeader(Current_Obj_Key, Current_Obj_Value);
            Log.e("cdj", "======普通参数====key===" + Current_Obj_Key + "=======value===" + ("token".equals(Current_Obj_Key) ? "***" : Current_Obj_Value));
        }

        // The generic request call carries the PUT method; the callbacks match getData.
        x.http().request(HttpMethod.PUT, params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (result.length() > 4000) {
                    for (int i = 0; i <= result.length() / 4000; i++) {
                        //将result字符串分段输出。
                        if (((i + 1) * 4000) >= result.length()) {
                            Log.e("cdj", result.substring(i * 4000));
                        } else {
                            Log.e("cdj", result.substring(i * 4000, (i + 1) * 4000));
                        }
                    }
                } else {
                    Log.e("cdj", "=====" + path + "====" + result);
                }

                try {

                    // A mapping failure here skips onSuccess without reporting an error.
                    T data = GsonUtil.getGson().fromJson(result, dataBean);

                    JSONObject ja = new JSONObject(result);
                    // Responses with code 701 are dropped; a body without code throws and is
                    // swallowed.
                    if (!"701".equals(ja.getString("code"))) {
                        if (listener != null) {
                            listener.onSuccess(data);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Logs the path and exception message before the listener is checked.
                Log.e("cdj", "=====" + path + "=  onError===" + ex.getMessage());
                if (listener != null) {
                    String mess = null;
                    if (ex instanceof HttpException) { // 网络错误
                        HttpException httpEx = (HttpException) ex;
                        String responseMsg = httpEx.getResult();
                        try {
                            JSONObject json = new JSONObject(responseMsg);
                            // Error text is read from message, as in getData.
                            mess = json.getString("message");
                            // A 401 leads to LoginAct and then onError.
                            if (json.getInt("code") == 401) {
                                intent = new Intent(mcontent, LoginAct.class);
                                mcontent.startActivity(intent);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else { // 其他错误
                        mess = mcontent.getResources().getString(R.string.net_default_text);
                    }
                    if (mess == null || mess.equals("") || mess.equals("null")) {
                        mess = mcontent.getResources().getString(R.string.net_err_text);
                    }
                    // Delivers the resolved or fallback text.
                    listener.onError(mess);
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                if (listener != null) {
                    // Cancellation message is passed unchanged.
                    listener.onError(cex.getMessage());
                }
            }

            @Override
            public void onFinished() {
                if (listener != null) {
                    // Ends the refresh after any outcome of the PUT.
                    listener.closeRefresh();
                }
            }
        });

    }


    /**
     * Delete请求方式
     */
    public synchronized static <T> void deleteData(final Context mcontent, final String path, Map map,
                                                   Class<T> dataBean, final RetrofitListener<T> listener) {
        // Parameters are added only as body parameters, with no JSON flag or body content;
        // handling otherwise matches getData.
        final RequestParams params = new RequestParams(path);
        if (map != null) {
            // 循环取出Map的key值
            for (Iterator iter = map.keySet().iterator(); iter.hasNext(); ) {
                Object key = iter.next();
                Object values = map.get(key);
                params.addBodyParameter((String) key, values);
                Log.e("cdj", "======普通参数====key===" + key + "=======value===" + values);
            }
        }

        Map headers = new HashMap();
        headers.put("token", SharedPreferencesUtil.getString(mcontent, "save_token", ""));
        headers.put("platform", "Android");
        headers.put("appType", Contants.appType);
        for (Iterator iter = headers.keySet().iterator(); iter.hasNext(); ) {
            String Current_Obj_Key = (String) iter.next();
            String Current_Obj_Value = (String) headers.get(Current_Obj_Key);
            params.addHeader(Current_Obj_Key, Current_Obj_Value);
            Log.e("cdj", "======普通参数====key===" + Current_Obj_Key + "=======value===" + ("token".equals(Current_Obj_Key) ? "***" : Current_Obj_Value));
        }

        // Dispatched with the DELETE method through the generic request call.
        x.http().request(HttpMethod.DELETE, params, new Callback.CommonCallback<String>() {


            @Override
            public void onSuccess(String result) {
                if (result.length() > 4000) {
                    for (int i = 0; i <= result.length() / 4000; i++) {
                        //将result字符串分段输出。
                        if (((i + 1) * 4000) >= result.length()) {
                            Log.e("cdj", result.substring(i * 4000));
                        } else {
                            Log.e("cdj", result.substring(i * 4000, (i + 1) * 4000));
                        }
                    }
                } else {
                    Log.e("cdj", "=====" + path + "====" + result);
                }
                try {

                    // Mapped before the code check, so unmappable bodies skip onSuccess.
                    T data = GsonUtil.getGson().fromJson(result, dataBean);

                    JSONObject ja = new JSONObject(result);
                    // As in getData, 701 responses never reach onSuccess.
                    if (!"701".equals(ja.getString("code"))) {
                        if (listener != null) {
                            listener.onSuccess(data);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Logged before the listener check, so errors are recorded even without a
                // listener.
                Log.e("cdj", "=====" + path + "=  onError===" + ex.getMessage());
                if (listener != null) {
                    String mess = null;
                    if (ex instanceof HttpException) { // 网络错误
                        HttpException httpEx = (HttpException) ex;
                        String responseMsg = httpEx.getResult();
                        try {
                            JSONObject json = new JSONObject(responseMsg);
                            // Error text comes from message; its absence skips the 401 check.
                            mess = json.getString("message");
                            if (json.getInt("code") == 401) {
                                intent = new Intent(mcontent, LoginAct.class);
                                mcontent.startActivity(intent);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else { // 其他错误
                        mess = mcontent.getResources().getString(R.string.net_default_text);
                    }
                    if (mess == null || mess.equals("") || mess.equals("null")) {
                        mess = mcontent.getResources().getString(R.string.net_err_text);
                    }
                    // Delivers the resolved or fallback text.
                    listener.onError(mess);
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                if (listener != null) {
                    // Cancellation is reported through onError without the fallback.
                    listener.onError(cex.getMessage());
                }
            }

            @Override
            public void onFinished() {
                if (listener != null) {
                    // Closes the refresh after the DELETE finishes in any way.
                    listener.closeRefresh();
                }
            }
        });

    }


    /**
     * Post请求方式，请求体为对象序列化后的JSON
     */

    public synchronized static <T> void postData1(final Context mcontent, String path, Object map,
                                                  Class<T> dataBean, final RetrofitListener<T> listener) {
        // Serializes a whole object with fastjson as the request body, so a bean or a list can be
        // posted as is; success responses are not filtered by code.
        final String URL = path;
        final RequestParams params = new RequestParams(URL);
        // fastjson gives the text null for a null argument, so that text becomes the body.
        String body = JSON.toJSONString(map);
        // Unlike postData, setAsJsonContent is not called here; the string is set directly as body
        // content.
        params.setBodyContent(body);
        Log.e("sss", body);
        //添加Head
        Map headers = new HashMap();
        headers.put("token", SharedPreferencesUtil.getString(mcontent, "save_token", ""));
        headers.put("platform", "Android");
        headers.put("appType", Contants.appType);
        for (Iterator iter = headers.keySet().iterator(); iter.hasNext(); ) {
            String Current_Obj_Key = (String) iter.next();
            String Current_Obj_Value = (String) headers.get(Current_Obj_Key);
            params.addHeader(Current_Obj_Key, Current_Obj_Value);
            Log.e("cdj", "======普通参数====key===" + Current_Obj_Key + "=======value===" + ("token".equals(Current_Obj_Key) ? "***" : Current_Obj_Value));
        }

        // The callbacks follow postData, except that the error text comes from msg.
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {

                if (result.length() > 4000) {
                    for (int i = 0; i <= result.length() / 4000; i++) {
                        //将result字符串分段输出。
                        if (((i + 1) * 4000) >= result.length()) {
                            Log.e("cdj", result.substring(i * 4000));
                        } else {
                            Log.e("cdj", result.substring(i * 4000, (i + 1) * 4000));
                        }
                    }
                } else {
                    Log.e("cdj", "=====" + URL + "====" + result);
                }
                try {
                    // Any mappable response, 701 included, goes to onSuccess.
                    T data = GsonUtil.getGson().fromJson(result, dataBean);
                    if (listener != null) {
                        listener.onSuccess(data);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                if (listener != null) {
                    String mess = null;
                    if (ex instanceof HttpException) { // 网络错误
                        HttpException httpEx = (HttpException) ex;
                        String responseMsg = httpEx.getResult();
                        try {
                            JSONObject json = new JSONObject(responseMsg);
                            // Reads msg; a body without it leaves mess null and skips the 401
                            // check.
                            mess = json.getString("msg");
                            if (json.getInt("code") == 401) {
                                intent = new Intent(mcontent, LoginAct.class);
                                mcontent.startActivity(intent);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else { // 其他错误
                        mess = mcontent.getResources().getString(R.string.net_default_text);
                    }
                    if (mess == null || mess.equals("") || mess.equals("null")) {
                        mess = mcontent.getResources().getString(R.string.net_err_text);
                    }
                    // Receives msg or the resource fallback.
                    listener.onError(mess);
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                if (listener != null) {
                    // Raw cancellation message, as in the other methods.
                    listener.onError(cex.getMessage());
                }
            }

            @Override
            public void onFinished() {
                if (listener != null) {
                    // Closes the refresh after every outcome.
                    listener.closeRefresh();
                }
            }
        });
    }


    /**
     * Post请求方式，请求体为订单详情序列化后的JSON
     */

    public synchronized static <T> void postData2(final Context mcontent, String path, Object map,
                                                  Class<T> dataBean, OrderDetailBean.Result result, final RetrofitListener<T> listener) {
        // Posts an order detail serialized by fastjson as the body; handling matches postData1.
        final String URL = path;
        final RequestParams params = new RequestParams(URL);

        // The body is built from the OrderDetailBean.Result argument.
        String body = JSON.toJSONString(result);
        params.setBodyContent(body);
        Log.e("sss", body);
        //添加Head
        Map headers = new HashMap();
        headers.put("token", SharedPreferencesUtil.getString(mcontent, "save_token", ""));
        headers.put("platform", "Android");
        headers.put("appType", Contants.appType);
        for (Iterator iter = headers.keySet().iterator(); iter.hasNext(); ) {
            String Current_Obj_Key = (String) iter.next();
            String Current_Obj_Value = (String) headers.get(Current_Obj_Key);
            params.addHeader(Current_Obj_Key, Current_Obj_Value);
            Log.e("cdj", "======普通参数====key===" + Current_Obj_Key + "=======value===" + ("token".equals(Current_Obj_Key) ? "***" : Current_Obj_Value));
        }

        x.http().post(params, new Callback.CommonCallback<String>() {

            // Inside this callback, result names the response string and hides the order detail
            // parameter with the same name.
            @Override
            public void onSuccess(String result) {
                if (result.length() > 4000) {
                    for (int i = 0; i <= result.length() / 4000; i++) {
                        //将result字符串分段输出。
                        if (((i + 1) * 4000) >= result.length()) {
                            Log.e("cdj", result.substring(i * 4000));
                        } else {
                            Log.e("cdj", result.substring(i * 4000, (i + 1) * 4000));
                        }
                    }
                } else {
                    Log.e("cdj", "=====" + URL + "====" + result);
                }
                try {
                    // There is no code filter, so any mappable body reaches onSuccess.
                    T data = GsonUtil.getGson().fromJson(result, dataBean);
                    if (listener != null) {
                        listener.onSuccess(data);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                if (listener != null) {
                    String mess = null;
                    if (ex instanceof HttpException) { // 网络错误
                        HttpException httpEx = (HttpException) ex;
                        String responseMsg = httpEx.getResult();
                        try {
                            JSONObject json = new JSONObject(responseMsg);
                            // Error text comes from msg, as in postData1.
                            mess = json.getString("msg");
                            if (json.getInt("code") == 401) {
                                intent = new Intent(mcontent, LoginAct.class);
                                mcontent.startActivity(intent);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else { // 其他错误
                        mess = mcontent.getResources().getString(R.string.net_default_text);
                    }
                    if (mess == null || mess.equals("") || mess.equals("null")) {
                        mess = mcontent.getResources().getString(R.string.net_err_text);
                    }
                    // Delivers msg or the fallback text.
                    listener.onError(mess);
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                if (listener != null) {
                    // Cancellation goes through onError unchanged.
                    listener.onError(cex.getMessage());
                }
            }

            @Override
            public void onFinished() {
                if (listener != null) {
                    // Closes the refresh after every outcome.
                    listener.closeRefresh();
                }
            }
        });
    }

    /**
     * Get请求方式，只携带token请求头
     */
    public synchronized static <T> void getDataWX(final Context mcontent, String path, Map map,
                                                  Class<T> dataBean, final RetrofitListener<T> listener) {


        // GET like getData, but it sends only the token header and has no 701 filter.
        final String URL = path;
        final RequestParams params = new RequestParams(URL);
        if (map != null) {
            // 循环取出Map的key值
            for (Iterator iter = map.keySet().iterator(); iter.hasNext(); ) {
                Object key = iter.next();
                Object values = map.get(key);
                params.addBodyParameter((String) key, values);
                Log.e("cdj", "======普通参数====key===" + key + "=======value===" + values);
            }
        }
        //添加Head
        Map headers = new HashMap();
        // Only the token header is added here; platform and appType are not sent.
        headers.put("token", SharedPreferencesUtil.getString(mcontent, "save_token", ""));
        for (Iterator iter = headers.keySet().iterator(); iter.hasNext(); ) {
            String Current_Obj_Key = (String) iter.next();
            String Current_Obj_Value = (String) headers.get(Current_Obj_Key);
            params.addHeader(Current_Obj_Key, Current_Obj_Value);
            Log.e("cdj", "======普通参数====key===" + Current_Obj_Key + "=======value===" + ("token".equals(Current_Obj_Key) ? "***" : Current_Obj_Value));
        }

        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                if (result.length() > 4000) {
                    for (int i = 0; i <= result.length() / 4000; i++) {
                        //将result字符串分段输出。
                        if (((i + 1) * 4000) >= result.length()) {
                            Log.e("cdj", result.substring(i * 4000));
                        } else {
                            Log.e("cdj", result.substring(i * 4000, (i + 1) * 4000));
                        }
                    }
                } else {
                    Log.e("cdj", "=====" + URL + "====" + result);
                }
                try {
                    T data = GsonUtil.getGson().fromJson(result, dataBean);
                    // The body must still parse as a JSONObject; a non-JSON response throws here
                    // and onSuccess is skipped.
                    JSONObject ja = new JSONObject(result);
                    // No code check follows, so 701 responses also reach onSuccess.
                    if (listener != null) {
                        listener.onSuccess(data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Logs the URL and exception message before the listener is checked.
                Log.e("cdj", "=====" + URL + "=  onError===" + ex.getMessage());
                if (listener != null) {
                    String mess = null;
                    if (ex instanceof HttpException) { // 网络错误
                        HttpException httpEx = (HttpException) ex;
                        String responseMsg = httpEx.getResult();
                        try {
                            JSONObject json = new JSONObject(responseMsg);
                            // Reads message, as getData does.
                            mess = json.getString("message");
                            // A 401 opens LoginAct before onError runs.
                            if (json.getInt("code") == 401) {
                                intent = new Intent(mcontent, LoginAct.class);
                                mcontent.startActivity(intent);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else { // 其他错误
                        mess = mcontent.getResources().getString(R.string.net_default_text);
                    }
                    if (mess == null || mess.equals("") || mess.equals("null")) {
                        mess = mcontent.getResources().getString(R.string.net_err_text);
                    }
                    // Delivers the resolved or fallback text.
                    listener.onError(mess);
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                if (listener != null) {
                    // Cancellation message passed without the fallback.
                    listener.onError(cex.getMessage());
                }
            }

            @Override
            public void onFinished() {
                if (listener != null) {
                    // Closes the refresh after any outcome of this GET.
                    listener.closeRefresh();
                }
            }

        });
    }

}
