/*
 * Dagger members injector that fills in the fields of an AdminAccountFragment after the fragment
 * has been created. injectMembers first sets the Android injector through the base fragment's
 * injector, then sets the AuthManager and the SoundManager. Each provider is asked once per
 * injectMembers call. The static inject methods let other generated code set a single field
 * directly, which only works because those fields are not private.
 */
package com.brinenia.tocomail.presentation.admin.account;

import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.ui.DaggerBrineniaFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdminAccountFragment_MembersInjector implements MembersInjector<AdminAccountFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<SoundManager> soundManagerProvider;

  public AdminAccountFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider, Provider<SoundManager> soundManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.authManagerProvider = authManagerProvider;
    this.soundManagerProvider = soundManagerProvider;
  }

  public static MembersInjector<AdminAccountFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AuthManager> authManagerProvider, Provider<SoundManager> soundManagerProvider) {
    return new AdminAccountFragment_MembersInjector(androidInjectorProvider, authManagerProvider, soundManagerProvider);
  }

  @Override
  public void injectMembers(AdminAccountFragment instance) {
    // Base-class injection goes first, so the field the parent fragment declares is set before
    // this fragment's own fields; the order follows the constructor's parameter order.
    DaggerBrineniaFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
    injectSoundManager(instance, soundManagerProvider.get());
  }

  public static void injectAuthManager(AdminAccountFragment instance, AuthManager authManager) {
    instance.authManager = authManager;
  }

  public static void injectSoundManager(AdminAccountFragment instance,
      SoundManager soundManager) {
    instance.soundManager = soundManager;
  }
}
