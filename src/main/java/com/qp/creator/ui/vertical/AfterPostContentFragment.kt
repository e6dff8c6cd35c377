/*
 * The confirmation shown once a post is uploaded (or saved): a title, a line of description and a back button that
 * closes the creator, so the user lands back on the feed, where the new post shows.
 */
package com.qp.creator.ui.vertical

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.qp.presentation.creator.R
import com.qp.presentation.creator.databinding.FragmentAfterPostContentBinding

class AfterPostContentFragment : Fragment() {
    private var binding: FragmentAfterPostContentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAfterPostContentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.title?.setText(R.string.qp_creator_after_post_title)
        binding?.description?.setText(R.string.qp_creator_after_post_description)
        binding?.qpCreatorPostVideoBack?.setOnClickListener { activity?.finish() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        fun newInstance() = AfterPostContentFragment()
    }
}
