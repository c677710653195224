// Host IDE stand-in.
package com.intellij.openapi.util.text

object HtmlChunk {
    /**
     * This returns the raw string, while IntelliJ returns an HtmlChunk that escapes its text.
     */
    fun text(text: String) = text
}
