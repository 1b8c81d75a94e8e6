/*
 * Implements AppComponent with a single memoized provider for the application object, wired once
 * from the AppModule passed to its builder.
 */
package com.weltanex.edu.college.stu.di.component;

import com.weltanex.edu.college.stu.WeltanexApplication;
import com.weltanex.edu.college.stu.di.module.AppModule;
import com.weltanex.edu.college.stu.di.module.AppModule_ProvideApplicationContextFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<WeltanexApplication> provideApplicationContextProvider;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck makes getContext return the same WeltanexApplication on every call, and the
    // module is called only on the first one.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(builder.appModule));
  }

  @Override
  public WeltanexApplication getContext() {
    return provideApplicationContextProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    /**
     * Throws IllegalStateException when appModule was never set; appModule(null) already fails
     * earlier with NullPointerException. Each build returns a new component with its own cached
     * instance.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
