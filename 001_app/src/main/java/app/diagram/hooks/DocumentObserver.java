package app.diagram.hooks;

import app.diagram.Document;

/**
 * Looks at a document before a layout runs on it.
 */
public interface DocumentObserver
{
  void observe(Document document);
}
