/*
 * Checks an amount string by dropping its first character and requiring the rest to parse as a
 * number, otherwise returning the given default, so "$5" gives "5".
 */
package app.brasavio

import app.core.NumberFormatter
import javax.inject.Inject

class ParseBrasaVioAmountUseCase @Inject constructor(
  private val formatUtils: NumberFormatter,
) {
  fun parse(input: String, default: String? = null): String? {
    // skip the leading character before parsing the amount
    val generalFormatInput = input.takeIf { i->
      (i.isNotBlank())
    }?.substring(startIndex = 1)?.takeIf { i->
      i.isNotBlank()
    }?.takeIf { i->
      formatUtils.parseDoubleOrDefault(i, -1.0) != -1.0
    }
    val rc = generalFormatInput ?: default
    return rc
  }
}
