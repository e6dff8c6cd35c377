/*
 * Lets the user pick a start and end point on a timeline over a local video, preview that range
 * and trim it into a new file. onCreateView reads the file path from the arguments and schedules
 * preparation one second later. Once the player is prepared, onVideoPrepared sets the timeline
 * limits and computes trimStartMs and trimEndMs. During preview a Timer posts playbackTick to a
 * main-thread handler every 100 ms and stops at trimEndMs, while updateTimelineProgress moves the
 * cursor about every 17 ms. The trim runs on an IO thread, and its file goes either to the editor
 * or back to the host activity.
 */
package com.qp.creator.ui.square;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.conviva.instrumentation.tracker.ViewInstrumentation;
import com.qp.creator.CreatorsCallback;
import com.qp.creator.ui.CreatorActivity;
import com.qp.creator.ui.dialogs.ProgressDialog;
import com.qp.creator.utils.AssetType;
import com.qp.creator.utils.TrimUtils;
import com.qp.creator.utils.UtilsTrimming;
import com.qp.presentation.creator.R;
import com.qp.presentation.creator.databinding.CreatorTrimmerBinding;
import com.qp.presentation.dialog.CommonDialogVerticalButton;
import com.qp.presentation.utils.enums.ContentType;

import creator.timeline.TrimTimelineDelegate;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

/**
 * Fragment to handle operations for doing a video trim
 *
 */
public class TrimmingFragment extends Fragment{

