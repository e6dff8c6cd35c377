// Stand-in for the CameraRecorder library: a preview filter. The stand-in camera has no GL pipeline, so a filter
// is only kept by the recorder that it is set on.
package com.daasuu.camerarecorder.egl.filter;

public class GlFilter {
}
