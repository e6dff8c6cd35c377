/*
 * Gives the record button back a second after recording started, so the same tap can't start and stop a clip.
 * CreatorFragment starts it in its lifecycleScope and calls run().
 */
package creator.coroutines

import com.qp.creator.ui.square.CreatorFragment
import com.qp.presentation.utils.extensions.enable
import kotlinx.coroutines.delay

internal class RecordTimerCoroutine(private val fragment: CreatorFragment) {
    suspend fun run() {
        delay(1000)
        fragment.binding?.qpCreatorRecordImageButton?.enable()
    }
}
