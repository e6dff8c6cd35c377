/*
 * Carries paging and sorting values as plain fields, with no range checks.
 */
package com.ixletor

class BookmarkServiceParams(val pageNumber:Int, val pageSize: Int, val sortBy:String, val sortOrder:String)
