/*
 * Declares a class with no members that outside code cannot instantiate.
 */
package com.jetbrains.rdserver.session

class UtilityHolder private constructor()
