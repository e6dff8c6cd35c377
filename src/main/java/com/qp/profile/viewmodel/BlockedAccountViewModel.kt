/*
 * Exposes block-user actions to the profile screens. Each call turns a use case into a fresh state
 * flow that starts at Loading and is then filled in by a collector. Every call returns its own
 * flow, so callers must collect the returned flow rather than expect a shared one.
 */
package com.qp.profile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.usecase.profile.BlockUserDetailUseCase
import com.app.usecase.profile.BlockUserUseCase
import com.app.usecase.profile.SaveBlockUserIdListUseCase
import com.qp.domain.entities.profile.BlockUserReqDto
import com.qp.presentation.viewstate.BlockUserViewState
import com.qp.profile.viewstate.BlockUserDetailViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class BlockedAccountViewModel(
    private val blockedUserDetailUseCase: BlockUserDetailUseCase,
    private val blockUserUseCase: BlockUserUseCase,
    private val saveBlockUserIdListUseCase: SaveBlockUserIdListUseCase
) : ViewModel() {

    fun blockUser(blockUserReqDto: BlockUserReqDto): MutableStateFlow<BlockUserViewState> {
        val flow: MutableStateFlow<BlockUserViewState> = MutableStateFlow(BlockUserViewState.Initial)
        flow.value = BlockUserViewState.Loading
        // The launch is tied to viewModelScope, so collection stops when the ViewModel is cleared.
        viewModelScope.launch {
            blockUserUseCase.execute(blockUserReqDto).collect(BlockUserCollector(flow))
        }
        return flow
    }

    fun getBlockUserDetail(): MutableStateFlow<BlockUserDetailViewState> {
        val flow: MutableStateFlow<BlockUserDetailViewState> = MutableStateFlow(BlockUserDetailViewState.Initial)
        flow.value = BlockUserDetailViewState.Loading
        viewModelScope.launch {
            blockedUserDetailUseCase.execute().collect(BlockUserDetailCollector(flow))
        }
        return flow
    }

    suspend fun saveBlockUserList(userList: List<String>){
        // run executes the block directly in the calling coroutine, so the save finishes before
        // this function returns.
        viewModelScope.run {
            saveBlockUserIdListUseCase.execute(userList)
        }
    }

}
