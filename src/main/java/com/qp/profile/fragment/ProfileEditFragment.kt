/*
 * Lets the user edit a profile's full name, username, about text and picture, and sends the
 * changes through EditProfileViewModel. Text watchers update the character counters and decide
 * when the save button is enabled. The username watcher also adds an '@' prefix, checks length and
 * characters, and after a 500 ms pause asks the view model whether the name is free, using a
 * file-level job and last-checked name. A picture goes from camera or gallery to the cropper and
 * is uploaded as a base64 JPEG, and the returned URL is kept in userInfo so the later save request
 * carries it. Every view model call returns a flow that is collected in lifecycleScope and
 * rendered by a matching onXxxViewState method.
 */
package com.qp.profile.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.app.usecase.config.ConfigManager
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.qp.base.presentation.utils.cameraPermissionsGranted
import com.qp.base.presentation.utils.registerPermissionResultLauncher
import com.qp.base.presentation.utils.storagePermissionsGranted
import com.qp.data.network.response.HttpException
import com.qp.domain.entities.APIError
import com.qp.domain.entities.profile.EditProfileImageReqDto
import com.qp.domain.entities.profile.EditProfileReqDto
import com.qp.presentation.dialog.CameraGalleryBottomSheetDialog
import com.qp.presentation.dialog.CommonDialog
import com.qp.presentation.fragment.ToolbarFragment
import com.qp.presentation.utils.DialogUtil
import com.qp.presentation.utils.showShortToast
import com.qp.presentation.utils.extensions.createButtonGradientDrawable
import com.qp.presentation.utils.extensions.disableButton
import com.qp.presentation.utils.extensions.enableButton
import com.qp.presentation.utils.extensions.hideKeyboard
import com.qp.presentation.utils.extensions.permissionsDialog
import com.qp.presentation.utils.extensions.removePrefix
import com.qp.presentation.utils.extensions.validateFullName
import com.qp.presentation.utils.extensions.validateUserName
import com.qp.presentation.viewstate.IsUserNameAvailableViewState
import com.qp.profile.R
import com.qp.profile.databinding.ProfileEditProfileBinding
import com.qp.profile.viewmodel.EditProfileViewModel
import com.qp.profile.viewstate.EditProfileImageViewState
import com.qp.profile.viewstate.EditProfileViewState
import com.qp.profile.viewstate.UserDetailParcelable
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

// Name of the folder under the app's Pictures directory that holds camera photos
const val IMAGE_DIRECTORY_NAME = "qp"

// Pending debounced username availability check
private var userNameJob: Job? = null

// Username most recently sent for an availability check
private var lastSearchedUserName = ""

/**
 * Because userNameJob and lastSearchedUserName are file-level rather than members, they outlive any one
 * instance of this fragment; onDestroy cancels and clears the job.
 */
