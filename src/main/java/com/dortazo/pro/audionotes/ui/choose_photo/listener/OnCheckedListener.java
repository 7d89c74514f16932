/*
 * Callback contract that hands its implementer a single checked or unchecked flag.
 */
package com.dortazo.pro.audionotes.ui.choose_photo.listener;

public interface OnCheckedListener {

  void onCheck(boolean check);
}
