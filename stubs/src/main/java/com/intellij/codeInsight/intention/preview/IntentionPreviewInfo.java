// Stand-in for the host IDE platform's IntentionPreviewInfo: what the preview of an intention shows.
package com.intellij.codeInsight.intention.preview;

public interface IntentionPreviewInfo {
    IntentionPreviewInfo EMPTY = new IntentionPreviewInfo() {
    };

    record Html(String content) implements IntentionPreviewInfo {
    }
}
