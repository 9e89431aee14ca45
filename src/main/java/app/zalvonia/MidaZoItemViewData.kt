/*
 * Display values for one item; discount is nullable and isPromotion defaults to false when
 * omitted.
 */
package app.zalvonia

import app.texts.BaselineShiftTextViewData
import midazo.usecase.PriceDisplay

data class MidaZoItemViewData(
    val id: String,
    val time: BaselineShiftTextViewData,
    val courseName: String,
    val price: PriceDisplay,
    val groupSize: String,
    val discount: String?,
    val isPromotion: Boolean = false
)
