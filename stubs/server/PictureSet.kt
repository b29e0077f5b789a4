// Backend replacement (stubs/server): builds the pictures it serves, a tiny valid set made in code,
// not drawn art: PNG files and each colouring page's resource zip (a, b, c, d).
package server

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * One colouring page, larger than the screen so that it can zoom: a cols x rows grid of square areas with 2-pixel black lines between them.
 * Area ids run 1..cols*rows; area k belongs to colour group (k - 1) % colors.size.
 */
class PictureSet(val cols: Int, val rows: Int, val colors: List<Int>) {
    val width = cols * CELL + LINE
    val height = rows * CELL + LINE

    /** 0 on a line, else the id of the area the pixel lies in. */
    private fun areaAt(x: Int, y: Int): Int {
        if (x % CELL < LINE || y % CELL < LINE || x >= cols * CELL || y >= rows * CELL) return 0
        return (y / CELL) * cols + x / CELL + 1
    }

    private fun colorOf(area: Int) = colors[(area - 1) % colors.size]

    private fun image(pixel: (Int) -> Int): ByteArray {
        val argb = IntArray(width * height) { pixel(areaAt(it % width, it / width)) }
        return png(width, height, argb)
    }

    /** b: the line art, black lines on a transparent page. */
    fun lineArt() = image { if (it == 0) BLACK else 0 }

    /** c: the region map, every area pixel's RGB is its id, lines are transparent. */
    fun regionMap() = image { if (it == 0) 0 else OPAQUE or it }

    /** a: the finished picture, each area in its group's colour. */
    fun finished() = image { if (it == 0) BLACK else OPAQUE or colorOf(it) }

    /** The thumbnail of the uncoloured page: lines on white. */
    fun thumbnail() = image { if (it == 0) BLACK else WHITE }

    /**
     * d: the plan, "g" = groups "id,id#RRGGBB|..." in palette order, "r" = "id,x,y,size|..." with
     * each area's centre and number size in region-map pixels.
     */
    fun plan(): String {
        val areas = 1..cols * rows
        val groups = colors.indices.joinToString("|") { g ->
            areas.filter { (it - 1) % colors.size == g }.joinToString(",") + "#" + "%06X".format(colors[g])
        }
        val centres = areas.joinToString("|") {
            val x = ((it - 1) % cols) * CELL + (CELL + LINE) / 2
            val y = ((it - 1) / cols) * CELL + (CELL + LINE) / 2
            "$it,$x,$y,${CELL / 3}"
        }
        return "{\"g\":\"$groups\",\"r\":\"$centres\"}"
    }

    /** The resource zip: files a, b, c and d at its top level, stored plain (no encryption). */
    fun resourceZip(): ByteArray {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            for ((name, bytes) in listOf("a" to finished(), "b" to lineArt(), "c" to regionMap(), "d" to plan().toByteArray())) {
                zip.putNextEntry(ZipEntry(name))
                zip.write(bytes)
                zip.closeEntry()
            }
        }
        return out.toByteArray()
    }

    companion object {
        const val CELL = 160
        const val LINE = 2
        private const val OPAQUE = 0xFF000000.toInt()
        private const val BLACK = OPAQUE
        private const val WHITE = -1

        /** A plain block of one colour, for banners, book covers and data-set icons. */
        fun block(width: Int, height: Int, rgb: Int) = png(width, height, IntArray(width * height) { OPAQUE or rgb })

        /** An RGBA PNG, 8 bits a channel, no filtering. */
        fun png(width: Int, height: Int, argb: IntArray): ByteArray {
            val raw = ByteArrayOutputStream()
            for (y in 0 until height) {
                raw.write(0)
                for (x in 0 until width) {
                    val p = argb[y * width + x]
                    raw.write(p shr 16 and 255)
                    raw.write(p shr 8 and 255)
                    raw.write(p and 255)
                    raw.write(p ushr 24)
                }
            }
            val deflated = ByteArrayOutputStream()
            DeflaterOutputStream(deflated).use { it.write(raw.toByteArray()) }
            val header = ByteArrayOutputStream()
            DataOutputStream(header).apply { writeInt(width); writeInt(height); write(byteArrayOf(8, 6, 0, 0, 0)) }
            val out = ByteArrayOutputStream()
            out.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
            chunk(out, "IHDR", header.toByteArray())
            chunk(out, "IDAT", deflated.toByteArray())
            chunk(out, "IEND", ByteArray(0))
            return out.toByteArray()
        }

        private fun chunk(out: ByteArrayOutputStream, type: String, data: ByteArray) {
            val crc = CRC32().apply { update(type.toByteArray()); update(data) }
            DataOutputStream(out).apply {
                writeInt(data.size)
                write(type.toByteArray())
                write(data)
                writeInt(crc.value.toInt())
            }
        }
    }
}
