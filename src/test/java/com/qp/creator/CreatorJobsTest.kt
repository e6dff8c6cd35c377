/*
 * Drives the creator flows of CreatorActivity under Robolectric: recording, picking and cropping
 * an image, trimming in both layouts, adding music, stickers and text in the editor, posting
 * images, editing a video's cover, opening a cover for a clip that cannot be read, and saving and
 * resuming a draft. Each test instance has its own BackendSession. The init block registers the
 * creator and video-editor data-binding mappers, initialises Fresco, selects the vertical flow and
 * installs a pass-through H.264 encoder; close() clears those again in reverse. Tests open the
 * screen with creator() and poll with waitFor, which moves the paused main looper forward in 20 ms
 * steps. Media that the device would read is fed through Robolectric's shadows for player,
 * extractor and metadata retriever.
 */
package com.qp.creator

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.Display
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SeekBar
import android.widget.VideoView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.databinding.MergedDataBinderMapper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.app.usecase.BackendSession
import com.app.usecase.callback
import com.app.usecase.feed.FeedInteractor
import com.app.usecase.profile.ProfileDraftVideoUseCase
import com.app.usecase.signIn
import com.canhub.cropper.CropImageView
import com.facebook.drawee.backends.pipeline.Fresco
import com.qp.base.presentation.constants.DataHolder
import com.qp.creator.ui.AddMusicFragment
import com.qp.creator.ui.CreatorActivity
import com.qp.creator.ui.CropImageFragment
import com.qp.creator.ui.EditCoverActivity
import com.qp.creator.ui.square.CreatorTabFragment
import com.qp.creator.ui.square.EditorFragment
import com.qp.creator.ui.square.PostVideoFragment
import com.qp.creator.ui.square.TrimmingFragment
import com.qp.creator.ui.vertical.AfterPostContentFragment
import com.qp.creator.ui.vertical.VerticalCreatorFragment
import com.qp.creator.ui.vertical.VerticalEditorFragment
import com.qp.creator.ui.vertical.VerticalPostVideoFragment
import com.qp.creator.ui.vertical.VerticalTrimmingFragment
import com.qp.domain.entities.feed.FeedParams
import com.qp.domain.entities.feed.HomeFeed
import com.qp.presentation.creator.R
import com.qp.presentation.utils.PostContentDataHolder
import com.qp.presentation.utils.extensions.getSoundPath
import com.qp.tap
import com.qp.type
import com.qp.videoeditor.ui.editor.StickerTextView
import com.qp.videoeditor.ui.editor.StickerView
import com.qp.videoeditor.ui.main.StickerEditorDialogFragment
import com.qp.videoeditor.ui.main.TextEditorDialogFragment
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowDisplay
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Robolectric's activity contexts here have no display; the camera screens size themselves from the screen's. */
@Implements(className = "android.app.ContextImpl")
class DisplayContextShadow : ShadowContextImpl() {
    /**
     * Every ContextImpl answers with Robolectric's default display, so the camera screens have a
     * screen size to work from.
     */
    @Implementation
    fun getDisplay(): Display = ShadowDisplay.getDefaultDisplay()
}

