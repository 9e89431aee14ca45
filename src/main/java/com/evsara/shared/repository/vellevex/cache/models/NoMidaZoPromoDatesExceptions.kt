/*
 * Carries an API error code and message, substituting -1 and a default text when either argument
 * is null.
 */
package com.evsara.shared.repository.vellevex.cache.models

import com.evsara.shared.common.models.exceptions.ApiException

class NoMidaZoPromoDatesExceptions(errorCode: Int?, override val message: String?) : ApiException(errorCode ?: -1, message ?: "No tee time promo dates")
