/*
 * Produces the UserAgentConfig. get() takes a UserAgentBuilder from its provider and hands it to
 * the static provideUserAgent. That method calls DataRemoteModule.ProvidesModule.provideUserAgent
 * and throws NullPointerException on a null result.
 */
package com.brinenia.tocomail.di;

import com.brinenia.data.remote.client.UserAgentConfig;
import com.brinenia.tocomail.misc.UserAgentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataRemoteModule_ProvidesModule_ProvideUserAgentFactory implements Factory<UserAgentConfig> {
  private final DataRemoteModule.ProvidesModule module;

  /**
   * Supplies the builder handed to the module; it is asked again on each get().
   */
  private final Provider<UserAgentBuilder> agentBuilderProvider;

  public DataRemoteModule_ProvidesModule_ProvideUserAgentFactory(
      DataRemoteModule.ProvidesModule module, Provider<UserAgentBuilder> agentBuilderProvider) {
    this.module = module;
    this.agentBuilderProvider = agentBuilderProvider;
  }

  /**
   * Returns whatever config the module makes from the builder; none is cached here.
   */
  @Override
  public UserAgentConfig get() {
    return provideUserAgent(module, agentBuilderProvider.get());
  }

  public static DataRemoteModule_ProvidesModule_ProvideUserAgentFactory create(
      DataRemoteModule.ProvidesModule module, Provider<UserAgentBuilder> agentBuilderProvider) {
    return new DataRemoteModule_ProvidesModule_ProvideUserAgentFactory(module, agentBuilderProvider);
  }

  public static UserAgentConfig provideUserAgent(DataRemoteModule.ProvidesModule instance,
      UserAgentBuilder agentBuilder) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserAgent(agentBuilder));
  }
}
