/*
 * Handle for one WebSocket. Text sends, binary sends and close each report a boolean result,
 * cancel ends the connection, and queueSize reports queued data. WebSocketFactory opens a
 * connection for a request and listener.
 */
package net.jalvovia;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WebSocketConnection {

    /**
     * 获取当前套接字请求
     */
    @NotNull
    Request request();

    /**
     * 获取当前WebSocket 请求队列大小
     */
    long queueSize();

    /**
     * 发送字符串
     */
    boolean send(@NotNull String text);

    /**
     * 发送字节流数据
     */
    boolean send(@NotNull ByteString payload);

    /**
     * 关闭WebSocket 连接
     */
    boolean close(int code, @Nullable String reason);

    /**
     * 取消WebSocket 连接
     */
    void cancel();

    interface WebSocketFactory {
        @NotNull
        WebSocketConnection newWebSocket(@NotNull Request request, @NotNull WebSocketListener listener);
    }
}
