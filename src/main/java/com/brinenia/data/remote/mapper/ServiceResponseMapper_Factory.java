package com.brinenia.data.remote.mapper;

import dagger.internal.Factory;

/**
 * A {@link Factory} for creating {@link ServiceResponseMapper} instances.
 *
 * <p>This factory provides a generated Dagger factory implementation for
 * ServiceResponseMapper constructor dependency injection.
 */
public final class ServiceResponseMapper_Factory implements Factory<ServiceResponseMapper> {
  @Override
  public ServiceResponseMapper get() {
    return newInstance();
  }

  public static ServiceResponseMapper_Factory create() {
    // Returns the same factory each time. The holder loads only on the first call, and JVM class
    // initialisation makes that thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static ServiceResponseMapper newInstance() {
    return new ServiceResponseMapper();
  }

  private static final class InstanceHolder {
    private static final ServiceResponseMapper_Factory INSTANCE = new ServiceResponseMapper_Factory();
  }
}
