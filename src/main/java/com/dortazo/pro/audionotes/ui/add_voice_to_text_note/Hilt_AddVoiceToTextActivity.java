/*
 * Casts the component it is given to AddVoiceToTextActivity_GeneratedInjector and injects this
 * activity through it. HiltViewBindingActivity makes this single call once the context first
 * becomes available.
 */
package com.dortazo.pro.audionotes.ui.add_voice_to_text_note;

import androidx.viewbinding.ViewBinding;
import com.dortazo.pro.audionotes.ui.base.HiltViewBindingActivity;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt's base of AddVoiceToTextActivity: injects its fields through AddVoiceToTextActivity_GeneratedInjector. */
public abstract class Hilt_AddVoiceToTextActivity<VB extends ViewBinding> extends HiltViewBindingActivity<VB> {
  @Override
  protected void inject(Object component) {
    ((AddVoiceToTextActivity_GeneratedInjector) component).injectAddVoiceToTextActivity(UnsafeCasts.<AddVoiceToTextActivity>unsafeCast(this));
  }
}
