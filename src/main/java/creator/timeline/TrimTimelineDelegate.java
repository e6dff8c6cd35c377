/*
 * Delegate of the trim timeline of both trimming screens (vertical and square): while a handle is
 * dragged the preview pauses, a moved left handle seeks the preview to the new start, and every
 * move refreshes the screen's time and size labels.
 */
package creator.timeline;

import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import com.qp.creator.ui.square.TrimmingFragment;
import com.qp.creator.ui.vertical.VerticalTrimmingFragment;
import com.qp.trimming.trimming.CustomVideoTimelinePlayView;

public class TrimTimelineDelegate implements CustomVideoTimelinePlayView.VideoTimelineViewDelegate {
    /**
     * Only VerticalTrimmingFragment and TrimmingFragment are recognised; for any other fragment
     * every callback does nothing.
     */
    private final Fragment fragment;

    public TrimTimelineDelegate(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLeftProgressChanged(float progress) {
        VideoView videoView = videoView();
        if (videoView != null) {
            // Progress times the screen's duration goes to seekTo, which takes milliseconds: 0.25
            // of 60000 seeks to 15000, and a duration of 0 seeks to the start.
            videoView.seekTo((int) (progress * duration()));
        }
        updateLabels();
    }

    @Override
    public void onRightProgressChanged(float progress) {
        // Moving the right handle never seeks the preview; only the labels change.
        updateLabels();
    }

    @Override
    public void didStartDragging() {
        VideoView videoView = videoView();
        if (videoView != null && videoView.isPlaying()) {
            // Nothing in this class resumes playback when dragging stops.
            videoView.pause();
        }
    }

    @Override
    public void didStopDragging() {
        updateLabels();
    }

    private VideoView videoView() {
        // Each helper dispatches on the fragment's concrete type, because the two screens hold
        // their binding and duration in separately declared fields.
        if (fragment instanceof VerticalTrimmingFragment) {
            return ((VerticalTrimmingFragment) fragment).binding.qpCreatorVideoView;
        }
        if (fragment instanceof TrimmingFragment) {
            return ((TrimmingFragment) fragment).binding.qpCreatorVideoView;
        }
        return null;
    }

    private float duration() {
        if (fragment instanceof VerticalTrimmingFragment) {
            return ((VerticalTrimmingFragment) fragment).videoDuration;
        }
        if (fragment instanceof TrimmingFragment) {
            return ((TrimmingFragment) fragment).durationMs;
        }
        return 0;
    }

    private void updateLabels() {
        // The two screens expose differently named refresh methods, so each is called through its
        // own cast.
        if (fragment instanceof VerticalTrimmingFragment) {
            ((VerticalTrimmingFragment) fragment).updateTimeLabel();
        } else if (fragment instanceof TrimmingFragment) {
            ((TrimmingFragment) fragment).updateSizeAndTimeLabels();
        }
    }
}
