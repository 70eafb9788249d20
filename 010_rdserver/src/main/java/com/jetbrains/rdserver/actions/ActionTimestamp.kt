package com.jetbrains.rdserver.actions

/**
 * A piece of a client's action context (the editor, a selection, ...): sent as [model], turned back into the data
 * an action reads with [getData].
 */
abstract class ActionTimestamp<M : Any>(val key: ActionTimestampKey<*, M>, val model: M) {
  abstract fun getData(): Any?

  override fun equals(other: Any?): Boolean =
    other is ActionTimestamp<*> && other.javaClass == javaClass && other.key == key && other.model == model

  override fun hashCode(): Int = key.hashCode() * 31 + model.hashCode()

  override fun toString(): String = "$key=$model"
}
