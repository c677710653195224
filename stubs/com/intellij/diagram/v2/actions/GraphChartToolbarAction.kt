// Host IDE stand-in.
package com.intellij.diagram.v2.actions

interface GraphChartToolbarAction {
    var isSelected: Boolean
}
