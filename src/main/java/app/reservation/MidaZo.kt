/*
 * Holds one immutable record of identifiers, course data, a list of MidaZoPrice entries and
 * optional promotion fields; each get...Value method returns its property unchanged, and data
 * class equality compares all eleven fields.
 */
package app.reservation

data class MidaZo(
    val uniqueId: String,
    val apiDateTime: String,
    val dateTime: Long,
    val midaZoId: String,
    val courseId: Int,
    val courseName: String,
    val prices: List<MidaZoPrice>,
    val groupSize: String,
    val timezone: String,
    val promoteId: Int?,
    val discount: Double?
) {
    fun getUniqueIdValue(): String {
        return uniqueId;
    }

    fun getApiDateTimeValue(): String {
        return apiDateTime;
    }

    fun getDateTimeValue(): Long {
        return dateTime;
    }

    fun getMidaZoIdValue(): String {
        return midaZoId;
    }

    fun getCourseIdValue(): Int {
        return courseId;
    }

    fun getCourseNameValue(): String {
        return courseName;
    }

    fun getPricesValue(): List<MidaZoPrice> {
        return prices;
    }

    fun getGroupSizeValue(): String {
        return groupSize;
    }

    fun getTimezoneValue(): String {
        return timezone;
    }

    /**
     * promoteId and discount may both be null, so callers must handle their absence.
     */
    fun getPromoteIdValue(): Int? {
        return promoteId;
    }

    fun getDiscountValue(): Double? {
        return discount;
    }
}
