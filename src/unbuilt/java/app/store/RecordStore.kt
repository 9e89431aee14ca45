/*
 * Holds TrackedRecord entries by WorkSpecKey in insertion order, with every map access under one
 * lock; the spec-based methods convert a WorkSpecRef to its key and delegate.
 */
package app.store

import worktag.WorkSpecKey
import worktag.WorkSpecRef
import worktag.toKey

class RecordStore {
    private val lock = Any()
    private val entries = linkedMapOf<WorkSpecKey, TrackedRecord>()

    fun contains(id: WorkSpecKey): Boolean = synchronized(lock) { entries.containsKey(id) }

    fun remove(id: WorkSpecKey): TrackedRecord? = synchronized(lock) { entries.remove(id) }

    fun removeBySpec(spec: WorkSpecRef): TrackedRecord? = remove(spec.toKey())

    /**
     * filterKeys copies the matches out before removal, so the map isn't changed mid-iteration; no
     * match yields an empty list.
     */
    fun removeByWorkSpecId(workSpecId: String): List<TrackedRecord> = synchronized(lock) {
        val removed = entries.filterKeys { it.workSpecId == workSpecId }
        removed.keys.forEach { entries.remove(it) }
        removed.values.toList()
    }

    /**
     * Because of the lock, concurrent callers with one key get the same record.
     */
    fun getOrCreate(id: WorkSpecKey): TrackedRecord = synchronized(lock) {
        entries.getOrPut(id) { TrackedRecord(id) }
    }

    fun getOrCreateBySpec(spec: WorkSpecRef): TrackedRecord = getOrCreate(spec.toKey())
}
