/*
 * Tells Dagger which implementation class backs each domain interactor interface, so components
 * can inject the interface types. The Firebase, push and avatar bindings are PerApplication, so a
 * component of that scope keeps a single instance of each.
 */
package com.brinenia.tocomail.di

import com.brinenia.domain.interactor.AuthInteractor
import com.brinenia.domain.interactor.AuthInteractorImpl
import com.brinenia.domain.interactor.FirebaseInteractor
import com.brinenia.domain.interactor.FirebaseInteractorImpl
import com.brinenia.domain.interactor.PushInteractor
import com.brinenia.domain.interactor.PushInteractorImpl
import com.brinenia.tocomail.data.UserProfileAvatarInteractor
import com.brinenia.tocomail.network.UserProfileAvatarInteractorImpl

import dagger.Binds
import dagger.Module

@Module
internal interface DomainModule {
    @PerApplication
    @Binds
    fun bindFirebaseInteractor(impl: FirebaseInteractorImpl): FirebaseInteractor

    @PerApplication
    @Binds
    fun bindPushInteractor(impl: PushInteractorImpl): PushInteractor

    @PerApplication
    @Binds
    fun bindUserAvatarInteractor(impl: UserProfileAvatarInteractorImpl): UserProfileAvatarInteractor

    /**
     * Unscoped: each request delegates to AuthInteractorImpl's own binding, so only a scope
     * declared on that class limits instances.
     */
    @Binds
    fun bindAuthInteractor(impl: AuthInteractorImpl): AuthInteractor
}
