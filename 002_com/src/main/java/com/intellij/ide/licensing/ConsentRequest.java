package com.intellij.ide.licensing;

/**
 * What the account sign-in asks the user to agree to.
 */
public class ConsentRequest implements N {
}
