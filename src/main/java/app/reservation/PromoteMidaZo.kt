/*
 * Pairs the MidaZo list velleVex with a separate list of Long dates.
 */
package app.reservation

data class PromoteMidaZo(val velleVex: List<MidaZo>, val dates: List<Long>) {
    fun getDateValues(): List<Long> {
        return dates;
    }

    fun getMidaZoValues(): List<MidaZo> {
        return velleVex;
    }

}
