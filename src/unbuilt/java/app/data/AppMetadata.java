/*
 * Holds one immutable snapshot of app metadata that can travel through an Android Parcel, with
 * each of its 30 fields tagged by a numeric id. Code builds instances through the first
 * constructor, which checks packageName, turns an empty appInstanceId into null and leaves
 * appCheckToken null. The second, annotated constructor serves parcel reading and stores every
 * argument unchanged. writeToParcel emits the same ids the getter and constructor annotations
 * declare, so the field annotation, the constructor parameter and the write call for an id must
 * stay in step.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

import annotation.Nullable;
import common.Checks;
import parcel.helper.ParcelableBase;
import parcel.helper.ParcelableFields;
import parcel.helper.ParcelWriter;

/**
 * The creator name here matches the class of CREATOR below. The reserved ids 1, 17, 20 and 33 are
 * not used by any field or write call, and the ids in use are 2–16, 18, 19, 21–32 and 34, so a new
 * field needs an id outside both sets.
 */
@ParcelableFields.CreatorAnnotation(creator = "AppMetadataCreator")
@ParcelableFields.ReservedAnnotation(
        {1, 17, 20, 33}
)
public final class AppMetadata extends ParcelableBase {
    // Parcelable readers look up this public static CREATOR field to rebuild instances; it is an
    // AppMetadataCreator built with 0.
    public static final Parcelable.Creator<AppMetadata> CREATOR = new AppMetadataCreator(0);
    @Nullable
    @ParcelableFields.GetterAnnotation(
            id = 2
    )
    public final String packageName;
    @Nullable
    @ParcelableFields.GetterAnnotation(
            id = 3
    )
    public final String appInstanceId;
    @Nullable
    @ParcelableFields.GetterAnnotation(
            id = 4
    )
    public final String appId;
    // Declared out of id order: id 11 sits between ids 10 and 12 in the parcel constructor and in
    // writeToParcel, but it is the fourth argument of the first constructor, so the two
    // constructors take it at different positions. Its default is given as the int bound
    // Integer.MIN_VALUE even though the field is a long.
    @ParcelableFields.GetterAnnotation(
            defaultValueUnchecked = "Integer.MIN_VALUE",
            id = 11
    )
    public final long firstOpenTime;
    @Nullable
    @ParcelableFields.GetterAnnotation(
            id = 5
    )
    public final String appName;
    @ParcelableFields.GetterAnnotation(
            id = 6
    )
    public final long createdTime;
    @ParcelableFields.GetterAnnotation(
            id = 7
    )
    public final long updatedTime;
    @Nullable
    @ParcelableFields.GetterAnnotation(
            id = 8
    )
    public final String appVersion;
    @ParcelableFields.GetterAnnotation(
            defaultValue = "true",
            id = 9
    )
    public final boolean analyticsEnabled;
    @ParcelableFields.GetterAnnotation(
            id = 10
    )
    public final boolean measurementEnabled;
    @Nullable
    @ParcelableFields.GetterAnnotation(
            id = 12
    )
    public final String installerPackage;
    // Still stored by both constructors and written at id 13, so its slot stays in the parcel
    // layout despite the deprecation.
    @Deprecated
    @ParcelableFields.GetterAnnotation(
            id = 13
    )
    public final long legacyTime;
    @ParcelableFields.GetterAnnotation(
            id = 14
    )
    public final long sessionTimeout;
    @ParcelableFields.GetterAnnotation(
            id = 15
    )
    public final int sessionCount;
    @ParcelableFields.GetterAnnotation(
            defaultValue = "true",
            id = 16
    )
    public final boolean dataCollectionEnabled;
    @ParcelableFields.GetterAnnotation(
            id = 18
    )
    public final boolean adIdEnabled;
    @Nullable
    @ParcelableFields.GetterAnnotation(
            id = 19
    )
    public final String consentString;
    // Boxed so it can be null as well as true or false; writeToParcel therefore uses
    // writeBooleanObject for it rather than writeBoolean.
    @Nullable
    @ParcelableFields.GetterAnnotation(
            id = 21
    )
    public final Boolean gdprConsent;
    @ParcelableFields.GetterAnnotation(
            id = 22
    )
    public final long lastUpdateTime;
    // Both constructors assign the caller's list reference directly, so later changes to that list
    // show through this final field.
    @Nullable
    @ParcelableFields.GetterAnnotation(
            id = 23
    )
    public final List<String> eventNames;
    // Only the parcel constructor fills this from its argument; instances built with the first
    // constructor always hold null here.
    @Nullable
    @ParcelableFields.GetterAnnotation(
            id = 24
    )
    public final String appCheckToken;
    // Declared with an empty-string default and without @Nullable, like configSource and
    // userAgent.
    @ParcelableFields.GetterAnnotation(
            defaultValue = "",
            id = 25
    )
    public final String remoteConfigVersion;
    @ParcelableFields.GetterAnnotation(
            defaultValue = "",
            id = 26
    )
    public final String configSource;
    @Nullable
    @ParcelableFields.GetterAnnotation(
            id = 27
    )
    public final String fcmToken;
    @ParcelableFields.GetterAnnotation(
            defaultValue = "false",
            id = 28
    )
    public final boolean testDevice;
    @ParcelableFields.GetterAnnotation(
            id = 29
    )
    public final long consentTime;
    @ParcelableFields.GetterAnnotation(
            defaultValue = "100",
            id = 30
    )
    public final int sampleRate;
    @ParcelableFields.GetterAnnotation(
            defaultValue = "",
            id = 31
    )
    public final String userAgent;
    @ParcelableFields.GetterAnnotation(
            id = 32
    )
    public final int bundleLevel;
    // Highest id in use is 34; the id 33 just below it is reserved.
    @ParcelableFields.GetterAnnotation(
            id = 34
    )
    public final long fingerprint;

