/*
 * Receives a notification's type and id, both non-null, with an optional Bundle of extras.
 */
package app.core;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NotificationListener {
    void onNotification(@NotNull String type, @NotNull String id, @Nullable Bundle extras);
}
