package com.jetbrains.rdserver.actions

/**
 * Names a kind of action timestamp; the name is the data key the timestamp answers.
 */
class ActionTimestampKey<TS : ActionTimestamp<M>, M : Any>(val name: String) {
  override fun equals(other: Any?): Boolean = other is ActionTimestampKey<*, *> && other.name == name

  override fun hashCode(): Int = name.hashCode()

  override fun toString(): String = name
}
