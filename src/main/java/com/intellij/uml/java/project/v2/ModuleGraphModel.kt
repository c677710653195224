/*
 * Builds the dependency graph seen from a seed module: direct edges from every module it reaches,
 * plus implicit edges to what a direct dependency exports. Each graph read and each
 * isTestDependency call rebuilds the edge map from the current flags, so the toolbar toggles take
 * effect on the next read. After dispose, the graph is empty.
 */
package com.intellij.uml.java.project.v2

import com.intellij.diagram.v2.GraphChartGraph
import com.intellij.diagram.v2.actions.GraphChartToolbarAction
import com.intellij.openapi.*
import com.intellij.uml.java.project.ModuleItem

enum class ModuleConnectionType { MODULE, COLORED_MODULE, LIB, LIB_IMPLICIT, MODULE_IMPLICIT, CIRCLE_DEPENDENCY }

data class ModuleEdge(val source: ModuleItem, val target: ModuleItem, val connectionType: ModuleConnectionType)

class ModuleGraphModel(val project: Project, val seedModule: ModuleItem) : Disposable {
    var showTestDependencies = true
    var showLibraries = true
    private var disposed = false
    val graph = object : GraphChartGraph<ModuleItem, ModuleEdge> {
        override val nodes get() = if (disposed) emptySet() else setOf(seedModule) + edges.map { it.target }
        override val edges get() = links().keys
    }

    fun isTestDependency(edge: ModuleEdge) = links()[edge] == true

    override fun dispose() { disposed = true }

    private fun shown(module: Module?) = module?.dependencies.orEmpty()
        .filter { (showTestDependencies || !it.isTest) && (showLibraries || it.library == null) }

    /**
     * Walks depth-first over shown dependencies, and seen.add stops cycles. The start module
     * appears only when a cycle leads back to it, e.g. reached(core) = {util, api, core}.
     */
    private fun reached(module: Module?, seen: MutableSet<Module> = mutableSetOf()): Set<Module> = seen.also {
        shown(module).forEach { if (it.module != null && seen.add(it.module)) reached(it.module, seen) }
    }

    private fun links() = buildMap {
        if (!disposed) for (module in setOf(seedModule.module) + reached(seedModule.module)) {
            val source = ModuleItem(module)
            val declared = shown(module).map { ModuleItem(it.module, it.library) }
            for (via in shown(module)) for (dependency in listOf(via) + shown(via.module).filter { it.isExported }) {
                val target = ModuleItem(dependency.module, dependency.library)
                // Compared by identity, only the first list element is the declared dependency.
                val implicit = via !== dependency
                // Drops implicit edges that point back to the source or duplicate a direct
                // dependency.
                if (implicit && (target == source || target in declared)) continue
                val type = when {
                    // A cycle takes precedence over every other type: api -> core is
                    // CIRCLE_DEPENDENCY because api is reached from core.
                    module in reached(dependency.module) -> ModuleConnectionType.CIRCLE_DEPENDENCY
                    implicit && target.library != null -> ModuleConnectionType.LIB_IMPLICIT
                    implicit -> ModuleConnectionType.MODULE_IMPLICIT
                    target.library != null -> ModuleConnectionType.LIB
                    source == seedModule -> ModuleConnectionType.COLORED_MODULE
                    else -> ModuleConnectionType.MODULE
                }
                // An implicit edge is a test edge if either hop is, and a repeated edge keeps its
                // last flag.
                put(ModuleEdge(source, target, type), dependency.isTest || via.isTest)
            }
        }
    }
}

class ToggleShowTestDependencies(graphModel: ModuleGraphModel) : GraphChartToolbarAction {
    override var isSelected by graphModel::showTestDependencies
}

class ToggleShowLibraries(graphModel: ModuleGraphModel) : GraphChartToolbarAction {
    override var isSelected by graphModel::showLibraries
}
