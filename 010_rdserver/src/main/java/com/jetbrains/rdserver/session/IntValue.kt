/*
 * Immutable holder of one Int implementing ValueHolder, whose equality and hashing depend only on
 * that number.
 */
package com.jetbrains.rdserver.session

class IntValue(private val value: Int) : ValueHolder {
    private val prefix: String = ""

    override fun value(): Int {
        return value
    }

    fun rawValue(): Int {
        return value
    }

    /**
     * Called without an argument, it returns a new instance holding the same number, equal to this
     * one but not the same object.
     */
    fun withValue(newValue: Int = value): IntValue {
        return IntValue(newValue)
    }

    override fun toString(): String {
        return "$prefix$value"
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntValue) return false
        return value == other.value
    }
}
