package com.brinenia.data.remote.mapper;

import dagger.internal.Factory;

/**
 * A {@link Factory} for creating {@link AdminResponseMapper} instances.
 *
 * <p>This factory provides a generated Dagger factory implementation for
 * AdminResponseMapper constructor dependency injection.
 */
public final class AdminResponseMapper_Factory implements Factory<AdminResponseMapper> {
  @Override
  public AdminResponseMapper get() {
    return newInstance();
  }

  public static AdminResponseMapper_Factory create() {
    // All callers share one factory. The JVM initialises the holder class lazily on first use, and
    // that initialisation is thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static AdminResponseMapper newInstance() {
    return new AdminResponseMapper();
  }

  private static final class InstanceHolder {
    private static final AdminResponseMapper_Factory INSTANCE = new AdminResponseMapper_Factory();
  }
}
