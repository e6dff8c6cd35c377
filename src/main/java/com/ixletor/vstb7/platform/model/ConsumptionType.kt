/*
 * How the content is consumed: on demand or live.
 */
package com.ixletor.vstb7.platform.model

enum class ConsumptionType {
    VOD, LIVE
}
