package net.jalvovia;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

/**
 * 异步回调接口
 */
public interface HttpCallback {

    /**
     * 异步请求成功回调
     */
    void onResponse(@NotNull HttpCall call, @NotNull Response response) throws IOException;

    /**
     * 异步请求失败回调
     */
    void onFailure(@NotNull HttpCall call, @NotNull IOException e);
}
