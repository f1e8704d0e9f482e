/*
 * Fills the injected members of AdminSplitScreenContainerFragment from three providers. Each
 * injectMembers call gets one value from each provider and assigns it straight into the
 * package-visible fields. The Android injector field belongs to the DaggerBrineniaFragment base,
 * so it is set through that class's injector. The two public static setters can also be called on
 * their own to set a single field.
 */
package com.brinenia.tocomail.uiadmin;

import com.brinenia.tocoboxcommon.utils.DynamicDimensions;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.ui.DaggerBrineniaFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AdminSplitScreenContainerFragment_MembersInjector
    implements MembersInjector<AdminSplitScreenContainerFragment> {
  /**
   * Supplies the DispatchingAndroidInjector kept by the DaggerBrineniaFragment base.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<DynamicDimensions> dynamicDimensionsProvider;

  public AdminSplitScreenContainerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.authManagerProvider = authManagerProvider;
    this.dynamicDimensionsProvider = dynamicDimensionsProvider;
  }

  /**
   * Static factory that simply calls the constructor; the providers are stored, not called, so no
   * values are fetched until injectMembers runs.
   */
  public static MembersInjector<AdminSplitScreenContainerFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<DynamicDimensions> dynamicDimensionsProvider) {
    return new AdminSplitScreenContainerFragment_MembersInjector(
        androidInjectorProvider, authManagerProvider, dynamicDimensionsProvider);
  }

  @Override
  public void injectMembers(AdminSplitScreenContainerFragment instance) {
    // The Android injector field is set first through the DaggerBrineniaFragment injector, then
    // this class's own fields.
    DaggerBrineniaFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Each provider is queried on every injectMembers call, so a non-singleton provider gives each
    // fragment instance its own object.
    injectAuthManager(instance, authManagerProvider.get());
    injectDynamicDimensions(instance, dynamicDimensionsProvider.get());
  }

  /**
   * Writes the field directly, which works because the field is package-private and this class is
   * in the same package.
   */
  public static void injectAuthManager(
      AdminSplitScreenContainerFragment instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectDynamicDimensions(
      AdminSplitScreenContainerFragment instance, DynamicDimensions dynamicDimensions) {
    instance.dynamicDimensions = dynamicDimensions;
  }
}
