package app.chat.cache;

import contracts.l_2;

public final class StreamChannelQueryTable {
    @l_2
    public static final String TABLE_NAME = "stream_channel_query";
}
