/*
 * Implements a disk cache on top of a least-recently-used disk store and hashes each caller key
 * before using it. Snapshots give read access to an entry and editors give write access. Each
 * exposes two files: metadata at index 0 and data at index 1. A snapshot can open an editor and an
 * editor can produce a snapshot, and an editor finishes with either commit or abort.
 */
package app.disk

import app.coroutines.CoroutineDispatcher
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

class RealDiskCache(
    override val maxSize: Long,
    override val directory: Path,
    override val fileSystem: FileSystem,
    coroutineContext: CoroutineDispatcher
) : DiskCache {

    private val lruCache = DiskLruCache(
        fileSystem,
        directory,
        coroutineContext,
        maxSize,
        1,
        2,
    )

    override val size: Long
        get() = lruCache.size()

    override fun clear() {
        lruCache.evictAll()
    }

    /**
     * Both open methods return null when the underlying cache returns null for the hashed key;
     * otherwise they wrap the result.
     */
    override fun openEditor(key: String): Editor? = lruCache.edit(keyOf(key))?.let(::RealEditor)

    override fun openSnapshot(key: String): Snapshot? = lruCache.get(keyOf(key))?.let(::RealSnapshot)

    /**
     * get and edit are plain aliases for openSnapshot and openEditor.
     */
    override operator fun get(key: String) = openSnapshot(key)

    override fun edit(key: String) = openEditor(key)

    override fun remove(key: String) = lruCache.remove(keyOf(key))

    // Keys are stored as the SHA-256 hex of their UTF-8 bytes.
    private fun keyOf(key: String) = key.encodeUtf8().sha256().hex()

    private class RealSnapshot(
        private val snapshot: DiskLruCache.Snapshot
    ) : Snapshot {

        override val metadata: Path
            get() = snapshot.file(METADATA_INDEX)

        override val data: Path
            get() = snapshot.file(DATA_INDEX)

        override fun edit() = editInternal()

        private fun editInternal(): RealEditor? {
            return snapshot.edit()?.let { RealEditor(it) }
        }

        override fun close() {
            snapshot.close()
        }
    }

    private class RealEditor(
        private val editor: DiskLruCache.Editor
    ) : Editor {

        override val metadata: Path
            get() = editor.file(METADATA_INDEX)

        override val data: Path
            get() = editor.file(DATA_INDEX)

        override fun snapshot() = snapshotOrNull()

        private fun snapshotOrNull(): RealSnapshot? {
            return editor.snapshot()?.let { RealSnapshot(it) }
        }

        override fun commit() {
            editor.commit(true)
        }

        /**
         * Abort is commit with a false flag, so commit and abort both end the underlying edit
         * through the same call.
         */
        override fun abort() {
            editor.commit(false)
        }
    }

    companion object {
        private const val METADATA_INDEX = 0
        private const val DATA_INDEX = 1
    }
}
