/*
 * Lists the picker's image types with their MIME strings.
 */
package com.dortazo.pro.audionotes.ui.choose_photo

import java.util.EnumSet

/** The image types the picker can list, each with the MIME type MediaStore records for it. */
enum class MimeType(val mimeTypeName: String) {
    PNG("image/png"),
    JPEG("image/jpeg"),
    BMP("image/x-ms-bmp"),
    WEBP("image/webp");

    companion object {
        /**
         * Needs at least one type; repeats collapse, so of(PNG, PNG) holds just PNG.
         */
        @JvmStatic
        fun of(type: MimeType, vararg rest: MimeType): Set<MimeType> = EnumSet.of(type, *rest)
    }
}
