/*
 * Turns a VAST XML string into one VASTAd and hands the result or an error to a callback. `parse`
 * checks that the root element is VAST, then walks its children with a pull parser. Each private
 * handler owns one element: it calls `next()` until it reaches that element's end tag, sends known
 * child start tags to deeper handlers and passes everything else to `maybeSkipTag`. All handlers
 * share the single parser position and a single VASTAdBuilder, so values from nested elements
 * collect in that builder. Any exception, including one thrown by a `!!` on missing text or a
 * missing attribute, stops the walk and is reported as an error instead of a partial ad.
 */
package com.ixletor.vstb7.player.triton.internal.vast

import com.ixletor.vstb7.async.Callback
import com.ixletor.vstb7.error.Error
import com.ixletor.vstb7.player.triton.internal.defaultPlayerLogger
import com.ixletor.vstb7.player.triton.internal.vast.model.VASTAd
import com.ixletor.vstb7.player.triton.internal.vast.model.VASTAdBuilder
import com.ixletor.vstb7.player.triton.internal.vast.model.VASTCompanionBuilder
import com.ixletor.vstb7.player.triton.internal.vast.model.VASTMediaFileBuilder
import com.ixletor.vstb7.player.triton.internal.vast.model.VASTTrackingEvent
import com.ixletor.vstb7.player.triton.internal.vast.util.getAttributeValue
import com.ixletor.vstb7.player.triton.internal.vast.util.getIntAttributeValue
import com.ixletor.vstb7.player.triton.internal.vast.util.getText
import com.ixletor.vstb7.player.triton.internal.vast.util.isEndTag
import com.ixletor.vstb7.player.triton.internal.vast.util.isStartTag
import com.ixletor.vstb7.player.triton.internal.vast.util.maybeSkipTag

import java.io.ByteArrayInputStream

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

/**
 * Holds no state: each `parse` call makes its own builder, stream and parser, so separate calls do
 * not interfere with each other.
 */
object VASTAdParser {

  /**
   * Runs on the caller's thread and completes the callback before it returns. On failure it passes
   * a null ad and error 264962; on success it passes the built ad and a null error.
   */
  fun parse(vastXML: String, callback: Callback<VASTAd, Error>) {
    val adBuilder = VASTAdBuilder()
    // Kotlin's `toByteArray()` encodes as UTF-8. Passing a null encoding to `setInput` leaves
    // encoding detection to the parser.
    val inputStream = ByteArrayInputStream(vastXML.toByteArray())

    var error: Error? = null

    try {
      XmlPullParserFactory.newInstance().newPullParser().apply {
        // With namespace processing off, tag names are compared exactly as written, including any
        // prefix.
        setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
        setInput(inputStream, null)
      }.run {
        defaultPlayerLogger.trace { "VAST document parsing START" }
        // Only the first event reported by `next()` is checked. If it is not a VAST start tag, the
        // whole input is rejected. The version attribute is only logged and does not change how
        // parsing proceeds.
        if (XmlPullParser.START_TAG == next() && "VAST" == name) {
          val version = getAttributeValue(null, "version")
          defaultPlayerLogger.trace { "VAST specification version: $version" }
        } else {
          throw XmlPullParserException("Input Stream does not contain a valid VAST XML: $vastXML")
        }

        // `next()` runs before each check so that the VAST start tag already handled is not
        // dispatched again. The loop stops at the first VAST end tag.
        do {
          next()
          when {
            isStartTag(this, "Ad") -> parseAdTag(this, adBuilder)
            isStartTag(this, "Error") -> parseErrorTag(this, adBuilder)
            else -> maybeSkipTag(this)
          }
        } while (!isEndTag(this, "VAST"))
      }
    } catch (e: Exception) {
      val errorMessage = e.message
      defaultPlayerLogger.trace { "VAST document parsing error: $errorMessage" }
      // `e.message` can be null, for example on a NullPointerException from a `!!`. In that case
      // the fixed fallback text is used instead.
      error = Error.create(264962, errorMessage ?: "Unknown Error Occurred")
    }

    error?.run { callback.complete(null, this) } ?: callback.complete(adBuilder.build(), null)
  }

