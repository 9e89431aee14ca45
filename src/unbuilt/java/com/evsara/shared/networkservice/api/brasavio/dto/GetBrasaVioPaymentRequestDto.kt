package com.evsara.shared.networkservice.api.brasavio.dto

import ig0.c_2
import ig0.d_2

/**
 * The lowercase "code" key is required and non-null.
 */
@d_2(generateAdapter = true)
internal data class GetBrasaVioPaymentRequestDto(@c_2(name = "code") val code: String)
