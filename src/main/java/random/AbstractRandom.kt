/*
 * Defines an abstract integer random source whose ranged nextInt is built from the raw nextInt and
 * nextBits primitives. Its serializable companion forwards every call to the platform's default
 * generator, and deserializing the companion resolves back to that same object.
 */
package random

import platform.PlatformSupport
import java.io.Serializable

public abstract class AbstractRandom {
    public abstract fun nextIntUntil(until: Int): Int 
    
    /**
     * Returns a random number uniformly distributed in the range between [from] (inclusive) and [until] (exclusive)
     */
    public open fun nextInt(from: Int, until: Int): Int {
        require(until > from) { "Random range is empty: [$from, $until)." }
        val range = until - from

        // until - from overflows to a negative value when the span exceeds Int.MAX_VALUE.
        // Int.MIN_VALUE means a span of exactly 2^31, which is still handled as a power of two.
        return if (range > 0 || range == Int.MIN_VALUE /* -range == range */) {
            if ((-range and range) == range) {
                // Power of two: take exactly log2(range) random bits
                val bitCount = 31 - java.lang.Integer.numberOfLeadingZeros(range)
                from + nextBits(bitCount)
            } else {
                // Rejection sampling
                while (true) {
                    val rnd = nextInt() ushr 1
                    val n = rnd % range

                    // The sum drops below zero only when rnd lies in the last partial block of
                    // range values. Rejecting those draws keeps every remainder equally likely.
                    if (rnd - n + (range - 1) >= 0)
                        return (from + n)
                }
            }
        } else
            run {
                // Vanilla rejection sampling
                while (true) {
                    // Here more than half of all ints fall in the range, so on average fewer than
                    // two draws are needed.
                    val rnd = nextInt()
                    if (rnd in from until until)
                        return rnd
                }
            }
    }

    public abstract fun nextInt(): Int

    public abstract fun nextBits(bitCount: Int): Int
    
    companion object DefaultRandom : AbstractRandom(), Serializable {
        val defaultRandom: AbstractRandom = PlatformSupport.CURRENT.defaultRandom()

        object SerializedRandom : Serializable {
            private const val serialVersionUID = 0L

            private fun readResolve(): Any = AbstractRandom.DefaultRandom
        }

        private fun writeReplace(): Any = SerializedRandom

        override fun nextBits(bitCount: Int): Int = defaultRandom.nextBits(bitCount)

        override fun nextInt(): Int = defaultRandom.nextInt()

        override fun nextIntUntil(until: Int): Int = defaultRandom.nextIntUntil(until)

        override fun nextInt(from: Int, until: Int): Int = defaultRandom.nextInt(from, until)

    }
}
