// Host IDE stand-in.
package com.intellij.diagram.v2

import com.intellij.diagram.v2.dsl.GraphChartKtConfigurator

typealias GraphChartConfiguration<N, E> = GraphChartKtConfigurator<N, E>

interface GraphChartGraph<N, E> {
    val nodes: Set<N>
    val edges: Set<E>
}

object GraphChartFactory {
    fun getInstance() = this
    fun <N, E> graphChart(project: Any, graph: GraphChartGraph<N, E>, block: GraphChartConfiguration<N, E>.() -> Unit) =
        GraphChartKtConfigurator(project, graph).apply(block)
}
