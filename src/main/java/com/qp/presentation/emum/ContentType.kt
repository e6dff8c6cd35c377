/*
 * Lists the kinds of content an item can hold, each paired with a lowercase string key.
 */
package com.qp.presentation.emum

enum class ContentType(val value:String){
    CATEGORY("category"),
    USER("user"),
    VIDEO("video"),
    HASHTAG("hashtag"),
    CHALLENGE("challenge"),
    PROFILE("profile"),
    TEXT("text")
}
