/*
 * Supplies UsbInstance with no provider dependency. get calls provideUsbInstance, which returns
 * ApiSingleton.getInstance() after a null check, so every call yields whatever that singleton
 * accessor returns.
 */
package app.di;

import api.ApiSingleton;
import com.brivano.loadsensing.wsapp.usb.UsbInstance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UsbManagerFactory implements Factory<UsbInstance> {
  public final AppModule module;

  public UsbManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public final UsbInstance get() {
    return provideUsbInstance(module);
  }

  public static UsbManagerFactory create(AppModule module) {
    return new UsbManagerFactory(module);
  }

  /**
   * A null from getInstance throws NullPointerException.
   */
  public static UsbInstance provideUsbInstance(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(ApiSingleton.getInstance());
  }
}
