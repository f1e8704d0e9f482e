/*
 * Supplies new SubscriptionEntityMapper objects, which take no constructor arguments, from a
 * single factory kept in a nested holder class.
 */
package com.brinenia.domain.mapper;

import dagger.internal.Factory;

public final class SubscriptionEntityMapper_Factory implements Factory<SubscriptionEntityMapper> {
  @Override
  public SubscriptionEntityMapper get() {
    return newInstance();
  }

  public static SubscriptionEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubscriptionEntityMapper newInstance() {
    return new SubscriptionEntityMapper();
  }

  /**
   * The class is initialized on its first use from create, so INSTANCE is built lazily and only
   * once.
   */
  private static final class InstanceHolder {
    private static final SubscriptionEntityMapper_Factory INSTANCE = new SubscriptionEntityMapper_Factory();
  }
}
