/*
 * Converts a pending reservation between a JSON object and PendingReservationDto by hand, in the
 * style of Moshi's generated adapters. The options table lists 29 JSON keys, and fromJson maps the
 * index that selectName returns onto one local per property, so the table order and the when
 * branches must agree. Nested objects and lists go to adapters fetched once from Moshi in the
 * constructor, and several of these are shared by properties of the same type. toJson visits the
 * same properties in the same order and writes every key, so reading and then writing keeps the
 * key names shown here.
 */
package com.evsara.shared.networkservice.api.midazo.dto

import com.evsara.shared.networkservice.api.payment.dto.PaymentMetadataDto
import com.evsara.shared.networkservice.api.payment.dto.PaymentSourceDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Moshi is used only in the constructor to look up the nested adapters; every field is set there
 * and only read afterwards, so calls keep no state between them.
 */
class PendingReservationDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PendingReservationDto>() {

	/**
	 * Keys must match exactly, case included, and each key's position is the index fromJson
	 * switches on, for example ReservationId is 0 and RequiresAddress is 28. Inserting a key in
	 * the middle shifts every later index, so the when branches must be renumbered with it.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
		"ReservationId",
		"CourseName",
		"MidaZoDescription",
		"MidaZoTeeDateTime",
		"Amenities",
		"NumberOfPlayers",
		"TotalAmount",
		"GreensFeeAmount",
		"GreensFeeAmoutPerPlayer",
		"AmountDueOnline",
		"AmountDueAtCourse",
		"CreditCardRequired",
		"PromoCodeCustomers",
		"PromoCodes",
		"AdjustmentsByDisplayGroup",
		"AdjustmentsByPromoCode",
		"RewardPrograms",
		"StartTimes",
		"ValidCreditCardTypes",
		"MidaZoPolicyRequiresConfirmation",
		"AddOnAdjustmentsWithBreakout",
		"Products",
		"PaymentSource",
		"CreditCardProcessorType",
		"MobileTokenMetaData",
		"GreensFeeBySchedulePlayerGroups",
		"RequiresCSC",
		"SupportsCSC",
		"RequiresAddress"
	)
	/**
	 * One boxed-Int adapter serves reservationId, numberOfPlayers, validCreditCardTypes and
	 * creditCardProcessorType; the trailing field name only labels Moshi's error if the lookup
	 * fails.
	 */
	private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "reservationId")
	/**
	 * Shared by courseName, midaZoDescription and midaZoTeeDateTime; the tee date-time stays a raw
	 * string and is not parsed here.
	 */
	private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "courseName")
	/**
	 * Serves both Amenities and GreensFeeBySchedulePlayerGroups, each read as a list of plain
	 * strings.
	 */
	private val stringListAdapter: JsonAdapter<List<String>?> =
		moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "amenities")
	/**
	 * Used for all five amount fields, which stay Double? with no rounding applied here.
	 */
	private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "totalAmount")
	/**
	 * Shared by the five flags: CreditCardRequired, MidaZoPolicyRequiresConfirmation, RequiresCSC,
	 * SupportsCSC and RequiresAddress.
	 */
	private val booleanAdapter: JsonAdapter<Boolean?> =
		moshi.adapter(Boolean::class.javaObjectType, emptySet(), "creditCardRequired")
	/**
	 * MutableList::class.java is java.util.List, so each list adapter is requested as
	 * List<Element>, and Moshi picks the element adapter from the second type argument.
	 */
	private val promoCodeCustomersAdapter: JsonAdapter<List<AppliedPromoCodeDto>?> =
		moshi.adapter(
			Types.newParameterizedType(
				MutableList::class.java,
				AppliedPromoCodeDto::class.java
			), emptySet(), "promoCodeCustomers"
		)
	private val promoCodesAdapter: JsonAdapter<List<PromoCodeDto>?> =
		moshi.adapter(
			Types.newParameterizedType(MutableList::class.java, PromoCodeDto::class.java),
			emptySet(), "promoCodes"
		)
	private val adjustmentsByDisplayGroupAdapter: JsonAdapter<List<AdjustmentByDisplayGroupDto>?> =
		moshi.adapter(
			Types.newParameterizedType(
				MutableList::class.java,
				AdjustmentByDisplayGroupDto::class.java
			), emptySet(), "adjustmentsByDisplayGroup"
		)
	private val adjustmentsByPromoCodeAdapter: JsonAdapter<List<AdjustmentByPromoCodeDto>?> =
		moshi.adapter(
			Types.newParameterizedType(
				MutableList::class.java,
				AdjustmentByPromoCodeDto::class.java
			), emptySet(), "adjustmentsByPromoCode"
		)
	private val rewardProgramsAdapter: JsonAdapter<List<MidaZoRewardProgramDto>?> =
		moshi.adapter(
			Types.newParameterizedType(
				MutableList::class.java,
				MidaZoRewardProgramDto::class.java
			), emptySet(), "rewardPrograms"
		)
	private val startTimesAdapter: JsonAdapter<List<MidaZoStartTimeDto>?> =
		moshi.adapter(
			Types.newParameterizedType(
				MutableList::class.java,
				MidaZoStartTimeDto::class.java
			),
			emptySet(), "startTimes"
		)
	private val addOnAdjustmentsWithBreakoutAdapter: JsonAdapter<List<AddOnAdjustmentWithBreakoutDto>?> =
		moshi.adapter(
			Types.newParameterizedType(
				MutableList::class.java,
				AddOnAdjustmentWithBreakoutDto::class.java
			), emptySet(), "addOnAdjustmentsWithBreakout"
		)
	private val productsAdapter: JsonAdapter<List<ReservationProductDto>?> =
		moshi.adapter(
			Types.newParameterizedType(
				MutableList::class.java,
				ReservationProductDto::class.java
			), emptySet(), "products"
		)
	/**
	 * PaymentSourceDto and PaymentMetadataDto come from the payment package and use whatever
	 * adapter this Moshi instance resolves for them.
	 */
	private val paymentSourceAdapter: JsonAdapter<PaymentSourceDto?> =
		moshi.adapter(PaymentSourceDto::class.java, emptySet(), "paymentSource")
	private val metadataAdapter: JsonAdapter<PaymentMetadataDto?> =
		moshi.adapter(PaymentMetadataDto::class.java, emptySet(), "metadata")

	/**
	 * Reads one JSON object. A key not found in options is skipped together with its value, a
	 * missing key leaves its property null, and a repeated key overwrites the earlier value
	 * because each branch only assigns. No property is required, so {} gives a DTO with all 29
	 * properties null.
	 */
	override fun fromJson(reader: JsonReader): PendingReservationDto {
		// Must run before hasNext so that the loop walks the members of this object.
		reader.beginObject()

		var reservationId: Int? = null
		var courseName: String? = null
		var midaZoDescription: String? = null
		var midaZoTeeDateTime: String? = null
		var amenities: List<String>? = null
		var numberOfPlayers: Int? = null
		var totalAmount: Double? = null
		var greensFeeAmount: Double? = null
		var greensFeeAmountPerPlayer: Double? = null
		var amountDueOnline: Double? = null
		var amountDueAtCourse: Double? = null
		var creditCardRequired: Boolean? = null
		var promoCodeCustomers: List<AppliedPromoCodeDto>? = null
		var promoCodes: List<PromoCodeDto>? = null
		var adjustmentsByDisplayGroup: List<AdjustmentByDisplayGroupDto>? = null
		var adjustmentsByPromoCode: List<AdjustmentByPromoCodeDto>? = null
		var rewardPrograms: List<MidaZoRewardProgramDto>? = null
		var startTimes: List<MidaZoStartTimeDto>? = null
		var validCreditCardTypes: Int? = null
		var midaZoPolicyRequiresConfirmation: Boolean? = null
		var addOnAdjustmentsWithBreakout: List<AddOnAdjustmentWithBreakoutDto>? = null
		var products: List<ReservationProductDto>? = null
		var paymentSource: PaymentSourceDto? = null
		var creditCardProcessorType: Int? = null
		var metadata: PaymentMetadataDto? = null
		var greensFeeBySchedulePlayerGroups: List<String>? = null
		var requiresCSC: Boolean? = null
		var supportsCSC: Boolean? = null
		var requiresAddress: Boolean? = null

		// Example: {"CourseName":"X","Foo":1,"TotalAmount":42.5} selects 1, then -1 for Foo, then
		// 6, giving courseName "X" and totalAmount 42.5 with all other properties null.
		while (reader.hasNext()) {
			// selectName returns the key's index in options, or -1 for an unknown key; that branch
			// must skip both the name and its value, or the next pass would read the value as a
			// key.
			when (reader.selectName(this.options)) {
				-1 -> { reader.skipName(); reader.skipValue() }
				0 -> reservationId = this.integerAdapter.fromJson(reader)
				1 -> courseName = this.stringAdapter.fromJson(reader)
				2 -> midaZoDescription = this.stringAdapter.fromJson(reader)
				3 -> midaZoTeeDateTime = this.stringAdapter.fromJson(reader)
				4 -> amenities = this.stringListAdapter.fromJson(reader)
				5 -> numberOfPlayers = this.integerAdapter.fromJson(reader)
				6 -> totalAmount = this.doubleAdapter.fromJson(reader)
				7 -> greensFeeAmount = this.doubleAdapter.fromJson(reader)
				8 -> greensFeeAmountPerPlayer = this.doubleAdapter.fromJson(reader)
				9 -> amountDueOnline = this.doubleAdapter.fromJson(reader)
				10 -> amountDueAtCourse = this.doubleAdapter.fromJson(reader)
				11 -> creditCardRequired = this.booleanAdapter.fromJson(reader)
				12 -> promoCodeCustomers = this.promoCodeCustomersAdapter.fromJson(reader)
				13 -> promoCodes = this.promoCodesAdapter.fromJson(reader)
				14 -> adjustmentsByDisplayGroup = this.adjustmentsByDisplayGroupAdapter.fromJson(reader)
				15 -> adjustmentsByPromoCode = this.adjustmentsByPromoCodeAdapter.fromJson(reader)
				16 -> rewardPrograms = this.rewardProgramsAdapter.fromJson(reader)
				17 -> startTimes = this.startTimesAdapter.fromJson(reader)
				// ValidCreditCardTypes is read as a single Int, not a list.
				18 -> validCreditCardTypes = this.integerAdapter.fromJson(reader)
				19 -> midaZoPolicyRequiresConfirmation = this.booleanAdapter.fromJson(reader)
				20 -> addOnAdjustmentsWithBreakout = this.addOnAdjustmentsWithBreakoutAdapter.fromJson(reader)
				21 -> products = this.productsAdapter.fromJson(reader)
				22 -> paymentSource = this.paymentSourceAdapter.fromJson(reader)
				23 -> creditCardProcessorType = this.integerAdapter.fromJson(reader)
				// Index 24 is the MobileTokenMetaData key, stored in metadata.
				24 -> metadata = this.metadataAdapter.fromJson(reader)
				25 -> greensFeeBySchedulePlayerGroups = this.stringListAdapter.fromJson(reader)
				26 -> requiresCSC = this.booleanAdapter.fromJson(reader)
				27 -> supportsCSC = this.booleanAdapter.fromJson(reader)
				28 -> requiresAddress = this.booleanAdapter.fromJson(reader)
			}
		}

		// Consumes the closing brace, so the caller's reader continues after this object.
		reader.endObject()
		// Named arguments keep each local tied to its property even if the constructor's parameter
		// order changes.
		return PendingReservationDto(
			reservationId = reservationId,
			courseName = courseName,
			midaZoDescription = midaZoDescription,
			midaZoTeeDateTime = midaZoTeeDateTime,
			amenities = amenities,
			numberOfPlayers = numberOfPlayers,
			totalAmount = totalAmount,
			greensFeeAmount = greensFeeAmount,
			greensFeeAmountPerPlayer = greensFeeAmountPerPlayer,
			amountDueOnline = amountDueOnline,
			amountDueAtCourse = amountDueAtCourse,
			creditCardRequired = creditCardRequired,
			promoCodeCustomers = promoCodeCustomers,
			promoCodes = promoCodes,
			adjustmentsByDisplayGroup = adjustmentsByDisplayGroup,
			adjustmentsByPromoCode = adjustmentsByPromoCode,
			rewardPrograms = rewardPrograms,
			startTimes = startTimes,
			validCreditCardTypes = validCreditCardTypes,
			midaZoPolicyRequiresConfirmation = midaZoPolicyRequiresConfirmation,
			addOnAdjustmentsWithBreakout = addOnAdjustmentsWithBreakout,
			products = products,
			paymentSource = paymentSource,
			creditCardProcessorType = creditCardProcessorType,
			metadata = metadata,
			greensFeeBySchedulePlayerGroups = greensFeeBySchedulePlayerGroups,
			requiresCSC = requiresCSC,
			supportsCSC = supportsCSC,
			requiresAddress = requiresAddress
		)
	}

	/**
	 * Writes all 29 keys in options order. A null property still goes to its adapter, and whether
	 * it then appears as null or is dropped depends on the writer's serializeNulls setting.
	 */
	override fun toJson(writer: JsonWriter, dto: PendingReservationDto?) {
		// A null DTO is refused rather than written as JSON null; callers that need null must wrap
		// this adapter with nullSafe().
		if (dto == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		} else {
			writer.beginObject()
			writer.name("ReservationId")
			this.integerAdapter.toJson(writer, dto.reservationId)
			writer.name("CourseName")
			this.stringAdapter.toJson(writer, dto.courseName)
			writer.name("MidaZoDescription")
			this.stringAdapter.toJson(writer, dto.midaZoDescription)
			writer.name("MidaZoTeeDateTime")
			this.stringAdapter.toJson(writer, dto.midaZoTeeDateTime)
			writer.name("Amenities")
			this.stringListAdapter.toJson(writer, dto.amenities)
			writer.name("NumberOfPlayers")
			this.integerAdapter.toJson(writer, dto.numberOfPlayers)
			writer.name("TotalAmount")
			this.doubleAdapter.toJson(writer, dto.totalAmount)
			writer.name("GreensFeeAmount")
			this.doubleAdapter.toJson(writer, dto.greensFeeAmount)
			// Uses the same key spelling as options, so a written object reads back into
			// greensFeeAmountPerPlayer.
			writer.name("GreensFeeAmoutPerPlayer")
			this.doubleAdapter.toJson(writer, dto.greensFeeAmountPerPlayer)
			writer.name("AmountDueOnline")
			this.doubleAdapter.toJson(writer, dto.amountDueOnline)
			writer.name("AmountDueAtCourse")
			this.doubleAdapter.toJson(writer, dto.amountDueAtCourse)
			writer.name("CreditCardRequired")
			this.booleanAdapter.toJson(writer, dto.creditCardRequired)
			writer.name("PromoCodeCustomers")
			this.promoCodeCustomersAdapter.toJson(writer, dto.promoCodeCustomers)
			writer.name("PromoCodes")
			this.promoCodesAdapter.toJson(writer, dto.promoCodes)
			writer.name("AdjustmentsByDisplayGroup")
			this.adjustmentsByDisplayGroupAdapter.toJson(writer, dto.adjustmentsByDisplayGroup)
			writer.name("AdjustmentsByPromoCode")
			this.adjustmentsByPromoCodeAdapter.toJson(writer, dto.adjustmentsByPromoCode)
			writer.name("RewardPrograms")
			this.rewardProgramsAdapter.toJson(writer, dto.rewardPrograms)
			writer.name("StartTimes")
			this.startTimesAdapter.toJson(writer, dto.startTimes)
			writer.name("ValidCreditCardTypes")
			this.integerAdapter.toJson(writer, dto.validCreditCardTypes)
			writer.name("MidaZoPolicyRequiresConfirmation")
			this.booleanAdapter.toJson(writer, dto.midaZoPolicyRequiresConfirmation)
			writer.name("AddOnAdjustmentsWithBreakout")
			this.addOnAdjustmentsWithBreakoutAdapter.toJson(writer, dto.addOnAdjustmentsWithBreakout)
			writer.name("Products")
			this.productsAdapter.toJson(writer, dto.products)
			writer.name("PaymentSource")
			this.paymentSourceAdapter.toJson(writer, dto.paymentSource)
			writer.name("CreditCardProcessorType")
			this.integerAdapter.toJson(writer, dto.creditCardProcessorType)
			writer.name("MobileTokenMetaData")
			this.metadataAdapter.toJson(writer, dto.metadata)
			writer.name("GreensFeeBySchedulePlayerGroups")
			this.stringListAdapter.toJson(writer, dto.greensFeeBySchedulePlayerGroups)
			writer.name("RequiresCSC")
			this.booleanAdapter.toJson(writer, dto.requiresCSC)
			writer.name("SupportsCSC")
			this.booleanAdapter.toJson(writer, dto.supportsCSC)
			writer.name("RequiresAddress")
			this.booleanAdapter.toJson(writer, dto.requiresAddress)
			writer.endObject()
		}
	}

	/**
	 * Gives a readable name when the adapter is printed.
	 */
	override fun toString(): String = "GeneratedJsonAdapter(PendingReservationDto)"
}
