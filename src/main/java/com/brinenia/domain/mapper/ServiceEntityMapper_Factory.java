/*
 * Creates ServiceEntityMapper objects, which take no constructor arguments, through one factory
 * that is built lazily and kept in a holder class.
 */
package com.brinenia.domain.mapper;

import dagger.internal.Factory;

public final class ServiceEntityMapper_Factory implements Factory<ServiceEntityMapper> {
  @Override
  public ServiceEntityMapper get() {
    return newInstance();
  }

  /**
   * Every call returns the same factory, while get still builds a new mapper each time.
   */
  public static ServiceEntityMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ServiceEntityMapper newInstance() {
    return new ServiceEntityMapper();
  }

  private static final class InstanceHolder {
    private static final ServiceEntityMapper_Factory INSTANCE = new ServiceEntityMapper_Factory();
  }
}
