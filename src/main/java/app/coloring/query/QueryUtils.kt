package app.coloring.query

import io.objectbox.Property
import io.objectbox.query.QueryBuilder

object QueryUtils {

    /**
     * Adds "property equals value" to the conditions already on the builder and returns every
     * match.
     */
    @JvmStatic
    fun <T> findEqual(
        builder: QueryBuilder<T>,
        property: Property<T>,
        value: String,
        order: QueryBuilder.StringOrder
    ): List<T> {
        return builder.equal(property, value, order).build().find()
    }
}
