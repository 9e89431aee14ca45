/*
 * Maps tee boxes from network DTOs to stored entities and from entities to TeeBox domain objects.
 */
package mappers

import app.round2.TeeBox
import com.evsara.shared.networkservice.api.scoring.dto.TeeBoxDto
import golf.entity.TeeBoxEntity

/**
 * A missing id makes the result null. Other missing values fall back to "", 0, 0.0 or false.
 */
fun TeeBoxDto.toEntity(courseId: Int): TeeBoxEntity? {
    return TeeBoxEntity(
        id = id ?: return null,
        courseId = courseId,
        name = name ?: "",
        totalYards = totalYards ?: 0,
        par = par ?: 0,
        slope = slope ?: 0.0,
        rating = rating ?: 0.0,
        hasGPS = hasGPS ?: false
    )
}

/**
 * courseId stays on the entity and is not carried into TeeBox.
 */
fun TeeBoxEntity.toDomain(): TeeBox {
    return TeeBox(
        id = id,
        name = name,
        totalYards = totalYards,
        par = par,
        slope = slope,
        rating = rating,
        hasGPS = hasGPS
    )
}
