/*
 * Produces ViewModelFactory objects and passes them the ChildViewModel and ParentViewModel
 * Providers rather than finished view models. The view models are built later, only when
 * ViewModelFactory calls those providers.
 */
package com.brinenia.tocomail.db;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
  private final Provider<ChildViewModel> childViewModelProvider;

  private final Provider<ParentViewModel> parentViewModelProvider;

  public ViewModelFactory_Factory(Provider<ChildViewModel> childViewModelProvider,
      Provider<ParentViewModel> parentViewModelProvider) {
    this.childViewModelProvider = childViewModelProvider;
    this.parentViewModelProvider = parentViewModelProvider;
  }

  @Override
  public ViewModelFactory get() {
    // Unlike the other factories, this passes the providers unresolved, so no view model is
    // created here; each later provider call can yield a fresh one.
    return newInstance(childViewModelProvider, parentViewModelProvider);
  }

  public static ViewModelFactory_Factory create(
      Provider<ChildViewModel> childViewModelProvider,
      Provider<ParentViewModel> parentViewModelProvider) {
    return new ViewModelFactory_Factory(childViewModelProvider, parentViewModelProvider);
  }

  public static ViewModelFactory newInstance(Provider<ChildViewModel> childViewModelProvider,
      Provider<ParentViewModel> parentViewModelProvider) {
    return new ViewModelFactory(childViewModelProvider, parentViewModelProvider);
  }
}
