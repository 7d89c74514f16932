/*
 * Declares the hook a component calls to inject an AddVoiceToTextActivity's fields.
 */
package com.dortazo.pro.audionotes.ui.add_voice_to_text_note;

public interface AddVoiceToTextActivity_GeneratedInjector {
  void injectAddVoiceToTextActivity(AddVoiceToTextActivity addVoiceToTextActivity);
}
