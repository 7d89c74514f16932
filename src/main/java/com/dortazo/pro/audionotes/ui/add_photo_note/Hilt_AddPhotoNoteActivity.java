/*
 * Casts the component it is given to AddPhotoNoteActivity_GeneratedInjector and injects this
 * activity through it. HiltViewBindingActivity makes this single call once the context first
 * becomes available.
 */
package com.dortazo.pro.audionotes.ui.add_photo_note;

import androidx.viewbinding.ViewBinding;
import com.dortazo.pro.audionotes.ui.base.HiltViewBindingActivity;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt's base of AddPhotoNoteActivity: injects its fields through AddPhotoNoteActivity_GeneratedInjector. */
public abstract class Hilt_AddPhotoNoteActivity<VB extends ViewBinding> extends HiltViewBindingActivity<VB> {
  @Override
  protected void inject(Object component) {
    ((AddPhotoNoteActivity_GeneratedInjector) component).injectAddPhotoNoteActivity(UnsafeCasts.<AddPhotoNoteActivity>unsafeCast(this));
  }
}
