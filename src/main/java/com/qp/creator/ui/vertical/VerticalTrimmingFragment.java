/*
 * Lets the user pick a segment of a local video on a timeline, preview it and cut it out.
 * Arguments are read when the view is created, and player setup is delayed by one second. Once the
 * player is prepared, its duration sets the timeline's selection limits, fills the time label and
 * starts playback. trimStartMs and trimEndMs, derived from the timeline handles, are shared by the
 * preview timer, which stops playback at the selection end, and by the trim job. The trim runs on
 * a background thread, and its result either opens the editor or is handed back to the host
 * activity.
 */
package com.qp.creator.ui.vertical;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.conviva.instrumentation.tracker.ViewInstrumentation;
import com.qp.creator.CreatorsCallback;
import com.qp.creator.ui.CreatorActivity;
import com.qp.creator.ui.dialogs.ProgressDialog;
import com.qp.creator.utils.AssetType;
import com.qp.creator.utils.TrimUtils;
import com.qp.creator.utils.UtilsTrimming;
import com.qp.presentation.creator.R;
import com.qp.presentation.creator.databinding.CreatorTrimmerVerticalBinding;
import com.qp.presentation.dialog.CommonDialogButton;
import com.qp.presentation.utils.DialogUtil;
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

public class VerticalTrimmingFragment extends Fragment {
    public static final int DEFAULT_ZERO = 0;

    /** The trimmer for the clip at filePath; readArguments reads these arguments back. */
    public static VerticalTrimmingFragment getInstance(String filePath, String videoSource, String hashtagTitle,
                                                       boolean isGalleryUpload) {
        VerticalTrimmingFragment fragment = new VerticalTrimmingFragment();
        Bundle args = new Bundle();
        args.putString("file_path", filePath);
        args.putString("video_source", videoSource);
        args.putString("hashtag_title", hashtagTitle);
        args.putBoolean("isGalleryUpload", isGalleryUpload);
        fragment.setArguments(args);
        return fragment;
    }

    public CreatorTrimmerVerticalBinding binding;
    public ProgressDialog progressDialog;

