/*
 * Converts balance data between network DTOs, stored entities and domain values. When an entity is
 * first created, any absent DTO field becomes 0.0, while withBalances keeps the entity's existing
 * values instead.
 */
package app.brasavio.mappers

import com.evsara.shared.networkservice.api.brasavio.dto.BalancesDto
import com.evsara.shared.networkservice.api.brasavio.dto.ExpiringBalanceDto
import com.evsara.shared.networkservice.api.brasavio.dto.BrasaVioBalanceDto
import app.core.TimeFormatter
import brasavio.Balances
import brasavio.ExpiringBalance
import repository.brasavio.entities.BrasaVioBalanceEntity

fun BrasaVioBalanceDto.toBalance(id: Int = -1) = BrasaVioBalanceEntity(
    id = id,
    totalBalance = balances?.totalBalance ?: 0.0,
    expiringBalance = balances?.expiringBalance ?: 0.0,
    loadedBalance = balances?.loadedBalance ?: 0.0,
    availableToGiftBalance = balances?.availableToGiftBalance ?: 0.0
)

fun BrasaVioBalanceEntity.toDomainBalance() = Balances(totalBalance, expiringBalance, loadedBalance, availableToGiftBalance)

/**
 * A missing expiration date maps to 0L; otherwise the given TimeFormatter parses the string.
 */
fun ExpiringBalanceDto.toExpiringBalance(dateUtils: TimeFormatter) = ExpiringBalance(
    expirationDate = expirationDate?.let { dateUtils.parseZonedDateTime(it) } ?: 0L,
    balance = balance ?: 0.0
)

/**
 * With a null dto, every field keeps its value, so the copy equals the original entity.
 */
fun BrasaVioBalanceEntity.withBalances(dto: BalancesDto?) = copy(
    totalBalance = dto?.totalBalance ?: totalBalance,
    expiringBalance = dto?.expiringBalance ?: expiringBalance,
    loadedBalance = dto?.loadedBalance ?: loadedBalance,
    availableToGiftBalance = dto?.availableToGiftBalance ?: availableToGiftBalance
)
