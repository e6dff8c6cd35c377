/*
 * Contract for a suspending use case that maps one InputT to one OutputT.
 */
package com.app.usecase.base

/**
 * Base interface for suspending use-cases.
 */
interface SuspendingUseCase<InputT, OutputT> {
    suspend fun execute(input: InputT): OutputT
}
