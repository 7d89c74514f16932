/*
 * Casts the component it is given to AddVoiceNoteActivity_GeneratedInjector and injects this
 * activity through it. HiltViewBindingActivity makes this single call once the context first
 * becomes available.
 */
package com.dortazo.pro.audionotes.ui.add_voice_note;

import androidx.viewbinding.ViewBinding;
import com.dortazo.pro.audionotes.ui.base.HiltViewBindingActivity;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt's base of AddVoiceNoteActivity: injects its fields through AddVoiceNoteActivity_GeneratedInjector. */
public abstract class Hilt_AddVoiceNoteActivity<VB extends ViewBinding> extends HiltViewBindingActivity<VB> {
  @Override
  protected void inject(Object component) {
    ((AddVoiceNoteActivity_GeneratedInjector) component).injectAddVoiceNoteActivity(UnsafeCasts.<AddVoiceNoteActivity>unsafeCast(this));
  }
}
