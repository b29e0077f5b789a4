/*
 * Holds a list of requirements taken from a table message. fromTable returns the shared EMPTY
 * instance when the message has no requirements and otherwise wraps the message's list.
 */
package app.requirement

import proto.Requirement
import proto.RequirementTableMessage

class RequirementTable private constructor(val requirements: List<Requirement>) {
  companion object {
    @JvmField
    val EMPTY = RequirementTable(emptyList())

    fun fromTable(table: RequirementTableMessage): RequirementTable {
      return if (table.requirementCount == 0) EMPTY else RequirementTable(table.getRequirementList())
    }
  }
}
