/*
 * Exposes AppModule.provideMaterialDatePickerBuilder as a Factory, handing out a fresh single-date
 * MaterialDatePicker builder on every get() without caching.
 */
package app.di;

import com.google.android.material.datepicker.MaterialDatePicker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MaterialDatePickerFactory implements Factory<MaterialDatePicker.Builder<Long>> {
  public final AppModule module;

  public MaterialDatePickerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MaterialDatePicker.Builder<Long> get() {
    return provideMaterialDatePickerBuilder(module);
  }

  public static MaterialDatePickerFactory create(AppModule module) {
    return new MaterialDatePickerFactory(module);
  }

  /**
   * Null-checked like every provided value, and a non-null builder passes through unchanged.
   */
  public static MaterialDatePicker.Builder<Long> provideMaterialDatePickerBuilder(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMaterialDatePickerBuilder());
  }
}
