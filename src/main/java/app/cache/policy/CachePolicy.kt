/*
 * Holds four mutable flags that decide whether cached data may be read from or written to memory
 * and disk, plus shared presets with every flag on or every flag off.
 */
package app.cache.policy

open class CachePolicy @JvmOverloads constructor(
    var memoryReadable: Boolean = true,  // true:キャッシュを読み出す false: 読み出さない
    var memoryWritable: Boolean = false,  // true:キャッシュに書き込む false: 書き込まない
    var diskReadable: Boolean = false,  // true: キャッシュを読み出す false: 読み出さない
    var diskWritable: Boolean = false,  // true:キャッシュに書き込む false: 書き込まない
) {
    companion object {
        /**
         * The fields are var, so changing a flag on a shared preset changes it for every holder.
         */
        @JvmField
        val ALL = CachePolicy(
            memoryReadable = true,
            memoryWritable = true,
            diskReadable = true,
            diskWritable = true,
        )

        @JvmField
        val NONE = CachePolicy(
            memoryReadable = false,
            memoryWritable = false,
            diskReadable = false,
            diskWritable = false,
        )
    }
}
