/*
 * Maps each card brand to its bank icon drawable. Because the when is an exhaustive expression, a
 * new brand will not compile until it is mapped here.
 */
package app.midazo

import brand.CardBrand
import localization.ResourceIds
import androidx.annotation.DrawableRes

@DrawableRes
fun CardBrand.getBrandLabelRes(): Int {
    return when(this) {
        CardBrand.VISA -> ResourceIds.BankIconSet.visa
        CardBrand.MASTERCARD -> ResourceIds.BankIconSet.mastercard
        CardBrand.AMEX -> ResourceIds.BankIconSet.amex
        CardBrand.DISCOVER -> ResourceIds.BankIconSet.discover
    }
}
