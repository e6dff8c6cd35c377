/*
 * Plain FileProvider subclass, declarable as its own provider for content URIs.
 */
package com.qp.presentation.utils

import androidx.core.content.FileProvider

class SDKFileProvider : FileProvider()
