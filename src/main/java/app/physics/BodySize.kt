/*
 * Holds a body's size in dp together with its mass and mass variance. Zero mass is rejected at
 * construction, and three presets raise size and mass from SMALL to LARGE.
 */
package app.physics

data class BodySize(
    val sizeInDp: Int,
    val mass: Float = 5f,
    val massVariance: Float = 0.2f,
) {
    init {
        require(mass != 0f) { "mass=$mass must be != 0" }
    }

    override fun toString(): String =
        "Size(sizeInDp=$sizeInDp, mass=$mass, massVariance=$massVariance)"

    companion object {
        val SMALL = BodySize(6, 4f)
        val MEDIUM = BodySize(8)
        val LARGE = BodySize(10, 6f)
    }
}
