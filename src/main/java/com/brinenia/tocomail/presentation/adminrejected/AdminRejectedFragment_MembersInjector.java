/*
 * Dagger members injector that fills the @Inject fields of AdminRejectedFragment. It is built with
 * ten providers, and injectMembers takes one instance from each and assigns it. The ancestor
 * fields are set first through the injectors of DaggerBrineniaFragment and
 * AdminSplitScreenContainerFragment, then this class's own fields. Two AuthManager providers exist
 * because the superclass and this class each declare their own authManager field, and each is
 * filled separately. The static inject methods write package-visible fields directly, which is why
 * this class sits in the fragment's package.
 */
package com.brinenia.tocomail.presentation.adminrejected;

import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.domain.interactor.PushInteractor;
import com.brinenia.tocoboxcommon.data.repository.ChildsRepository;
import com.brinenia.tocoboxcommon.utils.DynamicDimensions;
import com.brinenia.tocomail.IResourceManagerMain;
import com.brinenia.tocomail.data.repository.admincontacts.AdminContactsRepository;
import com.brinenia.tocomail.localstore.SubscribeStoreProvider;
import com.brinenia.tocomail.localstore2.AuthManager;
import com.brinenia.tocomail.ui.DaggerBrineniaFragment_MembersInjector;
import com.brinenia.tocomail.uiadmin.AdminSplitScreenContainerFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AdminRejectedFragment_MembersInjector implements MembersInjector<AdminRejectedFragment> {
    /**
     * Supplies the Android injector stored by the DaggerBrineniaFragment ancestor.
     */
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    /**
     * Feeds the AuthManager field declared in AdminSplitScreenContainerFragment, not this class's
     * field of the same name.
     */
    private final Provider<AuthManager> splitScreenAuthManagerProvider;

    /**
     * Supplies the DynamicDimensions field that also belongs to AdminSplitScreenContainerFragment.
     */
    private final Provider<DynamicDimensions> dynamicDimensionsProvider;

    /**
     * Feeds AdminRejectedFragment's own authManager field; it may be the same binding as the
     * split-screen one, but the two are injected separately.
     */
    private final Provider<AuthManager> authManagerProvider;

    private final Provider<IResourceManagerMain> resourceManagerProvider;

    private final Provider<SoundManager> soundManagerProvider;

    private final Provider<SubscribeStoreProvider> subscribeStoreProvider;

    private final Provider<PushInteractor> pushInteractorProvider;

    private final Provider<AdminContactsRepository> contactsRepositoryProvider;

    private final Provider<ChildsRepository> childsRepositoryProvider;

    /**
     * Constructor parameter order must match the order create passes them in, since several share
     * a type and are told apart only by position.
     */
    public AdminRejectedFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<AuthManager> splitScreenAuthManagerProvider,
            Provider<DynamicDimensions> dynamicDimensionsProvider,
            Provider<AuthManager> authManagerProvider,
            Provider<IResourceManagerMain> resourceManagerProvider,
            Provider<SoundManager> soundManagerProvider,
            Provider<SubscribeStoreProvider> subscribeStoreProvider,
            Provider<PushInteractor> pushInteractorProvider,
            Provider<AdminContactsRepository> contactsRepositoryProvider,
            Provider<ChildsRepository> childsRepositoryProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.splitScreenAuthManagerProvider = splitScreenAuthManagerProvider;
        this.dynamicDimensionsProvider = dynamicDimensionsProvider;
        this.authManagerProvider = authManagerProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.soundManagerProvider = soundManagerProvider;
        this.subscribeStoreProvider = subscribeStoreProvider;
        this.pushInteractorProvider = pushInteractorProvider;
        this.contactsRepositoryProvider = contactsRepositoryProvider;
        this.childsRepositoryProvider = childsRepositoryProvider;
    }

    /**
     * Factory used by the component; it adds nothing beyond calling the constructor.
     */
    public static MembersInjector<AdminRejectedFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<AuthManager> splitScreenAuthManagerProvider,
            Provider<DynamicDimensions> dynamicDimensionsProvider,
            Provider<AuthManager> authManagerProvider,
            Provider<IResourceManagerMain> resourceManagerProvider,
            Provider<SoundManager> soundManagerProvider,
            Provider<SubscribeStoreProvider> subscribeStoreProvider,
            Provider<PushInteractor> pushInteractorProvider,
            Provider<AdminContactsRepository> contactsRepositoryProvider,
            Provider<ChildsRepository> childsRepositoryProvider) {
        return new AdminRejectedFragment_MembersInjector(androidInjectorProvider, splitScreenAuthManagerProvider, dynamicDimensionsProvider, authManagerProvider, resourceManagerProvider, soundManagerProvider, subscribeStoreProvider, pushInteractorProvider, contactsRepositoryProvider, childsRepositoryProvider);
    }

    /**
     * Each get() call is made at injection time, so any provider that creates new objects gives
     * this fragment fresh instances. The order runs from the furthest ancestor down to this class.
     */
    @Override
    public void injectMembers(AdminRejectedFragment instance) {
        // Android injector for the base fragment.
        DaggerBrineniaFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        // Fills the superclass's authManager and dynamicDimensions through that class's own
        // injector.
        AdminSplitScreenContainerFragment_MembersInjector.injectAuthManager(instance, splitScreenAuthManagerProvider.get());
        AdminSplitScreenContainerFragment_MembersInjector.injectDynamicDimensions(instance, dynamicDimensionsProvider.get());
        // From here on, every assignment targets a field declared in AdminRejectedFragment itself.
        injectAuthManager(instance, authManagerProvider.get());
        injectResourceManager(instance, resourceManagerProvider.get());
        injectSoundManager(instance, soundManagerProvider.get());
        injectSubscribeStoreProvider(instance, subscribeStoreProvider.get());
        injectPushInteractor(instance, pushInteractorProvider.get());
        injectContactsRepository(instance, contactsRepositoryProvider.get());
        injectChildsRepository(instance, childsRepositoryProvider.get());
    }

    /**
     * Each static setter does a plain field write, so it can also be used directly, for example in
     * tests, to set one dependency.
     */
    public static void injectAuthManager(AdminRejectedFragment instance, AuthManager authManager) {
        instance.authManager = authManager;
    }

    public static void injectResourceManager(AdminRejectedFragment instance,
            IResourceManagerMain resourceManager) {
        instance.resourceManager = resourceManager;
    }

    public static void injectSoundManager(AdminRejectedFragment instance, SoundManager soundManager) {
        instance.soundManager = soundManager;
    }

    public static void injectSubscribeStoreProvider(AdminRejectedFragment instance,
            SubscribeStoreProvider subscribeStoreProvider) {
        instance.subscribeStoreProvider = subscribeStoreProvider;
    }

    public static void injectPushInteractor(AdminRejectedFragment instance,
            PushInteractor pushInteractor) {
        instance.pushInteractor = pushInteractor;
    }

    public static void injectContactsRepository(AdminRejectedFragment instance,
            AdminContactsRepository contactsRepository) {
        instance.contactsRepository = contactsRepository;
    }

    /**
     * Sets the repository that ShowMessage queries to choose which avatar to animate.
     */
    public static void injectChildsRepository(AdminRejectedFragment instance,
            ChildsRepository childsRepository) {
        instance.childsRepository = childsRepository;
    }
}
