/*
 * Declares a runtime-retained Dagger scope annotation that components and bindings can share.
 */
package com.brinenia.tocomail.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented

@MustBeDocumented
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerFragment
