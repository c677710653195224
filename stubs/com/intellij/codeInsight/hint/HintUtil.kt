// Host IDE stand-in.
package com.intellij.codeInsight.hint

object HintUtil {
    /**
     * This is a plain string here, while IntelliJ's constant is a ColorKey.
     */
    const val ERROR_COLOR_KEY = "ERROR_COLOR_KEY"
}
