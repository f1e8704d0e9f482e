/*
 * Supplies FirebaseRepositoryImpl objects to Dagger. The factory needs no inputs, so create always
 * returns one holder-held instance, while get builds a new repository on every call.
 */
package com.brinenia.tocomail.data.firebase.repository;

import dagger.internal.Factory;

public final class FirebaseRepositoryImpl_Factory implements Factory<FirebaseRepositoryImpl> {
  @Override
  public FirebaseRepositoryImpl get() {
    return newInstance();
  }

  public static FirebaseRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseRepositoryImpl newInstance() {
    return new FirebaseRepositoryImpl();
  }

  private static final class InstanceHolder {
    private static final FirebaseRepositoryImpl_Factory INSTANCE = new FirebaseRepositoryImpl_Factory();
  }
}
