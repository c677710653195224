/*
 * Builds a sample four-module graph seeded at app. It then prints every edge with its type and
 * style, first with all toolbar toggles on and then after each toggle is switched off in turn.
 */
import com.intellij.openapi.*
import com.intellij.openapi.util.Disposer
import com.intellij.uml.java.project.ModuleItem
import com.intellij.uml.java.project.v2.*

fun exampleModel(): ModuleGraphModel {
    val (app, core, util, api) = listOf("app", "core", "util", "api").map(::Module)
    app.dependencies += listOf(Dependency(core), Dependency(null, "junit", isTest = true))
    core.dependencies +=
        listOf(Dependency(util, isExported = true), Dependency(null, "gson", isExported = true), Dependency(api))
    // This test dependency closes the cycle core -> api -> core.
    api.dependencies += Dependency(core, isTest = true)
    return ModuleGraphModel(Project(), ModuleItem(app))
}

fun main() = with(getModuleChartConfiguration(exampleModel())) {
    // Toggles stay off once cleared, so each pass adds one more toggle's effect.
    for (toggle in listOf(null) + toolbarActions) {
        toggle?.isSelected = false
        println(toggle?.javaClass?.simpleName ?: chartTitle)
        graph.edges.forEach {
            println("${it.source.name} -> ${it.target.name} ${it.connectionType} ${edgeStyleProvider(project, it)}")
        }
    }
    Disposer.dispose(this)
}
