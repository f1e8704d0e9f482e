/*
 * Builds LoginResultEntityMapper for Dagger from three mapper providers: admin, subscription and
 * user. get() resolves each provider on every call in that order and hands the results to
 * newInstance, which passes them to the constructor in the same order. The user mapper in turn
 * comes from a factory that needs a service mapper, so building this mapper pulls in that whole
 * chain.
 */
package com.brinenia.domain.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginResultEntityMapper_Factory implements Factory<LoginResultEntityMapper> {
  private final Provider<AdminEntityMapper> adminMapperProvider;

  private final Provider<SubscriptionEntityMapper> subscriptionMapperProvider;

  private final Provider<UserEntityMapper> userMapperProvider;

  public LoginResultEntityMapper_Factory(
      Provider<AdminEntityMapper> adminMapperProvider,
      Provider<SubscriptionEntityMapper> subscriptionMapperProvider,
      Provider<UserEntityMapper> userMapperProvider) {
    this.adminMapperProvider = adminMapperProvider;
    this.subscriptionMapperProvider = subscriptionMapperProvider;
    this.userMapperProvider = userMapperProvider;
  }

  @Override
  public LoginResultEntityMapper get() {
    // Each call produces a new mapper, and each provider decides whether its mapper is reused.
    return newInstance(adminMapperProvider.get(), subscriptionMapperProvider.get(), userMapperProvider.get());
  }

  public static LoginResultEntityMapper_Factory create(
      Provider<AdminEntityMapper> adminMapperProvider,
      Provider<SubscriptionEntityMapper> subscriptionMapperProvider,
      Provider<UserEntityMapper> userMapperProvider) {
    return new LoginResultEntityMapper_Factory(adminMapperProvider, subscriptionMapperProvider, userMapperProvider);
  }

  /**
   * Lets a caller that already holds all three mappers build one without going through providers.
   */
  public static LoginResultEntityMapper newInstance(AdminEntityMapper adminMapper,
      SubscriptionEntityMapper subscriptionMapper, UserEntityMapper userMapper) {
    return new LoginResultEntityMapper(adminMapper, subscriptionMapper, userMapper);
  }
}
