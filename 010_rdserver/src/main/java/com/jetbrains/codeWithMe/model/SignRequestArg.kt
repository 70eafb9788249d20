package com.jetbrains.codeWithMe.model

// Asks the client's agent to sign data with one of its keys
class SignRequestArg(
  val publicKeyBlob: ByteArray,
  val data: ByteArray,
  val flags: UInt,
  val requesterProcessInfo: String?,
  val comment: String?,
)
