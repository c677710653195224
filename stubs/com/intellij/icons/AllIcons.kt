// Host IDE stand-in.
package com.intellij.icons

import javax.swing.ImageIcon

object AllIcons {
    object Nodes {
        /**
         * These icons are empty, while IntelliJ loads each one from its icon resources.
         */
        val Module = ImageIcon()
        val PpLib = ImageIcon()
    }

    object ObjectBrowser {
        val FlattenModules = ImageIcon()
    }
}
