/*
 * Lets the user edit the text of an existing comment and returns the edited text to the caller.
 * The original text, profile image URL, video, post and comment reference ids arrive as intent
 * extras. A text watcher enables Save only for changed, non-blank text. Save sends an
 * EditCommentReqDto through CommentViewModel and collects its shared editCommentResult StateFlow,
 * whose Loading, Success and Failure states drive a progress dialog. On Success the screen
 * finishes with result code 110 and the trimmed text under "UPDATED_COMMENT". The UI language
 * comes from ConfigManager, applied when the base context is attached.
 */
package com.qp.presentation.activities

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.app.usecase.config.ConfigManager
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.qp.base.presentation.constants.DataHolder
import com.qp.base.presentation.dialog.CommonProgressDialog
import com.qp.base.presentation.utils.LocaleUtil
import com.qp.domain.entities.feed.comment.EditCommentReqDto
import com.qp.presentation.R
import com.qp.presentation.databinding.FeedEditCommentLayoutBinding
import com.qp.presentation.utils.BaseActivity
import com.qp.presentation.utils.extensions.hideKeyboard
import com.qp.presentation.viewmodels.CommentViewModel
import com.qp.presentation.viewstate.EditCommentViewState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class EditCommentActivity : BaseActivity() {

    private val viewModel: CommentViewModel by viewModel()
    /**
     * Resolved lazily from Koin under the "config_module" qualifier, first read in
     * attachBaseContext.
     */
    private val configManager: Lazy<ConfigManager> =
        KoinJavaComponent.inject(ConfigManager::class.java, named("config_module"))
    private var binding: FeedEditCommentLayoutBinding? = null
    private var editCommentJob: Job? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FeedEditCommentLayoutBinding.inflate(layoutInflater)
        // The toolbar is built into its container before the content view is set.
        binding?.toolbarContainer?.let {
            setToolBar(it)
        }
        setContentView(binding?.root)
        initVariable()
    }

    private fun initVariable() {
        // The text is filled in before setListener adds the watcher, so this first fill does not
        // trigger it and Save stays disabled until the user edits.
        binding?.edtComment?.setText(intent.getStringExtra("MESSAGE"))
        val profileUrl = intent.getStringExtra("PROFILE_URL")
        binding?.imgUserProfile?.setImageURI(profileUrl)
        binding?.buttonPositive?.let { changeDisableColor(it) }
        setListener()
    }

    private fun setListener() {
        binding?.buttonNegative?.setOnClickListener {
            ViewInstrumentation.onClick(it)
            hideKeyboard()
            onBackPress()
        }
        // Each tap restarts the collection of the view model's result flow through editComment.
        binding?.buttonPositive?.setOnClickListener {
            ViewInstrumentation.onClick(it)
            hideKeyboard()
            editComment()
        }
        binding?.edtComment?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Example with original "Hi": "Hi!" enables Save, "Hi" disables it again, and "   "
            // trims to empty and disables it.
            override fun afterTextChanged(s: Editable?) {
                // Save is only enabled for a non-blank comment that differs from the original
                if (s.toString().trim().isNotEmpty()) {
                    if (binding?.edtComment?.text.toString() != intent.getStringExtra("MESSAGE")) {
                        binding?.buttonPositive?.let { changeEnableColor(it) }
                    } else {
                        binding?.buttonPositive?.let { changeDisableColor(it) }
                    }
                } else {
                    binding?.buttonPositive?.let { changeDisableColor(it) }
                }
            }

        })
    }

    private fun editComment() {
        // launchIn(this) collects inside the lifecycle scope, so collection stops when the
        // activity is destroyed. The StateFlow delivers its current value as soon as collection
        // starts.
        editCommentJob?.cancel()
        editCommentJob = lifecycleScope.launch {
            executeEditComment().onEach {
                onEditCommentViewState(it)
            }.launchIn(this)
        }
    }

    /**
     * Both branches send the trimmed text and default a missing VIDEO_ID to an empty string. They
     * differ only in whether the post id is null or the POST_ID extra.
     */
    private fun executeEditComment(): StateFlow<EditCommentViewState> {
        if (intent.getStringExtra("POST_ID").toString().isEmpty()) {
            viewModel.editComment(
                EditCommentReqDto(
                    intent.getStringExtra("VIDEO_ID").orEmpty(),
                    binding?.edtComment?.text.toString().trim(),
                    null,
                    intent.getStringExtra("COMMENT_REF_ID")
                )
            )
        } else {
            viewModel.editComment(
                EditCommentReqDto(
                    intent.getStringExtra("VIDEO_ID").orEmpty(),
                    binding?.edtComment?.text.toString().trim(),
                    intent.getStringExtra("POST_ID"),
                    intent.getStringExtra("COMMENT_REF_ID")
                )
            )
        }

        // The same StateFlow is returned on every call; editComment collects it.
        return viewModel.getEditCommentResult()
    }

    private fun setToolBar(linearLayout: ConstraintLayout) {
        // Clears the container so only one toolbar view is ever inside it.
        linearLayout.removeAllViews()
        val mView = LayoutInflater.from(this)
            .inflate(
                if (DataHolder.isVerticalPlayer)
                    R.layout.discover_toolbar_layout
                else R.layout.presentation_toolbar_layout,
                linearLayout,
                false
            )
        // Any exception while looking up or setting up the toolbar views is printed and the
        // activity carries on.
        try {
            var imgBack: ImageView? = null
            var header: TextView? = null
            var imgBackConst: ConstraintLayout? = null
            if (DataHolder.isVerticalPlayer) {
                imgBackConst = mView.findViewById(R.id.qp_signup_toolbar_back_image)
                header = mView.findViewById(R.id.qp_discover_appBar_title)
            } else {
                imgBack = mView.findViewById(R.id.img_back)
                header = mView.findViewById(R.id.txt_header)
            }
            linearLayout.addView(mView)
            header?.text = resources.getString(R.string.qp_common_edit_comment)
            imgBack?.setOnClickListener {
                ViewInstrumentation.onClick(it)
                hideKeyboard()
                onBackPress()
            }
            imgBackConst?.setOnClickListener {
                ViewInstrumentation.onClick(it)
                hideKeyboard()
                onBackPress()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Any state other than these three is ignored.
     */
    fun onEditCommentViewState(editCommentViewState: EditCommentViewState) {
        when (editCommentViewState) {
            is EditCommentViewState.Loading -> {
                CommonProgressDialog.showProgressDialog(this)
            }
            is EditCommentViewState.Success -> {
                CommonProgressDialog.dismissProgressDialog()
                val returnIntent = Intent()
                returnIntent.putExtra("UPDATED_COMMENT", binding?.edtComment?.text.toString().trim())
                // The caller receives result code 110 with the trimmed edited text.
                setResult(110, returnIntent)
                finish();
            }
            is EditCommentViewState.Failure -> {
                // On failure the dialog is dismissed and the screen stays open with the text
                // intact, so the user can save again.
                CommonProgressDialog.dismissProgressDialog()
            }
            else -> {
            }
        }
    }

    private fun onBackPress() {
        onBackPressed()
    }

    private fun changeDisableColor(textView: TextView) {
        // The button is dimmed to 20% opacity and also disabled, so taps are ignored, not just
        // shown as faded.
        textView.alpha = .2f
        textView.isClickable = false
        textView.isEnabled = false
    }

    private fun changeEnableColor(textView: TextView) {
        textView.alpha = 1f
        textView.isClickable = true
        textView.isEnabled = true
    }

    override fun attachBaseContext(newBase: Context) {
        val config: Configuration = LocaleUtil.setLocalizedConfiguration(configManager.value.configModel.language)
        // The override configuration is applied before the base context is attached, so resources
        // loaded later use the configured language.
        applyOverrideConfiguration(config)
        super.attachBaseContext(newBase)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nulling the binding releases the views; later binding?. calls become no-ops.
        binding?.unbind()
        binding = null
    }
}
