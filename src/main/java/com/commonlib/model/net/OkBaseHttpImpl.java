/*
 * Holds one OkHttpClient for the app, with 10 s connect and 15 s read timeouts and an interceptor
 * that percent-encodes characters left raw in query strings. post builds a UTF-8 form body from
 * alternating keys and values and sends it asynchronously. It reports to the callback's onAnswer
 * with the body text, or with null for a bad url, a failed call or a non-success status. Parsing
 * and main-thread delivery happen in the callback.
 */
package com.commonlib.model.net;

import com.commonlib.entity.BaseEntity;
import com.commonlib.model.net.callback.SimpleHttpCallback;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络请求：整个应用共用一个 OkHttpClient
 */
public class OkBaseHttpImpl {
    private static final OkBaseHttpImpl INSTANCE = new OkBaseHttpImpl();
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // Every request sent by this client passes through encodeQuery first.
                    return chain.proceed(encodeQuery(chain.request()));
                }
            })
            .build();

    public static OkBaseHttpImpl getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getClient() {
        return client;
    }

    /**
     * 查询串里 URI 不允许的字符(如搜索联想地址末尾的 "}")转成 %XX，否则有的服务器会拒绝请求
     */
    private static Request encodeQuery(Request request) {
        // A URL without a query gives null, and the request goes out unchanged.
        String query = request.url().encodedQuery();
        if (query == null) {
            return request;
        }
        StringBuilder encoded = new StringBuilder();
        for (char c : query.toCharArray()) {
            // Only the six characters { } | \ ^ ` are replaced, each by % and two uppercase hex
            // digits of its code, e.g. '}' (0x7D) becomes "%7D". All other characters, including
            // existing %XX sequences, are copied unchanged.
            encoded.append("{}|\\^`".indexOf(c) >= 0 ? String.format("%%%02X", (int) c) : String.valueOf(c));
        }
        // When nothing changed, the original request is reused instead of being rebuilt.
        if (encoded.toString().equals(query)) {
            return request;
        }
        return request.newBuilder().url(request.url().newBuilder().encodedQuery(encoded.toString()).build()).build();
    }

    /**
     * 以表单(UTF-8)POST 到 url，params 为依次的 键, 值；应答解析为 entityClass 后交给 callback
     */
    public <T extends BaseEntity> void post(String url, Class<T> entityClass, final SimpleHttpCallback<T> callback, Object... params) {
        FormBody.Builder body = new FormBody.Builder(StandardCharsets.UTF_8);
        // Reads params two at a time, so with an odd count the last key is dropped, e.g. ("a", 1,
        // "b") sends only a=1. A null value is sent as "", and a null key becomes "null" through
        // String.valueOf.
        for (int i = 0; i + 1 < params.length; i += 2) {
            body.add(String.valueOf(params[i]), params[i + 1] == null ? "" : String.valueOf(params[i + 1]));
        }
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for a malformed or non-HTTP URL,
            // and that is reported to onAnswer as a failure before anything is sent.
            request = new Request.Builder().url(url).post(body.build()).build();
        } catch (IllegalArgumentException e) {
            callback.onAnswer(null, entityClass);
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onAnswer(null, entityClass);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String json;
                try {
                    // A non-2xx status or a missing body counts as failure; the finally block
                    // closes the response even when reading the body throws.
                    json = response.isSuccessful() && response.body() != null ? response.body().string() : null;
                } catch (IOException e) {
                    json = null;
                } finally {
                    response.close();
                }
                callback.onAnswer(json, entityClass);
            }
        });
    }
}
