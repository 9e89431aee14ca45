package app.storage.dao

/**
 * The DAOs insert with OR IGNORE, so a row whose key is already stored comes back as -1 and is
 * written through update instead.
 */
suspend fun <T> GenericDao<T>.write(model: T) {
    if (insert(model) == -1L) update(model)
}

suspend fun <T> GenericDao<T>.writeAll(models: List<T>) {
    val ids = insertAll(models).orEmpty()
    // Ids line up with models by index. A model with no id, or an id other than -1, is not
    // updated.
    val existing = models.filterIndexed { index, _ -> ids.getOrNull(index) == -1L }
    if (existing.isNotEmpty()) updateAll(existing)
}
