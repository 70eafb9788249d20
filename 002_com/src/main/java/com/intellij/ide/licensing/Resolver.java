package com.intellij.ide.licensing;

interface Resolver<T> {
  static <T> Resolver<T> of(String paramString, T paramT) {
    return new UnavailableException(paramString, paramT);
  }
  
  Object resolveValue(long paramLong);
  
  String resolveString(long paramLong);
}
