/*
 * Contributes an injector for AudioPlayerService. The module declares the subcomponent below and
 * binds its factory into the map of Android injector factories under the service's class, where a
 * dispatching injector finds it when the service requests injection.
 */
package com.brinenia.tocomail.di.service;

import com.brinenia.tocoboxcommon.audio.AudioPlayerService;
import com.brinenia.tocomail.di.PerService;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents =
        AudioPlayerServiceModule_ContributeAudioPlayerService.AudioPlayerServiceSubcomponent.class
)
public abstract class AudioPlayerServiceModule_ContributeAudioPlayerService {
  private AudioPlayerServiceModule_ContributeAudioPlayerService() {}

  @Binds
  @IntoMap
  @ClassKey(AudioPlayerService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AudioPlayerServiceSubcomponent.Factory builder);

  /**
   * PerService scope makes each scoped binding live once per subcomponent, which is once per
   * injected service instance.
   */
  @PerService
  @Subcomponent
  public interface AudioPlayerServiceSubcomponent extends AndroidInjector<AudioPlayerService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AudioPlayerService> {}
  }
}
