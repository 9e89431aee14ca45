/*
 * Holds analytics key-value pairs in one mutable map; every mutator writes in place and returns
 * this same instance, so calls chain.
 */
package analytics.events

data class AnalyticsProperties(
    private val map: MutableMap<String, Any> = mutableMapOf<String, Any>()
) {

    fun getProperties(): Map<String, Any> {
        return map
    }

    /**
     * Entries from the argument overwrite any existing value under the same key, and the argument
     * itself is left untouched.
     */
    fun merge(newProperties: AnalyticsProperties): AnalyticsProperties {
        newProperties.map.forEach {
            put(it.key, it.value)
        }

        return this
    }

    fun addProperty(property: UserProperty): AnalyticsProperties {
        put(property.key, property.value)

        return this
    }

    fun put(key: String, value: Any): AnalyticsProperties {
        map[key] = value

        return this
    }
}
