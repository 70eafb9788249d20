package com.jetbrains.codeWithMe.model

import java.util.UUID

data class SuggestionTimestampModel(val suggestionId: UUID)