/** The creator's jobs from CreatorActivity against the backend stand-in and the camera stand-in (vertical flow; the square post too). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], shadows = [DisplayContextShadow::class])
@LooperMode(LooperMode.Mode.PAUSED)
class CreatorJobsTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own session, which close()
     * shuts down.
     */
    private val session = BackendSession()
    // CreatorActivity replaces the process-wide handler of uncaught exceptions; close() puts the previous one back.
    private val uncaughtHandler = Thread.getDefaultUncaughtExceptionHandler()

    /**
     * Runs once per test instance, before the test; the mappers must be in place before any
     * creator layout is inflated.
     */
    init {
        // The creator's layouts bind through its two mappers, which the app-level mapper doesn't list yet.
        val mapper = DataBindingUtil::class.java.getDeclaredField("sMapper").apply { isAccessible = true }.get(null) as MergedDataBinderMapper
        // sMapper is DataBindingUtil's static mapper, so the added mappers also stay for later
        // tests in the same process.
        mapper.addMapper(com.qp.presentation.creator.DataBinderMapperImpl())
        mapper.addMapper(com.qp.videoeditor.DataBinderMapperImpl())
        // Fresco must be initialised before any of its views are inflated.
        Fresco.initialize(session.app)
        // Tests of the square flow set this to false themselves before opening the creator.
        DataHolder.isVerticalPlayer = true
        // The device's H.264 encoder, which the camera stand-in feeds: here it passes the frames through.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, ShadowMediaCodec.CodecConfig(8 shl 20, 8 shl 20) { input, output -> output.put(input) })
    }

    /**
     * Undoes the init block's global changes and the handler that CreatorActivity or a test
     * installs, then closes the session last.
     */
    @After
    fun close() {
        PostContentDataHolder.clearData()
        DataHolder.isVerticalPlayer = false
        ShadowMediaCodec.clearCodecs()
        Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler)
        session.close()
    }

    /**
     * Polls for up to 10 s of wall-clock time; each round moves the main looper 20 ms forward and
     * then sleeps 20 ms so background threads can work, e.g. a condition that needs about 300 ms
     * of background work is seen after about 15 rounds.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        // The condition is checked once more, so it passes if it turned true during the last
        // round; on failure the message lists the creator's fragments and the latest toast.
        assertTrue("timed out: " + shownNow?.supportFragmentManager?.fragments + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), condition())
    }

    /**
     * Null until creator() runs; only the timeout message reads it.
     */
    private var shownNow: CreatorActivity? = null

    /** Opens the creator as HomeActivity does, with the camera and microphone permissions granted. */
    private fun creator(): CreatorActivity {
        // Both permissions are granted before the activity is built, so it sees them granted from
        // its first lifecycle call.
        shadowOf(session.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // setup() takes the activity through create, start, resume and visible.
        return Robolectric.buildActivity(CreatorActivity::class.java, Intent(session.app, CreatorActivity::class.java)).setup().get()
            .also { shownNow = it }
    }

    /**
     * The fragment in the creator's container, or null if there is none.
     */
    private fun CreatorActivity.shown(): Fragment? = supportFragmentManager.findFragmentById(R.id.qp_creator_fragment_container)

    /**
     * The cast fails if no fragment has the tag, so callers first wait for the tag to appear.
     */
    private fun CreatorActivity.dialog(tag: String) = supportFragmentManager.findFragmentByTag(tag) as DialogFragment

    /**
     * The button is found in the dialog's own window; tap() runs its visibility and hit checks
     * there.
     */
    private fun DialogFragment.press(id: Int) = requireDialog().findViewById<View>(id)!!.tap()

    /**
     * Writes a 64x48 red PNG into filesDir and returns the file; the crop test waits for that
     * 64-pixel width.
     */
    private fun image(name: String): File = File(session.app.filesDir, name).apply {
        val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun recordWithTheCameraStandInHandsTheClipToTheTrimmer() {
        val activity = creator()
        // The vertical flow starts on the camera screen.
        waitFor { activity.shown() is VerticalCreatorFragment }
        val camera = activity.shown() as VerticalCreatorFragment
        // Recording can only start once the camera screen has its recorder.
        waitFor { camera.cameraRecorder != null }
        val record = camera.requireView().findViewById<View>(R.id.qpCreatorRecordImageButton)!!
        record.tap()
        // Real time for the recorder's threads before the looper is advanced.
        Thread.sleep(1000)
        // The on-screen timer must pass the 5-second minimum before the second tap stops the clip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        // The second tap stops the clip and hands it on.
        record.tap()
        waitFor { activity.shown() is VerticalTrimmingFragment }
        // The trimmer receives the clip's path in its file_path argument.
        val clip = File(activity.shown()!!.requireArguments().getString("file_path")!!)
        assertTrue(clip.length() > 0)
    }

    @Test
    fun aPickedGalleryImageOpensTheCropScreen() {
        val activity = creator()
        waitFor { activity.shown() is VerticalCreatorFragment }
        val camera = activity.shown() as VerticalCreatorFragment
        // Switches the camera screen to images, where the gallery button sits.
        camera.requireView().findViewById<View>(R.id.qp_creator_image_text)!!.tap()
        camera.requireView().findViewById<View>(R.id.creator_gallery_view)!!.tap()
        // The gallery picker is started for a result; its intent is needed to deliver the result
        // to the same request.
        val picker = shadowOf(activity).nextStartedActivityForResult
        val picked = Uri.fromFile(image("picked.png"))
        // Answers the picker with RESULT_OK and the picked file's URI as data, as a gallery app
        // would.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picked))
        waitFor { activity.shown() is CropImageFragment }
        // The crop screen receives the picked URI as a string in cropImageURI.
        assertEquals(picked.toString(), activity.shown()!!.requireArguments().getString("cropImageURI"))
        // The picture shows in the crop view; Crop hands the cropped PNG to the post screen.
        val crop = activity.shown()!!.requireView()
        // The crop view's whole-image rectangle is 64 wide once the 64x48 picture has loaded.
        waitFor { crop.findViewById<CropImageView>(R.id.qp_creator_crop_ImageView)!!.wholeImageRect?.width() == 64 }
        crop.findViewById<View>(R.id.qp_creator_crop_text)!!.tap()
        waitFor { activity.shown() is VerticalPostVideoFragment }
        // The post screen's content is the crop, saved as a PNG of its own.
        val posted = PostContentDataHolder.contentList.single()
        assertEquals("image", posted.type)
        // decodeFile fills outMimeType in these options with the decoded file's type.
        val png = BitmapFactory.Options()
        // The posted path differs from the picked one, so the crop was saved as a new file that
        // decodes as a PNG.
        assertTrue(posted.urls[0] != picked.path && BitmapFactory.decodeFile(posted.urls[0], png) != null && png.outMimeType == "image/png")
    }

    @Test
    fun trimTheRecordedClip() {
        // The device's player reports each clip as 7 seconds long.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(7000, 0) }
        // From here the recording is the same as in the first test.
        val activity = creator()
        waitFor { activity.shown() is VerticalCreatorFragment }
        val camera = activity.shown() as VerticalCreatorFragment
        waitFor { camera.cameraRecorder != null }
        val record = camera.requireView().findViewById<View>(R.id.qpCreatorRecordImageButton)!!
        record.tap()
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        record.tap()
        waitFor { activity.shown() is VerticalTrimmingFragment }
        val trimmer = activity.shown()!!
        // Moves the main looper two seconds on before the video view is prepared by hand below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The device's video view prepares the clip (Robolectric's VideoView plays nothing), and its extractor reads
        // the clip as one video track.
        val recorded = trimmer.requireArguments().getString("file_path")!!
        val video = trimmer.requireView().findViewById<VideoView>(R.id.qp_creator_videoView)!!
        // Paused before the prepared call, so the trimmer is handed a paused view.
        video.pause()
        // Calls the view's prepared listener with a player prepared on the recorded file; the
        // media info set above makes it report 7000 ms.
        shadowOf(video).onPreparedListener.onPrepared(MediaPlayer().apply { setDataSource(recorded); prepare() })
        // The whole recorded file becomes the track's sample data.
        val samples = File(recorded).readBytes()
        val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 320, 480)
        // KEY_MAX_INPUT_SIZE is the file's size, so a read buffer of that size holds all the
        // samples at once.
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, samples.size)
        // Registered for the recorded path, so an extractor opened on that file gets this one
        // 320x480 AVC track.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(recorded), format, samples)

        // Trim writes the trimmed clip and opens the editor with its path.
        trimmer.requireView().findViewById<View>(R.id.qpCreatorTrim)!!.tap()
        waitFor { activity.shown() is VerticalEditorFragment }
        val trimmed = File(activity.shown()!!.requireArguments().getString("file_path")!!)
        // The trimmed clip is a new, non-empty file whose name starts with "trimmed_".
        assertTrue(trimmed.name.startsWith("trimmed_") && trimmed.length() > 0)
    }

    @Test
    fun theSquareTrimmerKeepsAShorterRange() {
        // The device's player reports the clip as 10 seconds long.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(10000, 0) }
        // The square flow starts on CreatorTabFragment, not the camera screen.
        DataHolder.isVerticalPlayer = false
        val activity = creator()
        waitFor { activity.shown() is CreatorTabFragment }
        // The bytes are never decoded; the clip's length comes from the player's media info.
        val clip = File(session.app.filesDir, "square.mp4").apply { writeBytes(ByteArray(64)) }
        // The trimmer is loaded directly with the clip's path and an empty hashtag.
        activity.loadFragment(TrimmingFragment().apply { arguments = bundleOf("file_path" to clip.path, "hashtag_title" to "") })
        waitFor { activity.shown() is TrimmingFragment }
        val trimmer = activity.shown() as TrimmingFragment
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The prepared listener gets a player that reports the 10-second length set above.
        shadowOf(trimmer.binding.qpCreatorVideoView).onPreparedListener.onPrepared(MediaPlayer().apply { setDataSource(clip.path); prepare() })
        // The right handle (12 dp wide) dragged to the middle of the timeline keeps the first five seconds.
        val timeline = trimmer.binding.timelineView
        // Touches go to the root view, so the timeline's position in the window turns its x
        // offsets into window coordinates.
        val at = IntArray(2).also { timeline.getLocationInWindow(it) }
        // All three events share one down time, as parts of a single gesture.
        val down = SystemClock.uptimeMillis()
        // Down at 12 dp from the right end, then move and up at the middle; on a 1000 px timeline
        // at density 1 that is down at 988 and up at 500, which is half of 10 s.
        listOf(MotionEvent.ACTION_DOWN to timeline.width - 12 * timeline.resources.displayMetrics.density,
            MotionEvent.ACTION_MOVE to timeline.width / 2f, MotionEvent.ACTION_UP to timeline.width / 2f).forEach { (action, x) ->
            timeline.rootView.dispatchTouchEvent(MotionEvent.obtain(down, down, action, at[0] + x, at[1] + timeline.height / 2f, 0))
        }
        // Half of the 10-second clip is kept: from 0 s to 5 s.
        assertEquals("00:00-00:05", trimmer.binding.qpCreatorTime.text.toString())
    }

    @Test
    fun addMusicListsTheBackendSoundsAndDownloadsTheChosenOne() {
        // The sound list is read from the backend as a signed-in user.
        signIn()
        val activity = creator()
        // The music screen is loaded directly instead of being reached through the camera screen.
        activity.loadFragment(AddMusicFragment.getInstance())
        waitFor { activity.shown() is AddMusicFragment }
        val list = activity.shown()!!.requireView().findViewById<RecyclerView>(R.id.qp_creator_addMusic_recyclerview)!!
        // The list fills after the backend answers.
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        list.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        // The activity keeps the chosen sound's ID once the choice is made.
        waitFor { activity.selectedSoundId?.isNotEmpty() == true }
        // A non-empty file at the sound path shows the chosen sound was downloaded.
        assertTrue(File(session.app.getSoundPath()!!).length() > 0)
    }

    @Test
    fun theEditorPutsABackendStickerOnTheClip() {
        val activity = creator()
        // The device reads the clip's size; its name has a space.
        val clip = File(session.app.filesDir, "my clip.mp4").apply { writeBytes(ByteArray(64)) }
        // Width and height are registered for the path as written, space included, so the editor's
        // lookup must use the same path.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(clip.path), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320")
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(clip.path), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "480")
        // The vertical editor is opened on the clip as a video with no hashtag.
        activity.loadFragment(VerticalEditorFragment.getInstance(clip.path, "video", "", false))
        waitFor { activity.shown() is VerticalEditorFragment }
        val editor = activity.shown()!!
        // Real time for the editor's background setup before the sticker button is pressed.
        Thread.sleep(500)
        // The sticker button is tapped again on every round until the sticker dialog is among the
        // fragments.
        waitFor {
            editor.requireView().findViewById<View>(R.id.qpEditorSticker)!!.tap()
            activity.supportFragmentManager.fragments.any { it is StickerEditorDialogFragment }
        }
        val picker = activity.supportFragmentManager.fragments.filterIsInstance<StickerEditorDialogFragment>().single()
        val grid = picker.requireView().findViewById<RecyclerView>(com.qp.videoeditor.R.id.rvClipArt)!!
        // The sticker grid must already hold items from the backend when the dialog is found.
        assertTrue((grid.adapter?.itemCount ?: 0) > 0)
        // The first sticker downloads as it shows; then a tap picks it and Done puts it on the clip.
        val sticker = { grid.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(com.qp.videoeditor.R.id.tv_clip_art) }
        // The first sticker becomes fully opaque once it has downloaded.
        waitFor { sticker()?.alpha == 1f }
        sticker()!!.tap()
        picker.press(com.qp.videoeditor.R.id.qp_creator_dialog_done)
        // One child in the overlay container means exactly one sticker was placed.
        waitFor { editor.requireView().findViewById<ViewGroup>(R.id.qp_editor_view)!!.childCount == 1 }
        // A long press on the sticker shows its delete control.
        val placed = editor.requireView().findViewById<ViewGroup>(R.id.qp_editor_view)!!.getChildAt(0) as StickerView
        // The sticker's centre in window coordinates, for touches sent to the root view.
        val at = IntArray(2).also { placed.getLocationInWindow(it) }
        val (x, y) = at[0] + placed.width / 2f to at[1] + placed.height / 2f
        val down = SystemClock.uptimeMillis()
        placed.rootView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        // One second of looper time with the finger down is longer than the platform's long-press
        // timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The up event keeps the same down time and carries the later time, ending the same press.
        placed.rootView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        // The long press shows the sticker's delete control.
        assertTrue(placed.deleteIcon.isShown)
        // Done exports the clip with the sticker and hands the export to the post screen.
        editor.requireView().findViewById<View>(R.id.qpEditorDone)!!.tap()
        // Done leads to the post screen once the export is written.
        waitFor { activity.shown() is VerticalPostVideoFragment }
        // The post screen's single content item points at a non-empty export.
        assertTrue(File(PostContentDataHolder.contentList.single().urls[0]).length() > 0)
    }

    @Test
    fun editingATextOnTheSquareEditorChangesThatText() {
        // Square flow: the square editor is used instead of the vertical one.
        DataHolder.isVerticalPlayer = false
        val activity = creator()
        waitFor { activity.shown() is CreatorTabFragment }
        val clip = File(session.app.filesDir, "square.mp4").apply { writeBytes(ByteArray(64)) }
        // The square editor is opened on the clip as a video with no hashtag.
        activity.loadFragment(EditorFragment.getInstance(clip.path, "video", ""))
        waitFor { activity.shown() is EditorFragment }
        val editor = activity.shown()!!.requireView()
        // The loading dialog closes when the clip starts, two seconds in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The dialog is looked up again on each use; single() also requires that only one text
        // dialog exists.
        val dialog = { activity.supportFragmentManager.fragments.filterIsInstance<TextEditorDialogFragment>().single().requireDialog() }
        editor.findViewById<View>(R.id.qpEditorText)!!.tap()
        // type() taps the field with tap's checks, then sets the text.
        dialog().findViewById<EditText>(com.qp.videoeditor.R.id.add_text_edit_text)!!.type("Hello")
        // The user sets the size slider to 40 sp.
        dialog().findViewById<SeekBar>(com.qp.videoeditor.R.id.font_size_seekbar)!!.progress = 40
        // Done places the text on the clip as a StickerTextView.
        dialog().findViewById<View>(com.qp.videoeditor.R.id.qp_creator_dialog_done)!!.tap()
        // A tap on the text opens it for editing; Done changes that text and adds none.
        val overlays = editor.findViewById<ViewGroup>(R.id.qp_editor_view)!!
        // The only child is the text placed above.
        val placed = overlays.getChildAt(0) as StickerTextView
        // The size before editing, which the edit must keep.
        val size = placed.getTextSize()
        // A quick tap at the text's centre: down and up with the same time, so no long press
        // starts.
        val at = IntArray(2).also { placed.getLocationInWindow(it) }
        val down = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            placed.rootView.dispatchTouchEvent(MotionEvent.obtain(down, down, it, at[0] + placed.width / 2f, at[1] + placed.height / 2f, 0))
        }
        // Lets the tap's posted click run and open the edit dialog.
        shadowOf(Looper.getMainLooper()).idle()
        // The edit opens with the text's own size on the slider.
        dialog().findViewById<EditText>(com.qp.videoeditor.R.id.add_text_edit_text)!!.type("Hello there")
        // Done must change the placed text and add no second one.
        dialog().findViewById<View>(com.qp.videoeditor.R.id.qp_creator_dialog_done)!!.tap()
        // One overlay only, showing the new text at its earlier size.
        assertEquals(listOf(Triple("Hello there", true, size)), overlays.children.map { (it as StickerTextView).run { Triple(getText(), isShown, getTextSize()) } }.toList())
        // Done draws the text for the export as it shows.
        editor.findViewById<View>(R.id.qpEditorDone)!!.tap()
        // The export draws the text to textImage0.png in the external files dir; decodeFile gives
        // null if no such file was written.
        val drawn = BitmapFactory.decodeFile(File(session.app.getExternalFilesDir(null), "textImage/textImage0.png").path)
        // At least one non-transparent pixel shows the text was drawn into the image.
        assertTrue((0 until drawn.width).any { x -> (0 until drawn.height).any { y -> Color.alpha(drawn.getPixel(x, y)) > 0 } })
    }

    @Test
    fun postAnImageUploadsItAndTheFeedShowsIt() {
        signIn()
        val activity = creator()
        // The vertical post screen is loaded directly with a fresh red PNG as an image post.
        activity.loadFragment(VerticalPostVideoFragment.getInstance(image("post.png").path, "image", ""))
        waitFor { activity.shown() is VerticalPostVideoFragment }
        val post = activity.shown()!!.requireView()
        post.findViewById<android.widget.TextView>(R.id.qp_creator_postVideo_title)!!.text = "Red square"
        post.findViewById<android.widget.TextView>(R.id.qp_creator_postVideo_caption)!!.text = "A red square"
        // Upload asks for confirmation in a dialog tagged "TAG" first.
        post.findViewById<View>(R.id.qp_creator_postVideo_uploadButton)!!.tap()
        waitFor { activity.supportFragmentManager.findFragmentByTag("TAG") != null }
        activity.dialog("TAG").press(com.qp.presentation.R.id.buttonPositive)
        // The after-post screen shows once the upload is done.
        waitFor { activity.shown() is AfterPostContentFragment }
        // callback turns the interactor's callback into a pair; the second item is the feed, read
        // from the backend as a signed-in user.
        val (_, feed) = callback<HomeFeed> { FeedInteractor().getFeedData(FeedParams(limit = 50, offset = 1), it) }
        // The new post's title among the first 50 feed items shows the upload reached the feed.
        assertTrue(feed!!.listVideo!!.any { it.title == "Red square" })
    }

    @Test
    fun postFromTheSquareCreatorUploadsToo() {
        signIn()
        // Square flow: the square post screen and its own confirm dialog are used.
        DataHolder.isVerticalPlayer = false
        val activity = creator()
        waitFor { activity.shown() is CreatorTabFragment }
        activity.loadFragment(PostVideoFragment.getInstance(image("square.png").path, "image", ""))
        waitFor { activity.shown() is PostVideoFragment }
        val post = activity.shown() as PostVideoFragment
        // The square post screen is reached through its binding, which exists once its view is
        // created.
        post.binding!!.qpCreatorPostVideoTitle.setText("Square one")
        post.binding!!.qpCreatorPostVideoCaption.setText("A square post")
        post.binding!!.qpCreatorPostVideoUploadButton.tap()
        // The square flow's confirmation dialog is tagged "PostConfirm", not "TAG".
        waitFor { activity.supportFragmentManager.findFragmentByTag("PostConfirm") != null }
        activity.dialog("PostConfirm").press(com.qp.presentation.R.id.buttonPositive)
        waitFor { activity.shown() is AfterPostContentFragment }
        val (_, feed) = callback<HomeFeed> { FeedInteractor().getFeedData(FeedParams(limit = 50, offset = 1), it) }
        assertTrue(feed!!.listVideo!!.any { it.title == "Square one" })
    }

    @Test
    fun editTheCoverOfAVideoPost() {
        signIn()
        val activity = creator()
        // The device reads the clip's length and its frames at the times asked for (1, 1001 and 2001 ms), but not its size.
        val clip = File(session.app.filesDir, "cover.mp4").apply { writeBytes(ByteArray(64)) }
        // The data source is built from the app context and the file URI, the form the screens are
        // expected to open the clip with.
        val source = DataSource.toDataSource(session.app, Uri.fromFile(clip))
        // Reported length 3000 ms; width and height are not registered.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000")
        // Frame times are in microseconds: indexes 0, 1 and 2 give 1,000, 1,001,000 and 2,001,000
        // µs, i.e. 1, 1001 and 2001 ms, holding red, green and blue frames.
        listOf(Color.RED, Color.GREEN, Color.BLUE).forEachIndexed { second, colour ->
            ShadowMediaMetadataRetriever.addFrame(source, (second * 1000L + 1) * 1000, Bitmap.createBitmap(50, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) })
        }
        activity.loadFragment(VerticalPostVideoFragment.getInstance(clip.path, "video", ""))
        waitFor { activity.shown() is VerticalPostVideoFragment }
        val post = activity.shown()!!
        // The edit button opens the cover dialog in the post screen's child fragment manager.
        post.requireView().findViewById<View>(R.id.qp_creator_postVideo_thumbnail_edit)!!.tap()
        waitFor { post.childFragmentManager.findFragmentByTag("EditCoverDialog") != null }
        (post.childFragmentManager.findFragmentByTag("EditCoverDialog") as DialogFragment).press(R.id.qp_creator_tv_edit_cover)
        // The cover screen is started for a result; its intent is used to build it and to return
        // its answer.
        val intent = shadowOf(activity).nextStartedActivityForResult?.intent
        assertEquals(EditCoverActivity::class.java.name, intent?.component?.className)

        // Robolectric does not start the next activity on its own, so the cover screen is built by
        // hand from that intent.
        val cover = Robolectric.buildActivity(EditCoverActivity::class.java, intent!!).setup().get()
        val strip = cover.findViewById<RecyclerView>(R.id.qp_creator_rv_video_frame)!!
        // Three frames, one per registered time; position 1 must be bound before it can be tapped.
        waitFor { strip.adapter?.itemCount == 3 && strip.findViewHolderForAdapterPosition(1) != null }
        // Position 1 is the frame at 1001 ms, the green one.
        strip.findViewHolderForAdapterPosition(1)!!.itemView.tap()
        cover.findViewById<View>(R.id.qp_creator_btn_done)!!.tap()
        // Done sets the result and finishes the screen.
        waitFor { cover.isFinishing }
        // The cover screen's result is handed back to the creator by hand, with the same request
        // intent.
        shadowOf(activity).receiveResult(intent, shadowOf(cover).resultCode, shadowOf(cover).resultIntent)
        // The post screen shows the picked (green) frame and sends it as the post's thumbnail.
        val thumbnail = post.requireView().findViewById<android.widget.ImageView>(R.id.qp_creator_postVideo_thumbnail)!!
        // thumbnailUri is filled once the result is processed.
        waitFor { (post as VerticalPostVideoFragment).thumbnailUri?.isNotEmpty() == true }
        // The image view's drawable is drawn at its own size into a bitmap, so its colour can be
        // read.
        val shown = Bitmap.createBitmap(thumbnail.drawable.intrinsicWidth, thumbnail.drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        thumbnail.drawable.apply { setBounds(0, 0, shown.width, shown.height) }.draw(android.graphics.Canvas(shown))
        // The centre of the shown thumbnail must be exactly green.
        assertEquals(Color.GREEN, shown.getPixel(shown.width / 2, shown.height / 2))
        // Everything after the first comma of thumbnailUri is Base64 image data.
        val sent = android.util.Base64.decode((post as VerticalPostVideoFragment).thumbnailUri!!.substringAfter(","), android.util.Base64.DEFAULT)
        val pixel = BitmapFactory.decodeByteArray(sent, 0, sent.size).let { it.getPixel(it.width / 2, it.height / 2) }
        // Ranges instead of an exact colour for the sent image.
        assertTrue(Color.green(pixel) > 200 && Color.red(pixel) < 60 && Color.blue(pixel) < 60)
    }

    @Test
    fun aCoverForAVideoThatCannotBeOpenedDoesNotCrash() {
        // Only the creator's setup is needed, with permissions granted; the activity itself is not
        // used.
        creator()
        // The device's retriever can't open the clip: it was deleted.
        val clip = File(session.app.filesDir, "deleted.mp4")
        // Any retriever opened on this source throws IllegalArgumentException, as for a deleted
        // file; the file is never created.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(session.app, Uri.fromFile(clip)), IllegalArgumentException("deleted"))
        var crash: Throwable? = null
        // Records any uncaught exception instead of ending the run; close() restores the earlier
        // handler.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        // The cover screen is opened directly with the clip's path and type as extras.
        Robolectric.buildActivity(EditCoverActivity::class.java, Intent(session.app, EditCoverActivity::class.java)
            .putExtra("filePath", clip.path).putExtra("fileType", "video")).setup()
        // Real time for background work that opens the clip, then the looper runs what that work
        // posted.
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idle()
        // Neither thread reported an uncaught exception.
        assertNull(crash)
    }

    @Test
    fun saveAPostAsADraftThenResumeIt() {
        signIn()
        val activity = creator()
        // The vertical post screen is loaded with an image, and only a title is set before saving.
        activity.loadFragment(VerticalPostVideoFragment.getInstance(image("draft.png").path, "image", ""))
        waitFor { activity.shown() is VerticalPostVideoFragment }
        val post = activity.shown()!!.requireView()
        post.findViewById<android.widget.TextView>(R.id.qp_creator_postVideo_title)!!.text = "Later"
        post.findViewById<View>(R.id.qp_creator_video_save_draft)!!.tap()
        waitFor { activity.supportFragmentManager.findFragmentByTag("TAG") != null }
        // Confirming the "TAG" dialog saves the draft.
        activity.dialog("TAG").press(com.qp.presentation.R.id.buttonPositive)
        val drafts = session.inject(ProfileDraftVideoUseCase::class.java)
        // The draft is saved in the background, so the first value of the drafts flow is polled
        // until it is non-empty.
        waitFor { runBlocking { drafts.execute("").first() }.isNotEmpty() }
        // Exactly one draft, the one saved above.
        val draft = runBlocking { drafts.execute("").first() }.single()
        assertEquals("Later", draft.title)

        // Cleared so that the content counted after the resume can only come from the draft.
        PostContentDataHolder.clearData()
        // getInstance is called with empty values and its arguments are then replaced, so the
        // screen reads only the draft and the source.
        val resumed = VerticalPostVideoFragment.getInstance("", "", "")
        resumed.arguments = android.os.Bundle().apply {
            putParcelable("draft_data", draft)
            putString("coming_source", "post_video")
        }
        activity.loadFragment(resumed)
        // Identity check: the container holds this very instance.
        waitFor { activity.shown() === resumed }
        assertEquals("Later", resumed.requireView().findViewById<android.widget.TextView>(R.id.qp_creator_postVideo_title)!!.text.toString())
        // Resuming the draft restores its one content item.
        assertEquals(1, PostContentDataHolder.contentList.size)
    }
}
