// Host IDE stand-in.
package com.intellij.diagram.v2.painting

interface GraphChartEdgePainter {
    enum class EdgeArrowType { DELTA }
    enum class EdgeLineType { SOLID, DASHED }

    data class EdgeStyle(
        var lineColorKey: String? = null, var lineWidth: Int = 1, var lineType: EdgeLineType = EdgeLineType.SOLID,
        var sourceArrow: EdgeArrowType? = null
    ) {
        fun arrow(type: EdgeArrowType) = type
    }
}

interface GraphChartPainterService {
    interface LabelWithIconNodeStyleProvider {
        data class LabelWithIcon(val icon: Any, val label: String, val secondaryLabel: String?)
    }
}
