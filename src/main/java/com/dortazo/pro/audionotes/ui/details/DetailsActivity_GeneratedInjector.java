/*
 * Declares one entry point that injects dependencies into a given DetailsActivity.
 */
package com.dortazo.pro.audionotes.ui.details;

public interface DetailsActivity_GeneratedInjector {
  void injectDetailsActivity(DetailsActivity detailsActivity);
}
