package mappers

import app.core.JsonStore
import app.core.TimeFormatter
import app.round2.Analytics
import app.round2.CreateRoundRequest
import app.round2.HoleScore
import app.round2.Round
import app.round2.RoundStatus
import app.round2.RoundType
import app.round2.UpdateRoundHole
import app.round2.UpdateRoundTotal
import com.evsara.shared.networkservice.api.scoring.dto.CreateRoundRequestDto
import com.evsara.shared.networkservice.api.scoring.dto.CustomerRoundDto
import com.evsara.shared.networkservice.api.scoring.dto.HoleScoreDto
import com.evsara.shared.networkservice.api.scoring.dto.PostScoreRequestDto
import com.evsara.shared.networkservice.api.scoring.dto.RoundTypesDto
import com.evsara.shared.networkservice.api.scoring.dto.UpdateRoundHoleRequestDto
import com.evsara.shared.networkservice.api.scoring.dto.UpdateRoundTotalRequestDto
import com.evsara.shared.networkservice.api.scoring.dto.UpdatedRoundDto
import golf.entity.RoundEntity
import golf.entity.RoundTypeEntity

/**
 * The caller's date string is passed through unchanged.
 */
fun CreateRoundRequest.toDto(dateTime: String) = CreateRoundRequestDto(
    teeBoxId = teeBoxId,
    roundTypeId = roundTypeId,
    date = dateTime,
    targetScore = targetScore
)

/**
 * Carries two times: date as given by the caller, and userDate computed from the current epoch
 * each time this runs.
 */
fun Analytics.toDto(date: String, dateUtils: TimeFormatter) = PostScoreRequestDto(
    score = score,
    date = date,
    teeBoxId = teeBoxId,
    roundId = roundTypeId,
    userDate = dateUtils.formatSystemZonedDateTime(
        instant = dateUtils.getCurrentEpoch(),
        outputFormat = "yyyy-MM-dd HH:mm"
    )
)

fun UpdateRoundHole.toDto() = UpdateRoundHoleRequestDto(
    roundId = roundId,
    holeId = holeId,
    score = score
)

/**
 * userDate is computed at call time in the same format as Analytics.toDto, so the two calls can
 * produce different minutes.
 */
fun UpdateRoundTotal.toDto(dateUtils: TimeFormatter) = UpdateRoundTotalRequestDto(
    roundId = roundId,
    totalScore = totalScore,
    totalHolesPlayed = totalHolesPlayed,
    userDate = dateUtils.formatSystemZonedDateTime(
        instant = dateUtils.getCurrentEpoch(),
        outputFormat = "yyyy-MM-dd HH:mm"
    )
)

/**
 * Returns null only when id is missing. For projectedScore, a null projection with targetScore 78
 * gives 78, and with both null it gives 0.
 */
fun CustomerRoundDto.toEntity(serializerUtils: JsonStore): RoundEntity? {
    return RoundEntity(
        id = this.id ?: return null,
        facilityId = this.facilityId ?: 0,
        facilityName = this.facilityName ?: "",
        facilityImage = this.facilityImage ?: "",
        courseId = this.courseId ?: 0,
        teeBoxId = this.teeBoxId ?: 0,
        createDateTime = this.createDateTime ?: "",
        teeDateTime = this.teeDateTime ?: "",
        targetScore = this.targetScore ?: 0,
        totalScore = this.totalScore ?: 0,
        totalHolesPlayed = this.totalHolesPlayed ?: 0,
        courseName = this.courseName ?: "",
        teeName = this.teeName ?: "",
        par = this.par ?: 0,
        status = this.status ?: "",
        scores = serializerUtils.writeList(this.holeScores, HoleScoreDto::class.java),
        // Without a projection the target score is used
        projectedScore = this.projectedScore ?: this.targetScore ?: 0
    )
}

/**
 * An entry without an id gets id 0 instead of being skipped, so several such entries share id 0. A
 * null roundTypes list gives an empty list.
 */
fun RoundTypesDto.toEntities(courseId: Int): List<RoundTypeEntity> {
    return this.roundTypes?.map { dto ->
        RoundTypeEntity(
            id = dto.id ?: 0,
            courseId = courseId,
            name = dto.name ?: ""
        )
    } ?: listOf()
}

/**
 * Keeps the input order, one RoundType per entity.
 */
fun List<RoundTypeEntity>.toDomain(): List<RoundType> =
    map { RoundType(it.id, it.name) }

/**
 * A missing holeId or holeNumber becomes -1, while a missing par or projectedScore becomes 0.
 * score is passed through as is.
 */
fun HoleScoreDto.toDomain(): HoleScore {
    return HoleScore(
        holeId = holeId ?: -1,
        holeNumber = holeNumber ?: -1,
        holePar = holePar ?: 0,
        score = score,
        projectedScore = projectedScore ?: 0
    )
}

/**
 * isActive is true only when the stored status maps to IN_PROGRESS, so any other or unrecognised
 * status reads as inactive. Both date strings are parsed with the given timezone.
 */
fun RoundEntity.toDomain(dateUtils: TimeFormatter, timezone: String, serializerUtils: JsonStore): Round {
    return Round(
        id = id,
        facilityId = facilityId,
        facilityName = facilityName,
        facilityImageUrl = facilityImage,
        teeBoxId = teeBoxId,
        courseId = courseId,
        createDateTime = dateUtils.parseZonedDateTime(createDateTime, timezone),
        teeDateTime = dateUtils.parseZonedDateTime(teeDateTime, timezone),
        targetScore = targetScore,
        totalScore = totalScore,
        projectedScore = projectedScore,
        totalHolesPlayed = totalHolesPlayed,
        courseName = courseName,
        teeName = teeName,
        par = par,
        isActive = RoundStatus.fromValue(status) == RoundStatus.IN_PROGRESS,
        holeScores = serializerUtils.getList(scores, HoleScoreDto::class.java)
            .map { it.toDomain() }
    )
}

/**
 * Each value from dto replaces the stored one only when it is non-null, and a null dto leaves
 * every score field as it was. For example, totalScore 40 with totalHolesPlayed null updates the
 * total and keeps the hole count. status and par come from separate arguments, and status is
 * stored as its value string. trendingScore feeds projectedScore, and holeScores, when present,
 * replace the packed scores as a whole.
 */
fun RoundEntity.applyRoundUpdate(
    dto: UpdatedRoundDto?,
    serializerUtils: JsonStore,
    status: RoundStatus? = null,
    par: Int? = null
): RoundEntity = copy(
    targetScore = dto?.targetScore ?: targetScore,
    totalScore = dto?.totalScore ?: totalScore,
    totalHolesPlayed = dto?.totalHolesPlayed ?: totalHolesPlayed,
    par = par ?: this.par,
    status = status?.value ?: this.status,
    projectedScore = dto?.trendingScore ?: projectedScore,
    scores = dto?.holeScores
        ?.let { serializerUtils.writeList(it, HoleScoreDto::class.java) }
        ?: scores
)
