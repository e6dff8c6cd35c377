/*
 * Builds the error text the feed's data-binding mapper throws for a view whose layout tag it does
 * not know: the fixed message followed by the tag it received.
 */
package feed.util

object MessageFormatter {
    @JvmStatic
    fun format(prefix: String, tag: Any?): String = prefix + tag
}
