/*
 * Models the two kinds of item a giveaway offers, a plain entry with a title and a product with
 * name, details, entry count and optional image URLs, on a shared base of id, price, optional
 * image and warning, and sold-out and disabled flags.
 */
package app.giveaway4

/**
 * Being sealed, a when over an EntryItem can cover Entry and Product with no else branch.
 */
sealed class EntryItem(open val id: Int,
                       open val price: String,
                       open val image: String?,
                       open val warning: String?,
                       open val isSoldOut : Boolean,
                       open val isDisabled : Boolean){

    data class Entry(
        override val id: Int,
        override val price: String,
        override val image: String?,
        override val warning: String?,
        override val isSoldOut : Boolean,
        override val isDisabled : Boolean,
        val title: String
    ) : EntryItem(id, price,image,warning,isSoldOut,isDisabled)

    data class Product(override val id: Int,
                     override val price: String,
                     override val image: String?,
                     override val warning: String?,
                     override val isSoldOut : Boolean,
                     override val isDisabled : Boolean,
                     val productName: String,
                     val productDetails: String,
                     val entryCount: Int,
                     val productImagesUrls: List<String>?) : EntryItem(id, price,image,warning,isSoldOut,isDisabled)
}
