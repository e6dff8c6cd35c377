// Stand-in for the CameraRecorder library: a filter that paints over each frame through a Canvas.
package com.daasuu.camerarecorder.egl.filter;

import android.graphics.Canvas;

public abstract class GlOverlayFilter extends GlFilter {
    public abstract void drawCanvas(Canvas canvas);
}
