// Host IDE stand-in.
package com.intellij.diagram.v2.dsl

import com.intellij.diagram.v2.GraphChartGraph
import com.intellij.diagram.v2.actions.GraphChartToolbarAction
import com.intellij.diagram.v2.painting.GraphChartEdgePainter.EdgeStyle
import com.intellij.openapi.*

class GraphChartKtConfigurator<N, E>(val project: Any, val graph: GraphChartGraph<N, E>) : Disposable {
    var chartTitle = ""
    var chartIcon: Any? = null
    var chartTypeName = ""
    var toolbarActions = mutableListOf<GraphChartToolbarAction>()
    var currentLayouter: Any? = null
    var currentLayoutOrientation: Any? = null
    lateinit var labelProvider: (Any, N) -> Any
    lateinit var edgeStyleProvider: (Any, E) -> Any
    lateinit var tooltipHtmlProvider: (Any, N) -> Any
    private var disposeListeners = listOf<() -> Unit>()

    fun nodePainter(block: () -> Unit) = block()
    fun edgePainter(block: () -> Unit) = block()
    fun tooltipProvider(block: () -> Unit) = block()
    fun initialViewSettings(block: () -> Unit) = block()
    fun labelWithIconNodePainter(labelProvider: (Any, N) -> Any) { this.labelProvider = labelProvider }
    fun defaultEdgePainter(edgeStyleProvider: (Any, E) -> Any) { this.edgeStyleProvider = edgeStyleProvider }
    fun htmlBasedNodeTooltip(tooltipHtmlProvider: (Any, N) -> Any) { this.tooltipHtmlProvider = tooltipHtmlProvider }
    fun addDisposeListener(parent: Disposable?, listener: () -> Unit) { disposeListeners += listener }
    override fun dispose() = disposeListeners.forEach { it() }
}

object GraphChartEdgeStyleKtBuilderFactory {
    fun getInstance() = this
    fun edgeStyle(block: EdgeStyle.() -> Unit) = EdgeStyle().apply(block)
    fun copy(style: EdgeStyle, block: EdgeStyle.() -> Unit) = style.copy().apply(block)
}
