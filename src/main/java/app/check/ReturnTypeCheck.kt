/*
 * Rules that compare a function's declared return type with one built-in type and carry a message
 * naming that type. Each nested object supplies the name and a selector that picks the type.
 */
package app.check

import builtins.KotlinBuiltIns
import builtins.PrimitiveType
import descriptors.FunctionDescriptor
import types.KotlinType
import utils.builtIns

abstract class ReturnTypeCheck private constructor(
  returnTypeName: String,
  private val typeSelector: (KotlinBuiltIns) -> KotlinType
) : ValidationRule {
  override val message = "must return $returnTypeName"

  override fun isApplicable(descriptor: FunctionDescriptor): Boolean {
    // The selector runs on every call with the descriptor's own built-ins, so the expected type
    // comes from the same built-ins as the return type being checked.
    return descriptor.returnType == typeSelector(descriptor.builtIns)
  }

  object BooleanReturn : ReturnTypeCheck(returnTypeName = "Boolean", typeSelector = {
    it.getPrimitiveType(PrimitiveType.BOOLEAN)
  })

  object IntReturn : ReturnTypeCheck(returnTypeName = "Int", typeSelector = {
    it.intType
  })

  object UnitReturn : ReturnTypeCheck(returnTypeName = "Unit", typeSelector = {
    it.unitType
  })
}