    public Runnable progressUpdater;
    /**
     * Cancelled on pause, on reaching the selection end and on discard.
     */
    public Timer playbackTimer;
    public Disposable trimDisposable;
    private String trimmedPath;
    /**
     * Selected range bounds in milliseconds, recomputed by updateTimeLabel from the timeline
     * handles.
     */
    public long trimStartMs;
    public long trimEndMs;
    /**
     * Whole-clip length in milliseconds from the prepared player; it stays 0 until then, so before
     * preparation the trim button only shows the minimum-length toast.
     */
    public float videoDuration;
    public long fileSize;
    public Uri videoUri;
    public String hashtagTitle;
    public String filePath;
    public File videoFile;
    public Boolean galleryUpload = false;
    /**
     * Debounce flag for the close button: set on the first click and cleared by resetClosingFlag
     * one second later, so repeat clicks in between are ignored.
     */
    public Boolean isClosing = false;
    public final Handler handler = new Handler();
    public final Runnable resetClosingFlag = () -> isClosing = false;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with this fragment as lifecycle owner, so while the fragment is started every
        // back press asks for discard confirmation instead of leaving directly.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                showDiscardDialog();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = CreatorTrimmerVerticalBinding.inflate(inflater, container, false);
        // Kept up until the player is prepared, when togglePlayback dismisses it.
        showProgress(getResources().getString(R.string.qp_common_please_wait), true);
        readArguments();
      binding.videoViewWrapper.setOnClickListener(v -> {
          ViewInstrumentation.onClick(v);
          togglePlayback();
          });
        binding.qpCreatorTrim.setOnClickListener(v -> {
        ViewInstrumentation.onClick(v);
        // The 6000 ms minimum is checked against the full clip length, not the selected range; for
        // example, a 5500 ms clip only gets the toast whatever the handles show.
        if(videoDuration >= 6000){
            trimBtn();
        }else{
            DialogUtil.INSTANCE.showToast(getContext(),getString(R.string.qp_creator_video_min_length_validation));
        }
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Disposing keeps the trim callbacks from reaching a destroyed fragment.
        if (trimDisposable != null) {
            trimDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timer is cancelled so its ticks stop touching the views while paused, and the play
        // icon is shown so the user can resume.
        binding.iconVideoPlay.setVisibility(View.VISIBLE);
        if (playbackTimer != null) {
            playbackTimer.cancel();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts preview whenever the fragment comes back to the foreground and the view is not
        // already playing.
        if (!binding.qpCreatorVideoView.isPlaying()) {
            // Once the player is prepared, togglePlayback also restarts the timer and hides the
            // play icon.
            if (videoDuration > 0) {
                togglePlayback();
            } else {
                binding.qpCreatorVideoView.start();
            }}
    }

    public void trimBtn() {
        // Trimmed output is written to the public Downloads directory despite the variable name.
        final File moviesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

        // The trim runs on an io thread, and opening its result and the completion callbacks run
        // on the main thread;
        // the progress dialog opens on subscription and closes on both success and error, with
        // errors only printed.
        trimDisposable = Completable.fromAction(() -> handleTrimResult(moviesDir))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .andThen(Completable.fromAction(this::openTrimResult))
                .doOnSubscribe(disposable -> showProgress(getResources().getString(R.string.qp_creator_trim_in_progress), true))
                .subscribe(() -> showProgress(null, false), e -> {
                    e.printStackTrace();
                    showProgress(null, false);
                });
    }

    private void handleTrimResult(File moviesDir) throws Exception {
        // Start and end are narrowed to int milliseconds before trimming, and the resulting file
        // path is logged.
        final File path = TrimUtils.trimVideo(videoFile, moviesDir, (int) trimStartMs, (int) trimEndMs);
        Timber.d("Trim result %s", path.getAbsolutePath());

        trimmedPath = path.getPath();
    }

    private void openTrimResult() {
        final String newPath = trimmedPath;
        // When posting is enabled the trimmed file goes to the editor screen; otherwise it is
        // reported to the host as a video asset and the activity finishes. Both casts need the
        // host to be of those types, and a failed cast reaches the error callback above.
        if ((((CreatorActivity) requireActivity()).isPostingEnable())) {
            ((CreatorActivity) requireActivity()).loadFragment(VerticalEditorFragment.Companion.getInstance(newPath, ContentType.VIDEO.getValue(), hashtagTitle, galleryUpload), true);
            if (trimDisposable != null) {
                trimDisposable.dispose();
            }
            showProgress("", false);
        } else {
            ((CreatorsCallback) requireActivity()).onContentCreated(true, newPath, AssetType.VIDEO);
            requireActivity().finish();
        }

    }

    /**
     * Toggles preview playback. It also dismisses the progress dialog, which is how the initial
     * wait dialog closes once onPlayerPrepared calls it.
     */
    public void togglePlayback() {
        showProgress(null, false);
        if (binding.qpCreatorVideoView.isPlaying()) {
            playbackTimer.cancel();
            binding.qpCreatorVideoView.pause();
            binding.iconVideoPlay.setVisibility(View.VISIBLE);
        } else {
            // A new Timer is made on every play, because a cancelled java.util.Timer cannot be
            // scheduled again.
            playbackTimer = new Timer();
            // Ticks every 100 ms on the timer's own thread; text changes are posted to the UI
            // thread.
            playbackTimer.schedule(new TimerTask() {
                long currentPosition;

                @Override
                public void run() {
                    try {
                        currentPosition = binding.qpCreatorVideoView.getCurrentPosition();
                        final String timeText = UtilsTrimming.getMinuteSeconds(currentPosition) + "/" + UtilsTrimming.getMinuteSeconds(trimEndMs);
                        requireActivity().runOnUiThread(() -> binding.qpCreatorTime.setText(timeText));

                        // Once the position reaches the selection end, playback is rewound to the
                        // start and left paused; with trimEndMs 15000 it stops at the first tick
                        // at or past 15000 ms, so up to about 100 ms late.
                        if (currentPosition >= trimEndMs) {
                            playbackTimer.cancel();
                            requireActivity().runOnUiThread(() -> {
                                binding.qpCreatorVideoView.pause();
                                binding.qpCreatorVideoView.seekTo((int) trimStartMs);

                                final String startAndEndTimeText = UtilsTrimming.getMinuteSeconds(trimStartMs) + "/" +
                                        UtilsTrimming.getMinuteSeconds(trimEndMs);
                                binding.qpCreatorTime.setText(startAndEndTimeText);

                                binding.iconVideoPlay.setVisibility(View.VISIBLE);
                            });
                        }
                    } catch (IllegalStateException e) {
                        // requireActivity throws IllegalStateException once the fragment is
                        // detached, so a late tick is logged instead of ending the timer thread.
                        Timber.tag("TimerScreen ").e(e, "Error occurred");
                    }
                }
            }, 0, 100);

            // Playback starts at the left handle: left progress 0.25 on a 40000 ms clip seeks to
            // 10000 ms.
            final float seekPos = videoDuration * binding.timelineView.getLeftProgress();
            binding.qpCreatorVideoView.seekTo((int) seekPos);
            binding.qpCreatorVideoView.start();

            // Starts the updateTimeline loop that moves the timeline's progress marker.
            binding.timelineView.post(progressUpdater);
            binding.iconVideoPlay.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws the timeline progress marker and reposts itself through progressUpdater every 17 ms.
     */
    private void updateTimeline() {
        if (!binding.qpCreatorVideoView.isPlaying()) {
            binding.timelineView.removeCallbacks(progressUpdater);
        }
        // The position as a fraction of the whole clip is remapped into the selected range and
        // clamped to 0..1; with handles at 0.2 and 0.6 and the position at 0.4, this gives (0.4 -
        // 0.2) / 0.4 = 0.5.
        float progress = (float) binding.qpCreatorVideoView.getCurrentPosition() / binding.qpCreatorVideoView.getDuration();
        if (binding.timelineView.getVisibility() == View.VISIBLE) {
            progress -= binding.timelineView.getLeftProgress();
            if (progress < 0) {
                progress = 0;
            }
            progress /= (binding.timelineView.getRightProgress() - binding.timelineView.getLeftProgress());
            if (progress > 1) {
                progress = 1;
            }
        }
        binding.timelineView.setProgress(progress);
        binding.timelineView.postDelayed(progressUpdater, 17);
    }

    public final void setupPlayer() {
        // The file size is read here because onPlayerPrepared and updateTimeLabel both use it.
        fileSize = videoFile.length();
        binding.qpCreatorVideoView.setOnPreparedListener(this::onPlayerPrepared);
        binding.qpCreatorVideoView.setOnCompletionListener(mediaPlayer -> binding.iconVideoPlay.setVisibility(View.VISIBLE));
        // Setting the URI starts asynchronous preparation, which leads to onPlayerPrepared.
        binding.qpCreatorVideoView.setVideoURI(videoUri);
    }

    /**
     * Must run after the binding is inflated, since it configures views and listeners; a missing
     * file_path argument makes new File throw NullPointerException.
     */
    public final void readArguments() {
        if (getArguments() != null) {
            hashtagTitle = getArguments().getString("hashtag_title");
            filePath = getArguments().getString("file_path");
            // getBoolean returns false when the key is absent, so such videos get the full-screen
            // layout below.
            galleryUpload = getArguments().getBoolean("isGalleryUpload");
            getArguments().getString("video_source");
        }
        videoUri = Uri.fromFile(new File(filePath));

        videoFile = new File(filePath);
        // Assigned before setupPlayer is posted, so it is set by the time togglePlayback posts
        // it.
        progressUpdater = this::updateTimeline;
        if (!galleryUpload) {
            final ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            binding.qpCreatorVideoView.setLayoutParams(params);
            binding.qpCreatorVideoView.setForegroundGravity(Gravity.FILL);
        }
        // Player setup waits one second on the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(this::setupPlayer, 1000);
        binding.qpCreatorClose.setOnClickListener(v -> {
            ViewInstrumentation.onClick(v);
            if (isClosing) {return;}
            isClosing = true;
            showDiscardDialog();
            handler.postDelayed(resetClosingFlag, 1000);
        });

    }

    /**
     * For clips under 60 s, the minimum handle gap of 0.999 effectively keeps the whole clip
     * selected. For longer clips, both gaps are fixed to 60000 / duration, so exactly 60 s is
     * selectable; a 120000 ms clip gets 0.5.
     */
    private void onPlayerPrepared(final MediaPlayer mediaPlayer) {
        videoDuration = mediaPlayer.getDuration();
        binding.timelineView.setMinProgressDiff(0.999F);
        if (videoDuration >= 60000) {
            float maxProgressDiff = 60000 / videoDuration;
            binding.timelineView.setMaxProgressDiff(maxProgressDiff);
            binding.timelineView.setMinProgressDiff(maxProgressDiff);
            binding.timelineView.setProgress(0);
        }
        // 62914560 bytes is 60 × 1024 × 1024, passed together with the real file size.
        binding.timelineView.setMaxVideoSize(62914560L, fileSize);
        binding.timelineView.setDelegate(new TrimTimelineDelegate(this));
        binding.timelineView.setVideoPath(videoUri);
        // The label is filled before togglePlayback starts playback and closes the wait dialog.
        updateTimeLabel();
        togglePlayback();
    }

    public final void updateTimeLabel() {
        // Handle fractions are rounded up to whole milliseconds: left 0.25 and right 0.75 of a
        // 40000 ms clip give 10000 and 30000.
        trimStartMs = (long) Math.ceil(binding.timelineView.getLeftProgress() * videoDuration);
        trimEndMs = (long) Math.ceil(binding.timelineView.getRightProgress() * videoDuration);
        long duration = trimEndMs - trimStartMs;
        long estimatedSize = (int) (duration / videoDuration * (float) fileSize);
        String.format(Locale.US, "%s, ~%s", UtilsTrimming.getMinuteSeconds(duration), UtilsTrimming.formatFileSize(estimatedSize));
        final String timeText = UtilsTrimming.getMinuteSeconds(trimStartMs) + "/" + UtilsTrimming.getMinuteSeconds(trimEndMs);
        binding.qpCreatorTime.setText(timeText);

    }

    /**
     * Each show call builds a new dialog and replaces the reference, so a hide call only dismisses
     * the latest one.
     */
    public final void showProgress(String message, boolean show) {
        if (show) {
            progressDialog = new ProgressDialog();
            progressDialog.setTitle(getString(R.string.qp_creator_loading));
            progressDialog.setMessage(message);
            progressDialog.setCancelable(false);
            progressDialog.show(getChildFragmentManager(), "TAG");
        } else {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * The dialog cannot be cancelled from outside, so the user must pick a button. Discard
     * disposes the trim subscription, cancels the preview timer and immediately pops the
     * activity's back stack; Cancel only dismisses.
     */
    public final void showDiscardDialog() {
        final CommonDialogButton commonDialogButton = new CommonDialogButton(
                getResources().getString(R.string.qp_creator_discard_the_last_clip), true,
                "CreatorCamera", "NA", "confirmation popup");
        commonDialogButton.setNegativeButtonText(getResources().getString(R.string.qp_common_cancel));
        commonDialogButton.setPositiveButtonText(getResources().getString(R.string.qp_creator_discard));
        commonDialogButton.setCancelable(false);
        commonDialogButton.setPositiveCallback(() -> {
            commonDialogButton.dismiss();
            if (trimDisposable != null) {
              trimDisposable.dispose();
            }
            if (playbackTimer != null) {
                playbackTimer.cancel();
            }
            requireActivity().getSupportFragmentManager().popBackStackImmediate();
        });
        commonDialogButton.setNegativeCallback(commonDialogButton::dismiss);
        commonDialogButton.show(getParentFragmentManager(), "Tag");
    }
}
