// Stand-in for the host IDE platform's RdConstants: characters a user name shown to other participants may not hold.
package com.jetbrains.rd.platform

object RdConstants {
  @JvmField
  val notAllowedNameCharactersRegex: Regex = Regex("[\\p{Cntrl}<>]")
}
