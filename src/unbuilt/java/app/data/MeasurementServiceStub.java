/*
 * Receives Binder transactions for the measurement service and turns each into a call on the
 * abstract MeasurementService methods that subclasses implement. z1 switches on the transaction
 * code, reads that call's arguments from the request parcel in a fixed order, calls the method,
 * then writes the no-exception marker and any result to the reply parcel. Argument and result
 * order must match what the calling side writes and reads; reordering one read shifts every later
 * value. Unknown codes return false without touching either parcel.
 */
package app.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.y0_2;
import com.google.android.gms.internal.measurement.z0_2;

import java.util.List;

// Binder stub that unmarshals IMeasurementService transactions.
public abstract class MeasurementServiceStub extends z0_2 implements MeasurementService {
    public MeasurementServiceStub() {
        super("com.google.android.gms.measurement.internal.IMeasurementService");
    }

    /**
     * Returns true once a known code's call has finished and its reply is written; an exception
     * from the called method propagates before writeNoException, so no success marker is written.
     */
    @Override
    public final boolean z1(
            int code,
            Parcel parcel1,
            Parcel parcel2,
            int flags) throws RemoteException {
        switch (code) {
            // Code 1 reads event data, then metadata; the method returns nothing, so the reply
            // holds only the no-exception marker.
            case 1: {
                EventData eventData = y0_2.a(parcel1, EventData.CREATOR);
                AppMetadata metadata = y0_2.a(parcel1, AppMetadata.CREATOR);
                y0_2.f(parcel1);
                logEventInternal(eventData, metadata);
                parcel2.writeNoException();
                break;
            }
            case 2: {
                UserAttribute attribute = y0_2.a(parcel1, UserAttribute.CREATOR);
                AppMetadata metadata = y0_2.a(parcel1, AppMetadata.CREATOR);
                y0_2.f(parcel1);
                setUserProperty(attribute, metadata);
                parcel2.writeNoException();
                break;
            }
            // Code 4 is the app-launch call; like the other void codes, its reply holds only the
            // marker.
            case 4: {
                AppMetadata metadata = y0_2.a(parcel1, AppMetadata.CREATOR);
                y0_2.f(parcel1);
                sendAppLaunch(metadata);
                parcel2.writeNoException();
                break;
            }
            // Code 5 reads event data and two plain strings, either of which can arrive null.
            case 5: {
                EventData eventData = y0_2.a(parcel1, EventData.CREATOR);
                String origin = parcel1.readString();
                String name = parcel1.readString();
                y0_2.f(parcel1);
                logEvent(eventData, origin, name);
                parcel2.writeNoException();
                break;
            }
            case 6: {
                AppMetadata metadata = y0_2.a(parcel1, AppMetadata.CREATOR);
                y0_2.f(parcel1);
                resetAnalyticsData(metadata);
                parcel2.writeNoException();
                break;
            }
            // Code 7 reads the metadata, then a boolean through y0_2.h, and replies with the
            // property list after the marker.
            case 7: {
                AppMetadata metadata = y0_2.a(parcel1, AppMetadata.CREATOR);
                boolean flag = y0_2.h(parcel1);
                y0_2.f(parcel1);
                List<UserAttribute> list = getUserProperties(metadata, flag);
                parcel2.writeNoException();
                parcel2.writeTypedList(list);
                break;
            }
            // Code 9 replies with a byte array that may be null.
            case 9: {
                EventData eventData = y0_2.a(parcel1, EventData.CREATOR);
                String packageName = parcel1.readString();
                y0_2.f(parcel1);
                byte[] bytes = getRawEventBytes(eventData, packageName);
                parcel2.writeNoException();
                parcel2.writeByteArray(bytes);
                break;
            }
            // Code 10 reads a long followed by three strings, matching setUserPropertyAt's
            // parameter order.
            case 10: {
                long timestamp = parcel1.readLong();
                String origin = parcel1.readString();
                String name = parcel1.readString();
                String value = parcel1.readString();
                y0_2.f(parcel1);
                setUserPropertyAt(timestamp, origin, name, value);
                parcel2.writeNoException();
                break;
            }
            // Code 11 replies with the app instance id string, which may be null.
            case 11: {
                AppMetadata metadata = y0_2.a(parcel1, AppMetadata.CREATOR);
                y0_2.f(parcel1);
                String instanceId = getAppInstanceId(metadata);
                parcel2.writeNoException();
                parcel2.writeString(instanceId);
                break;
            }
            case 12: {
                DateUtils2 property = y0_2.a(parcel1, DateUtils2.CREATOR);
                AppMetadata metadata = y0_2.a(parcel1, AppMetadata.CREATOR);
                y0_2.f(parcel1);
                setConditionalUserProperty(property, metadata);
                parcel2.writeNoException();
                break;
            }
            // Code 13 reads only the property, with no app metadata, unlike code 12.
            case 13: {
                DateUtils2 property = y0_2.a(parcel1, DateUtils2.CREATOR);
                y0_2.f(parcel1);
                clearConditionalUserProperty(property);
                parcel2.writeNoException();
                break;
            }
            // Code 14 reads the two names and the boolean before the metadata, while code 7 puts
            // the metadata first; the two layouts are not interchangeable.
            case 14: {
                String eventName = parcel1.readString();
                String propertyName = parcel1.readString();
                boolean flag = y0_2.h(parcel1);
                AppMetadata metadata = y0_2.a(parcel1, AppMetadata.CREATOR);
                y0_2.f(parcel1);
                List<UserAttribute> list = getUserPropertiesForApp(eventName, propertyName, flag, metadata);
                parcel2.writeNoException();
                parcel2.writeTypedList(list);
                break;
            }
            // Code 15 identifies the app by the origin string instead of metadata.
            case 15: {
                String origin = parcel1.readString();
                String eventName = parcel1.readString();
                String propertyName = parcel1.readString();
                boolean flag = y0_2.h(parcel1);
                y0_2.f(parcel1);
                List<UserAttribute> list = getUserPropertiesByName(origin, eventName, propertyName, flag);
                parcel2.writeNoException();
                parcel2.writeTypedList(list);
                break;
            }
            // Code 16 looks up conditional properties by metadata; code 17 below does the same
            // lookup by origin string.
            case 16: {
                String eventName = parcel1.readString();
                String propertyName = parcel1.readString();
                AppMetadata metadata = y0_2.a(parcel1, AppMetadata.CREATOR);
                y0_2.f(parcel1);
                List<DateUtils2> list = getConditionalUserPropertiesForApp(eventName, propertyName, metadata);
                parcel2.writeNoException();
                parcel2.writeTypedList(list);
                break;
            }
            case 17: {
                String origin = parcel1.readString();
                String eventName = parcel1.readString();
                String propertyName = parcel1.readString();
                y0_2.f(parcel1);
                List<DateUtils2> list = getConditionalUserProperties(origin, eventName, propertyName);
                parcel2.writeNoException();
                parcel2.writeTypedList(list);
                break;
            }
            case 18: {
                AppMetadata metadata = y0_2.a(parcel1, AppMetadata.CREATOR);
                y0_2.f(parcel1);
                onAppStarted(metadata);
                parcel2.writeNoException();
                break;
            }
            // Code 19 reads the bundle before the metadata, while code 24 reads them the other way
            // round.
            case 19: {
                Bundle bundle = y0_2.a(parcel1, Bundle.CREATOR);
                AppMetadata metadata = y0_2.a(parcel1, AppMetadata.CREATOR);
                y0_2.f(parcel1);
                setDefaultEventParams(bundle, metadata);
                parcel2.writeNoException();
                break;
            }
            case 20: {
                AppMetadata metadata = y0_2.a(parcel1, AppMetadata.CREATOR);
                y0_2.f(parcel1);
                initialize(metadata);
                parcel2.writeNoException();
                break;
            }
            // Code 21 writes its single result with y0_2.g rather than writeTypedList.
            case 21: {
                AppMetadata metadata = y0_2.a(parcel1, AppMetadata.CREATOR);
                y0_2.f(parcel1);
                SessionInfo sessionInfo = getSessionInfo(metadata);
                parcel2.writeNoException();
                y0_2.g(parcel2, sessionInfo);
                break;
            }
            case 24: {
                AppMetadata metadata = y0_2.a(parcel1, AppMetadata.CREATOR);
                Bundle bundle = y0_2.a(parcel1, Bundle.CREATOR);
                y0_2.f(parcel1);
                List<DeferredEvent> list = getPendingEvents(metadata, bundle);
                parcel2.writeNoException();
                parcel2.writeTypedList(list);
                break;
            }
            // Codes without a case, such as 3, 8, 22 and 23, return false and leave the reply
            // untouched.
            default:
                return false;
        }
        return true;
    }
}
