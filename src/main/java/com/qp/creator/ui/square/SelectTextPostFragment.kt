/*
 * Shows the entry screen for starting a text post: it inflates its binding, fills the character
 * counter with a zero prefix, and sets up two click handlers. Close finishes the hosting activity.
 * The text-post option takes the activity's intent extras, marks the content type as text, and
 * asks CreatorActivity to load a new PostVideoFragment that receives them as arguments.
 */
package com.qp.creator.ui.square

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.conviva.instrumentation.tracker.ViewInstrumentation
import com.qp.creator.ui.CreatorActivity
import com.qp.presentation.creator.R
import com.qp.presentation.creator.databinding.CreatorFragmentSelectTextPostBinding
import com.qp.presentation.utils.enums.ContentType

class SelectTextPostFragment : Fragment() {

    /**
     * Holds the binding from onCreateView until onDestroy and is null outside that span, which is
     * why every access to it is null-safe.
     */
    private var binding : CreatorFragmentSelectTextPostBinding?=null

    companion object{
        fun getInstance(): SelectTextPostFragment {
            return SelectTextPostFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CreatorFragmentSelectTextPostBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.unbind()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var textCount = "0/"+resources.getString(R.string.qp_creator_post_description_text_count);
        binding?.qpCreatorTextCount?.setText(textCount)
        setClickListeners()
    }

    private fun setClickListeners() {
        binding?.apply {
            qpCreatorTvTextPost.setOnClickListener { onTextPostClick(this@SelectTextPostFragment,it) }
            qpCreatorConstClose.setOnClickListener { onCloseClick(this@SelectTextPostFragment,it) }
        }
    }

    private fun onCloseClick(fragment: SelectTextPostFragment, view: View?) {
        // Reports the click to ViewInstrumentation before acting on it.
        view?.let { ViewInstrumentation.onClick(it) }
        fragment.activity?.finish()
    }

    private fun onTextPostClick(fragment: SelectTextPostFragment, view: View?) {
        view?.let { ViewInstrumentation.onClick(it) }
        // Falls back to an empty Bundle when the activity or its intent has no extras.
        val bundle = fragment.activity?.intent?.extras ?: Bundle()
        bundle.putString("contentType", ContentType.TEXT.value)
        val newFragment: Fragment = PostVideoFragment.getInstance(
            "", "", ""
        )
        newFragment.arguments = bundle
        // The host must be a CreatorActivity, because any other host, or a detached fragment,
        // makes this cast throw.
        val activity = fragment.activity as CreatorActivity
        activity.loadFragment(newFragment)
    }
}
