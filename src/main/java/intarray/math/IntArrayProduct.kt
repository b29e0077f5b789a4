/*
 * Computes the product of values once at construction and allocates a FloatArray of that length.
 */
package intarray.math

class IntArrayProduct(
    var values: IntArray,
) {

    var size = product(values)
    var floats = FloatArray(size)

    companion object {
        // Empty input throws; [2,3,4] gives 24; Int overflow wraps.
        fun product(intArray: IntArray): Int {
            if (intArray.size == 0) {
                throw UnsupportedOperationException("Empty array can't be reduced.")
            }
            var acc = intArray[0]
            for (i in 1..intArray.size - 1) {
                acc *= intArray[i]
            }
            return acc
        }
    }

}
