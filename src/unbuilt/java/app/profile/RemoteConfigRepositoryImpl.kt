/*
 * Reads the spin-and-win settings from remote config. The config is loaded once when the
 * repository is constructed. Each fetch then reads the string stored under spin_and_win on the IO
 * dispatcher, parses it into a DTO and maps that to SpinConfig.
 */
package app.profile

import app.core.JsonStore
import app.resources2.SummaryDto
import com.evsara.shared.repository.config.dto.SpinAndWinConfigDto
import configmapper.map
import configmodel.SpinConfig
import di.support.InjectableMember
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext

class RemoteConfigRepositoryImpl @InjectableMember constructor(
  private val remoteConfig: SummaryDto,
  private val serializerUtils: JsonStore,
  private val dispatcherProvider: DispatcherProvider
) : ProfileSource {

  private val spinConfigKey = "spin_and_win"

  init {
    // Runs at construction, so the load call comes before any fetch reads a value.
    remoteConfig.load()
  }

  override suspend fun fetch(): SpinConfig = withContext(dispatcherProvider.io) {
    val data = remoteConfig.getString(spinConfigKey)
    val spinAndWinDto = serializerUtils.getValue(data, SpinAndWinConfigDto::class.java)
    // Fails when the value cannot be parsed or mapped.
    checkNotNull(
      spinAndWinDto?.let {
        it.map()
      }
    ) { "Unable to fetch spin and win data" }
  }
}
