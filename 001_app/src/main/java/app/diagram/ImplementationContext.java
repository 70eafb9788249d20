package app.diagram;

/**
 * A named set of edge implementation parts; parts not given are null.
 */
final class ImplementationContext
{
  final String name;
  Painter painter;
  ContainsTest containsTest;
  IntersectionTest intersectionTest;
  BoundsCalculator boundsCalculator;
  BendPainter bendPainter;
  PathCalculator pathCalculator;
  PortHandler portHandler;
  ArrowPainter arrowPainter;
  LabelHandler labelHandler;
  UserDataHandler userDataHandler;
  BendHandler bendHandler;
  EditorProvider editorProvider;
  LayerHandler layerHandler;
  ActivationHandler activationHandler;
  CursorProvider cursorProvider;
  StateHandler stateHandler;

  ImplementationContext(String name)
  {
    this.name = name;
  }
}
