// Stand-in for the CameraRecorder library: builds a CameraRecorder for a preview view.
package com.daasuu.camerarecorder;

import android.app.Activity;
import android.opengl.GLSurfaceView;

public class CameraRecorderBuilder {
    private final Activity activity;
    private final GLSurfaceView glSurfaceView;
    private CameraRecordListener listener;
    private LensFacing lensFacing = LensFacing.FRONT;
    private int videoWidth = 720;
    private int videoHeight = 1280;
    private int cameraWidth = 1280;
    private int cameraHeight = 720;

    public CameraRecorderBuilder(Activity activity, GLSurfaceView glSurfaceView) {
        this.activity = activity;
        this.glSurfaceView = glSurfaceView;
    }

    public CameraRecorderBuilder cameraRecordListener(CameraRecordListener listener) {
        this.listener = listener;
        return this;
    }

    public CameraRecorderBuilder lensFacing(LensFacing lensFacing) {
        this.lensFacing = lensFacing;
        return this;
    }

    public CameraRecorderBuilder videoSize(int width, int height) {
        this.videoWidth = width;
        this.videoHeight = height;
        return this;
    }

    /**
     * Here the camera size only fills in for a non-positive video size in build(), while the
     * library also uses it as the camera preview size.
     */
    public CameraRecorderBuilder cameraSize(int width, int height) {
        this.cameraWidth = width;
        this.cameraHeight = height;
        return this;
    }

    public CameraRecorder build() {
        int width = videoWidth > 0 ? videoWidth : cameraHeight;
        int height = videoHeight > 0 ? videoHeight : cameraWidth;
        return new CameraRecorder(activity, glSurfaceView, listener, lensFacing, width, height);
    }
}
