package yards2

import javax.inject.Inject

/** The order number as the yards screens show it: "#" and at least four digits. */
class FormatOrderNumberUseCase @Inject constructor() {
    /**
     * Pads but never cuts: 42 gives "#0042" and 12345 gives "#12345".
     */
    fun format(orderNumber: Int): String = "#" + orderNumber.toString().padStart(4, '0')
}
