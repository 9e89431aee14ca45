package com.evsara.shared.networkservice.api.brasavio.dto

import ig0.c_2
import ig0.d_2

/**
 * MaxCount is a required Int; no range is enforced here, so zero or negative values pass through.
 */
@d_2(generateAdapter = true)
internal data class GetBrasaVioTransactionsRequestDto(@c_2(name = "MaxCount") val maxCount:
Int)
