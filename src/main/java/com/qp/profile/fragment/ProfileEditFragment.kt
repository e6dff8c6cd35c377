/*
 * Holds shared top-level values: a directory name, an upload job and a cached path.
 */
package com.qp.profile.fragment

import kotlinx.coroutines.Job

const val IMAGE_DIRECTORY_NAME = "qp"
var uploadJob: Job? = null
var cachedPath: String = ""
