/*
 * Pairs one facility Int id with a list of selected feed Int ids.
 */
package elroza

data class ElroZaLocationInitData(
        val facilityId: Int,
        val selectedFeedIds: List<Int>
)
