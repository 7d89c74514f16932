/*
 * Declares an empty final class with no fields or methods.
 */
package com.dortazo.pro.audionotes;

public final class VoiceMemoApplication_ComponentTreeDeps {
}
