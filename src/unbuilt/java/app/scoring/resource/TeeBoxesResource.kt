/*
 * Keeps the tee boxes of one scoring id in sync through NetworkBoundResource. Stored rows are read
 * from TeeBoxDao, and fresh data comes from TeeBoxesDataSource as a DTO. The DTO is mapped into
 * entities, which are stored in place of the old rows, and entities become TeeBox domain objects.
 */
package app.scoring.resource

import app.booking.BookingSaver
import resource.NetworkBoundResource
import app.round2.TeeBox
import app.scoring.dao.TeeBoxDao
import app.scoring.datasource.TeeBoxesDataSource
import com.evsara.shared.networkservice.api.scoring.dto.TeeBoxesDto
import golf.entity.TeeBoxEntity
import mappers.toTeeBoxDomain
import mappers.toTeeBoxEntity

class TeeBoxesResource(
    val scoringId: Int,
    val teeBoxDao: TeeBoxDao,
    val teeBoxesDataSource: TeeBoxesDataSource
) : NetworkBoundResource<List<TeeBoxEntity>, TeeBoxesDto>() {

    override suspend fun getLocalData(): List<TeeBoxEntity>?    {
        val teeBoxData=teeBoxDao.getTeeBoxes(scoringId)
        // An empty result becomes null rather than an empty list, reporting that nothing is
        // cached.
        return if(teeBoxData.isEmpty()) null else teeBoxData
    }

    override suspend fun fetchFromNetwork(refresh:Boolean): TeeBoxesDto? {
        return teeBoxesDataSource.getData(scoringId,refresh)
    }

    override suspend fun mapLocal(local: List<TeeBoxEntity>): List<TeeBox>? {
        return local.map { it.toTeeBoxDomain() }
    }

    override suspend fun mapRemote(remote: TeeBoxesDto): List<TeeBoxEntity>? {
        // A missing teeBoxes list yields an empty list, items whose mapping returns null are
        // dropped, and each entity is tagged with scoringId.
        return remote.teeBoxes?.mapNotNull { it.toTeeBoxEntity(scoringId) } ?: emptyList()
    }

    // Replaces the stored tee boxes of this scoring with the new ones
    override suspend fun saveLocalData(data: List<TeeBoxEntity>) {
        teeBoxDao.deleteByScoringId(scoringId)
        BookingSaver.save(teeBoxDao,data)
    }
}
