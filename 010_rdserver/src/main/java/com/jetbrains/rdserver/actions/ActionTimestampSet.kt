package com.jetbrains.rdserver.actions

import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.DataKey
import com.jetbrains.rd.ide.model.ActionTimestampSetModel

/**
 * The timestamps of one action request, one per key. As a data context it answers each data key by the timestamp
 * of the same name.
 */
class ActionTimestampSet(timestamps: Collection<ActionTimestamp<*>> = emptyList()) : DataContext {
  private val byName: Map<String, ActionTimestamp<*>> = timestamps.associateBy { it.key.name }

  val timestamps: Collection<ActionTimestamp<*>> get() = byName.values

  @Suppress("UNCHECKED_CAST")
  operator fun <TS : ActionTimestamp<M>, M : Any> get(key: ActionTimestampKey<TS, M>): TS? = byName[key.name] as TS?

  operator fun plus(other: ActionTimestampSet): ActionTimestampSet = ActionTimestampSet(timestamps + other.timestamps)

  fun isEmpty(): Boolean = byName.isEmpty()

  @Suppress("UNCHECKED_CAST")
  override fun <T : Any?> getData(key: DataKey<T>): T? = byName[key.name]?.getData() as T?

  fun toModel(): ActionTimestampSetModel = ActionTimestampSetModel(timestamps.map { it.model })

  override fun equals(other: Any?): Boolean = other is ActionTimestampSet && other.byName == byName

  override fun hashCode(): Int = byName.hashCode()

  override fun toString(): String = timestamps.joinToString(prefix = "[", postfix = "]")

  companion object {
    val EMPTY = ActionTimestampSet()

    /** The timestamps every registered provider finds in a data context. */
    fun create(dataContext: DataContext): ActionTimestampSet =
      BackendActionTimestampProvider.EP.extensionList.fold(EMPTY) { set, provider -> set + provider.createSet(dataContext) }

    /** The timestamps every registered provider makes of the models a client sent. */
    fun create(setModel: ActionTimestampSetModel): ActionTimestampSet =
      BackendActionTimestampProvider.EP.extensionList.fold(EMPTY) { set, provider -> set + provider.createSet(setModel) }
  }
}
