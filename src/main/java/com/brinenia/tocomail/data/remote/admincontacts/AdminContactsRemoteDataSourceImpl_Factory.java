/*
 * Supplies AdminContactsRemoteDataSourceImpl objects for Dagger with no dependencies, so get()
 * reduces to calling the no-argument constructor through newInstance.
 */
package com.brinenia.tocomail.data.remote.admincontacts;

import dagger.internal.Factory;

public final class AdminContactsRemoteDataSourceImpl_Factory implements Factory<AdminContactsRemoteDataSourceImpl> {
  @Override
  public AdminContactsRemoteDataSourceImpl get() {
    return newInstance();
  }

  /**
   * Every call returns the one shared factory from InstanceHolder; the factory has no fields, so
   * sharing it carries no state between callers.
   */
  public static AdminContactsRemoteDataSourceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdminContactsRemoteDataSourceImpl newInstance() {
    return new AdminContactsRemoteDataSourceImpl();
  }

  /**
   * The JVM initializes this nested class, and so creates INSTANCE, once, on the first call to
   * create().
   */
  private static final class InstanceHolder {
    private static final AdminContactsRemoteDataSourceImpl_Factory INSTANCE = new AdminContactsRemoteDataSourceImpl_Factory();
  }
}
