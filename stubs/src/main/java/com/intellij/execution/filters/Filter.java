// Stand-in for the host IDE platform's console Filter: finds highlighted ranges and hyperlinks in console lines.
package com.intellij.execution.filters;

import com.intellij.openapi.editor.Document;
import com.intellij.openapi.editor.markup.TextAttributes;

import java.util.List;
import java.util.function.Consumer;

public interface Filter {
    class ResultItem {
        private final int highlightStartOffset;
        private final int highlightEndOffset;
        private final HyperlinkInfo hyperlinkInfo;
        private final TextAttributes highlightAttributes;
        private final TextAttributes followedHyperlinkAttributes;

        public ResultItem(int highlightStartOffset, int highlightEndOffset, HyperlinkInfo hyperlinkInfo,
                          TextAttributes highlightAttributes, TextAttributes followedHyperlinkAttributes) {
            this.highlightStartOffset = highlightStartOffset;
            this.highlightEndOffset = highlightEndOffset;
            this.hyperlinkInfo = hyperlinkInfo;
            this.highlightAttributes = highlightAttributes;
            this.followedHyperlinkAttributes = followedHyperlinkAttributes;
        }

        public ResultItem(int highlightStartOffset, int highlightEndOffset, HyperlinkInfo hyperlinkInfo) {
            this(highlightStartOffset, highlightEndOffset, hyperlinkInfo, null, null);
        }

        public int getHighlightStartOffset() {
            return highlightStartOffset;
        }

        public int getHighlightEndOffset() {
            return highlightEndOffset;
        }

        public HyperlinkInfo getHyperlinkInfo() {
            return hyperlinkInfo;
        }

        public TextAttributes getHighlightAttributes() {
            return highlightAttributes;
        }

        public TextAttributes getFollowedHyperlinkAttributes() {
            return followedHyperlinkAttributes;
        }
    }

    class Result {
        private final List<ResultItem> items;

        public Result(List<ResultItem> items) {
            this.items = items;
        }

        public List<ResultItem> getResultItems() {
            return items;
        }
    }

    /** {@code line} is one console line ending at {@code entireLength}, the offset of its end in the whole text. */
    Result applyFilter(String line, int entireLength);

    default boolean shouldRunHeavy() {
        return false;
    }

    default void applyHeavyFilter(Document copiedFragment, int startOffset, int startLineNumber, Consumer<? super Result> consumer) {
    }
}
