package com.jetbrains.codeWithMe.model

class CharacterAdvances(val codePointAdvances: FloatArray, val chineseCodePointWidth: Float, val koreanCodePointWidth: Float)
