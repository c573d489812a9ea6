/*
 * Gives the application a Hilt component and injects it at startup. The component manager holds a
 * factory that builds the application component around a context module wrapping this instance,
 * generatedComponent returns that component, and onCreate casts it to the generated injector to
 * inject MyApplication.
 */
package com.pellania.medicine;

import com.pellania.medicine.base.BaseApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The parent that Hilt generates for MyApplication (@HiltAndroidApp): it builds the application
 * component and injects MyApplication through MyApplication_GeneratedInjector.
 */
public abstract class Hilt_MyApplication extends BaseApplication implements GeneratedComponentManager<Object> {
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> DaggerMyApplication_HiltComponents_ApplicationC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_MyApplication.this))
          .build());

  protected final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    ((MyApplication_GeneratedInjector) generatedComponent()).injectMyApplication(UnsafeCasts.<MyApplication>unsafeCast(this));
    super.onCreate();
  }
}
