/*
 * Unchecked exception that carries only a message string and no cause.
 */
package com.qp.presentation.networkImage.fetcher

class FetchException(
    message: String,
) : RuntimeException(message)
