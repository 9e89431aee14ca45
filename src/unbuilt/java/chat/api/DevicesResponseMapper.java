/*
 * Kotlin one-argument function that casts its input to DevicesResponse and maps it through
 * ChatApi.getDevices.
 */
package chat.api;

import io.getstream.chat.android.client.api2.model.response.DevicesResponse;

import kotlin.jvm.functions.Function1;

public final class DevicesResponseMapper implements Function1 {

    @Override
    public final Object invoke(Object response) {
        return ChatApi.getDevices((DevicesResponse) response);
    }
}