    // Builds an instance from values gathered in code. Arguments follow field declaration order,
    // not id order, so firstOpenTime comes fourth here but tenth in the parcel constructor.
    public AppMetadata(@Nullable String packageName, @Nullable String appInstanceId, @Nullable String appId, long firstOpenTime, @Nullable String appName, long createdTime, long updatedTime, @Nullable String appVersion, boolean analyticsEnabled, boolean measurementEnabled, @Nullable String installerPackage, long legacyTime, long sessionTimeout, int sessionCount, boolean dataCollectionEnabled, boolean adIdEnabled, @Nullable String consentString, @Nullable Boolean gdprConsent, long lastUpdateTime, @Nullable List<String> eventNames, @Nullable String appCheckToken, String remoteConfigVersion, String configSource, @Nullable String fcmToken, boolean testDevice, long consentTime, int sampleRate, String userAgent, int bundleLevel, long fingerprint) {
        super(0);
        // Only this constructor checks packageName; the parcel constructor stores whatever value
        // it is given.
        Checks.checkNotEmpty(packageName);
        this.packageName = packageName;
        // TextUtils.isEmpty is true for both null and "", so either becomes null, while any other
        // value, such as "abc", is kept; readers then need to test only for null.
        this.appInstanceId = TextUtils.isEmpty(appInstanceId) ? null : appInstanceId;
        this.appId = appId;
        this.firstOpenTime = firstOpenTime;
        this.appName = appName;
        this.createdTime = createdTime;
        this.updatedTime = updatedTime;
        this.appVersion = appVersion;
        this.analyticsEnabled = analyticsEnabled;
        this.measurementEnabled = measurementEnabled;
        this.installerPackage = installerPackage;
        this.legacyTime = legacyTime;
        this.sessionTimeout = sessionTimeout;
        this.sessionCount = sessionCount;
        this.dataCollectionEnabled = dataCollectionEnabled;
        this.adIdEnabled = adIdEnabled;
        this.consentString = consentString;
        this.gdprConsent = gdprConsent;
        this.lastUpdateTime = lastUpdateTime;
        this.eventNames = eventNames;
        // The token argument is not stored by this constructor.
        this.appCheckToken = null;
        this.remoteConfigVersion = remoteConfigVersion;
        this.configSource = configSource;
        this.fcmToken = fcmToken;
        this.testDevice = testDevice;
        this.consentTime = consentTime;
        this.sampleRate = sampleRate;
        this.userAgent = userAgent;
        this.bundleLevel = bundleLevel;
        this.fingerprint = fingerprint;
    }

