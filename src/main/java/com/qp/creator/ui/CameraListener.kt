/*
 * A single callback that signals camera setup has finished.
 */
package com.qp.creator.ui

interface CameraListener {
    fun onCameraInitialized()
}
