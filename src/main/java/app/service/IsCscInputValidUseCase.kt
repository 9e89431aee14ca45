/*
 * Accepts a value only if it has four or fewer characters and every one is a digit.
 */
package app.service

import di.support.InjectableMember

class IsCscInputValidUseCase @InjectableMember constructor() {

  operator fun invoke(value: String): Boolean {
    if (value.length <= 4) {
      value.forEach {
        if (it.isDigit().not()) {
          return false
        }
      }
      return true
    }
    return false
  }
}
