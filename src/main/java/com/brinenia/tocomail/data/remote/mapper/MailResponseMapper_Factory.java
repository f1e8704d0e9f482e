/*
 * Supplies MailResponseMapper objects for Dagger; the mapper takes no constructor arguments, so
 * the factory needs no providers.
 */
package com.brinenia.tocomail.data.remote.mapper;

import dagger.internal.Factory;

public final class MailResponseMapper_Factory implements Factory<MailResponseMapper> {
  @Override
  public MailResponseMapper get() {
    return newInstance();
  }

  /**
   * Hands out the single holder-created factory; each get() on it still builds a new mapper.
   */
  public static MailResponseMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MailResponseMapper newInstance() {
    return new MailResponseMapper();
  }

  /**
   * Lazily created on first access to create(), by the JVM's class initialization.
   */
  private static final class InstanceHolder {
    private static final MailResponseMapper_Factory INSTANCE = new MailResponseMapper_Factory();
  }
}
