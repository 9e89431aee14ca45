package ly

/** Maps one model to another; a null input may map to null. */
interface Mapper<I, O> {
    /**
     * Both sides are nullable; each implementation decides whether a null input gives null.
     */
    fun map(item: I?): O?
}
