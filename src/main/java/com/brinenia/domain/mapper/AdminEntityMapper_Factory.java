/*
 * Hands out new AdminEntityMapper objects, which need no dependencies, through one shared factory.
 */
package com.brinenia.domain.mapper;

import dagger.internal.Factory;

public final class AdminEntityMapper_Factory implements Factory<AdminEntityMapper> {
  @Override
  public AdminEntityMapper get() {
    return newInstance();
  }

  public static AdminEntityMapper_Factory create() {
    // The holder class is initialized on first access, so the shared factory is built lazily and
    // only once.
    return InstanceHolder.INSTANCE;
  }

  public static AdminEntityMapper newInstance() {
    return new AdminEntityMapper();
  }

  private static final class InstanceHolder {
    private static final AdminEntityMapper_Factory INSTANCE = new AdminEntityMapper_Factory();
  }
}
