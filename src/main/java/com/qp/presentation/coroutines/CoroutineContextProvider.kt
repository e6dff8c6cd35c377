/*
 * Declares a class with no body, members or state of its own.
 */
package com.qp.presentation.coroutines

class CoroutineContextProvider
