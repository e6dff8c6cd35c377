/*
 * Declares an empty Koin module, so it registers no dependencies.
 */
package com.qp.domain.di

import org.koin.dsl.module

val domainModule = module { }
