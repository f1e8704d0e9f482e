package com.brinenia.tocomail.di;

import androidx.lifecycle.ViewModelProvider;
import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.data.remote.cookie.PersistentCookieStore;
import com.brinenia.tocoboxcommon.data.repository.attachments.AttachmentsRepository;
import com.brinenia.tocoboxcommon.drawer.DrawerAbstractActivity_MembersInjector;
import com.brinenia.tocoboxcommon.utils.DynamicDimensions;
import com.brinenia.tocomail.ContactSelectActivity;
import com.brinenia.tocomail.ContactSelectActivity_MembersInjector;
import com.brinenia.tocomail.CreateNewAccountActivity;
import com.brinenia.tocomail.CreateNewAccountActivity_MembersInjector;
import com.brinenia.tocomail.CreateNewAccountConfirmationActivity;
import com.brinenia.tocomail.CreateNewAccountConfirmationActivity_MembersInjector;
import com.brinenia.tocomail.CreateNewAccountGoogleConfirmationActivity;
import com.brinenia.tocomail.IResourceManagerMain;
import com.brinenia.tocomail.BrineniaPreferences;
import com.brinenia.tocomail.di.feature.FeatureAdminContactCreateModule_ContributeAdminContactCreateActivity;
import com.brinenia.tocomail.di.feature.FeatureAdminContactEditModule_ContributeAdminContactEdit;
import com.brinenia.tocomail.di.feature.FeatureAdminEditContactModule_ContributeAdminEditContactFragment;
import com.brinenia.tocomail.di.feature.FeatureChangePasswordModule_ContributeChangePasswordActivity;
import com.brinenia.tocomail.di.feature.FeatureContactEditModule_ContributeContactEditActivity;
import com.brinenia.tocomail.di.feature.FeatureContactSelectModule_ContributeContactSelectActivity;
import com.brinenia.tocomail.di.feature.FeatureCreateNewAccountConfirmationModule_ContributeCreateNewAccountConfirmationActivity;
import com.brinenia.tocomail.di.feature.FeatureCreateNewAccountGoogleConfirmationModule_ContributeCreateNewAccountGoogleConfirmationActivity;
import com.brinenia.tocomail.di.feature.FeatureCreateNewAccountModule_ContributeCreateNewAccountActivity;
import com.brinenia.tocomail.di.feature.FeatureDrawerSenderModule_ContributeDrawerSenderActivity;
import com.brinenia.tocomail.di.feature.FeatureSignatureModule_ContributeSignatureActivity;
import com.brinenia.tocomail.drawer.DrawerParentActivity_MembersInjector;
import com.brinenia.tocomail.drawer.DrawerSenderActivity;
import com.brinenia.tocomail.drawer.DrawerSenderActivity_MembersInjector;
import com.brinenia.tocomail.localstore.SubscribeStoreProvider;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.presentation.admin.contacts.AdminContactCreateActivity;
import com.brinenia.tocomail.presentation.admin.contacts.AdminContactCreateActivity_MembersInjector;
import com.brinenia.tocomail.presentation.admin.contacts.AdminContactEditActivity;
import com.brinenia.tocomail.presentation.admin.contacts.AdminEditContactFragment;
import com.brinenia.tocomail.presentation.admin.contacts.AdminEditContactFragment_MembersInjector;
import com.brinenia.tocomail.ui.DaggerBrineniaFragment_MembersInjector;
import com.brinenia.tocomail.uiadmin.ChangePasswordActivity;
import com.brinenia.tocomail.uiuser.ContactEditActivity;
import com.brinenia.tocomail.uiuser.ContactEditActivity_MembersInjector;
import com.brinenia.tocomail.uiuser.SignatureActivity;
import com.brinenia.tocomail.uiuser.SignatureActivity_MembersInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root injector for the app. Each screen gets a factory and subcomponent pair as inner classes, so
 * they read the providers below through DaggerAppComponent.this. Every provider field must be set
 * before any subcomponent injects, because the inject helpers call get() on them directly and a
 * null field throws NullPointerException.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Providers are asked again on every injection, so whether two screens share an instance depends
   * on how each binding is scoped, not on these fields.
   */
  private Provider<AttachmentsRepository> bindAttachmentsRepositoryProvider;

  private Provider<AuthManager> bindAuthInteractorProvider;

  private Provider<DynamicDimensions> bindDynamicDimensionsProvider;

  private Provider<PersistentCookieStore> bindPersistentCookieStoreProvider;

  private Provider<IResourceManagerMain> bindResourceManagerProvider;

  private Provider<SoundManager> bindSoundManagerProvider;

  private Provider<SubscribeStoreProvider> bindSubscribeStoreProvider;

  private Provider<BrineniaPreferences> bindBrineniaPreferencesProvider;

  private Provider<ViewModelProvider.Factory> bindViewModelFactoryProvider;

  /**
   * Builds the subcomponent for ChangePasswordActivity. Each create call returns a new object and
   * nothing is cached here.
   */
  private final class ChangePasswordActivitySubcomponentFactory
      implements FeatureChangePasswordModule_ContributeChangePasswordActivity.ChangePasswordActivitySubcomponent.Factory {
    @Override
    public FeatureChangePasswordModule_ContributeChangePasswordActivity.ChangePasswordActivitySubcomponent create(
        ChangePasswordActivity activity) {
      // A null activity fails here with NullPointerException instead of later inside injection.
      Preconditions.checkNotNull(activity);
      return new ChangePasswordActivitySubcomponentImpl(activity);
    }
  }

  /**
   * The activity passed to the constructor is not stored. Injection acts only on the instance
   * later handed to inject.
   */
  private final class ContactEditActivitySubcomponentImpl
      implements FeatureContactEditModule_ContributeContactEditActivity.ContactEditActivitySubcomponent {
    private ContactEditActivitySubcomponentImpl(ContactEditActivity activity) {
    }

    @Override
    public void inject(ContactEditActivity activity) {
      injectContactEditActivity(activity);
    }

    /**
     * The Android injector is set first because it lives on the DaggerAppCompatActivity base type.
     * Supertype members are filled before the subclass's own members, so base-class setup sees its
     * fields already set.
     */
    private ContactEditActivity injectContactEditActivity(ContactEditActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      // AuthManager and SoundManager are fetched at injection time, once per inject call.
      ContactEditActivity_MembersInjector.injectAuthManager(instance, DaggerAppComponent.this.bindAuthInteractorProvider.get());
      ContactEditActivity_MembersInjector.injectSoundManager(instance, DaggerAppComponent.this.bindSoundManagerProvider.get());
      return instance;
    }
  }

  private final class ContactEditActivitySubcomponentFactory
      implements FeatureContactEditModule_ContributeContactEditActivity.ContactEditActivitySubcomponent.Factory {
    @Override
    public FeatureContactEditModule_ContributeContactEditActivity.ContactEditActivitySubcomponent create(
        ContactEditActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ContactEditActivitySubcomponentImpl(activity);
    }
  }

  private final class SignatureActivitySubcomponentImpl
      implements FeatureSignatureModule_ContributeSignatureActivity.SignatureActivitySubcomponent {
    /**
     * Same pattern as the other subcomponents. The constructor argument is discarded.
     */
    private SignatureActivitySubcomponentImpl(SignatureActivity activity) {
    }

    @Override
    public void inject(SignatureActivity activity) {
      injectSignatureActivity(activity);
    }

    private SignatureActivity injectSignatureActivity(SignatureActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      SignatureActivity_MembersInjector.injectAuthManager(instance, DaggerAppComponent.this.bindAuthInteractorProvider.get());
      // Preferences are resolved eagerly here, unlike CreateNewAccountActivity, which takes them
      // through a Lazy.
      SignatureActivity_MembersInjector.injectBrineniaPreferences(instance, DaggerAppComponent.this.bindBrineniaPreferencesProvider.get());
      return instance;
    }
  }

  private final class SignatureActivitySubcomponentFactory
      implements FeatureSignatureModule_ContributeSignatureActivity.SignatureActivitySubcomponent.Factory {
    @Override
    public FeatureSignatureModule_ContributeSignatureActivity.SignatureActivitySubcomponent create(
        SignatureActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SignatureActivitySubcomponentImpl(activity);
    }
  }

  private final class AdminContactEditActivitySubcomponentImpl
      implements FeatureAdminContactEditModule_ContributeAdminContactEdit.AdminContactEditActivitySubcomponent {
    /**
     * This subcomponent sets only the Android injector on AdminContactEditActivity. No other
     * provider is read for it.
     */
    private AdminContactEditActivitySubcomponentImpl(AdminContactEditActivity activity) {
    }

    @Override
    public void inject(AdminContactEditActivity adminContactEditActivity) {
      injectAdminContactEditActivity(adminContactEditActivity);
    }

    /**
     * The returned instance is ignored by inject, which returns void. It is the same object that
     * was passed in.
     */
    private AdminContactEditActivity injectAdminContactEditActivity(
        AdminContactEditActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  private final class AdminContactEditActivitySubcomponentFactory
      implements FeatureAdminContactEditModule_ContributeAdminContactEdit.AdminContactEditActivitySubcomponent.Factory {
    @Override
    public FeatureAdminContactEditModule_ContributeAdminContactEdit.AdminContactEditActivitySubcomponent create(
        AdminContactEditActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AdminContactEditActivitySubcomponentImpl(activity);
    }
  }

  private final class ContactSelectActivitySubcomponentImpl
      implements FeatureContactSelectModule_ContributeContactSelectActivity.ContactSelectActivitySubcomponent {
    private ContactSelectActivitySubcomponentImpl(ContactSelectActivity activity) {
    }

    @Override
    public void inject(ContactSelectActivity activity) {
      injectContactSelectActivity(activity);
    }

    /**
     * ContactSelectActivity takes auth, the subscribe store and sound, in that order, all after
     * the base Android injector.
     */
    private ContactSelectActivity injectContactSelectActivity(ContactSelectActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      ContactSelectActivity_MembersInjector.injectAuthManager(instance, DaggerAppComponent.this.bindAuthInteractorProvider.get());
      ContactSelectActivity_MembersInjector.injectSubscribeStoreProvider(instance, DaggerAppComponent.this.bindSubscribeStoreProvider.get());
      ContactSelectActivity_MembersInjector.injectSoundManager(instance, DaggerAppComponent.this.bindSoundManagerProvider.get());
      return instance;
    }
  }

  private final class ContactSelectActivitySubcomponentFactory
      implements FeatureContactSelectModule_ContributeContactSelectActivity.ContactSelectActivitySubcomponent.Factory {
    @Override
    public FeatureContactSelectModule_ContributeContactSelectActivity.ContactSelectActivitySubcomponent create(
        ContactSelectActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ContactSelectActivitySubcomponentImpl(activity);
    }
  }

  private final class DrawerSenderActivitySubcomponentImpl
      implements FeatureDrawerSenderModule_ContributeDrawerSenderActivity.DrawerSenderActivitySubcomponent {
    private DrawerSenderActivitySubcomponentImpl(DrawerSenderActivity activity) {
    }

    @Override
    public void inject(DrawerSenderActivity drawerSenderActivity) {
      injectDrawerSenderActivity(drawerSenderActivity);
    }

    /**
     * Injection walks the class chain from the top: the DaggerAppCompatActivity base, then
     * DrawerAbstractActivity, then DrawerParentActivity, then DrawerSenderActivity itself.
     * Reordering these calls would let a subclass field be set before the base members it sits on.
     */
    private DrawerSenderActivity injectDrawerSenderActivity(DrawerSenderActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      DrawerAbstractActivity_MembersInjector.injectSoundManager(instance, DaggerAppComponent.this.bindSoundManagerProvider.get());
      DrawerAbstractActivity_MembersInjector.injectAttachmentsRepository(instance, DaggerAppComponent.this.bindAttachmentsRepositoryProvider.get());
      DrawerParentActivity_MembersInjector.injectAuthManager(instance, DaggerAppComponent.this.bindAuthInteractorProvider.get());
      // The ViewModel factory is taken from the shared binding. Any ViewModel the activity builds
      // with it comes from that factory, not from this subcomponent.
      DrawerSenderActivity_MembersInjector.injectFactory(instance, DaggerAppComponent.this.bindViewModelFactoryProvider.get());
      DrawerSenderActivity_MembersInjector.injectBrineniaPreferences(instance, DaggerAppComponent.this.bindBrineniaPreferencesProvider.get());
      DrawerSenderActivity_MembersInjector.injectDynamicDimensions(instance, DaggerAppComponent.this.bindDynamicDimensionsProvider.get());
      return instance;
    }
  }

  private final class DrawerSenderActivitySubcomponentFactory
      implements FeatureDrawerSenderModule_ContributeDrawerSenderActivity.DrawerSenderActivitySubcomponent.Factory {
    @Override
    public FeatureDrawerSenderModule_ContributeDrawerSenderActivity.DrawerSenderActivitySubcomponent create(
        DrawerSenderActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DrawerSenderActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Fragment subcomponent. Like the activity ones, it keeps nothing from its constructor argument.
   */
  private final class AdminEditContactFragmentSubcomponentImpl
      implements FeatureAdminEditContactModule_ContributeAdminEditContactFragment.AdminEditContactFragmentSubcomponent {
    private AdminEditContactFragmentSubcomponentImpl(AdminEditContactFragment fragment) {
    }

    @Override
    public void inject(AdminEditContactFragment adminEditContactFragment) {
      injectAdminEditContactFragment(adminEditContactFragment);
    }

    private AdminEditContactFragment injectAdminEditContactFragment(
        AdminEditContactFragment instance) {
      // The fragment's Android injector is set through DaggerBrineniaFragment_MembersInjector, the
      // base type's injector, rather than the activity one used elsewhere in this file.
      DaggerBrineniaFragment_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      AdminEditContactFragment_MembersInjector.injectAuthManager(instance, DaggerAppComponent.this.bindAuthInteractorProvider.get());
      AdminEditContactFragment_MembersInjector.injectSubscribeStoreProvider(instance, DaggerAppComponent.this.bindSubscribeStoreProvider.get());
      AdminEditContactFragment_MembersInjector.injectResourceManager(instance, DaggerAppComponent.this.bindResourceManagerProvider.get());
      AdminEditContactFragment_MembersInjector.injectDynamicDimensions(instance, DaggerAppComponent.this.bindDynamicDimensionsProvider.get());
      AdminEditContactFragment_MembersInjector.injectSoundManager(instance, DaggerAppComponent.this.bindSoundManagerProvider.get());
      // adminContactsRepositoryImpl() is called on every injection rather than read from a stored
      // provider. Each fragment gets whatever that method returns at that moment.
      AdminEditContactFragment_MembersInjector.injectContactsRepository(instance, DaggerAppComponent.this.adminContactsRepositoryImpl());
      return instance;
    }
  }

  private final class AdminEditContactFragmentSubcomponentFactory
      implements FeatureAdminEditContactModule_ContributeAdminEditContactFragment.AdminEditContactFragmentSubcomponent.Factory {
    @Override
    public FeatureAdminEditContactModule_ContributeAdminEditContactFragment.AdminEditContactFragmentSubcomponent create(
        AdminEditContactFragment fragment) {
      // Null fragments are rejected with NullPointerException before a subcomponent is built.
      Preconditions.checkNotNull(fragment);
      return new AdminEditContactFragmentSubcomponentImpl(fragment);
    }
  }

  private final class AdminContactCreateActivitySubcomponentImpl
      implements FeatureAdminContactCreateModule_ContributeAdminContactCreateActivity.AdminContactCreateActivitySubcomponent {
    private AdminContactCreateActivitySubcomponentImpl(AdminContactCreateActivity activity) {
    }

    @Override
    public void inject(AdminContactCreateActivity adminContactCreateActivity) {
      injectAdminContactCreateActivity(adminContactCreateActivity);
    }

    /**
     * Besides the base injector, this has the widest set of members in the file: auth, ViewModel
     * factory, subscribe store, resources, dimensions, sound and the contacts repository.
     */
    private AdminContactCreateActivity injectAdminContactCreateActivity(
        AdminContactCreateActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      AdminContactCreateActivity_MembersInjector.injectAuthManager(instance, DaggerAppComponent.this.bindAuthInteractorProvider.get());
      AdminContactCreateActivity_MembersInjector.injectFactory(instance, DaggerAppComponent.this.bindViewModelFactoryProvider.get());
      AdminContactCreateActivity_MembersInjector.injectSubscribeStoreProvider(instance, DaggerAppComponent.this.bindSubscribeStoreProvider.get());
      AdminContactCreateActivity_MembersInjector.injectResourceManager(instance, DaggerAppComponent.this.bindResourceManagerProvider.get());
      AdminContactCreateActivity_MembersInjector.injectDynamicDimensions(instance, DaggerAppComponent.this.bindDynamicDimensionsProvider.get());
      AdminContactCreateActivity_MembersInjector.injectSoundManager(instance, DaggerAppComponent.this.bindSoundManagerProvider.get());
      // The contacts repository is taken from adminContactsRepositoryImpl(), the same source the
      // admin edit fragment uses. Every other member here comes from a provider field.
      AdminContactCreateActivity_MembersInjector.injectContactsRepository(instance, DaggerAppComponent.this.adminContactsRepositoryImpl());
      return instance;
    }
  }

  private final class AdminContactCreateActivitySubcomponentFactory
      implements FeatureAdminContactCreateModule_ContributeAdminContactCreateActivity.AdminContactCreateActivitySubcomponent.Factory {
    @Override
    public FeatureAdminContactCreateModule_ContributeAdminContactCreateActivity.AdminContactCreateActivitySubcomponent create(
        AdminContactCreateActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AdminContactCreateActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Only the Android injector is set for the Google confirmation activity. It reads none of the
   * shared providers.
   */
  private final class CreateNewAccountGoogleConfirmationActivitySubcomponentImpl
      implements FeatureCreateNewAccountGoogleConfirmationModule_ContributeCreateNewAccountGoogleConfirmationActivity.CreateNewAccountGoogleConfirmationActivitySubcomponent {
    private CreateNewAccountGoogleConfirmationActivitySubcomponentImpl(
        CreateNewAccountGoogleConfirmationActivity activity) {
    }

    @Override
    public void inject(
        CreateNewAccountGoogleConfirmationActivity createNewAccountGoogleConfirmationActivity) {
      injectCreateNewAccountGoogleConfirmationActivity(createNewAccountGoogleConfirmationActivity);
    }

    private CreateNewAccountGoogleConfirmationActivity injectCreateNewAccountGoogleConfirmationActivity(
        CreateNewAccountGoogleConfirmationActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  private final class CreateNewAccountGoogleConfirmationActivitySubcomponentFactory
      implements FeatureCreateNewAccountGoogleConfirmationModule_ContributeCreateNewAccountGoogleConfirmationActivity.CreateNewAccountGoogleConfirmationActivitySubcomponent.Factory {
    @Override
    public FeatureCreateNewAccountGoogleConfirmationModule_ContributeCreateNewAccountGoogleConfirmationActivity.CreateNewAccountGoogleConfirmationActivitySubcomponent create(
        CreateNewAccountGoogleConfirmationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CreateNewAccountGoogleConfirmationActivitySubcomponentImpl(activity);
    }
  }

  private final class CreateNewAccountConfirmationActivitySubcomponentImpl
      implements FeatureCreateNewAccountConfirmationModule_ContributeCreateNewAccountConfirmationActivity.CreateNewAccountConfirmationActivitySubcomponent {
    private CreateNewAccountConfirmationActivitySubcomponentImpl(
        CreateNewAccountConfirmationActivity activity) {
    }

    @Override
    public void inject(CreateNewAccountConfirmationActivity activity) {
      injectCreateNewAccountConfirmationActivity(activity);
    }

    /**
     * The API service comes from userApiService(), called once per injection, and is set after
     * auth and sound.
     */
    private CreateNewAccountConfirmationActivity injectCreateNewAccountConfirmationActivity(
        CreateNewAccountConfirmationActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      CreateNewAccountConfirmationActivity_MembersInjector.injectAuthManager(instance, DaggerAppComponent.this.bindAuthInteractorProvider.get());
      CreateNewAccountConfirmationActivity_MembersInjector.injectSoundManager(instance, DaggerAppComponent.this.bindSoundManagerProvider.get());
      // userApiService() is an outer-component method, not a stored provider. Any cost of building
      // the service is paid on each inject call.
      CreateNewAccountConfirmationActivity_MembersInjector.injectApiService(instance, DaggerAppComponent.this.userApiService());
      return instance;
    }
  }

  private final class CreateNewAccountConfirmationActivitySubcomponentFactory
      implements FeatureCreateNewAccountConfirmationModule_ContributeCreateNewAccountConfirmationActivity.CreateNewAccountConfirmationActivitySubcomponent.Factory {
    @Override
    public FeatureCreateNewAccountConfirmationModule_ContributeCreateNewAccountConfirmationActivity.CreateNewAccountConfirmationActivitySubcomponent create(
        CreateNewAccountConfirmationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new CreateNewAccountConfirmationActivitySubcomponentImpl(activity);
    }
  }

  private final class CreateNewAccountActivitySubcomponentImpl
      implements FeatureCreateNewAccountModule_ContributeCreateNewAccountActivity.CreateNewAccountActivitySubcomponent {
    private CreateNewAccountActivitySubcomponentImpl(CreateNewAccountActivity activity) {
    }

    @Override
    public void inject(CreateNewAccountActivity createNewAccountActivity) {
      injectCreateNewAccountActivity(createNewAccountActivity);
    }

    /**
     * CreateNewAccountActivity is the only target in this file that receives the cookie store.
     */
    private CreateNewAccountActivity injectCreateNewAccountActivity(
        CreateNewAccountActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, DaggerAppComponent.this.dispatchingAndroidInjectorOfObject());
      CreateNewAccountActivity_MembersInjector.injectAuthManager(instance, DaggerAppComponent.this.bindAuthInteractorProvider.get());
      CreateNewAccountActivity_MembersInjector.injectCookieStore(instance, DaggerAppComponent.this.bindPersistentCookieStoreProvider.get());
      CreateNewAccountActivity_MembersInjector.injectSoundManager(instance, DaggerAppComponent.this.bindSoundManagerProvider.get());
      // DoubleCheck.lazy wraps the provider so preferences are not fetched until the activity
      // first calls get() on the Lazy. Later calls on that Lazy return the same object, and the
      // first fetch is guarded by double-checked locking, so concurrent first calls still read the
      // provider once.
      CreateNewAccountActivity_MembersInjector.injectBrineniaPrefs(instance, DoubleCheck.lazy(DaggerAppComponent.this.bindBrineniaPreferencesProvider));
      return instance;
    }
  }

}
