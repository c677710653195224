// Host IDE stand-in.
package com.intellij.openapi.util

import com.intellij.openapi.Disposable

object Disposer {
    /**
     * This calls dispose directly, while IntelliJ's Disposer first disposes the children
     * registered under it.
     */
    fun dispose(disposable: Disposable) = disposable.dispose()
}
