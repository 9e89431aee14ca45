package app.core;

import android.os.Bundle;

public interface NotificationListener {
    /**
     * The type and id are required, while extras may be null.
     */
    void onNotification(@ux0.l_2 String type, @ux0.l_2 String id, @ux0.m_2 Bundle extras);
}
