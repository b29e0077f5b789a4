/*
 * Labels a link state as "Applink" or "Unclassified", adding the tag in parentheses when it is
 * present.
 */
package app.link

class AppLinkState(val tag: String?, val applink: Boolean) {
    override fun toString(): String {
        val l = if (applink) "Applink" else "Unclassified"
        return if (tag != null) "$l($tag)" else l
    }
}
