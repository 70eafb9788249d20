package app.diagram;

import app.geom.Offset;

/**
 * An edit of one edge of an editor's document, to a position.
 */
class EditTask
{
  final DocumentEditor editor;
  final GraphicItem item;
  Offset position;

  EditTask(DocumentEditor editor, GraphicItem item)
  {
    this.editor = editor;
    this.item = item;
  }
}
