/*
 * Collects the feature injector modules into one module, so a parent component can include them
 * all with a single entry. Dagger merges the bindings of every listed module. An injector is
 * installed only if its module can be reached through this list or through another included
 * module.
 */
package com.brinenia.tocomail.di.feature

import dagger.Module

/**
 * The mailbox, contacts and profile fragment modules are not listed here. From this list they are
 * reached only through FeatureUserModule, so in this graph those fragments are injected from
 * inside a UserActivity subcomponent.
 */
@Module(
    includes = [
        FeatureTutorialModule::class,
        FeatureAuthenticatorModule::class,
        FeatureAdminPasswordModule::class,
        FeatureNotificationsModule::class,
        FeatureAdminModule::class,
        FeatureUserModule::class,
        FeatureUserPasswordModule::class,
        FeatureUserSelectModule::class,
        FeatureCreateNewAccountModule::class,
        FeatureCreateNewAccountConfirmationModule::class,
        FeatureCreateNewAccountGoogleConfirmationModule::class,
        FeatureAdminContactCreateModule::class,
        FeatureAdminEditContactModule::class,
        FeatureDrawerSenderModule::class,
        FeatureContactSelectModule::class,
        FeatureAdminContactEditModule::class,
        FeatureSignatureModule::class,
        FeatureContactEditModule::class,
        FeatureChangePasswordModule::class,
        FeatureEMailWriteModule::class,
        FeatureEMailReadModule::class,
        FeatureEmailReadAdminModule::class,
        FeatureEmailReadUserModule::class,
        FeatureFeedbackModule::class,
        FeatureChangeUserPasswordModule::class,
        FeatureAdminLoginChangeModule::class,
        FeatureMessagingModule::class,
        FeatureInviteParentModule::class,
        FeatureNewChildModule::class,
        FeatureAdminChildrenModule::class,
        FeatureAdminContactEditVisibilityListModule::class,
        FeatureAboutModule::class,
        FeatureAdvModule::class,
        FeaturePictureModule::class,
        FeatureThreadModule::class,
        FeatureEmailInfoModule::class,
        OtherFeatureModule::class
    ]
)
interface FeaturesModule
