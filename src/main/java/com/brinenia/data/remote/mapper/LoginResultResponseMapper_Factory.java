/*
 * Builds LoginResultResponseMapper objects for Dagger from three providers, for the admin,
 * subscription and user mappers. get() pulls one value from each provider and hands them to
 * newInstance, which passes them to the constructor in the same order. create stores the providers
 * and constructs nothing; unlike the no-argument mapper factories, it makes a new factory on each
 * call instead of returning a single shared instance.
 */
package com.brinenia.data.remote.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating {@link LoginResultResponseMapper} instances.
 *
 * <p>This factory provides a generated Dagger factory implementation for
 * LoginResultResponseMapper constructor dependency injection.
 */
public final class LoginResultResponseMapper_Factory implements Factory<LoginResultResponseMapper> {
  private final Provider<AdminResponseMapper> adminMapperProvider;

  private final Provider<SubscriptionResponseMapper> subscriptionMapperProvider;

  private final Provider<UserResponseMapper> userMapperProvider;

  public LoginResultResponseMapper_Factory(Provider<AdminResponseMapper> adminMapperProvider,
      Provider<SubscriptionResponseMapper> subscriptionMapperProvider,
      Provider<UserResponseMapper> userMapperProvider) {
    this.adminMapperProvider = adminMapperProvider;
    this.subscriptionMapperProvider = subscriptionMapperProvider;
    this.userMapperProvider = userMapperProvider;
  }

  @Override
  public LoginResultResponseMapper get() {
    // Java evaluates arguments left to right, so the admin provider is called first, then the
    // subscription provider, then the user provider; any side effect of building one mapper
    // happens before the next is built.
    return newInstance(adminMapperProvider.get(), subscriptionMapperProvider.get(), userMapperProvider.get());
  }

  public static LoginResultResponseMapper_Factory create(
      Provider<AdminResponseMapper> adminMapperProvider,
      Provider<SubscriptionResponseMapper> subscriptionMapperProvider,
      Provider<UserResponseMapper> userMapperProvider) {
    return new LoginResultResponseMapper_Factory(adminMapperProvider, subscriptionMapperProvider, userMapperProvider);
  }

  public static LoginResultResponseMapper newInstance(AdminResponseMapper adminMapper,
      SubscriptionResponseMapper subscriptionMapper, UserResponseMapper userMapper) {
    return new LoginResultResponseMapper(adminMapper, subscriptionMapper, userMapper);
  }
}
