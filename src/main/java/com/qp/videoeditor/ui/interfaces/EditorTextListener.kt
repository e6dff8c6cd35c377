/*
 * Callback that hands an edited text model to whoever handles text edits.
 */
package com.qp.videoeditor.ui.interfaces

import com.qp.videoeditor.ui.model.EditTextModel

interface EditorTextListener {
    fun onTextEdit(editTextModel: EditTextModel)
}
