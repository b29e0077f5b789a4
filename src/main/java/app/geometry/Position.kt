/*
 * Sealed set of ways to place a child layout: absolute, relative, or between two positions.
 */
package app.geometry

/**
 *
 * 定义任意子布局的位置
 */
sealed class Position {
    data class Absolute(val x: Float, val y: Float) : Position()

    data class Relative(val x: Double, val y: Double) : Position()

    data class between(val min: Position, val max: Position): Position()
}
