package com.intellij.ide.cards;

/**
 * The enabled state of a card's bottom section.
 */
final class w {
}
