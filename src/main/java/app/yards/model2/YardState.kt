/*
 * The state is either Idle, or Data holding event rows and optional spin text.
 */
package app.yards.model2

sealed interface YardState {
  object Idle : YardState
  data class Data(
    val items: List<YardEventViewData>,
    val spinDescription: String?,
  ) : YardState
}
