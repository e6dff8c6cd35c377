/*
 * Helpers over an XmlPullParser that test the current tag, read attributes and element text, and
 * skip whole elements.
 */
package com.ixletor.vstb7.player.triton.internal.vast.util

import org.xmlpull.v1.XmlPullParser

internal fun isStartTag(xpp:XmlPullParser):Boolean = xpp.eventType == XmlPullParser.START_TAG

internal fun isStartTag(xpp:XmlPullParser, name:String):Boolean = isStartTag(xpp) && xpp.name == name

internal fun isEndTag(xpp:XmlPullParser):Boolean = xpp.eventType == XmlPullParser.END_TAG

internal fun isEndTag(xpp:XmlPullParser, name:String):Boolean = isEndTag(xpp) && xpp.name == name

/**
 * Scans the attributes in order and returns the first one whose name matches, or null if none
 * does.
 */
internal fun getAttributeValue(xpp:XmlPullParser, attributeName:String):String? {
    for (i in 0 until xpp.attributeCount) {
        if (xpp.getAttributeName(i) == attributeName) {
            return xpp.getAttributeValue(i)
        }
    }
    return null
}

/**
 * A missing attribute and a non-integer one both yield 0, so "1.5" gives 0.
 */
internal fun getIntAttributeValue(xpp:XmlPullParser, attributeName:String):Int = try {
    getAttributeValue(xpp, attributeName)?.toInt() ?: 0
} catch(e:NumberFormatException) {
    0
}

/**
 * Moves one event forward. On text, it reads the text and moves on to the next tag. Otherwise it
 * returns null and leaves the parser on that event.
 */
internal fun getText(parser:XmlPullParser):String? {
    var text:String? = null
    if (parser.next() == XmlPullParser.TEXT) {
        text = parser.text
        parser.nextTag()
    }
    // Trims every character at or below a space, which covers control characters as well as
    // whitespace.
    return text?.trim { it <= ' ' }
}

/**
 * Counts nesting depth from a start tag until the matching end tag closes it. If the parser is not
 * on a start tag, it does nothing.
 */
internal fun maybeSkipTag(xpp:XmlPullParser) {
    if (!isStartTag(xpp)) {
        return
    }
    var depth = 1
    while (depth != 0) {
        xpp.next()
        if (isStartTag(xpp)) {
            depth++
        } else if (isEndTag(xpp)) {
            depth--
        }
    }
}
