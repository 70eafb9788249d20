package com.jetbrains.codeWithMe.model

// A key the client's agent holds: its public key blob and its comment
data class SshAgentIdentity(val publicKeyBlob: ByteArray, val commentBlob: ByteArray)
