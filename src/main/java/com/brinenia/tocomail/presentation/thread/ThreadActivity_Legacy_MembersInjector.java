/*
 * Sets the injected fields of a ThreadActivity_Legacy for Dagger from three stored providers.
 * injectMembers first sets the android injector held by the DaggerAppCompatActivity base through
 * that class's own injector, then the activity's dynamicDimensions and factory fields. The
 * activity uses factory in onCreate to obtain its ChildViewModel, so injection must finish before
 * then.
 */
package com.brinenia.tocomail.presentation.thread;

import androidx.lifecycle.ViewModelProvider;

import com.brinenia.tocoboxcommon.utils.DynamicDimensions;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ThreadActivity_Legacy_MembersInjector implements MembersInjector<ThreadActivity_Legacy> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DynamicDimensions> dynamicDimensionsProvider;

  // Supplies the generic ViewModelProvider.Factory rather than a factory tied to one view model
  // type.
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public ThreadActivity_Legacy_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.dynamicDimensionsProvider = dynamicDimensionsProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ThreadActivity_Legacy> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new ThreadActivity_Legacy_MembersInjector(androidInjectorProvider, dynamicDimensionsProvider, factoryProvider);
  }

  // Each call asks all three providers again. If one of them throws, the fields after it keep
  // their previous values.
  @Override
  public void injectMembers(ThreadActivity_Legacy instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectDynamicDimensions(instance, dynamicDimensionsProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  // These static setters write the package-visible fields directly and assign whatever they are
  // given, with no null check.
  public static void injectDynamicDimensions(ThreadActivity_Legacy instance,
      DynamicDimensions dynamicDimensions) {
    instance.dynamicDimensions = dynamicDimensions;
  }

  public static void injectFactory(ThreadActivity_Legacy instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
