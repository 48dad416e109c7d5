/*
 * One shared client for every server call. Each public method names an endpoint, a result type and
 * its query parameters and hands them to request. request builds the URL on the calling thread,
 * runs the GET on a single background thread, and posts the outcome to the main looper, so
 * callbacks may touch views. Because the executor has one thread, requests run one at a time in
 * the order they were made. The kind of callback passed decides whether data is delivered as a
 * list or as one object.
 */
package com.yd.andless.api;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.yd.andless.model.BannerModel;
import com.yd.andless.model.PollingListModel;
import com.yd.andless.model.ProjectDetailModel;
import com.yd.andless.model.ProjectListModel;
import com.yd.andless.model.TaskOrderModel;
import com.yd.common.Global;
import com.yd.common.PrefsUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Talks to the app's server: GET {@link Global#HeaderHOST}/api/NAME with the logged-in user id,
 * off the main thread. A reply {"code":1,"data":...} gives Success with data mapped by Gson; any
 * other reply, or none, gives Failure with a JSONObject whose "msg" says why.
 */
public class APIManager {
    /**
     * request tells the two shapes apart with instanceof on common_list; any callback that is not
     * a common_list is cast to common_object.
     */
    public interface APIManagerInterface {
        interface common_object<T> {
            void Success(Context context, T object);

            void Failure(Context context, JSONObject jsonObject);
        }

        interface common_list<T> {
            void Success(Context context, List<T> list);

            void Failure(Context context, JSONObject jsonObject);
        }
    }

    /**
     * Created once when the class loads, so every caller shares the same executor, main-thread
     * Handler and Gson.
     */
    private static final APIManager instance = new APIManager();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    public static APIManager getInstance() {
        return instance;
    }

    public void login(Context context, String account, String password, APIManagerInterface.common_object<String> callback) {
        // Login is sent with user_id too, which is empty until an id has been stored.
        request(context, "login", String.class, callback, "account", account, "password", password);
    }

    public void getAdvertisement(Context context, APIManagerInterface.common_object<BannerModel> callback) {
        request(context, "advertisement", BannerModel.class, callback);
    }

    public void getOrderList(Context context, int page, String type, String startTime, String endTime, APIManagerInterface.common_list<TaskOrderModel> callback) {
        // Numbers become strings with + "" because params are strings; a null type, start time or
        // end time drops that parameter from the query.
        request(context, "orders", listOf(TaskOrderModel.class), callback, "page", page + "", "type", type, "start_time", startTime, "end_time", endTime);
    }

    public void getTaskOrderDetail(Context context, int type, String id, APIManagerInterface.common_object<TaskOrderModel> callback) {
        request(context, "order", TaskOrderModel.class, callback, "type", type + "", "id", id);
    }

    public void getProjectList(Context context, int page, int pos, String keyword, APIManagerInterface.common_list<ProjectListModel> callback) {
        // pos is the tab position, sent as the status filter, and keyword is the search text from
        // the report screen.
        request(context, "projects", listOf(ProjectListModel.class), callback, "page", page + "", "status", pos + "", "keyword", keyword);
    }

    public void getProjectReportDetail(Context context, String id, APIManagerInterface.common_object<ProjectDetailModel> callback) {
        request(context, "project", ProjectDetailModel.class, callback, "id", id);
    }

    public void getInspectionList(Context context, String type, int page, String status, String startTime, String endTime, APIManagerInterface.common_list<PollingListModel> callback) {
        request(context, "inspections", listOf(PollingListModel.class), callback, "type", type, "page", page + "", "status", status, "start_time", startTime, "end_time", endTime);
    }

    public void getInspectionDetail(Context context, String id, int type, APIManagerInterface.common_object<PollingListModel> callback) {
        request(context, "inspection", PollingListModel.class, callback, "id", id, "type", type + "");
    }

    private static Type listOf(Class<?> model) {
        // Builds List<model> at runtime, so Gson builds a list of that model instead of generic
        // maps.
        return TypeToken.getParameterized(List.class, model).getType();
    }

    /** params holds names and values in turn; null values are left out. */
    @SuppressWarnings("unchecked")
    private void request(final Context context, String name, final Type type, final Object callback, String... params) {
        // user_id always comes first; getUserId falls back to "" when no id has been stored, so
        // the parameter is present even before login.
        Uri.Builder uri = Uri.parse(Global.HeaderHOST + "/api/" + name).buildUpon()
                .appendQueryParameter("user_id", PrefsUtil.getUserId(context));
        // params must have even length, as name-value pairs; for example ("id", "7", "type", null)
        // appends only id=7.
        for (int i = 0; i < params.length; i += 2) {
            if (params[i + 1] != null) uri.appendQueryParameter(params[i], params[i + 1]);
        }
        final String url = uri.build().toString();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                JSONObject reply;
                Object data = null;
                try {
                    String body = get(url);
                    reply = new JSONObject(body);
                    // The body is parsed twice: org.json reads code and keeps the whole reply for
                    // Failure, and Gson maps data to the requested type. A code 1 reply whose data
                    // is absent or null leaves data null, so it goes to Failure.
                    if (reply.optInt("code") == 1) data = gson.fromJson(JsonParser.parseString(body).getAsJsonObject().get("data"), type);
                } catch (Exception e) {
                    // Any exception above, whether the connection, the read, a non-JSON body or
                    // the Gson mapping, replaces the reply with code 0 and a fixed network-failure
                    // msg, so Failure always gets an object.
                    reply = new JSONObject();
                    try {
                        reply.put("code", 0).put("msg", "网络连接失败");
                    } catch (Exception ignored) {
                    }
                }
                // Copied into final locals so the Runnable posted to the main thread can capture
                // them.
                final JSONObject json = reply;
                final Object result = data;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A non-null result is the only test for success; the reply's code is not
                        // checked again here.
                        if (callback instanceof APIManagerInterface.common_list) {
                            APIManagerInterface.common_list<Object> list = (APIManagerInterface.common_list<Object>) callback;
                            if (result != null) list.Success(context, (List<Object>) result);
                            else list.Failure(context, json);
                        } else {
                            APIManagerInterface.common_object<Object> object = (APIManagerInterface.common_object<Object>) callback;
                            if (result != null) object.Success(context, result);
                            else object.Failure(context, json);
                        }
                    }
                });
            }
        });
    }

    private static String get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Allows 5 s to connect and 10 s per read; a timeout throws into request's catch.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        // For status 400 and above, the error stream is read instead, so an error body carrying
        // its own code and msg still reaches Failure.
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        in.close();
        // Decoding happens only after every byte is read, so a UTF-8 character split across two
        // buffer reads stays whole.
        return out.toString("UTF-8");
    }
}
