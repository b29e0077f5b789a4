package app.util

import com.blankj.utilcode.util.StringUtils

/**
 * Strings of the application's resources, read without a Context at hand.
 */
object StringResources {

    @JvmStatic
    fun getString(id: Int): String = StringUtils.getString(id)

    @JvmStatic
    fun getString(id: Int, vararg formatArgs: Any?): String = StringUtils.getString(id, *formatArgs)

    @JvmStatic
    fun format(id: Int, vararg formatArgs: Any?): String = StringUtils.getString(id, *formatArgs)

    @JvmStatic
    fun getStringArray(id: Int): Array<String> = StringUtils.getStringArray(id)
}
