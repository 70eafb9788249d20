// Stand-in for the host IDE platform's TreeTraverse: walks from a node up to the root.
package com.jetbrains.rd.platform.util

object TreeTraverse {
  fun <T : Any> pathToRoot(node: T, parent: (T) -> T?): Sequence<T> = generateSequence(node, parent)
}
