/*
 * Holds a single bookmark service endpoint string, with no validation.
 */
package com.ixletor

class BookmarkServiceConfig(val bookmarkServiceEndpoint:String)
