/*
 * Contract for a suspending use case that takes no input and returns OutputT.
 */
package com.app.usecase.base

/**
 * Base interface for use-cases with no parameter.
 */
interface NoInputUseCase<OutputT> {
    suspend fun execute(): OutputT
}
