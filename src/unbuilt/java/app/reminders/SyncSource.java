/*
 * Coroutine contract over Reminder values: insert and update take one reminder, clear and flush
 * take none, and hasPending and getCount yield a Boolean and a Long. Each method is a suspend
 * function in Java form that takes a Continuation and returns Object.
 */
package app.reminders;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import reminderdata.Reminder;

public interface SyncSource {

    @Nullable
    Object insert(@NotNull Reminder reminder, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object update(@NotNull Reminder reminder, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object clear(@NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object flush(@NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object hasPending(@NotNull Continuation<? super Boolean> continuation);

    @Nullable
    Object getCount(@NotNull Continuation<? super Long> continuation);
}
