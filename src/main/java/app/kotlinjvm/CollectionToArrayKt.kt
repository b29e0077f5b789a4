/*
 * Copies a collection into an array by walking its iterator, using size only as a starting
 * capacity. If the iterator yields more elements, the array grows by about half; if it yields
 * fewer, the result is trimmed. toArray returns the shared EMPTY_ARRAY or an array it allocated,
 * while toArrayInto reuses the caller's array when it is large enough.
 */
package app.kotlinjvm

@JvmField
val EMPTY_ARRAY = arrayOfNulls<Any>(0)

fun Collection<*>.toArray(): Array<Any?> {
    val size = size
    if (size == 0) return EMPTY_ARRAY
    val it = iterator()
    if (!it.hasNext()) return EMPTY_ARRAY
    var index = 0
    var result = arrayOfNulls<Any?>(size)
    while (true) {
        result[index++] = it.next()
        if (index >= result.size) {
            if (!it.hasNext()) return result
            // Growth is one and a half: index 10 gives (31 ushr 1) = 15. If overflow leaves the
            // result not above index, the size is capped at Int.MAX_VALUE - 2, or OutOfMemoryError
            // is thrown once that cap is reached.
            val newSize = ((index * 3 + 1) ushr 1).let { newSize ->
                if (newSize > index) newSize
                else {
                    if (index >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    Int.MAX_VALUE - 2
                }
            }
            result = result.copyOf(newSize)
        } else {
            if (!it.hasNext()) return result.copyOf(index)
        }
    }
}

fun <T> Collection<*>.toArrayInto(out: Array<T>): Array<T> {
    val size = size
    // A new array of out's component type is made only when out is too small.
    var array = if (size <= out.size) out else java.lang.reflect.Array.newInstance(out.javaClass.componentType, size) as Array<T>
    if (size == 0) {
        // On empty input the first slot of out is nulled to mark the end, as
        // Collection.toArray(T[]) does.
        if (out.size > 0) {
            (out as Array<Any?>)[0] = null
        }
        return out
    }
    val it = iterator()
    if (!it.hasNext()) {
        if (out.size > 0) {
            (out as Array<Any?>)[0] = null
        }
        return out
    }
    var index = 0
    while (true) {
        array[index++] = it.next() as T
        if (index >= array.size) {
            if (!it.hasNext()) return array
            val newSize = ((index * 3 + 1) ushr 1).let { newSize ->
                if (newSize > index) newSize
                else {
                    if (index >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    Int.MAX_VALUE - 2
                }
            }
            array = array.copyOf(newSize) as Array<T>
        } else {
            if (!it.hasNext()) {
// toArray trimming behaviour
                if (array === out) {
                    (out as Array<Any?>)[index] = null // null-terminate
                    return out
                }
                // The array was allocated here but filled short; for example, size 5 with 3
                // elements yields a copy of length 3.
                return (array as Array<Any?>).copyOf(index) as Array<T>
            }
        }
    }
}