    public static final int defaultIndex = 0;
    public File videoFile;
    public Uri videoUri;
    /**
     * Full length in milliseconds from the MediaPlayer; it stays 0 until onVideoPrepared runs, and
     * as a float it keeps fraction-times-duration products from truncating.
     */
    public float durationMs;
    public CreatorTrimmerBinding binding;
    /**
     * Selection bounds in milliseconds, set by updateSizeAndTimeLabels and read by playbackTick
     * and by the trim.
     */
    public long trimStartMs;
    public long trimEndMs;
    public long fileSize;
    /**
     * Main-looper handler created in initPlaybackRunnable; the Timer's background thread posts
     * playbackTick through it, so the view calls run on the main thread.
     */
    public Handler handler;
    public boolean fromPost;
    public String filePath;
    public String hashtag;
    public Runnable playbackTick;
    /**
     * Null until the first play; cancelled on pause, at the selection end, in onPause and on
     * discard.
     */
    public Timer playbackTimer;
    public Runnable progressUpdater;
    public ProgressDialog progressDialog;
    public Disposable trimDisposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enabled from the start and registered with this fragment as lifecycle owner, so back
        // presses open the discard dialog only while the fragment is active, and the callback goes
        // away when the fragment is destroyed.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                showDiscardDialog();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = CreatorTrimmerBinding.inflate(inflater, container, false);
        showProgress(getResources().getString(R.string.qp_common_please_wait),true);
        // binding must exist before setupArguments attaches the close listener, and
        // initPlaybackRunnable creates the handler well before the delayed playback start first
        // uses it.
        setupArguments();
        initPlaybackRunnable();
        binding.videoViewWrapper.setOnClickListener(v -> {
            ViewInstrumentation.onClick(v);
            togglePlayback();
        });
        binding.qpCreatorTrim.setOnClickListener(v -> {
            ViewInstrumentation.onClick(v);
            trimBtn();
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(playbackTick);
        if (trimDisposable != null)
            trimDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(playbackTimer != null) {
            playbackTimer.cancel();
        }
        if(progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    public void trimBtn(){
        File outFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // trimAndFinish runs on an IO thread and the completion and error handlers run on the main
        // thread; doOnSubscribe sits after observeOn, so it shows the progress dialog on the
        // thread that called subscribe, here the click handler's main thread.
        trimDisposable = Completable.fromAction(() -> {
                    trimAndFinish(outFile);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    showProgress(getResources().getString(R.string.qp_creator_trim_in_progress), true);
                })
                .subscribe(() -> {
                    showProgress(null, false);
                }, throwable -> {
                    // On failure the error is only printed and the dialog hidden; the user stays
                    // on this screen and can tap trim again.
                    throwable.printStackTrace();
                    showProgress(null, false);
                });
    }

    public void togglePlayback(){
        showProgress(null,false);
        if (binding.qpCreatorVideoView.isPlaying()) {
            playbackTimer.cancel();
            binding.qpCreatorVideoView.pause();
            binding.iconVideoPlay.setVisibility(View.VISIBLE);
        } else {
            // A fresh Timer each time, because a cancelled Timer cannot be scheduled again.
            playbackTimer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    try {
                        handler.post(playbackTick);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            };
            playbackTimer.scheduleAtFixedRate(timerTask, 0, 100);
            // Playback always restarts at the left handle, not where it was paused: a left
            // progress of 0.25 on a 40000 ms video seeks to 10000 ms.
            binding.qpCreatorVideoView.seekTo((int) (binding.timelineView.getLeftProgress() * durationMs));
            binding.qpCreatorVideoView.start();
            // progressUpdater reposts itself, so this one post starts the cursor loop.
            binding.timelineView.post(progressUpdater);
            binding.iconVideoPlay.setVisibility(View.GONE);
        }
    }

    public final void setupArguments() {
        if(getArguments() != null){
            hashtag = getArguments().getString("hashtag_title");
            filePath = getArguments().getString("file_path");
            String videoSource = getArguments().getString("video_source");
            fromPost = getArguments().getBoolean("post_fragment", false);
        }
        // file_path must be supplied: without arguments filePath stays null and the File
        // constructor throws NullPointerException.
        videoUri = Uri.fromFile(new File(filePath));
        videoFile = new File(filePath);
        progressUpdater = this::updateTimelineProgress;
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Preparation waits one second on the main thread, and startVideoPreparation then waits a
        // further second before the first play.
        mainHandler.postDelayed(this::startVideoPreparation,1000);
        binding.qpCreatorClose.setOnClickListener(v -> {
            ViewInstrumentation.onClick(v);
            showDiscardDialog();
        });
    }

    private void trimAndFinish(File outFile) throws Exception {
        File trimmedVideo = TrimUtils.trimVideo(videoFile, outFile, (int)trimStartMs, (int)(trimEndMs));
        Timber.d("Trim result %s", trimmedVideo.getAbsolutePath());
        String path = trimmedVideo.getPath();
        // With posting enabled, the trimmed path opens the editor as a video together with the
        // hashtag; otherwise it goes to the host through CreatorsCallback and the activity
        // finishes. The host must be a CreatorActivity that also implements CreatorsCallback, or
        // the casts throw ClassCastException.
        if (((CreatorActivity) requireActivity()).isPostingEnable()) {
            handler.post(() -> {
                ((CreatorActivity) getActivity()).loadFragment(EditorFragment.getInstance(path, ContentType.VIDEO.getValue(), hashtag), true);
                if (trimDisposable != null)
                    trimDisposable.dispose();
                showProgress("",false);
            });
        } else {
            CreatorsCallback callback = (CreatorsCallback) requireActivity();
            callback.onContentCreated(true, path, AssetType.VIDEO);
            getActivity().finish();
        }
    }

    private void updateTimelineProgress()
    {
        if (!binding.qpCreatorVideoView.isPlaying()) {
            binding.timelineView.removeCallbacks(progressUpdater);
        }

        float progress = (float) binding.qpCreatorVideoView.getCurrentPosition() / (float) binding.qpCreatorVideoView.getDuration();

        if(binding.timelineView.getVisibility() == View.VISIBLE) {
            // Rescales into the selection and clamps to 0..1: with left 0.25, right 0.75 and
            // position 0.5, the cursor sits at (0.5 - 0.25) / 0.5 = 0.5, and position 0.2 clamps
            // to 0.
            progress -= binding.timelineView.getLeftProgress();
            if(progress < 0)
                progress = 0;
            progress = progress / (binding.timelineView.getRightProgress() - binding.timelineView.getLeftProgress());
            if(progress > 1)
                progress = 1;
        }
        binding.timelineView.setProgress(progress);
        // A 17 ms delay gives roughly 60 updates a second.
        binding.timelineView.postDelayed(progressUpdater, 17);
    }

    public final void updateSizeAndTimeLabels()
    {
        // Each handle fraction is multiplied by the duration and rounded up: left 0.1234 and right
        // 0.5 on 10000 ms give 1234 and 5000, a range of 3766 ms.
        trimStartMs = (long) Math.ceil(binding.timelineView.getLeftProgress() * durationMs);
        trimEndMs = (long) Math.ceil(binding.timelineView.getRightProgress() * durationMs);
        long duration = trimEndMs - trimStartMs;
        // The size estimate is proportional to the kept share: 3766 / 10000 of a 5000000-byte file
        // gives about 1883000 bytes, and the int cast saturates at Integer.MAX_VALUE.
        long newSize = (int)(((float) duration / durationMs) * (float) fileSize);
        String sizeAndTime = String.format(Locale.US, "%s, ~%s", UtilsTrimming.getMinuteSeconds(duration), UtilsTrimming.formatFileSize(newSize));
        binding.qpCreatorSize.setText(sizeAndTime);
        sizeAndTime = UtilsTrimming.getMinuteSeconds(trimStartMs) + "-" + UtilsTrimming.getMinuteSeconds(trimEndMs);
        binding.qpCreatorTime.setText(sizeAndTime);
    }

    public final void initPlaybackRunnable() {
        handler = new Handler(Looper.getMainLooper());
        playbackTick = () -> {
            long currentPositionMs = binding.qpCreatorVideoView.getCurrentPosition();
            String time = UtilsTrimming.getMinuteSeconds(currentPositionMs)
                    + "-" + UtilsTrimming.getMinuteSeconds(trimEndMs);
            if (trimStartMs < currentPositionMs) {
                binding.qpCreatorTime.setText(time);
            }
            // At the selection end, playback stops, rewinds to trimStartMs and shows the play icon
            // again, so the preview does not replay on its own.
            if (currentPositionMs >= trimEndMs) {
                playbackTimer.cancel();
                binding.qpCreatorVideoView.pause();
                binding.qpCreatorVideoView.seekTo((int) trimStartMs);
                String resetTime = UtilsTrimming.getMinuteSeconds(trimStartMs)
                        + "-" + UtilsTrimming.getMinuteSeconds(trimEndMs);
                binding.qpCreatorTime.setText(resetTime);
                binding.iconVideoPlay.setVisibility(View.VISIBLE);
            }
        };
    }

    public final void startVideoPreparation(){
        fileSize = videoFile.length();
        binding.qpCreatorVideoView.setOnPreparedListener(this::onVideoPrepared);
        binding.qpCreatorVideoView.setVideoURI(videoUri);
        Handler handlerForBtnLoadingSymbol = new Handler(Looper.getMainLooper());
        // One second later togglePlayback hides the please-wait dialog and, if the video is not
        // playing, starts the preview from the left handle.
        handlerForBtnLoadingSymbol.postDelayed(this::togglePlayback,1000);
    }

    private void onVideoPrepared(MediaPlayer mp) {
        durationMs = mp.getDuration();
        // Clips of 2000 ms or more get a minimum handle gap of one second: 10000 ms gives 1000 /
        // 10000 = 0.1. Shorter ones keep the timeline's default.
        if (durationMs >= 2000) {
            binding.timelineView.setMinProgressDiff(1000 / durationMs);
        }
        // Caps the selection to a share of the timeline: 120000 ms gives 60000 / 120000 = 0.5.
        // Clips under 61000 ms get no cap.
        if (durationMs >= 61000) {
            // Selection is capped at 60 seconds
            binding.timelineView.setMaxProgressDiff(60000 / durationMs);
        }

        // 20 MB size limit
        binding.timelineView.setMaxVideoSize(20971520L, fileSize);

        binding.timelineView.setDelegate(new TrimTimelineDelegate(this));
        binding.timelineView.setVideoPath(videoUri);
        updateSizeAndTimeLabels();
    }

    public final void showProgress(String message, boolean show) {
        // Each show builds a new non-cancelable dialog in the child fragment manager; hiding acts
        // only on the latest one and only if it is still showing, and the message may be null.
        if (show) {
            progressDialog = new ProgressDialog();
            progressDialog.setTitle(getString(R.string.qp_creator_loading));
            progressDialog.setMessage(message);
            progressDialog.setCancelable(false);
            progressDialog.show(getChildFragmentManager(), "TAG");
        } else {
            if(progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
        }
    }

    public final void showDiscardDialog() {
        String title = getResources().getString(R.string.qp_creator_video_discard_title_message);
        String message = getResources().getString(R.string.qp_creator_video_discard_message);
        CommonDialogVerticalButton dialog = new CommonDialogVerticalButton(title, message,
                true, true, "CreatorCamera", "NA", "confirmation popup");
        dialog.setNegativeButtonText(getResources().getString(R.string.qp_common_cancel));
        dialog.setPositiveButtonText(getResources().getString(R.string.qp_creator_start_again));
        dialog.setCancelable(false);
        // Confirming stops any running trim and the playback Timer. It then loads the square
        // creator when the screen was opened from the post screen, and otherwise pops the
        // activity's back stack at once.
        dialog.setPositiveCallback(() -> {
            dialog.dismiss();
            if (trimDisposable != null) {
                trimDisposable.dispose();
            }
            if (playbackTimer != null) {
                playbackTimer.cancel();
            }
            if (fromPost) {
                ((CreatorActivity) requireActivity()).loadFragment(CreatorFragment.Companion.getInstance(), true);
            } else {
                requireActivity().getSupportFragmentManager().popBackStackImmediate();
            }
        });
        dialog.setNegativeCallback(() -> {
            dialog.dismiss();
        });
        dialog.show(getParentFragmentManager(), "Tag");
    }
}
