/*
 * Lets Dagger build a UserProfileAvatarInteractorImpl from its single UserApiService dependency.
 * get() reads the provider and builds a new interactor on each call, while the static create and
 * newInstance let the graph make the factory or the interactor directly.
 */
package com.brinenia.tocomail.network;

import com.brinenia.data.remote.UserApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserProfileAvatarInteractorImpl_Factory implements Factory<UserProfileAvatarInteractorImpl> {
  private final Provider<UserApiService> userApiServiceProvider;

  public UserProfileAvatarInteractorImpl_Factory(
      Provider<UserApiService> userApiServiceProvider) {
    this.userApiServiceProvider = userApiServiceProvider;
  }

  @Override
  public UserProfileAvatarInteractorImpl get() {
    // The service is fetched on every call, so its scope, not this factory, decides whether
    // interactors share one UserApiService.
    return newInstance(userApiServiceProvider.get());
  }

  public static UserProfileAvatarInteractorImpl_Factory create(
      Provider<UserApiService> userApiServiceProvider) {
    return new UserProfileAvatarInteractorImpl_Factory(userApiServiceProvider);
  }

  public static UserProfileAvatarInteractorImpl newInstance(
      UserApiService userApiService) {
    return new UserProfileAvatarInteractorImpl(userApiService);
  }
}
