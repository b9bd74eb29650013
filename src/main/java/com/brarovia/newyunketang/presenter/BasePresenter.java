/*
 * Sends one HTTP call per request and routes the outcome back through view callbacks. The call and
 * the Gson parsing both run on OkHttp's threads, and only the final callback is posted to the main
 * looper. A view must be attached before request is called, because the URL is built from
 * view.getString.
 */
package com.brarovia.newyunketang.presenter;

import android.os.Handler;
import android.os.Looper;

import com.brarovia.newyunketang.R;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.function.Consumer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Asks the app's server (the string base_url) without blocking, and hands the JSON answer, parsed
 * as type, to the attached view on the main thread; a failure goes to the view's onFail. Nothing
 * reaches a detached view.
 */
public abstract class BasePresenter<V extends BaseView> {
    /**
     * One client shared by all presenters, so they reuse its connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    protected V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    /**
     * The path is appended as is, so base_url must end with any separator it needs; T must match
     * type, e.g. Version.class with a Consumer of Version, since Gson's result is cast unchecked.
     */
    protected <T> void request(String path, boolean post, Type type, Consumer<T> result) {
        Request.Builder builder = new Request.Builder().url(view.getString(R.string.base_url) + path);
        if (post) {
            // An empty body turns the call into a POST; otherwise OkHttp sends a GET.
            builder.post(RequestBody.create(new byte[0]));
        }
        CLIENT.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(() -> view.onFail(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        // Sends a non-2xx status down the failure path, so onFail gets e.g. "HTTP
                        // 404"; JSON errors from Gson land in the same catch.
                        throw new IOException("HTTP " + response.code());
                    }
                    T answer = new Gson().fromJson(body.charStream(), type);
                    post(() -> result.accept(answer));
                } catch (Exception e) {
                    post(() -> view.onFail(e.getMessage()));
                }
            }
        });
    }

    private void post(Runnable runnable) {
        MAIN.post(() -> {
            // Checked when the runnable runs on the main thread, not when it is posted, so a
            // detach between answer and delivery still wins.
            if (view != null) {
                runnable.run();
            }
        });
    }
}
