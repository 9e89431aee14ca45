/*
 * Room table linking tags to WorkSpec ids, with one row per distinct tag and work spec pair. Rows
 * follow changes to their WorkSpec's id and are deleted along with it. The work_spec_id index
 * serves lookups by id.
 */
package worktag

import androidx.annotation.RestrictTo
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.work.impl.model.WorkSpec

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
@Entity(
    foreignKeys = [ForeignKey(
        entity = WorkSpec::class,
        parentColumns = ["id"],
        childColumns = ["work_spec_id"],
        onDelete = ForeignKey.CASCADE,
        onUpdate = ForeignKey.CASCADE
    )],
    indices = [Index(value = ["work_spec_id"])],
    primaryKeys = ["tag", "work_spec_id"]
)
class WorkTag(
    @ColumnInfo(name = "tag")
    val tag: String,
    @ColumnInfo(name = "work_spec_id")
    val workSpecId: String
)
