/*
 * Converts a booking-details JSON object to and from BookingDetailsDto with Moshi. The constructor
 * resolves one delegate adapter per distinct value type, and several fields share a delegate.
 * fromJson matches each key against the options table, uses the returned index to pick a delegate
 * and a local, and builds the DTO once the object closes. toJson writes the same 24 keys back in
 * the table's order. Keys outside the table are read and dropped, so they do not survive a round
 * trip.
 */
package com.evsara.shared.networkservice.api.reservation.dto

import com.evsara.shared.networkservice.api.midazo.dto.AddOnAdjustmentWithBreakoutDto
import com.evsara.shared.networkservice.api.midazo.dto.AdjustmentByDisplayGroupDto
import com.evsara.shared.networkservice.api.midazo.dto.AdjustmentByPromoCodeDto
import com.evsara.shared.networkservice.api.midazo.dto.MidaZoStartTimeDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * The Moshi instance is used only by the field initialisers to resolve delegates. It is not kept
 * as a property, so each delegate is looked up once per adapter instance.
 */
class BookingDetailsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BookingDetailsDto>() {
    /**
     * A name's position in this table is the number selectName returns, so it must match the
     * fromJson branch with the same number. Inserting a name anywhere but the end shifts every
     * later branch. Matching is by exact spelling, so a lower-camel key such as "courseName"
     * counts as unknown and is skipped.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "CourseName",
            "MidaZoDescription",
            "MidaZoTeeDateTime",
            "Amenities",
            "Id",
            "NumberOfPlayers",
            "TotalAmount",
            "GreensFeeAmount",
            "EffectiveGreensFeeAmount",
            "AmountDueOnline",
            "AmountDueAtCourse",
            "AdjustmentsByDisplayGroup",
            "AdjustmentsByPromoCode",
            "AddOnAdjustmentsWithBreakout",
            "MerchantAdjustments",
            "CreditCardMerchantAdjustments",
            "BrasaVioMerchantAdjustments",
            "RewardPrograms",
            "StartTimes",
            "AddedPlayers",
            "BookingPlayer",
            "CanChangePlayers",
            "IsCancelled",
            "GreensFeeBySchedulePlayerGroups",
        )

    /**
     * This one String adapter is shared by CourseName, MidaZoDescription and MidaZoTeeDateTime.
     * The "courseName" argument only labels errors.
     */
    private val courseNameAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "courseName",
        )

    /**
     * Handles any JSON array of strings. It serves both Amenities and
     * GreensFeeBySchedulePlayerGroups, so changing its element type changes both fields.
     */
    private val amenitiesAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "amenities",
        )

    /**
     * javaObjectType requests the boxed Integer adapter, which reads a JSON null as null rather
     * than failing. The same adapter fills both Id and NumberOfPlayers.
     */
    private val idAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "id",
        )

    /**
     * Boxed Double adapter shared by all five amount fields. As with idAdapter, a JSON null
     * becomes a null amount.
     */
    private val totalAmountAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "totalAmount",
        )

    private val adjustmentsByDisplayGroupAdapter: JsonAdapter<List<AdjustmentByDisplayGroupDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                AdjustmentByDisplayGroupDto::class.java,
            ),
            emptySet(),
            "adjustmentsByDisplayGroup",
        )

    private val adjustmentsByPromoCodeAdapter: JsonAdapter<List<AdjustmentByPromoCodeDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                AdjustmentByPromoCodeDto::class.java,
            ),
            emptySet(),
            "adjustmentsByPromoCode",
        )

    private val addOnAdjustmentsWithBreakoutAdapter: JsonAdapter<List<AddOnAdjustmentWithBreakoutDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                AddOnAdjustmentWithBreakoutDto::class.java,
            ),
            emptySet(),
            "addOnAdjustmentsWithBreakout",
        )

    /**
     * One list adapter serves MerchantAdjustments, CreditCardMerchantAdjustments and
     * BrasaVioMerchantAdjustments, since all three hold MerchantAdjustmentDto elements.
     */
    private val merchantAdjustmentsAdapter: JsonAdapter<List<MerchantAdjustmentDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                MerchantAdjustmentDto::class.java,
            ),
            emptySet(),
            "merchantAdjustments",
        )

    /**
     * The label "rewards" follows the DTO property that receives this list. The JSON key read and
     * written for it is RewardPrograms.
     */
    private val rewardProgramsAdapter: JsonAdapter<List<BookingRewardProgramDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BookingRewardProgramDto::class.java,
            ),
            emptySet(),
            "rewards",
        )

    private val startTimesAdapter: JsonAdapter<List<MidaZoStartTimeDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                MidaZoStartTimeDto::class.java,
            ),
            emptySet(),
            "startTimes",
        )

    private val addedPlayersAdapter: JsonAdapter<List<AddedPlayerDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                AddedPlayerDto::class.java,
            ),
            emptySet(),
            "addedPlayers",
        )

    private val bookingPlayerAdapter: JsonAdapter<AddedPlayerDto?> =
        moshi.adapter(
            AddedPlayerDto::class.java,
            emptySet(),
            "bookingPlayer",
        )

    /**
     * Boxed Boolean adapter, also reused for IsCancelled. A JSON null leaves the flag null rather
     * than false.
     */
    private val canChangePlayersAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "canChangePlayers",
        )

    /**
     * Every local starts null and is set only when its key appears, so a missing key leaves that
     * DTO field null, and no key is required. If a key occurs twice, the later value overwrites
     * the earlier one: {"Id": 7, "Id": 9} yields id 9.
     */
    override fun fromJson(reader: JsonReader): BookingDetailsDto {
        var courseName: String? = null
        var description: String? = null
        var dateTime: String? = null
        var amenities: List<String>? = null
        var id: Int? = null
        var numberOfPlayers: Int? = null
        var totalAmount: Double? = null
        var greensFeeAmount: Double? = null
        var effectiveGreensFeeAmount: Double? = null
        var amountDueOnline: Double? = null
        var amountDueAtCourse: Double? = null
        var adjustmentsByDisplayGroup: List<AdjustmentByDisplayGroupDto>? = null
        var adjustmentsByPromoCode: List<AdjustmentByPromoCodeDto>? = null
        var addOnAdjustmentsWithBreakout: List<AddOnAdjustmentWithBreakoutDto>? = null
        var merchantAdjustments: List<MerchantAdjustmentDto>? = null
        var creditCardAdjustments: List<MerchantAdjustmentDto>? = null
        var brasaVioAdjustments: List<MerchantAdjustmentDto>? = null
        var rewardPrograms: List<BookingRewardProgramDto>? = null
        var startTimes: List<MidaZoStartTimeDto>? = null
        var addedPlayers: List<AddedPlayerDto>? = null
        var bookingPlayer: AddedPlayerDto? = null
        var canChangePlayers: Boolean? = null
        var isCancelled: Boolean? = null
        var greensFeeBySchedulePlayerGroups: List<String>? = null

        // beginObject fails unless the next token opens an object, so a bare JSON null is rejected
        // here unless the adapter is wrapped with nullSafe().
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes the name only when it matches. Its result picks a branch, and -1
            // means the key is not in options.
            when (reader.selectName(options)) {
                0 -> courseName = courseNameAdapter.fromJson(reader)
                // MidaZoDescription and MidaZoTeeDateTime are stored as raw strings, and the
                // date-time is not parsed here.
                1 -> description = courseNameAdapter.fromJson(reader)
                2 -> dateTime = courseNameAdapter.fromJson(reader)
                3 -> amenities = amenitiesAdapter.fromJson(reader)
                4 -> id = idAdapter.fromJson(reader)
                // NumberOfPlayers shares the Id adapter, so it also accepts null.
                5 -> numberOfPlayers = idAdapter.fromJson(reader)
                6 -> totalAmount = totalAmountAdapter.fromJson(reader)
                7 -> greensFeeAmount = totalAmountAdapter.fromJson(reader)
                8 -> effectiveGreensFeeAmount = totalAmountAdapter.fromJson(reader)
                9 -> amountDueOnline = totalAmountAdapter.fromJson(reader)
                10 -> amountDueAtCourse = totalAmountAdapter.fromJson(reader)
                11 -> adjustmentsByDisplayGroup = adjustmentsByDisplayGroupAdapter.fromJson(reader)
                12 -> adjustmentsByPromoCode = adjustmentsByPromoCodeAdapter.fromJson(reader)
                13 -> addOnAdjustmentsWithBreakout = addOnAdjustmentsWithBreakoutAdapter.fromJson(reader)
                14 -> merchantAdjustments = merchantAdjustmentsAdapter.fromJson(reader)
                15 -> creditCardAdjustments = merchantAdjustmentsAdapter.fromJson(reader)
                16 -> brasaVioAdjustments = merchantAdjustmentsAdapter.fromJson(reader)
                17 -> rewardPrograms = rewardProgramsAdapter.fromJson(reader)
                18 -> startTimes = startTimesAdapter.fromJson(reader)
                19 -> addedPlayers = addedPlayersAdapter.fromJson(reader)
                20 -> bookingPlayer = bookingPlayerAdapter.fromJson(reader)
                21 -> canChangePlayers = canChangePlayersAdapter.fromJson(reader)
                22 -> isCancelled = canChangePlayersAdapter.fromJson(reader)
                // GreensFeeBySchedulePlayerGroups is read as a plain list of strings through the
                // Amenities adapter.
                23 -> greensFeeBySchedulePlayerGroups = amenitiesAdapter.fromJson(reader)
                -1 -> {
                    // On -1 the name is still pending, so skipName consumes it and skipValue drops
                    // the whole value, nested arrays and objects included. For example, an unknown
                    // "Notes": {"a": 1} is discarded entirely. If the reader was set to fail on
                    // unknown names, skipName throws instead.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the caller's reader is positioned after this object.
        reader.endObject()

        // Locals are renamed on the way out: creditCardAdjustments and brasaVioAdjustments fill
        // the MerchantAdjustments-suffixed properties, and rewardPrograms fills rewards.
        return BookingDetailsDto(
            courseName = courseName,
            description = description,
            dateTime = dateTime,
            amenities = amenities,
            id = id,
            numberOfPlayers = numberOfPlayers,
            totalAmount = totalAmount,
            greensFeeAmount = greensFeeAmount,
            effectiveGreensFeeAmount = effectiveGreensFeeAmount,
            amountDueOnline = amountDueOnline,
            amountDueAtCourse = amountDueAtCourse,
            adjustmentsByDisplayGroup = adjustmentsByDisplayGroup,
            adjustmentsByPromoCode = adjustmentsByPromoCode,
            addOnAdjustmentsWithBreakout = addOnAdjustmentsWithBreakout,
            merchantAdjustments = merchantAdjustments,
            creditCardMerchantAdjustments = creditCardAdjustments,
            brasaVioMerchantAdjustments = brasaVioAdjustments,
            rewards = rewardPrograms,
            startTimes = startTimes,
            addedPlayers = addedPlayers,
            bookingPlayer = bookingPlayer,
            canChangePlayers = canChangePlayers,
            isCancelled = isCancelled,
            greensFeeBySchedulePlayerGroups = greensFeeBySchedulePlayerGroups,
        )
    }

    /**
     * Writes all 24 keys in the same order as options, so output read back by fromJson fills the
     * same fields. Keys that fromJson skipped are not reproduced.
     */
    override fun toJson(
        writer: JsonWriter,
        dto: BookingDetailsDto?,
    ) {
        // A null DTO is refused rather than written as JSON null. Callers that need null output
        // must use the nullSafe() wrapper named in the message.
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name call must be followed by exactly one value write from its delegate, or the
        // writer's name/value pairing breaks.
        writer.name("CourseName")
        courseNameAdapter.toJson(writer, dto.courseName)
        writer.name("MidaZoDescription")
        courseNameAdapter.toJson(writer, dto.description)
        writer.name("MidaZoTeeDateTime")
        courseNameAdapter.toJson(writer, dto.dateTime)
        writer.name("Amenities")
        amenitiesAdapter.toJson(writer, dto.amenities)
        writer.name("Id")
        idAdapter.toJson(writer, dto.id)
        writer.name("NumberOfPlayers")
        idAdapter.toJson(writer, dto.numberOfPlayers)
        writer.name("TotalAmount")
        totalAmountAdapter.toJson(writer, dto.totalAmount)
        writer.name("GreensFeeAmount")
        totalAmountAdapter.toJson(writer, dto.greensFeeAmount)
        writer.name("EffectiveGreensFeeAmount")
        totalAmountAdapter.toJson(writer, dto.effectiveGreensFeeAmount)
        writer.name("AmountDueOnline")
        totalAmountAdapter.toJson(writer, dto.amountDueOnline)
        writer.name("AmountDueAtCourse")
        totalAmountAdapter.toJson(writer, dto.amountDueAtCourse)
        writer.name("AdjustmentsByDisplayGroup")
        adjustmentsByDisplayGroupAdapter.toJson(writer, dto.adjustmentsByDisplayGroup)
        writer.name("AdjustmentsByPromoCode")
        adjustmentsByPromoCodeAdapter.toJson(writer, dto.adjustmentsByPromoCode)
        writer.name("AddOnAdjustmentsWithBreakout")
        addOnAdjustmentsWithBreakoutAdapter.toJson(writer, dto.addOnAdjustmentsWithBreakout)
        writer.name("MerchantAdjustments")
        merchantAdjustmentsAdapter.toJson(writer, dto.merchantAdjustments)
        writer.name("CreditCardMerchantAdjustments")
        merchantAdjustmentsAdapter.toJson(writer, dto.creditCardMerchantAdjustments)
        writer.name("BrasaVioMerchantAdjustments")
        merchantAdjustmentsAdapter.toJson(writer, dto.brasaVioMerchantAdjustments)
        writer.name("RewardPrograms")
        // The rewards property goes out under the RewardPrograms key, matching what fromJson
        // reads.
        rewardProgramsAdapter.toJson(writer, dto.rewards)
        writer.name("StartTimes")
        startTimesAdapter.toJson(writer, dto.startTimes)
        writer.name("AddedPlayers")
        addedPlayersAdapter.toJson(writer, dto.addedPlayers)
        writer.name("BookingPlayer")
        bookingPlayerAdapter.toJson(writer, dto.bookingPlayer)
        writer.name("CanChangePlayers")
        canChangePlayersAdapter.toJson(writer, dto.canChangePlayers)
        writer.name("IsCancelled")
        canChangePlayersAdapter.toJson(writer, dto.isCancelled)
        writer.name("GreensFeeBySchedulePlayerGroups")
        amenitiesAdapter.toJson(writer, dto.greensFeeBySchedulePlayerGroups)
        // Closes the object opened above. Without it the writer would be left inside an unfinished
        // object.
        writer.endObject()
    }

    /**
     * Label returned when the adapter is printed. Nothing in the conversion reads it.
     */
    override fun toString(): String = "GeneratedJsonAdapter(BookingDetailsDto)"
}
