// Host IDE stand-in.
package com.intellij.diagram.v2.layout

enum class GraphChartLayoutOrientation { LEFT_TO_RIGHT }

object GraphChartLayoutService {
    fun getInstance() = this
    fun getHierarchicGroupBfsLayeredLayouter() = "hierarchic"
}
