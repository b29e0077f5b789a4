/*
 * Sealed check outcome: only Supported sets allowed to true; Unsupported and Invalid both set it
 * to false.
 */
package app.check

sealed class Applicability(val allowed: Boolean) {
  object Supported : Applicability(allowed = true)

  object Unsupported : Applicability(allowed = false)

  class Invalid(
    message: String
  ) : Applicability(allowed = false)
}
