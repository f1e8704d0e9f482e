/*
 * Builds EmailInfoViewModel instances from an EmailInfoArgs Provider. get() pulls args anew on
 * each call and hands them to newInstance, so every get() creates a separate view model.
 */
package com.brinenia.tocomail.emailinfo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailInfoViewModel_Factory implements Factory<EmailInfoViewModel> {
    private final Provider<EmailInfoArgs> argsProvider;

    public EmailInfoViewModel_Factory(Provider<EmailInfoArgs> argsProvider) {
        this.argsProvider = argsProvider;
    }

    @Override
    public EmailInfoViewModel get() {
        return newInstance(argsProvider.get());
    }

    public static EmailInfoViewModel_Factory create(Provider<EmailInfoArgs> argsProvider) {
        return new EmailInfoViewModel_Factory(argsProvider);
    }

    /**
     * Lets a caller that already holds the args build the view model without a Provider.
     */
    public static EmailInfoViewModel newInstance(EmailInfoArgs args) {
        return new EmailInfoViewModel(args);
    }
}
