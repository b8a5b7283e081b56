/*
 * Collects the AppModule that build needs: appModule rejects null and returns this builder for
 * chaining, and build throws IllegalStateException if no module was ever set.
 */
package app.di;

import dagger.internal.Preconditions;

public final class AppComponentBuilder {
  public AppModule module;

  private AppComponentBuilder() {
  }

  public AppComponentBuilder appModule(AppModule module) {
    this.module = Preconditions.checkNotNull(module);
    return this;
  }

  public AppComponent build() {
    Preconditions.checkBuilderRequirement(module, AppModule.class);
    return new AppComponent2(module, 0);
  }

  // Public entry point; the argument is ignored.
  public AppComponentBuilder(int i) {
  }
}
