/*
 * Sets four fields of an AddPhotoNoteActivity from providers held by the injector: the ad manager,
 * the ApplovinManager, the photo adapter and the billing manager. injectMembers resolves each
 * provider once per call and passes the result to the matching static setter. Each setter assigns
 * the field directly, so those fields must be visible from this package.
 */
package com.dortazo.pro.audionotes.ui.add_photo_note;

import com.dortazo.pro.audionotes.util.AdManager;
import com.dortazo.pro.audionotes.util.ApplovinManager;
import com.dortazo.pro.audionotes.util.billing.BillingManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddPhotoNoteActivity_MembersInjector implements MembersInjector<AddPhotoNoteActivity> {
  private final Provider<AdManager> adManagerProvider;

  private final Provider<ApplovinManager> applovinManagerProvider;

  private final Provider<PhotoAdapter> photoAdapterProvider;

  private final Provider<BillingManager> billingManagerProvider;

  public AddPhotoNoteActivity_MembersInjector(Provider<AdManager> adManagerProvider,
      Provider<ApplovinManager> applovinManagerProvider,
      Provider<PhotoAdapter> photoAdapterProvider,
      Provider<BillingManager> billingManagerProvider) {
    this.adManagerProvider = adManagerProvider;
    this.applovinManagerProvider = applovinManagerProvider;
    this.photoAdapterProvider = photoAdapterProvider;
    this.billingManagerProvider = billingManagerProvider;
  }

  /**
   * Each call creates a new injector holding the four given providers and returns it typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<AddPhotoNoteActivity> create(
      Provider<AdManager> adManagerProvider, Provider<ApplovinManager> applovinManagerProvider,
      Provider<PhotoAdapter> photoAdapterProvider,
      Provider<BillingManager> billingManagerProvider) {
    return new AddPhotoNoteActivity_MembersInjector(adManagerProvider, applovinManagerProvider, photoAdapterProvider, billingManagerProvider);
  }

  @Override
  public void injectMembers(AddPhotoNoteActivity instance) {
    // Fields are set in declaration order. Each provider's get runs at this point, so a provider
    // that creates new objects yields a fresh instance for every activity injected.
    injectAdManager(instance, adManagerProvider.get());
    injectApplovinManager(instance, applovinManagerProvider.get());
    injectPhotoAdapter(instance, photoAdapterProvider.get());
    injectBillingManager(instance, billingManagerProvider.get());
  }

  /**
   * These static setters let other code assign a single field without building an injector. They
   * do no null check on the value.
   */
  public static void injectAdManager(AddPhotoNoteActivity instance, AdManager adManager) {
    instance.adManager = adManager;
  }

  public static void injectApplovinManager(AddPhotoNoteActivity instance,
      ApplovinManager applovinManager) {
    instance.applovinManager = applovinManager;
  }

  public static void injectPhotoAdapter(AddPhotoNoteActivity instance, PhotoAdapter photoAdapter) {
    instance.photoAdapter = photoAdapter;
  }

  public static void injectBillingManager(AddPhotoNoteActivity instance,
      BillingManager billingManager) {
    instance.billingManager = billingManager;
  }
}