  /**
   * Every Ad element writes into the same adBuilder. Several Ad elements are not kept apart, and
   * their values meet in the one builder.
   */
  private fun parseAdTag(xpp: XmlPullParser, adBuilder: VASTAdBuilder) {
    do {
      xpp.next()
      when {
        isStartTag(xpp, "InLine") -> parseInlineTag(xpp, adBuilder)
        isStartTag(xpp, "Wrapper") -> parseWrapperTag(xpp, adBuilder)
        else -> maybeSkipTag(xpp)
      }
    } while (!isEndTag(xpp, "Ad"))
  }

  private fun parseInlineTag(xpp: XmlPullParser, adBuilder: VASTAdBuilder) {
    do {
      xpp.next()
      when {
        // AdTitle must have text, because a null from `getText` makes `!!` throw and aborts the
        // whole parse.
        isStartTag(xpp, "AdTitle") -> adBuilder.adTitle(getText(xpp)!!)
        isStartTag(xpp, "Impression") -> parseImpressionTag(xpp, adBuilder)
        isStartTag(xpp, "Creatives") -> parseCreativesTag(xpp, adBuilder)
        else -> maybeSkipTag(xpp)
      }
    } while (!isEndTag(xpp, "InLine"))
  }

  /**
   * Shared by InLine and Wrapper, so impression URLs from both kinds of ad are added to the same
   * builder.
   */
  private fun parseImpressionTag(xpp: XmlPullParser, adBuilder: VASTAdBuilder) {
    adBuilder.addImpressionTrackingURL(getText(xpp)!!)
  }

  private fun parseCreativesTag(xpp: XmlPullParser, adBuilder: VASTAdBuilder) {
    do {
      xpp.next()
      when {
        isStartTag(xpp, "Creative") -> parseCreativeTag(xpp, adBuilder)
        else -> maybeSkipTag(xpp)
      }
    } while (!isEndTag(xpp, "Creatives"))
  }

  private fun parseCreativeTag(xpp: XmlPullParser, adBuilder: VASTAdBuilder) {
    do {
      xpp.next()
      when {
        isStartTag(xpp, "Linear") -> parseLinearTag(xpp, adBuilder)
        isStartTag(xpp, "CompanionAds") -> parseCompanionAdsTag(xpp, adBuilder)
        else -> maybeSkipTag(xpp)
      }
    } while (!isEndTag(xpp, "Creative"))
  }

  private fun parseLinearTag(xpp: XmlPullParser, adBuilder: VASTAdBuilder) {
    do {
      xpp.next()
      when {
        // The Duration text is passed on as the raw string, with no parsing into a time value
        // here.
        isStartTag(xpp, "Duration") -> adBuilder.videoDuration(getText(xpp)!!)
        isStartTag(xpp, "MediaFiles") -> parseMediaFilesTag(xpp, adBuilder)
        isStartTag(xpp, "VideoClicks") -> parseVideoClicksTag(xpp, adBuilder)
        else -> maybeSkipTag(xpp)
      }
    } while (!isEndTag(xpp, "Linear"))
  }

  private fun parseMediaFilesTag(xpp: XmlPullParser, adBuilder: VASTAdBuilder) {
    do {
      xpp.next()
      when {
        isStartTag(xpp, "MediaFile") -> parseMediaFileTag(xpp, adBuilder)
        else -> maybeSkipTag(xpp)
      }
    } while (!isEndTag(xpp, "MediaFiles"))
  }

