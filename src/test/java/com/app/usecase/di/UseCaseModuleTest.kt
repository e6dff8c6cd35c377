package com.app.usecase.di

import com.app.usecase.BackendSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Every definition of the data, network, persistence and use-case modules resolves in the graph the host starts. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class UseCaseModuleTest {

    private val session = BackendSession()

    @After
    fun close() = session.close()

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDefinitionResolves() {
        val koin = GlobalContext.get()
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        val failed = definitions.mapNotNull { d ->
            runCatching { koin.get<Any>(d.primaryType, d.qualifier) }.exceptionOrNull()?.let { "${d.primaryType.simpleName}: $it" }
        }
        assertEquals(emptyList<String>(), failed)
        // 138 use cases, 23 repositories, the network and persistence singles and the storages.
        assertTrue(definitions.size > 180)
    }
}
