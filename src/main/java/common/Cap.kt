package common

/**
 * A mapper from one model to another: view-data and view-state mappers implement it.
 */
interface Cap<I, O> {
    /**
     * Takes one input and returns one output. A mapper that can fail can only report it by
     * throwing.
     */
    fun map(input: I): O
}
