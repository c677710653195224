/*
 * Represents one graph node, either a module or a named library, with its display name and icon.
 */
package com.intellij.uml.java.project

import com.intellij.icons.AllIcons
import com.intellij.openapi.Module

data class ModuleItem(val module: Module?, val library: String? = null) {
    /**
     * Throws when both module and library are null.
     */
    val name get() = module?.name ?: library!!
    val presentableName get() = name
    val icon get() = if (module != null) AllIcons.Nodes.Module else AllIcons.Nodes.PpLib
}
