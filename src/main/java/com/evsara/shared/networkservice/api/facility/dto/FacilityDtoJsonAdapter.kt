/*
 * Converts a facility JSON object to and from FacilityDto through Moshi, handing each value to a
 * small set of typed adapters built once from the Moshi instance at construction. Reading matches
 * each incoming key against a fixed name table by index, so keys may come in any order and unknown
 * ones are skipped, and any field absent from the JSON stays null. Writing emits all 34 keys in
 * the table's order from the DTO's properties. The key strings, the index cases in fromJson and
 * the names in toJson are kept in step by hand, so adding or renaming a field means editing all
 * three.
 */
package com.evsara.shared.networkservice.api.facility.dto

import com.evsara.shared.common.facility.dto.CourseDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Takes the Moshi instance only to look up the element adapters below; every field is a val and
 * fromJson keeps its state in locals, so one instance can serve repeated reads and writes.
 */
class FacilityDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FacilityDto>() {

    /**
     * Key table used by selectName: the position of each string is the index matched in fromJson,
     * so "FacilityId" is 0 and "AndroidAdmobKey" is 33. Inserting a key anywhere but the end
     * shifts every later index and must be mirrored in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "FacilityId",
        "Name",
        "Latitude",
        "Longitude",
        "PhoneNumber",
        "Address",
        "AssetsVersion",
        "BrasaVioEnabled",
        "BrasaVioEnabledForReservation",
        "HasRewardsProgram",
        "Courses",
        "FacilitySearchName",
        "MapURL",
        "CourseImageURLs",
        "HasPromote",
        "CustomerSupportEmail",
        "IANATimeZone",
        "DrivingRanges",
        "ApplicationTrackingType",
        "HasGPS",
        "BrasaVioName",
        "Color",
        "HasNewVersion",
        "BrasaVioDescription",
        "BrasaVioDoesNotUsePaymentRequest",
        "Image",
        "FacilityChatLevel",
        "DisableYards",
        "MinHour",
        "MaxHour",
        "MinPrice",
        "HasMembershipProgram",
        "GenericFeeds",
        "AndroidAdmobKey"
    )

    /**
     * Boxed Int adapter shared by every integer field (FacilityId, AssetsVersion,
     * ApplicationTrackingType, HasGPS, FacilityChatLevel, MinHour, MaxHour); Moshi's built-in
     * adapter for the boxed type is null-safe, so a JSON null reads as null instead of failing.
     */
    private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    /**
     * Shared String adapter for every text field, from Name and PhoneNumber through
     * AndroidAdmobKey; like the boxed adapters it accepts JSON null.
     */
    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * One Double adapter serves Latitude, Longitude and MinPrice; a JSON integer such as 3 reads
     * as 3.0.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

    private val addressAdapter: JsonAdapter<AddressDto> = moshi.adapter(AddressDto::class.java, emptySet(), "address")

