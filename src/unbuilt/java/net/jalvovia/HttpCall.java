/*
 * Interface for a single HTTP call. The call runs blocking via execute or asynchronously via
 * enqueue with an HttpCallback, can be cancelled and reports its state. clone yields a fresh call
 * for the same request.
 */
package net.jalvovia;

import java.io.IOException;

import okio.Timeout;

import org.jetbrains.annotations.NotNull;

/**
 * 表示HTTP调用对象
 */
public interface HttpCall extends Cloneable {

    /**
     * 执行请求  返回响应结果
     */
    @NotNull
    Response execute() throws IOException;

    /**
     * 执行请求  异步执行
     */
    void enqueue(@NotNull HttpCallback callback);

    /**
     * 取消执行
     */
    void cancel();

    /**
     * 是否执行过
     */
    boolean isExecuted();

    /**
     * 是否取消
     */
    boolean isCanceled();

    /**
     * 获取当前请求对象
     */
    @NotNull
    Request request();

    /**
     * 获取当前超时时间
     */
    @NotNull
    Timeout timeout();

    /**
     * 克隆自身（新创建一个HttpCall对象）
     */
    @NotNull
    HttpCall clone();

    interface HttpCallFactory {
        @NotNull
        HttpCall newCall(@NotNull Request request);
    }
}
