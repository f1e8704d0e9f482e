/*
 * Supplies DataSerializerImpl instances to Dagger. Each get() call pulls a Moshi from the stored
 * provider and passes it to newInstance, which calls the constructor directly.
 */
package com.brinenia.data.storage;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataSerializerImpl_Factory implements Factory<DataSerializerImpl> {
  private final Provider<Moshi> moshiProvider;

  public DataSerializerImpl_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public DataSerializerImpl get() {
    return newInstance(moshiProvider.get());
  }

  public static DataSerializerImpl_Factory create(Provider<Moshi> moshiProvider) {
    return new DataSerializerImpl_Factory(moshiProvider);
  }

  /**
   * Lets a caller that already holds a Moshi build the serializer without a provider.
   */
  public static DataSerializerImpl newInstance(Moshi moshi) {
    return new DataSerializerImpl(moshi);
  }
}
