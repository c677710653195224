// Host IDE stand-in.
package com.intellij.openapi

interface Disposable {
    fun dispose()
}

class Project

/**
 * IntelliJ's Module is an interface with no dependency list; its dependencies come from
 * ModuleRootManager.
 */
class Module(val name: String) {
    val dependencies = mutableListOf<Dependency>()
}

class Dependency(
    val module: Module?, val library: String? = null, val isTest: Boolean = false, val isExported: Boolean = false
)
