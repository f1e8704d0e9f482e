/*
 * Registers per-activity Dagger Android injectors for a set of activities kept outside the
 * dedicated feature modules, including classes from the tocoboxcommon packages. Each method yields
 * its own subcomponent with no extra modules. Each of these activities therefore sees only the
 * parent component's bindings plus its own activity scope.
 */
package com.brinenia.tocomail.di.feature

import com.brinenia.tocoboxcommon.audio.StopActivity
import com.brinenia.tocoboxcommon.drawer.ActivityColorSelect
import com.brinenia.tocoboxcommon.drawer.ActivitySimplifiedColorSelect
import com.brinenia.tocoboxcommon.drawer.ActivityTextInput
import com.brinenia.tocoboxcommon.ui.ActivityAvatarClipArt
import com.brinenia.tocoboxcommon.ui.ActivityDrawerClipArt
import com.brinenia.tocomail.di.PerActivity
import com.brinenia.tocomail.drawer.DrawerActivity
import com.brinenia.tocomail.drawer.DrawerAvatarChangeActivity
import com.brinenia.tocomail.presentation.admin.contacts.ContactTypeInfoActivity
import com.brinenia.tocomail.ui.ChildThanksActivity
import com.brinenia.tocomail.ui.PopupMessage
import com.brinenia.tocomail.ui.PreSignUpActivity
import com.brinenia.tocomail.uiadmin.ActivityUiLevelSelect
import com.brinenia.tocomail.uiadmin.subscription.AdminSubscriptionInfoActivity
import com.brinenia.tocomail.uiuser.ContactCreateActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface OtherFeatureModule {

    /**
     * Dagger Android looks up injectors by the exact runtime class. A subclass of any activity
     * listed here needs its own method and does not inherit the parent's entry.
     */
    @PerActivity
    @ContributesAndroidInjector
    fun contributeAdminSubscriptionInfoActivity(): AdminSubscriptionInfoActivity

    @PerActivity
    @ContributesAndroidInjector
    fun contributeDrawerActivity(): DrawerActivity

    @PerActivity
    @ContributesAndroidInjector
    fun contributeContactTypeInfoActivity(): ContactTypeInfoActivity

    /**
     * ActivityColorSelect and ActivitySimplifiedColorSelect each need a separate entry, even if
     * one extends the other, because lookup uses the exact class.
     */
    @PerActivity
    @ContributesAndroidInjector
    fun contributeActivityColorSelect(): ActivityColorSelect

    @PerActivity
    @ContributesAndroidInjector
    fun contributeActivitySimplifiedColorSelect(): ActivitySimplifiedColorSelect

    @PerActivity
    @ContributesAndroidInjector
    fun contributeActivityUiLevelSelect(): ActivityUiLevelSelect

    @PerActivity
    @ContributesAndroidInjector
    fun contributeActivityTextInput(): ActivityTextInput

    @PerActivity
    @ContributesAndroidInjector
    fun contributeDrawerAvatarChangeActivity(): DrawerAvatarChangeActivity

    @PerActivity
    @ContributesAndroidInjector
    fun contributePreSignUpActivity(): PreSignUpActivity

    @PerActivity
    @ContributesAndroidInjector
    fun contributePopupMessage(): PopupMessage

    @PerActivity
    @ContributesAndroidInjector
    fun contributeStopActivity(): StopActivity

    @PerActivity
    @ContributesAndroidInjector
    fun contributeActivityAvatarClipArt(): ActivityAvatarClipArt

    @PerActivity
    @ContributesAndroidInjector
    fun contributeActivityDrawerClipArt(): ActivityDrawerClipArt

    @PerActivity
    @ContributesAndroidInjector
    fun contributeContactCreateActivity(): ContactCreateActivity

    /**
     * Another activity is added by declaring a method like this one. The activity becomes
     * injectable only once its class has an entry.
     */
    @PerActivity
    @ContributesAndroidInjector
    fun contributeChildThanksActivity(): ChildThanksActivity
}
