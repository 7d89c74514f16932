/*
 * Callback contract with one no-argument notification that carries no data.
 */
package com.dortazo.pro.audionotes.ui.choose_photo.listener;

public interface OnFragmentInteractionListener {

    void onClick();
}
