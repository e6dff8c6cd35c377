/*
 * Bottom sheet that shows stickers in a five-column grid and reports the one picked.
 * selectedClipArt records the current choice. Done forwards that path to the StickerDoneCallback
 * only if one was chosen. Every dismissal, Done and Cancel included, calls stickerDialogDismiss,
 * so setDoneCallback must run before the sheet can be dismissed, since the lateinit callback is
 * read in onDismiss.
 */
package com.qp.videoeditor.ui.main

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.qp.domain.entities.creator.clipart.Stickers
import com.qp.videoeditor.databinding.AddClipArtDialogFragmentBinding
import com.qp.videoeditor.ui.adapter.EditorClipArtAdapter

class StickerEditorDialogFragment(val stickers: List<Stickers>) : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView so the view hierarchy is not held after it
     * is destroyed; this is why the binding is accessed null-safely below.
     */
    private var binding: AddClipArtDialogFragmentBinding? = null
    private lateinit var gridLayoutManager: GridLayoutManager
    private lateinit var doneCallback: StickerDoneCallback
    var selectedStickerPath: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AddClipArtDialogFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal; after Done it comes after stickerOnDone, because the click
        // handler calls the callback before dismiss.
        doneCallback.stickerDialogDismiss()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        gridLayoutManager = GridLayoutManager(requireActivity().applicationContext, 5)
        gridLayoutManager.orientation = LinearLayoutManager.VERTICAL
        binding?.rvClipArt?.layoutManager = gridLayoutManager

        val clipArtAdapter = EditorClipArtAdapter(this.stickers, requireActivity().applicationContext, this@StickerEditorDialogFragment)
        binding?.rvClipArt?.adapter = clipArtAdapter

        binding?.qpCreatorDialogCancel?.setOnClickListener {
            dismiss()
        }

        binding?.qpCreatorDialogDone?.setOnClickListener {
            selectedStickerPath?.let { stickerPath ->
                doneCallback.stickerOnDone(stickerPath)
            }
            dismiss()
        }

    }

    fun setDoneCallback(doneCallback: StickerDoneCallback) {
        this.doneCallback = doneCallback
    }


    interface StickerDoneCallback {
        fun stickerOnDone(stickerPath: String)
        fun stickerDialogDismiss()
    }

    /**
     * A later call replaces the earlier choice, and passing null clears it so Done sends nothing.
     */
    fun selectedClipArt(stickerPath: String?, position: Int) {
        this.selectedStickerPath = stickerPath
    }
}