  /**
   * Builds one media file per MediaFile element. The `type` attribute is required. Video types
   * also record width and height, audio types record no size, and any other type is skipped and
   * never added. For example, "video/mp4" keeps its size, "audio/mpeg" keeps none and
   * "application/javascript" is dropped.
   */
  private fun parseMediaFileTag(xpp: XmlPullParser, adBuilder: VASTAdBuilder) {
    val mediaBuilder = VASTMediaFileBuilder()
    // Attributes are read while the parser is still on the MediaFile start tag, because
    // XmlPullParser reports attributes only there. That is why they come before `getText`.
    val mimeType = getAttributeValue(xpp, "type")!!

    mediaBuilder.videoMimeType(mimeType)

    when {
      mimeType.startsWith("video") -> {
        mediaBuilder.videoWidth(getIntAttributeValue(xpp, "width"))
        mediaBuilder.videoHeight(getIntAttributeValue(xpp, "height"))
      }
      mimeType.startsWith("audio") -> {} // Noop
      else -> {
        defaultPlayerLogger.trace { "Unsupported MIME type: $mimeType" }
        maybeSkipTag(xpp)
        return
      }
    }

    // The `delivery` attribute is required for video and audio alike. Its absence throws and fails
    // the whole parse.
    mediaBuilder.videoDeliveryProtocol(getAttributeValue(xpp, "delivery")!!)
    mediaBuilder.videoMediaFileURL(getText(xpp)!!)

    adBuilder.addMediaFile(mediaBuilder.build())
  }

  private fun parseVideoClicksTag(xpp: XmlPullParser, adBuilder: VASTAdBuilder) {
    do {
      xpp.next()
      when {
        isStartTag(xpp, "ClickThrough") -> adBuilder.videoClickThroughURL(getText(xpp)!!)
        isStartTag(xpp, "ClickTracking") -> parseClickTrackingTag(xpp, adBuilder)
        else -> maybeSkipTag(xpp)
      }
    } while (!isEndTag(xpp, "VideoClicks"))
  }

  private fun parseClickTrackingTag(xpp: XmlPullParser, adBuilder: VASTAdBuilder) {
    adBuilder.addVideoClickTrackingURL(getText(xpp)!!)
  }

  private fun parseCompanionAdsTag(xpp: XmlPullParser, adBuilder: VASTAdBuilder) {
    do {
      xpp.next()
      when {
        // Width and height must be taken from the Companion start tag before `parseCompanionTag`
        // moves the parser past it.
        isStartTag(xpp, "Companion") -> {
          val companionBuilder = VASTCompanionBuilder()
          companionBuilder.companionWidth(getIntAttributeValue(xpp, "width"))
          companionBuilder.companionHeight(getIntAttributeValue(xpp, "height"))
          parseCompanionTag(xpp, companionBuilder, adBuilder)
        }
        else -> maybeSkipTag(xpp)
      }
    } while (!isEndTag(xpp, "CompanionAds"))
  }

  private fun parseCompanionTag(xpp: XmlPullParser, companionBuilder: VASTCompanionBuilder, adBuilder: VASTAdBuilder) {
    do {
      xpp.next()
      when {
        // IFrameResource, HTMLResource and StaticResource all set `companionResourceURI`. Which
        // value remains when several are present is decided by the builder.
        isStartTag(xpp, "IFrameResource") -> parseIFrameResourceTag(xpp, companionBuilder)
        isStartTag(xpp, "HTMLResource") -> parseHTMLResourceTag(xpp, companionBuilder)
        isStartTag(xpp, "StaticResource") -> parseStaticResourceTag(xpp, companionBuilder)
        isStartTag(xpp, "AltText") -> parseAltTextTag(xpp, companionBuilder)
        isStartTag(xpp, "CompanionClickThrough") -> parseCompanionClickThroughTag(xpp, companionBuilder)
        isStartTag(xpp, "CompanionClickTracking") -> parseCompanionClickTrackingTag(xpp, companionBuilder)
        isStartTag(xpp, "TrackingEvents") -> parseCompanionTrackingEventsTag(xpp, companionBuilder)
        else -> maybeSkipTag(xpp)
      }
    } while (!isEndTag(xpp, "Companion"))

    // The companion is built and added only after its end tag is reached, so every child element
    // has been seen by then.
    adBuilder.addCompanion(companionBuilder.build())
  }

