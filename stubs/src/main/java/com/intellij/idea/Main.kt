// Stand-in for the host IDE's start: reads the plugin descriptor, creates the registered application starter named
// by the first argument (or the first one registered) and calls premain and then main or start as the host does; then,
// given --project DIR, runs the registered project startup activities for that folder.
package com.intellij.idea

import com.intellij.ide.plugins.PluginXml
import com.intellij.openapi.application.ApplicationStarter
import com.intellij.openapi.application.ModernApplicationStarter
import com.intellij.openapi.project.ProjectImpl
import com.intellij.openapi.startup.ProjectActivity
import java.nio.file.Path
import kotlinx.coroutines.runBlocking

object Main {
  @JvmStatic
  fun main(args: Array<String>) {
    val rest = args.toMutableList()
    var projectDir: String? = null
    if (rest.size >= 2 && rest[0] == "--project") {
      projectDir = rest[1]
      rest.subList(0, 2).clear()
    }
    val descriptor = PluginXml.getInstance()
    runBlocking {
      val id = rest.firstOrNull()?.takeIf { descriptor.find("appStarter", "id", it) != null }
               ?: descriptor.attributes("appStarter", "id").firstOrNull()
      if (id != null) {
        if (rest.firstOrNull() != id) rest.add(0, id)
        val starter = ApplicationStarter.findStarter(id)!!
        println("host: application starter '$id' (${starter.javaClass.name}), arguments $rest")
        try {
          starter.premain(rest)
          if (starter is ModernApplicationStarter) starter.start(rest) else starter.main(rest)
          println("host: application starter '$id' finished")
        }
        catch (t: Throwable) {
          println("host: application starter '$id' stopped: $t")
          generateSequence(t.cause) { it.cause }.forEach { println("host:   caused by $it") }
        }
      }
      if (projectDir != null) {
        val project = ProjectImpl(Path.of(projectDir))
        for (implementation in descriptor.attributes("postStartupActivity", "implementation")) {
          println("host: project startup activity $implementation for ${project.basePath}")
          try {
            (Class.forName(implementation).getDeclaredConstructor().newInstance() as ProjectActivity).execute(project)
          }
          catch (t: Throwable) {
            println("host: project startup activity $implementation stopped: $t")
            generateSequence(t.cause) { it.cause }.forEach { println("host:   caused by $it") }
          }
        }
      }
    }
  }
}
