/*
 * Room access to the tag table, querying in both directions between tags and work spec ids.
 */
package worktag

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface WorkTagDao {
    @Query("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=:id")
    fun getTagsByWorkSpecId(id: String): List<String>

    @Query("SELECT work_spec_id FROM worktag WHERE tag=:tag")
    fun getWorkSpecIdsByTag(tag: String): List<String>

    @Query("DELETE FROM worktag WHERE work_spec_id=:id")
    fun deleteByWorkSpecId(id: String)

    /**
     * Inserts one row per tag; a pair that is already stored is skipped, because insert ignores
     * primary key conflicts.
     */
    fun insertTags(id: String, tags: Set<String>) {
        for (tag in tags) {
            insert(WorkTag(tag = tag, workSpecId = id))
        }
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(workTag: WorkTag)
}
