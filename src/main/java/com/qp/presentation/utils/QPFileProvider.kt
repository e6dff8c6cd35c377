/*
 * Plain FileProvider subclass, giving a separately declarable provider for content URIs.
 */
package com.qp.presentation.utils

import androidx.core.content.FileProvider

class QPFileProvider : FileProvider()