    // Annotated as the constructor for parcel reading. Parameters are ordered by ascending id and
    // each carries the id it is read from. Values are stored exactly as given, with no check on
    // packageName and no empty-to-null change for appInstanceId, so an empty appInstanceId passed
    // here stays empty.
    @ParcelableFields.ConstructorAnnotation
    public AppMetadata(@Nullable @ParcelableFields.IdAnnotation(id = 2) String packageName, @Nullable @ParcelableFields.IdAnnotation(id = 3) String appInstanceId, @Nullable @ParcelableFields.IdAnnotation(id = 4) String appId, @Nullable @ParcelableFields.IdAnnotation(id = 5) String appName, @ParcelableFields.IdAnnotation(id = 6) long createdTime, @ParcelableFields.IdAnnotation(id = 7) long updatedTime, @Nullable @ParcelableFields.IdAnnotation(id = 8) String appVersion, @ParcelableFields.IdAnnotation(id = 9) boolean analyticsEnabled, @ParcelableFields.IdAnnotation(id = 10) boolean measurementEnabled, @ParcelableFields.IdAnnotation(id = 11) long firstOpenTime, @Nullable @ParcelableFields.IdAnnotation(id = 12) String installerPackage, @ParcelableFields.IdAnnotation(id = 13) long legacyTime, @ParcelableFields.IdAnnotation(id = 14) long sessionTimeout, @ParcelableFields.IdAnnotation(id = 15) int sessionCount, @ParcelableFields.IdAnnotation(id = 16) boolean dataCollectionEnabled, @ParcelableFields.IdAnnotation(id = 18) boolean adIdEnabled, @Nullable @ParcelableFields.IdAnnotation(id = 19) String consentString, @Nullable @ParcelableFields.IdAnnotation(id = 21) Boolean gdprConsent, @ParcelableFields.IdAnnotation(id = 22) long lastUpdateTime, @Nullable @ParcelableFields.IdAnnotation(id = 23) List<String> eventNames, @Nullable @ParcelableFields.IdAnnotation(id = 24) String appCheckToken, @ParcelableFields.IdAnnotation(id = 25) String remoteConfigVersion, @ParcelableFields.IdAnnotation(id = 26) String configSource, @ParcelableFields.IdAnnotation(id = 27) String fcmToken, @ParcelableFields.IdAnnotation(id = 28) boolean testDevice, @ParcelableFields.IdAnnotation(id = 29) long consentTime, @ParcelableFields.IdAnnotation(id = 30) int sampleRate, @ParcelableFields.IdAnnotation(id = 31) String userAgent, @ParcelableFields.IdAnnotation(id = 32) int bundleLevel, @ParcelableFields.IdAnnotation(id = 34) long fingerprint) {
        super(0);
        this.packageName = packageName;
        this.appInstanceId = appInstanceId;
        this.appId = appId;
        this.appName = appName;
        this.createdTime = createdTime;
        this.updatedTime = updatedTime;
        this.appVersion = appVersion;
        this.analyticsEnabled = analyticsEnabled;
        this.measurementEnabled = measurementEnabled;
        this.firstOpenTime = firstOpenTime;
        this.installerPackage = installerPackage;
        this.legacyTime = legacyTime;
        this.sessionTimeout = sessionTimeout;
        this.sessionCount = sessionCount;
        this.dataCollectionEnabled = dataCollectionEnabled;
        this.adIdEnabled = adIdEnabled;
        this.consentString = consentString;
        this.gdprConsent = gdprConsent;
        this.lastUpdateTime = lastUpdateTime;
        this.eventNames = eventNames;
        // Unlike the first constructor, this one keeps the token it receives.
        this.appCheckToken = appCheckToken;
        this.remoteConfigVersion = remoteConfigVersion;
        this.configSource = configSource;
        this.fcmToken = fcmToken;
        this.testDevice = testDevice;
        this.consentTime = consentTime;
        this.sampleRate = sampleRate;
        this.userAgent = userAgent;
        this.bundleLevel = bundleLevel;
        this.fingerprint = fingerprint;
    }

    // Writes every field with its id, in ascending id order, between beginObjectHeader and
    // finishObjectHeader; flags is not used. A field left out here would not reach the reading
    // side, so any new field needs a write call with the same id as its annotations and its parcel
    // constructor parameter.
    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int headerStart = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeString(out, 2, this.packageName, false);
        ParcelWriter.writeString(out, 3, this.appInstanceId, false);
        ParcelWriter.writeString(out, 4, this.appId, false);
        ParcelWriter.writeString(out, 5, this.appName, false);
        ParcelWriter.writeLong(out, 6, this.createdTime);
        ParcelWriter.writeLong(out, 7, this.updatedTime);
        ParcelWriter.writeString(out, 8, this.appVersion, false);
        ParcelWriter.writeBoolean(out, 9, this.analyticsEnabled);
        ParcelWriter.writeBoolean(out, 10, this.measurementEnabled);
        ParcelWriter.writeLong(out, 11, this.firstOpenTime);
        ParcelWriter.writeString(out, 12, this.installerPackage, false);
        ParcelWriter.writeLong(out, 13, this.legacyTime);
        ParcelWriter.writeLong(out, 14, this.sessionTimeout);
        ParcelWriter.writeInt(out, 15, this.sessionCount);
        ParcelWriter.writeBoolean(out, 16, this.dataCollectionEnabled);
        ParcelWriter.writeBoolean(out, 18, this.adIdEnabled);
        ParcelWriter.writeString(out, 19, this.consentString, false);
        ParcelWriter.writeBooleanObject(out, 21, this.gdprConsent, false);
        ParcelWriter.writeLong(out, 22, this.lastUpdateTime);
        ParcelWriter.writeStringList(out, 23, this.eventNames, false);
        ParcelWriter.writeString(out, 24, this.appCheckToken, false);
        ParcelWriter.writeString(out, 25, this.remoteConfigVersion, false);
        ParcelWriter.writeString(out, 26, this.configSource, false);
        ParcelWriter.writeString(out, 27, this.fcmToken, false);
        ParcelWriter.writeBoolean(out, 28, this.testDevice);
        ParcelWriter.writeLong(out, 29, this.consentTime);
        ParcelWriter.writeInt(out, 30, this.sampleRate);
        ParcelWriter.writeString(out, 31, this.userAgent, false);
        ParcelWriter.writeInt(out, 32, this.bundleLevel);
        ParcelWriter.writeLong(out, 34, this.fingerprint);
        // Closes the object begun at headerStart, so it must follow the last field write.
        ParcelWriter.finishObjectHeader(out, headerStart);
    }
}
