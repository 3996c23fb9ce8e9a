/*
 * Small null-tolerant string helpers shared by the settings code.
 */
package com.braviza.weeknumber.utils

object StringUtils {
    val LINE_SEPARATOR: String = System.lineSeparator()

    const val EMPTY: String = ""

    @JvmStatic
    fun isNullOrEmpty(s: CharSequence?): Boolean {
        return s == null || s.length == 0
    }

    fun removeBeginningPrefix(s: String?, prefix: String?): String? {
        // Remove only the first occurrence of prefix from s
        if (s != null && prefix != null && s.startsWith(prefix)) {
            // For example, widget_7_theme with prefix widget_7_ gives theme; a null argument or a
            // non-matching prefix returns s unchanged.
            return s.substring(prefix.length)
        } else {
            return s
        }
    }
}
