/*
 * Names the API call that failed when a feed screen reports an error through
 * SquareFeedCallback.onApiError or VerticalFeedCallback.onApiError. No call site reports one yet,
 * so the enum has no constants.
 */
package com.qp.base.presentation.utils

enum class APIName
