/*
 * Suspending input-to-output contract that the challenge-detail and analytics use cases extend.
 */
package com.app.usecase.base

interface UseCase<InputT, OutputT> {

    suspend fun execute(input: InputT): OutputT
}
