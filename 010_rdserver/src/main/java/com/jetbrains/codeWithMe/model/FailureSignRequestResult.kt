package com.jetbrains.codeWithMe.model

class FailureSignRequestResult(val reason: String?) : SignRequestResult()
