// Stand-in for the CameraRecorder library: the camera is a device, so this recorder opens none. It reports the
// camera as ready (no flash), and between start(path) and stop() it records generated frames (a grey ramp, with the
// overlay filter painted on when one is set) into an H.264 MP4 at path with MediaCodec and MediaMuxer.
package com.daasuu.camerarecorder;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import com.daasuu.camerarecorder.egl.filter.GlFilter;
import com.daasuu.camerarecorder.egl.filter.GlOverlayFilter;

import java.nio.ByteBuffer;

public class CameraRecorder {
    private static final int FPS = 15;

    private final CameraRecordListener listener;
    private final int width;
    private final int height;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean recording;
    private volatile boolean released;
    private volatile GlFilter filter;
    private Thread recordThread;

    /**
     * The activity, view and lens facing are ignored, unlike the library, which opens the chosen
     * camera and draws its preview into the view.
     */
    CameraRecorder(Activity activity, GLSurfaceView view, CameraRecordListener listener, LensFacing lensFacing,
                   int width, int height) {
        this.listener = listener;
        this.width = Math.max(16, width / 16 * 16);
        this.height = Math.max(16, height / 16 * 16);
        if (listener != null) {
            // Flash support is always reported as false here, whereas the library reports what the
            // opened camera offers.
            main.post(() -> { if (!released) listener.onGetFlashSupport(false); });
        }
    }

    public void setFilter(GlFilter filter) {
        this.filter = filter;
    }

    public boolean isFlashSupport() {
        return false;
    }

    /**
     * Empty in this stub, unlike the library, which toggles the camera's flash when the camera
     * supports it.
     */
    public void switchFlashMode() {
    }

    /**
     * Empty here, while the library asks the camera to run auto focus.
     */
    public void changeAutoFocus() {
    }

    /**
     * Empty here, while the library scales the preview by this factor.
     */
    public void setGestureScale(float scale) {
    }

    /**
     * Empty here, while the library focuses the camera on this point of the view.
     */
    public void changeManualFocusPoint(float x, float y, int viewWidth, int viewHeight) {
    }

    public void start(String filePath) {
        if (recording) {
            return;
        }
        recording = true;
        recordThread = new Thread(() -> record(filePath), "CameraRecorder");
        recordThread.start();
        if (listener != null) {
            main.post(listener::onRecordStart);
        }
    }

    public void stop() {
        recording = false;
    }

    public void release() {
        recording = false;
        released = true;
        if (listener != null) {
            main.post(listener::onCameraThreadFinish);
        }
    }

    private void record(String filePath) {
        MediaCodec codec = null;
        MediaMuxer muxer = null;
        try {
            MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
            format.setInteger(MediaFormat.KEY_BIT_RATE, 2_000_000);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, FPS);
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
            muxer = new MediaMuxer(filePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int track = -1;
            long frame = 0;
            boolean inputDone = false;
            boolean outputDone = false;
            while (!outputDone) {
                if (!inputDone) {
                    int in = codec.dequeueInputBuffer(10_000);
                    if (in >= 0) {
                        long pts = frame * 1_000_000L / FPS;
                        if (!recording) {
                            codec.queueInputBuffer(in, 0, 0, pts, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            ByteBuffer buffer = codec.getInputBuffer(in);
                            int size = fillFrame(buffer, frame);
                            codec.queueInputBuffer(in, 0, size, pts, 0);
                            frame++;
                            Thread.sleep(1000 / FPS);
                        }
                    }
                }
                int out = codec.dequeueOutputBuffer(info, 10_000);
                if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    track = muxer.addTrack(codec.getOutputFormat());
                    muxer.start();
                } else if (out >= 0) {
                    ByteBuffer encoded = codec.getOutputBuffer(out);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                        info.size = 0;
                    }
                    if (info.size > 0 && track >= 0 && encoded != null) {
                        muxer.writeSampleData(track, encoded, info);
                    }
                    codec.releaseOutputBuffer(out, false);
                    outputDone = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                }
            }
            if (listener != null) {
                main.post(listener::onRecordComplete);
            }
        } catch (Exception e) {
            recording = false;
            if (listener != null) {
                main.post(() -> listener.onError(e));
            }
        } finally {
            if (codec != null) {
                try { codec.stop(); } catch (Exception ignored) { }
                codec.release();
            }
            if (muxer != null) {
                try { muxer.stop(); } catch (Exception ignored) { }
                muxer.release();
            }
        }
    }

    /** Writes one I420 frame: luma from the overlay filter's drawing over a grey level that moves with time. */
    private int fillFrame(ByteBuffer buffer, long frame) {
        int lumaSize = width * height;
        int size = lumaSize * 3 / 2;
        buffer.clear();
        byte level = (byte) (64 + (frame * 4) % 128);
        int[] pixels = null;
        GlFilter current = filter;
        if (current instanceof GlOverlayFilter) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            ((GlOverlayFilter) current).drawCanvas(new Canvas(bitmap));
            pixels = new int[lumaSize];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            bitmap.recycle();
        }
        for (int i = 0; i < lumaSize && buffer.hasRemaining(); i++) {
            int p = pixels == null ? 0 : pixels[i];
            buffer.put((p >>> 24) != 0 ? (byte) (((p >> 16 & 0xff) + (p >> 8 & 0xff) + (p & 0xff)) / 3) : level);
        }
        while (buffer.position() < size && buffer.hasRemaining()) {
            buffer.put((byte) 128);
        }
        return buffer.position();
    }
}
