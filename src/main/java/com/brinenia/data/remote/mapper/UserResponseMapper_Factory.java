package com.brinenia.data.remote.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating {@link UserResponseMapper} instances.
 *
 * <p>This factory provides a generated Dagger factory implementation for
 * UserResponseMapper constructor dependency injection.
 */
public final class UserResponseMapper_Factory implements Factory<UserResponseMapper> {
  private final Provider<ServiceResponseMapper> serviceMapperProvider;

  /**
   * Only the provider is kept, and the service mapper is obtained on each get() call.
   */
  public UserResponseMapper_Factory(Provider<ServiceResponseMapper> serviceMapperProvider) {
    this.serviceMapperProvider = serviceMapperProvider;
  }

  @Override
  public UserResponseMapper get() {
    // Produces a fresh UserResponseMapper on every call, wrapping whatever instance the provider
    // supplies.
    return newInstance(serviceMapperProvider.get());
  }

  public static UserResponseMapper_Factory create(
      Provider<ServiceResponseMapper> serviceMapperProvider) {
    return new UserResponseMapper_Factory(serviceMapperProvider);
  }

  public static UserResponseMapper newInstance(ServiceResponseMapper serviceMapper) {
    return new UserResponseMapper(serviceMapper);
  }
}
