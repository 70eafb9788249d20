package com.jetbrains.codeWithMe.model

class FontMetrics(val key: FontMetricsKey, val characterAdvances: CharacterAdvances)
