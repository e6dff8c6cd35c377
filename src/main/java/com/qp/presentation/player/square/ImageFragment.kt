/*
 * Shows one image from a feed content item in a Fresco view. newInstance stores the ContentUrl in
 * the fragment's arguments, onCreateView inflates the binding, and onViewCreated reads it back and
 * renders the item. If the URL list is empty, a placeholder background is shown instead. Both the
 * content and the binding are cleared in onDestroy.
 */
package com.qp.presentation.player.square

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.facebook.drawee.backends.pipeline.Fresco
import com.qp.domain.entities.feed.ContentUrl
import com.qp.presentation.R
import com.qp.presentation.databinding.FeedFragmentImageBinding
import com.qp.presentation.utils.enums.ContentType

class ImageFragment : Fragment() {

    //region PolarisLocalVariables
    private var contentUrl: ContentUrl? = null

    //endregion

    //region UI Variables
    private var binding: FeedFragmentImageBinding? = null


    //endregion

    //region LifeCycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FeedFragmentImageBinding.inflate(inflater, container, false)
        // The binding was assigned on the line above, so the non-null assertion holds here.
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentUrl = arguments?.getParcelable(ARG_CONTENT_URL)
        loadUI()
    }
    //endregion

    /**
     * Load Controls
     */

    private fun loadUI() {
        // If no content was set, the view stays blank.
        contentUrl?.let { content ->
            when {
                content.urls.isNotEmpty() -> {
                    // Only the first URL is ever shown, even when the list holds several.
                    if (ContentType.GIF.value == content.type) {
                        // GIFs need an explicitly built controller so their animation starts
                        // playing on its own.
                        val controller = Fresco.newDraweeControllerBuilder()
                            .setUri(content.urls[0])
                            .setAutoPlayAnimations(true)
                            .build()
                        binding?.plusFeedImage?.controller = controller
                    } else {
                        binding?.plusFeedImage?.setImageURI(content.urls[0])
                    }
                }
                else -> {
                    // The placeholder is set as the background, and no image URI is set.
                    binding?.plusFeedImage?.setBackgroundResource(R.drawable.presentation_video_thumbnail)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping both references keeps the fragment from holding the content or view objects
        // after destruction.
        contentUrl = null
        binding = null
    }

    companion object {
        private const val ARG_CONTENT_URL = "content_url"

        @JvmStatic
        fun newInstance(contentUrl: ContentUrl) =
            ImageFragment().apply { arguments = Bundle().apply { putParcelable(ARG_CONTENT_URL, contentUrl) } }
    }
}
