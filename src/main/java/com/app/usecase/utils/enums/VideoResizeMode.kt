package com.app.usecase.utils.enums

/** How the feed's player fits a video into its view. */
enum class VideoResizeMode { AUTO }
