package com.jetbrains.codeWithMe.model

enum class FontType { UI, Editor, Monospaced }
