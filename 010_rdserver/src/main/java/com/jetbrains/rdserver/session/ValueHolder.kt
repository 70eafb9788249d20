package com.jetbrains.rdserver.session

interface ValueHolder {
  fun value(): Int
}