    /**
     * Shared by all eight Boolean fields, from BrasaVioEnabled through HasMembershipProgram.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "brasaVioEnabled")

    /**
     * List adapters are built from parameterized types so Moshi resolves the element adapter
     * (CourseDto here) at construction; each list field gets its own adapter because the element
     * types differ.
     */
    private val coursesAdapter: JsonAdapter<List<CourseDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, CourseDto::class.java), emptySet(), "courses")

    private val courseImageUrlsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "courseImageUrls")

    private val drivingRangesAdapter: JsonAdapter<List<SolriNoDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, SolriNoDto::class.java), emptySet(), "drivingRanges")

    private val genericFeedsAdapter: JsonAdapter<List<GenericFeedDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, GenericFeedDto::class.java), emptySet(), "genericFeeds")

    /**
     * Walks the object's keys once, decoding each known key into a local and skipping the rest,
     * then builds the DTO from whatever was seen. For {"Name":"X","Foo":[1],"Name":"Y"}, Foo is
     * skipped whole and the second Name overwrites the first, giving name "Y" with every other
     * field null. An empty object yields a DTO of all nulls, and a wrongly typed value propagates
     * the exception thrown by the reader or element adapter.
     */
    override fun fromJson(reader: JsonReader): FacilityDto {
        reader.beginObject()
        // Locals start null so a key missing from the JSON stays null in the result.
        var id: Int? = null
        var name: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var phoneNumber: String? = null
        var address: AddressDto? = null
        var assetsVersion: Int? = null
        var brasaVioEnabled: Boolean? = null
        var brasaVioEnabledForReservation: Boolean? = null
        var hasRewardsProgram: Boolean? = null
        var courses: List<CourseDto>? = null
        var facilitySearchName: String? = null
        var mapUrl: String? = null
        var courseImageUrls: List<String>? = null
        var hasPromote: Boolean? = null
        var customerSupportEmail: String? = null
        var ianaTimeZone: String? = null
        var drivingRanges: List<SolriNoDto>? = null
        var applicationTrackingType: Int? = null
        var hasGPS: Int? = null
        var brasaVioName: String? = null
        var color: String? = null
        var hasNewVersion: Boolean? = null
        var brasaVioDescription: String? = null
        var brasaVioDoesNotUsePaymentRequest: Boolean? = null
        var image: String? = null
        var facilityChatLevel: Int? = null
        var disableYards: Boolean? = null
        var minHour: Int? = null
        var maxHour: Int? = null
        var minPrice: Double? = null
        var hasMembershipProgram: Boolean? = null
        var genericFeeds: List<GenericFeedDto>? = null
        var androidAdmobKey: String? = null
        while (reader.hasNext()) {
            // selectName returns the key's position in options, or -1 for a key not in the table.
            when (reader.selectName(this.options)) {
                -1 ->  {
                    // An unmatched name has not been consumed, so it is skipped before its value;
                    // skipValue drops a nested object or array whole.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = this.idAdapter.fromJson(reader)
                1 -> name = this.nameAdapter.fromJson(reader)
                2 -> latitude = this.doubleAdapter.fromJson(reader)
                3 -> longitude = this.doubleAdapter.fromJson(reader)
                4 -> phoneNumber = this.nameAdapter.fromJson(reader)
                5 -> address = this.addressAdapter.fromJson(reader)
                6 -> assetsVersion = this.idAdapter.fromJson(reader)
                7 -> brasaVioEnabled = this.booleanAdapter.fromJson(reader)
                8 -> brasaVioEnabledForReservation = this.booleanAdapter.fromJson(reader)
                9 -> hasRewardsProgram = this.booleanAdapter.fromJson(reader)
                10 -> courses = this.coursesAdapter.fromJson(reader)
                11 -> facilitySearchName = this.nameAdapter.fromJson(reader)
                12 -> mapUrl = this.nameAdapter.fromJson(reader)
                13 -> courseImageUrls = this.courseImageUrlsAdapter.fromJson(reader)
                14 -> hasPromote = this.booleanAdapter.fromJson(reader)
                15 -> customerSupportEmail = this.nameAdapter.fromJson(reader)
                16 -> ianaTimeZone = this.nameAdapter.fromJson(reader)
                17 -> drivingRanges = this.drivingRangesAdapter.fromJson(reader)
                18 -> applicationTrackingType = this.idAdapter.fromJson(reader)
                // HasGPS goes through the Int adapter, so a JSON true or false here fails while 0
                // or 1 reads fine.
                19 -> hasGPS = this.idAdapter.fromJson(reader)
                20 -> brasaVioName = this.nameAdapter.fromJson(reader)
                21 -> color = this.nameAdapter.fromJson(reader)
                22 -> hasNewVersion = this.booleanAdapter.fromJson(reader)
                23 -> brasaVioDescription = this.nameAdapter.fromJson(reader)
                24 -> brasaVioDoesNotUsePaymentRequest = this.booleanAdapter.fromJson(reader)
                25 -> image = this.nameAdapter.fromJson(reader)
                26 -> facilityChatLevel = this.idAdapter.fromJson(reader)
                27 -> disableYards = this.booleanAdapter.fromJson(reader)
                28 -> minHour = this.idAdapter.fromJson(reader)
                29 -> maxHour = this.idAdapter.fromJson(reader)
                30 -> minPrice = this.doubleAdapter.fromJson(reader)
                31 -> hasMembershipProgram = this.booleanAdapter.fromJson(reader)
                32 -> genericFeeds = this.genericFeedsAdapter.fromJson(reader)
                33 -> androidAdmobKey = this.nameAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace, which is only valid once hasNext() has returned false.
        reader.endObject()
        // Arguments are positional, so their order must match FacilityDto's constructor
        // parameters; swapping two fields of the same type, such as latitude and longitude, would
        // still compile and silently misplace values.
        return FacilityDto(
            id,
            name,
            latitude,
            longitude,
            phoneNumber,
            address,
            assetsVersion,
            brasaVioEnabled,
            brasaVioEnabledForReservation,
            hasRewardsProgram,
            courses,
            facilitySearchName,
            mapUrl,
            courseImageUrls,
            hasPromote,
            customerSupportEmail,
            ianaTimeZone,
            drivingRanges,
            applicationTrackingType,
            hasGPS,
            brasaVioName,
            color,
            hasNewVersion,
            brasaVioDescription,
            brasaVioDoesNotUsePaymentRequest,
            image,
            facilityChatLevel,
            disableYards,
            minHour,
            maxHour,
            minPrice,
            hasMembershipProgram,
            genericFeeds,
            androidAdmobKey
        )
    }

    /**
     * Writes every property under its JSON key, in the same order as the options table. A null DTO
     * is rejected, so nullable values must go through nullSafe(). Null properties are handed to
     * the null-safe element adapters, so whether their keys appear in the output follows the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, dto: FacilityDto?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("FacilityId")
            this.idAdapter.toJson(writer, dto.id)
            writer.name("Name")
            this.nameAdapter.toJson(writer, dto.name)
            writer.name("Latitude")
            this.doubleAdapter.toJson(writer, dto.latitude)
            writer.name("Longitude")
            this.doubleAdapter.toJson(writer, dto.longitude)
            writer.name("PhoneNumber")
            this.nameAdapter.toJson(writer, dto.phoneNumber)
            writer.name("Address")
            this.addressAdapter.toJson(writer, dto.address)
            writer.name("AssetsVersion")
            this.idAdapter.toJson(writer, dto.assetsVersion)
            writer.name("BrasaVioEnabled")
            this.booleanAdapter.toJson(writer, dto.brasaVioEnabled)
            writer.name("BrasaVioEnabledForReservation")
            this.booleanAdapter.toJson(writer, dto.brasaVioEnabledForReservation)
            writer.name("HasRewardsProgram")
            this.booleanAdapter.toJson(writer, dto.hasRewardsProgram)
            writer.name("Courses")
            this.coursesAdapter.toJson(writer, dto.courses)
            writer.name("FacilitySearchName")
            // Several property names differ from their keys here (searchName, timezone,
            // appTrackingType, chatLevel, adMobKey), so renaming one on the DTO side must be
            // matched in these reads.
            this.nameAdapter.toJson(writer, dto.searchName)
            writer.name("MapURL")
            this.nameAdapter.toJson(writer, dto.mapUrl)
            writer.name("CourseImageURLs")
            this.courseImageUrlsAdapter.toJson(writer, dto.courseImageUrls)
            writer.name("HasPromote")
            this.booleanAdapter.toJson(writer, dto.hasPromote)
            writer.name("CustomerSupportEmail")
            this.nameAdapter.toJson(writer, dto.customerSupportEmail)
            writer.name("IANATimeZone")
            this.nameAdapter.toJson(writer, dto.timezone)
            writer.name("DrivingRanges")
            this.drivingRangesAdapter.toJson(writer, dto.drivingRanges)
            writer.name("ApplicationTrackingType")
            this.idAdapter.toJson(writer, dto.appTrackingType)
            writer.name("HasGPS")
            this.idAdapter.toJson(writer, dto.hasGPS)
            writer.name("BrasaVioName")
            this.nameAdapter.toJson(writer, dto.brasaVioName)
            writer.name("Color")
            this.nameAdapter.toJson(writer, dto.color)
            writer.name("HasNewVersion")
            this.booleanAdapter.toJson(writer, dto.hasNewVersion)
            writer.name("BrasaVioDescription")
            this.nameAdapter.toJson(writer, dto.brasaVioDescription)
            writer.name("BrasaVioDoesNotUsePaymentRequest")
            this.booleanAdapter.toJson(writer, dto.brasaVioDoesNotUsePaymentRequest)
            writer.name("Image")
            this.nameAdapter.toJson(writer, dto.image)
            writer.name("FacilityChatLevel")
            this.idAdapter.toJson(writer, dto.chatLevel)
            writer.name("DisableYards")
            this.booleanAdapter.toJson(writer, dto.disableYards)
            writer.name("MinHour")
            this.idAdapter.toJson(writer, dto.minHour)
            writer.name("MaxHour")
            this.idAdapter.toJson(writer, dto.maxHour)
            writer.name("MinPrice")
            this.doubleAdapter.toJson(writer, dto.minPrice)
            writer.name("HasMembershipProgram")
            this.booleanAdapter.toJson(writer, dto.hasMembershipProgram)
            writer.name("GenericFeeds")
            this.genericFeedsAdapter.toJson(writer, dto.genericFeeds)
            writer.name("AndroidAdmobKey")
            this.nameAdapter.toJson(writer, dto.adMobKey)
            writer.endObject()
        }
    }

    /**
     * Fixed label returned when the adapter is printed.
     */
    override fun toString() = "GeneratedJsonAdapter(FacilityDto)"
}
