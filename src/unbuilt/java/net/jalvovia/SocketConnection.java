/*
 * Read-only view of an open connection: its protocol, the route returned by getRequest, its
 * socket, and a handshake that may be null.
 */
package net.jalvovia;

import java.net.Socket;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SocketConnection {

    /**
     * 返回连接的协议
     */
    @NotNull
    Protocol getProtocol();

    /**
     * 返回连接的请求路径
     */
    @NotNull Route getRequest();

    /**
     * 返回此连接的握手
     */
    @Nullable
    Handshake getHandshake();

    /**
     * 返回此连接使用的套接字
     */
    @NotNull
    Socket getSocket();
}
