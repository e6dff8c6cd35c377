package com.qp.creator.utils

/** Kind of the asset the creator hands back to the host in CreatorsCallback.onContentCreated. */
enum class AssetType {
    IMAGE,
    VIDEO
}
