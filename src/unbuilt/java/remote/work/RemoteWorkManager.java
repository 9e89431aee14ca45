/*
 * Abstract API for scheduling, cancelling, updating and querying background work through a manager
 * obtained from EventData for a given Context. getInstance returns that manager, or throws
 * IllegalStateException when EventData yields none. Concrete subclasses supply the list-based
 * enqueue, cancel, prune, update and query operations. The final single-request methods wrap one
 * request in a singleton list and delegate to the matching list form, so a subclass only has to
 * implement the list versions. The enqueue and enqueueUniqueWork methods return an Operation,
 * while every other operation reports completion through a ListenableFuture.
 */
package remote.work;

import store.EventData;

import android.content.Context;

import androidx.work.Data;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import annotation.LibraryGroup;
import annotation.NonNull;

import future.ListenableFuture;

import work.MutableStateFlow;
import work.ParcelValues;
import work.Round;
import work.SerializerUtils;
import work.Settings;
import work.WorkInfo;
import work.WorkSpec;
import work.WorkStatus;
import work.DelayedTask;

public abstract class RemoteWorkManager {

    /**
     * Empty body, so any state belongs to the subclass.
     */
    @LibraryGroup(LibraryGroup.LibraryGroupType.LIBRARY_GROUP)
    public RemoteWorkManager() {}

    @NonNull
    public static RemoteWorkManager getInstance(@NonNull Context context) {
        // The manager is looked up through EventData on every call; this class does not cache it.
        RemoteWorkManager manager = EventData.getInstance(context).getRemoteWorkManager();

        // A null result means no manager could be provided, so callers get an exception instead of
        // a null return.
        if (manager == null) {
            throw new IllegalStateException("Unable to initialize RemoteWorkManager");
        }
        return manager;
    }

    @NonNull
    public abstract Operation enqueueUniqueWork(
            @NonNull String uniqueWorkName,
            @NonNull ParcelValues existingWorkPolicy,
            @NonNull List<SerializerUtils> requests);

    @NonNull
    public final Operation enqueueUniqueWorkSingle(
            @NonNull String uniqueWorkName,
            @NonNull ParcelValues existingWorkPolicy,
            @NonNull SerializerUtils request) {
        // Collections.singletonList returns an immutable one-element list, so an implementation
        // that adds to or removes from the list throws UnsupportedOperationException.
        return enqueueUniqueWork(
                uniqueWorkName,
                existingWorkPolicy,
                Collections.singletonList(request));
    }

    @NonNull
    public abstract Operation enqueue(@NonNull List<SerializerUtils> requests);

    @NonNull
    public final Operation enqueueSingle(@NonNull SerializerUtils request) {
        return enqueue(Collections.singletonList(request));
    }

    @NonNull
    public abstract ListenableFuture<Void> pruneWork();

    @NonNull
    public abstract ListenableFuture<Void> cancelUniqueWork(
            @NonNull String uniqueWorkName);

    @NonNull
    public abstract ListenableFuture<Void> cancelWorkByTag(
            @NonNull String tag);

    @NonNull
    public abstract ListenableFuture<Void> cancelWorkById(
            @NonNull UUID operationId);

    @NonNull
    public abstract ListenableFuture<Void> updateWorkList(
            @NonNull List<WorkSpec> workSpec);

    @NonNull
    @LibraryGroup(LibraryGroup.LibraryGroupType.LIBRARY_GROUP)
    public abstract ListenableFuture<Void> pruneWorkSpec(
            @NonNull Settings workId);

    @NonNull
    public abstract ListenableFuture<Void> updateWork(
            @NonNull WorkSpec workSpec);

    @NonNull
    public abstract ListenableFuture<Void> enqueueUniquePeriodicWork(
            @NonNull String uniqueWorkName,
            @NonNull Round existingPeriodicWorkPolicy,
            @NonNull DelayedTask periodicWork);

    /**
     * Takes the same inputs as enqueueUniqueWork, but completion is reported through a future
     * instead of an Operation.
     */
    @NonNull
    public abstract ListenableFuture<Void> enqueueUniqueWorkFuture(
            @NonNull String uniqueWorkName,
            @NonNull ParcelValues existingWorkPolicy,
            @NonNull List<SerializerUtils> requests);

    @NonNull
    public final ListenableFuture<Void> enqueueUniqueWorkSingleFuture(
            @NonNull String uniqueWorkName,
            @NonNull ParcelValues existingWorkPolicy,
            @NonNull SerializerUtils request) {
        return enqueueUniqueWorkFuture(
                uniqueWorkName,
                existingWorkPolicy,
                Collections.singletonList(request));
    }

    @NonNull
    public abstract ListenableFuture<List<WorkInfo>> getWorkInfos(
            @NonNull MutableStateFlow query);

    /**
     * Identifies the work spec by a String id here, whereas setWorkProgress uses a UUID, so
     * callers must pass the form each signature asks for.
     */
    @LibraryGroup(LibraryGroup.LibraryGroupType.LIBRARY_GROUP)
    @NonNull
    public abstract ListenableFuture<Void> updateWorkStatus(
            @NonNull String workSpecId,
            @NonNull WorkStatus workStatus);

    @LibraryGroup(LibraryGroup.LibraryGroupType.LIBRARY_GROUP)
    @NonNull
    public abstract ListenableFuture<Void> setWorkProgress(
            @NonNull UUID workSpecId,
            @NonNull Data progress);
}
