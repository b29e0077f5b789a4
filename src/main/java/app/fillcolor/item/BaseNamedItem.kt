/*
 * Base for items that expose the Name given at construction through Named.
 */
package app.fillcolor.item

import naming.Named
import names.Name

abstract class BaseNamedItem constructor(override val name: Name) : Named
