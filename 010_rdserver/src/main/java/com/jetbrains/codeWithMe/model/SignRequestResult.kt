package com.jetbrains.codeWithMe.model

// The client agent's answer to a sign request
sealed class SignRequestResult
