package com.brinenia.data.remote.mapper;

import dagger.internal.Factory;

/**
 * A {@link Factory} for creating {@link SubscriptionResponseMapper} instances.
 *
 * <p>This factory provides a generated Dagger factory implementation for
 * SubscriptionResponseMapper constructor dependency injection.
 */
public final class SubscriptionResponseMapper_Factory implements Factory<SubscriptionResponseMapper> {
  @Override
  public SubscriptionResponseMapper get() {
    // Each call still builds a new mapper, since only the factory is shared.
    return newInstance();
  }

  public static SubscriptionResponseMapper_Factory create() {
    // This shared factory is created lazily when the holder class first loads, and the JVM makes
    // that thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static SubscriptionResponseMapper newInstance() {
    return new SubscriptionResponseMapper();
  }

  private static final class InstanceHolder {
    private static final SubscriptionResponseMapper_Factory INSTANCE = new SubscriptionResponseMapper_Factory();
  }
}
