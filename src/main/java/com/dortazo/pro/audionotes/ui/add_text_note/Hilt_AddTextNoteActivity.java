/*
 * Casts the component it is given to AddTextNoteActivity_GeneratedInjector and injects this
 * activity through it. HiltViewBindingActivity makes this single call once the context first
 * becomes available.
 */
package com.dortazo.pro.audionotes.ui.add_text_note;

import androidx.viewbinding.ViewBinding;
import com.dortazo.pro.audionotes.ui.base.HiltViewBindingActivity;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt's base of AddTextNoteActivity: injects its fields through AddTextNoteActivity_GeneratedInjector. */
public abstract class Hilt_AddTextNoteActivity<VB extends ViewBinding> extends HiltViewBindingActivity<VB> {
  @Override
  protected void inject(Object component) {
    ((AddTextNoteActivity_GeneratedInjector) component).injectAddTextNoteActivity(UnsafeCasts.<AddTextNoteActivity>unsafeCast(this));
  }
}
