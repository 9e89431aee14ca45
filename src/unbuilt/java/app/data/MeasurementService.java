/*
 * Binder interface for the measurement service; each method declares RemoteException, and
 * MeasurementServiceStub maps incoming transaction codes onto these methods.
 */
package app.data;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

import annotation.Nullable;

public interface MeasurementService extends IInterface {
    /**
     * Transaction 5; name may arrive as null.
     */
    void logEvent(EventData eventData, String origin, @Nullable String name) throws RemoteException;

    /**
     * Transaction 19; DefaultParamsTask calls it with the bundle first.
     */
    void setDefaultEventParams(Bundle params, AppMetadata info) throws RemoteException;

    void resetAnalyticsData(AppMetadata info) throws RemoteException;

    void setUserProperty(final UserAttribute property, final AppMetadata info) throws RemoteException;

    void initialize(AppMetadata info) throws RemoteException;

    /**
     * Transaction 1, the metadata form of event logging.
     */
    void logEventInternal(final EventData eventData, final AppMetadata info) throws RemoteException;

    /**
     * Transaction 10; the stub reads the four values from the parcel in this parameter order.
     */
    void setUserPropertyAt(long timestamp, @Nullable String origin, @Nullable String name, String value) throws RemoteException;

    /**
     * May return null; the stub writes the list with writeTypedList, which records a null list as
     * null.
     */
    @Nullable
    List<UserAttribute> getUserProperties(final AppMetadata info, final boolean asInternal) throws RemoteException;

    void setConditionalUserProperty(final DateUtils2 property, final AppMetadata info) throws RemoteException;

    void clearConditionalUserProperty(final DateUtils2 property) throws RemoteException;

    void onAppStarted(final AppMetadata info) throws RemoteException;

    List<UserAttribute> getUserPropertiesByName(final String origin, @Nullable final String eventName, @Nullable final String propertyName, final boolean authenticate) throws RemoteException;

    List<UserAttribute> getUserPropertiesForApp(@Nullable final String eventName, @Nullable final String propertyName, final boolean authenticate, final AppMetadata info) throws RemoteException;

    List<DateUtils2> getConditionalUserPropertiesForApp(@Nullable final String eventName, @Nullable final String propertyName, final AppMetadata info) throws RemoteException;

    List<DateUtils2> getConditionalUserProperties(final String origin, @Nullable final String eventName, @Nullable final String propertyName) throws RemoteException;

    /**
     * Transaction 9; a null result is written as a null array.
     */
    @Nullable
    byte[] getRawEventBytes(final EventData eventData, final String packageName) throws RemoteException;

    /**
     * Transaction 4; AppLaunchTask calls it before recording the launch.
     */
    void sendAppLaunch(final AppMetadata info) throws RemoteException;

    @Nullable
    String getAppInstanceId(final AppMetadata info) throws RemoteException;

    SessionInfo getSessionInfo(final AppMetadata info) throws RemoteException;

    /**
     * Transaction 24; the metadata comes before the bundle on the wire.
     */
    List<DeferredEvent> getPendingEvents(final AppMetadata info, final Bundle params) throws RemoteException;
}
