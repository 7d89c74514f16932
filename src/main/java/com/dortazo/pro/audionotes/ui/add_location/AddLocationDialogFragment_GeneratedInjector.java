/*
 * Declares the entry point that fills the injected members of an AddLocationDialogFragment.
 */
package com.dortazo.pro.audionotes.ui.add_location;

public interface AddLocationDialogFragment_GeneratedInjector {
  void injectAddLocationDialogFragment(AddLocationDialogFragment addLocationDialogFragment);
}
