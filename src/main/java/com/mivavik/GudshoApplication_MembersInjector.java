/*
 * Puts a DispatchingAndroidInjector into the field of a GudshoApplication. The constructor or
 * create stores a provider. injectMembers then asks that provider for a value and hands it to the
 * static injectDispatchingAndroidInjector, whose only work is to assign the field. Callers that
 * already hold an injector can call the static method on its own.
 */
package com.mivavik;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GudshoApplication_MembersInjector implements MembersInjector<GudshoApplication> {
  /**
   * Kept from construction and never replaced. Each injectMembers call makes one get() call, so
   * whether two calls share an injector depends on the provider.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public GudshoApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<GudshoApplication> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    return new GudshoApplication_MembersInjector(dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(GudshoApplication instance) {
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  @InjectedFieldSignature("com.mivavik.GudshoApplication.dispatchingAndroidInjector")
  public static void injectDispatchingAndroidInjector(GudshoApplication instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    // This writes straight to the field, so the field must be reachable from this package and not
    // private.
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
