/*
 * Holds the name of the table the channel-query DAO reads and writes.
 */
package app.chat.cache;

import org.jetbrains.annotations.NotNull;

public final class StreamChannelQueryTable {
    @NotNull
    public static final String TABLE_NAME = "stream_channel_query";
}
