/*
 * Mutable holder for one analytics record: session, campaign, device, user, location and timing
 * values, plus a free-form extras map and an optional callback. Every field is public and nullable
 * except the primitive eventCount. Each field has a getter and a setter that read or write it
 * directly, with no validation, copying or synchronization. Direct field access and the accessors
 * therefore see the same state. Nothing in the class fills in, sends or reads the data itself;
 * callers create an instance with either constructor and then populate it.
 */
package analytics2;

import java.util.Map;

import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

public class AnalyticsEvent {
    @Nullable
    public String sessionId;

    @Nullable
    public String campaignId;

    @Nullable
    public String source;

    @Nullable
    public String medium;

    @Nullable
    public String title;

    @Nullable
    public String referrer;

    @Nullable
    public String action;

    @Nullable
    public String label;

    @Nullable
    public String platform;

    @Nullable
    public String osVersion;

    @Nullable
    public String model;

    @Nullable
    public String brand;

    @Nullable
    public String appVersion;

    /**
     * Primitive int, so it starts at 0 rather than null and cannot mark a count as unset;
     * setEventCount stores any int, including negative values.
     */
    public int eventCount;

    /**
     * Boxed Long, so null can mean the time was never set; no unit is fixed and no ordering
     * against endTime is enforced here.
     */
    @Nullable
    public Long startTime;

    @Nullable
    public Long endTime;

    @Nullable
    public String userId;

    @Nullable
    public String email;

    @Nullable
    public String category;

    @Nullable
    public String term;

    @Nullable
    public String content;

    @Nullable
    public String sessionToken;

    @Nullable
    public String advertisingId;

    @Nullable
    public Consent consent;

    @Nullable
    public String deviceToken;

    @Nullable
    public String userAgent;

    @Nullable
    public String ipAddress;

    @Nullable
    public String pageUrl;

    /**
     * The wildcard value type lets setExtras accept a Map with any value type; getExtras hands
     * back this same reference under a different static type.
     */
    @Nullable
    public Map<String, ? extends Object> extras;

    @Nullable
    public String screenName;

    @Nullable
    public Double height;

    @Nullable
    public Double width;

    @Nullable
    public Analytics deviceInfo;

    @Nullable
    public String timezone;

    @Nullable
    public String locale;

    /**
     * No range check is made on latitude or longitude, so any Double, including NaN or
     * out-of-range degrees, is kept as given.
     */
    @Nullable
    public Double latitude;

    @Nullable
    public Double longitude;

    /**
     * Boxed so that null can stand apart from a reading of 0; the level is not range-checked.
     */
    @Nullable
    public Integer batteryLevel;

    @Nullable
    public Long createdAt;

    /**
     * The contravariant wildcards let a function written for a supertype of BaseEvent, Integer or
     * String be stored; Unit is the Kotlin return type for a callback with no result, and nothing
     * in this class invokes it.
     */
    @Nullable
    public Function3<? super BaseEvent, ? super Integer, ? super String, Unit> callback;

    /**
     * Leaves every reference field null and eventCount at 0.
     */
    public AnalyticsEvent() {}

    /**
     * Setters assign without any checks, so passing null clears a previously set value.
     */
    public final void setSessionId(@Nullable final String sessionId) {
       this.sessionId = sessionId;
    }

    @Nullable
    public final String getCategory() {
        return category;
    }

    public final void setCampaignId(@Nullable final String campaignId) {
       this.campaignId = campaignId;
    }

    @Nullable
    public final Double getHeight() {
        return height;
    }

    public final void setScreenName(@Nullable final String screenName) {
        this.screenName = screenName;
    }

    @Nullable
    public final Double getWidth() {
        return width;
    }

    public final void setSource(@Nullable final String source) {
        this.source = source;
    }

    public final void setMedium(@Nullable final String medium) {
        this.medium = medium;
    }

    public final void setTitle(@Nullable final String title) {
        this.title = title;
    }

    public final void setReferrer(@Nullable final String referrer) {
        this.referrer = referrer;
    }

    public final void setAction(@Nullable final String action) {
       this.action = action;
    }

    public final void setLabel(@Nullable final String label) {
        this.label = label;
    }

    public final void setPlatform(@Nullable final String platform) {
       this.platform = platform;
    }

    public final void setOsVersion(@Nullable final String osVersion) {
       this.osVersion = osVersion;
    }

    public final void setModel(@Nullable final String model) {
       this.model = model;
    }

    public final void setBrand(@Nullable final String brand) {
       this.brand = brand;
    }

    public final void setAppVersion(@Nullable final String appVersion) {
       this.appVersion = appVersion;
    }


    public final void setStartTime(@Nullable final Long startTime) {
       this.startTime = startTime;
    }

    public final void setEndTime(@Nullable final Long endTime) {
        this.endTime = endTime;
    }

    public final void setUserId(@Nullable final String userId) {
       this.userId = userId;
    }

    public final void setEmail(@Nullable final String email) {
       this.email = email;
    }

    public final void setCategory(@Nullable final String category) {
        this.category = category;
    }

    public final void setTerm(@Nullable final String term) {
       this.term = term;
    }

    public final void setContent(@Nullable final String content) {
       this.content = content;
    }

    public final void setSessionToken(@Nullable final String sessionToken) {
       this.sessionToken = sessionToken;
    }