class ProfileEditFragment : ToolbarFragment() {
    /**
     * Set in onCreateView and cleared in onDestroy; every access goes through ?., so a callback
     * that arrives after clearing changes nothing.
     */
    private var binding: ProfileEditProfileBinding? = null
    private var userInfo: UserDetailParcelable? = null
    /**
     * Written just before the camera intent is launched and read back in the cameraLauncher
     * callback, so it must survive between the two calls.
     */
    private var photoFile: File? = null
    private val viewModel: EditProfileViewModel by viewModel()
    /**
     * Holds the last chooser option ("CAMERA" or "GALLERY"), which is the exact string
     * openRequiredActivity switches on.
     */
    private var pickSource = ""
    /**
     * Resolved lazily from Koin with the "config_module" qualifier; its value is read only when
     * building the FileProvider authority for a camera capture.
     */
    private val configManager: Lazy<ConfigManager> =
        KoinJavaComponent.inject(ConfigManager::class.java, named("config_module"))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Copies the profile passed under "user_info"; onViewCreated fills the form from it
            // and the save request reuses its image URL.
            userInfo = it.getParcelable("user_info")
        }
        // Runs in onCreate, before the view exists and before openRequiredActivity can call the
        // permission helpers.
        registerPermissionResultLauncher()
        savedInstanceState?.getString("photo_file_path")?.let { photoFile = File(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        photoFile?.let { outState.putString("photo_file_path", it.absolutePath) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProfileEditProfileBinding.inflate(inflater, container, false)
        binding?.toolbarContainer?.let { setToolbar(it) }
        // The binding was assigned on the line above, so the non-null assertion holds here.
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
        binding = null
        userInfo = null
        photoFile = null
        // Cancels a pending debounced check so it cannot call checkUserAvailability after this
        // fragment is destroyed.
        userNameJob?.cancel()
        userNameJob = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.txtSave?.setBackgroundDrawable(
            requireContext().createButtonGradientDrawable(50f)
        )
        txtHeader?.visibility = View.VISIBLE
        txtHeader?.text = resources.getString(R.string.qp_profile_update_title)
        // Save starts disabled; only an edit through one of the watchers, or an upload result,
        // enables it.
        binding?.txtSave?.disableButton()
        // The fields are filled before setupListeners runs, so this initial text does not trigger
        // the watchers and leaves save disabled.
        binding?.imgUserProfile?.setImageURI(userInfo?.profileImageUrl)
        binding?.edtFullName?.setText(userInfo?.fullName)
        // Counter shows the prefilled length against the 50 limit, e.g. a name "Ann Lee" shows
        // "7/50".
        binding?.txtFullNameLimit?.text = "${binding?.edtFullName?.text.toString().length}/50"
        binding?.edtUserName?.setText("@${userInfo?.userName}")
        binding?.txtUserNameLimit?.text = "${binding?.edtUserName?.text.toString().length}/15"
        binding?.edtAbout?.setText(userInfo?.description)
        binding?.txtAboutLimit?.text = "${binding?.edtAbout?.text.toString().length}/200"
        // Listeners are attached last, after the prefill above, which keeps the prefill from
        // starting an availability check.
        setupListeners()
    }


    private fun setupListeners() {
        // Any change to the full name updates the counter and enables save; the name rules are
        // only checked when save is tapped.
        binding?.edtFullName?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding?.txtFullNameLimit?.text = "${s?.length}/50"
                binding?.txtSave?.enableButton()
            }
        })

        // Keeps the username prefixed with '@', shows a counter that leaves out the '@', and
        // drives the availability check and its icons.
        binding?.edtUserName?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0

                if (length > 0) {
                    // Subtracts one for the '@' prefix, so "@alice" shows "5/15".
                    binding?.txtUserNameLimit?.text = "${(s?.length ?: 0) - 1}/15"
                } else {
                    // For empty text this runs after onTextChanged, which has just shown the
                    // length error, so the error icon and message are hidden again here.
                    binding?.txtUserNameLimit?.text = "0/15"
                    binding?.qpProfileRightImage?.visibility = View.GONE
                    binding?.qpProfileErrorImage?.visibility = View.GONE
                    binding?.qpProfileIsUserNameAvailable?.visibility = View.GONE
                }

                // Adding the prefix calls setText, which runs this watcher again; the second pass
                // sees the '@' and changes nothing. Typing "a" into an empty field becomes "@a"
                // with the cursor at 2.
                if (length > 0 && s != null && !s.startsWith('@')) {
                    binding?.edtUserName?.setText("@$s")
                    val cursorPosition = s.length + 1
                    binding?.edtUserName?.setSelection(cursorPosition)
                } else if (length == 1 && s != null && s.startsWith("@")) {
                    // A lone "@" left after deleting is cleared, so the field empties fully and
                    // the empty branch above resets the counter and icons.
                    binding?.edtUserName?.setText("")
                }
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Every keystroke cancels the previous pending check, so only text left unchanged
                // for 500 ms is looked up. Typing "@alicex" shortly after "@alice" drops the
                // "@alice" check.
                userNameJob?.cancel()
                lastSearchedUserName = ""
                binding?.qpProfileIsUserNameAvailable?.visibility = View.GONE
                // The length includes the '@', so at least five characters after it are needed;
                // "@alice" (6) qualifies while "@alic" (5) gets the length error.
                if (charSequence.length > 5) {
                    val trimmedUserName = charSequence.removePrefix("@")
                    if (trimmedUserName.toString().validateUserName()) {
                        binding?.qpProfileRightImage?.visibility = View.GONE
                        binding?.qpProfileErrorImage?.visibility = View.GONE
                        // Debounce the availability check while the user is typing
                        userNameJob = lifecycleScope.launch {
                            delay(500)
                            lastSearchedUserName = trimmedUserName.toString()
                            checkUserAvailability(lastSearchedUserName)
                        }
                    } else {
                        // Invalid characters show the error icon and message and disable save. The
                        // visible error icon is also what blocks the save click.
                        binding?.qpProfileRightImage?.visibility = View.GONE
                        binding?.qpProfileErrorImage?.visibility = View.VISIBLE
                        binding?.qpProfileIsUserNameAvailable?.text =
                            getString(R.string.qp_comman_username_special_characters)
                        binding?.qpProfileIsUserNameAvailable?.visibility = View.VISIBLE
                        binding?.txtSave?.disableButton()
                    }
                } else {
                    // Too short: the spinner and tick are hidden and the length message is shown,
                    // and save is disabled until a valid, available name arrives.
                    binding?.qpProfileUserNmaeProgressBar?.visibility = View.GONE
                    binding?.qpProfileRightImage?.visibility = View.GONE
                    binding?.qpProfileErrorImage?.visibility = View.VISIBLE
                    binding?.qpProfileIsUserNameAvailable?.text =
                        getString(R.string.qp_comman_username_length_txt)
                    binding?.qpProfileIsUserNameAvailable?.visibility = View.VISIBLE
                    binding?.txtSave?.disableButton()
                }
            }
        })

        // Same as the full name watcher, but against the 200 limit for the about text.
        binding?.edtAbout?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding?.txtAboutLimit?.text = "${s?.length}/200"
                binding?.txtSave?.enableButton()
            }

        })

        // Both toolbar back views behave the same and hand the back press to the activity.
        imgBack?.setOnClickListener {
            activity?.onBackPressed()
        }
        signupToolbarBackImage?.setOnClickListener {
            activity?.onBackPressed()
        }

        // Opens a bottom sheet; each option records pickSource, starts the matching capture flow
        // and dismisses the sheet.
        binding?.imgUserProfile?.setOnClickListener {
            val chooser = CameraGalleryBottomSheetDialog(
                resources.getString(R.string.qp_common_uploadPicture),
                true
            )
            chooser.isCancelable = true
            chooser.setOptionOneText(resources.getString(R.string.qp_presentation_camera))
            chooser.setOptionTwoText(resources.getString(R.string.qp_presentation_gallery))

            //set optionOne is camera and optionTwo is gallery

            chooser.setEditImageCallback(object :
                CameraGalleryBottomSheetDialog.EditImageCallback {
                override fun onclickOptionOne() {
                    pickSource = "CAMERA"
                    openRequiredActivity(pickSource)
                    chooser.dismiss()
                }

                override fun onclickOptionTwo() {
                    pickSource = "GALLERY"
                    openRequiredActivity(pickSource)
                    chooser.dismiss()
                }
            })
            // Shown through the activity's fragment manager, so the sheet is not a child of this
            // fragment.
            activity?.supportFragmentManager?.let { chooser.show(it, "TAG") }
        }

        binding?.txtSave?.setOnClickListener {
            // The checks run in order and the first one that fails shows a toast and focuses its
            // field; only the else branch allows the request. For example, a full name "Al" passes
            // the empty check and stops at the length-under-3 check.
            var canSubmit = false
            when {
                binding?.edtFullName?.text.toString().isEmpty() -> {
                    DialogUtil.showToast(
                        requireContext(),
                        resources.getString(R.string.qp_common_username_empty)
                    )
                    binding?.edtFullName?.requestFocus()
                }

                binding?.edtFullName?.text.toString().length < 3 -> {
                    DialogUtil.showToast(
                        requireContext(),
                        resources.getString(R.string.qp_profile_fullname_less_length_msg)
                    )
                    binding?.edtFullName?.requestFocus()
                }

                binding?.edtFullName?.text.toString().length > 50 -> {
                    DialogUtil.showToast(
                        requireContext(),
                        resources.getString(R.string.qp_profile_fullname_length_msg)
                    )
                    binding?.edtFullName?.requestFocus()
                }

                // The name is trimmed before the pattern check, but the unmodified text is what is
                // sent.
                !(binding?.edtFullName?.text.toString()
                    .trim()
                    .validateFullName()) -> {
                    showShortToast(getString(R.string.qp_profile_fullname_valid_msg))
                    binding?.edtFullName?.requestFocus()
                }

                (binding?.edtUserName?.text.toString().isEmpty()
                        || binding?.qpProfileErrorImage?.isVisible == true) -> {
                    // Reached when the username is empty or the error icon is showing. The watcher
                    // and availability results show that icon for short, invalid or taken names,
                    // and this is how those checks stop a save.
                    DialogUtil.showToast(
                        requireContext(),
                        resources.getString(R.string.qp_comman_confirm_user_name)
                    )

                    binding?.edtUserName?.requestFocus()
                }

                binding?.edtAbout?.text.toString().count() > 200 -> {
                    DialogUtil.showToast(
                        requireContext(),
                        resources.getString(R.string.qp_profile_about_length_msg)
                    )
                    binding?.edtAbout?.requestFocus()
                }

                else -> {
                    canSubmit = true
                }
            }

            if (canSubmit) {
                // The username is sent without its '@'. The image URL comes from userInfo, which a
                // successful image upload replaces, and the referral code is always empty.
                val body =
                    EditProfileReqDto(
                        description = binding?.edtAbout?.text.toString(),
                        fullName = binding?.edtFullName?.text.toString(),
                        profileImageUrl = userInfo?.profileImageUrl.toString(),
                        userName = binding?.edtUserName?.text.toString().removePrefix("@")
                    )
                lifecycleScope.launch {
                    // Each tap that passes validation starts its own collection; the Loading state
                    // makes save unclickable until Success or Failure.
                    executeEditProfile(body).collect { onEditProfileViewState(it) }
                }
            }
        }

        binding?.dataContainer?.setOnClickListener {
            requireContext().hideKeyboard()
        }
    }

    /**
     * Launched as a separate lifecycleScope coroutine, not a child of userNameJob, so cancelling
     * userNameJob after the delay does not stop a request already sent. The lastSearchedUserName comparison in
     * the handler covers that case.
     */
    private fun checkUserAvailability(userName: String) {
        lifecycleScope.launch {
            executeCheckUserAvailability(userName).collect { onCheckUserAvailabilityViewState(it) }
        }
    }

    private fun executeCheckUserAvailability(userName: String) = viewModel.checkUsrName(userName)

    private fun executeEditProfile(body: EditProfileReqDto) = viewModel.editProfile(body)

    private fun executeEditProfileImage(body: EditProfileImageReqDto) =
        viewModel.editProfileImage(body)

    /**
     * Loading shows only the spinner. Success always hides the spinner and message, then acts only
     * when the response matches lastSearchedUserName. All other states are ignored.
     */
    private fun onCheckUserAvailabilityViewState(state: IsUserNameAvailableViewState) {
        when (state) {
            is IsUserNameAvailableViewState.Loading -> {
                binding?.qpProfileIsUserNameAvailable?.visibility = View.GONE
                binding?.qpProfileUserNmaeProgressBar?.visibility = View.VISIBLE
                binding?.qpProfileRightImage?.visibility = View.GONE
                binding?.qpProfileErrorImage?.visibility = View.GONE
            }

            is IsUserNameAvailableViewState.Success -> {
                val data = state.data
                binding?.qpProfileUserNmaeProgressBar?.visibility = View.GONE
                binding?.qpProfileIsUserNameAvailable?.visibility = View.GONE
                // Ignore results for a username the user has already changed
                if (lastSearchedUserName == data.searchUserName) {
                    // Explicit comparison with true, so a null availability counts as taken.
                    if (data.data.available == true) {
                        binding?.qpProfileRightImage?.visibility = View.VISIBLE
                        binding?.txtSave?.enableButton()
                    } else {
                        binding?.qpProfileErrorImage?.visibility = View.VISIBLE
                        binding?.qpProfileRightImage?.visibility = View.GONE
                        binding?.qpProfileIsUserNameAvailable?.text =
                            getString(R.string.qp_comman_username_already_taken)
                        binding?.qpProfileIsUserNameAvailable?.visibility = View.VISIBLE
                        binding?.txtSave?.disableButton()
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Controls only the save button's clickability and the upload spinner. Success also stores the
     * new image URL.
     */
    private fun onEditProfileImageViewState(state: EditProfileImageViewState) {
        when (state) {
            is EditProfileImageViewState.Loading -> {
                binding?.txtSave?.isClickable = false
                binding?.progressImgUpload?.visibility = View.VISIBLE
            }

            is EditProfileImageViewState.Success -> {
                binding?.progressImgUpload?.visibility = View.GONE
                // The next save builds its EditProfileReqDto from userInfo, so this is how the
                // uploaded picture reaches the profile update.
                userInfo?.profileImageUrl = state.userProfile.profileImageUrl.imageUrl
                binding?.txtSave?.enableButton()
            }

            is EditProfileImageViewState.Failure -> {
                binding?.txtSave?.isClickable = true
                binding?.progressImgUpload?.visibility = View.GONE
            }

            else -> {}
        }
    }

    /**
     * Loading dims the save text and blocks clicks, and both Success and Failure restore them.
     */
    private fun onEditProfileViewState(state: EditProfileViewState) {
        when (state) {
            is EditProfileViewState.Loading -> {
                binding?.txtSave?.isClickable = false
                binding?.progressProfileUpdate?.visibility = View.VISIBLE
                binding?.txtSave?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.qp_presentation_text_transparent
                    )
                )
            }

            is EditProfileViewState.Success -> {
                binding?.txtSave?.isClickable = true
                binding?.progressProfileUpdate?.visibility = View.GONE
                binding?.txtSave?.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.qp_presentation_white)
                )
                lifecycleScope.launch {
                    // Storing the returned profile runs in its own coroutine while the success
                    // dialog is shown at once.
                    viewModel.saveUserDetails(state.userProfile.userDetails)
                }
                showUpdateDialog(resources.getString(R.string.qp_profile_update_success))
            }

            is EditProfileViewState.Failure -> {
                binding?.txtSave?.isClickable = true
                binding?.progressProfileUpdate?.visibility = View.GONE
                binding?.txtSave?.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.qp_presentation_white)
                )
                if (state.throwable is HttpException) {
                    // The raw error body is parsed as APIError with Gson. The toast is shown only
                    // when it has a non-blank statusMessage; other exceptions get the generic
                    // message.
                    val rawBody: ResponseBody? = (state.throwable as HttpException).rawBody
                    val error: APIError? = try {
                        Gson().fromJson(rawBody?.charStream(), APIError::class.java)
                    } catch (e: JsonParseException) {
                        null
                    }
                    if (error != null && !error.statusMessage.isNullOrBlank()) {
                        Toast.makeText(activity, error.statusMessage, Toast.LENGTH_LONG).show()
                    }
                } else {
                    Toast.makeText(
                        activity,
                        activity?.getString(R.string.qp_common_generic_error_message),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            else -> {}
        }
    }

    /**
     * Registered as a property initializer, so it runs when the fragment is constructed, before it
     * is created, as the Activity Result API requires. The crop output is shown at once and then
     * uploaded.
     */
    private val cropImageLauncher = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {
            val croppedUri = result.uriContent
            binding?.imgUserProfile?.setImageURI(croppedUri)
            // ImageDecoder exists from API 28 (P); older devices use
            // MediaStore.Images.Media.getBitmap.
            val img = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ImageDecoder.decodeBitmap(
                    ImageDecoder.createSource(context?.contentResolver!!, croppedUri!!)
                )
            } else {
                MediaStore.Images.Media.getBitmap(context?.contentResolver, croppedUri)
            }

            // The 200x200 PNG from the cropper is re-encoded as JPEG at quality 25 and wrapped in
            // a "data:image/jpeg;base64," data URI. A null bitmap would send an empty string.
            val imageBase64 = if (img != null) {
                val outputStream = ByteArrayOutputStream()

                // get compressed bitmap image without resample
                img.compress(Bitmap.CompressFormat.JPEG, 25, outputStream)
                "data:image/jpeg;base64," + Base64.encodeToString(
                    outputStream.toByteArray(),
                    Base64.DEFAULT
                )
            } else ""

            val body = EditProfileImageReqDto(baseString64 = imageBase64)
            // The upload result drives onEditProfileImageViewState; the profile fields themselves
            // are not saved until the user taps save.
            lifecycleScope.launch {
                executeEditProfileImage(body).collect { onEditProfileImageViewState(it) }
            }

        } else {
            val exception = result.error
        }
    }


    /**
     * The photo picker returns the chosen item's uri, which goes straight to the cropper.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) startCrop(uri)
        }

    /**
     * The camera writes into photoFile through the content uri passed as EXTRA_OUTPUT, so on
     * RESULT_OK the file itself is read back through a file uri.
     */
    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == android.app.Activity.RESULT_OK) {
                val uri = Uri.fromFile(photoFile)
                startCrop(uri)
            }
        }

    /**
     * Accepts "CAMERA" or "GALLERY" and ignores any other string. Each branch asks for its
     * permission first and shows the permissions dialog if it is refused.
     */
    internal fun openRequiredActivity(operationBy: String) {
        when (operationBy) {
            "CAMERA" -> {
                requireContext().cameraPermissionsGranted { granted ->
                    if (granted) {
                        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        // The photo goes in a "qp" folder under the app's external Pictures
                        // directory, created on first use.
                        val appDir =
                            File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), IMAGE_DIRECTORY_NAME)
                        val dirReady = if (!appDir.exists()) appDir.mkdirs() else true
                        var photoUri: Uri? = null
                        photoFile = if (dirReady) {
                            try {
                                // createTempFile adds a unique number between the prefix and
                                // ".jpg", so earlier captures are not overwritten.
                                File.createTempFile("PROFILE_IMG", ".jpg", appDir)
                            } catch (ex: IOException) {
                                null
                            }
                        } else {
                            null
                        }

                        if (photoFile == null) {
                            showShortToast(
                                getString(
                                    R.string.qp_common_unable_to_capture_image
                                )
                            )
                        } else {
                            // If no app can handle the capture intent, nothing is launched and no
                            // message is shown.
                            if (cameraIntent.resolveActivity(requireActivity().packageManager) != null) {
                                if (photoFile != null) {
                                    photoUri = FileProvider.getUriForFile(
                                        requireContext(),
                                        "${configManager.value.configModel.appContext?.packageName}.presentation.fileprovider",
                                        photoFile!!
                                    )
                                }
                                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                                cameraLauncher.launch(cameraIntent)
                            }
                        }
                    } else {
                        //Permission not granted
                        permissionsDialog()
                    }
                }
            }

            "GALLERY" -> {
                requireContext().storagePermissionsGranted { granted ->
                    if (granted) {
                        // ImageOnly limits the picker to images, so the cropper never receives a
                        // video.
                        pickImageLauncher.launch(
                            PickVisualMediaRequest(mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly)
                        )
                    } else {
                        //Permission is not granted
                        permissionsDialog()
                    }
                }
            }
        }

    }

    /**
     * Crops to a 1:1 oval guide and resizes the output to exactly 200x200 PNG, with zoom and
     * multi-touch off. The result goes to cropImageLauncher.
     */
    private fun startCrop(uri: Uri?) {
        cropImageLauncher.launch(
            CropImageContractOptions(
                uri = uri,
                cropImageOptions = CropImageOptions(
                    guidelines = CropImageView.Guidelines.ON,
                    outputCompressFormat = Bitmap.CompressFormat.PNG,
                    outputRequestWidth = 200,
                    outputRequestHeight = 200,
                    cropShape = CropImageView.CropShape.OVAL,
                    autoZoomEnabled = false,
                    multiTouchEnabled = false,
                    aspectRatioX = 1,
                    aspectRatioY = 1,
                    backgroundColor = 0,
                    outputRequestSizeOptions = CropImageView.RequestSizeOptions.RESIZE_EXACT
                )
            )
        )
    }

    /**
     * The dialog's only button pops this fragment off the navigation back stack, returning to the
     * previous screen after a successful save.
     */
    private fun showUpdateDialog(message: String) {
        val commonDialog = CommonDialog(
            titleText = resources.getString(R.string.qp_presentation_profile_update),
            messageText = message,
            positiveButtonText = resources.getString(R.string.qp_common_ok),
            positiveButtonCallback = {
                findNavController().popBackStack()
            }
        )
        activity?.supportFragmentManager?.let { commonDialog.show(it, "TAG") }
    }

}
