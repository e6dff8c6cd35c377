/* Stand-in (library mismatch shim): the name older Koin gave the parameters of a definition, used by UseCaseModule. */
package org.koin.core.parameter

typealias DefinitionParameters = ParametersHolder
