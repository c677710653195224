// Host IDE stand-in.
package com.intellij.diagram

object DiagramColors {
    const val GENERALIZATION_EDGE = "GENERALIZATION_EDGE"
    const val REALIZATION_EDGE = "REALIZATION_EDGE"
}
