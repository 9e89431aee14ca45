/*
 * An immutable score row with a type, a title and a nullable subtitle.
 */
package app.scoring

data class ScoreItemViewData(
    val type: ScoreType,
    val title: String,
    val subtitle: String?,
)
