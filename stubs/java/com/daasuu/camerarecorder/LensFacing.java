// Stand-in for the CameraRecorder library (not served): which camera to open.
package com.daasuu.camerarecorder;

public enum LensFacing {
    FRONT,
    BACK
}
