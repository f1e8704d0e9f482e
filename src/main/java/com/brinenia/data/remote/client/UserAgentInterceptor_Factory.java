package com.brinenia.data.remote.client;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating {@link UserAgentInterceptor} instances.
 *
 * <p>This factory provides a generated Dagger factory implementation for
 * UserAgentInterceptor constructor dependency injection.
 */
public final class UserAgentInterceptor_Factory implements Factory<UserAgentInterceptor> {
  private final Provider<UserAgentConfig> userAgentProvider;

  /**
   * Only the provider is kept here. The config is fetched on each get(), not at construction.
   */
  public UserAgentInterceptor_Factory(Provider<UserAgentConfig> userAgentProvider) {
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public UserAgentInterceptor get() {
    // Builds a new interceptor on every call, because this factory caches nothing.
    return newInstance(userAgentProvider.get());
  }

  public static UserAgentInterceptor_Factory create(
      Provider<UserAgentConfig> userAgentProvider) {
    return new UserAgentInterceptor_Factory(userAgentProvider);
  }

  public static UserAgentInterceptor newInstance(UserAgentConfig userAgent) {
    return new UserAgentInterceptor(userAgent);
  }
}