  private fun parseIFrameResourceTag(xpp: XmlPullParser, companionBuilder: VASTCompanionBuilder) {
    // Every occurrence of "fmt=iframe" in the URI is rewritten. For example, "a?fmt=iframe&x=1"
    // becomes "a?fmt=htmlpage&x=1".
    companionBuilder.companionResourceURI(getText(xpp)!!.replace("fmt=iframe", "fmt=htmlpage"))
  }

  private fun parseHTMLResourceTag(xpp: XmlPullParser, companionBuilder: VASTCompanionBuilder) {
    companionBuilder.companionResourceURI(getText(xpp)!!)
  }

  private fun parseStaticResourceTag(xpp: XmlPullParser, companionBuilder: VASTCompanionBuilder) {
    companionBuilder.companionResourceURI(getText(xpp)!!)
  }

  private fun parseAltTextTag(xpp: XmlPullParser, companionBuilder: VASTCompanionBuilder) {
    companionBuilder.companionAltText(getText(xpp)!!)
  }

  private fun parseCompanionClickThroughTag(xpp: XmlPullParser, companionBuilder: VASTCompanionBuilder) {
    companionBuilder.companionClickThroughURL(getText(xpp)!!)
  }

  private fun parseCompanionClickTrackingTag(xpp: XmlPullParser, companionBuilder: VASTCompanionBuilder) {
    companionBuilder.companionClickTrackingURL(getText(xpp)!!)
  }

  private fun parseCompanionTrackingEventsTag(xpp: XmlPullParser, companionBuilder: VASTCompanionBuilder) {
    do {
      xpp.next()
      when {
        isStartTag(xpp, "Tracking") -> parseTrackingEventsTrackingTag(xpp, companionBuilder)
        else -> maybeSkipTag(xpp)
      }
    } while (!isEndTag(xpp, "TrackingEvents"))
  }

  private fun parseTrackingEventsTrackingTag(xpp: XmlPullParser, companionBuilder: VASTCompanionBuilder) {
    // Only the element text is kept as the event URI. The Tracking tag's attributes are not read.
    companionBuilder.addCompanionTrackingEvent(VASTTrackingEvent(trackingResourceURI = getText(xpp)!!))
  }

  /**
   * From a Wrapper, only Impression URLs and the VASTAdTagURI are kept. The tag URI is stored in
   * the builder and not fetched here.
   */
  private fun parseWrapperTag(xpp: XmlPullParser, adBuilder: VASTAdBuilder) {
    do {
      xpp.next()
      when {
        isStartTag(xpp, "Impression") -> parseImpressionTag(xpp, adBuilder)
        isStartTag(xpp, "VASTAdTagURI") -> parseVASTAdTagURITag(xpp, adBuilder)
        else -> maybeSkipTag(xpp)
      }
    } while (!isEndTag(xpp, "Wrapper"))
  }

  private fun parseVASTAdTagURITag(xpp: XmlPullParser, adBuilder: VASTAdBuilder) {
    adBuilder.vastAdTagURL(getText(xpp)!!)
  }

  /**
   * Internal rather than private, so other code in the module can call it. It is reached only for
   * an Error element directly under VAST, because Error inside Ad or InLine goes to
   * `maybeSkipTag`. It fills two placeholders with fixed values, so
   * "e?c=[ERRORCODE]&d=[TD_DURATION]" becomes "e?c=202&d=0".
   */
  internal fun parseErrorTag(xpp: XmlPullParser, adBuilder: VASTAdBuilder) {
    val errorURI = getText(xpp)!!.replace("[TD_DURATION]", "0").replace("[ERRORCODE]", "202")
    adBuilder.errorURI(errorURI)
  }
}
