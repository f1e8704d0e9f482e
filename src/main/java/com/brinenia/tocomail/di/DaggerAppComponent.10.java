package com.brinenia.tocomail.di;
import com.brinenia.core.android.App;
import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.domain.interactor.PushInteractor;
import com.brinenia.tocoboxcommon.data.repository.attachments.AttachmentsRepository;
import com.brinenia.tocoboxcommon.utils.DynamicDimensions;
import com.brinenia.tocomail.IResourceManagerMain;
import com.brinenia.tocomail.BrineniaPreferences;
import com.brinenia.tocomail.data.UserProfileAvatarInteractor;
import com.brinenia.tocomail.data.local.db.DatabaseProvider;
import com.brinenia.tocomail.data.repository.messages.MessagesRepository;
import com.brinenia.tocomail.di.feature.FeatureAboutModule_ContributeAboutActivity;
import com.brinenia.tocomail.di.feature.FeatureAdminChildrenModule_ContributeAdminFragmentChildren;
import com.brinenia.tocomail.di.feature.FeatureAdminContactEditVisibilityListModule_ContributeAdminContactEditVisibilityListActivity;
import com.brinenia.tocomail.di.feature.FeatureAdvModule_ContributeAdvActivity;
import com.brinenia.tocomail.di.feature.FeatureInviteParentModule_ContributeActivityInviteParent;
import com.brinenia.tocomail.di.feature.FeatureMessagingModule_ContributeMessagingFragment;
import com.brinenia.tocomail.di.feature.FeatureMessagingModule_ContributeMessagingFragmentKt;
import com.brinenia.tocomail.di.feature.FeatureNewChildModule_ContributeNewChildActivity;
import com.brinenia.tocomail.di.feature.FeaturePictureModule_ContributePictureActivity;
import com.brinenia.tocomail.di.feature.FeatureThreadModule_ActivityModule_Legacy_ContributeThreadFragment;
import com.brinenia.tocomail.di.feature.FeatureThreadModule_ContributeThreadActivity_Legacy;
import com.brinenia.tocomail.localstore.SubscribeStoreProvider;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.presentation.admin.contacts.AdminContactEditVisibilityListActivity;
import com.brinenia.tocomail.presentation.admin.contacts.AdminContactEditVisibilityListActivity_MembersInjector;
import com.brinenia.tocomail.presentation.messaging.MessagingFragment;
import com.brinenia.tocomail.presentation.messaging.MessagingFragmentKt;
import com.brinenia.tocomail.presentation.messaging.MessagingFragmentKt_MembersInjector;
import com.brinenia.tocomail.presentation.messaging.MessagingViewModel;
import com.brinenia.tocomail.presentation.thread.ThreadActivity_Legacy;
import com.brinenia.tocomail.presentation.thread.ThreadFragment_Legacy;
import com.brinenia.tocomail.presentation.thread.ThreadFragment_Legacy_MembersInjector;
import com.brinenia.tocomail.presentation.thread.ThreadViewModel;
import com.brinenia.tocomail.ui.AboutActivity;
import com.brinenia.tocomail.ui.AboutActivity_MembersInjector;
import com.brinenia.tocomail.ui.AdvActivity;
import com.brinenia.tocomail.ui.AdvActivity_MembersInjector;
import com.brinenia.tocomail.ui.DaggerBrineniaFragment_MembersInjector;
import com.brinenia.tocomail.uiadmin.ActivityInviteParent;
import com.brinenia.tocomail.uiadmin.ActivityInviteParent_MembersInjector;
import com.brinenia.tocomail.uiadmin.AdminFragmentChildren;
import com.brinenia.tocomail.uiadmin.AdminFragmentChildren_MembersInjector;
import com.brinenia.tocomail.uiadmin.NewChildActivity;
import com.brinenia.tocomail.uiadmin.NewChildActivity_MembersInjector;
import com.brinenia.tocomail.uiuser.preview.PictureActivity;
import com.brinenia.tocomail.uiuser.preview.PictureActivity_MembersInjector;
import com.brinenia.tocomail.utils.MessageReceivePipeline;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * App-wide Dagger component. Each nested factory builds a per-screen subcomponent for
 * dagger.android. Each subcomponent fills that screen's fields from the shared providers below.
 * Inner classes are non-static, so they read these fields when inject runs, not when they are
 * created. Every provider must be assigned before the first screen is injected.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The one App instance. It is passed straight to consumers, with no Provider in between.
   */
  private final App app;

  /**
   * Whether get() returns a shared or a fresh object depends on the binding behind each provider.
   * Nothing in this class caches the results.
   */
  private Provider<SoundManager> bindSoundManagerProvider;

  private Provider<AuthManager> bindAuthInteractorProvider;

  private Provider<AttachmentsRepository> bindAttachmentsRepositoryProvider;

  private Provider<PushInteractor> bindPushInteractorProvider;

  private Provider<IResourceManagerMain> bindResourceManagerProvider;

  private Provider<DynamicDimensions> bindDynamicDimensionsProvider;

  private Provider<BrineniaPreferences> bindBrineniaPreferencesProvider;

  private Provider<SubscribeStoreProvider> bindSubscribeStoreProvider;

  private Provider<UserProfileAvatarInteractor> bindUserAvatarInteractorProvider;

  private Provider<MessagesRepository> bindMessagesRepositoryProvider;

  private Provider<DatabaseProvider> bindDatabaseProvider;

  private Provider<MessageReceivePipeline> provideMessageReceivePipelineProvider;

  /**
   * All factories below follow one pattern: reject a null instance, then wrap it in a new
   * subcomponent. A fresh subcomponent is made for every create() call.
   */
  private final class ThreadActivity_LegacySubcomponentFactory implements FeatureThreadModule_ContributeThreadActivity_Legacy.ThreadActivity_LegacySubcomponent.Factory {
    @Override
    public FeatureThreadModule_ContributeThreadActivity_Legacy.ThreadActivity_LegacySubcomponent create(ThreadActivity_Legacy instance) {
      // Throws NullPointerException on a null instance, so a subcomponent is never built for a
      // missing screen.
      Preconditions.checkNotNull(instance);
      // The subcomponent constructor ignores the instance and keeps no state. Everything it needs
      // comes from the outer component's fields.
      return new ThreadActivity_LegacySubcomponentImpl(instance);
    }
  }

  private final class PictureActivitySubcomponentFactory implements FeaturePictureModule_ContributePictureActivity.PictureActivitySubcomponent.Factory {
    @Override
    public FeaturePictureModule_ContributePictureActivity.PictureActivitySubcomponent create(PictureActivity instance) {
      Preconditions.checkNotNull(instance);
      return new PictureActivitySubcomponentImpl(instance);
    }
  }

  private final class AdvActivitySubcomponentFactory implements FeatureAdvModule_ContributeAdvActivity.AdvActivitySubcomponent.Factory {
    @Override
    public FeatureAdvModule_ContributeAdvActivity.AdvActivitySubcomponent create(AdvActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AdvActivitySubcomponentImpl(instance);
    }
  }

  private final class AboutActivitySubcomponentFactory implements FeatureAboutModule_ContributeAboutActivity.AboutActivitySubcomponent.Factory {
    @Override
    public FeatureAboutModule_ContributeAboutActivity.AboutActivitySubcomponent create(AboutActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AboutActivitySubcomponentImpl(instance);
    }
  }

  private final class AdminContactEditVisibilityListActivitySubcomponentFactory implements FeatureAdminContactEditVisibilityListModule_ContributeAdminContactEditVisibilityListActivity.AdminContactEditVisibilityListActivitySubcomponent.Factory {
    @Override
    public FeatureAdminContactEditVisibilityListModule_ContributeAdminContactEditVisibilityListActivity.AdminContactEditVisibilityListActivitySubcomponent create(AdminContactEditVisibilityListActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AdminContactEditVisibilityListActivitySubcomponentImpl(instance);
    }
  }

  private final class AdminFragmentChildrenSubcomponentFactory implements FeatureAdminChildrenModule_ContributeAdminFragmentChildren.AdminFragmentChildrenSubcomponent.Factory {
    @Override
    public FeatureAdminChildrenModule_ContributeAdminFragmentChildren.AdminFragmentChildrenSubcomponent create(AdminFragmentChildren instance) {
      Preconditions.checkNotNull(instance);
      return new AdminFragmentChildrenSubcomponentImpl(instance);
    }
  }

  private final class NewChildActivitySubcomponentFactory implements FeatureNewChildModule_ContributeNewChildActivity.NewChildActivitySubcomponent.Factory {
    @Override
    public FeatureNewChildModule_ContributeNewChildActivity.NewChildActivitySubcomponent create(NewChildActivity instance) {
      Preconditions.checkNotNull(instance);
      return new NewChildActivitySubcomponentImpl(instance);
    }
  }

  private final class ActivityInviteParentSubcomponentFactory implements FeatureInviteParentModule_ContributeActivityInviteParent.ActivityInviteParentSubcomponent.Factory {
    @Override
    public FeatureInviteParentModule_ContributeActivityInviteParent.ActivityInviteParentSubcomponent create(ActivityInviteParent instance) {
      Preconditions.checkNotNull(instance);
      return new ActivityInviteParentSubcomponentImpl(instance);
    }
  }

  private final class MessagingFragmentKtSubcomponentFactory implements FeatureMessagingModule_ContributeMessagingFragmentKt.MessagingFragmentKtSubcomponent.Factory {
    @Override
    public FeatureMessagingModule_ContributeMessagingFragmentKt.MessagingFragmentKtSubcomponent create(MessagingFragmentKt instance) {
      Preconditions.checkNotNull(instance);
      return new MessagingFragmentKtSubcomponentImpl(instance);
    }
  }

  /**
   * No factory for this subcomponent appears here. It keeps nothing from the fragment it is built
   * for.
   */
  private final class MessagingFragmentSubcomponentImpl implements FeatureMessagingModule_ContributeMessagingFragment.MessagingFragmentSubcomponent {
    private MessagingFragmentSubcomponentImpl(MessagingFragment fragment) {
    }

    /**
     * Builds a new MessagingViewModel on every call. Two calls therefore give two independent view
     * models over the same pipeline provider.
     */
    private MessagingViewModel messagingViewModel() {
      return new MessagingViewModel(provideMessageReceivePipelineProvider.get());
    }

    /**
     * The factory holds exactly one view model made here. Every fragment injection gets its own
     * factory and its own view model.
     */
    private MessagingViewModel.Factory messagingViewModelFactory() {
      return new MessagingViewModel.Factory(messagingViewModel());
    }

    @Override
    public void inject(MessagingFragment fragment) {
      injectMessagingFragment(fragment);
    }
  }

  private final class ThreadActivity_LegacySubcomponentImpl implements FeatureThreadModule_ContributeThreadActivity_Legacy.ThreadActivity_LegacySubcomponent {
    private ThreadActivity_LegacySubcomponentImpl(ThreadActivity_Legacy instance) {
    }

    @Override
    public void inject(ThreadActivity_Legacy instance) {
    }

    /**
     * Nested inside the thread activity subcomponent. Thread fragments created under that activity
     * are injected through this factory, not through the app component.
     */
    private final class ThreadFragment_LegacySubcomponentFactory implements FeatureThreadModule_ActivityModule_Legacy_ContributeThreadFragment.ThreadFragment_LegacySubcomponent.Factory {
      @Override
      public FeatureThreadModule_ActivityModule_Legacy_ContributeThreadFragment.ThreadFragment_LegacySubcomponent create(ThreadFragment_Legacy instance) {
        Preconditions.checkNotNull(instance);
        // As with the activity factories, a new fragment subcomponent is made per create() call. A
        // null fragment is refused first.
        return new ThreadFragment_LegacySubcomponentImpl(instance);
      }
    }

    private final class ThreadFragment_LegacySubcomponentImpl implements FeatureThreadModule_ActivityModule_Legacy_ContributeThreadFragment.ThreadFragment_LegacySubcomponent {
      private ThreadFragment_LegacySubcomponentImpl(ThreadFragment_Legacy instance) {
      }

      @Override
      public void inject(ThreadFragment_Legacy instance) {
        injectThreadFragment_Legacy(instance);
      }

      private ThreadViewModel threadViewModel() {
        // Argument order must match the ThreadViewModel constructor. App is passed directly, and
        // the repository and pipeline come from the shared providers. A new view model is built
        // per call.
        return new ThreadViewModel(app, bindAuthInteractorProvider.get(), bindMessagesRepositoryProvider.get(), threadRepositoryImpl(), provideMessageReceivePipelineProvider.get());
      }

      /**
       * One factory per injection, wrapping one freshly built ThreadViewModel.
       */
      private ThreadViewModel.Factory threadViewModelFactory() {
        return new ThreadViewModel.Factory(threadViewModel());
      }

      /**
       * Sets every injectable field of the fragment and returns the same instance. The caller
       * ignores the return value.
       */
      private ThreadFragment_Legacy injectThreadFragment_Legacy(ThreadFragment_Legacy instance) {
        // Uses the enclosing thread activity subcomponent's dispatching injector, not the app
        // component's. Child fragments of this fragment then resolve through the activity's scope.
        // The explicit outer-this reference picks the activity's method over the outer class's.
        DaggerBrineniaFragment_MembersInjector.injectAndroidInjector(instance, ThreadActivity_LegacySubcomponentImpl.this.dispatchingAndroidInjectorOfObject());
        ThreadFragment_Legacy_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
        ThreadFragment_Legacy_MembersInjector.injectAttachmentsRepository(instance, bindAttachmentsRepositoryProvider.get());
        ThreadFragment_Legacy_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
        ThreadFragment_Legacy_MembersInjector.injectDynamicDimensions(instance, bindDynamicDimensionsProvider.get());
        ThreadFragment_Legacy_MembersInjector.injectDatabaseProvider(instance, bindDatabaseProvider.get());
        ThreadFragment_Legacy_MembersInjector.injectSubscribeStoreProvider(instance, bindSubscribeStoreProvider.get());
        // threadViewModelFactory() runs once here, so each injected fragment receives its own
        // factory and view model.
        ThreadFragment_Legacy_MembersInjector.injectFactory(instance, threadViewModelFactory());
        ThreadFragment_Legacy_MembersInjector.injectPushInteractor(instance, bindPushInteractorProvider.get());
        return instance;
      }
    }
  }

  private final class PictureActivitySubcomponentImpl implements FeaturePictureModule_ContributePictureActivity.PictureActivitySubcomponent {
    private PictureActivitySubcomponentImpl(PictureActivity instance) {
    }

    @Override
    public void inject(PictureActivity instance) {
      injectPictureActivity(instance);
    }

    private PictureActivity injectPictureActivity(PictureActivity instance) {
      // The Android injector is set first, as in every activity here. PictureActivity only needs
      // the sound manager beyond that.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      PictureActivity_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
      return instance;
    }
  }

  private final class AdvActivitySubcomponentImpl implements FeatureAdvModule_ContributeAdvActivity.AdvActivitySubcomponent {
    private AdvActivitySubcomponentImpl(AdvActivity instance) {
    }

    @Override
    public void inject(AdvActivity instance) {
      injectAdvActivity(instance);
    }

    private AdvActivity injectAdvActivity(AdvActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // The store type provider comes from a helper method, not from a provider field like the
      // other dependencies. It is obtained again on each injection.
      AdvActivity_MembersInjector.injectStoreTypeProvider(instance, subscribeStoreTypeProviderImpl());
      return instance;
    }
  }

  private final class AboutActivitySubcomponentImpl implements FeatureAboutModule_ContributeAboutActivity.AboutActivitySubcomponent {
    private AboutActivitySubcomponentImpl(AboutActivity instance) {
    }

    @Override
    public void inject(AboutActivity instance) {
      injectAboutActivity(instance);
    }

    private AboutActivity injectAboutActivity(AboutActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // Receives the same App instance held by the component.
      AboutActivity_MembersInjector.injectApp(instance, app);
      AboutActivity_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
      AboutActivity_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
      return instance;
    }
  }

  private final class AdminContactEditVisibilityListActivitySubcomponentImpl implements FeatureAdminContactEditVisibilityListModule_ContributeAdminContactEditVisibilityListActivity.AdminContactEditVisibilityListActivitySubcomponent {
    private AdminContactEditVisibilityListActivitySubcomponentImpl(AdminContactEditVisibilityListActivity instance) {
    }

    @Override
    public void inject(AdminContactEditVisibilityListActivity instance) {
      injectAdminContactEditVisibilityListActivity(instance);
    }

    private AdminContactEditVisibilityListActivity injectAdminContactEditVisibilityListActivity(AdminContactEditVisibilityListActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      AdminContactEditVisibilityListActivity_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
      return instance;
    }
  }

  private final class AdminFragmentChildrenSubcomponentImpl implements FeatureAdminChildrenModule_ContributeAdminFragmentChildren.AdminFragmentChildrenSubcomponent {
    private AdminFragmentChildrenSubcomponentImpl(AdminFragmentChildren instance) {
    }

    @Override
    public void inject(AdminFragmentChildren instance) {
      injectAdminFragmentChildren(instance);
    }

    private AdminFragmentChildren injectAdminFragmentChildren(AdminFragmentChildren instance) {
      // Unlike the thread fragment, this fragment gets the app component's dispatching injector,
      // because it has no enclosing activity subcomponent here. It shares the
      // DaggerBrineniaFragment base injector with the thread fragment.
      DaggerBrineniaFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      AdminFragmentChildren_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
      AdminFragmentChildren_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
      AdminFragmentChildren_MembersInjector.injectResourceManager(instance, bindResourceManagerProvider.get());
      AdminFragmentChildren_MembersInjector.injectAvatarInteractor(instance, bindUserAvatarInteractorProvider.get());
      return instance;
    }
  }

  private final class NewChildActivitySubcomponentImpl implements FeatureNewChildModule_ContributeNewChildActivity.NewChildActivitySubcomponent {
    private NewChildActivitySubcomponentImpl(NewChildActivity instance) {
    }

    @Override
    public void inject(NewChildActivity instance) {
      injectNewChildActivity(instance);
    }

    private NewChildActivity injectNewChildActivity(NewChildActivity instance) {
      // Five dependencies follow the Android injector. Each inject call reads every provider
      // again.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      NewChildActivity_MembersInjector.injectApp(instance, app);
      NewChildActivity_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
      NewChildActivity_MembersInjector.injectSoundManager(instance, bindSoundManagerProvider.get());
      NewChildActivity_MembersInjector.injectBrineniaPreferences(instance, bindBrineniaPreferencesProvider.get());
      NewChildActivity_MembersInjector.injectDynamicDimensions(instance, bindDynamicDimensionsProvider.get());
      return instance;
    }
  }

  private final class ActivityInviteParentSubcomponentImpl implements FeatureInviteParentModule_ContributeActivityInviteParent.ActivityInviteParentSubcomponent {
    private ActivityInviteParentSubcomponentImpl(ActivityInviteParent instance) {
    }

    @Override
    public void inject(ActivityInviteParent instance) {
      injectActivityInviteParent(instance);
    }

    private ActivityInviteParent injectActivityInviteParent(ActivityInviteParent instance) {
      // Only the auth manager and resource manager are injected beyond the Android injector.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      ActivityInviteParent_MembersInjector.injectAuthManager(instance, bindAuthInteractorProvider.get());
      ActivityInviteParent_MembersInjector.injectResourceManager(instance, bindResourceManagerProvider.get());
      return instance;
    }
  }

  private final class MessagingFragmentKtSubcomponentImpl implements FeatureMessagingModule_ContributeMessagingFragmentKt.MessagingFragmentKtSubcomponent {
    private MessagingFragmentKtSubcomponentImpl(MessagingFragmentKt instance) {
    }

    @Override
    public void inject(MessagingFragmentKt instance) {
      injectMessagingFragmentKt(instance);
    }

    /**
     * Same construction as MessagingFragmentSubcomponentImpl: a new view model per call, over the
     * shared receive pipeline.
     */
    private MessagingViewModel messagingViewModel() {
      return new MessagingViewModel(provideMessageReceivePipelineProvider.get());
    }

    private MessagingViewModel.Factory messagingViewModelFactory() {
      return new MessagingViewModel.Factory(messagingViewModel());
    }

    private MessagingFragmentKt injectMessagingFragmentKt(MessagingFragmentKt instance) {
      // This fragment uses the dagger.android DaggerFragment base injector, not
      // DaggerBrineniaFragment as the thread and admin fragments do. The matching members injector
      // must follow the fragment's actual base class.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      // A fresh factory and view model are built for each injected fragment instance.
      MessagingFragmentKt_MembersInjector.injectFactory(instance, messagingViewModelFactory());
      return instance;
    }
  }
}
