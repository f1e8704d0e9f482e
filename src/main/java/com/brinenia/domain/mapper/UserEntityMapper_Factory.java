/*
 * Builds UserEntityMapper for Dagger. Each get() call obtains a ServiceEntityMapper from the
 * stored provider and passes it through newInstance to the constructor.
 */
package com.brinenia.domain.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserEntityMapper_Factory implements Factory<UserEntityMapper> {
  private final Provider<ServiceEntityMapper> serviceMapperProvider;

  public UserEntityMapper_Factory(Provider<ServiceEntityMapper> serviceMapperProvider) {
    this.serviceMapperProvider = serviceMapperProvider;
  }

  @Override
  public UserEntityMapper get() {
    return newInstance(serviceMapperProvider.get());
  }

  public static UserEntityMapper_Factory create(
      Provider<ServiceEntityMapper> serviceMapperProvider) {
    return new UserEntityMapper_Factory(serviceMapperProvider);
  }

  /**
   * Lets a caller that already holds a service mapper build the user mapper directly.
   */
  public static UserEntityMapper newInstance(ServiceEntityMapper serviceMapper) {
    return new UserEntityMapper(serviceMapper);
  }
}
