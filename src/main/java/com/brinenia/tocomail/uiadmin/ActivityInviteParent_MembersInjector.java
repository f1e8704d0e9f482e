/*
 * Supplies ActivityInviteParent with its dependencies from three providers. injectMembers calls
 * get on each provider and first sets the Android injector through the superclass's helper. It
 * then assigns authManager and resourceManager. The static inject methods write the activity's
 * fields directly, so one dependency can be set without building an injector.
 */
package com.brinenia.tocomail.uiadmin;

import com.brinenia.tocomail.IResourceManagerMain;
import com.brinenia.tocomail.localstore2.AuthManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class ActivityInviteParent_MembersInjector implements MembersInjector<ActivityInviteParent> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<IResourceManagerMain> resourceManagerProvider;

  public ActivityInviteParent_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<IResourceManagerMain> resourceManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.authManagerProvider = authManagerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  /**
   * Static factory that simply wraps the constructor with the same providers.
   */
  public static MembersInjector<ActivityInviteParent> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<IResourceManagerMain> resourceManagerProvider) {
    return new ActivityInviteParent_MembersInjector(androidInjectorProvider, authManagerProvider, resourceManagerProvider);
  }

  /**
   * Each call asks every provider again; whether that returns a new object or a shared one depends
   * on how the provider is scoped.
   */
  @Override
  public void injectMembers(ActivityInviteParent instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
  }

  public static void injectAuthManager(ActivityInviteParent instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectResourceManager(ActivityInviteParent instance,
      IResourceManagerMain resourceManager) {
    instance.resourceManager = resourceManager;
  }
}
