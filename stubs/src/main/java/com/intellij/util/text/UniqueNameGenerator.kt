// Stand-in for the host IDE platform's UniqueNameGenerator: gives each name once, numbering repeats.
package com.intellij.util.text

class UniqueNameGenerator {
  private val used = HashSet<String>()

  fun generateUniqueName(name: String): String {
    var candidate = name
    var i = 1
    while (!used.add(candidate)) candidate = "$name${i++}"
    return candidate
  }
}