    public final void setAdvertisingId(@Nullable final String advertisingId) {
        this.advertisingId = advertisingId;
    }

    public final void setConsent(@Nullable final Consent consent) {
       this.consent = consent;
    }

    public final void setDeviceToken(@Nullable final String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public final void setUserAgent(@Nullable final String userAgent) {
       this.userAgent = userAgent;
    }

    public final void setIpAddress(@Nullable final String ipAddress) {
      this.ipAddress = ipAddress;
    }

    public final void setPageUrl(@Nullable final String pageUrl) {
       this.pageUrl = pageUrl;
    }

    /**
     * Keeps the caller's map reference rather than a copy, so later changes the caller makes to
     * that map show up through getExtras and the extras field.
     */
    public final void setExtras(@Nullable final Map<String, ?> extras) {
        this.extras = extras;
    }

    /**
     * Getters return the stored value directly, which is null when the matching setter was never
     * called or was given null.
     */
    @Nullable
    public final String getSessionId() {
        return sessionId;
    }

    @Nullable
    public final String getCampaignId() {
        return campaignId;
    }

    @Nullable
    public final String getTitle() {
        return title;
    }

    @Nullable
    public final String getMedium() {
        return medium;
    }

    @Nullable
    public final String getReferrer() {
        return referrer;
    }

    @Nullable
    public final String getPlatform() {
        return platform;
    }

    @Nullable
    public final String getOsVersion() {
        return osVersion;
    }

    @Nullable
    public final String getAppVersion() {
        return appVersion;
    }

    public final int getEventCount() {
        return eventCount;
    }

    @Nullable
    public final Long getStartTime() {
        return startTime;
    }

    @Nullable
    public final Long getEndTime() {
        return endTime;
    }

    @Nullable
    public final String getUserId() {
        return userId;
    }

    @Nullable
    public final String getEmail() {
        return email;
    }

    @Nullable
    public final String getSessionToken() {
        return sessionToken;
    }

    @Nullable
    public final String getDeviceToken() {
        return deviceToken;
    }

    @Nullable
    public final Map<String, Object> getExtras() {
       // The unchecked cast only changes the static type from the wildcard form; no entries are
       // checked or copied, and the returned map is the same object held in extras.
       return (Map<String, Object>) this.extras;
    }

    @Nullable
    public final String getScreenName() {
        return screenName;
    }

    @Nullable
    public final Analytics getDeviceInfo() {
        return deviceInfo;
    }

    @Nullable
    public final String getLocale() {
        return locale;
    }

    @Nullable
    public final String getTimezone() {
        return timezone;
    }

    @Nullable
    public final Double getLatitude() {
        return latitude;
    }

    @Nullable
    public final Double getLongitude() {
        return longitude;
    }

    @Nullable
    public final Consent getConsent() {
        return consent;
    }

    @Nullable
    public final String getContent() {
        return content;
    }

    @Nullable
    public final String getTerm() {
        return term;
    }

    @Nullable
    public final String getAction() {
        return action;
    }

    @Nullable
    public final String getLabel() {
        return label;
    }

    @Nullable
    public final String getAdvertisingId() {
        return advertisingId;
    }

    @Nullable
    public final String getSource() {
        return source;
    }

    @Nullable
    public final String getModel() {
        return model;
    }

    @Nullable
    public final String getUserAgent() {
        return userAgent;
    }

    @Nullable
    public final String getIpAddress() {
      return this.ipAddress;
    }

    @Nullable
    public final String getPageUrl() {
       return this.pageUrl;
    }

    public final void setWidth(@Nullable final Double width) {
        this.width = width;
    }

    public final void setDeviceInfo(@Nullable final Analytics deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public final void setHeight(@Nullable final Double height) {
        this.height = height;
    }

    /**
     * Only setter taking a primitive, so it cannot clear the field; 0 is the closest equivalent to
     * the default.
     */
    public final void setEventCount(final int eventCount) {
        this.eventCount = eventCount;
    }

    public final void setTimezone(@Nullable final String timezone) {
        this.timezone = timezone;
    }

    public final void setLocale(@Nullable final String locale) {
        this.locale = locale;
    }

    public final void setLatitude(@Nullable final Double latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(@Nullable final Double longitude) {
      this.longitude = longitude;
    }

    @Nullable
    public final Integer getBatteryLevel() {
        return  batteryLevel;
    }

    public final void setBatteryLevel(@Nullable final Integer batteryLevel) {
       this.batteryLevel = batteryLevel;
    }

    @Nullable
    public final String getBrand() {
        return brand;
    }

    @Nullable
    public final Long getCreatedAt() {
        return createdAt;
    }

    public final void setCreatedAt(@Nullable final Long createdAt) {
        this.createdAt = createdAt;
    }

    @Nullable
    public final Function3<BaseEvent, Integer, String, Unit> getCallback() {
        // Casting through Object drops the wildcard bounds so the function can be returned with
        // exact parameter types; the cast is unchecked and returns the same function object that
        // setCallback stored.
        return (Function3<BaseEvent, Integer, String, Unit>) (Object) callback;
    }

    public final void setCallback(@Nullable final Function3<? super BaseEvent, ? super Integer, ? super String, Unit> callback) {
       this.callback = callback;
    }

    /**
     * The int argument is never read, so the result matches the no-arg constructor, with every
     * field at its default.
     */
    public AnalyticsEvent(int i) {}
}
