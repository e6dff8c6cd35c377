/*
 * Error type that holds a code and a message string; the superclass Exception is built with no
 * message of its own.
 */
package com.qp.config.login

class QPSdkException(val errorCode: String, val errorMessage: String): Exception()
