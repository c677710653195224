/*
 * Defines the edge styles for a module dependency chart and builds that chart's configuration from
 * a ModuleGraphModel. getModuleChartConfiguration wires the model's project and graph into a
 * chart. Nodes are drawn as icon-plus-name labels, and node tooltips show the module name. Each
 * edge is styled through getEdgeStyleForModuleEdge, which maps the edge's connection type to one
 * of the top-level styles. The chart also gets two toolbar toggles that share the model and a
 * left-to-right hierarchic layout. Disposing the chart disposes the model, so the chart owns the
 * model's lifetime.
 */
package com.intellij.uml.java.project.v2

import com.intellij.codeInsight.hint.HintUtil
import com.intellij.diagram.DiagramColors
import com.intellij.diagram.v2.GraphChartConfiguration
import com.intellij.diagram.v2.GraphChartFactory
import com.intellij.diagram.v2.actions.GraphChartToolbarAction
import com.intellij.diagram.v2.dsl.GraphChartEdgeStyleKtBuilderFactory
import com.intellij.diagram.v2.layout.GraphChartLayoutOrientation
import com.intellij.diagram.v2.layout.GraphChartLayoutService
import com.intellij.diagram.v2.painting.GraphChartEdgePainter
import com.intellij.diagram.v2.painting.GraphChartPainterService
import com.intellij.icons.AllIcons
import com.intellij.openapi.util.Disposer
import com.intellij.openapi.util.text.HtmlChunk
import com.intellij.uml.java.project.ModuleItem

/**
 * MODULE and LIB have the same settings: the generalization edge color and a delta arrow at the
 * source end.
 */
val MODULE: GraphChartEdgePainter.EdgeStyle = GraphChartEdgeStyleKtBuilderFactory.getInstance().edgeStyle {
    lineColorKey = DiagramColors.GENERALIZATION_EDGE
    sourceArrow = arrow(GraphChartEdgePainter.EdgeArrowType.DELTA)
}

/**
 * Unlike the other styles, this one sets no line color key and instead sets a line width of 2.
 */
val COLORED_MODULE: GraphChartEdgePainter.EdgeStyle = GraphChartEdgeStyleKtBuilderFactory.getInstance().edgeStyle {
    lineWidth = 2
    sourceArrow = arrow(GraphChartEdgePainter.EdgeArrowType.DELTA)
}

val LIB: GraphChartEdgePainter.EdgeStyle = GraphChartEdgeStyleKtBuilderFactory.getInstance().edgeStyle {
    lineColorKey = DiagramColors.GENERALIZATION_EDGE
    sourceArrow = arrow(GraphChartEdgePainter.EdgeArrowType.DELTA)
}

/**
 * Same as LIB except for the dashed line type.
 */
val LIB_IMPLICIT: GraphChartEdgePainter.EdgeStyle = GraphChartEdgeStyleKtBuilderFactory.getInstance().edgeStyle {
    lineColorKey = DiagramColors.GENERALIZATION_EDGE
    lineType = GraphChartEdgePainter.EdgeLineType.DASHED
    sourceArrow = arrow(GraphChartEdgePainter.EdgeArrowType.DELTA)
}

/**
 * Same as MODULE except for the dashed line type.
 */
val MODULE_IMPLICIT: GraphChartEdgePainter.EdgeStyle = GraphChartEdgeStyleKtBuilderFactory.getInstance().edgeStyle {
    lineColorKey = DiagramColors.GENERALIZATION_EDGE
    lineType = GraphChartEdgePainter.EdgeLineType.DASHED
    sourceArrow = arrow(GraphChartEdgePainter.EdgeArrowType.DELTA)
}

/**
 * Uses the editor's error hint color key rather than a diagram color.
 */
val CIRCLE_DEPENDENCY: GraphChartEdgePainter.EdgeStyle = GraphChartEdgeStyleKtBuilderFactory.getInstance().edgeStyle {
    lineColorKey = HintUtil.ERROR_COLOR_KEY
    lineType = GraphChartEdgePainter.EdgeLineType.SOLID
    sourceArrow = arrow(GraphChartEdgePainter.EdgeArrowType.DELTA)
}

fun getModuleChartConfiguration(graphModel: ModuleGraphModel): GraphChartConfiguration<ModuleItem, ModuleEdge> =
    GraphChartFactory.getInstance().graphChart<ModuleItem, ModuleEdge>(graphModel.project, graphModel.graph) {
        chartTitle = graphModel.seedModule.presentableName
        chartIcon = AllIcons.ObjectBrowser.FlattenModules
        chartTypeName = "Modules"
        nodePainter {
            labelWithIconNodePainter(labelProvider = { _, module ->
                GraphChartPainterService.LabelWithIconNodeStyleProvider.LabelWithIcon(module.icon, module.name, null)
            })
        }
        edgePainter {
            defaultEdgePainter(edgeStyleProvider = { _, edge ->
                getEdgeStyleForModuleEdge(graphModel, edge)
            })
        }
        tooltipProvider {
            htmlBasedNodeTooltip(tooltipHtmlProvider = { _, node -> HtmlChunk.text(node.name) })
        }
        // Both toggles receive the same graphModel that supplies the chart's graph and edge
        // styling.
        toolbarActions = mutableListOf<GraphChartToolbarAction>(
            ToggleShowTestDependencies(graphModel),
            ToggleShowLibraries(graphModel)
        )
        initialViewSettings {
            currentLayouter = GraphChartLayoutService.getInstance().getHierarchicGroupBfsLayeredLayouter()
            currentLayoutOrientation = GraphChartLayoutOrientation.LEFT_TO_RIGHT
        }
        // Disposes the model together with the chart, so callers must not dispose or reuse the
        // model after handing it to the chart.
        addDisposeListener(null) {
            Disposer.dispose(graphModel)
        }
    }

fun getEdgeStyleForModuleEdge(graphModel: ModuleGraphModel, edge: ModuleEdge): GraphChartEdgePainter.EdgeStyle {
    // Because this when is used as an expression, it must cover every ModuleConnectionType, so
    // adding a new connection type requires adding a branch and a style here.
    val baseEdgeStyle = when (edge.connectionType) {
        ModuleConnectionType.MODULE -> MODULE
        ModuleConnectionType.COLORED_MODULE -> COLORED_MODULE
        ModuleConnectionType.LIB -> LIB
        ModuleConnectionType.LIB_IMPLICIT -> LIB_IMPLICIT
        ModuleConnectionType.MODULE_IMPLICIT -> MODULE_IMPLICIT
        ModuleConnectionType.CIRCLE_DEPENDENCY -> CIRCLE_DEPENDENCY
    }
    // Test edges keep their base line type, width and arrow and only change color. For example, a
    // LIB_IMPLICIT test edge stays dashed but is drawn in the realization edge color. The new
    // color goes on a copy, so the shared top-level style is left unchanged.
    return if (graphModel.isTestDependency(edge)) {
        GraphChartEdgeStyleKtBuilderFactory.getInstance().copy(baseEdgeStyle) {
            lineColorKey = DiagramColors.REALIZATION_EDGE
        }
    } else {
        baseEdgeStyle
    }
}
