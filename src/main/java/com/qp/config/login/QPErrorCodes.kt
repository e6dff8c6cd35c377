/*
 * Errors the SDK reports to the host by code and message.
 */
package com.qp.config.login

enum class QPErrorCodes(val code: String, val message: String) {
    QP_ERR_SDK_NOT_INITIALIZE("QP_ERR_SDK_NOT_INITIALIZE", "The SDK is not initialized: call initQPSDK first")
}
