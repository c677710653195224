/*
 * Checks the sample chart's labels, edge types, test edges, toggles and disposal against
 * exampleModel.
 */
package com.intellij.uml.java.project.v2

import exampleModel
import kotlin.test.*

class ModulesGraphChartTest {
    // JUnit creates a fresh instance per test, so a toggle set in one test does not carry over.
    private val model = exampleModel()
    private val chart = getModuleChartConfiguration(model)
    private fun nodes() = model.graph.nodes.map { it.name }

    @Test
    fun opensChart() = with(chart) {
        assertEquals("app Modules app", "$chartTitle $chartTypeName ${tooltipHtmlProvider(project, model.seedModule)}")
    }

    @Test
    fun stylesEdges() {
        assertEquals(6, model.graph.edges.map { it.connectionType }.toSet().size)
        val testEdges = model.graph.edges.filter(model::isTestDependency)
        // The test edges are app -> junit, api -> core, api -> util and api -> gson, and the first
        // of these, app -> junit, is a LIB edge.
        assertEquals(4, testEdges.size)
        assertEquals(LIB.copy(lineColorKey = "REALIZATION_EDGE"), getEdgeStyleForModuleEdge(model, testEdges[0]))
    }

    @Test
    fun togglesTestDependencies() {
        chart.toolbarActions[0].isSelected = false
        // app keeps core plus util and gson, which are implicit via core, and loses only junit.
        assertEquals(3, model.graph.edges.count { it.source.name == "app" })
    }

    @Test
    fun togglesLibraries() {
        chart.toolbarActions[1].isSelected = false
        assertEquals(listOf("app", "core", "util", "api"), nodes())
    }

    @Test
    fun closingDisposesModel() {
        chart.dispose()
        assertEquals(listOf(), nodes())
    }
}
